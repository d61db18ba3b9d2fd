package oracle.sysman.vi.service.provisioning.deployment.orchestration.impl;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKey;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DataFormatType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.PassThroughData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.LaunchPlanMemberData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanComponent;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.viplan.api.DeploymentPlanVersionType;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.ViUtil;
import oracle.sysman.vi.service.provisioning.deployment.common.impl.DeploymentManagerImpl;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.AbstractObjectMemberType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.AccountType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.AttributeListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.AttributeType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ConfigurationDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetData;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DiskListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.EMAgentConfigType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.HA;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.HAPolicyType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.HardwareConfigurationType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.HostCredentialType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LaunchPlanMemberType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LocalDiskType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LockableBooleanType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.LockableStringType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NICConfigurationType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NICDnsType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NICListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NICOptionsType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NISServerType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NISServersListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NISType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NetworkRouteType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.NewDiskType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectFactory;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectMemberListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanDependencyDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanDependencyListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanDependencyType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ObjectPlanType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.OrchestrationDeploymentConfigDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.PassThroughDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.PlanType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.QuotaType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.RelationshipDataType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.RelationshipListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.RelationshipType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.RoutingRuleType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.RoutingRulesListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.SSHCredentialType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.ShapeType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.VirtualMachineListType;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.VirtualMachineType;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ObjectWriter;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * DeploymentManager is a internal class, through which all the Deployment Plan based functionality is implemented. This
 * can be used to generate the Plan XML from DeploymentConfigData, generate the DeploymentConfigData from the Plan XML
 * and create Deployment instance from either Plan XML or DeploymentConfigData.
 * 
 */
public class OrchestrationDeploymentManagerImpl extends DeploymentManagerImpl implements
        OrchestrationDeploymentManager {

    private static final Logger _LOGGER = Logger.getLogger(OrchestrationDeploymentManagerImpl.class);
    private static final String PASSWORD_NOT_SPECIFIED = "  ";
    /**
     * Plan value of the privilege delegation setting that applyJaxbEMAgentToConfig turns into an
     * empty setting instead of the sudo default. It is compared after trimming, so surrounding
     * spaces in the plan still match.
     */
    private static final String UNASSIGNED_PDP_VAL_KEYWORD = "NOT_ASSIGNED_PDP_VAL_RESERVED_KEYWORD";

    /**
     * Config currently being written as XML. It is set by generatePlanXmlFromDeployment and by the
     * XML overload of initDeployment, and read by generateViPlan, prepareJAXBObject and every
     * generateJaxb* helper, none of which take the config as a parameter.
     */
    private OrchestrationDeploymentConfigData orchConfig;

    /**
     * Scratch holder reused by generateJaxbLaunchPlan and generateHardwareConfiguration. Each use
     * assigns a fresh object from the factory before filling it and attaching it to the JAXB tree,
     * so values already attached are never overwritten by the next use.
     */
    private LockableStringType lockableStringType;

    private LockableBooleanType lockableBooleanType;

    public DeploymentType getDeploymentType() {
        return DeploymentType.ORCHESTRATION_DEPLOYMENT;
    }

    /**
     * Wraps the config in an OrchestrationDeployment only when it is orchestration config data.
     * Any other DeploymentConfigData subtype, and null as well, yields null rather than an error.
     * A null context is rejected first with EXCEPTION_CONTEXT_NOT_SET.
     */
    public Deployment initDeployment(VirtualizationContext virtualizationContext, DeploymentConfigData deploymentConfigData)
            throws ViServiceException {

        if (virtualizationContext == null) {
            _LOGGER.severe("Virtualization Context is not set.");
            throw ViServiceException.EXCEPTION_CONTEXT_NOT_SET;
        } else if (deploymentConfigData instanceof OrchestrationDeploymentConfigData) {
            return new OrchestrationDeployment((OrchestrationDeploymentConfigData) deploymentConfigData);
        }

        return null;
    }

    public Deployment initDeployment(VirtualizationContext virtualizationContext,
            DeploymentPlanComponent deploymentPlanComponent) {
        return null;
    }

    /**
     * Rejects a null context or an empty plan string before parsing. It then parses the XML into a
     * fresh config and hands that config to the config overload, which always returns an
     * OrchestrationDeployment for this argument, so the cast on the result cannot fail. Parse
     * failures arrive as error 1304 from applyDeploymentPlanXml.
     */
    public Deployment initDeployment(VirtualizationContext virtualizationContext, String deploymentPlanXml)
            throws ViServiceException {

        if (virtualizationContext == null) {
            _LOGGER.severe("Virtualization Context is not set.");
            throw ViServiceException.EXCEPTION_CONTEXT_NOT_SET;
        } else if (SdkViServiceUtil.isEmpty(deploymentPlanXml)) {
            _LOGGER.severe("Deployment Plan XML passed as argument is Null or empty.");
            throw ViServiceException.EXCEPTION_GENERIC_ERROR;
        }

        // The parsed config also becomes this instance's orchConfig, replacing whatever an earlier
        // call left there.
        orchConfig = new OrchestrationDeploymentConfigData();
        applyDeploymentPlanXml(orchConfig, deploymentPlanXml);

        OrchestrationDeployment orchDeployment = (OrchestrationDeployment) initDeployment(
                virtualizationContext, orchConfig);
        return orchDeployment;

    }

    @Override
    public void applyPlanXmlToDeployment(String planXml, Deployment deployment) {
    }

    /**
     * Sets orchConfig from the deployment before generating, because generateViPlan and its
     * helpers read only that field. A deployment whose config data is not orchestration config
     * data fails the cast with a ClassCastException.
     */
    @Override
    public String generatePlanXmlFromDeployment(Deployment deployment) throws ViServiceException {
        orchConfig = (OrchestrationDeploymentConfigData) deployment.getConfigData();
        return generateViPlan(DataFormatType.XML);
    }

    /**
     * Serialises the config bean to indented JSON with Jackson's default pretty-printing writer.
     * This JSON, not the XML plan, is the text deployOrchestrationPlan submits through
     * addOrchestration. Any serialisation failure is logged and rethrown as ViServiceException
     * 1302, with the original exception as its cause.
     */
    public String generateNimbulaOrchestration(OrchestrationDeploymentConfigData configData)
            throws ViServiceException {
        String generatedStringRep = null;
        try {
            ObjectMapper mapper = new ObjectMapper();
            ObjectWriter owriter = mapper.defaultPrettyPrintingWriter();
            generatedStringRep = owriter.writeValueAsString(configData);
        } catch (Exception e) {
            _LOGGER.severe("Error generating Orchestration Plan. Check logs for details.", e);
            throw new ViServiceException(1302,
                    "Error while generating Orchestration Plan. Check logs for details.", null, e);
        }
        return generatedStringRep;
    }

    /**
     * Deprecated counterpart of deployOrchestrationPlan. It parses the plan, serialises it to JSON
     * and calls addOrchestration, but it does not create storage volumes for disks marked as new
     * and does not register SSH keys, so those parts of the config are serialised as they were
     * parsed.
     */
    @Deprecated
    public String deployOrchestration(VirtualizationContext virtualizationContext, String viDeploymentPlan)
            throws ViServiceException {

        String orchestrationPlan = null;
        String responseOrchestrationPlan = "";
        Orchestration returnOrchestrationObject = null;
        try {
            ViServiceUtil.validateViContext(virtualizationContext, _LOGGER);

            OrchestrationDeployment orchDep = (OrchestrationDeployment) initDeployment(virtualizationContext, viDeploymentPlan);

            orchestrationPlan = generateNimbulaOrchestration(orchDep.getConfigData());

            OrchestrationManagerFactory orchManagerFactory = OrchestrationManagerFactory.getInstance();
            OrchestrationManager orchManager = orchManagerFactory.getOrchestrationManager();

            returnOrchestrationObject = orchManager.addOrchestration(virtualizationContext, orchDep
                    .getConfigData().getName(), orchestrationPlan);

            JSONObject jsonObj = new JSONObject(responseOrchestrationPlan);
            if (jsonObj == null) {
                _LOGGER.severe("OrchestrationManagerImpl : Parsed JSON response from core manager is Null or Empty.");
                throw new ViServiceException(1072,
                        "Parsing the response launch plan returned Empty or Null : {0}",
                        new Object[] { responseOrchestrationPlan });
            }

            // Initialize the Resource Model
            try {
                ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "Orchestration");

            } catch (Exception e) {
                _LOGGER.severe("Failed to create Orchestration Plan Resource Model", e);
                throw new ViServiceException(1075,
                        "An Error occurred while getting {0} resource model.", new Object[] { "Orchestration" }, e);
            }

        } catch (JSONException e) {
            // JSON parse failures are reported as error 1071, with the generated orchestration
            // plan text as the message argument.
            _LOGGER.severe("OrchestrationManagerImpl : An error occurred while parsing JSON string from core manager.",
                    e);
            throw new ViServiceException(1071,
                    "Error reading response launch plan after submitting ImageList deployment : {0}",
                    new Object[] { orchestrationPlan }, e);

        }
        return responseOrchestrationPlan;
    }

    /**
     * Main deployment path. The order matters: disks marked as new storage must first become
     * references to created volumes, and SSH public keys must be registered so their names are
     * stored in the config, because the JSON is captured from the config as it stands at the
     * moment of serialisation. The context is validated first, and the orchestration is added
     * under the plan's name prefix.
     */
    public Orchestration deployOrchestrationPlan(VirtualizationContext virtualizationContext, String viDeploymentPlan)
            throws ViServiceException {
        ViServiceUtil.validateViContext(virtualizationContext, _LOGGER);

        OrchestrationDeployment orchDep = (OrchestrationDeployment) initDeployment(virtualizationContext, viDeploymentPlan);
        createNAttachNewStorage(virtualizationContext, orchDep);
        checkNCreateSshKey(virtualizationContext, orchDep);
        String orchestrationPlan = generateNimbulaOrchestration(orchDep.getConfigData());

        return OrchestrationManagerFactory.getInstance().getOrchestrationManager()
                .addOrchestration(virtualizationContext, orchDep.getConfigData().getName(),
                        orchestrationPlan);
    }

    public Map<String, Map<String, String>> waitForInstancesToStart(
            VirtualizationContext virtualizationContext, List<String> instances, int timeout) {
        return Collections.emptyMap();
    }

    public Map<String, Map<String, String>> getInstanceCreationStatus(
            VirtualizationContext virtualizationContext, String deploymentPlanName, int timeout) {
        return Collections.emptyMap();
    }

    /**
     * Only XML is supported; any other format is rejected with error 1300 before anything is
     * built. For XML it fills a ConfigurationDataType from orchConfig, wraps it in the schema's
     * root element and marshals it with indentation into a byte buffer, decoded as UTF-8. Any
     * exception while building or marshalling, including failures raised while credentials are
     * created inside the helpers, is logged and rethrown as error 1301.
     */
    private String generateViPlan(DataFormatType dataFormat) throws ViServiceException {

        String generatedPlan = null;

        if (dataFormat.equals(DataFormatType.XML)) {
            try {
                ObjectFactory objFactory = new ObjectFactory();
                ConfigurationDataType configData = objFactory.createConfigurationDataType();

                // The context is created from the schema package name, which JAXB resolves through
                // that package's ObjectFactory. A new context is built on every call.
                JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());

                prepareJAXBObject(configData, objFactory);

                Marshaller marshaller = jaxbContext.createMarshaller();
                marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                // The configuration type is marshalled through the JAXBElement returned by
                // createConfigurationData, which supplies the root element name.
                JAXBElement<ConfigurationDataType> rootElement = objFactory.createConfigurationData(configData);
                marshaller.marshal(rootElement, bao);
                // The marshaller writes UTF-8 by default, so the bytes are decoded as UTF-8.
                generatedPlan = bao.toString("UTF-8");
            } catch (Exception e) {
                _LOGGER.severe("Error generating VI Deployment Plan. Check logs for details.", e);
                throw new ViServiceException(1301,
                        "Error while generating VI Deployment Plan. Check logs for details.", null, e);
            }
        } else {
            _LOGGER.severe("Error generating VI Deployment Plan. Not supported for dataformat of type : "
                    + dataFormat);
            throw new ViServiceException(1300,
                    "Error while generating VI Deployment Plan: Not supported for dataformat of type : {0}",
                    new Object[] { dataFormat });
        }

        return generatedPlan;
    }

    /**
     * Fills the root element: the orchestration section, the current release's plan version, the
     * pass-through flag copied from orchConfig and the plan type constant. The version written
     * here is only logged by applyJaxbToConfig on read, never compared.
     */
    private void prepareJAXBObject(ConfigurationDataType configData, ObjectFactory objFactory) throws Exception {
        OrchestrationDeploymentConfigDataType orchDeploymentConfig = generateJaxbFromOrchestration(objFactory);
        configData.setOrchestrationDeployment(orchDeploymentConfig);
        configData.setVersion(DeploymentPlanVersionType.getCurrentReleaseVersion().getValue());
        _LOGGER.info("Deployment Plan created with Version Number : "
                + DeploymentPlanVersionType.getCurrentReleaseVersion().getValue());
        if (orchConfig.isPassThroughMode()) {
            configData.setPassThroughMode(Boolean.TRUE);
        } else {
            configData.setPassThroughMode(Boolean.FALSE);
        }

        configData.setType(PlanType.NIMBULA_IMAGE);
    }

    /**
     * Name and description are always written, the name going into the namePrefix element. After
     * that the two modes are exclusive. In pass-through mode only the raw plan data string is
     * written, and account, agent settings, dependencies and object plans are left out even if
     * they are set. Otherwise those sections are written and no pass-through data is. The
     * install-agent flag is always written, but the agent config element only when that flag is
     * true.
     */
    private OrchestrationDeploymentConfigDataType generateJaxbFromOrchestration(ObjectFactory objFactory)
            throws Exception {
        OrchestrationDeploymentConfigDataType jaxbOrchestrationDepConfig = objFactory
                .createOrchestrationDeploymentConfigDataType();
        jaxbOrchestrationDepConfig.setNamePrefix(orchConfig.getName());
        jaxbOrchestrationDepConfig.setDescription(orchConfig.getDescription());
        if (orchConfig.isPassThroughMode()) {
            PassThroughDataType passThroughDataType = objFactory.createPassThroughDataType();
            // In pass-through mode getPassThroughData() must be non-null, or a
            // NullPointerException is raised here and reported by generateViPlan as error 1301.
            passThroughDataType.setPlanData(orchConfig.getPassThroughData().getData());
            jaxbOrchestrationDepConfig.setPassThroughData(passThroughDataType);
        } else {

            jaxbOrchestrationDepConfig.setAccount(orchConfig.getAccount());

            jaxbOrchestrationDepConfig.setInstallEMAgent(orchConfig.isInstallEMAgent());
            if (orchConfig.isInstallEMAgent()) {
                EMAgentConfigType jaxbEmagentConfig = generateJaxbEMAgentConfig(objFactory,
                        orchConfig.getEmAgentConfig());
                jaxbOrchestrationDepConfig.setEMAgentConfig(jaxbEmagentConfig);
            }

            ObjectPlanDependencyListType jaxbOplanRelList = generateJaxbOplanRelationships(objFactory);
            jaxbOrchestrationDepConfig.setObjectPlanDependencyList(jaxbOplanRelList);

            ObjectPlanListType jaxbOplanList = generateJaxbOplans(objFactory);
            jaxbOrchestrationDepConfig.setObjectPlanList(jaxbOplanList);
        }

        return jaxbOrchestrationDepConfig;
    }

    /**
     * A null agent config yields an empty agent element rather than null. Four credentials are
     * handled: a host password and an SSH key pair, for each of the two users. An existing
     * credential reference GUID always wins. When it is empty but the secret is present,
     * SdkViServiceUtil creates a credential and its returned reference is used. Only references
     * are written here, never passwords or key text. Example: empty root GUID with a root password
     * set leads to createHostCreds with the prefix VI_GVM_ROOT_HOSTCREDS_, and the reference it
     * returns is written.
     */
    private EMAgentConfigType generateJaxbEMAgentConfig(ObjectFactory objFactory, EMAgentConfig emAgentConfig)
            throws Exception {
        EMAgentConfigType jaxbEmagentConfig = objFactory.createEMAgentConfigType();
        if (emAgentConfig != null) {

            jaxbEmagentConfig.setInstallBaseDirectory(emAgentConfig.getInstallBaseDirectory());
            jaxbEmagentConfig.setInstanceDirectory(emAgentConfig.getInstanceDirectory());
            jaxbEmagentConfig.setPlatformCode(emAgentConfig.getPlatformId());
            jaxbEmagentConfig.setPort(emAgentConfig.getPort());

            String rootHostEMCredRefGUID = emAgentConfig.getRootHostEMCredRefGUID();
            if (SdkViServiceUtil.isEmpty(rootHostEMCredRefGUID)
                    && !SdkViServiceUtil.isEmpty(emAgentConfig.getRootPassword())) {
                // The System.nanoTime() suffix makes the name of each created credential differ
                // from call to call, so repeated plan generation does not reuse a name.
                rootHostEMCredRefGUID = SdkViServiceUtil.createHostCreds("VI_GVM_ROOT_HOSTCREDS_" + System.nanoTime(),
                        "root", emAgentConfig.getRootPassword());
            }
            if (!SdkViServiceUtil.isEmpty(rootHostEMCredRefGUID)) {
                HostCredentialType jaxbRootHostCreds = objFactory.createHostCredentialType();
                jaxbRootHostCreds.setEMCredentialReferenceGUID(rootHostEMCredRefGUID);
                jaxbEmagentConfig.setRootHostCredential(jaxbRootHostCreds);
            }

            String oracleHostEMCredRefGUID = emAgentConfig.getOracleHostEMCredRefGUID();
            if (SdkViServiceUtil.isEmpty(oracleHostEMCredRefGUID)
                    && !SdkViServiceUtil.isEmpty(emAgentConfig.getOraclePassword())) {
                oracleHostEMCredRefGUID = SdkViServiceUtil.createHostCreds("VI_GVM_ORACLE_HOSTCREDS_"
                        + System.nanoTime(), "oracle", emAgentConfig.getOraclePassword());
            }
            if (!SdkViServiceUtil.isEmpty(oracleHostEMCredRefGUID)) {
                HostCredentialType jaxbOracleHostCreds = objFactory.createHostCredentialType();
                jaxbOracleHostCreds.setEMCredentialReferenceGUID(oracleHostEMCredRefGUID);
                jaxbEmagentConfig.setOracleHostCredential(jaxbOracleHostCreds);
            }

            jaxbEmagentConfig.setAdditionalParams(emAgentConfig.getAdditionalParams());
            jaxbEmagentConfig.setSshTimeoutInMinutes(emAgentConfig.getSshTimeoutInMinutes());

            jaxbEmagentConfig.setPrivilegeDelegationSettings(emAgentConfig.getPrivilegeDelegationSetting());

            SshKeyConfiguration rootSshConfig = emAgentConfig.getRootSshKey();
            // An SSH key pair is turned into a credential only when both halves are non-empty.
            // With only one half and no GUID, no SSH credential element is written for that user.
            if (rootSshConfig != null) {
                String rootSSHEMCredRefGUID = rootSshConfig.getCredentialReferenceGuid();
                if (SdkViServiceUtil.isEmpty(rootSSHEMCredRefGUID)
                        && !SdkViServiceUtil.isEmpty(rootSshConfig.getPublicKey())
                        && !SdkViServiceUtil.isEmpty(rootSshConfig.getPrivateKey())) {
                    rootSSHEMCredRefGUID = SdkViServiceUtil.createSshCreds("VI_GVM_ROOT_HOSTSSHCREDS_"
                            + System.nanoTime(), "root", rootSshConfig.getPublicKey(), rootSshConfig.getPrivateKey());
                }
                if (!SdkViServiceUtil.isEmpty(rootSSHEMCredRefGUID)) {
                    SSHCredentialType jaxbRootSSHCreds = objFactory.createSSHCredentialType();
                    jaxbRootSSHCreds.setEMCredentialReferenceGUID(rootSSHEMCredRefGUID);
                    jaxbEmagentConfig.setRootSSHCredential(jaxbRootSSHCreds);
                }
            }

            SshKeyConfiguration oracleSshConfig = emAgentConfig.getOracleSshKey();
            if (oracleSshConfig != null) {
                String oracleSSHEMCredRefGUID = oracleSshConfig.getCredentialReferenceGuid();
                if (SdkViServiceUtil.isEmpty(oracleSSHEMCredRefGUID)
                        && !SdkViServiceUtil.isEmpty(oracleSshConfig.getPublicKey())
                        && !SdkViServiceUtil.isEmpty(oracleSshConfig.getPrivateKey())) {
                    oracleSSHEMCredRefGUID = SdkViServiceUtil.createSshCreds("VI_GVM_ORACLE_HOSTSSHCREDS_"
                            + System.nanoTime(), "oracle", oracleSshConfig.getPublicKey(),
                            oracleSshConfig.getPrivateKey());
                }
                if (!SdkViServiceUtil.isEmpty(oracleSSHEMCredRefGUID)) {
                    SSHCredentialType jaxbOracleSSHCreds = objFactory.createSSHCredentialType();
                    jaxbOracleSSHCreds.setEMCredentialReferenceGUID(oracleSSHEMCredRefGUID);
                    jaxbEmagentConfig.setOracleSSHCredential(jaxbOracleSSHCreds);
                }
            }

        }
        return jaxbEmagentConfig;
    }

    /**
     * Converts the dependencies between object plans. Only the DEPENDS type is mapped, so a
     * relationship of any other type is written with its type left unset. The locked flag is set
     * only when at least one relationship exists. The list element itself is always returned, even
     * when empty, which applyJaxbToConfig needs because it reads the flag from that element.
     */
    private ObjectPlanDependencyListType generateJaxbOplanRelationships(ObjectFactory objFactory)
            throws Exception {

        ObjectPlanDependencyListType objectPlanDependencyList = objFactory.createObjectPlanDependencyListType();

        if (!SdkViServiceUtil.isNullOrEmpty(orchConfig.getRelationships())) {
            for (Orchestration.Relationship orel : orchConfig.getRelationships()) {
                ObjectPlanDependencyDataType objectPlanDependencyData = objFactory
                        .createObjectPlanDependencyDataType();
                objectPlanDependencyData.setObjectPlanName(orel.getOplan());
                objectPlanDependencyData.setToObjectPlanName(orel.getToPlan());
                if (orel.getType().equals(Orchestration.Relationship.RelationshipType.DEPENDS)) {
                    objectPlanDependencyData.setType(ObjectPlanDependencyType.DEPENDS);
                }
                objectPlanDependencyList.getObjectPlanDependency().add(objectPlanDependencyData);
            }
            objectPlanDependencyList.setLocked(orchConfig.isRelationShipsLocked());
        }
        return objectPlanDependencyList;

    }

    /**
     * Each object plan becomes one schema object plan with label, HA policy and type. The HA
     * policy maps ACTIVE and MONITOR by name, and anything else becomes NONE. The long chain maps
     * each object type to the schema constant of the same name; a type with no match leaves the
     * schema type unset. Only launch plans get a member list, and only when they have members.
     */
    private ObjectPlanListType generateJaxbOplans(ObjectFactory objFactory) throws Exception {
        ObjectPlanListType objectPlanList = objFactory.createObjectPlanListType();
        if (!SdkViServiceUtil.isNullOrEmpty(orchConfig.getOplans())) {
            for (ObjectPlanConfigData oplanConfigData : orchConfig.getOplans()) {
                ObjectPlanDataType jaxbObjectPlan = objFactory.createObjectPlanDataType();

                jaxbObjectPlan.setLabel(oplanConfigData.getLabel());
                HA ha = objFactory.createHA();
                if (oplanConfigData.getHaPolicy().equals(Orchestration.ObjectPlan.HAPolicyType.ACTIVE)) {
                    ha.setValue(HAPolicyType.ACTIVE);
                } else if (oplanConfigData.getHaPolicy().equals(Orchestration.ObjectPlan.HAPolicyType.MONITOR)) {
                    ha.setValue(HAPolicyType.MONITOR);
                } else {
                    ha.setValue(HAPolicyType.NONE);
                }

                // The HA lock is written even when the policy falls back to NONE, so a locked NONE
                // policy stays locked after a round trip.
                ha.setLocked(oplanConfigData.isHaLocked());
                jaxbObjectPlan.setHAPolicy(ha);

                if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.LAUNCHPLAN)) {
                    jaxbObjectPlan.setType(ObjectPlanType.LAUNCHPLAN);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.ACCOUNT)) {
                    jaxbObjectPlan.setType(ObjectPlanType.ACCOUNT);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.DNS_KEY)) {
                    jaxbObjectPlan.setType(ObjectPlanType.DNS_KEY);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.DNS_RECORD)) {
                    jaxbObjectPlan.setType(ObjectPlanType.DNS_RECORD);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.DNS_RESERVATION)) {
                    jaxbObjectPlan.setType(ObjectPlanType.DNS_RESERVATION);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.DNS_ZONE)) {
                    jaxbObjectPlan.setType(ObjectPlanType.DNS_ZONE);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.IP_RESERVATION)) {
                    jaxbObjectPlan.setType(ObjectPlanType.IP_RESERVATION);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.ORCHESTRATION)) {
                    jaxbObjectPlan.setType(ObjectPlanType.ORCHESTRATION);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.PERMISSION_OBJECT)) {
                    jaxbObjectPlan.setType(ObjectPlanType.PERMISSION_OBJECT);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.PERMISSION_USER)) {
                    jaxbObjectPlan.setType(ObjectPlanType.PERMISSION_USER);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.SECAPPLICATION)) {
                    jaxbObjectPlan.setType(ObjectPlanType.SECAPPLICATION);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.SECIPLIST)) {
                    jaxbObjectPlan.setType(ObjectPlanType.SECIPLIST);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.SECRULE)) {
                    jaxbObjectPlan.setType(ObjectPlanType.SECRULE);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.SECLIST)) {
                    jaxbObjectPlan.setType(ObjectPlanType.SECLIST);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.STORAGE_VOLUME)) {
                    jaxbObjectPlan.setType(ObjectPlanType.STORAGE_VOLUME);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.STORAGEATTACHMENT)) {
                    jaxbObjectPlan.setType(ObjectPlanType.STORAGEATTACHMENT);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.VETHERNET)) {
                    jaxbObjectPlan.setType(ObjectPlanType.VETHERNET);
                } else if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.VSERVICE)) {
                    jaxbObjectPlan.setType(ObjectPlanType.VSERVICE);
                }

                // Members of object plans other than launch plans are never written, so they do
                // not survive a round trip through the XML plan.
                if (oplanConfigData.getObjectType().equals(Orchestration.ObjectPlan.ObjectType.LAUNCHPLAN)) {
                    if (!SdkViServiceUtil.isNullOrEmpty(oplanConfigData.getMemberObjects())) {

                        ObjectMemberListType jaxbObjectMemberList = objFactory.createObjectMemberListType();

                        for (int j = 0; j < oplanConfigData.getMemberObjects().size(); j++) {
                            // Every member of a launch plan must be a LaunchPlanMemberData. A
                            // single member of another type aborts the whole generation with
                            // EXCEPTION_GENERIC_ERROR, which generateViPlan then reports as error
                            // 1301.
                            if (!(oplanConfigData.getMemberObjects().get(j) instanceof LaunchPlanMemberData)) {
                                throw ViServiceException.EXCEPTION_GENERIC_ERROR;
                            }
                            LaunchPlanMemberData launchPlanData = (LaunchPlanMemberData) oplanConfigData
                                    .getMemberObjects().get(j);
                            LaunchPlanMemberType jaxbLaunchPlanMember = generateJaxbLaunchPlan(launchPlanData,
                                    objFactory);
                            jaxbObjectMemberList.getObjectMember().add(jaxbLaunchPlanMember);
                        }

                        jaxbObjectPlan.setObjectMemberList(jaxbObjectMemberList);

                    }
                }

                objectPlanList.getObjectPlan().add(jaxbObjectPlan);
            }
        }
        return objectPlanList;

    }

    /**
     * Builds one launch plan member: agent settings (only when installEMAgent is true), name
     * prefix, instance count, image list and image list entry as lockable strings, the deployment
     * target, the affinity relationships, the default hardware configuration and an optional list
     * of per-VM overrides. Example: 3 instances with the count locked are written as the value "3"
     * with locked true, and createLaunchPlanMemberFromJaxb parses that value back with
     * Integer.parseInt.
     */
    private LaunchPlanMemberType generateJaxbLaunchPlan(LaunchPlanMemberData launchPlanData, ObjectFactory objFactory)
            throws Exception {

        LaunchPlanMemberType jaxbLaunchPlanMember = objFactory.createLaunchPlanMemberType();

        jaxbLaunchPlanMember.setInstallEMAgent(launchPlanData.isInstallEMAgent());
        if (launchPlanData.isInstallEMAgent()) {
            EMAgentConfigType jaxbEmagentConfig = generateJaxbEMAgentConfig(objFactory,
                    launchPlanData.getEmAgentConfig());
            jaxbLaunchPlanMember.setEMAgentConfig(jaxbEmagentConfig);
        }

        jaxbLaunchPlanMember.setNamePrefix(launchPlanData.getNamePrefix());

        int numInstances = launchPlanData.getNumInstances();
        // A new lockable string is created for each of the three values. Refilling a single object
        // would leave all three elements pointing at the last value written.
        lockableStringType = objFactory.createLockableStringType();
        lockableStringType.setValue(Integer.toString(numInstances));
        lockableStringType.setLocked(launchPlanData.isNumInstancesLocked());
        jaxbLaunchPlanMember.setNumberOfInstances(lockableStringType);

        lockableStringType = objFactory.createLockableStringType();
        lockableStringType.setValue(launchPlanData.getImageList());
        lockableStringType.setLocked(launchPlanData.isImageListLocked());
        jaxbLaunchPlanMember.setImageList(lockableStringType);

        lockableStringType = objFactory.createLockableStringType();
        lockableStringType.setValue(launchPlanData.getImageListEntry());
        lockableStringType.setLocked(launchPlanData.isImageListEntryLocked());
        jaxbLaunchPlanMember.setImageListEntry(lockableStringType);

        jaxbLaunchPlanMember.setDeploymentTarget(generateJaxbDeploymentTarget(launchPlanData, objFactory));

        // The relationship list element is always written, empty when there are no relationships,
        // and its locked flag is set unconditionally, unlike the object plan dependency list.
        // createLaunchPlanMemberFromJaxb reads that flag directly, so the element must be present.
        RelationshipListType relListType = generateJaxbRelationships(launchPlanData.getNodeRelationShips(),
                objFactory);
        relListType.setLocked(launchPlanData.isNodeRelationShipsLocked());
        jaxbLaunchPlanMember.setAffinityRelationshipList(relListType);

        // The member's install flag is passed down so that the hardware configuration decides
        // between credential references and a plain username and public key for its SSH keys.
        jaxbLaunchPlanMember.setDefaultConfiguration(generateHardwareConfiguration(launchPlanData
                .getDefaultCofiguration(), objFactory, launchPlanData.isInstallEMAgent()));

        if (!SdkViServiceUtil.isNullOrEmpty(launchPlanData.getVmList())) {
            VirtualMachineListType jaxbVirtualMachineList = objFactory.createVirtualMachineListType();
            for (VMInstanceConfiguration instance : launchPlanData.getVmList()) {
                VirtualMachineType jaxbVirtualMachine = objFactory.createVirtualMachineType();

                jaxbVirtualMachine.setInstallEMAgent(instance.isInstallEMAgent());
                if (instance.isInstallEMAgent()) {
                    EMAgentConfigType jaxbEmagentConfig = generateJaxbEMAgentConfig(objFactory,
                            instance.getEmAgentConfig());
                    jaxbVirtualMachine.setEMAgentConfig(jaxbEmagentConfig);
                }
                jaxbVirtualMachine.setName(instance.getName());
                jaxbVirtualMachine.setCustomConfigured(instance.isCustomConfigured());
                jaxbVirtualMachine.setInstallEMAgent(instance.isInstallEMAgent());
                // Each VM override goes through the same hardware conversion as the default
                // configuration, so getVmConfig() must be non-null for every listed VM.
                jaxbVirtualMachine.setCustomConfiguration(generateHardwareConfiguration(instance.getVmConfig(),
                        objFactory, instance.isInstallEMAgent()));
                jaxbVirtualMachineList.getVirtualMachine().add(jaxbVirtualMachine);

            }

            jaxbLaunchPlanMember.setInstances(jaxbVirtualMachineList);
        }

        return jaxbLaunchPlanMember;

    }

    /**
     * Copies the target's EM name, its platform target id (written as the URI) and its EM GUID,
     * and always tags it with the one site target type, the only type applyJaxbDepTargetToConfig
     * reads back. getSiteEMTarget() must be non-null, or this throws a NullPointerException.
     */
    private DeploymentTargetData generateJaxbDeploymentTarget(LaunchPlanMemberData launchPlanData,
            ObjectFactory objFactory) throws ViServiceException {

        DeploymentTargetData jaxbDepTarget = objFactory.createDeploymentTargetData();
        DeploymentTarget depTarget = launchPlanData.getSiteEMTarget();

        jaxbDepTarget.setName(depTarget.getEMTargetName());
        jaxbDepTarget.setUri(depTarget.getPlatformTargetId());
        jaxbDepTarget.setId(depTarget.getEmTargetGuid());
        jaxbDepTarget.setType(DeploymentTargetType.ORACLE_NIMBULA_SITE);

        return jaxbDepTarget;
    }

    /**
     * In the XML each relationship names exactly two VMs. More than two VMs logs a warning and
     * keeps the first two. Exactly one VM aborts with EXCEPTION_GENERIC_ERROR. A relationship with
     * a null or empty VM list is skipped without a message. Example: VMs [a, b, c] with SAME_NODE
     * are written as first a, second b, type SAME_NODE, and a warning is logged. The four affinity
     * types map by name.
     */
    private RelationshipListType generateJaxbRelationships(List<RelationShip> nodeRelationShips,
            ObjectFactory objFactory) throws Exception {

        RelationshipListType jaxbRelList = objFactory.createRelationshipListType();
        if (!SdkViServiceUtil.isNullOrEmpty(nodeRelationShips)) {
            for (RelationShip rs : nodeRelationShips) {
                RelationshipDataType jaxrsd = objFactory.createRelationshipDataType();
                if (!SdkViServiceUtil.isNullOrEmpty(rs.getVms())) {
                    if (rs.getVms().size() > 2) {
                        _LOGGER.warning("Number of VMs specified in relationship is more than 2. Only the first 2 will be added to plan.");
                    } else if (rs.getVms().size() < 2) {
                        throw ViServiceException.EXCEPTION_GENERIC_ERROR;
                    }
                    jaxrsd.setFirstServerName((String) rs.getVms().get(0));
                    jaxrsd.setSecondServerName((String) rs.getVms().get(1));

                    if (rs.getType().equals(RelationShip.RelationShipType.DIFFERENT_CLUSTER)) {
                        jaxrsd.setType(RelationshipType.DIFFERENT_CLUSTER);
                    } else if (rs.getType().equals(RelationShip.RelationShipType.DIFFERENT_NODE)) {
                        jaxrsd.setType(RelationshipType.DIFFERENT_NODE);
                    } else if (rs.getType().equals(RelationShip.RelationShipType.SAME_CLUSTER)) {
                        jaxrsd.setType(RelationshipType.SAME_CLUSTER);
                    } else if (rs.getType().equals(RelationShip.RelationShipType.SAME_NODE)) {
                        jaxrsd.setType(RelationshipType.SAME_NODE);
                    }

                    jaxbRelList.getRelationship().add(jaxrsd);
                }

            }
        }

        return jaxbRelList;

    }

    /**
     * Converts a HardwareConfiguration to its schema form; the argument must be non-null. Shape
     * and account are written with the same string as both id and name, and the quota by name
     * only. HA, virtio, image list and image list entry go through ViUtil's lockable converters,
     * so each keeps its locked flag. SSH credentials, NICs, NIS, disks and attributes follow in
     * that order.
     */
    private HardwareConfigurationType generateHardwareConfiguration(HardwareConfiguration defaultConfiguration,
            ObjectFactory objFactory, boolean installEMAgent) throws Exception {

        HardwareConfigurationType jaxbHwConfig = objFactory.createHardwareConfigurationType();

        jaxbHwConfig.setLabel(defaultConfiguration.getLabel());
        ShapeType jaxbShape = objFactory.createShapeType();
        jaxbShape.setId(defaultConfiguration.getShape());
        jaxbShape.setName(defaultConfiguration.getShape());
        jaxbShape.setLocked(defaultConfiguration.isShapeLocked());
        jaxbHwConfig.setShape(jaxbShape);

        AccountType jaxbAccountType = objFactory.createAccountType();
        jaxbAccountType.setId(defaultConfiguration.getAccount());
        jaxbAccountType.setName(defaultConfiguration.getAccount());
        jaxbHwConfig.setAccount(jaxbAccountType);

        QuotaType jaxbQuota = objFactory.createQuotaType();
        jaxbQuota.setName(defaultConfiguration.getQuota());
        jaxbHwConfig.setQuota(jaxbQuota);

        jaxbHwConfig.setPriority(defaultConfiguration.getPriority());

        // Sets are flattened into one comma-joined lockable string. applyJaxbHardwareToConfig
        // splits that string on commas back into a HashSet, so the order of the elements is not
        // preserved.
        lockableStringType = objFactory.createLockableStringType();
        lockableStringType.setValue(ViUtil.getDelimitedString(defaultConfiguration.getTags(), ","));
        lockableStringType.setLocked(defaultConfiguration.isTagsLocked());
        jaxbHwConfig.setTags(lockableStringType);

        lockableStringType = objFactory.createLockableStringType();
        lockableStringType
                .setValue(ViUtil.getDelimitedString(defaultConfiguration.getPlacementRequirements(), ","));
        lockableStringType.setLocked(defaultConfiguration.isPlacementRequirementsLocked());
        jaxbHwConfig.setPlacementRequirements(lockableStringType);

        jaxbHwConfig.setHaEnabled(ViUtil.convertToLockableBooleanType(defaultConfiguration.isHaEnabled(),
                defaultConfiguration.isHaLocked()));

        jaxbHwConfig.setVirtio(ViUtil.convertToLockableBooleanType(defaultConfiguration.isVirtio(),
                defaultConfiguration.isVirtioLocked()));

        // When the agent is installed, the SSH key is written as a credential reference, creating
        // one from a full key pair when no GUID exists. Without the agent only the username and
        // public key are written, and the private key never enters the plan.
        SshKeyConfiguration rootSshConfig = defaultConfiguration.getRootSshKey();
        if (rootSshConfig != null) {
            if (installEMAgent) {
                String rootSSHEMCredRefGUID = rootSshConfig.getCredentialReferenceGuid();
                if (SdkViServiceUtil.isEmpty(rootSSHEMCredRefGUID)
                        && !SdkViServiceUtil.isEmpty(rootSshConfig.getPublicKey())
                        && !SdkViServiceUtil.isEmpty(rootSshConfig.getPrivateKey())) {
                    rootSSHEMCredRefGUID = SdkViServiceUtil.createSshCreds("VI_GVM_ROOT_HOSTSSHCREDS_"
                            + System.nanoTime(), "root", rootSshConfig.getPublicKey(), rootSshConfig.getPrivateKey());
                }
                if (!SdkViServiceUtil.isEmpty(rootSSHEMCredRefGUID)) {
                    SSHCredentialType jaxbRootSSHCreds = objFactory.createSSHCredentialType();
                    jaxbRootSSHCreds.setEMCredentialReferenceGUID(rootSSHEMCredRefGUID);
                    jaxbHwConfig.setRootSSHCredential(jaxbRootSSHCreds);
                }
            } else {
                SSHCredentialType jaxbRootSSHCreds = objFactory.createSSHCredentialType();
                jaxbRootSSHCreds.setUsername(rootSshConfig.getUsername());
                jaxbRootSSHCreds.setPublicSSHKey(rootSshConfig.getPublicKey());
                jaxbHwConfig.setRootSSHCredential(jaxbRootSSHCreds);
            }
        }

        SshKeyConfiguration oracleSshConfig = defaultConfiguration.getOracleSshKey();
        if (oracleSshConfig != null) {
            if (installEMAgent) {
                String oracleSSHEMCredRefGUID = oracleSshConfig.getCredentialReferenceGuid();
                if (SdkViServiceUtil.isEmpty(oracleSSHEMCredRefGUID)
                        && !SdkViServiceUtil.isEmpty(oracleSshConfig.getPublicKey())
                        && !SdkViServiceUtil.isEmpty(oracleSshConfig.getPrivateKey())) {
                    oracleSSHEMCredRefGUID = SdkViServiceUtil.createSshCreds("VI_GVM_ORACLE_HOSTSSHCREDS_"
                            + System.nanoTime(), "oracle", oracleSshConfig.getPublicKey(), oracleSshConfig
                            .getPrivateKey());
                }
                if (!SdkViServiceUtil.isEmpty(oracleSSHEMCredRefGUID)) {
                    SSHCredentialType jaxbOracleSSHCreds = objFactory.createSSHCredentialType();
                    jaxbOracleSSHCreds.setEMCredentialReferenceGUID(oracleSSHEMCredRefGUID);
                    jaxbHwConfig.setOracleSSHCredential(jaxbOracleSSHCreds);
                }
            } else {
                SSHCredentialType jaxbOracleSSHCreds = objFactory.createSSHCredentialType();
                jaxbOracleSSHCreds.setUsername(oracleSshConfig.getUsername());
                jaxbOracleSSHCreds.setPublicSSHKey(oracleSshConfig.getPublicKey());
                jaxbHwConfig.setOracleSSHCredential(jaxbOracleSSHCreds);
            }
        }

        // Every NIC is written with fromDefinition false. A vnet reservation takes precedence over
        // a vnet, and a vethernet id over a vethernet name, so at most one value of each pair is
        // written.
        NICListType jaxbNicList = objFactory.createNICListType();

        if (!SdkViServiceUtil.isNullOrEmpty(defaultConfiguration.getNicList())) {
            for (VirtualNICConfiguration vnic : defaultConfiguration.getNicList()) {
                NICConfigurationType jaxbnic = objFactory.createNICConfigurationType();

                jaxbnic.setName(vnic.getName());
                jaxbnic.setFromDefinition(Boolean.FALSE);

                if (vnic.getVnetReservation() != null) {
                    jaxbnic.setVnetReservation(vnic.getVnetReservation());
                } else if (vnic.getVnet() != null) {
                    jaxbnic.setVnet(vnic.getVnet());
                }

                if (vnic.getVethernetId() != null) {
                    jaxbnic.setVethernetId(vnic.getVethernetId());
                } else if (vnic.getVethernet() != null && vnic.getVethernet().getName() != null) {
                    jaxbnic.setVethernet(vnic.getVethernet().getName());
                }

                // The options element is created only when at least one option is present, so a
                // NIC with none of them has no options element at all.
                if (vnic.getHostname() != null || vnic.getDns() != null || vnic.getSearchDomains() != null
                        || (vnic.isDefaultGateway()) || (vnic.isProviderRole()) || (vnic.isPrimaryHostname())
                        || (vnic.isNetworkRoute())) {
                    NICOptionsType jaxbNicOptions = objFactory.createNICOptionsType();
                    if (vnic.getHostname() != null) {
                        jaxbNicOptions.setHostname(vnic.getHostname());
                    }
                    if (vnic.getDns() != null || vnic.getSearchDomains() != null) {
                        NICDnsType jaxbNicDns = objFactory.createNICDnsType();
                        if (vnic.getDns() != null) {
                            // Blank and null entries are skipped and the rest are trimmed and
                            // joined with commas. Example: ["ns1 ", null, "ns2"] gives "ns1,ns2".
                            // The comma is decided by position, so ["ns1", ""] gives "ns1,", and
                            // String.split drops that trailing empty piece when the plan is read
                            // back.
                            StringBuffer dns = new StringBuffer();
                            String[] dnsList = vnic.getDns();
                            int len = dnsList.length;
                            for (int i = 0; i < len; i++) {
                                if (dnsList[i] != null && !dnsList[i].isEmpty()) {
                                    dns.append(dnsList[i].trim());
                                    if (i + 1 < len) {
                                        dns.append(",");
                                    }
                                }
                            }
                            jaxbNicDns.setServers(dns.toString());
                        }
                        if (vnic.getSearchDomains() != null) {
                            StringBuffer searchDomains = new StringBuffer();
                            String[] sdList = vnic.getSearchDomains();
                            int len = sdList.length;
                            for (int i = 0; i < len; i++) {
                                if (sdList[i] != null && !sdList[i].isEmpty()) {
                                    searchDomains.append(sdList[i].trim());
                                    if (i + 1 < len) {
                                        searchDomains.append(",");
                                    }
                                }
                            }
                            jaxbNicDns.setSearchDomains(searchDomains.toString());
                        }
                        jaxbNicOptions.setDns(jaxbNicDns);
                    }

                    // The network route flag is encoded as one routing rule of type "rule" named
                    // "SameNICReply". On read the flag is set again only when a rule with exactly
                    // that type and name is found.
                    if (vnic.isNetworkRoute()) {
                        NetworkRouteType networkRouteType = objFactory.createNetworkRouteType();
                        RoutingRulesListType routingRulesListType = objFactory.createRoutingRulesListType();
                        RoutingRuleType routingRuleType = objFactory.createRoutingRuleType();
                        routingRuleType.setType("rule");
                        routingRuleType.setName("SameNICReply");
                        List<RoutingRuleType> rulesList = routingRulesListType.getRoutingRules();
                        rulesList.add(routingRuleType);
                        networkRouteType.setRoutingRulesList(routingRulesListType);
                        jaxbNicOptions.setNetworkRoute(networkRouteType);
                    }

                    if (vnic.isPrimaryHostname()) {
                        jaxbNicOptions.setPrimary(true);
                    }

                    if (vnic.isDefaultGateway()) {
                        jaxbNicOptions.setDefaultGateway(true);
                    }

                    if (vnic.isProviderRole()) {
                        jaxbNicOptions.setProvider(true);
                    }

                    jaxbnic.setOptions(jaxbNicOptions);
                }

                jaxbNicList.getNetworkInterface().add(jaxbnic);
            }
            jaxbNicList.setLocked(defaultConfiguration.isNicListLocked());
        }

        jaxbHwConfig.setNics(jaxbNicList);

        // A NIS element is written only when there is a domain name or a non-empty server list.
        // Once the element is written, a non-null but empty server list still produces an empty
        // servers element, because only null is checked there.
        if (defaultConfiguration.getNisConfiguration() != null) {
            if ((defaultConfiguration.getNisConfiguration().getNisDomainName() != null)
                    || (defaultConfiguration.getNisConfiguration().getNisServers() != null && !defaultConfiguration
                            .getNisConfiguration().getNisServers().isEmpty())) {
                NISType nis = objFactory.createNISType();
                if (defaultConfiguration.getNisConfiguration().getNisDomainName() != null) {
                    nis.setDomain(defaultConfiguration.getNisConfiguration().getNisDomainName());
                }
                if (defaultConfiguration.getNisConfiguration().getNisServers() != null) {
                    NISServersListType nisServersListType = objFactory.createNISServersListType();
                    List<NISServerType> nisServerList = nisServersListType.getNISServers();
                    List<NISConfiguration.NISServer> nisServers = defaultConfiguration.getNisConfiguration()
                            .getNisServers();
                    for (NISConfiguration.NISServer nisServer : nisServers) {
                        NISServerType nisServerType = objFactory.createNISServerType();
                        nisServerType.setName(nisServer.getName());
                        nisServerType.setIp(nisServer.getIpAddress());
                        nisServerList.add(nisServerType);
                    }
                    nis.setServers(nisServersListType);
                }
                nis.setLocked(defaultConfiguration.isNisConfigurationLocked());
                jaxbHwConfig.setNis(nis);
            }
        }

        // Disks still marked as new storage are written as new-disk entries, with size and
        // properties taken from their StorageVolume, which must be non-null. Other disks become
        // local disks that reference the storage volume id, or the volume's name when no id is
        // set, or else null. The index counts every disk in list order, new disks included.
        // Example: for [new, existing] the existing disk gets index 2.
        DiskListType jaxbDiskList = objFactory.createDiskListType();
        if (!SdkViServiceUtil.isNullOrEmpty(defaultConfiguration.getDiskList())) {
            int index = 1;
            for (VirtualDiskConfiguration vdisk : defaultConfiguration.getDiskList()) {
                if (vdisk.isNewStorage()) {
                    NewDiskType jaxbNewDisk = objFactory.createNewDiskType();
                    jaxbNewDisk.setName(vdisk.getName());
                    jaxbNewDisk.getProperties().addAll(vdisk.getStorageVolume().getProperties());
                    jaxbNewDisk.setSizeInGB((int) vdisk.getStorageVolume().getSizeInGB().longValue());
                    jaxbDiskList.getNewDisk().add(jaxbNewDisk);
                } else {
                    LocalDiskType jaxbLocalDisk = objFactory.createLocalDiskType();
                    jaxbLocalDisk.setName(vdisk.getName());
                    jaxbLocalDisk.setFromDefinition(Boolean.FALSE);
                    String storageVolId = vdisk.getStorageVolumeId() != null ? vdisk.getStorageVolumeId() : vdisk
                            .getStorageVolume() != null ? vdisk.getStorageVolume().getName() : null;
                    jaxbLocalDisk.setStorageVolumeId(storageVolId);
                    jaxbLocalDisk.setIndex(index);
                    jaxbDiskList.getDisk().add(jaxbLocalDisk);
                }
                index++;
            }
            jaxbDiskList.setLocked(defaultConfiguration.isDiskListLocked());
        }

        jaxbHwConfig.setDisks(jaxbDiskList);

        // getAttributes() must return a non-null map. The locked flag is written only when at
        // least one attribute exists; otherwise an empty attribute list is written.
        AttributeListType jaxbAttributes = objFactory.createAttributeListType();

        if (!SdkViServiceUtil.isNullOrEmpty(defaultConfiguration.getAttributes().entrySet())) {
            for (Map.Entry<String, String> entry : defaultConfiguration.getAttributes().entrySet()) {
                AttributeType jaxbAttr = objFactory.createAttributeType();
                jaxbAttr.setName(entry.getKey());
                jaxbAttr.setValue(entry.getValue());
                jaxbAttributes.getAttribute().add(jaxbAttr);
            }

            jaxbAttributes.setLocked(defaultConfiguration.isAttributesLocked());
        }
        jaxbHwConfig.setAttributes(jaxbAttributes);

        jaxbHwConfig.setImageList(ViUtil.convertToLockableStringType(defaultConfiguration.getImageList(),
                defaultConfiguration.isImageListLocked()));
        jaxbHwConfig.setImageListEntry(ViUtil.convertToLockableStringType(defaultConfiguration
                .getImageListEntry(), defaultConfiguration.isImageListEntryLocked()));

        return jaxbHwConfig;
    }

    /**
     * Reads a plan XML into the given config. Every &quot; entity in the text is turned into a
     * literal double quote before parsing. The StAX reader has DTD support and external entity
     * resolution turned off. Any failure, such as malformed XML, a null plan string reaching
     * replace, an unexpected root type or a required element that is missing, is logged and
     * rethrown as ViServiceException 1304 with the cause attached.
     */
    public void applyDeploymentPlanXml(OrchestrationDeploymentConfigData orchestrationConfig,
            String deploymentPlanXml) throws ViServiceException {

        try {
            deploymentPlanXml = deploymentPlanXml.replace("&quot;", "\"");

            JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
            Unmarshaller um = jaxbContext.createUnmarshaller();

            // DTDs and external entities are not resolved while reading the plan
            XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
            xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader planReader = xmlInputFactory.createXMLStreamReader(new StringReader(deploymentPlanXml));

            // The cast assumes the root element holds configuration data. A document with a
            // different root fails with a ClassCastException, which is also reported as error
            // 1304.
            @SuppressWarnings("unchecked")
            JAXBElement<ConfigurationDataType> unmarshalledRoot = (JAXBElement<ConfigurationDataType>) um
                    .unmarshal(planReader);
            ConfigurationDataType unmarshalledConfig = unmarshalledRoot.getValue();
            applyJaxbToConfig(orchestrationConfig, unmarshalledConfig);

        } catch (Exception e) {
            _LOGGER.severe("Error which applying the Plan XML to Deployment config data.", e);
            throw new ViServiceException(1304,
                    "Error while parsing VI Deployment Plan. Check logs for details.", null, e);
        }

    }

    /**
     * Mirrors generateJaxbFromOrchestration: name and description always, then either the
     * pass-through data alone or the structured sections. The plan version is logged but never
     * compared with the current release. A plan flagged as pass-through that has no pass-through
     * data only logs an error and leaves that part of the config unchanged. A null root element is
     * rejected with EXCEPTION_GENERIC_ERROR.
     */
    private void applyJaxbToConfig(OrchestrationDeploymentConfigData orchestrationConfig,
            ConfigurationDataType jaxbConfigData) throws Exception {
        _LOGGER.info("Current Release's Deployment Plan Version is : "
                + DeploymentPlanVersionType.getCurrentReleaseVersion().getValue());
        _LOGGER.info("Starting Update of Request based on Deployment Plan ... ");

        if (jaxbConfigData != null) {
            String planVersion = jaxbConfigData.getVersion();
            _LOGGER.info("Deployment Plan to be applied to Request has version : " + planVersion);

            OrchestrationDeploymentConfigDataType jaxbOrchestrationDepConfig = jaxbConfigData
                    .getOrchestrationDeployment();

            orchestrationConfig.setName(jaxbOrchestrationDepConfig.getNamePrefix());
            orchestrationConfig.setDescription(jaxbOrchestrationDepConfig.getDescription());

            if (jaxbConfigData.isPassThroughMode()) {
                if (jaxbOrchestrationDepConfig.getPassThroughData() == null) {
                    _LOGGER.severe("Orchestration Deployment Plan has passThorughMode flag set but no passThroughData specified.");
                } else {
                    PassThroughDataType passThroughDataType = jaxbOrchestrationDepConfig.getPassThroughData();
                    orchestrationConfig.setPassThroughData(new PassThroughData(passThroughDataType.getPlanData()));
                }
            } else {
                orchestrationConfig.setAccount(jaxbOrchestrationDepConfig.getAccount());

                orchestrationConfig.setInstallEMAgent(jaxbOrchestrationDepConfig.isInstallEMAgent());
                EMAgentConfigType jaxbEmagentConfig = jaxbOrchestrationDepConfig.getEMAgentConfig();
                // Agent settings are read whenever the element is present, whatever the install
                // flag says, and the element's locked flag is copied along with them.
                if (jaxbEmagentConfig != null) {
                    EMAgentConfig emAgentConfig = applyJaxbEMAgentToConfig(jaxbEmagentConfig);
                    orchestrationConfig.setEmAgentConfigLocked(jaxbEmagentConfig.isLocked());
                    orchestrationConfig.setEmAgentConfig(emAgentConfig);
                }

                ObjectPlanDependencyListType jaxbOplanRelList = jaxbOrchestrationDepConfig
                        .getObjectPlanDependencyList();
                // The plan must contain an object plan dependency list element, because its locked
                // flag is read directly on the next line; plans written by this class always
                // contain one. applyJaxbOplanRelationships by itself would accept a missing list.
                List<Orchestration.Relationship> oplanDependencyRelationships = applyJaxbOplanRelationships(jaxbOplanRelList);
                orchestrationConfig.setRelationships(oplanDependencyRelationships);
                orchestrationConfig.setRelationShipsLocked(jaxbOplanRelList.isLocked());

                ObjectPlanListType jaxbOplanList = jaxbOrchestrationDepConfig.getObjectPlanList();
                List<ObjectPlanConfigData> oplanList = applyJaxbOplans(jaxbOplanList);
                orchestrationConfig.setOplans(oplanList);
            }

        } else {
            _LOGGER.severe("JAXB object corresponding to Deployment Plan that was to be applied to Request is Null");
            throw ViServiceException.EXCEPTION_GENERIC_ERROR;
        }

    }

    /**
     * Only the site target type is understood. Any other type yields a null target, which is then
     * passed on to the launch plan member.
     */
    private DeploymentTarget applyJaxbDepTargetToConfig(DeploymentTargetData jaxbDepTarget) throws Exception {

        DeploymentTarget dTarget = null;

        if (jaxbDepTarget.getType().equals(DeploymentTargetType.ORACLE_NIMBULA_SITE)) {
            dTarget = new DeploymentTarget(jaxbDepTarget.getId(), jaxbDepTarget.getName(),
                    DeploymentTarget.TargetType.oracle_nimbula_site, jaxbDepTarget.getUri());
        }
        return dTarget;
    }

    /**
     * Rebuilds agent settings from the plan. For each host credential a reference GUID is used
     * when present, and the inline password only when the GUID is absent, so a plan may carry
     * either form. Defaults are filled in: an empty privilege delegation setting becomes the sudo
     * template, the reserved keyword becomes an empty setting, and an SSH timeout of zero or less
     * becomes 10 minutes.
     */
    private EMAgentConfig applyJaxbEMAgentToConfig(EMAgentConfigType jaxbEmagentConfig) throws Exception {
        String rootEMCredRefGUID = null;
        String rootPswd = null;
        HostCredentialType jaxbRootHostCreds = jaxbEmagentConfig.getRootHostCredential();
        if (jaxbRootHostCreds != null) {
            rootEMCredRefGUID = jaxbRootHostCreds.getEMCredentialReferenceGUID();
            if (rootEMCredRefGUID == null) {
                rootPswd = jaxbRootHostCreds.getPassword();
            }
        }
        String oracleEMCredRefGUID = null;
        String oraclePswd = null;
        HostCredentialType jaxbOracleHostCreds = jaxbEmagentConfig.getOracleHostCredential();
        if (jaxbOracleHostCreds != null) {
            oracleEMCredRefGUID = jaxbOracleHostCreds.getEMCredentialReferenceGUID();
            if (oracleEMCredRefGUID == null) {
                oraclePswd = jaxbOracleHostCreds.getPassword();
            }
        }
        EMAgentConfig emAgentConfig = new EMAgentConfig(Integer.valueOf(jaxbEmagentConfig.getPlatformCode()),
                rootPswd, rootEMCredRefGUID, oraclePswd, oracleEMCredRefGUID, Integer.valueOf(jaxbEmagentConfig
                        .getPort()));
        emAgentConfig.setInstallBaseDirectory(jaxbEmagentConfig.getInstallBaseDirectory());
        emAgentConfig.setInstanceDirectory(jaxbEmagentConfig.getInstanceDirectory());
        emAgentConfig.setAdditionalParams(jaxbEmagentConfig.getAdditionalParams());
        String pdpVal = jaxbEmagentConfig.getPrivilegeDelegationSettings();

        // For each SSH credential a reference GUID takes precedence. Without one, the inline
        // public and private keys are used, and either of them may be null.
        SSHCredentialType jaxbRootSSHCreds = jaxbEmagentConfig.getRootSSHCredential();
        if (jaxbRootSSHCreds != null) {
            String rootSSHEMCredRefGUID = jaxbRootSSHCreds.getEMCredentialReferenceGUID();
            if (rootSSHEMCredRefGUID != null) {
                emAgentConfig.setRootSshKey(new SshKeyConfiguration("root", rootSSHEMCredRefGUID));
            } else {
                emAgentConfig.setRootSshKey(new SshKeyConfiguration("root", jaxbRootSSHCreds
                        .getPublicSSHKey(), jaxbRootSSHCreds.getPrivateSSHKey()));
            }
        }

        SSHCredentialType jaxbOracleSSHCreds = jaxbEmagentConfig.getOracleSSHCredential();
        if (jaxbOracleSSHCreds != null) {
            String oracleSSHEMCredRefGUID = jaxbOracleSSHCreds.getEMCredentialReferenceGUID();
            if (oracleSSHEMCredRefGUID != null) {
                emAgentConfig.setOracleSshKey(new SshKeyConfiguration("oracle", oracleSSHEMCredRefGUID));
            } else {
                emAgentConfig.setOracleSshKey(new SshKeyConfiguration("oracle", jaxbOracleSSHCreds
                        .getPublicSSHKey(), jaxbOracleSSHCreds.getPrivateSSHKey()));
            }
        }

        // Examples: a null or all-space value gives "/usr/bin/sudo -u %RUNAS% %COMMAND%"; "
        // NOT_ASSIGNED_PDP_VAL_RESERVED_KEYWORD " gives ""; any other value is stored untrimmed,
        // exactly as read from the plan.
        if (pdpVal == null || pdpVal.trim().length() == 0) {
            _LOGGER.info("Plan's Privileged Delegation Setting Value is Null or Empty. Following Default PDP value will be used : /usr/bin/sudo -u %RUNAS% %COMMAND%");
            emAgentConfig.setPrivilegeDelegationSetting("/usr/bin/sudo -u %RUNAS% %COMMAND%");
        } else {
            if (pdpVal.trim().equals(UNASSIGNED_PDP_VAL_KEYWORD)) {
                _LOGGER.info("Plan's Privileged Delegation Setting Value is Null or Empty. Usage of Keyword denotes no Default Value will be used in this scenario as this means user does not want Root scripts to be run.");
                emAgentConfig.setPrivilegeDelegationSetting("");
            } else {
                emAgentConfig.setPrivilegeDelegationSetting(jaxbEmagentConfig.getPrivilegeDelegationSettings());
            }

        }

        // Examples: a timeout of 0 or -5 is replaced by 10, while 30 is kept as 30.
        if (jaxbEmagentConfig.getSshTimeoutInMinutes() <= 0) {
            _LOGGER.info("Plan's SSH timeout Value is Null or <=0. Following Default value will be used : 10");
            emAgentConfig.setSshTimeoutInMinutes(10);
        } else {
            emAgentConfig.setSshTimeoutInMinutes(jaxbEmagentConfig.getSshTimeoutInMinutes());
        }
        return emAgentConfig;
    }

    /**
     * Returns an empty list, never null, when the dependency list is missing or empty. Every entry
     * with a non-null type becomes a DEPENDS relationship, because DEPENDS is both the starting
     * value and the only type that is mapped.
     */
    private List<Orchestration.Relationship> applyJaxbOplanRelationships(ObjectPlanDependencyListType jaxbOplanRelList)
            throws Exception {

        List<Orchestration.Relationship> oplanDependencyRelationships = new LinkedList<Orchestration.Relationship>();
        if (jaxbOplanRelList != null
                && !SdkViServiceUtil.isNullOrEmpty(jaxbOplanRelList.getObjectPlanDependency())) {
            for (ObjectPlanDependencyDataType objectPlanDependencyData : jaxbOplanRelList
                    .getObjectPlanDependency()) {
                Orchestration.Relationship.RelationshipType oplanRelType = Orchestration.Relationship.RelationshipType.DEPENDS;
                if (objectPlanDependencyData.getType().equals(ObjectPlanDependencyType.DEPENDS)) {
                    oplanRelType = Orchestration.Relationship.RelationshipType.DEPENDS;
                }
                Orchestration.Relationship oplanRel = new Orchestration.Relationship(
                        objectPlanDependencyData.getObjectPlanName(),
                        objectPlanDependencyData.getToObjectPlanName(), oplanRelType);
                oplanDependencyRelationships.add(oplanRel);
            }
        }
        return oplanDependencyRelationships;
    }

    /**
     * Rebuilds the object plans in document order. The HA policy maps ACTIVE and MONITOR and
     * otherwise stays NONE; the HA element must be present, since it is dereferenced directly. A
     * type that matches no constant raises error 1303. Only launch plans read their members, and
     * every member must be a launch plan member type, else error 1305. For a launch plan without
     * members setMemberObjects is not called.
     */
    private List<ObjectPlanConfigData> applyJaxbOplans(ObjectPlanListType jaxbOplanList) throws Exception {
        List<ObjectPlanConfigData> oplanList = new LinkedList<ObjectPlanConfigData>();
        if (jaxbOplanList != null && !SdkViServiceUtil.isNullOrEmpty(jaxbOplanList.getObjectPlan())) {
            for (ObjectPlanDataType jaxbObjectPlanData : jaxbOplanList.getObjectPlan()) {
                String label = jaxbObjectPlanData.getLabel();
                Orchestration.ObjectPlan.HAPolicyType haPolicy = Orchestration.ObjectPlan.HAPolicyType.NONE;
                if (jaxbObjectPlanData.getHAPolicy().getValue().equals(HAPolicyType.ACTIVE)) {
                    haPolicy = Orchestration.ObjectPlan.HAPolicyType.ACTIVE;
                } else if (jaxbObjectPlanData.getHAPolicy().getValue().equals(HAPolicyType.MONITOR)) {
                    haPolicy = Orchestration.ObjectPlan.HAPolicyType.MONITOR;
                }
                boolean haLocked = jaxbObjectPlanData.getHAPolicy().isLocked();

                Orchestration.ObjectPlan.ObjectType objectType = null;
                if (jaxbObjectPlanData.getType().equals(ObjectPlanType.LAUNCHPLAN)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.LAUNCHPLAN;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.ACCOUNT)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.ACCOUNT;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.DNS_KEY)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.DNS_KEY;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.DNS_RECORD)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.DNS_RECORD;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.DNS_RESERVATION)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.DNS_RESERVATION;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.DNS_ZONE)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.DNS_ZONE;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.IP_RESERVATION)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.IP_RESERVATION;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.ORCHESTRATION)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.ORCHESTRATION;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.PERMISSION_OBJECT)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.PERMISSION_OBJECT;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.PERMISSION_USER)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.PERMISSION_USER;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.SECAPPLICATION)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.SECAPPLICATION;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.SECIPLIST)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.SECIPLIST;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.SECRULE)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.SECRULE;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.SECLIST)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.SECLIST;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.STORAGE_VOLUME)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.STORAGE_VOLUME;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.STORAGEATTACHMENT)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.STORAGEATTACHMENT;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.VETHERNET)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.VETHERNET;
                } else if (jaxbObjectPlanData.getType().equals(ObjectPlanType.VSERVICE)) {
                    objectType = Orchestration.ObjectPlan.ObjectType.VSERVICE;
                }

                if (objectType == null) {
                    _LOGGER.severe("Invalid ObjectType : " + jaxbObjectPlanData.getType().toString()
                            + " specified for Object Plan.");
                    throw new ViServiceException(
                            1303,
                            "Error while parsing VI Deployment Plan : Invalid ObjectType {0} specified for Object Plan.",
                            new Object[] { jaxbObjectPlanData.getType().toString() });

                }

                ObjectPlanConfigData objectPlanConfigData = new ObjectPlanConfigData(label, objectType, haPolicy,
                        haLocked);

                if (objectType.equals(Orchestration.ObjectPlan.ObjectType.LAUNCHPLAN)) {
                    List<LaunchPlanMemberData> memberObjectsList = new LinkedList<LaunchPlanMemberData>();
                    if (jaxbObjectPlanData.getObjectMemberList() != null
                            && !SdkViServiceUtil.isNullOrEmpty(jaxbObjectPlanData.getObjectMemberList()
                                    .getObjectMember())) {
                        for (AbstractObjectMemberType abstractMember : jaxbObjectPlanData.getObjectMemberList()
                                .getObjectMember()) {

                            if (!(abstractMember instanceof LaunchPlanMemberType)) {
                                _LOGGER.severe("Error: ObjectType for the Object Plan is : "
                                        + objectType.getValue()
                                        + " while the actual member objects are not of the same type.");
                                throw new ViServiceException(
                                        1305,
                                        "Error while parsing VI Deployment Plan: ObjectType for the Object Plan is => {0}, while the actual member objects are not of the same type.",
                                        new Object[] { objectType.getValue() });
                            }

                            LaunchPlanMemberType jaxbLaunchPlanMember = (LaunchPlanMemberType) abstractMember;
                            LaunchPlanMemberData launchPlanMember = createLaunchPlanMemberFromJaxb(jaxbLaunchPlanMember);
                            memberObjectsList.add(launchPlanMember);
                        }
                        objectPlanConfigData.setMemberObjects(memberObjectsList);
                    }
                }

                oplanList.add(objectPlanConfigData);
            }
        }

        return oplanList;

    }

    /**
     * The instance count, image list and image list entry elements are required, since each is
     * dereferenced directly. The count must be a decimal integer string, or Integer.parseInt
     * throws NumberFormatException, which surfaces as error 1304. The affinity list and the
     * default configuration are required too. VM overrides are optional, and vmList stays null
     * rather than empty when there are none; createNAttachNewStorage skips members whose list is
     * null.
     */
    private LaunchPlanMemberData createLaunchPlanMemberFromJaxb(LaunchPlanMemberType jaxbLaunchPlanMember)
            throws Exception {
        LaunchPlanMemberData launchPlanConfig = null;

        String namePrefix = jaxbLaunchPlanMember.getNamePrefix();
        int numInstances = Integer.parseInt(jaxbLaunchPlanMember.getNumberOfInstances().getValue());
        boolean numInstancesLocked = jaxbLaunchPlanMember.getNumberOfInstances().isLocked();
        String imageList = jaxbLaunchPlanMember.getImageList().getValue();
        boolean imageListLocked = jaxbLaunchPlanMember.getImageList().isLocked();
        String imageListEntry = jaxbLaunchPlanMember.getImageListEntry().getValue();
        boolean imageListEntryLocked = jaxbLaunchPlanMember.getImageListEntry().isLocked();
        DeploymentTarget depTarget = applyJaxbDepTargetToConfig(jaxbLaunchPlanMember.getDeploymentTarget());

        List<RelationShip> nodeRelationShips = applyJaxbRelationShipToConfig(jaxbLaunchPlanMember
                .getAffinityRelationshipList());
        boolean nodeRelationShipsLocked = jaxbLaunchPlanMember.getAffinityRelationshipList().isLocked();
        HardwareConfiguration defaultCofiguration = applyJaxbHardwareToConfig(jaxbLaunchPlanMember
                .getDefaultConfiguration());
        List<VMInstanceConfiguration> vmList = null;
        if (jaxbLaunchPlanMember.getInstances() != null
                && !SdkViServiceUtil.isNullOrEmpty(jaxbLaunchPlanMember.getInstances().getVirtualMachine())) {
            vmList = new LinkedList<VMInstanceConfiguration>();
            for (VirtualMachineType jaxbVirtualMachine : jaxbLaunchPlanMember.getInstances()
                    .getVirtualMachine()) {
                String name = jaxbVirtualMachine.getName();
                boolean isCustomConfigured = jaxbVirtualMachine.isCustomConfigured();
                boolean isInstallEMAgent = jaxbVirtualMachine.isInstallEMAgent();
                HardwareConfiguration customConfig = applyJaxbHardwareToConfig(jaxbVirtualMachine
                        .getCustomConfiguration());
                VMInstanceConfiguration vmInstanceConfig = new VMInstanceConfiguration(name, customConfig,
                        isCustomConfigured, isInstallEMAgent);
                vmInstanceConfig.setInstallEMAgent(jaxbVirtualMachine.isInstallEMAgent());

                EMAgentConfigType jaxbEmagentConfig = jaxbVirtualMachine.getEMAgentConfig();
                if (jaxbEmagentConfig != null) {
                    EMAgentConfig emAgentConfig = applyJaxbEMAgentToConfig(jaxbEmagentConfig);
                    vmInstanceConfig.setEmAgentConfigLocked(jaxbEmagentConfig.isLocked());
                    vmInstanceConfig.setEmAgentConfig(emAgentConfig);
                }
                vmList.add(vmInstanceConfig);
            }
        }

        launchPlanConfig = new LaunchPlanMemberData(namePrefix, numInstances, numInstancesLocked, imageList,
                imageListLocked, imageListEntry, imageListEntryLocked, depTarget, defaultCofiguration, vmList,
                nodeRelationShips, nodeRelationShipsLocked);
        // The install flag and agent settings are applied after construction, since the
        // constructor takes neither. The agent element is read whenever it is present,
        // independently of the flag.
        launchPlanConfig.setInstallEMAgent(jaxbLaunchPlanMember.isInstallEMAgent());
        EMAgentConfigType jaxbEmagentConfig = jaxbLaunchPlanMember.getEMAgentConfig();
        if (jaxbEmagentConfig != null) {
            EMAgentConfig emAgentConfig = applyJaxbEMAgentToConfig(jaxbEmagentConfig);
            launchPlanConfig.setEmAgentConfigLocked(jaxbEmagentConfig.isLocked());
            launchPlanConfig.setEmAgentConfig(emAgentConfig);
        }
        return launchPlanConfig;

    }

    /**
     * Each relationship becomes a two-VM relationship, first server then second. The type starts
     * as SAME_CLUSTER and is replaced when one of the four names matches. A missing or empty
     * element gives an empty list.
     */
    private List<RelationShip> applyJaxbRelationShipToConfig(RelationshipListType jaxbRelList) throws Exception {

        List<RelationShip> relList = new ArrayList<RelationShip>();
        if (jaxbRelList != null && !SdkViServiceUtil.isNullOrEmpty(jaxbRelList.getRelationship())) {
            for (RelationshipDataType jaxrsd : jaxbRelList.getRelationship()) {
                List<String> vmList = new ArrayList<String>();
                vmList.add(jaxrsd.getFirstServerName());
                vmList.add(jaxrsd.getSecondServerName());
                RelationShip.RelationShipType type = RelationShip.RelationShipType.SAME_CLUSTER;

                if (jaxrsd.getType().equals(RelationshipType.DIFFERENT_CLUSTER)) {
                    type = RelationShip.RelationShipType.DIFFERENT_CLUSTER;
                } else if (jaxrsd.getType().equals(RelationshipType.DIFFERENT_NODE)) {
                    type = RelationShip.RelationShipType.DIFFERENT_NODE;
                } else if (jaxrsd.getType().equals(RelationshipType.SAME_CLUSTER)) {
                    type = RelationShip.RelationShipType.SAME_CLUSTER;
                } else if (jaxrsd.getType().equals(RelationshipType.SAME_NODE)) {
                    type = RelationShip.RelationShipType.SAME_NODE;
                }

                relList.add(new RelationShip(vmList, type));
            }
        }

        return relList;
    }

    /**
     * Reverse of generateHardwareConfiguration. The shape, account, quota, tags, placement
     * requirement, HA and virtio elements are required because they are dereferenced directly.
     * NICs, NIS, disks, attributes, image list and image list entry are optional, and their locked
     * flags fall back to false. Shape and account are read from the name, not the id.
     */
    private HardwareConfiguration applyJaxbHardwareToConfig(HardwareConfigurationType jaxbHwConfig)
            throws Exception {
        String label = jaxbHwConfig.getLabel();

        String shape = jaxbHwConfig.getShape().getName();
        boolean shapeLocked = jaxbHwConfig.getShape().isLocked();
        String account = jaxbHwConfig.getAccount().getName();
        String quota = jaxbHwConfig.getQuota().getName();
        String priority = jaxbHwConfig.getPriority();
        // The tokens from ViUtil are collected in a HashSet, so duplicate tokens collapse into one
        // and their order is lost.
        Set<String> tags = new HashSet<String>(Arrays.asList(ViUtil.getLockableStringTokensAsArray(jaxbHwConfig
                .getTags(), ",")));
        boolean tagsLocked = jaxbHwConfig.getTags().isLocked();
        Set<String> placeReqs = new HashSet<String>(Arrays.asList(ViUtil.getLockableStringTokensAsArray(
                jaxbHwConfig.getPlacementRequirements(), ",")));
        boolean placeReqsLocked = jaxbHwConfig.getPlacementRequirements().isLocked();
        boolean haEnabled = jaxbHwConfig.getHaEnabled().isValue();
        boolean haLocked = jaxbHwConfig.getHaEnabled().isLocked();
        boolean virtio = jaxbHwConfig.getVirtio().isValue();
        boolean virtioLocked = jaxbHwConfig.getVirtio().isLocked();
        // The older single sshKeys element is still read when a plan carries it.
        // generateHardwareConfiguration never writes it.
        @SuppressWarnings("deprecation")
        String sshKey = jaxbHwConfig.getSshKeys() != null ? jaxbHwConfig.getSshKeys().getValue() : null;
        @SuppressWarnings("deprecation")
        boolean sshKeyLocked = jaxbHwConfig.getSshKeys() != null ? jaxbHwConfig.getSshKeys().isLocked() : false;

        SshKeyConfiguration rootSshKey = null;
        SSHCredentialType jaxbRootSSHCreds = jaxbHwConfig.getRootSSHCredential();
        if (jaxbRootSSHCreds != null) {
            String rootSSHEMCredRefGUID = jaxbRootSSHCreds.getEMCredentialReferenceGUID();
            if (rootSSHEMCredRefGUID != null) {
                rootSshKey = new SshKeyConfiguration("root", rootSSHEMCredRefGUID);
            } else {
                rootSshKey = new SshKeyConfiguration("root", jaxbRootSSHCreds.getPublicSSHKey(),
                        jaxbRootSSHCreds.getPrivateSSHKey());
            }
        }

        SshKeyConfiguration oracleSshKey = null;
        SSHCredentialType jaxbOracleSSHCreds = jaxbHwConfig.getOracleSSHCredential();
        if (jaxbOracleSSHCreds != null) {
            String oracleSSHEMCredRefGUID = jaxbOracleSSHCreds.getEMCredentialReferenceGUID();
            if (oracleSSHEMCredRefGUID != null) {
                oracleSshKey = new SshKeyConfiguration("oracle", oracleSSHEMCredRefGUID);
            } else {
                oracleSshKey = new SshKeyConfiguration("oracle", jaxbOracleSSHCreds.getPublicSSHKey(),
                        jaxbOracleSSHCreds.getPrivateSSHKey());
            }
        }

        boolean nicListLocked = false;
        List<VirtualNICConfiguration> nicList = new ArrayList<VirtualNICConfiguration>();
        if (jaxbHwConfig.getNics() != null
                && !SdkViServiceUtil.isNullOrEmpty(jaxbHwConfig.getNics().getNetworkInterface())) {
            for (NICConfigurationType jaxbnic : jaxbHwConfig.getNics().getNetworkInterface()) {

                String name = jaxbnic.getName();
                boolean fromDef = Boolean.FALSE;
                // A NIC is started from its vnet reservation or vnet, then given its vethernet id
                // or name; whichever branch runs first calls a constructor, and later branches use
                // setters. With a reservation the vnet passed to the constructor may be null,
                // because the writer puts only the reservation into the plan.
                VirtualNICConfiguration vnic = null;
                if (jaxbnic.getVnetReservation() != null) {
                    vnic = new VirtualNICConfiguration(name, jaxbnic.getVnet());
                    vnic.setVnetReservation(jaxbnic.getVnetReservation());
                } else if (jaxbnic.getVnet() != null) {
                    vnic = new VirtualNICConfiguration(name, jaxbnic.getVnet());
                }

                if (jaxbnic.getVethernetId() != null) {
                    if (vnic == null) {
                        vnic = new VirtualNICConfiguration(name, fromDef, jaxbnic.getVethernetId(), true);
                    } else {
                        vnic.setVethernetId(jaxbnic.getVethernetId());
                    }
                } else if (jaxbnic.getVethernet() != null) {
                    if (vnic == null) {
                        vnic = new VirtualNICConfiguration(name, fromDef, new VEthernet(jaxbnic.getVethernet(),
                                null, null, null, null));
                    } else {
                        vnic.setVethernet(new VEthernet(jaxbnic.getVethernet(), null, null, null, null));
                    }
                }
                if (vnic == null) {
                    _LOGGER.severe("Neither Vethernet, nor IPReservation, nor Vnet provided. VNIC can't be initialized.");
                }

                if (jaxbnic.getOptions() != null) {
                    NICOptionsType nicOptions = jaxbnic.getOptions();
                    if (nicOptions.getHostname() != null) {
                        vnic.setHostname(nicOptions.getHostname());
                    }

                    if (nicOptions.isProvider() != null && nicOptions.isProvider()) {
                        vnic.setProviderRole(true);
                    }

                    // The servers are split on commas, empty pieces are dropped and the rest
                    // trimmed. Example: "ns1, ns2," gives ["ns1", "ns2"]. When nothing remains,
                    // setDns is not called. Search domains are handled the same way.
                    if (nicOptions.getDns() != null) {
                        NICDnsType nicDns = nicOptions.getDns();
                        if (nicDns.getServers() != null) {
                            String dnsServers = nicDns.getServers();
                            if (dnsServers != null && !dnsServers.isEmpty()) {

                                String[] servers = dnsServers.split(",");
                                if (null != servers && servers.length > 0) {
                                    ArrayList<String> dsl = new ArrayList<String>();
                                    for (String server : servers) {
                                        if (null != server && !server.isEmpty()) {
                                            dsl.add(server.trim());
                                        }
                                    }
                                    if (dsl.size() > 0) {
                                        String[] sList = new String[dsl.size()];
                                        for (int i = 0; i < dsl.size(); i++) {
                                            sList[i] = dsl.get(i);
                                        }
                                        vnic.setDns(sList);
                                    }
                                }
                            }
                        }

                        if (nicDns.getSearchDomains() != null) {
                            String searchDomains = nicDns.getSearchDomains();
                            if (searchDomains != null && !searchDomains.isEmpty()) {

                                String[] domains = searchDomains.split(",");
                                if (null != domains && domains.length > 0) {
                                    ArrayList<String> sdl = new ArrayList<String>();
                                    for (String domain : domains) {
                                        if (null != domain && !domain.isEmpty()) {
                                            sdl.add(domain.trim());
                                        }
                                    }
                                    if (sdl.size() > 0) {
                                        String[] dList = new String[sdl.size()];
                                        for (int i = 0; i < sdl.size(); i++) {
                                            dList[i] = sdl.get(i);
                                        }
                                        vnic.setSearchDomains(dList);
                                    }
                                }
                            }
                        }
                    }
                    // Only a rule whose type is "rule" and whose name is "SameNICReply" sets the
                    // network route flag. The first such rule ends the scan, and any other rule is
                    // ignored.
                    if (nicOptions.getNetworkRoute() != null) {
                        NetworkRouteType networkRoute = nicOptions.getNetworkRoute();
                        RoutingRulesListType routingRulesList = networkRoute.getRoutingRulesList();
                        if (routingRulesList != null) {
                            List<RoutingRuleType> routingRules = routingRulesList.getRoutingRules();
                            if (routingRules != null && !routingRules.isEmpty()) {
                                for (RoutingRuleType routingRule : routingRules) {
                                    if (routingRule.getName() != null && routingRule.getType() != null) {
                                        if (routingRule.getType().equals("rule")
                                                && routingRule.getName().equals("SameNICReply")) {
                                            vnic.setNetworkRoute(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                    }

                    if (nicOptions.isPrimary() != null && nicOptions.isPrimary()) {
                        vnic.setPrimaryHostname(true);
                    }

                    if (nicOptions.isDefaultGateway() != null && nicOptions.isDefaultGateway()) {
                        vnic.setDefaultGateway(true);
                    }
                }

                nicList.add(vnic);
            }
            // The NIC lock is read only when at least one NIC exists, so an empty but locked list
            // comes back unlocked.
            nicListLocked = jaxbHwConfig.getNics().isLocked();
        }

        // A NISConfiguration is always passed on, empty when the plan has no NIS element.
        boolean nisLocked = false;
        NISConfiguration nis = new NISConfiguration();
        if (jaxbHwConfig.getNis() != null) {
            if (jaxbHwConfig.getNis().getDomain() != null) {
                nis.setNisDomainName(jaxbHwConfig.getNis().getDomain());
            }

            if (jaxbHwConfig.getNis().getServers() != null) {
                NISServersListType nisServersListType = jaxbHwConfig.getNis().getServers();
                List<NISServerType> nisServers = nisServersListType.getNISServers();
                if (nisServers != null && !nisServers.isEmpty()) {
                    List<NISConfiguration.NISServer> nisServersList = new ArrayList<NISConfiguration.NISServer>();
                    for (NISServerType ns : nisServers) {
                        String nisServerName = ns.getName();
                        String nisServerIpAddress = ns.getIp();
                        NISConfiguration.NISServer nisServer = new NISConfiguration.NISServer(nisServerName,
                                nisServerIpAddress);
                        nisServersList.add(nisServer);
                    }
                    nis.setNisServers(nisServersList);
                }
            }
            nisLocked = jaxbHwConfig.getNis().isLocked();
        }

        // Local disks are listed first and new disks after them, whatever their order in the plan,
        // and new disks get no index. A new disk carries an unsaved StorageVolume named after the
        // disk, holding its size and properties; createNAttachNewStorage later creates the volume
        // itself.
        boolean diskListLocked = false;
        List<VirtualDiskConfiguration> diskList = new ArrayList<VirtualDiskConfiguration>();
        if (jaxbHwConfig.getDisks() != null) {
            if (!SdkViServiceUtil.isNullOrEmpty(jaxbHwConfig.getDisks().getDisk())) {
                for (LocalDiskType jaxbLocalDisk : jaxbHwConfig.getDisks().getDisk()) {
                    String name = jaxbLocalDisk.getName();
                    boolean fromDefinition = Boolean.FALSE;
                    String id = jaxbLocalDisk.getStorageVolumeId();
                    VirtualDiskConfiguration vdisk = new VirtualDiskConfiguration(name, fromDefinition, false, id);
                    vdisk.setIndex(jaxbLocalDisk.getIndex());
                    vdisk.setNewStorage(false);
                    diskList.add(vdisk);
                }
            }

            if (!SdkViServiceUtil.isNullOrEmpty(jaxbHwConfig.getDisks().getNewDisk())) {
                for (NewDiskType jaxbNewDisk : jaxbHwConfig.getDisks().getNewDisk()) {
                    String name = jaxbNewDisk.getName();
                    List<String> props = jaxbNewDisk.getProperties();
                    VirtualDiskConfiguration vdisk = new VirtualDiskConfiguration(name, new StorageVolume(name,
                            null, Long.valueOf(jaxbNewDisk.getSizeInGB()), props, null, null), true);
                    diskList.add(vdisk);
                }
            }

            diskListLocked = jaxbHwConfig.getDisks().isLocked();
        }

        boolean attributesLocked = false;
        Map<String, String> attributes = new HashMap<String, String>();

        AttributeListType jaxbAttributes = jaxbHwConfig.getAttributes();

        // Attribute names become map keys, so a repeated name keeps the last value read.
        if (jaxbAttributes != null && !SdkViServiceUtil.isNullOrEmpty(jaxbAttributes.getAttribute())) {
            for (AttributeType jaxbAttr : jaxbAttributes.getAttribute()) {
                attributes.put(jaxbAttr.getName(), jaxbAttr.getValue());
            }
            attributesLocked = jaxbHwConfig.getAttributes().isLocked();
        }

        LockableStringType imageListType = jaxbHwConfig.getImageList();

        String imageList = null;
        boolean imageListLocked = false;

        if (imageListType != null) {
            imageList = jaxbHwConfig.getImageList().getValue();
            imageListLocked = jaxbHwConfig.getImageList().isLocked();
        }

        LockableStringType imageListEntryType = jaxbHwConfig.getImageListEntry();
        String imageListEntry = null;
        boolean imageListEntryLocked = false;

        if (imageListEntryType != null) {
            imageListEntry = jaxbHwConfig.getImageListEntry().getValue();
            imageListEntryLocked = jaxbHwConfig.getImageListEntry().isLocked();
        }

        HardwareConfiguration hwConfig = new HardwareConfiguration(label, shape, shapeLocked, imageList,
                imageListLocked, imageListEntry, imageListEntryLocked, haEnabled, haLocked, virtio, virtioLocked,
                account, quota, priority, sshKey, sshKeyLocked, rootSshKey, oracleSshKey, tags, tagsLocked,
                placeReqs, placeReqsLocked, attributes, attributesLocked, diskList, diskListLocked, nicList,
                nicListLocked, nis, nisLocked);

        return hwConfig;

    }

    /**
     * Walks every VM override of every launch plan member and, for each disk still marked as new
     * storage, creates a storage volume through the storage manager. The volume is named from the
     * plan name, VM name and disk name joined by underscores: plan web, VM vm1 and disk data give
     * web_vm1_data. Every object plan needs a non-null member list. Default configurations are not
     * visited. Any failure, including a VM without a custom configuration, is rethrown as error
     * 8801.
     */
    public void createNAttachNewStorage(VirtualizationContext context, OrchestrationDeployment orchDep)
            throws ViServiceException {

        try {
            String volumeName = "disk";
            Integer volumeIndex = 0;
            List<ObjectPlanConfigData> oplansConfigData = orchDep.getConfigData().getOplans();

            for (ObjectPlanConfigData oplanConfigData : oplansConfigData) {
                for (LaunchPlanMemberData lpMemberData : oplanConfigData.getMemberObjects()) {
                    if (lpMemberData.getVmList() == null) {
                        continue;
                    }
                    for (VMInstanceConfiguration vmConfig : lpMemberData.getVmList()) {
                        // Positions restart at 1 for each VM and count every disk, matching the
                        // local disk index that generateHardwareConfiguration writes. Example: for
                        // [existing, new] the new disk becomes disk2 with index 2, and it then
                        // references its volume by the volume's name and is no longer marked as
                        // new.
                        volumeIndex = 1;
                        // Every VM needs a custom configuration with a disk list, or this throws
                        // and error 8801 is raised.
                        for (VirtualDiskConfiguration vDisk : vmConfig.getVmConfig().getDiskList()) {
                            if (vDisk.isNewStorage()) {
                                StorageVolume vol = StorageManagerFactory.instance().newStorageManager()
                                        .createVolume(
                                                context,
                                                orchDep.getConfigData().getName() + "_" + vmConfig.getName() + "_"
                                                        + vDisk.getName(), "",
                                                vDisk.getStorageVolume().getSizeInGB(),
                                                vDisk.getStorageVolume().getProperties(), null, null);

                                // The disk now refers to the created volume, its id being the volume name
                                vDisk.setNewStorage(false);
                                vDisk.setName(volumeName + volumeIndex.toString());
                                vDisk.setStorageVolumeId(vol.getName());
                                vDisk.setStorageVolume(vol);
                                vDisk.setIndex(volumeIndex);
                            }
                            volumeIndex++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            _LOGGER.fine("Error in creating and attaching the new disk", e);
            throw new ViServiceException(8801, "Failed to create storage volume. Cause: {1}.", null, e);
        }
    }
    
    /**
     * Registers the SSH public keys of both users for the default configuration of every launch
     * plan member, naming them after the plan's name prefix. VM override configurations are not
     * visited, and every object plan needs a non-null member list. Failures to read a key from a
     * credential become error 99004, while other ViServiceExceptions pass through unchanged.
     */
    private void checkNCreateSshKey(VirtualizationContext context, OrchestrationDeployment orchDep) throws ViServiceException{
        try {
            List<ObjectPlanConfigData> opConfigs = orchDep.getConfigData().getOplans();
            for (ObjectPlanConfigData oPlan : opConfigs) {
                for (LaunchPlanMemberData lp : oPlan.getMemberObjects()) {
                    if(lp.getDefaultCofiguration() != null){
                        createSshKey(context, lp.getDefaultCofiguration().getRootSshKey(), orchDep.getConfigData().getName());
                        createSshKey(context, lp.getDefaultCofiguration().getOracleSshKey(), orchDep.getConfigData().getName());
                    }
                }
            }
        } catch (EMCredentialException e) {
            throw new ViServiceException(99004, "Failed to fetch SSH key from EM credential reference GUID.", null, e);
        }
    }
    
    /**
     * Acts only on a non-null config whose public key name fails SdkViServiceUtil.isValid. The
     * public key is fetched from the credential when a reference GUID is set, or otherwise taken
     * from the config's inline key; an empty key leaves the config unchanged. The key is
     * registered through the VM SSH key manager, and the name it returns is stored back in the
     * config before deployOrchestrationPlan serialises it.
     */
    private void createSshKey(VirtualizationContext context, SshKeyConfiguration sshKeyConfig, String namePrefix) throws ViServiceException, EMCredentialException {
        if(sshKeyConfig != null && !SdkViServiceUtil.isValid(sshKeyConfig.getPublicKeyName())){
            String sshKeyName = namePrefix + "_" + sshKeyConfig.getUsername();
            VmSshKeyManager mgr = VmSshKeyManagerFactory.instance().newVmSshKeyManager();
            String publicKey = null;
            if (sshKeyConfig.getCredentialReferenceGuid() != null) {
                publicKey = SdkViServiceUtil.getHostSshPublicKey(sshKeyConfig.getCredentialReferenceGuid());
            } else {
                publicKey = sshKeyConfig.getPublicKey();
            }
            if(!SdkViServiceUtil.isEmpty(publicKey)){
                // A null key name is replaced by a derived one: plan prefix, username, "_pub_" and
                // System.nanoTime(). For example, plan web and user root give web_root_pub_
                // followed by the nanosecond count.
                String sshPubKeyName = sshKeyConfig.getPublicKeyName() == null ? sshKeyName + "_pub_" + System.nanoTime() : sshKeyConfig.getPublicKeyName();
                VmSshKey pubKey = mgr.createSshKey(context, sshPubKeyName, publicKey, false, sshKeyConfig.getUsername());
                sshKeyConfig.setPublicKeyName(pubKey.getName());
            }
        }
    }
}
