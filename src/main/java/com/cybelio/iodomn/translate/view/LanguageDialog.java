/*
 * Shows a titled list of LanguageModel titles and passes each tap to the caller's listener as the
 * tapped position; callers build it with the constructor and then call addItems.
 */
package com.cybelio.iodomn.translate.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cybelio.iodomn.translate.entity.LanguageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of languages. A tap goes to the listener with the item's index; only the listener
 * dismisses the dialog.
 */
public class LanguageDialog extends Dialog {

    public LanguageDialog(Context context) {
        super(context);
        setTitle("选择语言");
    }

    /**
     * Positions follow the order of items, so the listener can index straight back into the same
     * list. Calling addItems again replaces the whole list view. Returns this so the call can be
     * chained.
     */
    public LanguageDialog addItems(List<LanguageModel> items, DialogInterface.OnClickListener listener) {
        List<String> titles = new ArrayList<>();
        for (LanguageModel item : items) {
            titles.add(item.getTitle());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onClick(this, position));
        setContentView(listView);
        return this;
    }
}
