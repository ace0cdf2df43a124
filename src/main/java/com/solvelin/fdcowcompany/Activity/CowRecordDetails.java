/*
 * Finds the first local removal record whose earTag equals the typed text and prints each mapped
 * column as a "column name：value" line. Fields are found by reflection over the annotated class,
 * so a new column appears without changes here.
 */
package com.solvelin.fdcowcompany.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Bean.CowDeleteCommit;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;
import com.solvelin.fdcowcompany.Utils.UIHelper;

import java.lang.reflect.Field;

import org.xutils.db.annotation.Column;
import org.xutils.x;

/**
 * 牛只档案：按耳标号查询淘汰记录中的牛只，列出记录的每一个字段
 */
public class CowRecordDetails extends Activity {

	private EditText earTag;
	private TextView details;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cow_record_details);
		UIHelper.initTitleBar(this, "牛只档案");
		earTag = (EditText) findViewById(R.id.record_eartag);
		details = (TextView) findViewById(R.id.record_details);
		findViewById(R.id.record_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(earTag.getText().toString());
			}
		});
	}

	private void search(String tag) {
		// An empty tag shows a toast and skips the query; the text is not trimmed, so spaces are
		// searched as typed.
		if (tag.length() == 0) {
			UIHelper.ToastMessage(this, "请输入耳标号");
			return;
		}
		try {
			CowDeleteCommit record = x.getDb(((AppConfig) getApplication()).getDaoConfig())
					.selector(CowDeleteCommit.class).where("earTag", "=", tag).findFirst();
			if (record == null) {
				details.setText("暂无记录");
				return;
			}
			StringBuilder text = new StringBuilder();
			for (Field field : CowDeleteCommit.class.getDeclaredFields()) {
				Column column = field.getAnnotation(Column.class);
				// The id column is skipped, and fields without a Column annotation are not stored,
				// so they are left out too.
				if (column != null && !column.isId()) {
					field.setAccessible(true);
					Object value = field.get(record);
					// A null value prints as an empty string, giving a line such as "delreason："
					// with nothing after it.
					text.append(column.name()).append("：").append(value == null ? "" : value).append("\n");
				}
			}
			details.setText(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
