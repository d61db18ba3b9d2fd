// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.ui;

public class JobSearchFields {
    public static final java.lang.Object JOB_TIMEFRAME_DAY = null;
    public static final java.lang.Integer TARGETLESS_CATEGORY = 0;
    public JobSearchFields() {}
    public java.lang.String getJobActivityPageURL(javax.servlet.ServletContext servletContext) { return null; }
    public static java.lang.Object intValue() { return null; }
    public void setJobName(java.lang.String jobName) {}
    public void setJobType(java.lang.String jobType) {}
    public void setOwner(java.lang.String a0) {}
    public void setStatusCode(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public void setTimeFrame(java.lang.Object a0) {}
}
