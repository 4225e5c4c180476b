package com.calbevex.assistivetouch.theme;

/**
 * 任务的执行状态，分为{@link #PENDING}、{@link #RUNNING}、{@link #FINISHED}
 */
public enum TaskStatus {
    /**
     * 任务尚未执行
     */
    PENDING,
    /**
     * 任务正在执行
     */
    RUNNING,
    /**
     * 任务执行完成
     */
    FINISHED
}
