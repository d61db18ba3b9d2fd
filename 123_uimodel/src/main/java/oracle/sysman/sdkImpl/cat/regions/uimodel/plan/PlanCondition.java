package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;

import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;

/**
 * A condition is composed of Attribute, operator, value
 * For example, ValueKey="CPU Core Count",Operator=">",Value="1"
 */
public class PlanCondition implements Serializable
{
	private static final long serialVersionUID = 1797567125377939363L;
	private oracle.jbo.domain.Number conditionItemId;
	private String conditionItemName;
	private String conditionItemDisplayName;
	private String conditionOperator;
	private String conditionValue;
	private boolean stringCondition;
	private String baselineEntityGuid;
	private boolean canItemSetCondition;

	public PlanCondition()
	{
	}

	/**
	 * @param conditionItemId the conditionItemId to set
	 */
	public void setConditionItemId(oracle.jbo.domain.Number conditionItemId)
	{
		this.conditionItemId = conditionItemId;
	}

	/**
	 * @return the conditionItemId
	 */
	public oracle.jbo.domain.Number getConditionItemId()
	{
		return conditionItemId;
	}

	/**
	 * @param conditionItemName the conditionItemName to set
	 */
	public void setConditionItemName(String conditionItemName)
	{
		this.conditionItemName = conditionItemName;
	}

	/**
	 * @return the conditionItemName
	 */
	public String getConditionItemName()
	{
		return conditionItemName;
	}

	/**
	 * @param conditionItemDisplayName the conditionItemDisplayName to set
	 */
	public void setConditionItemDisplayName(String conditionItemDisplayName)
	{
		this.conditionItemDisplayName = conditionItemDisplayName;
	}

	/**
	 * @return the conditionItemDisplayName
	 */
	public String getConditionItemDisplayName()
	{
		return conditionItemDisplayName;
	}

	/**
	 * @return the conditionExpression
	 */
	public String getConditionExpression()
	{
		// Returns null when no item is selected. String conditions use ValueKey and a quoted
		// value; numeric ones use Value with the raw value.
		String expr = null;

		if (this.getConditionItemId() == null)
			return expr;

		expr = ExpVariable.ValueKey.getCode();
		if (!(this.isStringCondition()))
			expr = ExpVariable.Value.getCode();

		expr += (" " + this.getConditionOperator() + " ");
		expr += (this.isStringCondition() ? ("'" + this.getConditionValue() + "'") : this.getConditionValue());

		return expr;
	}
	
	/**
	 * @return the conditionExpression for display
	 */
	public String getDisplayCondition()
	{
		String expr = null;

		if (this.getConditionItemId() == null)
			return expr;

		// Unlike getConditionExpression, the value is never quoted here.
		expr = this.getConditionItemDisplayName() + " " + this.getConditionOperator();
		expr += (" " + this.getConditionValue());
		
		return expr;
	}

	/**
	 * @param conditionOperator the conditionOperator to set
	 */
	public void setConditionOperator(String conditionOperator)
	{
		this.conditionOperator = conditionOperator;
	}

	/**
	 * @return the conditionOperator
	 */
	public String getConditionOperator()
	{
		return conditionOperator;
	}

	/**
	 * @param conditionValue the conditionValue to set
	 */
	public void setConditionValue(String conditionValue)
	{
		this.conditionValue = conditionValue;
	}

	/**
	 * @return the conditionValue
	 */
	public String getConditionValue()
	{
		return conditionValue;
	}

	public void setStringCondition(boolean stringCondition)
	{
		this.stringCondition = stringCondition;
	}

	public boolean isStringCondition()
	{
		return stringCondition;
	}

	public void setBaselineEntityGuid(String baselineEntityGuid) {
		this.baselineEntityGuid=baselineEntityGuid;
	}

	public String getBaselineEntityGuid() {
		return baselineEntityGuid;
	}

	/* can not be set as PlanCondition, only be set as ItemSetCondition or node condition(rate priority)     */
	public void setCanItemSetCondition(boolean canItemSetCondition)
	{
		this.canItemSetCondition = canItemSetCondition;
	}

	public boolean isCanItemSetCondition()
	{
		return canItemSetCondition;
	}

}
