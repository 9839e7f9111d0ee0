// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/** No trade tables: a villager trades only what it is given. */
public class EntityVillager extends EntityLiving {
    public int field_175563_bv;
    public int field_175562_bw;
    private VillagerRegistry.VillagerProfession profession = VillagerRegistry.instance().getRegistry().getObjectById(0);
    private MerchantRecipeList recipes = new MerchantRecipeList();
    private final InventoryBasic inventory = new InventoryBasic("Items", false, 8);
    private int growingAge;

    public EntityVillager(World world) { super(world); }

    public VillagerRegistry.VillagerProfession getProfessionForge() { return profession; }
    public void setProfession(VillagerRegistry.VillagerProfession profession) { this.profession = profession; }

    public MerchantRecipeList func_70934_b(EntityPlayer player) { return recipes; }
    public InventoryBasic func_175551_co() { return inventory; }

    public boolean func_70631_g_() { return growingAge < 0; }
    public void func_70873_a(int age) { growingAge = age; }

    /**
     * The game also reads riches, willingness and, through its superclass, the age; this stub
     * reads only these fields.
     */
    public void func_70037_a(NBTTagCompound tag) {
        VillagerRegistry.VillagerProfession named =
                VillagerRegistry.instance().getRegistry().getObject(new ResourceLocation(tag.func_74779_i("ProfessionName")));
        if (named != null) {
            profession = named;
        }
        field_175563_bv = tag.func_74762_e("Career");
        field_175562_bw = tag.func_74762_e("CareerLevel");
        if (tag.func_74764_b("Offers")) {
            recipes = new MerchantRecipeList(tag.func_74775_l("Offers"));
        }
        NBTTagList items = tag.func_150295_c("Inventory", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            ItemStack stack = ItemStack.func_77949_a(items.func_150305_b(i));
            if (stack != null) {
                // The game's inventory add merges into matching stacks first; this stub's add
                // fills empty slots only.
                inventory.add(stack);
            }
        }
    }
}
