package app.download;

import com.dcloud.android.downloader.domain.DownloadInfo;

import event.DownloadEvent;

import java.util.List;

/**
 * The high level download manager of downloader.
 */
public interface DownloadManager {

  /**
   * add a download to the download manager.
   *
   * @param download the download you want to add.
   */
  void addDownload(DownloadInfo download);

  /**
   * remove a download from the download manager.
   *
   * @param download the download you want to remove.
   */
  void removeDownload(DownloadInfo download);

  /**
   * get all downloads.
   */
  List<DownloadInfo> getDownloads();

  /**
   * receives a download event.
   */
  void onTaskUpdate(DownloadEvent downloadEvent);

  /**
   * Clear all downloads
   */
  void clearDownloads();
}
