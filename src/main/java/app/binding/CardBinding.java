/*
 * Holds typed references to the views of one layout with a LinearLayout root: a ConstraintLayout,
 * an ImageView and four TextViews. inflate builds the view tree from a layout resource, adds it to
 * a parent if asked, and hands the root to bind. bind looks up each required child by id. It
 * returns a binding holding all of them, or throws an error that names the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ConstraintLayout cardLayout;

    public final ImageView cardIcon;

    public final TextView tvBindSn;

    public final TextView tvRealName;

    public final TextView tvCustomerNo;

    public final TextView tagText;

    public CardBinding(LinearLayout rootView, ConstraintLayout cardLayout, ImageView cardIcon,
            TextView tvBindSn, TextView tvRealName, TextView tvCustomerNo, TextView tagText) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.cardIcon = cardIcon;
        this.tvBindSn = tvBindSn;
        this.tvRealName = tvRealName;
        this.tvCustomerNo = tvCustomerNo;
        this.tagText = tagText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardBinding bind(View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so a break out of this labeled block
        // leaves id holding the first missing view's id in the order below. Views after a missing
        // one are never looked up.
        missingId: {
            id = 2131230880;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = 2131231032;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = 2131231389;
            TextView tvBindSn = ViewBindings.findChildViewById(rootView, id);
            if (tvBindSn == null) {
                break missingId;
            }

            id = 2131231397;
            TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
            if (tvRealName == null) {
                break missingId;
            }

            id = 2131231398;
            TextView tvCustomerNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNo == null) {
                break missingId;
            }

            id = 2131231436;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // The cast runs only after every child was found; a root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-view error.
            return new CardBinding((LinearLayout) rootView, cardLayout, cardIcon, tvBindSn,
                    tvRealName, tvCustomerNo, tagText);
        }
        // Reached only through a break; getResourceName turns the stored numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build layout
        // params for the root, and the separate addView below attaches it only when asked.
        View root = inflater.inflate(2131427360, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
