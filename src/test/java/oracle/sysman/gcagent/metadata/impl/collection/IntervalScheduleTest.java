package oracle.sysman.gcagent.metadata.impl.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.gcagent.jaxb.targetcol.JaxbIntervalSchedule;
import oracle.sysman.gcagent.metadata.InvalidMetadataException;
import oracle.sysman.gcagent.task.TaskName;

import org.junit.Test;

public class IntervalScheduleTest {

    private static JaxbIntervalSchedule every(final String interval, final String timeUnit) {
        return new JaxbIntervalSchedule() {
            @Override
            public String getINTERVAL() {
                return interval;
            }

            @Override
            public String getTIMEUNIT() {
                return timeUnit;
            }
        };
    }

    // A collection schedule in minutes is read in milliseconds; an unknown time unit is
    // refused as invalid metadata
    @Test
    public void intervalInMillisAndUnknownUnitRefused() throws Exception {
        assertEquals(300000L, IntervalSchedule.getInterval(every("5", "Min")));
        try {
            IntervalSchedule.getInterval(every("5", "Week"));
            fail("Week accepted");
        } catch (InvalidMetadataException e) {
            assertEquals("Invalid time unit Week; TimeUnit has to be one of Min, Sec, Day, Hr", e.getMessage());
        }
    }

    // a schedule is built for a collection item's task: its target and interval
    @Test
    public void scheduleOfACollectionItemTask() throws Exception {
        TaskName taskName = (TaskName) CollectionItem.CollectionItemTaskName.generateCollectionItemTaskName(
                TargetID.generateID("host", "host1"), "Load");
        IntervalSchedule schedule = new IntervalSchedule(taskName, every("30", "Sec"), null, null, null, 0);
        assertEquals(30L, schedule.getInterval(TimeUnit.SECONDS));
        assertEquals("host1", schedule.getIntervalScheduleDiagKey().getTargetName());
        assertEquals("host", schedule.getIntervalScheduleDiagKey().getTargetType());
    }
}
