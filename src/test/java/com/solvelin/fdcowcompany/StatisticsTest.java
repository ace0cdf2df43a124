/*
 * Covers the statistics reports. On MainActivity's worklist tab, a report row starts
 * OpenCowAnalysisActivity with a tjfx key, and that activity loads a report URL into its WebView.
 * StatisticalAnalysisActivity lists the reports, filters them by search text, and opens the same
 * report activity from a row.
 */
package com.solvelin.fdcowcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Activity.MainActivity;
import com.solvelin.fdcowcompany.Activity.OpenCowAnalysisActivity;
import com.solvelin.fdcowcompany.Activity.StatisticalAnalysisActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StatisticsTest extends AppTestBase {

    /**
     * The URL the report page must load: the tjfx key plus the tenantId and userid the test
     * expects from the zhang login.
     */
    private static final String REPORT = "http://cow.example:8090/s/report?tjfx=cowDisease&tenantId=t1&userid=u1";

    @Test
    public void reportRowOpensTheReportPageOfThatKeyAndUser() throws Exception {
        loginAndWait("zhang", "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_bottom_worklist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.reports_jbjl).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("cowDisease", next.getSerializableExtra("tjfx"));

        OpenCowAnalysisActivity report = Robolectric.buildActivity(OpenCowAnalysisActivity.class, next).setup().get();
        // Robolectric's WebView shadow only records the loaded URL and renders nothing, so the
        // page content is fetched separately below.
        assertEquals(REPORT, shadowOf((WebView) report.findViewById(R.id.report_webview)).getLastLoadedUrl());
        try (InputStream in = new URL(REPORT).openStream()) {
            // The \A delimiter matches only the start of input, so next() returns the whole
            // response body as one token.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page.contains("<h1>cowDisease</h1>") && page.contains("东山牧场") && page.contains("西河牧场"));
        }

        // The title view on the main screen opens the full report list.
        main.findViewById(R.id.title).performClick();
        assertEquals(StatisticalAnalysisActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFiltersReportsAndClearingShowsAllAgain() {
        StatisticalAnalysisActivity activity = Robolectric.buildActivity(StatisticalAnalysisActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        AutoCompleteTextView search = (AutoCompleteTextView) activity.findViewById(R.id.search);
        // There are 15 reports in all; 疾病 narrows them to 3 and an empty search restores all 15.
        // The counts are read straight after setText with no looper idle, so the filter must take
        // effect at once.
        assertEquals(15, list.getAdapter().getCount());
        search.setText("疾病");
        assertEquals(3, list.getAdapter().getCount());
        search.setText("");
        assertEquals(15, list.getAdapter().getCount());

        search.setText("产犊");
        // getView builds row 0 outside the ListView, so performClick only starts an activity if
        // the adapter puts a click listener on the row itself.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("产犊预测", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenCowAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("calvingForecast", next.getSerializableExtra("tjfx"));
    }
}
