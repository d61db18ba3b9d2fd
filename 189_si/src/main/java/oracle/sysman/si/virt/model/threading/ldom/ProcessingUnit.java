package oracle.sysman.si.virt.model.threading.ldom;

/**
 * An interface over any processing UNIT a guest can be placed into.
 * 
 *
 */
public interface ProcessingUnit extends Placement {

	/**
	 * The ProcessingUnit's ID
	 * 
	 * @return The ProcessingUnit's ID.
	 */
	public int getID();

	/**
	 * Compute the usage of this {@code ProcesssingUnit}.
	 * 
	 * The usage is defined by the {@code ProcessingUnit}s logic. As such, a definition can't be provided wrt. the {@code ProcessingUnit} interface.
	 * 
	 * @param threadPerCore When the notion of core is involved, should be the number of thread per core (i.e. the real number of threads used by guests).
	 * 
	 * @return The usage of this {@code ProcessingUnit} as percentage. Non negative integer.
	 */
	public int usage(int threadPerCore);
}
