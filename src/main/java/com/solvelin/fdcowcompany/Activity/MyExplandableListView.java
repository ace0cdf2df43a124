/*
 * Shows per-user herd statistics as an expandable list: one group for the company, labelled "集团",
 * then one group per farm, each with label/value child rows. The constructor reads the logged-in
 * user from AppConfig and calls initData once. initData queries the local xUtils database and
 * fills three parallel arrays. The inner adapter reads those arrays on every call.
 * AppConfig.companyViewIndex, read once during initData, picks which set of metrics fills the
 * children. Nothing here reloads the data, so later changes to the database or index show only in
 * a new instance.
 */
package com.solvelin.fdcowcompany.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Bean.User;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.SqlInfo;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * The view is its own child and group click listener. Both return false, so the list keeps its
 * default handling.
 */
public class MyExplandableListView extends ExpandableListView implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    /**
     * Placeholder data used when the user has no farm rows or no company row. The adapter then
     * shows a single group with one child, whose label is "暂无记录" and whose value is an empty
     * string.
     */
    String[] str_group_items_ = {"暂无记录"};
    String[][] str_child_labels_ = {{"暂无记录"}};
    String[][] str_child_items_ = {{""}};
    private Context context_;
    /**
     * Holds the adapter only after the constructor finishes. It is created from whatever state
     * initData left in the arrays.
     */
    ExpandInfoAdapter adapter;
    private User user;
    private TextView cow_valuename;

    /**
     * The order matters. user must be set before initData because both queries bind
     * user.getUserid(). initData must finish before setAdapter, which asks the adapter for counts
     * taken from the arrays.
     */
    public MyExplandableListView(Context context) {
        super(context);
        context_ = context;
        AppConfig ac = (AppConfig) this.getContext().getApplicationContext();
        user = ac.getLoginInfo();
        initData();
        this.setGroupIndicator(null);
        this.setVerticalScrollBarEnabled(false);
        this.setOnChildClickListener(this);
        this.setOnGroupClickListener(this);
        // A transparent cache colour hint and selector keep row backgrounds from being
        // overdrawn while scrolling or pressing.
        this.setCacheColorHint(Color.TRANSPARENT);
        // With no dividers, row separation comes only from the bg1/bg2 and arrow backgrounds the
        // adapter sets.
        this.setDividerHeight(0);
        this.setChildrenDrawnWithCacheEnabled(false);
        this.setGroupIndicator(null);
        ColorDrawable drawable_transparent_ = new ColorDrawable(Color.TRANSPARENT);
        this.setSelector(drawable_transparent_);

        // Created last, after the arrays are final, so the first group count the list reads
        // already matches the loaded data.
        adapter = new ExpandInfoAdapter();
        this.setAdapter(adapter);
    }

    /**
     * Fills the three parallel arrays. For group g, str_child_labels_[g][c] is the label and
     * str_child_items_[g][c] is the value, so both rows must have the same length. Slot 0 is the
     * company row "集团". Farm i goes in slot i + 1, so 3 farms give 4 groups.
     */
    private void initData() {
        DbManager db = x.getDb(((AppConfig) this.getContext().getApplicationContext()).getDaoConfig());
        try {
            // Grouping by fdCattleId gives one result row per farm id, so duplicate head rows for
            // a farm produce only one group.
            SqlInfo farmHeadSql = new SqlInfo("select * from cowfarmhead where userId=? group by fdCattleId");
            farmHeadSql.addBindArg(new KeyValue("userId", user.getUserid()));
            List<DbModel> list = db.findDbModelAll(farmHeadSql);
            //集团
            SqlInfo companyHeadSql = new SqlInfo("select * from cowcompanyhead where userId=?");
            companyHeadSql.addBindArg(new KeyValue("userId", user.getUserid()));
            // Only the first matching company row is used. Any further rows for the same user are
            // ignored.
            DbModel model = db.findDbModelFirst(companyHeadSql);
            // With no farm rows, or no company row to head them, the placeholder arrays stay as they are.
            if (model != null && list != null && list.size() > 0) {
                // All three arrays get list.size() + 1 slots. For example, 2 farm rows give 3
                // groups: index 0 for the company and 1 and 2 for the farms.
                str_group_items_ = new String[list.size() + 1];
                str_child_labels_ = new String[list.size() + 1][];
                str_child_items_ = new String[list.size() + 1][];
                // Each branch below follows the same pattern: slot 0 from model, slot i + 1 from
                // list.get(i), and one labels array for every group. The branches differ only in
                // the columns read and the unit suffixes.
                int index = ((AppConfig) this.getContext().getApplicationContext()).companyViewIndex;
                if (index == 1) {
                    String[] child_labels = {"单产", "总产"};
                    // Units are appended as text, so "25" becomes "25kg" and "1.2" becomes "1.2t".
                    // Values are shown as stored, with no rounding.
                    String[] child_items0 = {model.getString("dayMilk") + "kg", model.getString("dayAllMilk") + "t"};
                    str_child_labels_[0] = child_labels;
                    str_child_items_[0] = child_items0;
                    str_group_items_[0] = "集团";
                    for (int i = 0; i < list.size(); i++) {
                        str_group_items_[i + 1] = list.get(i).getString("fdCattleName");
                        String[] child_items = {list.get(i).getString("dayMilk") + "kg", list.get(i).getString("dayAllMilk") + "t"};
                        // Every group points at the same child_labels array instance. Changing one
                        // entry would relabel that row in all groups.
                        str_child_labels_[i + 1] = child_labels;
                        str_child_items_[i + 1] = child_items;
                    }
                } else if (index == 2) {
                    String[] child_labels = {"泌乳牛", "干奶牛", "后备牛", "总存栏"};
                    // The fourth value is the computed total head count. For example, 120 milking
                    // + 30 dry + 80 replacement gives 230.
                    String[] child_items0 = {model.getString("milkcow"), model.getString("drycow"), model.getString("replacementcow"), totalCows(model)};
                    str_child_labels_[0] = child_labels;
                    str_child_items_[0] = child_items0;
                    str_group_items_[0] = "集团";
                    for (int i = 0; i < list.size(); i++) {
                        str_group_items_[i + 1] = list.get(i).getString("fdCattleName");
                        // totalCows is computed per farm from that farm's own three counts, the
                        // same way as for the company row.
                        String[] child_items = {list.get(i).getString("milkcow"), list.get(i).getString("drycow"), list.get(i).getString("replacementcow"), totalCows(list.get(i))};
                        str_child_labels_[i + 1] = child_labels;
                        str_child_items_[i + 1] = child_items;
                    }
                } else if (index == 3) {
                    String[] child_labels = {"死淘数", "平均饲养头数"};
                    String[] child_items0 = {model.getString("allDCows"), model.getString("allCows")};
                    str_child_labels_[0] = child_labels;
                    str_child_items_[0] = child_items0;
                    str_group_items_[0] = "集团";
                    for (int i = 0; i < list.size(); i++) {
                        str_group_items_[i + 1] = list.get(i).getString("fdCattleName");
                        String[] child_items = {list.get(i).getString("allDCows"), list.get(i).getString("allCows")};
                        str_child_labels_[i + 1] = child_labels;
                        str_child_items_[i + 1] = child_items;
                    }
                } else if (index == 4) {

                    String[] child_labels = {"饲料成本", "兽医成本", "其它成本"};
                    // This metric set reads no database columns. Every group, company and farms
                    // alike, shows "- -" for all three costs.
                    String[] child_items0 = {"- -", "- -", "- -"};
                    str_child_labels_[0] = child_labels;
                    str_child_items_[0] = child_items0;
                    str_group_items_[0] = "集团";
                    for (int i = 0; i < list.size(); i++) {
                        str_group_items_[i + 1] = list.get(i).getString("fdCattleName");
                        String[] child_items = {"- -", "- -", "- -"};
                        str_child_labels_[i + 1] = child_labels;
                        str_child_items_[i + 1] = child_items;
                    }
                } else if (index == 5) {

                    String[] child_labels = {"平均泌乳天数", "平均胎间距", "平均产后始配天数", "成母牛平均空怀天数", "平均产后配准天数", "青年牛平均配准月龄", "青年牛怀孕比例", "成母牛怀孕比例", "青年牛18月龄未孕比例", "产后180天未孕比例"};
                    // The first six values are shown as stored. The last four ratios get a "%"
                    // suffix, so "35" displays as "35%".
                    String[] child_items0 = {model.getString("avgMilkDays"), model.getString("avgCalvingDays"), model.getString("avgFirstMatingDays"), model.getString("avgNonpregnantDays"), model.getString("avgPostRegDays"), model.getString("avgAgeYoungCattle"), model.getString("youngCowPregnRatio") + "%", model.getString("adultCowPregRatio") + "%", model.getString("youngCowMonthRate") + "%", model.getString("noPregnancyDaysRate") + "%"};
                    str_child_labels_[0] = child_labels;
                    str_child_items_[0] = child_items0;
                    str_group_items_[0] = "集团";
                    for (int i = 0; i < list.size(); i++) {
                        str_group_items_[i + 1] = list.get(i).getString("fdCattleName");
                        String[] child_items = {list.get(i).getString("avgMilkDays"), list.get(i).getString("avgCalvingDays"), list.get(i).getString("avgFirstMatingDays"), list.get(i).getString("avgNonpregnantDays"), list.get(i).getString("avgPostRegDays"), list.get(i).getString("avgAgeYoungCattle"), list.get(i).getString("youngCowPregnRatio") + "%", list.get(i).getString("adultCowPregRatio") + "%", list.get(i).getString("youngCowMonthRate") + "%", list.get(i).getString("noPregnancyDaysRate") + "%"};
                        str_child_labels_[i + 1] = child_labels;
                        str_child_items_[i + 1] = child_items;
                    }

                } else if (index == 6) {
                    String[] child_labels = {"乳脂率", "乳蛋白", "体细胞", "细菌数"};
                    // Fat and protein get "%", while somatic cell and bacteria counts get "万". For
                    // example, "20" shows as "20万".
                    String[] child_items0 = {model.getString("milkCream") + "%", model.getString("milkProtein") + "%", model.getString("somaticCell") + "万", model.getString("bacteria") + "万"};
                    str_child_labels_[0] = child_labels;
                    str_child_items_[0] = child_items0;
                    str_group_items_[0] = "集团";
                    for (int i = 0; i < list.size(); i++) {
                        str_group_items_[i + 1] = list.get(i).getString("fdCattleName");
                        String[] child_items = {list.get(i).getString("milkCream") + "%", list.get(i).getString("milkProtein") + "%", list.get(i).getString("somaticCell") + "万", list.get(i).getString("bacteria") + "万"};
                        str_child_labels_[i + 1] = child_labels;
                        str_child_items_[i + 1] = child_items;
                    }

                } else if (index == 7) {
                    String[] child_labels = {"全群疾病存栏率", "乳房炎存栏率", "蹄病存栏率", "犊牛腹泻存栏率"};
                    String[] child_items0 = {model.getString("diseaseRate") + "%", model.getString("mastitisRate") + "%", model.getString("hoofDiseaseRate") + "%", model.getString("calfDiarrheaRate") + "%",};
                    str_child_labels_[0] = child_labels;
                    str_child_items_[0] = child_items0;
                    str_group_items_[0] = "集团";
                    for (int i = 0; i < list.size(); i++) {
                        str_group_items_[i + 1] = list.get(i).getString("fdCattleName");
                        String[] child_items = {list.get(i).getString("diseaseRate") + "%", list.get(i).getString("mastitisRate") + "%", list.get(i).getString("hoofDiseaseRate") + "%", list.get(i).getString("calfDiarrheaRate") + "%",};
                        str_child_labels_[i + 1] = child_labels;
                        str_child_items_[i + 1] = child_items;
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 总存栏: the sum of the three head counts, or "- -" when one of them is missing or not a number.
     */
    private static String totalCows(DbModel model) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so a missing column also gives "- -". For example, "12", "3" and "5" give
            // "20".
            return String.valueOf(Integer.parseInt(model.getString("milkcow")) + Integer.parseInt(model.getString("drycow")) + Integer.parseInt(model.getString("replacementcow")));
        } catch (NumberFormatException e) {
            return "- -";
        }
    }

    /**
     * The attrs argument is dropped and the single-argument constructor runs. Attributes set in
     * layout XML are never passed to the superclass.
     */
    public MyExplandableListView(Context context, AttributeSet attrs) {
        this(context);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return false;

    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false lets ExpandableListView expand or collapse the tapped group itself.
        return false;
    }


    /**
     * Sizes and contents come straight from the enclosing view's arrays. For any group g,
     * str_child_items_[g] and str_child_labels_[g] must be non-null and the same length.
     */
    public class ExpandInfoAdapter extends BaseExpandableListAdapter {
        LinearLayout mGroupLayout;

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            // Because ids are not stable, the list treats the ids from getGroupId and getChildId,
            // which are just positions, as valid only for the current data.
            return false;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return str_child_items_[groupPosition][childPosition];
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The count comes from the values row only. getChildView then indexes the labels row
            // with the same position, which is why the two rows must have equal length.
            return str_child_items_[groupPosition].length;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            // Rows are recycled. Because of that, the background and both texts below are set on
            // every call, never only at inflation.
            if (convertView == null) {
                // Inflating with a null parent means the root layout parameters in child_item are
                // not applied. The list assigns its own when the row is added.
                convertView = LayoutInflater.from(context_).inflate(R.layout.child_item, null);
            }

            // The last child of a group gets bg2 and the others get bg1. Both branches are needed
            // so a recycled view does not keep the wrong background.
            if (isLastChild) {
                convertView.setBackgroundResource(R.mipmap.bg2);
            } else {
                convertView.setBackgroundResource(R.mipmap.bg1);
            }

            TextView txt_child = (TextView) convertView.findViewById(R.id.id_child_txt);
            TextView txt_childvaluename = (TextView) convertView.findViewById(R.id.cow_valuename);
            // The value goes into id_child_txt and the matching label into cow_valuename. Both use
            // the same [group][child] indices.
            txt_child.setText(str_child_items_[groupPosition][childPosition]);
            txt_childvaluename.setText(str_child_labels_[groupPosition][childPosition]);

            return convertView;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return str_group_items_[groupPosition];
        }

        @Override
        public int getGroupCount() {
            return str_group_items_.length;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context_).inflate(R.layout.group_item, null);
            }

            // The background doubles as the expand indicator, with an up arrow when open and a
            // down arrow when closed. It stands in for the group indicator turned off in the
            // constructor.
            if (isExpanded) {
                convertView.setBackgroundResource(R.mipmap.up_arrow1);
            } else {
                convertView.setBackgroundResource(R.mipmap.down_arrow1);
            }

            TextView txt_group = (TextView) convertView.findViewById(R.id.id_group_txt);
            // The group title is the farm name taken from fdCattleName, or "集团" for slot 0.
            txt_group.setText(str_group_items_[groupPosition]);
            return convertView;
        }


    }

}
