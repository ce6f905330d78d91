// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85811_ = new VertexFormat("block");
    public static final VertexFormat f_85812_ = new VertexFormat("new_entity");
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
}
