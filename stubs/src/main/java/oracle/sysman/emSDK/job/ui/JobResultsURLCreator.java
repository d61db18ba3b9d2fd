// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.ui;

public class JobResultsURLCreator {
    public JobResultsURLCreator() {}
    public JobResultsURLCreator(java.lang.String a0) {}
    public java.lang.String createJobsResultsPageURL(javax.servlet.ServletContext a0) { return null; }
    public java.lang.String createJobsRunPageURL(javax.servlet.ServletContext servletContext) { return null; }
}
