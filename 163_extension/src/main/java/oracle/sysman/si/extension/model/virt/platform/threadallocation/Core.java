/*
 * Holds a core's threads and assigns them to guests, either all at once or one by index. It then
 * summarises the result as a free fraction and as per-guest thread groups.
 */
package oracle.sysman.si.extension.model.virt.platform.threadallocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Core {
	private final List<Thread> threads;
	private final STATE state;
	private final int id;

	public enum STATE {
		UP
	}

	public Core(int id, List<Thread> threads) {
		this.id = id;
		this.threads = Objects.requireNonNull(threads, "threads == null");
		this.state = STATE.UP;
	}

	/**
	 * Adds the guest to every thread, including threads already held by other guests.
	 */
	public void allocateTo(String guestNames) {
		Objects.requireNonNull(guestNames, "guestNames == null");
		for(Thread thread : threads)
			thread.allocateTo(guestNames);
	}

	public Thread allocateThreadTo(int threadPos, String guestName) {
		Objects.requireNonNull(guestName, "guestName == null");
		Thread thread = null;
		// Out-of-range positions return null, which lets Board move on to the next core.
		if(threadPos >= 0 && threadPos < getThreadCount()) {
			thread = threads.get(threadPos);
			thread.allocateTo(guestName);
		}
		return thread;
	}

	public int getThreadCount() {
		return threads.size();
	}

	public String getName() {
		return "Core" + id;
	}

	public List<Thread> getThreads() {
		return threads;
	}

	/**
	 * Built on the first call to getThreadGroups and reused afterwards, so later allocations are
	 * not reflected; allocate before reading the groups.
	 */
	private List<ThreadGroup> threadGroups;
	public List<ThreadGroup> getThreadGroups() {
		if(threadGroups == null) {
			// A thread shared by several guests is placed in each of their groups. Guest group
			// order follows HashMap iteration and is not fixed.
			Map<String, List<Thread>> guest2Threads = new HashMap<>();
			for(Thread thread : threads) {
				List<String> guests = thread.getGuestNames();
				for(String guest : guests) {
					List<Thread> guest2Thread = guest2Threads.get(guest);
					if(guest2Thread == null) {
						guest2Thread = new ArrayList<>();
						guest2Threads.put(guest, guest2Thread);
					}
					guest2Thread.add(thread);
				}
			}
			threadGroups = new ArrayList<>();
			for(String guest : guest2Threads.keySet())
				threadGroups.add(new ThreadGroup(guest2Threads.get(guest), guest));

			List<Thread> freeThreads = new ArrayList<>();
			for(Thread thread : threads)
				if(thread.getGuestNames().isEmpty())
					freeThreads.add(thread);

			// The free group comes after all guest groups, and only if some thread has no guest.
			if(!freeThreads.isEmpty())
				threadGroups.add(new ThreadGroup(freeThreads));
		}
		return threadGroups;
	}

	/**
	 * Gives the fraction of threads with no guest: two of four threads free gives 0.5, and no
	 * threads gives 1.
	 */
	public float getFreePercentage() {
		if(threads.isEmpty())
			return 1f;
		float percent = 0f;
		for(Thread thread : threads)
			percent += thread.getFreePercentage();
		percent /= threads.size();
		return percent;
	}

	@Override
	public String toString() {
		return "Core{" +
				"name=" + getName() +
				'}';
	}

	public int getId() {
		return id;
	}
}
