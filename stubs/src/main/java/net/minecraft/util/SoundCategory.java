// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS
}
