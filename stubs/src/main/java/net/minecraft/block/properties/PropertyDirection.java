// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.EnumFacing;

public class PropertyDirection implements IProperty<EnumFacing> {
    private final String name;
    private final List<EnumFacing> values;

    public PropertyDirection(String name, EnumFacing... values) {
        this.name = name;
        this.values = Arrays.asList(values);
    }

    @Override
    public String getName() { return name; }

    @Override
    public Collection<EnumFacing> getAllowedValues() { return values; }

    @Override
    public String toString() { return name; }
}
