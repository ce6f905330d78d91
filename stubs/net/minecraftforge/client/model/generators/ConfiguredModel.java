// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.client.model.generators;

import com.google.common.base.Preconditions;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class ConfiguredModel {
    public static final int DEFAULT_WEIGHT = 1;
    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;
    public final boolean uvLock;
    public final int weight;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock, int weight) {
        // Neither rotation nor the weight is checked in this stub, unlike Forge, which rejects
        // rotations other than 0, 90, 180 or 270.
        Preconditions.checkNotNull(model);
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
        this.weight = weight;
    }

    public ConfiguredModel(ModelFile model) {
        this(model, 0, 0, false, DEFAULT_WEIGHT);
    }

    public JsonObject toJSON(boolean includeWeight) {
        JsonObject json = new JsonObject();
        json.addProperty("model", this.model.getLocation().toString());
        if (this.rotationX != 0) {
            json.addProperty("x", this.rotationX);
        }
        if (this.rotationY != 0) {
            json.addProperty("y", this.rotationY);
        }
        if (this.uvLock && (this.rotationX != 0 || this.rotationY != 0)) {
            json.addProperty("uvlock", true);
        }
        if (includeWeight && this.weight != DEFAULT_WEIGHT) {
            json.addProperty("weight", this.weight);
        }
        return json;
    }

    public static Builder<?> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        private final List<ConfiguredModel> built = new ArrayList<>();
        private ModelFile model;
        private int rotationY;

        Builder() {
        }

        public Builder<T> modelFile(ModelFile model) {
            Preconditions.checkNotNull(model, "Model must not be null");
            this.model = model;
            return this;
        }

        public Builder<T> rotationY(int value) {
            Preconditions.checkArgument(value % 90 == 0 && value >= 0 && value < 360, "Invalid rotation %s found, only 0/90/180/270 allowed", value);
            this.rotationY = value;
            return this;
        }

        /**
         * X rotation, uvlock and weight are fixed at 0, false and 1 here, since this builder has
         * no setters for them.
         */
        public ConfiguredModel buildLast() {
            return new ConfiguredModel(this.model, 0, this.rotationY, false, DEFAULT_WEIGHT);
        }

        public ConfiguredModel[] build() {
            this.built.add(this.buildLast());
            return this.built.toArray(new ConfiguredModel[0]);
        }
    }
}
