// Stand-in for LitePal: the static finders, updaters and deleters, run on the tables of org.litepal.crud.Mapper.
package org.litepal;

import android.content.ContentValues;

import java.util.Collection;
import java.util.List;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Mapper;

/**
 * Conditions are a where clause followed by the values of its '?' placeholders, e.g.
 * ("seriesId = ? and languageId = ?", seriesId, languageId).
 */
public class LitePal {

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** All rows of the model's table, or only the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return Mapper.find(modelClass, new String[0]);
        }
        StringBuilder clause = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            clause.append(i == 0 ? "?" : ", ?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = clause.append(")").toString();
        return Mapper.find(modelClass, conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return Mapper.update(modelClass, values, new String[]{"id = ?", String.valueOf(id)});
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Mapper.update(modelClass, values, conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Mapper.delete(modelClass, new String[]{"id = ?", String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Mapper.delete(modelClass, conditions);
    }

    /** Saves each model in one transaction; true when every one was saved. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return Mapper.saveAll(collection);
    }
}
