/*
 * Stores one recording sent for speech recognition in LitePal: the local file path, its uploaded
 * url, the taskId used to query progress, the recognised text and a status.
 */
package com.cybelio.iodomn.translate.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A recording sent for speech recognition. status: 0/1 pending, 2 done, 3 failed.
 */
public class ToTextRecordModel extends LitePalSupport {
    /**
     * LitePal fills this in when the record is saved, so it stays 0 before the first save.
     */
    private long id;
    private String path;
    private String url;
    private String text;
    private long taskId;
    /**
     * Starts at 0 for a new record, which counts as pending.
     */
    private int status;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
