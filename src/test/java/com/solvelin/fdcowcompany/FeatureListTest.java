/*
 * Exercises the screens that depend on downloaded data: the data update list, the removal record
 * list and the ear tag lookup. Each test first logs in over the network, so the stored login
 * supplies the tenant and user ids the downloads send, then reaches data update through
 * MainActivity's feature tab. Row state is read from the adapter's list by reflection.
 */
package com.solvelin.fdcowcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Activity.CowDataFreshen;
import com.solvelin.fdcowcompany.Activity.CowRecordDetails;
import com.solvelin.fdcowcompany.Activity.DeleteActivity;
import com.solvelin.fdcowcompany.Activity.MainActivity;
import com.solvelin.fdcowcompany.Bean.CowCompanyHead;
import com.solvelin.fdcowcompany.Bean.CowDeleteCommit;
import com.solvelin.fdcowcompany.Bean.DataDownloadBean;
import com.solvelin.fdcowcompany.adapter.DataDownloadAdapter;

import companyserver.CompanyServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

public class FeatureListTest extends AppTestBase {

    /**
     * Reads DataDownloadAdapter's private myList field, so renaming that field breaks every test
     * here with an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static DataDownloadBean row(ListView list, int position) {
        try {
            Field beans = DataDownloadAdapter.class.getDeclaredField("myList");
            beans.setAccessible(true);
            return ((List<DataDownloadBean>) beans.get(list.getAdapter())).get(position);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens 数据更新 from the feature list tab and taps one of its rows. */
    private static ListView refresh(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_bottom_featureList).performClick();
        // Lets the tab switch's pending work finish so the data update button exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.app_datafreshen).performClick();
        // Replays the intent MainActivity started into a new activity, because Robolectric records
        // started activities without launching them.
        CowDataFreshen screen = Robolectric.buildActivity(CowDataFreshen.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.datafreshen_list);
        // The tap only starts the request; the result arrives later, so callers poll with
        // waitUntil.
        list.performItemClick(null, position, 0);
        return list;
    }

    @Test
    public void dataRefreshDownloadsBothDataSets() throws Exception {
        loginAndWait("zhang", "123456", true);
        ListView list = refresh(1);
        assertEquals("淘汰记录", row(list, 1).getMessage());
        // Row 0 is untouched by the tap on row 1, so it still reads "0" here.
        assertEquals("0", row(list, 0).getState());
        waitUntil(() -> "1".equals(row(list, 1).getState()));
        DbManager db = x.getDb(app().getDaoConfig());
        // The stub data holds two removal rows for tenant t1, which came from the login.
        assertEquals(2, db.selector(CowDeleteCommit.class).where("wid", "=", "t1").count());

        list.performItemClick(null, 0, 0);
        waitUntil(() -> "1".equals(row(list, 0).getState()));
        assertEquals(1, db.selector(CowCompanyHead.class).where("userId", "=", "u1").count());
        assertTrue(row(list, 0).getTime().startsWith("20"));

        // a later visit shows both as done, and a new download replaces the tenant's rows
        db.delete(db.selector(CowDeleteCommit.class).findFirst());
        ListView again = refresh(1);
        // The new screen reads state from preferences, so row 0 shows "1" without another tap.
        assertEquals("1", row(again, 0).getState());
        waitUntil(() -> count(db) == 2);
    }

    /**
     * Wraps the checked database exception so the count can be used inside a BooleanSupplier
     * lambda.
     */
    private static long count(DbManager db) {
        try {
            return db.selector(CowDeleteCommit.class).where("wid", "=", "t1").count();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void failedDownloadSaysTimeout() throws Exception {
        loginAndWait("zhang", "123456", true);
        // Points the server at a file that does not exist so the download fails; the base class
        // restores the normal data afterwards.
        CompanyServer.start(new File("stubs/no-such-file.json"));
        ListView list = refresh(1);
        waitForToast("网络连接超时");
        // The failed row stays "0" because state changes only after a successful save.
        assertEquals("0", row(list, 1).getState());
    }

    @Test
    public void removalRecordsListTheTenantsRows() throws Exception {
        loginAndWait("zhang", "123456", true);
        // Before any download the tenant has no rows, so the empty view is visible.
        DeleteActivity empty = Robolectric.buildActivity(DeleteActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.delete_empty).getVisibility());

        ListView list = refresh(1);
        waitUntil(() -> "1".equals(row(list, 1).getState()));
        DeleteActivity records = Robolectric.buildActivity(DeleteActivity.class).setup().get();
        ListView rows = (ListView) records.findViewById(R.id.delete_list);
        assertEquals(2, rows.getAdapter().getCount());
        String first = (String) rows.getAdapter().getItem(0);
        assertTrue(first, first.contains("A1001") && first.contains("东山牧场") && first.contains("乳房炎")
                && first.contains("已审批") && first.contains("2026-11-02"));
        assertEquals(View.GONE, records.findViewById(R.id.delete_empty).getVisibility());
    }

    @Test
    public void cowRecordLookup() throws Exception {
        loginAndWait("zhang", "123456", true);
        ListView list = refresh(1);
        waitUntil(() -> "1".equals(row(list, 1).getState()));
        CowRecordDetails screen = Robolectric.buildActivity(CowRecordDetails.class).setup().get();
        EditText earTag = (EditText) screen.findViewById(R.id.record_eartag);
        TextView details = (TextView) screen.findViewById(R.id.record_details);

        // With the field empty, search returns early with the prompt toast.
        screen.findViewById(R.id.record_search).performClick();
        assertEquals("请输入耳标号", ShadowToast.getTextOfLatestToast());

        earTag.setText("A1002");
        screen.findViewById(R.id.record_search).performClick();
        String text = details.getText().toString();
        // The lookup prints raw column names, so the expected lines use names such as earTag and
        // wid.
        assertTrue(text, text.contains("earTag：A1002") && text.contains("delreason：蹄病") && text.contains("wid：t1")
                && text.contains("lactation：2"));

        // An ear tag absent from the stub data exercises the no-record branch.
        earTag.setText("Z9999");
        screen.findViewById(R.id.record_search).performClick();
        assertEquals("暂无记录", details.getText().toString());
    }
}
