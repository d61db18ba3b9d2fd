package oracle.sysman.emfa.discovery;

import static org.junit.Assert.assertEquals;

import java.lang.management.ManagementFactory;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.Test;

public class FusionAppsGCUtilTest {

    // J022.1: a J2EE application takes its diagnostic (ADR) locations from the server it is a member of
    @Test
    public void applicationTakesTheAdrOfItsServer() throws Exception {
        TargetInstance server = new TargetInstance("weblogic_j2eeserver", "/Farm_HCM/HCMDomain/HcmServer_1");
        server.addProperty(new TargetProperty("ObjectName", "com.bea:Name=HcmServer_1,Location=HcmServer_1,Type=ServerRuntime"));
        server.addProperty(new TargetProperty("AdrBase", "/u01/adr"));
        server.addProperty(new TargetProperty("AdrHome", "/u01/adr/diag/ofm/HCMDomain/HcmServer_1"));
        TargetInstance app = new TargetInstance("weblogic_j2eeapp", "/Farm_HCM/HCMDomain/HcmServer_1/HcmCore");
        app.addProperty(new TargetProperty("ObjectName", "com.bea:Name=HcmCore,Location=HcmServer_1,Type=ApplicationRuntime"));
        app.addProperty(new TargetProperty("simpleAppName", "HcmCore"));
        app.addMembership(new CompositeTarget(server.getType(), server.getName(), "parent"));
        Map<String, TargetInstance> targets = new HashMap<String, TargetInstance>();
        targets.put(FusionAppsGCUtil.toKey(server), server);

        FusionAppsGCUtil.setSWBProperties(app, targets, ManagementFactory.getPlatformMBeanServer());

        assertEquals("/u01/adr", app.getProperty("AdrBase"));
        assertEquals("/u01/adr/diag/ofm/fusionapps/HcmCore", app.getProperty("AdrHome"));
    }
}
