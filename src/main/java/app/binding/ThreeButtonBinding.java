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
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final TextView textOne;

    public ThreeButtonBinding(LinearLayout rootView, Button buttonFirst, Button buttonSecond,
            Button buttonThird, TextView textOne) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.textOne = textOne;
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
            Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = 2131230836;
            Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = 2131230844;
            Button buttonThird = ViewBindings.findChildViewById(rootView, id);
            if (buttonThird == null) {
                break missingId;
            }

            id = 2131231405;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            // The root view must itself be a LinearLayout; the cast is unchecked until this point.
            return new ThreeButtonBinding((LinearLayout) rootView, buttonFirst, buttonSecond,
                    buttonThird, textOne);
        }
        // Only reached through a break, so id always holds the id of a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
