/*
 * Builds and edits the ordered rate tiers for one charge item, where the tiers come entirely from
 * a sorted list of float thresholds: n thresholds give n+1 tiers, and tier k runs from threshold
 * k-1 to threshold k. The open lowest and highest ends carry localized labels instead of numbers.
 * Thresholds are gathered from the stored range expressions of matching items or universal rates,
 * or read back from the tiers' upper bounds. Add, delete and sort all reduce the tiers to
 * thresholds and rebuild the whole list through generateItemTiers, so indexes, names and bounds
 * are recomputed together. A separate calculation gives the share of a week's 168 hours that
 * peak-hour definitions cover.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakHourDef;

public class ItemTierHelper
{
	/**
	 * @param idx the index of the ItemTier
	 * @return the prefix String(Tier x:) of the ItemTier
	 */
	public static String getTierPrefix(
			int idx)
	{
		ResourceBundle myResources = null;
		String prefix = "";
		try
		{
			myResources = ResourceBundle.getBundle(
					"oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg",
					NLSUtil.getClientLocale());
			prefix = myResources.getString("P_TIERED_PREFIX");
			MessageFormat msg = new MessageFormat("", NLSUtil.getClientLocale());
			// The bundle pattern gets the index as its only argument, so index 3 puts the number 3
			// wherever the pattern places its first argument.
			prefix = msg.format(prefix, new String[] { String.valueOf(idx) });
		}
		catch (Exception e)
		{
			// Any failure, such as a missing bundle or key, gives a blank name instead of an
			// exception.
			prefix = "";
		}
		return prefix;
	}

	/**
	 * idx is 1-based. For example, createItemTier(2, 3, 0F, 10F) gives bounds "0.0" and "10.0". A
	 * single tier (idx 1, size 1) takes both labels and is uppest. A null bound on an inner tier
	 * becomes the text "null".
	 */
	public static ItemTier createItemTier(
			int idx,
			int size,
			Float lower,
			Float upper)
	{
		ItemTier itemTier = new ItemTier();
		itemTier.setIndex(idx);
		itemTier.setTierName(ItemTierHelper.getTierPrefix(itemTier.getIndex()));
		if (idx <= 1)
		{
			itemTier.setLowerBound(SummaryHelper.getCatCbaRegionsUiModelMsg("P_TIER_LOWER"));
		}
		else
		{
			itemTier.setLowerBound(String.valueOf(lower));
		}
		if (idx == size)
		{
			itemTier.setUpperBound(SummaryHelper.getCatCbaRegionsUiModelMsg("P_TIER_UPPER"));
			itemTier.setUppestTier(true);
		}
		else
		{

			itemTier.setUpperBound(String.valueOf(upper));
		}
		return itemTier;
	}

	/**
	 * @return the initial ItemTier list for the new chargeItem
	 * [<-,0),[0,->]
	 */
	public static List<ItemTier> getInitialItemTiers()
	{
		List<ItemTier> tiers = new ArrayList<ItemTier>();

		// This is the same as generateItemTiers with the single threshold 0: the label up to
		// "0.0", then "0.0" up to the label.
		ItemTier itemTier = createItemTier(1, 2, null, 0F);
		tiers.add(itemTier);

		itemTier = createItemTier(2, 2, 0F, null);
		tiers.add(itemTier);
		return tiers;
	}

	/**
	 * construct ItemTiers for one entity attribute rate
	 * @param itemSet
	 * @param item
	 * @return
	 */
	public static List<ItemTier> getItemTiers(
			ChargeItemSet itemSet,
			ChargeItem item)
	{
		// Only items sharing the given item's id, formula type and peak rate type add thresholds,
		// and duplicates collapse into one value.
		List<Float> thresholdValues = new ArrayList<Float>();
		for (ChargeItem currItem : itemSet.getItems())
		{
			if (item.getItemId() == currItem.getItemId() && item.getFormulaType().equals(currItem.getFormulaType()))
			{
				if (currItem.getPeakRateType() != item.getPeakRateType())
				{
					continue;
				}

				ItemTierHelper.parseThreshValues(currItem.getRangeExpression(), thresholdValues);
			}
		}

		return ItemTierHelper.generateItemTiers(thresholdValues);
	}

	/**
	 * construct ItemTiers for one univ attribute rate
	 * @param univRate
	 * @return
	 */
	public static List<ItemTier> getItemTiers(
			List<UniversalRate> UniversalRateList,
			UniversalRate univRate)
	{
		// This gathers thresholds the same way as the charge-item overload, but over a flat list
		// of universal rates.
		List<Float> thresholdValues = new ArrayList<Float>();
		for (UniversalRate currUnivRate : UniversalRateList)
		{
			if (univRate.getItemId() == currUnivRate.getItemId() && univRate.getFormulaType().equals(currUnivRate.getFormulaType()))
			{
				if (currUnivRate.getPeakRateType() != univRate.getPeakRateType())
				{
					continue;
				}
				ItemTierHelper.parseThreshValues(currUnivRate.getRangeExpression(), thresholdValues);
			}
		}
		return ItemTierHelper.generateItemTiers(thresholdValues);
	}

	/**
	 * Parse threshold value from range expresion
	 * @param rangeExpression
	 * @param thresholdValues
	 */
	public static void parseThreshValues(
			String rangeExpression,
			List<Float> thresholdValues)
	{
		if (rangeExpression == null)
		{
			return;
		}
		// With X standing for the Value code, "5<=X<10" splits into "5", "", "X" and "10". The
		// empty piece and the variable codes are skipped, so 5 and 10 remain.
		String vs[] = rangeExpression.split(">|<|=");
		Float f = null;
		//if item not use tiered rate,vs[0] will be "value" or ""
		for (int i = 0; i < vs.length; i++)
		{
			if (vs[i].trim().length() == 0)
				continue;
			if (!ExpVariable.Value.getCode().equals(vs[i].trim())
					&& !ExpVariable.ValueCumulative.getCode().equals(vs[i].trim()))
			{
				ItemTierHelper.addThreshValues(vs[i], thresholdValues);
			}
		}
	}

	private static void addThreshValues(
			String str,
			List<Float> thresholdValues)
	{
		// Blank or unparseable text, such as a label or "null", is dropped silently, and a value
		// already present is not added again.
		if (str == null || str.trim().length() == 0)
			return;
		Float f = null;
		try
		{
			f = Float.parseFloat(str);
			if (!thresholdValues.contains(f))
				thresholdValues.add(f);
		}
		catch (NumberFormatException e)
		{
		}
	}

	/**
	 * generate range expresion list for saving back to db
	 * @param thresholdValues
	 * @return
	 */
	public static List<String> generateRangeExpression(
			List<Float> thresholdValues)
	{
		List<String> rangeExpList = new ArrayList<String>();
		// This sorts the caller's list in place and needs at least one threshold. For example,
		// [10, 5] gives X<5.0, then 5.0<=X<10.0, then X>=10.0.
		Collections.sort(thresholdValues);
		rangeExpList.add(ExpVariable.Value.getCode() + "<" + thresholdValues.get(0));
		for (int i = 1; i < thresholdValues.size(); i++)
		{
			rangeExpList.add(thresholdValues.get(i - 1) + "<=" + ExpVariable.Value.getCode() + "<" + thresholdValues.get(i));
		}
		rangeExpList.add(ExpVariable.Value.getCode() + ">=" + thresholdValues.get(thresholdValues.size() - 1));
		return rangeExpList;
	}

	/**
	 * sort upper and lower bound,re-generate lower and upper bound
	 * @param itemTiers
	 */
	public static void sortItemTiers(
			List<ItemTier> itemTiers)
	{
		// Thresholds come only from the upper bounds of non-uppest tiers. The list object is
		// refilled, not replaced, so callers that hold it see the rebuilt tiers.
		List<Float> thresholdValues = ItemTierHelper.getThresholds(itemTiers);
		List<ItemTier> tempItemTiers = ItemTierHelper.generateItemTiers(thresholdValues);
		itemTiers.clear();
		itemTiers.addAll(tempItemTiers);
	}

	/**
	 * @param thresholdValues,sorted threshold value list 
	 * thresholdValues.size()+1 == itemTier.size()
	 * @return
	 */
	public static List<ItemTier> generateItemTiers(
			List<Float> thresholdValues)
	{
		List<ItemTier> itemTiers = new ArrayList<ItemTier>();
		// This sort also reorders the caller's list. With [0, 10] the tiers are (label, 0.0),
		// (0.0, 10.0) and (10.0, label). An empty list gives one tier bounded by both labels.
		Collections.sort(thresholdValues);
		ItemTier itemTier = null;
		for (int i = 0; i <= thresholdValues.size(); i++)
		{
			itemTier = ItemTierHelper.createItemTier(
					i + 1,
					thresholdValues.size() + 1,
					i == 0 ? null : thresholdValues.get(i - 1),
					i < thresholdValues.size() ? thresholdValues.get(i) : null);
			itemTiers.add(itemTier);
		}
		return itemTiers;
	}

	/**
	 * delete the selected tier from the current ItemTiers,
	 * @param tindex the index(from 0) of current tier
	 * @param itemTiers
	 */
	public static void deleteTier(
			int tindex,
			List<ItemTier> itemTiers)
	{
		// An index past the end is ignored. A removed tier's upper bound stops being a threshold,
		// so deleting the middle tier of three leaves thresholds [0] and two tiers.
		if (tindex >= itemTiers.size())
			return;
		itemTiers.remove(tindex);
		sortItemTiers(itemTiers);
	}

	public static List<UniversalRate> deleteUniversalTierItems(
			List<UniversalRate> UniversalRateList,
			UniversalRate univRate)
	{
		UniversalRate currUnivRate = null;
		List<UniversalRate> univratetList = new ArrayList<UniversalRate>();
		// The loop walks backwards so that each removal leaves the indexes still to visit
		// unchanged. Removed rates come back in reverse list order.
		for (int i = UniversalRateList.size() - 1; i >= 0; i--)
		{
			currUnivRate = UniversalRateList.get(i);
			if (currUnivRate.getItemId() == univRate.getItemId() && currUnivRate.getPeakRateType() == univRate.getPeakRateType()
					&& currUnivRate.getFormulaType().equals(univRate.getFormulaType()))
			{
				UniversalRateList.remove(i);
				univratetList.add(currUnivRate);
			}
		}
		return univratetList;
	}

	public static List<ChargeItem> deleteExtTierItems(
			ChargeTemplate entityTypeTemplate,
			ChargeItem item)
	{

		ChargeItem currItem = null;
		List<ChargeItem> chargeItemlist = new ArrayList<ChargeItem>();
		for (ChargeItemSet itemSet : entityTypeTemplate.getItemSets())
		{
			// This uses the same backward removal, applied to each item set's own list in place.
			for (int i = itemSet.getItems().size() - 1; i >= 0; i--)
			{
				currItem = itemSet.getItems().get(i);
				if (item.getItemId() == currItem.getItemId() && item.getFormulaType().equals(currItem.getFormulaType()))
				{
					if (currItem.getPeakRateType() == item.getPeakRateType())
					{
						itemSet.getItems().remove(i);
						chargeItemlist.add(currItem);
					}
				}
			}
		}
		return chargeItemlist;
	}

	/**
	 * add new tier based on the user input value (aNumber) Upper bound
	 * @param aNumber
	 * @param itemTiers
	 */
	public static void addTier(
			Float aNumber,
			List<ItemTier> itemTiers)
	{
		List<Float> thresholdValues = new ArrayList<Float>();
		Float f = 0F;
		for (ItemTier itemTier : itemTiers)
		{
			// Upper bounds that fail to parse, such as a label, are dropped.
			ItemTierHelper.addThreshValues(itemTier.getUpperBound().trim(), thresholdValues);
		}
		// A value equal to an existing threshold adds no tier. A null number becomes "null" and is
		// dropped.
		ItemTierHelper.addThreshValues(String.valueOf(aNumber), thresholdValues);
		itemTiers.clear();
		itemTiers.addAll(ItemTierHelper.generateItemTiers(thresholdValues));
	}

	/**
	 * Get all the float threshholds from the ItemTiers
	 * @param itemTierList
	 * @return
	 */
	public static List<Float> getThresholds(
			List<ItemTier> itemTierList)
	{
		List<Float> result = new ArrayList<Float>();
		// The uppest tier and unparseable bounds are left out.
		if (itemTierList == null || itemTierList.size() < 1)
			return result;
		for (int i = 0; i < itemTierList.size(); i++)
		{
			if (!itemTierList.get(i).isUppestTier())
			{
				try
				{
					result.add(Float.parseFloat(itemTierList.get(i).getUpperBound()));
				}
				catch (Exception e)
				{
				}
			}
		}
		Collections.sort(result);
		return result;
	}

	private static boolean isPeakHour(
			PeakHourDef peakHourDef,
			int weekday,
			int hour)
	{
		// weekday is a bit mask that the definition must fully contain. The hour range is
		// half-open, so 9 to 17 covers hours 9 through 16.
		if ((peakHourDef.getWeekdays() & weekday) != weekday)
			return false;
		if (hour >= peakHourDef.getFromHour() && hour < peakHourDef.getToHour())
		{
			return true;
		}
		return false;
	}

	private static boolean hasPeakHour(
			List<PeakHourDef> peakHourList,
			int dayCode)
	{
		for (PeakHourDef peakHourDef : peakHourList)
			if ((peakHourDef.getWeekdays() & dayCode) == dayCode)
				return true;
		return false;
	}

	/**
	 * @param PeakHour List
	 * @return
	 */
	public static float calculatePeakHourRatio(
			final List<PeakHourDef> peakHourList)
	{
		float peakRatio = 0F;
		if (peakHourList == null || peakHourList.size() == 0)
			return peakRatio;
		float totalHours = 168;
		float peakHours = 0;
		int dayCode = 1;
		for (int day = 1; day <= 7; day++)
		{
			// Because dayCode doubles before its first use, the days are tested with bits 2
			// through 128, and bit 1 is never checked.
			dayCode = dayCode * 2;
			if (ItemTierHelper.hasPeakHour(peakHourList, dayCode))
			{
				for (int hour = 0; hour < 24; hour++)
				{
					// An hour is counted once even when several definitions cover it. Example:
					// one definition covering 5 days from 9 to
					// 17 gives 40/168, about 0.238.
					for (PeakHourDef peakHourDef : peakHourList)
						if (ItemTierHelper.isPeakHour(peakHourDef, dayCode, hour))
						{
							peakHours++;
							break;
						}
				}
			}
		}
		// The result lies between 0 and 1, since each hour adds at most one.
		peakRatio = peakHours / totalHours;
		return peakRatio;
	}
}
