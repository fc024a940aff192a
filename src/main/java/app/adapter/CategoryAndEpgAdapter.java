/*
 * One RecyclerView adapter serves four list kinds, and the viewType mode fixed at construction
 * picks which: live categories (0), movie categories (1), series categories (2) and EPG programme
 * events (any other value). The mode, not RecyclerView's per-row view type, drives getItemCount,
 * getItemId, onCreateViewHolder and onBindViewHolder, so all rows of one adapter share one layout
 * and holder class. The selection is a single index, selectedPosition. setCategories keeps it
 * across a list replacement by matching ids, and setSelectedPosition and selectPosition move it,
 * rebinding just the old and new rows. Each bind creates new click and focus listener objects for
 * the row.
 */
package app.adapter;

import app.ui.ClickHandler;
import app.ui.FocusStyleListener;

import app.config.AppConstants;

import app.util.ViewUtils;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rp.unirpdemo.R;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.CategoriaSerie;
import rp.unirpdemo.models.EpgEvent;

public final class CategoryAndEpgAdapter
        extends RecyclerView.Adapter {
    /**
     * Raw list whose element type must match the mode: Categoria for 0, CategoriaFilme for 1,
     * CategoriaSerie for 2, EpgEvent otherwise. Binding and getSelectedId cast elements to that
     * type. It may be null, which getItemCount reports as zero rows.
     */
    public ArrayList items;
    /**
     * Held as Object because each constructor accepts a different listener type.
     */
    public final Object listener;
    /**
     * Index into items of the one highlighted row, or -1 for none. It starts at -1 only with the
     * EventClickListener constructor and at 0 with the others.
     */
    public int selectedPosition;

    // 0: categories, 1: movie categories, 2: series categories, anything else: EPG events
    public final int viewType;

    /** The live tab's category list: the category chosen, by id. */
    public interface OnItemSelectedListener {
        void onItemSelected(String id);

        void onItemFocused(String id);
    }

    /**
     * Adapts the id-based listener to the category-item form: each call passes only the chosen
     * category's id to onItemSelected and drops the position. Because it delegates to the category
     * constructor, it also turns on stable ids.
     */
    public CategoryAndEpgAdapter(ArrayList categories, OnItemSelectedListener listener) {
        this(categories, (CategoryItemListener) (categoria, position) -> listener.onItemSelected(categoria.getId()));
    }

    /**
     * Generic constructor in which the caller picks the mode. Unlike the category constructor, it
     * leaves stable ids off.
     */
    public CategoryAndEpgAdapter(ArrayList list, Object listener, int mode) {
        viewType = mode;
        items = list;
        this.listener = listener;
        selectedPosition = 0;
    }

    /**
     * Live-category mode. Stable ids are switched on here, in the constructor, because
     * RecyclerView rejects setHasStableIds once the adapter has observers, that is, once it is
     * attached to a list.
     */
    public CategoryAndEpgAdapter(ArrayList categories, CategoryItemListener listener) {
        viewType = 0;
        selectedPosition = 0;
        new Handler(Looper.getMainLooper());
        items = categories;
        this.listener = listener;
        setHasStableIds(true);
    }

    /**
     * EPG mode (3). No row starts selected, so selectedPosition is -1.
     */
    public CategoryAndEpgAdapter(ArrayList events, EventClickListener listener) {
        viewType = 3;
        selectedPosition = -1;
        items = events;
        this.listener = listener;
    }

    /**
     * Colours a movie-category title. Selected wins over focused, which wins over the plain text
     * colour; e.g. selected=true and focused=true give the selected colour. If any of the three
     * AppConstants colours fails to parse, all three fall back to fixed ints and the error is
     * logged.
     */
    public static void applyFilmeTextColor(TextView textView, boolean selected, boolean focused) {
        int focusColor;
        int textColor;
        int selectedColor;
        try {
            focusColor = Color.parseColor(AppConstants.FOCUS_COLOR);
            textColor = Color.parseColor(AppConstants.TEXT_COLOR);
            selectedColor = Color.parseColor(AppConstants.SELECTED_COLOR);
        } catch (Exception exception) {
            Log.e("CategoriasFilmesAdapter", "Erro ao parsear cores no AppConstants para texto", exception);
            focusColor = -65536;
            textColor = -1;
            selectedColor = -256;
        }
        if (selected) {
            textView.setTextColor(selectedColor);
        } else if (focused) {
            textView.setTextColor(focusColor);
        } else {
            textView.setTextColor(textColor);
        }
    }

    /**
     * Same precedence and fallback as applyFilmeTextColor, for series-category titles; only the
     * log tag differs.
     */
    public static void applySerieTextColor(TextView textView, boolean selected, boolean focused) {
        int focusColor;
        int textColor;
        int selectedColor;
        try {
            focusColor = Color.parseColor(AppConstants.FOCUS_COLOR);
            textColor = Color.parseColor(AppConstants.TEXT_COLOR);
            selectedColor = Color.parseColor(AppConstants.SELECTED_COLOR);
        } catch (Exception exception) {
            Log.e("CategoriasSeriesAdapter", "Erro ao parsear cores no AppConstants para texto", exception);
            focusColor = -65536;
            textColor = -1;
            selectedColor = -256;
        }
        if (selected) {
            textView.setTextColor(selectedColor);
        } else if (focused) {
            textView.setTextColor(focusColor);
        } else {
            textView.setTextColor(textColor);
        }
    }

    /**
     * Maps selectedPosition to the id of the item there, or returns null when the index is outside
     * the list. Only mode 0 also tolerates a null items list; modes 1 and 2 read items without a
     * null check. Every mode other than 0 and 1 reads the element as a CategoriaSerie.
     */
    public String getSelectedId() {
        switch (viewType) {
            case 0: {
                int position = selectedPosition;
                ArrayList categories = this.items;
                Categoria categoria = null;
                if (categories != null && position >= 0 && position < categories.size()) {
                    categoria = (Categoria) this.items.get(position);
                }
                if (categoria != null) {
                    return categoria.getId();
                }
                return null;
            }
            case 1: {
                int position = selectedPosition;
                return position >= 0 && position < this.items.size()
                        ? ((CategoriaFilme) this.items.get(selectedPosition)).getId() : null;
            }
            default: {
                int position = selectedPosition;
                return position >= 0 && position < this.items.size()
                        ? ((CategoriaSerie) this.items.get(selectedPosition)).getId() : null;
            }
        }
    }

    /**
     * Replaces the live-category list while keeping the same category highlighted. The selected id
     * is read first, while items still holds the old list; read after the assignment, the old
     * index would be looked up in the new list. Example: old list [news, sports, kids] with 1
     * selected gives id sports, and new list [sports, kids] finds it at 0, so selectedPosition
     * becomes 0. If the id is gone, the first row is selected, and a null or empty list selects
     * nothing (-1). Either way every row is rebound.
     */
    public void setCategories(final List<Categoria> categories) {
        final Object selectedId = this.getSelectedId();
        items = (ArrayList) categories;
        if (categories != null && !categories.isEmpty()) {
            final int notFound = -1;
            int positionById = -1;
            // Labelled block: leaving it by break findPosition means the id was not found and
            // positionById stays -1, while the inner break means a match at i. A null saved id
            // skips the search altogether.
            findPosition:
            {
                if (selectedId != null) {
                    final ArrayList<Categoria> currentCategories = (ArrayList<Categoria>) this.items;
                    if (currentCategories != null) {
                        int i = 0;
                        while (true) {
                            positionById = notFound;
                            if (i >= currentCategories.size()) {
                                break findPosition;
                            }
                            if (selectedId.equals(currentCategories.get(i).getId())) {
                                break;
                            }
                            ++i;
                        }
                        positionById = i;
                    }
                }
            }
            if (positionById != -1) {
                selectedPosition = positionById;
                this.notifyDataSetChanged();
                return;
            }
            selectedPosition = 0;
        } else {
            selectedPosition = -1;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Moves the highlight to a valid index and ignores the call when the index is unchanged,
     * negative or past the end, so it can never clear the selection. Both the old row (if there
     * was one) and the new row are rebound, so the old one loses its highlight and the new one
     * gains it. Any non-negative index requires items to be non-null.
     */
    public void setSelectedPosition(final int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            if (selectedPosition >= 0) {
                if (selectedPosition >= this.items.size()) {
                    return;
                }
                final int previousPosition = this.selectedPosition;
                this.selectedPosition = selectedPosition;
                if (previousPosition != -1) {
                    this.notifyItemChanged(previousPosition);
                }
                if (this.selectedPosition != -1) {
                    this.notifyItemChanged(this.selectedPosition);
                }
            }
        }
    }

    /**
     * Looser than setSelectedPosition: it ignores only -1 and the current index and checks no
     * upper bound, so the caller must pass an index that exists in items. Rebinding both rows
     * repaints the old one unselected and the new one selected.
     */
    public void selectPosition(int position) {
        switch (viewType) {
            case 1: {
                int previousPosition = selectedPosition;
                if (previousPosition != position && position != -1) {
                    selectedPosition = position;
                    this.notifyItemChanged(previousPosition);
                    this.notifyItemChanged(this.selectedPosition);
                }
                return;
            }
            default: {
                int previousPosition = selectedPosition;
                if (previousPosition != position && position != -1) {
                    selectedPosition = position;
                    this.notifyItemChanged(previousPosition);
                    this.notifyItemChanged(this.selectedPosition);
                }
                return;
            }
        }
    }

    /**
     * Row count is the list size in every mode, or zero while items is null.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            default: {
                ArrayList list = items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
            case 2: {
                ArrayList list = items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
            case 1: {
                ArrayList list = items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
            case 0: {
                ArrayList list = items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
        }
    }

    /**
     * In mode 0 the id is the hash of the category's string id, so a row keeps its id when
     * setCategories reorders the list. RecyclerView relies on it only when the category
     * constructor has enabled stable ids.
     */
    @Override
    public long getItemId(int position) {
        switch (viewType) {
            default: {
                return super.getItemId(position);
            }
            case 0:
                return ((Categoria) items.get(position)).getId().hashCode();
        }
    }

    /**
     * Binds by mode, not by per-row type; each branch casts the holder and item to the classes
     * that onCreateViewHolder and the constructor pair with that mode. Click and focus listeners
     * are replaced on every bind because holders are recycled and the listeners capture the
     * current position and item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                Categoria categoria = (Categoria) items.get(position);
                categoryViewHolder.labelView.setText(categoria.getNome());
                boolean selected = false;
                if (selectedPosition == position) {
                    selected = true;
                }
                // Focus is read from the view at bind time, so a row that has focus while it is
                // rebound keeps the highlighted style.
                boolean focused = categoryViewHolder.itemView.isFocused();
                TextView textView = categoryViewHolder.labelView;
                // The plain style is used only when the row is neither selected nor focused.
                // Otherwise the row gets a black rounded background with a 5px stroke in the focus
                // colour, and bold text in the selected colour. An unparseable focus colour falls
                // back to a fixed stroke colour.
                if (!focused && !selected) {
                    categoryViewHolder.itemView.setBackgroundResource(R.drawable.category_item_background);
                    textView.setTypeface(null, 0);
                    textView.setTextColor(Color.parseColor(AppConstants.TEXT_COLOR));
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor("#000000"));
                    gradientDrawable.setCornerRadius(12.0f);
                    try {
                        gradientDrawable.setStroke(5, Color.parseColor(AppConstants.FOCUS_COLOR));
                    } catch (IllegalArgumentException illegalArgumentException) {
                        gradientDrawable.setStroke(5, -65536);
                    }
                    categoryViewHolder.itemView.setBackground(gradientDrawable);
                    textView.setTypeface(null, 1);
                    textView.setTextColor(Color.parseColor(AppConstants.SELECTED_COLOR));
                }
                categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, position, categoria, categoryViewHolder));
                categoryViewHolder.itemView.setOnFocusChangeListener(new FocusChangeListener(this, categoryViewHolder, categoria));
                return;
            }
            case 1: {
                FilmeCategoryViewHolder filmeCategoryViewHolder = (FilmeCategoryViewHolder) holder;
                CategoriaFilme cat = (CategoriaFilme) items.get(position);
                filmeCategoryViewHolder.title.setText(cat.getNome());
                boolean selected = position == selectedPosition;
                boolean focused = filmeCategoryViewHolder.itemView.isFocused();
                // The selected flag goes to the view's activated state, while the title colour is
                // set directly by the static helper.
                filmeCategoryViewHolder.itemView.setActivated(selected);
                applyFilmeTextColor(filmeCategoryViewHolder.title, selected, focused);
                filmeCategoryViewHolder.itemView.setOnFocusChangeListener(new FocusChangeListener(this, filmeCategoryViewHolder, 1));
                filmeCategoryViewHolder.itemView.setOnClickListener(new ClickHandler(this, filmeCategoryViewHolder, 3));
                return;
            }
            case 2: {
                SerieCategoryViewHolder serieCategoryViewHolder = (SerieCategoryViewHolder) holder;
                CategoriaSerie cat = (CategoriaSerie) items.get(position);
                serieCategoryViewHolder.title.setText(cat.getNome());
                boolean selected = position == selectedPosition;
                boolean focused = serieCategoryViewHolder.itemView.isFocused();
                serieCategoryViewHolder.itemView.setActivated(selected);
                applySerieTextColor(serieCategoryViewHolder.title, selected, focused);
                serieCategoryViewHolder.itemView.setOnFocusChangeListener(new FocusChangeListener(this, serieCategoryViewHolder, 2));
                serieCategoryViewHolder.itemView.setOnClickListener(new ClickHandler(this, serieCategoryViewHolder, 4));
                return;
            }
            default: {
                break;
            }
        }
        // EPG mode, reached for any mode value other than 0, 1 and 2.
        final EpgEventViewHolder epgEventViewHolder = (EpgEventViewHolder) holder;
        final EpgEvent epgEvent = (EpgEvent) items.get(position);
        // Colours come from the cores_config preferences and are read on every bind, so a changed
        // setting shows on the next rebind; missing keys use the defaults given here.
        final SharedPreferences preferences = epgEventViewHolder.itemView.getContext().getSharedPreferences("cores_config", 0);
        final String hourColor = preferences.getString("epg_hora", "#FFFFFF");
        final String titleColor = preferences.getString("epg_titulo", "#FFFFFF");
        final String subtitleColor = preferences.getString("epg_subtitulo", "#CCCCCC");
        final String startHour = epgEvent.getStartHour();
        final TextView timeText = epgEventViewHolder.timeText;
        timeText.setText(startHour);
        final String title = epgEvent.getTitle();
        final TextView titleText = epgEventViewHolder.titleText;
        titleText.setText(title);
        String text;
        // A null description is shown as empty text, so a recycled row never keeps the previous
        // event's description.
        if (epgEvent.getDesc() != null) {
            text = epgEvent.getDesc();
        } else {
            text = "";
        }
        final TextView descText = epgEventViewHolder.descText;
        descText.setText(text);
        // Each colour is parsed separately, so a bad value falls back only for its own TextView.
        try {
            timeText.setTextColor(Color.parseColor(hourColor));
        } catch (Exception ex) {
            timeText.setTextColor(-1);
        }
        try {
            titleText.setTextColor(Color.parseColor(titleColor));
        } catch (Exception ex2) {
            titleText.setTextColor(-1);
        }
        try {
            descText.setTextColor(Color.parseColor(subtitleColor));
        } catch (Exception ex3) {
            descText.setTextColor(-7829368);
        }
        epgEventViewHolder.itemView.setOnClickListener(new RowClickListener(this, epgEvent, position, 1));
        epgEventViewHolder.itemView.setOnFocusChangeListener(new FocusStyleListener(1));
    }

    /**
     * Ignores the type argument; the adapter's mode alone decides which layout and holder every
     * row gets.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            // Series and movie categories share the item_categoria_filme layout and differ only in
            // holder class.
            case 2: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_categoria_filme, parent, false);
                // The row itself takes focus and clicks, also in touch mode. The title is made
                // non-clickable and non-focusable below so it never takes them from the row.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                SerieCategoryViewHolder serieCategoryViewHolder = new SerieCategoryViewHolder(view);
                if (Build.VERSION.SDK_INT >= 28) {
                    ViewUtils.applyApi28Features(view);
                }
                view.setBackgroundResource(R.drawable.category_item_selector);
                TextView titleView = (TextView) view.findViewById(R.id.tvCategoriaFilme);
                serieCategoryViewHolder.title = titleView;
                titleView.setClickable(false);
                serieCategoryViewHolder.title.setFocusable(false);
                return serieCategoryViewHolder;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_categoria_filme, parent, false);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                FilmeCategoryViewHolder filmeCategoryViewHolder = new FilmeCategoryViewHolder(view);
                if (Build.VERSION.SDK_INT >= 28) {
                    ViewUtils.applyApi28Features(view);
                }
                view.setBackgroundResource(R.drawable.category_item_selector);
                TextView titleView = (TextView) view.findViewById(R.id.tvCategoriaFilme);
                filmeCategoryViewHolder.title = titleView;
                titleView.setClickable(false);
                filmeCategoryViewHolder.title.setFocusable(false);
                return filmeCategoryViewHolder;
            }
            default: {
                // EPG rows: the three TextViews are looked up once here and kept on the holder, so
                // binding does no view lookups.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_programa_epg, parent, false);
                EpgEventViewHolder epgEventViewHolder = new EpgEventViewHolder(view);
                epgEventViewHolder.timeText = (TextView) view.findViewById(R.id.epgTime);
                epgEventViewHolder.titleText = (TextView) view.findViewById(R.id.epgTitle);
                epgEventViewHolder.descText = (TextView) view.findViewById(R.id.epgDesc);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                return epgEventViewHolder;
            }
            // Live categories. Unlike modes 1 and 2, no background is set here, because
            // onBindViewHolder sets one on every bind.
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
                categoryViewHolder.labelView = (TextView) view.findViewById(R.id.categoryName);
                return categoryViewHolder;
            }
        }
    }
}
