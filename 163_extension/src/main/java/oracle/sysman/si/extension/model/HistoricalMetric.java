/*
 * Models a keyed, timestamped metric sample whose value can be replaced through a Normalizer. The
 * nested types build samples from BigDecimal readings and identify a metric by its group, column
 * and key map.
 */
package oracle.sysman.si.extension.model;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

public class HistoricalMetric<T> {

    /**
     * Builds a sample of type K from a raw BigDecimal reading; DoubleMetric.DOUBLE_FACTORY is one
     * implementation.
     */
    public static interface IFactory<K> {

	K create(String key, Date timestamp, BigDecimal value);
    }

    public static interface Normalizer<T> {

	public T normalize(T value);
    }

    public static class Definition {

	public final String metricGroupName;
	public final String metricColumnName;
	public final Map<String, String> keys;

	/**
	 * All three parts are required. The keys map is wrapped as an unmodifiable view, not copied,
	 * so later changes to the caller's map still show through it.
	 */
	public Definition(String metricGroupName, String metricColumnName, Map<String, String> keys) {
	    this.metricGroupName = Objects.requireNonNull(metricGroupName, "metricGroupName == null");
	    this.metricColumnName = Objects.requireNonNull(metricColumnName, "metricColumnName == null");
	    this.keys = Collections.unmodifiableMap(Objects.requireNonNull(keys, "keys == null"));
	}

	public String getMetricGroupName() {
	    return metricGroupName;
	}

	public String getMetricColumnName() {
	    return metricColumnName;
	}

	public Map<String, String> getKeys() {
	    return keys;
	}

	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append(metricColumnName);
	    sb.append('(');
	    for (String key : keys.keySet()) {
		sb.append(key).append(" -> ").append(keys.get(key));
		sb.append(',');
	    }
	    sb.append(')');
	    sb.append('@').append(metricGroupName);

	    return sb.toString();
	}
    }

    private final String key;

    private final Date timestamp;

    private T value;

    /**
     * A null key, timestamp or value is rejected with IllegalArgumentException, so at construction
     * all three are present.
     */
    public HistoricalMetric(String key, Date timestamp, T value) {
	if (key == null) throw new IllegalArgumentException("key == null");
	if (timestamp == null) throw new IllegalArgumentException("timestamp == null");
	if (value == null) throw new IllegalArgumentException("value == null");
	this.key = key;
	this.timestamp = timestamp;
	this.value = value;
    }

    public String getKey() {
	return key;
    }

    public Date getTimestamp() {
	return timestamp;
    }

    public T getValue() {
	return value;
    }

    /**
     * Swaps the value in place for the normalizer's result, while key and timestamp stay final and
     * unchanged.
     */
    public void normalizeValue(Normalizer<T> normalizer) {
	this.value = normalizer.normalize(value);
    }

    @Override
    public String toString() {
	StringBuilder sb = new StringBuilder();
	sb.append(key).append(": ").append(timestamp).append(" -> ").append(value);
	return sb.toString();
    }
}
