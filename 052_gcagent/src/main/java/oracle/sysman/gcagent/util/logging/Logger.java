package oracle.sysman.gcagent.util.logging;

import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.gcagent.common.Tracer;
import oracle.sysman.gcagent.util.diag.DiagEventsManager;

import org.apache.log4j.Category;
import org.apache.log4j.Level;
import org.apache.log4j.Priority;

/**
 * Utility class to wrap log4j 
 */
public class Logger implements oracle.sysman.emSDK.agent.logging.Logger, Tracer
{

    public static final String EVENT_LOG_ERROR = "LOG_ERROR";
    public static final String EVENT_LOG_WARN = "LOG_WARN";
    public static final String EVENT_LOG_FATAL = "LOG_FATAL";
    public static final String EVENT_KEY_MESSAGE = "MESSAGE";
    public static final String EVENT_KEY_ERR = "ERROR";

    protected Category logger; //log4j logger
    private boolean disableInMemLog;
    private boolean disableLogCache;
    private ConcurrentHashMap<Priority,LogCache> cacheMap = new ConcurrentHashMap<Priority,LogCache>();
    
    public static ConfigProperty<String> minLogCacheLevel 
        = Config.newStringProperty("minLogCacheLevel","WARN");
    public static ConfigProperty<Boolean> disableLogCaching 
        = Config.newBooleanProperty("disableLogCaching",false);
    
    private Priority minLevel; 
    
    Logger(Category logger)
    {
        this(logger, false);
    }

    Logger(Category logger, boolean disableInMemLog)
    {
        this(logger, disableInMemLog, false);
    }

    Logger(Category logger, boolean disableInMemLog, boolean disableLogCache)
    {
        // The minimum cache level is read once, when the logger is built. A later change to
        // minLogCacheLevel does not affect existing loggers.
        minLevel= Level.toLevel(minLogCacheLevel.get());
        this.logger = logger;
        this.disableInMemLog = disableInMemLog;
        this.disableLogCache = disableLogCache;
    }

    /**
     * Log a message with the trace log level.
     * @param msg The message to log
     */
    public void trace(String msg)
    {
        trace(msg, null);
    }

    /**
     * Log a message with the log4j DEBUG level and an exception if non-null IF
     * trace logging is enabled.
     * @param msg Message to debug log
     * @param th Conditional exception to be logged
     */
    public void trace(String msg, Throwable th)
    {
        if (LoggingManager.isEnableTrace()) {
            logDebugImpl(msg, th);
        }
    }

    /**
     * Is this category enabled for the log4j logger DEBUG level.  If there is an in memory
     * logger with the debug level enabeld, then this will also return true.
     * 
     * @return true if the log4j logger for DEBUG is ON, or in memory log is
     * collecting debug messages
     */
    public boolean isDebugEnabled()
    {
        // While in-memory logging is active and not disabled, this reports true whatever the log4j
        // level, so callers build debug messages for the memory buffer.
        if (disableInMemLog || LoggingManager.getInMemLogging() == null) {
            return logger.isDebugEnabled();
        } else {
            return true;
        }
    }

    /**
     * Is this category enabled for the log4j logger DEBUG level.
     * 
     * @return true if the log4j logger for DEBUG is ON
     */
    public boolean isInnerDebugEnabled()
    {
        return logger.isDebugEnabled();
    }
    
    /**
     * Log a message with the log4j DEBUG level.
     * @param msg The message to log
     */
    public void debug(String msg)
    {
        debug(msg, null);
    }

    /**
     * Log a message with the log4j DEBUG level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    public void debug(String msg, Throwable th)
    {
        LoggingDest inMemLogger = LoggingManager.getInMemLogging();
        if (!disableInMemLog && inMemLogger != null) {
            //log in memory if enabled
            inMemLogger.addMessage(msg, th, LoggingDest.LEVEL.DEBUG);
            // Debug messages always go to memory, but they reach log4j only if its DEBUG level is
            // on.
            if (logger.isDebugEnabled()) {
                logDebugImpl(msg, th);
            }
        } else {
            logDebugImpl(msg, th);
        }
    }

    /**
     * Log a message with the log4j INFO level.
     * @param msg The message to log
     */
    public void info(String msg)
    {
        info(msg, null);
    }

    /**
     * Log a message with the log4j INFO level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    public void info(String msg, Throwable th)
    {
        LoggingDest inMemLogger = LoggingManager.getInMemLogging();
        if (!disableInMemLog && inMemLogger != null) {
            //log in memory if enabled
            inMemLogger.addMessage(msg, th, LoggingDest.LEVEL.INFO);
        }
        logInfoImpl(msg, th);
    }

    /**
     * Log a message with the log4j WARN level.
     * @param msg The message to log
     */
    public void warn(String msg)
    {
        warn(msg, null);
    }

    /**
     * Log a message with the log4j WARN level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    public void warn(String msg, Throwable th)
    {
        LoggingDest inMemLogger = LoggingManager.getInMemLogging();
        if (!disableInMemLog && inMemLogger != null) {
            //log in memory if enabled
            inMemLogger.addMessage(msg, th, LoggingDest.LEVEL.WARN);
        }
        // The diagnostic event check runs after the message is written, whatever the cache
        // decides. It applies only to WARN, ERROR and FATAL.
        logWarnImpl(msg, th);
        checkForEvent(msg, th, EVENT_LOG_WARN);
    }

    /**
     * Log a message with the log4j ERROR level.
     * @param msg The message to log
     */
    public void error(String msg)
    {
        error(msg, null);
    }

    /**
     * Log a message with the log4j ERROR level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    public void error(String msg, Throwable th)
    {
        LoggingDest inMemLogger = LoggingManager.getInMemLogging();
        if (!disableInMemLog && inMemLogger != null) {
            //log in memory if enabled
            inMemLogger.addMessage(msg, th, LoggingDest.LEVEL.ERROR);
        }
        logErrorImpl(msg, th);
        checkForEvent(msg, th, EVENT_LOG_ERROR);
    }

    /**
     * Log a message with the log4j FATAL level.
     * @param msg The message to log
     */
    public void fatal(String msg)
    {
        fatal(msg, null);
    }

    /**
     * Log a message with the log4j FATAL level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    public void fatal(String msg, Throwable th)
    {
        LoggingDest inMemLogger = LoggingManager.getInMemLogging();
        if (!disableInMemLog && inMemLogger != null) {
            //log in memory if enabled
            inMemLogger.addMessage(msg, th, LoggingDest.LEVEL.FATAL);
        }
        logFatalImpl(msg, th);
        checkForEvent(msg, th, EVENT_LOG_FATAL);
    }

    /**
     * Is the trace log level enabled.
     * @return true if enabled
     */
    public boolean isTraceEnabled()
    {
        return LoggingManager.isEnableTrace();
    }

    /**
     * Log a message with the log4j INFO level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    protected void logInfoImpl(String msg, Throwable th)
    {
        logMsg(Priority.INFO, msg, th);
    }


    /**
     * Log a message with the log4j DEBUG level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    protected void logDebugImpl(String msg, Throwable th)
    {
        logMsg(Priority.DEBUG, msg, th);
    }

    /**
     * Log a message with the log4j WARN level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    protected void logWarnImpl(String msg, Throwable th)
    {
        logMsg(Priority.WARN, msg, th);
    }

    /**
     * Log a message with the log4j ERROR level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    protected void logErrorImpl(String msg, Throwable th)
    {
        logMsg(Priority.ERROR, msg, th);
    }

    /**
     * Log a message with the log4j FATAL level and an exception if non-null.
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    protected void logFatalImpl(String msg, Throwable th)
    {
        logMsg(Priority.FATAL, msg, th);
    }

    /**
     * Log a message at the given log level an exception if non-null.
     * @param level
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    protected void logMsg(Priority level, String msg, Throwable th){
        // A null cache means the message is written unconditionally. Otherwise the cache's
        // checkMsg decides whether it is written.
        LogCache lcache = getLogCache(level);
    	if(lcache==null || lcache.checkMsg(msg, th)) logMsgInt(level,msg,th);		
    }
    
    private LogCache getLogCache(Priority level)
    {
        LogCache ret = null;
        // Levels below minLevel are never cached. Caching can be turned off for this logger or
        // globally, and the global flag is read on each call.
        if(level.toInt()>=minLevel.toInt() && !disableLogCache && !disableLogCaching.get()){
            ret = cacheMap.get(level);
            if(ret==null){
                // putIfAbsent followed by get makes racing threads share one LogCache per level,
                // even if several instances are created.
                cacheMap.putIfAbsent(level, new LogCache(level,this));
                ret = cacheMap.get(level);
            }
        }
        return ret;
    }

    /**
     * Log a message at the given log level an exception if non-null.
     * @param level
     * @param msg The message to log
     * @param th an exception to be logged. May be null.
     */
    protected void logMsgInt(Priority level, String msg, Throwable th)
    {
        logger.log(level, msg, th);
    }

    /**
     * Check for a diagnostic event on the specifed event name.  The message is
     * used as the value of the event key MESSAGE, and if non-null as the ERROR event
     * key value of the exception class name.
     * @param msg The message to log
     * @param th The exception class name to use as the ERROR event key, otherwise null.
     * @param eventName The event name to check
     */
    protected void checkForEvent(String msg, Throwable th, String eventName)
    {
        if (th != null) {
            // With an exception, the event also carries the exception's class name under the ERROR
            // key.
            DiagEventsManager.getInstance().checkEvent(eventName, EVENT_KEY_MESSAGE, msg,
                                                       EVENT_KEY_ERR, th.getClass().getName());
        } else {
            DiagEventsManager.getInstance().checkEvent(eventName, EVENT_KEY_MESSAGE, msg);
        }
    }

}
