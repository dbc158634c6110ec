/*
 * Wraps the dialog layout in typed fields, so the code showing the dialog can set texts and attach
 * click handlers on the title, hint, message and action views. bind resolves all six child ids
 * under the root before building the object, so a binding never holds a null view. A layout that
 * lacks one of them throws, naming the first absent id. The root must be a LinearLayout for the
 * cast in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xxx.lib.R;

/**
 * Confirm dialog: title, hint, the single message button, and the cancel / confirm pair in inputView.
 */
public final class DialogBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView titleView;

    public final TextView hintView;

    public final TextView messageView;

    public final LinearLayout inputView;

    public final TextView cancelView;

    public final TextView confirmView;

    public DialogBinding(LinearLayout rootView, TextView titleView, TextView hintView, TextView messageView, LinearLayout inputView, TextView cancelView, TextView confirmView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.hintView = hintView;
        this.messageView = messageView;
        this.inputView = inputView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached with no parent, so the caller decides where the detached root goes.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout root, which bind expects. When
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBinding bind(View rootView) {
        int id;
        // Lookups run in the order titleView, hintView, messageView, inputView, cancelView,
        // confirmView. The first null skips the rest and leaves id on that view; for example, a
        // layout without cancelView reports cancelView even if confirmView is also absent.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.inputView;
            LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.confirmView;
            TextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            return new DialogBinding((LinearLayout) rootView, titleView, hintView, messageView, inputView, cancelView, confirmView);
        }
        // Reached only after a break; the NullPointerException carries the full resource name of
        // the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
