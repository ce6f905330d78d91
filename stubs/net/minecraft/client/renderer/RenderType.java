// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> ENTITY_TYPES = new HashMap<>();
    /**
     * This composite state sets no texture, shader or transparency shard, unlike Minecraft's
     * cutout type, which also carries the block shader, block atlas texture and lightmap.
     */
    private static final RenderType CUTOUT = m_173215_("cutout", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, 131072, true, false,
        CompositeState.m_110628_().m_110691_(true));

    protected final VertexFormat format;
    protected final VertexFormat.Mode mode;
    private final int bufferSize;
    protected final boolean affectsCrumbling;
    protected final boolean sortOnUpload;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload,
                      Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.affectsCrumbling = affectsCrumbling;
        this.sortOnUpload = sortOnUpload;
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }

    public static RenderType m_110446_(ResourceLocation texture) {
        return entity("entity_solid", texture);
    }

    public static RenderType m_110452_(ResourceLocation texture) {
        return entity("entity_cutout", texture);
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return entity("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110470_(ResourceLocation texture) {
        return entity("entity_translucent_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return entity("entity_translucent", texture);
    }

    private static RenderType entity(String name, ResourceLocation texture) {
        // Every entity type here is built with sortOnUpload false and only a texture shard, so the
        // translucent ones get no translucent blending, unlike Minecraft, which gives them
        // translucent transparency and sorting on upload.
        return ENTITY_TYPES.computeIfAbsent(name + "[" + texture + "]", key -> m_173215_(name, DefaultVertexFormat.f_85812_,
            VertexFormat.Mode.QUADS, 256, true, false,
            CompositeState.m_110628_().m_173290_(new RenderStateShard.TextureStateShard(texture, false, false)).m_110691_(true)));
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                                       boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    public int m_110507_() {
        return bufferSize;
    }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                            boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {
            }, () -> {
            });
            this.state = state;
        }

        @Override
        public String toString() {
            return "RenderType[" + f_110133_ + ":" + state + "]";
        }
    }

    public static final class CompositeState {
        final RenderStateShard.TextureStateShard textureState;
        final RenderStateShard.ShaderStateShard shaderState;
        final RenderStateShard.TransparencyStateShard transparencyState;
        final boolean outline;

        CompositeState(RenderStateShard.TextureStateShard textureState, RenderStateShard.ShaderStateShard shaderState,
                       RenderStateShard.TransparencyStateShard transparencyState, boolean outline) {
            this.textureState = textureState;
            this.shaderState = shaderState;
            this.transparencyState = transparencyState;
            this.outline = outline;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            return "CompositeState[" + textureState + ", " + shaderState + ", " + transparencyState + ", outline=" + outline + "]";
        }

        public static class CompositeStateBuilder {
            private RenderStateShard.TextureStateShard textureState;
            private RenderStateShard.ShaderStateShard shaderState;
            private RenderStateShard.TransparencyStateShard transparencyState;

            CompositeStateBuilder() {
            }

            public CompositeStateBuilder m_173290_(RenderStateShard.TextureStateShard state) {
                this.textureState = state;
                return this;
            }

            public CompositeStateBuilder m_173292_(RenderStateShard.ShaderStateShard state) {
                this.shaderState = state;
                return this;
            }

            public CompositeStateBuilder m_110685_(RenderStateShard.TransparencyStateShard state) {
                this.transparencyState = state;
                return this;
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(textureState, shaderState, transparencyState, outline);
            }
        }
    }
}
