// Stand-in for the uni-app SDK downloader (com.dcloud.android, not served): one download.
package com.dcloud.android.downloader.domain;

public class DownloadInfo {
}
