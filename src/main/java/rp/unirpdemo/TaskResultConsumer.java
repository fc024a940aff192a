/*
 * Consumer that passes each progress string from a running ContentLoadTask to the UI thread,
 * wrapped in UiRunnable kind 0; any kind other than 0 ignores the value.
 */
package rp.unirpdemo;

import android.os.AsyncTask;

import java.util.function.Consumer;

public final class TaskResultConsumer implements Consumer {
	public final AsyncTask task;
	public final int kind;

	public TaskResultConsumer(AsyncTask asyncTask, int i) {
		this.kind = i;
		this.task = asyncTask;
	}

	@Override
	public final void accept(Object obj) {
		switch (this.kind) {
			case 0:
				ContentLoadTask contentLoadTask = (ContentLoadTask) this.task;
				contentLoadTask.activity.runOnUiThread(new UiRunnable(contentLoadTask, (String) obj, 0));
				return;
		}
	}
}
