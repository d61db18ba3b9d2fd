/*
 * Maps a network switch target as an EclipseLink entity and derives switch views from its loaded
 * ports, metric rows and sensor configuration. EclipseLink customizers fill the port list and the
 * latest-metric lists, and getPerformanceMetricMap passes each metric list to the parent class by
 * metric name. Port summaries start from getHwPorts, which keeps valid hardware ports, and then
 * filter on port type, link type and state strings. Sensor readings join config, status and
 * threshold rows by sensor id, in a fixed order. SNMP access-point status is read by a direct JDBC
 * query.
 */
package oracle.sysman.si.extension.model.netswitch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.QueryHint;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.component.HwComponent;
import oracle.sysman.emInternalSDK.si.target.component.NetworkPort;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorStatus;
import oracle.sysman.emInternalSDK.si.target.metrics.SensorThresholdInfoConfig;
import oracle.sysman.emInternalSDK.si.target.netswitch.entity.Netswitch;
import oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchConfig;
import oracle.sysman.emInternalSDK.si.target.netswitch.metrics.SwitchStatus;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.si.extension.model.IRealizableTarget;
import oracle.sysman.si.extension.model.network.AggregatedPortUsage;
import oracle.sysman.si.extension.model.network.PortsOccupation;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.extension.util.ComponentCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;
import oracle.sysman.si.extension.util.LatestPerfMetricCustomizer;

import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@NamedQueries( {
		// findAll selects from Target, not XNetSwitch, filtered only by entity type. findByName
		// reads a single object, and its batch hints load the listed relationships of every port
		// in batched queries rather than one query per port.
		@NamedQuery(name = "XNetSwitch.findAll", query = "select o from Target o where o.entityType='oracle_si_netswitch'")
		, @NamedQuery(name = "XNetSwitch.findByName", query = "select o from XNetSwitch o where o.entityName=:targetName and o.entityType='oracle_si_netswitch'", hints = {
				@QueryHint(name = "eclipselink.query-type", value = "ReadObject")
				, @QueryHint(name = "eclipselink.batch", value = "o.ports.networkPortsTargetComponent")
				, @QueryHint(name = "eclipselink.batch", value = "o.ports.connectFromPorts")
				, @QueryHint(name = "eclipselink.batch", value = "o.ports.connectToPorts")
				, @QueryHint(name = "eclipselink.batch", value = "o.ports.fabrics.fabricConfig")
				, @QueryHint(name = "eclipselink.batch", value = "o.ports.networkPortPerformance")
				}) })
@org.eclipse.persistence.annotations.Customizer(value = XNetSwitch.Customizer.class)
public class XNetSwitch extends Netswitch implements IRealizableTarget {

	public static final String SUN_DATACENTER_INFINIBAND_SWITCH_36_MODEL = "Sun Datacenter InfiniBand Switch 36";
	public static final String SUN_NETWORK_QDR_INFINIBAND_GATEWAY_SWITCH_MODEL = "Sun Network QDR InfiniBand Gateway Switch";

	// Used only by SensorInfoConfigComparator. The listed ids sort first, in ascending value
	// order, and every other sensor id sorts after them.
	private static final Map<String, Integer> WELL_KNOWN_SENSOR_ORDERING = new HashMap<>();
	static {
		WELL_KNOWN_SENSOR_ORDERING.put("/SYS/MB/T_I4A", 1);
		WELL_KNOWN_SENSOR_ORDERING.put("/SYS/MB/T_FRONT", 2);
		WELL_KNOWN_SENSOR_ORDERING.put("/SYS/MB/T_BACK", 3);
	}

	public enum LocatorLightStatus {
		ON,
		OFF,
		NOT_SUPPORTED
	}

	// Group 1 is the physical port and group 2 the sub-port: for "Ethernet1/2/3", group 1 is
	// "Ethernet1/2" and group 2 is "3". Callers use find(), so the match may sit anywhere inside a
	// longer name.
	private static final Pattern VIRTUAL_PORT_PATTERN = Pattern.compile("(Ethernet\\d{1,}\\/\\d{1,})\\/(\\d{1,})");

	private static final long serialVersionUID = 1L;
	// The "ports" field name is handed to PortComponentustomizer, which the class-level Customizer
	// applies.
	@OneToMany(targetEntity = XNetworkPort.class, mappedBy = "parentMe", cascade = CascadeType.REFRESH)
	@Noncacheable
	private List<NetworkPort> ports;

	// Each of these three lists is bound by a LatestPerfMetricCustomizer, which takes the field
	// name and a metric name, and each is routed by getPerformanceMetricMap.
	@OneToMany(mappedBy = "manageableEntity")
	private List<GcMetricLatest> sensorStatus;

	@OneToMany(mappedBy = "manageableEntity")
	private List<GcMetricLatest> switchStatus;

	@OneToMany(mappedBy = "manageableEntity")
	private List<GcMetricLatest> switchSystemStatus;

	protected XNetSwitch() {
		super();
	}

	// A switch without a SwitchConfig is not realizable. toString prints this flag in parentheses.
	@Override
	public boolean isRealizable() {
		return getSwitchConfig() != null;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getTargetName()).append('@').append(getTargetType());
		sb.append('(').append(isRealizable()).append(')');
		return sb.toString();
	}

	public List<NetworkPort> getTCnetworkPortList() {
		return this.<NetworkPort>getTCListByType(NetworkPort.class);
	}

	// Builds a new list on each call. It returns empty at once when the target has no network port
	// components. Every component is cast to XNetworkPort, and only ports that are both valid and
	// hardware are kept.
	public List<XNetworkPort> getHwPorts() {
		List<XNetworkPort> ports = new ArrayList<XNetworkPort>();
		if (getNetworkPortsTargetComponentList().size() == 0) {
			return ports;
		}

		for (NetworkPort np : getTCnetworkPortList()) {
			XNetworkPort p = (XNetworkPort) np;
			if (p.isValid() && p.isHardware()) {
				ports.add(p);
			}
		}
		return ports;
	}

	public List<PortsOccupation> getConfiguredPortCountPerType() {
		List<XNetworkPort> ports = getHwPorts();
		return PortsOccupation.getConfiguredPortCountPerType(ports);
	}

	public List<PortsOccupation> getPortCountPerState() {
		List<XNetworkPort> ports = getHwPorts();
		return PortsOccupation.getPortCountPerState(ports);
	}

	// Matches on type "Sw" and state "Active" for any link type. The string literal comes first,
	// so a null field simply fails to match.
	public AggregatedPortUsage getActivePortUsage() {
		List<XNetworkPort> ports = getHwPorts();
		List<XNetworkPort> r = new ArrayList<XNetworkPort>();
		for (XNetworkPort p : ports) {
			if ("Sw".equals(p.getPortType()) && "Active".equals(p.getState())) {
				r.add(p);
			}
		}
		return new AggregatedPortUsage(r);
	}

	// Same filter as getActivePortUsage, narrowed to link type "Sw". getActivePortConnectedToHost
	// uses link type "Ca" instead.
	public AggregatedPortUsage getActivePortConnectedToSwitch() {
		List<XNetworkPort> ports = getHwPorts();
		List<XNetworkPort> r = new ArrayList<XNetworkPort>();
		for (XNetworkPort p : ports) {
			if ("Sw".equals(p.getPortType()) && "Sw".equals(p.getLinkType()) && "Active".equals(p.getState())) {
				r.add(p);
			}
		}
		return new AggregatedPortUsage(r);
	}

	// Management ports are left out of this count, but getGatewayPortCount counts every "GW" port,
	// management or not.
	public int getSwitchPortCount() {
		int count = 0;
		List<XNetworkPort> ports = getHwPorts();
		for (XNetworkPort port : ports) {
			if (!port.isManagementPort() && "Sw".equals(port.getPortType())) {
				count++;
			}
		}
		return count;
	}

	public int getGatewayPortCount() {
		int count = 0;
		List<XNetworkPort> ports = getHwPorts();
		for (XNetworkPort port : ports) {
			if ("GW".equals(port.getPortType())) {
				count++;
			}
		}
		return count;
	}

	public AggregatedPortUsage getActivePortConnectedToHost() {
		List<XNetworkPort> ports = getHwPorts();
		List<XNetworkPort> r = new ArrayList<XNetworkPort>();
		for (XNetworkPort p : ports) {
			if ("Sw".equals(p.getPortType()) && "Ca".equals(p.getLinkType()) && "Active".equals(p.getState())) {
				r.add(p);
			}
		}
		return new AggregatedPortUsage(r);
	}

	// Linear search by entity name that returns the first match. A null or unknown id gives null.
	public HwComponent getHwComponent(String id) {
		if (id == null) {
			return null;
		}
		for (HwComponent hwc : this.getTChwComponentList()) {
			if (id.equals(hwc.getEntityName())) {
				return hwc;
			}
		}
		return null;
	}

	public XNetworkPort getPort(String id) {
		if (id == null) {
			return null;
		}
		// An id that does not match the pattern stays whole. For example, "Ethernet1/2" stays as
		// is, and a port named "Ethernet1/2/1" then reduces to the same prefix, so it is kept as
		// the fallback. Port names without a sub-port give a null trimmedPort and can only match
		// exactly.
		String phyPort = id;
		Matcher m = VIRTUAL_PORT_PATTERN.matcher(id);
		if (m.find()) {
			phyPort = m.group(1);
		}
		List<NetworkPort> ports = this.getTCnetworkPortList();
		XNetworkPort sibling = null;
		for (NetworkPort np : ports) {
			XNetworkPort p = (XNetworkPort) np;

			String trimmedPort = null;
			m =  VIRTUAL_PORT_PATTERN.matcher(p.getEntityName());
			if (m.find()) {
				trimmedPort = m.group(1);
			}
			// Only valid ports match. An exact name match is returned at once; otherwise the first
			// listed port sharing the physical prefix is kept and returned after the scan. Example:
			// id "Ethernet1/2/3" reduces to "Ethernet1/2", and "Ethernet1/2/1" is returned only if
			// no exact match exists.
			if (p.isValid() && id.equals(p.getEntityName())) {
				return p;
			}
			if (sibling == null && p.isValid() && phyPort.equals(trimmedPort)) {
				sibling = p;
			}
		}

		return sibling;
	}

	// Both getModel and getArchitecture return null when no SwitchConfig is loaded.
	public String getModel() {
		SwitchConfig cfg = getSwitchConfig();
		return cfg == null ? null : cfg.getModel();
	}

	public String getArchitecture() {
		SwitchConfig cfg = getSwitchConfig();
		return cfg == null ? null : cfg.getArch();
	}

	public boolean isFanSpeedSupported() {
		// at least 1 fan speed sensor
		return !getSensorInfoConfigList("FAN-SPEED").isEmpty();
	}

	// One entry per matching config, in SensorInfoConfigComparator order.
	public List<SensorValue> getTemperatureValues() {
		List<SensorInfoConfig> configs = getSensorInfoConfigList("TEMPERATURE");
		List<SensorValue> res = new ArrayList<>();
		for (SensorInfoConfig c : configs) {
			res.add(getSensorValue(c.getSensorId()));
		}
		return res;
	}

	// The first value in sorted order, so "/SYS/MB/T_I4A" comes first when it is present. Returns
	// null when no temperature sensor matches.
	public SensorValue getTemperature() {
		List<SensorValue> t = getTemperatureValues();
		return t.isEmpty() ? null : t.iterator().next();
	}

	// "FAN-SPEED" does not take the "FAN" branch of the filter, so only configs whose type equals
	// "FAN-SPEED", ignoring case, are included.
	public List<SensorValue> getFanSpeedValues() {
		List<SensorInfoConfig> configs = getSensorInfoConfigList("FAN-SPEED");
		List<SensorValue> res = new ArrayList<>();
		for (SensorInfoConfig c : configs) {
			res.add(getSensorValue(c.getSensorId()));
		}
		return res;
	}

	// Returns null when no config carries this id. The status value is narrowed with longValue(),
	// so a fraction is dropped. 100L is passed only when the config type itself is TEMPERATURE, so
	// a SENSOR-type config picked by the temperature filter gets null there.
	public SensorValue getSensorValue(String sensorId) {
		SensorInfoConfig config = getSensorInfoById(sensorId);
		if (config == null) {
			return null;
		}
		Number v = getSensorValueById(sensorId);
		return new SensorValue(
				v == null ? null : v.longValue()
				, "TEMPERATURE".equalsIgnoreCase(config.getType()) ? 100L : null
				, getSensorInfoById(sensorId)
				, getSensorThresholdInfoById(sensorId));
	}

	/**
	 * @return "Up" if an SNMP access point of this switch is up, "Down" if one is down,
	 *         otherwise "Unknown"
	 */
	public String getSnmpApStatus() {
		// Returns one row per access point whose type is like 'oracle_si_switch_%_snmp' and whose
		// parent is this switch, found by target name. decode turns any status other than 1, 5 and
		// 4 into 'DOWN'.
		String GET_SNMP_AP_STATUS =
				"select decode(current_status, 1, 'UP', 5, 'BLACKOUT', 4, 'AGENT UNREACHABLE', 'DOWN') statusMsg " +
						"from mgmt_current_availability " +
						"where target_guid in (" +
							"select target_guid " +
							"from gc_access_points " +
							"where target_type like 'oracle_si_switch_%_snmp' " +
							"and parent_target_guid = (" +
									"select target_guid " +
									"from mgmt_targets where target_name = ? " +
										"and target_type = 'oracle_si_netswitch'" +
								")" +
						")";
		PreparedStatement stmt = null;
		ResultSet resultSet = null;

		// Any UP row wins and stops the scan. Otherwise any DOWN row gives "Down", and BLACKOUT or
		// AGENT UNREACHABLE rows change nothing. For example, rows BLACKOUT, DOWN give "Down". No
		// rows, or an SQLException, leave "Unknown".
		String status = "Unknown";

		try
		{
			Connection conn = EMExecutionContext.getExecutionContext()
					.getConnection();
			stmt = conn.prepareStatement(GET_SNMP_AP_STATUS);
			stmt.setString(1, this.getTargetName());

			resultSet = stmt.executeQuery();
			if (resultSet == null)
				return status;
			while (resultSet.next()) {
				String sts = resultSet.getString(1);
				if ("UP".equals(sts)) {
					status = "Up";
					break;
				}
				if ("DOWN".equals(sts)) {
					status = "Down";
				}
			}
			return status;

		} catch (SQLException e)
		{
			// nothing to do
		}
		finally
		{
			// Runs on every exit path, including the early returns inside the try block.
			JDBCUtil.close(stmt, resultSet);
		}

		return status;
	}

	// The result is a new sorted list, so callers can change it without touching the entity's
	// list.
	public List<SensorInfoConfig> getSensorInfoConfigList(String sensorType) {
		return getSensorInfoConfigList(new SensorInfoConfigByTypeFilter(sensorType));
	}

	// The three metric names use the lists filled by their customizers. Any other name keeps the
	// fallback list supplied by the caller.
	@Override
	protected Collection<Map<String, GcMetricLatest>> getPerformanceMetricMap(String metricName, List<GcMetricLatest> fallbackMetrics) {
		if ("SensorStatus".equals(metricName)) {
			return super.getPerformanceMetricMap(metricName, sensorStatus);
		} else if ("SwitchStatus".equals(metricName)) {
			return super.getPerformanceMetricMap(metricName, switchStatus);
		} else if ("SwitchSystemStatus".equals(metricName)) {
			return super.getPerformanceMetricMap(metricName, switchSystemStatus);
		}
		return super.getPerformanceMetricMap(metricName, fallbackMetrics);
	}

	// Each of these lookups is a linear scan that returns the first row with a matching sensor id.
	private SensorThresholdInfoConfig getSensorThresholdInfoById(String id) {
		if (id == null) {
			return null;
		}
		for (SensorThresholdInfoConfig ti : getSensorThresholdInfoConfigList()) {
			if (id.equals(ti.getSensorId())) {
				return ti;
			}
		}
		return null;
	}

	private SensorInfoConfig getSensorInfoById(String id) {
		if (id == null) {
			return null;
		}
		for (SensorInfoConfig ti : getSensorInfoConfigList()) {
			if (id.equals(ti.getSensorId())) {
				return ti;
			}
		}
		return null;
	}

	// Has no null guard. Its only caller, getSensorValue, reaches it only after getSensorInfoById
	// found a config, which requires a non-null id.
	private Number getSensorValueById(String id) {
		for (SensorStatus ti : getSensorStatusList()) {
			if (id.equals(ti.getSensorId())) {
				return ti.getValue();
			}
		}
		return null;
	}

	// SENSOR-type configs are classified by heuristics. For a TEMPERATURE request, the id must
	// contain "/T_" or the units must be celsius or DegC; for example, id "/SYS/MB/T_FRONT"
	// matches. For a FAN request, the id must contain both "/FAN" and "/TACH". Heuristic results
	// are returned directly. Every other case falls back to a case-insensitive type equality.
	private static class SensorInfoConfigByTypeFilter implements SensorInfoConfigFilter {
		final String sensorType;

		SensorInfoConfigByTypeFilter(String sensorType) {
			super();
			this.sensorType = sensorType;
		}

		@Override
		public boolean apply(SensorInfoConfig cfg) {
			if ("SENSOR".equalsIgnoreCase(cfg.getType())) {
				if("TEMPERATURE".equalsIgnoreCase(sensorType)) {
					String units = cfg.getUnits();
					return cfg.getSensorId().contains("/T_")
						|| "celsius".equalsIgnoreCase(units)
						|| "DegC".equalsIgnoreCase(units);
				} else if("FAN".equalsIgnoreCase(sensorType)) {
					return cfg.getSensorId().contains("/FAN")
						&& cfg.getSensorId().contains("/TACH");
				}
			}
			return sensorType.equalsIgnoreCase(cfg.getType());
		}
	}

	private interface SensorInfoConfigFilter {
		boolean apply(SensorInfoConfig cfg);
	}
	// Filters all sensor configs into a new list and sorts it so that well-known sensors lead.
	private List<SensorInfoConfig> getSensorInfoConfigList(SensorInfoConfigFilter filter) {
		ArrayList<SensorInfoConfig> r = new ArrayList<>();
		List<SensorInfoConfig> all = this.getSensorInfoConfigList();
		for (SensorInfoConfig c : all) {
			if (filter.apply(c)) {
				r.add(c);
			}
		}
		Collections.sort(r, new SensorInfoConfigComparator());
		return r;
	}

	/**
	 * @return the status of locator light or NOT_SUPPORTED if it is not supported
	 */
	public LocatorLightStatus getLocatorLightStatus() {
		SwitchStatus switchStatus = getSwitchStatus();
		if (switchStatus == null) {
			return LocatorLightStatus.NOT_SUPPORTED;
		}
		Number locatorValue = switchStatus.getIsLocatorLightOn();
		if (locatorValue != null) {
			switch (locatorValue.intValue()) {
			case 0:
				return LocatorLightStatus.OFF;
			case 1:
				return LocatorLightStatus.ON;
			default:
				break;
			}
		}
		return LocatorLightStatus.NOT_SUPPORTED;
	}

	// For example, "/SYS/MB/T_BACK" (position 3) against an unlisted "/SYS/A" gives -1, so the
	// listed sensor comes first. Two unlisted ids compare by their id strings.
	private static class SensorInfoConfigComparator implements Comparator<SensorInfoConfig> {
		@Override
		public int compare(SensorInfoConfig o1, SensorInfoConfig o2) {
			Integer po1 = WELL_KNOWN_SENSOR_ORDERING.get(o1.getSensorId());
			Integer po2 = WELL_KNOWN_SENSOR_ORDERING.get(o2.getSensorId());
			// well-known sensors come first, in their fixed order
			int r = po1 == null ? (po2 == null ? 0 : 1) : (po2 == null ? -1 : po1.compareTo(po2));
			if (r == 0) {
				r = o1.getSensorId().compareTo(o2.getSensorId());
			}
			return r;
		}
	}

	// Applied to the entity by the class-level Customizer annotation. It bundles the three
	// metric-list customizers and the port customizer.
	public static class Customizer extends CompositeCustomiser {
		public Customizer() {
			super(
					SensorStatusCustomizer.class
					, SwitchStatusCustomizer.class
					, SwitchSystemStatusCustomizer.class
					, PortComponentustomizer.class
					);
		}
	}

	// Binds the sensorStatus field to the "SensorStatus" metric, the name that
	// getPerformanceMetricMap checks for.
	public static class SensorStatusCustomizer extends LatestPerfMetricCustomizer {
		public SensorStatusCustomizer() {
			super("sensorStatus", "SensorStatus");
		}
	}
	public static class SwitchStatusCustomizer extends LatestPerfMetricCustomizer {
		public SwitchStatusCustomizer() {
			super("switchStatus", "SwitchStatus");
		}
	}
	public static class SwitchSystemStatusCustomizer extends LatestPerfMetricCustomizer {
		public SwitchSystemStatusCustomizer() {
			super("switchSystemStatus", "SwitchSystemStatus");
		}
	}
	// Binds the ports field to components of type "oracle_si_network_port_switch".
	public static class PortComponentustomizer extends ComponentCustomizer {
		public PortComponentustomizer() {
			super("ports", "oracle_si_network_port_switch");
		}
	}
}
