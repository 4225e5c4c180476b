/*
 * Base for the app's fragments. onCreate keeps the activity's application context, and
 * onCreateView inflates the layout a subclass names through getLayoutResId and stores it in
 * rootView for subclasses.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected View rootView;

    private Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), null);
        return rootView;
    }

    protected abstract int getLayoutResId();
}
