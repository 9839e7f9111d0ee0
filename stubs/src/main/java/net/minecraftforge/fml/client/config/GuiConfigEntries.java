// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.client.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** One editable entry for each element of its screen. */
public class GuiConfigEntries {
    public final List<Entry> listEntries = new ArrayList<Entry>();

    public GuiConfigEntries(GuiConfig parent, Minecraft mc) {
        for (IConfigElement element : parent.configElements) {
            listEntries.add(new Entry(element));
        }
    }

    public Entry get(String name) {
        for (Entry entry : listEntries) {
            if (entry.element.getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public static final class Entry {
        public final IConfigElement element;
        /** What the player typed; it starts as the element's value. */
        public String value;

        Entry(IConfigElement element) {
            this.element = element;
            this.value = String.valueOf(element.get());
        }

        public boolean isChanged() { return !value.equals(String.valueOf(element.get())); }
    }
}
