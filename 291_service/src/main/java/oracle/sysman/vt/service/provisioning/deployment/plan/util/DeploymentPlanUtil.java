/*
 * Turns an OVF envelope read from disk, plus command-line options, into a deployment configuration
 * document and writes it out as formatted XML. main parses the arguments into a
 * CreateDeploymentPlanInput, reads the envelope, and passes both to
 * createEMAssemblyDeploymetnPlan. That method first walks the envelope's top-level sections for
 * networks and disks, then the virtual system collection, and for each direct virtual system
 * builds product, NIC, hardware and scaling settings. User-supplied values sit in two maps keyed
 * by node id, one for product properties and one for NIC inputs. The argument parser fills these
 * maps and the builder methods read them by the OVF id of each collection or system.
 */
package oracle.sysman.vt.service.provisioning.deployment.plan.util;

import com.oracle.schemas.ovm.ovf._1.ScalingSectionType;
import com.oracle.tools.ovf.exceptions.XMLException;
import com.oracle.tools.ovf.xml.OvfEnvelopeSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import oracle.sysman.vt.service.provisioning.deployment.schema.DeploymentPlanType;
import oracle.sysman.vt.service.request.schema.AssemblyDeploymentConfigDataType;
import oracle.sysman.vt.service.request.schema.AssemblyNetworkConfigListType;
import oracle.sysman.vt.service.request.schema.AssemblyNetworkType;
import oracle.sysman.vt.service.request.schema.ChildVirtualSystemConfigType;
import oracle.sysman.vt.service.request.schema.ConfigurationDataType;
import oracle.sysman.vt.service.request.schema.DeploymentTarget;
import oracle.sysman.vt.service.request.schema.DeploymentTargetType;
import oracle.sysman.vt.service.request.schema.EMAgentConfigType;
import oracle.sysman.vt.service.request.schema.EMAgentInstallationType;
import oracle.sysman.vt.service.request.schema.HardwareConfigurationType;
import oracle.sysman.vt.service.request.schema.IPAssignmentModeType;
import oracle.sysman.vt.service.request.schema.KeymapType;
import oracle.sysman.vt.service.request.schema.LocalDiskListType;
import oracle.sysman.vt.service.request.schema.LocalDiskType;
import oracle.sysman.vt.service.request.schema.ModeType;
import oracle.sysman.vt.service.request.schema.NICConfigurationType;
import oracle.sysman.vt.service.request.schema.NICListType;
import oracle.sysman.vt.service.request.schema.ObjectFactory;
import oracle.sysman.vt.service.request.schema.ProductConfigurationSectionType;
import oracle.sysman.vt.service.request.schema.ProductPropertyListType;
import oracle.sysman.vt.service.request.schema.ProductPropertyType;
import oracle.sysman.vt.service.request.schema.ProductsListType;
import oracle.sysman.vt.service.request.schema.ScalabilityConfigurationType;
import oracle.sysman.vt.service.request.schema.SharedDiskListType;
import oracle.sysman.vt.service.request.schema.SharedDiskType;
import oracle.sysman.vt.service.request.schema.SourceBinary;
import oracle.sysman.vt.service.request.schema.SourceBinaryType;
import oracle.sysman.vt.service.request.schema.StaticNetworkConfigurationType;
import oracle.sysman.vt.service.request.schema.VirtualSystemCollectionConfigType;
import oracle.sysman.vt.service.request.schema.VirtualSystemConfigType;

import org.dmtf.schemas.ovf.envelope._1.ContentType;
import org.dmtf.schemas.ovf.envelope._1.DiskSectionType;
import org.dmtf.schemas.ovf.envelope._1.EnvelopeType;
import org.dmtf.schemas.ovf.envelope._1.MsgType;
import org.dmtf.schemas.ovf.envelope._1.NetworkSectionType;
import org.dmtf.schemas.ovf.envelope._1.ProductSectionType;
import org.dmtf.schemas.ovf.envelope._1.RASDType;
import org.dmtf.schemas.ovf.envelope._1.SectionType;
import org.dmtf.schemas.ovf.envelope._1.VirtualDiskDescType;
import org.dmtf.schemas.ovf.envelope._1.VirtualHardwareSectionType;
import org.dmtf.schemas.ovf.envelope._1.VirtualSystemCollectionType;
import org.dmtf.schemas.ovf.envelope._1.VirtualSystemType;
import org.dmtf.schemas.wbem.wscim._1.common.CimString;

/**
 * Holds only constants. Every builder method creates a new schema object from the ObjectFactory it
 * is given and returns it, so one conversion leaves nothing behind for the next.
 */
public class DeploymentPlanUtil {
  
  /**
   * Product sections with this class describe NICs through their properties. They become NIC
   * configurations and are left out of the product configuration lists.
   */
  private static final String OVAB_NETWORK_CLASS = "com.oracle.ovab.network";
  /**
   * Appended to every target name so the assembly instance name can be filled in later, e.g. "web"
   * becomes "web:%assembly_instance_name%".
   */
  private static final String ASSEMBLY_INSTANCE_NAME_PLACE_HOLDER = ":%assembly_instance_name%";
  /**
   * Joined to a virtual system id to form the VM name prefix and the child target names, e.g.
   * "web_vm" and "web_vm0".
   */
  private static final String VM_PREFIX = "_vm";
  
  
  /**
   * Entry point for the conversion. It builds the assembly deployment data and wraps it in the
   * JAXBElement that main hands to the marshaller.
   */
  private JAXBElement<ConfigurationDataType> createEMAssemblyDeploymetnPlan(EnvelopeType ovf, 
                                                                            DeploymentPlanType abPlan,
                                                                            DeploymentInput input) {
    // A single factory is created here and passed down, so every nested object in the plan comes
    // from it.
    ObjectFactory objFactory = new ObjectFactory();
    ConfigurationDataType configDataType = objFactory.createConfigurationDataType();
    configDataType.setAssemblyDeployment(createAssemblyConfigData(objFactory, 
                                                                  ovf, 
                                                                  abPlan,
                                                                  input));
    return objFactory.createConfigurationData(configDataType);
  }
  
  /**
   * Fills the top-level assembly data from the input, then from the envelope. It builds the disk
   * map before it builds the collection, because the hardware step resolves disks through that
   * map.
   */
  private AssemblyDeploymentConfigDataType createAssemblyConfigData(ObjectFactory  objFactory,
                                                                    EnvelopeType ovf,
                                                                    DeploymentPlanType abPlan,
                                                                    DeploymentInput input) {
    AssemblyDeploymentConfigDataType assemblyConfigData = objFactory.createAssemblyDeploymentConfigDataType();
    assemblyConfigData.setAssemblyInstanceName(input.getAssemblyInstanceName());
    assemblyConfigData.setSourceBinary(createSourceBinary(objFactory, input));
    assemblyConfigData.setDeploymentTarget(createDeploymentTarget(objFactory, input));
    // getAcceptedAllEULAs returns false for any input, so this flag is always false.
    assemblyConfigData.setAcceptedAllEULAs(getAcceptedAllEULAs(input));
    // The install flag is true exactly when the input carries agent settings, and the agent config
    // below is only built in that case.
    assemblyConfigData.setInstallEMAgent(getInstallEMAgent(input));
    assemblyConfigData.setDisableCleanup(getDisableCleanup(input));
    if (assemblyConfigData.isInstallEMAgent()) {
      assemblyConfigData.setEMAgentConfig(createEMAgentConfig(objFactory, input.getEmagentInput()));
    }
    
    // Keeps disk descriptions keyed by disk id in the order they were found. If two disks share an
    // id, the later one replaces the earlier.
    Map<String, VirtualDiskDescType> disksMap = new LinkedHashMap<>();
    List<JAXBElement<? extends SectionType>> elems = ovf.getSection();
    for (JAXBElement elem : elems) {
       SectionType section = (SectionType) elem.getValue();
       // Each network section rebuilds the whole network list, so if there are several, the last
       // one decides the result.
       if (section instanceof NetworkSectionType) {
         assemblyConfigData.setAssemblyNetworkConfig(createAssemblyNetworkConfigList(objFactory, (NetworkSectionType) section, abPlan, input));
       } else if (section instanceof DiskSectionType) {
         DiskSectionType diskSection = (DiskSectionType)section;
         List<VirtualDiskDescType> disks = diskSection.getDisk();
         for (VirtualDiskDescType disk : disks) {
             disksMap.put(disk.getDiskId(), disk);
         }
       }
    }
    // The envelope's content must be a virtual system collection; any other content type fails
    // this cast with a ClassCastException.
    VirtualSystemCollectionType vsc = (VirtualSystemCollectionType) ovf.getContent().getValue();
    assemblyConfigData.setVirtualSystemCollectionConfig(createVirtualSystemCollectionConfig(objFactory, vsc, abPlan, input, disksMap));
    return assemblyConfigData;
  }
  
  /**
   * Copies the agent settings field by field. The only value derived here is the additional
   * parameters string.
   */
  private EMAgentConfigType createEMAgentConfig(ObjectFactory objFactory, EMAgentInput input) {
    EMAgentConfigType emagentConfig = objFactory.createEMAgentConfigType();
    
    // With enablePty true the parameters are "-ignoreDirPrereq -enablePty"; otherwise only
    // "-ignoreDirPrereq".
    if (input.isEnablePty()) {
      emagentConfig.setAdditionalParams("-ignoreDirPrereq -enablePty");
    } else {
      emagentConfig.setAdditionalParams("-ignoreDirPrereq");
    }
    emagentConfig.setInstallBaseDirectory(input.getInstallBaseDirectory());
    emagentConfig.setInstallUserName(input.getInstallUser());
    emagentConfig.setInstallUserPassword(input.getInstallUserPassword());;
    emagentConfig.setInstanceDirectory(input.getInstanceDirectory());
    emagentConfig.setPlatformCode(input.getPlatformCode());
    emagentConfig.setPort(input.getPort());
    emagentConfig.setPrivilegeDelegationSetting(input.getPdpSetting());
    emagentConfig.setSshTimeoutInMinutes(input.getSshTimeoutInMinutes());
    return emagentConfig;
  }

  
  /**
   * Builds the collection level: its id, its products (network-class product sections excluded)
   * and one config per direct virtual system, all under the shared disk map.
   */
  private VirtualSystemCollectionConfigType createVirtualSystemCollectionConfig(ObjectFactory objFactory, 
                                                                                VirtualSystemCollectionType ovfVsc,
                                                                                DeploymentPlanType abPlan, 
                                                                                DeploymentInput input,
                                                                                Map<String, VirtualDiskDescType> disks) {
    VirtualSystemCollectionConfigType vscConfig =  objFactory.createVirtualSystemCollectionConfigType();
    // createDeploymentOption returns null for every input, so the collection's deployment option
    // is always null.
    vscConfig.setDeploymentOption(createDeploymentOption(objFactory, ovfVsc, abPlan, input));
    vscConfig.setId(ovfVsc.getId());
    vscConfig.setProductConfiguration(createProductConfigurations(objFactory, ovfVsc, abPlan, input));
    // only direct virtual systems are handled, nested collections are skipped
    List<JAXBElement<? extends ContentType>> elems = ovfVsc.getContent();
    // Virtual system configs keep the order of the collection's content list.
    for (JAXBElement elem : elems) {
      ContentType content = (ContentType)elem.getValue();
      if (content instanceof VirtualSystemType) {
        VirtualSystemType ovfVs = (VirtualSystemType) content;
        vscConfig.getVirtualSystemConfig().add(createVirtualSystemConfig(objFactory, ovfVs, abPlan, input, disks));
      }
    }
    return vscConfig;
  }

  /**
   * Builds one virtual system: identity and target name first, then products, NICs, hardware and,
   * when a scaling section exists, a set of child instances.
   */
  private VirtualSystemConfigType createVirtualSystemConfig(ObjectFactory objFactory, 
                                                            VirtualSystemType ovfVs,
                                                            DeploymentPlanType abPlan, 
                                                            DeploymentInput input,
                                                            Map<String, VirtualDiskDescType> disks) {
    VirtualSystemConfigType vsConfig = objFactory.createVirtualSystemConfigType();
    vsConfig.setAgentInstallationType(EMAgentInstallationType.PUSH_AGENT_INSTALLATION);
    // Matches the install flag set on the assembly: push install is enabled only when agent input
    // was supplied.
    vsConfig.setAgentPushInstallationEnabled(input.getEmagentInput() != null);
    vsConfig.setDeploymentOption(null);
    vsConfig.setId(ovfVs.getId());
    // The target name keeps the raw OVF id plus the placeholder, e.g. id "db" gives
    // "db:%assembly_instance_name%".
    vsConfig.setTargetName(vsConfig.getId() + ASSEMBLY_INSTANCE_NAME_PLACE_HOLDER);
    vsConfig.setVmInstance(false);
    List<JAXBElement<? extends SectionType>> elems = ovfVs.getSection();
    // Network-class product sections are excluded here; the loop below turns them into NICs.
    vsConfig.setProductConfiguration(createProductConfigurations(objFactory, ovfVs, abPlan, input));
    VirtualHardwareSectionType vhwSection = null;
    ScalingSectionType scalingSectionType = null;
    Map<String, NICConfigurationType> nicsMap = null;
    // One pass collects the three section kinds. If a kind appears more than once, the last
    // section of that kind is the one kept.
    for (JAXBElement elem : elems) {
      SectionType section = (SectionType)elem.getValue();
      if (section instanceof ProductSectionType) {
        ProductSectionType prodSection = (ProductSectionType)section;
        if (prodSection.getClazz().equals(OVAB_NETWORK_CLASS)) {
          // The NIC map is keyed by NIC name. The hardware step reads it to add NICs and to attach
          // ethernet connections.
          nicsMap = createNICConfigurations(objFactory, prodSection, abPlan, input, ovfVs.getId());
        }       
      } else if (section instanceof VirtualHardwareSectionType) {
        vhwSection = (VirtualHardwareSectionType) section;
      } else if (section instanceof ScalingSectionType) {
        scalingSectionType = (ScalingSectionType) section;
      }
    }    
    // Hardware must be set before the scaling branch, because each child instance copies the
    // parent's hardware configuration.
    vsConfig.setHardwareConfiguration(createHardwareConfiguration(objFactory, vhwSection, abPlan, input, nicsMap, disks)); 
    vsConfig.setScalabilityConfiguration(createScalabilityConfiguration(objFactory, 
                                                                        scalingSectionType, 
                                                                        abPlan, 
                                                                        input,
                                                                        vsConfig));
    // A non-null scalability config means a scaling section was present, so scalingSectionType is
    // set here as well.
    if (vsConfig.getScalabilityConfiguration() != null) {
      int maxCount = getMaxCountValue(scalingSectionType.getMaxInstanceCount());
      // The child count is capped at 64, e.g. a max instance count of 100 gives 64 children and 3
      // gives 3. If no max count is given the value is 0 and no children are made.
      maxCount = maxCount > 64 ? 64 : maxCount;
      vsConfig.setVmInstance(false);
      createChildVirtualSystemConfigs(objFactory, vsConfig, abPlan, input, maxCount);
    }
    
    return vsConfig;
  }

  /**
   * Adds maxCount child instances to the parent. Each child follows the master and takes the
   * parent's agent, hardware, product and deployment option values.
   */
  private void createChildVirtualSystemConfigs(ObjectFactory objFactory,
                                               VirtualSystemConfigType vsConfig,
                                               DeploymentPlanType abPlan,
                                               DeploymentInput input, int maxCount) {
    vsConfig.getScalabilityConfiguration().getInitial();
    // Children are numbered from zero, e.g. parent "web" with maxCount 2 gives targets
    // "web_vm0:%assembly_instance_name%" and "web_vm1:%assembly_instance_name%".
    for (int i = 0; i < maxCount; i++) {
      ChildVirtualSystemConfigType child = objFactory.createChildVirtualSystemConfigType();
      vsConfig.getInstances().add(child);
      child.setFollowsMaster(true);
      child.setAgentPushInstallationEnabled(vsConfig.isAgentPushInstallationEnabled());
      child.setAgentInstallationType(vsConfig.getAgentInstallationType());
      child.setHardwareConfiguration(vsConfig.getHardwareConfiguration());
      child.setTargetName(vsConfig.getId() + VM_PREFIX + i + ASSEMBLY_INSTANCE_NAME_PLACE_HOLDER);
      child.setProductConfiguration(vsConfig.getProductConfiguration());
      child.setDeploymentOption(vsConfig.getDeploymentOption());
     }
  }

  /**
   * Works in two passes. The first builds NICs from the network product section's properties; the
   * second applies the user's NIC inputs for this node, matched by NIC name.
   */
  private Map<String, NICConfigurationType> createNICConfigurations(ObjectFactory objFactory, 
                                                                    ProductSectionType prodSection,
                                                                    DeploymentPlanType abPlan, 
                                                                    DeploymentInput input,
                                                                    String nodeId) {
    // NIC inputs for this node only, keyed by NIC name as given on the command line.
    Map<String, NICInput> nicProps =input.getNetworkProperties().get(nodeId);
    Map<String, NICConfigurationType> nics = new LinkedHashMap<>();
    List<Object> catOrProps = prodSection.getCategoryOrProperty();
    for (Object catOrProp : catOrProps) {
      if (catOrProp instanceof ProductSectionType.Property) {
        ProductSectionType.Property prop = (ProductSectionType.Property) catOrProp;
        String key = prop.getKey();
        // Any key containing "-name" defines a NIC named by the text before it, e.g. "eth0-name"
        // gives "eth0". The NIC is marked as coming from the definition.
        if (key.contains("-name")) {
          String name = key.substring(0, key.indexOf("-name"));
          NICConfigurationType nicConfig = objFactory.createNICConfigurationType();
          nicConfig.setFromDefinition(true);
          nicConfig.setName(name);
          nics.put(name, nicConfig);
        } else if (key.contains("-usedhcp")) {
          // The NIC is found by the prefix of the "-usedhcp" key. This relies on that NIC's
          // "-name" property appearing earlier in the list; otherwise nicConfig is null.
          String name = key.substring(0, key.indexOf("-usedhcp"));
          NICConfigurationType nicConfig = nics.get(name);
          // Boolean.valueOf accepts only "true" in any case; for any other value the assignment
          // mode is left unset.
          if(Boolean.valueOf(prop.getValueAttribute())) {
            nicConfig.setIPAssignmentMode(IPAssignmentModeType.DHCP);
          }
        }
      }
    }
    // Only NIC names defined in the OVF are looked at, so input for any other NIC name is ignored.
    Set<String> keys = nics.keySet();
    if (nicProps != null) {
      for (String key : keys) {
        NICInput nicInput = nicProps.get(key);
        NICConfigurationType nicConfig = nics.get(key);
        if (nicInput != null) {
          String profile = nicInput.getNetworkProfile();
          // A network profile takes precedence: when one is given, any static fields supplied for
          // the same NIC are not used.
          if (profile != null) {
             nicConfig.setIPAssignmentMode(IPAssignmentModeType.NETWORK_PROFILE);
             nicConfig.setNetworkProfile(profile);
           } else { 
            //  create a static network config
            String defaultGateway = nicInput.getDefaultGateway();
            String hostName = nicInput.getHostname();
            String ipAddress = nicInput.getIpAddress();
            String nameServers = nicInput.getNameServers();
            String subnetMask = nicInput.getSubnetMask();
            StaticNetworkConfigurationType staticConfig = objFactory.createStaticNetworkConfigurationType();
            // STATIC replaces a DHCP mode set in the first pass. Fields that were not supplied
            // stay null.
            nicConfig.setIPAssignmentMode(IPAssignmentModeType.STATIC);
            nicConfig.setStaticConfiguration(staticConfig);
            staticConfig.setDefaultGateway(defaultGateway);
            staticConfig.setHostName(hostName);
            staticConfig.setIpAddress(ipAddress);
            staticConfig.setSubnetMask(subnetMask);
            if (nameServers != null)  {
              List<String> nameServerList = staticConfig.getNameServer();
              // Entries are split on commas with no trimming, e.g. "ns1,ns2" adds "ns1" and "ns2",
              // while "ns1, ns2" keeps a leading space on the second.
              String[] nameServer = nameServers.split(",");
              for (String ns : nameServer) {
                nameServerList.add(ns);
              }
            }
          }
        }
      }
    }
    return  nics;
  }

  /**
   * Maps the virtual hardware items to memory, vCPUs, NIC connections and disks, then adds fixed
   * defaults. It needs both a hardware section and a NIC map from the virtual system.
   */
  private HardwareConfigurationType createHardwareConfiguration(ObjectFactory objFactory, 
                                                                VirtualHardwareSectionType section,
                                                                DeploymentPlanType abPaln, 
                                                                DeploymentInput input,
                                                                Map<String, NICConfigurationType> nicsMap,
                                                                Map<String, VirtualDiskDescType> disksMap) {
    HardwareConfigurationType hwConfig = objFactory.createHardwareConfigurationType();
    NICListType nicListType = objFactory.createNICListType();
    // The NIC list is always attached, even when empty, whereas the disk lists are only attached
    // when they hold at least one disk.
    hwConfig.setNics(nicListType);
    LocalDiskListType localDiskList = objFactory.createLocalDiskListType();
    SharedDiskListType sharedDiskList = objFactory.createSharedDiskListType();
    List<NICConfigurationType> nics = nicListType.getNetworkInterface();
    List<LocalDiskType> localDisks = localDiskList.getDisk();
    List<SharedDiskType> sharedDisks = sharedDiskList.getSharedDisk();
    List<RASDType> items = section.getItem();
    // NICs appear in the NIC map's insertion order, which is the order of their "-name" properties
    // in the OVF.
    for (NICConfigurationType nicConfig : nicsMap.values()) {
      nics.add(nicConfig);
    }
    int nicCounter = 0;
    for (RASDType item : items) {
        // The resource type value is compared as a string, so only items whose value equals
        // exactly "4", "3", "10" or "17" are used and all others are skipped.
        Object type = item.getResourceType().getValue();
        if ("4".equals(type)) {
          // Memory and vCPU counts are the item's virtual quantity narrowed to int; a later item
          // of the same type overwrites an earlier one.
          hwConfig.setMemory(item.getVirtualQuantity().getValue().intValue());
        } else if ("3".equals(type)) {
          hwConfig.setVCPUs(item.getVirtualQuantity().getValue().intValue());
        } else if ("10".equals(type)) {
          // ethernet adapters are matched to nic names by their order
          String nicName = "eth" + nicCounter;
          // The counter counts only items of type "10", so the third such item looks up "eth2".
          NICConfigurationType nicConfig = nicsMap.get(nicName);
          // Only the first connection of an item names the NIC's network.
          if (!item.getConnection().isEmpty()) {
            AssemblyNetworkType assemblyNetwork = objFactory.createAssemblyNetworkType();
            nicConfig.setAssemblyNetwork(assemblyNetwork);
            assemblyNetwork.setName(item.getConnection().get(0).getValue());
          }
          // The counter moves on even when an item has no connection, so later items still line up
          // with their NIC names.
          nicCounter++;
        } else if ("17".equals(type)) {
          // The disk is taken from the first host resource, e.g. "ovf:/disk/data1".
          String name = item.getHostResource().get(0).getValue();
          // The prefix is removed by length alone, so "ovf:/disk/data1" gives "data1". The result
          // must match a disk id from the disk section.
          String diskName = name.substring("ovf:/disk/".length());
          VirtualDiskDescType vDisk = disksMap.get(diskName);
          boolean shared = getSharedAttributed(vDisk.getOtherAttributes());
          // Capacity is read as bytes and divided with integer division, e.g. 10737418240 gives
          // 10240 MB and 1572864 (1.5 MB) gives 1.
          long sizeInMB = Long.parseLong(vDisk.getCapacity())/(1024 * 1024);
          // Shared disks carry only a name; size and mode are recorded only for local disks.
          if (shared) {
            SharedDiskType sDisk = objFactory.createSharedDiskType();
            sDisk.setFromDefinition(true);
            sDisk.setName(diskName); 
            sharedDisks.add(sDisk);
          } else {
            LocalDiskType lDisk = objFactory.createLocalDiskType();
            lDisk.setFromDefinition(true);
            lDisk.setMode(ModeType.READ_WRITE);
            lDisk.setName(diskName);
            lDisk.setSize(String.valueOf(sizeInMB));
            localDisks.add(lDisk);
          }
        }
      }
      if (sharedDisks.size() > 0) {
       hwConfig.setSharedDisks(sharedDiskList);
      }
      if (localDisks.size() > 0) {
       hwConfig.setLocalDisks(localDiskList);
      }
    // These values do not depend on the OVF; only the root password comes from the input.
    hwConfig.setHaEnabled(Boolean.FALSE);
    hwConfig.setStartAfterCreation(Boolean.TRUE);
    hwConfig.setCPUSchedulingPriority("50");
    hwConfig.setCPUCap("100");
    hwConfig.setRootPassword(input.getRootPassword());
    hwConfig.setKeymap(KeymapType.EN_US);
    hwConfig.setNetworkConfigurationTimeout("15");
    hwConfig.setProductConfigurationTimeout("60");
    hwConfig.setLogLocation("/assemblybuilder/logs");
     return hwConfig;
  }

  /**
   * Looks for an attribute whose local name is "shared" in any namespace. If several match, the
   * last one seen decides.
   */
  private boolean getSharedAttributed(Map<QName,String> attribs) {
    Set<QName> keys = attribs.keySet();
    boolean shared = false;
    for (QName name : keys) {
      if ("shared".equals(name.getLocalPart())) {
        // Boolean.valueOf treats any value other than "true" (in any case) as false.
        shared = Boolean.valueOf(attribs.get(name));
      }
    }
    return shared;
  }
  
  /**
   * Returns null when there is no scaling section; the caller uses that null to decide whether to
   * create child instances.
   */
  private ScalabilityConfigurationType createScalabilityConfiguration(ObjectFactory objFactory,
                                                                      ScalingSectionType section,
                                                                      DeploymentPlanType abPaln, 
                                                                      DeploymentInput input,
                                                                      VirtualSystemConfigType vsConfig) {
    if (section == null) {
      return null;
    }
    ScalabilityConfigurationType sConfig = objFactory.createScalabilityConfigurationType();
    // Initial count comes from the first InstanceCount entry, or 0 when there are none.
    sConfig.setInitial(getCountValue(section.getInstanceCount()));
    sConfig.setAutoScalable(true);
    // The prefix matches the start of the child target names built from the same id, e.g.
    // "web_vm".
    sConfig.setVmNamePrefix(vsConfig.getId() + VM_PREFIX);
    return sConfig;
  }
  
  /**
   * Reads only the first MaxInstanceCount entry. Both a null list and an empty list give 0.
   */
  private int getMaxCountValue(List<ScalingSectionType.MaxInstanceCount> counts) {
    if ((counts == null) || (counts.size() == 0)) {
      return 0;
    } else {
      return counts.get(0).getValue().intValue();
    }
  }
  
  /**
   * Reads only the first InstanceCount entry, with the same fallback of 0 for a null or empty
   * list.
   */
  private int getCountValue(List<ScalingSectionType.InstanceCount> counts) {
    if ((counts == null) || (counts.size() == 0)) {
      return 0;
    } else {
      return counts.get(0).getValue().intValue();
    }
  }

  /**
   * Collection form: passes the collection's sections and id to the shared builder, so product
   * inputs are matched by the collection id.
   */
  private ProductsListType createProductConfigurations(ObjectFactory objFactory, VirtualSystemCollectionType ovfVsc, DeploymentPlanType abPlan, DeploymentInput input) {
    List<JAXBElement<? extends SectionType>> sections = ovfVsc.getSection();
    return createProductConfigurations(objFactory, sections, abPlan, input, ovfVsc.getId());
  }
  
  /**
   * Virtual system form: passes the system's sections and id, so product inputs are matched by
   * that system's id.
   */
  private ProductsListType createProductConfigurations(ObjectFactory objFactory, 
                                                       VirtualSystemType ovfVs, 
                                                       DeploymentPlanType abPlan, 
                                                       DeploymentInput input) {
    List<JAXBElement<? extends SectionType>> sections = ovfVs.getSection();
    return createProductConfigurations(objFactory, sections, abPlan, input, ovfVs.getId());
  }


  /**
   * Copies the product metadata from the section. Strings that are absent in the OVF become null
   * through the two value helpers.
   */
  private ProductConfigurationSectionType createProductConfiguration(ObjectFactory objFactory, 
                                                                     ProductSectionType prodSection,
                                                                     DeploymentPlanType abPlan, 
                                                                     DeploymentInput input,
                                                                     String nodeId) {
    ProductConfigurationSectionType pcsType = objFactory.createProductConfigurationSectionType();
    // The product name is the section's class attribute.
    pcsType.setProductName(prodSection.getClazz());
    pcsType.setDescription(null);
    pcsType.setVersion(getValueFromCimString(prodSection.getVersion()));
    pcsType.setFullVersion(getValueFromCimString(prodSection.getFullVersion()));
    pcsType.setProductURL(getValueFromCimString(prodSection.getProductUrl()));
    pcsType.setVendor(getValueFromMsgType(prodSection.getVendor()));
    pcsType.setVendorURL(getValueFromCimString(prodSection.getVendorUrl()));
    pcsType.setEMAgent(false);
    List<Object> prodProps = prodSection.getCategoryOrProperty();
    // Properties are resolved against this node's product property input.
    pcsType.setProperties(createProductProperties(objFactory, prodProps, abPlan, input, nodeId));
    return pcsType;
  }
  
  /**
   * Builds one product configuration for each product section in order, skipping sections of the
   * network class.
   */
  private ProductsListType createProductConfigurations(ObjectFactory objFactory , 
                                                      List<JAXBElement<? extends SectionType>>  elems,
                                                      DeploymentPlanType abPlan,
                                                      DeploymentInput input,
                                                      String nodeId) {
    ProductsListType productsListType = objFactory.createProductsListType();
    List<ProductConfigurationSectionType> products = productsListType.getProduct();
    for (JAXBElement elem : elems) {
      SectionType section = (SectionType)elem.getValue();
      if (section instanceof ProductSectionType) {
        ProductSectionType prodSection = (ProductSectionType)section;
        if (!prodSection.getClazz().equals(OVAB_NETWORK_CLASS)) {
          products.add(createProductConfiguration(objFactory, prodSection, abPlan, input, nodeId));
        }
      }
    }
    return productsListType;    
  }
  
  /**
   * Unwraps a CimString, returning null when the OVF element is absent.
   */
  private String getValueFromCimString(CimString value) {
    return value == null ? null : value.getValue(); 
  }
  
  /**
   * Unwraps a message element such as a label, vendor or description, returning null when absent.
   */
  private String getValueFromMsgType(MsgType msg) {
    return msg == null ? null : msg.getValue();
  }
  
  /**
   * Keeps only the user-configurable properties. Each one takes its OVF default value and is then
   * overridden by the node's input value when one is present for its key.
   */
  private ProductPropertyListType createProductProperties(ObjectFactory objFactory, 
                                                          List<Object> prodProps,
                                                          DeploymentPlanType abPlan,
                                                          DeploymentInput input,
                                                          String nodeId) {
    ProductPropertyListType props = objFactory.createProductPropertyListType();
    List<ProductPropertyType> prodPropList = props.getProperty();
    // The map of values for this node, keyed by property key; it is null when no values were given
    // for the node.
    Map<String, String> productPropInputs = input.getProductProperties().get(nodeId);
    for (Object obj : prodProps) {
      if (obj instanceof ProductSectionType.Property) {
        ProductSectionType.Property prop = (ProductSectionType.Property)obj;
        // Because only user-configurable properties get here, setRequired below is always true.
        if (prop.isUserConfigurable()) {
          ProductPropertyType prodProp = objFactory.createProductPropertyType();
          prodPropList.add(prodProp);
          String name = getValueFromMsgType(prop.getLabel());
          String key = prop.getKey();
          // The label is used as the display name when there is one; otherwise the key is used.
          prodProp.setName(name == null ? key : name);
          prodProp.setValue(prop.getValueAttribute());
          prodProp.setSecret(prop.isPassword());
          prodProp.setRequired(prop.isUserConfigurable());
          prodProp.setDescription(getValueFromMsgType(prop.getDescription()));
          prodProp.setId(prop.getKey());
          if (productPropInputs != null) {
            // The input is matched by key, not by label, e.g. "vm1:db.port:2000" replaces the
            // default of property "db.port" with "2000".
            String value = productPropInputs.get(key);
            if (value != null) {
              prodProp.setValue(value);
            }
          }
        }
      }
    }
    return props;
  }

  /**
   * Returns null for every input; both the collection and the virtual systems therefore get no
   * deployment option.
   */
  private String createDeploymentOption(ObjectFactory objFactory, 
                                            Object ovf,
                                            DeploymentPlanType abPlan, 
                                            DeploymentInput input){
    return null;
  }
  
  /**
   * Creates one assembly network entry for each OVF network, carrying only its name.
   */
  private AssemblyNetworkConfigListType createAssemblyNetworkConfigList(ObjectFactory objFactory, NetworkSectionType ovfNetwork, DeploymentPlanType abPlan, DeploymentInput input) {
    AssemblyNetworkConfigListType assemblyNetworkConfigList = objFactory.createAssemblyNetworkConfigListType();
    List<AssemblyNetworkType> assemblyNetworkList = assemblyNetworkConfigList.getAssemblyNetwork();
    
    for (NetworkSectionType.Network network : ovfNetwork.getNetwork()) {
      AssemblyNetworkType assemblyNetwork = objFactory.createAssemblyNetworkType();
      assemblyNetwork.setName(network.getName());
      assemblyNetworkList.add(assemblyNetwork);
    }
    
    return assemblyNetworkConfigList;
  }

  /**
   * The source binary is always typed as a software library entry and is named by the assembly URN
   * from the input.
   */
  private SourceBinary createSourceBinary(ObjectFactory objFactory,
                                          DeploymentInput input) {
    SourceBinary sourceBinary = objFactory.createSourceBinary();
    sourceBinary.setType(SourceBinaryType.TYPE_SWLIB);
    sourceBinary.setName(input.getSwlibAssemblyUrn());
    return sourceBinary;
  }

  /**
   * The target is always typed as a VM zone and is named by the target GUID from the input.
   */
  private DeploymentTarget createDeploymentTarget(ObjectFactory objFactory,
                                                  DeploymentInput input) {
    DeploymentTarget depTarget = objFactory.createDeploymentTarget();
    depTarget.setType(DeploymentTargetType.ORACLE_VM_ZONE);
    depTarget.setName(input.getTargetGuid());
    return depTarget;
  }

  /**
   * Returns false regardless of input.
   */
  private boolean getAcceptedAllEULAs(DeploymentInput Input) {
    return false;
  }

  /**
   * Agent installation is driven only by whether agent settings were supplied.
   */
  private boolean getInstallEMAgent(DeploymentInput input) {
    return input.getEmagentInput() != null;
  }

  /**
   * Passes the disable-cleanup flag from the input through unchanged.
   */
  private boolean getDisableCleanup(DeploymentInput input) {
    return input.isDisableCleanup();
  }


  /**
   * Walks the arguments once. Flags that take a value consume the next token. A value flag given
   * as the last token indexes past the end of the array.
   */
  private CreateDeploymentPlanInput createDeploymentInputFromArgs(String[] args) {
    CreateDeploymentPlanInput input = new CreateDeploymentPlanInput();
    DeploymentInput dInput  = new DeploymentInput();
    EMAgentInput emagentInput = new EMAgentInput();
    input.setDeploymentInput(dInput);
    int i = 0;
    // i always points at the next unread token; value flags advance it a second time.
    while (i < args.length) {
      String arg = args[i++];
      if ("-ovfFilePath".equals(arg)) {
        input.setOvfFilePath(args[i++]);
      } else if ("-abPlanFilePath".equals(arg)) {
        input.setAbPlanFilePath(args[i++]);
      } else if ("-outFilePath".equals(arg)) {
        input.setOutFilePath(args[i++]);
      }else if ("-assemblyInstanceName".equals(arg)) {
        dInput.setAssemblyInstanceName(args[i++]);
      }else if ("-swlibAssemblyUrn".equals(arg)) {
        dInput.setSwlibAssemblyUrn(args[i++]);
      }else if ("-zoneTargetGuid".equals(arg)) {
        // Setting the zone GUID also fixes the target type to the literal "oracle_vm_zone".
        dInput.setTargetGuid(args[i++]);
        dInput.setTargetType("oracle_vm_zone");
      }else if ("-disableCleanup".equals(arg)) { 
        // Any value other than "true" (in any case) turns cleanup-disabling off.
        dInput.setDisableCleanup(Boolean.valueOf(args[i++]));
      } else if ("-rootUserPassword".equals(arg)) {
        dInput.setRootPassword(args[i++]);
      }else if ("-enableAgentPush".equals(arg)) {
        // Takes no value. It attaches the single agent input object, so agent flags given before
        // or after it all take effect; without it those flags are gathered but never reach the
        // plan.
        dInput.setEmagentInput(emagentInput);
      } else if ("-oracleUserPassword".equals(arg)) {
        emagentInput.setInstallUserPassword(args[i++]);
      } else if ("-agentPushEnablePty".equals(arg)) {
        emagentInput.setEnablePty(Boolean.valueOf(args[i++]));
      } else if ("-agentPushPdpSettings".equals(arg)) {
        emagentInput.setPdpSetting(args[i++]);
      } else if ("-agentPushAdditionalParams".equals(arg)) {
        // accepted but ignored
      } else if ("-productProperties".equals(arg)) {
        setProductProperties(dInput, args[i++]);
      } else if ("-networkProperties".equals(arg)) {
        setNetworkProperties(dInput, args[i++]);
      } else {
        // Any unknown token, including a stray value, prints the help text and stops parsing with
        // an exception.
        System.err.println("Invalid argument " + arg);
        printHelp();
        throw new IllegalArgumentException("Invalid argument " + arg);
      }
    }
  
    return input;
  }

  /**
   * Splits on ';' into node:name:value triples, e.g. "vm1:port:7001;vm2:user:app" sets one
   * property on each node.
   */
  private void setProductProperties(DeploymentInput dInput, String arg){
    String[] inputs = arg.split(";");
    for (String input : inputs) {
      String fields[] = input.split(":");
      // Exactly three fields are required, so a value containing ':' is rejected. split drops
      // trailing empty strings, so "vm1:port:" has two fields and is also rejected.
      if ((fields == null) || (fields.length != 3)) {
        System.out.println("Input product property specified " + input);
        printHelp();
        throw new IllegalArgumentException("Invalid product property specified " + input);
      } 
      String nodeId = fields[0];
      String propName = fields[1];
      String propValue = fields[2];
      setProductProperty(nodeId, propName, propValue, dInput);
    }
  }
  
  /**
   * Splits on ';' into entries of the form node:nic:name:value. A NIC name may contain a colon
   * when the part after that colon is numeric.
   */
  private void setNetworkProperties(DeploymentInput dInput, String arg){
    String[] inputs = arg.split(";");
    for (String input : inputs) {
      String fields[] = input.split(":");
      // At least four colon-separated fields are required, so the positions of the first three
      // colons found below always exist.
      if ((fields == null) || (fields.length < 4)) {
        System.out.println("Input network property specified " + input);
        printHelp();
        throw new IllegalArgumentException("Invalid network property specified " + input);
      } 
      String nodeId = fields[0];
      String nicName = null;
      // Example "vm1:eth0:hostname:web1": the colons are at 3, 8 and 17, so the third field is
      // "hostname".
      int nodeIdIdx = input.indexOf(":");
      int nicNameIdx = input.indexOf(":", nodeIdIdx + 1);
      int nicValueIdx = input.indexOf(":", nicNameIdx + 1);
      String nicPropName = input.substring(nicNameIdx + 1, nicValueIdx);
      String nicValues = null;
      // a numeric third field means the nic name itself contains a colon
      try {
        // Numeric case, e.g. "vm1:net:0:hostname:web1": the third field is "0", so nicName becomes
        // "net:0" and nicValues becomes "hostname:web1".
        Integer.parseInt(nicPropName);
        nicName = input.substring(nodeIdIdx + 1, nicValueIdx);
        nicValues = input.substring(nicValueIdx + 1);
      } catch (NumberFormatException nfe) {
        // Non-numeric case: nicName is the second field and nicValues is everything after it, e.g.
        // "hostname:web1", with any further colons kept.
        nicName = fields[1];
        nicValues  = input.substring(nicNameIdx + 1);
      }
      setNetworkProperty(nodeId, nicName, nicValues, dInput);
    }
  }

  /**
   * Creates the node and NIC entries on first use, so repeated entries for the same node and NIC
   * add fields to one NICInput; a repeated field name keeps the last value.
   */
  private void setNetworkProperty(String nodeId, String nicName, String nicValues, DeploymentInput input) {
    Map<String, Map<String, NICInput>> map = input.getNetworkProperties();
    Map<String, NICInput> nicProps = map.get(nodeId);
    if (nicProps == null) {
      nicProps = new LinkedHashMap<>();
      map.put(nodeId, nicProps);
    }
    NICInput nicInput = nicProps.get(nicName);
    if (nicInput == null) {
      nicInput = new NICInput();
      nicProps.put(nicName, nicInput);
    }
    // Splits only at the first colon, so a value may itself contain colons.
    int nameIdx = nicValues.indexOf(":");
    String name = nicValues.substring(0, nameIdx);
    String value = nicValues.substring(nameIdx + 1);
    // Names are matched case-sensitively; any other name prints help and throws.
    if (name.equals("networkProfile")) {
       nicInput.setNetworkProfile(value);
    } else if (name.equals("ipAddress")) {
      nicInput.setIpAddress(value);  
    } else if (name.equals("hostname")) {
      nicInput.setHostname(value);
    } else if (name.equals("subnetMask")) {
      nicInput.setSubnetMask(value);
    } else if (name.equals("defaultGateway")) {
      nicInput.setDefaultGateway(value);
    } else if (name.equals("nameServers")) {
      nicInput.setNameServers(value);
    } else {
      System.err.println("Invalid networkProperty " + name);
      printHelp();
      throw new IllegalArgumentException("Invalid networkProperty " + name);
     }
  }
  
  /**
   * Creates the node's map on first use. A repeated property name for the same node keeps the last
   * value.
   */
  private void setProductProperty(String nodeId, String name, String value, DeploymentInput input) {
    Map<String, Map<String, String>> map = input.getProductProperties();
    Map<String, String> nodeProps = map.get(nodeId);
    if ( nodeProps == null) {
      nodeProps = new LinkedHashMap<>();
      map.put(nodeId, nodeProps);
    }
    nodeProps.put(name, value);
  }
  
  /**
   * Prints the usage text. Every argument error path calls it before throwing.
   */
  private void printHelp() {
    System.out.println("-createDeploymentPlan -ovfFilePath <ovfFilePath> -abPlanFilePath <abPlanFilePath> " +
        "-outFilePath <outFilePath> -assemblyInstanceName <assemblyInstanceName> -swlibAssemblyUrn <swlibAssemblyUrn> -zoneTargetGuid <zoneTargetGuid> -rootUserPassword <rootUserPassword> " +
        "-enableAgentPush [-oracleUserPassword <oracleUserPassword> [-agentPushEnablePty <true|false>] [-agentPushPdpSettings <agentPushPdppSettings>] " +
        "[-agentPushAdditionalParams]] [-productProperties <prodductProperties>]");
        System.out.println(" where,");
        System.out.println("  assemblyInstanceName - Assembly Instance Target name");
        System.out.println("  ovfFilePath - Path for the ovf file of the assembly");
        System.out.println("  abPlanFilePath - Path for the Assembly Builder Deployer Plan XML");
        System.out.println("  outFilePath - Path to save the EM Deployment Plan XML");
        System.out.println("  swlibAssemblyUrn - URN for the Software Library Assembly component");
        System.out.println("  zoneTargetGuid - Target GUID for the Oracle VM Zone target");
        System.out.println("  rootUserPassword - Password for the root user for the Guset VM's");
        System.out.println("  oracleUserPassword - Password for the oracle user for the Guest VM's");
        System.out.println("  agentPushPdpSettings - PDP Settings to be passed for Agent Push");
        System.out.println("  agetnPushAdditionalParams - Additional Params for Agent Push");
        System.out.println("  productProperties - Product properties for the assembly, should be in the following format");
        System.out.println("   (<nodeId>:<propertyName>:<propertyValue>;)+");
        System.out.println("  networkProperties - Network properties for the nic's, should be in the following format");
        System.out.println("   (<nodeId>:<nicName>:<name>:<value>;)+");
        System.out.println("   where name can be networkProfile,ipAddress,hostname,subnetMask,defaultGateway,nameServers");
  }
   
  /**
   * Only the "-createDeploymentPlan" command is accepted. Any failure while parsing, reading,
   * building or writing propagates out of main.
   */
  public static void main(String[] args) throws Exception {
    DeploymentPlanUtil util = new DeploymentPlanUtil();
    if ((args == null) || (args.length == 0)) {
      System.err.println("Invalid number of arguments");
      util.printHelp();
      throw new IllegalArgumentException("Invalid arguments specified");
    } else if ("-createDeploymentPlan".equals(args[0])) {
      // The command word is removed so the option parser sees only flags and their values.
      CreateDeploymentPlanInput input = util.createDeploymentInputFromArgs(Arrays.copyOfRange(args, 1, args.length));
      String ovfFilePath = input.getOvfFilePath();
      String abPlanPath = input.getAbPlanFilePath();
      String outFilePath = input.getOutFilePath();
      DeploymentInput deploymentInput = input.getDeploymentInput();
      // the Assembly Builder plan is not read
      DeploymentPlanType abPlan = null;
      // The envelope is read before the plan is built; a missing file fails here before anything
      // is written.
      EnvelopeType ovf = parseOvfXml(ovfFilePath);
      JAXBElement<ConfigurationDataType> jaxbElem = util.createEMAssemblyDeploymetnPlan(ovf, abPlan, deploymentInput);
      
      // The context is built from the package of the request schema classes, which are the classes
      // produced by the ObjectFactory used above.
      JAXBContext jaxbContext = JAXBContext.newInstance("oracle.sysman.vt.service.request.schema");  
      Marshaller marshaller = jaxbContext.createMarshaller();  
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 
      // Writes formatted XML to the output path, replacing any existing file there.
      marshaller.marshal(jaxbElem, new File(outFilePath));
      System.out.println("Successfully created deployment plant in file : " + outFilePath);
    } else {
      System.err.println("Invalid argument " + args[0]);
      util.printHelp();
      throw new IllegalArgumentException("Invalid argument " + args[0]);
    }
  }
  
  /**
   * Reads the envelope through the OVF serializer and closes the stream whether or not reading
   * succeeds.
   */
  private static EnvelopeType parseOvfXml(String ovfFilePath) throws FileNotFoundException, XMLException {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(ovfFilePath);
      return OvfEnvelopeSerializer.getInstance().readXML(fis);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException ioe) {
          // A failure while closing is reported as an IllegalArgumentException naming the file
          // path.
          throw new IllegalArgumentException("Error closing input stream for file : " + ovfFilePath);
        }
      }
    }
  }
}
