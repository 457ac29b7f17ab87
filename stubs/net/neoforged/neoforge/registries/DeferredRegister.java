// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private IEventBus bus;

    public static <T> DeferredRegister<T> create(String registry, String modid) { return new DeferredRegister<>(); }

    public void register(IEventBus bus) { this.bus = bus; }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        // Each get calls the factory again, while NeoForge hands back one registered object.
        return () -> {
            if (bus == null) throw new IllegalStateException(name + " is not registered yet");
            return factory.get();
        };
    }
}
