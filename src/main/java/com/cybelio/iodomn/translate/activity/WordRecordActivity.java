/*
 * List of saved word notes backed by LitePal. init builds the top bar, a two-line adapter and the
 * click handlers. onResume reloads every row, so notes added or edited in AddRecordActivity appear
 * on return. The Add button opens the editor without an id, while a tapped row opens it with that
 * row's id.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.entity.WzbjModel;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

/**
 * The saved word notes, newest first. Adding and editing happen in AddRecordActivity.
 */
public class WordRecordActivity extends AdActivity {
    private BaseQuickAdapter<WzbjModel, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_record;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("单词本");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("添加", R.id.top_bar_left_image).setOnClickListener(v -> startActivity(new Intent(mContext, AddRecordActivity.class)));
        // The platform two-line layout puts the title in text1, and in text2 the content, a line
        // break, then date and dateX separated by a space.
        adapter = new BaseQuickAdapter<WzbjModel, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder holder, WzbjModel item) {
                holder.setText(android.R.id.text1, item.getTitle())
                        .setText(android.R.id.text2, item.getContent() + "\n" + item.getDate() + " " + item.getDateX());
            }
        };
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Intent intent = new Intent(mContext, AddRecordActivity.class);
            // Passing the row id tells AddRecordActivity to edit an existing note, unlike the Add
            // button, which passes none.
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after init, so the first fill of the list happens here as well.
        super.onResume();
        // Rows come in id order; the newest note goes first
        List<WzbjModel> models = LitePal.where().find(WzbjModel.class);
        Collections.reverse(models);
        // setNewInstance replaces the whole list, so deleted rows also disappear; three rows with
        // ids 1, 2 and 3 show as 3, 2, 1.
        adapter.setNewInstance(models);
    }
}
