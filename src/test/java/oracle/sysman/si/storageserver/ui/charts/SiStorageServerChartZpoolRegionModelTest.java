package oracle.sysman.si.storageserver.ui.charts;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.component.Zpool;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryStatistics;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;

import org.junit.After;
import org.junit.Test;

/** The zpool chart starts on the pool the drop-down shows selected. */
public class SiStorageServerChartZpoolRegionModelTest {

    @After
    public void clear() {
        PersistenceManager.clearEntityManager();
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void chartShowsTheFirstListedPool() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        final List<Zpool> pools = new ArrayList<Zpool>();
        for (final String name : new String[] {"pool-b", "pool-a", "pool-c"}) {
            pools.add(new Zpool() {
                public String getEntityName() { return name; }
                public ZPoolSummaryStatistics getZPoolSummaryStatistics() {
                    return new ZPoolSummaryStatistics() { public String getStatus() { return "ONLINE"; } };
                }
            });
        }
        final XZfssaStorageServer zfs = new XZfssaStorageServer() { };
        zfs.load("TCList", pools); // its pools, as the entity manager loads them
        final Query query = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class},
            (p, m, a) -> m.getName().equals("setParameter") ? p : m.getName().equals("getSingleResult") ? zfs : null);
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(),
            new Class<?>[] {EntityManager.class}, (p, m, a) -> m.getName().equals("createNamedQuery") ? query : null));

        SiStorageServerChartZpoolRegionModel model = new SiStorageServerChartZpoolRegionModel();
        model.regionPreTask("storage1", "oracle_si_zfssa_storage_server");
        model.getIsZpoolUsageActive();
        assertEquals("pool-b", model.getZpoolList().get(Integer.parseInt(model.getCurrentZpool())).getLabel());
        assertEquals("pool-b,pool-b", model.getZpoolUsage().getTargetComponentNames());
    }
}
