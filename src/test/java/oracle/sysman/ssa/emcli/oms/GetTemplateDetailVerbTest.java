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
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cloud.xaas.template.Template;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.pool.CfwSoftwarePoolSiteAccessorTest;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessorTest;

import org.junit.After;
import org.junit.Test;

/** get_service_template_detail, get_all_templates, rename and update: a template the platform holds is printed (with the type and name of each pool it was created with), listed, renamed and updated (description and roles); one it does not hold is refused. */
public class GetTemplateDetailVerbTest {

    @After
    public void clear() {
        ServiceTemplateManager.deleteServiceTemplate("tmpl1", "family1");
        ServiceTemplateManager.deleteServiceTemplate("tmpl3", "family1");
    }

    private static int detail(String name, ByteArrayOutputStream out) {
        return run(new GetTemplateDetailVerb(), out, "name", name, "service_family", "family1");
    }

    private static int run(SsaVerb verb, ByteArrayOutputStream out, String... pairs) {
        final Map<String, String> options = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2)
            options.put(pairs[i], pairs[i + 1]);
        return verb.execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(out));
    }

    @Test
    public void aHeldTemplateIsPrintedAndAnotherRefused() {
        Template template = new Template();
        template.setName("tmpl1");
        template.setServiceFamily("family1");
        template.setDescription("databases of team1");
        ServiceTemplateManager.createServiceTemplate(template);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        assertEquals(254, detail("tmpl2", new ByteArrayOutputStream()));
        assertEquals(out.toString(), 0, detail("tmpl1", out));
        assertTrue(out.toString(), out.toString().contains("databases of team1"));
    }

    @Test
    public void aHeldTemplateIsListedRenamedAndUpdated() {
        Template template = new Template();
        template.setName("tmpl1");
        template.setServiceFamily("family1");
        template.setDescription("databases of team1");
        ServiceTemplateManager.createServiceTemplate(template);

        ByteArrayOutputStream list = new ByteArrayOutputStream();
        assertEquals(0, run(new GetAllTemplatesVerb(), list, "service_family", "family1"));
        assertTrue(list.toString(), list.toString().contains("tmpl1") && list.toString().contains("databases of team1"));

        assertEquals(254, run(new RenameServiceTemplateVerb(), new ByteArrayOutputStream(), "name_old", "tmpl2", "name_new", "tmpl3", "service_family", "family1"));
        assertEquals(0, run(new RenameServiceTemplateVerb(), new ByteArrayOutputStream(), "name_old", "tmpl1", "name_new", "tmpl3", "service_family", "family1"));
        assertEquals(0, run(new UpdateServiceTemplateVerb(), new ByteArrayOutputStream(), "name", "tmpl3", "service_family", "family1", "description", "databases of team3"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(254, detail("tmpl1", new ByteArrayOutputStream()));
        assertEquals(out.toString(), 0, detail("tmpl3", out));
        assertTrue(out.toString(), out.toString().contains("databases of team3"));
    }

    @Test
    public void anUpdateAddsAndRemovesTheTemplatesRoles() {
        Template template = new Template();
        template.setName("tmpl1");
        template.setServiceFamily("family1");
        template.setRoles(Arrays.asList(new Role("ROLE_A", null), new Role("ROLE_B", null)));
        ServiceTemplateManager.createServiceTemplate(template);

        assertEquals(0, run(new UpdateServiceTemplateVerb(), new ByteArrayOutputStream(), "name", "tmpl1", "service_family", "family1", "add_roles", "ROLE_C",
            "remove_roles", "ROLE_A,ROLE_X"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(out.toString(), 0, detail("tmpl1", out));
        assertTrue(out.toString(), out.toString().matches("(?s).*Roles +ROLE_B , ROLE_C\\s.*"));
    }

    @Test
    public void aTemplateCreatedWithAPoolShowsItsTypeAndName() throws Exception {
        EMSecurityContext.setConnection(CfwPaasZoneSiteAccessorTest.repository("EM_SSA_ADMINISTRATOR"));
        CfwSoftwarePoolSiteAccessorTest.register("db6.example.com");
        PaasZoneManager.createZone(new PaasZone("zone6", "hosts", "host", Arrays.asList("host6"), "cred6", Arrays.asList("SSA_USER_ROLE6"), new ArrayList<Constraint>()));
        try {
            assertEquals(0, run(new CreatePoolVerb(), new ByteArrayOutputStream(), "name", "dbpool6", "target_type", "oracle_cloud_zone", "paas_zone", "zone6", "members", "db6.example.com"));
            assertEquals(0, run(new CreateServiceTemplateVerb(), new ByteArrayOutputStream(), "name", "tmpl1", "service_family", "family1", "service_type", "DB",
                "software_pools", "dbpool6", "pool_target_type", "oracle_cloud_zone"));

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            assertEquals(out.toString(), 0, detail("tmpl1", out));
            assertTrue(out.toString(), out.toString().matches("(?s).*Software Pools +oracle_cloud_zone:dbpool6\\s.*"));
        } finally {
            SoftwarePoolManager.deletePool("dbpool6", "oracle_cloud_zone");
            PaasZoneManager.deleteZone("zone6");
            new EntityManager().deleteEntity(null, new ManageableEntity("oracle_database", "db6.example.com"), false);
            EMSecurityContext.setConnection(null);
        }
    }
}
