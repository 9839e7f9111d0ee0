/*
 * Builds the extra tooltip lines for a villager block's item stack from the NBT tag it carries. It
 * adds a name line when a name is stored, a profession line from the stored profession and career,
 * and a level line. A stack with no tag gets no extra lines.
 */
package alice.cubicvillager.item.block;

import alice.cubicvillager.utility.TypeTransformer;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.FMLControlledNamespacedRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBlockVillager extends ItemBlock {

	/**
	 * Fetched once when the class loads; the tooltip looks up the stored profession id in it.
	 */
	protected static final FMLControlledNamespacedRegistry<VillagerRegistry.VillagerProfession> PROFESSIONS = VillagerRegistry.instance().getRegistry();

	public ItemBlockVillager(Block block) {
		super(block);
	}
	
	
	
	
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List<String> list, boolean detailMode){

		NBTTagCompound tagItemStack = itemStack.func_77978_p();
		
		// A stack without a tag adds nothing, not even the default farmer profession line.
		if(tagItemStack == null){
			return;
		}

		StringBuilder tooltip = new StringBuilder();
		
		
		
		
		String name = tagItemStack.func_74779_i("nam");
		// The name line is added only when the stored name is non-empty.
		if(name != null && name.length() > 0){
			
			tooltip.append("Name:§b");
			tooltip.append(name);
			tooltip.append("§r");
			list.add(tooltip.toString());

		}
		
		
		
		
		String professionString = tagItemStack.func_74779_i("prf");
		// A missing or empty profession id falls back to minecraft:farmer, so a tag holding only a
		// name or level still shows a profession.
		if(professionString == null || professionString.length() == 0){
			professionString = "minecraft:farmer";
		}
		ResourceLocation professionName = new ResourceLocation(professionString);
		VillagerRegistry.VillagerProfession profession = PROFESSIONS.getObject(professionName);
		
		// The career is stored as one byte under car and picks a career from the resolved
		// profession.
		int careerId = TypeTransformer.fromUnsignedByte(tagItemStack.func_74771_c("car"));
		VillagerRegistry.VillagerCareer career = profession.getCareer(careerId);
		
		tooltip = new StringBuilder();
		// The career is shown through its translation key, such as entity.Villager.farmer for a
		// career named farmer, so the text follows the client language.
		tooltip.append("entity.Villager.");
		tooltip.append(career.getName());
		String localizedCareer = I18n.func_135052_a(tooltip.toString());
		
		tooltip = new StringBuilder();
		tooltip.append("Profession:§b");
		tooltip.append(localizedCareer);
		tooltip.append("§r");
		list.add(tooltip.toString());
		
		
		
		
		tooltip = new StringBuilder();
		tooltip.append("Level:§b");
		// The level is stored as one byte under lov and printed as a number.
		tooltip.append(TypeTransformer.fromUnsignedByte(tagItemStack.func_74771_c("lov")));
		tooltip.append("§r");
		list.add(tooltip.toString());
	
	}

}
