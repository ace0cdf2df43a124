/*
 * Lists the current tenant's removal records from the local database, one text row each with ear
 * tag, farm, reason, state and date. Rows come only from an earlier data download; nothing is
 * fetched here, and a failed query just leaves the list empty.
 */
package com.solvelin.fdcowcompany.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvelin.fdcowcompany.Bean.CowDeleteCommit;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;
import com.solvelin.fdcowcompany.Utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 淘汰记录：本公司的淘汰记录列表
 */
public class DeleteActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delete);
		UIHelper.initTitleBar(this, "淘汰记录");
		AppConfig ac = (AppConfig) getApplication();
		List<String> rows = new ArrayList<String>();
		try {
			List<CowDeleteCommit> records = x.getDb(ac.getDaoConfig()).selector(CowDeleteCommit.class)
					.where("wid", "=", ac.getLoginInfo().getTenantId()).findAll();
			// The null check covers a query that yields no list; rows then stays empty.
			if (records != null) {
				for (CowDeleteCommit record : records) {
					rows.add("耳标号：" + record.getEarTag() + "  牧场：" + record.getFarmName() + "\n淘汰原因：" + record.getDelreason()
							+ "  状态：" + record.getState() + "  日期：" + record.getBusineDate());
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		ListView list = (ListView) findViewById(R.id.delete_list);
		// Attaching the empty view makes the placeholder show whenever rows is empty.
		list.setEmptyView(findViewById(R.id.delete_empty));
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
