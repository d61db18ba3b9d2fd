package oracle.sysman.emas.mwc.ssa.uimodel.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** Deploying an application to middleware service svc1, whose cluster /dom1/cluster1 the repository says already runs app1. */
public class MwcRequestHandlerTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /** A query whose first bind is svc1 finds its cluster, one whose first bind is the cluster finds app1; others find nothing. */
    private static Connection cluster() {
        return proxy(OracleConnection.class, (p, m, a) -> {
            final List<Object> binds = new ArrayList<Object>();
            return !m.getName().equals("prepareStatement") ? null : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    binds.add(a2[1]);
                }
                if (!m2.getName().equals("executeQuery")) {
                    return m2.getReturnType() == boolean.class ? false : null;
                }
                final String row = "svc1".equals(binds.get(0)) ? "/dom1/cluster1" : "/dom1/cluster1".equals(binds.get(0)) ? "app1" : null;
                final int[] at = {0};
                return proxy(OracleResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? row != null && at[0]++ == 0 : m3.getName().equals("getString") ? row : null);
            });
        });
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    private boolean deploy(String appName) throws Exception {
        RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
        RequestContext request = requests.getRequestContext(new CfwServiceInstance("svc1", "composite_application_system"), requests.getRequestAction("WLAAS", "DEPLOY_APP"));
        request.getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap().get("applicationName").setValue(appName);
        request.getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap().get("applicationUrn").setValue("urn1");
        return new MwcRequestHandler().validateServiceConfiguration(request);
    }

    /** An application the service's cluster already runs is refused with the code's message; another passes. */
    @Test
    public void anApplicationTheServicesClusterRunsIsRefused() throws Exception {
        EMExecutionContext.setConnection(cluster());
        assertTrue(deploy("app2"));
        try {
            deploy("app1");
            fail("app1 was accepted");
        } catch (RequestException e) {
            assertEquals(LocalizableString.getLocalizableString("APPLICATION_EXISTS", "oracle.sysman.emas.mwc.ssa.ui.MwcSsaUiMsg").getLocalizedString(),
                ((LocalizableString) e.getLocalizedMsgs().get(0)).getLocalizedString());
        }
    }
}
