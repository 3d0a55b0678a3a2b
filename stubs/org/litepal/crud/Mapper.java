// Stand-in for LitePal: the object-relational mapping over android.database.sqlite behind LitePal and LitePalSupport.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.litepal.LitePalApplication;
import org.litepal.annotation.Column;

/**
 * One table per model class, named after the class, created when the class is first used. Its columns: "id", the
 * row id (copied into the model's own field "id" when it has one), and one column per non-static, non-transient
 * field of type String, int, long, float, double or boolean (or their boxed forms), named after the field;
 * {@link Column} adds UNIQUE and a DEFAULT. A field List&lt;M&gt; of another model M is a one-to-many
 * association: M's table gets the column "&lt;owner class in lower case&gt;_id", which the owner's save() fills
 * for the listed models. Other fields (single nested models, lists of plain beans) are not stored: the app saves
 * and reads those itself. Conditions are a where clause and the values of its '?' placeholders, always bound as
 * parameters.
 */
public final class Mapper {

    private static final String TAG = "LitePal";
    /**
     * The database name is fixed here; LitePal takes the database name and version from its
     * litepal.xml file, while this stub keeps no version at all.
     */
    private static final String DATABASE = "litepal.db";

    private static SQLiteDatabase database;
    private static Context databaseContext;
    private static final Set<Class<?>> created = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fields = new ConcurrentHashMap<>();

    private Mapper() {
    }

    public static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = open(modelClass);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("select * from " + quote(table(modelClass)) + where(conditions), args(conditions))) {
            while (cursor.moveToNext()) {
                models.add(read(modelClass, cursor));
            }
        }
        return models;
    }

    public static int update(Class<?> modelClass, ContentValues values, String[] conditions) {
        SQLiteDatabase db = open(modelClass);
        List<String> names = new ArrayList<>();
        List<Object> newValues = new ArrayList<>();
        for (String name : values.keySet()) {
            names.add(name);
            newValues.add(values.get(name));
        }
        return update(db, modelClass, names, newValues, conditions);
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = open(modelClass);
        // Only rows of this model's own table are deleted. When LitePal deletes a row, it also
        // deletes the rows of other tables whose foreign key points to that row; this stub does
        // not.
        try (SQLiteStatement statement = db.compileStatement("delete from " + quote(table(modelClass)) + where(conditions))) {
            bindConditions(statement, 1, conditions);
            return statement.executeUpdateDelete();
        }
    }

    public static synchronized boolean saveAll(Collection<? extends LitePalSupport> models) {
        if (models == null || models.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = open(models.iterator().next().getClass());
        db.beginTransaction();
        try {
            boolean all = true;
            for (LitePalSupport model : models) {
                all &= save(model);
            }
            db.setTransactionSuccessful();
            return all;
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts the model's row, or updates it when the model was saved or read before; false on a failure. */
    static boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = open(modelClass);
        try {
            List<String> names = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (Field field : columns(modelClass)) {
                if (!isId(field)) {
                    names.add(field.getName());
                    values.add(field.get(model));
                }
            }
            if (model.foreignKeys != null) {
                for (Map.Entry<String, Long> key : model.foreignKeys.entrySet()) {
                    names.add(key.getKey());
                    values.add(key.getValue());
                }
            }
            String[] byId = {"id = ?", String.valueOf(model.baseObjId)};
            if (model.baseObjId <= 0 || update(db, modelClass, names, values, byId) == 0) {
                long id = insert(db, modelClass, names, values);
                if (id == -1) {
                    return false;
                }
                model.baseObjId = id;
                for (Field field : columns(modelClass)) {
                    if (isId(field)) {
                        field.set(model, field.getType() == String.class ? String.valueOf(id)
                                : field.getType() == int.class || field.getType() == Integer.class ? (Object) (int) id : (Object) id);
                    }
                }
            }
            link(model);
            return true;
        } catch (SQLException | IllegalAccessException e) {
            Log.w(TAG, "save " + modelClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    /** Fills the foreign key of the models in the owner's model lists, now or when they are saved. */
    private static void link(LitePalSupport owner) throws IllegalAccessException {
        String key = foreignKey(owner.getClass());
        for (Field field : fields(owner.getClass())) {
            if (listedModel(field) == null || field.get(owner) == null) {
                continue;
            }
            for (Object member : (Collection<?>) field.get(owner)) {
                LitePalSupport model = (LitePalSupport) member;
                if (model.baseObjId > 0) {
                    update(open(model.getClass()), model.getClass(), Arrays.asList(key), Arrays.<Object>asList(owner.baseObjId),
                            new String[]{"id = ?", String.valueOf(model.baseObjId)});
                } else {
                    if (model.foreignKeys == null) {
                        model.foreignKeys = new HashMap<>();
                    }
                    model.foreignKeys.put(key, owner.baseObjId);
                }
            }
        }
    }

    private static long insert(SQLiteDatabase db, Class<?> modelClass, List<String> names, List<Object> values) {
        // null fields are left out, so that a column's default applies
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> given = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (values.get(i) != null) {
                columns.append(given.isEmpty() ? "" : ", ").append(quote(names.get(i)));
                marks.append(given.isEmpty() ? "?" : ", ?");
                given.add(values.get(i));
            }
        }
        String sql = "insert into " + quote(table(modelClass))
                + (given.isEmpty() ? " default values" : " (" + columns + ") values (" + marks + ")");
        try (SQLiteStatement statement = db.compileStatement(sql)) {
            for (int i = 0; i < given.size(); i++) {
                bind(statement, i + 1, given.get(i));
            }
            return statement.executeInsert();
        }
    }

    private static int update(SQLiteDatabase db, Class<?> modelClass, List<String> names, List<Object> values, String[] conditions) {
        if (names.isEmpty()) {
            return 0;
        }
        StringBuilder sql = new StringBuilder("update ").append(quote(table(modelClass))).append(" set ");
        for (int i = 0; i < names.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(quote(names.get(i))).append(" = ?");
        }
        try (SQLiteStatement statement = db.compileStatement(sql.append(where(conditions)).toString())) {
            for (int i = 0; i < values.size(); i++) {
                bind(statement, i + 1, values.get(i));
            }
            bindConditions(statement, values.size() + 1, conditions);
            return statement.executeUpdateDelete();
        }
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            if (model instanceof LitePalSupport) {
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                Object value = index < 0 ? null : value(cursor, index, field.getType());
                if (value != null || (index >= 0 && !field.getType().isPrimitive())) {
                    field.set(model, value);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read a " + modelClass.getName(), e);
        }
    }

    private static Object value(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null;
        } else if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getInt(index) != 0;
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    private static void bindConditions(SQLiteStatement statement, int first, String[] conditions) {
        String[] args = args(conditions);
        for (int i = 0; args != null && i < args.length; i++) {
            bind(statement, first + i, args[i]);
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].isEmpty()
                ? "" : " where " + conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The database, with the model's table in it; a new Context (a new start of the app) opens it anew. */
    private static synchronized SQLiteDatabase open(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (database == null || databaseContext != context) {
            if (database != null) {
                database.close();
            }
            database = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
            databaseContext = context;
            created.clear();
        }
        createTable(modelClass);
        return database;
    }

    private static void createTable(Class<?> modelClass) {
        if (!created.add(modelClass)) {
            return;
        }
        // An existing table is kept as it is, so a field added to a model later gets no column
        // here. Only foreign-key columns are added afterwards, through addColumn. LitePal adds
        // such columns when the version in litepal.xml is raised.
        StringBuilder sql = new StringBuilder("create table if not exists ").append(quote(table(modelClass)))
                .append(" (\"id\" integer primary key autoincrement");
        for (Field field : columns(modelClass)) {
            if (isId(field)) {
                continue;
            }
            sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                sql.append(column.unique() ? " unique" : "").append(" default '")
                        .append(column.defaultValue().replace("'", "''")).append('\'');
            }
        }
        database.execSQL(sql.append(')').toString());
        for (Field field : fields(modelClass)) {
            Class<?> member = listedModel(field);
            if (member != null) {
                createTable(member);
                addColumn(member, foreignKey(modelClass));
            }
        }
    }

    private static void addColumn(Class<?> modelClass, String column) {
        try (Cursor cursor = database.rawQuery("pragma table_info(" + quote(table(modelClass)) + ")", null)) {
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    return;
                }
            }
        }
        database.execSQL("alter table " + quote(table(modelClass)) + " add column " + quote(column) + " integer");
    }

    /** The non-static, non-transient fields of the model class and its superclasses below LitePalSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = fields.get(modelClass);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> type = modelClass; type != null && type != LitePalSupport.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!field.isSynthetic() && (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        field.setAccessible(true);
                        list.add(field);
                    }
                }
            }
            fields.put(modelClass, list);
        }
        return list;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> columns = new ArrayList<>();
        for (Field field : fields(modelClass)) {
            if (isId(field) || sqlType(field.getType()) != null) {
                columns.add(field);
            }
        }
        return columns;
    }

    private static boolean isId(Field field) {
        return field.getName().equalsIgnoreCase("id");
    }

    /**
     * Fields of other types, such as java.util.Date, short or char, get no column and are neither
     * saved nor read. LitePal itself stores fields of those types.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "integer";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        return null;
    }

    /** M for a field List&lt;M&gt; (or another collection) of models M, else null. */
    private static Class<?> listedModel(Field field) {
        Type type = field.getGenericType();
        if (Collection.class.isAssignableFrom(field.getType()) && type instanceof ParameterizedType) {
            Type member = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (member instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) member)) {
                return (Class<?>) member;
            }
        }
        return null;
    }

    private static String foreignKey(Class<?> ownerClass) {
        return ownerClass.getSimpleName().toLowerCase(Locale.ROOT) + "_id";
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }
}
