// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.common.events.metadata;

public class SeverityCode {
    public static final oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode CLEAR = new oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode();
    public static final oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode CRITICAL = new oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode();
    public static final oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode FATAL = new oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode();
    public static final oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode INFORMATIONAL = new oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode();
    public static final oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode MINOR_WARNING = new oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode();
    public static final oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode WARNING = new oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode();
    public SeverityCode() {}
    public static java.lang.String getLocalizedLabel(java.util.Locale locale) { return null; }
    public static oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode getSeverityCode(int sevCode) { return new oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode(); }
    public static java.lang.String getShortName() { return null; }
    public static oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode valueOf(java.lang.String a0) { return new oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode(); }
}
