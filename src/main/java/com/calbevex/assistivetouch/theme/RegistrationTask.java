/*
 * AsyncTask that, off the main thread, registers the device with GoldApi when CoinStorage says it
 * is not registered, and then calls addGoldCoin for the action string. Along the way it updates
 * the cached coin count or the failure counter in CoinStorage. The resulting ServerResponse is
 * passed to the callback on the main thread.
 */
package com.calbevex.assistivetouch.theme;

import android.os.AsyncTask;

import com.calbevex.assistivetouch.bean.ResultCode;
import com.calbevex.assistivetouch.bean.ServerResponse;
import com.calbevex.assistivetouch.helper.CoinStorage;
import com.calbevex.assistivetouch.network.GoldApi;

final class RegistrationTask extends AsyncTask {
    final RegistrationLauncher launcher;
    RegistrationCallback callback;
    /**
     * Set to 40 in the constructor and passed both to addGoldCoin and to addFailCount.
     */
    int retryCount;
    String account;

    RegistrationTask(RegistrationLauncher launcher,
                     RegistrationCallback callback, String action) {
        this.launcher = launcher;
        this.callback = callback;
        retryCount = 40;
        this.account = action;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        ServerResponse response;
        boolean registerStatus = CoinStorage.isRegistered(launcher.context);
        // The device is already registered, so the coin request is made directly.
        if (registerStatus == true) {
            response = GoldApi.addGoldCoin(launcher.context, retryCount, account);
            if (response.getStatus() == ResultCode.SUCCEED) {
                CoinStorage.saveCoinCache(launcher.context, response.getCode());
            } else if (response.getStatus() == ResultCode.UNREGISTER) {
                CoinStorage.addFailCount(launcher.context, retryCount);
                ShareCountSyncTask task = new ShareCountSyncTask(launcher);
                task.execute(new Void[0]);
            } else {
                // For any other failure the score is queried. If it is above the cached coin
                // count, the add is treated as done: the status becomes SUCCEED and the cache is
                // updated. Example: with a cache of 100, a score of 140 gives success and a cache
                // of 140, while a score of 100 records a failure.
                ServerResponse packResponse = GoldApi.queryScore(launcher.context);
                if (packResponse.getStatus() == ResultCode.SUCCEED) {
                    if (packResponse.getCode() > CoinStorage.getCoinCache(launcher.context)) {
                        response.setStatus(ResultCode.SUCCEED);
                        CoinStorage.saveCoinCache(launcher.context, packResponse.getCode());
                    } else {
                        CoinStorage.addFailCount(launcher.context, retryCount);
                    }
                } else {
                    CoinStorage.addFailCount(launcher.context, retryCount);
                }
            }
        } else {
            // Registration comes first. On success the device is marked registered and coins are
            // requested. On failure a new response with status UNREGISTER is returned.
            ServerResponse packResponse = GoldApi.registerDevice(launcher.context);
            if (packResponse.getStatus() == ResultCode.SUCCEED) {
                CoinStorage.markRegistered(launcher.context);
                response = GoldApi.addGoldCoin(launcher.context, retryCount, account);
                if (response.getStatus() == ResultCode.SUCCEED) {
                    CoinStorage.saveCoinCache(launcher.context, response.getCode());
                } else {
                    CoinStorage.addFailCount(launcher.context, retryCount);
                }
            } else {
                response = new ServerResponse();
                response.setStatus(ResultCode.UNREGISTER);
                CoinStorage.addFailCount(launcher.context, retryCount);
            }
        }
        return response;
    }

    @Override
    protected final void onPostExecute(Object result) {
        ServerResponse response = (ServerResponse) result;
        super.onPostExecute(response);
        // When the callback is null, the result is dropped.
        if (callback != null) {
            callback.onResult(response);
        }
    }
}
