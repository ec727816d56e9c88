/*
 * Stand-in for youth Banner's OnBannerListener (not served by any registry here), written from this
 * project's callers (HomeFragment, GameFragment).
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** The page at {@code position} (0 = first image) was tapped. */
    void OnBannerClick(int position);
}
