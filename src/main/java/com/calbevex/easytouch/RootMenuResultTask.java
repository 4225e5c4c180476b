/*
 * Runnable on the service's handler that turns the menu key status into a toast. Codes 0 and -1
 * show the grant-permission message and -2 shows the no-root message. Any other value, including
 * the success status 1, shows nothing.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class RootMenuResultTask implements Runnable {

        final RootMenuCheckThread parent;
        final int code;

        RootMenuResultTask(RootMenuCheckThread parent, int code) {
            this.parent = parent;
            this.code = code;
        }

        @Override
        public final void run() {
            if (code == 0) {
                // 检测UI执行结果，提示需要赋予root权限
                EasyTouchService.showToast(parent.service.getApplicationContext(),
                        R.string.toast_error_root_grant_permission);
            } else if (code == -1) {
                EasyTouchService.showToast(parent.service.getApplicationContext(),
                        R.string.toast_error_root_grant_permission);
            } else if (code == -2) {
                EasyTouchService.showToast(parent.service.getApplicationContext(),
                        R.string.toast_error_root_not_has_root);
            }
        }
    }
