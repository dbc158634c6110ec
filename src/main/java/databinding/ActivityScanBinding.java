/*
 * Gives the scanner screen typed handles on the activity_scan layout: the QRCodeView and the back
 * and album controls, all resolved once in bind. Both inflate overloads go through bind. bind
 * casts the root to FrameLayout and throws if the root is some other type. A missing id aborts
 * construction with an exception that names that id's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.xxx.lib.R;

/**
 * QR scanner screen: the scanner view filling the screen, with back and album buttons over it.
 */
public final class ActivityScanBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final QRCodeView scanView;

    public final ImageView backButton;

    public final TextView albumButton;

    public ActivityScanBinding(FrameLayout rootView, QRCodeView scanView, ImageView backButton, TextView albumButton) {
        this.rootView = rootView;
        this.scanView = scanView;
        this.backButton = backButton;
        this.albumButton = albumButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is the layout's own root. Attaching, when asked, happens
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScanBinding bind(View rootView) {
        int id;
        // Checks scanView, then backButton, then albumButton, and breaks at the first null so that
        // id names the missing view.
        missingId: {
            id = R.id.scanView;
            QRCodeView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.albumButton;
            TextView albumButton = ViewBindings.findChildViewById(rootView, id);
            if (albumButton == null) {
                break missingId;
            }

            return new ActivityScanBinding((FrameLayout) rootView, scanView, backButton, albumButton);
        }
        // Reached only through a break. For example, with albumButton absent, id is still
        // R.id.albumButton, and its resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
