/*
 * Provides the settings screen. It loads and saves three notification toggles in Hawk and shows
 * the app version. A language dialog stores the chosen name, applies the locale and reports a
 * numeric code to the server before rebuilding the main screen. Logout and account deletion both
 * clear the stored login state and reset the activity stack to a fresh login screen; deletion
 * first asks for confirmation. `initListener` sets a listener on the language dialog, so it needs
 * `init` to have created that dialog first.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.LocalUtil;
import com.library.utils.SystemUtil;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dialog.AlertDialogFragment;
import com.melnelia.kinshipmachine.dialog.LanguageDialog;
import com.melnelia.kinshipmachine.dialog.LogoutDialog;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.auth.LoginActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.cb_new_msg)
    CheckBox mCbNewMsg;
    @BindView(R.id.cb_vibrate)
    CheckBox mCbVibrate;
    @BindView(R.id.cb_voice)
    CheckBox mCbVoice;
    @BindView(R.id.rl_change_lang)
    RelativeLayout rlChangeLang;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.rl_change_account)
    RelativeLayout mRlChangeAccount;
    @BindView(R.id.rl_modify_pwd)
    RelativeLayout mRlModifyPwd;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_logout)
    RelativeLayout mRlLogout;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private LanguageDialog dialog;
    private LogoutDialog mLogoutDialog;
    /**
     * One API instance, created when the activity is constructed, serves the logout, delete and
     * language requests.
     */
    private PersonCenterApi api = Http.http.createApi(PersonCenterApi.class);

    @Override
    protected String getPageName() {
        return "设置";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.setting));
        dialog = new LanguageDialog();
        updateSetting();
        // The delete row is wired by hand rather than through `onViewClicked`, and it always goes
        // through the confirmation dialog first.
        rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToDelAccount();
            }
        });
    }

    /**
     * Runs only from the confirmation's positive button. On success it clears login state, then
     * finishes any existing login screen, starts a new one, and finishes every other activity.
     * Finishing the old login screen first leaves exactly one on the stack.
     */
    void delAccount(){
        MobclickAgent.onEvent(this, "Chat_Set_DelAccount");

        showLoadingDialog();
        api.delUser()
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        showMessage(getString(R.string.delect_account_successs));
                        Hawk.put("is_login", false);
                        Hawk.delete(Contanst.APPUSERID);
                        AppManager.get().finishActivity(LoginActivity.class);
                        context.startActivity(null, LoginActivity.class);
                        AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    /**
     * The dialog reads its title and button labels from these argument keys. The click listener is
     * set right after `show`, before the user can press anything; the negative button just
     * dismisses.
     */
    void tryToDelAccount(){
        AlertDialogFragment f = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.delect_account_or_not));
        bundle.putString("doneTitle", getString(R.string.delect_user));
        bundle.putString("cancelTitle", getString(R.string.cancel));
        f.setArguments(bundle);
        f.show(getFragmentManager(), "");
        f.setClickListener(new AlertDialogFragment.onClick() {
            @Override
            public void onBtnPosClick(DialogInterface dialog) {
                delAccount();
            }

            @Override
            public void onBtnNagClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each flag defaults to true when absent, and writing true back stores that default, so the
     * key exists after the first visit. For a stored false, only the checkbox is updated.
     */
    private void updateSetting(){
        if (Hawk.get("is_open_new_msg_tip", true)) {
            mCbNewMsg.setChecked(true);
            Hawk.put("is_open_new_msg_tip", true);
        } else {
            mCbNewMsg.setChecked(false);
        }

        if (Hawk.get("is_open_voice", true)) {
            mCbVoice.setChecked(true);
            Hawk.put("is_open_voice", true);
        } else {
            mCbVoice.setChecked(false);
        }

        if (Hawk.get("is_open_vibrate", true)) {
            mCbVibrate.setChecked(true);
            Hawk.put("is_open_vibrate", true);
        } else {
            mCbVibrate.setChecked(false);
        }
        tvVersion.setText(SystemUtil.getVersionName(context));
    }

    @Override
    protected void initListener() {
        dialog.setOnButtonClick(new LanguageDialog.onButtonClick() {
            @Override
            public void confirm(int postion) {
                // Maps the dialog position to a stored name, a locale and a server code that does
                // not follow the position: 0→1, 1→2, 2→4, 3→6, 4→5, 5→3. Any other position
                // changes nothing and sends no request. The name and locale are set before the
                // request, so they stay changed even if it fails.
                switch (postion) {
                    case 0:
                        Hawk.put("lan", "简体中文");
                        LocalUtil.updateLocale(context, LocalUtil.LOCALE_CHINESE);
                        submit(1);
                        break;

                    case 1:
                        Hawk.put("lan", "ENGLISH");
                        LocalUtil.updateLocale(context, LocalUtil.LOCALE_ENGLISH);
                        submit(2);
                        break;

                    case 2:
                        Hawk.put("lan", "GERMAN");
                        LocalUtil.updateLocale(context, LocalUtil.LOCALE_GERMAN);
                        submit(4);
                        break;

                    case 3:
                        Hawk.put("lan", "FRANCE");
                        LocalUtil.updateLocale(context, LocalUtil.LOCALE_FRANCE);
                        submit(6);
                        break;

                    case 4:
                        Hawk.put("lan", "JAPANESE");
                        LocalUtil.updateLocale(context, LocalUtil.LOCALE_JAPANESE);
                        submit(5);
                        break;

                    case 5:
                        Hawk.put("lan", "ITALIAN");
                        LocalUtil.updateLocale(context, LocalUtil.LOCALE_ITALIAN);
                        submit(3);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * On success it resets the stack the same way as logout, but around `MainActivity`: it
     * finishes the existing one, starts a new one, then finishes all the others.
     */
    private void submit(int lang) {
        showLoadingDialog();
        api.changeLang(lang)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoadingDialog();
                        showMessage(getString(R.string.modify_success));
                        AppManager.get().finishActivity(MainActivity.class);
                        startActivity(null, MainActivity.class);
                        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    @OnClick({R.id.tv_back, R.id.cb_new_msg, R.id.rl_change_lang, R.id.rl_modify_pwd,
             R.id.rl_change_account, R.id.cb_voice, R.id.cb_vibrate, R.id.rl_logout, R.id.rl_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;

            // A checkbox toggles itself before its click listener runs, so `isChecked` already
            // holds the new state being saved.
            case R.id.cb_new_msg:
                Hawk.put("is_open_new_msg_tip", mCbNewMsg.isChecked());
                break;

            case R.id.cb_voice:
                Hawk.put("is_open_voice", mCbVoice.isChecked());
                break;

            case R.id.cb_vibrate:
                Hawk.put("is_open_vibrate", mCbVibrate.isChecked());
                break;

            case R.id.rl_logout:
                // The logout dialog is created once and reused. Its listener is set again on each
                // show, replacing the previous one.
                if (mLogoutDialog == null) {
                    mLogoutDialog = new LogoutDialog(context);
                }

                mLogoutDialog.show();
                mLogoutDialog.setOnLogoutListener(() -> logout());
                break;

            case R.id.rl_about_us:
                break;

            case R.id.rl_change_lang:
                dialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.rl_modify_pwd:
                startActivity(null, ModifyPasswordActivity.class);
                break;

            case R.id.rl_change_account:
                startActivity(null, ChangeAccountActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Unlike `delAccount`, a failure here only shows the server message; the stored login state
     * and the current screens are left as they are.
     */
    private void logout() {
        MobclickAgent.onEvent(this, "Chat_Set_LogOut");

        api.logout().compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        showMessage(getString(R.string.log_out_successful));
                        dismissLoadingDialog();
                        Hawk.put("is_login", false);
                        Hawk.delete(Contanst.APPUSERID);
                        AppManager.get().finishActivity(LoginActivity.class);
                        context.startActivity(null, LoginActivity.class);
                        AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    /**
     * This screen reads nothing from its launch extras.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
