// Stand-in for the game's class, written from the mod's calls, not from the game's code.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int damage) { this(Item.func_150898_a(block), count, damage); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int damage) {
        if (item == null) {
            throw new IllegalArgumentException("An item stack needs an item");
        }
        this.item = item;
        this.field_77994_a = count;
        // The game raises a negative damage to 0; this stub keeps it as given.
        this.damage = damage;
    }

    public Item func_77973_b() { return item; }
    public int func_77952_i() { return damage; }
    public void func_77964_b(int damage) { this.damage = damage; }
    public int func_77958_k() { return item.getMaxDamage(); }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
    public int func_77976_d() { return item.getItemStackLimit(); }

    /**
     * The game also counts a damaged item with an Unbreakable tag flag as stackable; this stub
     * ignores the tag.
     */
    public boolean func_77985_e() {
        return func_77976_d() > 1 && (item.getMaxDamage() <= 0 || damage == 0);
    }

    /** Same item and damage; the tag is not compared. */
    public boolean func_77969_a(ItemStack other) {
        return other != null && other.item == item && other.damage == damage;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack part = func_77946_l();
        part.field_77994_a = amount;
        field_77994_a -= amount;
        return part;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", item.getRegistryName().toString());
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.setShort("Damage", (short) damage);
        if (tag != null) {
            nbt.func_74782_a("tag", tag.copy());
        }
        return nbt;
    }

    /** The stack a tag written by func_77955_b holds, or null when its item is unknown. */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        // The game's lookup also accepts a numeric id string; this stub resolves only registry
        // names.
        Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.getShort("Damage"));
        if (nbt.func_74764_b("tag")) {
            stack.tag = nbt.func_74775_l("tag").copy();
        }
        return stack;
    }

    @Override
    public String toString() { return field_77994_a + "x" + item + "@" + damage + (tag == null ? "" : tag); }
}
