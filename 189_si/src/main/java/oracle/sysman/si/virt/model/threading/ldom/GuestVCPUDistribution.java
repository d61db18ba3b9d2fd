package oracle.sysman.si.virt.model.threading.ldom;

import java.util.Collection;
import java.util.Objects;

/**
 * A class modeling the dispatching of a domain vcpu specification among multiple guests.
 * 
 *
 */
public class GuestVCPUDistribution implements Placement {

	private static final long serialVersionUID = 1L;

	public final ProcessorSpecification procSpec;
	public final Collection<? extends Placement> placements;


	/**
	 * 
	 * @param placements The set of placements (most of the time, guest infrastructure placements).
	 * @param procSpec The processor specification.
	 */
	public GuestVCPUDistribution(ProcessorSpecification procSpec, Collection<? extends Placement> placements) {
		// Only the placements are required; procSpec may be null, as the one-argument constructor
		// passes it.
		this.placements = Objects.requireNonNull(placements);
		this.procSpec = procSpec;
	}

	/**
	 * 
	 * @param placements The set of placements (most of the time, guest infrastructure placement).
	 */
	public GuestVCPUDistribution(Collection<? extends Placement> placements) {
		this(null, placements);
	}


	/**
	 * Placements are visited in the collection's own iteration order, stopping at the first one
	 * returning false.
	 */
	public boolean accept(Visitor visitor) {
		if (visitor.visitEnter(this)) {
			for (Placement placement : placements) {
				if (!placement.accept(visitor)) {
					break;
				}
			}
		}

		return visitor.visitLeave(this);
	}
}
