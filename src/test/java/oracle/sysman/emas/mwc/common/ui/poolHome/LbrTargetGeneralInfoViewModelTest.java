package oracle.sysman.emas.mwc.common.ui.poolHome;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** An OTD load balancer's page names the host and OTD credentials it was configured with. */
public class LbrTargetGeneralInfoViewModelTest {

    private final List<String> saved = new ArrayList<String>();
    private final ManageableEntity agent = new ManageableEntity("oracle_emd", "lbrhost1:3872");

    @After
    public void clear() throws Exception {
        EMSecurityContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
        for (String guid : saved) new EMCredentialService().deleteCredential(null, guid);
        EntityManager.instance().deleteEntity(null, agent, false);
    }

    private String saveCredential(String name, String targetType, String credType) {
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName(name);
        String guid = new EMCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential(targetType, credType,
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("UserName", "oracle"))));
        saved.add(guid);
        return guid;
    }

    @Test
    public void theConfiguredCredentialsAreNamed() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("lbradmin");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        agent.setEntityGuid("AGENT1GUID");
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {agent});
        final Object[] core = {7, "otd1", null, null, "OTD", "lbrhost1", null, "AGENT1GUID", saveCredential("hostcred1", "host", "HostCreds"),
            saveCredential("otdcred1", "oracle_otd_cluster", "OTDCreds"), null, "/u01/otd", 2, "8989", "lbradmin"};
        // EMAS_LBR_CORE_PROPERTIES holds lbr 7; it has no parameter values
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final boolean coreRow = m.getName().equals("prepareStatement") && ((String) a[0]).contains("EMAS_LBR_CORE_PROPERTIES");
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (!m2.getName().equals("executeQuery")) return null;
                final int[] next = {coreRow ? 0 : 1};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(next[0]++ == 0)
                    : m3.getName().equals("getString") ? core[(Integer) a3[0] - 1] : m3.getName().equals("getInt") ? (Integer) a3[0] < core.length ? core[(Integer) a3[0] - 1] : 0 : null);
            });
        }));
        LbrTargetGeneralInfoViewModel lbr = new LbrTargetGeneralInfoViewModel();
        lbr.setLbrId(7);
        lbr.initializeProps();
        assertEquals("hostcred1 lbradmin otdcred1 lbradmin", lbr.getHostCredName() + " " + lbr.getHostCredOwner() + " " + lbr.getOtdCredName() + " " + lbr.getOtdCredOwner());
    }
}
