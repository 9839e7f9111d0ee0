/*
 * Checks and performs MerchantRecipe trades against loose item stacks. isItemStackable decides
 * whether two stacks match, and doTrade uses it to pair the input stacks with the recipe's buy
 * stacks and, when checkSell is given, with its sell stack. doTrade returns whether the trade can
 * happen. Unless testMode is true, it also subtracts the price from the caller's input stacks in
 * place; checkSell itself is never changed.
 */
package alice.cubicvillager.utility;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;

public final class Trader
{

	/**
	 * Two nulls match, and a null against a stack does not. Otherwise the Item.func_150891_b ids,
	 * func_77952_i values and NBT tags must all agree, and two missing tags count as equal. Stack
	 * sizes are never compared, so 1 and 64 of the same item match.
	 */
	public static boolean isItemStackable(ItemStack a, ItemStack b)
	{
		if(a==null && b==null)return true;
		if(a!=null && b==null)return false;
		if(a==null && b!=null)return false;
		
		Item ia = a.func_77973_b();
		Item ib = b.func_77973_b();
		if (Item.func_150891_b(ia) != Item.func_150891_b(ib))return false;
		
		if(a.func_77952_i() != b.func_77952_i())return false;
		
		NBTTagCompound ta = a.func_77978_p();
		NBTTagCompound tb = b.func_77978_p();
		
		if(ta == null && tb == null)return true;
		if(ta != null && tb == null)return false;
		if(ta == null && tb != null)return false;
		
		return ta.equals(tb);
	}

	public static boolean doTrade(MerchantRecipe trade, ItemStack buy1, ItemStack buy2, ItemStack checkSell, boolean testMode)
	{
		if(trade == null)return false;
		if(trade.field_77403_a == null)return false;
		if(trade.field_77402_c == null)return false;
		// A lone buy2 is moved into buy1, so the code after this can rely on buy1 being non-null.
		if(buy1 == null && buy2 == null)return false;
		
		if(buy1 == null && buy2 != null)
		{
			buy1 = buy2;
			buy2 = null;
		}
		
		// When func_77398_c is true, each input must match its own recipe slot, in either order.
		// For example, if buy1 matches field_77401_b and buy2 matches field_77403_a, the swap
		// below makes the trade pass, and the subtraction then hits the right stacks.
		if(trade.func_77398_c())
		{
			//Multi buy.
			if(buy2 == null)return false;
			
			boolean first = isItemStackable(buy1, trade.field_77403_a);
			boolean second = isItemStackable(buy2, trade.field_77401_b);
			if(!first || !second)
			{
				//Check again swapped.
				ItemStack t = buy1; buy1 = buy2; buy2 = t;
				first = isItemStackable(buy1, trade.field_77403_a);
				second = isItemStackable(buy2, trade.field_77401_b);
				if(!first || !second)return false;
			}
			
			// Each input must hold at least the recipe amount; 5 against a price of 3 passes.
			boolean presBuy = buy1.field_77994_a >= trade.field_77403_a.field_77994_a;
			if(presBuy)presBuy=buy2.field_77994_a >= trade.field_77401_b.field_77994_a;
			
			// A checkSell that does not match the result returns false before anything is taken. A
			// matching one must pass func_77985_e and have room: 60 plus a result of 8 against a
			// limit of 64 fails.
			if(presBuy && checkSell != null)
			{
				if(!isItemStackable(checkSell, trade.field_77402_c))return false;
				presBuy = checkSell.func_77985_e();
				if(presBuy)
				{
					//Room left on the output stack.
					final int maxStack = checkSell.func_77976_d();
					final int stack = checkSell.field_77994_a + trade.field_77402_c.field_77994_a;
					presBuy = stack <= maxStack;
				}
			}
			
			//All good, do buy.
			if(!testMode && presBuy)
			{
				buy1.field_77994_a -= trade.field_77403_a.field_77994_a;
				buy2.field_77994_a -= trade.field_77401_b.field_77994_a;
			}
			
			return presBuy;
		}
		
		//First item is definitely filled.
		boolean joinBuy = false;
		// _buy1 and _buy2 are the stacks to pay from, while buy1 and buy2 remain the stacks used
		// for matching.
		ItemStack _buy1 = buy1;
		ItemStack _buy2 = buy2;
		int buyCount = 0;
		
		if(isItemStackable(buy1, trade.field_77403_a))
		{
			buyCount = buy1.field_77994_a;
			
			if(buy2 == null)
			{
				//Nothing else.
			} else
			{
				
				// Because buy1 already matches the price item, a matching buy2 is pooled with it,
				// so 2 plus 3 covers a price of 4.
				if(isItemStackable(buy1, buy2))
				{
					//Join.
					buyCount += buy2.field_77994_a;
					joinBuy = true;
				} else
				{
					//No join. Keep buy1 holding the first stack.
				}
			}
		} else
		{
			//buy1 does not hold the item to buy.
			if(isItemStackable(buy2, trade.field_77403_a))
			{
				_buy1 = buy2;
				_buy2 = null;
				buyCount = buy2.field_77994_a;
				
			} else
			{
				//Neither stack holds the item to buy.
				return false;
			}
		}
		
		boolean presBuy = buyCount >= trade.field_77403_a.field_77994_a;
		
		if(presBuy && checkSell != null)
		{
			if(!isItemStackable(checkSell, trade.field_77402_c))return false;
			presBuy = checkSell.func_77985_e();
			if(presBuy)
			{
				//Room left on the output stack.
				final int maxStack = checkSell.func_77976_d();
				final int stack = checkSell.field_77994_a + trade.field_77402_c.field_77994_a;
				presBuy = stack <= maxStack;
			}
		}
		//All good, do buy.
		if(!testMode && presBuy)
		{
			if(joinBuy)
			{
				// A pooled price is taken from buy2 first, and any shortfall from buy1. With 2 and
				// 3 against a price of 4, buy2 falls to -1, so buy1 drops to 1 and buy2 is set to
				// 0.
				_buy2.field_77994_a -= trade.field_77403_a.field_77994_a;
				
				//Cover overflow.
				if(_buy2.field_77994_a < 0)
				{
					_buy1.field_77994_a += _buy2.field_77994_a;
					_buy2.field_77994_a = 0;
				}
			} else
			{
				_buy1.field_77994_a -= trade.field_77403_a.field_77994_a;
			}
		}
		
		return presBuy;
	}

}
