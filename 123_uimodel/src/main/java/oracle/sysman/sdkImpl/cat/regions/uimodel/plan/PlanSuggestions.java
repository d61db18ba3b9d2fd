package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;
import java.util.List;

/**
 * This POJO holds all the Suggested Plan Data
 */
public class PlanSuggestions implements Serializable
{
	private static final long serialVersionUID = 1L;
	private List<PlanCondition> planConditions;
	private List<ChargeItemNode> chargeItemNodes;
	/**
	 * Null when no error is set; otherwise the code is kept alongside whatever suggestions were
	 * built.
	 */
	private Integer errorCode;

	public PlanSuggestions()
	{
	}

	/**
	 * @param planConditions the planConditions to set
	 */
	public void setPlanConditions(List<PlanCondition> planConditions)
	{
		this.planConditions = planConditions;
	}

	/**
	 * @return the planConditions
	 */
	public List<PlanCondition> getPlanConditions()
	{
		return planConditions;
	}

	/**
	 * @param chargeItemNodes all ChargeItemNodes to construct ItemSetConditions and Rates
	 */
	public void setChargeItemNodes(List<ChargeItemNode> chargeItemNodes)
	{
		this.chargeItemNodes = chargeItemNodes;
	}

	/**
	 * @return all Suggested ChargeItemNodes
	 */
	public List<ChargeItemNode> getChargeItemNodes()
	{
		return chargeItemNodes;
	}

	/**
	 * @param errorCode the SuggestedErrorCode to set
	 */
	public void setErrorCode(Integer errorCode)
	{
		this.errorCode = errorCode;
	}

	/**
	 * @return the SuggestedErrorCode
	 */
	public Integer getErrorCode()
	{
		return errorCode;
	}

}
