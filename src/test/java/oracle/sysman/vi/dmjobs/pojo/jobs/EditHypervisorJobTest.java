package oracle.sysman.vi.dmjobs.pojo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.beans.HypervisorTargetData;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

import org.junit.After;
import org.junit.Test;

/** Editing a hypervisor. */
public class EditHypervisorJobTest {

    private final ManageableEntity platform = new ManageableEntity("oracle_si_virtual_platform", "vp1");

    @After
    public void drop() throws Exception {
        EntityManager.instance().deleteEntity(null, platform, false);
    }

    /** The edit reads the platform's engineered-system name from the repository for its remote-host flag. */
    @Test
    public void editReadsTheEngineeredSystemName() throws Exception {
        // the repository holds no row for any query
        final List<Object> propertyBinds = new ArrayList<Object>();
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().startsWith("prepare")) return null;
                final boolean property = ((String) a[0]).contains("mgmt$target_properties");
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                    if (property && m2.getName().equals("setString")) propertyBinds.add(a2[1]);
                    return m2.getName().equals("executeQuery")
                        ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.FALSE : null)
                        : m2.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
            });
        platform.setAgent("https://agenthost1.example.com:3872/emd/main/");
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {platform});
        HypervisorTargetData data = new HypervisorTargetData();
        data.setHypervisorTargetName("vp1");
        data.setMonitoringAgentName("agenthost1.example.com:3872");
        data.setCredential(new AccessCredential() {});

        assertTrue(new EditHypervisorJob().submitEditHypervisorJob(data, conn, "sysman").getJobName().startsWith("ViDmEditHypervisor_sysman_"));
        assertEquals("[vp1, oracle_si_virtual_platform, EngineeredSystemName]", propertyBinds.toString());
    }
}
