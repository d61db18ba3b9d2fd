package oracle.sysman.gcagent.tmmain.autotune;

import static org.junit.Assert.assertEquals;

import oracle.sysman.gcagent.task.executor.TaskExecutorComponent;

import org.junit.Test;

public class AutoTuneMaxThreadsTest {

    private static final long HOUR = 60 * 60 * 1000;

    @Test
    public void maxThreadsFollowsReportedHoursOfCollectionWork() {
        AutoTuneMgr mgr = AutoTuneMgr.getInstance();
        AutoTuneMgr.AutoTuneEnv env = mgr.new AutoTuneEnv();
        TaskExecutorComponent.MaxThreadsAutoTune maxThreads = new TaskExecutorComponent.MaxThreadsAutoTune();

        // Less than an hour of work, or fewer hours than the minimum, gives the minimum of 10.
        mgr.reportCollectionItemDuration("host", "Load", HOUR / 2, "test");
        assertEquals("10", maxThreads.autoTunedValue(null, env));
        mgr.reportCollectionItemDuration("host", "DiskActivity", 4 * HOUR, "test");
        assertEquals("10", maxThreads.autoTunedValue(null, env));

        // Durations add up across reports: one thread per whole hour above the minimum.
        mgr.reportCollectionItemDuration("oracle_database", "Response", 11 * HOUR, "test");
        assertEquals("15", maxThreads.autoTunedValue(null, env));
    }
}
