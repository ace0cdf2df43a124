/*
 * Opens a server report page in a WebView, passing the "tjfx" extra from the starting intent plus
 * the logged-in user's tenant id and user id as query parameters.
 */
package com.solvelin.fdcowcompany.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvelin.fdcowcompany.Bean.User;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;
import com.solvelin.fdcowcompany.Utils.UIHelper;

/**
 * 统计报表：按"tjfx"键加载当前用户的报表页面
 */
public class OpenCowAnalysisActivity extends Activity {

	//服务器地址
	private String httpUrls = "http://cow.example:8090/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_cow_analysis);
		UIHelper.initTitleBar(this, "统计报表");
		User user = ((AppConfig) getApplication()).getLoginInfo();
		WebView webView = (WebView) findViewById(R.id.report_webview);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(httpUrls + "s/report?tjfx=" + getIntent().getSerializableExtra("tjfx")
				+ "&tenantId=" + user.getTenantId() + "&userid=" + user.getUserid());
	}
}
