package oracle.sysman.emas.mwc.epc.uimodel.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

/** A one-task credential saved by reference is read back by the GUID DiscoveryUtil answers. */
public class DiscoveryUtilTest {

    @Test
    public void aSavedCredentialIsReadBackByItsReferenceGuid() throws Exception {
        EMCredential host = EMSecurityContext.getCredentialService().getCredentialReference(DiscoveryUtil.createCredential(null, "oracle", "welcome1")).getCredential();
        assertEquals("oracle/welcome1", new String(host.getAttributeValue("HostUserName")) + "/" + new String(host.getAttributeValue("HostPassword")));
        EMCredential ssh = EMSecurityContext.getCredentialService().getCredentialReference(DiscoveryUtil.createSSHCredential(null, "opc", "pub1", "pvt1")).getCredential();
        assertEquals("opc pub1 pvt1", new String(ssh.getAttributeValue("USERNAME")) + " " + new String(ssh.getAttributeValue("SSH_PUB_KEY")) + " " + new String(ssh.getAttributeValue("SSH_PVT_KEY")));
    }

    /** A domain with a Port but no MachineName, sorted just before another domain, does not hide that domain. */
    @Test
    public void aDomainWithoutMachineNameDoesNotHideTheNext() throws Exception {
        final String[][] rows = {{"/Farm_a/a", "weblogic_domain", "Port", "7001"},
                                 {"/Farm_b/b", "weblogic_domain", "MachineName", "hostb.example"},
                                 {"/Farm_b/b", "weblogic_domain", "Port", "7002"}};
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (!m2.getName().equals("executeQuery")) return null;
                final int[] row = {-1};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(++row[0] < rows.length)
                        : m3.getName().equals("getString") ? rows[row[0]][(Integer) a3[0] - 1] : null);
            }));
        ManageableEntity a = new ManageableEntity("weblogic_domain", "/Farm_a/a");
        ManageableEntity b = new ManageableEntity("weblogic_domain", "/Farm_b/b");
        EntityManager.instance().createEntities(null, new ManageableEntity[] {a, b});
        try {
            TargetInstance found = DiscoveryUtil.getTargetInstanceForHostPort(conn, "hostb.example", "7002");
            assertEquals("/Farm_b/b", found == null ? null : found.getName());
            assertEquals(null, DiscoveryUtil.getTargetInstanceForHostPort(conn, "hostb.example", "7001"));
        } finally {
            EntityManager.instance().deleteEntity(null, a, false);
            EntityManager.instance().deleteEntity(null, b, false);
        }
    }
}
