/*
 * Exposes constant lookup tables that turn virtual service type names and virtualization type
 * names into localized labels, along with the CPU usage metric definition. The label texts come
 * from a message bundle loaded once, at class initialization, with the JVM default locale, so they
 * do not follow a per-request locale. Both label maps return "-" instead of null for null or
 * unrecognized keys.
 */
package oracle.sysman.si.virtplatform.ui;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.virt.VirtualService;

public class SiVirtPlatformUiConstants implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * getBundle without a locale argument uses the default locale; a missing bundle or key here
	 * makes class initialization fail.
	 */
	private static final ResourceBundle MSG_BUNDLE = ResourceBundle.getBundle("oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg");
	// Note: "-" used to indicate unknown or empty...
	public static final String UNKNOWN = "-";

	public static final String LDOM_VSW_TYPE = VirtualService.VirtualServiceType.LDOM_VSW.name();
	public static final String LDOM_VCC_TYPE = VirtualService.VirtualServiceType.LDOM_VCC.name();
	public static final String LDOM_VLDC_TYPE = VirtualService.VirtualServiceType.LDOM_VLDC.name();
	public static final String LDOM_VDS_TYPE = VirtualService.VirtualServiceType.LDOM_VDS.name();

	/**
	 * Overriding get turns missing keys into UNKNOWN, while containsKey and iteration still see
	 * only the four entries put below.
	 */
	public static final Map<String, String> VIRTUAL_SERVICE_TYPES = new HashMap<String, String>() {
		private static final long serialVersionUID = 1L;

		@Override
		public String get(final Object key) {
			if (key == null) { return UNKNOWN; }
			final String name = super.get(key);
			return name != null ? name : UNKNOWN;
		}
	};
	static {
		// Each bundle key is the enum name plus "_LABEL"; for example, LDOM_VSW is looked up as
		// "LDOM_VSW_LABEL".
		VIRTUAL_SERVICE_TYPES.put(LDOM_VSW_TYPE,
				MSG_BUNDLE.getString(LDOM_VSW_TYPE + "_LABEL"));
		VIRTUAL_SERVICE_TYPES.put(LDOM_VCC_TYPE,
				MSG_BUNDLE.getString(LDOM_VCC_TYPE + "_LABEL"));
		VIRTUAL_SERVICE_TYPES.put(LDOM_VLDC_TYPE,
				MSG_BUNDLE.getString(LDOM_VLDC_TYPE + "_LABEL"));
		VIRTUAL_SERVICE_TYPES.put(LDOM_VDS_TYPE,
				MSG_BUNDLE.getString(LDOM_VDS_TYPE + "_LABEL"));
	}

	/**
	 * Labels for the CPU util with Watts statistics; currently always empty.
	 * @return a map [metric key -> label].
	 */
	public Map<String, String> getCPUUsageCpuUtilWattsKeys() {
		return Collections.emptyMap();
	}

	public Map<String, String> getVirtualServiceTypes() {
		// The unmodifiable view forwards get to the underlying map, so the UNKNOWN fallback still
		// applies through it.
		return Collections.unmodifiableMap(VIRTUAL_SERVICE_TYPES);
	}


	/**
	 * A single shared instance, returned by getGuestCpuUsageDefinition and built with an empty map
	 * argument.
	 */
	public static final HistoricalMetric.Definition CPU_USAGE_DEFINITION =
			new HistoricalMetric.Definition("CPUUsage", "CPUUsage", Collections.<String, String>emptyMap());

	public HistoricalMetric.Definition getGuestCpuUsageDefinition() {
		return CPU_USAGE_DEFINITION;
	}


	/**
	 * Convert a virtualization type name to label.
	 */
	private static Map<String, String> VIRTUALIZATION_TYPE_LABELS = new AbstractMap<String, String>() {
		@Override
		public String get(final Object key) {
			// Labels are read from the bundle on each call rather than stored. Keys must match
			// "LDOM" or "ZONE" exactly.
			String label = null;
			if("LDOM".equals(key)) {
				label = MSG_BUNDLE.getString("LDOM_VIRTUALIZATION_TYPE_LABEL");
			}
			else if("ZONE".equals(key)) {
				label = MSG_BUNDLE.getString("ZONE_VIRTUALIZATION_TYPE_LABEL");
			}
			else {
				label = UNKNOWN;
			}
			return label;
		}

		// The entry set is empty, so size is 0 and iteration or containsKey find nothing; only get
		// yields labels.
		@Override
		public Set<Entry<String, String>> entrySet() {
			return Collections.emptySet();
		}
	};
	public Map<String, String> getVirtualizationTypes() {
		return Collections.unmodifiableMap(VIRTUALIZATION_TYPE_LABELS);
	}
}
