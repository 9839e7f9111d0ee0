// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {
    String getName();

    Object get();

    void set(Object value);

    List<IConfigElement> getChildElements();
}
