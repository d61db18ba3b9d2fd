package oracle.sysman.gcagent.util.logging;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.StringUtils;

/**
 * This is an abstract base class for a logging system to configure
 */
public abstract class BaseLoggingSystem
{
    public static final String ENV_AGENT_TRACE_LOGGING = "AGENT_TRACE_LOGGING";

    public static final String LOGGER_LEVEL = "level";
    public static final String LOGGER_ADDITIVITY = "additivity";
    public static final String LOGGER_LAYOUT = "layout";
    public static final String LOGGER_DEF_LOGGER_NAME = "oracle.sysman";

    /**
     * Suffix listing the logger names of a handler, comma separated. Optional - defaults to oracle.sysman.
     */
    public static final String LOGGER_PROP_SUFFIX_LOGGER = "logger";

    /**
     * Location of log file directory: Optional
     */
    public static final String LOGGER_PROP_LOGGING_DIR = "directory";

    /**
     * Size of segment - not total.
     */
    public static final String LOGGER_PROP_SUFFIX_SEG_SIZE = "segment.size";

    /**
     * Log file name with extension. Mandatory.
     */
    public static final String LOGGER_PROP_SUFFIX_LOG_FILE = "filename";

    /**
     * Number of segments. Optional - defaults to 1.
     */
    public static final String LOGGER_PROP_SUFFIX_NUM_SEG = "segment.count";
    /**
     * Whether to use full thread name in message header, defaulted to false.
     */
    public static final String LOGGER_PROP_SUFFIX_USE_FULL_THREAD_NAME= "useFullThreadName";

    /** 
     * Suffix to log total log file size to trigger a file roll across segments. Enabled if positive, else disabled. Optional - default is 0 (disabled).
     */
    public static final String LOGGER_PROP_SUFFIX_SIZE = "totalSize";

    protected static final long ONE_MB = 1024 * 1024;

    /* collection of named loggers */
    protected static final HashSet<String> loggers = new HashSet<String>();

    /* collection of logging log files */
    protected static final Map<String, HandlerInst> handlers = new HashMap<String, HandlerInst>();

    /* parent logging directory */
    protected File logDir;

    protected boolean initialized;

    protected String prefix;
    Pattern handlerPattern;

    // used to know if the logging system is being initiatilized for core agent or core agent test
    private boolean isCoreAgent;

    /**  Initializes the logging system.
     * @param props Properties to configure the logging system
     * @param prefix Prefix to apply to the properties of this logger
     * @param isCoreAgent whether the logging system is being initiatilized for core agent or core agent test
     */
    public synchronized void init(Properties props, String prefix, boolean isCoreAgent)
    {
        // A second call is ignored, so the prefix, handler pattern and directory set by the first
        // call stay in effect; use reInitConfigProps to apply new properties.
        if (initialized) {
            getLoggingLogger().debug("The " + getClass().getSimpleName() + 
                                     " logging system is already initialized");
            return;
        }

        this.isCoreAgent = isCoreAgent;

        this.prefix = prefix;

        // The prefix is put into the regex as it is, so any dots in it match any character. The
        // lazy group takes the handler name up to the first ".filename" after it. For prefix
        // "agent", "agent.main.filename" yields handler "main".
        handlerPattern = Pattern.compile("^" + prefix + "\\.(.+?)\\." + LOGGER_PROP_SUFFIX_LOG_FILE);

        // A failing subsystem must not stop the agent, so any Throwable is only logged. The system
        // is still marked initialized, which means a later init call will not retry.
        try {
            initImpl(props);
        } catch (Throwable t) {
            getLoggingLogger().warn("The logging system " + getClass().getSimpleName() +
                                    " failed to initialize",
                                    t);
        }
        // This is set even after a failure, so reInitConfigProps will go to reInitConfigPropsImpl
        // rather than retrying the full init.
        initialized = true;
    }


    /**
     * Get the agent log directory.
     * @return agent log directory
     */
    public File getLogDir()
    {
        return logDir;
    }

    /**
     * Reinitialize the logging system with the given properties. 
     * If the system has not yet been initialized, it will be now.
     * @param props Properties to configure the logging system
     * @param prefix Prefix to apply to the properties of this logger
     * @param isCoreAgent whether the logging system is being initiatilized for core agent or core agent test
     */
    public synchronized void reInitConfigProps(Properties props, String prefix, boolean isCoreAgent)
    {
        // On the first call this falls through to init, and init does not use
        // reInitConfigPropsImpl.
        if (!initialized) {
            init(props, prefix, isCoreAgent);
        } else {
            try {
                reInitConfigPropsImpl(props);
            } catch (Throwable t) {
                getLoggingLogger().warn("The logging system " + getClass().getSimpleName() +
                                        " failed to reinitialize",
                                        t);
            }
        }
    }

    protected Logger getLoggingLogger()
    {
        return LoggingManager.getInstance().getLoggingLogger(getClass());
    }


    /**
     * Is the logging system initialized?
     * @return True if initialized
     */
    public boolean isInitialized()
    {
        return initialized;
    }

    /**
     * Check if being initialized for a core agent
     * 
     * @return true if the requesting subagent for logging system is core agent or core agent test
     */
    public boolean isCoreAgent()
    {
        return isCoreAgent;
    }

    protected int getIntProp(Properties props, String propName, int defVal)
    {
        // A missing or unparsable value reads as 0 and so takes the default. A negative value
        // throws, so 0 can never be given as an explicit setting.
        int value = GeneralUtils.parseInt(getPropertyTrim(props, propName), 0);
        if (value < 0) {
            throw new IllegalArgumentException("Property " + propName + " must be positive");
        } else if (value == 0) {
            value = defVal;
        }
        return value;
    }

    protected boolean getBoolProp(Properties props, String propName, boolean defVal)
    {
        return StringUtils.checkBoolean(getPropertyTrim(props, propName), defVal);
    }

    /**
     * Generate a new properties file for log4j from the gcagent properties file
     * @param props - properties framework provided
     * @return A properties object that contains log4j logging properties.
     */
    protected Properties createLoggingProps(Properties props)
    {
        //get agent base log directory
        String logDirLocation = getPropertyTrim(props, prefix + "." + LOGGER_PROP_LOGGING_DIR);
        // A blank directory property falls back to the LoggingManager default. Either way, the
        // directory must already exist, or an exception is thrown.
        if (StringUtils.isEmpty(logDirLocation)) {
            logDir = LoggingManager.getDefaultLogDirectory();
        } else {
            logDir = new File(logDirLocation);
        }

        if (!logDir.isDirectory()) {
            throw new IllegalArgumentException("Bad logging directory: " + logDir.getAbsolutePath());
        }

        // log file properties
        Properties log4JProps = new Properties();

        // find handlers defined
        for (String prop : props.stringPropertyNames()) {

            // Only keys ending in ".filename" under the prefix start a handler. Each handler is
            // therefore seen once per filename key.
            String handler = findHandler(prop);
            if (handler == null) {
                continue;
            }

            // the handler must define a log file name - this is mandatory
            HandlerInst inst = addLogFileProps(props, logDir, log4JProps, handler);

            // A null from the subclass means the handler is skipped and not registered.
            if (inst == null) {
                continue;
            }

            // all info in the property is correct
            handlers.put(handler, inst);
        }

        // find properties
        for (String prop : props.stringPropertyNames()) {
            // These prefixes do not change inside the loop. For prefix "agent",
            // "agent.level.oracle.sysman" gives logItem "oracle.sysman".
            String levelPrefix = prefix + "." + LOGGER_LEVEL + ".";
            String addivPrefix = prefix + "." + LOGGER_ADDITIVITY + ".";
            String layoutPrefix = prefix + "." + LOGGER_LAYOUT + ".";


            // Only the first matching prefix applies, so a key is used as a level, an additivity
            // or a layout setting, never more than one.
            if (prop.startsWith(levelPrefix)) {
                // take everything after the level prefix
                addLoggingLevelProp(log4JProps, prop.substring(levelPrefix.length()),
                                    getPropertyTrim(props, prop));
            } else if (prop.startsWith(addivPrefix)) {
                addAdditivityProp(log4JProps, prop.substring(addivPrefix.length()),
                                  getPropertyTrim(props, prop));
            } else if (prop.startsWith(layoutPrefix)) {
                addPatternLayoutProp(log4JProps, prop.substring(layoutPrefix.length()),
                                     getPropertyTrim(props, prop));
            }
        }
        // add any general props
        addGeneralProps(log4JProps);
        return log4JProps;
    }

    protected String findHandler(String prop)
    {
        Matcher m = handlerPattern.matcher(prop);
        if (m.find()) {
            return m.group(1);
        }
        return null;
    }

    protected abstract void reInitConfigPropsImpl(Properties props);

    protected abstract void addGeneralProps(Properties props);

    protected abstract void initImpl(Properties props);

    protected abstract HandlerInst addLogFileProps(Properties props, File logDir,
                                                   Properties log4JProps, String name);

    protected abstract void addLoggingLevelProp(Properties logProps, String logItem, String level);

    protected abstract void addAdditivityProp(Properties logProps, String logItem, String value);

    /**
     * This is a no-op by default; layout properties are ignored unless a subclass overrides it.
     */
    protected void addPatternLayoutProp(Properties logProps, String logItem, String value)
    {
    }

    /**
     * Get a property and ensure it is trimmed
     * @param props Properties
     * @param propName Name
     * @return Trimmed value, or null if no value
     */
    protected String getPropertyTrim(Properties props, String propName)
    {
        String value = props.getProperty(propName);
        if (value != null) {
            value = value.trim();
        }
        return value;
    }

    protected void traceConfiguration(Properties props)
    {
        // This is checked on every call, so setting the environment variable or the LoggingManager
        // flag takes effect at once. Output goes to stdout because logging may not be working yet.
        if (isTracingEnabled()) {
            System.out.println("Configuring " + getClass().getSimpleName() + " with:");
            for (Map.Entry<Object, Object> entry : props.entrySet()) {
                System.out.println(entry.getKey().toString() + "=" +
                                   entry.getValue().toString());
            }

            // The Throwable is never thrown. It is only used to print the stack that led to this
            // configuration.
            Throwable ex =
                new Throwable("Configure location for " + getClass().getSimpleName());
            ex.printStackTrace(System.out);
        }
    }

    protected void traceConfiguration(String msg)
    {
        traceConfiguration(msg, null);
    }

    protected void traceConfiguration(String msg, Throwable e)
    {
        if (isTracingEnabled()) {
            System.out.println(getClass().getSimpleName() + ": " + msg);
            if (e != null) {
                e.printStackTrace(System.out);
            }
        }
    }

    private Boolean isTracingEnabled()
    {
        String agentEnvTrace = System.getenv(ENV_AGENT_TRACE_LOGGING);
        // Tracing is on only when the variable is present and StringUtils.checkTrue accepts it.
        boolean envEnable = agentEnvTrace != null ? StringUtils.checkTrue(agentEnvTrace) : false;
        return envEnable || LoggingManager.traceLoggingSystemInit.get();
    }

    /**
     * Information for a handler
     */
    protected class HandlerInst
    {
        private File logDir;
        private String filename;
        private boolean invalid;
        private String[] loggerName;
        private int logFileSize;
        private int numberOfSegs;
        private int segSize;
        private String level;
        private boolean useFullThreadName;

        public HandlerInst(File logDir, Properties props, String handler)
        {
            this.logDir = logDir;

            String fnprop = genLogPropName(handler, LOGGER_PROP_SUFFIX_LOG_FILE);
            filename = getPropertyTrim(props, fnprop);

            if (StringUtils.isEmpty(filename)) {
                LoggingManager.stderrLogger.warn("Missing filename for log handler '" + handler +
                                                 "' - no value for " + fnprop);
                invalid = true;
                return;
            } else {
                // If an absolute file name is provided, use that instead
                File logFile = new File(filename);
                // For an absolute filename, its parent directory replaces the shared log
                // directory, and only the bare name is kept.
                if (logFile.isAbsolute()) {
                    this.logDir = logFile.getParentFile();
                    filename = logFile.getName();

                }
            }

            // A handler with no level is marked invalid, just like one with no filename.
            level = getPropertyTrim(props, genLogPropName(handler, LOGGER_LEVEL));
            if (level == null) {

                LoggingManager.stderrLogger.warn("Missing level for log handler '" + handler +
                                                 "'");
                invalid = true;
                return;
            }

            String loggerNames =
                getPropertyTrim(props, genLogPropName(handler, LOGGER_PROP_SUFFIX_LOGGER));
            if (StringUtils.isEmpty(loggerNames)) {
                loggerName = new String[] { LOGGER_DEF_LOGGER_NAME };
            } else {
                // Spaces around each comma are dropped, so "a, b" gives "b". An input made only of commas splits
                // to an empty array, and the default name is used.
                loggerName = loggerNames.split("\\s*,\\s*");
                if (loggerName.length == 0) {
                    loggerName = new String[] { LOGGER_DEF_LOGGER_NAME };
                }
            }

            // This is the total size in the units the consuming code uses; 0 turns rolling off.
            logFileSize = getIntProp(props, genLogPropName(handler, LOGGER_PROP_SUFFIX_SIZE), 0);

            numberOfSegs =
                getIntProp(props, genLogPropName(handler, LOGGER_PROP_SUFFIX_NUM_SEG), 1);
            
            useFullThreadName =
                getBoolProp(props, genLogPropName(handler, LOGGER_PROP_SUFFIX_USE_FULL_THREAD_NAME), false);

            // segment size can only be set if the total is set
            if (logFileSize > 0) {
                // numberOfSegs is at least 1 because of getIntProp, so this never divides by zero.
                // A total of 10 across 3 segments gives 3, and the remainder is dropped.
                segSize = logFileSize / numberOfSegs;
            }
        }

        public boolean isInvalid()
        {
            return invalid;
        }

        public int getNumberOfSegs()
        {
            return numberOfSegs;
        }

        public File getLogDir()
        {
            return logDir;
        }

        public String getFilename()
        {
            return filename;
        }

        public String[] getLoggerNames()
        {
            return loggerName;
        }

        public int getLogFileSize()
        {
            return logFileSize;
        }

        public int getSegSize()
        {
            return segSize;
        }

        public String getLevel()
        {
            return level;
        }

        public boolean isUseFullThreadName()
        {
            return useFullThreadName;
        }
        private String genLogPropName(String handler, String suffix)
        {
            return prefix + "." + handler + "." + suffix;
        }
    }
}
