/*
 * Declares the kit's logging calls for debug, info, warning and error messages, for exceptions,
 * and for reading a log configuration.
 */
package oracle.sysman.emdrep.emprereqkit.logger;

public interface IEMPrereqKitLogger {
  
  public void log(String Message);
  public void logException(Throwable t);
  public void logDebug(String message);
  public void logInfo(String info);
  public void logError(String error);
  public void logWarning(String warning);
  public void readLogConfig(String logConfigLocation);
  public void logError(String error, Exception e);
  
}
