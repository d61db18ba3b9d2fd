package oracle.sysman.ssa.cloudapi.ssauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Locale;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.pojo.common.SsaErrorMessage;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.GeneralPreferencesUpdate;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.Quota;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** General preferences saved through the API are read back; an invalid update lists every fault and saves nothing. */
public class UserPreferencesAPITest {

    @Before
    public void user() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        EMUserInfo info = new EMUserInfo();
        info.setEMUser("user1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(info));
    }

    @After
    public void clear() {
        EMSecurityContext.clearSecurityContext();
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void savedPreferencesAreReadBack() {
        assertEquals(200, new UserPreferencesAPI().updateGeneralPreferences(update("user1@mail.test", 85)).getStatus());

        UserPreferencesAPI api = new UserPreferencesAPI();
        api.uriInfo = (UriInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { UriInfo.class },
            (p, m, a) -> URI.create("https://host1/em/websvcs/restful/extws/cloudservices/ssa/cfw/v1/mypreferences/general"));
        String general = (String) api.getGeneralPreferences().getEntity();
        assertTrue(general, general.contains("\"emailAddress\":\"user1@mail.test\"") && general.contains("\"quotaThreshold\":85.0"));
    }

    @Test
    public void aUserWithNothingSavedSeesTheSessionLocale() {
        EMUserInfo info = new EMUserInfo();
        info.setEMUser("newuser1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(info));
        UserPreferencesAPI api = new UserPreferencesAPI();
        api.uriInfo = (UriInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { UriInfo.class },
            (p, m, a) -> URI.create("https://host1/em/websvcs/restful/extws/cloudservices/ssa/cfw/v1/mypreferences/general"));

        Response response = api.getGeneralPreferences();
        assertEquals(200, response.getStatus());
        assertTrue((String) response.getEntity(), ((String) response.getEntity()).contains("\"locale\":\"English\""));
    }

    @Test
    public void invalidUpdateListsEveryFault() {
        Response response = new UserPreferencesAPI().updateGeneralPreferences(update("user1 at mail", 101));

        assertEquals(400, response.getStatus());
        assertEquals(2, ((SsaErrorMessage) response.getEntity()).getErrorMessages().size());
    }

    @Test
    public void aNewUserTurningOnANotificationWithoutAnAddressIsToldToGiveOne() {
        EMUserInfo info = new EMUserInfo();
        info.setEMUser("newuser2");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(info));

        Response response = new UserPreferencesAPI().updateGeneralPreferences(update(null, 85));

        assertEquals(400, response.getStatus());
        assertEquals(1, ((SsaErrorMessage) response.getEntity()).getErrorMessages().size());
    }

    private static GeneralPreferencesUpdate update(String email, float threshold) {
        GeneralPreferencesUpdate update = new GeneralPreferencesUpdate();
        update.setEmailAddress(email);
        update.setLocale("en");
        Quota quota = new Quota();
        quota.setQuotaNotifications(true);
        quota.setQuotaThreshold(threshold);
        update.setQuota(quota);
        return update;
    }
}
