/*
 * Groups a collection of GcMetricLatest first by target (name plus type) and then by new metric
 * key id. Each key-id group becomes one PerformanceMetricGroupEntry, and each target gets one
 * TargetMetricGroupEntires that holds those entries and the GUID read from one of its metrics. All
 * grouping happens in the constructor. Afterwards the container is only read, through lookup by
 * TargetNameTypeIdentifier or by iteration, and HashMap gives no fixed iteration order.
 */
package oracle.sysman.si.model.metric.performance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier;
import oracle.sysman.si.model.utils.CollectionUtils;

/**
 * Container for all target identifiers which were used to query target metrics along with values of such metric.
 * The key for this container is {@link TargetNameTypeIdentifier}. The value - {@link TargetMetricGroupEntires}.
 * Container is implementing {@link Iterable} interface to iterate over {@link TargetMetricGroupEntires} added during instantiation.
 *
 * @see TargetNameTypeIdentifier
 * @see TargetMetricGroupEntires
 * @see PerformanceMetricGroupEntry
 */
public class PerformanceMetricGroupEntriesOfTargets implements Iterable<PerformanceMetricGroupEntriesOfTargets.TargetMetricGroupEntires> {
	/**
	 * Filled only from the constructor, so the contents do not change once construction finishes.
	 */
	private final Map<TargetNameTypeIdentifier, TargetMetricGroupEntires> metricEntriesOfTargets;

	public PerformanceMetricGroupEntriesOfTargets() {
		// A null collection produces an empty container, with size 0 and isEmpty true.
		this(null);
	}

	public PerformanceMetricGroupEntriesOfTargets(final Collection<GcMetricLatest> metricValues) {
		// target -> metric key id -> metric values of that key
		final Map<TargetNameTypeIdentifier, Map<Long, List<GcMetricLatest>>> metricGroupEntriesPerTargetsMap;

		// validate if argument was provided
		if (metricValues != null) {
			// group the provided metric values by target and by metric key id
			metricGroupEntriesPerTargetsMap = new HashMap<>(CollectionUtils.calcHashMapSize(metricValues.size()));
			for (final GcMetricLatest metric : metricValues) {
				// A null key id is valid as a HashMap key, so all metrics without a key id for one
				// target fall into one shared group.
				final Long keyId = metric.getNewMetricKeyId();
				final TargetNameTypeIdentifier targetId = new TargetNameTypeIdentifier(metric.getEntityName(), metric.getEntityType());

				Map<Long, List<GcMetricLatest>> metricGroupEntriesMap = metricGroupEntriesPerTargetsMap.get(targetId);
				if (metricGroupEntriesMap == null) {
					metricGroupEntriesMap = new HashMap<>();
					metricGroupEntriesPerTargetsMap.put(targetId, metricGroupEntriesMap);
				}

				List<GcMetricLatest> metricGroupEntry = metricGroupEntriesMap.get(keyId);
				if (metricGroupEntry == null) {
					metricGroupEntry = new ArrayList<>();
					metricGroupEntriesMap.put(keyId, metricGroupEntry);
				}

				metricGroupEntry.add(metric);
			}
		} else {
			// With an empty map the loop below does nothing and the result is empty.
			metricGroupEntriesPerTargetsMap = Collections.emptyMap();
		}

		// calculate and create final container
		metricEntriesOfTargets = new HashMap<>(CollectionUtils.calcHashMapSize(metricGroupEntriesPerTargetsMap.size()));
		for (final Map.Entry<TargetNameTypeIdentifier, Map<Long, List<GcMetricLatest>>> entry : metricGroupEntriesPerTargetsMap.entrySet()) {
			// Every inner list holds at least one metric, because a list is created only when a
			// metric is about to be added to it.
			addMetricGroupEntries(entry.getKey(), entry.getValue().values());
		}
	}

	public int size() {
		return metricEntriesOfTargets.size();
	}

	public boolean isEmpty() {
		return metricEntriesOfTargets.isEmpty();
	}

	public boolean containsMetricGroupEntriesOfTarget(final TargetNameTypeIdentifier targetId) {
		return metricEntriesOfTargets.containsKey(targetId);
	}

	public TargetMetricGroupEntires getMetricGroupEntriesOfTarget(final TargetNameTypeIdentifier targetId) {
		return metricEntriesOfTargets.get(targetId);
	}

	private void addMetricGroupEntries(final TargetNameTypeIdentifier targetId, final Collection<List<GcMetricLatest>> entries) {
		Objects.requireNonNull(targetId);
		// The constructor passes each distinct target once, so this lookup always misses on that
		// path.
		TargetMetricGroupEntires entriesT = metricEntriesOfTargets.get(targetId);
		if (entriesT == null) {
			// These asserts depend on the grouping in the constructor, which never produces an
			// empty group or an empty list of groups.
			assert entries.iterator().hasNext();
			assert entries.iterator().next().iterator().hasNext();
			// Only the first metric of the first group is read for the GUID. Other metrics of the
			// same target are not compared against it.
			entriesT = new TargetMetricGroupEntires(targetId, entries.iterator().next().iterator().next().getManageableEntity().getEntityGuid());
			metricEntriesOfTargets.put(targetId, entriesT);
		}
		for (final List<GcMetricLatest> entry : entries) {
			// Entries are added through the private modifiable list. Callers see them only through
			// the read-only view.
			entriesT.getMetricGroupEntriesModifiable().add(new PerformanceMetricGroupEntry(entry));
		}
	}

	public static class TargetMetricGroupEntires implements Iterable<PerformanceMetricGroupEntry> {
		private final TargetNameTypeIdentifier targetId;
		private final String targetGuid;
		private final List<PerformanceMetricGroupEntry> metricGroupEntries;
		/**
		 * Both fields refer to the same backing list, so anything added here shows up in
		 * metricGroupEntries.
		 */
		private final List<PerformanceMetricGroupEntry> metricGroupEntriesModifiable;
		/**
		 * Computed lazily. This stays valid because entries are added only while the outer
		 * constructor runs, before any caller can hash the object.
		 */
		@SuppressWarnings("squid:S1213")
		private int hash = 0;

		private TargetMetricGroupEntires(final TargetNameTypeIdentifier targetId, final String targetGuid) {
			this.targetId = targetId;
			this.targetGuid = targetGuid;
			metricGroupEntriesModifiable = new ArrayList<>();
			this.metricGroupEntries = Collections.unmodifiableList(metricGroupEntriesModifiable);
		}

		public TargetNameTypeIdentifier getTargetId() {
			return targetId;
		}

		public String getTargetGuid() {
			return targetGuid;
		}

		public List<PerformanceMetricGroupEntry> getMetricGroupEntries() {
			return metricGroupEntries;
		}

		private List<PerformanceMetricGroupEntry> getMetricGroupEntriesModifiable() {
			return metricGroupEntriesModifiable;
		}

		@Override
		public boolean equals(final Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof TargetMetricGroupEntires)) {
				return false;
			}
			final TargetMetricGroupEntires other = (TargetMetricGroupEntires) object;

			// List equality depends on order, and the order follows the HashMap iteration over key
			// ids used when building. Two containers holding the same groups can therefore differ
			// here.
			return Objects.equals(targetId, other.targetId) &&
					Objects.equals(targetGuid, other.targetGuid) &&
					Objects.equals(metricGroupEntries, other.metricGroupEntries);
		}

		@Override
		public int hashCode() {
			if (hash == 0) {
				hash = Objects.hash(targetId, targetGuid, metricGroupEntries);
			}
			return hash;
		}

		@Override
		public String toString() {
			return "TargetMetricGroupEntires: [" + targetId + ", " + metricGroupEntries + "]";
		}

		@Override
		public Iterator<PerformanceMetricGroupEntry> iterator() {
			return getMetricGroupEntries().iterator();
		}
	}

	@Override
	public Iterator<TargetMetricGroupEntires> iterator()
	{
		// Targets come out in HashMap order, which need not match the order of the input metrics.
		return metricEntriesOfTargets.values().iterator();
	}
}
