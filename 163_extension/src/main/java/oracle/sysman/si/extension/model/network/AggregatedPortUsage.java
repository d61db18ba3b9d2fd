/*
 * Summarises the total throughput of a fixed list of ports as an average, a maximum and a minimum,
 * each worked out again on every call from the list given to the constructor.
 */
package oracle.sysman.si.extension.model.network;

import java.util.List;

public class AggregatedPortUsage {
	List<XNetworkPort> ports;
	public AggregatedPortUsage(List<XNetworkPort> ports) {
		this.ports = ports;
	}

	public List<XNetworkPort> getPorts() {
		return ports;
	}

	/**
	 * A port whose throughput is null adds nothing to the sum but still counts in the divisor, and
	 * the division is integer: throughputs 10, null and 5 give 15/3 = 5. An empty list gives null.
	 */
	public Long getAverageThroughput() {
		if (ports.size() > 0) {
			long total = 0;
			for (XNetworkPort p: ports) {
				Long v = p.getTotalThroughput();
				if (v != null) total += v.doubleValue();
			}
			return total/ports.size();
		}
		return null;
	}
	
	/**
	 * Null throughputs are skipped, so the result is null when no port reports one.
	 */
	public Long getHighestThroughput() {
		Long max = null;
		for (XNetworkPort p: ports) {
			Long v = p.getTotalThroughput();
			if (v != null && (max == null || v > max))
				max = v;
		}
		return max;
	}

	public Long getLowestThroughput() {
		Long min = null;
		for (XNetworkPort p: ports) {
			Long v = p.getTotalThroughput();
			if (v != null && (min == null || v < min))
				min = v;
		}
		return min;
	}	
	
}
