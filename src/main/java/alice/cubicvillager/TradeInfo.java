/*
 * Holds one trade: two stacks the buyer pays with and one stack that is sold. The itemBuy array
 * always has two slots, and any of the three stacks may be null. clone goes through the private
 * copy constructor, which builds each stack with copyOrNull. The MerchantRecipe constructor
 * instead stores the stacks the recipe returns without calling copyOrNull.
 */
package alice.cubicvillager;

import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;

/**
 * 取引の情報。
 * 一時的に取引情報を貯めるのに使用します。
 * 
 *
 */
public final class TradeInfo
implements Cloneable {

    /** 商品アイテム。 */
    public final ItemStack[] itemBuy;
    /** 売却アイテム。 */
    public ItemStack itemSell;

    /**
     * TradeInfoを新しくつくる。
     */
    public TradeInfo() {

        // The array is fixed at two slots; both slots and itemSell start as null.
        this.itemBuy    = new ItemStack[2];

    }

    /**
     * TradeInfoを新しくつくるが、これをコピーする。
     * 
     * @param t 元のTradeInfo
     */
    private TradeInfo(TradeInfo t) {

        this.itemBuy    = new ItemStack[2];
        // Each slot goes through copyOrNull, so an empty slot stays null instead of failing.
        this.itemBuy[0] = TradeInfo.copyOrNull(t.itemBuy[0]);
        this.itemBuy[1] = TradeInfo.copyOrNull(t.itemBuy[1]);
        this.itemSell = TradeInfo.copyOrNull(t.itemSell);

    }

    /**
     * MerchantRecipeからTradeInfoを新しくつくる。
     * 
     * @param trade 元のMerchantRecipe
     */
    public TradeInfo(MerchantRecipe trade) {

        this.itemBuy    = new ItemStack[2];
        // The recipe's stacks are stored as returned, unlike in the copy constructor above.
        this.itemBuy[0] = trade.func_77394_a();
        this.itemBuy[1] = trade.func_77396_b();
        this.itemSell = trade.func_77397_d();

    }

    /**
     * ItemStackが{@code null}なら{@code null}、
     * アイテムが入っていればコピーしたItemStackを返します。
     * 
     * @param  item ItemStack
     * @return      コピーしたItemStack
     */
    public static ItemStack copyOrNull(ItemStack item) {

        // A null stack stands for an empty slot and is passed through unchanged.
        if (item == null) {
            return null;
        }
        return item.func_77946_l();

    }

    /**
     * このTradeInfoのコピーをつくります。
     * 
     * @see java.lang.Object#clone()
     * @return 新しいTradeInfoに入れたTradeInfo
     */
    @Override
    public TradeInfo clone() {

        // A constructor is used rather than super.clone. super.clone would share the itemBuy
        // array, and the final field could not be replaced afterwards.
        return new TradeInfo(this);

    }

    /**
     * TradeInfoのString表現への変換をします。
     * 
     * @see java.lang.Object#toString()
     * @return 取引情報（商品アイテム2つと売却アイテムスタック、Hash値表現の組み合わせ）。
     */
    @Override
    public String toString() {

        StringBuilder s = new StringBuilder(256);
        // For a hash code of 31 the output looks like "@1f(a,b,c)", and each empty slot prints as
        // "null".
        String hexedHash = Integer.toHexString(this.hashCode());
        s.append('@')
         .append(hexedHash)
         .append('(')
         .append(this.itemBuy[0])
         .append(",")
         .append(this.itemBuy[1])
         .append(",")
         .append(this.itemSell)
         .append(')');

        return s.toString();

    }



} // public final class TradeInfo
