package rp.unirpdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.C;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VodPlayerActivityTest {
    String url;
    SharedPreferences prefs;

    /** A 20 s WAV (8 kHz, 8-bit mono silence) as movie 503 in the stub, so that the player knows its duration. */
    @Before
    public void movie() throws Exception {
        Stubs.start();
        Stubs.write("accounts/ana/123.json", "{}");
        wav("vod/503.wav", 20);
        url = Stubs.base + "/movie/ana/123/503.wav";
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
        prefs.edit().putString("usuario", "ana").putString("senha", "123").apply();
    }

    /** Writes a WAV of silence (8 kHz, 8-bit mono) of that many seconds into the stub's data. */
    static void wav(String path, int seconds) throws java.io.IOException {
        int bytes = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(bytes);
        for (int i = 0; i < bytes; i++) wav.put((byte) 0x80);
        Files.createDirectories(Stubs.data.resolve(path).getParent());
        Files.write(Stubs.data.resolve(path), wav.array());
    }

    ActivityController<VodPlayerActivity> open(long saved) {
        prefs.edit().putLong("last_position_" + url, saved).apply();
        ShadowDialog.reset();
        return Robolectric.buildActivity(VodPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), VodPlayerActivity.class)
                .putExtra("video_url", url).putExtra("video_title", "O Resgate")).setup();
    }

    static AlertDialog resumeDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void playsTheMovieHidesItsTitleAfterFiveSecondsAndShowsTheSpeed() throws Exception {
        VodPlayerActivity player = open(0).get();
        assertNull(resumeDialog());
        assertEquals("O Resgate", player.titleView.getText().toString());
        assertTrue(Stubs.until(() -> player.player.getDuration() != C.TIME_UNSET));
        assertEquals(20000, player.player.getDuration());
        assertEquals(url, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(Stubs.until(() -> player.titleView.getVisibility() == View.GONE));
        assertTrue(player.subtitleView.getText().toString().matches("-?\\d+\\.\\d KB/s"));
    }

    /** More than 5 s saved offers to go on from there or from the start; the position is saved on pause, but not near the end. */
    @Test
    public void resumeOffersMoreThanFiveSavedSecondsAndPauseSavesThePosition() throws Exception {
        open(5000);
        assertNull(resumeDialog());

        ActivityController<VodPlayerActivity> controller = open(8000);
        VodPlayerActivity player = controller.get();
        AlertDialog dialog = resumeDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, player.player);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Stubs.until(() -> player.player.getDuration() != C.TIME_UNSET));
        assertTrue(player.player.getCurrentPosition() >= 8000);
        player.player.seekTo(12000);
        controller.pause();
        assertTrue(prefs.getLong("last_position_" + url, 0) >= 12000);
        controller.resume();
        player.player.seekTo(17000);
        controller.pause();
        assertFalse(prefs.contains("last_position_" + url));

        VodPlayerActivity again = open(8000).get();
        resumeDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("last_position_" + url));
        assertTrue(again.player != null && again.player.getPlayWhenReady());
    }
}
