// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    void func_145747_a(ITextComponent message);
}
