/*
 * Resolves the progress bar and the web container of the activity_web_view layout once, in bind,
 * which both inflate overloads call. The fields are final, so a binding always refers to the views
 * it was built from; a new view tree needs a new bind call. The root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xxx.lib.R;

/**
 * Web page screen: the load progress bar over the container the WebView is added to.
 */
public final class ActivityWebViewBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ProgressBar progressBar;

    public final FrameLayout webContainer;

    public ActivityWebViewBinding(LinearLayout rootView, ProgressBar progressBar, FrameLayout webContainer) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root stays detached and takes no layout params from a container.
     */
    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root for bind. addView follows
        // only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View rootView) {
        int id;
        // The first absent view breaks out with id still set to it, so the exception names
        // progressBar before webContainer when both are missing.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webContainer;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((LinearLayout) rootView, progressBar, webContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
