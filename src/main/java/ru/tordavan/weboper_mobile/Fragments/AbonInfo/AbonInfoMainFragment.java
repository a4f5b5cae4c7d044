/*
 * Hosts a tabbed pager of pages for one login. newInstance stores the login in the arguments, and
 * onCreate hands it to the injected presenter and reports a title to the host activity. onAttach
 * forces that host to implement OnFragmentInteractionListener. When showInfo is called through
 * AbonInfoMainView, it builds the pager adapter from the presenter's login and is_jur flag and
 * links the tabs to the pager. View fields are bound in onCreateView and cleared in onDestroyView.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.metrics.AddTrace;

import ru.tordavan.weboper_mobile.Adapters.AbonInfo.AbonInfoPagerAdapter;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoMainPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoMainView;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoMainFragment extends MvpAppCompatFragment implements AbonInfoMainView {

    @BindView(R.id.abon_info_sliding_tabs)
    TabLayout searchTabs;
    @BindView(R.id.abon_info_view_pager)
    ViewPager viewPager;
    @InjectPresenter
    AbonInfoMainPresenter abonInfoMainPresenter;
    private OnFragmentInteractionListener mListener;
    private Unbinder unbinder;

    public AbonInfoMainFragment() {
    }

    /**
     * The framework recreates fragments through the empty constructor, so the login travels in the
     * arguments bundle under "login", where onCreate reads it back.
     */
    public static AbonInfoMainFragment newInstance(String login) {
        AbonInfoMainFragment fragment = new AbonInfoMainFragment();
        Bundle args = new Bundle();
        args.putString("login", login);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @AddTrace(name = "AbonInfoMainFragmentOnCreateTrace")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only if the fragment was built with the plain constructor; then
        // setLogin is never called.
        if (getArguments() != null) {
            Bundle mArgs = getArguments();
            // The presenter field is already filled here because the MVP delegate binds presenters
            // inside super.onCreate, so this line must stay after that call.
            abonInfoMainPresenter.setLogin(mArgs.getString("login"));
        }
        // onAttach runs before onCreate and throws unless the context is a listener, so mListener
        // is normally set here. The title uses the login read back from the presenter.
        if (mListener != null) {
            mListener.onFragmentInteraction("Логин: " + abonInfoMainPresenter.getLogin());
        }
    }

    @Override
    public void showInfo(TechInfo userInfo) {
        // The child fragment manager makes the page fragments children of this fragment. The page
        // set depends on is_jur.
        AbonInfoPagerAdapter adapter = new AbonInfoPagerAdapter(getChildFragmentManager(),
                abonInfoMainPresenter.getIs_jur(), abonInfoMainPresenter.getLogin());
        viewPager.setAdapter(adapter);
        searchTabs.setupWithViewPager(viewPager);
        // Opens on page 1 with 3 kept pages when is_jur is true, otherwise on page 2 with 6. The
        // limit keeps that many pages alive on each side, so starting at 2 with limit 6 keeps
        // pages 0 to 8 created.
        if (abonInfoMainPresenter.getIs_jur()) {
            viewPager.setCurrentItem(1);
            viewPager.setOffscreenPageLimit(3);
        } else {
            viewPager.setCurrentItem(2);
            viewPager.setOffscreenPageLimit(6);
        }
    }

    @AddTrace(name = "AbonInfoMainFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_abon_info_main, container, false);
        // Fills searchTabs and viewPager; the Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references, because the fragment can outlive its view; a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * The host activity implements this to receive a title string.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

}
