package oracle.sysman.si.virt.model.threading.ldom;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A class modeling a CMIOU.
 * 
 *
 * @param <T> The class modeling processors in this CMIOU.
 */
public class CMIOU<T extends ProcessingUnit> implements Placement {

	private static final long serialVersionUID = 1L;

	/**
	 * The CMIOU's path.
	 */
	public final String path;

	/**
	 * Keyed by each unit's getID(), so two units with the same ID cannot both be held; the first
	 * one added stays.
	 */
	public final Map<Integer, T> pus;

	/**
	 * Build a new CMIOU with the {@code path} identifier and no {@code ProcessingUnit}.
	 * 
	 * @param path The CMIOU's identifier. Must be <em>not</em> {@code null} but concerning its actual nature ({@code String}) def is lax.
	 */
	public CMIOU(String path) {
		this.path = Objects.requireNonNull(path);
		pus = new HashMap<>();
	}

	/**
	 * Add a {@code ProcessingUnit} into this CMIOU.
	 * 
	 * @param pu The {@code ProcessingUnit} to add. Must be <em>not</em> {@code null}.
	 * @return The {@code ProcessingUnit} added into this CMIOU. Either the {@code pu} parameter or the already existing {@code ProcessingUnit}.
	 */
	public T add(T pu) {
		Objects.requireNonNull(pu);
		// A duplicate ID returns the unit already stored and drops the argument, so callers must
		// keep using the returned instance.
		if (pus.containsKey(pu.getID())) {
			return pus.get(pu.getID());
		} else {
			pus.put(pu.getID(), pu);
			return pu;
		}
	}

	/**
	 * Compute the usage of this {@code CMIOU}.
	 * 
	 * The usage is the average of the usage of the underlying {@code ProcessingUnit}s in use, rounded down to closest lower integer value, wrt 100%.
	 * 
	 * @param threadPerCore The number of thread per core (i.e. the real number of threads used by guests).
	 * 
	 * @return The usage of this {@code CMIOU} as percentage. Non negative integer.
	 */
	public int usage(int threadPerCore) {
		if (threadPerCore < 1) {
			throw new IllegalArgumentException("threadPerCore < 1");
		}

		if (pus.isEmpty()) {
			return 0;
		} else {
			int usage = 0;
			for (ProcessingUnit pu : pus.values()) {
				usage += pu.usage(threadPerCore);
			}

			// Integer division rounds down: units at 100, 50 and 25 give 175 / 3 = 58.
			return usage / pus.size();
		}
	}


	/**
	 * Children are walked only when visitEnter returns true, and the walk stops at the first child
	 * returning false; visitLeave is always called and its result is what this returns.
	 */
	public boolean accept(Visitor visitor) {
		if (visitor.visitEnter(this)) {
			for (Placement visitable : pus.values()) {
				if (!visitable.accept(visitor)) {
					break;
				}
			}
		}

		return visitor.visitLeave(this);
	}
}
