// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.village;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
    public MerchantRecipeList() {}

    public MerchantRecipeList(NBTTagCompound tag) {
        NBTTagList recipes = tag.func_150295_c("Recipes", 10);
        for (int i = 0; i < recipes.func_74745_c(); i++) {
            add(new MerchantRecipe(recipes.func_150305_b(i)));
        }
    }

    public NBTTagCompound func_77202_a() {
        NBTTagList recipes = new NBTTagList();
        for (MerchantRecipe recipe : this) {
            recipes.func_74742_a(recipe.writeToTags());
        }
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("Recipes", recipes);
        return tag;
    }
}
