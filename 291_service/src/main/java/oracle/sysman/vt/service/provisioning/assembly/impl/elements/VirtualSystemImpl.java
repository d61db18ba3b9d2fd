/*
 * Builds an in-memory virtual system from a JAXB OVF VirtualSystemType, reading the operating
 * system, virtual hardware, product and OVM scaling sections. Hardware items are grouped by
 * instance id and configuration and turned into one HardwareProfile per deployment option, plus a
 * default profile stored under a null key. NICs are cached by instance id and shared across
 * profiles, while disks pass through a sorted map that is drained into each profile once its items
 * are processed. Scaling limits come from the product section, falling back to the OVM scaling
 * section, with missing minimum, maximum and initial counts filled with defaults.
 */
package oracle.sysman.vt.service.provisioning.assembly.impl.elements;

import com.oracle.schemas.ovm.ovf._1.ScalingSectionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXBElement;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AssemblyNetwork;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.NamedElement;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.assembly.utils.SizeUtil;

import org.dmtf.schemas.ovf.envelope._1.OperatingSystemSectionType;
import org.dmtf.schemas.ovf.envelope._1.ProductSectionType;
import org.dmtf.schemas.ovf.envelope._1.RASDType;
import org.dmtf.schemas.ovf.envelope._1.SectionType;
import org.dmtf.schemas.ovf.envelope._1.VSSDType;
import org.dmtf.schemas.ovf.envelope._1.VirtualHardwareSectionType;
import org.dmtf.schemas.ovf.envelope._1.VirtualSystemType;

public class VirtualSystemImpl extends NodeImpl implements VirtualSystem
{

  static final long serialVersionUID = 1284433324656425324L;
  private static final Logger LOGGER = Logger.getLogger(VirtualSystemImpl.class);
  // Hard coded Content Strings for specific section Types and extensions
  private static final String ovm_ext_scalability_section = "com.oracle.schemas.ovm.ovf._1.ScalingSectionType";
  /**
   * Sections are recognised by comparing the exact runtime class name of each section with these
   * strings, so only instances of exactly these classes match.
   */
  private static final String ovf_hardware_section = "org.dmtf.schemas.ovf.envelope._1.VirtualHardwareSectionType";
  private static final String ovf_os_section = "org.dmtf.schemas.ovf.envelope._1.OperatingSystemSectionType";
  private ScalabilityAttributes scalabilityAttributes;
  private ScalabilityAttributes scalabilityAttributesFromProductSection;
  /**
   * Keyed by deployment option id, with the null key holding the default profile built from
   * unconfigured items; it stays null until a hardware section with a non-null item list has been
   * read.
   */
  private Map<String, HardwareProfile> mapHwProfile;
  private NamedElement osName;
  private VirtualSystem.VirtualizationType virtType;
  /**
   * Caches NICs by RASD instance id so that every profile listing the same instance id gets the
   * same NIC object and the same generated name.
   */
  private Map<String, VirtualSystemNIC> mapNicsWithInstanceID = new HashMap<String, VirtualSystemNIC>();
  /**
   * Stays true unless fromJaxbObject meets a virtual hardware section.
   */
  private boolean external = true;
  /**
   * Source of the generated NIC names; it advances once per newly seen NIC instance id, so names
   * follow the order of first appearance: eth0, eth1, and so on.
   */
  private int nicCounter = 0;
  /**
   * Holds disk references found while processing one profile's items, sorted by numeric instance
   * id; processHwProfileForDisks empties it after each profile.
   */
  private Map<Integer, Disk> mapOfDisks = new TreeMap<Integer, Disk>();


  @Override
  public ScalabilityAttributes getScalabilityAttributes()
  {
    return scalabilityAttributes;
  }

  public ScalabilityAttributes getScalabilityAttributesFromProductSection()
  {
    return scalabilityAttributesFromProductSection;
  }

  public NamedElement getOSName()
  {
    return osName;
  }

  @Override
  public boolean isExternal()
  {
    return external;
  }

  /**
   * Retrieves the hardware profile corresponding to a particular deployment option.
   * 
   * @param deploymentOption A deployment option object that identifies a set of resource requirements.
   * @return An object that defines the number of processors and the amount of memory.
   */
  @Override
  public VirtualSystem.HardwareProfile getHardwareProfile(DeploymentOption deploymentOption)
  {
    // A null option maps to the null key, which returns the default hardware profile.
    String depOptStr = (deploymentOption == null ? null : deploymentOption.getId());
    if (null != mapHwProfile) {
      return mapHwProfile.get(depOptStr);
    }
    return null;
  }

  /**
   * Gets the OVF virtualization type that this item specified.
   * 
   * @return An OVF vm type from the {@link oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.VirtualizationType}
   *         enumeration.
   */
  @Override
  public VirtualSystem.VirtualizationType getVirtualizationType()
  {
    return virtType;
  }

  /**
   * Replaces any earlier scaling attributes with ones parsed from the OVM scaling section;
   * fromJaxbObject calls it only when the product section set none.
   */
  void setScalingAttributes_jaxb(ScalingSectionType scalingSection, Assembly ass)
  {
    ScalabilityAttributesImpl scalingAttribImpl = new ScalabilityAttributesImpl();
    scalingAttribImpl.fromJaxbObject(scalingSection, ass);
    this.scalabilityAttributes = scalingAttribImpl;

  }

  /**
   * Without a description the OS name is left as it was, null if no OS section set it before.
   */
  void setOSName_jaxb(OperatingSystemSectionType osSection)
  {
    if (osSection.getDescription() != null) {
      osName = new NamedElementImpl() {
        @Override
        public boolean isLocalizedNameSupported()
        {
          return true;
        }
      };
      ((NamedElementImpl) osName).setName(osSection.getDescription().getValue());
    }
  }

  void handleHardwareSection_jaxb(VirtualHardwareSectionType hwSection, Assembly ass)
  {
    // handle the system section

    VSSDType system = hwSection.getSystem();
    if (system.getVirtualSystemType() != null) {
      virtType = VirtualSystem.VirtualizationType.fromString(system.getVirtualSystemType().getValue());
    }

    // handle items section
    List<RASDType> itemsList = hwSection.getItem();
    if (itemsList != null) {
      // Two-level grouping: instance id, then configuration string (null for items without one),
      // then the item. For example, memory items with instance id 2 for configurations null and
      // "large" give {"2": {null: item, "large": item}}.
      Map<String, Map<String, RASDType>> mapInstanceIdItem = new LinkedHashMap<String, Map<String, RASDType>>();
      mapHwProfile = new LinkedHashMap<String, HardwareProfile>();
      for (RASDType item : itemsList) {
        // Items whose resource type has no value are skipped entirely.
        if (item.getResourceType().getValue() != null) {
          String instanceId = item.getInstanceID().getValue();
          System.out.println(instanceId);
          if (mapInstanceIdItem.get(instanceId) == null) {
            mapInstanceIdItem.put(instanceId, new LinkedHashMap<String, RASDType>());
          }
          // A second item with the same instance id and configuration replaces the first.
          mapInstanceIdItem.get(instanceId).put((item.getConfiguration() == null ? null
                                                                                 : item.getConfiguration().toString()), item);
        }
      }
      // loop through the DO
      List<DeploymentOption> depOptionList = ass.getDeploymentOptions();
      if (depOptionList != null) {
        for (DeploymentOption depOption : depOptionList) {
          HardwareProfileImpl hwProfile = new HardwareProfileImpl();
          String depOptStr = depOption.getId();
          if (mapInstanceIdItem != null) {
            for (String key : mapInstanceIdItem.keySet()) {
              // Prefer the item written for this deployment option and fall back to the
              // unconfigured item with the same instance id, so each profile inherits every
              // resource it does not override.
              RASDType item = mapInstanceIdItem.get(key).get(depOptStr);
              if (item == null) {
                item = mapInstanceIdItem.get(key).get(null);
              }
              if (item != null) {
                processItem(item, hwProfile, ass);
              }
            }
          }
          mapHwProfile.put(depOptStr, hwProfile);
          // Must follow the item loop for this profile, because processItem fills mapOfDisks and
          // this call moves those disks into the profile and clears the map before the next
          // profile starts.
          processHwProfileForDisks(hwProfile);
        } // for loop around deployment options
      }

      // default hardware profile, built from the items that have no configuration
      HardwareProfileImpl hwProfile = new HardwareProfileImpl();
      // The default profile uses only the items with no configuration, and there is no fallback
      // here.
      String depOptStr = null;
      if (mapInstanceIdItem != null) {
        for (String key : mapInstanceIdItem.keySet()) {
          RASDType item = mapInstanceIdItem.get(key).get(depOptStr);
          if (item != null) {
            processItem(item, hwProfile, ass);
          }
        }
        // check each configurable NIC name. If its present, great. Else add a new virtual NIC
        // so that Disabled NIC's which are configurable and have no connection to an assemblyNetwork are available for editing
        List<VirtualSystemNIC> vsNics = hwProfile.getNics();
        // Comes from NodeImpl; the names listed there decide which placeholder NICs are added
        // below.
        List<String> configurableNICs = this.getConfigurableNICs();
        if (vsNics == null && configurableNICs != null && !configurableNICs.isEmpty()) {
          hwProfile.setNics(new ArrayList<VirtualSystemNIC>());
          vsNics = hwProfile.getNics();
        }
        if (vsNics != null && configurableNICs != null) {
          // Placeholders are added only when there are fewer NICs than configurable names. For
          // example, NICs [eth0] and configurable [eth0, eth1, eth2] add eth1 and eth2 as
          // configurable and hardware-disabled.
          if (vsNics.size() < configurableNICs.size()) {
            Map existingNicNames = new HashMap();
            for (VirtualSystemNIC vNic : vsNics) {
              existingNicNames.put(vNic.getName(), vNic.getName());
            }
            for (String nic : configurableNICs) {
              if (!(existingNicNames.containsKey(nic))) {
                VirtualSystemNIC virtualNic = new VirtualSystemNICImpl();
                ((VirtualSystemNICImpl) virtualNic).setName(nic);
                ((VirtualSystemNICImpl) virtualNic).setConfigurable(true);
                ((VirtualSystemNICImpl) virtualNic).setHardwareDisabled(true);
                vsNics.add(virtualNic);
              }
            }
          }
        }
        // Stored under the null key, which getHardwareProfile(null) reads.
        mapHwProfile.put(depOptStr, hwProfile);
        processHwProfileForDisks(hwProfile);
      }
    }
  }

  /**
   * Dispatches on the item's resource type string and updates either the given profile (memory,
   * CPUs, NICs) or the shared disk map; other resource types change nothing.
   */
  void processItem(RASDType item, HardwareProfileImpl hwProfile, Assembly ass)
  {
    // switch on the resource type
    String resType = item.getResourceType().getValue();
    if ("4".equals(resType)) {
      // The virtual quantity is converted to megabytes using the allocation units, then narrowed
      // to int.
      Long memory = item.getVirtualQuantity().getValue().longValue();
      String allocUnits = item.getAllocationUnits().getValue();
      memory = SizeUtil.convertToMB(memory, allocUnits);
      hwProfile.setMemory(memory.intValue());

    }
    else if ("3".equals(resType)) {
      Integer cpus = item.getVirtualQuantity().getValue().intValue();
      hwProfile.setNumCPUs(cpus);
    }
    else if ("10".equals(resType)) {
      // reuse the NIC already built for this instance id, else construct a new one
      String instanceID = item.getInstanceID().getValue();
      VirtualSystemNIC nic = null;
      // A NIC seen earlier, under any profile, is reused as is, so its name, network and
      // configurable flag are fixed on first sight.
      if (mapNicsWithInstanceID.containsKey(instanceID)) {
        nic = mapNicsWithInstanceID.get(instanceID);
      }
      else {
        nic = new VirtualSystemNICImpl();
        ((VirtualSystemNICImpl) nic).setName("eth" + nicCounter);
        nicCounter++;
        if (item.getConnection() != null && !item.getConnection().isEmpty()) {
          // get the connection
          String connection = item.getConnection().get(0).getValue();
          // Only the first connection is used, matched by exact name against the assembly's
          // networks; if none matches, the NIC keeps no network.
          List<AssemblyNetwork> networks = ass.getAssemblyNetworks();
          for (AssemblyNetwork assNet : networks) {
            if (assNet.getName().equals(connection)) {
              // set the network
              ((VirtualSystemNICImpl) nic).setAssemblyNetwork(assNet);
              ((VirtualSystemNICImpl) nic).setHardwareDisabled(false);
              break;
            }
          }
        }
        // check whether the NIC is configurable and update NIC
        List<String> configurableNICs = this.getConfigurableNICs();
        // Marks the NIC configurable when its generated name, such as eth1, appears among the
        // configurable NIC names.
        if (configurableNICs != null) {
          if (configurableNICs.size() > 0) {
            if (configurableNICs.contains(nic.getName())) {
              ((VirtualSystemNICImpl) nic).setConfigurable(true);
            }
          }
        }
        mapNicsWithInstanceID.put(instanceID, nic);
      }
      // The same NIC object can be appended to several profiles' lists.
      if (hwProfile.getNics() == null) {
        hwProfile.setNics(new ArrayList<VirtualSystemNIC>());
      }
      hwProfile.getNics().add(nic);
    }
    else if ("17".equals(resType)) {
      // The disk is located through the first host resource entry, and the instance id must parse
      // as an int or Integer.parseInt throws NumberFormatException.
      String diskRefId = item.getHostResource().get(0).getValue();
      Integer instanceId = Integer.parseInt(item.getInstanceID().getValue());
      Disk diskRef = null;
      if (ass.getDiskReferences() != null) {
        for (Disk disk : ass.getDiskReferences()) {
          // Host resources are expected in the form "ovf:/disk/" followed by a disk id; if several
          // disks match, the last one wins.
          if (("ovf:/disk/" + disk.getId()).equals(diskRefId)) {
            diskRef = disk;
          }
        }
      }
      // A disk that matches no assembly disk reference is dropped; a second disk with the same
      // instance id replaces the first.
      if (diskRef != null) {
        this.mapOfDisks.put(instanceId, diskRef);
      }
    }
    else if ("".equals(resType)) {

    }

  }

  /**
   * Holds one deployment option's memory in MB, CPU count, disk list and NIC list, all filled by
   * the enclosing class while it parses the hardware section.
   */
  public class HardwareProfileImpl implements VirtualSystem.HardwareProfile
  {
    private Integer memory;
    private Integer numCPUs;
    private List<Disk> diskReferences;
    private List<VirtualSystemNIC> nics;

    /*
     * (non-Javadoc) Returns the amount of memory in megabytes (MB)
     * @see oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystem.HardwareProfile#getMemory()
     */
    @Override
    public Integer getMemory()
    {
      return memory;
    }

    /**
     * Returns the number of processors to allocate for the virtual machine.
     * 
     * @return Number of processors.
     */
    @Override
    public Integer getNumCPUs()
    {
      return numCPUs;
    }

    /**
     * Returns a list of disk references for the virtual machine.
     * 
     * @return A list of the disks in this deployment option, ordered by their instance ids.
     * This method returns <code>Disk</code> which can be cast to <code>DiskImpl</code> by the caller if required.
     */
    @Override
    public List<Disk> getDiskReferences()
    {
      return diskReferences;
    }

    @Override
    public List<VirtualSystemNIC> getNics()
    {
      return nics;
    }

    void setMemory(Integer memory)
    {
      this.memory = memory;
    }

    void setNumCPUs(Integer numCPUs)
    {
      this.numCPUs = numCPUs;
    }

    void setDiskReferences(List<Disk> diskReferences)
    {
      this.diskReferences = diskReferences;
    }

    void setNics(List<VirtualSystemNIC> nics)
    {
      this.nics = nics;
    }

  }


  /**
   * Reads the common node data through the superclass, then handles each section by its class
   * name. Product-section scaling attributes take priority, and the OVM scaling section is read in
   * a second pass only if none were set.
   */
  void fromJaxbObject(VirtualSystemType content, Assembly assembly)
  {
    super.fromJaxbObject(content, assembly, false);
    if (this.getId().endsWith("_scale")) {
    }
    List<JAXBElement<? extends SectionType>> sections = content.getSection();
    for (JAXBElement<? extends SectionType> sectionElement : sections) {
      SectionType section = sectionElement.getValue();
      String clsName = section.getClass().getName();
      System.out.println(clsName);
      if (clsName.equals(ovf_os_section)) {
        setOSName_jaxb((OperatingSystemSectionType) section);
      }
      else if (clsName.equals(ovf_hardware_section)) {
        // Having a hardware section is what makes the virtual system non-external.
        this.external = false;
        handleHardwareSection_jaxb((VirtualHardwareSectionType) section, assembly);

      }
      else if (clsName.equals("org.dmtf.schemas.ovf.envelope._1.ProductSectionType")) {
        // May set scalabilityAttributes, and only does so when the product section yields scaling
        // values.
        setScalingAttributesFromProduct_jaxb((ProductSectionType) section, assembly.getDeploymentOptions());
      }
    }
    // Fallback pass, taken only when no product section supplied scaling values.
    if (scalabilityAttributes == null) {
      for (JAXBElement<? extends SectionType> sectionElement : sections) {
        SectionType section = sectionElement.getValue();
        String clsName = section.getClass().getName();
        System.out.println(clsName);
        if (clsName.equals(ovm_ext_scalability_section)) {
          setScalingAttributes_jaxb((ScalingSectionType) section, assembly);
        }
      }
    }
  }

  /**
   * Copies the disks collected in mapOfDisks into a new list on the profile in ascending instance
   * id order, for example ids 5 and 3 give [disk 3, disk 5], then clears the map so the next
   * profile starts empty.
   */
  private void processHwProfileForDisks(HardwareProfileImpl hwProfile)
  {
    Collection<Disk> sortedDisks = mapOfDisks.values();
    if (sortedDisks != null) {
      hwProfile.setDiskReferences(new LinkedList<Disk>());
      for (Disk d : sortedDisks) {
        hwProfile.getDiskReferences().add(d);
      }
      // Lets clear the Map entries before processing it again for other Hardware profiles.
      mapOfDisks.clear();
    }
  }

  /**
   * Parses scaling values from the product section through ProductImpl, fills in any missing
   * limits under the null key, and stores the result only if the product section supplied at least
   * one value.
   */
  void setScalingAttributesFromProduct_jaxb(ProductSectionType productSection, List<DeploymentOption> depOptions)
  {
    ProductImpl productImpl = new ProductImpl();
    ScalabilityAttributesImpl scalingAttribImpl = new ScalabilityAttributesImpl();

    boolean valueSet = false;
    if (productSection != null) {
      valueSet = productImpl.setScalabilityAttributesFromProduct(scalingAttribImpl, productSection, depOptions);
    }
    if (valueSet) {
      // Before returning the scalabilityAttributes value, lets set Defaults if they are not set.
      int validMinValue = ScalabilityAttributesImpl.MINMAX_SCALABILITY_NORMALIZED_LOWER_LIMIT;
      // When both minimum maps are empty, both get the normalized lower limit. When only one is
      // empty, the absolute minimum takes the lower limit, while the minimum copies the absolute
      // minimum.
      if ((scalingAttribImpl.getAbsMinNumInstancesMap().size() == 0) &&
          (scalingAttribImpl.getMinNumInstancesMap().size() == 0)) {
        LOGGER.warning("Property Maps for Absolute Min and Min are not specified in the OVF Product Section. Adding entries with value 0.");
        scalingAttribImpl.getAbsMinNumInstancesMap().put(null, validMinValue);
        scalingAttribImpl.getMinNumInstancesMap().put(null, validMinValue);
      }
      else if (scalingAttribImpl.getAbsMinNumInstancesMap().size() == 0) {
        LOGGER.warning("Absolute Min value not specified in OVF. Will assign with value 0. ");
        scalingAttribImpl.getAbsMinNumInstancesMap().put(null, validMinValue);
      }
      else if (scalingAttribImpl.getMinNumInstancesMap().size() == 0) {
        LOGGER.warning("Min value not specified in OVF. Will assign with value of Abolute Minimum. ");
        // The value comes from getAbsMinNumInstances(null), so this branch runs only when the
        // absolute minimum map already has entries.
        scalingAttribImpl.getMinNumInstancesMap().put(null, scalingAttribImpl.getAbsMinNumInstances(null));
      }
      
      int validMaxValue = ScalabilityAttributesImpl.MINMAX_SCALABILITY_NORMALIZED_LIMIT;
      // Maximum defaults follow the same pattern as the minimums, using the normalized upper
      // limit.
      if ((scalingAttribImpl.getAbsMaxNumInstancesMap().size() == 0) &&
          (scalingAttribImpl.getMaxNumInstancesMap().size() == 0)) {
        LOGGER.warning("Both the property Maps for Absolute Max and Max are not specified in the OVF Product Section. Adding entries with value : "+validMaxValue); 
        scalingAttribImpl.getAbsMaxNumInstancesMap().put(null, validMaxValue);
        scalingAttribImpl.getMaxNumInstancesMap().put(null, validMaxValue);
      }
      else if (scalingAttribImpl.getAbsMaxNumInstancesMap().size() == 0) {
        LOGGER.warning("Absolute Max value not specified in OVF. Will assign with value : "+validMaxValue);
        scalingAttribImpl.getAbsMaxNumInstancesMap().put(null, validMaxValue);
      }
      else if (scalingAttribImpl.getMaxNumInstancesMap().size() == 0) {
        LOGGER.warning("Max value not specified in OVF. Will assign with value of Abolute Maximum. ");
        scalingAttribImpl.getMaxNumInstancesMap().put(null, scalingAttribImpl.getAbsMaxNumInstances(null));
      }
      // The initial count defaults to the minimum read after the defaults above, so it is filled
      // in only once min handling is done.
      if(scalingAttribImpl.getDefaultNumInstancesMap().size() == 0){
        LOGGER.warning("Initial number of instances not specified in the OVF Product Section. Adding entries with value equal to Min.");
        scalingAttribImpl.getDefaultNumInstancesMap().put(null, scalingAttribImpl.getMinNumInstances(null));
      }
      this.scalabilityAttributes = scalingAttribImpl;
    }
  }

}
