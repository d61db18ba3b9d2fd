package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.report.common.TaasMetric;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * Trial Metric Entity Pojo.
 * This is POJO class to bind model and xml
 */
@XmlRootElement(name = "metric")
@XmlType(propOrder = {"uri", "contextId", "trialContextId", "trialUri", "metricName", "metricValuesUri"})
public class MetricEntity extends AbstractCloudEntity{

	/**id for trial, also it's the key in database **/
	private String trialContextId;

	/** url of Trial **/
	private String trialUri;

	/** name of metric  **/
	private String metricName;

	/** url of metric value for all trial iterations **/
	private String metricValuesUri;

	/**
	 * Default Constructor for MetricEntity.
	 */
	public MetricEntity(){}
	
	/**
	 * Complete Constructor for MetricEntity.
	 * @param metric - TaasMetric object
	 * @param rootPath - rootPath - the root path of the web server.  For example  http://localhost/extws/cloudservices/taas/v1/
	 */
	public MetricEntity(TaasMetric metric, String rootPath){
		// The metric and its trial metric id must be non-null, or toString throws
		// NullPointerException.
		this.setContextId(metric.getTrialMetricId().toString());
		// The context id must be set first, because the uri is built from getContextId.
		this.setUri(StringUtil.buildEntityUriV1(rootPath, "metrics", getContextId()));
		this.setTrialContextId(metric.getTrialGuid());
		// Built from the trial guid under the trials collection, so it must match trialContextId
		// set just above.
		this.trialUri = StringUtil.buildEntityUriV1(rootPath, "trials", metric.getTrialGuid());
		this.metricName = metric.getMetricColumnLabel();
		// Appends "/metric_values" to the self uri, so it must follow setUri; a uri ending in
		// metrics/103 gives metrics/103/metric_values.
		this.metricValuesUri = this.getUri() + "/" + "metric_values";
	}

	/**
	 * Set trial context id
	 * @param trialContextId
	 */
	public void setTrialContextId(String trialContextId) {
		this.trialContextId = trialContextId;
	}

	/**
	 * Retrieve trial context id
	 * @return trial context id
	 */
	public String getTrialContextId() {
		return this.trialContextId;
	}

	/**
	 * Set trial uri for Trial Object which is related with this metric
	 * @param trialUri
	 */
	public void setTrialUri(String trialUri) {
		this.trialUri = trialUri;
	}

	/**
	 * Retrieve Trial Uri for related trial object
	 * @return  trial Uri
	 */
	public String getTrialUri() {
		return this.trialUri;
	}

	/**
	 * Set metric name
	 * @param metricColumnLabel metric name
	 */
	public void setMetricName(String metricColumnLabel) {
		this.metricName = metricColumnLabel;
	}

	/**
	 * Retrieve metric name for a Trial
	 * @return metric name for a Trial
	 */
	public String getMetricName() {
		return this.metricName;
	}

	/**
	 * Set metric values uri for metric values
	 * @param metricValuesUri metric values uri
	 */
	public void setMetricValuesUri(String metricValuesUri) {
		this.metricValuesUri = metricValuesUri;
	}

	/**
	 * Retrieve metric values uri for metric values
	 * @return metric values uri
	 */
	public String getMetricValuesUri() {
		return this.metricValuesUri;
	}

}
