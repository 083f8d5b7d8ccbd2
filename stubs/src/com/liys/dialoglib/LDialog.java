// Stand-in for the LDialog of com.liys:dialoglib, which Maven Central does not serve. Written from
// the app's calls, not from the library's code.
package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A Dialog showing one layout, with chained setters.
 */
public class LDialog extends Dialog {

    private LDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static LDialog newInstance(Context context, int layoutId) {
        return new LDialog(context, layoutId);
    }

    /** Places the window at gravity, as wide as the screen. */
    public LDialog setGravity(int gravity) {
        getWindow().setGravity(gravity);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /** A tap on any of the views viewIds goes to listener. */
    public LDialog setOnClickListener(DialogOnClickListener listener, int... viewIds) {
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(view -> listener.onClick(view, this));
        }
        return this;
    }

    public interface DialogOnClickListener {
        void onClick(View view, LDialog dialog);
    }
}
