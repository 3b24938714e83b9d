package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.base.AlertParams;

/** Stand-in for the renamed AppCompat alert dialog builder: builds the dialog from params. */
public final class AlertBuilder {
    public final AlertParams params = new AlertParams();
    private final Context context;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        AlertParams p = params;
        return new AlertDialog.Builder(context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setView(p.view)
                .setItems(p.items, p.itemsListener)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
                .create();
    }
}
