/*
 * Adapts an org.apache.log4j logger to the Logger interface by delegating each call to the wrapped
 * logger. Every message is prefixed with the caller's class, method and line, read from the
 * current stack by getCallingContext. The parameter methods expand {} placeholders through
 * LogMessageFormatter and hand a trailing Throwable argument to log4j as the exception.
 */
package oracle.sysman.platform.common.log.internal;

import oracle.sysman.platform.common.log.Logger;

public class Log4jLogger implements Logger {
    /**
     * Set once by the constructor; getName and the enablement checks are answered by it directly.
     */
    private org.apache.log4j.Logger log;
    
    public Log4jLogger (org.apache.log4j.Logger log) {
        this.log = log;
    }
    
    public String getName() {
        return log.getName();
    }
    
    public boolean isDebugEnabled() {
        return log.isDebugEnabled();
    }

    public boolean isInfoEnabled() {
        return log.isInfoEnabled();
    }

    public void error(String msg) {
        log.error(getCallingContext() + msg);
    }

    public void error(String msg, Throwable t) {
        log.error(getCallingContext() + msg, t);
    }

    public void error(String msg, Object ...parameters) {
        // A Throwable in the last position is logged as the exception, but it also stays in the
        // array given to the formatter, so it fills a placeholder if one is left for it. Example:
        // error("bad {}", 42, ex) logs "bad 42" with the stack trace of ex.
        if (parameters != null && parameters.length > 0 && parameters[parameters.length - 1] instanceof Throwable) {
            log.error(getCallingContext() + LogMessageFormatter.formatMessage(msg, parameters), (Throwable)parameters[parameters.length - 1]);
        } else {
            log.error(getCallingContext() + LogMessageFormatter.formatMessage(msg, parameters));
        }
    }

    public void warn(String msg) {
        log.warn(getCallingContext() + msg);
    }

    public void warn(String msg, Throwable t) {
        log.warn(getCallingContext() + msg, t);
    }

    public void warn(String msg, Object ...parameters) {
        if (parameters != null && parameters.length > 0 && parameters[parameters.length - 1] instanceof Throwable) {
            log.warn(getCallingContext() + LogMessageFormatter.formatMessage(msg, parameters), (Throwable)parameters[parameters.length - 1]);
        } else {
            log.warn(getCallingContext() + LogMessageFormatter.formatMessage(msg, parameters));
        }
    }

    public void debug(String msg) {
        log.debug(getCallingContext() + msg);
    }

    public void debug(String msg, Throwable t) {
        log.debug(getCallingContext() + msg, t);
    }

    public void debug(String msg, Object ...parameters) {
        if (parameters != null && parameters.length > 0 && parameters[parameters.length - 1] instanceof Throwable) {
            log.debug(getCallingContext() + LogMessageFormatter.formatMessage(msg, parameters), (Throwable)parameters[parameters.length - 1]);
        } else {
            log.debug(getCallingContext() + LogMessageFormatter.formatMessage(msg, parameters));
        }
    }

    public void info(String msg) {
        log.info(getCallingContext() + msg);
    }

    public void info(String msg, Object ...parameters) {
        if (parameters != null && parameters.length > 0 && parameters[parameters.length - 1] instanceof Throwable) {
            log.info(getCallingContext() + LogMessageFormatter.formatMessage(msg, parameters), (Throwable)parameters[parameters.length - 1]);
        } else {
            log.info(getCallingContext() + LogMessageFormatter.formatMessage(msg, parameters));
        }
    }
    
    /**
     * Builds the "[class] [method:line] " prefix from a new Throwable's stack trace.
     */
    private static String getCallingContext(){
        System.currentTimeMillis();
        Throwable t = new Throwable();
        StackTraceElement[] elements = t.getStackTrace();
        // Frame 0 is this method, frame 1 the wrapper that called it, and frame 2 the wrapper's
        // caller; this holds only while every wrapper calls this method directly, so adding a
        // helper in between would report the wrong frame.
        int callingFrameIndex = 2;
        if(callingFrameIndex < elements.length) {
            return "[" + elements[callingFrameIndex].getClassName()+ "] [" + elements[callingFrameIndex].getMethodName() + ":" + elements[callingFrameIndex].getLineNumber() + "] ";
        }
        return null;
    }
 }
