/*
 * Binds a layout holding a VpRecyclerView, a SmartRefreshLayout and two TextViews, exposing each
 * as a public final field. inflate produces the root and passes it to bind, which checks the four
 * ids in order and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xxx.lib.ui.widget.VpRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as VpRecyclerView, so a view of another class at this id fails with ClassCastException
     * during bind.
     */
    public final VpRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvAmountSum;
    public final TextView tvTimeRange;

    public RecyclerRefreshBinding2(LinearLayout rootView, VpRecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView tvAmountSum, TextView tvTimeRange) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvAmountSum = tvAmountSum;
        this.tvTimeRange = tvTimeRange;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no parent layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131427376, parent, false);
        // parent must be non-null here; it was passed to the inflater only to build layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerRefreshBinding2 bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        missingId: {
            id = 2131231224;
            VpRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131231281;
            // Uses the same id as refreshLayout in RollingToolbarBinding; each lookup searches
            // under its own root, so the two do not collide.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131231438;
            TextView tvAmountSum = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSum == null) {
                break missingId;
            }

            id = 2131231445;
            TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRange == null) {
                break missingId;
            }

            return new RecyclerRefreshBinding2((LinearLayout) rootView, recyclerView, refreshLayout,
                    tvAmountSum, tvTimeRange);
        }
        // A missing child becomes a readable message here; no partly bound instance is ever
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
