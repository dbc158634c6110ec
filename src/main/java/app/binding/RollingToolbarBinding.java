/*
 * Exposes the views of a layout that combines a Toolbar, a SmartRefreshLayout, a RollingLayout,
 * two images and five text views. bind resolves each child in a fixed order and stops at the first
 * absent id. layoutContent is never looked up, because the root stands in for it. inflate feeds
 * its new root into the same bind path, so a binding it returns refers to views under one root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jkb.rollinglayout.RollingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RollingToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    /**
     * When built by bind this is the same object as rootView, so changes made through either field
     * affect one view.
     */
    public final LinearLayout layoutContent;
    public final RollingLayout rollingLayout;
    public final SmartRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    public RollingToolbarBinding(LinearLayout rootView, ImageView imageOne, ImageView imageTwo,
            LinearLayout layoutContent, RollingLayout rollingLayout,
            SmartRefreshLayout refreshLayout, Toolbar toolbar, TextView textOne, TextView textTwo,
            TextView textThree, TextView textFour, TextView textFive) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layoutContent = layoutContent;
        this.rollingLayout = rollingLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RollingToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RollingToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent serves only to shape layout params; addView below attaches the root when asked.
        View root = inflater.inflate(2131427406, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RollingToolbarBinding bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        missingId: {
            id = 2131231040;
            // imageOne is checked first; if several views are missing, its id is the one reported.
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131231048;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // The root layout itself serves as the content layout.
            LinearLayout layoutContent = (LinearLayout) rootView;

            // Because layoutContent needs no lookup, no separate content container is required,
            // but the cast just above throws ClassCastException for a non-LinearLayout root before
            // this lookup runs.
            id = 2131231233;
            RollingLayout rollingLayout = ViewBindings.findChildViewById(rootView, id);
            if (rollingLayout == null) {
                break missingId;
            }

            id = 2131231281;
            // The same id is used for refreshLayout in RecyclerRefreshBinding2; lookups stay
            // within this root.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131231369;
            // The field type is the AndroidX Toolbar, so a platform android.widget.Toolbar at this
            // id would fail the cast.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131231386;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131231396;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131231409;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131231440;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131231443;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            // rootView reaches the constructor twice, once as the root and once as layoutContent.
            return new RollingToolbarBinding((LinearLayout) rootView, imageOne, imageTwo,
                    layoutContent, rollingLayout, refreshLayout, toolbar, textOne, textTwo,
                    textThree, textFour, textFive);
        }
        // id holds whichever lookup broke out; for example, if textOne and textTwo were found but
        // textThree was not, the message names textThree's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
