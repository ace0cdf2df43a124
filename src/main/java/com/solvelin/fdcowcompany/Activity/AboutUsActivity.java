/*
 * Shows the about screen with a plain title bar and the installed version name read from the
 * package manager. If the package lookup fails, only a stack trace is printed and the version text
 * stays as the layout set it.
 */
package com.solvelin.fdcowcompany.Activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.UIHelper;

/**
 * 关于：应用名称与版本号
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before any content is set, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		UIHelper.initTitleBar(this, "关于");
		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.about_version)).setText("版本号：" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
