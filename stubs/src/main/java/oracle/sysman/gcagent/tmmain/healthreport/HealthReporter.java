// Stand-in for a class of the project's own package gcagent.tmmain.healthreport (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.healthreport;

public class HealthReporter {
    public HealthReporter() {}
    public static void createReport() {}
    public static void finishReport(java.lang.String optionalReportLocation, java.lang.String optionalTargetType) {}
}
