package oracle.sysman.ssa.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.pool.CfwSoftwarePoolSiteAccessorTest;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessorTest;

import org.junit.After;
import org.junit.Test;

/** create_pool refuses a pool in a zone that does not exist; get_pool_detail refuses a pool until create_pool has created it in its zone, and then prints its details. */
public class CreatePoolVerbTest {

    private static Command command(final Map<String, String> options) {
        return new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        };
    }

    private static int poolDetail(ByteArrayOutputStream out) {
        Map<String, String> options = new HashMap<String, String>();
        options.put("name", "dbpool1");
        options.put("target_type", "oracle_cloud_zone");
        return new GetPoolDetailVerb().execute(command(options), new PrintStream(out), new PrintStream(out));
    }

    @After
    public void clear() {
        SoftwarePoolManager.deletePool("dbpool1", "oracle_cloud_zone");
        PaasZoneManager.deleteZone("zone1");
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void createdPoolIsFoundByItsDetails() {
        Map<String, String> options = new HashMap<String, String>();
        options.put("name", "dbpool1");
        options.put("target_type", "oracle_cloud_zone");
        options.put("paas_zone", "zone1");
        options.put("members", "db1.example.com");
        ByteArrayOutputStream before = new ByteArrayOutputStream();
        ByteArrayOutputStream after = new ByteArrayOutputStream();

        EMSecurityContext.setConnection(CfwPaasZoneSiteAccessorTest.repository("EM_SSA_ADMINISTRATOR"));
        CfwSoftwarePoolSiteAccessorTest.register("db1.example.com");
        int refused = poolDetail(before);
        int noZone = new CreatePoolVerb().execute(command(options), new PrintStream(new ByteArrayOutputStream()), new PrintStream(new ByteArrayOutputStream()));
        PaasZoneManager.createZone(new PaasZone("zone1", "hosts", "host", Arrays.asList("host1"), "cred1", Arrays.asList("SSA_USER_ROLE1"), new ArrayList<Constraint>()));
        int created = new CreatePoolVerb().execute(command(options), new PrintStream(new ByteArrayOutputStream()), new PrintStream(new ByteArrayOutputStream()));
        int found = poolDetail(after);

        assertEquals(801, refused);
        assertEquals(801, noZone);
        assertTrue(before.toString(), before.toString().contains("dbpool1"));
        assertEquals(0, created);
        assertEquals(after.toString(), 0, found);
        // The details table names the member the kept pool was created with.
        assertTrue(after.toString(), after.toString().contains("db1.example.com"));
    }
}
