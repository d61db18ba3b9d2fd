package oracle.sysman.vi.iaasconsole.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;

import org.junit.After;
import org.junit.Test;

public class ViIaasUserPortalHandlerTest {

    private final ManageableEntity site = new ManageableEntity("oracle_nimbula_site", "uph_site1");

    @After
    public void clear() throws Exception {
        CfwContext.removeContext();
        new ResourceProviderManager().deleteResourceProvider(new ResourceProviderOperation("oracle_nimbula_site", "uph_site1", new OperationContext(OperationContext.OPERATION_TYPE.DELETE)));
        EntityManager.instance().deleteEntity(null, site, true);
        EMSecurityContext.setConnection(null);
    }

    /** The repository, whose privilege check (gc$user.check_priv) grants the privilege of that name on the site and nothing else. */
    private void grant(final String privilege) {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final List<Object> binds = new ArrayList<Object>();
            return a == null || !String.valueOf(a[0]).contains("gc$user.check_priv") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class},
                (q, n, b) -> "setString".equals(n.getName()) ? (Object) binds.add(b[1])
                    : "getInt".equals(n.getName()) ? (Object) (binds.equals(Arrays.asList(privilege, site.getEntityGuid())) ? 1 : 0) : "execute".equals(n.getName()) ? (Object) true : null);
        }));
    }

    /** A user who holds the site's user management privilege (MANAGE_USER_ORACLE_NIMBULA_SITE) is shown the usage summary; one who holds another privilege of the site is not. */
    @Test
    public void aSitesUserManagerIsShownTheUsageSummary() throws Exception {
        EntityManager.instance().createEntities(null, new ManageableEntity[] {site});
        ResourceProviderService.addNimbulaResourceProvider(IaaSResourceProvider.getDummy("uph_site1"));

        grant("MANAGE_USER_ORACLE_NIMBULA_SITE");
        assertNotNull(new ViIaasUserPortalHandler().getServiceUsageSummary());
        grant("MANAGE_INSTANCE_ORACLE_NIMBULA_SITE");
        assertNull(new ViIaasUserPortalHandler().getServiceUsageSummary());
    }
}
