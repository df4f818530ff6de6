/*
 * Interface over a listed file or folder: read-only accessors for identity, naming, size, creator,
 * access list and URLs, plus setters for tag, check flag, remark and cached preview URL. The
 * nested helper builds display names from getItemName, getItemIsFolder and getItemSuffix.
 */
package com.lorrovex.hyxs.databean;

import java.util.List;

public interface FileItem {

    String getItemId();

    String getItemName();

    boolean getItemIsFolder();

    String getItemCode();

    String getItemSuffix();

    long getItemSize();

    String getItemFixFileName();

    String getItemDownloadFileName();

    String getItemCreateTime();

    String getItemCreateUser();

    String getItemCreateUserName();

    /**
     * Raw List, so the element type is unchecked and callers must cast each element.
     */
    List getItemAuthorityInfo();

    String getItemCachePreviewUrl();

    String getItemTag();

    void setItemTag(String tag);

    String getItemInternetUrl();

    boolean getItemCheck();

    void setItemCheck(boolean check);

    String getItemRemark();

    void setItemRemark(String remark);

    void setItemCachePreviewUrl(String cacheUrl);

    abstract class FileNames {
        // Folders are named as zip archives
        public static String nameWithExtension(FileItem source) {
            // Example: folder "docs" gives "docs.zip"; file "report" with suffix "pdf" gives
            // "report.pdf".
            return source.getItemName() + "." + (source.getItemIsFolder() ? "zip" : source.getItemSuffix());
        }

        /**
         * Folder "docs" gives just "docs", with no dot; file "report" with suffix "pdf" gives
         * "report.pdf".
         */
        public static String nameWithOptionalSuffix(FileItem source) {
            return source.getItemName() + (source.getItemIsFolder() ? "" : "." + source.getItemSuffix());
        }
    }
}
