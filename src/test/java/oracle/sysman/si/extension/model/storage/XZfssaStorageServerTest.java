package oracle.sysman.si.extension.model.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.persistence.OneToMany;

import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerClusterRole;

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
}
