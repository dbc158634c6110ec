/*
 * Holds typed references to the tab strip and the pager of the activity_msg_notify layout, looked
 * up once in bind so callers skip repeated lookups. Both inflate overloads end in bind. bind needs
 * each view to exist and the root to be a LinearLayout. If a view is missing, construction stops
 * with an exception that names its resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galvivia.customer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the message screen: the tabs above the pages.
 */
public final class ActivityMsgNotifyBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public ActivityMsgNotifyBinding(LinearLayout rootView, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityMsgNotifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMsgNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the view by hand keeps root as the inflated layout itself,
        // which is what bind needs. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_msg_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMsgNotifyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMsgNotifyBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
