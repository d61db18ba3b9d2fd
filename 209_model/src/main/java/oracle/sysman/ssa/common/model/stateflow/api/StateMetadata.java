package oracle.sysman.ssa.common.model.stateflow.api;

/**
 * Allows the creator of the States to define how the wizard is run.
 */
public interface StateMetadata 
{
	
	String getStateId();

	/**
	 * Names the state's class, which must be on the classpath and extend State.
	 */
	String getClassName();

	boolean skipStep();
}
