package oracle.sysman.si.model.metric.performance;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.si.model.utils.CollectionUtils;

/**
 * Container used to organize the metric values of a single metric group entry. The key for this container
 * is metric column name. The value - {@link GcMetricLatest}. Container is implementing {@link Iterable} interface to iterate
 * over {@link GcMetricLatest} values provided and indexed by column name during instantiation.
 *
 * @see GcMetricLatest
 */
// wrapper for Collection<GcMetricLatest>.
public class PerformanceMetricGroupEntry implements Iterable<GcMetricLatest> {
	private final Map<String, GcMetricLatest> valuesMap;
	@SuppressWarnings("squid:S1213")
	private int hash = 0;

	/**
	 * One metric per column name; when two values share a column, the later one in iteration order
	 * replaces the earlier.
	 */
	PerformanceMetricGroupEntry(final Collection<GcMetricLatest> values) {
		// Sized so that values.size() entries fit without a resize, for example 3 values give
		// capacity 4.
		final Map<String, GcMetricLatest> valuesMapMod = new HashMap<>(CollectionUtils.calcHashMapSize(values.size()));
		for (final GcMetricLatest value : values) {
			valuesMapMod.put(value.getMetricColumnName(), value);
		}
		valuesMap = Collections.unmodifiableMap(valuesMapMod);
	}

	public int size() {
		return valuesMap.size();
	}

	public boolean containsValue(final GcMetricLatest metricValue) {
		return valuesMap.containsValue(metricValue);
	}

	public GcMetricLatest getValue(final String columnName) {
		return valuesMap.get(columnName);
	}

	public boolean containsColumnName(final String columnName) {
		return valuesMap.containsKey(columnName);
	}

	@Override
	public Iterator<GcMetricLatest> iterator()
	{
		return valuesMap.values().iterator();
	}

	@Override
	public boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof PerformanceMetricGroupEntry)) {
			return false;
		}
		final PerformanceMetricGroupEntry other = (PerformanceMetricGroupEntry) object;
		// Equality compares column names and their metric values, so it depends on how the metric
		// type defines equals.
		return Objects.equals(valuesMap, other.valuesMap);
	}

	@Override
	public int hashCode() {
		// The map is unmodifiable, so caching the hash is consistent; a hash of zero is recomputed
		// each time.
		if (hash == 0) {
			hash = Objects.hash(valuesMap);
		}
		return hash;
	}

	@Override
	public String toString() {
		return "PerformanceMetricGroupEntry: [" + valuesMap + "]";
	}
}
