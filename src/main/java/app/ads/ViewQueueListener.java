/*
 * When its i() callback fires, offers the wrapped ad view to the shared AdHelper.viewQueue only
 * while that view has no parent; otherwise it just logs the queue size.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import java.util.LinkedList;

import z0.c_2;
import z0.h_2;

public final class ViewQueueListener extends c_2 {
    public final h_2 adView;

    public ViewQueueListener(h_2 adView) {
        this.adView = adView;
    }

    @Override
    public final void i() {
        // only detached views are queued for reuse
        if (adView.getParent() == null) {
            LinkedList<View> queue = AdHelper.viewQueue;
            queue.offer(adView);
            Log.d("JDK", "ADD Queue(" + queue.size() + ")");
        } else
            Log.d("JDK", "SKIP Queue(" + AdHelper.viewQueue.size() + ")");
    }
}
