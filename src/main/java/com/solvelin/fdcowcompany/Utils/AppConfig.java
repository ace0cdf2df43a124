/*
 * Initializes xUtils once per process and builds the database config every screen passes to
 * x.getDb, so they all share one database file. Login state lives in the "login_info" preferences:
 * saveLoginInfo writes five user fields, getLoginInfo builds a fresh User from them on every call,
 * and cleanLoginInfo erases them. companyViewIndex is plain in-memory state shared between
 * screens.
 */
package com.solvelin.fdcowcompany.Utils;

import android.app.Application;
import android.content.SharedPreferences;

import com.solvelin.fdcowcompany.Bean.User;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 应用配置：初始化xUtils，提供本地数据库配置，保存当前登录用户
 */
public class AppConfig extends Application {

	//集团视图选中的指标 1-7
	public int companyViewIndex;

	private DbManager.DaoConfig daoConfig;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before any x.http() or x.getDb() call made elsewhere in the app.
		x.Ext.init(this);
		daoConfig = new DbManager.DaoConfig().setDbName("fdcowcompany.db").setDbVersion(1);
	}

	public DbManager.DaoConfig getDaoConfig() {
		return daoConfig;
	}

	private SharedPreferences loginPreferences() {
		return getSharedPreferences("login_info", MODE_PRIVATE);
	}

	// 存储登录用户
	public void saveLoginInfo(User user) {
		loginPreferences().edit()
				.putString("userid", user.getUserid())
				.putString("username", user.getUsername())
				.putString("userloginid", user.getUserloginid())
				.putString("tenantId", user.getTenantId())
				.putString("roles", user.getRoles())
				.commit();
	}

	// 取出登录用户，未登录时各字段为null
	public User getLoginInfo() {
		SharedPreferences sp = loginPreferences();
		User user = new User();
		user.setUserid(sp.getString("userid", null));
		user.setUsername(sp.getString("username", null));
		user.setUserloginid(sp.getString("userloginid", null));
		user.setTenantId(sp.getString("tenantId", null));
		user.setRoles(sp.getString("roles", null));
		return user;
	}

	// 清空登录用户
	public void cleanLoginInfo() {
		loginPreferences().edit().clear().commit();
	}
}
