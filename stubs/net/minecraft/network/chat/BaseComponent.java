// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import net.minecraft.ChatFormatting;

public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();
    protected final Set<ChatFormatting> formats = EnumSet.noneOf(ChatFormatting.class);

    @Override
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(m_6111_());
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = m_6879_();
        for (Component c : siblings) copy.m_7220_(c.m_6881_());
        for (ChatFormatting f : formats) copy.m_130940_(f);
        return copy;
    }

    @Override
    public String toString() {
        // Returns only the text of this component and its siblings, unlike Minecraft's components,
        // whose toString also lists their siblings and style.
        return getString();
    }
}
