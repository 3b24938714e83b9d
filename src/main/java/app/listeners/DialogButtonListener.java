/*
 * Shared click handler for the exit and airport dialogs' buttons; the type given at construction
 * decides whether closing the dialog also ends the activity.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

/**
 * The dialogs' buttons: 1 is the exit dialog's "아니요", 2 its "예", 3 the airport dialog's "취소".
 * Each closes the dialog; 2 also finishes the activity that owns it.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogButtonListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every type dismisses first, so types 1 and 3 only close their dialog.
        dialog.dismiss();
        if (type == 2) {
            // A dialog's context is usually a theme wrapper around the activity, so base contexts
            // are peeled off until the Activity itself is reached.
            Context context = ((Dialog) dialog).getContext();
            while (!(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            ((Activity) context).finish();
        }
    }
}
