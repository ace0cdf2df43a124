/*
 * Shows seven fixed indicator titles in a list; tapping one stores its one-based number in the
 * shared application object and opens CowArchivesActivity, leaving the choice in AppConfig for
 * whichever screen reads it.
 */
package com.solvelin.fdcowcompany.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvelin.fdcowcompany.Activity.CowArchivesActivity;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;

/**
 * 农场视图：七项指标，第n行（从1起）选中第n项指标并打开牛档案界面
 */
public class FarmViewFragment extends Fragment {

    /**
     * Order matters: position 0 becomes index 1, so reordering changes which indicator each row
     * selects.
     */
    private static final String[] TITLES = {"昨日总产奶量", "存栏数", "死淘率", "公斤奶", "繁殖指标", "昨日理化指标", "保健指标"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farmview, container, false);
        ListView list = (ListView) view.findViewById(R.id.farmview_list);
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, TITLES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ((AppConfig) getActivity().getApplication()).companyViewIndex = position + 1;
                startActivity(new Intent(getActivity(), CowArchivesActivity.class));
            }
        });
        return view;
    }
}
