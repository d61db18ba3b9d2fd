/*
 * Edit states of services and tests, both of which start as NEW.
 */
package oracle.sysman.emfa.services;

public enum Mode {
	
	NEW,
	MODIFIED,
	NOT_MODIFIED;
}
