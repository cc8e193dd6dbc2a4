/*
 * Adapter for the list of ID-photo specs. Each row shows the name, the electronic size in pixels
 * and the printed size in millimetres.
 */
package com.cybelio.iodomn.translate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cybelio.iodomn.translate.entity.IdPhotoModel;
import com.fanyiqi.yn.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ID-photo specs: name, pixel size and printed size.
 */
public class MoreAdapter extends BaseQuickAdapter<IdPhotoModel, BaseViewHolder> {

    public MoreAdapter(List<IdPhotoModel> data) {
        // Called with null; the list is set later through setNewInstance()
        super(R.layout.item_more, data == null ? new ArrayList<IdPhotoModel>() : data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IdPhotoModel item) {
        // For example, a spec of 295, 413, 25 and 35 shows as "295×413px" and "25×35mm".
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_px, item.getElectronicWidth() + "×" + item.getElectronicHeight() + "px")
                .setText(R.id.tv_mm, item.getPrintingWidth() + "×" + item.getPrintingHeight() + "mm");
    }
}
