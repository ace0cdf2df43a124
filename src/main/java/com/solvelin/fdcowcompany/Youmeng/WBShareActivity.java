package com.solvelin.fdcowcompany.Youmeng;

import com.umeng.socialize.media.WBShareCallBackActivity;

 /**
 * 新浪微博需要添加回调
 * 
 * 
 */
public class WBShareActivity extends WBShareCallBackActivity {
	
		
	

}
