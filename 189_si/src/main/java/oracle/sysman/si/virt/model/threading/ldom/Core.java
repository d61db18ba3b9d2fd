package oracle.sysman.si.virt.model.threading.ldom;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A class modeling a Core running multiple guest infrastructures..
 * 
 *
 */
public class Core implements ProcessingUnit {

	private static final long serialVersionUID = 1L;

	/**
	 * The Core's ID.
	 */
	public final int coreId;

	/**
	 * Keyed by guest name, so one core holds at most one guest per name.
	 */
	public final Map<String, Guest> guests;

	/**
	 * Build a new {@code Core} with the {@code coreId} identifier and no guest infrastructure.
	 * 
	 * @param coreId The Core's identifier.
	 */
	public Core(int coreId) {
		this.coreId = coreId;
		guests = new HashMap<>();
	}

	@Override
	public int getID() {
		return coreId;
	}

	/**
	 * Add a guest infrastructure to a Core.
	 * 
	 * @param guest The guest infrastructure to add into the Core. Must be <em>not</em> {@code null}.
	 * @return The guest infrastructure added to the Core. Either the guest infrastructure parameter or the already existing guest infrastructure involved in the Core.
	 */
	public Guest add(Guest guest) {
		Objects.requireNonNull(guest);
		// A guest whose name is already present is not replaced; the stored guest is returned
		// instead.
		if (guests.containsKey(guest.name)) {
			return guests.get(guest.name);
		} else {
			guests.put(guest.name, guest);
			return guest;
		}
	}


	@Override
	public int usage(int threadPerCore) {
		if (threadPerCore < 1) {
			throw new IllegalArgumentException("threadPerCore < 1");
		}

		int usage = 0;
		for (Guest guest : guests.values()) {
			usage += guest.threadCount;
		}

		// Threads used as a share of the core: 6 threads on an 8-thread core give 600 / 8 = 75.
		// Guests using more threads than the core has give more than 100.
		return usage * 100 / threadPerCore;
	}

	/**
	 * Give the number of free thread for this core.
	 * 
	 * @param threadPerCore The number of threads per core (usually hardware based).
	 * @return The number of free threads in this {@code Core}.
	 * 
	 * @throws IllegalArgumentException If {@code threadPerCore < 1}.
	 */
	public int freeThreads(int threadPerCore) {
		if (threadPerCore < 1) {
			throw new IllegalArgumentException("threadPerCore < 1");
		}

		int useds = 0;
		for (Guest guest : guests.values()) {
			useds += guest.threadCount;
		}

		// Goes negative when the guests' thread counts add up to more than threadPerCore.
		return threadPerCore - useds;
	}


	/**
	 * Same walk as the other containers: children only when visitEnter is true, stop at the first
	 * false child, visitLeave always runs.
	 */
	public boolean accept(Visitor visitor) {
		if (visitor.visitEnter(this)) {
			for (Placement placement : guests.values()) {
				if (!placement.accept(visitor)) {
					break;
				}
			}
		}

		return visitor.visitLeave(this);
	}
}
