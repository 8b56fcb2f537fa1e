// Stand-in for XUI's com.xuexiang.xui.widget.layout.XUIFrameLayout (not served by any registry):
// a plain FrameLayout that layouts can hold.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XUIFrameLayout extends FrameLayout {
    public XUIFrameLayout(Context context, AttributeSet attrs) {
        // Here attrs only reach FrameLayout; the real XUI layout also reads radius, border and
        // shadow attributes from them.
        super(context, attrs);
    }
}
