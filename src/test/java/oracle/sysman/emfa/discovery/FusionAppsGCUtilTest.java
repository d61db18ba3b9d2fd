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

    // A J2EE application takes its diagnostic (ADR) locations from the server it is a member of
    @Test
    public void applicationTakesTheAdrOfItsServer() throws Exception {
        TargetInstance server = new TargetInstance("weblogic_j2eeserver", "/Farm_farm1/Domain1/Server_1");
        server.addProperty(new TargetProperty("ObjectName", "com.bea:Name=Server_1,Location=Server_1,Type=ServerRuntime"));
        server.addProperty(new TargetProperty("AdrBase", "/u01/adr"));
        server.addProperty(new TargetProperty("AdrHome", "/u01/adr/diag/ofm/Domain1/Server_1"));
        TargetInstance app = new TargetInstance("weblogic_j2eeapp", "/Farm_farm1/Domain1/Server_1/App1");
        app.addProperty(new TargetProperty("ObjectName", "com.bea:Name=App1,Location=Server_1,Type=ApplicationRuntime"));
        app.addProperty(new TargetProperty("simpleAppName", "App1"));
        app.addMembership(new CompositeTarget(server.getType(), server.getName(), "parent"));
        Map<String, TargetInstance> targets = new HashMap<String, TargetInstance>();
        targets.put(FusionAppsGCUtil.toKey(server), server);

        FusionAppsGCUtil.setSWBProperties(app, targets, ManagementFactory.getPlatformMBeanServer());

        assertEquals("/u01/adr", app.getProperty("AdrBase"));
        assertEquals("/u01/adr/diag/ofm/fusionapps/App1", app.getProperty("AdrHome"));
    }
}
