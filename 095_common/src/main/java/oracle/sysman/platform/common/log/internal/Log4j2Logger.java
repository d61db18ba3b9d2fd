package oracle.sysman.platform.common.log.internal;

import oracle.sysman.platform.common.log.Logger;

/**
 * Log wrapper over the log4j2 API, used outside the platform and its control tool. log4j2 formats "{}" placeholders
 * itself and takes a trailing Throwable parameter as the exception.
 */
public class Log4j2Logger implements Logger {
    private org.apache.logging.log4j.Logger log;

    public Log4j2Logger(org.apache.logging.log4j.Logger log) {
        this.log = log;
    }

    public String getName() { return log.getName(); }
    public boolean isDebugEnabled() { return log.isDebugEnabled(); }
    public boolean isInfoEnabled() { return log.isInfoEnabled(); }
    public void error(String msg) { log.error(msg); }
    public void error(String msg, Throwable t) { log.error(msg, t); }
    public void error(String msg, Object... parameters) { log.error(msg, parameters); }
    public void warn(String msg) { log.warn(msg); }
    public void warn(String msg, Throwable t) { log.warn(msg, t); }
    public void warn(String msg, Object... parameters) { log.warn(msg, parameters); }
    public void debug(String msg) { log.debug(msg); }
    public void debug(String msg, Throwable t) { log.debug(msg, t); }
    public void debug(String msg, Object... parameters) { log.debug(msg, parameters); }
    public void info(String msg) { log.info(msg); }
    public void info(String msg, Object... parameters) { log.info(msg, parameters); }
}
