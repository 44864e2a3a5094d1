// Stand-in for the xUtils 2 library (not served by any registry): DbUtils, a small object store on Android's
// SQLite. An entity's table is named by @Table (else its class name) and is created on first use with one
// column per non-static, non-transient field of the class and its superclasses (@Column renames one). A field
// named "id" is the primary key (auto-increment when int/long); entities without one are matched on all
// their columns. Numbers, booleans, text, byte[] and Date are stored as such; other field types (lists,
// nested beans, File...) are stored as JSON text (fastjson). All values are bound as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
    private static final Map<String, DbUtils> OPEN = new HashMap<>();
    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<>();

    private final String key;
    private final SQLiteOpenHelper helper;
    private final Set<String> tables = new HashSet<>();

    private DbUtils(Context context, String name, String key) {
        this.key = key;
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db");
    }

    /** One instance per database file, until close(). */
    public static synchronized DbUtils create(Context context, String dbName) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String key = app.getDatabasePath(dbName).getAbsolutePath();
        DbUtils db = OPEN.get(key);
        if (db == null) {
            db = new DbUtils(app, dbName, key);
            OPEN.put(key, db);
        }
        return db;
    }

    public void close() {
        synchronized (DbUtils.class) {
            OPEN.remove(key);
        }
        helper.close();
    }

    public void save(Object entity) throws DbException {
        SQLiteDatabase db = open(entity.getClass());
        insert(db, entity);
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        SQLiteDatabase db = open(entities.get(0).getClass());
        db.beginTransaction();
        try {
            for (Object e : entities) {
                open(e.getClass());
                insert(db, e);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Rewrites the stored row of the entity (found by its id, or by all its columns when it has none). */
    public void update(Object entity) throws DbException {
        Entity en = entity(entity.getClass());
        if (en.id == null) throw new DbException("update needs an id field: " + en.table);
        SQLiteDatabase db = open(entity.getClass());
        ContentValues cv = new ContentValues();
        for (Col c : en.cols) {
            if (c != en.id) put(cv, c.name, c.get(entity));
        }
        Object id = en.id.get(entity);
        if (id == null) throw new DbException("update of an entity without id value");
        try {
            db.update(q(en.table), cv, q(en.id.name) + "=?", new String[]{String.valueOf(id)});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        SQLiteDatabase db = open(entity.getClass());
        remove(db, entity);
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        SQLiteDatabase db = open(entities.get(0).getClass());
        db.beginTransaction();
        try {
            for (Object e : entities) {
                remove(db, e);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** All stored rows of the class, in insertion order (an empty list when there are none). */
    public <T> List<T> findAll(Class<T> type) throws DbException {
        return query(type, null, null, null);
    }

    /** The rows matching the selector, in insertion order. */
    public <T> List<T> findAll(Selector selector) throws DbException {
        return query(selector.getEntityType(), selector.getWhere(), selector.getArgs(), null);
    }

    /** The first row matching the selector, or null. */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<?> list = query(selector.getEntityType(), selector.getWhere(), selector.getArgs(), "1");
        return list.isEmpty() ? null : (T) list.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> query(Class<?> type, String where, String[] args, String limit) throws DbException {
        Entity en = entity(type);
        SQLiteDatabase db = open(type);
        ArrayList<T> out = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.query(q(en.table), null, where, args, null, null, "rowid", limit);
            while (c.moveToNext()) {
                Object o = newInstance(type);
                for (Col col : en.cols) {
                    int i = c.getColumnIndex(col.name);
                    if (i >= 0) col.set(o, c, i);
                }
                out.add((T) o);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (c != null) c.close();
        }
        return out;
    }

    private void insert(SQLiteDatabase db, Object entity) throws DbException {
        Entity en = entity(entity.getClass());
        ContentValues cv = new ContentValues();
        for (Col c : en.cols) {
            Object v = c.get(entity);
            if (c == en.id && en.autoId && (v == null || ((Number) v).longValue() == 0)) continue;
            put(cv, c.name, v);
        }
        try {
            long rowId = db.insertOrThrow(q(en.table), q(en.cols.get(0).name), cv);
            if (en.id != null && en.autoId) {
                Class<?> t = en.id.field.getType();
                Object id = rowId;
                if (t == int.class || t == Integer.class) id = (int) rowId;
                en.id.field.set(entity, id);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Deletes the entity's row: by id, or (no id field) one row equal to it in every non-BLOB column. */
    private void remove(SQLiteDatabase db, Object entity) throws DbException {
        Entity en = entity(entity.getClass());
        StringBuilder cond = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Col c : en.cols) {
            if (en.id != null && c != en.id) continue;
            Object v = c.get(entity);
            if (v instanceof byte[]) continue;
            cond.append(cond.length() == 0 ? "" : " AND ").append(q(c.name)).append(v == null ? " IS NULL" : " IS ?");
            if (v != null) args.add(v);
        }
        String t = q(en.table);
        String sql = en.id != null ? "DELETE FROM " + t + " WHERE " + cond
                : "DELETE FROM " + t + " WHERE rowid = (SELECT rowid FROM " + t + " WHERE " + cond + " LIMIT 1)";
        try {
            db.execSQL(sql, args.toArray());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** Opens the database and makes sure the entity's table and all its columns exist. */
    private synchronized SQLiteDatabase open(Class<?> type) throws DbException {
        Entity en = entity(type);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (tables.add(en.table)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(en.table)).append(" (");
                for (int i = 0; i < en.cols.size(); i++) {
                    Col c = en.cols.get(i);
                    sql.append(i == 0 ? "" : ", ").append(q(c.name)).append(' ').append(c.sqlType);
                    if (c == en.id) sql.append(en.autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                db.execSQL(sql.append(')').toString());
                Set<String> have = new HashSet<>();
                Cursor c = db.rawQuery("PRAGMA table_info(" + q(en.table) + ")", null);
                try {
                    while (c.moveToNext()) have.add(c.getString(c.getColumnIndex("name")));
                } finally {
                    c.close();
                }
                for (Col col : en.cols) {
                    if (!have.contains(col.name)) {
                        db.execSQL("ALTER TABLE " + q(en.table) + " ADD COLUMN " + q(col.name) + " " + col.sqlType);
                    }
                }
            }
            return db;
        } catch (SQLException e) {
            tables.remove(en.table);
            throw new DbException(e);
        }
    }

    private static String q(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static Object newInstance(Class<?> type) throws DbException {
        try {
            java.lang.reflect.Constructor<?> k = type.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private static void put(ContentValues cv, String k, Object v) {
        if (v == null) cv.putNull(k);
        else if (v instanceof Long) cv.put(k, (Long) v);
        else if (v instanceof Double) cv.put(k, (Double) v);
        else if (v instanceof byte[]) cv.put(k, (byte[]) v);
        else cv.put(k, v.toString());
    }

    private static synchronized Entity entity(Class<?> type) throws DbException {
        Entity en = ENTITIES.get(type);
        if (en == null) {
            en = new Entity(type);
            if (en.cols.isEmpty()) throw new DbException("no columns in " + type.getName());
            ENTITIES.put(type, en);
        }
        return en;
    }

    private static final class Entity {
        final String table;
        final List<Col> cols = new ArrayList<>();
        Col id;
        boolean autoId;

        Entity(Class<?> type) {
            Table t = type.getAnnotation(Table.class);
            table = t != null && t.name().length() > 0 ? t.name() : type.getName().replace('.', '_').replace('$', '_');
            Set<String> names = new HashSet<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    Column col = f.getAnnotation(Column.class);
                    String name = col != null && col.column().length() > 0 ? col.column() : f.getName();
                    if (!names.add(name)) continue;
                    f.setAccessible(true);
                    Col cc = new Col(name, f);
                    cols.add(cc);
                    if (id == null && ("id".equals(name) || "_id".equals(name))) {
                        id = cc;
                        Class<?> ft = f.getType();
                        autoId = ft == int.class || ft == Integer.class || ft == long.class || ft == Long.class;
                    }
                }
            }
            if (id != null) {
                cols.remove(id);
                cols.add(0, id);
            }
        }
    }

    private static final class Col {
        final String name;
        final Field field;
        final String sqlType;

        Col(String name, Field field) {
            this.name = name;
            this.field = field;
            Class<?> t = field.getType();
            if (isInteger(t) || t == boolean.class || t == Boolean.class || t == Date.class) sqlType = "INTEGER";
            else if (t == float.class || t == Float.class || t == double.class || t == Double.class) sqlType = "REAL";
            else if (t == byte[].class) sqlType = "BLOB";
            else sqlType = "TEXT";
        }

        private static boolean isInteger(Class<?> t) {
            return t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
        }

        /** The field's value in its stored form: null, Long, Double, String or byte[]. */
        Object get(Object entity) {
            Object v;
            try {
                v = field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (v == null || v instanceof String || v instanceof byte[]) return v;
            if (v instanceof Boolean) return (Boolean) v ? 1L : 0L;
            if (v instanceof Date) return ((Date) v).getTime();
            if (v instanceof Float || v instanceof Double) return ((Number) v).doubleValue();
            if (v instanceof Number) return ((Number) v).longValue();
            if (v instanceof Character) return v.toString();
            return JSON.toJSONString(v);
        }

        void set(Object entity, Cursor c, int i) throws DbException {
            Class<?> t = field.getType();
            if (c.isNull(i)) {
                if (t.isPrimitive()) return;
                put(entity, null);
                return;
            }
            Object v;
            if (t == String.class) v = c.getString(i);
            else if (t == int.class || t == Integer.class) v = c.getInt(i);
            else if (t == long.class || t == Long.class) v = c.getLong(i);
            else if (t == short.class || t == Short.class) v = c.getShort(i);
            else if (t == byte.class || t == Byte.class) v = (byte) c.getInt(i);
            else if (t == boolean.class || t == Boolean.class) v = c.getInt(i) != 0;
            else if (t == float.class || t == Float.class) v = c.getFloat(i);
            else if (t == double.class || t == Double.class) v = c.getDouble(i);
            else if (t == char.class || t == Character.class) v = c.getString(i).isEmpty() ? '\0' : c.getString(i).charAt(0);
            else if (t == byte[].class) v = c.getBlob(i);
            else if (t == Date.class) v = new Date(c.getLong(i));
            else v = JSON.parseObject(c.getString(i), field.getGenericType());
            put(entity, v);
        }

        private void put(Object entity, Object v) throws DbException {
            try {
                field.set(entity, v);
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
    }
}
