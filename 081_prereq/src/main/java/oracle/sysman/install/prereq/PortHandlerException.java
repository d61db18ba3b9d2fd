/*
 * Checked exception carrying a text message, declared by getFreePort and the handler constructors.
 */
package oracle.sysman.install.prereq;

public class PortHandlerException extends Exception {
	public PortHandlerException(final String msg) {
		super(msg);
	}
}
