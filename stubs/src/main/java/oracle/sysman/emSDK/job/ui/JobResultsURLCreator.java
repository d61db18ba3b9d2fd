// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the job execution id it is made with, and createJobsRunPageURL answers the console's page of that execution (the form 073/074's HaScheduleBackupAPI links a job execution with, which callers cut by its first three characters); the rest does no real work.
package oracle.sysman.emSDK.job.ui;

public class JobResultsURLCreator {
    private java.lang.String executionId;
    public JobResultsURLCreator() {}
    public JobResultsURLCreator(java.lang.String executionId) { this.executionId = executionId; }
    public java.lang.String createJobsResultsPageURL(javax.servlet.ServletContext a0) { return null; }
    public java.lang.String createJobsRunPageURL(javax.servlet.ServletContext servletContext) { return "/em/faces/core-jobs-results-executionDetails?execId=" + executionId; }
}
