/*
 * Wraps SwipeRefreshLayout calls: initView sets the pull listener, refresh shows the spinner from
 * code, and stop hides it once loading ends.
 */
package net.telrario.salesapp.ui.utils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Starts and stops a SwipeRefreshLayout's spinner. */
public final class SwipeRefreshLayoutManager {

    private SwipeRefreshLayoutManager() {
    }

    public static void initView(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setOnRefreshListener(listener);
    }

    public static void refresh(SwipeRefreshLayout layout) {
        // setRefreshing does not call the listener, so code that calls refresh must start the load
        // itself.
        layout.setRefreshing(true);
    }

    public static void stop(SwipeRefreshLayout layout) {
        layout.setRefreshing(false);
    }
}
