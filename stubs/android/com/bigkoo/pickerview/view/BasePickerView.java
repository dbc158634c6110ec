package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView's picker base (com.bigkoo.pickerview, not served by any registry
 * here): a bottom dialog with a title bar (cancel, title, confirm) over the subclass's columns.
 * Confirm hands the chosen values to the listener (returnData) and closes the dialog.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout content;
    protected View clickView;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        title.setTextColor(options.titleColor);
        title.setGravity(Gravity.CENTER);
        Button cancel = button(context, "取消", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        Button submit = button(context, "确定", options.submitColor);
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        root.addView(content);
        // This stub always shows the picker in a Dialog at the bottom of the window, unlike the
        // library, which by default lays it over the activity's own views and uses a dialog only
        // when asked.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Button button(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackground(null);
        return button;
    }

    /** Hands the values now chosen to the select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
