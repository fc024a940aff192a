/*
 * WebChromeClient with no overrides, so every callback keeps default behavior.
 */
package rp.unirpdemo;

import android.webkit.WebChromeClient;

public final class PlainWebChromeClient extends WebChromeClient {}
