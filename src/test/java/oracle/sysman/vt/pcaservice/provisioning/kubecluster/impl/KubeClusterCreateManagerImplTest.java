package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

import org.junit.After;
import org.junit.Test;

public class KubeClusterCreateManagerImplTest {

    @After
    public void clear() throws Exception {
        VirtualizationContext.removeContext();
        EntityManager.instance().deleteEntity(null, new ManageableEntity("oracle_vm_zone", "pool1"), false);
    }

    /** J288.1: the cluster request's network check of a registered zone asks the VT network manager, which finds no virtual-machine manager context to ask. */
    @Test
    public void networkValidationOfANewRequestAsksTheNetworkManager() {
        // The name check (a call) finds the name free; queries find no rows.
        Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall") ? Proxy.newProxyInstance(oracle.jdbc.OracleCallableStatement.class.getClassLoader(),
                    new Class<?>[] {oracle.jdbc.OracleCallableStatement.class}, (p2, m2, a2) -> m2.getName().equals("getInt") ? (Object) 0
                        : m2.getReturnType() == boolean.class ? (Object) false : null)
                : !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.FALSE : null)));
        VirtualizationContext.setContext(conn, "SSA", Locale.ENGLISH);
        KubeClusterRequestInitMetadata metadata = new KubeClusterRequestInitMetadata();
        metadata.setkubeClusterName("kc1");
        KubeClusterCreateRequest request = KubeClusterCreateManager.getInstance().initRequest("kcreq", "", "SSA", "SYSMAN", metadata);
        request.getRequestConfigData().setPcaName("appliance1");
        request.getRequestConfigData().setPublicNetworkName("public");
        ManageableEntity zone = new ManageableEntity("oracle_vm_zone", "pool1");
        zone.setProperties(new TargetProperty[] {new TargetProperty("OVMTargetUuid", "uuid-1")});
        EntityManager.instance().createEntities(conn, new ManageableEntity[] {zone});
        try {
            request.getRequestConfigData().validateNetworkData("pool1", "oracle_vm_zone");
            fail("no virtual-machine manager integration is here");
        } catch (VirtualizationException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("Could not find an available context."));
        }
    }
}
