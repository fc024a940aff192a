package app.ui;

import rp.unirpdemo.R;

import androidx.fragment.app.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.config.AppConstants;
import app.adapter.EpgChannelListAdapter;
import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.EpgStartMillisFunction;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.EpgEvent;

public class SportsGuideFragment extends Fragment {
    // region Constantes
    public static final String[] sportsKeywords = {
            "premiere", "sportv", "espn", "ppv", "goat", "onefootball", "caze tv", "prime video",
            "paramount", "hbo max", "max", "disney", "dazn", "apple tv", "nosso futebol",
            "zapping sports", "futebol", "nba league pass", "ufc figth pass", "tnt sports",
            "nsports", "eleven sports", "combate", "lutas", "formula 1", "f1",
            "band sports", "fox sports", "daazn", "conmebol", "brasileirão", "campeonato", "copa", "bola", "jogo", "esporte",
            "olimpíadas", "olimpiadas", "atletismo", "boxe", "mma", "vôlei", "volei", "basquete",
            "tênis", "tenis", "golf", "futebol americano", "hóquei", "hoquei", "skate", "surf", "radical"
    };
    // endregion

    // region Views
    public RecyclerView channelList;
    public EpgChannelListAdapter channelAdapter;
    public ProgressBar loadingBar;
    public TextView statusText, channelNameText, programText;
    public FrameLayout playerContainer;
    // endregion

    // region Estado
    public final ArrayList<Canal> channels = new ArrayList<>();
    public PlayerFragment playerFragment = null;
    public Canal currentChannel = null;
    public boolean dataRequested = false;
    // endregion

    // region Ciclo de Vida
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_guide, container, false);

        // Inicializa a lista e evita a navegação com o D-pad
        channelList = view.findViewById(R.id.channelList);
        channelList.setFocusable(false); // Impede que ela receba o foco
        channelList.setFocusableInTouchMode(false); // Impede que ela seja focada ao toque
        channelList.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS); // Impede que seus filhos recebam o foco

        loadingBar = view.findViewById(R.id.sports_loading);
        statusText = view.findViewById(R.id.sports_status);
        channelNameText = view.findViewById(R.id.sports_channel_name);
        programText = view.findViewById(R.id.sports_program);
        playerContainer = view.findViewById(R.id.sports_player_container);

        // Força o foco na informação do programa para que o marquee funcione imediatamente
        if (programText != null) {
            programText.setSelected(true);
        }

        channelList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        channelAdapter = new EpgChannelListAdapter(getContext(), channels, new FragmentRef(this), ConteudoCache.mapEpgEventos);
        channelList.setAdapter(channelAdapter);
        // Adiciona o ouvinte de foco.
        channelAdapter.setFocusListener(new FragmentRef(this));

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isAdded() && !dataRequested) {
            if (ConteudoCache.listaCanaisEsportivos != null && !ConteudoCache.listaCanaisEsportivos.isEmpty()) {
                showChannels(ConteudoCache.listaCanaisEsportivos);
                restoreLastChannel();
            } else {
                if (getContext() != null) {
                    new BackgroundTask(this, 1).execute(new Void[0]);
                } else {
                    Log.w("GuiaEsportivoFragment", "Contexto nulo em loadSportsChannels, não foi possível carregar dados.");
                    statusText.setText("Erro: Fragmento não anexado. Tente novamente.");
                    statusText.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Remove o player ao parar o fragmento
        if (playerFragment != null) {
            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(playerFragment);
            fragmentTransaction.commitAllowingStateLoss();
            playerFragment = null;
            currentChannel = null;
            if (playerContainer != null) {
                playerContainer.setVisibility(View.GONE);
            }
        }
    }
    // endregion

    // region Lógica de Dados e UI
    public final void updateProgramInfo(Canal canal) {
        if (channelNameText == null || programText == null) return;
        channelNameText.setText(canal.getNome());
        List<EpgEvent> eventos = ConteudoCache.mapEpgEventos != null ? ConteudoCache.mapEpgEventos.get(canal.getEpgChannelId()) : null;
        if (eventos != null && !eventos.isEmpty()) {
            long agora = System.currentTimeMillis();
            EpgEvent atual = null;
            Collections.sort(eventos, Comparator.comparingLong(new EpgStartMillisFunction()));
            Iterator<EpgEvent> it = eventos.iterator();
            while (true) {
                if (!it.hasNext()) break;
                EpgEvent e = it.next();
                if (agora >= e.getStartTimeMillis() && agora < e.getStopTimeMillis()) {
                    atual = e;
                    break;
                }
            }
            if (atual != null) {
                Locale.getDefault();
                programText.setText(atual.getStartHour() + " - " + atual.getTitle());
            } else {
                programText.setText("Sem informações de programa");
            }
        } else {
            programText.setText("Sem informações de programa");
        }
        programText.setSelected(true);
    }

    public final void showChannels(List<Canal> chs) {
        if (isAdded()) {
            loadingBar.setVisibility(View.GONE);
            if (chs == null || chs.isEmpty()) {
                statusText.setText("Nenhum canal esportivo encontrado.");
                statusText.setVisibility(View.VISIBLE);
                channelList.setVisibility(View.GONE);
                if (playerContainer != null) {
                    playerContainer.setVisibility(View.GONE);
                }
            } else {
                statusText.setVisibility(View.GONE);
                channelList.setVisibility(View.VISIBLE);
                channels.clear();
                channels.addAll(chs);
                channelAdapter.notifyDataSetChanged();
            }
        }
    }

    // Destrói o player anterior e cria um novo ao trocar de canal
    public final void playChannel(Canal canal, int adapterPosition, boolean focus) {
        if (isAdded()) {
            currentChannel = canal;

            if (isAdded()) {
                SharedPreferences prefs = requireContext().getSharedPreferences("prefs", 0);
                String url = AppConstants.PREFIX + "/live/" + prefs.getString("usuario", "") + "/" +
                        prefs.getString("senha", "") + "/" + canal.getId() + ".ts";

                // Destrói o player anterior se existir
                if (playerFragment != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(playerFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }

                // Cria um novo player com a nova URL
                playerFragment = PlayerFragment.newInstance(url);

                androidx.fragment.app.FragmentManager fm = getChildFragmentManager();
                fm.getClass();
                androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                ft.replace(playerContainer.getId(), playerFragment);
                ft.commitAllowingStateLoss();

                playerContainer.setVisibility(View.VISIBLE);
            }

            updateProgramInfo(canal);
            channelAdapter.setSelectedChannelId(canal.getId());

            if (getContext() != null) {
                requireContext().getSharedPreferences("prefs", 0).edit().putString("ultimo_canal_esportivo_id", canal.getId()).apply();
            }
            if (focus) {
                new Handler(android.os.Looper.getMainLooper()).postDelayed(new ScrollAndFocusTask(this, adapterPosition, 2), 100L);
            }
        }
    }

    public final void restoreLastChannel() {
        if (isAdded() && getContext() != null) {
            if (!channels.isEmpty()) {
                String lastChannelId = requireContext().getSharedPreferences("prefs", 0).getString("ultimo_canal_esportivo_id", null);
                Canal canaltoplay = null;
                int position = 0;

                if (lastChannelId != null) {
                    for (int i = 0; i < channels.size(); i++) {
                        if (channels.get(i).getId().equals(lastChannelId)) {
                            canaltoplay = channels.get(i);
                            position = i;
                            break;
                        }
                    }
                }
                if (canaltoplay == null && !channels.isEmpty()) {
                    canaltoplay = channels.get(0);
                    position = 0;
                }
                if (canaltoplay != null) {
                    playChannel(canaltoplay, position, false);
                    return;
                }

                Log.w("GuiaEsportivoFragment", "Nenhum canal esportivo disponível para restaurar o player. Ocultando player.");
            }

            if (playerContainer != null) {
                playerContainer.setVisibility(View.GONE);
            }
            if (channelNameText != null) {
                channelNameText.setText("Nenhum canal selecionado");
            }
            if (programText != null) {
                programText.setText("Sem informações de programa");
            }
        } else {
            if (playerContainer != null) {
                playerContainer.setVisibility(View.GONE);
            }
            if (channelNameText != null) {
                channelNameText.setText("Nenhum canal selecionado");
            }
            if (programText != null) {
                programText.setText("Sem informações de programa");
            }
        }
    }


    // endregion
}
