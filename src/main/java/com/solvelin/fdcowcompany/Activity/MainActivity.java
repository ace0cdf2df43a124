/*
 * Runs the app's main screen: a bottom bar of five tab buttons, each tied to an index from 0 to 4
 * and to one fragment in a shared content container. onCreate registers the device with the push
 * service, binds the buttons, recovers any fragments the manager restored, and opens tab 0. Every
 * button click goes through setTabSelection, which resets all buttons to their idle look and hides
 * every existing fragment in one transaction. It then highlights the chosen button and adds or
 * shows its fragment before committing. The back key is intercepted to confirm before sending the
 * user home and ending the process.
 */
package com.solvelin.fdcowcompany.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Base.BaseFragmentActivity;
import com.solvelin.fdcowcompany.Bean.User;
import com.solvelin.fdcowcompany.Custom.MyAlertDialog;
import com.solvelin.fdcowcompany.Fragment.CircleFragment;
import com.solvelin.fdcowcompany.Fragment.FarmViewFragment;
import com.solvelin.fdcowcompany.Fragment.FeatureListFragment;
import com.solvelin.fdcowcompany.Fragment.StatisticalAnalysisFragemt;
import com.solvelin.fdcowcompany.Fragment.UserFragment;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class MainActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Assigned in onCreate before the first setTabSelection call, which needs it to open each
	 * transaction.
	 */
	private FragmentManager fragmentManager;
	private AppConfig ac;
	// UI Componet
	private LinearLayout mTabBtnFarmView;
	private LinearLayout mTabBtnFeaturelist;
	private LinearLayout mTabBtnWorklist;
	private LinearLayout mTabBtnCircle;
	private LinearLayout mTabBtnUser;

	/**
	 * Each of these stays null until its tab is first selected or the manager restores it by tag;
	 * hideFragments and setTabSelection read null as "not yet added".
	 */
	private Fragment farmViewTab;
	private Fragment featureTab;
	private Fragment worklistTab;
	private Fragment circleTab;
	private Fragment userTab;
	public static User userwhole = null;

	private SharedPreferences getmySharedPreferences;

	/**
	 * url请求
	 */

	private String httpUrls = "http://api.dairyfarm.example:8090/";
	private User user;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		//注册并获取设备的device_token
		final PushAgent mPushAgent = PushAgent.getInstance(MainActivity.this);
		// Registers this device for push messages; the callback receives the device token once
		// registration completes.
		mPushAgent.enable(new IUmengRegisterCallback() {

			@Override
			public void onRegistered(final String s) {
				// The callback may arrive off the main thread, which has no looper; posting to the
				// main looper moves the log onto the UI thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Log.e("device", s);
					}
				});
			}
		});
		String device_token =UmengRegistrar.getRegistrationId(this);
		Log.e("设备",device_token);
		PushAgent.getInstance(this).onAppStart();


		// Must run before setTabSelection, because resetBtn and the highlight code use the button
		// fields it fills in.
		initViews();
		fragmentManager = getSupportFragmentManager();
		// After a recreation the manager has restored the tabs' fragments: take them back by tag
		farmViewTab = fragmentManager.findFragmentByTag("0");
		featureTab = fragmentManager.findFragmentByTag("1");
		worklistTab = fragmentManager.findFragmentByTag("2");
		circleTab = fragmentManager.findFragmentByTag("3");
		userTab = fragmentManager.findFragmentByTag("4");
		// Always opens on the farm view tab, even if another tab was showing before a recreation;
		// the hide step keeps any other restored fragments out of view.
		setTabSelection(0);
	}

	// 初始化
	private void initViews() {
		mTabBtnFarmView = (LinearLayout) findViewById(R.id.id_tab_bottom_farmview);
		mTabBtnFeaturelist = (LinearLayout) findViewById(R.id.id_tab_bottom_featureList);
		mTabBtnWorklist = (LinearLayout) findViewById(R.id.id_tab_bottom_worklist);
		mTabBtnCircle = (LinearLayout) findViewById(R.id.id_tab_bottom_circle);
		mTabBtnUser = (LinearLayout) findViewById(R.id.id_tab_bottom_user);

		mTabBtnFarmView.setOnClickListener(this);
		mTabBtnFeaturelist.setOnClickListener(this);
		mTabBtnWorklist.setOnClickListener(this);
		mTabBtnCircle.setOnClickListener(this);
		mTabBtnUser.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Maps each bottom button to its tab index; any other view id falls through to default and
		// changes nothing.
		switch (v.getId()) {

		// 农场视图
		case R.id.id_tab_bottom_farmview:
			setTabSelection(0);
			break;
		//功能列表
		case R.id.id_tab_bottom_featureList:
			setTabSelection(1);
			break;
		// 工作列表
		case R.id.id_tab_bottom_worklist:
			setTabSelection(2);
			break;
		// 社区
		case R.id.id_tab_bottom_circle:
			setTabSelection(3);
			break;
		// 个人资料
		case R.id.id_tab_bottom_user:
			setTabSelection(4);
			break;
		default:
			break;

		}
	}

	/**
	 * An index outside 0 to 4 still resets every button and hides every fragment, so the
	 * transaction commits with no tab visible.
	 */
	@SuppressLint("NewApi")
	public void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		resetBtn();
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 先隐藏掉所有的Fragment,以防止有多个Fragment显示在界面上的情况
		hideFragments(transaction);
		// The chosen tab's fragment was just hidden by hideFragments; calling show on it later in
		// the same transaction wins, because the operations apply in order.
		switch (index) {
		case 0:
			((TextView) mTabBtnFarmView.findViewById(R.id.txt_tab_bottom_farmview))
					.setTextColor(Color.parseColor("#5cadf8"));
			((ImageButton) mTabBtnFarmView.findViewById(R.id.btn_tab_bottom_farmview))
					.setImageResource(R.mipmap.home_hover);
			// Each tab fragment is created once on first selection and only shown or hidden
			// afterwards, so its view state survives switching tabs; its tag is its index, which
			// finds it again after a recreation, so clearing the field would add a second copy.
			if (farmViewTab == null) {
				// 如果Fragment为空，则创建一个并添加到界面上
				farmViewTab = new FarmViewFragment();
				// The tag is the tab index as a string, the same key onCreate passes to
				// findFragmentByTag.
				transaction.add(R.id.id_content, farmViewTab, "0");
			} else {
				// 如果Fragment不为空，则直接将它显示出来
				transaction.show(farmViewTab);
			}
			break;
		case 1:
			((TextView) mTabBtnFeaturelist
					.findViewById(R.id.txt_tab_bottom_featureList))
					.setTextColor(Color.parseColor("#5cadf8"));
			((ImageButton) mTabBtnFeaturelist
					.findViewById(R.id.btn_tab_bottom_featureList))
					.setImageResource(R.mipmap.nav_gongnengliebiao_hover);
			if (featureTab == null) {
				// 如果Fragment为空，则创建一个并添加到界面上
				featureTab = new FeatureListFragment();
				transaction.add(R.id.id_content, featureTab, "1");
			} else {
				// 如果Fragment不为空，则直接将它显示出来
				transaction.show(featureTab);
			}
			break;
		case 2:
			((TextView) mTabBtnWorklist
					.findViewById(R.id.txt_tab_bottom_worklist))
					.setTextColor(Color.parseColor("#5cadf8"));
			((ImageButton) mTabBtnWorklist
					.findViewById(R.id.btn_tab_bottom_worklist))
					.setImageResource(R.mipmap.nav_tjbb_hover);
			if (worklistTab == null) {
				// 如果Fragment为空，则创建一个并添加到界面上
				worklistTab = new StatisticalAnalysisFragemt();
				transaction.add(R.id.id_content, worklistTab, "2");
			} else {
				// 如果Fragment不为空，则直接将它显示出来
				transaction.show(worklistTab);
			}
			break;
		case 3:
			((TextView) mTabBtnCircle.findViewById(R.id.txt_tab_bottom_circle))
					.setTextColor(Color.parseColor("#5cadf8"));
			((ImageButton) mTabBtnCircle.findViewById(R.id.btn_tab_bottom_circle))
					.setImageResource(R.mipmap.quanzi_hover);
			if (circleTab == null) {
				// 如果Fragment为空，则创建一个并添加到界面上
				circleTab = new CircleFragment();
				transaction.add(R.id.id_content, circleTab, "3");
			} else {
				// 如果Fragment不为空，则直接将它显示出来
				transaction.show(circleTab);
			}
			break;
		case 4:
			((TextView) mTabBtnUser.findViewById(R.id.txt_tab_bottom_user))
					.setTextColor(Color.parseColor("#5cadf8"));
			((ImageButton) mTabBtnUser.findViewById(R.id.btn_tab_bottom_user))
					.setImageResource(R.mipmap.nav_yhzx_hover);
			if (userTab == null) {
				// 如果Fragment为空，则创建一个并添加到界面上
				userTab = new UserFragment();
				transaction.add(R.id.id_content, userTab, "4");
			} else {
				// 如果Fragment不为空，则直接将它显示出来
				transaction.show(userTab);
			}
			break;
		default:
			break;
		}
		// The transaction is applied later on the main thread, not before this returns; committing
		// after the activity state is saved would throw IllegalStateException.
		transaction.commit();
	}

	@SuppressLint("NewApi")
	private void hideFragments(FragmentTransaction transaction) {
		// Only fragments already created are hidden; a tab never selected has nothing to hide.
		if (farmViewTab != null) {
			transaction.hide(farmViewTab);
		}
		if (featureTab != null) {
			transaction.hide(featureTab);
		}
		if (worklistTab != null) {
			transaction.hide(worklistTab);
		}
		if (circleTab != null) {
			transaction.hide(circleTab);
		}
		if (userTab != null) {
			transaction.hide(userTab);
		}
	}

	/**
	 * Puts every tab back to its idle icon and grey text, so after setTabSelection recolours one
	 * tab, exactly one looks active.
	 */
	private void resetBtn() {
		((ImageButton) mTabBtnFarmView.findViewById(R.id.btn_tab_bottom_farmview))
				.setImageResource(R.mipmap.home);
		((ImageButton) mTabBtnFeaturelist
				.findViewById(R.id.btn_tab_bottom_featureList))
				.setImageResource(R.mipmap.nav_gongnengliebiao);
		((ImageButton) mTabBtnWorklist.findViewById(R.id.btn_tab_bottom_worklist))
				.setImageResource(R.mipmap.nav_tjbb);
		((ImageButton) mTabBtnCircle.findViewById(R.id.btn_tab_bottom_circle))
				.setImageResource(R.mipmap.quanzi);
		((ImageButton) mTabBtnUser.findViewById(R.id.btn_tab_bottom_user))
				.setImageResource(R.mipmap.nav_yhzx);
		((TextView) mTabBtnFarmView.findViewById(R.id.txt_tab_bottom_farmview))
				.setTextColor(Color.parseColor("#999999"));
		((TextView) mTabBtnFeaturelist.findViewById(R.id.txt_tab_bottom_featureList))
				.setTextColor(Color.parseColor("#999999"));
		((TextView) mTabBtnWorklist.findViewById(R.id.txt_tab_bottom_worklist))
				.setTextColor(Color.parseColor("#999999"));
		((TextView) mTabBtnCircle.findViewById(R.id.txt_tab_bottom_circle))
				.setTextColor(Color.parseColor("#999999"));
		((TextView) mTabBtnUser.findViewById(R.id.txt_tab_bottom_user))
				.setTextColor(Color.parseColor("#999999"));
	}

	/**
	 * Handles only the back key here; every other key goes to the default handling at the end.
	 */
	@SuppressLint("ShowToast") public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Only the first down event opens the dialog, so holding the key or its up event
			// cannot stack extra dialogs.
			if ((event.getAction() == KeyEvent.ACTION_DOWN)
					&& (event.getRepeatCount() == 0)) {

				/**
				 * 退出确认框
				 */
				MyAlertDialog.showAlertView(MainActivity.this,
						R.mipmap.shape_btn, "   确认退出系统吗？", null, "取消",
						new String[] { "确认" },
						new MyAlertDialog.OnAlertViewClickListener() {

							@SuppressLint("ShowToast") @Override
							public void confirm(String result) {
								// Checks for the label passed as the only entry in the button
								// array above; the cancel button reports through cancel() instead.
								if (result.equals("确认")) {

									// Launching the home screen as a new task puts the launcher in
									// front before the process is ended.
									Intent home = new Intent(
											Intent.ACTION_MAIN);
									home.addCategory(Intent.CATEGORY_HOME);
									home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(home);
									// Ends the whole process instead of finishing this activity,
									// so nothing after this line runs.
									System.exit(0);
								}
							}

							// Cancel closes the dialog and leaves the current tab exactly as it
							// was.
							@SuppressLint("ShowToast") @Override
							public void cancel() {
							}
						});
			}
			// Consumes every back event, including key-up and repeats, so the default back
			// handling, which would finish the activity, never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
