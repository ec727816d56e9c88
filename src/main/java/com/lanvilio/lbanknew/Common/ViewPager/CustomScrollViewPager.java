/*
 * A ViewPager subclass that adds no behaviour of its own; its one constructor lets layouts inflate
 * it from XML attributes.
 */
package com.lanvilio.lbanknew.Common.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** 标签页 ViewPager */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
