// Stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    private final Map<Method, Listener> handlers = new HashMap<>();

    public void registerEvents(Listener listener, org.bukkit.plugin.java.JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
    }

    public <T extends Event> T callEvent(T event) {
        for (EventPriority priority : EventPriority.values()) handlers.forEach((method, listener) -> {
            if (method.getAnnotation(EventHandler.class).priority() != priority || !method.getParameterTypes()[0].isInstance(event)) return;
            try { method.invoke(listener, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        });
        return event;
    }
}
