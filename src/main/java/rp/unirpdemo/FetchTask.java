package rp.unirpdemo;

import java.util.concurrent.CountDownLatch;

import app.config.AppConstants;
import network.ExecutorHolder;

/** One of the full-screen player's three downloads: live categories (0), live streams (1) or the XMLTV guide (2). */
public final class FetchTask implements Runnable {
    public final ContentLoader loader;
    public final String username;
    public final String password;
    public final CountDownLatch latch;
    public final int kind;

    public FetchTask(ContentLoader loader, String username, String password, CountDownLatch latch, int kind) {
        this.loader = loader;
        this.username = username;
        this.password = password;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        String login = "?username=" + ExecutorHolder.encode(username) + "&password=" + ExecutorHolder.encode(password);
        try {
            switch (kind) {
                case 0:
                    loader.categoriesJson = ExecutorHolder.fetch(AppConstants.PREFIX + "/player_api.php" + login + "&action=get_live_categories");
                    break;
                case 1:
                    loader.channelsJson = ExecutorHolder.fetch(AppConstants.PREFIX + "/player_api.php" + login + "&action=get_live_streams");
                    break;
                default:
                    loader.epgXml = ExecutorHolder.fetch(AppConstants.PREFIX + "/xmltv.php" + login);
                    break;
            }
        } catch (Exception e) {
            loader.result = e;
        } finally {
            latch.countDown();
        }
    }
}
