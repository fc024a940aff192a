/*
 * Settings screen for the signed-in user, backed by the "prefs" SharedPreferences file that every
 * method here reads or writes. onCreateView binds the cards, fills in the stored username,
 * password and player, wires ButtonClickListener actions 0 to 5, and loads two QR images through
 * Glide. startVpn turns the saved custom DNS into a start or stop request for MyVpnService. When
 * VPN consent is needed, onActivityResult either calls startVpn again or clears the DNS settings.
 * handleRenewalResult logs in again with the stored credentials after a renewal.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.config.AppConstants;
import app.login.LoginTask;
import network.ExecutorHolder;
import U0.RevalidationCallback;
import util.LogHelper;
import rp.unirpdemo.MyVpnService;
import rp.unirpdemo.R;

public class UserFragment extends Fragment {
  /**
   * Must match the check in onActivityResult, or the result of the VPN consent screen launched by
   * startVpn is ignored.
   */
  private static final int PERMISSION_REQUEST_CODE = 1001;
  private static final String TAG = "UsuarioFragment";
  
  /**
   * All view fields are assigned in onCreateView and stay null before it runs; any of them can
   * also be null if the layout lacks that id.
   */
  public TextView usernameText, passwordText, preferredPlayerText;
  public CardView playerCard; // playerPreferidoCard
  public CardView refreshListCard; // btnAtualizarListaCard
  public CardView logoutCard; // btnDeslogarCard
  public CardView changeDnsCard; // trocarDnsCard
  public TextView dnsText; // dnsTextView
  public ImageView contactQrImage; // qrCodeContatoImageView
  public CardView contentLockCard; // btnBloqueioConteudoCard
  public CardView userCard; // cardUsuario
  public CardView contactCard; // faleConoscoCard
  public CardView renewalCard; // renovacaoCard
  public ImageView renewalQrImage; // qrCodeImageView

  /**
   * Each call installs a new FocusStyleListener built with 0, the same setup used for the
   * focus-only cards in onCreateView.
   */
  public static void applyFocusHighlight(@NonNull View view) {
    view.setOnFocusChangeListener(new FocusStyleListener(0));
  }

  /**
   * Returns early when the fragment is detached or the target view is missing. An invalid URL
   * shows the placeholder drawable. Otherwise Glide loads the image tied to this fragment's
   * lifecycle, keeps the downloaded data in its disk cache, and shows the placeholder while
   * loading and the error drawable on failure.
   */
  public final void loadQrCode(ImageView imageView, String url, String debugLabel) {
    if (imageView == null || getContext() == null) {
      Log.e(TAG, "Contexto ou ImageView nulo ao tentar carregar ".concat(debugLabel));
      return;
    }

    // URLUtil.isValidUrl needs a recognised scheme prefix, so a bare file name with no scheme
    // takes the placeholder branch.
    if (url == null || url.isEmpty() || !URLUtil.isValidUrl(url)) {
      Log.w(TAG, debugLabel + " URL é nula, vazia ou inválida. Usando placeholder. URL: " + url);
      imageView.setImageResource(R.drawable.qr_code_placeholder);
    } else {
      com.bumptech.glide.Glide.with(this).load(url)
          .dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(R.drawable.qr_code_placeholder).error(R.drawable.qr_code_error).into(imageView);
    }
  }

  /**
   * Starts the VPN only when a named DNS is active and a primary address is saved; the secondary
   * address may be null. Every other case routes to stopVpn, so disabling DNS also goes through
   * this method.
   */
  public final void startVpn() {
    Context currentContext = getContext();
    if (currentContext == null) {
      Log.e(TAG, "Context is null, cannot start VPN service.");
      return;
    }
    SharedPreferences prefs = currentContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    String dns1 = prefs.getString("last_primary_dns", null);
    String dns2 = prefs.getString("last_secondary_dns", null);
    String dnsName = prefs.getString("active_custom_dns", "Desativado");

    if (!"Desativado".equals(dnsName) && dns1 != null && !dns1.isEmpty()) {
      // The static fields are set before either branch below. On the consent path they are set
      // again when onActivityResult calls this method.
      MyVpnService.CUSTOM_DNS_1 = dns1; // Set static DNS values
      MyVpnService.CUSTOM_DNS_2 = dns2;
      // VpnService.prepare returns an intent when the user has not yet granted VPN consent and
      // null when consent already exists.
      Intent intent = VpnService.prepare(currentContext);
      if (intent != null) {
        // The outcome arrives in onActivityResult, which calls startVpn again; by then prepare
        // returns null and the service is started below.
        startActivityForResult(intent, PERMISSION_REQUEST_CODE);
      } else {
        Intent vpnServiceIntent = new Intent(currentContext, MyVpnService.class);
        vpnServiceIntent.setAction("start"); // Use Action
        try {
          // startService can throw, for example when the app is not allowed to start services from
          // the background; the failure is logged and shown as a toast, not rethrown.
          currentContext.startService(vpnServiceIntent);
          Toast.makeText(currentContext, "VPN iniciada com sucesso. DNS: " + dnsName, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
          LogHelper.logError(ex, new StringBuilder("Error starting MyVpnService directly: "), TAG);
          Toast.makeText(currentContext, "Erro ao iniciar serviço VPN.", Toast.LENGTH_SHORT).show();
        }
      }
    } else {
      stopVpn();
    }
  }

  /**
   * Stopping is also sent as an intent, with the "stop" action, through startService rather than
   * stopService. Nothing happens when the fragment is detached, and a failure is only logged.
   */
  public final void stopVpn() {
    Context currentContext = getContext();
    if (currentContext != null) {
      Intent serviceIntent = new Intent(currentContext, MyVpnService.class);
      serviceIntent.setAction("stop"); // Use Action
      try {
        currentContext.startService(serviceIntent);
      } catch (Exception ex) {
        LogHelper.logError(ex, new StringBuilder("Error stopping MyVpnService: "), TAG);
      }
    }
  }

  /**
   * Unlike the other methods, this one does not check getContext, so it needs an attached fragment
   * and a bound dnsText. It shows "Desativado" when no DNS was ever chosen.
   */
  public final void refreshDnsLabel() {
    SharedPreferences prefs = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    String dnsName = prefs.getString("active_custom_dns", "Desativado");
    dnsText.setText(dnsName);
  }

  /**
   * On success, both stored credentials must be present for a new login to run; if either is
   * missing, only an error toast and a log entry result. On failure, a toast is the only effect.
   */
  public final void handleRenewalResult(boolean isSuccess) {
    if (isSuccess) {
      Toast.makeText(getContext(), "Renovação detectada! Validando sua conta...", Toast.LENGTH_LONG).show();

      if (getContext() == null) return;

      final SharedPreferences preferences = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);

      final String username = preferences.getString("usuario", null);
      final String password = preferences.getString("senha", null);

      if (username != null && password != null) {
        Toast.makeText(getContext(), "Revalidando credenciais...", Toast.LENGTH_SHORT).show();
        // RevalidationCallback gets the same preferences instance so the login result can be
        // applied to this fragment and its stored settings.
        LoginTask loginTask = new LoginTask(
            getContext(),
            username,
            password,
            new RevalidationCallback(this, preferences, 1),
            0
        );
        // The login runs on the shared executor instead of inside this method.
        ExecutorHolder.executor.execute(loginTask);
      } else {
        Toast.makeText(getContext(), "Erro: Usuário ou senha não encontrados para revalidação.", Toast.LENGTH_SHORT).show();
        Log.e(TAG, "Usuário ou senha nulos para revalidação.");
      }
    } else {
      Toast.makeText(getContext(), "Pagamento não concluído ou cancelado.", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Only the VPN consent request is handled. For example, if the user picks a DNS and then denies
   * consent, the prefs go back to "Desativado" with both addresses removed. This makes the next
   * startVpn call take the stop branch, and the label then reads "Desativado".
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == PERMISSION_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        // Consent is now granted, so this second startVpn call finds prepare returning null and
        // starts the service.
        startVpn();
      } else {
        Log.w(TAG, "VPN permission denied in UsuarioFragment.");
        Toast.makeText(getContext(), "Permissão da VPN negada. O DNS customizado não será ativado.", Toast.LENGTH_LONG).show();
        getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putString("active_custom_dns", "Desativado")
            .remove("last_primary_dns")
            .remove("last_secondary_dns")
            .apply();
        refreshDnsLabel();
      }
    }
  }

  @Nullable
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_user, container, false);

    usernameText = view.findViewById(R.id.usuarioTextView);
    passwordText = view.findViewById(R.id.senhaTextView);
    preferredPlayerText = view.findViewById(R.id.playerPreferidoTextView);
    dnsText = view.findViewById(R.id.dnsTextView);

    playerCard = view.findViewById(R.id.playerPreferidoCard);
    refreshListCard = view.findViewById(R.id.btnAtualizarListaCard);
    logoutCard = view.findViewById(R.id.btnDeslogarCard);
    changeDnsCard = view.findViewById(R.id.trocarDnsCard);
    contentLockCard = view.findViewById(R.id.btnBloqueioConteudoCard);
    userCard = view.findViewById(R.id.cardUsuario);
    contactCard = view.findViewById(R.id.faleConoscoCard);
    contactQrImage = view.findViewById(R.id.qrCodeContatoImageView);
    renewalCard = view.findViewById(R.id.renovacaoCard);
    renewalQrImage = view.findViewById(R.id.qrCodeImageView);

    // Card Elevation
    if (playerCard != null) playerCard.setCardElevation(8f);
    if (refreshListCard != null) refreshListCard.setCardElevation(8f);
    if (logoutCard != null) logoutCard.setCardElevation(8f);
    if (changeDnsCard != null) changeDnsCard.setCardElevation(8f);
    if (contentLockCard != null) contentLockCard.setCardElevation(8f);
    if (userCard != null) userCard.setCardElevation(8f);
    if (contactCard != null) contactCard.setCardElevation(8f);
    if (renewalCard != null) renewalCard.setCardElevation(8f);

    // Text and listeners are set up only when the fragment has a context. The three text views are
    // used without null checks, unlike the cards.
    if (getContext() != null) {
      SharedPreferences prefs = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);

      usernameText.setText(prefs.getString("usuario", "N/A"));
      passwordText.setText(prefs.getString("senha", "N/A"));
      preferredPlayerText.setText(prefs.getString("player_preferido", "ExoPlayer"));

      if (playerCard != null) {
        // The integer passed to ButtonClickListener is the only thing that tells the cards apart:
        // 0 player, 1 refresh list, 2 logout, 3 DNS, 4 content lock, 5 renewal.
        playerCard.setOnClickListener(new ButtonClickListener(this, 0));
        applyFocusHighlight(playerCard);
      } else {
        Log.e(TAG, "playerPreferidoCard é nulo!");
      }

      if (refreshListCard != null) {
        refreshListCard.setOnClickListener(new ButtonClickListener(this, 1));
        applyFocusHighlight(refreshListCard);
      } else {
        Log.e(TAG, "btnAtualizarListaCard é nulo!");
      }

      if (logoutCard != null) {
        logoutCard.setOnClickListener(new ButtonClickListener(this, 2));
        applyFocusHighlight(logoutCard);
      } else {
        Log.e(TAG, "btnDeslogarCard é nulo!");
      }

      if (changeDnsCard != null) {
        changeDnsCard.setOnClickListener(new ButtonClickListener(this, 3));
        applyFocusHighlight(changeDnsCard);
      } else {
        Log.e(TAG, "trocarDnsCard é nulo!");
      }

      if (contentLockCard != null) {
        contentLockCard.setOnClickListener(new ButtonClickListener(this, 4));
        applyFocusHighlight(contentLockCard);
      } else {
        Log.e(TAG, "btnBloqueioConteudoCard é nulo!");
      }

      // The user and contact cards get a focus style but no click listener; the renewal card below
      // gets both.
      if (userCard != null) {
        userCard.setOnFocusChangeListener(new FocusStyleListener(0));
      } else {
        Log.e(TAG, "cardUsuario é nulo!");
      }

      if (contactCard != null) {
        contactCard.setOnFocusChangeListener(new FocusStyleListener(0));
        // contactQrImage is not null-checked here; loadQrCode logs and returns if it is missing.
        loadQrCode(contactQrImage, A1.a.k, "QR Code de Contato");
      } else {
        Log.e(TAG, "faleConoscoCard é nulo!");
      }

      if (renewalCard != null) {
        renewalCard.setOnFocusChangeListener(new FocusStyleListener(0));
        renewalCard.setOnClickListener(new ButtonClickListener(this, 5));
        loadQrCode(renewalQrImage, A1.a.l, "QR Code de Renovação");
      } else {
        Log.e(TAG, "renovacaoCard é nulo!");
      }
    }

    // This runs outside the context check above, so refreshDnsLabel fails if the fragment has no
    // context at this point.
    refreshDnsLabel();
    return view;
  }
}
