package com.cybelio.iodomn.translate.entity;

import java.io.Serializable;

/**
 * A learning-guide article: a title and its html content.
 */
public class DataModel implements Serializable {
    private String title;
    private String content;

    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
