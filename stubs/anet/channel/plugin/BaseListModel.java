// Stand-in of the Alibaba anet network channel library (anet.channel) for building and running the
// app on this machine; it is not the library itself.
package anet.channel.plugin;

/** Base type of the plugins SingleItemTask creates and hands out by name. */
public abstract class BaseListModel {
}
