package oracle.sysman.ssa.dbaas.model.dbprov.request;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.request.Request;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.ssa.xaas.model.executable.JobServiceExecutable;

import org.junit.Test;

public class DbaasJobServiceRequestHandlerTest {

    /** J116.4: a database startup job request created by the service request module is submitted as its job, which carries the request's id, target and zone. */
    @Test
    public void aJobRequestsJobCarriesTheRequestAndItsTarget() throws Exception {
        Job job = new Job();
        job.setJobType("StartupDB");
        Request request = new SdkssaServiceRequestAM().createRequest(new JobServiceExecutable("DBAAS", "DB", job));
        new DbaasJobServiceRequestHandler().submitRequest(new Context(), 7, request, "db1", "oracle_database", "zone1", "self_service_zone");
        assertEquals("7", ((Parameter) job.getVariable("ssaRequestId")).getScalarValue());
        assertEquals("db1", ((Parameter) job.getVariable("ssaTargetName")).getScalarValue());
        assertEquals("zone1", ((Parameter) job.getVariable("zoneTargetName")).getScalarValue());
    }
}
