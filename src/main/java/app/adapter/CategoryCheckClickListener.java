/*
 * Keeps a set of chosen category ids in step with a row's checkbox: each click adds the category's
 * id to, or removes it from, the HashSet held in the owning HomeRowAdapter's context field. Mode 0
 * toggles the checkbox itself; every other mode only reads the checkbox's current state.
 */
package app.adapter;

import android.view.View;

import java.util.HashSet;

import rp.unirpdemo.models.Categoria;

public final
class CategoryCheckClickListener implements View.OnClickListener {


    public final Categoria category;
    public final CategoryCheckViewHolder holder;
    public final HomeRowAdapter owner;
    public final int mode;

    public CategoryCheckClickListener(HomeRowAdapter adapter, CategoryCheckViewHolder categoryCheckViewHolder, Categoria categoria,int mode) {
        this.mode=mode;
        owner = adapter; 
        holder = categoryCheckViewHolder;
        category = categoria;
    } 


    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                 HomeRowAdapter adapter = owner;

                boolean isChecked = holder.checkBox.isChecked();
                holder.checkBox.setChecked(!isChecked);
                HashSet hashSet = (HashSet) adapter.context;
                Categoria categoria = category;
                if (!isChecked) {
                    hashSet.add(categoria.getId());
                } else {
                    hashSet.remove(categoria.getId());
                }
            
                return;
            
            default:

                adapter = owner;
                if (holder.checkBox.isChecked()) {
                    ((HashSet) adapter.context).add(
                            category.getId());
                } else {
                    ((HashSet) adapter.context).remove(
                            category.getId());
                }
            



                return;
        } 

    }

}
