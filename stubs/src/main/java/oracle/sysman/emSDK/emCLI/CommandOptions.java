// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI;

public class CommandOptions {
    public CommandOptions() {}
    public CommandOptions(java.lang.String optionSpec) {}
    public CommandOptions(java.lang.String optionSpec, java.util.HashMap defaultArgs) {}
    public void allowSeparators(java.lang.String a0) {}
    public void allowUnrecognizedArgs() {}
    public boolean getBooleanArg(java.lang.String a0) { return false; }
    public int getIntegerArg(java.lang.String a0) { return 0; }
    public java.lang.String getMultipleStringArg(java.lang.String a0) { return null; }
    public java.lang.String getOptionMessages() { return null; }
    public java.lang.String getStringArg(java.lang.String a0) { return null; }
    public java.util.Map getUnrecognizedArgs() { return new java.util.HashMap<>(); }
    public int readOptions(java.lang.Object a0, java.util.Locale locale) { return 0; }
    public void setClientNewline(java.lang.Object a0) {}
}
