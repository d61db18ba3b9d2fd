package oracle.sysman.vt.pcaservice.target.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;

import org.junit.After;
import org.junit.Test;

/** A target reserved under a manager takes that manager's agent, host and time zone. */
public class VtPcaEntityManagerUtilTest {

    private final ManageableEntity manager = new ManageableEntity("oracle_vm_manager", "manager1");
    private final OracleVmTargetManageableEntity guest = new OracleVmTargetManageableEntity("oracle_vm_guest", "vm1");

    @After
    public void drop() throws Exception {
        EntityManager.instance().deleteEntity(null, guest, false);
        EntityManager.instance().deleteEntity(null, manager, false);
    }

    @Test
    public void nymTakesTheManagersAgentHostAndTimeZone() throws Exception {
        // no target of the new name exists yet
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement")
                ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> m2.getName().equals("executeQuery")
                        ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.FALSE : null)
                        : null)
                : null);
        manager.setAgent("https://agenthost1:3872/emd/main/");
        manager.setHostName("agenthost1");
        manager.setTimeZone("UTC");
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {manager});

        assertEquals(0, VtPcaEntityManagerUtil.createNYMEntities(new OracleVmTargetManageableEntity[] {guest}, "manager1", "oracle_vm_manager", conn).size());
        assertEquals("https://agenthost1:3872/emd/main/", guest.getAgent());
        assertEquals("agenthost1", guest.getHostName());
        assertEquals("UTC", guest.getTimeZone());
    }
}
