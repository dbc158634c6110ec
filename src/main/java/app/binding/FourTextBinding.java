package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout of four texts; construction happens only after all four are found.
 */
public final class FourTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvScan;
    public final TextView tvCamera;
    public final TextView tvGallery;

    public FourTextBinding(LinearLayout rootView, TextView tvCancel, TextView tvScan,
            TextView tvCamera, TextView tvGallery) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvScan = tvScan;
        this.tvCamera = tvCamera;
        this.tvGallery = tvGallery;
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
    public static FourTextBinding inflate(LayoutInflater inflater) {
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
    public static FourTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, then attaches
        // manually when asked.
        View root = inflater.inflate(2131427400, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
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
    public static FourTextBinding bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        // Stops at the first absent view; later views are not checked, so only one id appears in
        // the message.
        missingId: {
            id = 2131231392;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = 2131231418;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            id = 2131231419;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = 2131231420;
            TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvGallery == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new FourTextBinding((LinearLayout) rootView, tvCancel, tvScan, tvCamera,
                    tvGallery);
        }
        // The reported name comes from the resources of the given root view's context.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
