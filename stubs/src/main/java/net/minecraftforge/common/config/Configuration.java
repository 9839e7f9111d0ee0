// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain text file a person can edit: each category in braces, each setting as TYPE:name=value
 * under its comment. It is read when created and written by save.
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
    private final Map<String, String> fileValues = new LinkedHashMap<String, String>();

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try {
            String category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.indexOf(':') == 1 && line.contains("=")) {
                    int eq = line.indexOf('=');
                    fileValues.put(category + "." + line.substring(2, eq), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public ConfigCategory getCategory(String name) {
        ConfigCategory category = categories.get(name);
        if (category == null) {
            category = new ConfigCategory(name);
            categories.put(name, category);
        }
        return category;
    }

    private Property get(String category, String name, char type, String defaultValue, String comment, String min, String max) {
        ConfigCategory cat = getCategory(category);
        Property property = cat.get(name);
        if (property == null) {
            String value = fileValues.get(category + "." + name);
            property = new Property(name, type, value == null ? defaultValue : value, defaultValue, comment, min, max);
            property.changed = value == null;
            cat.properties.put(name, property);
        }
        return property;
    }

    /** The value clamped into [min, max]; a missing or bad one takes the default. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property property = get(category, name, 'I', String.valueOf(defaultValue),
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]",
                String.valueOf(minValue), String.valueOf(maxValue));
        try {
            return Math.max(minValue, Math.min(maxValue, Integer.parseInt(property.getString().trim())));
        } catch (NumberFormatException e) {
            property.set(String.valueOf(defaultValue));
            return defaultValue;
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property property = get(category, name, 'B', String.valueOf(defaultValue),
                comment + " [default: " + defaultValue + "]", null, null);
        String value = property.getString().trim();
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            property.set(String.valueOf(defaultValue));
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }

    public boolean hasChanged() {
        for (ConfigCategory category : categories.values()) {
            for (Property property : category.getOrderedValues()) {
                if (property.changed) {
                    return true;
                }
            }
        }
        return false;
    }

    public void save() {
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
                out.println("# Configuration file");
                for (ConfigCategory category : categories.values()) {
                    out.println();
                    out.println(category.name + " {");
                    for (Property property : category.getOrderedValues()) {
                        out.println("    # " + property.comment);
                        out.println("    " + property.type + ":" + property.name + "=" + property.getString());
                        out.println();
                        property.changed = false;
                    }
                    out.println("}");
                }
            }
        } catch (IOException e) {
            // A write failure throws here; Forge's save logs the error instead.
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    @Override
    public String toString() { return file.getAbsolutePath(); }
}
