// Stand-in for Forge's class, written from the mod's calls, not from Forge's code.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A stack travels as its NBT form (item, count, damage, tag), serialized; null as length 0. */
public final class ByteBufUtils {
    private ByteBufUtils() {}

    public static void writeItemStack(ByteBuf buf, ItemStack stack) {
        if (stack == null) {
            buf.writeInt(0);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Writes the stack's NBT with Java serialization behind an int length, not in Forge's
            // packet form, so only readItemStack here reads it.
            out.writeObject(stack.func_77955_b(new NBTTagCompound()));
            out.close();
            buf.writeInt(bytes.size());
            buf.writeBytes(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + stack, e);
        }
    }

    public static ItemStack readItemStack(ByteBuf buf) {
        int length = buf.readInt();
        if (length == 0) {
            return null;
        }
        byte[] data = new byte[length];
        buf.readBytes(data);
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            return ItemStack.func_77949_a((NBTTagCompound) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read an item stack", e);
        }
    }
}
