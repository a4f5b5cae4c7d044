/*
 * Shows an osmdroid map for one address. newInstance stores the address in the arguments and
 * onCreate reads it back. onCreateView sends it to the host as the title, loads osmdroid's
 * configuration from the default shared preferences and inflates the map. onViewCreated sets the
 * zoom and starts a background Geocoder lookup whose result recentres the map. The map's onResume
 * and onPause follow the fragment's own.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import java.io.IOException;
import java.util.List;

import ru.tordavan.weboper_mobile.R;

/**
 * Map centred on the point that the Geocoder finds for an address. The address is the screen's
 * title.
 */
public class MapViewFragment extends Fragment {
    /**
     * Argument key; newInstance and onCreate must use the same one.
     */
    private static final String ARG_ADR = "adr";

    private OnFragmentInteractionListener mListener;
    /**
     * Stays null when the fragment has no arguments, and the title and the Geocoder query then
     * receive null.
     */
    private String adr;

    @BindView(R.id.map_view)
    MapView mapView;

    private Unbinder unbinder;

    public MapViewFragment() {
    }

    public static MapViewFragment newInstance(String adr) {
        MapViewFragment fragment = new MapViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ADR, adr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the no-argument constructor
        // instead of newInstance.
        if (getArguments() != null) {
            adr = getArguments().getString(ARG_ADR);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mListener != null) {
            mListener.onFragmentInteraction(adr);
        }
        Context context = inflater.getContext();
        // osmdroid's configuration is loaded before the layout is inflated, so the MapView starts
        // with the stored settings.
        Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));
        View view = inflater.inflate(R.layout.fragment_map_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the user pinch to zoom and use other multi-touch gestures.
        mapView.setMultiTouchControls(true);
        // Zoom 17 is set before any centre is known; until the lookup finishes, the map keeps
        // whatever centre it started with.
        mapView.getController().setZoom(17.0);
        // A fresh lookup starts every time a view is created, for example when the fragment comes
        // back from the back stack.
        new GeocodeAsynk(new Geocoder(view.getContext())).execute();
    }

    /**
     * The Geocoder lookup may take a while, so it runs in the background and centres the map when
     * a point is found.
     */
    @SuppressLint("StaticFieldLeak")
    private class GeocodeAsynk extends AsyncTask<Void, Integer, GeoPoint> {
        private final Geocoder geocoder;

        GeocodeAsynk(Geocoder geocoder) {
            this.geocoder = geocoder;
        }

        @Override
        protected GeoPoint doInBackground(Void... voids) {
            try {
                // Asks for at most one match, and only the first result's latitude and longitude
                // are used.
                List<Address> addresses = geocoder.getFromLocationName(adr, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    return new GeoPoint(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(GeoPoint point) {
            super.onPostExecute(point);
            // A null getView means the view was destroyed while the lookup ran, and mapView may
            // already be null after unbind, so the point is dropped.
            if (point != null && getView() != null) {
                mapView.getController().setCenter(point);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map is resumed after super and paused before super, so it is active only while the
        // fragment itself is resumed.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement the listener, so onCreateView can rely on
        // mListener being set.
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
        // Nulls mapView, so onPostExecute must check getView before it uses the map.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        /**
         * Receives the address as the screen title.
         */
        void onFragmentInteraction(String title);
    }
}
