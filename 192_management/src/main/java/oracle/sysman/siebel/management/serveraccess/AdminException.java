/*
 * Admin-specific SystemException carrying either no detail or a single message string, both passed
 * straight to the superclass.
 */
package oracle.sysman.siebel.management.serveraccess;

import oracle.sysman.siebel.management.exceptions.SystemException;

public class AdminException extends SystemException {

	private static final long serialVersionUID = 3256720667469755192L;

	public AdminException() {
		super();
	}

	public AdminException(String message) {
		super(message);
	}
}
