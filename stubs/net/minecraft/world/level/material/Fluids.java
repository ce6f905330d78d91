// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(false, 0) {
        @Override
        public String toString() {
            return "empty";
        }
    };
    public static final FlowingFluid f_76192_ = new FlowingFluid(false, 5) {
        @Override
        public String toString() {
            return "flowing_water";
        }
    };
    public static final FlowingFluid f_76193_ = new FlowingFluid(true, 5) {
        @Override
        public String toString() {
            return "water";
        }
    };
    public static final FlowingFluid f_76194_ = new FlowingFluid(false, 30) {
        @Override
        public String toString() {
            return "flowing_lava";
        }
    };
    public static final FlowingFluid f_76195_ = new FlowingFluid(true, 30) {
        @Override
        public String toString() {
            return "lava";
        }
    };

    static {
        FlowingFluid.link(f_76193_, f_76192_);
        FlowingFluid.link(f_76195_, f_76194_);
        // Tags are fixed here at class load; Minecraft instead binds fluid tags from loaded tag
        // data, which data packs can change.
        f_76193_.tags.add(net.minecraft.tags.FluidTags.f_13131_);
        f_76192_.tags.add(net.minecraft.tags.FluidTags.f_13131_);
        f_76195_.tags.add(net.minecraft.tags.FluidTags.f_13132_);
        f_76194_.tags.add(net.minecraft.tags.FluidTags.f_13132_);
    }
}
