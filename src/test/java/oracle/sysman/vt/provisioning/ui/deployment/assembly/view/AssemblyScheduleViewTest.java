package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;

import oracle.adf.share.ADFContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.SchedulePageModel;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentRequestImpl;

import org.junit.After;
import org.junit.Test;

public class AssemblyScheduleViewTest {

    @After
    public void clear() {
        ADFContext.scope("pageFlowScope").clear();
    }

    /** A request that runs for 600 hours from its start ends 600 hours after it. */
    @Test
    public void aLongIntervalEndsThatLongAfterTheStart() {
        SchedulePageModel schedule = new SchedulePageModel();
        schedule.initializeData();
        schedule.setRequestStartSchedule(new Schedule(new Timestamp(1700000000000L), new TimeZoneInfo()));
        schedule.getRequestEndSchedule().setDurationType("interval_duration");
        schedule.getRequestEndSchedule().setDurationIntervalHours(600);
        AssemblyDeploymentRequestImpl request = new AssemblyDeploymentRequestImpl("req1", "", "VT", "admin");
        ADFContext.scope("pageFlowScope").put("schedulePageModelBean", schedule);
        ADFContext.scope("pageFlowScope").put("assemblyDeploymentRequest", request);

        assertEquals("gotoReview", new AssemblyScheduleView().gotoReview());
        assertEquals(1700000000000L + 600 * 3600000L, request.getLifeTime().getEndDate().getTime());
    }
}
