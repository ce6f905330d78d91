// Stand-in for Forge 40: the host is not served here; this plain replacement lets the mod build and run.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.mixin.MixinBoot;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/** Finds @Mod and @Mod.EventBusSubscriber classes in the class files of each root holding META-INF/mods.toml, then loads the mod as FML does. */
public final class StandInLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private static final IEventBus FORGE_MOD_BUS = new EventBus("forge");
    private static Dist bootedDist;
    private static String modId;
    private static Object modInstance;
    private static IEventBus modBus;
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    private StandInLoader() {
    }

    /**
     * Booting again with the same dist loads nothing a second time but still honours dataRun, and
     * any other dist is refused, so mods are loaded at most once per process.
     */
    public static synchronized void boot(Dist dist, boolean dataRun) {
        if (bootedDist != null) {
            if (bootedDist != dist) throw new IllegalStateException("Already booted as " + bootedDist + ", cannot boot as " + dist);
        } else {
            bootedDist = dist;
            FMLEnvironment.dist = dist;
            MixinBoot.boot(dist == Dist.CLIENT);
            Registry.bootstrap();
            Scan scan = scan();
            // FML would go on with no mods loaded, but here a class path without any @Mod class
            // stops the boot.
            if (scan.modClass == null) throw new IllegalStateException("No @Mod class found on the class path");
            construct(scan, dist);
            fireRegistryEvents();
            postModBus(new EntityAttributeCreationEvent(new HashMap<>()));
            System.out.println("[loader] attribute maps: " + DefaultAttributes.all().size());
            if (!dataRun) {
                runSetup(new FMLCommonSetupEvent());
                NetworkRegistry.channels().forEach((name, channel) -> System.out.println("[loader] channel " + name + ": " + channel.messageCount() + " messages"));
                if (dist == Dist.CLIENT) {
                    StandInClient.loadRenderers();
                    runSetup(new FMLClientSetupEvent());
                }
            }
        }
        if (dataRun) {
            runData(Paths.get(System.getProperty("standin.data.output", "src/generated/resources")),
                    List.of(Paths.get(System.getProperty("standin.data.existing", "src/main/resources"))));
        }
    }

    public static boolean isBooted() {
        return bootedDist != null;
    }

    public static Object getModInstance() {
        return modInstance;
    }

    /** Posts a loading event to Forge's own mod bus and then to the mod's bus; true if it was cancelled. */
    public static boolean postModBus(Event event) {
        FORGE_MOD_BUS.post(event);
        return modBus.post(event);
    }

    public static void runData(Path output, List<Path> existing) {
        System.out.println("[loader] data run into " + output.toAbsolutePath());
        DataGenerator generator = new DataGenerator(output, existing);
        ExistingFileHelper helper = new ExistingFileHelper(existing, Set.of(modId), false, null, null);
        // All four include flags are set, as a Forge data run does when given --all.
        postModBus(new GatherDataEvent(generator, helper, true, true, true, true));
        try {
            generator.m_123917_();
        } catch (IOException e) {
            throw new RuntimeException("Data generation failed", e);
        }
    }

    private static void construct(Scan scan, Dist dist) {
        try {
            ForgeMod.ATTRIBUTES.register(FORGE_MOD_BUS);
            modId = scan.modId;
            modBus = new EventBus(modId);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            ClassLoader loader = StandInLoader.class.getClassLoader();
            Class<?> modClass = Class.forName(scan.modClass, true, loader);
            System.out.println("[loader] constructing " + modId + " (" + modClass.getName() + ") on " + dist);
            modInstance = modClass.getDeclaredConstructor().newInstance();
            for (Subscriber sub : scan.subscribers) {
                if (!sub.dists.contains(dist) || !(sub.modid.isEmpty() || sub.modid.equals(modId))) continue;
                Class<?> clazz = Class.forName(sub.className, true, loader);
                (sub.modBus ? modBus : MinecraftForge.EVENT_BUS).register(clazz);
                SUBSCRIBERS.add(clazz);
                System.out.println("[loader] subscriber " + clazz.getName() + " on the " + (sub.modBus ? "mod" : "forge") + " bus");
            }
        } catch (ReflectiveOperationException e) {
            Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ite ? ite.getCause() : e;
            throw new IllegalStateException("Failed to construct mod " + scan.modId, cause);
        }
    }

    private static void fireRegistryEvents() {
        for (ForgeRegistry<?> registry : RegistryManager.inEventOrder()) {
            postModBus(new RegistryEvent.Register<>(registry.getRegistryName(), registry));
            long own = registry.getKeys().stream().filter(k -> k.m_135827_().equals(modId)).count();
            if (own > 0) System.out.println("[loader] registry " + registry.getRegistryName() + ": " + own + " " + modId + " entries");
        }
    }

    private static void runSetup(ParallelDispatchEvent event) {
        postModBus(event);
        // The event is posted on the calling thread and its queued work runs right after it. FML
        // instead dispatches these parallel events to the mods on worker threads and runs the
        // queued work afterwards on the main thread.
        event.runQueuedWork();
        System.out.println("[loader] " + event.getClass().getSimpleName() + " done");
    }

    private static Scan scan() {
        Scan scan = new Scan();
        for (Path root : roots()) {
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                            try (InputStream in = Files.newInputStream(file)) {
                                scan.read(in);
                            }
                        }
                    }
                } else if (Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = entries.nextElement();
                            if (!entry.getName().endsWith(".class")) continue;
                            try (InputStream in = jar.getInputStream(entry)) {
                                scan.read(in);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot scan " + root, e);
            }
        }
        return scan;
    }

    /** Class-path roots holding a mods.toml; without any, every entry of java.class.path. */
    private static Set<Path> roots() {
        Set<Path> roots = new LinkedHashSet<>();
        try {
            Enumeration<URL> tomls = StandInLoader.class.getClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                URL url = tomls.nextElement();
                if (url.getProtocol().equals("jar")) {
                    roots.add(Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()));
                } else if (url.getProtocol().equals("file")) {
                    roots.add(Paths.get(url.toURI()).getParent().getParent());
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list mods.toml files", e);
        }
        if (roots.isEmpty()) {
            for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
                if (!entry.isEmpty()) roots.add(Paths.get(entry));
            }
        }
        return roots;
    }

    private record Subscriber(String className, Set<Dist> dists, String modid, boolean modBus) {
    }

    private static final class Scan {
        String modClass;
        String modId;
        final List<Subscriber> subscribers = new ArrayList<>();

        void read(InputStream in) throws IOException {
            ClassReader reader = new ClassReader(in);
            String name = reader.getClassName().replace('/', '.');
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (MOD.equals(descriptor)) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String key, Object value) {
                                // Only the first @Mod class met during the scan is kept, so this
                                // loader loads exactly one mod, while FML constructs every @Mod
                                // class it finds.
                                if ("value".equals(key) && modClass == null) {
                                    modClass = name;
                                    modId = (String) value;
                                }
                            }
                        };
                    }
                    if (SUBSCRIBER.equals(descriptor)) {
                        return new SubscriberVisitor(name);
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }

        private final class SubscriberVisitor extends AnnotationVisitor {
            private final String className;
            private final Set<Dist> dists = EnumSet.noneOf(Dist.class);
            private boolean distsGiven;
            private String modid = "";
            private boolean modBus;

            SubscriberVisitor(String className) {
                super(Opcodes.ASM9);
                this.className = className;
            }

            @Override
            public void visit(String key, Object value) {
                if ("modid".equals(key)) modid = (String) value;
            }

            @Override
            public void visitEnum(String key, String descriptor, String value) {
                if ("bus".equals(key)) modBus = "MOD".equals(value);
            }

            @Override
            public AnnotationVisitor visitArray(String key) {
                if (!"value".equals(key)) return null;
                distsGiven = true;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitEnum(String k, String descriptor, String value) {
                        dists.add(Dist.valueOf(value));
                    }
                };
            }

            @Override
            public void visitEnd() {
                subscribers.add(new Subscriber(className, distsGiven ? dists : EnumSet.allOf(Dist.class), modid, modBus));
            }
        }
    }
}
