/*
 * Formats each log event as one text entry for log4j2: LogFormatter builds the header and message,
 * and any attached exception's stack trace is appended. The full-thread-name interval is a static
 * value shared by all instances. The static block sets it to 50 and registers a listener that
 * updates it when the config property changes; initialize() copies the current config value
 * explicitly.
 */
package oracle.sysman.gcagent.util.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.layout.AbstractStringLayout;

/**
 * Registers this class as a log4j2 layout named GCPattern, whose instances are built through
 * createLayout.
 */
@Plugin(name = "GCPattern", category = "Core", elementType = "layout", printObject = true)
/**
 * This class is to control log format.
 */
public class GCPattern extends AbstractStringLayout
{
    public static final String UNKNOWN_PRIORITY = "UNKNOWN";
    private static final int DEFAULT_FULLTHREADNAME_INTERVAL=50;
    public static final ConfigProperty<Integer> fullThreadNameInterval = Config.newIntProperty("_fullThreadNameInterval",
                                                                                               DEFAULT_FULLTHREADNAME_INTERVAL);
    
    /**
     * Volatile so that an update from the config listener is seen by threads formatting events.
     */
    private static volatile int s_fullThreadNameInterval;
    
    private LogFormatter logFormatter;
    private boolean useFullThreadName; 
    
    static {
        fullThreadNameInterval.addChangeListener(new ConfigProperty.ChangeListener<Integer>() {
            @Override
            public void onChange(Integer oldValue, Integer newValue) {
                // A null new value falls back to the default of 50.
                s_fullThreadNameInterval = (newValue != null ? newValue : DEFAULT_FULLTHREADNAME_INTERVAL);
            }
        });
        s_fullThreadNameInterval = DEFAULT_FULLTHREADNAME_INTERVAL;
    }
    
    /**
     * The flag is copied into the formatter only here; setUseFullThreadName later changes only
     * this object's field.
     */
    protected GCPattern(Charset c, boolean useFullThreadName)
    {
        super(c);
        this.setUseFullThreadName(useFullThreadName);
        this.logFormatter= new LogFormatter();
        this.logFormatter.setUseFullName(useFullThreadName);
    }

    /**
     * When the attributes are absent, the charset is UTF-8 and useFullThreadName is false.
     */
    @PluginFactory
    public static GCPattern createLayout(@PluginAttribute(value = "charset", defaultString = "UTF-8") Charset charset,
                                              @PluginAttribute(value = "useFullThreadName", defaultBoolean = false) boolean useFullThreadName)
    {
        return new GCPattern(charset,useFullThreadName);
    }

    @Override
    public String toSerializable(LogEvent event)
    {
        // True for ERROR and for more severe levels such as FATAL, false for WARN; a null level
        // gives false and the priority text "UNKNOWN".
        boolean isErrorMsg =  event.getLevel() != null && event.getLevel().isMoreSpecificThan(Level.ERROR); 
        // Thread id and name come from the thread running the layout, not from the event.
        Thread thread = Thread.currentThread();
        String priorityStr = event.getLevel() !=null? event.getLevel().toString() : UNKNOWN_PRIORITY;

        StringBuilder retValue = new StringBuilder();
        retValue.append(logFormatter.formatStrToLog(event.getTimeMillis(), priorityStr, 
                                                    isErrorMsg, thread.getId() , 
                                                    thread.getName(), event.getMessage().getFormattedMessage(), s_fullThreadNameInterval));

        StringBuilder throwable= new StringBuilder(); 
        if (event.getThrown() != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // Starts the stack trace on a new line after the message.
            pw.println();
            event.getThrown().printStackTrace(pw);
            pw.close();
            throwable.append(sw.toString());  
            retValue.append(throwable.toString());
        }
        
        return retValue.toString();
    }
    
    static void initialize()
    {
        s_fullThreadNameInterval= GCPattern.fullThreadNameInterval.get(); 
    }

    public boolean isUseFullThreadName()
    {
        return useFullThreadName;
    }

    public void setUseFullThreadName(boolean useFullThreadName)
    {
        this.useFullThreadName = useFullThreadName;
    }
}
