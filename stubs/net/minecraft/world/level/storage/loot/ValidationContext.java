// Stand-in for Minecraft 1.18.2: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraft.world.level.storage.loot;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class ValidationContext {
    private final Multimap<String, String> problems;
    private final String context;
    private final LootContextParamSet params;
    private final Function<ResourceLocation, LootTable> tableResolver;
    private final Set<ResourceLocation> visitedTables;

    /**
     * Takes no condition resolver, unlike vanilla's three-argument constructor, so this stub
     * cannot resolve or track referenced conditions.
     */
    public ValidationContext(LootContextParamSet params, Function<ResourceLocation, LootTable> tableResolver) {
        this(HashMultimap.create(), "", params, tableResolver, ImmutableSet.of());
    }

    private ValidationContext(Multimap<String, String> problems, String context, LootContextParamSet params,
                              Function<ResourceLocation, LootTable> tableResolver, Set<ResourceLocation> visitedTables) {
        this.problems = problems;
        this.context = context;
        this.params = params;
        this.tableResolver = tableResolver;
        this.visitedTables = visitedTables;
    }

    public void m_79357_(String problem) {
        this.problems.put(this.context, problem);
    }

    public ValidationContext m_79365_(String child) {
        return new ValidationContext(this.problems, this.context + child, this.params, this.tableResolver, this.visitedTables);
    }

    public ValidationContext m_79359_(String child, ResourceLocation table) {
        Set<ResourceLocation> visited = ImmutableSet.<ResourceLocation>builder().addAll(this.visitedTables).add(table).build();
        return new ValidationContext(this.problems, this.context + child, this.params, this.tableResolver, visited);
    }

    public boolean m_79362_(ResourceLocation table) {
        return this.visitedTables.contains(table);
    }

    public LootTable m_79379_(ResourceLocation table) {
        return this.tableResolver.apply(table);
    }

    public void m_79353_(LootContextUser user) {
        this.params.m_81396_(this, user);
    }

    public ValidationContext m_79355_(LootContextParamSet params) {
        return new ValidationContext(this.problems, this.context, params, this.tableResolver, this.visitedTables);
    }

    public Multimap<String, String> m_79352_() {
        return ImmutableMultimap.copyOf(this.problems);
    }
}
