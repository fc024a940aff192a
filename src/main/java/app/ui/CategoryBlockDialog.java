/*
 * Builds a dialog for blocking content categories: it merges channel, movie and series categories
 * from ConteudoCache into one list of Categoria, then shows either a password prompt or, when no
 * password is stored, the checkable category list. The stored password and the blocked set are
 * read from the "prefs" SharedPreferences file. Both buttons are wired to
 * BlockSettingsClickListener with actions 0 and 1, which handle the clicks once the dialog is
 * shown. When all three caches yield nothing, a toast is shown and the dialog dismisses itself.
 */
package app.ui;

import rp.unirpdemo.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.adapter.HomeRowAdapter;
import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.CategoriaSerie;

public class CategoryBlockDialog extends DialogFragment {
   /**
    * Created only in the no-password branch below; ClickHandler action 0 reads its context field
    * as the set of blocked ids that it saves.
    */
   public HomeRowAdapter blockAdapter;
   /**
    * Merged list handed to the adapter: channel categories first, then movie and series categories
    * rebuilt as Categoria.
    */
   public ArrayList categoryItems;
   public EditText searchInput;
   /**
    * Not assigned in this class; when the caller sets it, ClickHandler action 0 uses it to trigger
    * a content refresh.
    */
   public UserFragment parentFragment;
   public TextView messageText;
   public RecyclerView categoriesList;
   public TextView hintText;
   public Button cancelButton;
   public Button saveButton;

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity(), R.style.AppDialogTheme);
      // Inflated with a null parent because the AlertDialog supplies the container once setView
      // attaches the view.
      View view = this.requireActivity().getLayoutInflater().inflate(R.layout.dialog_category_block, (ViewGroup)null);
      builder.setView(view);
      this.categoriesList = (RecyclerView)view.findViewById(R.id.recycler_block_categories);
      this.searchInput = (EditText)view.findViewById(R.id.edit_block_pin);
      this.saveButton = (Button)view.findViewById(R.id.button_block_cancel);
      this.cancelButton = (Button)view.findViewById(R.id.button_block_save);
      this.messageText = (TextView)view.findViewById(R.id.text_block_message);
      this.hintText = (TextView)view.findViewById(R.id.text_block_hint);
      // Orientation 1 is vertical, and false keeps the normal, non-reversed order.
      this.categoriesList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
      this.categoryItems = new ArrayList();
      // Channel categories are already Categoria and are copied in as they are, without the
      // duplicate check that movies and series get.
      List<Categoria> channelCategories = ConteudoCache.listaCategoriasCanais;
      if (channelCategories != null) {
         this.categoryItems.addAll(channelCategories);
      }

      // Movie and series categories are added once each, skipping the virtual "all" and "favorites" entries
      List<CategoriaFilme> movieCategories = ConteudoCache.listaCategoriasFilmes;
      if (movieCategories != null) {
         for (CategoriaFilme movieCategory : movieCategories) {
            // The anyMatch check, whose comparison lives in FilterPredicate, runs against
            // everything added so far, so it also sees channel categories and earlier movie
            // entries.
            if (!"all".equals(movieCategory.getId()) && !"favorites".equals(movieCategory.getId()) && !this.categoryItems.stream().anyMatch(new FilterPredicate(0, movieCategory))) {
               // Only the id and name are kept; the CategoriaFilme is rebuilt as a plain
               // Categoria.
               this.categoryItems.add(new Categoria(movieCategory.getId(), movieCategory.getNome()));
            }
         }
      }

      List<CategoriaSerie> serieCategories = ConteudoCache.listaCategoriasSeries;
      if (serieCategories != null) {
         for (CategoriaSerie serieCategory : serieCategories) {
            if (!"all".equals(serieCategory.getId()) && !"favorites".equals(serieCategory.getId()) && !this.categoryItems.stream().anyMatch(new FilterPredicate(1, serieCategory))) {
               this.categoryItems.add(new Categoria(serieCategory.getId(), serieCategory.getNome()));
            }
         }
      }

      // Dismissal is requested here, yet the method still wires the buttons and returns a dialog
      // below.
      if (this.categoryItems.isEmpty()) {
         Toast.makeText(this.getContext(), "Nenhuma categoria disponível para bloqueio.", Toast.LENGTH_SHORT).show();
         this.dismiss();
      } else {
         // Mode 0 is MODE_PRIVATE.
         SharedPreferences preferences = this.requireActivity().getSharedPreferences("prefs", 0);
         String password = preferences.getString("block_password", (String)null);
         // A missing key yields a new empty set, so the adapter always receives a non-null set.
         Set<String> blockedCategories = preferences.getStringSet("blocked_categories", new HashSet<>());
         // A stored non-empty password hides the list and shows only the prompt; the adapter is
         // created only in the else branch, so blockAdapter is not set on this path.
         if (password != null && !password.isEmpty()) {
            this.messageText.setText("Digite a senha para gerenciar as categorias bloqueadas:");
            this.hintText.setVisibility(View.GONE);
            this.categoriesList.setVisibility(View.GONE);
         } else {
            this.messageText.setText("Defina uma senha de 4 dígitos para proteger as categorias:");
            this.hintText.setVisibility(View.VISIBLE);
            this.categoriesList.setVisibility(View.VISIBLE);
            this.blockAdapter = new HomeRowAdapter(this.categoryItems, blockedCategories);
            this.categoriesList.setAdapter(this.blockAdapter);
         }
      }

      this.saveButton.setOnClickListener(new BlockSettingsClickListener(this, 0));
      this.cancelButton.setOnClickListener(new BlockSettingsClickListener(this, 1));
      return builder.create();
   }
}
