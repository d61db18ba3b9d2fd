// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class SchedulerType {
    public SchedulerType() {}
    public void setGrace(java.math.BigInteger a0) {}
    public void setJobName(java.lang.String a0) {}
    public void setRepeatInterval(oracle.sysman.sbrm.impl.parser.generated.RepeatIntervalType repeatInterval) {}
    public void setRepeatMonthly(oracle.sysman.sbrm.impl.parser.generated.RepeatMonthlyType monthly) {}
    public void setRepeatOneTime(java.lang.Object a0) {}
    public void setRepeatUntil(oracle.sysman.sbrm.impl.parser.generated.RepeatUntilImpl repeatUntil) {}
    public void setRepeatUntilIndefinite(java.lang.Object a0) {}
    public void setRepeatWeekly(java.lang.Object weekly) {}
    public void setRepeatYearly(oracle.sysman.sbrm.impl.parser.generated.RepeatYearlyType yearly) {}
    public void setStartImmediate(java.lang.Object a0) {}
    public void setStartLater(oracle.sysman.sbrm.impl.parser.generated.StartLater startLater) {}
}
