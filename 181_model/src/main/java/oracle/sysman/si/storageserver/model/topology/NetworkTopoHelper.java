/*
 * Adds availability, throughput and port-count metrics to a network switch topology target.
 * getSwitchTarget fills availability through TopologyHelper, then loads the switch by target name
 * from SiNetSwitchRepository. It writes each value into the target's metric map under a key that
 * TopologyHelper.generateTopoKey builds from the target type, the target name and a HwTopoConstant
 * label.
 */
package oracle.sysman.si.storageserver.model.topology;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.AggregatedPortUsage;
import oracle.sysman.si.extension.model.network.PortsOccupation;
import oracle.sysman.si.netswitch.model.repository.SiNetSwitchRepository;

public final class NetworkTopoHelper {

	private NetworkTopoHelper() {
	}

	public static HwTopoTarget getSwitchTarget(HwTopoTarget switchTgt,Connection conn) {

		TopologyHelper.fillAvailabilityMetricsForTarget(conn, switchTgt);

		// Get metric map and set values into metrics
		Map<String, Number> metricMap = switchTgt.getMetrics();

		// A fresh map is stored on the target only when a value is put into it; if getMetrics gave
		// null and no switch data is found, the target keeps a null map.
		if (metricMap == null) {
			metricMap = new HashMap<String, Number>();
		}

		SiNetSwitchRepository switchrepo = new SiNetSwitchRepository(
				PersistenceManager.getEntityManager());

		XNetSwitch netswitch = switchrepo.getNetSwitchByTargetName(switchTgt.getTargetName());

		// An unknown switch name leaves the target with only what the availability step set.
		if (netswitch != null) {
			AggregatedPortUsage aggr = netswitch
					.getActivePortConnectedToSwitch();

			if (aggr != null) {
				// convertToUnits treats values stored under the two throughput labels as KB.
				long avgThrughPut = aggr.getAverageThroughput();

				String key = TopologyHelper.generateTopoKey(
						switchTgt.getTargetType(), switchTgt.getTargetName(),
						HwTopoConstant.SWITCH_PERF_AVG_THRUPUT);

				metricMap.put(key, avgThrughPut);
				switchTgt.setMetrics(metricMap);
			}
			if (aggr != null) {
				long highThrughPut = aggr.getHighestThroughput();
				String key = TopologyHelper.generateTopoKey(
						switchTgt.getTargetType(), switchTgt.getTargetName(),
						HwTopoConstant.SWITCH_HIGHT_THRUPUT);

				metricMap.put(key, highThrughPut);
				switchTgt.setMetrics(metricMap);
			}

			List<PortsOccupation> portOccList = netswitch.getPortCountPerState();

			// Only the categories "available" and "active", matched ignoring case, are stored; a
			// repeated category overwrites the earlier count, because it produces the same key.
			for (PortsOccupation port : portOccList) {
				String category = port.getCategory();
				int count = port.getCount();

				if (category != null) {

					if (category.equalsIgnoreCase("available")) {

						String key = TopologyHelper.generateTopoKey(
								switchTgt.getTargetType(),
								switchTgt.getTargetName(),
								HwTopoConstant.SWITCH_CAPACITY_AVAILABLE);

						metricMap.put(key, count);

						switchTgt.setMetrics(metricMap);

					} else if (category.equalsIgnoreCase("active")) {

						String key = TopologyHelper.generateTopoKey(
								switchTgt.getTargetType(),
								switchTgt.getTargetName(),
								HwTopoConstant.SWITCH_CAPACITY_ACTIVE);

						metricMap.put(key, count);

						switchTgt.setMetrics(metricMap);
					}
				}
			}
		}

		// The target object passed in is returned, now carrying the added metrics.
		return switchTgt;

	}

}
