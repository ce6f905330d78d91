// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent {
    private static final Object[] NO_ARGS = new Object[0];
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key) {
        this(key, NO_ARGS);
    }

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args == null ? NO_ARGS : args;
    }

    @Override
    public String m_6111_() {
        return key;
    }

    @Override
    public TranslatableComponent m_6879_() {
        return new TranslatableComponent(key, args);
    }
}
