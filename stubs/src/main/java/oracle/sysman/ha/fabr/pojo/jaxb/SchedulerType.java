// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class SchedulerType {
    private java.lang.String jobName;
    public SchedulerType() {}
    public java.lang.String getJobDescription() { return null; }
    public java.lang.String getJobName() { return jobName; }
    public void setGrace(java.math.BigInteger a0) {}
    public void setJobName(java.lang.String jobName) { this.jobName = jobName; }
    public void setRepeatInterval(oracle.sysman.ha.fabr.pojo.jaxb.RepeatIntervalType repeatInterval) {}
    public void setRepeatMonthly(oracle.sysman.ha.fabr.pojo.jaxb.RepeatMonthlyType monthly) {}
    public void setRepeatOneTime(oracle.sysman.ha.fabr.pojo.jaxb.AnyType a0) {}
    public void setRepeatUntil(oracle.sysman.ha.fabr.pojo.jaxb.RepeatUntilImpl repeatUntil) {}
    public void setRepeatUntilIndefinite(oracle.sysman.ha.fabr.pojo.jaxb.AnyType a0) {}
    public void setRepeatWeekly(oracle.sysman.ha.fabr.pojo.jaxb.RepeatWeeklyType a0) {}
    public void setRepeatYearly(oracle.sysman.ha.fabr.pojo.jaxb.RepeatYearlyType yearly) {}
    public void setStartImmediate(oracle.sysman.ha.fabr.pojo.jaxb.AnyType a0) {}
    public void setStartLater(oracle.sysman.ha.fabr.pojo.jaxb.StartLater startLater) {}
}
