/*
 * Shows ReportsListBean entries as icon-and-name rows and opens OpenCowAnalysisActivity when a row
 * is tapped. The tap handler reads the row's displayed name and maps it to a report key stored in
 * the Bundle under "tjfx", which tells the opened activity which report was chosen. Rows are
 * recycled through a ViewHolder kept in the view's tag, and the click listener is set again on
 * every bind so it always matches the row's current content.
 */
package com.solvelin.fdcowcompany.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Activity.OpenCowAnalysisActivity;
import com.solvelin.fdcowcompany.Bean.ReportsListBean;
import com.solvelin.fdcowcompany.R;

import java.util.ArrayList;

public class StatisticalAnalysisAdapter extends BaseAdapter {

	/**
	 * Kept by reference; getCount and getView read it directly.
	 */
	private ArrayList<ReportsListBean> mList;
	private Context mContext;
	private LayoutInflater mLayoutInflater;

	public StatisticalAnalysisAdapter(Context context,
			ArrayList<ReportsListBean> data) {
		mContext = context;
		mList = data;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the item root's XML layout params are not applied.
			convertView = mLayoutInflater.inflate(
					R.layout.activity_cowreports_search_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);

			holder.name = (TextView) convertView.findViewById(R.id.name);
			// 注册
			convertView.setTag(holder);
		} else {
			// 否则复用老的视图，省掉findviewbyid的麻烦
			holder = (ViewHolder) convertView.getTag();
		}

		// 设置按钮标注
		holder.img.setImageResource(mList.get(position).getImg());
		// This name is also what the click handler matches on, so bean names must equal the labels
		// tested below character for character.
		holder.name.setText(mList.get(position).getName());
		// 设置监听事件
		final ViewHolder itemHolder = holder;

		// Replaces the listener left by the row's previous position; it reads itemHolder only when
		// tapped, so it sees the name last bound to this row.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A fresh intent and bundle are built per tap; only the value under "tjfx" differs
				// between branches.
				Intent intent = new Intent(mContext, OpenCowAnalysisActivity.class);

				Bundle bundle = new Bundle();

				// Exact text comparison: a label with extra spaces or a name not listed here
				// matches no branch, and the tap starts nothing.
				if (itemHolder.name.getText().toString().equals("牛群结构")) {
					// Example: a row named 牛群结构 starts the activity with tjfx set to the String
					// "newCowGroupAnalysis".
					bundle.putSerializable("tjfx", "newCowGroupAnalysis");
					intent.putExtras(bundle);
					mContext.startActivity(intent);

				} else if (itemHolder.name.getText().toString().equals("产犊预测")) {
					bundle.putSerializable("tjfx", "calvingForecast");
					intent.putExtras(bundle);
					mContext.startActivity(intent);

				} else if (itemHolder.name.getText().toString().equals("历史牛群结构")) {
					bundle.putSerializable("tjfx", "cowStructureHistory");
					intent.putExtras(bundle);
					mContext.startActivity(intent);

				} else if (itemHolder.name.getText().toString().equals("牛舍密度")) {
					bundle.putSerializable("tjfx", "housingDensity");
					intent.putExtras(bundle);
					mContext.startActivity(intent);

				} else if (itemHolder.name.getText().toString().equals("离场分类统计")) {
					bundle.putSerializable("tjfx", "departureAnalysis");
					intent.putExtras(bundle);
					mContext.startActivity(intent);

				} else if (itemHolder.name.getText().toString().equals("个体产奶分析")) {
					bundle.putSerializable("tjfx", "milkCollect");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("牛群动态")) {
					bundle.putSerializable("tjfx", "dynamic");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("21天怀孕率")) {
					bundle.putSerializable("tjfx", "pregnancy_rate");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("发情揭发成功率")) {
					bundle.putSerializable("tjfx", "oestrusSuccessrate");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("情期受胎率")) {
					bundle.putSerializable("tjfx", "estrusConceptionRate");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("妊检及时性分析")) {
					bundle.putSerializable("tjfx", "cowPregnancyTimeliness");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("牛群空怀情况表")) {
					bundle.putSerializable("tjfx", "openCowAnalysis");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("接产成活率")) {
					bundle.putSerializable("tjfx", "midwiferySurvivaRate");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("疾病记录")) {
					bundle.putSerializable("tjfx", "cowDisease");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("疾病发病率")) {
					bundle.putSerializable("tjfx", "diseaseMorbidity");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("存栏疾病分析")) {
					bundle.putSerializable("tjfx", "pubLivestockDiseases");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("疾病预警")) {
					bundle.putSerializable("tjfx", "report_Warning");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				} else if (itemHolder.name.getText().toString().equals("乳房炎发病分布")) {
					bundle.putSerializable("tjfx", "report_Mastitis");
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}

			}
		});

		return convertView;
	}

	/**
	 * Per-row cache of the image and name views, filled once at inflation and attached with
	 * setTag.
	 */
	class ViewHolder {

		private ImageView img;

		private TextView name;

	}

}
