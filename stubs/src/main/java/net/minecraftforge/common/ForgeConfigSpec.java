// Stand-in for Forge's config spec: values kept in a TOML file, read when it loads and written when set.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ForgeConfigSpec {
    private FileConfig file;

    public void load(Path path) throws IOException {
        Files.createDirectories(path.getParent());
        file = FileConfig.builder(path, TomlFormat.instance()).sync().build();
        file.load();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public <T> ConfigValue<T> define(String path, T defaultValue) { return new ConfigValue<>(spec, path, defaultValue); }

        public ForgeConfigSpec build() { return spec; }
    }

    public record ConfigValue<T>(ForgeConfigSpec spec, String path, T defaultValue) {
        public T get() { return spec.file.getOrElse(path, defaultValue); }

        /**
         * This saves on every set, whereas Forge's set only changes the value until save is
         * called.
         */
        public void set(T value) {
            spec.file.set(path, value);
            spec.file.save();
        }
    }
}
