// Stand-in for the host (see README).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;

/** Hands its work on to the served bus of net.neoforged:bus. */
public interface IEventBus {
    net.neoforged.bus.api.IEventBus bus();

    static IEventBus create() {
        // The served bus logs through log4j, which has no output set up here
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
        return () -> bus;
    }

    default <T extends Event> void addListener(Consumer<T> listener) {
        bus().addListener(listener);
    }

    /** Each of the object's @SubscribeEvent methods listens to the event type it takes. */
    @SuppressWarnings("unchecked")
    default void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            bus().addListener((Class<Event>) method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            });
        }
    }

    default <T extends Event> T post(T event) {
        return bus().post(event);
    }
}
