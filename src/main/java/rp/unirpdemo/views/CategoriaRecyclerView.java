package rp.unirpdemo.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.KeyHandler;

/** The live category list: D-pad down on the last category does not leave the list. */
public class CategoriaRecyclerView extends RecyclerView {

    public CategoriaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(new KeyHandler(5, this));
    }
}
