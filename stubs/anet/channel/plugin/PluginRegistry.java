// Stand-in of the Alibaba anet network channel library (anet.channel) for building and running the
// app on this machine; it is not the library itself.
package anet.channel.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plugin name to plugin class. SingleItemTask instantiates every class registered here (public
 * no-argument constructor, subclass of {@link BaseListModel}) the first time it is asked for.
 */
public final class PluginRegistry {
    public static final Map<String, Class<?>> pluginClasses = new ConcurrentHashMap<>();

    private PluginRegistry() {
    }
}
