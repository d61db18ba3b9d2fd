package oracle.sysman.ha.restfulapi.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.db.dg.rsc.DGMsg;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** POST db/dataguard/configure/observers submits its procedure once the platform's software library is configured. */
public class DataGuardConfigureAPITest {

    private final List<String> saved = new ArrayList<String>();

    /** The caller jdoe keeps the named credentials the requests give in the credential store. */
    @Before
    public void context() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("jdoe");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        for (String name : new String[] {"SALES_SYS", "OBS_HOST", "OBS_WALLET"}) {
            EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
            info.setCredName(name);
            saved.add(new EMCredentialService().createCredential(null, info,
                EMCredentialObjectFactory.createCredential(null, name.equals("SALES_SYS") ? "DBCreds" : "HostCreds", Collections.emptyList())));
        }
    }

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.clearSecurityContext();
        for (String guid : saved) new EMCredentialService().deleteCredential(null, guid);
    }

    /** With the software library configured, an observer start on a 19.3 primary is submitted and answered 202 for that primary. */
    @Test
    public void anObserverStartIsSubmittedForItsPrimary() throws Exception {
        EMSecurityContext.setSecurityContext(new EMSecurityContext() {
            public String getEMUser() { return "jdoe"; }
            public EMTargetConnection getTargetConnection(final String name, final String type) {
                return new EMTargetConnection() {
                    public Object getConnection() {
                        return !"sales:oracle_database".equals(name + ":" + type) ? null : new EMConnection() {
                            public String getDBVersion() { return "19.3.0.0.0"; }
                        };
                    }
                };
            }
        });
        String body = "{\"action\":\"start\",\"primary\":{\"dbTargetName\":\"sales\",\"dbTargetType\":\"oracle_database\","
            + "\"dbCredName\":\"NAMED:SALES_SYS\"},\"observers\":[{\"name\":\"obs1\",\"hostName\":\"obshost\","
            + "\"oracleHome\":\"/u01/db19\",\"hostCredName\":\"NAMED:OBS_HOST\",\"hostWalletCredName\":\"NAMED:OBS_WALLET\"}]}";
        Response reply = new DataGuardConfigureAPI().configureObservers(
            new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        assertEquals((String) reply.getEntity(), 202, reply.getStatus());
        JsonNode answer = new ObjectMapper().readTree((String) reply.getEntity());
        assertEquals("sales:oracle_database", answer.get("databaseTarget").asText());
    }

    /** checkClusterCred looks each candidate standby up in the primary's standby configuration and refuses one not discovered as a target. */
    @Test
    public void aCandidateStandbyIsLookedUpInTheConfiguration() throws Exception {
        final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getLocale") ? Locale.ENGLISH : null);
        String body = "{\"primary\":{\"dbTargetName\":\"sales\",\"dbTargetType\":\"oracle_database\",\"dbCredName\":\"NAMED:SALES_SYS\"},"
            + "\"candidateFSFOTargets\":[{\"dbTargetName\":\"salesdr\",\"dbTargetType\":\"oracle_database\",\"dbCredName\":\"NAMED:SALES_SYS\"}]}";
        Response reply = new DataGuardConfigureAPI() {
            { servletRequest = request; }
        }.checkClusterCred(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        assertEquals((String) reply.getEntity(), 500, reply.getStatus());
        // the refusal 075 raises for the standby, under the prefix 075 puts on a failed check, both read from the bundle
        ResourceBundle dg = ResourceBundle.getBundle(DGMsg.class.getName(), Locale.ENGLISH);
        String message = new ObjectMapper().readTree((String) reply.getEntity()).get("message").asText();
        assertTrue(message, message.startsWith("\"" + dg.getString("ERROR_VALIDATING_CREDENTIALS"))
            && message.endsWith(MessageFormat.format(dg.getString("NO_DISCOVERED_ERROR"), "salesdr") + "\""));
    }
}
