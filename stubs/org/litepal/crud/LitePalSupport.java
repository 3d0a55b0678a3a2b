// Stand-in for LitePal: the base of the model classes; save() inserts the model's row, or updates it once saved.
package org.litepal.crud;

import java.util.Map;

public abstract class LitePalSupport {

    /** The row id: 0 until the model is saved or read from its table. Transient: not in Gson's JSON. */
    transient long baseObjId;

    /** Foreign-key columns that an owner's save() gave this model before it was saved itself. */
    transient Map<String, Long> foreignKeys;

    public boolean save() {
        return Mapper.save(this);
    }

    /** Deletes the model's row; the number of rows deleted (0 when it was never saved). */
    public int delete() {
        return org.litepal.LitePal.delete(getClass(), baseObjId);
    }
}
