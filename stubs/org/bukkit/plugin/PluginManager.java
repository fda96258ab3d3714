// Stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, org.bukkit.plugin.java.JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(method, listener));
        handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
    }

    public <T extends Event> T callEvent(T event) {
        // Runs every handler whose parameter accepts the event, in priority order, even after
        // cancellation. Bukkit skips handlers marked ignoreCancelled.
        for (Map.Entry<Method, Listener> handler : handlers) if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
            try { handler.getKey().invoke(handler.getValue(), event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        }
        return event;
    }
}
