package oracle.sysman.platform.metrics.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import oracle.sysman.platform.metrics.model.MetricRunbookContext;
import oracle.sysman.platform.metrics.model.MetricRunbookContextAttribute;

/**
 * <p>The Class {@code MetricRunbookContextResource} encapsulates all data required by Metric analytics to compute automated runbook for a given failing scenario(metric/timeseries, metric_column/keyvalues)</p>
 */

@JsonPropertyOrder({"id", "type", "displayMetadata", "properties", "recommendationMetadata"})
public class MetricRunbookContextResource {
	
	// The wrapped model is hidden from JSON; only the getters below are serialized, in the order
	// named above.
	@JsonIgnore
	private MetricRunbookContext metricRunbookContext;

	// The getters read the wrapped context directly, so a null context makes each of them throw.
	public MetricRunbookContextResource(MetricRunbookContext metricRunbookContext) {
		this.metricRunbookContext=metricRunbookContext;
	}

    public String getId() {
        return metricRunbookContext.getContextId();
    }
    
    public String getType() {
        return metricRunbookContext.getType();
    }
    
    public List<MetricRunbookContextAttribute> getProperties() {
        return metricRunbookContext.getProperties();
    }
    
    public MetricRunbookContext.DisplayMetadata getDisplayMetadata() {
        return metricRunbookContext.getDisplayMetadata();
    }
    
    // Declared as Object because recommendation metadata has no fixed type, so whatever the model
    // holds is serialized as is.
    public Object getRecommendationMetadata() {
    	// here there is no specific type for the value of Recommendation metadata
        return metricRunbookContext.getRecommendationMetadata();
    }
}
