/*
 * Builds a layered hardware topology for a database instance or `rac_database` target by querying
 * management repository association and configuration views, then groups the discovered targets
 * into display containers and stacks. `buildGraph` drives the work in a fixed order. It first
 * loads the status and incident maps that `getHwTopoTarget` reads, then discovers targets along
 * either the RAC or the single-instance path, and finally calls `createContainersForTopo`. Every
 * discovery pass records a name-plus-type key in `hwTargetsProcessed`, so a target reached by
 * several paths lands in only one kind list, and only once. `enabledForTarget` runs discovery
 * separately and checks whether any discovered server sits in a rack of a supported rack type.
 * `getStacks` and `getMetricCategories` return null until `buildGraph` has reached
 * `createContainersForTopo`.
 */
package oracle.sysman.si.storageserver.model.topology;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.share.logging.ADFLogger;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoContainer;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetricCategory;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoModel;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoStack;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTargetComponent;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class HardwareTopologyUIModel extends HwTopoModel {
	/**
	 * Set to true by `buildGraph` when the target type is `rac_database` (case-insensitive). It
	 * picks the RAC discovery path, decides whether `rac_database` rows are kept in
	 * `fillHWTargetsAssociatedToRACDB`, and chooses the `RAC_DATABASE` or `DATABASE` container.
	 */
	private boolean isRACDB = false;
	private static final ADFLogger LOGGER = ADFLogger.createADFLogger(HardwareTopologyUIModel.class);
	/**
	 * Rebuilt on every `createContainersForTopo` call. The software, server/switch and storage
	 * containers become `stack0`, `stack1` and `stack2` respectively.
	 */
	private ArrayList<HwTopoContainer> hwTopoSoftwareContainer = null, hwTopoServerContainer = null,
			hwTopoStorageContainer = null;
	/**
	 * Keys are the target name followed directly by its type. `fillContainerForHWTgt`,
	 * `fillHWTargetsAssociatedToRACDB` and `discoverConnectedSwitches` all share this set, so a
	 * target seen by more than one of them is built only once.
	 */
	private Set<String> hwTargetsProcessed = new HashSet<String>();
	/**
	 * Raw name/type pairs appended by every `discoverAllAssociatedTgt` call. On the RAC path this
	 * list grows across all instances, and `fillContainerForHWTgt` walks the whole list each time,
	 * relying on `hwTargetsProcessed` to skip entries it has already handled.
	 */
	private List<HardwareDiscoveredTargets> hwTgt = new ArrayList<HardwareDiscoveredTargets>();
	/**
	 * Filled by `TopologyHelper.queryPerfMetricsForAllTgt` for the whole `hwTgt` list, then read
	 * per target by `setPerfMetricsForTgt`.
	 */
	private List<HwTargetMetric> hwTgtMetrics = new ArrayList<HwTargetMetric>();
	/**
	 * One list per container kind. A target goes into at most one list, according to its type
	 * (and, for virtual targets, its virtualization type). `createContainersForTopo` makes a
	 * container only for the lists that are non-empty.
	 */
	private List<HwTopoTarget> dbHwTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> webLogicHwTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> hostHwTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> serverHwTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> ibSwitchHwTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> ethernetSwtichHwTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> zfsHwTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> virtLDOMPlatformTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> virtLDOMServerTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> virtZonePlatformTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> virtZoneServerTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> racDBHwTargetList = new ArrayList<HwTopoTarget>();
	private List<HwTopoTarget> exadataTargetList = new ArrayList<HwTopoTarget>();

	/**
	 * Both maps are keyed by target name only and are filled by `buildGraph` before any target is
	 * built. Names absent from either map get 0 in `getHwTopoTarget`.
	 */
	private Map<String, Integer> tgtStatusMap = new HashMap<String, Integer>();
	private Map<String, Integer> tgtIncidentMap = new HashMap<String, Integer>();

	/**
	 * Stays null until `createHWTopoCategories` runs at the end of `createContainersForTopo`.
	 */
	private ArrayList<HwTopoMetricCategory> categories = null;
	private ArrayList<HwTopoStack> hwStackList = null;
	/**
	 * Read during instance creation. The static block below runs `ReadHWTopoProperties.parse()`
	 * first, because class initialization completes before any instance field initializer runs.
	 */
	private Map<String, String> metricToUIName = ReadHWTopoProperties.getMetricToUIName();
	/**
	 * Names of the RAC database's instances, filled by `fillDBInstanceFromRACDB`. They are the
	 * bind values for `SQL_RAC_TOT_MEM` and `SQL_RAC_CPU_UTIL`, so on the RAC path `buildGraph`
	 * must fill this list before `fillHWTargetsAssociatedToRACDB` calls `setRACMetricContainer`.
	 */
	private List<String> dbInstancesOfRackList = new ArrayList<String>();

	static {
		// Loads the topology properties that map metric names to UI names
		ReadHWTopoProperties.parse();
	}

	/**
	 * The constant name becomes the container id and the label becomes the container label in
	 * `createContainer`.
	 */
	public enum HwContainerEnum {
		DATABASE("Database Instance"), WEB_LOGIC("WebLogic Server"), HOST("Host"), SERVER("Hardware Server"), IB_SWITCH(
				"InfiniBand Switch"), ETHERNET_SWITCH("Ethernet Switch"), ZFS("ZFS Storage Appliance"), VIRT_LDOM_PLATFORM(
						"Virtualization LDOM Platform"), VIRT_LDOM_SERVER(
								"Virtualization LDOM Server"), VIRT_ZONE_PLATFORM(
										"Virtualization Zone Platform"), VIRT_ZONE_SERVER(
												"Virtualization Zone Server"), RAC_DATABASE(
														"RAC Database"), EXADATA("Exadata Storage Cell");

		public final String label;

		HwContainerEnum(String label) {
			this.label = label;
		}

		String showLabel() {
			return this.label;
		}

		/**
		 * Matches against constant names, not labels, ignoring case. For example, "web_logic"
		 * returns true while "WebLogic Server" returns false.
		 */
		public static boolean isMember(String aName) {
			for (HwContainerEnum container : HwContainerEnum.values()) {
				if (container.name().equalsIgnoreCase(aName))
					return true;
			}
			return false;
		}
	}

	/**
	 * The labels name the four metric categories that `createHWTopoCategories` builds.
	 */
	public enum TopoCategoryEnum {
		UTILIZATION("Utilization"), CAPACITY("Capacity"), AVAILABILITY("Availability"), PERFORMANCE(
				"Performance");

		public final String label;

		TopoCategoryEnum(String label) {
			this.label = label;
		}

		String showLabel() {
			return this.label;
		}

		/**
		 * Same rule as `HwContainerEnum.isMember`: "capacity" matches, while a label with
		 * different wording does not.
		 */
		public static boolean isMember(String aName) {
			for (TopoCategoryEnum category : TopoCategoryEnum.values()) {
				if (category.name().equalsIgnoreCase(aName))
					return true;
			}
			return false;
		}
	}

	/**
	 * Rack types for which `isEngineeredSystem` returns true. `List.contains` compares exactly and
	 * case-sensitively, so "Exadata" would not match "EXADATA".
	 */
	private static List<String> supportedRACList = new ArrayList<String>() {
		{
			add("SUPERCLUSTER");
			add("EXALOGIC");
			add("EXADATA");
			add("OPCA");
			add("OPCM");
		}
	};

	/**
	 * Each config query binds a single target name to `:1` and is run through
	 * `TopologyHelper.queryConfigMetrics` together with the metric label given at the call site in
	 * `fillContainerForHWTgt`.
	 */
	private static final String SQL_SERVERS_FOR_ENABLED_CORE = "SELECT sum(cfg.enabled_cores) FROM MGMT$SI_SVR_CPU_INFO cfg \n"
			+ "WHERE cfg.cm_target_name in (:1)\n" + "GROUP BY cfg.cm_target_name";

	private static final String SQL_LDOM_PLAT_VCPU_ALLOC = "SELECT VCPU_ALLOCATED FROM MGMT$SI_VPLAT_CONFIG\n"
			+ "WHERE cm_target_name IN (:1)";

	private static final String SQL_LDOM_PLAT_GUEST_DISC = "SELECT count(*) NUM_GUEST FROM MGMT$SI_VPLAT_GUESTS\n"
			+ "WHERE cm_target_name IN (:1)";

	private static final String SQL_LDOM_SRV_VCPU_ALLOC = "SELECT VCPU_COUNT FROM MGMT$SI_VSVR_DOMAIN_CONFIG\n"
			+ "WHERE cm_target_name IN (:1)";

	private static final String SQL_LDOM_SERVER_MEM_ALLOC = "SELECT MEMORY_ALLOC_MB FROM MGMT$SI_VSVR_DOMAIN_CONFIG\n"
			+ "WHERE cm_target_name IN (:1)";

	private static final String SQL_SRV_TOT_MEM_CAPACITY = "SELECT total_memory FROM MGMT$SI_SVR_SYSUM_CONFIG WHERE cm_target_name IN (:1)";

	private static final String SQL_ETHERNET_SWITCH = "SELECT me_source.parent_me_name, me_source.parent_me_type\n"
			+ "FROM GC_MANAGEABLE_ENTITIES me_source,\n" + "     GC_MANAGEABLE_ENTITIES me_dest,\n"
			+ "     GC_ASSOC_INSTANCES assoc\n" + "WHERE  assoc.SOURCE_ME_GUID = me_source.ENTITY_GUID\n"
			+ "  AND assoc.DEST_ME_GUID = me_dest.ENTITY_GUID\n" + "  AND me_dest.ENTITY_TYPE ='oracle_si_fabric'\n"
			+ "  AND me_source.parent_me_type ='oracle_si_netswitch'\n"
			+ "  AND me_dest.entity_name IN (select distinct(me_dest.ENTITY_NAME)\n"
			+ "FROM GC_MANAGEABLE_ENTITIES me_source,\n" + "     GC_MANAGEABLE_ENTITIES me_dest,\n"
			+ "     GC_ASSOC_INSTANCES assoc,\n" + "     mgmt$si_fabrics fabrics\n"
			+ "WHERE assoc.SOURCE_ME_GUID = me_source.ENTITY_GUID\n"
			+ "  AND assoc.DEST_ME_GUID = me_dest.ENTITY_GUID\n" + "  AND me_source.PARENT_ME_NAME IN (:1)\n"
			+ "  AND me_dest.entity_type = 'oracle_si_fabric'\n"
			+ "  AND me_dest.entity_name = fabrics.cm_target_name\n"
			+ "  AND fabrics.media_type = 'Ethernet')";

	/**
	 * Takes no bind value and returns every switch contained in any rack. Columns 4, 5 and 6
	 * (switch name, type and arch) are read by position in `discoverConnectedSwitches`, so the
	 * select list order must stay as it is.
	 */
	private static final String SQL_SWITCH = "SELECT me1.target_name,\n" + " me1.target_type,\n"
			+ " assoc.assoc_type,\n" + " me2.target_name,\n" + " me2.target_type,\n" + " me3.arch\n"
			+ "FROM gc_assoc_instances assoc\n" + "JOIN mgmt$target me1\n"
			+ "ON me1.target_guid = assoc.source_me_guid \n" + "JOIN mgmt$target me2 \n"
			+ "ON me2.target_guid  = assoc.dest_me_guid\n" + "JOIN mgmt$SI_SWITCH_CONFIG me3\n"
			+ "ON me3.CM_TARGET_GUID = me2.target_guid\n" + "WHERE me1.target_type = 'oracle_si_rack' and assoc_type   like \n"
			+ "'app_composite_contains' and me2.target_type = 'oracle_si_netswitch'";

	private static final String SQL_IB_SWITCH_DISCOVERY = "SELECT DISTINCT \n"
			+ "       me_dest.PARENT_ME_NAME AS dst_name,\n" + "       me_dest.PARENT_ME_TYPE AS dst_type,\n"
			+ "       me_dest.PARENT_ME_GUID\n" + "FROM\n" + "    GC_ASSOC_INSTANCES assoc,\n"
			+ "    GC_MANAGEABLE_ENTITIES me_source,\n" + "    GC_MANAGEABLE_ENTITIES me_dest,\n"
			+ "    MGMT$SI_NET_PORTS_TGT_COMP src_port,\n" + "    MGMT$SI_NET_PORTS_TGT_COMP dst_port\n"
			+ "WHERE\n" + "    assoc.SOURCE_ME_GUID = me_source.ENTITY_GUID\n"
			+ "    AND assoc.DEST_ME_GUID = me_dest.ENTITY_GUID\n"
			+ "    AND me_source.entity_name = src_port.port_id\n" + "    AND dst_port.port_type = 'Sw'\n"
			+ "    AND me_source.entity_type LIKE 'oracle_si_network_port%'\n"
			+ "    AND me_dest.entity_name = dst_port.port_id\n"
			+ "    AND me_dest.entity_type LIKE 'oracle_si_network_port%'\n"
			+ "    AND me_source.PARENT_ME_TYPE = 'oracle_si_server_map'\n"
			+ "    AND me_source.PARENT_ME_NAME in (:1)";

	/**
	 * `%s` is replaced by one bind marker per instance in `dbInstancesOfRackList`. The CPU metrics
	 * are averaged across instances, whereas `SQL_RAC_TOT_MEM` sums memory.
	 * `setRACMetricContainer` reads column 1 as the value and column 3 as the metric column name.
	 */
	private static final String SQL_RAC_CPU_UTIL = "SELECT avg(value),metric_group_name, metric_column_name FROM gc$metric_latest \n"
			+ "WHERE metric_group_name IN ('instance_efficiency','wait_bottlenecks')  \n"
			+ "AND metric_column_name IN ('cpu_time_pct','user_cpu_time_cnt','userio_wait_cnt')\n"
			+ "AND entity_name in (%s)\n" + "GROUP BY metric_group_name, metric_column_name";

	private static final String SQL_RAC_TOT_MEM = "SELECT sum(value),metric_group_name, metric_column_name from gc$metric_latest \n"
			+ "WHERE metric_group_name IN ('memory_usage','memory_usage_sga_pga')  \n"
			+ "AND metric_column_name IN ('total_memory','pga_total','sga_total')\n" + "AND entity_name in (%s)\n"
			+ "GROUP BY metric_group_name, metric_column_name";

	/**
	 * Returns the `rac_database` entities whose `cluster_contains` association points at the
	 * entity named by `:1`, that is, the cluster databases an instance belongs to.
	 */
	private static final String SQL_GET_RAC_DBNAME = "SELECT me_src.ENTITY_NAME\n" + "FROM GC_ASSOC_INSTANCES assoc,\n"
			+ "     GC_MANAGEABLE_ENTITIES me_src,\n" + "     GC_MANAGEABLE_ENTITIES me_dest\n" + "where \n"
			+ "  me_dest.entity_name in (:1) \n" + "  AND assoc.SOURCE_ME_GUID=me_src.ENTITY_GUID\n"
			+ "  AND assoc.ASSOC_TYPE ='cluster_contains'\n" + "  AND me_src.entity_type = 'rac_database'\n"
			+ "  AND assoc.DEST_ME_GUID=me_dest.ENTITY_GUID";

	/**
	 * `targetType` must be non-null. Helper methods catch their own `SQLException`s, so the catch
	 * here mostly covers obtaining the connection. If it fires, `createContainersForTopo` is
	 * skipped and the stacks and categories stay null. The connection is closed in every case.
	 */
	@Override
	public void buildGraph(String targetType, String targetName) {
		Connection conn = null;
		try {
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			if (targetType.equalsIgnoreCase("rac_database")) {
				isRACDB = true;

			}

			// These maps must be filled before any `getHwTopoTarget` call, otherwise every target
			// gets status 0 and an incident count of 0.
			TopologyHelper.getAllTargetsAvailability(conn, tgtStatusMap);
			TopologyHelper.getAllTargetsIncidents(conn, tgtIncidentMap);
			// On the RAC path, instances are gathered first. That call also runs discovery and
			// sorting per instance, and it fills `dbInstancesOfRackList`, which the RAC metric
			// queries need.
			if (isRACDB) {
				fillDBInstanceFromRACDB(conn, targetName);
				fillHWTargetsAssociatedToRACDB(conn, targetName);

			} else {
				// `isRACDB` is false on this path, so `fillHWTargetsAssociatedToRACDB` skips the
				// `rac_database` rows and adds only `oracle_exadata` targets for the owning
				// cluster database.
				fillRACDBFromDBInstance(conn, targetName);
				// targetName is databaseinstanceName
				discoverAllAssociatedTgt(conn, targetName);
				fillContainerForHWTgt(conn);
			}
			createContainersForTopo();
		} catch (SQLException e) {
			String errorMsg = "Error while executing SQL query get_targets";
			LOGGER.severe("Exception =" + e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException ignored) {
					LOGGER.severe("Unable to close connection!", ignored);
				}
			}
		}

	}

	/**
	 * Software containers go into `stack0` in a fixed order: database, WebLogic, host, zone
	 * server, zone platform, LDOM server, LDOM platform. `stack1` takes server, InfiniBand and
	 * Ethernet containers. `stack0` and `stack1` are always added even when empty, while `stack2`
	 * (storage) is added only if it has a container.
	 */
	private void createContainersForTopo() {

		hwTopoSoftwareContainer = new ArrayList<HwTopoContainer>();
		hwTopoServerContainer = new ArrayList<HwTopoContainer>();
		hwTopoStorageContainer = new ArrayList<HwTopoContainer>();
		hwStackList = new ArrayList<HwTopoStack>();
		// Exactly one of the two database containers can appear. In RAC mode any `oracle_database`
		// targets in `dbHwTargetList` are not shown. The `BIG` style is used only when no LDOM
		// platform container will be drawn.
		if (isRACDB && !racDBHwTargetList.isEmpty()) {

			HwTopoContainer container = createContainer(HwContainerEnum.RAC_DATABASE, racDBHwTargetList);
			if (virtLDOMPlatformTargetList.isEmpty()) {
				container.setContainerStyle(HwTopoContainer.ContainerStyle.BIG);
			}
			hwTopoSoftwareContainer.add(container);

		} else if (!isRACDB && !dbHwTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.DATABASE, dbHwTargetList);
			if (virtLDOMPlatformTargetList.isEmpty()) {
				container.setContainerStyle(HwTopoContainer.ContainerStyle.BIG);
			}
			hwTopoSoftwareContainer.add(container);

		}
		if (!webLogicHwTargetList.isEmpty()) {
			// case of Weblogic target
			HwTopoContainer container = createContainer(HwContainerEnum.WEB_LOGIC, webLogicHwTargetList);
			container.setContainerStyle(HwTopoContainer.ContainerStyle.BIG);
			hwTopoSoftwareContainer.add(container);

		}

		if (!hostHwTargetList.isEmpty()) {
			// Case if Only Host target is connected to database
			HwTopoContainer container = createContainer(HwContainerEnum.HOST, hostHwTargetList);
			if (virtLDOMPlatformTargetList.isEmpty()) {
				// it covers cases where DB or RAC+DB connected to Host not to
				// VM
				container.setContainerStyle(HwTopoContainer.ContainerStyle.BIG);
			}
			hwTopoSoftwareContainer.add(container);

		}
		if (!virtZoneServerTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.VIRT_ZONE_SERVER, virtZoneServerTargetList);
			hwTopoSoftwareContainer.add(container);

		}
		if (!virtZonePlatformTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.VIRT_ZONE_PLATFORM, virtZonePlatformTargetList);
			hwTopoSoftwareContainer.add(container);

		}

		if (!virtLDOMServerTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.VIRT_LDOM_SERVER, virtLDOMServerTargetList);
			hwTopoSoftwareContainer.add(container);
		}
		if (!virtLDOMPlatformTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.VIRT_LDOM_PLATFORM, virtLDOMPlatformTargetList);
			hwTopoSoftwareContainer.add(container);
		}

		// The server container shows components if at least one server has a non-empty component
		// list. The scan stops at the first such server.
		if (!serverHwTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.SERVER, serverHwTargetList);
			List<HwTopoTarget> hwTgtList = container.getTargetList();
			if (hwTgtList != null) {
				for (HwTopoTarget tgt : hwTgtList) {
					List<HwTopoTargetComponent> hwTgtTCList = tgt.getComponentList();
					if (hwTgtTCList != null && !hwTgtTCList.isEmpty()) {
						container.setShowComponents(true);
						break;
					}
				}
			}
			hwTopoServerContainer.add(container);
		}

		if (!ibSwitchHwTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.IB_SWITCH, ibSwitchHwTargetList);

			hwTopoServerContainer.add(container);
		}
		if (!ethernetSwtichHwTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.ETHERNET_SWITCH, ethernetSwtichHwTargetList);

			hwTopoServerContainer.add(container);
		}

		// The `EXADATA` container always shows components in `BIG` style. Its presence also
		// suppresses the `ZFS` container below.
		if (!exadataTargetList.isEmpty()) {
			HwTopoContainer container = createContainer(HwContainerEnum.EXADATA, exadataTargetList);
			container.setShowComponents(true);
			container.setContainerStyle(HwTopoContainer.ContainerStyle.BIG);
			hwTopoStorageContainer.add(container);
		}
		// Incorporate ZFS appliance to stack only if no exadata is attached to
		// db
		if (exadataTargetList.isEmpty() && !zfsHwTargetList.isEmpty()) {
			// case of zfs
			HwTopoContainer container = createContainer(HwContainerEnum.ZFS, zfsHwTargetList);
			container.setShowComponents(true);

			hwTopoStorageContainer.add(container);
		}

		// Stacks are named by position; `stack0` and `stack1` are created unconditionally.
		HwTopoStack stack0 = new HwTopoStack();
		stack0.setStackName("stack0");
		stack0.setContainers(hwTopoSoftwareContainer);

		hwStackList.add(stack0);

		HwTopoStack stack1 = new HwTopoStack();
		stack1.setStackName("stack1");
		stack1.setContainers(hwTopoServerContainer);

		hwStackList.add(stack1);
		if (!hwTopoStorageContainer.isEmpty()) {

			HwTopoStack stack2 = new HwTopoStack();
			stack2.setStackName("stack2");
			stack2.setContainers(hwTopoStorageContainer);

			hwStackList.add(stack2);

		}

		createHWTopoCategories();
	}

	/**
	 * Id and label come from the enum constant.
	 * `ContainerSummaryHelper.setContainerSummaryMetrics` is called after `setTargetList`, so it
	 * sees the assigned targets.
	 */
	private HwTopoContainer createContainer(HwContainerEnum hwContainerEnum, List<HwTopoTarget> hwTargetList) {
		HwTopoContainer container = new HwTopoContainer();
		container.setContainerId(hwContainerEnum.name());
		container.setContainerLabel(hwContainerEnum.showLabel());
		container.setTargetList(hwTargetList);
		ContainerSummaryHelper.setContainerSummaryMetrics(container);
		return container;
	}

	/**
	 * The ids follow the order utilization, availability, capacity, performance (`category0` to
	 * `category3`). This differs from the declaration order of `TopoCategoryEnum`.
	 */
	private void createHWTopoCategories() {
		HwTopoMetricCategory utilCategory = new HwTopoMetricCategory();
		utilCategory.setId("category0");
		utilCategory.setLabel(TopoCategoryEnum.UTILIZATION.showLabel());

		HwTopoMetricCategory availCategory = new HwTopoMetricCategory();
		availCategory.setId("category1");
		availCategory.setLabel(TopoCategoryEnum.AVAILABILITY.showLabel());

		HwTopoMetricCategory capacityCategory = new HwTopoMetricCategory();
		capacityCategory.setId("category2");
		capacityCategory.setLabel(TopoCategoryEnum.CAPACITY.showLabel());

		HwTopoMetricCategory perfCategory = new HwTopoMetricCategory();
		perfCategory.setId("category3");
		perfCategory.setLabel(TopoCategoryEnum.PERFORMANCE.showLabel());

		categories = new ArrayList<HwTopoMetricCategory>();
		categories.add(utilCategory);
		categories.add(availCategory);
		categories.add(capacityCategory);
		categories.add(perfCategory);

	}

	/**
	 * Each non-empty cluster database name found for the instance is passed to
	 * `fillHWTargetsAssociatedToRACDB`. With `isRACDB` false, that call contributes only
	 * `oracle_exadata` targets.
	 */
	private void fillRACDBFromDBInstance(Connection conn, String dbName) {
		// Target type is DB instance , find the RAC database the DBinstance is a
		// part
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = (OraclePreparedStatement) conn.prepareStatement(SQL_GET_RAC_DBNAME);
			stmt.setString(1, dbName);
			rs = stmt.executeQuery();
			while (rs.next()) {
				String racDBName = rs.getString(1);
				if (!TopologyHelper.isNullOrEmpty(racDBName)) {
					fillHWTargetsAssociatedToRACDB(conn, racDBName);
				}
			}
		} catch (SQLException e) {
			LOGGER.severe("Exception " + e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * For each instance, discovery appends to `hwTgt`, and then `fillContainerForHWTgt` sorts the
	 * whole list; `hwTargetsProcessed` keeps targets from earlier instances from being added
	 * twice. `enabledForTarget` also uses this method.
	 */
	private void fillDBInstanceFromRACDB(Connection conn, String dbName) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String q1 = "SELECT assoc_target_name, assoc_target_type FROM mgmt$target_associations WHERE source_target_name in (:1) AND assoc_def_name = 'cluster_contains'";
			stmt = (OraclePreparedStatement) conn.prepareStatement(q1);
			stmt.setString(1, dbName);
			rs = stmt.executeQuery();
			while (rs.next()) {
				String dbInstanceName = rs.getString(1);
				dbInstancesOfRackList.add(dbInstanceName);
				if (!TopologyHelper.isNullOrEmpty(dbInstanceName)) {
					discoverAllAssociatedTgt(conn, dbInstanceName);
					fillContainerForHWTgt(conn);
				}
			}
		} catch (SQLException e) {
			LOGGER.severe("Exception " + e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * The query walks `stores_on` from the named `rac_database` to an `oracle_exadata_dbsys`, then
	 * `application_contains` to `oracle_exadata`. The `UNION` returns both the exadata targets and
	 * the cluster database itself as name/type rows.
	 */
	private void fillHWTargetsAssociatedToRACDB(Connection conn, String dbName) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String q1 = "WITH exadata AS\n" + "  (SELECT dbsys_cell_assoc.assoc_target_name source_name,\n"
					+ "    dbsys_cell_assoc.ASSOC_TARGET_TYPE source_type,\n"
					+ "    db_dbsys_assoc.source_target_name dest_name,\n"
					+ "    db_dbsys_assoc.source_target_type dest_type\n"
					+ "  FROM mgmt$target_associations db_dbsys_assoc,\n"
					+ "    mgmt$target_associations dbsys_cell_assoc\n"
					+ "  WHERE db_dbsys_assoc.assoc_def_name    ='stores_on'\n"
					+ "  AND db_dbsys_assoc.source_target_type  ='rac_database'\n"
					+ "  AND db_dbsys_assoc.source_target_name IN (:1)\n"
					+ "  AND db_dbsys_assoc.assoc_target_type   ='oracle_exadata_dbsys'\n"
					+ "  AND dbsys_cell_assoc.assoc_def_name    = 'application_contains'\n"
					+ "  AND dbsys_cell_assoc.source_target_name = db_dbsys_assoc.assoc_target_name\n"
					+ "  AND dbsys_cell_assoc.source_target_type = db_dbsys_assoc.assoc_target_type\n"
					+ "  AND dbsys_cell_assoc.assoc_target_type = 'oracle_exadata'\n" + "  )\n"
					+ "SELECT exadata.source_name, exadata.source_type FROM exadata\n" + "UNION\n"
					+ "SELECT exadata.dest_name, exadata.dest_type FROM exadata";

			stmt = (OraclePreparedStatement) conn.prepareStatement(q1);
			stmt.setString(1, dbName);
			rs = stmt.executeQuery();
			while (rs.next()) {
				String name = rs.getString(1);
				// The type is trimmed and lowercased before it forms the dedup key and drives the
				// switch. For example, "RAC_Database " becomes "rac_database".
				String type = rs.getString(2).trim().toLowerCase();
				if (!hwTargetsProcessed.contains(name.concat(type))) {
					hwTargetsProcessed.add(name.concat(type));
					HwTopoTarget hwTarget = getHwTopoTarget(name, type);
					// Availability is fetched before the type check, and the key is already
					// recorded. A skipped `rac_database` row therefore still counts as processed.
					TopologyHelper.fillAvailabilityMetricsForTarget(conn, hwTarget);
					switch (type) {

					case "rac_database":
						if (!isRACDB) {
							// Inside the switch, `continue` advances the result-set loop, skipping
							// to the next row.
							continue;
						}

						TopologyHelper.queryPerfMetrics(conn, hwTarget, metricToUIName);
						// Memory metrics are summed and CPU metrics averaged over all instances in
						// `dbInstancesOfRackList`, and both are stored on the cluster database
						// target.
						setRACMetricContainer(conn, hwTarget, SQL_RAC_TOT_MEM);
						setRACMetricContainer(conn, hwTarget, SQL_RAC_CPU_UTIL);
						racDBHwTargetList.add(hwTarget);
						break;

					case "oracle_exadata":
						ExadataTargetHelper.fillExadataTargetDetails(conn, hwTarget, metricToUIName);

						exadataTargetList.add(hwTarget);

						break;

					}

				}
			}

		} catch (SQLException e) {
			LOGGER.severe("Exception " + e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Adds aggregated instance metrics to `tgt`. Each key comes from `generateTopoKey(type, name,
	 * friendly name)`. For example, with three instances the placeholder list holds three markers,
	 * and a row ("42.5", `instance_efficiency`, `cpu_time_pct`) stores 42.5 under the "CPU" key.
	 */
	private void setRACMetricContainer(Connection conn, HwTopoTarget tgt, String q1) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;

		try {

			Map<String, Number> metricMap = tgt.getMetrics();
			// A target without a metrics map gets a new one, which `setMetrics` attaches once all
			// rows are read.
			if (metricMap == null) {
				metricMap = new HashMap<String, Number>();
			}
			String hwTgtname = tgt.getTargetName();
			String metricFriendlyName = null;
			// With no instances there is nothing to bind, so the target is left unchanged.
			if (dbInstancesOfRackList == null || dbInstancesOfRackList.isEmpty()) {
				return;
			}
			String sql = String.format(q1, TopologyHelper.preparePlaceHolders(dbInstancesOfRackList.size()));
			stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
			TopologyHelper.setValues(stmt, dbInstancesOfRackList.toArray());
			rs = stmt.executeQuery();

			while (rs.next()) {
				String value = rs.getString(1);
				// Rows with a null or empty aggregate are skipped, so no key is written for that
				// metric.
				if (TopologyHelper.isNullOrEmpty(value)) {
					continue;
				}
				String metricColumnName = rs.getString(3);
				switch (metricColumnName) {

				case "total_memory":
					metricFriendlyName = "Memory Usage";
					break;
				case "sga_total":
					metricFriendlyName = "SGA Size";
					break;
				case "pga_total":
					metricFriendlyName = "PGA Total";
					break;

				case "cpu_time_pct":
					metricFriendlyName = "CPU";
					break;

				case "user_cpu_time_cnt":
					metricFriendlyName = "Active Session CPU";
					break;

				case "userio_wait_cnt":
					metricFriendlyName = "I/O Wait";
					break;
				}
				String key = TopologyHelper.generateTopoKey(tgt.getTargetType(), hwTgtname, metricFriendlyName);
				// The value arrives as a string and is parsed to a `Double` before storing.
				metricMap.put(key, Double.parseDouble(value));
			}
			tgt.setMetrics(metricMap);

		} catch (SQLException e) {
			LOGGER.severe("Exception " + e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

	}

	/**
	 * Builds a target for every entry in hwTgt not yet processed and sorts it into a container
	 * list by type. Types with no case are dropped after their availability is fetched.
	 */
	private void fillContainerForHWTgt(Connection conn) {

		for (HardwareDiscoveredTargets hw : hwTgt) {
			String name = hw.getTargetName();
			String type = hw.getTargetType();
			// `Set.add` returns false for a key that is already present, so the check and the
			// marking happen in one step.
			if (!hwTargetsProcessed.add(name.concat(type))) {
				continue;
			}
			HwTopoTarget hwTarget = getHwTopoTarget(name, type);
			// Performance metrics come from the batch that `discoverAllAssociatedTgt` fetched, not
			// from a per-target query.
			TopologyHelper.setPerfMetricsForTgt(hwTarget, hwTgtMetrics, metricToUIName);
			TopologyHelper.fillAvailabilityMetricsForTarget(conn, hwTarget);
			switch (type) {

			case "oracle_database":
				dbHwTargetList.add(hwTarget);
				break;
			case "weblogic_j2eeserver":
				webLogicHwTargetList.add(hwTarget);
				break;
			case "host":
				HostTopologyHelper.setTotalMemoryMetric(hwTarget);
				HostTopologyHelper.setTotalSwapMetric(hwTarget);

				hostHwTargetList.add(hwTarget);
				break;
			// Each new server triggers `discoverConnectedSwitches`, which queries every rack
			// switch again. The dedup set keeps each switch in only one list.
			case "oracle_si_server_map":
				ServerTopologyHelper.setTCForServerContainer(conn, hwTarget);
				TopologyHelper.queryConfigMetrics(conn, hwTarget, SQL_SRV_TOT_MEM_CAPACITY, "Total Memory");

				TopologyHelper.queryConfigMetrics(conn, hwTarget, SQL_SERVERS_FOR_ENABLED_CORE, "Enabled Cores");
				discoverConnectedSwitches(conn);

				serverHwTargetList.add(hwTarget);

				break;
			// `addVirtTarget` places the platform in the LDOM or zone list. The guest count is
			// queried for both kinds, but total VCPU only for LDOM platforms.
			case "oracle_si_virtual_platform_map":
				boolean isLdomPlat = addVirtTarget(conn, hwTarget, true);

				TopologyHelper.queryConfigMetrics(conn, hwTarget, SQL_LDOM_PLAT_GUEST_DISC, "Guests Configured");
				if (isLdomPlat) {
					TopologyHelper.queryConfigMetrics(conn, hwTarget, SQL_LDOM_PLAT_VCPU_ALLOC, "Total VCPU");
				}
				break;
			case "oracle_si_virtual_server_map":
				// Zone virtual servers get only their availability metrics. LDOM servers also get
				// VCPU and memory allocation.
				boolean isLdomServ = addVirtTarget(conn, hwTarget, false);

				if (isLdomServ) {
					TopologyHelper.queryConfigMetrics(conn, hwTarget, SQL_LDOM_SRV_VCPU_ALLOC, "Total VCPU");
					TopologyHelper.queryConfigMetrics(conn, hwTarget, SQL_LDOM_SERVER_MEM_ALLOC, "Total Memory");
				}
				break;
			// Volume components are set before server components on the storage appliance target.
			case "oracle_si_zfssa_storage_server":
				ServerTopologyHelper.setVolTCForZFSContainer(conn, hwTarget);
				ServerTopologyHelper.setTCForServerContainer(conn, hwTarget);

				zfsHwTargetList.add(hwTarget);
				break;

			}
		}

	}

	/**
	 * Rows with an empty arch are skipped before any dedup key is recorded. The arch is compared
	 * to "infiniBand" and "ethernet" ignoring case. A switch with any other arch is marked
	 * processed but added to no list.
	 */
	private void discoverConnectedSwitches(Connection conn) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		try {

			stmt = (OraclePreparedStatement) conn.prepareStatement(SQL_SWITCH);

			rs = stmt.executeQuery();

			while (rs.next()) {
				String switchName = rs.getString(4);
				String switchType = rs.getString(5);
				String switchArch = rs.getString(6);
				if (TopologyHelper.isNullOrEmpty(switchArch)) {
					continue;
				} else if (hwTargetsProcessed.contains(switchName.concat(switchType))) {
					continue;
				} else {
					hwTargetsProcessed.add(switchName.concat(switchType));
					HwTopoTarget switchTgt = getHwTopoTarget(switchName, switchType);
					if (switchArch.equalsIgnoreCase("infiniBand")) {
						ibSwitchHwTargetList.add(NetworkTopoHelper.getSwitchTarget(switchTgt, conn));

					} else if (switchArch.equalsIgnoreCase("ethernet")) {
						ethernetSwtichHwTargetList.add(NetworkTopoHelper.getSwitchTarget(switchTgt, conn));

					}
				}
			}

		} catch (SQLException e) {
			LOGGER.severe("Exception " + e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

	}

	/**
	 * The config view is chosen by `isPlatform`. Every row with a non-null virtualization type
	 * fetches availability and adds the target to an LDOM list (type "ldom", trimmed and ignoring
	 * case) or a zone list. With no rows, the target joins no list and the method returns false.
	 */
	private boolean addVirtTarget(Connection conn, HwTopoTarget virtTgt, boolean isPlatform) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		boolean isLDOM = false;
		try {
			String q1 = null;
			if (isPlatform) {
				q1 = "SELECT virtualization_type FROM MGMT$SI_VPLAT_CONFIG WHERE cm_target_name IN (:1) ";
			}

			else {
				q1 = "SELECT virtualization_type FROM MGMT$SI_VSVR_CONFIG WHERE cm_target_name IN (:1) ";
			}

			stmt = (OraclePreparedStatement) conn.prepareStatement(q1);
			stmt.setString(1, virtTgt.getTargetName());
			rs = stmt.executeQuery();

			while (rs.next()) {
				String type = rs.getString(1);
				if (type != null) {
					TopologyHelper.fillAvailabilityMetricsForTarget(conn, virtTgt);
					if (type.trim().equalsIgnoreCase("ldom")) {
						isLDOM = true;
						if (isPlatform) {
							virtLDOMPlatformTargetList.add(virtTgt);
						} else {
							virtLDOMServerTargetList.add(virtTgt);
						}

					} else {
						if (isPlatform) {
							virtZonePlatformTargetList.add(virtTgt);
						} else {
							virtZoneServerTargetList.add(virtTgt);
						}

					}
				}

			}

		} catch (SQLException e) {
			LOGGER.severe("Exception " + e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return isLDOM;
	}

	/**
	 * Status and incident count are looked up by name alone, defaulting to 0 when the name is
	 * absent from the maps.
	 */
	private HwTopoTarget getHwTopoTarget(String name, String type) {
		HwTopoTarget hw = new HwTopoTarget();
		hw.setTargetName(name);
		hw.setTargetType(type);

		if (this.tgtStatusMap.containsKey(name)) {
			hw.setStatus(this.tgtStatusMap.get(name));
		} else {
			hw.setStatus(0);
		}

		if (this.tgtIncidentMap.containsKey(name)) {
			hw.setIncidentcount(this.tgtIncidentMap.get(name));
		} else {
			hw.setIncidentcount(0);
		}

		return hw;
	}

	/**
	 * Null until `buildGraph` has completed `createContainersForTopo`.
	 */
	@Override
	public List<HwTopoStack> getStacks() {
		return hwStackList;
	}

	@Override
	public List<HwTopoMetricCategory> getMetricCategories() {
		return categories;
	}

	/**
	 * For `rac_database`, this fills instances, which also builds targets. For `oracle_database`
	 * or `weblogic_j2eeserver`, it only discovers. For any other type, `hwTgt` is used as it
	 * stands. The status maps are not loaded here, so targets built here get status 0.
	 */
	public boolean enabledForTarget(String targetType, String targetName) {
		Connection conn = null;
		try {
			boolean regionEnable = false;
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			if (targetType.equalsIgnoreCase("rac_database")) {
				fillDBInstanceFromRACDB(conn, targetName);

			} else if (targetType.equalsIgnoreCase("oracle_database") || targetType.equalsIgnoreCase("weblogic_j2eeserver")) {
				discoverAllAssociatedTgt(conn, targetName);
			}
			// Returns true as soon as one `oracle_si_server_map` target lies in a supported rack,
			// and false if none does or if the connection fails.
			for (HardwareDiscoveredTargets hw : hwTgt) {
				if (hw.getTargetType() != null && hw.getTargetType().equals("oracle_si_server_map")) {
					regionEnable = isEngineeredSystem(conn, hw.getTargetName());
					if (regionEnable) {
						break;
					}

				}
			}
			return regionEnable;
		} catch (SQLException e) {
			LOGGER.severe("exception =" + e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException ignored) {
					LOGGER.severe("Unable to close connection!", ignored);
				}

			}
		}
		return false;
	}

	/**
	 * The value passed as `dbName` is a server map target name from `enabledForTarget`. The query
	 * reads the `RackType` property of every rack that contains that server through
	 * `app_composite_contains`.
	 */
	private boolean isEngineeredSystem(Connection conn, String dbName) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String q1 = null;
			q1 = "SELECT property_value FROM MGMT_TARGET_PROPERTIES mgmt_property WHERE mgmt_property.TARGET_GUID IN (\n"
					+ "SELECT\n" + "   me1.target_guid   \n" + "FROM gc_assoc_instances assoc\n"
					+ "JOIN mgmt$target me1\n" + "ON me1.target_guid = assoc.source_me_guid \n"
					+ "JOIN mgmt$target me2 ON me2.target_guid  = assoc.dest_me_guid\n"
					+ "WHERE me1.target_type = 'oracle_si_rack' and assoc_type   like \n"
					+ "'app_composite_contains' and me2.target_type = 'oracle_si_server_map' and me2.target_name in (:1))\n"
					+ "AND mgmt_property.PROPERTY_NAME = 'RackType'";

			stmt = (OraclePreparedStatement) conn.prepareStatement(q1);
			stmt.setString(1, dbName);
			rs = stmt.executeQuery();

			while (rs.next()) {
				String racType = rs.getString(1);
				if (!TopologyHelper.isNullOrEmpty(racType)) {
					// The first non-empty rack type decides
					return supportedRACList.contains(racType);
				}
			}
		} catch (SQLException e) {
			LOGGER.severe("Exception " + e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return false;

	}

	/**
	 * The `WITH` chain follows `hosted_by` from the named database or WebLogic target to its host.
	 * It then follows `deployed_on` through zone virtual servers, zone-named platforms, LDOM
	 * virtual servers and LDOM platforms down to server maps. It also picks up storage appliances
	 * owning filesystem or volume entities associated with the host. The `UNION` returns distinct
	 * name/type pairs, including the starting target itself.
	 */
	private void discoverAllAssociatedTgt(Connection conn, String dbName) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String q1 = null;

			q1 = "WITH hosts as \n" + "(SELECT me1.target_name,\n" + "  me1.target_type,\n"
					+ "  assoc.assoc_type,\n" + "  me2.target_name as dstname,\n" + "  me2.target_type as dsttype\n"
					+ "FROM gc_assoc_instances assoc\n" + "JOIN mgmt$target me1\n"
					+ "ON me1.target_guid = assoc.source_me_guid\n" + "JOIN mgmt$target me2\n"
					+ "ON me2.target_guid  = assoc.dest_me_guid\n" + "WHERE assoc_type    = 'hosted_by'\n"
					+ "AND me1.target_type in ('oracle_database','weblogic_j2eeserver')\n"
					+ "AND me1.target_name in (:1)),\n" + "zones as (\n" + "SELECT me1.target_name,\n"
					+ "  me1.target_type,\n" + "  assoc.assoc_type,\n" + " me2.target_name as dstname,\n"
					+ "  me2.target_type as dsttype\n" + "FROM gc_assoc_instances assoc\n"
					+ "JOIN mgmt$target me1\n" + "ON me1.target_guid = assoc.source_me_guid\n"
					+ "JOIN mgmt$target me2\n" + "ON me2.target_guid  = assoc.dest_me_guid\n"
					+ "WHERE assoc_type    = 'deployed_on'\n" + "AND me1.target_type = 'host'\n"
					+ "AND me2.target_type ='oracle_si_virtual_server_map' \n"
					+ "and me1.target_name in (SELECT hosts.dstname from hosts)),\n" + "zones_platforms as(\n"
					+ "SELECT me1.target_name,\n" + "  me1.target_type,\n" + "  assoc.assoc_type,\n"
					+ "   me2.target_name as dstname,\n" + "  me2.target_type as dsttype\n"
					+ "FROM gc_assoc_instances assoc\n" + "JOIN mgmt$target me1\n"
					+ "ON me1.target_guid = assoc.source_me_guid\n" + "JOIN mgmt$target me2\n"
					+ "ON me2.target_guid  = assoc.dest_me_guid\n" + "WHERE assoc_type    = 'deployed_on'\n"
					+ "AND me1.target_type ='oracle_si_virtual_server_map'\n"
					+ "AND me2.target_type = 'oracle_si_virtual_platform_map'\n"
					+ "and (me2.target_name like '%virtualserver/zones%' or me2.target_name like '%ldoms/primary/zones') \n"
					+ "and me1.target_name in (SELECT zones.dstname from zones)),\n"
					+ "ldoms_virtual_servers as (\n" + "SELECT me1.target_name,\n" + "  me1.target_type,\n"
					+ "  assoc.assoc_type,\n" + "  me2.target_name as dstname,\n" + "  me2.target_type as dsttype\n"
					+ "FROM gc_assoc_instances assoc\n" + "JOIN mgmt$target me1\n"
					+ "ON me1.target_guid = assoc.source_me_guid\n" + "JOIN mgmt$target me2\n"
					+ "ON me2.target_guid  = assoc.dest_me_guid\n" + "WHERE assoc_type    = 'deployed_on'\n"
					+ "AND me1.target_type ='oracle_si_virtual_platform_map'\n"
					+ "AND me2.target_type = 'oracle_si_virtual_server_map'\n"
					+ "and me1.target_name in (SELECT zones_platforms.dstname from zones_platforms)),\n"
					+ "ldoms_platforms as(\n" + "SELECT me1.target_name,\n" + "  me1.target_type,\n"
					+ "  assoc.assoc_type,\n" + "  me2.target_name as dstname,\n" + "  me2.target_type as dsttype\n"
					+ "FROM gc_assoc_instances assoc\n" + "JOIN mgmt$target me1\n"
					+ "ON me1.target_guid = assoc.source_me_guid\n" + "JOIN mgmt$target me2\n"
					+ "ON me2.target_guid  = assoc.dest_me_guid\n" + "WHERE assoc_type    = 'deployed_on'\n"
					+ "AND me1.target_type ='oracle_si_virtual_server_map'\n"
					+ "AND me2.target_type = 'oracle_si_virtual_platform_map'\n"
					+ "and me1.target_name in (SELECT ldoms_virtual_servers.dstname from ldoms_virtual_servers) ),\n"
					+ "servers as (\n" + "SELECT me1.target_name,\n" + "  me1.target_type,\n"
					+ "  assoc.assoc_type,\n" + "  me2.target_name as dstname,\n" + "  me2.target_type as dsttype\n"
					+ "FROM gc_assoc_instances assoc\n" + "JOIN mgmt$target me1\n"
					+ "ON me1.target_guid = assoc.source_me_guid\n" + "JOIN mgmt$target me2\n"
					+ "ON me2.target_guid  = assoc.dest_me_guid\n" + "WHERE assoc_type    = 'deployed_on'\n"
					+ "AND me1.target_type in ('oracle_si_virtual_platform_map','host') \n"
					+ "AND me2.target_type = 'oracle_si_server_map'\n"
					+ "and me1.target_name in (SELECT ldoms_platforms.dstname from ldoms_platforms UNION SELECT hosts.dstname from hosts)),\n"
					+ "zfssaappliances as (select distinct me_dest.PARENT_ME_NAME as appliance_target_name, me_dest.PARENT_ME_TYPE as appliance_target_type\n"
					+ "from GC_ASSOC_INSTANCES assoc,\n" + "GC_MANAGEABLE_ENTITIES me_src,\n" + "GC_MANAGEABLE_ENTITIES me_dest\n"
					+ "where assoc.SOURCE_ME_GUID=me_src.ENTITY_GUID\n" + "AND assoc.DEST_ME_GUID=me_dest.ENTITY_GUID\n"
					+ "AND me_src.PARENT_ME_NAME IN (SELECT hosts.dstname from hosts)\n"
					+ "AND me_dest.entity_type IN ('oracle_si_filesystem_zfssa', 'oracle_si_volume_zfssa'))\n"
					+ "SELECT hosts.target_name,hosts.target_type from hosts\n" + "UNION\n"
					+ "SELECT hosts.dstname, hosts.dsttype from hosts\n" + "UNION\n"
					+ "SELECT zones.dstname, zones.dsttype from zones\n" + "UNION\n"
					+ "SELECT zones_platforms.dstname, zones_platforms.dsttype from zones_platforms\n" + "UNION\n"
					+ "SELECT ldoms_virtual_servers.dstname, ldoms_virtual_servers.dsttype from ldoms_virtual_servers\n"
					+ "UNION\n" + "SELECT ldoms_platforms.dstname , ldoms_platforms.dsttype from ldoms_platforms\n"
					+ "UNION\n" + "SELECT servers.dstname, servers.dsttype from servers\n" + "UNION\n"
					+ "SELECT zfssaappliances.appliance_target_name, zfssaappliances.appliance_target_type from zfssaappliances";

			stmt = (OraclePreparedStatement) conn.prepareStatement(q1);
			stmt.setString(1, dbName);
			rs = stmt.executeQuery();
			while (rs.next()) {
				String name = rs.getString(1);
				String type = rs.getString(2);
				// Rows missing a name or a type are dropped, since both form the dedup key later.
				if ((name != null) && (type != null)) {
					HardwareDiscoveredTargets hw = new HardwareDiscoveredTargets(name, type);
					this.hwTgt.add(hw);
				}
			}
			// Metrics are fetched for the whole accumulated `hwTgt` list, including entries added
			// by earlier calls.
			TopologyHelper.queryPerfMetricsForAllTgt(conn, hwTgt, hwTgtMetrics);
		} catch (SQLException e) {
			LOGGER.severe("Exception " + e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

}
