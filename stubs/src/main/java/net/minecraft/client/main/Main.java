// Stand-in game for Minecraft with Forge: loads the mod as Forge does and plays it from typed lines.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.Gson;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".");
        EventBus forgeBus = MinecraftForge.EVENT_BUS, modBus = new EventBus();

        // The mod is the class path entry holding META-INF/mods.toml; its classes are found there.
        URL modsToml = Main.class.getResource("/META-INF/mods.toml");
        String modId = TomlFormat.instance().createParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        URI uri = modsToml.toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.')));
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
            }
        }
        // Each config is loaded and then announced with a plain ModConfigEvent, whereas Forge
        // posts its Loading subclass.
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.getSpec().load(gameDir.resolve("config/" + modId + "-" + config.type().name().toLowerCase() + ".toml"));
            modBus.post(new ModConfigEvent(config));
        }

        List<KeyMapping> controls = new ArrayList<>();
        modBus.post(new RegisterKeyMappingsEvent(controls));
        Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")), Map.class);
        String category = null;
        for (KeyMapping key : controls) {
            if (!key.category.equals(category)) System.out.println("Controls: " + lang.get(category = key.category));
            System.out.println("  " + lang.get(key.name) + ": key " + key.key);
        }

        Minecraft minecraft = Minecraft.getInstance();
        Entity player = new Entity();
        player.y = 64;
        minecraft.level = new Level();
        Camera camera = new Camera();
        boolean sprinting = false;
        forgeBus.post(new ClientPlayerNetworkEvent.LoggingIn());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Each input line is one tick followed by one rendered frame, printed as a pos line.
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            // The previous position catches up before any tp, and with partial tick 1 the frame
            // shows the new spot.
            player.xo = player.x;
            player.yo = player.y;
            player.zo = player.z;
            try {
                double[] numbers = Arrays.stream(words).filter(word -> word.matches("-?[0-9.]+")).mapToDouble(Double::parseDouble).toArray();
                if (words[0].matches("tp|setblock") && numbers.length < 3) throw new IllegalArgumentException(line);
                switch (words[0]) {
                    case "F5" -> minecraft.options.cameraType = CameraType.values()[(minecraft.options.cameraType.ordinal() + 1) % 3];
                    case "sprint" -> sprinting = !sprinting;
                    case "setblock" -> minecraft.level.blocks.add(new int[] {(int) numbers[0], (int) numbers[1], (int) numbers[2]});
                    case "tp" -> {
                        player.x = numbers[0];
                        player.y = numbers[1];
                        player.z = numbers[2];
                        if (numbers.length > 4) {
                            player.yRot = (float) numbers[3];
                            player.xRot = (float) numbers[4];
                        }
                    }
                    case "" -> { }
                    default -> press(words, controls);
                }
            } catch (RuntimeException e) {
                // A line that is not understood still renders a frame, so frame indices stay
                // aligned with input lines.
                System.out.println("not understood: " + line);
            }

            // Sprinting is modelled only as a 1.15 FOV modifier.
            ComputeFovModifierEvent fov = new ComputeFovModifierEvent(sprinting ? 1.15f : 1f);
            forgeBus.post(fov);
            CameraType view = minecraft.options.cameraType;
            camera.setup(player, view != CameraType.FIRST_PERSON, view == CameraType.THIRD_PERSON_FRONT, 1);
            ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(camera, camera.yRot, camera.xRot);
            forgeBus.post(angles);
            camera.setRotation(angles.getYaw(), angles.getPitch());
            Vec3 at = camera.getPosition();
            System.out.printf(Locale.ROOT, "pos %.2f %.2f %.2f yaw %.2f pitch %.2f fov %.2f bob %b%n", round(at.x), round(at.y), round(at.z),
                    round(angles.getYaw()), round(angles.getPitch()), round(fov.newFovModifier), minecraft.options.bobView.get());
        }
        // End of input stands in for logging out.
        forgeBus.post(new ClientPlayerNetworkEvent.LoggingOut());
    }

    /** Holds every mapping bound to the named keys (letters, or arrows) down through one press of the last. */
    private static void press(String[] words, List<KeyMapping> controls) throws ReflectiveOperationException {
        List<Integer> keys = new ArrayList<>();
        for (String word : words) {
            int arrow = List.of("RIGHT", "LEFT", "DOWN", "UP").indexOf(word);
            if (arrow < 0 && !word.matches("[A-Z]")) throw new IllegalArgumentException(word);
            keys.add(arrow < 0 ? word.charAt(0) : 262 + arrow);
        }
        controls.forEach(mapping -> mapping.down = keys.contains(mapping.key));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keys.get(keys.size() - 1), 0, 1));
        controls.forEach(mapping -> mapping.down = false);
    }

    /** Rounded to hundredths, so that a tiny negative prints as 0.00. */
    private static double round(double value) { return Math.round(value * 100) / 100.0; }
}
