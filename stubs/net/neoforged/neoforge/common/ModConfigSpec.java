// Stand-in for NeoForge's ModConfigSpec: boolean values with comments, kept in a TOML file.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec {
    private final Map<List<String>, Boolean> defaults = new LinkedHashMap<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig config;

    /** Host side: reads the file, puts in the defaults and comments it lacks, and writes it back. */
    public void load(Path file) {
        config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        config.load();
        defaults.forEach((path, value) -> {
            if (!(config.get(path) instanceof Boolean)) config.set(path, value);
        });
        comments.forEach(config::setComment);
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /** Opens a section; a pending comment belongs to it. */
        public Builder push(String name) {
            path.add(name);
            if (comment != null) spec.comments.put(List.copyOf(path), " " + comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(spec, List.copyOf(push(name).path));
            spec.defaults.put(value.path, defaultValue);
            pop();
            return value;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public static class BooleanValue {
        private final ModConfigSpec spec;
        private final List<String> path;

        private BooleanValue(ModConfigSpec spec, List<String> path) {
            this.spec = spec;
            this.path = path;
        }

        public List<String> getPath() {
            return path;
        }

        /**
         * Reads the loaded config on every call, so a get before load throws NullPointerException
         * here, whereas NeoForge caches the value and throws IllegalStateException before load.
         */
        public Boolean get() {
            return spec.config.get(path);
        }

        public void set(Boolean value) {
            spec.config.set(path, value);
        }
    }
}
