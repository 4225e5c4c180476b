/*
 * Closes the RootChecker that lockScreen's root path started, when lockScreen posts this task 5000
 * ms after the launch commands.
 */
package com.calbevex.assistivetouch.device;

final class ShellCloseTask
    implements Runnable {

    final DeviceController controller;

    final RootChecker shell;

    ShellCloseTask(DeviceController deviceController, RootChecker rootchecker) {
        super();
        controller = deviceController;
        shell = rootchecker;
    }

    public final void run() {
        shell.close();
    }
}
