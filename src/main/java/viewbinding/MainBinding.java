/*
 * Holds the main layout's root, page container and bottom navigation in one object. inflate
 * creates the views, and bind looks up each required child, failing with the resource name of the
 * first one it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivia.customer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the main screen: the page container above the bottom navigation.
 */
public final class MainBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    public final BottomNavigationView navigationBar;

    public MainBinding(LinearLayout rootView, FrameLayout fragmentContainer,
            BottomNavigationView navigationBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.navigationBar = navigationBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Without a parent the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        int id;
        // Each lookup sets id before its check, so a break leaves id on the missing view, which
        // the exception then names.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.navigationBar;
            BottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or the cast throws.
            return new MainBinding((LinearLayout) rootView, fragmentContainer, navigationBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
