// Stand-in for the xUtils 2 library (not served by any registry): a query on one entity class with
// where-conditions; the values are bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Selector {
    private static final List<String> OPS = Arrays.asList("=", "!=", "<>", "<", "<=", ">", ">=", "like", "LIKE");
    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /** Adds "column op ?" (joined with AND to earlier conditions); a null value matches NULL with = / !=. */
    public Selector where(String column, String op, Object value) {
        if (!column.matches("[A-Za-z_][A-Za-z0-9_]*") || !OPS.contains(op)) {
            throw new IllegalArgumentException("bad condition: " + column + " " + op);
        }
        if (where.length() > 0) where.append(" AND ");
        where.append(column);
        if (value == null) {
            where.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            where.append(' ').append(op).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[args.size()]);
    }
}
