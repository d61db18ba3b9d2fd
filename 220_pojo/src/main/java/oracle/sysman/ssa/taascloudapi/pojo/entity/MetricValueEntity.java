package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.report.common.TaasMetricValue;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * Metric Value Entity Pojo.
 * This is POJO class to bind model and xml
 */
@XmlRootElement(name = "metricValue")
@XmlType(propOrder = {"metricContextId", "metricUri", "metricName", "metricValue", "collectionDate"})
public class MetricValueEntity{
	
	/** id for metric value. e.g 103 and it's the key in database**/
	private String metricContextId;
	
	/** url of metric if there's one associated with this metric value**/
	private String metricUri;

	/** name of metric  **/
	private String metricName;

	/** Metric value for a trial iteration **/
	private Double metricValue;
	
	/** collection date for iteration in ISO 8601 format **/
	private String collectionDate;

	/**
	 * Default Constructor for MetricValueEntity.
	 */
	public MetricValueEntity() {}
	
	/**
	 * Complete Constructor for MetricValueEntity.
	 * @param metric - TaasMetricValue object
	 * @param rootPath - root path of the web service.  For example  http://localhost/extws/cloudservices/taas/v1/
	 */
	public MetricValueEntity(TaasMetricValue metric, String rootPath) {
		// metricContextId holds the trial metric id, the same id used in metricUri, so every value
		// of one metric shares it, e.g. 103. That id must be non-null.
		this.metricContextId = metric.getTrialMetricId().toString();
		this.metricUri = StringUtil.buildEntityUriV1(rootPath, "metrics", metric.getTrialMetricId().toString());
		this.metricName = metric.getMetricColumnLabel();
		// Copied as is from the model value; no rounding or unit change is applied.
		this.metricValue = metric.getMetricValue();
		// A missing collection date leaves collectionDate null instead of formatting null;
		// otherwise the string is in ISO 8601 form.
		if(metric.getCollectionDate() != null )
			this.collectionDate = DateUtil.formateISO8601Date(metric.getCollectionDate());
	}

	/**
	 * Setter for  metric uri for this metric value.
	 * @param metricUri
	 */
	public void setMetricUri(String metricUri) {
		// Setters only replace their own field. Changing metricContextId does not rebuild
		// metricUri, so callers must change both together.
		this.metricUri = metricUri;
	}

	/**
	 * Retrieve metric uri for this metric value
	 * @return metric uri
	 */
	public String getMetricUri() {
		return this.metricUri;
	}

	/**
	 * Setter for  metric value
	 * @param metricValue
	 */
	public void setMetricValue(Double metricValue) {
		this.metricValue = metricValue;
	}

	/**
	 * Retrieve metric value for a trial iteration
	 * @return metric value
	 */
	public Double getMetricValue() {
		return this.metricValue;
	}

	/**
	 * Setter for  collection date
	 * @param collectionDate
	 */
	public void setCollectionDate(String collectionDate) {
		this.collectionDate = collectionDate;
	}

	/**
	 * Retrieve collection date for this metric value
	 * @return collection date
	 */
	public String getCollectionDate() {
		return this.collectionDate;
	}

	/**
	 * Setter for metric value name
	 * @param metricName
	 */
	public void setMetricName(String metricName) {
		this.metricName = metricName;
	}

	/**
	 * Retrieve metric value name
	 * @return metric value name
	 */
	public String getMetricName() {
		return this.metricName;
	}

	/**
	 * Setter for metric context id
	 * @param metricContextId
	 */
	public void setMetricContextId(String metricContextId) {
		this.metricContextId = metricContextId;
	}

	/**
	 * Retrieve metric context id
	 * @return metric context id
	 */
	public String getMetricContextId() {
		return this.metricContextId;
	}
}
