/*
 * Presents a guest virtual machine through the GuestVM interface by holding one EMGuestVM bean and
 * passing each simple property read and write straight to it, so the bean holds all state. Disk
 * and interface lists are translated at the boundary. Setters turn API objects into EM beans
 * through VtServiceProvisioningUtil. Getters wrap each stored bean in a VirtualDiskImpl or
 * VirtualInterfaceImpl that writes through to it. The add methods build a new EM bean from loose
 * values and append it to the bean's own list, so that list must already exist.
 */
package oracle.sysman.vt.service.provisioning.gvm.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMVirtualDisk;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMVirtualInterface;
import oracle.sysman.vt.service.provisioning.common.VtServiceProvisioningUtil;

/**
 * Guest VM
 */
public class GuestVMImpl implements GuestVM
{
  static final long serialVersionUID = 1477269837251026513L;

  /**
   * Every accessor reads this field at call time, so a bean swapped in by setGvm is used by all
   * later calls.
   */
  private EMGuestVM gvm;

  public void setGvmName(String name)
  {
    gvm.setGvmName(name);
  }

  public String getGvmName()
  {
    return gvm.getGvmName();
  }

  public void setVmSize(String size)
  {
    gvm.setVmSize(size);

  }

  public String getVmSize()
  {
    return gvm.getVmSize();
  }

  public void setGvmDescription(String desc)
  {
    gvm.setGvmDescription(desc);
  }

  public String getGvmDescription()
  {
    return gvm.getGvmDescription();
  }

  public void setKeymapName(String keymapName)
  {
    gvm.setGvmKeymapName(keymapName);
  }

  public String getKeymapName()
  {
    return gvm.getGvmKeymapName();
  }

  public void setRequiredMemory(long requiredMemory)
  {
    gvm.setGvmRequiredMemory(requiredMemory);
  }

  public long getRequiredMemory()
  {
    return gvm.getGvmRequiredMemory();
  }

  public void setCpuCount(int cpuCount)
  {
    gvm.setGvmCpuCount(cpuCount);
  }

  public int getCpuCount()
  {
    return gvm.getGvmCpuCount();
  }

  public void setCpuPriority(int cpuPriority)
  {
    gvm.setGvmCpuPriority(cpuPriority);
  }

  public int getCpuPriority()
  {
    return gvm.getGvmCpuPriority();
  }

  public void setCpuUtilizationCap(int cpuUtilizationCap)
  {
    gvm.setGvmCpuUtilizationCap(cpuUtilizationCap);
  }

  public int getCpuUtilizationCap()
  {
    return gvm.getGvmCpuUtilizationCap();
  }

  public void setKernelVersion(String kernelVersion)
  {
    gvm.setGvmKernelVersion(kernelVersion);
  }

  public String getKernelVersion()
  {
    return gvm.getGvmKernelVersion();
  }

  public void setMemory(int memory)
  {
    gvm.setGvmMemory(memory);
  }

  public int getMemory()
  {
    return gvm.getGvmMemory();
  }

  public void setNetworkInstallPath(String path)
  {
    gvm.setGvmNetworkInstallPath(path);
  }

  public String getNetworkInstallPath()
  {
    return gvm.getGvmNetworkInstallPath();
  }

  public void setRebootLimit(int limit)
  {
    gvm.setGvmRebootLimit(limit);
  }

  public int getRebootLimit()
  {
    return gvm.getGvmRebootLimit();
  }

  public void setUseVsToolsFlag(boolean flag)
  {
    gvm.setGvmUseVsToolsFlag(flag);
  }

  public boolean isUseVsToolsFlag()
  {
    return gvm.isGvmUseVsToolsFlag();
  }

  public void setVsToolsOS(String os)
  {
    gvm.setGvmVsToolsOS(os);
  }

  public String getVsToolsOS()
  {
    return gvm.getGvmVsToolsOS();
  }

  public void setVsToolsVersion(String version)
  {
    gvm.setGvmVsToolsVersion(version);
  }

  public String getVsToolsVersion()
  {
    return gvm.getGvmVsToolsVersion();
  }

  public GuestVMImpl()
  {
    // Starts with an empty bean so the delegating methods have a target without a prior setGvm
    // call.
    this.gvm = new EMGuestVM();
  }

  public GuestVMImpl(EMGuestVM gvm)
  {
    // Keeps the caller's bean rather than copying it, so changes made through this wrapper show in
    // that bean, and the reverse.
    this.gvm = gvm;
  }

  public void setGvm(EMGuestVM gvm)
  {
    // Later calls use the new bean, but wrappers already returned by getVirtualDisks or
    // getVirtualInterfaces still hold the old bean's entries.
    this.gvm = gvm;
  }

  public EMGuestVM getGvm()
  {
    return gvm;
  }

  public void setVirtualDisks(List<VirtualDisk> disks)
  {
    List<EMVirtualDisk> emDisks = null;

    // A null list leaves the bean's disks untouched, unlike setVirtualInterfaces, which stores
    // null.
    if (null != disks)
    {
      emDisks = new ArrayList<EMVirtualDisk>(disks.size());

      for (VirtualDisk disk : disks)
      {
        // Each API disk is converted in input order; e.g. a list of three disks yields a new list
        // of three EM disks that replaces the bean's old list.
        emDisks.add(VtServiceProvisioningUtil.getEMVirtualDisk(disk));
      }
      getGvm().setGvmDisks(emDisks);
    }

  }

  public List<VirtualDisk> getVirtualDisks()
  {

    // The bean's list must be non-null here, since its size is read with no check.
    List<EMVirtualDisk> emDisks = getGvm().getGvmDisks();

    // A fresh list is built on each call, so adding or removing entries in it does not change the
    // bean; only the disk objects inside are shared.
    List<VirtualDisk> disks = new ArrayList<VirtualDisk>(emDisks.size());
    for (EMVirtualDisk emDisk : emDisks)
    {
      // The wrapper holds the bean's own disk object, so setters on it change the guest VM's
      // stored disk.
      disks.add(new VirtualDiskImpl(emDisk));
    }

    return disks;
  }

  public void setVirtualInterfaces(List<VirtualInterface> vifs)
  {
    List<EMVirtualInterface> emVifs = null;
    // With null input emVifs stays null and is still stored, replacing any interfaces the bean
    // had.
    if (null != vifs)
    {
      emVifs = new ArrayList<EMVirtualInterface>(vifs.size());
      for (VirtualInterface vif : vifs)
      {
        emVifs.add(VtServiceProvisioningUtil.getEMVirtualInterface(vif));
      }
    }
    getGvm().setGvmInterfaces(emVifs);
  }

  public List<VirtualInterface> getVirtualInterfaces()
  {
    List<EMVirtualInterface> emVifs = getGvm().getGvmInterfaces();
    // Built anew per call like getVirtualDisks; each VirtualInterfaceImpl shares the stored
    // interface bean, so its setters write through, while changes to the list itself do not.
    List<VirtualInterface> vifs = new ArrayList<VirtualInterface>(emVifs.size());
    for (EMVirtualInterface emVif : emVifs)
    {
      vifs.add(new VirtualInterfaceImpl(emVif));
    }
    return vifs;
  }

  public void setMouseType(String mouseType)
  {
    gvm.setMouseType(mouseType);
  }

  public String getMouseType()
  {
    return gvm.getMouseType();
  }

  public void setDomainType(String domainType)
  {
    gvm.setDomainType(domainType);
  }

  public String getDomainType()
  {
    return gvm.getDomainType();
  }

  public void setOSType(String osType)
  {
    gvm.setOsType(osType);
  }

  public String getOSType()
  {
    return gvm.getOsType();
  }

  public boolean getHAFlag()
  {
    return gvm.isGvmHAFlag();
  }

  public void setHAFlag(boolean flag)
  {
    gvm.setGvmHAFlag(flag);
  }

  public String getUUID()
  {
    return gvm.getUUID();
  }

  public void setUUID(String uuid)
  {
    gvm.setUUID(uuid);
  }

  public List<String> getBootOrder()
  {
    return gvm.getGvmBootOrder();
  }

  public void setBootOrder(List<String> bootOrder)
  {
    gvm.setGvmBootOrder(bootOrder);
  }

  /**
   * Appends to the bean's interface list in place, so that list must exist and accept additions;
   * no network UUID is recorded by this form.
   */
  public void addInterface(String name, String mac, String network)
  {
    EMVirtualInterface inter = new EMVirtualInterface();
    inter.setInterfaceName(name);
    inter.setMac(mac);
    inter.setNetwork(network);
    gvm.getGvmInterfaces().add(inter);
  }

  /**
   * Same as the three-argument form but also records the network UUID.
   */
  public void addInterface(String name, String mac, String network, String networkUuid)
  {
    EMVirtualInterface inter = new EMVirtualInterface();
    inter.setInterfaceName(name);
    inter.setMac(mac);
    inter.setNetwork(network);
    inter.setNetworkUuid(networkUuid);
    gvm.getGvmInterfaces().add(inter);
  }

  /**
   * Builds a repository-backed disk: it fills the repository name and UUID and no storage-array
   * fields, which is what lets VirtualDiskImpl report its storage as a repository.
   */
  public void addDisk(String name, String uuid, long size, String reposName, String reposUuid, boolean isIso,
      boolean isNew, boolean isShared, boolean isReadOnly, String cloneType)
  {
    EMVirtualDisk disk = new EMVirtualDisk();
    disk.setDiskName(name);
    disk.setUUID(uuid);
    disk.setDiskSize(size);
    disk.setReposName(reposName);
    disk.setReposUuid(reposUuid);
    disk.setIsoFile(isIso);
    disk.setNewCreated(isNew);
    disk.setShared(isShared);
    disk.setReadOnly(isReadOnly);
    disk.setCloneType(cloneType);
    gvm.getGvmDisks().add(disk);
  }

  /**
   * Builds a storage-array disk: it fills saName and saUuid and never sets the repository fields
   * or the ISO flag, so VirtualDiskImpl falls back to the array values for storage name, UUID and
   * type.
   */
  public void addLun(String name, String uuid, long size, String saName, String saUuid, boolean isNew,
      boolean isShared, boolean isReadOnly, String cloneType)
  {
    EMVirtualDisk disk = new EMVirtualDisk();
    disk.setDiskName(name);
    disk.setUUID(uuid);
    disk.setDiskSize(size);
    disk.setSaName(saName);
    disk.setSaUuid(saUuid);
    disk.setNewCreated(isNew);
    disk.setShared(isShared);
    disk.setReadOnly(isReadOnly);
    disk.setCloneType(cloneType);
    gvm.getGvmDisks().add(disk);
  }

  /**
   * Shorter repository form that sets no UUID, repository UUID or clone type; like the other add
   * methods it appends to the bean's existing disk list.
   */
  public void addDisk(String name, long size, String reposName, boolean isIso, boolean isNew, boolean isShared,
      boolean isReadOnly)
  {
    EMVirtualDisk disk = new EMVirtualDisk();
    disk.setDiskName(name);
    disk.setDiskSize(size);
    disk.setReposName(reposName);
    disk.setIsoFile(isIso);
    disk.setNewCreated(isNew);
    disk.setShared(isShared);
    disk.setReadOnly(isReadOnly);
    gvm.getGvmDisks().add(disk);
  }

  public String getStatus()
  {
    return gvm.getStatus();
  }

  public List<String> getJobDetailsList()
  {
    return gvm.getJobs();
  }

  public int getMemoryLimit()
  {
    return gvm.getGvmMemoryLimit();
  }

  public void setMemoryLimit(int memoryLimit)
  {
    gvm.setGvmMemoryLimit(memoryLimit);
  }

  public int getCpuCountLimit()
  {
    return gvm.getGvmCpuCountLimit();
  }

  public void setCpuCountLimit(int cpuCountLimit)
  {
    gvm.setGvmCpuCountLimit(cpuCountLimit);
  }

  public List<String> getTags()
  {
    return gvm.getGvmTags();
  }

  public void setTags(List<String> tags)
  {
    gvm.setGvmTags(tags);
  }
  public void setVMStartPolicy(StartPolicy vmStartPolicy)
  {
      // Only the policy's name is stored, so vmStartPolicy must be non-null; getVMStartPolicy maps
      // that name back through StartPolicy.fromName.
      gvm.setStartPolicy(vmStartPolicy.getName());
  }
  public StartPolicy getVMStartPolicy()
  {
      return StartPolicy.fromName(gvm.getStartPolicy());
  }

  public boolean getViridianFlag()
  {
    return gvm.isGvmViridianFlag();
  }

  public void setViridianFlag(boolean gvmViridianFlag)
  {
    gvm.setGvmViridianFlag(gvmViridianFlag);
  }
}
