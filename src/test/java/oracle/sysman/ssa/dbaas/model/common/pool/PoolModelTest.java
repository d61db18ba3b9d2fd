package oracle.sysman.ssa.dbaas.model.common.pool;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param.CfwResourceProviderParam;
import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.pool.CfwSoftwarePoolSiteAccessor;
import oracle.sysman.sdkImpl.cloud.xaas.pool.CfwSoftwarePoolSiteAccessorTest;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessor;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A database pool is created in its zone from the console, and a pool made from the command line is loaded for edit and saved. */
public class PoolModelTest {

    /** The pool wizard's page state: its custom attributes. */
    private static StateRuntimeBean state(final Map<String, Object> attributes) {
        return (StateRuntimeBean) Proxy.newProxyInstance(StateRuntimeBean.class.getClassLoader(), new Class<?>[] {StateRuntimeBean.class}, (p, m, a) ->
            m.getName().equals("addCustomAttribute") ? attributes.put((String) a[0], a[1]) : m.getName().equals("getCustomAttribute") ? attributes.get(a[0]) : null);
    }

    private static DatabaseTargetBean database(String name) {
        return new DatabaseTargetBean(name, "oracle_database", EntityManager.registered("oracle_database", name).getEntityGuid(), "host1");
    }

    @Before
    public void zone() throws Exception {
        EMSecurityContext.setConnection(CfwSoftwarePoolSiteAccessorTest.repository("EM_SSA_ADMINISTRATOR"));
        EMExecutionContext.setConnection(EMSecurityContext.getConnection());
        CfwSoftwarePoolSiteAccessorTest.register("orcl6", "orcl7");
        new CfwPaasZoneSiteAccessor().createZone(new PaasZone("zone6", "hosts", "host", Arrays.asList("host1"), "cred1", Arrays.asList("SSA_USER_ROLE1"), new ArrayList<Constraint>()));
    }

    @After
    public void clear() {
        new CfwPaasZoneSiteAccessor().deleteZone("zone6");
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void aPoolCreatedInTheConsoleIsInItsZone() throws Exception {
        Map<String, Object> page = new HashMap<String, Object>();
        page.put("POOL_TYPE", SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE);
        page.put("POOL_NAME", "pool7");
        page.put("POOL_DESC", "databases of zone6");
        page.put("POOL_PARENT_ZONE", new ZonesAndPools("zone6", null));
        page.put("POOL_MEMBERS", Arrays.asList(database("orcl7")));

        new PoolModel().savePool(state(page));
        SoftwarePool pool = new CfwSoftwarePoolSiteAccessor().getPoolDetails("pool7", "oracle_cloud_zone", null);
        new CfwSoftwarePoolSiteAccessor().deletePool("pool7", "oracle_cloud_zone");

        assertEquals("zone6", pool.getPaasZone());
        assertEquals("databases of zone6", pool.getDescription());
        assertEquals(Arrays.asList("orcl7"), pool.getMembers());
    }

    @Test
    public void aPoolFromTheCommandLineIsLoadedAndItsEditSaved() throws Exception {
        CfwSoftwarePoolSiteAccessor accessor = new CfwSoftwarePoolSiteAccessor();
        accessor.createPool(new SoftwarePool("pool6", "databases", "oracle_cloud_zone", "zone6", Arrays.asList("orcl6"),
            Collections.singletonMap("MAX_INSTANCES", "10"), Collections.singletonMap("VERSION", "19.0.0.0.0"), new HashMap<String, String>()));
        Map<String, Object> page = new HashMap<String, Object>();
        CfwResourceProviderParam param = new CfwResourceProviderParam();
        param.setResourceProviderName("pool6");
        param.setResourceProviderType("oracle_cloud_zone");
        PoolModel model = new PoolModel();

        model.loadData(state(page), param);
        @SuppressWarnings("unchecked")
        SsaDbValueDescriptor<String> filter = ((List<SsaDbValueDescriptor<String>>) page.get("POOL_FILTERS")).get(0);
        @SuppressWarnings("unchecked")
        DatabaseTargetBean member = ((List<DatabaseTargetBean>) page.get("POOL_MEMBERS")).get(0);
        page.put("POOL_DESC", "databases of zone6");
        page.put("POOL_MEMBERS", Arrays.asList(database("orcl7")));
        model.savePool(state(page));
        SoftwarePool pool = accessor.getPoolDetails("pool6", "oracle_cloud_zone", null);
        accessor.deletePool("pool6", "oracle_cloud_zone");

        assertEquals("ORACLE.SYSMAN.CFW.VERSION", filter.getName());
        assertEquals("19.0.0.0.0", filter.getValue());
        assertEquals("oracle_database", member.getType());
        assertEquals("databases of zone6", pool.getDescription());
        assertEquals(Arrays.asList("orcl7"), pool.getMembers());
        assertEquals(Collections.singletonMap("MAX_INSTANCES", "10"), pool.getConstraints());
        assertEquals(Collections.singletonMap("VERSION", "19.0.0.0.0"), pool.getFilters());
    }
}
