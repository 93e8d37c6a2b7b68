// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter of the AndroidSwipeLayout library
// (not served by Maven Central): an abstract RecyclerView adapter that names, per position, the
// SwipeLayout resource of its rows.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * The library's adapter also has the open and close item methods, which this one lacks.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract int getSwipeLayoutResourceId(int position);
}
