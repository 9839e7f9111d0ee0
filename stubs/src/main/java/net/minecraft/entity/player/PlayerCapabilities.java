// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
