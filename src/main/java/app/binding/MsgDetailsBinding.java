/*
 * Holds the three text views of the msg_details layout. inflate builds the layout, and bind finds
 * the views by id. bind throws a NullPointerException that names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivia.customer.R;

/**
 * Binding for the message details screen: title, content and time.
 */
public final class MsgDetailsBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Found under the id msgDetailsTitle. The field names drop the msgDetails prefix of the ids,
     * as do contentText (msgDetailsContent) and timeText (msgDetailsTime).
     */
    public final TextView titleText;

    public final TextView contentText;

    public final TextView timeText;

    public MsgDetailsBinding(LinearLayout rootView, TextView titleText, TextView contentText,
            TextView timeText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MsgDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MsgDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; the view is added to the parent afterwards, and only if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.msg_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MsgDetailsBinding bind(View rootView) {
        int id;
        // Lookups run in the order title, content, time. If both content and time are missing, the
        // error names msgDetailsContent, the first one reached.
        missingId: {
            id = R.id.msgDetailsTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.msgDetailsContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.msgDetailsTime;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Wrapping needs rootView to be a LinearLayout; otherwise the cast throws.
            return new MsgDetailsBinding((LinearLayout) rootView, titleText, contentText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
