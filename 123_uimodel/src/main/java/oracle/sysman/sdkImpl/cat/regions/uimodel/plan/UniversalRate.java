/*
 * Universal rate entry built on BaseChargeItem. A new instance is marked universal and given the
 * charge expression "0.0", which sets its numeric rate to 0. The numeric rate has no setter of its
 * own: the overridden setChargeExpression derives it whenever the expression changes. copy creates
 * a fresh instance, lets the base class copy its values, then copies this class's version id,
 * formatted rate, modifier and default-CPU flag.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

import java.io.Serializable;

import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;

/**
 * This POJO holds the universal rate data
 */
public class UniversalRate extends BaseChargeItem implements Serializable
{	
	private int m_planVersionId;
	private float m_rate;
	private String m_formattedRate;
	private String m_modifiedBy;
	private boolean modified;
	private boolean defaultCPU = false;
	
	public UniversalRate()
	{
		this.setUniversal(true);
		this.setChargeExpression("0.0");	//set default rate
	}

	public String getDisplayName()
	{
		// The condition expression is preferred, and the item's NLS name is used when there is
		// none.
		return getConditionExpression()!=null?getConditionExpression():getItemNlsName();
	}

	public int getPlanVersionId()
	{
		return m_planVersionId;
	}

	public void setPlanVersionId(int m_planVersionId)
	{
		this.m_planVersionId = m_planVersionId;
	}

	public float getRate()
	{
		return m_rate;
	}

	public void setFormattedRate(String m_rate)
	{
		this.m_formattedRate = m_rate;
	}

	public String getFormattedRate()
	{
		return m_formattedRate;
	}

	public String getModifiedBy()
	{
		return m_modifiedBy;
	}

	public void setModifiedBy(String modifiedBy)
	{
		this.m_modifiedBy = modifiedBy;
	}

	public void setModified(boolean modified)
	{
		this.modified = modified;
	}

	public boolean isModified()
	{
		return modified;
	}

	public boolean isValid()
	{
		// A rate counts as valid only when its time unit is a non-empty string.
		return getTimeUnit()!=null && !getTimeUnit().equals("");
	}
	public UniversalRate copy(){
		UniversalRate univRate = new UniversalRate();
		super.copyValues(univRate);
		univRate.setPlanVersionId(this.getPlanVersionId());
		univRate.setFormattedRate(this.getFormattedRate());
		univRate.setModifiedBy(this.getModifiedBy());
		univRate.setDefaultCPU(this.isDefaultCPU());
		return univRate;
	}
	public void setDefaultCPU(boolean isDefaultCPU)
	{
		this.defaultCPU = isDefaultCPU;
	}

	public boolean isDefaultCPU()
	{
		return defaultCPU;
	}

	@Override
	public void setChargeExpression(String chargeExpression) {
		super.setChargeExpression(chargeExpression);
		if(chargeExpression==null) m_rate=0F;
		else
			try
			{
				// The rate is the expression with every Multiple operator code and Value variable
				// code removed, then trimmed and parsed. Text that still fails to parse leaves the
				// rate at 0.
				m_rate = Float.parseFloat(chargeExpression.replace(ExpOperator.Multiple.getCode(),"").replace(ExpVariable.Value.getCode(),"").trim());
			}
			catch (Exception e)
			{
				m_rate=0F;
			}
	}
}
