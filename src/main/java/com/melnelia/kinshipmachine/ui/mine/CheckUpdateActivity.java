/*
 * Shows the firmware upgrade page. BaseActivity hooks supply the page title and layout, and init
 * calls getVersion. Clicks on both bound views arrive at onViewClicked, but only the back view has
 * a case there.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;

public class CheckUpdateActivity extends BaseActivity {

  @Override
  protected String getPageName() {
    return "亲情机固件升级";
  }

  @Override
  protected int getViewId() {
    return R.layout.activity_check_update;
  }

  @Override
  protected void onGetBundle(Bundle bundle) {

  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void init(Bundle savedInstanceState) {
    getVersion();
  }


  /**
   * Reads versionName from the package manager for this app's own package. If the lookup throws
   * NameNotFoundException, it logs the error and returns the empty string it started with.
   */
  public String getVersonName() {
    String mVersionName = "";
    try {
      PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
      mVersionName = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return mVersionName;
  }

  private void getVersion(){
  }


  @OnClick({R.id.tv_back, R.id.btn_update})
  public void onViewClicked(View view) {
    // btn_update also reaches this switch through its binding, but it matches no case and does
    // nothing.
    switch (view.getId()) {
      case R.id.tv_back:
        onBackPressed();
        break;
    }
  }
}
