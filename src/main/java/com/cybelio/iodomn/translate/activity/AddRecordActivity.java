/*
 * Creates or edits one note (WzbjModel) and keeps the per-day DateModel rows in step with it
 * through LitePal. With an "id" extra, the note is loaded, its fields are shown and a delete
 * button is added; without it, a fresh record is filled in. Saving stamps the current date and
 * time, writes the note, updates the row of the day it left, then marks the row of its new day.
 * Deleting goes through confirmDelete, which adjusts the day row before removing the note.
 */
package com.cybelio.iodomn.translate.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.util.DateFormatter;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.entity.DateModel;
import com.cybelio.iodomn.translate.entity.WzbjModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.litepal.LitePal;

public final class AddRecordActivity extends AdActivity {

    /**
     * Starts as an unsaved note, so a save without an "id" extra inserts a new row; init replaces
     * it with the stored note when editing.
     */
    private WzbjModel record = new WzbjModel();

    private HashMap _$_findViewCache;
    private long recordId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bwl;
    }

    /**
     * Caches each looked-up view by id. A null lookup is stored too, but because get then returns
     * null again, findViewById is retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final WzbjModel getRecord() {
        return this.record;
    }

    /**
     * The day row is checked before the note is deleted, so a count of 1 means this note is the
     * last on its date; with two notes there, the count is 2 and the row is left alone. A last
     * note removes the row unless its ly or sx is 1, in which case only wz goes to 0. The
     * DateModel must exist, or the null check throws.
     */
    public void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("是否确定删除？")
                .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
            setResult(0);
            DateModel damode = (DateModel) LitePal.where("date = ?", getRecord().getDate()).findFirst(DateModel.class);
            if (LitePal.where("date = ?", getRecord().getDate()).find(WzbjModel.class).size() == 1) {
                Intrinsics.checkNotNullExpressionValue(damode, "damode");
                if (damode.getLy() != 1 && damode.getSx() != 1) {
                    damode.delete();
                } else {
                    damode.setWz(0);
                    damode.save();
                }
            }
            getRecord().delete();
            finish();
        });
        builder.show();
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) _$_findCachedViewById(R.id.top_bar)).setTitle("记单词");
        ((QMUITopBarLayout) _$_findCachedViewById(R.id.top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddRecordActivity.this.finish();
            }
        });
        if (getIntent().hasExtra("id")) {
            recordId = getIntent().getLongExtra("id", 0);
            LitePal litePal = LitePal.INSTANCE;
            WzbjModel wzbjModel = (WzbjModel) LitePal.find(WzbjModel.class, recordId);
            // An id that matches no stored note makes checkNotNull throw here.
            Intrinsics.checkNotNull(wzbjModel);
            record = wzbjModel;
            ((EditText) _$_findCachedViewById(R.id.ed_to_text)).setText(record.getTitle());
            ((EditText) _$_findCachedViewById(R.id.ed_content)).setText(record.getContent());
            ((QMUITopBarLayout) _$_findCachedViewById(R.id.top_bar)).addRightTextButton("删除", R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AddRecordActivity.this.confirmDelete();
                }
            });
        }
        ((QMUIAlphaTextView) _$_findCachedViewById(R.id.tv_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Toast makeText;
                // Title is checked before content, so with both empty only the title toast shows;
                // 0 is Toast.LENGTH_SHORT.
                if (((EditText) AddRecordActivity.this._$_findCachedViewById(R.id.ed_to_text)).getText() == null || ((EditText) AddRecordActivity.this._$_findCachedViewById(R.id.ed_to_text)).getText().length() == 0) {
                    makeText = Toast.makeText(AddRecordActivity.this, "标题不能为空", 0);
                    makeText.show();
                    Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(…         show()\n        }");
                } else if (((EditText) AddRecordActivity.this._$_findCachedViewById(R.id.ed_content)).getText() == null || ((EditText) AddRecordActivity.this._$_findCachedViewById(R.id.ed_content)).getText().length() == 0) {
                    makeText = Toast.makeText(AddRecordActivity.this, "内容不能为空", 0);
                    makeText.show();
                    Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(…         show()\n        }");
                } else {
                    String format = DateFormatter.format("yyyy/MM/dd");
                    String format2 = DateFormatter.format("HH:mm");
                    getRecord().setTitle(((EditText) AddRecordActivity.this._$_findCachedViewById(R.id.ed_to_text)).getText().toString());
                    getRecord().setContent(((EditText) AddRecordActivity.this._$_findCachedViewById(R.id.ed_content)).getText().toString());
                    // The date is read before it is overwritten so that the day the note leaves
                    // can be found; it is null for a new note, which skips that step.
                    String oldDate = getRecord().getDate();
                    getRecord().setDate(format);
                    getRecord().setDateX(format2);
                    // Saving before the old-date query matters: only then does the moved note stop
                    // counting for its old date, so isEmpty means it was the last one there.
                    getRecord().save();
                    // The day it left is updated as on delete once no note is left there.
                    DateModel oldDay = oldDate == null || oldDate.equals(format) ? null : (DateModel) LitePal.where("date = ?", oldDate).findFirst(DateModel.class);
                    if (oldDay != null && LitePal.where("date = ?", oldDate).find(WzbjModel.class).isEmpty()) {
                        if (oldDay.getLy() != 1 && oldDay.getSx() != 1) {
                            oldDay.delete();
                        } else {
                            oldDay.setWz(0);
                            oldDay.save();
                        }
                    }
                    // The current day gets a row built with the constructor values 1, 0, 0 when
                    // none exists; an existing row keeps its other fields and only has wz set to
                    // 1.
                    DateModel damodel = (DateModel) LitePal.where("date = ?", format).findFirst(DateModel.class);
                    if (damodel == null) {
                        damodel = new DateModel(format, 1, 0, 0);
                    } else {
                        damodel.setWz(1);
                    }
                    damodel.save();
                    AddRecordActivity.this.finish();
                }
            }
        });
        showAds((FrameLayout) _$_findCachedViewById(R.id.ad_container), (FrameLayout) _$_findCachedViewById(R.id.banner_container));
    }
}
