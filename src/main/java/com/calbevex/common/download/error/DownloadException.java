package com.calbevex.common.download.error;

/** Download exception for download component. */
public class DownloadException extends Exception {
}
