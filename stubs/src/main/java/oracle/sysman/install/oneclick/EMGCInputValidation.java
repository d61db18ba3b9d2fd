// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses; the variable map it is made with becomes the shared variableHashMap (where entered values are stored); it does no other work.
package oracle.sysman.install.oneclick;

public class EMGCInputValidation {
    public static final boolean b_isReposSID = false;
    public static java.lang.String connectString;
    public boolean isPageLevel;
    public boolean isSecure;
    public static final boolean isWarning = false;
    public static final java.util.Map resultMap = new java.util.HashMap<>();
    public static java.util.Map variableHashMap = new java.util.HashMap<>();
    public EMGCInputValidation() {}
    public EMGCInputValidation(java.util.HashMap variableMap) { variableHashMap = variableMap; }
    public EMGCInputValidation(int a0, java.util.HashMap variableMap) { variableHashMap = variableMap; }
    public static java.lang.Object getConnectString() { return null; }
    public static java.lang.String getErrMsg() { return null; }
    public static java.lang.String getInstantiatedValue(java.lang.String a0) { return null; }
    public static java.lang.String getInstantiatedValue(java.lang.String lineFromSummaryFile, java.lang.Object a1) { return null; }
    public static java.lang.String getInstantiatedValue(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static void setConnectString(java.lang.String conStr) {}
    public static void setDefaultValues() {}
    public static void setErrMsg(java.lang.String a0) {}
    public static boolean strContains(java.lang.String firstcharshouldnotbe, char a1) { return false; }
    public static int validate(java.lang.String a0, java.lang.String swlibLoc) { return 0; }
    public static boolean validateXmlWithSchema(java.lang.String xmlFile, java.lang.String schemaFile) { return false; }
    public static java.lang.String ErrMsg;
}
