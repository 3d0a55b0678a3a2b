// Stand-in for LitePal: a query by the conditions given to LitePal.where().
package org.litepal;

import java.util.List;

import org.litepal.crud.Mapper;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Mapper.find(modelClass, conditions);
    }
}
