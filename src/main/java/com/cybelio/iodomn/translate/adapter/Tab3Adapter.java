/*
 * Grid adapter that binds each tool's icon resource and title.
 */
package com.cybelio.iodomn.translate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cybelio.iodomn.translate.entity.Tab3Model;
import com.fanyiqi.yn.cn.R;

/**
 * The toolbox grid: icon and title of each tool.
 */
public class Tab3Adapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {

    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab3Model item) {
        // getIcon must return a drawable resource id, because setImageResource expects one.
        holder.setImageResource(R.id.iv_icon, item.getIcon())
                .setText(R.id.tv_title, item.getTitle());
    }
}
