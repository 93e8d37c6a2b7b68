// Stand-in for com.daimajia.swipe.SimpleSwipeListener of the AndroidSwipeLayout library (not
// served by Maven Central): a listener base whose callbacks do nothing until overridden.
package com.daimajia.swipe;

/**
 * Only onOpen is declared here, while the library's listener also has the other swipe callbacks,
 * such as onStartOpen and onClose.
 */
public class SimpleSwipeListener {
    public void onOpen(SwipeLayout layout) {
    }
}
