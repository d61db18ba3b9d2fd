/*
 * Pairs a private PrerequisiteExecAssistant with an execute method that takes a component and a
 * logger and returns an IComponent.
 */
package oracle.sysman.emdrep.emprereqkit.execute;

import oracle.sysman.emdrep.emprereqkit.core.IComponent;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;

public class ComponentPrerequisiteExecAssistant {
	
	private PrerequisiteExecAssistant prereqexec;
	
	public IComponent execute(IComponent comp, IEMPrereqKitLogger logger) {
		return null;
	}
}
