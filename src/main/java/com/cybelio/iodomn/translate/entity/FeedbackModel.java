/*
 * LitePal row holding one feedback text and the time string it was saved with.
 */
package com.cybelio.iodomn.translate.entity;

import org.litepal.crud.LitePalSupport;

public class FeedbackModel extends LitePalSupport {
    /**
     * Assigned by LitePal when the row is saved.
     */
    private long id;
    private String content;
    private String date;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
