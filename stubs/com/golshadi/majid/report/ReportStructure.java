// Stand-in for DownloadManagerPro's task report: the size of the file being downloaded (from the
// server's Content-Length; 0 until known or when the server gives none).
package com.golshadi.majid.report;

public class ReportStructure {

    private final long totalSize;

    public ReportStructure(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
