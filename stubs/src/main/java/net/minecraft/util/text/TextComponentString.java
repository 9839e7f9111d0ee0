// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;

    public TextComponentString(String text) { this.text = text; }

    @Override
    public String getUnformattedText() { return text; }

    @Override
    public String toString() { return text; }
}
