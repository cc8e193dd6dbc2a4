/*
 * LitePal row recording, for one day, which kinds of entry were made. Each kind has an int flag
 * with a getter and setter.
 */
package com.cybelio.iodomn.translate.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One row per day (yyyy/MM/dd); wz, ly and sx flag what was recorded on it (1 = yes).
 */
public class DateModel extends LitePalSupport {
    /**
     * Filled in by LitePal when the row is saved or loaded, and never set here.
     */
    private long id;
    private String date;
    private int wz;
    private int ly;
    private int sx;

    /**
     * LitePal builds rows read from the database through this no-argument constructor.
     */
    public DateModel() {
    }

    public DateModel(String date, int wz, int ly, int sx) {
        this.date = date;
        this.wz = wz;
        this.ly = ly;
        this.sx = sx;
    }

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWz() {
        return wz;
    }

    public void setWz(int wz) {
        this.wz = wz;
    }

    public int getLy() {
        return ly;
    }

    public void setLy(int ly) {
        this.ly = ly;
    }

    public int getSx() {
        return sx;
    }

    public void setSx(int sx) {
        this.sx = sx;
    }
}
