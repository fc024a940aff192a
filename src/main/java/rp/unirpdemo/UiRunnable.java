package rp.unirpdemo;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;
import java.util.concurrent.Callable;

import app.adapter.HomeRowAdapter;
import components.DeferredSet;
import components.SingleUseProvider;
import deferred.ItemCallback;
import futures.ResolvableResult;
import inject.ValueProvider;
import app.login.UpdateMessageTask;
import looper.AsyncHandlerFactory;
import results.ResultHolder;
import threading.DelegatingFuture;
import threading.PrioritizedThreadFactory;
import work.SequentialExecutor;

public final class UiRunnable implements Runnable {
	public final Object first;
	public final Object second;
	public final int kind;

	public UiRunnable(Object obj, Object obj2, int i) {
		this.kind = i;
		this.first = obj;
		this.second = obj2;
	}

	private final void addResult() {
		DeferredSet deferredSet = (DeferredSet) this.first;
		ValueProvider provider = (ValueProvider) this.second;
		synchronized (deferredSet) {
			try {
				if (deferredSet.values == null) {
					deferredSet.pending.add(provider);
				} else {
					deferredSet.values.add(provider.get());
				}
			} catch (Throwable th) {
				throw th;
			}
		}
	}

	@Override
	public final void run() {
		int category = 1;
		switch (this.kind) {
			case 0:
				ContentLoadTask contentLoadTask = (ContentLoadTask) this.first;
				contentLoadTask.getClass();
				String str = (String) this.second;
				LoginActivity loginActivity = contentLoadTask.activity;
				switch (str) {
					case "S\u00e9ries":
						category = 0;
						break;
					case "EPG":
						break;
					case "Canais":
						category = 2;
						break;
					case "Filmes":
						category = 3;
						break;
					default:
						category = -1;
						break;
				}
				switch (category) {
					case 0:
						View view = loginActivity.seriesStatus;
						if (view != null) {
							view.setVisibility(0);
						}
						ImageView imageView = loginActivity.seriesIcon;
						if (imageView != null) {
							imageView.setVisibility(0);
							return;
						}
						return;
					case 1:
						View view2 = loginActivity.epgStatus;
						if (view2 != null) {
							view2.setVisibility(0);
						}
						ImageView imageView2 = loginActivity.epgIcon;
						if (imageView2 != null) {
							imageView2.setVisibility(0);
							return;
						}
						return;
					case 2:
						View view3 = loginActivity.channelsStatus;
						if (view3 != null) {
							view3.setVisibility(0);
						}
						ImageView imageView3 = loginActivity.channelsIcon;
						if (imageView3 != null) {
							imageView3.setVisibility(0);
							return;
						}
						return;
					case 3:
						View view4 = loginActivity.moviesStatus;
						if (view4 != null) {
							view4.setVisibility(0);
						}
						ImageView imageView4 = loginActivity.moviesIcon;
						if (imageView4 != null) {
							imageView4.setVisibility(0);
							return;
						}
						return;
					default:
						return;
				}
			case 1:
				int i = SplashActivity.storedUserId;
				SplashActivity splashActivity = (SplashActivity) this.first;
				splashActivity.getClass();
				HomeRowAdapter homeRowAdapter = (HomeRowAdapter) this.second;
				if (homeRowAdapter.items.size() > 0) {
					int size = (splashActivity.serie + 1) % homeRowAdapter.items.size();
					splashActivity.serie = size;
					splashActivity.viewPager.setCurrentItem(size, true);
					return;
				}
				return;
			case 2:
				Runnable runnable = (Runnable) this.second;
				SequentialExecutor sequentialExecutor = (SequentialExecutor) this.first;
				sequentialExecutor.getClass();
				try {
					runnable.run();
					return;
				} finally {
					sequentialExecutor.scheduleNext();
				}
			case 3:
				SingleUseProvider singleUseProvider = (SingleUseProvider) this.first;
				ValueProvider provider = (ValueProvider) this.second;
				if (singleUseProvider.delegate != SingleUseProvider.EMPTY) {
					throw new IllegalStateException("provide() can be called only once.");
				}
				ItemCallback itemCallback = null;
				synchronized (singleUseProvider) {
					try {
						itemCallback = singleUseProvider.handler;
						singleUseProvider.handler = null;
						singleUseProvider.delegate = provider;
					} catch (Throwable th) {
						throw th;
					}
				}
				itemCallback.getClass();
				return;
			case 4:
				addResult();
				return;
			case 5:
				PrioritizedThreadFactory threadFactory = (PrioritizedThreadFactory) this.first;
				Process.setThreadPriority(threadFactory.priority);
				StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy);
				}
				((Runnable) this.second).run();
				return;
			case 6:
				Callable callable = (Callable) this.first;
				ResolvableResult future = (DelegatingFuture) ((ResultHolder) this.second).value;
				try {
					future.complete(callable.call());
					return;
				} catch (Exception e) {
					future.fail(e);
					return;
				}
			default:
				((ProfileInstallerInitializer) this.first).getClass();
				Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlerFactory.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
				int nextInt = new Random().nextInt(Math.max(1000, 1));
				handler.postDelayed(new UpdateMessageTask((Context) this.second, 5), nextInt + 5000);
				return;
		}
	}
}
