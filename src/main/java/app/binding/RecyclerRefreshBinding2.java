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

/**
 * Binding for a list inside a refresh layout plus two texts; every field is non-null once bind
 * returns.
 */
public final class RecyclerRefreshBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    public final VpRecyclerView listView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView textOne;
    public final TextView textTwo;

    public RecyclerRefreshBinding2(LinearLayout rootView, VpRecyclerView listView,
            SmartRefreshLayout refreshLayout, TextView textOne, TextView textTwo) {
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent but not attached by the inflater, so attachment
        // happens at most once, below.
        View root = inflater.inflate(2131427376, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id not found; the lookup order decides which id
     * is reported.
     */
    public static RecyclerRefreshBinding2 bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        missingId: {
            id = 2131231224;
            VpRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = 2131231281;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131231438;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131231445;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast fails after all lookups succeed.
            return new RecyclerRefreshBinding2((LinearLayout) rootView, listView, refreshLayout,
                    textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
