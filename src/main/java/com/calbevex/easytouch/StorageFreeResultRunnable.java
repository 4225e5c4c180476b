/*
 * Runnable holding a StorageFreeObserver and a success flag; running it only calls
 * AppConstants.prepare() and reads neither stored value.
 */
package com.calbevex.easytouch;

/** 清理空间结果测试 **/
final class StorageFreeResultRunnable implements Runnable {
    final boolean succeeded;
    final StorageFreeObserver owner;
    
    StorageFreeResultRunnable(StorageFreeObserver owner, boolean succeeded) {
        this.owner = owner;
        this.succeeded = succeeded;
    }
    
    @Override
    public final void run() {
        com.calbevex.simpletools.common.util.AppConstants.prepare();
    }
}
