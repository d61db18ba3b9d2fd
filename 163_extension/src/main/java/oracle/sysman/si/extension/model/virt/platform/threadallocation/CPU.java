/*
 * Describes one processor as its cores plus a count of enabled cores, and lets a guest claim a
 * whole core by index.
 */
package oracle.sysman.si.extension.model.virt.platform.threadallocation;

import java.util.List;
import java.util.Objects;

public class CPU {
	private final int id;
	private final List<Core> cores;
	private final STATE state;
	private final int enabledCoreCount;

	public enum STATE {
		UP
	}

	public CPU(int id, List<Core> cores, int enabledCoreCount) {
		this.id = id;
		this.cores = Objects.requireNonNull(cores, "threads == null");
		this.state = STATE.UP;
		this.enabledCoreCount = enabledCoreCount;
	}

	/**
	 * A CPU that lists more cores than it has enabled counts as holding disabled ones, which makes
	 * Board refuse id mapping.
	 */
	public boolean containsDisabledCore() {
		return cores.size() > enabledCoreCount;
	}

	public String getName() {
		return "Proc." + id;
	}

	public int getId() {
		return id;
	}

	public List<Core> getCores() {
		return cores;
	}

	public long getCoreCount() {
		return cores.size();
	}

	/**
	 * Claims every thread of the indexed core; an index outside the core list returns null and
	 * allocates nothing.
	 */
	public Core allocateCoreTo(int corePos, String guestName) {
		Objects.requireNonNull(guestName, "guestName == null");
		Core core = null;
		if(corePos >= 0 && corePos < cores.size()) {
			core = cores.get(corePos);
			core.allocateTo(guestName);
		}
		return core;
	}

	/**
	 * Returns the mean of the cores' free fractions, from 0 to 1; a CPU with no cores counts as
	 * fully free.
	 */
	public float getFreePercentage() {
		if(cores.isEmpty())
			return 1f;
		float percent = 0f;
		for(Core core : cores)
			percent += core.getFreePercentage();
		percent /= cores.size();
		return percent;
	}

	@Override
	public String toString() {
		return "CPU{" +
				"id=" + id +
				", name=" + getName() +
				", cores=" + cores +
				'}';
	}
}
