/*
 * Gives typed access to an ImageView, a Button and a TextView inside a LinearLayout root. bind
 * checks the three ids in turn and records each in id before searching, so a failure reports
 * exactly which view was missing. inflate is the usual entry point and always ends in bind.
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

public final class ItemActionBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView iconImage;

    public final Button actionButton;

    public final TextView descText;

    public ItemActionBinding(LinearLayout rootView, ImageView iconImage, Button actionButton,
            TextView descText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.descText = descText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemActionBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131231052;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131231404;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131231435;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // The root is narrowed to LinearLayout for getRoot; inflating a layout whose root is
            // another ViewGroup type fails at this cast.
            return new ItemActionBinding((LinearLayout) rootView, iconImage, actionButton,
                    descText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated without attaching, then added by addView only when
        // attachToParent is true, so the returned root has a parent in exactly that case.
        View root = inflater.inflate(2131427363, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
