package oracle.sysman.emdrep.emprereqkit.command;

import oracle.sysman.emdrep.emprereqkit.xsd.Command;

/**
 * This is the interface to command manager.
 *
 */
public interface ICommandManager
{

	/**
	 * Gets the command executer corresponding to the passed command.
	 * 
	 * @param cmd
	 * @return ICommandExecutor
	 */
	public ICommandExecutor getCommandExecuter(Command cmd);
}
