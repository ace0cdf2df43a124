/*
 * Lists the downloadable data sets; tapping a row fetches that set for the logged-in user,
 * replaces the matching local rows and records the download time. Each row's time and state are
 * seeded from the "datafreshen" preferences at creation and updated in place after a successful
 * download, with notifyDataSetChanged redrawing the list. Network errors and parse or database
 * failures show the same timeout toast and leave the row unchanged.
 */
package com.solvelin.fdcowcompany.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.solvelin.fdcowcompany.Bean.CowCompanyHead;
import com.solvelin.fdcowcompany.Bean.CowDeleteCommit;
import com.solvelin.fdcowcompany.Bean.CowFarmHead;
import com.solvelin.fdcowcompany.Bean.DataDownloadBean;
import com.solvelin.fdcowcompany.Bean.User;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;
import com.solvelin.fdcowcompany.Utils.UIHelper;
import com.solvelin.fdcowcompany.adapter.DataDownloadAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 数据更新：点击一行下载该数据到本地数据库，记录下载时间
 */
public class CowDataFreshen extends Activity {

	//服务器地址
	private String httpUrls = "http://cow.example:8090/";
	// 数据名称与下载地址一一对应
	private String[] names = {"集团视图", "淘汰记录"};
	/**
	 * Must keep the same length and order as names, since download indexes both arrays by the
	 * tapped position.
	 */
	private String[] urls = {"s/downloadGroupHead", "s/downloadCowDeleteCommit"};
	private List<DataDownloadBean> beans = new ArrayList<DataDownloadBean>();
	private DataDownloadAdapter adapter;
	// 各数据上次下载的时间
	private SharedPreferences times;
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_datafreshen);
		UIHelper.initTitleBar(this, "数据更新");
		user = ((AppConfig) getApplication()).getLoginInfo();
		// A name's key is written only after a successful download, so contains() decides state
		// "1"; otherwise time is the empty default and state is "0".
		times = getSharedPreferences("datafreshen", MODE_PRIVATE);
		for (String name : names) {
			DataDownloadBean bean = new DataDownloadBean();
			bean.setMessage(name);
			bean.setTime(times.getString(name, ""));
			bean.setState(times.contains(name) ? "1" : "0");
			beans.add(bean);
		}
		ListView list = (ListView) findViewById(R.id.datafreshen_list);
		adapter = new DataDownloadAdapter(this, beans);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				download(position);
			}
		});
	}

	private void download(final int position) {
		RequestParams params = new RequestParams(httpUrls + urls[position]);
		params.addQueryStringParameter("tenantId", user.getTenantId());
		params.addQueryStringParameter("userid", user.getUserid());
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				DbManager db = x.getDb(((AppConfig) getApplication()).getDaoConfig());
				try {
					// Position 0 is the group view and every other position is treated as removal
					// records, so a third name would need its own branch here.
					if (position == 0) {
						// 替换该用户的集团视图和牧场视图
						List<CowCompanyHead> companyViewList = JSON.parseArray(result, CowCompanyHead.class);
						// Deleting first makes the download replace this user's rows instead of
						// adding to them; farm heads are cleared too because they come from the
						// same response.
						db.delete(CowCompanyHead.class, WhereBuilder.b("userId", "=", user.getUserid()));
						db.delete(CowFarmHead.class, WhereBuilder.b("userId", "=", user.getUserid()));
						db.save(companyViewList);
						// Only the first group's farm list is saved, and an empty response still
						// leaves both tables cleared for this user.
						if (companyViewList.size() > 0) {
							db.save(companyViewList.get(0).getFarmList());
						}
					} else {
						// 替换本公司的淘汰记录
						db.delete(CowDeleteCommit.class, WhereBuilder.b("wid", "=", user.getTenantId()));
						db.save(JSON.parseArray(result, CowDeleteCommit.class));
					}
					// The time is written only after every save succeeded, so a failed parse or
					// save keeps the old time and state.
					String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
					times.edit().putString(names[position], time).commit();
					beans.get(position).setTime(time);
					beans.get(position).setState("1");
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
					UIHelper.ToastMessage(CowDataFreshen.this, "网络连接超时");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				UIHelper.ToastMessage(CowDataFreshen.this, "网络连接超时");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
