package oracle.sysman.si.virt.model.threading.ldom;

import java.io.Serializable;

/**
 * An interface above any placement.
 * 
 *
 */
public interface Placement extends Serializable {

	/**
	 * Accept a visitor instance.
	 * 
	 * The visitor is expected to behave correctly wrt. the underlying visitable.
	 * 
	 * @param visitor The visitor to walk through this placement.
	 * @return The result of the visit. Whether the visit has ended without troubles. Visitors and visitables should interact on this return, so the same cares have to be taken when implementing a Visitor.
	 */
	public boolean accept(Visitor visitor);
}
