/*
 * Custom LinearLayout that inflates the popup_view layout into itself and keeps references to its
 * icon, text, labels, header and outer container. Callers set the header and body text and attach
 * a click handler to the icon. The view's own onClick does nothing and is not registered on any
 * child here.
 */
package com.torrenix.whatsbulk.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrenix.whatsbulk.R;

public final class PopupView extends LinearLayout implements View.OnClickListener {

    public ImageView icon;
    public TextView text;
    public TextView label1, label2;
    public TextView header;
    public LinearLayout outer;
    

    public PopupView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated layout to this LinearLayout. The returned
        // view is therefore this, and the lookups below search its children.
        View view = inflater.inflate(R.layout.popup_view, this);

        icon = view.findViewById(R.id.popup_image);
        text = view.findViewById(R.id.popup_text);
        label1 = view.findViewById(R.id.label1);
        label2 = view.findViewById(R.id.label2);
        header = view.findViewById(R.id.popup_header);
        outer = view.findViewById(R.id.popup_outer);

        
    }

    public void setTitle(String title) {
        header.setText(title);
    }

    @Override
    public final void onClick(View v) {
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    public void setClickObserver(OnClickListener obs) {
        // Skips wiring when the layout holds no popup_image view.
        if(icon != null) {
            icon.setOnClickListener(obs);
        }
    }
}
