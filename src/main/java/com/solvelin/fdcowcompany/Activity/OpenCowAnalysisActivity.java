package com.solvelin.fdcowcompany.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Bean.User;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;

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
		((TextView) findViewById(R.id.titleBar)).setText("统计报表");
		findViewById(R.id.back_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		User user = ((AppConfig) getApplication()).getLoginInfo();
		WebView webView = (WebView) findViewById(R.id.report_webview);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(httpUrls + "s/report?tjfx=" + getIntent().getSerializableExtra("tjfx")
				+ "&tenantId=" + user.getTenantId() + "&userid=" + user.getUserid());
	}
}
