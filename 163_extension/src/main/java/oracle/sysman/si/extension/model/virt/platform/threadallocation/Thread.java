/*
 * Represents one hardware thread and the guests it is allocated to; a null guest list means
 * unallocated.
 */
package oracle.sysman.si.extension.model.virt.platform.threadallocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Thread {
	private final int id;
	private List<String> guestNames;

	public Thread(int id) {
		this.id = id;
	}

	/**
	 * The given list is stored as is, so later allocations append to the caller's list.
	 */
	public Thread(int id, List<String> guestNames) {
		this(id);
		this.guestNames = Objects.requireNonNull(guestNames, "guestNames == null");
	}

	public String getName() {
		return "PID " + id;
	}

	public List<String> getGuestNames() {
		return guestNames != null ? guestNames : Collections.<String> emptyList();
	}

	/**
	 * Appends without checking for duplicates, so a guest allocated twice is listed twice.
	 */
	public void allocateTo(String guestName) {
		Objects.requireNonNull(guestName, "guestName == null");
		if(guestNames == null)
			guestNames = new ArrayList<>();
		guestNames.add(guestName);
	}

	/**
	 * All or nothing: 0 once any guest holds the thread, otherwise 1.
	 */
	public float getFreePercentage() {
		return guestNames != null && !guestNames.isEmpty() ? 0f : 1f;
	}

	public int getId() {
		return id;
	}

	@Override
	public String toString() {
		return "Thread{" +
				"id=" + id +
				", name=" + getName() +
				", guests=" + guestNames +
				'}';
	}
}
