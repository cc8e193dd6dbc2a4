// Stand-in for LitePal's entry point (org.litepal.LitePal): a small ORM over android.database.sqlite.
package org.litepal;

import android.content.Context;

public final class LitePal {
    public static final LitePal INSTANCE = new LitePal();

    // Opens the database "litepal.db" of this context, replacing any earlier one.
    public static void initialize(Context context) {
        if (Tables.db != null) {
            Tables.db.close();
        }
        Tables.db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    // conditions[0] is the WHERE clause with ?, the rest its arguments; none means all rows.
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T find(Class<T> type, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(type);
    }
}
