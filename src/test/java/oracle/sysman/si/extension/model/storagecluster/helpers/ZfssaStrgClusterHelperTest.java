package oracle.sysman.si.extension.model.storagecluster.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerConfig;
import oracle.sysman.si.extension.model.storagecluster.XZfssaStorageServerCluster;
import oracle.sysman.si.extension.model.storagecluster.ZfssaStrgServerProperties;

import org.junit.Test;

public class ZfssaStrgClusterHelperTest {

    /** A second appliance with no controller config has no name of its own, not the first one's. */
    @Test
    public void applianceWithoutControllerConfigHasNoName() {
        ControllerConfig controller = new ControllerConfig();
        controller.setName("head-a");
        controller.setIdentifier("id-a");
        ZfssaStorageServer first = new ZfssaStorageServer();
        first.load("ControllerConfig", controller);
        first.load("EntityName", "zfs-a");
        ZfssaStorageServer second = new ZfssaStorageServer();
        second.load("EntityName", "zfs-b");
        XZfssaStorageServerCluster cluster = new XZfssaStorageServerCluster() { };
        cluster.load("ZfssaStorageServerAppCompositeContainsList", Arrays.asList(first, second));

        assertEquals("head-a", cluster.getFirstNodeInfo().getName());
        ZfssaStrgServerProperties peer2 = cluster.getSecondNodeInfo();
        assertEquals("zfs-b", peer2.getTargetName());
        assertNull(peer2.getName());
        assertNull(peer2.getIdentifier());
    }
}
