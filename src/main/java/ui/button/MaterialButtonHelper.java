/*
 * Builds and maintains the layered background of a MaterialButton. updateBackground builds three
 * shapes: a tinted, stroked background shape, a transparent-fill surface shape whose stroke is
 * colorSurface or transparent, and a mask. It wraps them in an InsetDrawable and, in the ripple
 * layout, a RippleDrawable, installs the result on the button and keeps the outer layer drawable
 * in a field. The getters dig the shapes back out of that structure by fixed layer indices, so
 * setShapeAppearance and updateTint can edit them in place later. The style fields are plain state
 * that updateBackground reads, so they must be set before it runs.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.torrenix.whatsbulk.R;

import drawables.DrawableCompatHelper;
import views.ViewState;
import views.ViewUtil;
import ripple.RippleMaskDrawable;
import ripple.RippleUtils;
import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.StrokeShapeDrawable;
import app.util.GalleryHolder;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    /**
     * Picks the background layout in updateBackground and how getShapeDrawable unwraps it; the two
     * must agree, since the index lookups assume the layout that was built.
     */
    public static final boolean hasRippleSupport;
    public static final boolean isLegacyApi;
    public int cornerRadius;
    /**
     * Applied to the background shape at the end of updateBackground only.
     */
    public int elevation;
    public final MaterialButton button;
    /**
     * Holds the RippleDrawable in the ripple layout, or the bare LayerDrawable in the other. It is
     * null until updateBackground first runs, and every getter returns null while it is.
     */
    public LayerDrawable layerDrawable;
    public Drawable maskDrawable;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * Copied as a float into both shapes' stroke width by updateBackground and updateTint.
     */
    public int strokeWidth;
    public ColorStateList strokeTint;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleTint;
    /**
     * When true, the surface shape's stroke takes the theme's colorSurface; when false, its stroke
     * colour is 0, fully transparent.
     */
    public boolean useSurfaceColor = false;
    /**
     * While false, updateInsets, and setShapeAppearance on API 22 and below, rebuild the whole
     * background instead of editing it.
     */
    public boolean initialized = false;
    public boolean needsRefresh = false;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        hasRippleSupport = true;
        // API 22 and below rebuild the background instead of updating the shapes in place
        isLegacyApi = sdkInt <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }


    public final StrokeShapeDrawable getStrokeShape() {
        LayerDrawable layerDrawable = this.layerDrawable;
        // Returns layer 2 when there are more than two layers and layer 1 otherwise; null when no
        // layer drawable exists or it holds at most one layer.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            Drawable drawable;
            if (this.layerDrawable.getNumberOfLayers() > 2) {
                drawable = this.layerDrawable.getDrawable(2);
            } else {
                drawable = this.layerDrawable.getDrawable(1);
            }
            return (StrokeShapeDrawable) drawable;
        }
        return null;
    }

    // Layer 0 is the surface shape, layer 1 the background shape; with ripple support they sit inside the inset drawable
    public final MaterialShapeDrawable getShapeDrawable(boolean getSurfaceShape) {
        // Null before updateBackground has run or when the layer drawable is empty.
        MaterialShapeDrawable shapeDrawable = null;
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (hasRippleSupport) {
                shapeDrawable = (MaterialShapeDrawable)
                        ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(
                                !getSurfaceShape ? 1 : 0);
            } else {
                shapeDrawable = (MaterialShapeDrawable) layerDrawable.getDrawable(!getSurfaceShape ? 1 : 0);
            }
        }
        return shapeDrawable;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // Here the background is rebuilt from the new model instead of edited. The padding is
        // captured first and written back afterwards, so installing the new background leaves it
        // unchanged.
        if (isLegacyApi && !this.initialized) {
            MaterialButton materialButton = this.button;
            WeakHashMap<View, ViewState> weakHashMap = ViewUtil.viewStates;
            int paddingStart = ViewUtil.Impl.getPaddingStart(materialButton);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewUtil.Impl.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            MaterialButton materialButton2 = this.button;
            ViewUtil.Impl.setPaddingRelative(materialButton2, paddingStart, paddingTop , paddingEnd, paddingBottom);
            return;
        }
        // Otherwise the model is pushed into each existing layer in place, skipping absent ones,
        // so before the first build only the field changes.
        MaterialShapeDrawable materialShapeDrawable = getShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
        MaterialShapeDrawable materialShapeDrawable2 = getShapeDrawable(true);
        if (materialShapeDrawable2 != null) {
            materialShapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        StrokeShapeDrawable strokeShape = getStrokeShape();
        if (strokeShape != null) {
            strokeShape.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int top, int bottom) {
        MaterialButton materialButton = this.button;
        WeakHashMap<View, ViewState> weakHashMap = ViewUtil.viewStates;
        int paddingStart = ViewUtil.Impl.getPaddingStart(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewUtil.Impl.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        // The new insets are stored before updateBackground because the InsetDrawable takes them
        // when it is built.
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.initialized) {
            updateBackground();
        }
        MaterialButton materialButton2 = this.button;
        // Padding shifts by each inset's change, so content keeps its distance from the inset
        // edge: top padding 10, old inset 4 and new inset 6 give 12.
        ViewUtil.Impl.setPaddingRelative(materialButton2, paddingStart, (paddingTop + top) - oldInsetTop, paddingEnd, (paddingBottom + bottom) - oldInsetBottom);
    }

    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public boolean isDirty;

    /**
     * Builds every layer from the current fields, replaces layerDrawable and maskDrawable, and
     * installs the result through setInternalBackground.
     */
    public final void updateBackground() {
        MaterialButton materialButton = this.button;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        materialShapeDrawable.initializeWithContext(this.button.getContext());
        DrawableCompatHelper.Impl.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode tintMode = this.tintMode;
        // A null tint mode keeps the drawable's default instead of clearing it.
        if (tintMode != null) {
            DrawableCompatHelper.Impl.setTintMode(materialShapeDrawable, tintMode);
        }
        float strokeWidth = this.strokeWidth;
        ColorStateList colorStateList = this.strokeTint;
        // Stroke width is written straight into the drawable state, so invalidateSelf is needed to
        // redraw. The colour list is replaced, and the state refreshed, only when it is a
        // different object.
        materialShapeDrawable.drawableState.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        MaterialShapeDrawable.MaterialShapeDrawableState backgroundState = materialShapeDrawable.drawableState;
        if (backgroundState.strokeColor != colorStateList) {
            backgroundState.strokeColor = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 makes the surface shape's fill transparent, so only its stroke can show.
        materialShapeDrawable2.setTint(0);
        float surfaceStrokeWidth = this.strokeWidth;
        int resolveColor = this.useSurfaceColor ? GalleryHolder.resolveColor(this.button, R.attr.colorSurface) : 0;
        materialShapeDrawable2.drawableState.strokeWidth = surfaceStrokeWidth;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(resolveColor);

        MaterialShapeDrawable.MaterialShapeDrawableState materialShapeDrawableState = materialShapeDrawable2.drawableState;

        if (materialShapeDrawableState.strokeColor != valueOf) {

            materialShapeDrawableState.strokeColor = valueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());

        }

        if (hasRippleSupport) {
            this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            // The mask is tinted white (-1).
            this.maskDrawable.setTint(-1);
            ColorStateList sanitizeRippleColor = RippleUtils.sanitizeRippleColor(this.rippleTint);
            // The surface shape is the bottom layer and the background shape is drawn over it;
            // getShapeDrawable's indices 0 and 1 assume this order.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable});
            // Only the content is inset; the mask goes to the ripple unwrapped.
            RippleDrawable rippleDrawable = new RippleDrawable(sanitizeRippleColor, new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
            // RippleDrawable is itself a LayerDrawable, so storing it here lets getShapeDrawable
            // unwrap layer 0 to reach the InsetDrawable.
            this.layerDrawable = rippleDrawable;
            materialButton.setInternalBackground(rippleDrawable);
        } else {
            this.maskDrawable = new RippleMaskDrawable(this.shapeAppearance);
            DrawableCompatHelper.Impl.setTintList(this.maskDrawable, RippleUtils.sanitizeRippleColor(this.rippleTint));
            // In this layout the mask is a third layer tinted with the ripple colour. The field
            // keeps the LayerDrawable rather than the InsetDrawable around it, so the shapes are
            // reached directly by index.
            LayerDrawable layerDrawable2 = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable, this.maskDrawable});
            this.layerDrawable = layerDrawable2;
            materialButton.setInternalBackground(new InsetDrawable(layerDrawable2, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom));
        }
        // Must follow the assignment of layerDrawable, since getShapeDrawable reads it; elevation
        // goes on the background shape only.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
        }
    }

    public final void updateTint() {
        int resolveColor;
        // Reapplies stroke width and colours to the existing shapes without rebuilding. It does
        // nothing before updateBackground, and touches the surface shape only when the background
        // shape exists.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float strokeWidth = this.strokeWidth;
            ColorStateList colorStateList = this.strokeTint;
            shapeDrawable.drawableState.strokeWidth = strokeWidth;
            shapeDrawable.invalidateSelf();
            MaterialShapeDrawable.MaterialShapeDrawableState backgroundState = shapeDrawable.drawableState;
            if (backgroundState.strokeColor != colorStateList) {
                backgroundState.strokeColor = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                if (this.useSurfaceColor) {
                    resolveColor = GalleryHolder.resolveColor(this.button, R.attr.colorSurface);
                } else {
                    resolveColor = 0;
                }
                shapeDrawable2.drawableState.strokeWidth = surfaceStrokeWidth;
                shapeDrawable2.invalidateSelf();
                ColorStateList surfaceColor = ColorStateList.valueOf(resolveColor);
                MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = shapeDrawable2.drawableState;
                if (surfaceState.strokeColor != surfaceColor) {
                    surfaceState.strokeColor = surfaceColor;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }
}
