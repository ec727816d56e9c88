/*
 * Stand-in for patternlockview's PatternLockViewListener (not served by any registry here), written from
 * this project's caller (PatternActivity).
 */
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {

    /** A finger went down on the first dot. */
    void onStarted();

    /** A dot was added; {@code progressPattern} holds all dots drawn so far. */
    void onProgress(List<PatternLockView.Dot> progressPattern);

    /** The finger was lifted; {@code pattern} holds the dots drawn, in order. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The drawn pattern was wiped. */
    void onCleared();
}
