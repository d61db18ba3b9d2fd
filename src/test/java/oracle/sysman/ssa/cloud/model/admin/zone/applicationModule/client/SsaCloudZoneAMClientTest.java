package oracle.sysman.ssa.cloud.model.admin.zone.applicationModule.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import oracle.jbo.JboException;
import oracle.jbo.ViewObject;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.ssa.cloud.model.admin.zone.applicationModule.SsaCloudZoneAMImpl;

import org.junit.Test;

public class SsaCloudZoneAMClientTest {

    /** A remote getSSAZones with a filter list runs the server module's zone query once. */
    @Test
    public void remoteZoneCallRunsTheServerModulesZoneQuery() {
        final int[] queries = {0};
        final SsaCloudZoneAMImpl server = new SsaCloudZoneAMImpl() {
            public ViewObject findViewObject(String name) {
                return "SSAZone1".equals(name) ? new EMViewObjectImpl() { public void executeQuery() { queries[0]++; } } : null;
            }
        };
        // the platform's remote layer: runs the server module's exported method of the name and parameter types sent
        SsaCloudZoneAMClient client = new SsaCloudZoneAMClient() {
            public Object riInvokeExportedMethod(ApplicationModuleImpl am, String name, String[] types, Object[] args) {
                try {
                    Class<?>[] classes = new Class<?>[types.length];
                    for (int i = 0; i < types.length; i++) {
                        classes[i] = Class.forName(types[i]);
                    }
                    return SsaCloudZoneAMImpl.class.getMethod(name, classes).invoke(server, args);
                } catch (ReflectiveOperationException e) {
                    throw new JboException(e);
                }
            }
        };

        client.getSSAZones(new ArrayList());

        assertEquals(1, queries[0]);
    }
}
