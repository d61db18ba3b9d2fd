/*
 * Models a board as a list of CPUs kept in id order, and turns a flat position across all CPUs
 * into a core or thread allocation for a named guest. Positions run through CPUs in list order, so
 * allocation depends on the sort that add keeps.
 */
package oracle.sysman.si.extension.model.virt.platform.threadallocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

public class Board extends ArrayList<CPU> {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(Board.class.getName());

	/**
	 * The whole list is re-sorted by id after each add, so get(i) walks CPUs in ascending id
	 * order.
	 */
	@Override
	public boolean add(CPU cpu) {
		boolean added = super.add(cpu);
		Collections.sort(this, new Comparator<CPU>() {
			@Override
			public int compare(CPU o1, CPU o2) {
				return o1.getId() - o2.getId();
			}
		});
		return added;
	}

	/**
	 * Returns true only when the sorted ids run 0, 1, 2, ... with no gap and no CPU has a disabled
	 * core; an empty board returns true.
	 */
	public boolean isLDOMIdMappingDoable() {
		int i = 0;
		for(CPU cpu : this) {
			if(cpu.getId() != i || cpu.containsDisabledCore()){
				logger.fine("LDOM ids not mappeable: " + cpu.getId() + " != " + i + " or " + cpu.containsDisabledCore());
				return false;
			}
			i++;
		}
		return true;
	}

	public Core allocateCoreTo(int ldomCorePos, String guestName) {
		Objects.requireNonNull(guestName, "guestName == null");
		// With four cores per CPU, position 6 misses CPU 0, drops to 2 and allocates core 2 of CPU
		// 1. A negative or too-large position returns null.
		int cpuCorePos = ldomCorePos;
		for (int i = 0; i < this.size() && cpuCorePos >= 0; i++) {
			CPU cpu = this.get(i);
			Core core = cpu.allocateCoreTo(cpuCorePos, guestName);
			if (core != null)
				return core;
			cpuCorePos -= cpu.getCoreCount();
		}
		return null;
	}

	public Thread allocateThreadTo(int ldomThreadPos, String guestName) {
		Objects.requireNonNull(guestName, "guestName == null");
		// Threads are counted the same way, across every core of every CPU in order.
		int cpuCoreThreadPos = ldomThreadPos;
		for (int i = 0; i < this.size() && cpuCoreThreadPos >= 0; i++) {
			List<Core> cores = this.get(i).getCores();
			for(int j = 0; j < cores.size() && cpuCoreThreadPos >= 0; j++) {
				Core core = cores.get(j);
				Thread thread = core.allocateThreadTo(cpuCoreThreadPos, guestName);
				if (thread != null)
					return thread;
				cpuCoreThreadPos -= core.getThreadCount();
			}
		}
		return null;
	}
}
