/*
 * Supplies the virtual server UI with metric definitions for historical charts and two lookup maps
 * that turn keys into localized labels. Both maps are AbstractMap subclasses that compute each
 * value inside get. Every call loads the message bundle for the current execution context's
 * locale. Their entry sets are empty, so iteration, size and containsKey see no entries. Label
 * keys are built from the group and column names of the definitions declared below. Those names
 * are read only when get runs, after class initialization, so declaring the maps first works.
 */
package oracle.sysman.si.virtserver.ui;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.HistoricalMetric;

public class SiVirtServerConstants implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Placeholder label returned for a null series key, or for any virtualization type other than
   * LDOM and ZONE.
   */
  public static final String UNKNOWN = "-";

  /**
  * <key,value> pair where key is one of the following: <li>Metric-Group-Name.Metric-Name.Instance (for multiple instance
  * metrics (e.g. physical disks))</li>
  * <li> Metric-Group-Name.Metric-Name (for single instance metrics (e.g. virtual memory))</li>
  *          </br>
  *     value is the legend label of the associated metric data series in the historical metrics charts.
  */
  private static Map<String, String> HISTORICAL_METRIC_SERIE_LABELS =
    new AbstractMap<String, String>() {
      // Matches the key against four fixed strings: "PowerUsageSummary.CurrentPowerInWatts.CPU"
      // and the same with ".MEMORY" for the two power series, "CPUUsage.CPUUsage" for CPU, and
      // "MemoryUsage.VirtualMemory" for memory. Any other key comes back as its own toString, so
      // an unlisted series such as "MemoryUsage.VirtualMemory.X" is labelled with that raw text.
      // Only a null key yields the dash.
      @Override
      public String get(final Object key) {
        String label = null;
        final ResourceBundle bundle =
          ResourceBundle.getBundle("oracle.sysman.si.virtserver.ui.SiVirtServerUiMsg",
                                   EMExecutionContext.getExecutionContext().getLocale());

        if ((CURRENT_POWER_IN_WATTS_DEFINITION.metricGroupName + "." +
            CURRENT_POWER_IN_WATTS_DEFINITION.metricColumnName + ".CPU").equals(key)) {

          label = bundle.getString("CPU_POWER_CHART_SERIE_LABEL");
        } else if ((CURRENT_POWER_IN_WATTS_DEFINITION.metricGroupName + "." +
            CURRENT_POWER_IN_WATTS_DEFINITION.metricColumnName + ".MEMORY").equals(key)) {
          label = bundle.getString("MEMORY_POWER_CHART_SERIE_LABEL");
        } else if ((CPU_USAGE_DEFINITION.metricGroupName + "." +
            CPU_USAGE_DEFINITION.metricColumnName).equals(key)) {
          label = bundle.getString("CPU_CHART_SERIE_LABEL");
        } else if ((VIRT_MEM_USAGE_DEFINITION.metricGroupName + "." +
            VIRT_MEM_USAGE_DEFINITION.metricColumnName).equals(key)) {
          label = bundle.getString("MEMORY_CHART_SERIE_LABEL");
        } else {
          if (key != null) {
            label = key.toString();
          } else {
            label = UNKNOWN;
          }
        }

        return label;
      }

      // With no entries visible, labels can only be reached through the overriding get.
      @Override
      public Set<Map.Entry<String, String>> entrySet() {
        return Collections.emptySet();
      }
    };

  /**
   * Both power definitions use the same group and column and differ only in the KEY_PART_1 text,
   * which names the CPU and MEMORY instances here and CPU alone in the next definition.
   */
  public static final HistoricalMetric.Definition CURRENT_POWER_IN_WATTS_DEFINITION =
    new HistoricalMetric.Definition("PowerUsageSummary", "CurrentPowerInWatts",
                                    Collections.singletonMap("KEY_PART_1", " in ( 'CPU', 'MEMORY' ) "));

  public static final HistoricalMetric.Definition CURRENT_CPU_POWER_IN_WATTS_DEFINITION =
    new HistoricalMetric.Definition("PowerUsageSummary", "CurrentPowerInWatts", Collections.singletonMap("KEY_PART_1",
                                                                                                        " in ( 'CPU' ) "));

  private static Map<String, String> VIRTUALIZATION_TYPE_LABELS =
    new AbstractMap<String, String>() {
      // Comparison is exact and case-sensitive: "LDOM" and "ZONE" map to bundle labels, while
      // "ldom", null or any other value maps to the dash.
      @Override
      public String get(final Object key) {
        String label = null;
        final ResourceBundle bundle =
          ResourceBundle.getBundle("oracle.sysman.si.virtserver.ui.SiVirtServerUiMsg",
                                   EMExecutionContext.getExecutionContext().getLocale());
        if ("LDOM".equals(key)) {
          label = bundle.getString("LDOM_VIRTUALIZATION_TYPE_LABEL");
        } else if ("ZONE".equals(key)) {
          label = bundle.getString("ZONE_VIRTUALIZATION_TYPE_LABEL");
        } else {
          label = UNKNOWN;
        }
        return label;
      }

      @Override
      public Set<Map.Entry<String, String>> entrySet() {
        return Collections.emptySet();
      }
    };

  /**
   * The CPU and virtual memory definitions carry an empty key-part map, matching the two-part
   * label keys used for their series above.
   */
  public static final HistoricalMetric.Definition CPU_USAGE_DEFINITION =
    new HistoricalMetric.Definition("CPUUsage", "CPUUsage", Collections.<String, String>emptyMap());

  public static final HistoricalMetric.Definition VIRT_MEM_USAGE_DEFINITION =
    new HistoricalMetric.Definition("MemoryUsage", "VirtualMemory", Collections.<String, String>emptyMap());

  public SiVirtServerConstants() {
    super();
  }

  public HistoricalMetric.Definition getCurrentPowerInWattsDefinition() {
    return CURRENT_POWER_IN_WATTS_DEFINITION;
  }

  public HistoricalMetric.Definition getCurrentCpuPowerInWattsDefinition() {
    return CURRENT_CPU_POWER_IN_WATTS_DEFINITION;
  }

  public HistoricalMetric.Definition getVirtualMemoryDefinition() {
    return VIRT_MEM_USAGE_DEFINITION;
  }

  public HistoricalMetric.Definition getCpuUsageDefinition() {
    return CPU_USAGE_DEFINITION;
  }

  /**
   * Hands back the label map itself, whereas getVirtualizationTypes wraps its map in an
   * unmodifiable view; either way, lookups still go through the overriding get.
   */
  public Map<String, String> getHistoricalMetricSerieLabels() {
    return HISTORICAL_METRIC_SERIE_LABELS;
  }

  public Map<String, String> getVirtualizationTypes() {
    return Collections.unmodifiableMap(VIRTUALIZATION_TYPE_LABELS);
  }

}
