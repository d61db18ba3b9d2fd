package oracle.sysman.vi.service.provisioning.deployment.orchestration.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ConfigurationDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.HA;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.HAPolicyType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LaunchPlanMemberType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectFactory;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanDependencyDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanDependencyType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.OrchestrationDeploymentConfigDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.PassThroughDataType;

import org.junit.Test;

/** A VI deployment plan (XML of the in-tree JAXB schema) applied to an orchestration deployment config. */
public class OrchestrationDeploymentManagerImplTest {

    /** Keeps what the plan writes into the config (the platform config class is a stand-in here). */
    static class RecordingConfig extends OrchestrationDeploymentConfigData {
        String name, description, account;
        Object installAgent;
        PassThroughData passThrough;
        @Override public void setName(String s) { name = s; }
        @Override public void setDescription(String s) { description = s; }
        @Override public void setAccount(String s) { account = s; }
        @Override public void setInstallEMAgent(Object o) { installAgent = o; }
        @Override public void setPassThroughData(PassThroughData d) { passThrough = d; }
    }

    private static String plan(String namePrefix) throws Exception {
        return plan(namePrefix, null);
    }

    private static String plan(String namePrefix, String passThroughData) throws Exception {
        ObjectFactory f = new ObjectFactory();
        OrchestrationDeploymentConfigDataType orch = f.createOrchestrationDeploymentConfigDataType();
        orch.setNamePrefix(namePrefix);
        orch.setDescription("web tier");
        orch.setAccount("/acme/default");
        orch.setInstallEMAgent(true);
        orch.setObjectPlanDependencyList(f.createObjectPlanDependencyListType());
        orch.setObjectPlanList(f.createObjectPlanListType());
        ConfigurationDataType root = f.createConfigurationDataType();
        root.setVersion("1");
        root.setOrchestrationDeployment(orch);
        if (passThroughData != null) {
            PassThroughDataType data = f.createPassThroughDataType();
            data.setPlanData(passThroughData);
            orch.setPassThroughData(data);
            root.setPassThroughMode(true);
        }
        StringWriter w = new StringWriter();
        JAXBContext.newInstance(ObjectFactory.class.getPackage().getName()).createMarshaller()
                .marshal(f.createConfigurationData(root), w);
        return w.toString();
    }

    @Test
    public void planXmlIsReadIntoTheDeploymentConfig() throws Exception {
        RecordingConfig config = new RecordingConfig();
        // plans may come with escaped quotes; they are turned back before parsing
        new OrchestrationDeploymentManagerImpl().applyDeploymentPlanXml(config, plan("web").replace("\"", "&quot;"));

        assertEquals("web", config.name);
        assertEquals("web tier", config.description);
        assertEquals("/acme/default", config.account);
        assertEquals(Boolean.TRUE, config.installAgent);
    }

    /** A pass-through plan hands its plan data on to the config as it is. */
    @Test
    public void passThroughPlanKeepsItsData() throws Exception {
        RecordingConfig config = new RecordingConfig();
        new OrchestrationDeploymentManagerImpl().applyDeploymentPlanXml(config, plan("web", "{\"relationships\":[]}"));

        assertEquals("web", config.name);
        assertEquals("{\"relationships\":[]}", config.passThrough.getData());
        assertNull(config.account);
    }

    @Test
    public void externalEntitiesAndForeignRootsAreRefused() throws Exception {
        File secret = File.createTempFile("plan", ".txt");
        secret.deleteOnExit();
        FileWriter fw = new FileWriter(secret);
        fw.write("leaked");
        fw.close();
        String withEntity = plan("&xxe;").replace("&amp;xxe;", "&xxe;").replaceFirst("\\?>",
                "?><!DOCTYPE x [<!ENTITY xxe SYSTEM \"" + secret.toURI() + "\">]>");
        String[] bad = { withEntity, "<Other xmlns=\"urn:x\"/>", "not xml" };
        for (String xml : bad) {
            RecordingConfig config = new RecordingConfig();
            try {
                new OrchestrationDeploymentManagerImpl().applyDeploymentPlanXml(config, xml);
                fail(xml);
            } catch (ViServiceException expected) {
            }
            assertNull(config.name);
        }
    }

    /** An object plan and a dependency read from a plan are written back into the plan generated from the deployment. */
    @Test
    public void objectPlansAndDependenciesGoBackIntoThePlan() throws Exception {
        ObjectFactory f = new ObjectFactory();
        ObjectPlanDependencyDataType dep = f.createObjectPlanDependencyDataType();
        dep.setObjectPlanName("db_oplan");
        dep.setToObjectPlanName("web_oplan");
        dep.setType(ObjectPlanDependencyType.DEPENDS);
        JAXBContext jaxb = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
        ConfigurationDataType root = (ConfigurationDataType) ((javax.xml.bind.JAXBElement<?>) jaxb.createUnmarshaller()
                .unmarshal(new java.io.StringReader(plan("web")))).getValue();
        root.getOrchestrationDeployment().getObjectPlanDependencyList().getObjectPlanDependency().add(dep);
        root.getOrchestrationDeployment().setInstallEMAgent(false);
        ObjectPlanDataType oplan = f.createObjectPlanDataType();
        oplan.setLabel("web_oplan");
        oplan.setType(ObjectPlanType.LAUNCHPLAN);
        HA ha = f.createHA();
        ha.setValue(HAPolicyType.MONITOR);
        ha.setLocked(true);
        oplan.setHAPolicy(ha);
        oplan.setObjectMemberList(f.createObjectMemberListType());
        root.getOrchestrationDeployment().getObjectPlanList().getObjectPlan().add(oplan);
        StringWriter w = new StringWriter();
        jaxb.createMarshaller().marshal(f.createConfigurationData(root), w);
        final OrchestrationDeploymentConfigData config = new OrchestrationDeploymentConfigData();
        OrchestrationDeploymentManagerImpl manager = new OrchestrationDeploymentManagerImpl();
        manager.applyDeploymentPlanXml(config, w.toString());

        String xml = manager.generatePlanXmlFromDeployment(new Deployment() {
            @Override public OrchestrationDeploymentConfigData getConfigData() { return config; }
        });

        xml = xml.replaceAll("\\s+", "");
        assertTrue(xml, xml.contains("<ObjectPlanDependency><Type>depends</Type>"
                + "<ObjectPlanName>db_oplan</ObjectPlanName><ToObjectPlanName>web_oplan</ToObjectPlanName>"));
        assertTrue(xml, xml.contains("<ObjectPlanlabel=\"web_oplan\"><Type>launchplan</Type><HAPolicyvalue=\"monitor\"locked=\"true\"/>"));
    }

    /** A plan that installs the agent but gives no agent settings is written back with the flag and empty settings. */
    @Test
    public void agentInstallWithoutAgentSettingsGoesBackIntoThePlan() throws Exception {
        final OrchestrationDeploymentConfigData config = new OrchestrationDeploymentConfigData();
        OrchestrationDeploymentManagerImpl manager = new OrchestrationDeploymentManagerImpl();
        manager.applyDeploymentPlanXml(config, plan("web"));

        String xml = manager.generatePlanXmlFromDeployment(new Deployment() {
            @Override public OrchestrationDeploymentConfigData getConfigData() { return config; }
        });

        assertTrue(xml, xml.replaceAll("\\s+", "").contains("<InstallEMAgent>true</InstallEMAgent><EMAgentConfig>"));
    }

    private static final String HW = "<Shape/><Account/><Quota/><Tags>web</Tags><PlacementRequirements/><HaEnabled>false</HaEnabled><Virtio>false</Virtio>",
            DISK = "<Disks><newDisk><Name>data</Name><SizeInGB>20</SizeInGB></newDisk></Disks>";

    /** A plan as the program reads it: one launch plan of one VM from an image list on a site, its member's configurations given. */
    private static String launchPlan(String configurations) {
        return "<ns2:ConfigurationData version=\"1\" xmlns:ns2=\"http://www.oracle.com/sysman/vi/VIDeploymentPlan\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<OrchestrationDeployment namePrefix=\"web\"><ObjectPlanDependencyList/><ObjectPlanList><ObjectPlan label=\"web_oplan\"><Type>launchplan</Type>"
                + "<HAPolicy value=\"none\"/><ObjectMemberList><ObjectMember xsi:type=\"ns2:LaunchPlanMemberType\"><NumberOfInstances>1</NumberOfInstances>"
                + "<ImageList>/tenant1/image1</ImageList><ImageListEntry>1</ImageListEntry><DeploymentTarget><type>oracle_nimbula_site</type></DeploymentTarget>"
                + configurations + "<AffinityRelationshipList/></ObjectMember></ObjectMemberList></ObjectPlan></ObjectPlanList></OrchestrationDeployment></ns2:ConfigurationData>";
    }

    /** A launch plan member's new disk read from a plan is written back into the plan with its size in GB. */
    @Test
    public void aNewDiskKeepsItsSizeWhenThePlanIsWrittenBack() throws Exception {
        final OrchestrationDeploymentConfigData config = new OrchestrationDeploymentConfigData();
        OrchestrationDeploymentManagerImpl manager = new OrchestrationDeploymentManagerImpl();
        manager.applyDeploymentPlanXml(config, launchPlan("<DefaultConfiguration>" + HW + DISK + "</DefaultConfiguration>"));

        String xml = manager.generatePlanXmlFromDeployment(new Deployment() {
            @Override public OrchestrationDeploymentConfigData getConfigData() { return config; }
        });

        assertTrue(xml, xml.replaceAll("\\s+", "").contains("<newDisk><Name>data</Name><SizeInGB>20</SizeInGB>"));
    }

    /** The repository as the privilege check reads it: gc$user.check_priv answers granted (1) or not (0), and the checked privilege is kept. */
    private static java.sql.Connection repository(final boolean granted, final java.util.List<Object> checked) {
        final java.sql.CallableStatement call = (java.sql.CallableStatement) java.lang.reflect.Proxy.newProxyInstance(loader(), new Class<?>[] {java.sql.CallableStatement.class},
            (p, m, a) -> m.getName().equals("setString") ? checked.add(a[1]) && false : m.getName().equals("getInt") ? (granted ? 1 : 0) : m.getName().equals("execute") ? true : null);
        return (java.sql.Connection) java.lang.reflect.Proxy.newProxyInstance(loader(), new Class<?>[] {java.sql.Connection.class},
            (p, m, a) -> m.getName().equals("prepareCall") && ((String) a[0]).contains("gc$user.check_priv") ? call : null);
    }

    private static ClassLoader loader() { return OrchestrationDeploymentManagerImplTest.class.getClassLoader(); }

    /** Deploys a plan whose VM has a new disk on site1 as user1, the repository granting the privileges or not; answers the refusal or failure the deployment ends in. */
    private static ViServiceException deployNewDisk(ManageableEntity site, boolean granted, java.util.List<Object> checked) throws Exception {
        String plan = launchPlan("<DefaultConfiguration>" + HW + "</DefaultConfiguration><Instances><VirtualMachine name=\"vm1\" customConfigured=\"true\">"
                + "<CustomConfiguration>" + HW + DISK + "</CustomConfiguration></VirtualMachine></Instances>");
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("user1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMSecurityContext.setConnection(repository(granted, checked));
        try {
            new OrchestrationDeploymentManagerImpl().deployOrchestrationPlan(
                    new VirtualizationContext(EMSecurityContext.getConnection(), new EMTarget("site1", "oracle_nimbula_site"), null), plan);
            fail();
            return null;
        } catch (ViServiceException e) {
            return (ViServiceException) e.getCause();
        } finally {
            EMSecurityContext.clearSecurityContext();
            EMSecurityContext.setConnection(null);
        }
    }

    /** Deploying a plan whose VM has a new disk asks the repository for the storage privilege on the site; refused, it names the site; granted, the volume is asked of the site (not here: its failure). */
    @Test
    public void newStorageOnASiteWithoutThePrivilegeIsRefusedNamingTheSite() throws Exception {
        ManageableEntity site = new ManageableEntity("oracle_nimbula_site", "site1");
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] { site });
        try {
            java.util.List<Object> checked = new java.util.ArrayList<Object>();
            ViServiceException refusal = deployNewDisk(site, false, checked);
            assertEquals(1000, refusal.getErrorCode());
            assertEquals("[user1, site1, oracle_nimbula_site]", Arrays.asList(refusal.getErrorParams()[0],
                    refusal.getErrorParams()[2], refusal.getErrorParams()[3]).toString());
            assertTrue(checked.toString(), checked.contains(site.getEntityGuid()));

            assertEquals(8801, deployNewDisk(site, true, checked).getErrorCode());
        } finally {
            EntityManager.instance().deleteEntity(null, site, false);
        }
    }

    @Test
    public void planXmlIsWrittenWithItsType() throws Exception {
        final ImageListDeploymentConfigData config = new ImageListDeploymentConfigData() {
            @Override public String getName() { return "web"; }
        };
        Deployment deployment = new Deployment() {
            @Override public ImageListDeploymentConfigData getConfigData() { return config; }
        };

        String xml = new OrchestrationDeploymentManagerImpl().generatePlanXmlFromDeployment(deployment);

        assertTrue(xml, xml.contains("<Type>NIMBULA_IMAGE</Type>"));
        assertTrue(xml, xml.contains("namePrefix=\"web\""));
    }
}
