/*
 * Ties the activity_opening_bank layout to typed fields. searchInput and recycler are looked up
 * once in bind, which every inflate path reaches. A layout that lacks either id, or whose root is
 * not a LinearLayout, cannot be bound; a missing id is reported by resource name in a
 * NullPointerException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivia.customer.R;

/**
 * Bank picker: search field over the bank list.
 */
public final class ActivityOpeningBankBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final EditText searchInput;

    public final RecyclerView recycler;

    public ActivityOpeningBankBinding(LinearLayout rootView, EditText searchInput, RecyclerView recycler) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.recycler = recycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent. The result is detached, and its root gets no layout
     * params from a parent.
     */
    public static ActivityOpeningBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOpeningBankBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true and parent is null, the call throws at addView.
        View root = inflater.inflate(R.layout.activity_opening_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOpeningBankBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order, so when both views are absent the error names
        // searchInput, the first one tried.
        missingId: {
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            return new ActivityOpeningBankBinding((LinearLayout) rootView, searchInput, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
