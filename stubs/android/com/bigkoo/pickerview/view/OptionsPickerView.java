package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView's options picker (not served by any registry here): up to three
 * linked NumberPicker columns; a column whose list level is not given is hidden.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                options.contentTextSize, options.context.getResources().getDisplayMetrics());
        for (int i = 0; i < columns.length; i++) {
            final int level = i;
            NumberPicker column = new NumberPicker(options.context);
            column.setWrapSelectorWheel(false);
            column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            column.setTextSize(textSize);
            // A choice in one column starts the columns after it again from their first item.
            column.setOnValueChangedListener((picker, oldValue, newValue) -> link(level + 1,
                    columns[0].getValue(), level < 1 ? 0 : columns[1].getValue(), 0));
            content.addView(column, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            columns[i] = column;
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
            List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        link(0, 0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        link(0, option1, option2, option3);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(columns[0].getValue(),
                    columns[1].getValue(), columns[2].getValue(), clickView);
        }
    }

    /** Fills the columns from the given level on, each from the list picked in the one before. */
    private void link(int from, int option1, int option2, int option3) {
        if (from <= 0) fill(columns[0], items1 != null, items1, option1);
        option1 = columns[0].getValue();
        List<T> list2 = items2 == null ? null : at(items2, option1);
        if (from <= 1) fill(columns[1], items2 != null, list2, option2);
        List<List<T>> lists3 = items3 == null ? null : at(items3, option1);
        List<T> list3 = lists3 == null ? null : at(lists3, columns[1].getValue());
        if (from <= 2) fill(columns[2], items3 != null, list3, option3);
    }

    private static <E> E at(List<E> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker column, boolean shown, List<?> items, int selected) {
        column.setVisibility(shown ? View.VISIBLE : View.GONE);
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) labels[i] = String.valueOf(items.get(i));
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }
}
