/*
 * Backs an orchestration deployment wizard page: it holds the user's inputs (orchestration name,
 * description, site, schedule, and an uploaded JSON file or deployment plan) and lazily builds an
 * OrchesTree of one orchestration root, its object plans and their virtual servers. getOrchesTree
 * picks the source: a deployment plan through loadOrchesTreeFromDeployPlan, uploaded JSON through
 * loadOrchesTree, or otherwise an empty root from constructTree. Both loaders call constructTree
 * first and then attach children to the root it installs. Each server's settings are copied from a
 * HardwareConfiguration by applyHardwareConfigtoVmconfig, which resolves networks and volumes
 * against site maps fetched once and kept in fields. processEvent reacts to site selections from
 * the resource-provider combo by retargeting the tree and clearing site-specific choices.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.LaunchPlan;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.LaunchPlanMemberData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.vi.iaas.pojo.data.OrchesNode;
import oracle.sysman.vi.iaas.pojo.service.OrchestrationService;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaas.pojo.service.StorageVolumeService;
import oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderComboEventHandler;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.Util;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfiguration;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.ColAttrsString;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetType;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONObject;

/**
 * Bean to model the Orchestrator
 */
public class DeploymentTrainViewModel implements ResourceProviderComboEventHandler
{
  /**
   * Read only when constructTree builds the root Orchestration, so later edits to this buffer do
   * not rename a tree that is already built; clearPreviousConfig sets it to null.
   */
  private StringBuffer internalOrchestrationName = null; // UI using internalOrchestrationName for data binding.
  private String orchesDesc = null;
  /**
   * When true, and no deployment plan or custom template is set, getOrchesTree parses
   * jsonFileContent instead of building an empty root; its setter drops the cached tree so the
   * next read rebuilds it.
   */
  private boolean uploadJsonFile = false;
  private String jsonFileContent = null;
  /**
   * Mutable site name that the root Orchestration built in constructTree holds by reference;
   * setNimbulaResourceProvider rewrites its content in place rather than replacing the object, so
   * that shared reference sees each new selection.
   */
  private StringBuffer nimbulaResourceProvider = new StringBuffer();
  /**
   * Last site seen by processEvent; the empty string means no site has been recorded yet, which
   * makes the next event only record the site without clearing any configuration.
   */
  private String previousNimbulaResourceProvider = "";
  /**
   * Cached tree; null means getOrchesTree must rebuild it on its next call.
   */
  private OrchesTree orchesTree = null;
  private Schedule schedule = new Schedule();
  /**
   * A non-empty orchesDeployPlan, or this flag being true, makes getOrchesTree load from the
   * deployment plan, and that source takes precedence over uploaded JSON.
   */
  private boolean fromCustomServiceTemplate = false;
  private String orchesDeployPlan = null;
  /**
   * Compared with an object plan's HA policy value; any value other than these two maps to the
   * default high availability label.
   */
  private static String HIGH_AVAILABILITY_ACTIVE = "active";
  private static String HIGH_AVAILABILITY_MONITOR = "monitor";
  

  private static Logger logger = Logger.getLogger(DeploymentTrainViewModel.class);
  /**
   * Site networks keyed by vNet name and unattached site volumes keyed by volume name; both are
   * filled on first use inside applyHardwareConfigtoVmconfig and then reused until a setter
   * replaces them.
   */
  private Map<String, NetworkInfo> networks;
  private Map<String, StorageVolume> availvolumes;
  private RichRegion objectScopeRegion;
  /**
   * Set when JSON parsing fails; the next successful parse clears it and refreshes the view.
   */
  private boolean uploadJSONError = false;
  /**
   * Fetched by name in getNetworks and appended to the available vNets and vEthernets there.
   */
  private final String MANAGEMENT_NETWORK = "/oracle/public/IPoIB-virt-admin";
  

  /**
   * Default Constructor
   */
  public DeploymentTrainViewModel()
  {
    // Resets the fields to empty values so the name and site buffers never start null and the JSON
    // getter has content to return.
    uploadJsonFile = false;
    nimbulaResourceProvider = new StringBuffer();
    previousNimbulaResourceProvider = "";
    jsonFileContent = "";
    internalOrchestrationName = new StringBuffer();
    uploadJSONError = false;
  }

  /**
   * @param internalOrchName
   *          the internalOrchName to set
   */
  public void setInternalOrchestrationName(StringBuffer internalOrchName)
  {
    this.internalOrchestrationName = internalOrchName;
  }

  /**
   * @return the internalOrchName
   */
  public StringBuffer getInternalOrchestrationName()
  {
    return this.internalOrchestrationName;
  }

  /**
   * @param uploadJsonFile
   *          the uploadJsonFile to set
   */
  public void setUploadJsonFile(boolean uploadJsonFile)
  {
    this.uploadJsonFile = uploadJsonFile;
    this.setOrchesTree(null); // Force reload the orchestration tree on UI refresh
  }

  /**
   * @return the uploadJsonFile
   */
  public boolean isUploadJsonFile()
  {
    return uploadJsonFile;
  }

  /**
   * @param jsonFileContent
   *          the jsonFileContent to set
   */
  public void setJsonFileContent(String jsonFileContent)
  {
    this.jsonFileContent = jsonFileContent;
  }

  /**
   * @return the jsonFileContent
   */
  public String getJsonFileContent()
  {
    // Returns an empty string for null so bound UI fields never receive null; loadOrchesTree reads
    // the field directly, so a null there reaches the null check in getOrchestrationFromJSON.
    return jsonFileContent == null ? "" : jsonFileContent;
  }

  /**
   * @param oplanTree
   *          the orchestration tree to set
   */
  public void setOrchesTree(OrchesTree oplanTree)
  {
    this.orchesTree = oplanTree;
  }
  
  /**
   * Formatted from the current schedule on every call, so a schedule replaced through setSchedule
   * shows at once.
   */
  public String getScheduleStartDate() {
    return Utils.getScheduleStartDate(schedule);
  }

  public String getScheduleEndDate() {
    return Utils.getScheduleEndDate(schedule);
  }

  /**
   * @return the orchestration tree, built on first access
   */
  public OrchesTree getOrchesTree()
  {
    // Builds only when nothing is cached; callers that change the source data clear the cache
    // through setOrchesTree(null) or setUploadJsonFile to force a rebuild.
    if (orchesTree == null)
    {

      // Are we from an Orchestration Service Template ? If so, load from xml.
      if ((orchesDeployPlan != null && !orchesDeployPlan.equals("")) || fromCustomServiceTemplate)
      {
        // Reached when the plan is non-empty or the template flag is set; a plan equal to "" with
        // the flag false falls through to the JSON or empty-root branches.
        loadOrchesTreeFromDeployPlan();
      }
      else
      {

        if (uploadJsonFile)
        {
          loadOrchesTree();
        }
        else
        {
          constructTree(false);
        }
      }
    }

    return orchesTree;
  }

  // junitTest fills in fixed shapes so the tree can be built without a site
  public void constructTree(boolean junitTest)
  {
    // The root takes the name's text as it is now but keeps the site buffer itself, so later edits
    // to nimbulaResourceProvider show through the Orchestration.
    Orchestration orchestration = new Orchestration(internalOrchestrationName.toString());
    orchestration.setDisplayDescription(orchesDesc);
    orchestration.setNimbulaResourceProvider(nimbulaResourceProvider);
    // A freshly built root is not marked as a site change; processEvent sets this flag when the
    // site later differs.
    orchestration.setSiteChange(false);

    //shapes are not needed to test networks.
    if (junitTest) {
      List<SelectItem> shapes = new ArrayList<SelectItem>();
      shapes.add(new SelectItem("Small", "Small"));
      shapes.add(new SelectItem("Medium", "Medium"));
      shapes.add(new SelectItem("Large", "Large"));
      orchestration.setShapes(shapes);
    }

    List<OrchesNode> orchesNodes = new ArrayList<OrchesNode>();
    orchesNodes.add(orchestration);
    OrchesTree orchesTree = new OrchesTree(orchesNodes);
    // Installed before the network checks so getOrchesTree still has a tree when those checks
    // throw and are only logged.
    setOrchesTree(orchesTree);

    // Checking whether the user has access to the /cloud/public/EoIB-OMS and
    // /cloud/public/IPoIB-instance-storage networks
    // If the user has access, add the networks to Orchestration object
    try
    {
      // Probes access with the site's connection-pool credentials; both shared networks must
      // resolve for agent push networks to be offered.
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      EMTarget siteTarget = new EMTarget(nimbulaResourceProvider.toString(), DeploymentTargetType.ORACLE_NIMBULA_SITE.value());
      ViCredential viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(siteTarget.getName(), siteTarget.getType());
      VirtualizationContext viContext = new VirtualizationContext(conn, siteTarget, viCred);

      Vnet omsEntity = null;
      Vnet zfsEntity = null;

      NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(viContext);
      omsEntity = nrm.getResource(null, java.net.URI.create("/cloud/public/EoIB-OMS").normalize(), null, Vnet.class);
      zfsEntity = nrm.getResource(null, java.net.URI.create("/cloud/public/IPoIB-instance-storage").normalize(), null, Vnet.class);

      // If either lookup returns null the access flag is cleared; if either throws, the catch
      // blocks below only log, and the flag is not set here.
      if (omsEntity == null || zfsEntity == null)
      {
        orchestration.setAccessOmsStorageNetwork(false);
      }
      else
      {
        List<Vnet> vNets = new ArrayList<Vnet>();
        vNets.add(omsEntity);
        vNets.add(zfsEntity);
        List<VEthernet> availablevEtherNets = ResourceProviderService.getAvailableVEthernets(
            nimbulaResourceProvider.toString());
        List<VnetReservation> vnetReservations = ResourceProviderService.getVnetReservations(nimbulaResourceProvider.toString());
        List<VnetAccess> vnetAccess = ResourceProviderService.getVnetAccessList(nimbulaResourceProvider.toString());

        // Builds NetworkInfo entries only for the two shared vNets, then takes them out by name in
        // a fixed order, OMS first and instance storage second; the per-plan and per-server copies
        // made later keep this order.
        Map<String, NetworkInfo> networkMap = Util.createNetworksLists(vNets, availablevEtherNets, vnetReservations,
            vnetAccess);
        List<NetworkInfo> agentPushNetworks = new ArrayList<NetworkInfo>();
        orchestration.setAccessOmsStorageNetwork(true);
        NetworkInfo omsNic = networkMap.get("/cloud/public/EoIB-OMS");
        agentPushNetworks.add(omsNic);
        NetworkInfo zfsNic = networkMap.get("/cloud/public/IPoIB-instance-storage");
        agentPushNetworks.add(zfsNic);
        orchestration.setAgentPushNetworks(agentPushNetworks);
      }

    }
    catch (SQLException e)
    {
      // Connection failures are logged at fine level only; the installed root then has no agent
      // push networks.
      logger.fine("Failed to get the connection", e);
    }
    catch (Exception e)
    {
      logger.fine("User does not have access to /cloud/public/EoIB-OMS or /cloud/public/vnet-IPoIB-instance-storage", e);
    }

  }
  private void loadOrchesTree()
  {
    // Parses before building the root: a null result, from null input or unparsable JSON, leaves
    // only the empty root from constructTree, and the error dialog has already been shown.
    oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration = getOrchestrationFromJSON(jsonFileContent);
    constructTree(false);
    if (orchestration == null)
    {
      return;
    }
    // The loaded object plans become this root's children below.
    Orchestration orchestrationUI = orchesTree.getOrchestration();

    // Go through the JSON now and start building the Orches object model
    List<OrchesNode> allOplansUI = new ArrayList<OrchesNode>();
    List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan> allOplans = orchestration
      .getOplans();
    for (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan oplan : allOplans)
    {
      OrchesOplan oplanUI = new OrchesOplan(oplan.getLabel());
      // Maps the HA policy value to a localized label: for example "active" gives the ACTIVE
      // resource string, "monitor" the MONITOR one, and any other value the DEFAULT one.
      String highAvail = oplan.getHaPolicy().getValue();
      if (highAvail.equals(HIGH_AVAILABILITY_ACTIVE))
        oplanUI.setHighAvailability(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_ACTIVE"));
      else if (highAvail.equals(HIGH_AVAILABILITY_MONITOR))
        oplanUI.setHighAvailability(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_MONITOR"));
      else
        oplanUI.setHighAvailability(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_DEFAULT"));

      // Create vservers
      List<OrchesNode> allvservers = new ArrayList<OrchesNode>();
      // Only LaunchPlan members are turned into servers; other member objects of an object plan
      // are skipped.
      List<Object> launchPlans = oplan.getObjects();
      for (Object launchPlan : launchPlans)
      {
        if (launchPlan instanceof LaunchPlan)
        {
          // These flags reset for each launch plan, so NIS and DNS are taken from the first
          // qualifying server of each launch plan, and a later launch plan in the same object plan
          // can overwrite them.
          boolean nisConfigured = false;
          boolean dnsConfigured = false;
          LaunchPlan plan = (LaunchPlan) launchPlan;
          List<NimbulaInstance> vms = plan.getInstanceList();
          // Overwritten by each launch plan, so with several launch plans the common configuration
          // shows the size of the last one, while setTotalvServerCount below counts every server
          // of the object plan.
          oplanUI.getCommonConfiguration().setVserverCount(vms.size());
          if (orchestrationUI.isAccessOmsStorageNetwork())
          {
            oplanUI.getCommonConfiguration().setAccessOmsStorageNetwork(true);
            List<NetworkInfo> agentPushNetworks = new ArrayList<NetworkInfo>();
            // Each plan gets its own NetworkInfo copies of the root's agent push networks, so
            // changing a field on one copy does not change the root's entries.
            for (NetworkInfo ni : orchestrationUI.getAgentPushNetworks())
            {
              NetworkInfo netInfo = new NetworkInfo();
              netInfo.copyFrom(ni);
              agentPushNetworks.add(netInfo);
            }

            oplanUI.getCommonConfiguration().getAgentPushNetworks().addAll(agentPushNetworks);
          }
          for (NimbulaInstance vm : vms)
          {
            HardwareConfiguration hwconfig = vm.getVmConfig();
            // In this path the server is named from the instance name plus the hardware label,
            // unlike the deployment-plan path, which passes only the label.
            OrchesVirServer orchesVm = new OrchesVirServer(orchestrationUI, vm.getName(), hwconfig.getLabel());
            VserverConfiguration vmConfig = new VserverConfiguration();
            vmConfig.copyShapesFrom(orchestrationUI.getShapeSelection());
            vmConfig.setShowVserverCount(false);
            vmConfig.setShowDeployRelationship(false);
            vmConfig.setIpAddress(vm.getIpAddress());
            vmConfig.setName(vm.getName());
            vmConfig.setState(vm.getState());
            vmConfig.setStartTime(vm.getStartTime());
            vmConfig.setCurrentShape(hwconfig.getShape());
            vmConfig.setNimbulaResourceProvider(this.getNimbulaResourceProvider());
            // The hardware mapping runs first; the image list and version are then set again
            // below, so those two lines decide the final values.
            applyHardwareConfigtoVmconfig(vmConfig, hwconfig);
            // The image list on the hardware configuration wins over the instance's own.
            vmConfig.setCurrentMachineImageList(hwconfig.getImageList() != null ? hwconfig.getImageList() : vm.getImageList());
            vmConfig.setCurrentVersion(vm.getImageListEntry());
            if (orchestrationUI.isAccessOmsStorageNetwork())
            {
              vmConfig.setAccessOmsStorageNetwork(true);
              List<NetworkInfo> agentPushNetworks = new ArrayList<NetworkInfo>();
              for (NetworkInfo ni : orchestrationUI.getAgentPushNetworks())
              {
                NetworkInfo netInfo = new NetworkInfo();
                netInfo.copyFrom(ni);
                agentPushNetworks.add(netInfo);
              }
              vmConfig.getAgentPushNetworks().addAll(agentPushNetworks);
            }
            orchesVm.setVmConfig(vmConfig);
            allvservers.add(orchesVm);

            // NIS is copied only when both a non-empty domain name and a non-empty server list are
            // present; a half-filled configuration is skipped and the next server is tried.
            if (!nisConfigured && hwconfig.getNisConfiguration() != null)
            {

              //filling the nisconfiguration from any of the first 
              //hardwareconfig which contains the nis configuration
              //NIS will be same for all the vms in one oplancofiguration. 
              if (hwconfig.getNisConfiguration().getNisDomainName() != null
                  && !hwconfig.getNisConfiguration().getNisDomainName().isEmpty()
                  && hwconfig.getNisConfiguration().getNisServers() != null
                  && !hwconfig.getNisConfiguration().getNisServers().isEmpty())
              {
                oplanUI.getCommonConfiguration().setNisConfiguration(hwconfig.getNisConfiguration());
                nisConfigured = true;
              }
            }

            // DNS comes from the first NIC holding both DNS servers and search domains; a NIC with
            // only one of them is skipped here, unlike the deployment-plan path, which accepts DNS
            // servers alone.
            if (!dnsConfigured && hwconfig.getNicList() != null && !hwconfig.getNicList().isEmpty())
            {
              for (VirtualNICConfiguration nic : hwconfig.getNicList())
              {
                if (nic.getDns() != null && nic.getSearchDomains() != null)
                {
                  oplanUI.getCommonConfiguration().setDnsServersList(nic.getDns());
                  oplanUI.getCommonConfiguration().setSearchDomainsList(nic.getSearchDomains());
                  dnsConfigured = true; //all the VM's has the dnsserver and searchdomains,as these are tied and given in wizard
                  break;
                }
              }
            }
          }

          // Get relationships for deploying VM's.
          // Depending upon the relationship type determine if they have to deployed on different node or not for the checkbox
          List<RelationShip> vmRelationships = plan.getRelationShips();
          // With two or more relationships every pair is compared; the first mismatch logs, shows
          // one warning dialog and stops both loops, so the warning appears at most once per
          // launch plan.
          if (vmRelationships != null && vmRelationships.size() > 1)
          {
            boolean foundDifTypes = false;
            for (RelationShip rel1 : vmRelationships)
            {
              for (RelationShip rel2 : vmRelationships)
              {
                if (rel1.getType() != rel2.getType())
                {
                  logger.severe("Launch Plan " + oplan.getLabel()
                      + " contains multiple types of VM Instance deployment relationships. Only one type"
                      + " of VM Instance deployment relationship per Launch Plan is supported at this time. "
                      + "Defaulting to the first type of VM Instance deployment relationship detected: "
                      + vmRelationships.get(0).getType().getValue());
                  foundDifTypes = true;
                  String message = Utils.getResourceString("WARNING_MULTIPLE_VM_DEPLOYMENT_RELATIONSHIPS", oplan.getLabel(), vmRelationships.get(0).getType()
                      .getValue());
                  AdfUtil
                      .showMessageDialog(MESSAGE_TYPE.WARNING, message, message, true, "emT:inlineMsgParentLayout");
                  break;
                }
              }
              if (foundDifTypes)
              {
                break;
              }
            }
          }

          // Only the first relationship decides the checkbox: DIFFERENT_NODE checks it, the two
          // cluster types warn and also check it, any other type clears it; with no relationships
          // the checkbox is left as it was.
          if (vmRelationships != null && !vmRelationships.isEmpty())
          {
            RelationShip relationship = vmRelationships.get(0);
            if (relationship.getType() == RelationShip.RelationShipType.DIFFERENT_CLUSTER
                || relationship.getType() == RelationShip.RelationShipType.SAME_CLUSTER)
            {
              logger.severe("Unsupported VM Instance deployment relationship: " + relationship.getType().getValue());
              String message = Utils.getResourceString("WARNING_UNSUPPORTED_VM_DEPLOYMENT_RELATIONSHIPS", oplan.getLabel(), vmRelationships.get(0).getType()
                  .getValue());
              // Just show a warning
              AdfUtil.showMessageDialog(MESSAGE_TYPE.WARNING, message, message, true, "emT:inlineMsgParentLayout");
              oplanUI.setDeployVmOnDifNode(true);
            }
            else
            {
              oplanUI.setDeployVmOnDifNode(relationship.getType() == RelationShip.RelationShipType.DIFFERENT_NODE);
            }
          }
        }
      }
      // Counts servers from all launch plans of this object plan.
      oplanUI.setTotalvServerCount(allvservers.size());
      oplanUI.setChildren(allvservers);
      allOplansUI.add(oplanUI);

    }
    // Replaces the root's children with the object plans built above.
    orchestrationUI.setChildren(allOplansUI);

  }
  
  /**
   * Converts the deployment plan into config data, rebuilds an empty root, adds plan-to-plan
   * relationships, object plans and servers, then locks the fields the plan fixes.
   */
  private void loadOrchesTreeFromDeployPlan()
  {
    // Generate the deployment config  
    OrchestrationDeploymentConfigData orchestrationDepConfigData = OrchestrationService.generateOrchesConfigFromDeployPlan(this
        .orchesDeployPlan);

    // Called after the plan is converted, so orchesTree refers to the new root when children and
    // relationships are attached to it.
    constructTree(false);
    Orchestration orchestrationUI = orchesTree.getOrchestration();

    //adding relationships
    List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> oplanRelas = orchestrationDepConfigData
      .getRelationships();

    // Each relationship links two object plans by label, from the source plan to the target plan.
    for (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship oplanRela : oplanRelas)
    {
      String firstOplan = oplanRela.getOplan();
      String secondOplan = oplanRela.getToPlan();
      orchestrationUI.addOplansRelationship(firstOplan, secondOplan);
    }

    // Lock the deployment path Section if RelationShipsLocked is true
    orchestrationUI.setRelationShipsLocked(orchestrationDepConfigData.isRelationShipsLocked());
    // Convert to format that UI will understand
    List<OrchesNode> allOplansUI = new ArrayList<OrchesNode>();
    List<ObjectPlanConfigData> allOplans = orchestrationDepConfigData.getOplans();
    for (ObjectPlanConfigData oplan : allOplans)
    {
      OrchesOplan oplanUI = new OrchesOplan(oplan.getLabel());
      String highAvail = oplan.getHaPolicy().getValue();
      if (highAvail.equals(HIGH_AVAILABILITY_ACTIVE))
        oplanUI.setHighAvailability(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_ACTIVE"));
      else if (highAvail.equals(HIGH_AVAILABILITY_MONITOR))
        oplanUI.setHighAvailability(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_MONITOR"));
      else
        oplanUI.setHighAvailability(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_DEFAULT"));

      // Create vservers
      List<OrchesNode> allvservers = new ArrayList<OrchesNode>();
      // Raw list; only LaunchPlanMemberData entries are used and anything else is skipped.
      List launchPlans = oplan.getMemberObjects();
      for (Object launchPlan : launchPlans)
      {
        if (launchPlan instanceof LaunchPlanMemberData)
        {
          boolean dnsConfigured = false;
          LaunchPlanMemberData plan = (LaunchPlanMemberData) launchPlan;
          List<VMInstanceConfiguration> vms = plan.getVmList();
          oplanUI.getCommonConfiguration().setVserverCount(vms.size());
          oplanUI.getCommonConfiguration().setVserverCount(vms.size());

          // Taken from each launch plan in turn, so with several launch plans the last one's lock
          // wins.
          oplanUI.setDeployVmOnDifNodeLocked(plan.isNodeRelationShipsLocked());
          oplanUI.getCommonConfiguration().setNimbulaResourceProvider(this.getNimbulaResourceProvider());

          // Apply the default OPlan configuration to the common configuration
          if (plan.getDefaultCofiguration() != null)
          {
            // The default configuration fills the plan's common configuration through the same
            // mapping used for single servers, including its network and storage lookups.
            applyHardwareConfigtoVmconfig(oplanUI.getCommonConfiguration(), plan.getDefaultCofiguration());

            oplanUI.getCommonConfiguration().setConfigureEmAgent(plan.isInstallEMAgent());

            // Runs after the default image list is applied, since the check reads the common
            // configuration's current image list.
            validateAgentConfiguredForSelectedMachineImage(oplanUI.getCommonConfiguration());

            if (orchestrationUI.isAccessOmsStorageNetwork())
            {
              oplanUI.getCommonConfiguration().setAccessOmsStorageNetwork(true);
              List<NetworkInfo> agentPushNetworks = new ArrayList<NetworkInfo>();
              for (NetworkInfo ni : orchestrationUI.getAgentPushNetworks())
              {
                NetworkInfo netInfo = new NetworkInfo();
                netInfo.copyFrom(ni);
                agentPushNetworks.add(netInfo);
              }
              oplanUI.getCommonConfiguration().getAgentPushNetworks().addAll(agentPushNetworks);
            }

            EMAgentConfig agentConfig = plan.getEmAgentConfig();
            // Without an agent config the preferred credential selections keep their existing
            // values.
            if (agentConfig != null)
            {
              //Format is <host>:referencemacros:oracle.sysman.creds::<CRED_GUID>
              oplanUI.getCommonConfiguration().setOracleUserValueSelctedInMyPref(agentConfig.getOracleHostEMCredRefGUID());
              oplanUI.getCommonConfiguration().setRootUserValueSelctedInMyPref(agentConfig.getRootHostEMCredRefGUID());
            }
          }
          for (VMInstanceConfiguration vm : vms)
          {

            HardwareConfiguration hwconfig = vm.getVmConfig();
            // VM's uuid should not be used for the label.
            OrchesVirServer orchesVm = new OrchesVirServer(orchestrationUI, hwconfig.getLabel());
            // One configuration per server, labelled only by its hardware label.
            VserverConfiguration vmConfig = new VserverConfiguration();
            // Copy the shapes of the orchestration's shape selection explicitly.
            // The vServer count and deploy relationship fields are hidden, as
            // this configuration covers a single server.
            vmConfig.copyShapesFrom(orchestrationUI.getShapeSelection());
            vmConfig.setShowVserverCount(false);
            vmConfig.setShowDeployRelationship(false);
            vmConfig.setNimbulaResourceProvider(this.getNimbulaResourceProvider());

            // Runs before the overrides below, which replace its image list and lock values.
            applyHardwareConfigtoVmconfig(vmConfig, hwconfig);

            // Individual VM configuration should super cede the default OPlan
            // configuration
            vmConfig.setCurrentMachineImageList(hwconfig.getImageList() != null ? hwconfig.getImageList() : plan.getImageList());
            // The server's image list wins when set, as on the line above; the lock is true if
            // either the server or the plan locks it, for example server false and plan true gives
            // true.
            vmConfig.setCurrentMachineImageListLocked(hwconfig.isImageListLocked() ? hwconfig.isImageListLocked() : plan.isImageListLocked());
            vmConfig.setConfigureEmAgent(vm.isInstallEMAgent());
            // Runs after the image list override so the check uses this server's final image list.
            validateAgentConfiguredForSelectedMachineImage(vmConfig);

            if (orchestrationUI.isAccessOmsStorageNetwork())
            {
              vmConfig.setAccessOmsStorageNetwork(true);
              List<NetworkInfo> agentPushNetworks = new ArrayList<NetworkInfo>();
              for (NetworkInfo ni : orchestrationUI.getAgentPushNetworks())
              {
                NetworkInfo netInfo = new NetworkInfo();
                netInfo.copyFrom(ni);
                agentPushNetworks.add(netInfo);
              }
              vmConfig.getAgentPushNetworks().addAll(agentPushNetworks);
            }

            // fill Nameservers and search domains
            
            if (!dnsConfigured && hwconfig.getNicList() != null && !hwconfig.getNicList().isEmpty())
            {
              for (VirtualNICConfiguration nic : hwconfig.getNicList())
              {
                // DNS servers alone are enough here; search domains are copied only when also
                // non-empty, and the first NIC with DNS servers ends the search for this launch
                // plan.
                if (nic.getDns() != null && nic.getDns().length > 0  )
                {
                  {
                    oplanUI.getCommonConfiguration().setDnsServersList(nic.getDns());
                    if(nic.getSearchDomains() != null &&  nic.getSearchDomains().length > 0)
                    {
                      oplanUI.getCommonConfiguration().setSearchDomainsList(nic.getSearchDomains());
                    }
                    dnsConfigured = true; //all the VM's has the dnsserver and searchdomains,as these are tied and given in wizard
                    break;
                  }
                }
              }
            }
            orchesVm.setVmConfig(vmConfig);
            allvservers.add(orchesVm);
          }

          // Get relationships for deploying VM's inside this OPlan.
          // Depending upon the relationship type determine if they have to 
          // deployed on different node or not for the checkbox
          List<RelationShip> vmRelationships = plan.getNodeRelationShips();
          // Same single-type check as for uploaded JSON, applied to the plan's node relationships.
          if (vmRelationships != null && vmRelationships.size() > 1)
          {
            boolean foundDifTypes = false;
            for (RelationShip rel1 : vmRelationships)
            {
              for (RelationShip rel2 : vmRelationships)
              {
                if (rel1.getType() != rel2.getType())
                {
                  logger.severe("Launch Plan " + oplan.getLabel()
                      + " contains multiple types of VM Instance deployment relationships. Only one type"
                      + " of VM Instance deployment relationship per Launch Plan is supported at this time. "
                      + "Defaulting to the first type of VM Instance deployment relationship detected: "
                      + vmRelationships.get(0).getType().getValue());
                  foundDifTypes = true;
                  String message = Utils.getResourceString("WARNING_MULTIPLE_VM_DEPLOYMENT_RELATIONSHIPS", oplan.getLabel(), vmRelationships.get(0).getType()
                      .getValue());
                  AdfUtil
                      .showMessageDialog(MESSAGE_TYPE.WARNING, message, message, true, "emT:inlineMsgParentLayout");
                  break;
                }
              }
              if (foundDifTypes)
              {
                break;
              }
            }
          }

          // As in the JSON path, only the first node relationship sets the checkbox and its lock
          // was taken from the plan above.
          if (vmRelationships != null && !vmRelationships.isEmpty())
          {
            RelationShip relationship = vmRelationships.get(0);
            if (relationship.getType() == RelationShip.RelationShipType.DIFFERENT_CLUSTER
                || relationship.getType() == RelationShip.RelationShipType.SAME_CLUSTER)
            {
              logger.severe("Unsupported VM Instance deployment relationship: " + relationship.getType().getValue());
              String message = Utils.getResourceString("WARNING_UNSUPPORTED_VM_DEPLOYMENT_RELATIONSHIPS", oplan.getLabel(), vmRelationships.get(0).getType()
                  .getValue());
              // Just show a warning
              AdfUtil.showMessageDialog(MESSAGE_TYPE.WARNING, message, message, true, "emT:inlineMsgParentLayout");
              oplanUI.setDeployVmOnDifNode(true);
            }
            else
            {
              oplanUI.setDeployVmOnDifNode(relationship.getType() == RelationShip.RelationShipType.DIFFERENT_NODE);
            }
          }

        }
      }

      // Locking as these are populated from the deployment plan, hence not modifiable.
      oplanUI.setTotalvServerCount(allvservers.size());
      oplanUI.setChildren(allvservers);
      // Applied after the servers are built, so they lock only the common configuration and
      // override the locks the default configuration set; the HA lock alone comes from the plan.
      oplanUI.getCommonConfiguration().setCurrentShapeLocked(true);
      oplanUI.getCommonConfiguration().setNetworkLocked(true);
      oplanUI.getCommonConfiguration().setCurrentMachineImageListLocked(true);
      oplanUI.setHighAvailabilityLocked(oplan.isHaLocked());
      oplanUI.getCommonConfiguration().setSshKeyLocked(true);
      allOplansUI.add(oplanUI);

    }
    orchestrationUI.setChildren(allOplansUI);
  }
  
  /**
   * Marks whether the selected machine image list has the EM agent configured.
   * 
   * @param vmConfig
   */
  public void validateAgentConfiguredForSelectedMachineImage(VserverConfiguration vmConfig)
  {
    // Any failure is logged and the agent flag is left unchanged on the configuration.
    try
    {
      Connection mConnection = EMExecutionContext.getExecutionContext().getConnection();
      // Reads the site from the cached root, so orchesTree must already be set; both loaders call
      // constructTree before calling this.
      String nimbulaSiteName = this.orchesTree.getOrchestration().getNimbulaResourceProvider().toString();
      EMTarget nimbulaTarget = new EMTarget(nimbulaSiteName, "oracle_nimbula_site");

      // Unlike constructTree, which uses connection-pool credentials, this uses the site's
      // preferred credentials.
      ViCredential credential = oracle.sysman.vi.iaas.pojo.Util.getPrefCredentials(nimbulaSiteName, "oracle_nimbula_site");
      VirtualizationContext ctx = new VirtualizationContext(mConnection, nimbulaTarget, credential);

      ArchiveManagerFactory fact = ArchiveManagerFactory.getInstance();
      ImageListManager mgr = fact.getImageListManager();

      List<String> imagelists = new ArrayList<String>();
      imagelists.add(vmConfig.getCurrentMachineImageList());
      // Asks about the current image list only; any non-empty result sets the flag, while null or
      // empty clears it.
      Set<String> emAgentConfiguration = mgr.getEmAgentConfiguredImageLists(ctx, imagelists);
      if (emAgentConfiguration != null && emAgentConfiguration.size() > 0)
      {
        vmConfig.setAgentConfigedForImage(true);

      }
      else
      {
        vmConfig.setAgentConfigedForImage(false);

      }
    }
    catch (SQLException e)
    {
      logger.severe("Failed to get execution context", e);

    }
    catch (ViServiceException e)
    {
      logger.severe("Failed to get Oracle Compute Template Manager", e);
    }
    catch (EMCredentialException e)
    {
      logger.severe("Failed to preferred credential from Oracle Compute site", e);
    }
    catch (Exception e)
    {
      logger.severe("Failed to preferred credential from Oracle Compute site", e);
    }
  }

  /**
   * Returns null and shows an error dialog for null input or any failure while building the
   * object; otherwise returns the parsed Orchestration.
   */
  protected oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration getOrchestrationFromJSON(String fileContent)
  {
    if (null == fileContent)
    {
      logger.severe("Orchestration JSON input file is empty!");
      String message = Utils.getResourceString("ERROR_GETTING_ORCHESTRATION_FROM_JSON");
      AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
      return null;
    }

    oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orch = null;
    Class className = oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.class;

    try
    {
      String resourceModelName = "Orchestration";

      // The Nimbula resource model named Orchestration describes the JSON fields; the parsed JSON
      // is wrapped with it into a ResourceObject from which the Orchestration is built.
      ResourceModel resourceModel = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, resourceModelName);

      JSONObject jsonObj = new JSONObject(fileContent);

      // Reflection lookup of the ResourceObject constructor; if absent it throws
      // NoSuchMethodException, which is handled like a parse error.
      className.getConstructor(ResourceObject.class);

      ResourceObject resourceObject = new ResourceObject(resourceModel, jsonObj);
      orch = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration(resourceObject);
    }
    catch (Exception e)
    {
      logger.severe("Error creating Orchestration object from JSON string!", e);
      String message = Utils.getResourceString("ERROR_GETTING_ORCHESTRATION_FROM_JSON");
      AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
      uploadJSONError = true;
    }
    //we want to refresh the page if model has an error, till the error is fixed
    if ((orch != null) && uploadJSONError)
    {
      // Cleared before refreshing so the refresh happens once per recovery from an error, not on
      // every later parse.
      uploadJSONError = false;
      refreshPage();
    }

    return orch;
  }

  private void refreshPage()
  {
    // Recreates the current view from its view id and installs it as the view root, so its
    // components are rebuilt on the next render.
    FacesContext facesCtx = FacesContext.getCurrentInstance();
    String refreshId = facesCtx.getViewRoot().getViewId();
    ViewHandler viewHandler = facesCtx.getApplication().getViewHandler();
    UIViewRoot uiViewRoot = viewHandler.createView(facesCtx, refreshId);
    uiViewRoot.setViewId(refreshId);
    facesCtx.setViewRoot(uiViewRoot);
  }

  public String getJsonFromOrchestration(OrchestrationDeploymentConfigData orchDepConfigData)
  {
    String orchestrationJson = null;

    try
    {
      // Pretty-printed Jackson serialization of the config data; any failure is logged and yields
      // an empty string rather than null.
      ObjectMapper mapper = new ObjectMapper();
      mapper.configure(SerializationFeature.INDENT_OUTPUT, true);
      ObjectWriter owriter = mapper.writerWithDefaultPrettyPrinter();

      orchestrationJson = owriter.writeValueAsString(orchDepConfigData);
    }
    catch (Exception ex)
    {
      logger.severe("Error getting JSON string from Orchestration object!", ex);
      orchestrationJson = "";
    }

    return orchestrationJson;
  }

  /**
   * Returns the string "true" on every call, so the start date is reported as valid.
   */
  public String getValidateStartDate()
  {
    return "true";
  }

  /**
   * @param nimbulaResourceProvider
   *          the nimbulaResourceProvider to set
   */
  public void setNimbulaResourceProvider(StringBuffer nimbulaResourceProvider)
  {
    // Clears and refills the existing buffer instead of replacing it, so holders of this buffer
    // such as the root Orchestration see the new site; the recorded previous site gets the same
    // text, so processEvent then sees no difference.
    this.nimbulaResourceProvider.setLength(0);
    this.nimbulaResourceProvider.append(nimbulaResourceProvider.toString());
    previousNimbulaResourceProvider = nimbulaResourceProvider.toString();
  }

  /**
   * @return the nimbulaResourceProvider
   */
  public StringBuffer getNimbulaResourceProvider()
  {
    return nimbulaResourceProvider;
  }

  public void setOrchesDesc(String orchesDesc)
  {
    this.orchesDesc = orchesDesc;
  }

  public String getOrchesDesc()
  {
    return orchesDesc;
  }

  public void setSchedule(Schedule schedule)
  {
    this.schedule = schedule;
  }

  public Schedule getSchedule()
  {
    return this.schedule;
  }

  @Override
  public void processEvent(Object eventPayload)
  {

    // Null payloads are ignored; the first payload only records the site and points the tree at
    // it, and later payloads clear configuration only when the bound site text differs from the
    // recorded one.
    if (eventPayload != null)
    {
      if (previousNimbulaResourceProvider.equals(""))
      {
        // The payload is cast to String, so a payload of another type throws ClassCastException.
        previousNimbulaResourceProvider = (String) eventPayload;
        if (orchesTree != null)
        {
          orchesTree.getOrchestration().setNimbulaResourceProvider(new StringBuffer(previousNimbulaResourceProvider));
        }
      }
      else if (!this.nimbulaResourceProvider.toString().equals(previousNimbulaResourceProvider))
      {
        // Records the payload as the site, gives the root a new buffer holding it, clears
        // site-specific choices, then re-renders the region.
        previousNimbulaResourceProvider = (String) eventPayload;
        if (orchesTree != null)
        {
          orchesTree.getOrchestration().setSiteChange(true);
          orchesTree.getOrchestration().setNimbulaResourceProvider(new StringBuffer(previousNimbulaResourceProvider));
          clearPreviousConfig();
          AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
          // objectScopeRegion must have been bound through setObjectScopeRegion for this partial
          // refresh to target the region.
          adfFacesContext.addPartialTarget(objectScopeRegion);
        }
      }
    }
  }

  private void clearPreviousConfig()
  {
    // Drops the name and site-dependent values: the root's shapes, each plan's image list and
    // shape, and each server's shape and image lists, then points each server at the root's shapes
    // and site buffer after that reset.
    this.internalOrchestrationName = null;
    Orchestration orchestration = this.orchesTree.getOrchestration();
    orchestration.setShapes(null);
    List<OrchesOplan> oplans = orchestration.getOplans();
    for (OrchesOplan oplan : oplans)
    {
      oplan.getCommonConfiguration().setCurrentMachineImageList(null);
      oplan.getCommonConfiguration().setCurrentShape(null);
      List<OrchesVirServer> allVms = oplan.getVms();
      for (OrchesVirServer vm : allVms)
      {
        VserverConfiguration vmConfig = vm.getVmConfig();

        vmConfig.setCurrentShape(null);
        vmConfig.setCurrentMachineImageList(null);
        vmConfig.setMachineImageLists(null);
        vmConfig.setShapes(orchestration.getShapes());
        vmConfig.setNimbulaResourceProvider(orchestration.getNimbulaResourceProvider());
      }
    }
  }

  public String generateJsonFromDeployPlan(String deployPlanXml)
  {
    // Converts deployment plan XML into config data and then into pretty JSON; a serialization
    // failure gives an empty string.
    OrchestrationDeploymentConfigData orchDepConfigData = OrchestrationService.generateOrchesConfigFromDeployPlan(deployPlanXml);
    String orchJson = getJsonFromOrchestration(orchDepConfigData);

    return orchJson;

  }

  /**
   * @param fromCustomServiceTemplate
   *          the fromCustomServiceTemplate to set
   */
  public void setFromCustomServiceTemplate(boolean fromCustomServiceTemplate)
  {
    this.fromCustomServiceTemplate = fromCustomServiceTemplate;
  }

  /**
   * @return the fromCustomServiceTemplate
   */
  public boolean isFromCustomServiceTemplate()
  {
    return fromCustomServiceTemplate;
  }

  /**
   * @param orchesDeployPlan
   *          the orchesDeployPlan to set
   */
  public void setOrchesDeployPlan(String orchesDeployPlan)
  {
    this.orchesDeployPlan = orchesDeployPlan;
  }

  /**
   * @return the orchesDeployPlan
   */
  public String getOrchesDeployPlan()
  {
    return orchesDeployPlan;
  }

  private void applyHardwareConfigtoVmconfig(VserverConfiguration vmConfig, HardwareConfiguration hwconfig)
  {
    // Copies values and their lock flags from the hardware configuration, joins list values into
    // comma-separated strings, and resolves NICs and disks against the cached site maps.
    vmConfig.setCurrentMachineImageList(hwconfig.getImageList());
    vmConfig.setCurrentMachineImageListLocked(hwconfig.isImageListLocked());
    vmConfig.setCurrentVersion(hwconfig.getImageListEntry());
    vmConfig.setCurrentVersionLocked(hwconfig.isImageListEntryLocked());
    vmConfig.setCurrentShape(hwconfig.getShape());
    vmConfig.setCurrentShapeLocked(hwconfig.isShapeLocked());
    vmConfig.setNetworkLocked(hwconfig.isNicListLocked());
    vmConfig.setStorageLocked(hwconfig.isDiskListLocked());
    vmConfig.setSshKeyLocked(hwconfig.isSshKeyLocked());
    //Format is <host>:referencemacros:oracle.sysman.creds::<CRED_GUID>
    vmConfig.setOracleSshKey(hwconfig.getOracleSshKey() != null ? hwconfig.getOracleSshKey().getCredentialReferenceGuid() : null);
    // SSH keys are kept as credential reference GUIDs, and the same GUID is recorded as the My
    // Preferences selection; a null key gives null for both.
    vmConfig.setOracleSshKeyValueSelctedInMyPref(vmConfig.getOracleSshKey());
    vmConfig.setRootSshKey(hwconfig.getRootSshKey() != null ? hwconfig.getRootSshKey().getCredentialReferenceGuid() : null);
    vmConfig.setRootSshKeyValueSelctedInMyPref(vmConfig.getRootSshKey());
    // The selections are always reset to the localized My Preferences and Enter Key labels,
    // whatever the hardware configuration holds.
    vmConfig.setOracleSshKeySelection(Util.getStringFromResourceBundle("SSH_USE_MY_PREFERENCES"));
    vmConfig.setRootSshKeySelection(Util.getStringFromResourceBundle("SSH_USE_MY_PREFERENCES"));
    vmConfig.setSshKeySelectionNoAgentPush(Util.getStringFromResourceBundle("SSH_ENTER_KEY"));
    // The public key for the no-agent-push case comes from the Oracle user key only.
    vmConfig.setSshPublicKeyNoAgentPush(hwconfig.getOracleSshKey() != null ? hwconfig.getOracleSshKey().getPublicKey() : null);
    vmConfig.setPlacementTagsLocked(hwconfig.isPlacementRequirementsLocked());
    // Joins placement requirements in iteration order with commas and no spaces, for example a
    // then b becomes "a,b"; a null or empty collection leaves the field untouched.
    if (hwconfig.getPlacementRequirements() != null && hwconfig.getPlacementRequirements().size() > 0)
    {
      Iterator iterator = hwconfig.getPlacementRequirements().iterator();
      StringBuffer placementReqs = new StringBuffer();
      while (iterator.hasNext())
      {
        placementReqs.append(iterator.next());
        if (iterator.hasNext())
        {
          placementReqs.append(",");
        }
      }
      vmConfig.setPlacementRequirements(placementReqs.toString());
    }

    vmConfig.setAttributesLocked(hwconfig.isAttributesLocked());
    if (hwconfig.getAttributes() != null && !hwconfig.getAttributes().isEmpty())
    {
      // Each attribute becomes one row with the key in attr1 and the value in attr2, cast to
      // String; row order follows the map's key order.
      List<ColAttrsString> userDataList = new ArrayList<ColAttrsString>(hwconfig.getAttributes().size());
      Map attrsMap = hwconfig.getAttributes();
      for (Object key : attrsMap.keySet())
      {
        ColAttrsString col = new ColAttrsString();
        col.setAttr1((String) key);
        col.setAttr2((String) attrsMap.get((String) key));
        userDataList.add(col);
      }
      vmConfig.setUserDataList(userDataList);
    }

    // Tags are joined the same way as placement requirements; the lock is set even when there are
    // no tags.
    if (hwconfig.getTags() != null && hwconfig.getTags().size() > 0)
    {
      StringBuffer tags = new StringBuffer();
      Iterator iterator = hwconfig.getTags().iterator();
      while (iterator.hasNext())
      {
        String tag = (String) iterator.next();
        tags.append(tag);
        if (iterator.hasNext())
        {
          tags.append(",");
        }
      }
      vmConfig.setTags(tags.toString());
    }
    vmConfig.setTagsLocked(hwconfig.isTagsLocked());

    // NIS is copied when a domain name or a non-empty server list exists; each part is copied only
    // if present, and the NIS lock is set only in that case.
    if (hwconfig.getNisConfiguration() != null
        && (hwconfig.getNisConfiguration().getNisDomainName() != null || (hwconfig.getNisConfiguration().getNisServers() != null && !hwconfig
            .getNisConfiguration().getNisServers().isEmpty())))
    {
      if (hwconfig.getNisConfiguration().getNisDomainName() != null)
      {
        vmConfig.getNisConfiguration().setNisDomainName(hwconfig.getNisConfiguration().getNisDomainName());
      }
      if (hwconfig.getNisConfiguration().getNisServers() != null && !hwconfig.getNisConfiguration().getNisServers().isEmpty())
      {
        vmConfig.getNisConfiguration().setNisServers(hwconfig.getNisConfiguration().getNisServers());
      }
      vmConfig.setNisConfigurationLocked(hwconfig.isNisConfigurationLocked());
    }

    List<? extends VirtualNICConfiguration> vnics = hwconfig.getNicList();
    /* 
     * logic to get the attached networks from Different combinations with vNets and Virtual NICs and Virtual Ethernet
     * ----------------------------------------------------------------------------------------------------------------
     * 1. vNet -->can be attached without IP address and vNet & VirtualNIC both can exist and can be attached with or without IP address
     * 2. If virtual nic exist  
     *      1. if exist Virtual NIC--> Vnet = null or non null --> with or without IP address 
     *      2. if Vnet is null --> VNIC exist --> without IP address 
     * 3. if vethernet exist
     *      1. vEthenrnet exist along with VNIC and vNet 
     *      2. vEthernet will not exist with out vNic --> so vNic exist with or without IP address
         */

    //Filling in the input network list
    List<NetworkInfo> attachedNetwork = new ArrayList<NetworkInfo>();
    try
    {
      // Stores the site network map in the field on first use so later servers reuse it.
      networks = getNetworks();

      StringBuffer unAccessibleNetworks = new StringBuffer();
      for (VirtualNICConfiguration vnic : vnics)
      {
        // A NIC given only by reservation gets its vNet from the matching reservation, and the
        // found name is written back into the NIC object itself.
        if (null == vnic.getVnet())
        {
          // Getting vnet from vnetreservation
          if (null != vnic.getVnetReservation())
          {
            String vnetName = findVnetFromVnetReservation(vnic.getVnetReservation());
            if (vnetName != null && !vnetName.isEmpty())
            {
              vnic.setVnet(vnetName);
            }
          }
        }
        if (null != vnic.getVnet())
        {
          // Only vNets present in the site map are attached, as a copy with the NIC's own
          // hostname, flags, DNS and reservation laid over it; names not in the map are collected
          // for one error message.
          if (networks.get(vnic.getVnet()) != null)
          {
            NetworkInfo nwInfo = new NetworkInfo();
            nwInfo.copyFrom(networks.get(vnic.getVnet()));

            if (vnic.getHostname() != null)
            {
              nwInfo.setHostname(vnic.getHostname());
            }

            if (vnic.getAutoGeneratedDNS() != null)
            {
              nwInfo.setAutoGeneratedDNS(vnic.getAutoGeneratedDNS());
            }
            if (vnic.getVethernet() != null)
            {
              nwInfo.setVethernet(vnic.getVethernet().getName());
            }
            if (vnic.isProviderRole())
            {
              nwInfo.setProviderRole(true);
            }
            if (vnic.isDefaultGateway())
            {
              nwInfo.setDefaultGateway(true);
            }
            if (vnic.isPrimaryHostname())
            {
              nwInfo.setPrimaryHostname(true);
            }
            if (vnic.isNetworkRoute())
            {
              nwInfo.setNetworkRoute(true);
            }
            if (vnic.getDns() != null)
            {
              nwInfo.setDnsServersList(vnic.getDns());
            }
            if (vnic.getSearchDomains() != null)
            {
              nwInfo.setSearchDomainsList(vnic.getSearchDomains());
            }
            if (vnic.getVnetReservation() != null)
            {
              // The reservation name goes into the IP address field.
              nwInfo.setIpaddress(vnic.getVnetReservation());
            }
            if (vnic.getName() != null)
            {
              nwInfo.setNic(vnic.getName());
            }
            attachedNetwork.add(nwInfo);
          }
          else
          {

            unAccessibleNetworks.append(vnic.getVnet()).append(",");
          }
        }
      }
      // The collected names end with a comma that is removed before display, for example
      // "netA,netB," is shown as "netA,netB".
      if (unAccessibleNetworks.indexOf(",") > 0)
      {
        AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, Utils.getResourceString("ATTACHED_NETWORKS_NOT_ACCESSIBLE",
            new String[] { unAccessibleNetworks.replace(unAccessibleNetworks.lastIndexOf(","), unAccessibleNetworks.lastIndexOf(",") + 1, "").toString() }),
            "", true, "emT:inlineMsgParentLayout");
      }

    }
    catch (Exception e)
    {
      // Any failure is logged, and the server still gets the networks attached before the failure.
      logger.severe("An exception occurred while getting the attached networks!", e);
    }
    vmConfig.setAttachedNetworks(attachedNetwork);

    List<? extends VirtualDiskConfiguration> vdisks = hwconfig.getDiskList();

    List<StorageVolume> attachedVolumes = new ArrayList<StorageVolume>();
    List<StorageVolume> newVolumes = new ArrayList<StorageVolume>();
    //Filling in the input volume list

    try
    {
      // Same caching as the network map, filled once from the site's unattached volumes.
      availvolumes = getAvailvolumes();

      boolean isNewStorage = false;
      for (VirtualDiskConfiguration vdisk : vdisks)
      {
        // New volumes come from the disk itself and go into both the attached and the new lists;
        // other disks are looked up in the volume map.
        if (vdisk.isNewStorage())
        {
          attachedVolumes.add(vdisk.getStorageVolume());
          newVolumes.add(vdisk.getStorageVolume());
          isNewStorage = true;
        }

        else
        {
          attachedVolumes.add(availvolumes.get(vdisk.getStorageVolumeId()));
        }
      }

      //todo - we need to display error message if the storage volume was not found in the map (got deleted..)
      vmConfig.setAttachedStorageVolumes(attachedVolumes);

      vmConfig.setNewStorageVolumes(newVolumes);

    }
    catch (Exception e)
    {
      // A failure here is logged before the setters run, so the configuration keeps its earlier
      // volume lists.
      logger.severe("An exception occurred while getting the attached storage!", e);
    }
  }

  private Map<String, NetworkInfo> getNetworks() throws Exception
  {
    // Fetches from the site when the field is null; the result is not stored here, so callers keep
    // it by assigning it to networks.
    if (this.networks == null)
    {
      // The management network is fetched by name and appended to the vNets and vEthernets when it
      // exists.
      List<Vnet> availableVNets = ResourceProviderService.getAvailableVnets(nimbulaResourceProvider.toString());

      Vnet vnet = ResourceProviderService.getVnet(nimbulaResourceProvider.toString(), MANAGEMENT_NETWORK);
      if (vnet != null)
      {
        availableVNets.add(vnet);
      }
      List<VEthernet> availablevEtherNets = ResourceProviderService.getAvailableVEthernets(nimbulaResourceProvider.toString());
      VEthernet vethernet = ResourceProviderService.getVEthernet(nimbulaResourceProvider.toString(), MANAGEMENT_NETWORK);
      if (vethernet != null)
      {
        availablevEtherNets.add(vethernet);
      }
      List<VnetReservation> vnetReservations = ResourceProviderService.getVnetReservations(nimbulaResourceProvider.toString());
      List<VnetAccess> vnetAccess = ResourceProviderService.getVnetAccessList(nimbulaResourceProvider.toString());

      return Util.createNetworksLists(availableVNets, availablevEtherNets, vnetReservations, vnetAccess);
    }
    return networks;
  }

  private String findVnetFromVnetReservation(String vnetreservation) throws Exception
  {
    if (vnetreservation == null)
    {
      return null;
    }
    // Matches reservation names ignoring case and returns the first match's vNet; no match or no
    // reservations gives null, and reservations are fetched from the site on each call.
    String vnet = null;
    List<VnetReservation> vnetReservations = ResourceProviderService.getVnetReservations(nimbulaResourceProvider.toString());
    if (vnetReservations != null && !vnetReservations.isEmpty())
    {
      for (VnetReservation vnetres : vnetReservations)
      {
        if (vnetres.getName().equalsIgnoreCase(vnetreservation))
        {
          vnet = vnetres.getVnet();
          break;
        }
      }
    }
    return vnet;
  }

  /**
   * @param networks
   *          the networks to set
   */
  public void setNetworks(Map<String, NetworkInfo> networks)
  {
    this.networks = networks;
  }

  /**
   * @param availvolumes
   *          the availvolumes to set
   */
  public void setAvailvolumes(Map<String, StorageVolume> availvolumes)
  {
    this.availvolumes = availvolumes;
  }

  public Map<String, StorageVolume> getAvailvolumes() throws SQLException, ViServiceException, Exception
  {
    if (this.availvolumes == null)
    {
      // Keyed by volume name; a name repeated in the list keeps the last volume.
      Map<String, StorageVolume> availvolumes = new HashMap<String, StorageVolume>();
      List<StorageVolume> volumes = StorageVolumeService.getUnattachedStorageVolumes(nimbulaResourceProvider.toString());
      for (StorageVolume volume : volumes)
      {
        availvolumes.put(volume.getName(), volume);
      }

      return availvolumes;
    }
    return this.availvolumes;
  }

  /**
   * @param objectScopeRegion
   *          the objectScopeRegion to set
   */
  public void setObjectScopeRegion(RichRegion objectScopeRegion)
  {
    this.objectScopeRegion = objectScopeRegion;
  }

  /**
   * @return the objectScopeRegion
   */
  public RichRegion getObjectScopeRegion()
  {
    return objectScopeRegion;
  }

  /**
   * @param previousNimbulaResourceProvider
   *          the previousNimbulaResourceProvider to set
   */
  public void setPreviousNimbulaResourceProvider(String previousNimbulaResourceProvider)
  {
    // Setting this to the empty string makes the next processEvent treat its payload as the first
    // site.
    this.previousNimbulaResourceProvider = previousNimbulaResourceProvider;
  }

  /**
   * @return the previousNimbulaResourceProvider
   */
  public String getPreviousNimbulaResourceProvider()
  {
    return previousNimbulaResourceProvider;
  }
}
