package oracle.sysman.ssa.taas.ui.common;

/**
 * default provide a interface to validator deployment plan.
 */
public interface IDeploymentplanValidator {
	
	/**
	 * Returns true when the plan identified by the URN string is acceptable. Exceptions are shown
	 * to the user as errors and lead to "reselect".
	 */
	public boolean validate(String planUrn) throws Exception;
}
