package oracle.sysman.platform.common.log;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.internal.Log4j2Logger;
import oracle.sysman.platform.common.log.internal.Log4jLogger;

import org.apache.logging.log4j.LogManager;

/**
 * Creates log wrappers for loggers using the underlying log4j implementation.
 * 
 */
public class LoggerFactory {

    /**
     * Get a log wrapper for a class.
     * 
     * @param clazz The class to create a logger for.
     * @return A logger for the class.
     */
    public static Logger getLogger (Class clazz) {
        // When embedded in EM or invoked by emctl get logger using log4j
        if (ExecutionContext.isEmbeddedInEM() || ExecutionContext.invokedByEmctl()) {
            // Embedded in EM or run by emctl, logging goes through log4j 1.x; otherwise the log4j2
            // API is used.
            return new Log4jLogger(org.apache.log4j.Logger.getLogger(clazz));
        } else  {
            return new Log4j2Logger(LogManager.getLogger(clazz));
        }
    }
    
    /**
     * Get a log wrapper for a particular name.
     * 
     * @param name The name of the logger to get.
     * @return A logger with the name.
     */
    public static Logger getLogger (String name) {
        // When embedded in EM or invoked by emctl get logger using log4j
        if (ExecutionContext.isEmbeddedInEM() || ExecutionContext.invokedByEmctl()) {
            // Same backend choice as the class-based overload, so a name and a class resolve
            // through the same library in a given process.
            return new Log4jLogger(org.apache.log4j.Logger.getLogger(name));
        } else  {
            return new Log4j2Logger(LogManager.getLogger(name));
        }
    }
}
