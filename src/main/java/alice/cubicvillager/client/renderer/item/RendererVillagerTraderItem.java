/*
 * Declares a client-only final class that has no fields or methods.
 */
package alice.cubicvillager.client.renderer.item;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class RendererVillagerTraderItem {
}
