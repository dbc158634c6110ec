/*
 * Binds a layout that exposes only its LinearLayout root, so bind has no child ids to look up and
 * only checks the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {

    public final LinearLayout rootView;

    public PlaceholderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlaceholderBinding bind(View rootView) {
        // With no lookups, nothing else would reject a null root before construction, so it is
        // rejected here by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of another type throws ClassCastException.
        return new PlaceholderBinding((LinearLayout) rootView);
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131427357, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
