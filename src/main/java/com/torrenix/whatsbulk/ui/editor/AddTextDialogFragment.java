/*
 * Full-screen dialog for entering or editing a line of text with a text color and a background
 * color. Z reads the starting text and both colors from g into the EditText and the textColor and
 * backgroundColor fields, then wires two color lists and the Done view. TextColorListener and
 * BackgroundColorListener write each pick into those fields and preview it. DoneClickListener
 * hides the keyboard, calls r0(false, false) and hands the final text and colors to listener.
 */
package com.torrenix.whatsbulk.ui.editor;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

public class AddTextDialogFragment extends DialogFragment {
    public static final String EXTRA_COLOR_BG_CODE = "extra_color_bg_code";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String TAG = AddTextDialogFragment.class.getSimpleName();
    /**
     * Current background pick: set from EXTRA_COLOR_BG_CODE in Z, replaced by
     * BackgroundColorListener, reported by DoneClickListener.
     */
    public int backgroundColor;
    public EditText editText;
    public InputMethodManager inputMethodManager;
    /**
     * Receives the result on Done; while it is null, DoneClickListener still runs its closing
     * steps but reports nothing.
     */
    public OnTextAddedListener listener;
    public int textColor;
    public TextView doneView;

    public interface OnTextAddedListener {
        void onTextAdded(int textColor, int backgroundColor, String text);
    }

    @Override
    public final void X() {
        super.X();
        Dialog dialog = this.k1;
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen, and a
            // ColorDrawable of 0 is fully transparent; when k1 is null the window is left as it
            // is.
            dialog.getWindow().setLayout(-1, -1);
            this.k1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.add_text_dialog, container, false);
        return inflate;
    }

    @Override
    public final void Z(View view) {
        this.editText = (EditText) view.findViewById(R.id.add_text_edit_text);
        this.inputMethodManager = (InputMethodManager) i0().getSystemService("input_method");
        this.doneView = (TextView) view.findViewById(R.id.add_text_done_tv);
        RecyclerView mAddTextColorPickerRecyclerView = (RecyclerView) view.findViewById(R.id.add_text_color_picker_recycler_view);
        RecyclerView mAddTextBgColorPickerRecyclerView = (RecyclerView) view.findViewById(R.id.add_bg_color_picker_recycler_view);
        i0();
        mAddTextColorPickerRecyclerView.setLayoutManager(new LinearLayoutManager(0));
        ColorAdapter mAddTextColorAdapter = new ColorAdapter(i0());
        BackgroundColorAdapter mAddTextBgColorAdapter = new BackgroundColorAdapter(i0());
        mAddTextBgColorAdapter.listener = new BackgroundColorListener(this);
        mAddTextColorAdapter.listener = new TextColorListener(this);
        mAddTextColorPickerRecyclerView.setAdapter(mAddTextColorAdapter);
        mAddTextBgColorPickerRecyclerView.setAdapter(mAddTextBgColorAdapter);
        // Text and both colors are read back under the same EXTRA_* keys that newInstance writes;
        // each color goes into its field, which Done reports, and onto the EditText as a preview.
        this.editText.setText(g.getString(EXTRA_INPUT_TEXT));
        int colorCode = g.getInt(EXTRA_COLOR_CODE);
        this.textColor = colorCode;
        this.editText.setTextColor(colorCode);
        int colorBgCode = g.getInt(EXTRA_COLOR_BG_CODE);
        this.backgroundColor = colorBgCode;
        this.editText.setBackgroundColor(colorBgCode);
        // Flag 2 is InputMethodManager.SHOW_FORCED; the keyboard raised here is hidden again by
        // DoneClickListener.
        this.inputMethodManager.toggleSoftInput(2, 0);
        this.doneView.setOnClickListener(new DoneClickListener(this));
    }

    /**
     * Stores the starting text and colors under the EXTRA_* keys, passes the bundle to m0, then
     * calls v0 with the activity's A() and TAG before returning the fragment; listener is not set
     * here.
     */
    public static AddTextDialogFragment newInstance(EditImagePhotoActivity addTextActivity, String inputText, int colorCode, int colorBgCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        args.putInt(EXTRA_COLOR_BG_CODE, colorBgCode);
        AddTextDialogFragment fragment = new AddTextDialogFragment();
        fragment.m0(args);
        fragment.v0(addTextActivity.A(), TAG);
        return fragment;
    }
}
