/*
 * A database-store node with only the parent, name and parameters it inherits from SiebelObject.
 */
package oracle.sysman.siebel.management.emagent.discovery;

public class SiebelDBStore extends SiebelObject {
    public SiebelDBStore (SiebelObject parent, String name) {
	super (parent, name);
    }
}
