// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. A parse error prints its message on the error stream; a name/value list "name:value;name:value" is read into (name, value) pairs.
package oracle.sysman.emSDK.emCLI.verb;

public class ParseUtils {
    private java.io.PrintStream err;
    private java.util.ResourceBundle rb;
    public ParseUtils() {}
    public ParseUtils(java.io.PrintStream mErrPrintStream, java.util.ResourceBundle rb) { this.err = mErrPrintStream; this.rb = rb; }
    public ParseUtils(java.io.PrintStream err, java.util.ResourceBundle rb, oracle.sysman.emSDK.emCLI.CommandOptions opt) { this(err, rb); }
    /** Pairs {name, value} (value null when only the name is given); a pair without a name is refused. */
    public java.util.ArrayList getNVPairList(java.lang.String option, java.lang.String creds) {
        java.util.ArrayList<java.lang.String[]> pairs = new java.util.ArrayList<>();
        for (java.lang.String nv : creds.split(";")) {
            if (nv.trim().isEmpty()) continue;
            int colon = nv.indexOf(':');
            java.lang.String name = (colon < 0 ? nv : nv.substring(0, colon)).trim();
            if (name.isEmpty()) throw new java.lang.IllegalArgumentException("A value of -" + option + " has no name: " + nv);
            pairs.add(new java.lang.String[] { name, colon < 0 ? null : nv.substring(colon + 1) });
        }
        return pairs;
    }
    public void handleParseError(java.lang.String key, java.lang.Object[] a1) {
        if (err != null) err.println(oracle.sysman.emSDK.emCLI.MessageUtil.getMessage(rb, key, a1));
    }
    public void handleParseError(java.lang.String baseName, java.lang.String key, java.lang.Object[] a2) {
        java.util.ResourceBundle bundle = null;
        try {
            bundle = java.util.ResourceBundle.getBundle(baseName);
        } catch (java.util.MissingResourceException e) {
            bundle = null;
        }
        if (err != null) err.println(oracle.sysman.emSDK.emCLI.MessageUtil.getMessage(bundle, key, a2)
                + (bundle == null && a2 != null ? " " + java.util.Arrays.toString(a2) : ""));
    }
    public oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey parseTablePrinterKey(boolean script, java.lang.String format) { return new oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey(); }
}
