/*
 * Turns the metric configuration of an LDOM virtual platform into model views: virtual services
 * with their guest consumptions, memory and CPU core breakdowns, and a map of which guest owns
 * which hardware thread. Every method reads from the platform given to the constructor and from
 * guests it resolves by name, and builds fresh lists on each call without caching. Services are
 * built first and then cross-linked through multipath groups, so grouping happens only after all
 * service configs have been seen. Thread allocation first models the physical board from the
 * hosting server's CPU inventory, then places LDOM core and vCPU ids onto it, and returns null
 * when key data is missing.
 */
package oracle.sysman.si.extension.model.virt.platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceBindingsConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CoreConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CoreVcpuConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceBindingsConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceBindingsConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.extension.model.virt.VirtualService;
import oracle.sysman.si.extension.model.virt.VirtualServiceConsumption;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.extension.model.virt.XVirtualizationType;
import oracle.sysman.si.extension.model.virt.platform.threadallocation.Board;
import oracle.sysman.si.extension.model.virt.platform.threadallocation.CPU;
import oracle.sysman.si.extension.model.virt.platform.threadallocation.Core;
import oracle.sysman.si.extension.model.virt.platform.threadallocation.Thread;

public class XVirtualPlatformLdomDelegate extends XVirtualPlatformDelegate {
  private static final Logger logger = Logger.getLogger(XVirtualPlatformLdomDelegate.class.getName());
  /**
   * Fixed number of threads given to every core modeled in getProcessorBoard, so thread numbers
   * run 0 to 7 within each core.
   */
  private static final int THREAD_COUNT_PER_CORE = 8;

  /**
   * Besides the non-null check in the superclass, the platform's virtualization type name must
   * parse to LDOM, otherwise IllegalArgumentException is thrown.
   */
  public XVirtualPlatformLdomDelegate(XVirtualPlatform platform) {
    super(platform);
    XVirtualizationType t = XVirtualizationType.parseType(platform.getPlatformConfig().getVirtualizationType().getName());
    if (!XVirtualizationType.LDOM.equals(t))
      throw new IllegalArgumentException("Not an LDOM VirtualPlatform");
  }

  /**
   * Collects the disk services that share one multipath group name and the consumptions recorded
   * from their bindings, so each consumption can later be attached to every service in the group.
   */
  private static class MultiPathGroup {
    public String name;
    public List<VirtualServiceConsumption> consumers = new ArrayList<>();
    public List<VirtualService> services = new ArrayList<>();
  }

  @Override
  public List<VirtualService> getVirtualServices() {
    List<ServiceConfig> serviceConfigs = platform.getServiceConfigList();
    // A platform without service configs yields an empty list rather than null.
    if (serviceConfigs == null)
      return Collections.emptyList();

    List<VirtualService> services = new ArrayList<>(serviceConfigs.size());
    // Group services consumer by its MPGROUP
    Map<String, MultiPathGroup> mpGroups = new HashMap<>();
    
    for (ServiceConfig serviceConfig : serviceConfigs) {
      VirtualService svc = new VirtualService(serviceConfig);
      svc.setProvider(platform.getGuestByName(serviceConfig.getServiceDomainName()));
      // populateServiceBindings fills mpGroups as a side effect; a group can span services from
      // different configs, so groups are merged only after this loop has seen every config.
      populateServiceBindings(svc, serviceConfig, mpGroups);
      services.add(svc);
    }

    // Group consumers
    for (MultiPathGroup mpGroup : mpGroups.values()) {
      if (mpGroup.consumers == null)
        continue;
      // Each consumption in a group is added to each service of the group, including the service
      // it was first recorded on. Example: services A and B share group G with consumption a1 from
      // A and b1 from B; A then also receives b1 and B receives a1.
      for (VirtualService service : mpGroup.services) {
        for (VirtualServiceConsumption consumer : mpGroup.consumers) {
          service.addConsumption(consumer);
        }
      }
    }
    return services;
  }

  
  /**
   * Returns the free vCPU count from the platform config, truncated to int.
   */
  @Override
  public int getFreeCpuNumber() {
    // free vCPU count
    return platform.getPlatformConfig().getVcpuFree().intValue();
  }

  /**
   * Adds consumptions to the service according to its type: console (VCC) bindings carry the port,
   * disk (VDS) bindings carry volume and disk identifiers, switch (VSW) bindings carry virtual
   * network details. Bindings whose consumer domain name resolves to no guest are skipped. Only
   * the VDS branch touches mpGroups.
   */
  private void populateServiceBindings(VirtualService service, ServiceConfig serviceConfig,
      Map<String, MultiPathGroup> mpGroups) {
    // Populate service bindings
    if (service.getType().equals(VirtualService.VirtualServiceType.LDOM_VCC)
        && serviceConfig.getChildMetricConsoleServiceConfigList() != null
        && !serviceConfig.getChildMetricConsoleServiceConfigList().isEmpty()) {
      for (ConsoleServiceConfig csc : serviceConfig.getChildMetricConsoleServiceConfigList()) {
        for (ConsoleServiceBindingsConfig binding : csc.getChildMetricConsoleServiceBindingsConfigList()) {
          XVirtualServer consumer = platform.getGuestByName(binding.getConsumerDomainName());
          if (consumer == null)
            continue;
          VirtualServiceConsumption newC = new VirtualServiceConsumption(consumer);
          newC.addConsumptionAttribute("PORT", String.valueOf(binding.getPortNumber()));
          service.addConsumption(newC);
        }
      }
    }

    if (service.getType().equals(VirtualService.VirtualServiceType.LDOM_VDS)
        && serviceConfig.getChildMetricDiskServiceConfigList() != null
        && !serviceConfig.getChildMetricDiskServiceConfigList().isEmpty()) {
      for (DiskServiceConfig dsc : serviceConfig.getChildMetricDiskServiceConfigList()) {
        // A disk config without an MPGroup name joins no group; with one, the group is created on
        // first sight and this service is registered in it, once per disk config.
        MultiPathGroup mpGroup = null;
        String mpGroupName = dsc.getMPGroup();
        if (mpGroupName != null) {
          mpGroup = mpGroups.get(mpGroupName);
          if (mpGroup == null) {
            mpGroup = new MultiPathGroup();
            mpGroup.name = mpGroupName;
            mpGroups.put(mpGroupName, mpGroup);
          }
          mpGroup.services.add(service);
        }
        // Only bindings matching this disk config on both volume name and service name become
        // consumptions; others are skipped.
        for (DiskServiceBindingsConfig binding : dsc.getChildMetricDiskServiceBindingsConfigList()) {
          if (!dsc.getVolumeName().equals(binding.getVolumeName()) || !dsc.getServiceName().equals(binding.getServiceName()))
            continue;
          XVirtualServer consumer = platform.getGuestByName(binding.getConsumerDomainName());
          if (consumer == null) {
            logger.warning("Cannot get XVirtualServer " + binding.getConsumerDomainName() + " consuming service " + dsc.getServiceName());
            continue;
          }
          VirtualServiceConsumption newC = new VirtualServiceConsumption(consumer);
          newC.addConsumptionAttribute("VOLUME_NAME", binding.getVolumeName());
          newC.addConsumptionAttribute("DISK_ID", String.valueOf(binding.getDiskID()));
          newC.addConsumptionAttribute("DISK_NAME", binding.getDiskName());
          service.addConsumption(newC);
          // The consumption is also kept in the group so the cross-link step in getVirtualServices
          // can attach it to the group's other services.
          if (mpGroup != null)
            mpGroup.consumers.add(newC);
        }
      }
    }

    if (service.getType().equals(VirtualService.VirtualServiceType.LDOM_VSW)
        && serviceConfig.getChildMetricSwitchServiceConfigList() != null
        && !serviceConfig.getChildMetricSwitchServiceConfigList().isEmpty()) {
      for (SwitchServiceConfig ssc : serviceConfig.getChildMetricSwitchServiceConfigList()) {
        for (SwitchServiceBindingsConfig binding : ssc.getChildMetricSwitchServiceBindingsConfigList()) {
          XVirtualServer consumer = platform.getGuestByName(binding.getConsumerDomainName());
          if (consumer == null)
            continue;
          VirtualServiceConsumption newC = new VirtualServiceConsumption(consumer);
          newC.addConsumptionAttribute("VNET_NAME", binding.getVNetName());
          newC.addConsumptionAttribute("VNET_ID", String.valueOf(binding.getVNetID()));
          newC.addConsumptionAttribute("LINK_PROPS", binding.getLinkProperty());
          newC.addConsumptionAttribute("MAC_ADDRESS", binding.getMACAddress());
          newC.addConsumptionAttribute("MTU", String.valueOf(binding.getMtu()));
          service.addConsumption(newC);
        }
      }
    }
  }

  /**
   * Builds the memory breakdown in list order: Hypervisor with 0, each management guest labelled
   * as such, Available when free memory is positive, then the largest other guests, then Others
   * for the rest. Only resource-bound guests with both configs, a memory allocation and a guest
   * name count. Amounts are the reported values divided by 1024 with truncation, so 1536 becomes 1
   * and anything under 1024 becomes 0. The result is read-only.
   */
  @Override
  public List<MemoryConsumer> getMemoryConsumers() {
    List<MemoryConsumer> vmcs = new ArrayList<>();
    List<MemoryConsumer> topTenVmcs = new ArrayList<>();
    // hypervisor
    vmcs.add(new MemoryConsumer("Hypervisor", 0));
    // guests
    for (XVirtualServer xvs : platform.getGuests()) {
      if (!xvs.getOperationalStatus().isResourceBound())
        // The guest is NOT bound to hypervisor/virtual platform, so it
        // should NOT consume its memory.
        continue;

      VirtConfig virtConfig = xvs.getVirtConfig();
      VirtDomainConfig virtDomainConfig = xvs.getVirtDomainConfig();
      if (virtConfig == null || virtDomainConfig == null || virtDomainConfig.getMemoryAllocMB() == null || virtConfig.getGuestName() == null)
        continue;
      int guestMemoryConsumtion = virtDomainConfig.getMemoryAllocMB().intValue() / 1024;
      // Management guests bypass the ranking and are always listed by name, so they never fall
      // into Others, but they do use up slots counted below.
      if (virtConfig.getIsVirtualPlatformManager() != null && virtConfig.getIsVirtualPlatformManager().intValue() == 1) {
        vmcs.add(new MemoryConsumer(virtConfig.getGuestName() + " (" + "Management guest" + ")", guestMemoryConsumtion));
        continue;
      }
      topTenVmcs.add(new MemoryConsumer(virtConfig.getGuestName(), guestMemoryConsumtion));
    }
    // Available
    int freeMem = platform.getPlatformConfig().getMemoryFree() != null ? platform.getPlatformConfig().getMemoryFree().intValue() / 1024 : 0;
    if (freeMem > 0)
      vmcs.add(new MemoryConsumer("Available", freeMem));

    // Largest consumers first; the rest are summed up as "Others"
    Collections.sort(topTenVmcs, new Comparator<MemoryConsumer>() {
      @Override
      public int compare(MemoryConsumer o1, MemoryConsumer o2) {
        return Integer.compare(o2.getMemory(), o1.getMemory());
      }
    });
    int otherCount = 0;
    for (MemoryConsumer c : topTenVmcs) {
      // Guests are appended while the list holds at most 8 entries, capping it at 9 before Others.
      // Example: with only Hypervisor and Available present (2 entries), the 7 largest guests are
      // named and the 8th onward are summed.
      if (vmcs.size() <= 8)
        vmcs.add(c);
      else
        otherCount += c.getMemory();
    }
    // Others appears only if the summed leftovers exceed 0, so leftover guests whose amounts
    // truncate to 0 leave no entry.
    if (otherCount > 0)
      vmcs.add(new MemoryConsumer("Others", otherCount));

    return Collections.unmodifiableList(vmcs);
  }

  /**
   * Builds the core breakdown in list order: Available from the platform's free core count,
   * Hypervisor with 0, each management guest, Others when leftover cores exceed 0, then up to 7
   * named guests by descending core count. Others precedes the named guests here, unlike the
   * memory breakdown. The result is read-only.
   */
  @Override
  public List<CpuCoreConsumer> getCpuCoreConsumers() {
    List<CpuCoreConsumer> cccs = new ArrayList<>();
    // free core count
    cccs.add(new CpuCoreConsumer("Available", platform.getPlatformConfig().getCPUCoreFree().intValue()));
    // hypervisor
    cccs.add(new CpuCoreConsumer("Hypervisor", 0));

    List<XVirtualServer> sortedConsumers = new ArrayList<>();

    // Only resource-bound guests with both configs and a core count are ranked; the comparator
    // below depends on this filter because it reads the core count without a null check.
    for (XVirtualServer xs : platform.getGuests()) {
      if (!xs.getOperationalStatus().isResourceBound())
        // The guest is NOT bound to hypervisor/virtual platform, so it
        // should NOT consume its core(s).
        continue;

      if (xs.getVirtConfig() == null || xs.getVirtDomainConfig() == null || xs.getVirtDomainConfig().getCPUCoreCount() == null) {
        logger.logp(Level.FINER, "XVirtualPlatformLdomDelegate", "getCpuCoreConsumers", "getVirtConfig() == null || getVirtDomainConfig() == null");
        continue;
      }
      sortedConsumers.add(xs);
    }
    // Sort CPU core consumers in descending order
    Collections.sort(sortedConsumers, new Comparator<XVirtualServer>() {
      @Override
      public int compare(XVirtualServer a, XVirtualServer b) {
        return Integer.compare(b.getVirtDomainConfig().getCPUCoreCount().intValue(), a.getVirtDomainConfig().getCPUCoreCount().intValue());
      }
    });

    List<CpuCoreConsumer> consumers = new ArrayList<>();
    // Counts down the named slots: the first 7 non-management guests in sorted order get their own
    // entry, every later one adds its cores to othersConsumers. Example: 9 guests with
    // 6,5,4,4,3,2,2,1,1 cores yield 7 named entries and Others = 2.
    short topTen = 7;
    int othersConsumers = 0;
    for (XVirtualServer xvs : sortedConsumers) {
      // Management guests are listed as "Management guest" without their name and do not use a
      // named slot.
      if (xvs.getVirtConfig().getIsVirtualPlatformManager() != null
          && xvs.getVirtConfig().getIsVirtualPlatformManager().intValue() == 1) {
        cccs.add(new CpuCoreConsumer("Management guest", xvs.getVirtDomainConfig().getCPUCoreCount().intValue()));
        continue;
      }
      if (xvs.getVirtDomainConfig().getCPUCoreCount() == null)
        continue;
      if (topTen-- > 0)
        consumers.add(new CpuCoreConsumer(xvs.getVirtConfig().getGuestName(), xvs.getVirtDomainConfig().getCPUCoreCount().intValue()));
      else
        othersConsumers += xvs.getVirtDomainConfig().getCPUCoreCount().intValue();
    }
    if (othersConsumers > 0)
      cccs.add(new CpuCoreConsumer("Others", othersConsumers));
    cccs.addAll(consumers);
    return Collections.unmodifiableList(cccs);
  }

  /**
   * Models the hosting server's processors as a Board: one CPU per CpuInfoConfig entry in list
   * order, each with its reported number of cores numbered from 0, THREAD_COUNT_PER_CORE threads
   * per core, and the enabled core count. Returns null, dropping any CPUs already built, when
   * there is no hosting server, no CPU inventory, a CPU lacks either core count, or its id cannot
   * be derived.
   */
  private Board getProcessorBoard() {
    XServer server = platform.getHostingPhysicalServer();
    if (server == null) {
      logger.fine("No associated physical server. Unable to get thread allocations! " + platform.getTargetName());
      return null;
    }
    List<CpuInfoConfig> cpuInfoConfigs = server.getCpuInfoConfigList();
    if (cpuInfoConfigs == null || cpuInfoConfigs.isEmpty()) {
      logger.fine("No associated CPU configurations. Unable to get thread allocations! " + platform.getTargetName());
      return null;
    }
    Board board = new Board();
    for (int k = 0; k < cpuInfoConfigs.size(); k++) {
      CpuInfoConfig cpuInfoConfig = cpuInfoConfigs.get(k);
      Number coreCount = cpuInfoConfig.getNumCores();
      Number enableCoreCount = cpuInfoConfig.getEnabledCores();
      if (coreCount == null || enableCoreCount == null) {
        logger.warning("No (enabled/disabled) core count. Unable to get thread allocations! " + platform.getTargetName());
        return null;
      }
      List<Core> cores = new ArrayList<>();
      // A core count of 0 or less gives a CPU with no cores.
      for (int i = 0; i < coreCount.intValue(); i++) {
        List<Thread> threads = new ArrayList<>(THREAD_COUNT_PER_CORE);
        for (int j = 0; j < THREAD_COUNT_PER_CORE; j++) {
          Thread thread = new Thread(j);
          threads.add(thread);
        }
        Core core = new Core(i, threads);
        cores.add(core);
      }
      Integer cpuId = getCPUId(cpuInfoConfig);
      if (cpuId == null)
        return null;
      CPU cpu = new CPU(cpuId, cores, enableCoreCount.intValue());
      board.add(cpu);
    }
    return board;
  }

  /**
   * Derives the CPU number from the text after the last underscore of the component id, e.g.
   * "cpu_3" gives 3. A null id, no underscore, or a suffix that is not an integer (including an
   * empty one, as in "cpu_") logs a warning and returns null.
   */
  private Integer getCPUId(CpuInfoConfig cpuInfoConfig) {
    Objects.requireNonNull(cpuInfoConfig, "cpuInfoConfig == null");
    String componentId = cpuInfoConfig.getComponentId();
    if (componentId == null) {
      logger.warning("No way to find the CPU number on board! " + platform.getTargetName());
      return null;
    }
    int idx = componentId.lastIndexOf('_');
    if (idx == -1) {
      logger.warning("No way to find the CPU number on board! " + componentId + '@' + platform.getTargetName());
      return null;
    }
    Integer cpuNumber = null;
    try {
      cpuNumber = Integer.parseInt(componentId.substring(idx + 1));
    } catch (NumberFormatException ex) {
      logger.warning("No way to find the CPU number on board! " + componentId + '@' + platform.getTargetName());
    }
    return cpuNumber;
  }

  /**
   * Places each used LDOM core or vCPU onto the modeled board and returns the board's CPUs. Null
   * is returned when core configs are missing, the board cannot be built, the board reports the
   * LDOM id mapping is not doable, or an allocation names a core or thread id the board cannot
   * find; configs that merely lack an id, guest name or vCPU list are skipped and the rest still
   * placed.
   */
  @Override
  public List<CPU> getThreadAllocations() {
    List<CoreConfig> ldomCoreConfigs = platform.getCoreConfigList();
    if (ldomCoreConfigs == null) {
      logger.fine("No LDOM core allocation info. Unable to get thread allocations! " + platform.getTargetName());
      return null;
    }
    Board board = getProcessorBoard();
    if (board == null)
      // No core number mapping because of lacking Operating System
      // resources/capacity inventory information
      return null;
    // The log ties a false result to disabled cores or a missing CPU; the whole allocation is
    // abandoned in that case.
    if (!board.isLDOMIdMappingDoable()) {
      logger.warning("Disabled cores or missing CPU. Unable to get thread allocations! " + platform.getTargetName());
      return null;
    }
    for (CoreConfig ldomCoreConfig : ldomCoreConfigs) {
      // A null used flag counts as used; only an explicit value below 1 skips the core.
      if ((ldomCoreConfig.getIsCoreUsed() != null) && (ldomCoreConfig.getIsCoreUsed().intValue() < 1)) {
        continue;
      }
      Long ldomCoreId = ldomCoreConfig.getCoreID();
      if (ldomCoreId == null) {
        logger.warning("No LDOM core ID in the configuration. Skip it! " + platform.getTargetName());
        continue;
      }
      // A guest name on the core config means the whole core belongs to that guest; otherwise its
      // vCPUs are placed one thread at a time below.
      if (ldomCoreConfig.getGuestName() != null) {
        // Full core allocation
        String guestName = ldomCoreConfig.getGuestName();
        if (guestName == null) {
          logger.warning("Guest not associated, cannot place it on CPU board! " + platform.getTargetName());
          continue;
        }
        // A core id the board cannot resolve voids the whole result with null rather than skipping
        // that core.
        Core core = board.allocateCoreTo(ldomCoreId.intValue(), guestName);
        if (core == null) {
          logger.warning("Failed to find the core: " + ldomCoreId.intValue() + " on " + platform.getTargetName());
          return null;
        }
        continue;
      }
      // Partial core allocation
      List<CoreVcpuConfig> coreVcpuConfigs = ldomCoreConfig.getChildMetricCoreVcpuConfigList();
      if (coreVcpuConfigs == null) {
        logger.warning("No core VCPU configurations. Skip it! " + platform.getTargetName());
        continue;
      }
      for (CoreVcpuConfig coreVcpuConfig : coreVcpuConfigs) {
        String guestName = coreVcpuConfig.getGuestName();
        if (guestName == null) {
          logger.warning("Guest not associated, cannot place it on CPU board! " + platform.getTargetName());
          continue;
        }
        Long ldomThreadId = coreVcpuConfig.getCpuId();
        if (ldomThreadId == null) {
          logger.fine("No core VCPU configuration for guest. cannot place it on CPU board! " + guestName + '@' + platform.getTargetName());
          continue;
        }
        // The vCPU id from the config is passed as the thread id; as with cores, an id the board
        // cannot find voids the whole result.
        Thread thread = board.allocateThreadTo(ldomThreadId.intValue(), guestName);
        if (thread == null) {
          logger.warning("Failed to find the thread: " + ldomThreadId.intValue() + " on " + platform.getTargetName());
          return null;
        }
      }
    }
    // Board is itself a list of CPUs, returned wrapped so callers cannot modify it through the
    // returned list.
    return Collections.unmodifiableList(board);
  }
}
