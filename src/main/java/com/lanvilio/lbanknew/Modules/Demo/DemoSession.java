/*
 * Holds a Context; create builds a new instance on each call and stores it in the static field,
 * replacing any earlier one.
 */
package com.lanvilio.lbanknew.Modules.Demo;

import android.content.Context;

public class DemoSession {

    private Context context;

    private static DemoSession instance;

    private DemoSession(Context context){
        this.context = context;
    }

    public static DemoSession create(Context context) {
        instance = new DemoSession(context);
        return instance;
    }

}
