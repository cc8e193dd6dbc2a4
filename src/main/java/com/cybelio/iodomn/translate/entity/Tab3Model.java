/*
 * Lists the six toolbox tools, each a display title paired with an icon resource id, built in a
 * fixed order so that a tool's position in the returned list identifies it.
 */
package com.cybelio.iodomn.translate.entity;

import com.fanyiqi.yn.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbox tool. Its index in getModels() is the TYPE the camera routes by (0 = 文字识别).
 */
public class Tab3Model {
    private String title;
    private int icon;

    public Tab3Model(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Builds a new list on each call. Inserting or reordering an entry shifts the index of every
     * tool after it, so anything keyed by position, such as type 0 for 文字识别, must change with it.
     */
    public static List<Tab3Model> getModels() {
        List<Tab3Model> models = new ArrayList<>();
        models.add(new Tab3Model("文字识别", R.mipmap.tab3_menu1));
        models.add(new Tab3Model("表格识别", R.mipmap.tab3_menu2));
        models.add(new Tab3Model("手写识别", R.mipmap.tab3_menu3));
        models.add(new Tab3Model("证件识别", R.mipmap.tab3_menu4));
        models.add(new Tab3Model("票据识别", R.mipmap.tab3_menu5));
        models.add(new Tab3Model("车牌识别", R.mipmap.tab3_menu6));
        return models;
    }
}
