package com.solvelin.fdcowcompany.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solvelin.fdcowcompany.Bean.ReportsListBean;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.adapter.StatisticalAnalysisAdapter;

import java.util.ArrayList;

/**
 * Searchable menu of the statistical reports. Each entry pairs an icon with a report name.
 */
public class StatisticalAnalysisActivity extends Activity {
    private ArrayList<ReportsListBean> listBeans = new ArrayList<ReportsListBean>();
    private ListView list;
    private ImageView back;
    private String[] name;
    private int[] img;
    private String searchString;
    private StatisticalAnalysisAdapter adapter;
    private AutoCompleteTextView search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cowreports_search);
        // img and name are parallel arrays of equal length, and index i in one belongs with index
        // i in the other.
        img = new int[]{R.mipmap.nqjg, R.mipmap.cdyc, R.mipmap.ls, R.mipmap.nsmd, R.mipmap.fltj, R.mipmap.gtcnfx, R.mipmap.hyl, R.mipmap.cgl, R.mipmap.stl, R.mipmap.rjfx, R.mipmap.khqkb, R.mipmap.chl, R.mipmap.jbjl, R.mipmap.jbfbl, R.mipmap.cljbfx};
        name = new String[]{"牛群结构", "产犊预测", "历史牛群结构", "牛舍密度", "离场分类统计", "个体产奶分析", "21天怀孕率", "发情揭发成功率", "情期受胎率", "妊检及时性分析", "牛群空怀情况表", "接产成活率", "疾病记录", "疾病发病率", "存栏疾病分析"};

        for (int i = 0; i < img.length; i++) {
                ReportsListBean reportsListBean = new ReportsListBean();
                reportsListBean.setImg(img[i]);
                reportsListBean.setName(name[i]);
                listBeans.add(reportsListBean);
        }


        list = (ListView) findViewById(R.id.list);
        search = (AutoCompleteTextView) findViewById(R.id.search);
        back = (ImageView) findViewById(R.id.top_back);
        Log.e("ms", listBeans.size() + "");
        adapter = new StatisticalAnalysisAdapter(this, listBeans);
        list.setAdapter(adapter);
        // The list is sized to fit all rows, presumably because it sits inside a scrolling parent.
        setListViewHeightBasedOnChildren(list);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                searchString = s.toString();
                // Empty text matches every name, so clearing the search box restores the full list.
                // listBeans is rebuilt from the name and img arrays, so filtering always
                // starts from the full set rather than narrowing the previous result. The
                // match is a case-sensitive substring match.
                listBeans.clear();
                for (int i=0;i<name.length;i++){
                    ReportsListBean reportsListBean=new ReportsListBean();
                    if (name[i].contains(searchString)){
                        reportsListBean.setImg(img[i]);
                        reportsListBean.setName(name[i]);
                        listBeans.add(reportsListBean);
                    }
                }

                // A new adapter is built on each keystroke and the height is recomputed for
                // the new row count.
                adapter=new StatisticalAnalysisAdapter(StatisticalAnalysisActivity.this, listBeans);
                list.setAdapter(adapter);
                setListViewHeightBasedOnChildren(list);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }


    /**
     * Sets the ListView height to the sum of all row heights plus dividers, so it shows every row
     * without scrolling internally.
     */
    private void setListViewHeightBasedOnChildren(ListView listView)
    {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            int desWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
            // Width is capped AT_MOST the list width and height is left unspecified. Before
            // layout, getWidth() is 0, so rows measured during onCreate are capped by the screen
            // width instead.
            listItem.measure(desWidth, 0);
            // 计算所有子项的高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall only between rows, so count - 1 are added. For example, 5 rows of 100px
        // with a 2px divider give 508. With an empty adapter no divider is added.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
