/*
 * Applies a color picked in PropertiesDialogFragment's color list to the photo editor's brush.
 * Nothing happens while the fragment has no listener. Otherwise the fragment's r0(false, false) is
 * called, the color goes to the brush of the EditImagePhotoActivity held as listener, and that
 * activity's tool label is set to the brush label.
 */
package com.torrenix.whatsbulk.ui.editor;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrenix.whatsbulk.R;

import photoeditor.BrushDrawing;
import photoeditor.PhotoEditor;

public final class BrushColorListener implements ColorAdapter.OnColorSelectedListener {
    public final PropertiesDialogFragment fragment;

    public BrushColorListener(PropertiesDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorSelected(int color) {
        PropertiesDialogFragment dialogFragment = fragment;
        if (dialogFragment.listener != null) {
            Dialog dialog = dialogFragment.k1;
            if (dialog instanceof BottomSheetDialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                if (bottomSheetDialog.e == null) {
                    bottomSheetDialog.g();
                }
                boolean behaviorFlag = bottomSheetDialog.e.G;
            }
            dialogFragment.r0(false, false);
            // listener is cast without a check, so it has to be an EditImagePhotoActivity.
            EditImagePhotoActivity editImagePhotoActivity = (EditImagePhotoActivity) fragment.listener;
            PhotoEditor photoEditor = editImagePhotoActivity.photoEditor;
            BrushDrawing brushDrawing = photoEditor.brushDrawing;
            // With no brushDrawing the color is dropped, but the label is still updated.
            if (brushDrawing != null) {
                brushDrawing.setBrushColor(color);
            }
            editImagePhotoActivity.toolLabel.setText(R.string.label_brush);
        }
    }
}
