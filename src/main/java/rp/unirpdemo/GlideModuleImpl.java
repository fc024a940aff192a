/*
 * Declares a final subclass of f that adds no members of its own.
 */
package rp.unirpdemo;

import U0.f;

public final class GlideModuleImpl extends f {
}
