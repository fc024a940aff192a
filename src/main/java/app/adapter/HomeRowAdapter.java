/*
 * Serves five kinds of home screen rows from one adapter, with the kind fixed by viewType at
 * construction: 0 a banner slider of image URLs, 1 a settings checklist of categories, 2 an image
 * gallery, 3 a movie catalog, and any other value a series catalog. Each constructor sets up a
 * different kind. The shared context field holds a different object per kind: a Context for 0 and
 * 2, the set of selected category ids for 1, and the caller, cast to DelegatingCallback on click,
 * for 3 and above. onCreateViewHolder and onBindViewHolder switch on the same field.
 */
package app.adapter;

import rp.unirpdemo.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.ClickHandler;
import app.ui.DelegatingCallback;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class HomeRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kind; all rows of one adapter share it, since getItemViewType is not overridden.
     */
    public final int viewType;
    /**
     * Element type depends on viewType: String URLs for 0 and 2, Categoria for 1, Filme for 3,
     * Serie otherwise.
     */
    public List items;
    public Object context;

// tipo 2: galeria
public HomeRowAdapter() {
    // Leaves items and context null, so both must be assigned through the public fields before the
    // gallery is shown; items.size() runs without a null check for this kind.
    viewType = 2;
}

// tipo 0: banner slider
public HomeRowAdapter(Context context,ArrayList listaUrl) {
    viewType = 0;
    this.context = context;
    this.items = listaUrl;
     
}

// tipo 3/4: catalogo filmes/series
public HomeRowAdapter(ArrayList itemsList, Object caller, int viewType) {
    // Any viewType other than 0 to 3 falls into the series branches of every switch.
    this.viewType = viewType;
    items = itemsList;
    context = caller;
}

// tipo 1: cats settings
public HomeRowAdapter(ArrayList categorias, Set selecionadas) {
    viewType = 1;
    // Clona a lista, pra n mexer na original
    items = new ArrayList(categorias);
    // Cópia mutável
    context = new HashSet(selecionadas);
    // Drops every category SpecialCategoryPredicate matches, from the copy only, so those
    // categories never get a row.
    ListUtils.removeMatching((ArrayList) items, new SpecialCategoryPredicate()); 
}

    
    @Override
    public int getItemCount() {
        // Only kind 0 guards against a null list; kind 1 falls through to the same unguarded
        // size() call as kind 3 and the series kind.
        switch (viewType) {
            case 0:
              
             return items != null ? items.size() : 0;
            case 1:  
           
            case 3: default: return ((ArrayList)items).size();
            case 2: return items.size();
            
        }
    
    }

 


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
            // Banner Slider
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_banner, parent, false);
            BannerHolder bannerHolder = new BannerHolder(v);
            bannerHolder.image = v.findViewById(R.id.banner_image);
            
            return bannerHolder;
            

        case 1:
          
            View categorie = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_category_check, parent, false);
            CategoryCheckViewHolder checker = new CategoryCheckViewHolder(categorie);
            checker.name = categorie.findViewById(R.id.category_check_name);
            checker.checkBox = categorie.findViewById(R.id.category_check_box);
            return checker;
            
        // Gallery inflation uses the stored context rather than the parent's, so context must
        // already be a Context before rows are created.
        case 2:
            // galeria
            View imagem = LayoutInflater.from((Context) context)
                    .inflate(R.layout.item_image, parent, false);
            ImageHolder imagemHolder = new ImageHolder(imagem);
            imagemHolder.image = imagem.findViewById(R.id.row_image);
        
            return imagemHolder;
            
        case 3:
            // catalogo filmes 
           
            View filmDataRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cover, parent, false);
            // Movie and series catalogs share the item_cover layout, and both holders look up
            // their cover view themselves.
            FilmCoverHolder wide = new FilmCoverHolder(filmDataRow);
        
            return wide;
        default:
            // catalogo series
           
            View serieDatarow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cover, parent, false);
            SerieCoverHolder largerCover = new SerieCoverHolder(serieDatarow);
        
            return largerCover;
    }
         
       
    }

   

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(viewType){
            case 0: 
            // SLIDER
            BannerHolder bannerHolder = (BannerHolder) holder;
            String url = (String) items.get(position);
            // Banner images skip the disk cache, are center-cropped to the slide and cross-fade in
            // over 15 ms, with error and placeholder drawables as fallbacks.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = (((Glide.with((Context) context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .centerCrop())
                .error(R.drawable.row_image_error)) // erro
                .placeholder(R.drawable.row_image_placeholder); // placeholder
            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions options = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
            options.crossFade(15);
            request.transition(options).into(bannerHolder.image);
                break;
    
            case 1:
            // CATS settings
            CategoryCheckViewHolder checker = (CategoryCheckViewHolder) holder;    
            Categoria cat = (Categoria) items.get(position);
            checker.name.setText(cat.getNome());
            // A rebind shows only what is in this adapter's copy of the selected ids, not the set
            // passed to the constructor.
            boolean marcado = ((HashSet)context).contains(cat.getId());
            checker.checkBox.setChecked(marcado);
            // click item inteiro e mudar marcado
            checker.itemView.setOnClickListener(new CategoryCheckClickListener(this,checker,cat,0));
                  // click direto do checkbox
                  checker.checkBox.setOnClickListener(new CategoryCheckClickListener(this,checker,cat,1));
        
                 break;
    
            case 2:
                // galeria destaque
            ImageHolder imagemHolder = (ImageHolder) holder;
            String imgUrl = (String) items.get(position);
            // se vier como android.resource://, carrega pelo Uri
            if (imgUrl.startsWith("android.resource://")) {
                // android.resource strings are loaded as a parsed Uri; the else branch loads plain
                // URLs without disk caching.
                Glide.with((Context) context)
                    .load(Uri.parse(imgUrl))
                    .into(imagemHolder.image);
            } else {
                (Glide.with((Context) context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(imagemHolder.image);
            }
            break;
            case 3:
             //  Filme (tipo 3): catalogo wide

             FilmCoverHolder wide = (FilmCoverHolder) holder;
             // Catalog covers use Glide's default caching, unlike the banner and gallery loads.
             Filme filme = (Filme) items.get(position);
             ((Glide.with(wide.itemView.getContext())
             .load(filme.getCapaUrl())
             .placeholder(R.drawable.cover_placeholder))
             .error(R.drawable.cover_error))
             .into(wide.cover);            
             // Movies use click code 8; context must implement DelegatingCallback here, or the
             // cast fails.
             wide.itemView.setOnClickListener(new ClickHandler((DelegatingCallback) context,filme,8));
             break;
            default:
            // catalogo series
            SerieCoverHolder largerCover = (SerieCoverHolder) holder;
        
            // Series mirror the movie branch, with click code 9.
            Serie serie = (Serie) items.get(position);
        
            ((Glide.with(largerCover.itemView.getContext())
             .load(serie.getCapaUrl())
             .placeholder(R.drawable.cover_placeholder)) // placeholder
             .error(R.drawable.cover_error)) // erro
             .into(largerCover.cover);
        
            largerCover.itemView.setOnClickListener(new ClickHandler((DelegatingCallback) context, serie, 9));
            

        }
    }


}
