/*
 * Stores a word note in LitePal. Every field is plain text, including the save day in date and the
 * save time in dateX.
 */
package com.cybelio.iodomn.translate.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A word note: title, content, the day (yyyy/MM/dd) and time (HH:mm) it was saved.
 */
public class WzbjModel extends LitePalSupport {
    private long id;
    private String title;
    private String content;
    /**
     * The day is zero-padded yyyy/MM/dd text, so comparing two dates as strings gives the same
     * order as comparing the days.
     */
    private String date;
    private String dateX;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getDateX() {
        return dateX;
    }

    public void setDateX(String dateX) {
        this.dateX = dateX;
    }
}
