package com.xuexiang.xupdate.entity;

/**
 * Stand-in for XUpdate's DownloadEntity (XUpdate is not served by any registry): the update file's
 * address, the folder it is saved in and its expected MD5 (hex; empty = not checked).
 */
public class DownloadEntity {
    private String downloadUrl;
    private String cacheDir;
    private String md5;

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public DownloadEntity setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public String getMd5() {
        return md5;
    }
}
