/*
 * Holds the name label and checkbox of a category row; the constructor leaves both fields for the
 * caller to assign.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

    public final class CategoryCheckViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public CheckBox checkBox;

        public CategoryCheckViewHolder(View view) {
            super(view); 
        } 


}
