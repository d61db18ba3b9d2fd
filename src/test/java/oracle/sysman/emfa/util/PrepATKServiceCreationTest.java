package oracle.sysman.emfa.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The step that prepares the test service reads the named credentials it is given. */
public class PrepATKServiceCreationTest {

    private final List<String> saved = new ArrayList<String>();

    @After
    public void clear() {
        for (String guid : saved) EMSecurityContext.getCredentialService().deleteCredential(null, guid);
        EMSecurityContext.clearSecurityContext();
    }

    @Test
    public void theNamedCredentialsGivenAreRead() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("admin1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        save("omscred1", "OMSCredentials", "UserName", "omsuser1", "password", "pw1");
        save("hostcred1", "HostCreds", "HostUserName", "oracle", "HostPassword", "pw2");

        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "EMCLI_NC_OWNER", "admin1");
        set(ctx, "EMCLI_NC_NAME", "omscred1");
        set(ctx, "FAHostTargetNamedCreds_OWNER", "admin1");
        set(ctx, "FAHostTargetNamedCreds", "hostcred1");
        ((Function) new PrepATKServiceCreation()).execute(ctx, new Object[0]);

        assertNull(value(ctx, "createATKService"));
        assertEquals("omsuser1", value(ctx, "NC_USER"));
        assertEquals("oracle", value(ctx, "FAHostTargetNamedCreds_USER"));
        assertEquals("pw2", value(ctx, "FAHostTargetNamedCreds_PWD"));
    }

    private void save(String name, String type, String userAttr, String userName, String pwAttr, String pw) {
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName(name);
        saved.add(EMSecurityContext.getCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential("host", type,
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute(userAttr, userName), EMCredentialObjectFactory.createCredentialAttribute(pwAttr, pw)))));
    }

    private static String value(ExecutionContext ctx, String name) {
        return ProvCommonProcedureUtil.getVariableValueAsString(ctx.getExecutionData(), name);
    }

    private static void set(ExecutionContext ctx, final String name, String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, v);
    }
}
