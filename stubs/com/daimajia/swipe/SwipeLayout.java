// Stand-in for com.daimajia.swipe.SwipeLayout of the AndroidSwipeLayout library (not served by
// Maven Central): the layout whose swipe events reach a SimpleSwipeListener. Only the type is used.
package com.daimajia.swipe;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    /**
     * No swipe handling is set up here, unlike the library's layout.
     */
    public SwipeLayout(Context context) {
        super(context);
    }
}
