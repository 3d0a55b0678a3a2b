/*
 * Wraps a list of integer paper-type codes under the name paperList.
 */
package com.nornenix.app.bean;

import java.util.List;

public class PageTypeList {
    // 纸张类型  json [1,2,3]
    public List<Integer> paperList;
}
