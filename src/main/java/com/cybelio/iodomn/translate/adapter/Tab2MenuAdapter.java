/*
 * Adapter that shows the title of each English-corner article, using the list it is given.
 */
package com.cybelio.iodomn.translate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cybelio.iodomn.translate.entity.ArticleModel;
import com.fanyiqi.yn.cn.R;

import java.util.List;

/**
 * The English-corner article list.
 */
public class Tab2MenuAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public Tab2MenuAdapter(List<ArticleModel> data) {
        super(R.layout.item_tab2_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        // Reads the public title field directly, since ArticleModel has no getters.
        holder.setText(R.id.tv_title, item.title);
    }
}
