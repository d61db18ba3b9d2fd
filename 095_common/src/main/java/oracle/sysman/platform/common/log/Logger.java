/*
 * Declares a level-based logging contract: a logger name, checks for whether debug and info are
 * enabled, and error, warn, debug and info calls taking a message or a message with parameters;
 * all but info also accept a Throwable.
 */
package oracle.sysman.platform.common.log;

/**
 * This interface is used to isolate the logger implementation used.
 */

public interface Logger {

    public String getName();
    
    public boolean isDebugEnabled();

    public boolean isInfoEnabled();

    public void error(String msg);

    public void error(String msg, Throwable t);
    
    public void error(String msg, Object ...parameters);

    public void warn(String msg);

    public void warn(String msg, Throwable t);

    public void warn(String msg, Object ...parameters);
    
    public void debug(String msg);

    public void debug(String msg, Throwable t);
    
    public void debug(String msg, Object ...parameters);

    public void info(String msg);

    public void info(String msg, Object ...parameters);
}
