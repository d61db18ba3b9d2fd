/*
 * Maps network port entities to JPA so that callers get port configuration, peer ports, fabric
 * membership and the latest performance metrics from one object. Named queries load the ports by
 * entity-type pattern, and the class-level customizer combines the association and metric
 * mappings. Configuration getters read the lazily joined target component row and return null when
 * that row is absent. Status getters scan the latest metric rows and fold raw strings into the
 * PORT_ constants. The Location JSON is decoded on first use and cached in a transient field.
 */
package oracle.sysman.si.extension.model.network;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.json.Json;
import javax.json.JsonException;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.json.JsonReader;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.JoinTable;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.QueryHint;
import javax.persistence.Transient;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.component.NetworkPort;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.extension.util.AssociationCustomizer;
import oracle.sysman.si.extension.util.CompositeCustomiser;
import oracle.sysman.si.extension.util.LatestPerfMetricCustomizer;

/**
 * The customizer runs when the mapping is built and bundles the four association and metric
 * customizers declared at the end of this class.
 */
@Entity
@org.eclipse.persistence.annotations.Customizer(XNetworkPort.Customizer.class)
@NamedQueries({
	// The LIKE patterns escape each underscore with a backslash so it matches literally instead of
	// any single character, leaving only the trailing % as a wildcard; findByParent also
	// batch-fetches the component, peer ports, fabric config and metrics that the getters below
	// touch.
	@NamedQuery(name  = "XNetworkPort.findAll",
			    query = "SELECT o FROM ManageableEntity o WHERE o.entityType  LIKE 'oracle\\_si\\_network\\_port\\_%' ESCAPE '\\'"),
	@NamedQuery(name  = "XNetworkPort.findByParent",
			    query = "SELECT p FROM XNetworkPort p WHERE p.parentMe = :parent AND p.entityType  LIKE 'oracle\\_si\\_network\\_port\\_%' ESCAPE '\\'",
			    hints = {
						@QueryHint(name = "eclipselink.batch", value = "p.networkPortsTargetComponent"),
						@QueryHint(name = "eclipselink.batch", value = "p.connectFromPorts.parentMe"),
						@QueryHint(name = "eclipselink.batch", value = "p.connectFromPorts.networkPortsTargetComponent"),
						@QueryHint(name = "eclipselink.batch", value = "p.connectFromPorts.networkPortPerformance"),
						@QueryHint(name = "eclipselink.batch", value = "p.connectToPorts.parentMe"),
						@QueryHint(name = "eclipselink.batch", value = "p.connectToPorts.networkPortsTargetComponent"),
						@QueryHint(name = "eclipselink.batch", value = "p.connectToPorts.networkPortPerformance"),
						@QueryHint(name = "eclipselink.batch", value = "p.fabrics.fabricConfig"),
						@QueryHint(name = "eclipselink.batch", value = "p.networkPortPerformance")
					})
})

/** @noinspection FieldCanBeLocal, UnusedDeclaration */
public class XNetworkPort extends NetworkPort {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(XNetworkPort.class.getName());

	// Normalized state values produced by getState and getAdminStatus.
	public static final String PORT_ACTIVE = "Active";
	public static final String PORT_AVAIL = "Available";
	public static final String PORT_DOWN = "Down";
	public static final String PORT_ERROR = "Error";
	public static final String PORT_DISABLED = "Disabled";
	public static final String PORT_ENABLED = "Enabled";

	// getPortType substitutes PORT_TYPE_MGMT for management ports, and getLinkType falls back to
	// PORT_TYPE_HCA.
	public static final String PORT_TYPE_SWITCH = "Sw";
	public static final String PORT_TYPE_GATEWAY = "GW";
	public static final String PORT_TYPE_INTERNAL = "Internal";
	public static final String PORT_TYPE_HCA = "Ca";
	public static final String PORT_TYPE_MGMT = "Mgmt";

	// Compared against getRole; isHardware uses PORT_ROLE_PHYSICAL.
	public static final String PORT_ROLE_LOGICAL = "LOGICAL";
	public static final String PORT_ROLE_PHYSICAL = "PHYSICAL";

	// isOccupied only judges occupancy for ports whose media equals this value.
	public static final String PORT_MEDIA_INFINIBAND = "InfiniBand";

	// Handed to PortPerformanceCustomizer; the status and throughput getters look up these group
	// names in networkPortPerformance.
	private static final List<String> PREFERRED_METRIC_GROUPS =
			Arrays.asList("NetworkPortPerformance", "NetworkPortInfiniBandPerformance", "NetworkPortIBErrorStats");
	// Column names read from those groups by the perf getters.
	private static final List<String> PREFERRED_METRIC_COLUMNS =
			Arrays.asList("AdministrationState", "InErrors", "InOctetsRate", "OperStatus", "OutErrors", "OutOctetsRate", "TotalErrors", "TotalOctetsRate", "LinkDegraded");


	// Transient so it is neither persisted nor serialized; null means not yet decoded or no usable
	// location, so getLocation retries the decode on the next call.
	@Transient
	private transient Location location = null;

	// Read-only join (neither insertable nor updatable) matching the entity name to PORT_ID and
	// the parent GUID to CM_TARGET_GUID; when no row matches, every config getter returns null and
	// isValid is false.
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		             @JoinColumn(name = "ENTITY_NAME", referencedColumnName = "PORT_ID", insertable = false, updatable = false),
		             @JoinColumn(name = "PARENT_ME_GUID", referencedColumnName = "CM_TARGET_GUID", insertable = false, updatable = false)
	             })
	NetworkPortsTargetComponent networkPortsTargetComponent;


	// Ports reached through association rows in which this port is the source.
	@OneToMany
	@JoinTable(
			name = "GC_ASSOC_INSTANCES",
			joinColumns = @JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES"),
			inverseJoinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES")
	)
	List<XNetworkPort> connectToPorts;

	// Same association table read the other way: ports whose rows name this port as the
	// destination.
	@OneToMany
	@JoinTable(
			name = "GC_ASSOC_INSTANCES",
			joinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES"),
			inverseJoinColumns = @JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES")
	)
	List<XNetworkPort> connectFromPorts;


	// Fabrics reached through association rows in which this port is the source.
	@OneToMany
	@JoinTable(
			name = "GC_ASSOC_INSTANCES",
			joinColumns = @JoinColumn(name = "SOURCE_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES"),
			inverseJoinColumns = @JoinColumn(name = "DEST_ME_GUID", referencedColumnName = "ENTITY_GUID", table = "GC_MANAGEABLE_ENTITIES")
	)
	List<XFabric> fabrics;

	// Latest metric rows for this entity; getPerfNumberValue and getPerfStringValue scan this list
	// for each metric they read.
	@OneToMany(mappedBy = "manageableEntity")
	private List<GcMetricLatest> networkPortPerformance;

	// No-argument constructor for the persistence provider.
	protected XNetworkPort() {
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// Result has the form name@type, using the entity name and entity type.
		sb.append(getEntityName()).append('@').append(getEntityType());

		return sb.toString();
	}

	public NetworkPortsTargetComponent getNetworkPortsTargetComponent() {
		return networkPortsTargetComponent;
	}

	public String getPortId() {
		return getEntityName();
	}

	public String getNormalizedId() {
		return XNetworkInterface.normalizeName(getPortId());
	}

	public String getMediaType() {
		NetworkPortsTargetComponent comp = getNetworkPortsTargetComponent();
		return comp == null ? null : comp.getMedia();
	}

	public String getConnectorName() {
		Location loc = getLocation();
		return loc == null ? null : loc.getConnector();
	}

	// Row maps to the location's y coordinate and column to its x coordinate.
	public Integer getConnectorRow() {
		Location loc = getLocation();
		return loc == null ? null : loc.getYCoord();
	}

	public String getConnectorArea() {
		Location loc = getLocation();
		return loc == null ? null : loc.getArea();
	}

	public Integer getConnectorColumn() {
		Location loc = getLocation();
		return loc == null ? null : loc.getXCoord();
	}

	// Requires the PHYSICAL role, a decoded location and a non-null area that does not contain
	// BRIDGE; for example, any area containing BRIDGE yields false even for a physical port.
	public boolean isHardware() {
		return PORT_ROLE_PHYSICAL.equals(getRole()) && getLocation() != null && getLocation().getArea() != null && !getLocation().getArea().contains("BRIDGE");
	}

	// True only when the joined target component row was found.
	public boolean isValid() {
		return getNetworkPortsTargetComponent() != null;
	}

	public String getPortType() {
		NetworkPortsTargetComponent comp = getNetworkPortsTargetComponent();
		// The management flag wins: a flag value of 1 gives Mgmt whatever the reported port type
		// is, and a missing component gives null.
		return comp == null ? null : boolValue(comp.getIsManagement()) ? PORT_TYPE_MGMT : comp.getPortType();
	}

	public Long getPortNumber() {
		NetworkPortsTargetComponent cfg = getNetworkPortsTargetComponent();
		return cfg == null ? null : longValue(cfg.getPortNumber());
	}

	public String getPhysicalAddress() {
		NetworkPortsTargetComponent cfg = getNetworkPortsTargetComponent();
		return cfg == null ? null : cfg.getPortPhysAddr();
	}

	public String getRole() {
		NetworkPortsTargetComponent cfg = getNetworkPortsTargetComponent();
		return cfg == null ? null : cfg.getPortRole();
	}

	// The peer port type is used once it is known; until then the link is reported as Ca.
	public String getLinkType() {
		NetworkPortsTargetComponent comp = getNetworkPortsTargetComponent();
		if (comp != null && comp.getPeerPortType() != null) {
			return comp.getPeerPortType();
		}

		return PORT_TYPE_HCA;  // assume it's of type HCA if we didn't discover peer port yet
	}

	// Never returns null: a missing LinkDegraded value reads as false through boolValue, and only
	// the value 1 gives true.
	public Boolean isLinkDegraded() {
		return boolValue(getPerfNumberValue("NetworkPortInfiniBandPerformance", "LinkDegraded"));
	}

	public boolean isManagementPort() {
		NetworkPortsTargetComponent comp = getNetworkPortsTargetComponent();
		return boolValue(comp == null ? null : comp.getIsManagement());
	}

	// Three-valued: null for a missing component or non-InfiniBand media, otherwise true exactly
	// when a peer port address is recorded.
	public Boolean isOccupied() {
		NetworkPortsTargetComponent comp = getNetworkPortsTargetComponent();
		return comp == null ? null : PORT_MEDIA_INFINIBAND.equals(comp.getMedia())
				? comp.getPeerPortAddr() != null
				: null; // in case of other media type we can't say for sure
	}

	// Returns the first fabric association, or null when there is none.
	public XFabric getFabric() {
		if (!fabrics.isEmpty()) {
			return fabrics.iterator().next();
		}

		return null;
	}

	// Prefers the outgoing association, so a port linked in both directions reports its connect-to
	// peer.
	public XNetworkPort getPeerPort() {
		if (!connectToPorts.isEmpty()) {
			return connectToPorts.iterator().next();
		}
		else if (!connectFromPorts.isEmpty()) {
			return connectFromPorts.iterator().next();
		}

		return null;
	}

	public XNetworkPort getConnectToPort() {
		if (!connectToPorts.isEmpty()) {
			return connectToPorts.iterator().next();
		}

		return null;
	}

	public XNetworkPort getConnectFromPort() {
		if (!connectFromPorts.isEmpty()) {
			return connectFromPorts.iterator().next();
		}

		return null;
	}

	// Reads the inherited extended config; the peer host is its remote DNS value.
	public String getPeerHostName() {
		NetworkPortExtendedConfig extCfg = getNetworkPortExtendedConfig();
		return extCfg == null ? null : extCfg.getRemoteDNS();
	}

	// A peer port number is reported only when a remote DNS is present, so a number without a host
	// gives null.
	public Long getPeerPortNumber() {
		NetworkPortExtendedConfig extCfg = getNetworkPortExtendedConfig();

		return extCfg == null
				? null
				: extCfg.getRemoteDNS() == null ? null :
				          longValue(extCfg.getPeerPortNumber());
	}

	// Combines OperStatus and AdministrationState into one state. A missing OperStatus gives null
	// before any error check. Disabled wins first, including admin up with oper "lower layer
	// down". Then "link up", "up" and "active" give Active. Any other oper value is kept as the
	// raw string unless a later rule replaces it.
	public String getState() {
		String state = getPerfStringValue("NetworkPortPerformance", "OperStatus");
		String admState = getPerfStringValue("NetworkPortPerformance", "AdministrationState");

		if (state == null) return null;

		if ("disabled".equalsIgnoreCase(admState) ||
			"disabled".equalsIgnoreCase(state)
			|| ("up".equalsIgnoreCase(admState)
					&& "lower layer down".equalsIgnoreCase(state))) {
			state = PORT_DISABLED;
		}
		else if ("link up".equalsIgnoreCase(state) ||
		         "up".equalsIgnoreCase(state) ||
				 "active".equalsIgnoreCase(state)) {
			state = PORT_ACTIVE;
		}
		else {
			// Only an InfiniBand port with no peer address counts as unoccupied, which gives
			// Available; an unknown (null) occupancy falls through to the down checks.
			if (Boolean.FALSE.equals(isOccupied())) {
				state = PORT_AVAIL;
			}
			else if ("link down".equalsIgnoreCase(state) ||
			         "down".equalsIgnoreCase(state) ||
					 "polling".equalsIgnoreCase(state) ||
					 "init".equalsIgnoreCase(state)) {
				state = PORT_DOWN;
			}
		}

		// Any positive InfiniBand error total overrides every state above; for example, OperStatus
		// "Link Up" with TotalErrors 3 gives Error.
		Number t = getPerfNumberValue("NetworkPortIBErrorStats", "TotalErrors");

		if (t != null && t.longValue() > 0) {
			state = PORT_ERROR;
		}

		return state;
	}

	/**
	 * Maps the administration state to Enabled or Disabled, falling back to the port state
	 * when the administration state is not recognized.
	 */
	public String getAdminStatus() {
		String admState = getPerfStringValue("NetworkPortPerformance", "AdministrationState");

		if ("disabled".equalsIgnoreCase(admState)) {
			admState = PORT_DISABLED;
		}
		else if ("enabled".equalsIgnoreCase(admState)) {
			admState = PORT_ENABLED;
		}
		else {
			// Example: admin "up" is not recognized, so an oper "Link Up" that maps to Active
			// gives Enabled; if the state is Down, Error or a raw string, the original admin value
			// is returned unchanged, possibly null.
			String state = getState();
			if (PORT_ACTIVE.equals(state) || PORT_AVAIL.equals(state)) {
				admState = PORT_ENABLED;
			}
			else if (PORT_DISABLED.equals(state)) {
				admState = PORT_DISABLED;
			}
		}

		return admState;
	}

	// The rate is truncated to a whole Long by longValue.
	public Long getInThroughput() {
		return longValue(getPerfNumberValue("NetworkPortPerformance", "InOctetsRate"));
	}

	public Long getOutThroughput() {
		return longValue(getPerfNumberValue("NetworkPortPerformance", "OutOctetsRate"));
	}

	public Long getTotalThroughput() {
		return longValue(getPerfNumberValue("NetworkPortPerformance", "TotalOctetsRate"));
	}

	public Long getInErrors() {
		return longValue(getPerfNumberValue("NetworkPortPerformance", "InErrors"));
	}

	public Long getOutErrors() {
		return longValue(getPerfNumberValue("NetworkPortPerformance", "OutErrors"));
	}

	// Prefers the InfiniBand error total; otherwise it sums the in and out counters, so 2 in and 5
	// out give 7. It returns null when the total is missing and either counter is missing.
	public Long getTotalErrors() {
		Number t = getPerfNumberValue("NetworkPortIBErrorStats", "TotalErrors");

		if (t != null) {
			return longValue(t);
		}
		else {
			Long inErr = getInErrors();
			Long outErr = getOutErrors();

			if (inErr != null && outErr != null) {
				return inErr + outErr;
			}
		}

		return null;
	}

	// The first row matching both group and column wins; null when no row matches or the match has
	// no numeric value.
	private Number getPerfNumberValue(String metric, String column) {
		for (GcMetricLatest v : networkPortPerformance) {
			if (metric.equals(v.getMetricGroupName()) && column.equals(v.getMetricColumnName())) {
				return v.getNumValue();
			}
		}

		return null;
	}

	// Same scan as getPerfNumberValue but returns the string value.
	private String getPerfStringValue(String metric, String column) {
		for (GcMetricLatest v : networkPortPerformance) {
			if (metric.equals(v.getMetricGroupName()) && column.equals(v.getMetricColumnName())) {
				return v.getStrValue();
			}
		}

		return null;
	}

	// The decode runs only while the cache is null; a missing component or a failed parse leaves
	// it null, so later calls try again.
	private Location getLocation() {
		if (location == null) {
			NetworkPortsTargetComponent comp = getNetworkPortsTargetComponent();

			try {
				location = comp == null ? null : Location.decode(comp.getLocation());
			}
			catch (Exception e) {
				// an unparsable location is treated as no location
			}
		}

		return location;
	}

	private static Long longValue(Number v) {
		return v == null ? null : v.longValue();
	}

	private static Double doubleValue(Number v) {
		return v == null ? null : v.doubleValue();
	}

	// Only a value whose intValue is exactly 1 counts as true; null gives false, and 1.7 truncates
	// to 1 and so also gives true.
	private static boolean boolValue(Number v) {
		return v == null ? false : v.intValue() == 1;
	}

	// Passes the four customizer classes in the order connect-to, connect-from, fabric,
	// performance.
	public static class Customizer extends CompositeCustomiser {
		public Customizer() {
			super(
					ConnectToCustomizer.class
				, ConnectFromCustomizer.class
				, AssociatedFabricCustomizer.class
				, PortPerformanceCustomizer.class
				);
		}
	}

	// Binds connectToPorts to connects_through associations with network port targets; it differs
	// from ConnectFromCustomizer only in the final flag.
	public static class ConnectToCustomizer extends AssociationCustomizer {
		public ConnectToCustomizer() {
			super("connectToPorts", XNetworkPort.class, "connects_through", "oracle_si_network_port_%", true);
		}
	}

	public static class ConnectFromCustomizer extends AssociationCustomizer {
		public ConnectFromCustomizer() {
			super("connectFromPorts", XNetworkPort.class, "connects_through", "oracle_si_network_port_%", false);
		}
	}

	// Binds fabrics to deployed_on associations whose targets match oracle_si_fabric.
	public static class AssociatedFabricCustomizer extends AssociationCustomizer {
		public AssociatedFabricCustomizer() {
			super("fabrics", XFabric.class, "deployed_on", "oracle_si_fabric", true);
		}
	}

	// Binds networkPortPerformance using the preferred group and column lists.
	public static class PortPerformanceCustomizer extends LatestPerfMetricCustomizer {
		public PortPerformanceCustomizer() {
			super("networkPortPerformance", PREFERRED_METRIC_GROUPS, PREFERRED_METRIC_COLUMNS);
		}
	}

	@SuppressWarnings("WeakerAccess")
	private static class Location {
		public static final String CONNECTOR = "connector";
		public static final String CONTAINMENT = "containment";
		public static final String XCOORD = "x";
		public static final String YCOORD = "y";
		public static final String ZCOORD = "z";
		public static final String AREA  = "area";
		public static final String POS_IN_AREA  = "area_pos";

		public final String connector;
		public final String containment;
		public final Integer xCoord;
		public final Integer yCoord;
		public final Integer zCoord;
		public final String area;
		public final Integer posInArea;

		/**
		 * Passes -1 as the area position, which the int constructor stores as null.
		 */
		Location(String connector, String containment, int xCoord, int yCoord, int zCoord, String area) {
			this(connector, containment, xCoord, yCoord, zCoord, area, -1);
		}

		Location(String connector, String containment, int xCoord, int yCoord, int zCoord, String area, int posInArea) {
			this.connector = connector;
			this.containment = containment;
			// The int constructors turn negative values into null, so -1 means absent while 0 is
			// kept; the Integer constructors store their arguments as given.
			this.xCoord = xCoord < 0  ? null : xCoord;
			this.yCoord = yCoord < 0  ? null : yCoord;
			this.zCoord = zCoord < 0  ? null : zCoord;
			this.area = area;
			this.posInArea = posInArea < 0  ? null : posInArea;
		}

		Location(String connector, String containment, Integer xCoord, Integer yCoord, Integer zCoord, String area) {
			this(connector, containment, xCoord, yCoord, zCoord, area, null);
		}

		Location(String connector, String containment, Integer xCoord, Integer yCoord, Integer zCoord, String area, Integer posInArea) {
			this.connector = connector;
			this.containment = containment;
			this.xCoord = xCoord;
			this.yCoord = yCoord;
			this.zCoord = zCoord;
			this.area = area;
			this.posInArea = posInArea;
		}

		/**
		 * A null input gives null, and absent keys give null fields. A JSON parse failure is
		 * logged with the input and rethrown, which getLocation catches so that it leaves the
		 * location null.
		 */
		public static Location decode(String locString) throws JsonException {
			Location location = null;

			if(null == locString) {
				return null;
			}

			try {
				JsonReader reader = Json.createReader(new StringReader(locString));
				JsonObject jsonObject = reader.readObject();
				reader.close();

				String connector = jsonObject.containsKey(CONNECTOR) ? jsonObject.getString(CONNECTOR) : null;
				String containment = jsonObject.containsKey(CONTAINMENT) ? jsonObject.getString(CONTAINMENT) : null;
				String area = jsonObject.containsKey(AREA) ? jsonObject.getString(AREA) : null;
				Integer xCoord = jsonObject.containsKey(XCOORD) ? jsonObject.getInt(XCOORD) : null;
				Integer yCoord = jsonObject.containsKey(YCOORD) ? jsonObject.getInt(YCOORD) : null;
				Integer zCoord = jsonObject.containsKey(ZCOORD) ? jsonObject.getInt(ZCOORD) : null;
				Integer posInArea = jsonObject.containsKey(POS_IN_AREA) ? jsonObject.getInt(POS_IN_AREA) : null;

				location = new Location(connector,
										containment,
										xCoord,
										yCoord,
										zCoord,
										area,
										posInArea);
			} catch (JsonException je) {
				logger.warning("Failed to parse location json string <" + locString + ">, reason - " + je.getMessage());
				throw je;
			}

			return  location;
		}

		/**
		 * Null gives null; non-numeric text throws NumberFormatException from Integer.valueOf.
		 */
		static Integer parseIntValue(String x) { return x == null ? null : Integer.valueOf(x); }

		/**
		 * Writes only the non-null fields and returns null instead of an empty object when every
		 * field is null.
		 */
		public static String encode(Location location) {
			JsonObjectBuilder locObj = Json.createObjectBuilder();

			if(null != location.connector) {
				locObj.add(CONNECTOR, location.connector);
			}
			if(null != location.containment) {
				locObj.add(CONTAINMENT, location.containment);
			}
			if(null != location.xCoord) {
				locObj.add(XCOORD, location.xCoord);
			}
			if(null != location.yCoord) {
				locObj.add(YCOORD, location.yCoord);
			}
			if(null != location.zCoord) {
				locObj.add(ZCOORD, location.zCoord);
			}
			if(null != location.area) {
				locObj.add(AREA, location.area);
			}
			if(null != location.posInArea) {
				locObj.add(POS_IN_AREA, location.posInArea);
			}

			JsonObject locJson = locObj.build();
			if(locJson.isEmpty()) {
				return null;
			}

			return locJson.toString();
		}

		/**
		 * Passes -1 for the area position, so the built string never contains area_pos.
		 */
		public static String constructPortLocationString(String connector,String containment,
				int xCoord, int yCoord, int zCoord, String area) {
			return constructPortLocationString(connector,
											   containment,
											   xCoord,
											   yCoord,
											   zCoord,
											   area,
											   -1);
		}
		/**
		 * Drops a containment or area equal to "unknown" and any negative coordinate. area_pos is
		 * written only together with an area and only when it is zero or more; for example, area
		 * "unknown" with position 3 emits neither key. It returns null when nothing is left to
		 * write.
		 */
		public static String constructPortLocationString(String connector,String containment,
				int xCoord, int yCoord, int zCoord, String area,
				int posInArea) {
			JsonObjectBuilder locObj = Json.createObjectBuilder();

			if(null != connector) {
				locObj.add(CONNECTOR, connector);
			}
			if(null != containment && !"unknown".equals(containment)) {
				locObj.add(CONTAINMENT, containment);
			}
			if(xCoord >= 0) {
				locObj.add(XCOORD, Integer.valueOf(xCoord));
			}
			if(yCoord >= 0) {
				locObj.add(YCOORD, Integer.valueOf(yCoord));
			}
			if(zCoord >= 0) {
				locObj.add(ZCOORD, Integer.valueOf(zCoord));
			}
			if(null != area && !"unknown".equals(area)) {
				locObj.add(AREA, area);
				if(posInArea < 0) {
					// don't emit area_pos if we don't have a valid position
				} else {
					locObj.add(POS_IN_AREA, Integer.valueOf(posInArea));
				}
			}

			JsonObject locJson = locObj.build();
			if(locJson.isEmpty()) {
				return null;
			}

			return locJson.toString();
		}

		public String getConnector() {
			return connector;
		}

		public String getContainment() { return containment; }

		/**
		 * Returns null when the source had no x value or, through the int constructors, a negative
		 * one.
		 */
		public Integer getXCoord() {
			return xCoord;
		}

		public Integer getYCoord() {
			return yCoord;
		}

		public Integer getZCoord() { return zCoord; }

		public String getArea() {
			return area;
		}

		public Integer getPosInArea() { return posInArea; }
	}
}
