package oracle.sysman.emgc.provision;

/** Each URN subclass provides its factory methods via an instance
 *  of this interface.
 */
public interface UrnFactory
{
	/** Reconstitutes a urn from the urn type resource and the guid.
	 */
	public URN fromGuid (UrnRsrc urnRsrc, String guid) throws UrnException;

	/** Reconstitutes a urn from the urn type resource and full array
	 *   of its fields.
	 */
	public URN fromFields (UrnRsrc urnRsrc, String [] fields) throws UrnException;

}
