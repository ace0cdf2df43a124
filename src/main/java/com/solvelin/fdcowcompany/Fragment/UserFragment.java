/*
 * Shows the logged-in user's name and the app's cache size, and offers four actions: clear the
 * cache, log out, check for an update, and open an about screen. onCreateView reads login info
 * from the AppConfig application object, starts LoginActivity when no login id is stored, fills in
 * the name and cache size, and wires the four rows through initView. Each row gets its own
 * MyOnClickListener whose index, fixed at construction, picks the action. Logging out removes the
 * stored farm preferences and the login info before returning to LoginActivity.
 */
package com.solvelin.fdcowcompany.Fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solvelin.fdcowcompany.Activity.AboutUsActivity;
import com.solvelin.fdcowcompany.Activity.LoginActivity;
import com.solvelin.fdcowcompany.Custom.MyAlertDialog;
import com.solvelin.fdcowcompany.R;
import com.solvelin.fdcowcompany.Utils.AppConfig;
import com.solvelin.fdcowcompany.Utils.DataCleanManager;
import com.solvelin.fdcowcompany.Utils.UIHelper;
import com.solvelin.fdcowcompany.Utils.UpdateManager;

public class UserFragment extends Fragment {
    AppConfig ac;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user, container, false);

        ac = (AppConfig) getActivity().getApplication();//获取配置类，取出登录名
        // Starting LoginActivity does not return early: the method still builds the view, so
        // getUsername is read even with no login id.
        if (ac.getLoginInfo().getUserloginid() == null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

        TextView userinfo = (TextView) view.findViewById(R.id.admin);
        userinfo.setText(ac.getLoginInfo().getUsername() + "\n欢迎您的使用");
        initView();
        // getTotalCacheSize can throw; on failure the stack trace is printed and the text view
        // keeps whatever text the layout gives it.
        TextView cachesize=(TextView)view.findViewById(R.id.cachesize);
        DataCleanManager dataCleanManager=new DataCleanManager();
        try {
                 String data=dataCleanManager.getTotalCacheSize(getActivity());
                cachesize.setText(data);
        }
             catch (Exception e1){
                e1.printStackTrace();
        }
        return view;
    }

    /**
     * Must run after view is set; indices 1 to 4 stand for clear cache, logout, update check and
     * about, and must match the checks in onClick.
     */
    private void initView() {
        View clearCache = view.findViewById(R.id.user_clearcache);
        View cancellation = view.findViewById(R.id.user_cancellation);
        View checkupdate = view.findViewById(R.id.user_update);
        View about = view.findViewById(R.id.user_about);

        clearCache.setOnClickListener(new MyOnClickListener(1));
        cancellation.setOnClickListener(new MyOnClickListener(2));
        checkupdate.setOnClickListener(new MyOnClickListener(3));
        about.setOnClickListener(new MyOnClickListener(4));

    }

    class MyOnClickListener implements View.OnClickListener {
        /**
         * Set once in the constructor; a value outside 1 to 4 makes clicks do nothing.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // The checks are separate ifs, but index holds a single value, so at most one branch
            // runs per click.
            if (index == 1) {
                DataCleanManager dataCleanManager= new DataCleanManager();
                dataCleanManager.clearAllCache(getActivity());
                Toast.makeText(getActivity(),"缓存已清空",Toast.LENGTH_SHORT).show();
                // After clearing, the size is measured again and shown; if that throws, data stays
                // null and that null is passed to setText.
                TextView cache=(TextView)view.findViewById(R.id.cachesize);
                String data=null;
                try{
                    data=dataCleanManager.getTotalCacheSize(getActivity());
                }catch (Exception e){
                    e.printStackTrace();
                }
                cache.setText(data);

            }
            if (index == 2) {

                // The dialog has one action button, whose label is the string checked in confirm,
                // plus a cancel button whose callback does nothing.
                MyAlertDialog.showAlertView(getActivity(), R.mipmap.shape_btn,
                        "   确认退出系统吗？", null, "取消", new String[]{"确认"}, new MyAlertDialog.OnAlertViewClickListener() {

                    @Override
                    public void confirm(String s) {
                        // Logout runs only when the label passed back matches that single action
                        // button.
                        if (s.equals("确认")) {
                            FragmentActivity activity = getActivity();
                            // Both keys are removed from the "farmid" preferences file; commit
                            // writes synchronously, before the login info is cleared and the
                            // screen changes.
                            SharedPreferences settings = activity.getSharedPreferences("farmid", activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.remove("farmid");
                            editor.remove("farmname");
                            editor.commit();
                            AppConfig ac = (AppConfig) getActivity().getApplication();
                            ac.cleanLoginInfo();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            // Finishing the host activity after starting LoginActivity removes it
                            // from the back stack.
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
            if (index == 3){
                // The update check runs only when UIHelper reports a network connection; otherwise
                // a toast asks the user to check it.
                if (UIHelper.checkNet(getActivity())) {
                    UpdateManager manager = new UpdateManager(getActivity());
                    manager.myCheckUpdate();
                } else {
                    Toast.makeText(getActivity(), "没有网络连接，请检查手机是否联网", Toast.LENGTH_SHORT).show();
                }
            }
            if (index == 4) {
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);

            }
        }
    }

}
