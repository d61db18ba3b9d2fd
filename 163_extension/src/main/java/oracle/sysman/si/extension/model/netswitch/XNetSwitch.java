/*
 * Persistent network switch target that adds port statistics, sensor readings, locator light state
 * and SNMP access point status to the inherited switch model. The class customizer binds the three
 * metric lists and the port list by metric or component name, and getPerformanceMetricMap hands
 * those lists to the base class. Port methods all start from getHwPorts, which keeps valid
 * hardware ports, then filter by type, link and state into counts or aggregated usage. Sensor
 * methods join the inherited sensor config, threshold and status lists by sensor id, select
 * configs by type with a filter, sort them with a fixed ordering, and wrap each in a SensorValue.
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

/**
 * The Class XNetSwitch.
 */
@Entity
@NamedQueries({ @NamedQuery(name = "XNetSwitch.findAll",
    query = "select o from Target o where o.entityType='oracle_si_netswitch'"),
    @NamedQuery(name = "XNetSwitch.findByName", 
        query = "select o from XNetSwitch o where o.entityName=:targetName and o.entityType='oracle_si_netswitch'",
        hints = { @QueryHint(name = "eclipselink.query-type", value = "ReadObject"),
                        @QueryHint(name = "eclipselink.batch", value = "o.ports.networkPortsTargetComponent"),
                        @QueryHint(name = "eclipselink.batch", value = "o.ports.connectFromPorts"),
                        @QueryHint(name = "eclipselink.batch", value = "o.ports.connectToPorts"),
                        @QueryHint(name = "eclipselink.batch", value = "o.ports.fabrics.fabricConfig"),
                        @QueryHint(name = "eclipselink.batch", value = "o.ports.networkPortPerformance")
                    }) })
@org.eclipse.persistence.annotations.Customizer(XNetSwitch.Customizer.class)
public class XNetSwitch extends Netswitch implements IRealizableTarget {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  public static final String SUN_DATACENTER_INFINIBAND_SWITCH_36_MODEL = "Sun Datacenter InfiniBand Switch 36";

  public static final String SUN_NETWORK_QDR_INFINIBAND_GATEWAY_SWITCH_MODEL = "Sun Network QDR InfiniBand Gateway Switch";

  // Sort rank for three known sensors; they come first in this order, and all other sensors follow
  // sorted by id.
  private static final Map<String, Integer> WELL_KNOWN_SENSOR_ORDERING = new HashMap<String, Integer>();

  static {
    WELL_KNOWN_SENSOR_ORDERING.put("/SYS/MB/T_I4A", 1);
    WELL_KNOWN_SENSOR_ORDERING.put("/SYS/MB/T_FRONT", 2);
    WELL_KNOWN_SENSOR_ORDERING.put("/SYS/MB/T_BACK", 3);
  }

  // Matches a three-part Ethernet name; group 1 holds the first two parts, so "Ethernet1/5/2"
  // yields "Ethernet1/5".
  private static final Pattern VIRTUAL_PORT_PATTERN = Pattern.compile("(Ethernet\\d{1,}\\/\\d{1,})\\/(\\d{1,})");

  /** The ports. */
  @OneToMany(targetEntity = XNetworkPort.class, mappedBy = "parentMe", cascade = { CascadeType.REFRESH })
  @Noncacheable
  private List<NetworkPort> ports;

  // Filled by SensorStatusCustomizer and passed to the base class in place of the given list when
  // "SensorStatus" metrics are requested.
  @OneToMany(mappedBy = "manageableEntity")
  private List<GcMetricLatest> sensorStatus;

  @OneToMany(mappedBy = "manageableEntity")
  private List<GcMetricLatest> switchStatus;

  @OneToMany(mappedBy = "manageableEntity")
  private List<GcMetricLatest> switchSystemStatus;

  /**
   * Instantiates a new x net switch.
   */
  protected XNetSwitch() {
    super();
  }

  // A switch without its configuration metric is reported as not realizable.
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
  
  /**
   * Gets the tCnetwork port list.
   *
   * @return the tCnetwork port list
   */
  public List<NetworkPort> getTCnetworkPortList() {
    return this.ports;
  }
  
  // Builds a new list each call; returns it empty when the inherited port component list is empty,
  // without scanning the ports. The cast relies on the mapping's XNetworkPort target entity.
  public List<XNetworkPort> getHwPorts() {
    List<XNetworkPort> ports = new ArrayList<XNetworkPort>();
    
    if( getNetworkPortsTargetComponentList().size() == 0 ) {
      return ports;
    }
    
    for(NetworkPort np : getTCnetworkPortList()) {
      XNetworkPort p = (XNetworkPort)np;
      if( p.isValid() && p.isHardware() ) {
        ports.add( p );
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

  // Counts only switch-type ports in the Active state, whatever their link type.
  public AggregatedPortUsage getActivePortUsage() {
    List<XNetworkPort> ports = getHwPorts();
    
    List<XNetworkPort> r = new ArrayList<XNetworkPort>();
    
    for(XNetworkPort p : ports) {
      if( "Sw".equals( p.getPortType() ) && "Active".equals( p.getState() ) ) {
        r.add(p);
      }
    }
    return new AggregatedPortUsage(r);
  }
  
  // Narrows the active switch ports to those whose link type is "Sw".
  public AggregatedPortUsage getActivePortConnectedToSwitch() {
    List<XNetworkPort> ports = getHwPorts();
    
    List<XNetworkPort> r = new ArrayList<XNetworkPort>();
    
    for(XNetworkPort p : ports) {
      if( "Sw".equals( p.getPortType() ) && "Sw".equals( p.getLinkType() ) && "Active".equals( p.getState() ) ) {
        r.add(p);
      }
    }
    return new AggregatedPortUsage(r);
  }
  
  // Management ports are left out even though their port type may be "Sw".
  public int getSwitchPortCount() {
    int count = 0;
    List<XNetworkPort> ports = getHwPorts();
    for( XNetworkPort port : ports ) {
      if( !port.isManagementPort() && "Sw".equals( port.getPortType() ) ) {
        count++;
      }
    }
    return count;
  }

  public int getGatewayPortCount() {
    int count = 0;
    List<XNetworkPort> ports = getHwPorts();
    for( XNetworkPort port : ports ) {
      if( "GW".equals( port.getPortType() ) ) {
        count++;
      }
    }
    return count;
  }
  
  
  // Same as the switch-linked variant but keeps links of type "Ca".
  public AggregatedPortUsage getActivePortConnectedToHost() {
    List<XNetworkPort> ports = getHwPorts();
    
    List<XNetworkPort> r = new ArrayList<XNetworkPort>();
    
    for(XNetworkPort p : ports) {
      if( "Sw".equals( p.getPortType() ) && "Ca".equals( p.getLinkType() ) && "Active".equals( p.getState() ) ) {
        r.add(p);
      }
    }
    return new AggregatedPortUsage(r);
  }

  // Linear search by entity name; null for a null or unknown id.
  public HwComponent getHwComponent(String id) {
  
    if( id == null ) {
      return null;
    }
    
    for( HwComponent hwc : getTChwComponentList() ) {
      if( id.equals( hwc.getEntityName() ) ) {
        return hwc;
      }
    }
    
    return null;
  }

  // Resolves an id to a valid port, preferring an exact name; failing that, the first valid port
  // whose name trims to the same two-part prefix. Example: "Ethernet1/5/3" matches port
  // "Ethernet1/5/1" if no valid "Ethernet1/5/3" exists.
  public XNetworkPort getPort(String id) {
    if( id == null ) {
      return null;
    }
    String phyPort = id;
    Matcher m = VIRTUAL_PORT_PATTERN.matcher( id );
    // An id that does not match the pattern is kept whole as the prefix to compare.
    if( m.find() )phyPort = m.group( 1 );
    
    List<NetworkPort> ports = getTCnetworkPortList();
    XNetworkPort sibling = null;
    for( NetworkPort np : ports ) {
      XNetworkPort p = (XNetworkPort)np;
      String trimmedPort = null;
      m = VIRTUAL_PORT_PATTERN.matcher( p.getEntityName() );
      // Names that do not match leave trimmedPort null, so they can only match exactly.
      if( m.find() )trimmedPort = m.group( 1 );
      // Only valid ports match. A valid port of the exact name is returned at once; otherwise the
      // first valid port whose name trims to the same physical port is returned after the scan.
      if( id.equals( p.getEntityName() ) && p.isValid() ) {
        return p;
      }
      if( sibling == null && p.isValid() && phyPort.equals( trimmedPort ) ) {
        sibling = p;
      }
    }
    return sibling;
  }

  public String getModel() {
    SwitchConfig cfg = getSwitchConfig();
    return cfg == null ? null : cfg.getModel();
  }
  
  public String getArchitecture() {
    SwitchConfig cfg = getSwitchConfig();
    return cfg == null ? null : cfg.getArch();
  }
  
  // True when at least one sensor passes the "FAN-SPEED" type filter.
  public boolean isFanSpeedSupported() {
    return !getSensorInfoConfigList(SensorValue.SENSOR_TYPE_FAN_SPEED).isEmpty();
  }
  
  public List<SensorValue> getTemperatureValues() {
    List<SensorInfoConfig> configs = getSensorInfoConfigList(SensorValue.SENSOR_TYPE_TEMPERATURE);
    List<SensorValue> res = new ArrayList<SensorValue>();
    for(SensorInfoConfig c : configs) {
      res.add( getSensorValue(c.getSensorId()));
    }
    return res;
  }

  // The list is sorted, so a known sensor such as /SYS/MB/T_I4A is preferred when present.
  public SensorValue getTemperature() {
    List<SensorValue> t = getTemperatureValues();
    return t.isEmpty() ? null : t.iterator().next();
  }

  public List<SensorValue> getFanSpeedValues() {
    List<SensorInfoConfig> configs = getSensorInfoConfigList(SensorValue.SENSOR_TYPE_FAN_SPEED);
    List<SensorValue> res = new ArrayList<SensorValue>();
    for(SensorInfoConfig c : configs) {
      res.add(getSensorValue(c.getSensorId()));
    }
    return res;
  }

  // Returns null when the id has no config. Only configs whose type is "TEMPERATURE" get a fixed
  // scale of 100; sensors picked as temperatures by their units under type "SENSOR" get a null
  // maximum, which SensorValue then derives.
  public SensorValue getSensorValue(String sensorId) {
    SensorInfoConfig config = getSensorInfoById(sensorId);
    if( config == null ) {
      return null;
    }
    Number v = getSensorValueById(sensorId);
    
    return new SensorValue( v == null ? null : v.longValue(),
        SensorValue.SENSOR_TYPE_TEMPERATURE.equalsIgnoreCase( config.getType() ) ? 100L : null,
            getSensorInfoById(sensorId), 
            getSensorThresholdInfoById(sensorId)
    );
  }

  // Takes the status of the SNMP access points under this switch, found by target name. A row of
  // "UP" wins at once; "DOWN" is kept unless "UP" follows; other statuses leave the result
  // unchanged. No rows or a SQL error leave "Unknown".
  public String getSnmpApStatus() {
    final String GET_SNMP_AP_STATUS = "select decode(current_status, 1, 'UP', 5, 'BLACKOUT', 4, 'AGENT UNREACHABLE', 'DOWN') statusMsg "
        + "from mgmt_current_availability where target_guid in "
        + "(select target_guid from gc_access_points where target_type like 'oracle_si_switch_%_snmp' and parent_target_guid ="
        + " (select target_guid from mgmt_targets where target_name = ? and target_type = 'oracle_si_netswitch'))";
    
    PreparedStatement stmt = null;
    ResultSet resultSet = null;
    String status = "Unknown";
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(GET_SNMP_AP_STATUS);
      stmt.setString(1, this.getTargetName());
      resultSet = stmt.executeQuery();
      if (resultSet != null) {
        while (resultSet.next()) {
          String sts = resultSet.getString(1);
          if ("UP".equals(sts)) {
            status = "Up";
            break;
          } else if ("DOWN".equals(sts)) {
            status = "Down";
          }
        }
      }
      
    } catch (SQLException e) {
      //do nothing
    }finally {
      // Closes the statement and result set on every path; the connection comes from the execution
      // context and is not closed here.
      JDBCUtil.close(stmt, resultSet);
    }
    
    return status;
  }
  
  public List<SensorInfoConfig> getSensorInfoConfigList(String sensorType) {
    return getSensorInfoConfigList(new SensorInfoConfigByTypeFilter(sensorType));
  }
  
  // Routes the three status metrics to the lists loaded by the customizers; other metric names use
  // the list passed in.
  @Override
  protected Collection<Map<String, GcMetricLatest>> getPerformanceMetricMap(String metricName, List<GcMetricLatest> metrics) {
    if ("SensorStatus".equals(metricName)) {
      return super.getPerformanceMetricMap(metricName, sensorStatus);
    } 
    if ("SwitchStatus".equals(metricName)) {
      return super.getPerformanceMetricMap(metricName, switchStatus);
    } 
    if ("SwitchSystemStatus".equals(metricName)) {
      return super.getPerformanceMetricMap(metricName, switchSystemStatus);
    } 
    
    return super.getPerformanceMetricMap(metricName, metrics);
  }

  private SensorThresholdInfoConfig getSensorThresholdInfoById(String id) {
    if (id == null) {
      return null;
    }
    for (SensorThresholdInfoConfig ti: getSensorThresholdInfoConfigList()) {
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
    for (SensorInfoConfig ti: getSensorInfoConfigList()) {
      if (id.equals(ti.getSensorId())) {
        return ti;
      }
    }
    return null;
  }

  // Expects a non-null id, which getSensorValue guarantees by checking the config first; null if
  // the sensor has no status row.
  private Number getSensorValueById(String id) {
    for (SensorStatus ti: getSensorStatusList()) {
      if (id.equals(ti.getSensorId())) {
        return ti.getValue();
      }
    }
    return null;
  }

  private static interface SensorInfoConfigFilter {
    
    boolean apply(SensorInfoConfig cfg);
    
  }

  // Known sensors sort before unknown ones by rank; ties, including two unknown sensors, fall back
  // to sensor id order.
  private static class SensorInfoConfigComparator implements Comparator<SensorInfoConfig> {
    
    public int compare(SensorInfoConfig o1, SensorInfoConfig o2) {
      Integer po1 = WELL_KNOWN_SENSOR_ORDERING.get( o1.getSensorId() );
      Integer po2 = WELL_KNOWN_SENSOR_ORDERING.get( o2.getSensorId() );
      
      // Example: /SYS/MB/T_BACK (rank 3) against an unranked id gives -1, so it sorts first.
      int r = po1 == null ? (po2 == null ? 0 : 1) : (po2 == null ? -1 : po1.compareTo( po2 ));
      if( r == 0 ) {
        r = o1.getSensorId().compareTo(o2.getSensorId());
      }
      
      return r;
    }
  }
  
  // Selects sensor configs by type name, with extra id and unit rules for configs of generic type
  // "SENSOR".
  private static class SensorInfoConfigByTypeFilter implements SensorInfoConfigFilter {
    
    final String sensorType;
    
    SensorInfoConfigByTypeFilter(String sensorType) {
      this.sensorType = sensorType;
    }
    
    @Override
    public boolean apply(SensorInfoConfig cfg) {
      // For a "SENSOR" config a temperature request always returns here, matching on a "/T_" id or
      // Celsius units; a "FAN" request needs both "/FAN" and "/TACH" in the id.
      if( "SENSOR".equalsIgnoreCase( cfg.getType() ) ) {
        if( SensorValue.SENSOR_TYPE_TEMPERATURE.equalsIgnoreCase( sensorType ) ) {
          String units = cfg.getUnits();
          return cfg.getSensorId().contains("/T_") || "celsius".equalsIgnoreCase( units ) || "DegC".equalsIgnoreCase( units );
        }
        if( "FAN".equalsIgnoreCase( sensorType)) {
          return cfg.getSensorId().contains("/FAN") && cfg.getSensorId().contains("/TACH");
        }
      }
      // Any other request, including "FAN-SPEED", needs the config type to equal the requested
      // type, ignoring case.
      return sensorType.equalsIgnoreCase( cfg.getType() );
    }
  }
  
  
  // Returns a new filtered list sorted by the well-known ordering; the inherited list is not
  // changed.
  private List<SensorInfoConfig> getSensorInfoConfigList(SensorInfoConfigFilter filter) {
    ArrayList<SensorInfoConfig> r = new ArrayList<SensorInfoConfig>();
    
    List<SensorInfoConfig> all = getSensorInfoConfigList();
    for(SensorInfoConfig c : all) {
      if( filter.apply(c) ) {
        r.add(c);
      }
    }
    
    Collections.sort(r, new SensorInfoConfigComparator());
    
    return r;
  }
  
  public static enum LocatorLightStatus {
    ON, OFF, NOT_SUPPORTED
  };

  // Reads the locator flag from switch status: 0 is off, 1 is on; a missing status or flag, or any
  // other value, gives NOT_SUPPORTED.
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
      }
    }

    return LocatorLightStatus.NOT_SUPPORTED;
  }
  
  /**
   * The Class Customizer.
   */
  public static class Customizer extends CompositeCustomiser {
    public Customizer() {
      super(SensorStatusCustomizer.class, 
          SwitchStatusCustomizer.class, 
          SwitchSystemStatusCustomizer.class, 
          PortComponentustomizer.class);
    }
  }
  
  // Binds the sensorStatus field to the "SensorStatus" metric.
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
