/*
 * Two values whose string form, from m_7912_ and toString alike, is "top" for TOP and "bottom"
 * otherwise.
 */
package com.evravan.nmcmobs.blocks;

import net.minecraft.util.StringRepresentable;

public enum MobHeadPart implements StringRepresentable {
    BOTTOM, TOP;
    
    public String m_7912_() {
        if (this == MobHeadPart.TOP) {
            return "top";
        } else {
            return "bottom";
        }
     }
    
     public String toString() {
        return this.m_7912_();
     }
}
