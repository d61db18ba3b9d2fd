package oracle.sysman.emas.mwc.wlaas.model.func.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emInternalSDK.cfw.core.request.CfwRequestFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.After;
import org.junit.Test;

/** The step marks the service's request incomplete at the cloud framework. */
public class MarkRequestStatusToIncompleteStepTest {

    @After
    public void clearConnection() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theRequestIsMarkedIncomplete() throws Exception {
        EMExecutionContext.setConnection(new EMConnection());
        RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
        RequestContext request = new RequestContext();
        requests.submitRequest(request);
        final int id = request.getCurrentRequestDetails().getRequestId();

        ExecutionContext ctx = new ExecutionContext();
        ScalarValue v = new ScalarValue();
        v.setActualValue(String.valueOf(id));
        ctx.getExecutionData().setValue(new VariableDef() {
            public String getName() { return "ssaRequestId"; }
        }, v);
        ((Function) new MarkRequestStatusToIncompleteStep()).execute(ctx, new Object[0]);

        CfwRequestFilterParam filter = new CfwRequestFilterParam();
        filter.setRequestIds(Arrays.asList(id));
        assertEquals(RequestStatus.INCOMPLETE, requests.getRequests(filter).get(0).getStatus());
    }
}
