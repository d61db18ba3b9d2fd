package oracle.sysman.vt.service.target.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

import org.junit.After;
import org.junit.Test;

/** 259's owner change: the owner of a target created through the entity manager is changed by that target's guid. */
public class VtEntityManagerUtilTest {

    private final ManageableEntity server = new ManageableEntity("oracle_vm_server", "srv1");

    @After
    public void drop() throws Exception {
        EntityManager.instance().deleteEntity(null, server, false);
    }

    @Test
    public void ownerChangeNamesTheCreatedTarget() throws Exception {
        final List<Object> bound = new ArrayList<Object>();
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall")
                ? Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) -> {
                    if (m2.getName().equals("setString")) {
                        bound.add(a2[1]);
                    }
                    return m2.getReturnType() == boolean.class ? Boolean.FALSE : null;
                })
                : null);
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {server});

        VtEntityManagerUtil.changeTargetOwner(conn, "srv1", "oracle_vm_server", "JDOE");

        assertNotNull(server.getEntityGuid());
        assertEquals(server.getEntityGuid(), bound.get(1));
        assertEquals("JDOE", bound.get(3));
    }
}
