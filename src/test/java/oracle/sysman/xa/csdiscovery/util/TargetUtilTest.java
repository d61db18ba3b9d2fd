package oracle.sysman.xa.csdiscovery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.xa.csdiscovery.ExaCSDiscConstants;
import oracle.sysman.xa.csdiscovery.model.pojo.ExaCSTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.Target;

import org.junit.After;
import org.junit.Test;

/** Saving a discovered engineered-system cloud service: its entity carries the service type in its first category property. */
public class TargetUtilTest {

    private final ManageableEntity saved = new ManageableEntity(ExaCSDiscConstants.TARGET_TYPE, "cs1");

    @After
    public void clear() throws Exception {
        EntityManager.instance().deleteEntity(null, saved, false);
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void serviceTargetCarriesItsServiceTypeInItsFirstCategory() throws Exception {
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        ExaCSTarget cs = new ExaCSTarget("cs1");
        cs.setServiceType(ExaCSDiscConstants.CONST_SERVICE_TYPE_EXACS);

        TargetUtil.createEntities(Arrays.<Target>asList(cs));

        assertNotNull(EntityManager.instance().getEntityGuid(conn, saved));
        assertEquals(ExaCSDiscConstants.CONST_SERVICE_TYPE_EXACS, EntityManager.registered(saved.getType(), saved.getName()).getCategoryProps()[0]);
    }
}
