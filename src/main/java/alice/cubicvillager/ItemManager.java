/*
 * Static lookup of the mod's blocks and items, keyed by each object's exact runtime class, so it
 * holds at most one block and one item per class. Adding a second object of the same class
 * replaces the first. A class never added, or a superclass of a stored object's class, looks up as
 * null, so callers must add before they get.
 */
package alice.cubicvillager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * このMODのブロックとアイテムを、クラスごとに一つずつ保持します。
 */
public final class ItemManager {

    /** クラスごとのブロック。 */
    private static final Map<Class<? extends Block>, Block> BLOCKS =
            new HashMap<Class<? extends Block>, Block>();

    /** クラスごとのアイテム。 */
    private static final Map<Class<? extends Item>, Item> ITEMS =
            new HashMap<Class<? extends Item>, Item>();

    /**
     * No instances; all state and access is static.
     */
    private ItemManager() {
    }

    /**
     * ブロックを追加します。
     *
     * @param block ブロック
     */
    public static void addBlock(Block block) {
        BLOCKS.put(block.getClass(), block);
    }

    /**
     * アイテムを追加します。
     *
     * @param item アイテム
     */
    public static void addItem(Item item) {
        ITEMS.put(item.getClass(), item);
    }

    /**
     * クラスからブロックを取得します。
     *
     * @param blockClass ブロックのクラス
     * @return ブロック（追加されていなければnull）
     */
    public static Block getBlock(Class<? extends Block> blockClass) {
        return BLOCKS.get(blockClass);
    }

    /**
     * クラスからアイテムを取得します。
     *
     * @param itemClass アイテムのクラス
     * @return アイテム（追加されていなければnull）
     */
    public static Item getItem(Class<? extends Item> itemClass) {
        return ITEMS.get(itemClass);
    }

}
