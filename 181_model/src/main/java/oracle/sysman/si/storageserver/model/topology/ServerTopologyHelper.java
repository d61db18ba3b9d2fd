/*
 * Fills the component lists of hardware topology targets from repository queries over a JDBC
 * connection. setTCForServerContainer builds one HwTopoTargetComponent per hardware component of a
 * server, ZFS appliance or disk shelf, with its label, open incident count and a status code.
 * setVolTCForZFSContainer builds components for the ZFS volumes whose parent is the given target.
 * Both set the list only when rows come back, log SQLException instead of throwing it, and close
 * the statement and result set in finally. If both are called in that order on one ZFS target, the
 * volume list replaces the hardware components whenever any volume exists.
 */
package oracle.sysman.si.storageserver.model.topology;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTargetComponent;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public final class ServerTopologyHelper {

	private ServerTopologyHelper() {

	}

	private final static ADFLogger logger = ADFLogger
			.createADFLogger(ServerTopologyHelper.class);

	public static void setTCForServerContainer(Connection conn, HwTopoTarget hw) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// compcount lists each component of the named container in the chosen physical
			// classes; its grouping acts as a distinct, and sevcount is left null. compincs counts
			// open, unsuppressed incidents with severity above 8 raised on those components. The
			// final select full joins the two so counts line up per component, turns a missing
			// count into 0, and left joins the latest ComponentState value, showing a null value
			// as 'UNKNOWN'.
			String q1 = "with compcount as " + " ( "
					+ " SELECT \n"
					+ "  hwcomp.cm_target_name,    hwcomp.component_id, \n"
					+ "  hwcomp.physical_class,    null as sevcount \n"
					+ " -- null as sevcount \n"
					+ "  --count(hwcomp.physical_class) \n"
					+ "from  MGMT$SI_HW_COMP_TGT_COMP hwcomp \n"
					+ "join gc_manageable_entities gc \n"
					+ "on gc.entity_name = hwcomp.component_id and gc.parent_me_name = hwcomp.cm_target_name \n"
					+ "where hwcomp.cm_target_name  like (:1) -- replace this with server name \n"
					+ "and hwcomp.cm_target_type in ('"+ HwTopoConstant.SERVER+"','"+ HwTopoConstant.ZFS+"','oracle_si_diskshelf')\n"
					+ "and hwcomp.physical_class in ('CPU', 'DISK', 'MEMORY_MODULE', 'MEMORY' , 'POWER_SUPPLY', 'PSU', 'FAN', 'SLOT') \n"
					+ "group by hwcomp.cm_target_name, hwcomp.component_id, hwcomp.physical_class \n"
					+ "),   \n"
					+ "-- second get table of open incident counts for each component, store it as compincs \n"
					+ "-- NOTE: this will not list components with no incidents \n"
					+ "compincs as  (  select      foo.tname, \n"
					+ "    foo.entity_name,      foo.physical_class, \n"
					+ "    count(foo.severity) as sevcount    from \n"
					+ "  (SELECT      openinc.incident_id, \n"
					+ "     gc.entity_type, \n"
					+ "     gc.entity_name as tname, \n"
					+ "     openinc.severity,      allinc.source_obj_id, \n"
					+ "     allinc.source_obj_type, \n"
					+ "     allinc.summary_msg, \n"
					+ "     opentarget.target_guid, \n"
					+ "     gc2.entity_name,       hwcomp.physical_class \n"
					+ "  FROM gc_open_incidents openinc \n"
					+ "  JOIN gc_open_incident_target opentarget \n"
					+ "    ON opentarget.incident_id = openinc.incident_id \n"
					+ "  JOIN em_incidents allinc \n"
					+ "    ON  openinc.incident_id = allinc.incident_id \n"
					+ "  JOIN gc_manageable_entities gc \n"
					+ "    ON gc.entity_guid = opentarget.target_guid \n"
					+ "  JOIN gc_manageable_entities gc2 \n"
					+ "    ON gc2.entity_guid = allinc.source_obj_id \n"
					+ "  JOIN MGMT$SI_HW_COMP_TGT_COMP hwcomp \n"
					+ "   ON hwcomp.component_id = gc2.entity_name \n"
					+ "   and hwcomp.cm_target_guid = gc.entity_guid \n"
					+ "   WHERE gc.entity_name like (:1)  \n"
					+ "   and gc.entity_type in ('"+ HwTopoConstant.SERVER+"','"+ HwTopoConstant.ZFS+"','oracle_si_diskshelf')\n"
					+ "   and openinc.severity > 8 \n"
					+ "   and openinc.suppressed = 0 \n"
					+ "   and allinc.source_obj_type = 'TARGET_COMPONENT') foo group by foo.tname, foo.entity_name,foo.physical_class) \n"
					+ " \n"
					+ "   SELECT compcount.cm_target_name, compcount.component_id, compcount.physical_class,decode(compincs.sevcount, NULL, 0, compincs.sevcount) as sevcount, state.status  from compcount \n"
					+ "FULL JOIN \n"
					+ "compincs ON compincs.tname = compcount.cm_target_name and compincs.physical_class = compcount.physical_class and compincs.entity_name = compcount.component_id \n"
					+ "  LEFT JOIN    (SELECT \n"
					+ "  compstate.parent_me_name, \n"
					+ "  hwcomp.component_id,    hwcomp.physical_class, \n"
					+ "  decode(compstate.value, NULL, 'UNKNOWN', compstate.value) as status \n"
					+ "FROM gc_metric_latest compstate \n"
					+ " JOIN  MGMT$SI_HW_COMP_TGT_COMP hwcomp \n"
					+ "ON hwcomp.component_id = compstate.entity_name and hwcomp.cm_target_guid = compstate.parent_me_guid \n"
					+ "WHERE  compstate.metric_column_name = 'ComponentState' and compstate.metric_group_name = 'ComponentState' and compstate.parent_me_guid = hwcomp.cm_target_guid \n"
					+ "and compstate.parent_me_name like (:1)\n"
					+ "and compstate.parent_me_type in ('"+ HwTopoConstant.SERVER+"','"+ HwTopoConstant.ZFS+"','oracle_si_diskshelf')) state   \n"
					+ "ON state.parent_me_name = compcount.cm_target_name and state.component_id = compcount.component_id and state.physical_class = compcount.physical_class \n"
					+ " \n"
					+ "order by compcount.cm_target_name, compcount.component_id, compcount.physical_class";
			// The cast assumes the connection comes from the Oracle JDBC driver.
			stmt = (OraclePreparedStatement) conn.prepareStatement(q1);
			// set the container target name either 1. server name 2. ZFS name

			String hwTgtname = hw.getTargetName();
			// :1 occurs three times in the query, and Oracle binds each occurrence by position, so
			// all three indexes must be set. The name is bound without wildcards, so only the
			// container with this name is matched.
			stmt.setString(1, hwTgtname);
			stmt.setString(2, hwTgtname);
			stmt.setString(3, hwTgtname);

			rs = stmt.executeQuery();

			// create components for each target
			List<HwTopoTargetComponent> hwTCList = hw.getComponentList();

			if (hwTCList == null) {
				hwTCList = new ArrayList<HwTopoTargetComponent>();
			}

			boolean foundComponent = false;
			while (rs.next()) {
				foundComponent = true;

				// Column 1, the container name, is not read; rows arrive ordered by container,
				// component id and class, and the list keeps that order.
				String compId = rs.getString(2);
				String compType = rs.getString(3);
				String incidentCount = rs.getString(4);
				String compStatus = rs.getString(5);

				HwTopoTargetComponent tc = new HwTopoTargetComponent();
				tc.setComponentId(compId);

				// Get the display label for the component type
				String componentLabel = TopologyHelper
						.getServerComponentLabel(compType);
				tc.setComponentLabel(componentLabel);
				tc.setTargetName(hw.getTargetName());
				tc.setTargetType(hw.getTargetType());
				// The query decodes a missing incident count to 0, so this parses a whole number
				// such as "0" or "3".
				tc.setIncidentcount(Integer.parseInt(incidentCount));

				// set the availability of the component using status
				if (!TopologyHelper.isNullOrEmpty(compStatus)) {
					// Status codes: 1 for ok or healthy in any case and with surrounding spaces, 0
					// for any other value including the query's 'UNKNOWN', and 4 when the status
					// is null or empty, which happens when the left join finds no ComponentState
					// row.
					if (compStatus.toLowerCase().trim().equalsIgnoreCase("ok")
							|| compStatus.toLowerCase().trim()
									.equalsIgnoreCase("healthy")) {
						tc.setStatus(1);

					} else {
						tc.setStatus(0);

					}
				} else {
					tc.setStatus(4);

				}

				hwTCList.add(tc);

			}
			// With no rows, the target's component list is left as it was, including when it is
			// null.
			if (foundComponent) {
				hw.setComponentList(hwTCList);
			}

		} catch (SQLException e) {
			// The error is only logged, so the caller cannot tell a failed query from a container
			// with no components.
			logger.severe("Exception in ServerTopologyHelper for getTCForServer "
					+ e);

		} finally {

			JDBCUtil.close(stmt, rs);
		}

	}

	public static void setVolTCForZFSContainer(Connection conn, HwTopoTarget zfsTgt) {
		OraclePreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// Selects ZFS volumes whose parent entity name equals the target name, joined through
			// association instances, together with their latest VolumeState value; DISTINCT drops
			// rows that repeat the same volume, type, parent and state.
			String q1 = "select distinct me_dest.ENTITY_NAME, me_dest.ENTITY_TYPE, me_dest.PARENT_ME_NAME,volstate.value\n"
					+ "from GC_ASSOC_INSTANCES assoc,\n"
					+ "GC_MANAGEABLE_ENTITIES me_src,\n"
					+ "GC_MANAGEABLE_ENTITIES me_dest,\n"
					+ "gc_metric_latest volstate\n"
					+ "where assoc.SOURCE_ME_GUID=me_src.ENTITY_GUID\n"
					+ "AND assoc.DEST_ME_GUID=me_dest.ENTITY_GUID\n"
					+ "AND me_dest.PARENT_ME_NAME IN (:1)\n"
					+ "AND me_dest.entity_type in ('oracle_si_volume_zfssa')\n"
					+ "AND volstate.metric_group_name = 'VolumeStatistics'\n"
					+ "AND volstate.entity_name = me_dest.entity_name\n"
					+ "AND volstate.metric_column_name='VolumeState'";
			// A new list is used here, so unlike the server method, any existing components are
			// replaced rather than extended.
			List<HwTopoTargetComponent> volTCCompList = new ArrayList<HwTopoTargetComponent>();
			boolean tcFound = false;

			stmt = (OraclePreparedStatement) conn.prepareStatement(q1);
			stmt.setString(1, zfsTgt.getTargetName());
			rs = stmt.executeQuery();

			while (rs.next()) {
				tcFound = true;
				HwTopoTargetComponent volTCComp = new HwTopoTargetComponent();
				String volName = rs.getString(1);

				volTCComp.setComponentId(volName);
				volTCComp.setComponentLabel("LUNs");

				// set state
				String state = rs.getString(4);
				// Only a state equal to online, ignoring case, gives status 1; null, empty or any
				// other state gives 0, and this method never uses 4.
				if (!(TopologyHelper.isNullOrEmpty(state))
						&& state.equalsIgnoreCase("online")) {
					volTCComp.setStatus(1);
				} else {
					volTCComp.setStatus(0);
				}

				volTCCompList.add(volTCComp);
			}

			if (tcFound) {
				zfsTgt.setComponentList(volTCCompList);
			}

		} catch (SQLException e) {
			logger.severe("Exception in ServerTopologyHelper for getVolTCForZFS "
					+ e);
		} finally {

			JDBCUtil.close(stmt, rs);
		}

	}

}
