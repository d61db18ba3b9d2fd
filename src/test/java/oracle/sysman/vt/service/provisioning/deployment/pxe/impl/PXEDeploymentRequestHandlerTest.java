package oracle.sysman.vt.service.provisioning.deployment.pxe.impl;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestImpl;

import org.junit.After;
import org.junit.Test;

/** A PXE deployment request's job submission. */
public class PXEDeploymentRequestHandlerTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() { VirtualizationContext.removeContext(); }

    @Test
    public void requestGetsTheJobSubmittedForIt() throws Exception {
        final boolean[] read = {false};
        final ResultSet target = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? !read[0] && (read[0] = true)
            : m.getName().equals("getString") ? ("TARGET_NAME".equals(a[0]) ? "manager1" : "oracle_vm_manager") : null);
        final PreparedStatement statement = proxy(PreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? target : null);
        VirtualizationContext.setContext(proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? statement : null),
            "test", Locale.US);
        GuestVMUpdateRequestImpl request = new GuestVMUpdateRequestImpl();
        request.setRequestName("pxe_req1");
        request.setRequestId(7);
        request.setDestTargetGUIDs(new String[] {"G1"});
        request.setLifeTime(new Request.RequestLifeTime());
        Method submit = PXEDeploymentRequestHandler.class.getDeclaredMethod("submitPXEDeploymentJob", Request.class);
        submit.setAccessible(true);

        RequestSummary summary = (RequestSummary) submit.invoke(new PXEDeploymentRequestHandler(), request);

        assertEquals("pxe_req1", summary.getStartJobName());
    }
}
