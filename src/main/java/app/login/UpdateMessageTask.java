package app.login;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.base.AppLocaleState;
import app.base.ContextHolder;
import app.base.LanguageTagHelper;
import app.base.LocaleManagerHelper;
import app.callback.WriteCallback;
import app.collection.WeakRefIterator;
import app.collection.WeakRefList;
import app.locale.LocaleListWrapper;
import app.locale.LocaleSnapshot;
import app.startup.StartupWriter;

public final class UpdateMessageTask implements Runnable {
    public final int kind;
    public final Context context;

    public UpdateMessageTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, "URL de atualização inválida.", 0).show();
                return;
            case 1:
                Toast.makeText(this.context, "Baixando atualização. Verifique a notificação de progresso.", 1).show();
                return;
            case 2:
                Toast.makeText(this.context, "Erro ao iniciar instalação do APK. Verifique suas permissões de 'Instalar apps desconhecidos'.", 1).show();
                return;
            case 3:
                Context context = this.context;
                new AlertDialog.Builder(context, 2131951909)
                        .setTitle("Erro de Conexão")
                        .setMessage("Não foi possível verificar a versão do aplicativo. Tente novamente mais tarde. Erro de acesso, Verifique sua rede ou fale com seu vendedor ")
                        .setPositiveButton("Fechar", new SettingsExitListener(context, 2))
                        .setCancelable(false)
                        .show();
                return;
            case 4:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context2 = this.context;
                    ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context2.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleSnapshot currentLocales;
                        if (sdkInt >= 33) {
                            // Use the locale service of the first live delegate that still has a context
                            WeakRefList delegates = AppLocaleState.activeDelegates;
                            WeakRefIterator iterator = new WeakRefIterator(delegates);
                            Object localeManager = null;
                            while (iterator.hasNext()) {
                                AppLocaleState delegate = (AppLocaleState) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((ContextHolder) delegate).context;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            if (localeManager != null) {
                                LocaleList localeList = LocaleManagerHelper.getLocales(localeManager);
                                currentLocales = new LocaleSnapshot(new LocaleListWrapper(localeList));
                            } else {
                                currentLocales = LocaleSnapshot.EMPTY;
                            }
                        } else {
                            currentLocales = AppLocaleState.requestedLocales;
                            if (currentLocales == null) {
                                currentLocales = LocaleSnapshot.EMPTY;
                            }
                        }
                        if (currentLocales.locales.isEmpty()) {
                            String languages = androidx.core.app.f.h(context2);
                            Object systemService = context2.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerHelper.setSystemLocales(systemService, LanguageTagHelper.fromLanguageTag(languages));
                            }
                        }
                        context2.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                AppLocaleState.initialized = true;
                return;
            case 5:
                Context context3 = this.context;
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new UpdateMessageTask(context3, 6));
                return;
            default:
                Context context4 = this.context;
                androidx.media3.exoplayer.dash.offline.a_2 runner = new androidx.media3.exoplayer.dash.offline.a_2(0);
                WriteCallback callback = StartupWriter.defaultCallback;
                StartupWriter.write(context4, runner, callback, false);
                return;
        }
    }
}
