// Stand-in for LitePal's entity base class (org.litepal.crud.LitePalSupport).
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.Tables;

public class LitePalSupport {

    // Inserts when id is 0 (and sets id), else updates the row of this id.
    public boolean save() {
        long id = Tables.getId(this);
        SQLiteDatabase db = Tables.db(getClass());
        if (id == 0) {
            return insert(db);
        }
        return db.update(getClass().getSimpleName(), Tables.values(this), "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    public int delete() {
        return Tables.db(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(Tables.getId(this))});
    }

    // Updates the rows matching, else inserts.
    public boolean saveOrUpdate(String... conditions) {
        if (conditions.length == 0) {
            return save();
        }
        SQLiteDatabase db = Tables.db(getClass());
        if (db.update(getClass().getSimpleName(), Tables.values(this), Tables.where(conditions), Tables.args(conditions)) > 0) {
            return true;
        }
        return insert(db);
    }

    private boolean insert(SQLiteDatabase db) {
        long id = db.insert(getClass().getSimpleName(), null, Tables.values(this));
        if (id == -1) {
            return false;
        }
        Tables.setId(this, id);
        return true;
    }
}
