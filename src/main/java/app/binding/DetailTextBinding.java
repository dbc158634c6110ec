/*
 * Binds ten TextViews under a LinearLayout root into one object, so callers can fill them without
 * repeated lookups. The inflate overloads create the tree from a layout resource and pass its root
 * to bind. bind resolves the ten ids in a fixed order and stops at the first one with no matching
 * view, raising an error that names it. A returned binding therefore never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailTextBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView tvBindSn;

    public final TextView tvRealName;

    public final TextView tvCustomerNo;

    public final TextView tvDebitFeeRate;

    public final TextView tvDepositAmt;

    public final TextView tvFee;

    public final TextView tvRate;

    public final TextView tvInstalmentRate;

    public final TextView tvTotalTxnAmt;

    public final TextView tvTotalTxnCount;

    public DetailTextBinding(LinearLayout rootView, TextView tvBindSn, TextView tvRealName,
            TextView tvCustomerNo, TextView tvDebitFeeRate, TextView tvDepositAmt, TextView tvFee,
            TextView tvRate, TextView tvInstalmentRate, TextView tvTotalTxnAmt,
            TextView tvTotalTxnCount) {
        this.rootView = rootView;
        this.tvBindSn = tvBindSn;
        this.tvRealName = tvRealName;
        this.tvCustomerNo = tvCustomerNo;
        this.tvDebitFeeRate = tvDebitFeeRate;
        this.tvDepositAmt = tvDepositAmt;
        this.tvFee = tvFee;
        this.tvRate = tvRate;
        this.tvInstalmentRate = tvInstalmentRate;
        this.tvTotalTxnAmt = tvTotalTxnAmt;
        this.tvTotalTxnCount = tvTotalTxnCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailTextBinding bind(View rootView) {
        int id;
        // The ids are tried in the order of the fields. If, say, the first three resolve and the
        // fourth does not, id still holds the fourth id when the block is left, and that is the
        // name reported below.
        missingId: {
            // This id and the next two are the same ids bound as tvBindSn, tvRealName and
            // tvCustomerNo in CardBinding.
            id = 2131231389;
            TextView tvBindSn = ViewBindings.findChildViewById(rootView, id);
            if (tvBindSn == null) {
                break missingId;
            }

            id = 2131231397;
            TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
            if (tvRealName == null) {
                break missingId;
            }

            id = 2131231398;
            TextView tvCustomerNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNo == null) {
                break missingId;
            }

            id = 2131231399;
            TextView tvDebitFeeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDebitFeeRate == null) {
                break missingId;
            }

            id = 2131231400;
            TextView tvDepositAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositAmt == null) {
                break missingId;
            }

            id = 2131231401;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = 2131231427;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = 2131231428;
            TextView tvInstalmentRate = ViewBindings.findChildViewById(rootView, id);
            if (tvInstalmentRate == null) {
                break missingId;
            }

            id = 2131231441;
            TextView tvTotalTxnAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTxnAmt == null) {
                break missingId;
            }

            id = 2131231442;
            TextView tvTotalTxnCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTxnCount == null) {
                break missingId;
            }

            return new DetailTextBinding((LinearLayout) rootView, tvBindSn, tvRealName, tvCustomerNo,
                    tvDebitFeeRate, tvDepositAmt, tvFee, tvRate, tvInstalmentRate, tvTotalTxnAmt,
                    tvTotalTxnCount);
        }
        // Only a break from the block above reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DetailTextBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DetailTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build layout
        // params for the root, and the separate addView below does the attaching only when asked.
        View root = inflater.inflate(2131427359, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
