/*
 * Static helpers for activities: short or custom-length toast messages, a check for a usable
 * active network, and wiring of a shared title bar whose back control finishes the activity.
 */
package com.solvelin.fdcowcompany.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solvelin.fdcowcompany.R;

public class UIHelper {
	/**
	 * 此方法为弹出短暂的提示信息
	 * @param cont
	 * @param msg
	 */
	public static void ToastMessage(Context cont,String msg){
		// Shown for Toast.LENGTH_SHORT; cont may be any Context.
		Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
		
	}
	
	/**
	 * In this overload msg is a string resource id that Toast resolves, not a number to print.
	 */
	public static void ToastMessage(Context cont,int msg){
		Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
	}
	
	public static void ToastMessage(Context cont,String msg,int time){
		// time is passed straight to Toast, so it should be Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG.
		Toast.makeText(cont, msg, time).show();
	
	}
	/**
	 * 检测当前账户网络设置
	 * @param activity  传入
	 * @return true  网络可用，false 网络不可用
	 */
	public static boolean checkNet(Activity activity) {
		// 检测网络
		ConnectivityManager conManager = (ConnectivityManager) activity
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		// Returns null when no network is active, which counts as unavailable below.
		NetworkInfo info = conManager.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			return false;
		} else
			return true;
		
	}

	/**
	 * 标题栏（title_bar）：设置标题，返回按钮关闭当前界面
	 */
	public static void initTitleBar(final Activity activity, String title) {
		((TextView) activity.findViewById(R.id.titleBar)).setText(title);
		// The activity's layout must contain a TextView with id titleBar and a view with id
		// back_return.
		activity.findViewById(R.id.back_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// activity is declared final so this anonymous listener can capture it.
				activity.finish();
			}
		});
	}
}
