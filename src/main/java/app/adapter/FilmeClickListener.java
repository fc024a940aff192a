/*
 * Single-method callback that receives a Filme object.
 */
package app.adapter;

import rp.unirpdemo.models.Filme;

public
interface FilmeClickListener {
    void onFilmeClick(Filme filme);
}
