// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): a file sent as one part of a multipart form.
package com.yanzhenjie.nohttp;

import java.io.File;

public class FileBinary {
    final File file;
    final String fileName;

    public FileBinary(File file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }
}
