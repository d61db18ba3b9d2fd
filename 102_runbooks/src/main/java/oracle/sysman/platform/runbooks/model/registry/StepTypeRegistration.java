/*
 * Subtype of Registration that adds no fields or methods.
 */
package oracle.sysman.platform.runbooks.model.registry;

public class StepTypeRegistration extends Registration {
	
}
