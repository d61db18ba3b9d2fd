/*
 * Holds one metric sample (trial metric id, column label, collection date and numeric value), each
 * set and read through plain accessors.
 */
package oracle.sysman.ssa.taas.model.report.common;

import java.util.Date;

public class TaasMetricValue
{

	private Long trialMetricId;
	private String metricColumnLabel;
	private Date collectionDate;
	/**
	 * Primitive, so a value never set reads as 0.0, while an unset id reads as null.
	 */
	private double metricValue;

	public TaasMetricValue()
	{
	}

	public void setTrialMetricId(Long value)
	{
		trialMetricId = value;
	}

	public Long getTrialMetricId()
	{
		return trialMetricId;
	}

	public void setCollectionDate(Date value)
	{
		collectionDate = value;
	}

	public Date getCollectionDate()
	{
		return collectionDate;
	}

	public void setMetricValue(double value)
	{
		metricValue = value;
	}

	public double getMetricValue()
	{
		return metricValue;
	}

	public void setMetricColumnLabel(String value)
	{
		metricColumnLabel = value;
	}

	public String getMetricColumnLabel()
	{
		return metricColumnLabel;
	}

}
