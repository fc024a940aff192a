/*
 * Extends s1.e_2 in the same way SportsGlideRequest extends RequestBuilder. Each override calls
 * the superclass or a sibling method and casts the result to SportsRequestOptions, so the runtime
 * type must be preserved or a ClassCastException follows. applyOptions adds a statically typed
 * entry point for merging in another s1.e_2.
 */
package rp.unirpdemo;

import android.content.res.Resources;

import b1.f;

/**
 * Glide request options whose chained calls return this type.
 */
public final class SportsRequestOptions extends s1.e_2 {
  // Always throws.
  @Override
  public final s1.a_2 D(b1.n_2[] values) {
    throw null;
  }

  @Override
  public final s1.a_2 E() {
    return (SportsRequestOptions) super.E();
  }

  /**
   * Makes the same call as a(other) but is declared to return SportsRequestOptions, so callers
   * need no cast when chaining.
   */
  public final SportsRequestOptions applyOptions(s1.e_2 other) {
    return (SportsRequestOptions) super.a(other);
  }

  @Override
  public final s1.a_2 a(s1.a_2 other) {
    return (SportsRequestOptions) super.a(other);
  }

  @Override
  public final s1.a_2 b() {
    return (SportsRequestOptions) super.b();
  }

  @Override
  public final Object clone() {
    // Unlike in SportsGlideRequest, clone here delegates to d_4, the same call that the d_4
    // override makes.
    return (SportsRequestOptions) super.d_4();
  }

  @Override
  public final s1.a_2 d_4() {
    return (SportsRequestOptions) super.d_4();
  }

  @Override
  public final s1.a_2 e(Class resourceClass) {
    return (SportsRequestOptions) super.e(resourceClass);
  }

  @Override
  public final s1.a_2 f(d1.l_2 strategy) {
    return (SportsRequestOptions) super.f(strategy);
  }

  @Override
  public final s1.a_2 g(k1.n_2 strategy) {
    // Routes the strategy through this class's u under the constant key k1.n_2.g rather than
    // calling super.g.
    return (SportsRequestOptions) u(k1.n_2.g, strategy);
  }

  @Override
  public final s1.a_2 h(int value) {
    return (SportsRequestOptions) super.h(value);
  }

  @Override
  public final s1.a_2 k() {
    // Sets the inherited field E and returns this directly, skipping the superclass call.
    E = true;
    return this;
  }

  @Override
  public final s1.a_2 l() {
    return (SportsRequestOptions) super.l();
  }

  @Override
  public final s1.a_2 m() {
    return (SportsRequestOptions) super.m();
  }

  @Override
  public final s1.a_2 n() {
    return (SportsRequestOptions) super.n();
  }

  @Override
  public final s1.a_2 p(int width, int height) {
    return (SportsRequestOptions) super.p(width, height);
  }

  @Override
  public final s1.a_2 q(int value) {
    return (SportsRequestOptions) super.q(value);
  }

  @Override
  public final s1.a_2 r() {
    return (SportsRequestOptions) super.r();
  }

  @Override
  public final s1.a_2 u(b1.i option, Object value) {
    return (SportsRequestOptions) super.u(option, value);
  }

  @Override
  public final s1.a_2 v(f key) {
    return (SportsRequestOptions) super.v(key);
  }

  @Override
  public final s1.a_2 w(float value) {
    return (SportsRequestOptions) super.w(value);
  }

  @Override
  public final s1.a_2 x() {
    return (SportsRequestOptions) super.x();
  }

  @Override
  public final s1.a_2 y(Resources.Theme theme) {
    return (SportsRequestOptions) super.y(theme);
  }

  @Override
  public final s1.a_2 z(b1.n_2 transformation) {
    // Uses A with the flag true in place of super.z, matching SportsGlideRequest.
    return (SportsRequestOptions) A(transformation, true);
  }
}
