// Stand-in for LitePal's table handling: one table per entity class, named after its simple name,
// columns from its declared fields, the long field id as the key. Values always go as parameters.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Tables {
    static SQLiteDatabase db;

    // The database, with the table of the class created if missing.
    public static SQLiteDatabase db(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            if (!field.getName().equals("id")) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
        }
        // An existing table is never altered, so a field added later has no column, and reads
        // leave it as the constructor set it; LitePal changes tables when the version in
        // litepal.xml goes up.
        db.execSQL(sql.append(')').toString());
        return db;
    }

    // conditions[0] is the WHERE clause, the rest its arguments.
    public static String where(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static long getId(Object entity) {
        try {
            return idField(entity.getClass()).getLong(entity);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setId(Object entity, long id) {
        try {
            idField(entity.getClass()).setLong(entity, id);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // Every column but id.
    public static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                String name = field.getName();
                Object value = field.get(entity);
                if (name.equals("id")) {
                    continue;
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else {
                    values.putNull(name);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    static <T> List<T> read(Class<T> type, String[] conditions) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = columns(type);
        try (Cursor cursor = db(type).query(type.getSimpleName(), null, where(conditions), args(conditions), null, null, "id")) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndex(field.getName());
                    if (i < 0 || cursor.isNull(i)) {
                        continue;
                    }
                    Class<?> t = field.getType();
                    if (t == String.class) {
                        field.set(row, cursor.getString(i));
                    } else if (t == int.class || t == Integer.class) {
                        field.set(row, cursor.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        field.set(row, cursor.getLong(i));
                    } else if (t == boolean.class) {
                        field.set(row, cursor.getInt(i) != 0);
                    } else if (t == double.class) {
                        field.set(row, cursor.getDouble(i));
                    } else {
                        field.set(row, cursor.getFloat(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    private static Field idField(Class<?> type) throws NoSuchFieldException {
        Field field = type.getDeclaredField("id");
        field.setAccessible(true);
        return field;
    }

    // The non-static, non-transient declared fields of a stored type.
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && sqlType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Date, char, short, byte[] and boxed Boolean, Float and Double fields get no column here;
     * LitePal maps all of them.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class) {
            return "INTEGER";
        } else if (t == double.class || t == float.class) {
            return "REAL";
        }
        return null;
    }
}
