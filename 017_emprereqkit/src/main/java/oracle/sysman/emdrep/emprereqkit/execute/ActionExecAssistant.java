/*
 * Declares an execute method that takes a Command as the action plus a logger and returns an
 * IResult, next to a package-visible CommandExecutor field.
 */
package oracle.sysman.emdrep.emprereqkit.execute;

import oracle.sysman.emdrep.emprereqkit.command.CommandExecutor;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.result.IResult;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;

public class ActionExecAssistant {
	
	CommandExecutor commandExec;
	
	public IResult execute(Command action, IEMPrereqKitLogger logger) {
		return null;
	}
	
}
