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
 * Binding for a layout with three buttons and one text; fields are set once and never null after
 * bind.
 */
public final class ThreeButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btCenter;
    public final Button btLeft;
    public final Button btRight;
    public final TextView tvContent;

    public ThreeButtonBinding(LinearLayout rootView, Button btCenter, Button btLeft,
            Button btRight, TextView tvContent) {
        this.rootView = rootView;
        this.btCenter = btCenter;
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.tvContent = tvContent;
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
    public static ThreeButtonBinding inflate(LayoutInflater inflater) {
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
    public static ThreeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs;
        // attaching here would return the parent instead.
        View root = inflater.inflate(2131427399, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here.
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
    public static ThreeButtonBinding bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        // The first lookup that returns null leaves the block with id still naming that view,
        // which the exception below reports.
        missingId: {
            id = 2131230835;
            Button btCenter = ViewBindings.findChildViewById(rootView, id);
            if (btCenter == null) {
                break missingId;
            }

            id = 2131230836;
            Button btLeft = ViewBindings.findChildViewById(rootView, id);
            if (btLeft == null) {
                break missingId;
            }

            id = 2131230844;
            Button btRight = ViewBindings.findChildViewById(rootView, id);
            if (btRight == null) {
                break missingId;
            }

            id = 2131231405;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root view must itself be a LinearLayout; the cast is unchecked until this point.
            return new ThreeButtonBinding((LinearLayout) rootView, btCenter, btLeft,
                    btRight, tvContent);
        }
        // Only reached through a break, so id always holds the id of a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
