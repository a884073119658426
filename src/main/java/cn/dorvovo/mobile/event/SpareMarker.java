/*
 * Empty class with no members, so its instances carry no state.
 */
package cn.dorvovo.mobile.event;

public class SpareMarker {
}
