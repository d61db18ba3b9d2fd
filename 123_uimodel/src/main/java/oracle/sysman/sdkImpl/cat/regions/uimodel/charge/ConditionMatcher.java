/*
 * Decides which charge item sets and rate items apply to estimated usage items, working only
 * through static methods that share nothing but a logger. getApplicableItemSet walks a template's
 * item sets in order and tests each condition string against the estimate items: splitCondition
 * breaks the string into operator and value, and conditionMatches compares them numerically or as
 * text. Range strings are parsed by parseRangeExpression into a variable, one or two operators and
 * bounds. rangeMatches then tests the estimate's value, scaled for sum aggregation and for the
 * peak share, against those bounds. getPeakMatchRatio turns the peak share and the condition or
 * range test into a multiplier.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.charge;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSetNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanCondition;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.RangeExpression;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AggregationType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;

/**
 * Helper class to get the ChargeItemSet that are matched to one EstimateItem
 */
public class ConditionMatcher {
	private static Logger m_log = Logger.getLogger(ConditionMatcher.class);

	/**
	 * The first matching set in template order wins. A set with no condition is taken as soon as
	 * it is reached, so sets after it are never tested. Null configItems gives null, an empty list
	 * lets only an unconditional set match, and null is returned when nothing matches.
	 */
	public static ChargeItemSet getApplicableItemSet(
			ChargeTemplate template,
			List<EstimateItem> configItems) {

		if (configItems == null) {
			return null;
		}
		ChargeItemSet found = null;
		for (ChargeItemSet itemSet : template.getItemSets()) {
			if (itemSet.getConditionExpression() == null) {
				found = itemSet; // default one is always matched
				break;
			}
			for(EstimateItem configItem : configItems) {
				if (conditionMatches(itemSet.getConditionExpression(), configItem)) {
					found = itemSet;
					break;
				}
			}
			
			// The inner break leaves only the loop over estimate items, so this ends the search
			// over sets.
			if(found != null) break;
		}
		return found;
	}

	// Based on peak hour ratio, get the matching ratio that the original rate item is applicable
	public static float getPeakMatchRatio(ChargeItem item,EstimateItem estItem) {
		
		// Starting at zero means a peak rate type code other than All, Peak or OffPeak yields a
		// result of zero.
		float matchRation = 0f;
		if (PeakRateType.All.getCode() == item.getPeakRateType()) {
			matchRation = 1.0f;	// Always match 100%
		}
		else if (PeakRateType.Peak.getCode() == item.getPeakRateType()) {
			// A missing peak ratio counts as zero. With a ratio of 0.3, a Peak item gets 0.3 and
			// an OffPeak item gets 0.7.
			matchRation = estItem.getPeakHourRatio() == null?0f:estItem.getPeakHourRatio().floatValue();
		}
		else if (PeakRateType.OffPeak.getCode() == item.getPeakRateType()) {
			matchRation = 1.0f - (estItem.getPeakHourRatio() == null?0f:estItem.getPeakHourRatio().floatValue());
		}

		// Standard formulas use the condition test and every other formula uses the range test. A
		// failed test multiplies by 0. For example, an OffPeak item with ratio 0.25 whose range
		// matches returns 0.75.
		if (FormulaType.Standard.getCode().equals(item.getFormulaType())) {
			return matchRation*(isApplicable(item, estItem)?1:0);
		}
		else {
			return matchRation*(isRangeApplicable(item, estItem)?1:0);			
		}
	}
	
	// Check whether the original rate item is applicable, normally it is associated with condition only
	public static boolean isApplicable(ChargeItem item,EstimateItem estItem) {
		if (item.getConditionExpression() == null) return true;
		return conditionMatches(item.getConditionExpression(), estItem);
	}
	
	public static boolean isRangeApplicable(ChargeItem item, EstimateItem estItem) {
		return rangeMatches(PeakRateType.getPeakRateType(item.getPeakRateType()), item.getRangeExpression(),estItem);
	}
	
	public static boolean isRangeApplicable(ChargeItem item, float usageValue) {
		// A single sample holding usageValue means sum aggregation multiplies by 1, so the tested
		// value equals usageValue.
		EstimateItem estItem = new EstimateItem();
		estItem.setItemId(new oracle.jbo.domain.Number(item.getItemId()));
		estItem.setValueAverage(new oracle.jbo.domain.Number(usageValue));
		estItem.setSampleCount(new oracle.jbo.domain.Number(1));
		estItem.setAggregationType(item.getAggregationType());
		// If it is on peak mode, the value is full	
		estItem.setPeakHourRatio(new oracle.jbo.domain.Number(PeakRateType.Peak.getCode() == item.getPeakRateType() ?1.0f:0.0f));
		return rangeMatches(PeakRateType.getPeakRateType(item.getPeakRateType()), item.getRangeExpression(),estItem);
	}
	
	public static boolean isRangeApplicable(UniversalRate univRate, EstimateItem estItem) {
		return rangeMatches(PeakRateType.getPeakRateType(univRate.getPeakRateType()), univRate.getRangeExpression(),estItem);
	}
	
	public static boolean isRangeApplicable(UniversalRate univRate, float usageValue) {
		EstimateItem estItem = new EstimateItem();
		estItem.setItemId(new oracle.jbo.domain.Number(univRate.getItemId()));
		estItem.setValueAverage(new oracle.jbo.domain.Number(usageValue));
		estItem.setSampleCount(new oracle.jbo.domain.Number(1));
		// Avg aggregation makes rangeMatches use usageValue as is, without the sample-count
		// product.
		estItem.setAggregationType(AggregationType.Avg.getCode());
		return rangeMatches(PeakRateType.getPeakRateType(univRate.getPeakRateType()), univRate.getRangeExpression(),estItem);
	}
	
	// Split the condition expression into condition operator and condition value
	// Actually, it only use special delimiters to split the expression
	// code[0] = operator(=, !=, like, >, <, >=, <=, etc.)
	// code[1] = value
	public static String[] splitCondition(String condExpr)
	{
		String condOper = null;
		String condVal = null;
		if (condExpr != null) {
			// The value is taken from the last piece of the split. For "and >= 10" the pieces are
			// "and " and " 10", giving value "10".
			String pattern = "<=|<|=|!=|>=|>|like";
			String[] value = condExpr.split(pattern);
			condVal = value[value.length-1];
			if (condVal != null) condVal = condVal.trim();
			// The operator is the text between the first three characters and the first occurrence
			// of the value. For "and >= 10" that is " >= ", which is trimmed to ">=".
			condOper = condExpr.substring(3, condExpr.indexOf(condVal));// get subString skip "and"
			if (condOper != null) condOper = condOper.trim();
			
			// Trim the single quote in both begin and end
			if (condVal != null && condVal.length()>1 &&
				condVal.startsWith("'") && condVal.endsWith("'")) {
				// Quotes are removed only when both ends carry one, so "and like 'ab%'" yields
				// operator "like" and value "ab%".
				condVal = condVal.substring(1, condVal.length()-1);
			}
		}
		
		return new String[]{condOper,condVal};
	}
	
	// Parse a range expression string to extract the variable, operator, and value
	public static RangeExpression parseRangeExpression(String rangeExprStr) 
	{
		if (rangeExprStr == null) {
			return null;
		}
		rangeExprStr = rangeExprStr.trim();
		if (rangeExprStr.length() == 0 ) {
			return null;
		}
		// With no "=" alternative the split separates only the variable and the bounds. Pieces at
		// index 0 or 1 that are not a variable code become value1, and the piece at index 2
		// becomes value2.
		String pattern = "<=|<|>=|>";
		String[] values = rangeExprStr.split(pattern);
		String s = null;
		RangeExpression exp = new RangeExpression();
		for (int i=0;i<values.length;i++) {
			s = values[i].trim();
			if (ExpVariable.Value.getCode().equals(s)) {
				exp.setVariable(ExpVariable.Value);
			} else if (ExpVariable.ValueCumulative.getCode().equals(s)) {
				exp.setVariable(ExpVariable.ValueCumulative);
			} else if (i==0 || i==1) {
				exp.setValue1(s);
			} else if (i==2) {
				exp.setValue2(s);
			}
		}
		
		// try to get value & operator
		int ipos = rangeExprStr.indexOf(exp.getVariable().getCode());
		if (ipos == 0) {
			// The fixed offset of 3, here and at ipos + 3 below, assumes the variable code is
			// three characters long.
			s = rangeExprStr.substring(3,rangeExprStr.indexOf(exp.getValue1()));
			exp.setOperator1(ExpOperator.getExpOperator(s.trim()));
		} else {
			s = rangeExprStr.substring(rangeExprStr.indexOf(exp.getValue1()) + exp.getValue1().length(),ipos);
			exp.setOperator1(ExpOperator.getExpOperator(s.trim()));
			// The search for value2 starts at the variable, so a value2 whose text also occurs
			// before the variable is still located after it.
			s = rangeExprStr.substring(ipos + 3,rangeExprStr.indexOf(exp.getValue2(),ipos));
			exp.setOperator2(ExpOperator.getExpOperator(s.trim()));
		}
		return exp;
	}
	
	private static boolean checkOneNumericCondition(ExpOperator operator,
			Float val1,
			Float val2){
		// A missing operand, such as an unparseable bound, counts as no match.
		if (val1 == null || val2 == null) return false;
	
		if (ExpOperator.Eq.equals(operator))  {
			return val1.floatValue() == val2.floatValue();
		}
		else if (ExpOperator.Ne.equals(operator))  {
			return val1.floatValue() != val2.floatValue();
		}
		else if (ExpOperator.Le.equals(operator))  {
			return val1<= val2;
		}
		else if (ExpOperator.Lt.equals(operator))  {
			return val1< val2;
		}
		else if (ExpOperator.Ge.equals(operator))  {
			return val1>= val2;
		}
		else if (ExpOperator.Gt.equals(operator))  {
			return val1> val2;
		} else {
			// An operator outside the six comparisons is logged and treated as no match.
			m_log.warning("Invalid operator: "+operator.getCode(), new Object[0]);
			return false;
		}
	}
	
	// Check whether the configItem towards to the given condition expression
	// condExpr includes data type and description which EstimateItem can't
	private static boolean conditionMatches(String condExpr,
			EstimateItem configItem) {

		// A null condition matches, like the default item set.
		if (condExpr == null) {
			return true; // Equal to default
		}

		if (condExpr == null || configItem.getStringValue() == null) {
			// If value is null, always mismatch. If you want to be matched with
			// other condition, please create a default item for other counters
			return false;
		}

		// the condition should be one of operator,value
		// If attribute is numeric field, more conditions can be supported
		String[] cond = splitCondition(condExpr);

		if (cond[0] == null || cond[1] == null) {
			return false;
		}

		boolean found = false;
		// Only data type "number" is compared numerically. There, "like" or any unknown operator
		// is logged and gives false, and an unparseable value on either side gives false.
		if (configItem.getDataType().equals("number")) {
			// policyAttr always contains a number value, no unit or other text
			// description included
			Float val1 = getNumberValue(configItem.getStringValue());
			Float val2 = getNumberValue(cond[1]);
			
			if (val1 == null || val2 == null) return false;
			
			if (cond[0].equals("=")) {
				found = val1.floatValue() == val2.floatValue();
			} else if (cond[0].equals("!=")) {
				found = val1.floatValue() != val2.floatValue();
			} else if (cond[0].equals("<=")) {
				found = val1<= val2;
			} else if (cond[0].equals("<")) {
				found = val1< val2;
			} else if (cond[0].equals(">=")) {
				found = val1>= val2;
			} else if (cond[0].equals(">")) {
				found = val1> val2;
			} else {
				m_log.warning("Invalid operator: " + cond[0], (Object[]) null);
			}
		} else {
			if (cond[0].equals("=")) {
				found = configItem.getStringValue().equals(cond[1]);
			} else if (cond[0].equals("!=")) {
				found = !(configItem.getStringValue().equals(cond[1]));
			} else if (cond[0].equals("like")) {
				// "%" becomes ".*" and String.matches needs the whole value to match. So "ab%"
				// matches "abc" but not "xabc", and other regex characters in the value keep their
				// regex meaning.
				cond[1] = cond[1].replace("%", ".*");
				found = configItem.getStringValue().matches(cond[1]);
			} else {
				m_log.warning("Invalid operator: " + cond[0], (Object[]) null);
			}
		}

		return found;
	}

	// Check whether the configItem towards to the given condition value
	public static boolean conditionMatchForPlanAdvisor(
			ChargeItemSetNode cfgNode, PlanCondition cond) {
		boolean found = false;
		if (cfgNode == null || cond == null) {
			return false;
		}
		// Values are compared only when both sides refer to the same condition item id.
		if (cfgNode.getConditionItemId().equals(cond.getConditionItemId())) {
			if (cfgNode.getConditionOperator().equals("like")) {
				String confgCond = cfgNode.getConditionValue().replace("%", ".*");
				found = cond.getConditionValue().matches(confgCond);
			} else if (cfgNode.getConditionOperator().equals("!=")) {
				// For "!=" only the values are compared, and the plan condition's own operator is
				// ignored.
				found = !(cfgNode.getConditionValue().equals(cond
						.getConditionValue()));
			} else if (cfgNode.getConditionOperator().equals(
					cond.getConditionOperator())) {
				// Other operators must be identical on both sides, and the values are compared as
				// strings. So ">=" with "4" against ">=" with "4" matches, but ">=" with "5" does
				// not.
				found = cfgNode.getConditionValue().equals(cond.getConditionValue());
			}
		}

		return found;
	}

	private static boolean rangeMatches(
			PeakRateType peakRateType, 
			String rangeExprStr, 
			EstimateItem estItem)
	{
		RangeExpression rangeExpr = parseRangeExpression(rangeExprStr);
		// No range expression means no restriction, so the item applies.
		if (rangeExpr == null) return true;
		if (estItem.getValueAverage() == null) return false;
		
		float value = 0f;
		if (ExpVariable.ValueCumulative.equals(rangeExpr.getVariable())) {
			// For Sum aggregation the total is average times sample count, so an average of 2.5
			// over 4 samples gives 10. Both variable branches compute the value in the same way.
			if (AggregationType.Sum.getCode().equals(estItem.getAggregationType()))
				value = estItem.getValueAverage().floatValue()*estItem.getSampleCount().floatValue();
			else
				value = estItem.getValueAverage().floatValue();
		} else {
			if (AggregationType.Sum.getCode().equals(estItem.getAggregationType()))
				value = estItem.getValueAverage().floatValue()*estItem.getSampleCount().floatValue();
			else
				value = estItem.getValueAverage().floatValue();
		}
		
		Boolean matched = false;
		// The value is then cut to the peak or off-peak share. With ratio 0.4, a value of 10
		// becomes 4 for Peak and 6 for OffPeak.
		if (PeakRateType.Peak == peakRateType) {
			value = value*estItem.getPeakHourRatio().floatValue();
		} else if (PeakRateType.OffPeak == peakRateType) {
			value = value*(1-estItem.getPeakHourRatio().floatValue());
		}
		
		// The one-sided form reads "{x} op v1", the two-sided form's first bound "v1 op {x}".
		matched = rangeExpr.getOperator2() == null
				? checkOneNumericCondition(rangeExpr.getOperator1(), value, getNumberValue(rangeExpr.getValue1()))
				: checkOneNumericCondition(rangeExpr.getOperator1(), getNumberValue(rangeExpr.getValue1()), value);
		// Both bounds must hold in the two-sided form. With "10 < var <= 100" and a value of 50,
		// 10 < 50 and 50 <= 100 both hold, so it matches.
		if (rangeExpr.getOperator2() != null) {
			matched = matched && checkOneNumericCondition(rangeExpr.getOperator2(),
					value,
					getNumberValue(rangeExpr.getValue2()));
		}
		
		return matched;
	}

	/**
	 * A null or unparseable string makes Float.valueOf throw, and the exception is caught so the
	 * result is null, which callers treat as no match.
	 */
	private static Float getNumberValue(String stringValue) {
		Float value = null;
		try {
			value = Float.valueOf(stringValue);
		} catch (Exception ex){
		}
		return value;
	}
}
