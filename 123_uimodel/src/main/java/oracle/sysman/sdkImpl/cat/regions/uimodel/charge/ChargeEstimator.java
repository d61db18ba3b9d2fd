/*
 * Turns a tree of estimate nodes into charge estimates: each node's detail entries are priced
 * against an estimate plan or a comparison plan, then each parent's entries are replaced by
 * per-line-item totals of its children. Pricing walks the sorted charge items of one item set,
 * matches them to usage items, filters by condition, CPU architecture or range, looks up universal
 * rates and normalizes each rate to the item's charge frequency. Peak and off-peak rates produce
 * separate entries weighted by the plan's peak hour ratio. Calculation of the whole tree must
 * finish before aggregation, because aggregation reads the children's finished items.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.charge;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.BaseChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateDetailNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateType;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.TimeUnit;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AggregationType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemDataType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;

public class ChargeEstimator  
{
	private static Logger m_log = Logger.getLogger(ChargeEstimator.class);
	
	/**
	 * Day count that rates and charges are multiplied by for items that are fixed or not
	 * Sum-aggregated, turning a daily figure into a roughly monthly one.
	 */
	public static final int defaultEstimationDays = 30;
	
	public ChargeEstimator()
	{
	}

	/**
	 * Computes every node in the list and all of its descendants first, then aggregates. The list
	 * passed in is returned, with its nodes changed in place.
	 */
	public List<EstimateNode> calculate( List<EstimateNode> estNodes, ChargePlan estPlan, ChargePlan compPlan ) throws SQLException
	{
		for ( EstimateNode estNode : estNodes ) {
			calculate(estNode, estPlan, compPlan);
			// Recursing through the list overload also aggregates each child subtree once its own
			// descendants are computed.
			calculate(estNode.getChildren(), estPlan, compPlan);
		}
		// Aggregation runs in a second pass so that no parent is summed before all of its
		// descendants hold their computed items.
		for ( EstimateNode estNode : estNodes ) {
			aggregateEstimateItems( estNode );
		}
		return estNodes;
	}
			
	/**
	 * Prices each detail entry of one node in place and returns the same node; children are not
	 * touched here.
	 */
	public EstimateNode calculate( EstimateNode estNode, ChargePlan estPlan, ChargePlan compPlan )
	{
		for ( EstimateDetailNode dtlNode : estNode.getDetailsMap().values() ) {
			// Any estimate type other than Estimate is priced against the comparison plan.
			ChargePlan plan = dtlNode.getEstimateType().equals(EstimateType.Estimate) ? estPlan : compPlan;
			// Details without an item set id keep whatever items they already had.
			if ( dtlNode.getChargeItemSetId() != null) {
				List<EstimateItem> items = calculate(estNode.getEntityGuid(), 
													 estNode.getEntityType(), 
													 plan, 
													 dtlNode.getChargeTemplateId(), 
													 dtlNode.getChargeItemSetId(), 
													 estNode.getItemUsageMap());
				dtlNode.setItems(items);
			}			
		}
		return estNode;
	}

	/**
	 * Builds the key under which an estimate item is stored in the result map; a later item with
	 * the same key replaces the earlier one. Base plan: "U" plus the item index, e.g. index 3
	 * gives "U3". Universal items of another plan: line item 7 with rate index 2 gives "E7U2".
	 * Other items: "E7", or an empty string when there is no line item id, so all such items share
	 * one slot.
	 */
	private String getEstItemMapKey(ChargeItem item, boolean isUniversalPlan, UniversalRate univRate) 
	{
		if ( isUniversalPlan ) {
			return "U"+item.getItemIndex();
		}
		else {
			if ( item.isUniversal() ) {
				return "E"+item.getLineItemId()+"U"+univRate.getItemIndex();
			}
			else {
				return item.getLineItemId() != null ? "E"+item.getLineItemId() : "";
			}
		}
	}
	
	/**
	 * Prices one item set of one plan for one target and returns one estimate item per distinct
	 * map key, built from usage items keyed by item id. The order of the returned list follows the
	 * hash map and is not defined.
	 */
	public List<EstimateItem> calculate( String targetGuid, String targetType, ChargePlan plan
			, oracle.jbo.domain.Number templateId, oracle.jbo.domain.Number itemSetId
			, Map<oracle.jbo.domain.Number,List<EstimateItem>> usagesMap) 
	{ 
		// Keyed by getEstItemMapKey, so several charge items resolving to the same key end with
		// the last one processed.
		Map<String,EstimateItem>    estItemsMap = new HashMap<String,EstimateItem>();
		UniversalRate				univRate = null;
		UniversalRate				univRatePeak = null;
		UniversalRate				univRateOffPeak = null;
		EstimateItem				estItem;
		EstimateItem				estItemPeak;
		EstimateItem				estItemOffPeak;

		// No template or item set matching the ids gives null here, and the item loop below cannot
		// run on it.
		ChargeItemSet itemSet = this.getChargeItemSet(plan, templateId, itemSetId);
		EstimateItem macArchItem = ChargeUtil.findItemByName(usagesMap, "MachineArchitecture");
		EstimateItem cpuCountItem = ChargeUtil.findItemByName(usagesMap, "CPUCnt");
		// The average CPU count is truncated to an integer, e.g. 3.7 becomes 3; with no CPU usage
		// it stays null and is handed to the rate adjustment as such.
		Integer cpuCount = cpuCountItem != null && cpuCountItem.getValueAverage() != null ? cpuCountItem.getValueAverage().intValue() : null;
		java.util.Calendar cal =  new GregorianCalendar(TimeZone.getTimeZone("UTC"),NLSUtil.getClientLocale());
		// Only the month and day are pinned; the year and time of day stay as the current UTC clock
		// gives them. The date is passed on to ChargeUtil.convertRate so that month-based rates
		// convert against the same month length on every run.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.MONTH, Calendar.JUNE); // fixed month used for rate conversion
		// Converted to a java.sql.Date so it can be handed to the rate normalization below.
		Date date = new Date(cal.getTimeInMillis());
		
		String chargedItemKey;
		boolean isBasePlan = false; 
		// The plan with id 1 is treated as the base plan: its items are matched to usages by
		// universal id and priced from its universal rates by index.
		if ( plan.getPlanId() != null && plan.getPlanId().intValue() == 1 ) {
			isBasePlan = true;
		}
		
		// Keys of combinations already charged (item id, string value, peak type, tier) so a
		// second charge item for the same combination is skipped.
		Set<String> chargedItemKeys = new HashSet<String>();
		
		// This stays true unless some base-plan item carries a condition equal to the machine
		// architecture value. When it stays true, only unconditioned CPU items are charged.
		// Without a machine architecture usage, no condition can match, so this stays true.
		boolean defaultCPU = true;
		if ( isBasePlan ) {
			for ( ChargeItem item1 : itemSet.getItems() ) {
				if ( item1.getConditionExpression() != null && macArchItem != null && item1.getConditionExpression().equals(macArchItem.getStringValue()) ) {
					defaultCPU = false;
					break;
				}
			}
		}
		
		EstimateItem usageItem;
	
		// The item set acts as its own comparator; this order decides which item is charged first
		// for a shared key and which one wins a shared map key.
		Collections.sort(itemSet.getItems(), itemSet);

		int itemCount = 0;
		for ( ChargeItem item : itemSet.getItems() ) { 
			itemCount++;
			
			univRate = null;
			univRatePeak = null;
			univRateOffPeak = null;
					
			List<EstimateItem> usageItems = new ArrayList<EstimateItem>();
			if ( usagesMap != null ) {
				// Usages are looked up by the charge item's own id; a missing entry or a null map
				// gives an empty list.
				usageItems = usagesMap.get( new oracle.jbo.domain.Number(item.getItemId()) );
			}
			if ( usageItems == null ) {
				usageItems = new ArrayList<EstimateItem>();
			}
		
			try {
				
				// For the base plan the list is replaced by the single usage found by universal
				// id; when none is found the null entry is skipped inside the loop.
				if (isBasePlan) {
					usageItems = new ArrayList<EstimateItem>();
					usageItem = ChargeUtil.findItemByUniversalId(usagesMap, new oracle.jbo.domain.Number(item.getItemId()) );
					
					usageItems.add(usageItem);
				}
				
				if ( usageItems == null ) {
					continue;
				}

				for ( EstimateItem usageItem1 : usageItems ) {
					if ( usageItem1 == null ) {
						continue;
					}
					// For base-plan CPU items: with defaultCPU true only unconditioned items pass;
					// otherwise only items whose condition equals the machine architecture pass.
					// With defaultCPU false, macArchItem is known to be non-null here.
					if ( isBasePlan && item.getAssocUniversalItemId().intValue() == UniversalItem.cpu.getItemId() ) {
						// pick items matching with conditions
						// > Box1: No conditions present (can be more than one); pick the same for all the machines
						// > Box2: Conditions present; pick the item if at least one condition matches
						if ( !defaultCPU && item.getConditionExpression() == null
							|| defaultCPU && item.getConditionExpression() != null
							|| !defaultCPU && !item.getConditionExpression().equals(macArchItem.getStringValue()) ) 
							continue;
					}
					else {
						// Other items must satisfy their condition against the usage, except
						// tiered ones, whose items are value ranges checked later during pricing.
						if ( !FormulaType.Tiered.getCode().equals(item.getFormulaType()) ) { 
							// For Tiered charges, condition does not matter as the charge items are basically value ranges
							if ( !ConditionMatcher.isApplicable(item, usageItem1) ) {
								continue;
							}
						}
					}
					
					// This key is built from the usage and the charge item before pricing; the
					// peak and off-peak branches below record keys built from the rate instead.
					chargedItemKey = getChargedItemKey(usageItem1, item);
					if (chargedItemKeys.contains(chargedItemKey))  {
						continue;	// need to consider unique combination of value and peak type
					}
					estItem = null;
					estItemPeak = null;
					estItemOffPeak = null;
					
					estItem = new EstimateItem();
					estItem.setLineItemId(item.getLineItemId());
					// The estimate item is identified by the associated universal item id when
					// present, so component-plan items line up with the universal items they map
					// to.
					estItem.setItemId(new oracle.jbo.domain.Number(item.getAssocUniversalItemId() != null ? item.getAssocUniversalItemId().intValue() : item.getItemId()));
					estItem.setConditionExpression(item.getConditionExpression());
					estItem.setItemName(usageItem1.getItemName());
					estItem.setDataType(usageItem1.getDataType());
					estItem.setItemType(usageItem1.getItemType());
					estItem.setInternalChargeFreq(usageItem1.getInternalChargeFreq());
					estItem.setAggregationType(usageItem1.getAggregationType());
					estItem.setStringValue(usageItem1.getStringValue());
					estItem.setSampleCount(usageItem1.getSampleCount());
					estItem.setValueAverage(usageItem1.getValueAverage());
					estItem.setValueMinimum(usageItem1.getValueMinimum());
					estItem.setValueMaximum(usageItem1.getValueMaximum());
					estItem.setValueSdev(usageItem1.getValueSdev());
					estItem.setUnit(item.getItemUnit());
					estItem.setUniversal(item.isUniversal());
					estItem.setPeakHourRatio(usageItem1.getPeakHourRatio());
					estItem.setPeakRateType(item.getPeakRateType());
					estItem.setRangeExpression(item.getRangeExpression());
					estItem.setTierIndex(item.getTierIndex());
					
					// Base-plan rates are found by universal item and item index; a missing rate
					// skips this usage without producing an item.
					if ( isBasePlan ) {
						univRate = ChargeUtil.findUniversalRateByIndex(plan.getUniversalRates(), 
													item.getAssocUniversalItemId(), item.getItemIndex());
						if (univRate == null) {
							continue;
						}
						// A Peak or OffPeak rate moves into its own variable and gets its own copy
						// of the item, leaving univRate null so only the matching branch below
						// prices it; any other rate type stays in univRate.
						if (PeakRateType.Peak.getCode() == univRate.getPeakRateType()) {
							univRatePeak = univRate;
							univRate = null;						
							
							estItemPeak = estItem.copy();
							estItemPeak.setPeakRateType(PeakRateType.Peak.getCode());
						}
						else if (PeakRateType.OffPeak.getCode() == univRate.getPeakRateType()) {
							univRateOffPeak = univRate;
							univRate = null;						
							estItemOffPeak = estItem.copy();
							estItemOffPeak.setPeakRateType(PeakRateType.OffPeak.getCode());
						}
					}
					else {  // universal items in component plan
						if ( !isBasePlan && item.getAssocUniversalItemId() != null ) {
							// CPU items of a component plan look up Peak, OffPeak and All rates
							// for the machine architecture.
							if (UniversalItem.cpu.getItemId() == item.getAssocUniversalItemId().intValue()) {
								// CPUs in base plan are associated with Peak/Off-Peak values, get both Peak and OffPeak rates
								univRatePeak = ChargeUtil.findUniversalRate(plan.getUniversalRates(), 
										item.getAssocUniversalItemId(), macArchItem, PeakRateType.Peak.getCode());			
								univRateOffPeak = ChargeUtil.findUniversalRate(plan.getUniversalRates(), 
								item.getAssocUniversalItemId(), macArchItem, PeakRateType.OffPeak.getCode());	
								
								univRate = ChargeUtil.findUniversalRate(plan.getUniversalRates(), 
										item.getAssocUniversalItemId(), macArchItem, PeakRateType.All.getCode());
								
								// If either peak-typed lookup returned a rate of type All, a
								// single combined rate is used; otherwise the separate
								// Peak/OffPeak rates are used and the combined one is dropped.
								if ( univRatePeak != null && PeakRateType.All.getCode() == univRatePeak.getPeakRateType()
								  || univRateOffPeak != null && PeakRateType.All.getCode() == univRateOffPeak.getPeakRateType()) {							
									univRatePeak = null;
									univRateOffPeak = null;
								}
								else {   // separate Peak/OffPeak rates are used
									univRate = null;
								}
								
								if (univRatePeak != null) {
									estItemPeak = estItem.copy();
									estItemPeak.setPeakRateType(PeakRateType.Peak.getCode());
								}
								if (univRateOffPeak != null) {
									estItemOffPeak = estItem.copy();
									estItemOffPeak.setPeakRateType(PeakRateType.OffPeak.getCode());
								}
							}
							else {
								// Find out the universal rates
								univRate = ChargeUtil.findUniversalRate(plan.getUniversalRates(), 
										item.getAssocUniversalItemId(), estItem, item.getPeakRateType());
							}
						}
					}							
					
					// Calculate the charge for each applicable rate.
					// The estimate item objects are updated with the applicable values.
					if ( univRatePeak != null ) {
							// Each of the peak and off-peak entries is priced and stored under a
							// map key derived from its own rate, so both can coexist in the
							// result.
							calculateItemCharge(estItemPeak, item, univRatePeak
								, cpuCount, date, isBasePlan, plan.getPeakHourRatio());
							// Recording the key with the rate's peak type and tier blocks later
							// charge items from charging the same value for the same peak type and
							// tier again.
							chargedItemKey = getChargedItemKey(estItemPeak, univRatePeak);
							chargedItemKeys.add(chargedItemKey);
							estItemsMap.put(getEstItemMapKey(item, isBasePlan, univRatePeak),  estItemPeak);
					}
					if ( univRateOffPeak != null ) {
						calculateItemCharge(estItemOffPeak, item, univRateOffPeak
								, cpuCount, date, isBasePlan, plan.getPeakHourRatio());			
						chargedItemKey = getChargedItemKey(estItemOffPeak, univRateOffPeak);
						chargedItemKeys.add(chargedItemKey);
						estItemsMap.put(getEstItemMapKey(item, isBasePlan, univRateOffPeak),  estItemOffPeak);
					}
					// Only when neither peak nor off-peak rate applies is the base item priced,
					// with univRate possibly null for items that are not universal.
					if ( univRatePeak == null && univRateOffPeak == null ) {
						calculateItemCharge(estItem, item, univRate
								, cpuCount, date, isBasePlan, plan.getPeakHourRatio());			
						// Records the key computed before pricing from the usage and charge item.
						chargedItemKeys.add(chargedItemKey);
						estItemsMap.put(getEstItemMapKey(item, isBasePlan, univRate),  estItem);						
					}
					System.out.println(estItem.getDebugDeails());
				}
			}
			catch (Exception e1) {
				// Any exception while handling this charge item is logged and ends its remaining
				// usages, but the loop continues with the next charge item.
				m_log.warning("calculate target estimated charge" + targetGuid + " item:" + item.getItemId(), e1);
			}
		}
		// Each value is one priced estimate item per distinct map key.
		return new ArrayList(estItemsMap.values()); 
	}

	/**
	 * Joins item id, string value (empty when null), peak rate type and tier index with colons,
	 * e.g. item 5, no string value, peak type code 2 and tier 0 give "5::2:0".
	 */
	private String getChargedItemKey(EstimateItem estItem, BaseChargeItem chargeItem)
	{
		return estItem.getItemId().longValue() + ":" + (estItem.getStringValue() != null ? estItem.getStringValue() : "") + ":" + chargeItem.getPeakRateType() + ":" + chargeItem.getTierIndex();
	}
	
	/**
	 * Returns null when no template matches or the template holds no item set with the given id.
	 */
	private ChargeItemSet getChargeItemSet(ChargePlan plan, oracle.jbo.domain.Number templateId, oracle.jbo.domain.Number itemSetId) 
	{
		ChargeItemSet found = null;
		ChargeTemplate template = getChargeTemplate(plan, templateId);
		if (template != null) {
			for ( ChargeItemSet itemSet : template.getItemSets() ) {
				if ( itemSet.getItemSetId().equals(itemSetId) ) {
					found = itemSet;
					break;
				}
			}
		}
		return found;		
	}

	private ChargeTemplate getChargeTemplate(ChargePlan plan,
			oracle.jbo.domain.Number templateId) 
	{
		ChargeTemplate found = null;
		for ( ChargeTemplate template : plan.getTemplates() ) {
			// A template without an id matches any requested id; the first matching template in
			// the plan's order is used.
			if ( template.getTemplateId() == null || template.getTemplateId().equals(templateId) ) {
				found = template;
				break;
			}
		}
		return found;
	}

		/**
		 * Calculate charges using input charge items and usages
		 *
		 */
		private void calculateItemCharge( EstimateItem estItem, ChargeItem item
				, UniversalRate univRate
				, Integer cpuCount, Date date
				, boolean isBasePlan, float peakHourRatio) 
		{
			
			// The charge is rate times usage for usage-based items, or the bare normalized rate
			// for flat, string or fixed items, then scaled by days and weighted by peak share
			// before being added to any amounts estItem already holds.
			float charge = 0.0f;
			float adjRate = 0.0f;
			float normRate = 0.0f;
			float usageValue = 0.0f;
			float peakOffPeakWeight = 1.0f;
			
			if (isBasePlan) {
				// The universal rate is first adjusted using the CPU count, then normalized to the
				// item's internal charge frequency.
				adjRate = ChargeUtil.getAdjustedUniversalRate(univRate, cpuCount);
				normRate = getNormalizedRate(estItem, adjRate, TimeUnit.getByCode(univRate.getTimeUnit()), date);
				usageValue = ChargeUtil.getApplicableValue(estItem, item);

				if (FormulaType.Standard.getCode().equals(item.getFormulaType())) {
					charge = normRate * usageValue;
				} else {
					// Non-standard formulas charge only when the usage falls within the rate's
					// range; otherwise the charge stays 0, though the rate values are still
					// recorded.
					if ( ConditionMatcher.isRangeApplicable(univRate, usageValue)) {
						charge = normRate * usageValue;
					}
				}
				// The estimate item takes its expression, time unit, range, tier, condition and
				// peak type from the rate, not from the charge item.
				estItem.setChargeExpression(univRate.getChargeExpression());
				estItem.setTimeUnit(univRate.getTimeUnit());
				estItem.setRangeExpression(univRate.getRangeExpression());
				estItem.setTierIndex(univRate.getTierIndex());
				estItem.setConditionExpression(univRate.getConditionExpression());
				estItem.setPeakRateType(univRate.getPeakRateType());
			} else {
				if  ( item.getAssocUniversalItemId() != null ) {
					// The component plan's charge expression yields a factor applied to the
					// universal rate, e.g. an adjusted rate of 2.0 and a factor of 0.5 give 1.0.
					adjRate = ChargeUtil.getAdjustedUniversalRate(univRate, cpuCount) * ChargeUtil.getUniversalItemRate(item.getChargeExpression());
					normRate = getNormalizedRate(estItem, adjRate, TimeUnit.getByCode(univRate.getTimeUnit()), date);
					usageValue = ChargeUtil.getApplicableValue(estItem, item);

					if (FormulaType.Standard.getCode().equals(item.getFormulaType())) {
						charge = normRate * usageValue;
					} else {
						if ( ConditionMatcher.isRangeApplicable(univRate, usageValue)) {
							charge = normRate * usageValue;
						}
					}
					estItem.setChargeExpression(univRate.getChargeExpression());
					estItem.setTimeUnit(univRate.getTimeUnit());
					estItem.setRangeExpression(univRate.getRangeExpression());
					estItem.setTierIndex(univRate.getTierIndex());
					estItem.setConditionExpression(univRate.getConditionExpression());
					estItem.setPeakRateType(univRate.getPeakRateType());
				}
				else {
					String itemType = estItem.getItemType();
					if ( item.getChargeExpression() != null ) {
						
						// Items with no charge expression are left with zero rate and charge.
						boolean flat = item.getChargeType() != null && item.getChargeType().equals("Flat");
						
						if ( estItem.getDataType().equals(ItemDataType.String.getCode())
								|| itemType.equals(ItemSourceType.Fixed.getCode()) 
								|| flat
						) {  // A charged amount
							// String-typed, fixed or Flat items carry a plain amount; the
							// expression is parsed as a number and no usage is read. A non-numeric
							// expression throws and is handled by the caller's catch.
							adjRate = new Float(item.getChargeExpression());
							normRate = getNormalizedRate(estItem, adjRate, TimeUnit.getByCode(item.getTimeUnit()), date);
							charge = normRate;  // no usage involved							
						}
						else { 
							// Removing the value variable and the multiply operator leaves the
							// coefficient, e.g. the value variable times 0.25 leaves "0.25";
							// expressions with more than one term would not parse.
							String chgExpr = item.getChargeExpression().replace(ExpVariable.Value.getCode(), "");
							chgExpr = chgExpr.replace(ExpOperator.Multiple.getCode(), "").trim(); // only a simple expression supporting one unknown
							adjRate = new Float(chgExpr);
							normRate = getNormalizedRate(estItem, adjRate, TimeUnit.getByCode(item.getTimeUnit()), date);
							usageValue = ChargeUtil.getApplicableValue(estItem, item);
							
							if (FormulaType.Standard.getCode().equals(item.getFormulaType())) {
								charge = normRate * usageValue;
							} 
							else {
								// Sum-aggregated items are charged regardless of range; others
								// only when the usage is within the item's range.
								if ( AggregationType.Sum.getCode().equals(item.getAggregationType())	// condition does not matter
									|| ConditionMatcher.isRangeApplicable(item, usageValue)			 
								) {
									charge = normRate * usageValue;
								}
							}
						}						
						estItem.setChargeExpression(item.getChargeExpression());
						estItem.setTimeUnit(item.getTimeUnit());
						estItem.setRangeExpression(item.getRangeExpression());
						estItem.setTierIndex(item.getTierIndex());
						estItem.setConditionExpression(item.getConditionExpression());
						estItem.setPeakRateType(item.getPeakRateType());
					}						
				}
			}
			// Fixed items and items not aggregated by Sum are scaled by 30 days, e.g. a daily
			// charge of 6 becomes 180. The item null check comes after item was already used
			// above.
			if (item == null ||
				   ItemSourceType.Fixed.getCode().equals(item.getItemType())
				   || 
				   !AggregationType.Sum.getCode().equals(item.getAggregationType())
			   ) {
				adjRate *= defaultEstimationDays;
				normRate *= defaultEstimationDays;
				charge *= defaultEstimationDays;
			}
			
			// CPU items take their peak share from the rate's peak type, other metric items from
			// the charge item's. With a peak hour ratio of 0.4, a peak charge of 100 becomes 40
			// and an off-peak one 60; any other type keeps weight 1.
			if ((isBasePlan && UniversalItem.cpu.getItemId() == univRate.getItemId()) || 
					item.getAssocUniversalItemId() != null && UniversalItem.cpu.getItemId() == item.getAssocUniversalItemId().intValue()) {
				
				if (univRate.getPeakRateType() == PeakRateType.Peak.getCode()) {
					peakOffPeakWeight = peakHourRatio;
				} else if (univRate.getPeakRateType() ==  PeakRateType.OffPeak.getCode()) {
					peakOffPeakWeight = 1.0f - peakHourRatio;
				}
				
				charge = peakOffPeakWeight * charge;
				
			}
			else if (ItemSourceType.Metric.getCode().equals(item.getItemType())) {
				
				if (item.getPeakRateType() == PeakRateType.Peak.getCode()) {
					peakOffPeakWeight = peakHourRatio;
				} else if (item.getPeakRateType() ==  PeakRateType.OffPeak.getCode()) {
					peakOffPeakWeight = 1.0f - peakHourRatio;
				}
				
				charge = peakOffPeakWeight * charge;
				
			}
			
			// Values already on estItem are added to, not replaced, so pricing the same item twice
			// accumulates its amounts.
			if (estItem.getAdjustRate() != null) {
				adjRate += estItem.getAdjustRate().floatValue();
			}
			if (estItem.getNormalizeRate() != null) {
				normRate += estItem.getNormalizeRate().floatValue();
			}
			if (estItem.getCharge() != null) {
				charge += estItem.getCharge().floatValue();
			}
			estItem.setAdjustRate(new oracle.jbo.domain.Number(adjRate));
			estItem.setNormalizeRate(new oracle.jbo.domain.Number(normRate));
			estItem.setPeakOffPeakWeight(peakOffPeakWeight);
			estItem.setNormalizedUsage(usageValue);
			estItem.setCharge(new oracle.jbo.domain.Number(charge));
			System.out.println(estItem.getDebugDeails());
		}

		/** 
		 * Get normalized rate
		 *
		 * @param estItem EstimateItem object containing item's internal calculation frequency
		 * @param rate Original rate
		 * @param rateTimeUnit Time unit the rate is defined in
		 * @param date Date for fixed length month
		 * @return Normalized rate in the internal calculation frequency
		 */
		private Float getNormalizedRate(EstimateItem estItem, float rate, TimeUnit rateTimeUnit, Date date) {
			float actualRate = rate;
			String itemType = estItem.getItemType();
			
			// A rate without a time unit is returned unchanged.
			if ( rateTimeUnit == null ) {
				return actualRate;
			}
			// When the item has no internal charge frequency, both branches below fall back to
			// daily.
			TimeUnit calcTimeUnit = TimeUnit.getByCode(estItem.getInternalChargeFreq());
			
			if (!(itemType.equals(ItemSourceType.Config.getCode()) || itemType.equals(ItemSourceType.Fixed.getCode()) || 
					itemType.equals(ItemSourceType.Property.getCode()))) {
				// defaulting to day for metrics
				if ( calcTimeUnit == null ) {
					calcTimeUnit = TimeUnit.Daily;
				}
			}
			else { // config, fixed and property items
				if ( calcTimeUnit == null ) {
					calcTimeUnit = TimeUnit.Daily;  // defaulting to daily, may not be applicable
				}
			}

			// Conversion uses the pinned date so month-based rates always convert with the same
			// month length.
			actualRate = ChargeUtil.convertRate(rate, date, rateTimeUnit, calcTimeUnit);
			return actualRate;		
		}
	
	/**
	 * Marks the node complete, then replaces each of its detail entries' items with totals over
	 * its children's matching entries, grouped by line item id. Leaves keep their own items.
	 */
	private void aggregateEstimateItems( EstimateNode estNode )
	{
		// Inside-out approach
		
		estNode.setEstimateCompleted(true);
		if ( estNode.getChildren().size() == 0 ) {
			return;
		}

		// Children are aggregated first so the totals below include grandchildren.
		for ( EstimateNode childEstNode : estNode.getChildren() ) {
			aggregateEstimateItems( childEstNode );
		}

		// Each parent detail collects the child detail of the same estimate type; children without
		// one contribute nothing.
		for ( EstimateDetailNode estDtlNode : estNode.getDetailsMap().values() ) {
			EstimateGroupList grpList = new EstimateGroupList();
			for ( EstimateNode childEstNode : estNode.getChildren() ) {
				Map<oracle.jbo.domain.Number,oracle.jbo.domain.Number> univLineItemIdsMap = getUniversalLineItemIdsMap(childEstNode);				
				grpList.addAll(childEstNode.getDetailsMap().get(estDtlNode.getEstimateType()), univLineItemIdsMap);
			}
			estDtlNode.setItems(grpList.toEstimateItems());
		}
	}
	
	/**
	 * Maps universal item id to line item id, taken from a node's details whose template id is set
	 * and not -1; a later entry with the same item id replaces an earlier one.
	 */
	private Map<oracle.jbo.domain.Number,oracle.jbo.domain.Number> getUniversalLineItemIdsMap( EstimateNode estNode )
	{
		Map<oracle.jbo.domain.Number,oracle.jbo.domain.Number> univLineItemIdsMap = new HashMap<oracle.jbo.domain.Number,oracle.jbo.domain.Number>();
		for ( EstimateDetailNode estDtlNode : estNode.getDetailsMap().values() ) {
			if ( estDtlNode.getChargeTemplateId() != null && estDtlNode.getChargeTemplateId().longValue() != -1L ) {
				for ( EstimateItem estItem : estDtlNode.getItems() ) {
					if ( estItem.isUniversal() ) {
						univLineItemIdsMap.put(estItem.getItemId(), estItem.getLineItemId());
					}
				}
			}
		}
		return univLineItemIdsMap;
	}
		
	/**
	 * Groups estimate items by line item id, including a single group for items whose line item id
	 * is null, and turns each group into one summed estimate item.
	 */
	private static class EstimateGroupList
	{
		private Map<oracle.jbo.domain.Number,EstimateGroup> grpMap = new HashMap<oracle.jbo.domain.Number,EstimateGroup>();
		private EstimateGroupList()
		{
		}

		private void addAll( EstimateDetailNode dtl, Map<oracle.jbo.domain.Number,oracle.jbo.domain.Number> univLineItemIdsMap )
		{
			if ( dtl == null ) {
				return;
			}
			for ( EstimateItem item : dtl.getItems() ) {
				// Universal items of a detail whose template id is -1 take the line item id found
				// in the sibling template-based details, so they fall into the same group. The
				// change is made on the child's item itself.
				if ( dtl.getChargeTemplateId() != null && dtl.getChargeTemplateId().longValue() == -1L && univLineItemIdsMap.get(item.getItemId()) != null ) {
					item.setLineItemId(univLineItemIdsMap.get(item.getItemId()));				
				}
				EstimateGroup grp = grpMap.get(item.getLineItemId());
				if ( grp == null ) {
					grp = new EstimateGroup();
					grpMap.put(item.getLineItemId(),grp);
				}
				grp.add(item);
			}
		}
		
		/**
		 * One summed item per group, in hash map order.
		 */
		private List<EstimateItem> toEstimateItems() 
		{
			List<EstimateItem> items = new ArrayList<EstimateItem>();
			for ( EstimateGroup grp : grpMap.values() ) {
				items.add(grp.toEstimateItem());
			}
			return items;
		}
	}
	
	/**
	 * Collects the items of one line item; descriptive fields are those of the last item added.
	 */
	private static class EstimateGroup
	{
		private oracle.jbo.domain.Number lineItemId;
		private oracle.jbo.domain.Number itemId;
		private String conditionExpression;
		private String stringValue;
		private String unit;
		private List<EstimateItem> items = new ArrayList<EstimateItem>();
		
		private EstimateGroup()
		{
		}

		/**
		 * Each call overwrites the descriptive fields, so the group reports the values of the last
		 * item added.
		 */
		private void add( EstimateItem item )
		{
			lineItemId = item.getLineItemId();
			itemId = item.getItemId();
			conditionExpression = item.getConditionExpression();
			stringValue = item.getStringValue();
			unit = item.getUnit();
			items.add(item);
		}
		
		/**
		 * Items with a null charge add nothing to the total.
		 */
		private oracle.jbo.domain.Number getTotalCharges()
		{
			float totalChgs = 0;
			if ( items != null ) {
				for ( EstimateItem item : items ) {
					if (item.getCharge() != null ) {
						totalChgs += item.getCharge().floatValue();
					}
				}
			}
			return new oracle.jbo.domain.Number(totalChgs);
		}
		
		private oracle.jbo.domain.Number getValueAverage()
		{
			float totalVal = 0;
			if ( items != null ) {
				for ( EstimateItem item : items ) {
					if (item.getValueAverage() != null ) {
						totalVal += item.getValueAverage().floatValue();
					}
				}
			}
			// The mean divides by all items, including those with a null average, e.g. averages 2,
			// null and 4 give 6 / 3 = 2; an empty group gives 0.
			return items != null && items.size() > 0 ? new oracle.jbo.domain.Number(totalVal/items.size()) : new oracle.jbo.domain.Number(0.0f);
		}
		
		/**
		 * The summed item carries only line item, item id, condition, string value, unit, total
		 * charge and mean average; rates and other details are not carried over.
		 */
		private EstimateItem toEstimateItem() 
		{
			EstimateItem item = new EstimateItem();
			item.setLineItemId(lineItemId);
			item.setItemId(itemId);
			item.setConditionExpression(conditionExpression);
			item.setCharge(this.getTotalCharges());
			item.setStringValue(stringValue);
			item.setValueAverage(this.getValueAverage());
			item.setUnit(unit);
 			return item;
		}
	}
}
