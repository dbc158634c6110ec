/*
 * Holds typed references to one inflated layout's button, two images, three text views and a plain
 * View, each found by a fixed resource id. A caller either inflates the layout with inflate, which
 * hands the new root to bind, or passes an existing root to bind directly. bind checks every child
 * in a fixed order and throws at the first id it cannot find. Fields never change after
 * construction, and getRoot returns the same root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonImageBinding implements ViewBinding {
    /**
     * The top-level view, cast from the argument of bind; bind throws ClassCastException if that
     * root is not a LinearLayout.
     */
    public final LinearLayout rootView;
    public final Button button;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView tvMsgContent;
    public final TextView tvMsgNum;
    public final TextView tvTitle;
    public final View viewLine;

    public ButtonImageBinding(LinearLayout rootView, Button button, ImageView imageLeft,
            ImageView imageRight, TextView tvMsgContent, TextView tvMsgNum, TextView tvTitle,
            View viewLine) {
        this.rootView = rootView;
        this.button = button;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgNum = tvMsgNum;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonImageBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ButtonImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false keeps the root
        // unattached so attaching depends only on the flag below.
        View root = inflater.inflate(2131427402, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonImageBinding bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        missingId: {
            id = 2131230839;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131231037;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = 2131231042;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = 2131231394;
            TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgContent == null) {
                break missingId;
            }

            id = 2131231437;
            TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgNum == null) {
                break missingId;
            }

            id = 2131231439;
            // The same id is used by tvTitle in TwoButtonBinding; each binding looks only under
            // its own root, so the two never clash.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131231482;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed.
            return new ButtonImageBinding((LinearLayout) rootView, button, imageLeft, imageRight,
                    tvMsgContent, tvMsgNum, tvTitle, viewLine);
        }
        // id still holds the last value assigned before the break, so the message names the first
        // missing view in lookup order; for example, a missing imageLeft stops the search at its
        // id before imageRight is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
