package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import oracle.sysman.platform.metrics.model.MetricSettings;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;

/**
 * Container class to encapsulate all metric timeseries related data required to return metric timeseries
 * via REST API.
 */
@JsonPropertyOrder({"displayName", "metricGroupName", "metricGroupDisplayName", "metricName", "metricDisplayName",
		"targetName", "targetTypeName",	"targetTypeDisplayName",	"keyValues", "currentThresholdSettings", "datapoints"})
public class MetricTimeSeriesResource {

	// Both wrapped objects are hidden from JSON; their data reaches the output only through the
	// getters.
	@JsonIgnore
	private MetricTimeSeries metricTimeSeries;
	@JsonIgnore
	private MetricIdentityResource identity;
	private CurrentThresholdSettingsView currentThresholdSettings;

	/**
	 * Constructor.
	 * @param metricTimeSeries Metric Time Series value object
	 */
	public MetricTimeSeriesResource(MetricTimeSeries metricTimeSeries) {
		this.metricTimeSeries = metricTimeSeries;
		// Identity fields are copied out at construction, so every identity getter reads this
		// wrapper rather than the raw series.
		this.identity = new MetricIdentityResource(metricTimeSeries.getIdentity());
		//Setting currentThresholdSettings only when there are valid settings
		if(metricTimeSeries.getMetricSettings() != null){ 
		// When settings are absent the field stays null, so a JSON writer that drops nulls leaves
		// currentThresholdSettings out of the output.
		this.currentThresholdSettings = new CurrentThresholdSettingsView(metricTimeSeries.getMetricSettings());
		}
	}

	/**
     * Get Display Name
     *
     * @return A String object representing Display  name
     */
	public String getDisplayName() {
		return metricTimeSeries.getDisplayName();
	}

	/**
     * Get Metric Group Name
     *
     * @return A String object representing Metric group name
     */
	public String getMetricGroupName() {
		return identity.getMetricGroupName();
	}

	/**
     * Get Metric Group Display Name
     *
     * @return A String object representing Metric group display name
     */
	public String getMetricGroupDisplayName() {
		return identity.getMetricGroupDisplayName();
	}

	/**
     * Get Metric Name
     *
     * @return A String object representing Metric name
     */
	public String getMetricName() {
		return identity.getMetricName();
	}

	/**
     * Get Metric Display Name
     *
     * @return A String object representing Metric display name
     */
	public String getMetricDisplayName() {
		return identity.getMetricDisplayName();
	}

	/**
     * Get Target Name
     *
     * @return A String object representing Target name
     */
	public String getTargetName() {
		return identity.getTargetName();
	}

	/**
     * Get Target Type Name
     *
     * @return A String object representing Target type name
     */
	public String getTargetTypeName() {
		return identity.getTargetTypeName();
	}

	/**
     * Get Target Type Display Name
     *
     * @return A String object representing Target type display name
     */
	public String getTargetTypeDisplayName() {
		return identity.getTargetTypeDisplayName();
	}

	/**
     * Get Composite Key Values
     *
     * @return A List of key values representing a metric
     */
	public List<MetricKeyValueResource> getKeyValues() {
        return identity.getKeyValues();
    }

	/**
	 * Get the current threshold settings
	 * @return Current threshold settings
	 */
	public CurrentThresholdSettingsView getCurrentThresholdSettings() {
		return currentThresholdSettings;
	}

	/**
     * Get the Time Series DataPoints
     *
     * @return A List of Time series DataPoints, Each element of type Object contains Key Object [metricTimestamp] and Value [Value Object] of DataPoint
     */
	public List<Object[]> getDatapoints() {
        // Each element pairs a metric timestamp with its value, as stated in this getter's
        // description.
        return metricTimeSeries.getDatapoints();
    }

	/**
	 * Container of the current threshold settings of the metric
	 */
	private static class CurrentThresholdSettingsView {
		private MetricSettings metricSettings;
		public CurrentThresholdSettingsView(MetricSettings metricSettings){
			this.metricSettings = metricSettings;
		}
		public String getWarningThreshold() {
			return metricSettings.getWarningThreshold();
		}
		public String getCriticalThreshold() {
			return metricSettings.getCriticalThreshold();
		}
		public String getOperator() {
			// The JSON name "operator" maps to the model's condition operator.
			return metricSettings.getConditionOperator();
		}
		public int getOccurrenceCount() {
			return metricSettings.getNumOfOccurrences();
		}
	}
}
