/*
 * Maps a user to the local User table through xUtils annotations; every field except msg carries a
 * Column and is stored. AppConfig keeps only user id, name, login id, tenant id and roles in
 * preferences as the current login, so a User rebuilt from there has the other fields unset.
 */
package com.solvelin.fdcowcompany.Bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 用户：登录后保存在本地User表中，msg为服务器的登录答复，不存表
 */
@Table(name = "User")
public class User {

	/**
	 * The database generates this id on save, so a new object can leave it at zero.
	 */
	@Column(name = "id", isId = true, autoGen = true)
	private int id;
	@Column(name = "userloginid")
	private String userloginid;//登录名
	@Column(name = "userpwd")
	private String userpwd;//密码
	@Column(name = "username")
	private String username;//用户名
	@Column(name = "userid")
	private String userid;//用户ID
	@Column(name = "roles")
	private String roles;//角色，逗号分隔
	/**
	 * Used as the wid filter for removal records and sent as tenantId on downloads and report
	 * pages.
	 */
	@Column(name = "tenantId")
	private String tenantId;//公司账号
	@Column(name = "userLevel")
	private String userLevel;
	@Column(name = "state")
	private String state;

	/**
	 * Has no Column annotation, so it is never written to or read from the table.
	 */
	private String msg;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserloginid() {
		return userloginid;
	}

	public void setUserloginid(String userloginid) {
		this.userloginid = userloginid;
	}

	public String getUserpwd() {
		return userpwd;
	}

	public void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getRoles() {
		return roles;
	}

	public void setRoles(String roles) {
		this.roles = roles;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
