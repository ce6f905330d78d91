// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

public class GeoModel {
    public List<GeoBone> topLevelBones = new ArrayList<>();

    private static GeoBone find(GeoBone bone, String name) {
        if (name.equals(bone.getName())) {
            return bone;
        }
        for (GeoBone child : bone.childBones) {
            GeoBone found = find(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
