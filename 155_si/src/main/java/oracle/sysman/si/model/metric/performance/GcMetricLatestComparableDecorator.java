/*
 * Wraps a GcMetricLatest so it can serve as a set element or map key, with equality and hashing
 * based on entity name and type, the seven key parts, metric column, metric group and value. The
 * wrapped metric is fixed at construction, and the hash is computed lazily from the same fields
 * that equals compares.
 */
package oracle.sysman.si.model.metric.performance;

import java.util.Objects;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;

/**
 * Wraps a {@link GcMetricLatest} so that it can be compared by its target, key parts, column, group and value.
 */
public class GcMetricLatestComparableDecorator { // NOSONAR
	private final GcMetricLatest metric;
	/**
	 * Caches the hash, with 0 meaning "not yet computed". If the computed hash really is 0, it is
	 * simply recalculated on each call.
	 */
	@SuppressWarnings("squid:S1213")
	private int hash = 0;

	public GcMetricLatestComparableDecorator(final GcMetricLatest metric) {
		// A null metric fails here, so equals and hashCode can dereference metric without null
		// checks.
		this.metric = Objects.requireNonNull(metric);
	}

	public GcMetricLatest getMetric() {
		return metric;
	}

	@Override
	public boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof GcMetricLatestComparableDecorator)) {
			return false;
		}
		final GcMetricLatestComparableDecorator other = (GcMetricLatestComparableDecorator) object;
		// Null fields compare equal to null through Objects.equals, so two metrics that both lack,
		// say, key part 7 still match.
		return Objects.equals(metric.getEntityName(), other.metric.getEntityName()) &&
				Objects.equals(metric.getEntityType(), other.metric.getEntityType()) &&
				Objects.equals(metric.getKeyPart1(), other.metric.getKeyPart1()) &&
				Objects.equals(metric.getKeyPart2(), other.metric.getKeyPart2()) &&
				Objects.equals(metric.getKeyPart3(), other.metric.getKeyPart3()) &&
				Objects.equals(metric.getKeyPart4(), other.metric.getKeyPart4()) &&
				Objects.equals(metric.getKeyPart5(), other.metric.getKeyPart5()) &&
				Objects.equals(metric.getKeyPart6(), other.metric.getKeyPart6()) &&
				Objects.equals(metric.getKeyPart7(), other.metric.getKeyPart7()) &&
				Objects.equals(metric.getMetricColumnName(), other.metric.getMetricColumnName()) &&
				Objects.equals(metric.getMetricGroupName(), other.metric.getMetricGroupName()) &&
                Objects.equals(metric.getValue(), other.metric.getValue());
	}

	@Override
	public int hashCode() {
		// The fields must not change after the first hashCode call, because the cached value would
		// no longer agree with equals.
		if (hash == 0) {
			hash = Objects.hash(metric.getEntityName(), metric.getEntityType(),
					metric.getKeyPart1(), metric.getKeyPart2(), metric.getKeyPart3(),
					metric.getKeyPart4(), metric.getKeyPart5(), metric.getKeyPart6(),
					metric.getKeyPart7(), metric.getMetricColumnName(),
					metric.getMetricGroupName(), metric.getValue());
		}
		return hash;
	}
}
