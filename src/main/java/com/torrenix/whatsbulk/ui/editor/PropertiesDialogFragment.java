/*
 * Bottom sheet for brush settings, with a color list and two seek bars for opacity and size.
 * Colors go through BrushColorListener. Both seek bars report to this fragment's
 * onProgressChanged, which tells them apart by view id. Each change is written to the brushDrawing
 * of the EditImagePhotoActivity held in listener and sets that activity's tool label to the brush
 * label; with no listener, changes are ignored.
 */
package com.torrenix.whatsbulk.ui.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torrenix.whatsbulk.R;

import photoeditor.BrushDrawing;
import photoeditor.PhotoEditor;

public class PropertiesDialogFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Has to be an EditImagePhotoActivity, since both this class and BrushColorListener cast it to
     * one.
     */
    public PropertiesListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false);
    }

    @Override
    public final void Z(View view) {
        RecyclerView rvColors = (RecyclerView) view.findViewById(R.id.rvColors);
        SeekBar sbOpacity = (SeekBar) view.findViewById(R.id.sbOpacity);
        SeekBar sbSize = (SeekBar) view.findViewById(R.id.sbSize);
        // Both seek bars share one listener, so onProgressChanged has to branch on
        // seekBar.getId().
        sbOpacity.setOnSeekBarChangeListener(this);
        sbSize.setOnSeekBarChangeListener(this);
        i0();
        rvColors.setLayoutManager(new LinearLayoutManager(0));
        ColorAdapter mColorAdapter = new ColorAdapter(i0());
        mColorAdapter.listener = new BrushColorListener(this);
        rvColors.setAdapter(mColorAdapter);
    }

    /**
     * Only progress changes are acted on; touch start and stop need no action.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code is applied to the brush too.
        switch (seekBar.getId()) {
            case R.id.sbOpacity:
                PropertiesListener propertiesListener = this.listener;
                if (propertiesListener != null) {
                    EditImagePhotoActivity editImagePhotoActivity = (EditImagePhotoActivity) propertiesListener;
                    PhotoEditor paintModes = editImagePhotoActivity.photoEditor;
                    // Scales progress by 255/100 and truncates: 50 gives 127.5, cast to 127; 100
                    // gives 255.
                    int opacity = (int) ((progress / 100.0) * 255.0);
                    BrushDrawing brushDrawing = paintModes.brushDrawing;
                    if (brushDrawing != null) {
                        brushDrawing.setOpacity(opacity);
                    }
                    editImagePhotoActivity.toolLabel.setText(R.string.label_brush);
                    return;
                }
                return;
            case R.id.sbSize:
                PropertiesListener propertiesListener2 = this.listener;
                if (propertiesListener2 != null) {
                    EditImagePhotoActivity editImagePhotoActivity2 = (EditImagePhotoActivity) propertiesListener2;
                    PhotoEditor photoEditor = editImagePhotoActivity2.photoEditor;
                    // Size is the raw progress value as a float; for example, 25 becomes a brush
                    // size of 25.0.
                    float brushSize = progress;
                    BrushDrawing brushDrawing = photoEditor.brushDrawing;
                    if (brushDrawing != null) {
                        brushDrawing.setBrushSize(brushSize);
                    }
                    editImagePhotoActivity2.toolLabel.setText(R.string.label_brush);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void L(Bundle bundle) {
        super.L(bundle);
    }

    /**
     * Declares no methods; listener is used only by casting it to EditImagePhotoActivity.
     */
    public interface PropertiesListener {
    }
}
