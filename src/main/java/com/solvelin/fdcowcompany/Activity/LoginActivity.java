/*
 * Logs a user in either against the server or against a user record cached in the local database,
 * then syncs group and farm views before opening MainActivity. The login button checks both fields
 * and dispatches on the type field, which the radio group sets. Network login caches the returned
 * user with a salted PBKDF2 password hash, and local login checks the typed password against that
 * stored value. Each step reports by sending a Bundle with a "result" key to a Handler, which
 * picks the next step. The user field is shared state: the login step writes it and the download
 * steps read tenantId and userid from it.
 */
package com.solvelin.fdcowcompany.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solvelin.fdcowcompany.Bean.CowCompanyHead;
import com.solvelin.fdcowcompany.Bean.CowFarm;
import com.solvelin.fdcowcompany.Bean.CowFarmHead;
import com.solvelin.fdcowcompany.Bean.User;
import com.solvelin.fdcowcompany.Custom.MyAlertDialog;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;
import com.solvelin.fdcowcompany.Utils.MyLoadingDialog;
import com.solvelin.fdcowcompany.Utils.UIHelper;
import com.ta.utdid2.android.utils.StringUtils;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 登录Activity
 * 
 */
public class LoginActivity extends Activity {

	//服务器地址
	private String httpUrls = "http://cow.example:8090/";


	@ViewInject(R.id.login_loginbutton)
	Button login;
	@ViewInject(R.id.login_membereditText)
	EditText loginmember;
	@ViewInject(R.id.login_lockeditText)
	EditText loginlock;
	@ViewInject(R.id.login_type)
	RadioGroup logintype;

	/**
	 * One dialog is shown across the whole asynchronous chain of login, farm check and group sync,
	 * so every branch that ends the chain must dismiss it.
	 */
	private MyLoadingDialog dialog;
	private String userid;
	/**
	 * Replaced by the database row during login; downloadFarm and downloadCowFarmHead rely on it
	 * holding the logged-in user's tenantId and userid.
	 */
	private User user = new User();
	private RadioButton rb;
	private RadioGroup rg;
	private String companyId;
	//登录类型 0为网络登录 1为 本地登录
	int type = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Binds the @ViewInject fields; it must run after setContentView, or login, loginmember,
		// loginlock and logintype stay null and the listener calls below throw.
		x.view().inject(this);
		dialog = new MyLoadingDialog(this);
		logintype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Chooses the mode by the button's label text; any other label leaves type
				// unchanged, and until the group changes it keeps its initial local mode.
				rb = (RadioButton)findViewById(logintype.getCheckedRadioButtonId());
				if (rb.getText().toString().equals("网络登录")) {
					type = 0;
				} else if (rb.getText().toString().equals("本地登录")) {
					type = 1;
				}
				Log.e("type",""+type);
			}
		});
		login.setOnClickListener(new View.OnClickListener() {//监听登入按钮
			@Override
			public void onClick(View v) {
				dialog.setCancelable(false);
				// The dialog is shown before validation, so each empty-field branch dismisses it
				// again.
				dialog.show();
				dialog.setMessage("正在登录,请稍等...");

				if (loginmember.getText().toString().length() == 0) {
					show("请输入用户名");
					dialog.dismiss();
				} else if (loginlock.getText().toString().length() == 0) {
					show("请输入密码");
					dialog.dismiss();
				} else {
					if (type == 0) {
						//调用网络登录
						networklogin();
					} else if (type == 1){
						//调用本地登录
						 locallogin();

					}
				}
			}
		});

	}
	/**
	 * Receives the network login verdict on the main thread. When result is "ok", the
	 * comma-separated roles are scanned for "1": "2,1" sets status "1" and goes straight to group
	 * sync, while "3" keeps status "0" and checks the farm list first; without a network
	 * connection either case opens MainActivity at once.
	 */
	private Handler UserhandlerNetWork = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 判断是否为空
			Bundle bundle = msg.getData();
			String result = bundle.getString("result");
			String roles = bundle.getString("roles");
			if (result!=null) {
					if ("ok".equals(result)) {
						// 判断角色中是否包含 1
						String status = "0";
						// Null or empty roles keep status "0", so such users take the farm-check
						// path.
						if (!StringUtils.isEmpty(roles)) {
							String[] rolesArray = roles.split(",");
							if (rolesArray.length > 0) {
								for (int i = 0; i < rolesArray.length; i++) {
									if ("1".equals(rolesArray[i])) {
										status = "1";
									}
								}
							} else {
								if ("1".equals(roles)) {
									status = "1";
								}
							}
						}

						if ("0".equals(status)) {
							// 联网则同步牧场列表
							if (UIHelper.checkNet(LoginActivity.this)) {
								downloadFarm();

							} else {
								dialog.dismiss();
								//不同步数据
								jumptoMainActivity();
							}
						} else {
							// 联网则同步集团视图
							if (UIHelper.checkNet(LoginActivity.this)) {
								downloadCowCompanyHead();
							} else {
								dialog.dismiss();
								//不同步数据
								jumptoMainActivity();
							}
						}

					} else {
						dialog.dismiss();
						UIHelper.ToastMessage(LoginActivity.this,"用户名或者密码错误");
					}

			}
		}
	};
	/**
	 * Receives the local login verdict; unlike the network handler it does no role check and goes
	 * straight to group sync when online.
	 */
	private Handler Userhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 判断是否为空
			Bundle bundle = msg.getData();
			String result = bundle.getString("result");
			if (result!=null) {
				if ("ok".equals(result)) {
					// 判断是否联网
					if (UIHelper.checkNet(LoginActivity.this)) {
						//同步集团视图
						downloadCowCompanyHead();
					} else {
						dialog.dismiss();
						//不同步集团视图
						jumptoMainActivity();
					}

				} else {
					dialog.dismiss();
					UIHelper.ToastMessage(LoginActivity.this,"用户名或者密码错误");
				}

			}
		}
	};
	/**
	 * Receives downloadFarm's verdict; anything but "ok" clears the saved login info through
	 * AppConfig, so this account is not kept as logged in, and the user stays on this screen.
	 */
	private Handler handlerfarmhead = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 判断是否为空
			Bundle bundle = msg.getData();
			String result = bundle.getString("result");
			if (result != null) {
				if ("ok".equals(result)) {
					if (UIHelper.checkNet(LoginActivity.this)) {
						//同步集团视图
						downloadCowCompanyHead();
					} else {
						dialog.dismiss();
						//不同步集团视图
						jumptoMainActivity();
					}

				} else {
					AppConfig ac = (AppConfig) LoginActivity.this.getApplication();
					ac.cleanLoginInfo();// 先清空用户信息，这样下次重进登陆界面还得登陆，必须得是集团账号

					dialog.dismiss();
					UIHelper.ToastMessage(LoginActivity.this, "请使用集团账号登录");
				}

			}
		}
	};

	/**
	 * Final step after the group view is stored; on "ok" it waits 500 ms before dismissing the
	 * dialog and leaving.
	 */
	private Handler handlercowfarmhead = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 判断是否为空
			Bundle bundle = msg.getData();
			String result = bundle.getString("result");
			if (result!=null) {
				if ("ok".equals(result)) {
					// This Handler is created inside handleMessage on the main thread, so the
					// delayed runnable also runs there and may touch the dialog.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							jumptoMainActivity();
						}
					},500);


				} else {

					dialog.setMessage("同步失败");
					dialog.dismiss();

				}

			}
		}
	};


	// 网络登录
	private void networklogin() {
		if (UIHelper.checkNet(this)) {
			// Credentials and the device model go as query parameters of a GET request, with a
			// 15-second connect timeout.
			RequestParams params = new RequestParams(httpUrls + "s/login");
			params.setConnectTimeout(15 * 1000);
			params.addQueryStringParameter("loginid", loginmember.getText().toString());
			params.addQueryStringParameter("pwd", loginlock.getText().toString());
			params.addQueryStringParameter("mobileType",Build.MODEL);
			x.http().get(params, new Callback.CommonCallback<String>() {

				// 请求成功的调用
				@Override
				public void onSuccess(String result) {
					if (result != null) {
						final User usercache = JSON.parseObject(result, User.class);
						// Only an "ok" msg caches the user and saves login info; on any other msg
						// the handler below reports a wrong user name or password.
						if (usercache.getMsg().equals("ok")) {

							DbManager db = x.getDb(((AppConfig) getApplicationContext()).getDaoConfig());
							try {
								// Looks up an existing row by login id, so repeat logins update
								// that row instead of adding another.
								user = db.selector(User.class).where("userloginid", "=", loginmember.getText().toString()).findFirst();
								if (user == null) {
									user = new User();
									user.setUserloginid(loginmember.getText().toString());
									// A fresh random salt is drawn on every network login, so the
									// stored string changes each time even for the same password.
									user.setUserpwd(hashPwd(loginlock.getText().toString(), null));
									user.setUsername(usercache.getUsername());
									user.setUserid(usercache.getUserid());
									user.setRoles(usercache.getRoles());
									user.setTenantId(usercache.getTenantId());
									user.setUserLevel(usercache.getUserLevel());
									user.setState(usercache.getState());
									db.save(user);


								} else {
									user.setUserloginid(loginmember.getText().toString());
									user.setUserpwd(hashPwd(loginlock.getText().toString(), null));
									user.setUsername(usercache.getUsername());
									user.setUserid(usercache.getUserid());
									user.setRoles(usercache.getRoles());
									user.setTenantId(usercache.getTenantId());
									user.setUserLevel(usercache.getUserLevel());
									user.setState(usercache.getState());
									// The row came from the database, so saveOrUpdate writes back
									// to the same record.
									db.saveOrUpdate(user);

								}
							} catch (DbException e) {
								// A database error is only logged; the login still goes on with
								// the server's data.
								e.printStackTrace();
							}
							// 存储用户信息
							AppConfig ac = (AppConfig) getApplication();
							// Saves the server's user object, not the database row.
							ac.saveLoginInfo(usercache);

						}
						// Sent for success and failure alike; UserhandlerNetWork decides from
						// result and roles.
						Message msg = new Message();
						Bundle bundle = new Bundle();
						bundle.putString("result", usercache.getMsg());
						bundle.putString("roles", usercache.getRoles());
						msg.setData(bundle);
						UserhandlerNetWork.sendMessage(msg);
					}
				}

				// 请求异常后的调用
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					if (ex instanceof HttpException) { // 网络错误
						UIHelper.ToastMessage(LoginActivity.this, "网络连接超时");
					} else { // 其他错误
						Log.e("login", "其他错误" + ex.toString());
						UIHelper.ToastMessage(LoginActivity.this, "网络连接超时");
					}
					dialog.dismiss();
				}

				// 主动取消请求的调用
				@Override
				public void onCancelled(CancelledException cex) {
					dialog.dismiss();

				}

				// 网络请求完成，成功或失败都调用
				@Override
				public void onFinished() {

				}
			});
		} else {
			UIHelper.ToastMessage(this, "没有网络连接，请检查手机是否联网。");
			dialog.dismiss();
		}
	}

		//本地登录
		private void locallogin() {
			DbManager db = x.getDb(((AppConfig) getApplicationContext()).getDaoConfig());
			try {
				// On no match the user field is set to null, and the else branch below reports
				// "no".
				user = db.selector(User.class).where("userloginid", "=", loginmember.getText().toString()).findFirst();
				// Both checks must pass; a missing row or a wrong password takes the same branch.
				if (user != null && checkPwd(user.getUserpwd(), loginlock.getText().toString())) {
					// 存储用户信息
					AppConfig ac = (AppConfig) getApplication();
					ac.saveLoginInfo(user);
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("result", "ok");
					bundle.putString("roles", user.getRoles());
					msg.setData(bundle);
					Userhandler.sendMessage(msg);

				} else{
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("result", "no");
					msg.setData(bundle);
					Userhandler.sendMessage(msg);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Fetches the user's farm list only to count it; nothing is stored. More than one farm yields
	 * "ok" and goes on to group sync; zero or one, for example a single farm, yields "false",
	 * which handlerfarmhead treats as a non-group account.
	 */
	private void downloadFarm() {

		RequestParams params = new RequestParams(httpUrls + "s/downloadCowFarm");
		// 100000 ms, a 100-second connect timeout.
		params.setConnectTimeout(100000);
		params.addQueryStringParameter("tenantId", user.getTenantId());
		params.addQueryStringParameter("userid", user.getUserid());
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {


				if (result != null) {
					List<CowFarm> comFarmList = JSON.parseArray(result, CowFarm.class);
					if (comFarmList != null && comFarmList.size() > 1) {
						try {

							Message msg = new Message();
							Bundle bundle = new Bundle();
							bundle.putString("result", "ok");
							msg.setData(bundle);
							handlerfarmhead.sendMessage(msg);
						} catch (Exception e) {
							e.printStackTrace();
							dialog.dismiss();
							UIHelper.ToastMessage(getApplicationContext(), "网络连接超时");
						}
					} else {
						try {
							Message msg = new Message();
							Bundle bundle = new Bundle();
							bundle.putString("result", "false");
							msg.setData(bundle);
							handlerfarmhead.sendMessage(msg);
						} catch (Exception e) {
							e.printStackTrace();
							dialog.dismiss();
							UIHelper.ToastMessage(getApplicationContext(), "网络连接超时");
						}
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				if (ex instanceof HttpException) { // 网络错误
					UIHelper.ToastMessage(LoginActivity.this, "网络连接超时");
				} else { // 其他错误
					Log.e("login", "其他错误" + ex.toString());
					UIHelper.ToastMessage(LoginActivity.this, "网络连接超时");
				}
				dialog.dismiss();
			}

			@Override
			public void onCancelled(CancelledException cex) {
				dialog.dismiss();

			}

			@Override
			public void onFinished() {
			}


		});
	}
	/**
	 * Replaces this user's stored group and farm views with the server's. It shows the dialog
	 * again with a new message, because it is reached from handlers that left the dialog open.
	 */
	private void downloadCowCompanyHead() {

		dialog.setCancelable(false);
		dialog.show();
		dialog.setMessage("正在同步集团视图,请稍等...");

		RequestParams params = new RequestParams(httpUrls + "s/downloadGroupHead");
		params.setConnectTimeout(100000);
		params.addQueryStringParameter("tenantId", user.getTenantId());
		params.addQueryStringParameter("userid", user.getUserid());
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {

				if (result != null) {

					DbManager db = x.getDb(((AppConfig) getApplicationContext()).getDaoConfig());
					List<CowCompanyHead> companyViewList = JSON.parseArray(result, CowCompanyHead.class);
					if (companyViewList != null && companyViewList.size() > 0) {
						try {
							// Deletes and saves share one transaction, so a DbException leaves the
							// old views in place instead of a half-written set.
							db.getDatabase().beginTransaction();
							db.delete(CowCompanyHead.class, WhereBuilder.b("userId", "=", user.getUserid())); // 删除该用户的集团视图
							db.delete(CowFarmHead.class, WhereBuilder.b("userId", "=", user.getUserid())); // 删除该用户的牧场视图

							db.save(companyViewList);
							// Only the first group's farm list is saved; with two groups, the
							// second group's farms are not stored.
							List<CowFarmHead> cowFarmHeadList = companyViewList.get(0).getFarmList(); // 取第一个集团的牧场列表
							if (cowFarmHeadList != null && cowFarmHeadList.size() > 0) {
								db.save(cowFarmHeadList);
							}
							// Must be the last database step; if an earlier call throws, it is
							// skipped and endTransaction rolls everything back.
							db.getDatabase().setTransactionSuccessful();

							Message msg = new Message();
							Bundle bundle = new Bundle();
							bundle.putString("result", "ok");
							msg.setData(bundle);
							handlercowfarmhead.sendMessage(msg);
						} catch (DbException e) {
							e.printStackTrace();
							dialog.dismiss();
							UIHelper.ToastMessage(getApplicationContext(), "网络连接超时");
						} finally {
							// Runs on success and on DbException, committing only if the
							// transaction was marked successful.
							db.getDatabase().endTransaction();
						}
					} else {
						// An empty JSON array parses to an empty list and lands here, as does a
						// null parse.
						dialog.dismiss();
						UIHelper.ToastMessage(getApplicationContext(), "同步失败");
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				if (ex instanceof HttpException) { // 网络错误
					UIHelper.ToastMessage(LoginActivity.this, "网络连接超时");
				} else { // 其他错误
					Log.e("login", "其他错误" + ex.toString());
					UIHelper.ToastMessage(LoginActivity.this, "网络连接超时");
				}
				dialog.dismiss();
			}

			@Override
			public void onCancelled(CancelledException cex) {
				dialog.dismiss();

			}

			@Override
			public void onFinished() {
			}


		});
	}

	// 本地只存密码的加盐散列 "pbkdf2$盐$散列"；salt为null时取新的随机盐
	private static String hashPwd(String pwd, byte[] salt) {
		// A null salt means a new 16-byte random salt for storing; checkPwd passes the stored salt
		// so it can reproduce the same hash.
		if (salt == null) {
			salt = new byte[16];
			new SecureRandom().nextBytes(salt);
		}
		try {
			// PBKDF2 with HMAC-SHA1, 10000 iterations, 256-bit output, which is 32 bytes.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
			// 16 salt bytes encode to 24 Base64 characters and 32 hash bytes to 44; the Base64
			// alphabet has no "$", so checkPwd can split on it.
			return "pbkdf2$" + Base64.encodeToString(salt, Base64.NO_WRAP) + "$" + Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// Wraps a missing algorithm or a bad key spec as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}

	// 旧版本存下的明文密码照旧比对，下次网络登录时改存散列
	private static boolean checkPwd(String stored, String pwd) {
		// A value without the prefix is compared directly with the typed text.
		if (!stored.startsWith("pbkdf2$")) {
			return stored.equals(pwd);
		}
		// Index 1 after splitting on "$" is the salt; index 0 is the prefix and index 2 is the
		// hash.
		byte[] salt = Base64.decode(stored.split("\\$")[1], Base64.NO_WRAP);
		// Rehashes the typed password with the stored salt and compares the full strings as bytes;
		// they match only if the password is the same.
		return MessageDigest.isEqual(stored.getBytes(), hashPwd(pwd, salt).getBytes());
	}

	/**
	 * Shows a long toast centered on the screen, used for the empty-field prompts.
	 */
	private void show(String message) {
		Toast toast = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	// 跳转到主窗口
	private void jumptoMainActivity() {
		// Finishing here means Back from MainActivity does not return to the login screen.
		Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
		LoginActivity.this.startActivity(mainIntent);
		LoginActivity.this.finish();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back is always consumed (flag becomes true); every other key goes to the default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// A repeat count of 0 means holding the key down does not open the dialog again.
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				MyAlertDialog.showAlertView(this,R.mipmap.shape_btn, "  确认退出系统吗？", null, "取消", new String[]{"确认"}, new MyAlertDialog.OnAlertViewClickListener() {
					@Override
					@SuppressLint("ShowToast")
					public void confirm(String result) {
						if (result.equals("确认")) {
							// Sends the user to the home screen first, then System.exit ends the
							// whole process.
							Intent startMain = new Intent(Intent.ACTION_MAIN);
							startMain.addCategory(Intent.CATEGORY_HOME);
							startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(startMain);
							System.exit(0);
						}
					}

					@Override
					@SuppressLint("ShowToast")
					public void cancel() {

					}
				});

			}
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
