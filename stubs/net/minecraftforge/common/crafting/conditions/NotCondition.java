// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.common.crafting.conditions;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class NotCondition implements ICondition {
    private static final ResourceLocation NAME = new ResourceLocation("forge", "not");
    private final ICondition child;

    public NotCondition(ICondition child) {
        this.child = child;
    }

    @Override
    public ResourceLocation getID() {
        return NAME;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("value", ICondition.serialize(this.child));
        return json;
    }

    @Override
    public String toString() {
        return "!" + this.child;
    }
}
