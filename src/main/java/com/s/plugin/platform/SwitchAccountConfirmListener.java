/*
 * Handles the confirm button of the account-switch dialog: it closes the dialog, reports logout to
 * the wrapper, asks for a new login and shows a long toast over the wrapper's activity.
 */
package com.s.plugin.platform;

import android.content.DialogInterface;
import android.widget.Toast;

class SwitchAccountConfirmListener implements DialogInterface.OnClickListener {
    final SPlatformWrapper wrapper;
    SwitchAccountConfirmListener(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        wrapper.onLogout();
        wrapper.doLogin();
        Toast.makeText(SPlatformWrapper.activityOf(wrapper), "切换账号成功，此时SDK会重新调起登录，游戏请返回登录前的页面", Toast.LENGTH_LONG).show();
    }
}
