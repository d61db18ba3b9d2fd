package oracle.sysman.si.host.model.repository.pojo;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for storage summary usage by mount point.
 * <p>
 * It is an {@link AbstractMap} based on Strings as keys {@link UsageSummary} as values.
 */
public class StorageSummary extends AbstractMap<String, UsageSummary> {
  /** Map for internal tracking of {@link UsageSummary} objects based on metric name. */
  private final Map<String, UsageSummary> summaries = new HashMap<>();

  /**
   * Adds a data {@link Double} value to the indicated metric.
   * <p>
   * If there are previous entries, the new data will be added to the existing {@link UsageSummary} values, otherwise
   * a new {@link UsageSummary} will be created for them.
   *
   * @param metricName Metric name
   * @param value Value of the metric
   */
  public void add(String metricName, Double value) {
    UsageSummary summary = summaries.get(metricName);
    if (summary == null) {
      // A metric seen once gets a one-element list, e.g. add("used", 4.0) gives min, max and
      // average all 4.0.
      summaries.put(metricName, new UsageSummary(Arrays.asList(value)));
    } else {
      // Copied because the list a summary holds may be fixed-size (Arrays.asList) and is shared
      // with that summary; a new summary is built so its statistics are recomputed.
      List<Double> values = new ArrayList<>(summary.getValues());
      values.add(value);
      summaries.put(metricName, new UsageSummary(values));
    }
  }

  /**
   * Adds the contents of the map to the existing entries.
   * <p>
   * Entries with the same metric name replace the existing ones.
   *
   * @param otherSummaries Other {@link UsageSummary} already processed.
   */
  public void add(Map<String, UsageSummary> otherSummaries) {
    // Replaces whole summaries per key; values under the same metric name are not merged.
    summaries.putAll(otherSummaries);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UsageSummary put(String key, UsageSummary value) {
    return summaries.put(key, value);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UsageSummary get(Object key) {
    return summaries.get(key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<Entry<String, UsageSummary>> entrySet() {
    // The live backing entry set, so AbstractMap views and removals act on the internal map.
    return summaries.entrySet();
  }
}
