package oracle.sysman.emdrep.emprereqkit.command;

/**
 * Provides the execution status of a command.
 */
public interface IStatus
{
	/*
	 * @returns the current status
	 */
	String getStaus();
	
	/**
	 * Takes no argument, so the status to set cannot be passed in.
	 */
	void setStatus();
}
