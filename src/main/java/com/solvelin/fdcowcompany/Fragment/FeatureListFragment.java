/*
 * Builds a menu screen of three tappable rows and sends each tap to its own activity. onCreateView
 * inflates the layout and only then calls initView, which finds the rows in that inflated view and
 * registers the fragment itself as their click listener. onClick then picks the activity to start
 * from the id of the clicked view.
 */
package com.solvelin.fdcowcompany.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvelin.fdcowcompany.Activity.CowDataFreshen;
import com.solvelin.fdcowcompany.Activity.CowRecordDetails;
import com.solvelin.fdcowcompany.Activity.DeleteActivity;
import com.solvelin.fdcowcompany.R;

public class FeatureListFragment extends Fragment implements View.OnClickListener {

    private View view;
    private LinearLayout deleteView;
    private LinearLayout cowArchivesView;
    private LinearLayout dataFreshenView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_featurelist, container, false);
        initView();
        return view;
    }


    /**
     * Must run after view is assigned in onCreateView, since every lookup goes through it; an id
     * missing from the layout gives null and fails at setOnClickListener.
     */
    private void initView() {
        deleteView = (LinearLayout) view.findViewById(R.id.app_delete);
        cowArchivesView = (LinearLayout) view.findViewById(R.id.cow_record_list);
        dataFreshenView = (LinearLayout) view.findViewById(R.id.app_datafreshen);
        deleteView.setOnClickListener(this);
        cowArchivesView.setOnClickListener(this);
        dataFreshenView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id not registered in initView matches no case, so its click starts nothing.
        switch (v.getId()) {
            case R.id.cow_record_list:
                Intent intent1 = new Intent(getActivity(), CowRecordDetails.class);
                startActivity(intent1);
                break;
            case R.id.app_delete:
                Intent intent = new Intent(getActivity(), DeleteActivity.class);
                startActivity(intent);
                break;
            case R.id.app_datafreshen:
                Intent intent2 = new Intent(getActivity(), CowDataFreshen.class);
                startActivity(intent2);
                break;
        }
    }
}
