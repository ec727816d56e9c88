/*
 * A ViewPager page-change listener whose three callbacks do nothing, so a caller overrides only
 * the one it needs, as AdvMainActivity does with onPageSelected.
 */
package com.lanvilio.lbanknew.Common.ViewPager;

import android.support.v4.view.ViewPager;

/**
 * 只需重写关心的回调
 */
public class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
