package oracle.sysman.emas.mwc.ssa.uimodel.handler;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwEmailServiceNotificationData;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotificationTypes;
import oracle.sysman.emInternalSDK.cfw.core.notification.request.CfwEmailServiceRequestNotificationData;
import oracle.sysman.emInternalSDK.cfw.core.notification.request.ServiceType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class MwcEmailServiceNotificationHandlerTest {

    @After
    public void clear() {
        System.clearProperty("EM_SITE_URL");
        EMExecutionContext.setConnection(null);
    }

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(MwcEmailServiceNotificationHandlerTest.class.getClassLoader(), new Class<?>[] {type}, h);
    }

    /** The notice of a created service links the service's home page on the console the platform is set up with. */
    @Test
    public void theCreationNoticeLinksTheServiceHomeOnTheConsole() throws Exception {
        System.setProperty("EM_SITE_URL", "https://host1.example:7803/em");
        // the platform's notice data of a successful CREATE request and the instance it made
        CfwEmailServiceNotificationData created = new CfwEmailServiceNotificationData();
        created.setLifeCycleName("CREATE");
        created.setRequestStatus(RequestStatus.SUCCESS);
        String body = new MwcEmailServiceNotificationHandler() {
            public String fetchSvcInst(CfwEmailServiceRequestNotificationData reqData) { return "wls1"; }
        }.buildNotificationMsgBody(Collections.singletonList(created), CfwNotificationTypes.REQUEST_NOTIFICATION);
        assertTrue(body, body.contains("\nhttps://host1.example:7803/em/faces/mwc-service-home?targetName=wls1\n"));
    }

    /** The notice of a created SOA service adds the Fusion Middleware Control line of the service's domain. */
    @Test
    public void theCreationNoticeOfASoaServiceAddsTheFmwControlLine() throws Exception {
        System.setProperty("EM_SITE_URL", "https://host1.example:7803/em");
        // the repository finds the service's cluster
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                : proxy(OracleResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) true : "/Domain_d1/d1/cluster1"))));
        CfwEmailServiceNotificationData created = new CfwEmailServiceNotificationData();
        created.setLifeCycleName("CREATE");
        created.setRequestStatus(RequestStatus.SUCCESS);
        created.setServiceType(new ServiceType());
        created.getServiceType().setInternalName("soa_service");
        String body = new MwcEmailServiceNotificationHandler() {
            public String fetchSvcInst(CfwEmailServiceRequestNotificationData reqData) { return "soa1"; }
        }.buildNotificationMsgBody(Collections.singletonList(created), CfwNotificationTypes.REQUEST_NOTIFICATION);
        String line = ResourceBundle.getBundle("oracle.sysman.emas.mwc.ssa.uimodel.MwcSsaUiModelMsg").getString("FMW_CONTROL_URL_MSG");
        assertTrue(body, body.contains("\n" + line));
    }
}
