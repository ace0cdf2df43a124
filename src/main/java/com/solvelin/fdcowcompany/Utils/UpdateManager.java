/*
 * Fetches the server's latest version JSON and compares its versionCode with this app's. When the
 * server's is higher, a dialog offers to open the returned url through an ACTION_VIEW intent;
 * otherwise a toast says the app is current. The stored context is used for that dialog, so it
 * must be one that can show dialogs.
 */
package com.solvelin.fdcowcompany.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 检查更新：服务器版本号高于本应用时提示下载新版本
 */
public class UpdateManager {

	//服务器地址
	private String httpUrls = "http://cow.example:8090/";
	private Context mContext;

	public UpdateManager(Context context) {
		mContext = context;
	}

	public void myCheckUpdate() {
		x.http().get(new RequestParams(httpUrls + "s/getVersion"), new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				final JSONObject version = JSON.parseObject(result);
				// If the installed version cannot be read, it stays 0, so any positive server
				// versionCode triggers the prompt.
				int versionCode = 0;
				try {
					versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (version.getIntValue("versionCode") > versionCode) {
					new AlertDialog.Builder(mContext).setTitle("发现新版本").setMessage("最新版本：" + version.getString("versionName"))
							.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getString("url"))));
								}
							})
							.setNegativeButton("以后再说", null).show();
				} else {
					UIHelper.ToastMessage(mContext, "已是最新版本");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				UIHelper.ToastMessage(mContext, "网络连接超时");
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
