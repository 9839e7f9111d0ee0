// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

/** A category, whose children are its properties, or one property. */
public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public String getName() { return property != null ? property.name : category.name; }

    @Override
    public Object get() { return property != null ? property.getString() : null; }

    @Override
    public void set(Object value) {
        if (property != null) {
            property.set(String.valueOf(value));
        }
    }

    @Override
    public List<IConfigElement> getChildElements() {
        // A property gets an empty list here, where Forge returns null; Forge also lists a
        // category's subcategories.
        List<IConfigElement> children = new ArrayList<IConfigElement>();
        if (category != null) {
            for (Property child : category.getOrderedValues()) {
                children.add(new ConfigElement(child));
            }
        }
        return children;
    }
}
