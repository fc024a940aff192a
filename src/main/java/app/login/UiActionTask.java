package app.login;

import app.jobs.BackgroundTask;

import app.strings.CharTable2;

import android.view.View;
import android.widget.Toast;


import network.ExecutorHolder;
import app.strings.DeviceIdReader;

import rp.unirpdemo.ConfigLoadCallback;
import rp.unirpdemo.HomeActivity;
import rp.unirpdemo.LoginActivity;
import rp.unirpdemo.LoginColorCallback;
import rp.unirpdemo.MessageListener;

public final class UiActionTask implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public UiActionTask(int type, Object obj, boolean z) {
        kind = type;
        target = obj;
        flag = z;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoginColorCallback pVar = (LoginColorCallback) target;
                LoginActivity loginActivity = pVar.activity;
                LoginActivity loginActivity2 = loginActivity;
                if (flag) {
                    loginActivity2.testButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    loginActivity2.testButton.setVisibility(View.GONE);
                    return;
                }
            case 1:
                ConfigLoadCallback consumer = (ConfigLoadCallback) target;
                boolean consumer_b = flag;
                switch (consumer.stage) {
                    case 3:
                        HomeActivity homeActivity = consumer.activity;
                        homeActivity.popupAllowed = consumer_b;
                        ConfigLoadCallback callback = new ConfigLoadCallback(homeActivity, 4);
                        ExecutorHolder.executor.execute(new BackgroundTask(CharTable2.buildApiUrl("/api/data.json"), callback, 9));
                        break;
                    case 4:
                        HomeActivity homeActivity2 = consumer.activity;
                        homeActivity2.refreshEnabled = consumer_b;
                        ConfigLoadCallback callback2 = new ConfigLoadCallback(homeActivity2, 5);
                        ExecutorHolder.executor.execute(new BackgroundTask(CharTable2.buildApiUrl("/api/sugestoes.json"), callback2, 9));
                        break;
                    default:
                        consumer.activity.suggestionsEnabled = consumer_b;
                        DeviceIdReader.read(new MessageListener(consumer, 0), consumer.activity);
                        break;
                }
                break;
            default:
                HomeActivity homeActivity3 = (HomeActivity) target;
                if (homeActivity3.loadingLayout != null) {
                    if (homeActivity3.loadingImage != null) {
                        homeActivity3.loadingImage.setVisibility(View.GONE);
                        com.bumptech.glide.Glide.with(homeActivity3).clear(homeActivity3.loadingImage);
                    }

                    homeActivity3.loadingLayout.setVisibility(View.GONE);
                    if (!flag) {
                        Toast.makeText(homeActivity3, "Erro ao atualizar conteúdo em segundo plano.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                } else {
                    break;
                }
        }
    }
}
