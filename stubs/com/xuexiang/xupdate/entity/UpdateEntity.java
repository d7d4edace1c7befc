/*
 * Keeps only a version name, text, forced and has-update flags and the download details, while
 * XUpdate's UpdateEntity also carries a version code, a size and ignorable, silent and
 * auto-install flags.
 */
package com.xuexiang.xupdate.entity;

/**
 * Stand-in for XUpdate's UpdateEntity (XUpdate is not served by any registry): what a found update
 * is: its version, text, whether it is forced, and where its file comes from and goes.
 */
public class UpdateEntity {
    private boolean force;
    private boolean hasUpdate;
    private String versionName;
    private String updateContent;
    private final DownloadEntity downloadEntity = new DownloadEntity();

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        downloadEntity.setDownloadUrl(downloadUrl);
        return this;
    }

    public String getDownloadUrl() {
        return downloadEntity.getDownloadUrl();
    }

    public UpdateEntity setApkCacheDir(String apkCacheDir) {
        downloadEntity.setCacheDir(apkCacheDir);
        return this;
    }

    public String getApkCacheDir() {
        return downloadEntity.getCacheDir();
    }

    public UpdateEntity setMd5(String md5) {
        downloadEntity.setMd5(md5);
        return this;
    }

    public String getMd5() {
        return downloadEntity.getMd5();
    }

    public DownloadEntity getDownLoadEntity() {
        return downloadEntity;
    }
}
