// Stand-in for GeckoLib 3: the host is not served here; this plain replacement lets the mod build and run.
package software.bernie.geckolib3.core.molang;

import java.util.HashMap;
import java.util.Map;
import java.util.function.DoubleSupplier;

public class MolangParser {
    private final Map<String, DoubleSupplier> variables = new HashMap<>();

    public void setValue(String name, DoubleSupplier value) {
        variables.put(name, value);
    }
}
