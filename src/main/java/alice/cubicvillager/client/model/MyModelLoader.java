/*
 * Supplies a custom model for one resource location: accepts passes only that location, and
 * loadModel then builds a fresh TileEntityVillagerBlockModel.
 */
package alice.cubicvillager.client.model;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;

public final class MyModelLoader implements ICustomModelLoader {
	@Override
	public void func_110549_a(IResourceManager resourceManager){}

	@Override
	public boolean accepts(ResourceLocation modelLocation) {
		String domain = modelLocation.func_110624_b();
		// The domain match ignores case but the path match does not, so
		// "CubicVillager:villager_block_trade" is accepted while
		// "cubicvillager:Villager_Block_Trade" is rejected.
		if (!domain.equalsIgnoreCase("cubicvillager")) {
			return false;
		}
		String path = modelLocation.func_110623_a();
		if (!path.equals("villager_block_trade")) {
			return false;
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public IModel loadModel(ResourceLocation modelLocation) throws Exception {
		// The location is ignored, and each call returns a new instance.
		return new TileEntityVillagerBlockModel();
	}
}
