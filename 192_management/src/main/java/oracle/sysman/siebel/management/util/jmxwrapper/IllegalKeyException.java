/*
 * Unchecked exception thrown when a lookup names a key that is not defined.
 */
package oracle.sysman.siebel.management.util.jmxwrapper;

public class IllegalKeyException extends RuntimeException 
{
	private static final long serialVersionUID = 1L;

	public IllegalKeyException(String msg) {super(msg);}

	
}
