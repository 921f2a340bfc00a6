package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrito.R;

/**
 * SSY stores no calculations, so its history tab only shows the "no history" text.
 */
public class SSY_History_Fragment extends BaseFragment {

    public SSY_History_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ssy_history_, container, false);
    }
}
