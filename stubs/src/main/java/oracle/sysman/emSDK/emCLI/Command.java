// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. It keeps the locale and the options of one verb call (option name to the value given on the command line).
package oracle.sysman.emSDK.emCLI;

public class Command {
    private java.util.Locale locale = java.util.Locale.getDefault();
    private java.util.Map<java.lang.String, java.lang.String> options = new java.util.LinkedHashMap<>();
    public Command() {}
    public Command(java.util.Locale locale, java.util.Map<java.lang.String, java.lang.String> options) {
        this.locale = locale;
        this.options = options;
    }
    public java.util.Locale getLocale() { return locale; }
    public java.lang.Object getOptions() { return options; }
}
