// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. It answers the default locale and no options (emcli, which is not here, makes the command of a verb call with the caller's locale and options).
package oracle.sysman.emSDK.emCLI;

public class Command {
    public Command() {}
    public java.util.Locale getLocale() { return java.util.Locale.getDefault(); }
    public java.lang.Object getOptions() { return new java.util.LinkedHashMap<java.lang.String, java.lang.String>(); }
}
