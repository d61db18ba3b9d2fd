package oracle.sysman.gcagent.oms;

import static org.junit.Assert.fail;

import java.security.Permission;
import java.security.Policy;
import java.security.ProtectionDomain;

import oracle.sysman.emSDK.agent.client.TMOperation;
import oracle.sysman.emSDK.agent.client.exception.AccessPrivilegeException;
import oracle.sysman.gcagent.comm.oms.http.HTTPClientTerminus;
import org.junit.After;
import org.junit.Test;

/** Operations run as the agent on an https agent are let through as the security policy grants them. */
public class TMRemotePrivilegedClientTest {

    private final Policy policy = Policy.getPolicy();

    @After
    public void restorePolicy() {
        Policy.setPolicy(policy);
    }

    @Test
    public void asAgentOperationsAnswerAsThePolicyGrants() throws Exception {
        Policy.setPolicy(new Policy() {
            @Override public boolean implies(ProtectionDomain domain, Permission permission) {
                // as a policy file grants it: permission oracle.sysman.gcagent.oms.AsAgentPermission "putFile";
                return permission.getClass().getName().equals("oracle.sysman.gcagent.oms.AsAgentPermission")
                        && permission.getName().equals("putFile") || policy.implies(domain, permission);
            }
        });
        TMRemotePrivilegedClient client = new TMRemotePrivilegedClient(new HTTPClientTerminus("https://host1:3872/emd/main/", null));
        try {
            client.performOperationAsAgent(new TMOperation(), null, null, null);
            fail("performOperation is not granted");
        } catch (AccessPrivilegeException refused) {
        }
        try {
            client.putFileAsAgent(null, "/tmp/a.txt");
        } catch (AccessPrivilegeException refused) {
            fail("putFile is granted: " + refused);
        } catch (RuntimeException pastTheCheck) {
            // the agent exchange (TMRemoteClient.putFileInternal) is a stand-in that answers no status
        }
    }
}
