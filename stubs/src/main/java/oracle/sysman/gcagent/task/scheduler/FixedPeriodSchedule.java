// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task.scheduler;

public class FixedPeriodSchedule {
    public FixedPeriodSchedule() {}
    public FixedPeriodSchedule(int effPeriod, int a1, java.util.concurrent.TimeUnit a2) {}
}
