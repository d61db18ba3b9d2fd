/*
 * Holds a private reference to an ActionExecAssistant and declares no methods.
 */
package oracle.sysman.emdrep.emprereqkit.execute;

public class PrerequisiteExecAssistant {
	
	private ActionExecAssistant actoinExec;
	
}
