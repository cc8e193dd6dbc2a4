// Stand-in for LitePal's query (org.litepal.FluentQuery).
package org.litepal;

import java.util.List;

public final class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    // Rows in id order.
    public <T> List<T> find(Class<T> type) {
        return Tables.read(type, conditions);
    }

    public <T> T findFirst(Class<T> type) {
        // Loads every match; LitePal sets limit 1.
        List<T> rows = find(type);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
