/*
 * Holds a VpRecyclerView and a SmartRefreshLayout found under a LinearLayout root, so a screen can
 * set up its list and its refresh control through one object. inflate produces the tree and
 * delegates to bind. bind stops at the first missing view and throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xxx.lib.ui.widget.VpRecyclerView;

public final class RecyclerRefreshBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final VpRecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(LinearLayout rootView, VpRecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerRefreshBinding bind(View rootView) {
        int id;
        missingId: {
            // The list is looked up before the refresh layout, so when both are missing the error
            // names the list's id.
            id = 2131231224;
            VpRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Same id as refreshLayout in RefreshPageBinding.
            id = 2131231281;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new RecyclerRefreshBinding((LinearLayout) rootView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation; addView attaches the root when
        // attachToParent is true.
        View root = inflater.inflate(2131427408, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
