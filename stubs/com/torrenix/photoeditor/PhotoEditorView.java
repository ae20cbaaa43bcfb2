// Stand-in for the maker's photo editor view (a copy of the PhotoEditor library, not in the
// tree): the picture being edited, shown in its source image view.
package com.torrenix.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setAdjustViewBounds(true);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getSource() {
        return source;
    }
}
