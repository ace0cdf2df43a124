/*
 * Drives MainActivity's bottom tabs and CowArchivesActivity under Robolectric. Each test builds an
 * activity with buildActivity(...).setup(), clicks views, drains the main looper where a click
 * posts work, and then reads views, adapters or the next started intent. CowArchivesActivity picks
 * its figure from the application's companyViewIndex. A farm-view row click must therefore set
 * that field before the archives open, and tests that skip the click set it themselves before
 * building. Tests that expect synced figures call loginAndWait first, one test writes its own rows
 * through xUtils, and one writes none.
 */
package com.solvelin.fdcowcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Activity.CowArchivesActivity;
import com.solvelin.fdcowcompany.Activity.MainActivity;
import com.solvelin.fdcowcompany.Activity.MyExplandableListView;
import com.solvelin.fdcowcompany.Bean.CowCompanyHead;
import com.solvelin.fdcowcompany.Bean.CowFarmHead;
import com.solvelin.fdcowcompany.Bean.User;


import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.xutils.DbManager;
import org.xutils.x;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchFragmentsAndHighlight() throws Exception {
        loginAndWait("zhang", "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tabs, texts and titles are parallel arrays: entry i is the clickable tab, its label
        // TextView and the title text its page must show.
        int[] tabs = {R.id.id_tab_bottom_farmview, R.id.id_tab_bottom_featureList, R.id.id_tab_bottom_worklist,
                R.id.id_tab_bottom_circle, R.id.id_tab_bottom_user};
        int[] texts = {R.id.txt_tab_bottom_farmview, R.id.txt_tab_bottom_featureList, R.id.txt_tab_bottom_worklist,
                R.id.txt_tab_bottom_circle, R.id.txt_tab_bottom_user};
        String[] titles = {"农场视图", "功能列表", "统计报表", "圈子", "用户中心"};
        ViewGroup content = (ViewGroup) main.findViewById(R.id.id_content);
        // Each of the five indices appears once, out of order, so every page is opened exactly
        // once; the final count of five children then requires that earlier pages are kept rather
        // than replaced.
        for (int tab : new int[]{4, 2, 0, 3, 1}) {
            main.findViewById(tabs[tab]).performClick();
            // Runs what the click posted to the main looper, such as a committed fragment
            // transaction, so the checks below see the switched page.
            shadowOf(Looper.getMainLooper()).idle();
            // one page shown, the pages opened before it hidden
            int shown = 0;
            for (int i = 0; i < content.getChildCount(); i++) {
                View page = content.getChildAt(i);
                if (page.getVisibility() == View.VISIBLE) {
                    shown++;
                    ArrayList<View> title = new ArrayList<View>();
                    // findViewsWithText matches every view whose text contains the title, ignoring
                    // case; exactly one match means the visible page is this tab's page.
                    page.findViewsWithText(title, titles[tab], View.FIND_VIEWS_WITH_TEXT);
                    assertEquals(1, title.size());
                }
            }
            assertEquals(1, shown);
            for (int i = 0; i < texts.length; i++) {
                // Only the clicked label may be #5cadf8. After clicking index 2, texts[2] must be
                // blue and texts 0, 1, 3 and 4 #999999; parseColor yields the opaque ARGB int that
                // getCurrentTextColor returns.
                int color = ((TextView) main.findViewById(texts[i])).getCurrentTextColor();
                assertEquals(Color.parseColor(i == tab ? "#5cadf8" : "#999999"), color);
            }
        }
        assertEquals(5, content.getChildCount());
    }

    @Test
    public void recreatedMainShowsOneTabOverTheRestoredOnes() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.id_tab_bottom_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one from its saved state, so pages
        // restored by the framework meet whatever the new instance adds on start-up.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = (ViewGroup) controller.get().findViewById(R.id.id_content);
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            shown += content.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // The two pages open before recreate must be all there is, with no duplicate added by the
        // new instance, and only one of them may be visible.
        assertEquals(2, content.getChildCount());
        assertEquals(1, shown);
    }

    @Test
    public void farmViewRowOpensArchivesWithGroupAndFarmFigures() throws Exception {
        loginAndWait("zhang", "123456", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = (ListView) main.findViewById(R.id.farmview_list);
        // Seven rows match the seven figures that archivesOfEachFigureUseTheirOwnUnits walks
        // through with companyViewIndex 1 to 7.
        assertEquals(7, rows.getCount());
        // Position 1 is the second row; the expected companyViewIndex is position plus one, so 2,
        // the 存栏数 figure whose title is checked below.
        rows.performItemClick(null, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CowArchivesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, app().companyViewIndex);

        CowArchivesActivity archives = Robolectric.buildActivity(CowArchivesActivity.class, next).setup().get();
        assertEquals("存栏数", ((TextView) archives.findViewById(R.id.titleBar)).getText().toString());
        ExpandableListAdapter adapter = findList(archives).getExpandableListAdapter();
        // Group 0 is the whole group, followed by one group per synced farm in the order asserted
        // below.
        assertEquals(3, adapter.getGroupCount());
        assertEquals("集团", adapter.getGroup(0));
        assertEquals("东山牧场", adapter.getGroup(1));
        assertEquals("西河牧场", adapter.getGroup(2));
        // 泌乳牛, 干奶牛, 后备牛 and their sum 总存栏
        String[][] counts = {{"220", "50", "160", "430"}, {"120", "30", "80", "230"}, {"100", "20", "80", "200"}};
        // Each row's fourth value is the sum of the first three (220+50+160=430, 120+30+80=230,
        // 100+20+80=200), and the group row sums the two farms (120+100=220, 30+20=50, 80+80=160).
        for (int g = 0; g < 3; g++) {
            for (int c = 0; c < 4; c++) {
                assertEquals(counts[g][c], adapter.getChild(g, c));
            }
        }
        archives.findViewById(R.id.back_return).performClick();
        assertTrue(archives.isFinishing());
    }

    @Test
    public void archivesOfEachFigureUseTheirOwnUnits() throws Exception {
        loginAndWait("zhang", "123456", true);
        String[] titles = {"昨日总产奶量", "存栏数", "死淘率", "公斤奶", "繁殖指标", "昨日理化指标", "保健指标"};
        String[] firstGroupValue = {"30.0kg", "220", "5", "- -", "162", "3.8%", "4.5%"};
        // index runs from 1, so titles and firstGroupValue are read at index - 1. The expected
        // units differ: kg for index 1, percent for 6 and 7, the placeholder "- -" for 4, and bare
        // numbers otherwise.
        for (int index = 1; index <= 7; index++) {
            // Set before buildActivity, as the test relies on the activity reading the field
            // during setup.
            app().companyViewIndex = index;
            CowArchivesActivity archives = Robolectric.buildActivity(CowArchivesActivity.class).setup().get();
            assertEquals(titles[index - 1], ((TextView) archives.findViewById(R.id.titleBar)).getText().toString());
            ExpandableListAdapter adapter = findList(archives).getExpandableListAdapter();
            assertEquals(3, adapter.getGroupCount());
            assertEquals(firstGroupValue[index - 1], adapter.getChild(0, 0));
        }
    }

    @Test
    public void archivesWithoutSyncedFarmsShowNoRecords() {
        // This test skips loginAndWait. It expects a single placeholder group 暂无记录, with the
        // activity still open rather than finishing.
        app().companyViewIndex = 1;
        CowArchivesActivity archives = Robolectric.buildActivity(CowArchivesActivity.class).setup().get();
        ExpandableListAdapter adapter = findList(archives).getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals("暂无记录", adapter.getGroup(0));
        assertFalse(archives.isFinishing());
    }

    @Test
    public void archivesWithMissingFiguresStillOpen() throws Exception {
        // Builds data by hand for user u9: the saved login, a group row with all three counts, and
        // a farm row that lacks its milking cow count.
        User user = new User();
        user.setUserid("u9");
        app().saveLoginInfo(user);
        CowCompanyHead group = new CowCompanyHead();
        group.setUserId("u9");
        group.setMilkcow("1");
        group.setDrycow("2");
        group.setReplacementcow("3");
        CowFarmHead farm = new CowFarmHead();
        farm.setUserId("u9");
        farm.setFdCattleId("f9");
        farm.setFdCattleName("北坡牧场");
        farm.setDrycow("2");
        farm.setReplacementcow("3");
        // Uses the application's DaoConfig; the test relies on this being the database
        // CowArchivesActivity reads.
        DbManager db = x.getDb(app().getDaoConfig());
        db.save(group);
        db.save(farm);
        app().companyViewIndex = 2;
        // a farm without its milking cow count: no total
        ExpandableListAdapter adapter = findList(Robolectric.buildActivity(CowArchivesActivity.class).setup().get()).getExpandableListAdapter();
        // The group total is 1 + 2 + 3 = 6 in child 3. The farm row has 2 and 3 but no milkcow, so
        // its total is the placeholder "- -" rather than 5.
        assertEquals("6", adapter.getChild(0, 3));
        assertEquals("- -", adapter.getChild(1, 3));
        // farms without the group's row
        db.delete(CowCompanyHead.class);
        // With every CowCompanyHead row deleted, the remaining farm row is not listed on its own,
        // and the activity falls back to the 暂无记录 group.
        adapter = findList(Robolectric.buildActivity(CowArchivesActivity.class).setup().get()).getExpandableListAdapter();
        assertEquals("暂无记录", adapter.getGroup(0));
    }

    /**
     * Finds the list by layout position: two parents up from titleBar, then that container's
     * second child. Any change to the nesting of the archives layout breaks this cast.
     */
    private static MyExplandableListView findList(CowArchivesActivity archives) {
        return (MyExplandableListView) ((ViewGroup) archives.findViewById(R.id.titleBar).getParent().getParent()).getChildAt(1);
    }
}
