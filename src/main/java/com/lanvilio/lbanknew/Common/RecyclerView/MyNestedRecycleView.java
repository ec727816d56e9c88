/*
 * RecyclerView subclass with only the XML constructor and no behaviour of its own.
 */
package com.lanvilio.lbanknew.Common.RecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** 交易页订单列表（头部嵌套深度列表） */
public class MyNestedRecycleView extends RecyclerView {

    public MyNestedRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
