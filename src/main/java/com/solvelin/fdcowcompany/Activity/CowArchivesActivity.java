/*
 * Shows a detail screen whose title is picked from a value shared through the application object,
 * with a back button that closes it. The index set elsewhere in AppConfig is read once, in
 * onCreate.
 */
package com.solvelin.fdcowcompany.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;

//牛档案界面
public class CowArchivesActivity extends Activity {

	private TextView titleBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, since window features cannot be requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fown);
		titleBar = (TextView)findViewById(R.id.titleBar);
		AppConfig myApp = (AppConfig) getApplicationContext();
		// Values 1 to 7 each pick one title; any other value keeps the layout's own title text.
		int idx = myApp.companyViewIndex;
		if (idx == 1) {
			titleBar.setText("昨日总产奶量");
		}else if (idx == 2) {
			titleBar.setText("存栏数");
		}else if (idx == 3) {
			titleBar.setText("死淘率");
		}else if (idx == 4) {
			titleBar.setText("公斤奶");
		}else if (idx == 5) {
			titleBar.setText("繁殖指标");
		}else if (idx == 6) {
			titleBar.setText("昨日理化指标");
		}else if (idx == 7) {
			titleBar.setText("保健指标");
		}
		ImageView backbutton = (ImageView) findViewById(R.id.back_return);
		backbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes this screen and returns to the one that opened it.
				finish();
			}
		});
	}

}
