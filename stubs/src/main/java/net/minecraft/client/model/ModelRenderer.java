// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.client.model;

/** A model part's rotation; rendering draws nothing. */
public class ModelRenderer {
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;

    public void func_78785_a(float scale) {}
}
