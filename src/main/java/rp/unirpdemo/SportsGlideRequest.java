/*
 * Extends Glide's RequestBuilder so that each chaining method overridden here returns its result
 * cast to SportsGlideRequest. Most overrides call the same superclass method, and the few that
 * route elsewhere are noted at each. The casts rely on the superclass handing back this object or
 * a copy of the same runtime class; any other type would raise ClassCastException. The class keeps
 * no state of its own.
 */
package rp.unirpdemo;

import a1.d_2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import b1.f;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import m1.b;

/**
 * Glide request builder whose chained calls return this type.
 */
public final class SportsGlideRequest extends RequestBuilder {
  /**
   * Passes all four arguments unchanged to RequestBuilder, and no extra setup happens here.
   */
  public SportsGlideRequest(
          Glide glide,
          RequestManager requestManager,
          Class transcodeClass,
          Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public final s1.a_2 E() {
    return (SportsGlideRequest) super.E();
  }

  @Override
  public final RequestBuilder F() {
    return (SportsGlideRequest) super.F();
  }

  @Override
  public final RequestBuilder G_4(s1.a_2 options) {
    return (SportsGlideRequest) super.G_4(options);
  }

  @Override
  public final RequestBuilder J_4() {
    return (SportsGlideRequest) super.J_4();
  }

  @Override
  public final RequestBuilder N(d_2 model) {
    // Goes through R rather than super.N, the same path Q takes for a string model.
    return (SportsGlideRequest) R(model);
  }

  @Override
  public final RequestBuilder O(Uri uri) {
    return (SportsGlideRequest) super.O(uri);
  }

  @Override
  public final RequestBuilder P(Integer resourceId) {
    return (SportsGlideRequest) super.P(resourceId);
  }

  @Override
  public final RequestBuilder Q(String string) {
    return (SportsGlideRequest) R(string);
  }

  @Override
  public final RequestBuilder T() {
    return (SportsGlideRequest) super.T();
  }

  @Override
  public final RequestBuilder U(b transition) {
    return (SportsGlideRequest) super.U(transition);
  }

  @Override
  public final s1.a_2 a(s1.a_2 other) {
    // Delegates to G_4 instead of super.a, so merging options follows the same path as the G_4
    // override above.
    return (SportsGlideRequest) super.G_4(other);
  }

  @Override
  public final s1.a_2 c() {
    return (SportsGlideRequest) super.c();
  }

  @Override
  public final Object clone() {
    // Both clone and d_4 delegate to J_4, so all three produce the same kind of result.
    return (SportsGlideRequest) super.J_4();
  }

  @Override
  public final s1.a_2 d_4() {
    return (SportsGlideRequest) super.J_4();
  }

  @Override
  public final s1.a_2 e(Class resourceClass) {
    return (SportsGlideRequest) super.e(resourceClass);
  }

  @Override
  public final s1.a_2 f(d1.l_2 strategy) {
    return (SportsGlideRequest) super.f(strategy);
  }

  @Override
  public final s1.a_2 g(k1.n_2 strategy) {
    // Passes the constant k1.n_2.g as the option key, with strategy as its value, through this
    // class's own u, which adds its cast.
    return (SportsGlideRequest) u(k1.n_2.g, strategy);
  }

  @Override
  public final s1.a_2 h(int value) {
    return (SportsGlideRequest) super.h(value);
  }

  @Override
  public final s1.a_2 k() {
    // Sets the inherited field E directly and returns this without calling the superclass, so no
    // cast is needed.
    E = true;
    return this;
  }

  @Override
  public final s1.a_2 l() {
    return (SportsGlideRequest) super.l();
  }

  @Override
  public final s1.a_2 m() {
    return (SportsGlideRequest) super.m();
  }

  @Override
  public final s1.a_2 n() {
    return (SportsGlideRequest) super.n();
  }

  @Override
  public final s1.a_2 p(int width, int height) {
    return (SportsGlideRequest) super.p(width, height);
  }

  @Override
  public final s1.a_2 q(int value) {
    return (SportsGlideRequest) super.q(value);
  }

  @Override
  public final s1.a_2 r() {
    return (SportsGlideRequest) super.r();
  }

  @Override
  public final s1.a_2 u(b1.i option, Object value) {
    return (SportsGlideRequest) super.u(option, value);
  }

  @Override
  public final s1.a_2 v(f key) {
    return (SportsGlideRequest) super.v(key);
  }

  @Override
  public final s1.a_2 w(float value) {
    return (SportsGlideRequest) super.w(value);
  }

  @Override
  public final s1.a_2 x() {
    return (SportsGlideRequest) super.x();
  }

  @Override
  public final s1.a_2 y(Resources.Theme theme) {
    return (SportsGlideRequest) super.y(theme);
  }

  @Override
  public final s1.a_2 z(b1.n_2 transformation) {
    // Calls A with the flag true instead of super.z.
    return (SportsGlideRequest) A(transformation, true);
  }
}
