/*
 * Lazily builds a process-wide map from plugin name to BaseListModel instance, created once from
 * PluginRegistry.pluginClasses. getPlugin looks an instance up by name.
 */
package anet.channel.plugin;

import anet.channel.util.ALog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"UnusedDeclaration"})
public final class SingleItemTask {

    /**
     * Инициализация плагинов.
     */
    private static final class SingletonHolder {

        /**
         * Must stay above the static block, because static initializers run in order and the block
         * writes into this instance; a class that fails to instantiate is logged and left out of
         * the map.
         */
        static SingleItemTask instance = new SingleItemTask();

        static {
            for (Map.Entry entry : PluginRegistry.pluginClasses.entrySet()) {
                try {
                    BaseListModel plugin = (BaseListModel) ((Class) entry.getValue()).newInstance();
                    instance.plugins.put((String) entry.getKey(), plugin);
                } catch (Exception e) {
                    ALog.error("instantiate plugin failed.", null, e, new Object[0]);
                }
            }
        }
    }

    private ConcurrentHashMap<String, BaseListModel> plugins = new ConcurrentHashMap<>();

    private SingleItemTask() {}

    public static SingleItemTask getInstance() {
        return SingletonHolder.instance;
    }

    @SuppressWarnings({"UnusedDeclaration", "unchecked"})
    public final <T extends BaseListModel> T getPlugin(String name) {
        // Returns null for an unknown name, and a mismatched T fails with ClassCastException at
        // the caller.
        return (T) plugins.get(name);
    }
}
