// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its constants are those of 097's oracle.sysman.platform.events.model.SeverityCode, to which each hands on for its short name, code and localized label.
package oracle.sysman.emInternalSDK.core.common.events.metadata;

public enum SeverityCode {
    CLEAR, CRITICAL, FATAL, INFORMATIONAL, MINOR_WARNING, WARNING;
    private oracle.sysman.platform.events.model.SeverityCode platform() { return oracle.sysman.platform.events.model.SeverityCode.valueOf(name()); }
    public java.lang.String getLocalizedLabel(java.util.Locale locale) { return platform().getLocalizedLabel(locale); }
    /** The constant of that internal code (null for none, as 097's getSeverityCode answers). */
    public static oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode getSeverityCode(int sevCode) {
        oracle.sysman.platform.events.model.SeverityCode code = oracle.sysman.platform.events.model.SeverityCode.getSeverityCode(sevCode);
        return code == null ? null : valueOf(code.name());
    }
    public java.lang.String getShortName() { return platform().getShortName(); }
}
