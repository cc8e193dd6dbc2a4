/*
 * Adapter that shows one title per learning-guide article.
 */
package com.cybelio.iodomn.translate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cybelio.iodomn.translate.entity.DataModel;
import com.fanyiqi.yn.cn.R;

/**
 * The learning-guide list.
 */
public class Tab2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    /**
     * Starts with no data, and the list is supplied later through the adapter's data methods.
     */
    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
