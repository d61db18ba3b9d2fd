package oracle.sysman.vt.olvservice.target.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.vt.olvservice.target.entity.OlvManagerManageableEntity;
import oracle.sysman.vt.olvservice.target.entity.OlvTargetManageableEntity;

import org.junit.After;
import org.junit.Test;

/** The targets of a registered manager are created on that manager's agent. */
public class VtOlvEntityManagerUtilTest {

    private final OlvManagerManageableEntity manager = new OlvManagerManageableEntity("manager1", "mgr-uuid",
        "https://agenthost1:3872/emd/main/", "https://manager1.example.com/api", "admin", "secret", "true");
    private final OlvTargetManageableEntity dc = new OlvTargetManageableEntity("oracle_vt_olv_datacenter", "dc1", "dc-uuid");

    @After
    public void drop() throws Exception {
        EntityManager.instance().deleteEntity(null, dc, false);
        EntityManager.instance().deleteEntity(null, manager, false);
    }

    @Test
    public void datacenterTakesTheManagersAgent() throws Exception {
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null);
        VtOlvEntityManagerUtil.addOlvManager(manager, conn, "cloud", "pw");

        ArrayList<OlvTargetManageableEntity> failures = new ArrayList<OlvTargetManageableEntity>();
        assertEquals(1, VtOlvEntityManagerUtil.addTargets(new OlvTargetManageableEntity[] {dc}, "manager1", conn, failures));
        assertEquals("https://agenthost1:3872/emd/main/", dc.getAgent());
    }
}
