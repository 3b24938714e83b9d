package app.base;

import android.content.DialogInterface;
import android.view.View;

/** Stand-in for the renamed AppCompat alert parameters that AlertBuilder turns into a dialog. */
public final class AlertParams {
    public CharSequence title, message, positiveButtonText, negativeButtonText;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener, positiveButtonListener, negativeButtonListener;
}
