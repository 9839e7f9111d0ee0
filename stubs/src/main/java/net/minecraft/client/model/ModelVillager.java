// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.model;

public class ModelVillager {
    public final ModelRenderer field_78191_a = new ModelRenderer();

    public ModelVillager(float scale) {}
}
