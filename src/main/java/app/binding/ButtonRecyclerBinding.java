/*
 * Builds a binding for a layout whose LinearLayout root holds a button and a RecyclerView. inflate
 * creates the root from the layout resource and hands it to bind, which looks up both children by
 * id in order and throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRecyclerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button button;
    public final RecyclerView recyclerView;

    public ButtonRecyclerBinding(LinearLayout rootView, Button button,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params here; attaching happens separately below, and a
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(2131427405, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonRecyclerBinding bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        missingId: {
            id = 2131230848;
            // The button is checked first, so when both children are missing the exception names
            // the button's id.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131231242;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Both lookups have succeeded here; the cast still fails if the root is not a
            // LinearLayout.
            return new ButtonRecyclerBinding((LinearLayout) rootView, button, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
