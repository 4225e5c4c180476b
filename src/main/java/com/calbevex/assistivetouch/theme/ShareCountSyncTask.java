/*
 * Background task that registers the device with GoldApi and, on success, reconciles the locally
 * cached coin count with the count in the server's code field. The local cache is never lowered:
 * surplus local coins are sent to the server, and a larger server count replaces the cache.
 */
package com.calbevex.assistivetouch.theme;

import android.os.AsyncTask;

import com.calbevex.assistivetouch.bean.ResultCode;
import com.calbevex.assistivetouch.bean.ServerResponse;
import com.calbevex.assistivetouch.helper.CoinStorage;
import com.calbevex.assistivetouch.network.GoldApi;

final class ShareCountSyncTask extends AsyncTask {
    final RegistrationLauncher owner;
    MarkerListener callback = null;

    ShareCountSyncTask(RegistrationLauncher registrationLauncher) {
        this.owner = registrationLauncher;
    }

    private ServerResponse syncShareCount() {
        ServerResponse register;
        // Locking on the RegistrationLauncher class keeps two syncs in this process from
        // registering and adding coins at the same time.
        synchronized (RegistrationLauncher.class) {
            register = GoldApi.registerDevice(this.owner.context);
            if (register.getStatus() == ResultCode.SUCCEED) {
                CoinStorage.markRegistered(this.owner.context);
                int coinCache = CoinStorage.getCoinCache(this.owner.context);
                int code = register.getCode();
                // With cache 30 and server 20, 10 coins are added as "share"; with cache 10 and
                // server 25, the cache becomes 25; equal counts change nothing.
                if (coinCache > code) {
                    GoldApi.addGoldCoin(this.owner.context, coinCache - code, "share");
                }
                if (code > coinCache) {
                    CoinStorage.saveCoinCache(this.owner.context, code);
                }
            }
        }
        return register;
    }

    @Override
    protected final Object doInBackground(Object[] x0) {
        return syncShareCount();
    }

    @Override
    protected final void onPostExecute(Object x0) {
        ServerResponse response = (ServerResponse) x0;
        super.onPostExecute(response);
        if (response != null) {
            response.getStatus();
        }
    }
}
