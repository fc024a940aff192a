/*
 * Runnable for UI-thread updates, selected by kind; only kind 0 acts. It turns a category name
 * reported by ContentLoadTask into a visible status view and icon on the login screen. Any other
 * kind, and any unknown name, does nothing.
 */
package rp.unirpdemo;

import android.view.View;
import android.widget.ImageView;




public final class UiRunnable implements Runnable {
	public final Object first;
	public final Object second;
	public final int kind;

	public UiRunnable(Object obj, Object obj2, int i) {
		this.kind = i;
		this.first = obj;
		this.second = obj2;
	}

	@Override
	public final void run() {
		// Starts at 1 because the "EPG" case only breaks and relies on this initial value; every
		// other name sets its own index.
		int category = 1;
		switch (this.kind) {
			case 0:
				ContentLoadTask contentLoadTask = (ContentLoadTask) this.first;
				contentLoadTask.getClass();
				String str = (String) this.second;
				LoginActivity loginActivity = contentLoadTask.activity;
				// Names map to indexes: "Séries" 0, "EPG" 1, "Canais" 2, "Filmes" 3. Anything
				// else, such as "Novelas", gives -1 and hits the empty default.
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
						// Each view is null-checked on its own, so a screen lacking the status
						// view still shows the icon, and the reverse.
						View view = loginActivity.seriesStatus;
						if (view != null) {
							view.setVisibility(View.VISIBLE);
						}
						ImageView imageView = loginActivity.seriesIcon;
						if (imageView != null) {
							imageView.setVisibility(View.VISIBLE);
							return;
						}
						return;
					case 1:
						View view2 = loginActivity.epgStatus;
						if (view2 != null) {
							view2.setVisibility(View.VISIBLE);
						}
						ImageView imageView2 = loginActivity.epgIcon;
						if (imageView2 != null) {
							imageView2.setVisibility(View.VISIBLE);
							return;
						}
						return;
					case 2:
						View view3 = loginActivity.channelsStatus;
						if (view3 != null) {
							view3.setVisibility(View.VISIBLE);
						}
						ImageView imageView3 = loginActivity.channelsIcon;
						if (imageView3 != null) {
							imageView3.setVisibility(View.VISIBLE);
							return;
						}
						return;
					case 3:
						View view4 = loginActivity.moviesStatus;
						if (view4 != null) {
							view4.setVisibility(View.VISIBLE);
						}
						ImageView imageView4 = loginActivity.moviesIcon;
						if (imageView4 != null) {
							imageView4.setVisibility(View.VISIBLE);
							return;
						}
						return;
					default:
						return;
				}
		}
	}
}
