// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Listeners are kept in registration order; post runs them by priority, each type's listeners also receiving its subclasses. */
public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<Listener>> cache = new ConcurrentHashMap<>();

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Method method : clazz.getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            boolean isStatic = Modifier.isStatic(method.getModifiers());
            if (isClass != isStatic) {
                if (isClass) throw new IllegalArgumentException("Expected @SubscribeEvent method " + method + " to be static because register() was called with a class type");
                throw new IllegalArgumentException("Expected @SubscribeEvent method " + method + " to NOT be static because register() was called with an instance");
            }
            Class<?>[] params = method.getParameterTypes();
            // Only the raw parameter class is matched. For a generic event parameter, Forge also
            // reads the type argument and filters events on it, which this stub does not.
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + params.length + " arguments. Event handler methods must require a single argument of a subtype of Event.");
            }
            Object receiver = isClass ? null : target;
            method.setAccessible(true);
            add(new Listener(params[0], sub.priority(), sub.receiveCanceled(), target, event -> invoke(method, receiver, event)));
            found++;
        }
        if (found == 0) {
            throw new IllegalArgumentException(clazz + " has no @SubscribeEvent methods, but register was called anyway. The event bus only recognizes listener methods that have the @SubscribeEvent annotation.");
        }
    }

    /**
     * Rethrows the listener's own exception straight away. Forge's bus first reports it to its
     * exception handler, which this stub lacks.
     */
    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type)) {
            throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        }
        addListener(priority, receiveCancelled, (Class<T>) type, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(eventType, priority, receiveCancelled, consumer, event -> consumer.accept((T) event)));
    }

    /**
     * Listeners can only be added. This stub has no unregister, which Forge's bus provides.
     */
    private void add(Listener listener) {
        listeners.add(listener);
        cache.clear();
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listenersFor(event.getClass())) {
            if (event.isCanceled() && !listener.receiveCanceled) continue;
            // This is set once per listener here. Forge sets the phase once per priority band.
            event.setPhase(listener.priority);
            listener.handler.accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }

    private List<Listener> listenersFor(Class<?> eventClass) {
        return cache.computeIfAbsent(eventClass, c -> {
            List<Listener> out = new ArrayList<>();
            for (Listener l : listeners) {
                if (l.eventType.isAssignableFrom(c)) out.add(l);
            }
            out.sort(Comparator.comparing(l -> l.priority));
            return out;
        });
    }

    private record Listener(Class<?> eventType, EventPriority priority, boolean receiveCanceled, Object owner, Consumer<Event> handler) {
    }
}
