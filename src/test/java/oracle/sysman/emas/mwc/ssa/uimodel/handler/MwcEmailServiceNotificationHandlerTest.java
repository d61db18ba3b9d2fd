package oracle.sysman.emas.mwc.ssa.uimodel.handler;

import static org.junit.Assert.assertTrue;

import java.util.Collections;

import oracle.sysman.emInternalSDK.cfw.core.notification.CfwEmailServiceNotificationData;
import oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotificationTypes;
import oracle.sysman.emInternalSDK.cfw.core.notification.request.CfwEmailServiceRequestNotificationData;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;

import org.junit.After;
import org.junit.Test;

public class MwcEmailServiceNotificationHandlerTest {

    @After
    public void clear() {
        System.clearProperty("EM_SITE_URL");
    }

    /** J007.7: the notice of a created service links the service's home page on the console the platform is set up with. */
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
}
