package oracle.sysman.ssa.dbaas.model.common.request.impl;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;

import org.junit.After;
import org.junit.Test;

public class SsaRequestSubmitHelperTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
    }

    /** A database request submitted for service db1 answers the id of the request it submitted, named for db1. */
    @Test
    public void aDatabaseRequestAnswersTheIdItWasSubmittedUnder() throws Exception {
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
        RequestContext request = requests.getRequestContext(new ServiceTemplate(), requests.getRequestAction("DB", "CREATE"));
        long id = SsaRequestSubmitHelper.submitDbaasSetupServiceRequest((ProcedureConfiguration) request.getCurrentRequestDetails().getServiceConfiguration()
            .getConfigDataObject(), "st1", "db1", "small", "oracle_cloud_zone", "zone1", null, null, conn, request);
        assertTrue(requests.fetchRequest((int) id).getName().startsWith("db1"));
    }
}
