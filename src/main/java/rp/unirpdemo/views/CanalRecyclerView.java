package rp.unirpdemo.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.KeyHandler;

/** The live channel list: D-pad up/down moves one channel at a time and keeps the focus on it. */
public class CanalRecyclerView extends RecyclerView {
    public final Handler scrollHandler = new Handler(Looper.getMainLooper());

    public CanalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(new KeyHandler(4, this));
    }
}
