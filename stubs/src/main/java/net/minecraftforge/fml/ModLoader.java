// Stand-in for Forge.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.moandjiezana.toml.Toml;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mods named in each META-INF/mods.toml on the class path: constructs each @Mod class
 * with its mod bus, registers its @Mod.EventBusSubscriber classes for this dist, then fires the
 * lifecycle in order.
 */
public final class ModLoader {
    private static final String MOD_ANNOTATIONS = "net/minecraftforge/fml/common/Mod";

    private ModLoader() {
    }

    /** Returns the ids of the mods loaded. */
    public static List<String> load(Dist dist) throws ReflectiveOperationException, IOException {
        FMLEnvironment.dist = dist;
        // All loaded mods share this one mod bus, whereas FML gives each mod its own bus.
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> ids = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<Class<?>> annotated = annotatedClasses(url, loader);
            for (Toml mod : readToml(url).getTables("mods")) {
                String modId = mod.getString("modId");
                ids.add(modId);
                Language.loadMod(modId);
                Class<?> modClass = annotated.stream()
                        .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                        .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
                modClass.getDeclaredConstructor().newInstance();
                for (Class<?> c : annotated) {
                    Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                            && Arrays.asList(subscriber.value()).contains(dist)) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                    }
                }
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry.getRegistryKey()));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        setup(modBus, new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            setup(modBus, new FMLClientSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs = new LinkedHashMap<>(CreativeModeTabs.VANILLA);
        for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
            tabs.put(ResourceKey.create(Registries.f_279569_, ForgeRegistries.CREATIVE_MODE_TABS.getKey(tab)), tab);
        }
        tabs.forEach((key, tab) -> {
            tab.buildContents();
            modBus.post(new BuildCreativeModeTabContentsEvent(key, tab));
        });
        return ids;
    }

    /**
     * Posts the event and runs its queued work on the calling thread. FML dispatches setup events
     * to mods in parallel and runs the enqueued work afterwards on the main thread.
     */
    private static void setup(IEventBus modBus, ParallelDispatchEvent event) {
        modBus.post(event);
        event.runQueuedWork();
    }

    private static Toml readToml(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new Toml().read(in);
        }
    }

    /** The classes beside mods.toml whose bytes name a Mod annotation, loaded without being run. */
    private static List<Class<?>> annotatedClasses(URL modsToml, ClassLoader loader) throws IOException, ClassNotFoundException {
        String url = modsToml.toString();
        String root = url.substring(0, url.length() - "META-INF/mods.toml".length());
        Path base = root.startsWith("jar:")
                ? FileSystems.newFileSystem(Path.of(URI.create(root.substring(4, root.indexOf("!/"))))).getPath("/")
                : Path.of(URI.create(root));
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(base)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(MOD_ANNOTATIONS)) {
                    String name = base.relativize(file).toString().replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        return classes;
    }
}
