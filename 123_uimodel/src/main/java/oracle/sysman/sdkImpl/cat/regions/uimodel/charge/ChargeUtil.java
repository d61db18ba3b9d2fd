package oracle.sysman.sdkImpl.cat.regions.uimodel.charge;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.RangeExpression;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AggregationType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;

/**
 * Utility class for Charge related code
 */
public class ChargeUtil
{
	public static final String FLAT_CHARGE_TYPE	= "Flat";
	public static final String USAGE_CHARGE_TYPE = "Usage";

	public static final String CPU_COUNT_ITEM_NAME = "CPUCnt";
	public static final String MACHINE_ARCH_ITEM_NAME = "MachineArchitecture";

	/**
	 * Find EstimateItem by name from a map of usage lists
	 * 
	 * @param usagesMap
	 * @param itemName
	 * @return
	 */
	public static EstimateItem findItemByName(Map<Number, List<EstimateItem>> usagesMap, String itemName)
	{
		EstimateItem found = null;

		if(usagesMap == null)
			return null;

		// The break leaves only the inner loop, so the outer loop keeps going. When several lists
		// hold a matching item, the match from the last such list in map iteration order is
		// returned.
		for(List<EstimateItem> estItems : usagesMap.values())
		{
			for(EstimateItem estItem : estItems)
			{
				// Every item in the lists must have a non-null name.
				if(estItem.getItemName().equals(itemName))
				{
					found = estItem;
					break;
				}
			}//End of inner loop
		}//End of outer loop

		return found;
	}

	/**
	 * Find EstimateItem by associate universal usage item id from a map of usage lists
	 * 
	 * @param usagesMap
	 * @param assocUnivItemId
	 * @return
	 */
	public static EstimateItem findItemByUniversalId(Map<Number, List<EstimateItem>> usagesMap, Number assocUnivItemId)
	{
		EstimateItem found = null;

		// usagesMap must not be null here, unlike in findItemByName.
		for(List<EstimateItem> estItems : usagesMap.values())
		{
			for(EstimateItem estItem : estItems)
			{
				// Ids are compared through intValue(), so two Number ids that differ only beyond
				// int range would count as equal. assocUnivItemId must not be null.
				if(estItem.getAssocUniversalItemId() != null && estItem.getAssocUniversalItemId().intValue() == assocUnivItemId.intValue())
				{
					found = estItem;
					break;
				}
			}//End of inner loop
		}//End of outer loop

		return found;
	}
	
	/**
	 * Find the universal rate matching the estimate item, considering the peak rate type;
	 * for CPU items, falls back to the rate without a key value
	 * 
	 * @param univRates
	 * @param assocItemId
	 * @param estItem
	 * @param peakRateType
	 * @return
	 */
	public static UniversalRate findUniversalRate(List<UniversalRate> univRates, Integer assocItemId, EstimateItem estItem, int peakRateType)
	{
		UniversalRate found = null;
		if(estItem != null)
		{
			found = findUniversalRate(univRates, assocItemId, estItem.getStringValue(), estItem.getValueAverage() == null ? 0.0F : estItem.getValueAverage().floatValue(), peakRateType);
		}
		
		// Fallback for CPU items: when no rate matches the item's key value, the rate whose
		// condition has no key is tried next. This call reads estItem, so estItem must not be null
		// when it is reached.
		if(found == null && UniversalItem.cpu.getItemId() == assocItemId)
		{
			found = findUniversalRate(univRates, assocItemId, (String)null, estItem.getValueAverage() == null ? 0.0F : estItem.getValueAverage().floatValue(), peakRateType);
		}
		return found;
	}

	/**
	 * Extract the rate value from charge expression for universal usage item
	 * @param chargeExpression
	 * @return
	 */
	public static float getUniversalItemRate(String chargeExpression)
	{
		float ret = 0.0F;
		if(chargeExpression == null)
			return ret;

		// Removes the value variables and the multiply operator so that only the number is left.
		// For example, "3.5 * Value" becomes "3.5". Any other leftover text makes Float.valueOf
		// throw NumberFormatException.
		chargeExpression = chargeExpression.replace(ExpVariable.Value.getCode(), "");
		chargeExpression = chargeExpression.replace(ExpVariable.ValueCumulative.getCode(), "");
		chargeExpression = chargeExpression.replace(ExpOperator.Multiple.getCode(), "");
		ret = Float.valueOf(chargeExpression.trim()).floatValue();

		return ret;
	}

	/**
	 * if condition expression is ValueKey=='VALUE'; then keyValue param is VALUE
	 * 
	 * @param univRate
	 * @param keyValue
	 * @return
	 */
	private static boolean isUniversalConditionApplicable(UniversalRate univRate, String keyValue, float usageValue, int peakRateType)
	{
		// CPU rates are matched by peak type and key value. Every other item matches on formula
		// type alone, or on its usage range.
		if(UniversalItem.cpu.getItemId() == univRate.getItemId())
		{
			//如果该费率有关联峰值类型，则需要跟现在的峰值类型进行比较
			if(univRate.getPeakRateType() > 0 && peakRateType > 0)
			{
				if(univRate.getPeakRateType()!= peakRateType)
					return false;
			}
			
			// A rate without a condition matches only a lookup without a key value.
			if(keyValue == null && univRate.getConditionExpression() == null)
				return true;
				
			if(keyValue != null)
			{
				if(univRate.getConditionExpression() != null)
				{
					// Strips the ValueKey variable, the equality operator and the quotes from an
					// expression such as ValueKey=='X', leaving X. That remainder is then compared
					// exactly with keyValue.
					String s = univRate.getConditionExpression().replace(ExpVariable.ValueKey.getCode(), "");
					s = s.replace(ExpOperator.Eq.getCode(), "");
					s = s.replaceAll("'", "");
					s = s.trim();
					
					if(keyValue.equals(s))
					{
						return true;
					}
				}
			}
			return false;
		}
		else
		{
			if(FormulaType.Standard.getCode().equals(univRate.getFormulaType()))
			{
				return true;
			}
			else
			{
				return ConditionMatcher.isRangeApplicable(univRate, usageValue);
			}
		}		
	}	

	/**
	 * Find the universal rate matching the method arguments, considering the peak rate type
	 * 
	 * @param univRates
	 * @param assocItemId
	 * @param keyValue
	 * @param usageValue
	 * @param peakHourType
	 * @return
	 */
	public static UniversalRate findUniversalRate(List<UniversalRate> univRates, Integer assocItemId, String keyValue, float usageValue, int peakHourType)
	{
		UniversalRate found = null;
		for(UniversalRate univRate : univRates)
		{
			// Rates are checked in list order, and the first applicable one wins.
			if(univRate.getItemId() == assocItemId && isUniversalConditionApplicable(univRate, keyValue, usageValue, peakHourType))
			{
				found = univRate;
				break;
			}
		}

		return found;
	}
	
	/**
	 * 根据关联通用费率ID和Index获取关联的通用费率对象
	 * @param univRates
	 * @param itemId
	 * @param itemIndex
	 * @return
	 */
	public static UniversalRate findUniversalRateByIndex(List<UniversalRate> univRates, Integer itemId, int itemIndex)
	{
		UniversalRate found = null;
		for(UniversalRate univRate : univRates)
		{
			if(univRate.getItemId() == itemId && itemIndex == univRate.getItemIndex())
			{
				found = univRate;
				break;
			}
		}

		return found;
	}	

	/**
	 * Get the correct usage value from EstimateItem based on its aggregation type
	 * 
	 * @param estItem
	 * @param chargeItem
	 * @return
	 */
	public static Float getApplicableValue(EstimateItem estItem, ChargeItem chargeItem)
	{
		// getValueAverage must be non-null here, even for Min and Max aggregation, because it is
		// read before the type is checked.
		Float value = estItem.getValueAverage().floatValue();

		String aggrType = estItem.getAggregationType();
		if(aggrType == null)
			return value;

		if(aggrType.equals(AggregationType.Avg.getCode()))
		{
			return value;
		}
		else if(aggrType.equals(AggregationType.Sum.getCode()))
		{
			// A Sum aggregation is scaled to a fixed 30-day month, whatever the calendar month.
			int days = 30;
			if(chargeItem != null)
			{
				if(FormulaType.Tiered.getCode().equals(chargeItem.getFormulaType()))
				{
					// The total usage over the month is value times sample count times 30. For
					// example, 2 * 24 * 30 = 1440.
					float totalValue = value * estItem.getSampleCount().floatValue() * days;
					float ret = 0.0F;
					float minVal = 0.0F;
					float maxVal = 0.0F;
					if(chargeItem.getRangeExpression() == null)
						return 0.0F;

					RangeExpression expression = ConditionMatcher.parseRangeExpression(chargeItem.getRangeExpression());
					if(expression == null)
						return 0.0F;

					// This returns only the part of the total that falls inside this tier's range.
					// For example, with a total of 1440 and a range of 1000..2000, the result is
					// 440. With a total of 2500, the result is 1000.
					if (expression.getValue1() != null && expression.getValue2() != null)
					{
						minVal = Float.parseFloat(expression.getValue1());
						maxVal = Float.parseFloat(expression.getValue2());

						if(totalValue <= minVal)
							return 0.0F;

						if(totalValue > maxVal)
						{
							ret = maxVal - minVal;
						}
						else
							ret = totalValue - minVal;
					}
					else if(expression.getValue1() != null && expression.getValue2() == null)
					{
						// For a lower tier (Lt), usage is capped at the bound. For an upper tier
						// (Ge), only the usage above the bound counts.
						if(ExpOperator.Lt.equals(expression.getOperator1()))
						{
							minVal = Float.parseFloat(expression.getValue1());

							if(totalValue > minVal)
								ret = minVal;
							else
								ret = totalValue;
						}
						else if(ExpOperator.Ge.equals(expression.getOperator1()))
						{
							maxVal = Float.parseFloat(expression.getValue1());

							if(totalValue > maxVal)
								ret = totalValue - maxVal;
							else
								ret = 0.0F;
						}
					}

					// Returns 0 when a single-bound range uses any other operator.
					return ret;
				}
				else //usage
				{
					return value * days;
				}
			}
			else
				return value * days;
		}
		else if(aggrType.equals(AggregationType.Min.getCode()))
		{
			return estItem.getValueMinimum().floatValue();
		}
		else if(aggrType.equals(AggregationType.Max.getCode()))
		{
			return estItem.getValueMaximum().floatValue();
		}

		return value;
	}

	public static float getAdjustedUniversalRate(UniversalRate univRate, Integer cpuCount)
	{
		float rate = univRate.getRate();
		if(univRate.getItemId() == UniversalItem.cpu.getItemId())
		{
			// A CPU rate is divided by 100 and then multiplied by the CPU count. For example, a
			// rate of 50 with 4 CPUs gives 2.0. Without a count, only the division applies.
			rate = rate / 100;
			if(cpuCount != null)
				rate = rate * cpuCount;
		}

		return rate;
	}

	public static float convertRate(float rate, java.sql.Date date, TimeUnit rateTimeUnit, TimeUnit calcTimeUnit)
	{
		float actualRate = rate;

		// Returns the rate unchanged when the units are equal. It is also unchanged when
		// calcTimeUnit is Quaterly or Yearly, since no branch below handles those.
		if(rateTimeUnit.equals(calcTimeUnit))
			return actualRate;

		if(calcTimeUnit.equals(TimeUnit.Hourly))
		{
			if(rateTimeUnit.equals(TimeUnit.Hourly))
			{
				actualRate = rate;
			}
			else if(rateTimeUnit.equals(TimeUnit.Daily))
			{
				actualRate = rate / 24;
			}
			else if(rateTimeUnit.equals(TimeUnit.Weekly))
			{
				actualRate = rate / (24 * 7);
			}
			else if(rateTimeUnit.equals(TimeUnit.Monthly))
			{
				// Hours come from the actual month, so a rate for a 31-day month is divided by
				// 744.
				int hours = getTotalHoursInMonth(date);
				actualRate = rate / hours;
			}
			else if(rateTimeUnit.equals(TimeUnit.Quaterly))
			{
				int hours = getTotalHoursInQuater(date);
				actualRate = rate / hours;
			}
			else if(rateTimeUnit.equals(TimeUnit.Yearly))
			{
				int hours = getTotalHoursInYear(date);
				actualRate = rate / hours;
			}
		}
		else if(calcTimeUnit.equals(TimeUnit.Daily))
		{
			if(rateTimeUnit.equals(TimeUnit.Hourly))
			{
				actualRate = rate * 24;
			}
			else if(rateTimeUnit.equals(TimeUnit.Daily))
			{
				actualRate = rate;
			}
			else if(rateTimeUnit.equals(TimeUnit.Weekly))
			{
				actualRate = rate / 7;
			}
			else if(rateTimeUnit.equals(TimeUnit.Monthly))
			{
				actualRate = rate / getCalendarDaysInMonth(date);
			}
			else if(rateTimeUnit.equals(TimeUnit.Quaterly))
			{
				actualRate = rate / getCalendarDaysInQuarter(date);
			}
			else if(rateTimeUnit.equals(TimeUnit.Yearly))
			{
				actualRate = rate / getCalendarDaysInYear(date);
			}
		}
		else if(calcTimeUnit.equals(TimeUnit.Weekly))
		{
			if(rateTimeUnit.equals(TimeUnit.Hourly))
			{
				actualRate = rate * 24 * 7;
			}
			else if(rateTimeUnit.equals(TimeUnit.Daily))
			{
				actualRate = rate * 7;
			}
			else if(rateTimeUnit.equals(TimeUnit.Weekly))
			{
				actualRate = rate;
			}
			else if(rateTimeUnit.equals(TimeUnit.Monthly))
			{
				actualRate = rate * 7 / getCalendarDaysInMonth(date);
			}
			else if(rateTimeUnit.equals(TimeUnit.Quaterly))
			{
				actualRate = rate * 7 / getCalendarDaysInQuarter(date);
			}
			else if(rateTimeUnit.equals(TimeUnit.Yearly))
			{
				actualRate = rate * 7 / getCalendarDaysInYear(date);
			}
		}
		else if(calcTimeUnit.equals(TimeUnit.Monthly))
		{
			if(rateTimeUnit.equals(TimeUnit.Hourly))
			{
				// Day counts come from the month of the given date, so the same rate converts
				// differently in February and in March.
				actualRate = rate * 24 * getCalendarDaysInMonth(date);
			}
			else if(rateTimeUnit.equals(TimeUnit.Daily))
			{
				actualRate = rate * getCalendarDaysInMonth(date);
			}
			else if(rateTimeUnit.equals(TimeUnit.Weekly))
			{
				actualRate = rate * getCalendarDaysInMonth(date) / 7;
			}
			else if(rateTimeUnit.equals(TimeUnit.Monthly))
			{
				actualRate = rate;
			}
			else if(rateTimeUnit.equals(TimeUnit.Quaterly))
			{
				actualRate = rate * getCalendarDaysInQuarter(date) / getCalendarDaysInMonth(date);
			}
			else if(rateTimeUnit.equals(TimeUnit.Yearly))
			{
				actualRate = rate * getCalendarDaysInYear(date) / getCalendarDaysInMonth(date);
			}
		}

		return actualRate;
	}

	private static int getCalendarDaysInMonth(Date date)
	{
		// Uses UTC so that setTime on the date does not shift it into a neighbouring month.
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());	
		cal.setTime(date);//point to current date
		cal.add(Calendar.MONTH, 1);//point to next month
		cal.set(Calendar.DAY_OF_MONTH, 1);//point to 1st day of next month
		cal.add(Calendar.DAY_OF_MONTH, -1);//point to last day of current month
		return cal.get(Calendar.DAY_OF_MONTH);//get number of days in current month	
	}

	/**
	 * Returns the number of days in the three months starting with the month of the given date
	 * @param date
	 * @return total days in quarter
	 */
	private static int getCalendarDaysInQuarter(Date date)
	{
		//get the begin of the quarter
		Calendar cal1 = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());	
		cal1.setTime(date);
		cal1.set(Calendar.DAY_OF_MONTH, 1);

		//get the end of the quarter
		Calendar cal2 = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());	
		cal2.setTime(cal1.getTime());//point to current month		
		cal2.add(Calendar.MONTH, 3);

		// The quarter is the three months starting at the month of the date, not a calendar
		// quarter. For example, from Mar 1 (day 60) to Jun 1 (day 152) gives 92 days. From Nov 1
		// (day 305) to Feb 1 (day 32) gives -273, plus 365, which is again 92.
		int days = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR);//number of days from beginning of quarater to end of quater
		if(cal2.get(Calendar.YEAR) != cal1.get(Calendar.YEAR))
			days += cal1.getActualMaximum(Calendar.DAY_OF_YEAR);//quarter runs into next year

		return days;
	}



	/**
	 * Counts the days from the first day of the given date's month to the end of that year,
	 * then adds the days of the next year before the same month
	 * 
	 * @param date
	 * @return
	 */
	private static int getCalendarDaysInYear(Date date)
	{
		//get the beginning of current month
		Calendar cal1 = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());	
		cal1.setTime(date);
		cal1.set(Calendar.DAY_OF_MONTH, 1);//point to begin of current month

		//get the end of year
		Calendar cal2 = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());	
		cal2.setTime(cal1.getTime());//point to current month
		cal2.add(Calendar.MONTH, 12);//point to next year
		cal2.set(Calendar.DAY_OF_YEAR, 1);//point to beginning of next year
		cal2.add(Calendar.DAY_OF_MONTH, -1);//point to ending of this year

		// Counts from the first day of the date's month through Dec 31 of the same year. For March
		// 2023 this is 365 - 60 + 1 = 306.
		int days = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR) + 1;//number of days from beginning of current month to end of this year

		//get day of year of the beginning of current month next year
		Calendar cal3 = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());	
		cal3.setTime(cal1.getTime());//point to begin of current month
		cal3.add(Calendar.MONTH, 12);//point to begin of current month next year

		// Adds the days of the next year before the same month. For March 2023 the result is 366.
		days +=  cal3.get(Calendar.DAY_OF_YEAR) - 1;		

		return days;					
	}

	/**
	 * 返回给定日期所在月份的总小时数
	 * 
	 * @param target
	 * @return
	 */
	private static int getTotalHoursInMonth(Date target)
	{
		return getCalendarDaysInMonth(target) * 24;
	}

	private static int getTotalHoursInQuater(Date target)
	{
		return getCalendarDaysInQuarter(target) * 24;
	}

	private static int getTotalHoursInYear(Date target)
	{
		return getCalendarDaysInYear(target) * 24;
	}


	/**
	 * Get the unique key for a charge item set
	 * 1. for default item set, the key name is "Default"
	 * 2. for non-default item set, the key name is its condition item id plus its condition expression
	 * 
	 * @param itemSet
	 * @return
	 */
	public static String getItemSetKey(ChargeItemSet itemSet)
	{
		String itemSetName = null;

		//default item set
		if(itemSet.getConditionItemId() == null)
		{
			itemSetName = "Default";
		}
		else
		{
			// The key combines the condition item id and the raw expression text, so expressions
			// that differ only in spacing give different keys.
			itemSetName = itemSet.getConditionItemId().longValue() + ":" + itemSet.getConditionExpression();
		}

		return itemSetName;
	}	

	/**
	 * Convert UniversalRate to ChargeItem object
	 * @param univRate
	 * @return
	 */
	public static ChargeItem convert2ChargeItem(UniversalRate univRate)
	{
		ChargeItem item = new ChargeItem();
		univRate.copyValues(item);

		item.setItemDisplayName(univRate.getItemName());
		item.setAssocUniversalItemId(univRate.getItemId());
		// Every converted universal item gets the same fixed availability status of 127.
		item.setAvailabilityStatus(new Number(127));
		item.setUniversal(true); //this is universal item
		item.setLineItemId(new Number(univRate.getItemIndex()));

		// Only a non-default CPU rate keeps its condition expression. Every other rate gets a null
		// condition.
		item.setConditionExpression(
				(univRate.getItemId() != UniversalItem.cpu.getItemId() || univRate.isDefaultCPU()) ? null : univRate.getConditionExpression());

		return item;
	}		
}
