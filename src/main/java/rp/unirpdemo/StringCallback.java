/*
 * Single-method callback that delivers one string result; CacheSetter implements it.
 */
package rp.unirpdemo;

public interface StringCallback {
	void onResult(String str);
}
