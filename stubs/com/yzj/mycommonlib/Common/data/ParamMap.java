/*
 * Stand-in for ParamMap of the maker's own library com.yzj.mycommonlib, which no registry serves.
 * Written from this project's caller (ActivityNavigator.openWebWithMethod): carries request parameters
 * in an Intent extra (key "map") to WebActivity, which reads them back with getMap().
 */
package com.yzj.mycommonlib.Common.data;

import java.io.Serializable;
import java.util.HashMap;

public class ParamMap implements Serializable {

    private static final long serialVersionUID = 1L;

    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
