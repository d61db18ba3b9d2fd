package oracle.sysman.si.extension.model.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.persistence.OneToMany;

import oracle.sysman.emInternalSDK.si.target.component.Zpool;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolExtendedSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryStatistics;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerClusterRole;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerConfig;
import oracle.sysman.si.extension.model.storage.common.ZpoolNode;

import org.eclipse.persistence.descriptors.RelationalDescriptor;
import org.eclipse.persistence.mappings.OneToManyMapping;
import org.junit.Test;

/** The storage appliance entity's descriptor as the persistence unit sets it up: one mapping per @OneToMany field. */
public class XZfssaStorageServerTest {

    @Test
    public void customizerNarrowsEachMetricListToItsGroup() throws Exception {
        RelationalDescriptor descriptor = new RelationalDescriptor();
        descriptor.setJavaClass(XZfssaStorageServer.class);
        for (Class<?> c = XZfssaStorageServer.class; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(OneToMany.class)) {
                    OneToManyMapping mapping = new OneToManyMapping();
                    mapping.setAttributeName(f.getName());
                    mapping.addTargetForeignKeyFieldName("GC_METRIC_LATEST.ENTITY_GUID", "ENTITY.ENTITY_GUID");
                    descriptor.addMapping(mapping);
                }
            }
        }

        new XZfssaStorageServer.Customizer().customize(descriptor);

        OneToManyMapping statistics = (OneToManyMapping) descriptor.getMappingForAttributeName("storageStatisticsGcMLs");
        assertTrue(statistics.getSelectionCriteria().toString().contains("StorageStatistics"));
    }

    /** An appliance with no response row yet has power status 0; a cluster role without description is not passive. */
    @Test
    public void noResponseRowAndNoRoleDescription() {
        XZfssaStorageServer server = new XZfssaStorageServer();
        assertEquals(0, server.getPowerStatus());
        ControllerClusterRole role = new ControllerClusterRole();
        role.setState("AKCS_OWNER");
        server.load("ControllerClusterRole", role);
        assertEquals("N", server.getPassiveNodeStatus());
    }

    private static Zpool pool(String name, boolean extended) {
        Zpool pool = new Zpool();
        ZPoolSummaryConfig config = new ZPoolSummaryConfig();
        config.setName(name);
        config.setSizeInBytes(2147483648.0);
        pool.load("ZPoolSummaryConfig", config);
        ZPoolSummaryStatistics stats = new ZPoolSummaryStatistics();
        stats.setStatus("ONLINE");
        pool.load("ZPoolSummaryStatistics", stats);
        if (extended) {
            ZPoolExtendedSummaryStatistics ext = new ZPoolExtendedSummaryStatistics();
            ext.setUsedSpaceInBytes(1073741824.0);
            ext.setAllocSpaceInBytes(1073741824.0);
            pool.load("ZPoolExtendedSummaryStatistics", ext);
        }
        return pool;
    }

    /** A pool without extended statistics has no status, not the status of the pool listed before it. */
    @Test
    public void poolWithoutExtendedStatisticsHasNoStatus() {
        XZfssaStorageServer server = new XZfssaStorageServer();
        ControllerConfig controller = new ControllerConfig();
        controller.setName("zfssa1");
        server.load("ControllerConfig", controller);
        server.load("TCList", Arrays.asList(pool("pool-0", true), pool("pool-1", false)));
        List<ZpoolNode> pools = server.getStorageNode().get(0).getZpoolNodes();
        assertEquals("ONLINE", pools.get(0).getStatus());
        assertNull(pools.get(1).getStatus());
    }
}
