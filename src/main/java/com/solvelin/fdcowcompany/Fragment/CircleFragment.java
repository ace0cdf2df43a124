/*
 * Shows the circle tab by inflating a static layout, passing false so the fragment manager
 * attaches the view itself.
 */
package com.solvelin.fdcowcompany.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvelin.fdcowcompany.R;

/**
 * 圈子
 */
public class CircleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle, container, false);
    }
}
