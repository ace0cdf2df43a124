package com.solvelin.fdcowcompany.Base;

import android.support.v4.app.FragmentActivity;

/**
 * 使用Fragment的Activity的基类
 */
public class BaseFragmentActivity extends FragmentActivity {
}
