/*
 * Draws a tile entity as a villager's head on the client. The constructor takes the head part from
 * one villager model. Each render call reads the tile's profession name and resolves it through
 * Forge's villager profession registry, falling back to id 0, then reads the block state at the
 * tile's position. drawVillagerHead binds that profession's skin and turns the head by the block's
 * metadata in quarter turns. It then renders the head, saving the GL matrix and enable state
 * before the draw and restoring them after it.
 */
package alice.cubicvillager.client.renderer.tileentity;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.ModelVillager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.FMLControlledNamespacedRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public final class TileEntityVillagerBlockRenderer extends
TileEntitySpecialRenderer<TileEntityVillager> {

    /**
     * One model part is shared by every tile this renderer draws, so its rotation angles are
     * overwritten before each render.
     */
    private ModelRenderer head;

    public TileEntityVillagerBlockRenderer() {
        ModelVillager villager = new ModelVillager(0.0F);
        head = villager.field_78191_a;
    }

    @Override
    public void func_180535_a(TileEntityVillager tileEntity, double x, double y,
            double z, float partialTicks, int destroyStage) {
        VillagerRegistry registry = VillagerRegistry.instance();

        FMLControlledNamespacedRegistry<VillagerRegistry.VillagerProfession> professions = registry
                .getRegistry();

        World worldClient = tileEntity.func_145831_w();
        IBlockState blockState = worldClient
                .func_180495_p(tileEntity.func_174877_v());

        String professionNameString = tileEntity.getProfession();
        // A name without a colon lands in the "minecraft" domain, so "farmer" is looked up as
        // "minecraft:farmer".
        ResourceLocation professionName = new ResourceLocation(
                professionNameString);
        VillagerRegistry.VillagerProfession profession = professions.getObject(professionName);
        // 未登録の職業は既定の職業で描画する
        if (profession == null) {
            profession = professions.getObjectById(0);
        }
        drawVillagerHead(x, y, z, blockState, profession);
    }

    public void drawVillagerHead(double x, double y, double z,
            IBlockState block, VillagerRegistry.VillagerProfession profession) {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
        GL11.glPushMatrix();

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        // Moves the origin to the bottom centre of the block cell whose lower corner is at (x, y,
        // z).
        GL11.glTranslated(x + 0.5D, y + 0.0D, z + 0.5D);

        final float scale = 0.33333F;

        // The negative y and z factors turn the model upright, because model parts are built with
        // y growing downward; each model unit becomes a third of its size.
        GL11.glScalef(scale, -scale, -scale);

        ResourceLocation villagerTexture = profession.getSkin();
        // bindTexture goes through the renderer dispatcher, so when this method runs before a
        // dispatcher was set, the shared instance is used.
        if (this.field_147501_a == null) {
            this.field_147501_a = TileEntityRendererDispatcher.field_147556_a;
        }

        this.func_147499_a(villagerTexture);

        Block blockType = block.func_177230_c();
        // The metadata becomes a count of quarter turns: metadata 2 gives 2 × 1.5707964 ≈ 3.1416
        // rad, half a turn about the vertical axis.
        int direction = blockType.func_176201_c( block);

        this.head.field_78795_f = 0.0f;
        // 向き1つにつき90度回転 (ラジアン)
        this.head.field_78796_g = direction * 1.5707964F;
        this.head.field_78808_h = 0.0f;
        // func_190053_a is switched on only around the head render and switched off again right
        // after it.
        this.func_190053_a(true);
        this.head.func_78785_a(0.3f);
        this.func_190053_a(false);

        // Pops in the reverse of push order, so the matrix and the enable bits, GL_RESCALE_NORMAL
        // included, return to their earlier state.
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }
}
