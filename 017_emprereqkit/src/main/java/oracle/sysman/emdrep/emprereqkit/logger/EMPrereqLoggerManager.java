/*
 * Provides a logger that does nothing: it extends java.util.logging.Logger with no name or
 * resource bundle, each kit logging method discards its input, and getLogger returns null.
 */
package oracle.sysman.emdrep.emprereqkit.logger;

import java.util.logging.Logger;

public class EMPrereqLoggerManager extends Logger implements IEMPrereqKitLogger {
	
	public EMPrereqLoggerManager() {
		super(null, null);
	}

	public void log(String Message) { }

	public void logException(Throwable t) {	}

	public void logDebug(String message) { }

	public void logInfo(String info) { }

	public void logError(String error) { }

	public void logWarning(String warning) { }

	public void readLogConfig(String logConfiglocation) { 	}
	
	public IEMPrereqKitLogger getLogger(){
		return null;
	}

	@Override
	public void logError(String error, Exception e) {
		
	}

}
