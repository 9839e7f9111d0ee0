// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.world;

/** Only passed on to the blocks it destroys; the stand-in does no blast. */
public class Explosion {
}
