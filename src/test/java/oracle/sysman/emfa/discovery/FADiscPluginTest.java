package oracle.sysman.emfa.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscTargetsModifier;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWTargetsTreeModifier;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.After;
import org.junit.Test;

public class FADiscPluginTest
{
    @After
    public void forget() throws Exception
    {
        EntityManager.instance().deleteEntity(null, new ManageableEntity("fusion_apps_swbrepo", "/farm1/swb1"), true);
        EntityManager.instance().deleteEntity(null, new ManageableEntity("fusion_apps_instance", "farm1"), true);
    }

    /** Save: a domain found with its admin server alone and no product family is refused as one whose managed servers are all down; the domain's plug-in refuses a domain whose only server up is its admin server; with a managed server it names the instance after the domain's farm, gives the product family the 12c APPL_TOP of the admin server's MW home and marks it main, merges the knowledge app's j2ee app away (its server gets the knowledge app as member), answers the product family's node, and saves the SWB repository under the Fusion instance, on the default agent. */
    @Test
    public void preSaveStepSavesRepoUnderInstance() throws Exception
    {
        TargetInstance domain = new TargetInstance("weblogic_domain", "/farm1/FADomain");
        domain.addProperty(new TargetProperty("version", "12.2.1.3.0"));
        domain.addProperty(new TargetProperty("farmPrefix", "farm1"));
        TargetInstance admin = new TargetInstance("weblogic_j2eeserver", "/farm1/FADomain/AdminServer");
        admin.addProperty(new TargetProperty("isAdminServer", "YES"));
        admin.addProperty(new TargetProperty("MiddlewareHome", "/u01/fmw"));
        TargetInstance app = new TargetInstance("fusion_apps_j2ee_app", "/farm1/FADomain/ms1/app1");
        TargetInstance crm = new TargetInstance("fusion_apps_pf_crm", "crm1");
        crm.addProperty(new TargetProperty("MainDomainList", "FADomain"));
        TargetInstance kn = new TargetInstance("oracle_knowledge", "/farm1/FADomain/ms1/kn");
        kn.setDisplayName("kn");
        kn.addProperty(new TargetProperty("ObjectName", "Name=kn,Location=ms1"));
        TargetInstance knApp = new TargetInstance("j2ee_application", "/farm1/FADomain/ms1/kn_app");
        knApp.addProperty(new TargetProperty("simpleAppName", "kn"));
        knApp.addProperty(new TargetProperty("ServerNames", "ms1"));
        knApp.addMembership(new CompositeTarget("weblogic_j2eeserver", "/farm1/FADomain/ms1", "member"));
        FMWTargetsTreeModifier fttm = new FMWTargetsTreeModifier() {
            public String getDefaultAgentURL() { return "https://agent1.example:3872/emd/main/"; }
        };
        FMWDiscTargetsModifier ftm = fttm.getFMWDiscTargetsModifier();
        ftm.add(Arrays.asList(domain, admin, app, crm, new TargetInstance("fusion_apps_swbrepo", "swb1"), kn, knApp));
        FAWLDomainDiscovery discovery = new FAWLDomainDiscovery(new DiscoveryInputOMSBeanBase(), "farm1", null);
        discovery.m_targetsList = new Vector<TargetInstance>(Arrays.asList(domain, admin));
        try
        {
            discovery.discover();
            fail("a domain without product family discovered");
        }
        catch (Exception expected)
        {
            assertEquals(ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", Locale.ENGLISH).getString("FAILED_FIND_TARGET_FA_ALL_MS_DOWN"), expected.getMessage());
        }
        FADiscPlugin plugin = discovery.getFADiscPlugin();
        try
        {
            plugin.updateTargets(ftm, null);
            fail("the admin server taken for a managed server up");
        }
        catch (IllegalStateException expected)
        {
        }
        TargetInstance ms1 = new TargetInstance("weblogic_j2eeserver", "/farm1/FADomain/ms1");
        ftm.add(Arrays.asList(ms1));
        plugin.updateTargets(ftm, null);
        plugin.performPreSaveStep(fttm, null);

        assertEquals(Arrays.asList(domain, admin, app, crm, kn, ms1), ftm.getTargets());
        assertEquals(kn.getName(), ((Member) ms1.getMembers().get(0)).getName());
        assertEquals(crm, plugin.getNodesWithChildOnSameAgent(fttm, null).get(0).getTargetInstance());
        assertEquals("/u01/fusionapps/applications", crm.getProperty("applTop"));
        assertEquals("true", crm.getProperty("IsMainPf"));
        assertEquals("https://agent1.example:3872/emd/main/", EntityManager.registered("fusion_apps_swbrepo", "/farm1/swb1").getAgent());
        assertNotNull(EntityManager.registered("fusion_apps_instance", "farm1"));
    }
}
