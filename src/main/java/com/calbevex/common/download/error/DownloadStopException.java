package com.calbevex.common.download.error;

/** Download stop exception for download component. */
public class DownloadStopException extends Exception {
}
