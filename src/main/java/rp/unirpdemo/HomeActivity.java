/*
 * Runs the main tabbed home screen. onCreate keeps the screen on, may open the
 * battery-optimization exemption screen, binds views and queues three background loads on a shared
 * executor, each with a ConfigLoadCallback carrying its own code. setupTabs rebuilds the tab strip
 * and theming, and handleIntent turns open-fragment extras into tab selections, falling back to
 * showFragment. The static flags expiryPopupShown and suggestionShown outlive single instances,
 * and showExpiryWarning falls through to showSuggestionIfReady when no warning is shown. Favorites
 * live as string sets in the "prefs" shared preferences.
 */
package rp.unirpdemo;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import app.strings.CharTable2;
import app.strings.DeviceIdReader;
import app.ui.ClickHandler;
import app.ui.DismissClickListener;
import app.ui.KeyHandler;
import app.ui.UserFragment;
import app.ui.MoviesFragment;
import app.ui.NovelasFragment;
import app.ui.SeriesFragment;
import app.ui.KidsFragment;
import app.ui.ChannelListFragment;
import app.jobs.BackgroundTask;
import app.login.DynamicMessageTask;
import app.login.UpdateDialogListener;
import app.config.AppConstants;
import network.ExecutorHolder;
import app.tabs.TabSelectionHandler;
import app.base.BaseActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public class HomeActivity extends BaseActivity implements ContentMarker {

    private static final String TAG = "HomeActivity";

    /**
     * Static, so it stays true for later instances in the same process; it limits the
     * suggestionShown reset in onCreate to the first creation.
     */
    public static boolean initialized = false;

    /**
     * Set once the expiry dialog is shown, and this class never clears it, so later
     * showExpiryWarning calls go straight to the suggestion path.
     */
    public static boolean expiryPopupShown = false;
    /**
     * Set after a suggestion dialog is displayed; showSuggestionIfReady and showRandomSuggestion
     * both return early while it is true.
     */
    public static boolean suggestionShown = false;

    /**
     * Read by showExpiryWarning; when false, no expiry dialog is built and the suggestion flow
     * runs instead.
     */
    public boolean popupAllowed = true;

    public ImageView iconImage;
    public TextView highlightText;
    public LinearLayout bannerLayout;
    public TextView titleText;
    public TextView userIdText;
    public LinearLayout countdownLayout;
    public TextView countdownText;
    public TextView loadingText;
    public ImageView loadingImage;
    public ImageView logoImage;
    public TabLayout tabLayout;
    public HomeUpdateTask hideTask;
    public LinearLayout loadingLayout;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * When set, it runs on uiHandler; onPause removes it, and onDestroy removes it and nulls both
     * fields.
     */
    public DeferredAction pendingUpdate;
    public UserFragment lastState = null;
    public boolean refreshEnabled = true;
    public long lastTick = 0;
    /**
     * Created on the thread that builds the activity; setupTabs posts hideTask here and onDestroy
     * removes it so it cannot run afterwards.
     */
    public final Handler mainHandler = new Handler();
    /**
     * startCountdown cancels the previous timer before replacing it, so only one timer drives the
     * countdown bar at a time.
     */
    public CountDownTimer countdownTimer;
    /**
     * Rounded outline with a transparent fill, rebuilt by applyThemeColors when absent, forced or
     * when the accent color changes.
     */
    public GradientDrawable tabIndicatorDrawable = null;
    /**
     * Last applied accent color, compared with AppConstants.accentColor to decide whether the
     * indicator drawable must be rebuilt.
     */
    public int accentColor = Color.parseColor(AppConstants.accentColor);
    public boolean suggestionsEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The exemption check exists from API 23; while the app is not exempt, every creation
        // opens the system request screen for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            String packageName = getPackageName();
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }

        setContentView(R.layout.activity_home);

        logoImage = findViewById(R.id.image_header);
        iconImage = findViewById(R.id.image_icon);
        highlightText = findViewById(R.id.highlight_text);
        bannerLayout = findViewById(R.id.banner_layout);
        tabLayout = findViewById(R.id.tab_layout);
        titleText = findViewById(R.id.title_text);
        userIdText = findViewById(R.id.user_id_text);
        countdownLayout = findViewById(R.id.countdown_layout);
        countdownText = findViewById(R.id.countdown_text);
        loadingLayout = findViewById(R.id.loading_overlay);
        loadingImage = findViewById(R.id.loading_image);
        loadingText = findViewById(R.id.loading_text);

        // The loading overlay starts hidden; the null check tolerates a layout without it.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        // The three loads run on one shared executor; their callbacks get codes 0, 1 and 3, while
        // onNewIntent uses code 2.
        Executor executor = ExecutorHolder.executor;

        executor.execute(new BackgroundTask(this, new ConfigLoadCallback(this, 0), 8));

        executor.execute(new BackgroundTask(this, new ConfigLoadCallback(this, 1), 10));

        // Unlike the first two loads, this one is given a URL built from an API path instead of
        // the activity.
        executor.execute(new BackgroundTask(CharTable2.buildApiUrl("/api/validade.json"), new ConfigLoadCallback(this, 3), 9));

        // Runs only on the first creation in the process, clearing suggestionShown so the
        // suggestion dialog can appear once.
        if (!initialized) {
            suggestionShown = false;
            initialized = true;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent.
        setIntent(intent);
        // A null tabLayout means views are not bound yet; returning here keeps handleIntent from
        // dereferencing it.
        if (tabLayout == null) {
            return;
        }
        ExecutorHolder.executor.execute(new DynamicMessageTask(new ConfigLoadCallback(this, 2), 0));
        handleIntent(intent);
    }

    /**
     * Rebuilds the tab strip from scratch: removeAllTabs runs first so repeated calls do not
     * duplicate tabs, then eight tabs are added in a fixed order. handleIntent relies on that
     * order: 2 Filmes, 3 Séries, 4 Kids, 5 Novelas. This must run after onCreate has bound
     * userIdText and tabLayout.
     */
    public static void setupTabs(HomeActivity activity) {
        activity.userIdText.setText("ID: " + DeviceIdReader.getDeviceId(activity));
        TabLayout tabLayout = activity.tabLayout;
        tabLayout.removeAllTabs();

        TabLayout.Tab canaisTab = tabLayout.newTab();
        canaisTab.setText("Canais");
        tabLayout.addTab(canaisTab);
        TabLayout.Tab explorarTab = tabLayout.newTab();
        explorarTab.setText("Explorar");
        tabLayout.addTab(explorarTab);
        TabLayout.Tab filmesTab = tabLayout.newTab();
        filmesTab.setText("Filmes");
        tabLayout.addTab(filmesTab);
        TabLayout.Tab seriesTab = tabLayout.newTab();
        seriesTab.setText("Séries");
        tabLayout.addTab(seriesTab);
        // Index 4 gets a custom view instead of plain text; its padding of 8 is in raw pixels, not
        // dp.
        TabLayout.Tab iconTab = tabLayout.newTab();
        ImageView iconView = new ImageView(activity);
        int iconSize = (int) activity.getResources().getDimension(R.dimen.icon_tab_size);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        iconView.setImageResource(R.drawable.ic_new_icon);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setPadding(8, 8, 8, 8);
        // the Kids tab shows its word beside the icon
        LinearLayout kidsTabView = new LinearLayout(activity);
        kidsTabView.setGravity(android.view.Gravity.CENTER);
        kidsTabView.addView(iconView);
        TextView kidsText = new TextView(activity);
        kidsText.setText("Kids");
        kidsText.setAllCaps(true);
        kidsTabView.addView(kidsText);
        iconTab.setCustomView(kidsTabView);
        tabLayout.addTab(iconTab);

        TabLayout.Tab novelasTab = tabLayout.newTab();
        novelasTab.setText("Novelas");
        tabLayout.addTab(novelasTab);
        TabLayout.Tab esportesTab = tabLayout.newTab();
        esportesTab.setText("Esportes");
        tabLayout.addTab(esportesTab);
        TabLayout.Tab ajustesTab = tabLayout.newTab();
        ajustesTab.setText("Ajustes");
        tabLayout.addTab(ajustesTab);

        // Forced so the indicator drawable and the per-tab focus wiring are rebuilt for the
        // freshly created tab views.
        activity.applyThemeColors(true);

        // Registers the tab selection listener only once
        TabSelectionHandler tabListener = new TabSelectionHandler(activity, 1);
        tabLayout.addOnTabSelectedListener(tabListener);
        // Kept in hideTask so onDestroy can remove it from mainHandler if it has not run yet.
        activity.hideTask = new HomeUpdateTask(activity, 2);
        activity.mainHandler.post(activity.hideTask);
    }

    /**
     * Colors come from AppConstants strings through Color.parseColor, which throws
     * IllegalArgumentException on an unparsable value. With forceUpdate false and an unchanged
     * accent, the existing drawable is reused; a changed accent string rebuilds it.
     */
    public final void applyThemeColors(boolean forceUpdate) {
        if (tabLayout != null) {
            int selectedTabColor = Color.parseColor(AppConstants.selectedTabColor);
            int tabIndicatorColor = Color.parseColor(AppConstants.indicatorColor);
            int tabPrincipalColor = Color.parseColor(AppConstants.textColor);
            tabLayout.setTabTextColors(tabPrincipalColor, selectedTabColor);
            tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);
            int newAccentColor = Color.parseColor(AppConstants.accentColor);
            if (tabIndicatorDrawable == null || forceUpdate || newAccentColor != accentColor) {
                accentColor = newAccentColor;
                tabIndicatorDrawable = new GradientDrawable();
                tabIndicatorDrawable.setShape(GradientDrawable.RECTANGLE);
                // The 16dp radius and 2dp stroke are scaled by display density; at density 2.0
                // they become 32px and 4px.
                tabIndicatorDrawable.setCornerRadius(16 * getResources().getDisplayMetrics().density);
                tabIndicatorDrawable.setStroke((int) (2 * getResources().getDisplayMetrics().density), accentColor);
                tabIndicatorDrawable.setColor(Color.TRANSPARENT);
            }

            // Chains each tab's left and right focus to its neighbors for D-pad movement. The
            // first tab's left and the last tab's right point to themselves, so focus stops at the
            // ends of the strip.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && tab.view != null) {
                    View tabView = tab.view;
                    tabView.setFocusable(true);
                    tabView.setFocusableInTouchMode(true);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ViewUtils.applyApi28Features(tabView);
                    }

                    // Dropping the state list animator removes the default state-driven animation
                    // on the tab.
                    tabView.setStateListAnimator(null);

                    if (i == 0) {
                        tabView.setNextFocusLeftId(tabView.getId());
                    } else {
                        tabView.setNextFocusLeftId(tabLayout.getTabAt(i - 1).view.getId());
                    }
                    if (i == tabLayout.getTabCount() - 1) {
                        tabView.setNextFocusRightId(tabView.getId());
                    } else {
                        tabView.setNextFocusRightId(tabLayout.getTabAt(i + 1).view.getId());
                    }

                    tabView.setOnFocusChangeListener(new FocusDelegate(this, 0));
                    tabView.setOnKeyListener(new KeyHandler(6, this));

                    // Only unfocused tabs are reset to transparent, so a focused tab keeps its
                    // current background.
                    if (!tabView.isFocused()) {
                        tabView.setBackground(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
            }
        }
        // These views are looked up by id on every call and null-checked, so the method still
        // completes when a layout lacks them.
        TextView pinLabel = findViewById(R.id.pin_label);
        if (pinLabel != null) {
            pinLabel.setTextColor(Color.parseColor(AppConstants.textColor));
        }
        TextView userIdTextView = findViewById(R.id.user_id_text);
        if (userIdTextView != null) {
            userIdTextView.setTextColor(Color.parseColor(AppConstants.textColor));
        }
        TextView titleText = findViewById(R.id.title_text);
        if (titleText != null) {
            titleText.setTextColor(Color.parseColor(AppConstants.textColor));
        }
        if (highlightText != null) {
            highlightText.setTextColor(Color.parseColor(AppConstants.highlightColor));
        }
    }

    public final void handleIntent(Intent intent) {
        // The return ids are read but not used here
        intent.getStringExtra("categoria_retorno_id");
        intent.getStringExtra("filme_retorno_id");
        intent.getStringExtra("categoria_serie_retorno_id");
        intent.getStringExtra("serie_retorno_id");
        intent.getStringExtra("novela_retorno_id");
        boolean abrirNovelasFragment = intent.getBooleanExtra("abrir_novelas_fragment", false);
        boolean abrirFilmesFragment = intent.getBooleanExtra("abrir_filmes_fragment", false);
        boolean abrirSeriesFragment = intent.getBooleanExtra("abrir_series_fragment", false);
        boolean abrirKidsFragment = intent.getBooleanExtra("abrir_kids_fragment", false);

        // Only the first true flag is honored, in the order Filmes, Séries, Kids, Novelas. The
        // matching tab is selected when it exists; only when that index has no tab is the fragment
        // created directly.
        if (abrirFilmesFragment) {
            TabLayout.Tab tabFilmes = tabLayout.getTabAt(2);
            if (tabFilmes != null) {
                tabFilmes.select();
            } else {
                // The extras are copied into a new Bundle that becomes the fragment's own
                // arguments; with no extras, no arguments are set.
                Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : null;
                MoviesFragment moviesFragment = new MoviesFragment();
                if (args != null) {
                    moviesFragment.setArguments(args);
                }
                showFragment(moviesFragment);
            }
        } else if (abrirSeriesFragment) {
            TabLayout.Tab tabSeries = tabLayout.getTabAt(3);
            if (tabSeries != null) {
                tabSeries.select();
            } else {
                Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : null;
                SeriesFragment seriesFragment = new SeriesFragment();
                if (args != null) {
                    seriesFragment.setArguments(args);
                }
                showFragment(seriesFragment);
            }
        } else if (abrirKidsFragment) {
            TabLayout.Tab tabKids = tabLayout.getTabAt(4);
            if (tabKids != null) {
                tabKids.select();
            } else {
                Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : null;
                KidsFragment kidsFragment = new KidsFragment();
                if (args != null) {
                    kidsFragment.setArguments(args);
                }
                showFragment(kidsFragment);
            }
        } else if (abrirNovelasFragment) {
            TabLayout.Tab tabNovelas = tabLayout.getTabAt(5);
            if (tabNovelas != null) {
                tabNovelas.select();
            } else {
                Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : null;
                NovelasFragment novelasFragment = new NovelasFragment();
                if (args != null) {
                    novelasFragment.setArguments(args);
                }
                showFragment(novelasFragment);
            }
        } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            ChannelListFragment channelListFragment = new ChannelListFragment();
            showFragment(channelListFragment);
            tabLayout.selectTab(tabLayout.getTabAt(0), true);
        }
    }

    /**
     * Reads expiry_date as dd/MM/yyyy and picks a message by whole days left: below 0 means
     * expired, 0 means today, 1 to 5 gives a countdown, and more gives none. A message shows in a
     * non-cancelable dialog only if popups are allowed and none was shown before; otherwise the
     * suggestion flow runs.
     */
    public static void showExpiryWarning(HomeActivity activity) {
        String expiryDateStr = activity.getSharedPreferences("prefs", MODE_PRIVATE).getString("expiry_date", null);
        String message = null;
        if (expiryDateStr != null && !expiryDateStr.isEmpty()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date expiryDate = sdf.parse(expiryDateStr);
                Date currentDate = new Date();

                long diffInMillis = expiryDate.getTime() - currentDate.getTime();
                // The parsed date is midnight of that day, and convert truncates toward zero. So
                // if expiry_date is today, the diff is a few negative hours, giving 0 and the
                // 'today' message; yesterday gives -1 and the expired message.
                long diffInDays = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS);

                if (diffInDays < 0) {
                    message = "Seu sinal venceu em " + sdf.format(expiryDate) + "!";
                } else if (diffInDays == 0) {
                    message = "Seu sinal vence hoje! Renove antes do horário limite de bloqueio.";
                } else if (diffInDays <= 5) {
                    message = "Seu sinal irá vencer em " + diffInDays + " dias!";
                }
            } catch (java.text.ParseException e) {
                Log.e(TAG, "Erro ao parsear data de vencimento para pop-up de vencimento: " + e.getMessage());
            }
        }
        boolean showPopup = activity.popupAllowed;
        if (showPopup && message != null && !expiryPopupShown) {
            HomeUpdateTask onEnterApp = new HomeUpdateTask(activity, 1);
            if (!showPopup) {
                onEnterApp.run();
            } else {
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_custom_countdown, null);
                TextView titleText = dialogView.findViewById(R.id.dialog_title);
                TextView messageText = dialogView.findViewById(R.id.dialog_message);
                TextView countdownText = dialogView.findViewById(R.id.dialog_countdown_text);
                titleText.setText("Aviso de Vencimento");
                messageText.setText(message);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, R.style.RoundedDialogTheme);
                builder.setView(dialogView);
                builder.setCancelable(false);
                android.app.AlertDialog dialog = builder.create();
                // DialogCountdownTimer is handed the countdown text view, the dialog and the
                // code-1 task; the dialog cannot be cancelled with back.
                DialogCountdownTimer countdownTimer = new DialogCountdownTimer(countdownText, dialog, onEnterApp);
                countdownTimer.start();
                dialog.show();
                // Set after showing, so any later call in the process goes to
                // showSuggestionIfReady instead.
                expiryPopupShown = true;
            }
        } else {
            activity.showSuggestionIfReady();
        }
    }

    /**
     * If the content cache is not populated yet, it schedules a HomeUpdateTask with code 4 on the
     * main looper 3000 ms later instead of showing anything now.
     */
    public final void showSuggestionIfReady() {
        if (!suggestionsEnabled || suggestionShown) return;
        if (ConteudoCache.isObjectCachePopulated) {
            showRandomSuggestion();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new HomeUpdateTask(this, 4), 3000);
        }
    }

    /**
     * Shows the message in the countdown bar and starts a HideViewTimer for seconds times 1000;
     * for example, 30 becomes 30000 ms. Any earlier timer is cancelled first so two timers cannot
     * both act on the bar.
     */
    public static void startCountdown(HomeActivity activity, String message, long seconds) {
        activity.countdownText.setText(message);
        activity.countdownLayout.setVisibility(View.VISIBLE);
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
        }
        activity.countdownTimer = new HideViewTimer(activity, seconds * 1000L).start();
    }

    /**
     * Builds a non-cancelable dialog whose image Glide loads while skipping both memory and disk
     * caches, so each display fetches it again. The Entendi button gets an UpdateDialogListener
     * with the message and code 2.
     */
    public static void showSecurityAlert(HomeActivity activity, String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, R.style.RoundedDialogTheme);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.alert_security_breach, null);
        builder.setView(dialogView);

        ImageView conflitoImage = dialogView.findViewById(R.id.conflito_image);
        TextView warningMessage = dialogView.findViewById(R.id.warning_message);

        Glide.with(activity).load(AppConstants.alertImageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(conflitoImage);
        warningMessage.setText("Contate: https://support.example ou +55 00 00000-0000 (WhatsApp/Telegram)");

        builder.setTitle("ALERTA DE SEGURANÇA!").setCancelable(false).setPositiveButton("Entendi", new UpdateDialogListener(activity, message, 2));
        builder.show();
    }

    /**
     * Skipped while finishing. commitAllowingStateLoss lets the replacement happen even after
     * state is saved, at the risk of it being lost on restore; a code-3 HomeUpdateTask follows 200
     * ms later.
     */
    public final void showFragment(Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.postDelayed(new HomeUpdateTask(this, 3), 200);
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super; it only opens a confirmation dialog, with
        // ExitDialogClickListener on Sim and DismissClickListener on Não.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.RoundedDialogTheme).setTitle("Sair do aplicativo").setMessage("Você deseja realmente sair?").setPositiveButton("Sim", new ExitDialogClickListener(this, 0)).setNegativeButton("Não", new DismissClickListener(2)).create();

        dialog.setOnShowListener(new app.ui.DialogShowListener(this, dialog, 2));
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing hideTask keeps a still-queued tab task from running against a destroyed
        // activity.
        mainHandler.removeCallbacks(hideTask);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (uiHandler != null && pendingUpdate != null) {
            uiHandler.removeCallbacks(pendingUpdate);
            uiHandler = null;
            pendingUpdate = null;
        }
        // Passing null clears the update listener registered on ConteudoCache.
        ConteudoCache.setUpdateListener(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the pending update is cancelled here; both fields are kept, so the activity can use
        // them again after resuming.
        if (uiHandler != null && pendingUpdate != null) {
            uiHandler.removeCallbacks(pendingUpdate);
        }
    }

    /**
     * Pools movies and series from ConteudoCache after filtering blocked items, shuffles the pool
     * and shows the first entry in a dialog. It returns silently when the pool is empty.
     */
    public final void showRandomSuggestion() {
        if (!suggestionsEnabled || isFinishing() || isDestroyed() || suggestionShown) {
            return;
        }

        List<Object> allSuggestions = new ArrayList<>();
        if (ConteudoCache.listaFilmesGeral != null && !ConteudoCache.listaFilmesGeral.isEmpty()) {
            allSuggestions.addAll(ConteudoCache.filterBlockedMovies(ConteudoCache.listaFilmesGeral, this));
        }
        if (ConteudoCache.listaSeriesGeral != null && !ConteudoCache.listaSeriesGeral.isEmpty()) {
            allSuggestions.addAll(ConteudoCache.filterBlockedSeries(ConteudoCache.listaSeriesGeral, this));
        }

        if (allSuggestions.isEmpty()) {
            return;
        }

        // Shuffling and taking index 0 picks one item uniformly; with 3 movies and 2 series, each
        // has a 1 in 5 chance.
        Collections.shuffle(allSuggestions);
        Object suggestedItem = allSuggestions.get(0);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_suggestion, null);

        ImageView posterImg = dialogView.findViewById(R.id.sugestao_img_poster);
        TextView titleTxt = dialogView.findViewById(R.id.sugestao_txt_titulo);
        TextView typeTxt = dialogView.findViewById(R.id.sugestao_txt_tipo);
        TextView synopsisTxt = dialogView.findViewById(R.id.sugestao_txt_sinopse);
        Button playButton = dialogView.findViewById(R.id.sugestao_btn_assistir);
        Button secondaryButton = dialogView.findViewById(R.id.sugestao_btn_adicionar_favorito);
        Button closeButton = dialogView.findViewById(R.id.sugestao_btn_fechar);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedDialogTheme);
        builder.setView(dialogView);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        String type = "";
        // Both types share one layout but pass different listener codes: 1 versus 0 for play and 1
        // versus 2 for the secondary button. Series also relabel the play button.
        if (suggestedItem instanceof Filme) {
            Filme filme = (Filme) suggestedItem;
            type = "Filme";
            titleTxt.setText(filme.getNome());
            synopsisTxt.setText(filme.getSinopse());
            Glide.with(this).load(filme.getCapaUrl()).into(posterImg);

            playButton.setOnClickListener(new ContentClickListener(this, filme, dialog, 1));
            secondaryButton.setOnClickListener(new ClickHandler(this, filme, 1));

        } else if (suggestedItem instanceof Serie) {
            Serie serie = (Serie) suggestedItem;
            type = "Série";
            titleTxt.setText(serie.getNome());
            synopsisTxt.setText(serie.getSinopse());
            Glide.with(this).load(serie.getCapaUrl()).into(posterImg);
            playButton.setText("Ver Episódios");
            playButton.setOnClickListener(new ContentClickListener(this, serie, dialog, 0));
            secondaryButton.setOnClickListener(new ClickHandler(this, serie, 2));

        } else {
            Log.e(TAG, "Tipo de sugestão desconhecido.");
            return;
        }

        typeTxt.setText(type);

        // The play button is handed to the show listener, and the close button dismisses through
        // DialogDismissClickListener with code 4.
        dialog.setOnShowListener(new DialogShowListener(playButton));
        closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 4));

        dialog.show();
        suggestionShown = true;
    }

    /**
     * Loads the set under prefKey, toggles itemId, shows a Toast and writes the set back. The
     * stored set is copied into a new HashSet because the set getStringSet returns must not be
     * modified.
     */
    public final void toggleFavorite(String itemId, String prefKey, String itemName, boolean isFilme) {
        android.content.SharedPreferences prefs = getSharedPreferences("prefs", android.content.Context.MODE_PRIVATE);
        java.util.Set<String> favoritos;

        try {
            favoritos = new java.util.HashSet<>(prefs.getStringSet(prefKey, new java.util.HashSet<>()));
        } catch (ClassCastException e) {
            android.util.Log.e(TAG, "ClassCastException ao carregar favoritos. Limpando dados antigos para a chave: " + prefKey + " " + e.getMessage());
            prefs.edit().remove(prefKey).apply();
            favoritos = new java.util.HashSet<>(); // Inicia com um conjunto vazio após a limpeza
        }

        android.content.SharedPreferences.Editor editor = prefs.edit();

        // Repeated calls alternate: a present id is removed and an absent one added; isFilme only
        // changes the Toast wording.
        if (favoritos.contains(itemId)) {
            favoritos.remove(itemId);
            String msg = itemName + (isFilme ? " removido dos filmes favoritos." : " removida das séries favoritas.");
            android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            favoritos.add(itemId);
            String msg = itemName + (isFilme ? " adicionado aos favoritos." : " adicionada às séries favoritas.");
            android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
        // apply writes asynchronously and does not report failure.
        editor.putStringSet(prefKey, favoritos);
        editor.apply();
    }
}
