/*
 * Pairs a ThemeAsyncTask with the data values sent through TaskHandler.
 */
package com.calbevex.assistivetouch.theme;

final class TaskMessage<Data> {
    final ThemeAsyncTask task;
    final Data[] data;

    TaskMessage(ThemeAsyncTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
