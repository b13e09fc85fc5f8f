package com.yd.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// Clipped to its background, a circle in the layout.
public class CircleImageView extends ImageView
{
    public CircleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setClipToOutline(true);
    }
}
