/*
 * Routes one StringCallback result to one of seven ConteudoCache static handlers. Kind 0 to 5 each
 * select a handler, and any other value falls to onResultHandled.
 */
package rp.unirpdemo;

public final class CacheSetter implements StringCallback {
	public final int kind;
	/**
	 * Passed unchanged to every handler, so anything a handler writes there is visible to whoever
	 * built this setter.
	 */
	public final boolean[] flags;

	public CacheSetter(boolean[] zArr, int i) {
		this.kind = i;
		this.flags = zArr;
	}

	@Override
	public final void onResult(String str) {
		switch (this.kind) {
			case 0:
				ConteudoCache.onResultReceived(this.flags, str);
				return;
			case 1:
				ConteudoCache.onResultStored(this.flags, str);
				return;
			case 2:
				ConteudoCache.onResultParsed(this.flags, str);
				return;
			case 3:
				ConteudoCache.onResultLoaded(this.flags, str);
				return;
			case 4:
				ConteudoCache.onResultCached(this.flags, str);
				return;
			case 5:
				ConteudoCache.onResultApplied(this.flags, str);
				return;
			default:
				ConteudoCache.onResultHandled(this.flags, str);
				return;
		}
	}
}
