/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package ww2.items;

public interface IAttach {

}
