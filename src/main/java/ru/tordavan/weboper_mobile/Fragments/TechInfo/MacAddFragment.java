/*
 * Takes text typed into macEditText, passes it to MacAddPresenter.addMac on button press, and
 * refreshes an IP list RecyclerView owned by the host. The host must implement
 * OnFragmentInteractionListener to hand over that list. When the presenter calls update, the
 * fragment installs a new IpListViewAdapter over the presenter's tech info and clears the input.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.firebase.perf.metrics.AddTrace;

import java.util.Objects;

import ru.tordavan.weboper_mobile.Adapters.TechInfo.IpListViewAdapter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TechInfo.MacAddPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.TechInfo.MacAddView;
import ru.tordavan.weboper_mobile.R;

public class MacAddFragment extends MvpAppCompatFragment implements MacAddView {

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.mac_add_button)
    Button macAddButton;
    @BindView(R.id.mac_edit_text)
    EditText macEditText;

    @InjectPresenter
    MacAddPresenter macAddPresenter;

    private Unbinder unbinder;

    public MacAddFragment() {
    }

    @SuppressWarnings("unused")
    public static MacAddFragment newInstance() {
        return new MacAddFragment();
    }

    @Override
    public void update() {
        // mListener is null after onDetach. In that case the list refresh is skipped, but the
        // input is still cleared.
        if (mListener != null) {
            mListener.requestIpListRecyclerView().setAdapter(new IpListViewAdapter(macAddPresenter.getTechInfo()));
            // requestIpListRecyclerView is called twice, so it must return the same view both
            // times for this to notify the adapter just set.
            Objects.requireNonNull(mListener.requestIpListRecyclerView().getAdapter()).notifyDataSetChanged();
        }
        macEditText.setText("");
        // Clearing focus after emptying the field leaves the form ready for the next entry.
        macEditText.clearFocus();

    }

    @AddTrace(name = "MacAddFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mac_add, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @AddTrace(name = "MacAddFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is read at click time, so the presenter receives whatever the field holds then,
        // including an empty string.
        macAddButton.setOnClickListener((View v) -> macAddPresenter.addMac(macEditText.getText().toString()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with a RuntimeException rather than
        // later in update.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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
        unbinder.unbind();
    }

    /**
     * Implemented by the host to supply the RecyclerView that update refreshes.
     */
    public interface OnFragmentInteractionListener {
        RecyclerView requestIpListRecyclerView();
    }
}
