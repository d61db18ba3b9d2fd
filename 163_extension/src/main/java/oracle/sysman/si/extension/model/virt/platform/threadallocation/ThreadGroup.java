/*
 * Groups the threads held by one guest, or the free threads, for Core's per-guest summary.
 */
package oracle.sysman.si.extension.model.virt.platform.threadallocation;

import java.util.List;
import java.util.Objects;

public class ThreadGroup {
	private List<Thread> threads;
	private String guestName; // If null, then it s free

	public ThreadGroup(List<Thread> threads, String guestName) {
		this.threads = Objects.requireNonNull(threads, "threads == null");
		this.guestName = Objects.requireNonNull(guestName, "guestName == null");
	}

	/**
	 * Core builds this form for the threads that no guest holds.
	 */
	public ThreadGroup(List<Thread> threads) {
		this.threads = Objects.requireNonNull(threads, "threads == null");
		this.guestName = null;
	}

	public int getThreadCount() {
		return threads.size();
	}

	public String getGuestName() {
		return guestName;
	}
}
