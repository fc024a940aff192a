package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONObject;

import app.config.AppConstants;
import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.EpgStartMillisFunction;
import rp.unirpdemo.R;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.EpgEvent;
import app.adapter.CategoryAndEpgAdapter;
import app.adapter.ChannelAdapter;

/**
 * Shows either the channel list or the category list in one area, plus an embedded player and an
 * EPG line for the current channel.
 */
public class ChannelListFragment extends Fragment {

    public RecyclerView channelList, categoryList;
    public ProgressBar progressBar;
    public View playerContainer;
    public TextView channelNameView, epgView, categoryButton;
    public TextView titleView;

    /**
     * filteredChannels is the subset of allChannels for the chosen category and is what the
     * channel adapter shows. allChannels already excludes blocked categories.
     */
    public final ArrayList<Canal> filteredChannels = new ArrayList<>();
    public final ArrayList<Canal> allChannels = new ArrayList<>();
    public final ArrayList<Categoria> categories = new ArrayList<>();

    /**
     * A copy of the cache map, keyed by EPG channel id. The lists inside are the same objects as
     * in ConteudoCache.
     */
    public final HashMap<String, List<EpgEvent>> epgMap = new HashMap<>();

    public ChannelAdapter channelAdapter;
    public CategoryAndEpgAdapter categoryAdapter;

    /**
     * Once set, later onCreateView calls never start a second BackgroundTask.
     */
    public boolean loadingStarted = false;
    
    /**
     * True while the category list replaces the channel list. The category button then reads
     * "Voltar" and acts as a back button.
     */
    public boolean categoryMode = false;
    private static final String CATEGORY_FAVORITES = "favoritos";
    private static final String CATEGORY_SCHEDULED = "scheduled";
    public String currentChannelId = null;
    public PlayerFragment playerFragment = null;
    public Canal currentChannel = null;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs every 30 s on the main thread while resumed. It refreshes the title and re-applies the
     * saved channel, which restarts the player only when that channel changed or no player exists.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (categoryAdapter != null) {
                updateCategoryTitle();
            }
            // É seguro tentar selecionar o canal aqui, pois ele checa o estado internamente
            selectDefaultChannel();
            
            // Reposting itself is what makes this repeat. removeCallbacks in onPause and
            // onDestroyView drops every pending post of it.
            handler.postDelayed(this, 30_000);
        }
    };

    public ChannelListFragment() {
        Executors.newFixedThreadPool(2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Usa o layout XML
        View view = inflater.inflate(R.layout.fragment_channel_list, container, false);
        // Mapeamento de views XML aqui
        channelList = view.findViewById(R.id.channelList);
        categoryList = view.findViewById(R.id.categoryList);
        progressBar = view.findViewById(R.id.progressBar);
        playerContainer = view.findViewById(R.id.player_fragment_container);
        channelNameView = view.findViewById(R.id.channelNameView);
        epgView = view.findViewById(R.id.epgView);
        categoryButton = view.findViewById(R.id.menuButton);
        titleView = view.findViewById(R.id.titleView);
        
        // Configura scroll automático para textos longos
        epgView.setSelected(true);
        


        // Setup RecyclerViews
        channelList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        channelList.setFocusable(false); 
        channelList.setFocusableInTouchMode(false);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        categoryList.setFocusable(false);
        categoryList.setFocusableInTouchMode(false);
        // Decisão: listeners via interface para clique e foco
        channelAdapter = new ChannelAdapter(filteredChannels, epgMap, new ChannelAdapter.OnItemSelectedListener() {
            // The id is saved under "canal_id_atual", which selectDefaultChannel reads back, so
            // the periodic refresh keeps this channel instead of reverting.
            @Override public void onItemSelected(String id) {
                currentChannelId = id;
                if (channelAdapter != null) {
                    channelAdapter.setSelectedId(id);
                }
                Toast.makeText(getContext(), "Oiii", Toast.LENGTH_SHORT).show();
                Canal canalClicado = filteredChannels.stream().filter(c -> c.getId().equals(id)).findFirst().orElse(null);
                if (canalClicado != null) {
                    currentChannel = canalClicado;
                    SharedPreferences sharedPreferences= requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("canal_id_atual", id).apply();

                    showEpg(canalClicado); // Mostra a info de EPG
                    playChannel(canalClicado); // Inicia o player

                }
            }
            // Focus only moves the highlight and previews the EPG; playback is unchanged.
            // currentChannelId is still overwritten, so the next selectDefaultChannel marks this
            // row as selected unless it restarts the player.
            @Override public void onItemFocused(String id) {
                currentChannelId = id;
                if (channelAdapter != null) {
                    channelAdapter.setFocusedId(id);
                }
                Canal c = filteredChannels.stream().filter(ch -> ch.getId().equals(id)).findFirst().orElse(null);
                if (c != null) showEpg(c);
            }
        });
        channelAdapter.setOnItemClickListener(new ChannelAdapter.OnItemClickListener() {
            @Override public void onItemClick(String id) {
                // the playing channel clicked again opens it full screen
                if (currentChannel != null && currentChannel.getId().equals(id)) {
                    // The index is -1 when the playing channel is not in the current category
                    // filter.
                    new ChannelSelectionListener(ChannelListFragment.this).onChannelSelected(currentChannel, filteredChannels.indexOf(currentChannel));
                    return;
                }
                // the channel clicked is the one reopened (selectDefaultChannel), as onItemSelected keeps it
                requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("canal_id_atual", id).apply();
                // This runs after the click handler returns. By then currentChannel matches the
                // saved id, so it does not restart the player started below.
                handler.post(refreshRunnable);
                if (channelAdapter != null) {
                    channelAdapter.setSelectedId(id);
                }
                Canal canalClicado = filteredChannels.stream().filter(c -> c.getId().equals(id)).findFirst().orElse(null);
                if (canalClicado != null) {
                    currentChannel = canalClicado;
                    currentChannelId = id; // the highlight that selectDefaultChannel keeps
                    showEpg(canalClicado);
                    playChannel(canalClicado);
                }
            }
        });

        channelList.setAdapter(channelAdapter);

        // Choosing a category filters the channels and switches back to the channel list. Focus
        // changes on categories are ignored.
        categoryAdapter = new CategoryAndEpgAdapter(categories, new CategoryAndEpgAdapter.OnItemSelectedListener() {
            @Override public void onItemSelected(String id) {
                filterChannels(id);
                updateCategoryTitle();
                showChannelList();
            }

            @Override
            public void onItemFocused(String id) {

            }


        });
        categoryList.setAdapter(categoryAdapter);

        // Listener do botão de categoria

        categoryButton.setOnClickListener(v -> {
            // The button toggles between the two lists. Going back also re-applies the saved
            // channel.
            if (categoryMode ) {
                showChannelList();
                updateCategoryTitle();
                selectDefaultChannel();
            } else {
                categoryMode = true;
                channelList.setVisibility(View.GONE);
                categoryList.setVisibility(View.VISIBLE);
                updateCategoryTitle();
            }
        });
        // Listener de foco do botão de categoria
        categoryButton.setOnFocusChangeListener((v, hasFocus) -> {
            // A focused button grows by 8% and switches to the highlight colour.
            categoryButton.setScaleX(hasFocus ? 1.08f : 1.0f);
            categoryButton.setScaleY(hasFocus ? 1.08f : 1.0f);
            categoryButton.setTextColor(Color.parseColor(hasFocus ? AppConstants.HIGHLIGHT_COLOR : AppConstants.DEFAULT_COLOR));
        });
        playerContainer.setVisibility(View.VISIBLE);

        // Carrega os dados: cache ou execução assíncrona
        if (ConteudoCache.isObjectCachePopulated) {
            // Aplica filtro de bloqueio
            allChannels.clear();
            // Channels from blocked categories are removed before any category filter is applied.
            allChannels.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, requireContext()));
            
            epgMap.clear();
            epgMap.putAll(ConteudoCache.mapEpgEventos);
            categories.clear();
            categories.addAll(ConteudoCache.listaCategoriasCanais);
            filterChannels("todos");
            channelAdapter.setEpgMap(epgMap);
            channelAdapter.setChannels(filteredChannels);
            categoryAdapter.setCategories(categories);
            categoryAdapter.setSelectedPosition(0);
            progressBar.setVisibility(View.GONE);
            showChannelList();
            updateCategoryTitle();
            selectDefaultChannel();
        } else if (!loadingStarted) {
            // Decisão: carregar dados em AsyncTask com progress bar
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            if (channelList != null) channelList.setVisibility(View.GONE);
            if (categoryList != null) categoryList.setVisibility(View.GONE);
            // Set before the task starts, so a view recreated during loading does not start
            // another task.
            loadingStarted = true;
            new BackgroundTask(this, 0).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Coloca seleção de canal no final da fila da Main Thread
        // Garante que o RecyclerView terminou de medir e os categoryAdapter/adapters já receberam os dados.
        handler.post(refreshRunnable); // Inicia o loop de atualização

        // This runs after onCreateView, so the refresh loop starts from here on the first display.
        updateCategoryTitle();
        view.post(() -> {
            selectDefaultChannel();
        });
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Recarrega o conteúdo filtrado para atualizar a lista
        if (ConteudoCache.isObjectCachePopulated) {
            // Esta etapa garante que se uma categoria foi bloqueada/desbloqueada,
            // a lista de canais mostrada aqui seja atualizada.
            allChannels.clear();
            // Rebuilt on every return, because block settings may have changed while this fragment
            // was paused.
            allChannels.addAll(ConteudoCache.filterBlockedChannels(ConteudoCache.listaCanais, requireContext()));

            // Também recarrega as categorias para garantir que o mapeamento Canal -> Categoria esteja correto
            categories.clear();
            categories.addAll(ConteudoCache.listaCategoriasCanais);

            // Tenta selecionar o último canal visto (o player será reiniciado se o canal mudou)
            selectDefaultChannel();

            // Força a atualização do título e da lista de canais exibida após o recarregamento
            if (currentChannel != null && categoryAdapter != null && !categories.isEmpty()) {
                String categoryId = currentChannel.getCategoryId();
                int targetPos = -1;
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getId().equals(categoryId)) {
                        targetPos = i;
                        break;
                    }
                }

                if (targetPos != -1) {
                    filterChannels(categoryId);
                    categoryAdapter.setSelectedPosition(targetPos);
                } else {
                    filterChannels("todos");
                    categoryAdapter.setSelectedPosition(0);
                }
                updateCategoryTitle();
            } else if (categoryAdapter != null) {
                // Se não há canal atual, volta para a categoria "todos"
                filterChannels("todos");
                categoryAdapter.setSelectedPosition(0);
                updateCategoryTitle();
            }
        }

        // Restarts the loop that onPause removed.
        handler.post(refreshRunnable);
        // Focus goes to the category button only while the channel list is showing.
        if (categoryButton != null && !categoryMode) {
            categoryButton.requestFocus();
        }
    }

    @Override
    public final void onPause() {
        super.onPause(); // View pausada (ainda existe, mas o ciclo de vida está pausado)
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView(); // View destruída
        // Must run before the views are nulled below, otherwise its text resets are skipped.
        clearDetails();
        handler.removeCallbacks(refreshRunnable);
        // Evita vazamentos
        channelList = null; 
        categoryList = null; 
        progressBar = null; 
        playerContainer = null;
        channelNameView = null; 
        epgView = null; 
        categoryButton = null; 
        titleView = null;
        channelAdapter = null; 
        categoryAdapter = null;
    }

    // Inicia e coloca o fragment PlayerFragment para o 'canal' indicado
    public final void playChannel(Canal canal) {
        // Checa estado do Fragment
        if (!isAdded() || getActivity() == null || getView() == null) {
            return;
        }

        // 1. Prepara a URL do stream
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String usuario = sharedPreferences.getString("usuario", "");
        String senha = sharedPreferences.getString("senha", "");
        // Missing prefs become empty path segments. Example: usuario "u", senha "p", id "42" gives
        // PREFIX + "/live/u/p/42.ts".
        String urlStream = AppConstants.PREFIX + "/live/" + usuario + "/" + senha + "/" + canal.getId() + ".ts";

        // *******************************************************************
        // Remove o Fragment existente para forçar a recriação limpa.
        // Isso garante que o player anterior seja destruído e liberado.
        // *******************************************************************
        if (playerFragment != null && playerFragment.isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(playerFragment); // Remove o fragmento
            // commitAllowingStateLoss does not throw after the state is saved. The transaction is
            // scheduled, not run in place, and may be lost on restore.
            transaction.commitAllowingStateLoss(); // Confirma imediatamente
        }

        // 2. Cria o novo Fragment
        playerFragment = PlayerFragment.newInstance(urlStream);

        // 3. Coloca o Fragment no container e confirma imediatamente
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(playerContainer.getId(), playerFragment);
        transaction.commitAllowingStateLoss();

        // 4. Garante que o container esteja visível
        if (playerContainer != null) {
            playerContainer.setVisibility(View.VISIBLE);
        }
    }
    // Filtra a lista pelo ID da categoria (usa expressões lambda com streams quando possível)
    public final void filterChannels(String id) {
        // With no channels at all, the filter just empties the shown list.
        if (allChannels == null || allChannels.isEmpty()) {
            filteredChannels.clear();
            if (channelAdapter != null) channelAdapter.notifyDataSetChanged();
            return;
        }

        if (id == null || "todos".equals(id)) {
            filteredChannels.clear();
            filteredChannels.addAll(allChannels);
        } else if (CATEGORY_FAVORITES.equals(id)) {
            // Decisão: usar streams (Java 8+) para filtrar favoritos
            SharedPreferences sharedPreferences1 = requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // The default set is used when nothing is stored. It is only read here.
            Set<String> favoritos = sharedPreferences1.getStringSet("favoritos", new HashSet<>());
            List<Canal> canaisFavoritos = allChannels.stream()
                    .filter(c -> favoritos.contains(c.getId()))
                    .collect(Collectors.toList());
            filteredChannels.clear();
            filteredChannels.addAll(canaisFavoritos);
            if (filteredChannels.isEmpty()) {
                Toast.makeText(getContext(), "Nenhum canal favorito encontrado.", Toast.LENGTH_SHORT).show();
            }
        } else if (CATEGORY_SCHEDULED.equals(id)) {
            SharedPreferences sharedPreferences2 = requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);

            Set<String> scheduledIds = new HashSet<>();

            // Scheduled channels come from "reminder_" entries holding a JSON string. Non-string
            // values, unparseable JSON and a missing channel_id (optString gives "") are skipped.
            // Repeated ids collapse in the set.
            for (Map.Entry<String, ?> entry : sharedPreferences2.getAll().entrySet()) {
                String key = entry.getKey();
                if (key.startsWith("reminder_") && entry.getValue() instanceof String) {
                    try {
                        JSONObject reminder = new JSONObject((String) entry.getValue());
                        String channelId = reminder.optString("channel_id");
                        if (!channelId.isEmpty()) {
                            scheduledIds.add(channelId);
                        }
                    } catch (Exception e) {
                        // ignora reminders corrompidos
                    }
                }
            }

            List<Canal> canaisAgendados = allChannels.stream()
                    .filter(c -> scheduledIds.contains(c.getId()))
                    .collect(Collectors.toList());

            filteredChannels.clear();
            filteredChannels.addAll(canaisAgendados);
            if (filteredChannels.isEmpty()) {
                Toast.makeText(getContext(), "Nenhum canal agendado encontrado.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // filterando pela categoria usando stream (Java 8+)
            List<Canal> canaisFiltrados = allChannels.stream()
                    .filter(c -> id.equals(c.getCategoryId()))
                    .collect(Collectors.toList());

            filteredChannels.clear();
            filteredChannels.addAll(canaisFiltrados);
            if (filteredChannels.isEmpty()) {
                Toast.makeText(getContext(), "Nenhum canal nesta categoria.", Toast.LENGTH_SHORT).show();
            }
        }

        if (channelAdapter != null) {
            channelAdapter.setChannels(filteredChannels);
            channelAdapter.notifyDataSetChanged();
        }
    }
    public final void clearDetails() {
        // 1. Remove o fragment do player
        if (playerFragment != null && playerFragment.isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(playerFragment);
            transaction.commitAllowingStateLoss();
            playerFragment = null;
        }

        // 2. Reseta o estado
        currentChannelId = null;
        currentChannel = null;

        // 3. Esconde o container do player
        if (playerContainer != null) {
            playerContainer.setVisibility(View.GONE);
        }

        // 4. Limpa a UI de EPG/Nome
        if (channelNameView != null) {
            channelNameView.setText("Nenhum canal selecionado");
        }
        if (epgView != null) {
            epgView.setText("Sem informações de programa");
        }
    }
    // Alterna para exibir a lista de canais
    public final void showChannelList() {
        categoryMode = false; // Reseta o estado

        // Esconde o container de categoria
        if (categoryList != null) {
            categoryList.setVisibility(View.GONE);
        }

        // Torna o container da lista de canais visível
        if (channelList != null) {
            channelList.setVisibility(View.VISIBLE);
        }

        // Atualiza o título e o texto do botão
        updateCategoryTitle();

        // Foca o botão para que o D-Pad possa navegar para cima
        if (categoryButton != null) {
            categoryButton.requestFocus();
        }
    }
    // Seleciona o canal padrão (último salvo ou o primeiro)
    public final void selectDefaultChannel() {
        // When detached or with no channels, the player and EPG line are cleared instead.
        if (!isAdded() || getActivity() == null || allChannels.isEmpty()) {
            clearDetails();
            return;
        }

        // 1. Tenta obter o ID do último canal assistido (Persistência)
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        String idInicial = sharedPreferences.getString("canal_id_atual", null);

        Canal canalParaAbrir = null;

        // 2. Se houver ID salvo, procura o canal na lista
        if (idInicial != null) {
            // The search runs over allChannels, not filteredChannels, so the saved channel can lie
            // outside the current category filter. If it is not found, the first unblocked channel
            // is used.
            canalParaAbrir = allChannels.stream()
                    .filter(c -> c.getId().equals(idInicial))
                    .findFirst()
                    .orElse(null);
        }

        // 3. Se não achou o ID salvo, escolhe o primeiro da lista
        if (canalParaAbrir == null) {
            if (allChannels.isEmpty()) {
                clearDetails(); // Limpa a UI se não há canais
                return;
            }
            canalParaAbrir = allChannels.get(0);
        }

        // Lógica para evitar reiniciar o player com a mesma URL/ID
        if (currentChannel == null || !currentChannel.getId().equals(canalParaAbrir.getId()) || playerFragment == null) {
            // 4. Atualiza o estado e a UI
            currentChannelId = canalParaAbrir.getId();
            currentChannel = canalParaAbrir;

            playChannel(canalParaAbrir); // Inicia o player
        }

        // Mostra a info de EPG (sempre atualiza o EPG)
        showEpg(canalParaAbrir);

        // Atualiza seleção visual no adapter
        if (channelAdapter != null) channelAdapter.setSelectedId(currentChannelId);
    }
    public final void showEpg(Canal c) {
        // Views are null after onDestroyView, so a late call does nothing.
        if (channelNameView == null || epgView == null || c == null || epgMap == null) return;
        channelNameView.setText(c.getNome());
        // The lookup uses the EPG channel id, not the stream id, and reads the cache map directly.
        List<EpgEvent> lista = ConteudoCache.mapEpgEventos.get(c.getEpgChannelId());
        long agora = System.currentTimeMillis();
        EpgEvent atual = null;
        EpgEvent prox = null;
        if (lista != null && !lista.isEmpty()) {
            // Sorts the shared cached list in place by start time, so the loop below sees events
            // in order.
            Collections.sort(lista, Comparator.comparingLong(new EpgStartMillisFunction()));
            for (int i = 0; i < lista.size(); i++) {
                EpgEvent ev = lista.get(i);

                // Start is inclusive and stop is exclusive. Example: at 21:00 an event running
                // 20:00–21:00 is over, and one starting at 21:00 is current.
                if (agora >= ev.getStartTimeMillis() && agora < ev.getStopTimeMillis()) {
                    atual = ev;
                    // The next event is the following entry in start order.
                    if (i + 1 < lista.size()) prox = lista.get(i + 1);
                    break;
                }

                // Nada passando agora: o primeiro evento futuro é o próximo
                if (agora < ev.getStartTimeMillis()) {
                    prox = ev;
                    break;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        if (atual != null) {
            sb.append(String.format(Locale.getDefault(), "%s - %s", atual.getStartHour(), atual.getTitle()));
        } else {
            sb.append("Sem programa agora");
        }
        if (prox != null && atual != prox) {
            if (atual != null) sb.append("\n");
            sb.append(String.format(Locale.getDefault(), "Próximo: %s (%s-%s)", prox.getTitle(), prox.getStartHour(), prox.getStopHour()));
        }
        epgView.setText(sb.length() == 0 ? "Sem informações de programa" : sb.toString());
    }
    public final void updateCategoryTitle() {
        if (titleView == null || categoryButton == null || categoryAdapter == null) return;

        if (categoryMode) {
            titleView.setText("Categorias");
            categoryButton.setText("Voltar");
            categoryButton.setTextColor(Color.parseColor(AppConstants.HIGHLIGHT_COLOR));
        } else {
            titleView.setText("Lista de Canais");
            String cat = categoryAdapter.getSelectedId();
            if (cat == null) {
                categoryButton.setText("Categorias");
                categoryButton.setTextColor(Color.parseColor(AppConstants.DEFAULT_COLOR));
                return;
            }
            switch (cat) {
                case CATEGORY_FAVORITES:
                    categoryButton.setText("Favoritos");
                    categoryButton.setTextColor(Color.parseColor(AppConstants.HIGHLIGHT_COLOR));
                    break;
                case "todos":
                    categoryButton.setText("Categorias");
                    categoryButton.setTextColor(Color.parseColor(AppConstants.DEFAULT_COLOR));
                    break;
                case CATEGORY_SCHEDULED:
                    categoryButton.setText("Agendados");
                    categoryButton.setTextColor(Color.parseColor(AppConstants.HIGHLIGHT_COLOR));
                    break;
                default:
                    Categoria cc = null;
                    for (Categoria c : categories) {
                        if (c.getId().equals(cat)) {
                            cc = c;
                            break;
                        }
                    }
                    // An id not found in categories still shows the highlight colour, with the
                    // label "Categorias".
                    categoryButton.setText(cc != null ? cc.getNome() : "Categorias");
                    categoryButton.setTextColor(Color.parseColor(AppConstants.HIGHLIGHT_COLOR));
            }
        }
    }
}
