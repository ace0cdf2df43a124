/*
 * Shows a list of report entries and opens a report screen for the one tapped. onCreateView
 * inflates the layout, finds fifteen report rows plus the title bar, and makes the fragment the
 * click listener of all sixteen. On each tap, onClick builds an intent for OpenCowAnalysisActivity
 * and, for a report row, puts a string naming the report under the key "tjfx", so one activity is
 * opened for every report row. A tap on the title bar instead opens StatisticalAnalysisActivity
 * with no extras.
 */
package com.solvelin.fdcowcompany.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solvelin.fdcowcompany.Activity.OpenCowAnalysisActivity;
import com.solvelin.fdcowcompany.Activity.StatisticalAnalysisActivity;
import com.solvelin.fdcowcompany.R;

public class StatisticalAnalysisFragemt extends Fragment implements View.OnClickListener {

    /**
     * Root view from onCreateView; every row lookup below goes through it.
     */
    View view;
    /**
     * One row per report; each is bound to a reports_ id in the layout, and its case in onClick
     * chooses the string sent under "tjfx".
     */
    private LinearLayout nqjg, cdyc, lsnqjg, nsmd, lcflt, gtcnfx, hyl, fqjfcgl, qqstl, rjjsxfx, nqkhqkb, jcchl, jbjl, jbfbl, cljbfx;
    private RelativeLayout main_title;
    /**
     * Reassigned on every click in onClick, so it holds the intent built for the latest tap.
     */
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent passed; the fragment returns this view and every findViewById
        // below searches it.
        view = inflater.inflate(R.layout.activity_cowreports, null);
        // The title bar is also made clickable and is handled in onClick, where it opens a
        // different activity from the report rows.
        main_title = (RelativeLayout) view.findViewById(R.id.title);

        nqjg = (LinearLayout) view.findViewById(R.id.reports_nqjg);
        cdyc = (LinearLayout) view.findViewById(R.id.reports_cdyc);
        lsnqjg = (LinearLayout) view.findViewById(R.id.reports_lsnqjg);
        nsmd = (LinearLayout) view.findViewById(R.id.reports_nsmd);
        lcflt = (LinearLayout) view.findViewById(R.id.reports_lcfltj);
        gtcnfx = (LinearLayout) view.findViewById(R.id.reports_gtcnfx);
        hyl = (LinearLayout) view.findViewById(R.id.reports_hyl);
        fqjfcgl = (LinearLayout) view.findViewById(R.id.reports_fqjfcgl);
        qqstl = (LinearLayout) view.findViewById(R.id.reports_qqstl);
        rjjsxfx = (LinearLayout) view.findViewById(R.id.reports_rjjsxfx);
        nqkhqkb = (LinearLayout) view.findViewById(R.id.reports_nqkhqkb);
        jcchl = (LinearLayout) view.findViewById(R.id.reports_jcchl);
        jbjl = (LinearLayout) view.findViewById(R.id.reports_jbjl);
        jbfbl = (LinearLayout) view.findViewById(R.id.reports_jbfbl);
        cljbfx = (LinearLayout) view.findViewById(R.id.reports_cljbfx);


        // All sixteen views share this fragment as listener, so a new row also needs a matching
        // case in onClick or its taps do nothing.
        nqjg.setOnClickListener(this);
        cdyc.setOnClickListener(this);
        lsnqjg.setOnClickListener(this);
        nsmd.setOnClickListener(this);
        lcflt.setOnClickListener(this);
        gtcnfx.setOnClickListener(this);
        hyl.setOnClickListener(this);
        fqjfcgl.setOnClickListener(this);
        qqstl.setOnClickListener(this);
        rjjsxfx.setOnClickListener(this);
        nqkhqkb.setOnClickListener(this);
        jcchl.setOnClickListener(this);
        jbjl.setOnClickListener(this);
        jbfbl.setOnClickListener(this);
        cljbfx.setOnClickListener(this);
        main_title.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {

        // A fresh intent and bundle are made per tap; the report cases differ only in the string
        // they put under "tjfx".
        intent = new Intent(getActivity(), OpenCowAnalysisActivity.class);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The local intent declared here hides the field, so the title tap starts
            // StatisticalAnalysisActivity with no bundle attached.
            case R.id.title: {
                Intent intent = new Intent(getActivity(), StatisticalAnalysisActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.reports_nqjg:
                // For example, tapping reports_nqjg sends the extra "tjfx" with the value
                // "newCowGroupAnalysis"; a String is Serializable, so putSerializable accepts it.
                bundle.putSerializable("tjfx", "newCowGroupAnalysis");
                intent.putExtras(bundle);
                // The report activity is started through the host activity rather than the
                // fragment's own startActivity.
                getActivity().startActivity(intent);
                break;
            case R.id.reports_cdyc:
                bundle.putSerializable("tjfx", "calvingForecast");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_lsnqjg:
                bundle.putSerializable("tjfx", "cowStructureHistory");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_nsmd:
                bundle.putSerializable("tjfx", "housingDensity");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_lcfltj:
                bundle.putSerializable("tjfx", "departureAnalysis");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_gtcnfx:
                bundle.putSerializable("tjfx", "milkCollect");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_hyl:
                bundle.putSerializable("tjfx", "pregnancy_rate");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_fqjfcgl:
                bundle.putSerializable("tjfx", "oestrusSuccessrate");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_qqstl:
                bundle.putSerializable("tjfx", "estrusConceptionRate");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_rjjsxfx:
                bundle.putSerializable("tjfx", "cowPregnancyTimeliness");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_nqkhqkb:
                bundle.putSerializable("tjfx", "openCowAnalysis");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_jcchl:
                bundle.putSerializable("tjfx", "midwiferySurvivaRate");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_jbjl:
                bundle.putSerializable("tjfx", "cowDisease");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            case R.id.reports_jbfbl:
                bundle.putSerializable("tjfx", "diseaseMorbidity");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
            // Last report row; a view whose id has no case here falls through the switch without
            // starting anything.
            case R.id.reports_cljbfx:
                bundle.putSerializable("tjfx", "pubLivestockDiseases");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
        }
    }
}
