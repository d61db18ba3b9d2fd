package oracle.sysman.ssa.dbaas.model.dbprov.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.request.Request;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.xaas.model.executable.JobServiceExecutable;

import org.junit.Test;

public class DbaasJobServiceRequestHandlerTest {

    /** A database startup job request created by the service request module is submitted as its job, which carries the request's id, target and zone; the SSA administrator is granted the job by its job id. */
    @Test
    public void aJobRequestsJobCarriesTheRequestAndItsTarget() throws Exception {
        Job job = new Job();
        job.setJobType("StartupDB");
        Request request = new SdkssaServiceRequestAM().createRequest(new JobServiceExecutable("DBAAS", "DB", job));
        // the repository's grant of the submitted job to the SSA administrator: its guid
        final Object[] granted = {null};
        EMSecurityContext.setConnection(grantsTo(granted));
        try {
            new DbaasJobServiceRequestHandler().submitRequest(new Context(), 7, request, "db1", "oracle_database", "zone1", "self_service_zone");
        } finally {
            EMSecurityContext.setConnection(null);
        }
        assertNotNull(granted[0]);
        assertEquals(job.getJobId(), granted[0]);
        assertEquals("7", ((Parameter) job.getVariable("ssaRequestId")).getScalarValue());
        assertEquals("db1", ((Parameter) job.getVariable("ssaTargetName")).getScalarValue());
        assertEquals("zone1", ((Parameter) job.getVariable("zoneTargetName")).getScalarValue());
    }

    /** Rescheduling a submitted job request, its job named by name and owner, grants the SSA administrator that job by its job id. */
    @Test
    public void aRescheduledJobRequestGrantsTheSubmittedJob() throws Exception {
        Job job = Job.createForNew("resched_startdb", "StartupDB", "startup");
        Job named = Job.createForExisting("resched_startdb", "SSA_USER1");
        named.setJobType("StartupDB");
        final Object[] granted = {null};
        EMSecurityContext.setConnection(grantsTo(granted));
        try {
            DbaasJobServiceRequestHandler handler = new DbaasJobServiceRequestHandler();
            handler.submitRequest(new Context(), 8, new SdkssaServiceRequestAM().createRequest(new JobServiceExecutable("DBAAS", "DB", job)), "db1", "oracle_database", "zone1", "self_service_zone");
            granted[0] = null;
            handler.rescheduleRequest(new Context(), 8, new JobServiceExecutable("DBAAS", "DB", named), new Timestamp(0), TimeZone.getTimeZone("UTC"));
        } finally {
            EMSecurityContext.setConnection(null);
        }
        assertNotNull(job.getJobId());
        assertEquals(job.getJobId(), granted[0]);
    }

    /** A job request rescheduled to a new begin date is saved with that date and time zone. */
    @Test
    public void aRescheduledJobRequestTakesTheNewBeginDate() throws Exception {
        Job job = Job.createForNew("startup1", "StartupDB", "start the database");
        Timestamp newBegin = Timestamp.valueOf("2030-01-15 10:30:00");
        TimeZone zone = TimeZone.getTimeZone("Europe/Paris");

        new DbaasJobServiceRequestHandler().rescheduleRequest(new Context(), 7L,
            new JobServiceExecutable("DBAAS", "DB", job), newBegin, zone);

        assertEquals(newBegin, job.getSchedule().getStartTime());
        assertEquals(zone, job.getSchedule().getTimeZoneInfo().getJavaTimeZone());
    }

    /** A repository connection keeping in granted[0] the job guid its GC_USER.grant_priv call is given (3rd bind). */
    private Connection grantsTo(final Object[] granted) {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> !m.getName().equals("prepareCall") || !((String) a[0]).contains("GC_USER.grant_priv") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("setString") && Integer.valueOf(3).equals(a2[0]) ? granted[0] = a2[1] : null));
    }
}
