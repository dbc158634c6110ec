/*
 * Collects a Button, an ImageView and a ViewPager2 from a layout rooted in a ConstraintLayout,
 * unlike the LinearLayout roots used by the other bindings here. bind resolves the views once and
 * exposes them as final fields. getRoot returns the root already typed as ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button submitButton;

    public final ImageView bannerImage;

    public final ViewPager2 pager;

    public PagerBinding(ConstraintLayout rootView, Button submitButton, ImageView bannerImage,
            ViewPager2 pager) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.bannerImage = bannerImage;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PagerBinding bind(View rootView) {
        int id;
        missingId: {
            // If this first lookup fails, id already holds its value, so the error names this
            // button and the image and pager are never searched.
            id = 2131230846;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131231046;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = 2131231498;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here, after all three lookups
            // have succeeded.
            return new PagerBinding((ConstraintLayout) rootView, submitButton, bannerImage, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PagerBinding inflate(LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static PagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131427362, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
