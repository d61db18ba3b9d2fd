// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.util;

public class BPExportUtil {
    public BPExportUtil() {}
    public static void exportToFileAsCSV(java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult> testResults, java.io.PrintWriter w, boolean a2) {}
    public static void writeCSVColumnHeaders(java.io.PrintWriter w, java.util.Locale m_Locale, java.util.List<java.lang.String> headerList) {}
}
