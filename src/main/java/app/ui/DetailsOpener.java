package app.ui;

import U.u0_2;
import U.y0_2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.google.android.gms.internal.measurement.f2;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.adapter.FilmeClickListener;
import app.adapter.SerieClickListener;
import rp.unirpdemo.DetalhesKidsActivity;
import rp.unirpdemo.DetalhesNovelaActivity;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class DetailsOpener implements FilmeClickListener, SerieClickListener, A0.c_2, U.q_2, ListenerSet.Event, ListenerSet.IterationFinishedEvent, com.google.common.util.concurrent.q_2, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, W2.f, Consumer, ObjectConstructor, EventListener.Factory, j3.d_2, V.p_2, g2.g_2 {
    public final int kind;
    public final Object target;

    public DetailsOpener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void onSerieSelected(Serie serie) {
        SecondarySearchFragment fragment = (SecondarySearchFragment) this.target;
        fragment.getClass();
        Intent intent = new Intent(fragment.m(), DetalhesNovelaActivity.class);
        intent.putExtra("extra_novela", serie);
        intent.putExtra("novela_retorno_id", serie.getId());
        fragment.b(intent, 1004);
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 16:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) value);
                return;
            default:
                CuesWithTiming cuesWithTiming = (CuesWithTiming) value;
                ((X2.V_2) this.target).a(cuesWithTiming);
                return;
        }
    }

    @Override
    public com.google.common.util.concurrent.x_2 apply(Object value) {
        return SimpleBasePlayer.r((com.google.common.util.concurrent.x_2) this.target, value);
    }

    @Override
    public Object apply_2(Object value) {
        FragmentedMp4Extractor fragmentedMp4Extractor = (FragmentedMp4Extractor) this.target;
        return fragmentedMp4Extractor.modifyTrack((Track) value);
    }

    @Override
    public Object b(U0.i argument) {
        return this.target;
    }

    @Override
    public boolean c(View view) {
        int i = BottomSheetDragHandleView.C;
        return ((BottomSheetDragHandleView) this.target).a();
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 22:
                return ConstructorConstructor.s((Constructor) this.target);
            default:
                return ConstructorConstructor.e((Class) this.target);
        }
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] trackIndices) {
        return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.target, rendererIndex, trackGroup, trackIndices);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public A0.d_2 d(A0.b config) {
        Context context = (Context) this.target;
        L.d_2 callback = (L.d_2) config.e;
        S3.h_2.f("callback", callback);
        String name = (String) config.d;
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new B0.h_2(context, name, callback, true, true);
    }

    @Override
    public void onFilmeClick(Filme filme) {
        SearchFragment fragment = (SearchFragment) this.target;
        fragment.getClass();
        Intent intent = new Intent(fragment.m(), DetalhesKidsActivity.class);
        intent.putExtra("extra_filme", filme);
        intent.putExtra("filme_retorno_id", filme.getId());
        fragment.b(intent, 1002);
    }

    @Override
    public g2.p_2 f(Object value) {
        y3.e_2 input = (y3.e_2) value;
        return f2.l((y3.g_2) this.target);
    }

    public boolean g(w3.c_2 info, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((W.g_2) info.r).f();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) ((W.g_2) info.r).c();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        W.g_2 content = (W.g_2) info.r;
        ClipData clip = new ClipData(content.b(), new ClipData.Item(content.d()));
        U.d_2 builder;
        if (sdkInt >= 31) {
            builder = new w3.c_2(clip, 2);
        } else {
            U.e_2 legacyBuilder = new U.e_2();
            builder = legacyBuilder;
            legacyBuilder.r = clip;
            legacyBuilder.s = 2;
        }
        builder.f(content.l());
        builder.d(opts);
        return U.S_2.o((AppCompatEditText) this.target, builder.c()) == null;
    }

    @Override
    public y0_2 i(View view, y0_2 windowInsets) {
        X.d_2 state = (X.d_2) this.target;
        state.getClass();
        u0_2 impl = windowInsets.a;
        M.c_2 insets = M.c_2.b(impl.f(519), impl.f(64));
        M.c_2 otherInsets = M.c_2.b(impl.g(519), impl.g(64));
        if (!insets.equals(state.c) || !otherInsets.equals(state.d)) {
            state.c = insets;
            state.d = otherInsets;
            ArrayList groups = state.b;
            int i = groups.size() - 1;
            while (true) {
                if (i >= 0) {
                    ArrayList items = ((X.a_2) groups.get(i)).a;
                    int lastIndex = items.size() - 1;
                    if (lastIndex >= 0) {
                        throw com.google.android.gms.internal.measurement.j_2.g(items, lastIndex);
                    }
                    i--;
                } else {
                    break;
                }
            }
        }
        return windowInsets;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 7:
                SimpleBasePlayer.d((Tracks) this.target, (Player.Listener) listener);
                return;
            default:
                SimpleBasePlayer.G((MediaMetadata) this.target, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        SimpleBasePlayer.t((SimpleBasePlayer) this.target, (Player.Listener) listener, flags);
    }

    @Override
    public void onDefaultDisplayChanged(Display defaultDisplay) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, defaultDisplay);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) this.target;
        return flacStreamMetadata.getSampleNumber(timeUs);
    }
}
