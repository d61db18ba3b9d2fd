package oracle.sysman.si.virt.model.threading.ldom;

import java.util.Objects;

/**
 * An immutable class modeling a guest infrastructure placement in a LDom. As such, such placement is supposed to be a leaf node.
 * 
 *
 */
public class Guest implements Placement {

	private static final long serialVersionUID = 1L;

	/**
	 * The guest's name.
	 */
	public final String name;

	/**
	 * The guest's threadCount.
	 */
	public final int threadCount;

	/**
	 * Whether the guest is the core owner.
	 */
	public final boolean coreOwner;

	/**
	 * Build a new Guest placement.
	 * 
	 * @param name The guest's name.
	 * @param threadCount The number of threads.
	 * @param coreOwner Whether the guest is the core owner.
	 */
	public Guest(String name, int threadCount, boolean coreOwner) {
		// Only the name is checked; threadCount is stored as given, and Core sums it without
		// bounds.
		this.name = Objects.requireNonNull(name);
		this.threadCount = threadCount;
		this.coreOwner = coreOwner;
	}


	/**
	 * Leaf node: one visit call, no enter or leave pair.
	 */
	public boolean accept(Visitor visitor) {
		return visitor.visit(this);
	}
}
