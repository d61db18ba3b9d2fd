package oracle.sysman.si.virt.model.threading.ldom;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A class modeling a physical Processor.
 * 
 *
 */
public class Processor implements ProcessingUnit {

	private static final long serialVersionUID = 1L;


	/**
	 * The Processor's id.
	 */
	public final int procId;

	public final Map<Integer, Core> cores;

	/**
	 * Build a new Processor with the {@code procId} identifier and no core..
	 * 
	 * @param procId The Processor's id.
	 */
	public Processor(int procId) {
		this.procId = procId;
		cores = new HashMap<>();
	}

	@Override
	public int getID() {
		return procId;
	}

	/**
	 * Add a Core to this Processor.
	 * 
	 * @param core The core to add into the Processor. Must be <em>not</em> {@code null}.
	 * @return The core added to the Processor. Either the core parameter or the already existing Core involved in the Processor.
	 */
	public Core add(Core core) {
		Objects.requireNonNull(core);
		if (cores.containsKey(core.coreId)) {
			return cores.get(core.coreId);
		} else {
			cores.put(core.coreId, core);
			return core;
		}
	}


	@Override
	public int usage(int threadPerCore) {
		if (threadPerCore < 1) {
			throw new IllegalArgumentException("threadPerCore < 1");
		}

		// An empty processor reports 0 rather than dividing by zero.
		if (cores.isEmpty()) {
			return 0;
		} else {
			int usage = 0;
			for (Core core : cores.values()) {
				usage += core.usage(threadPerCore);
			}

			// Average of the core percentages, rounded down: 75 and 50 give 125 / 2 = 62.
			return usage / cores.size();
		}
	}


	public boolean accept(Visitor visitor) {
		if (visitor.visitEnter(this)) {
			for (Placement placement : cores.values()) {
				if (!placement.accept(visitor)) {
					break;
				}
			}
		}

		return visitor.visitLeave(this);
	}
}
