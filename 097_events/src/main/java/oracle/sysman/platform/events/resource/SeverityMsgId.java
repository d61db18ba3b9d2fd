/*
 * Severity lookup keys used by SeverityMsg; the value of each constant is identical to its name.
 */
package oracle.sysman.platform.events.resource;

public interface SeverityMsgId {

    public static final String FATAL                    = "FATAL";
    public static final String CRITICAL                 = "CRITICAL";
    public static final String WARNING                  = "WARNING";
    public static final String INFO                     = "INFO";
}
