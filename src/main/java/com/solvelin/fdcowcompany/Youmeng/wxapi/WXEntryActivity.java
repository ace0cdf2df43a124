package com.solvelin.fdcowcompany.Youmeng.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享需要此Activity
 * 
 * 
 */
public class WXEntryActivity extends WXCallbackActivity {
	
}
