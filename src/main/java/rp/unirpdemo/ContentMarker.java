/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package rp.unirpdemo;

public interface ContentMarker {
}
