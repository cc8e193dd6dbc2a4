package com.cybelio.iodomn.translate.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;

/**
 * Fetches an article page and returns its content block's inner HTML (the element with class
 * "content", else the body).
 */
public class HtmlFetcher {

    /**
     * Callers may be on the main thread, where the network may not run: the page is fetched on a
     * worker thread and this call waits for it.
     */
    public static String fetch(final String url) {
        final String[] html = {"<p>文章加载失败，请检查网络</p>"};
        Thread worker = new Thread(() -> {
            try {
                Document document = Jsoup.connect(url).get();
                Element content = document.getElementsByClass("content").first();
                html[0] = content != null ? content.html() : document.body().html();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return html[0];
    }
}
