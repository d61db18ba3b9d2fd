package oracle.sysman.smf.storage.ui.common;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.smf.smis.model.SMISLogListener;

/**
 * A logger utility class for SMI-S SDK calls.
 */
public class SMISUILogger implements SMISLogListener
{
	/**
	 * Stays null with the no-argument constructor until setLog is called; logging before that
	 * throws NullPointerException.
	 */
	private Logger log;

	public SMISUILogger()
	{

	}

	public SMISUILogger(Logger logger)
	{
		this.log = logger;
	}

	/**
	 * Writes the info logs for the SMI-S SDK code
	 */
	public void logInfo(String msg)
	{
		// Passes an empty parameter array because the message is already fully formatted.
		this.log.info(msg, new Object[0]);
	}

	/**
	 * Writes the serious error logs for the SMI-S SDK code
	 */
	public void logSevere(String msg)
	{
		// Same as logInfo, with an empty parameter array, but at severe level.
		this.log.severe(msg, new Object[0]);
	}

	/**
	 * Sets the logger being used for logging calls.
	 * @param log
	 */
	public void setLog(Logger log)
	{
		this.log = log;
	}

	/**
	 * Returns the logger being used by the SMIS SDK calls
	 * @return Logger
	 */
	public Logger getLog()
	{
		return log;
	}
}
