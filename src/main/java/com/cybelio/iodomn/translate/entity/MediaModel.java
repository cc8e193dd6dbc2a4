package com.cybelio.iodomn.translate.entity;

/**
 * A recorded audio file: its path and file name.
 */
public class MediaModel {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
