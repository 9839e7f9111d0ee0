// Stand-in for Forge's interface, written from the mod's calls, not from Forge's code.
package net.minecraftforge.common.property;

public interface IUnlistedProperty<V> {}
