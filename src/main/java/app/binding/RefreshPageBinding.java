/*
 * Binds a page layout with a LinearLayout root: two ImageViews, a SmartRefreshLayout, seven
 * TextViews and a container field. inflate builds the tree and calls bind, which resolves each
 * view by id in a fixed order and throws on the first one missing. The container is not looked up;
 * bind assigns it from the root. So the container can never cause the missing-view error, and the
 * root cast happens before the later lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshPageBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView backImage;

    public final ImageView actionImage;

    /**
     * Same object as rootView once bind has run, since bind passes the cast root for both
     * constructor arguments.
     */
    public final LinearLayout container;

    public final SmartRefreshLayout refreshLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView balanceText;

    public final TextView dateText;

    public final TextView amountText;

    public final TextView statusText;

    public final TextView remarkText;

    public RefreshPageBinding(LinearLayout rootView, ImageView backImage, ImageView actionImage, LinearLayout container, SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView balanceText, TextView dateText, TextView amountText, TextView statusText, TextView remarkText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.actionImage = actionImage;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.remarkText = remarkText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RefreshPageBinding bind(View rootView) {
        int id;
        missingId: {
            // Both images are checked first, so a layout missing one of them and also a text view
            // reports the image.
            id = 2131231034;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = 2131231035;
            ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            // The root layout doubles as the container
            LinearLayout container = (LinearLayout) rootView;

            // Reached only if the cast above succeeded. A root of another type throws
            // ClassCastException before this lookup, so a wrong root type hides any missing views
            // after it. This is the same id as refreshLayout in RecyclerRefreshBinding.
            id = 2131231281;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131231396;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Uses the id bound as tvCustomerNo in CardBinding and DetailTextBinding.
            id = 2131231398;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131231411;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = 2131231415;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131231416;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = 2131231417;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131231433;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            return new RefreshPageBinding((LinearLayout) rootView, backImage, actionImage,
                    container, refreshLayout, titleText, subtitleText, balanceText, dateText,
                    amountText, statusText, remarkText);
        }
        // Only reachable by break, with id holding the first unresolved id in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RefreshPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to parent only on request; the one-argument
        // overload also ends up here.
        View root = inflater.inflate(2131427407, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
