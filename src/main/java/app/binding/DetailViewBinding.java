/*
 * Maps a layout with fourteen TextViews and two LinearLayout rows onto public final fields.
 * inflate produces the root and passes it to bind, which resolves all sixteen children in a fixed
 * order. bind returns a binding only when every child is present; otherwise it throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailViewBinding implements ViewBinding {
    /**
     * Same object bind was given, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final TextView tvRateLabel;
    /**
     * Declared as LinearLayout, not TextView; if the view at its id is another type, the
     * assignment in bind throws ClassCastException rather than reporting a missing view.
     */
    public final LinearLayout installmentExtraRow;
    public final LinearLayout installmentRow;
    public final TextView tvCreateTime;
    public final TextView tvFeeMode;
    public final TextView tvOrderNo;
    public final TextView tvPayCardNo;
    public final TextView tvPeriods;
    public final TextView tvSetCardNo;
    public final TextView tvTxnAmount;
    public final TextView tvTxnFee;
    public final TextView tvTxnRate;
    public final TextView tvTxnSelAmt;
    public final TextView tvTxnState;
    public final TextView tvTxnType;
    public final TextView tvWithdrawFee;

    /**
     * Only assigns fields and checks nothing, so nulls passed here stay null, unlike bind, which
     * rejects any missing child.
     */
    public DetailViewBinding(LinearLayout rootView, TextView tvRateLabel,
            LinearLayout installmentExtraRow, LinearLayout installmentRow, TextView tvCreateTime, TextView tvFeeMode,
            TextView tvOrderNo, TextView tvPayCardNo, TextView tvPeriods, TextView tvSetCardNo,
            TextView tvTxnAmount, TextView tvTxnFee, TextView tvTxnRate, TextView tvTxnSelAmt,
            TextView tvTxnState, TextView tvTxnType, TextView tvWithdrawFee) {
        this.rootView = rootView;
        this.tvRateLabel = tvRateLabel;
        this.installmentExtraRow = installmentExtraRow;
        this.installmentRow = installmentRow;
        this.tvCreateTime = tvCreateTime;
        this.tvFeeMode = tvFeeMode;
        this.tvOrderNo = tvOrderNo;
        this.tvPayCardNo = tvPayCardNo;
        this.tvPeriods = tvPeriods;
        this.tvSetCardNo = tvSetCardNo;
        this.tvTxnAmount = tvTxnAmount;
        this.tvTxnFee = tvTxnFee;
        this.tvTxnRate = tvTxnRate;
        this.tvTxnSelAmt = tvTxnSelAmt;
        this.tvTxnState = tvTxnState;
        this.tvTxnType = tvTxnType;
        this.tvWithdrawFee = tvWithdrawFee;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailViewBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root is unattached and can be
        // added to any container by the caller.
        return inflate(inflater, null, false);
    }

    public static DetailViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false; attaching is done by addView only when requested,
        // after inflation finishes.
        View root = inflater.inflate(2131427375, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so any id absent from the layout resource
        // surfaces here as NullPointerException.
        return bind(root);
    }

    public static DetailViewBinding bind(View rootView) {
        // Each missing view breaks out with its id for the exception below.
        int id;
        missingId: {
            // Lookups follow the order of the constructor's parameters, and that order decides
            // which gap the exception reports first.
            id = 2131230743;
            TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRateLabel == null) {
                break missingId;
            }

            id = 2131231076;
            // findChildViewById returns a generic type, so the cast to LinearLayout happens at
            // this assignment.
            LinearLayout installmentExtraRow = ViewBindings.findChildViewById(rootView, id);
            if (installmentExtraRow == null) {
                break missingId;
            }

            id = 2131231080;
            LinearLayout installmentRow = ViewBindings.findChildViewById(rootView, id);
            if (installmentRow == null) {
                break missingId;
            }

            id = 2131231395;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = 2131231402;
            TextView tvFeeMode = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeMode == null) {
                break missingId;
            }

            id = 2131231421;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = 2131231422;
            TextView tvPayCardNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCardNo == null) {
                break missingId;
            }

            id = 2131231423;
            TextView tvPeriods = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriods == null) {
                break missingId;
            }

            id = 2131231432;
            TextView tvSetCardNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSetCardNo == null) {
                break missingId;
            }

            id = 2131231444;
            TextView tvTxnAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnAmount == null) {
                break missingId;
            }

            id = 2131231447;
            TextView tvTxnFee = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnFee == null) {
                break missingId;
            }

            id = 2131231448;
            TextView tvTxnRate = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnRate == null) {
                break missingId;
            }

            id = 2131231449;
            TextView tvTxnSelAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnSelAmt == null) {
                break missingId;
            }

            id = 2131231450;
            TextView tvTxnState = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnState == null) {
                break missingId;
            }

            id = 2131231451;
            TextView tvTxnType = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnType == null) {
                break missingId;
            }

            id = 2131231454;
            TextView tvWithdrawFee = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawFee == null) {
                break missingId;
            }

            // All sixteen children are non-null here; the root cast is the one remaining point of
            // failure.
            return new DetailViewBinding((LinearLayout) rootView, tvRateLabel, installmentExtraRow,
                    installmentRow, tvCreateTime, tvFeeMode, tvOrderNo, tvPayCardNo, tvPeriods, tvSetCardNo,
                    tvTxnAmount, tvTxnFee, tvTxnRate, tvTxnSelAmt, tvTxnState, tvTxnType, tvWithdrawFee);
        }
        // getResourceName turns the numeric id into its resource name for the message; an id with
        // no entry in the resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
