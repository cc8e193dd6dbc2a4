/*
 * An article title and the URL of its page. getData builds a fixed list of three articles, each
 * with a URL made from the service_url string resource and a numbered path.
 */
package com.cybelio.iodomn.translate.entity;

import com.cybelio.iodomn.translate.App;
import com.fanyiqi.yn.cn.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An English-corner article: its title and the page on the online service.
 */
public class ArticleModel implements Serializable {
    public String title;
    public String url;

    public ArticleModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static List<ArticleModel> getData() {
        // With a host of X the first article's URL becomes X/article/1.
        String host = App.getContext().getString(R.string.service_url);
        // A new list is built on each call, so callers may change it freely.
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("日常问候 Greetings", host + "/article/1"));
        list.add(new ArticleModel("问路 Asking the Way", host + "/article/2"));
        list.add(new ArticleModel("餐厅点餐 At the Restaurant", host + "/article/3"));
        return list;
    }
}
