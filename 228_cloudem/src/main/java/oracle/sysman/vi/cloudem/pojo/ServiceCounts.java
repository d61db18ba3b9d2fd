/*
 * Totals service counts by group name and keeps a running sum across every entry added.
 */
package oracle.sysman.vi.cloudem.pojo;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Service Counts Class.
 * 
 * 
 */
public class ServiceCounts {
	Map<String, ServiceCount> serviceCounts = new HashMap<String, ServiceCount>();
	Double sumCounts = 0d;

	public void putSC(final ServiceCount newSC) {
		// A null count throws NullPointerException on unboxing before anything is stored.
		sumCounts += newSC.getCount();
		ServiceCount sc = serviceCounts.get(newSC.getGroup());
		if (sc == null) {
			serviceCounts.put(newSC.getGroup(), newSC);
		} else {
			// The first ServiceCount stored for a group is kept and its count raised in place, so
			// the caller's original object changes too.
			sc.setCount(sc.getCount() + newSC.getCount());
		}

	}

	public Double getCount(final String group) {
		ServiceCount sc = serviceCounts.get(group);
		if (sc != null)
			return sc.getCount();
		else
			return 0d;
	}

	public Double getSumCounts() {
		return sumCounts;
	}

}
