package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for two buttons, a content layout and four texts; every field refers to a found view.
 */
public final class TwoButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final LinearLayout layoutContent;
    public final TextView tvContent;
    public final TextView tvPrivacyPolicy;
    public final TextView tvServiceAgreement;
    public final TextView tvTitle;

    public TwoButtonBinding(LinearLayout rootView, Button buttonFirst, Button buttonSecond,
            LinearLayout layoutContent, TextView tvContent, TextView tvPrivacyPolicy, TextView tvServiceAgreement,
            TextView tvTitle) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.layoutContent = layoutContent;
        this.tvContent = tvContent;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this binding and returns the new instance.
     *
     * @param inflater
     *     The {@link LayoutInflater} to use.
     */
    public static TwoButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and returns the new instance.
     * <p>
     * If {@code attachToParent} is true, causes the {@code parent} param to be used as the parent to
     * which the inflated layout is attached.
     * </p>
     *
     * @param inflater
     *     The {@link LayoutInflater} to use.
     * @param parent
     *     The {@link ViewGroup} to attach to.
     * @param attachToParent
     *     Whether to attach the inflated layout to the {@code parent} param.
     */
    public static TwoButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params during inflation without being attached, so the
        // returned view is the layout root.
        View root = inflater.inflate(2131427404, parent, false);
        if (attachToParent) {
            // Attaching after inflation with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds existing views.
     *
     * @param rootView
     *     The root view, should contain all expected views.
     * @return A new instance of the binding class.
     */
    public static TwoButtonBinding bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        // Each failed lookup breaks out with id set to that view's id; success returns from inside
        // the block, so code after it runs only on failure.
        missingId: {
            id = 2131230834;
            Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = 2131230842;
            Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = 2131231078;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // This id is also used by tvContent in ThreeButtonBinding; each binding searches only
            // under its own root.
            id = 2131231405;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = 2131231426;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = 2131231431;
            TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            id = 2131231439;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all lookups
            // have passed.
            return new TwoButtonBinding((LinearLayout) rootView, buttonFirst, buttonSecond,
                    layoutContent, tvContent, tvPrivacyPolicy, tvServiceAgreement, tvTitle);
        }
        // The message carries the resource name for the first missing id rather than the raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
