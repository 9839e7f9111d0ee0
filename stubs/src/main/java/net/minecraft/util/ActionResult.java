// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.util;

public class ActionResult<T> {
    public final EnumActionResult type;
    public final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
        this.result = result;
    }
}
