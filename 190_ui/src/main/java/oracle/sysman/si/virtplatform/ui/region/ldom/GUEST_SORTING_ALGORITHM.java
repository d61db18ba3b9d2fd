/*
 * Sort orders for guest beans, each pairing a resource-bundle key for its display name with a
 * comparator. Two comparators come from JsfBean.toComparator. The three built here compute a
 * figure per guest and put the larger figure first.
 */
package oracle.sysman.si.virtplatform.ui.region.ldom;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.si.extension.model.virt.VirtualServerCpuInfo;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uiutils.JsfBean;

public enum GUEST_SORTING_ALGORITHM {
  
  /**
   * Sums the weights of every type a guest holds and puts the heavier guest first. A guest that is
   * both ROOT_DOMAIN and IO_DOMAIN (110) comes before a SERVICE_DOMAIN (40). Unmapped types add
   * nothing and are logged.
   */
  BY_GUEST_TYPE( "SORT_BY_GUEST_TYPE", new Comparator<JsfBean>() { @Override public int compare(JsfBean o1, JsfBean o2) {

    int o1W = 0;
    int o2W = 0;

    for (XVirtualServer.XVirtualServerType t : (List<XVirtualServer.XVirtualServerType>) o1.get("types")) {
      Integer weight = GUEST_TYPE_WEIGHTS.get(t);
      if (weight != null) {
        o1W+=weight;
      }
      else {
        LOGGER.warning("missing type weight mapping for " + t.toString());
      }
    }
    
    for (XVirtualServer.XVirtualServerType t : (List<XVirtualServer.XVirtualServerType>) o2.get("types")) {
      Integer weight = GUEST_TYPE_WEIGHTS.get(t);
      if (weight != null) {
        o2W+=weight;
      }
      else {
        LOGGER.warning("missing type weight mapping for " + t.toString());
      }
    }

    if (o1W == o2W) {
      return 0;
    }
    else if (o1W > o2W ) {
      return -1;
    }
    else {
      return 1;
    }
    
  } } ),
  
  BY_GUEST_NAME( "SORT_BY_GUEST_NAME", JsfBean.toComparator( "sortableGuestName", String.class, true ) ),
  
  BY_INCIDENT_COUNT_DESCENDING( "SORT_BY_INCIDENT_COUNT", new Comparator<JsfBean>() { @Override public int compare(JsfBean o1, JsfBean o2) {
    
    IncidentCount i1 = (IncidentCount)o1.get( "incidentCounts" );
    // The score weighs a fatal incident at 1000, a critical at 10 and a warning at 1, so one fatal
    // (1000) outranks 99 criticals (990). A guest without counts scores -1 and sorts after any
    // guest scoring zero or more.
    int o1Count = (i1 != null ) ? (i1.getFatalCount()*1000)+(i1.getCriticalCount()*10)+i1.getWarningCount() : -1;
    IncidentCount i2 = (IncidentCount)o2.get( "incidentCounts" );
    int o2Count = (i2 != null ) ? (i2.getFatalCount()*1000)+(i2.getCriticalCount()*10)+i2.getWarningCount()  : -1;
    
    // The arguments are swapped to get descending order.
    return Integer.compare( o2Count, o1Count );
  } } ),
  
  BY_MEMORY_CONFIGURED_DESCENDING( "SORT_BY_MEMORY_CONFIGURED", JsfBean.toComparator( "configuredMemory", Integer.class, true ) ),
  
  BY_VCPU_CONFIGURED_DESCENDING( "SORT_BY_VCPU_CONFIGURED", new Comparator<JsfBean>() { @Override public int compare(JsfBean o1, JsfBean o2) {
    
    VirtualServerCpuInfo cpuInfo1 = (VirtualServerCpuInfo)o1.get( "processingResourceInfo" );
    VirtualServerCpuInfo cpuInfo2 = (VirtualServerCpuInfo)o2.get( "processingResourceInfo" );

    int o1vCpuCount = -1;
    // With per-core allocation the figure is the minimum core count times 8, so 2 cores give 16.
    // Otherwise it is the maximum vCPU count. A missing value gives -1, which sorts last.
    if (!cpuInfo1.isPerCpuCoreAllocation()) {
      o1vCpuCount = (cpuInfo1.getMaxVcpucount() != null) ? cpuInfo1.getMaxVcpucount() : -1;
    }
    else {
      o1vCpuCount = (cpuInfo1.getMinCpuCorecount() != null) ? (cpuInfo1.getMinCpuCorecount()*8) : -1;
    }
    
    int o2vCpuCount = -1;
    if (!cpuInfo2.isPerCpuCoreAllocation()) {
      o2vCpuCount = (cpuInfo2.getMaxVcpucount() != null) ? cpuInfo2.getMaxVcpucount() : -1;
    }
    else {
      o2vCpuCount = (cpuInfo2.getMinCpuCorecount() != null) ? (cpuInfo2.getMinCpuCorecount()*8) : -1;
      
    }
    return Integer.compare( o2vCpuCount, o1vCpuCount );
  } } );
  
  private final static ADFLogger LOGGER = ADFLogger.createADFLogger(GUEST_SORTING_ALGORITHM.class);
  
  /**
   * The static block below fills this map. Weights are summed, so a management domain (300)
   * outranks a guest holding every other type once (169).
   */
  private static final HashMap<XVirtualServer.XVirtualServerType, Integer> GUEST_TYPE_WEIGHTS = new HashMap<>();
  
  static {
    GUEST_TYPE_WEIGHTS.put( XVirtualServer.XVirtualServerType.MGMT_DOMAIN, 300 );
    GUEST_TYPE_WEIGHTS.put( XVirtualServer.XVirtualServerType.ROOT_DOMAIN, 60 );
    GUEST_TYPE_WEIGHTS.put( XVirtualServer.XVirtualServerType.IO_DOMAIN, 50 );
    GUEST_TYPE_WEIGHTS.put( XVirtualServer.XVirtualServerType.SERVICE_DOMAIN, 40 );
    GUEST_TYPE_WEIGHTS.put( XVirtualServer.XVirtualServerType.GUEST_DOMAIN, 10 );
    GUEST_TYPE_WEIGHTS.put( XVirtualServer.XVirtualServerType.KERNEL_ZONE, 5 );
    GUEST_TYPE_WEIGHTS.put( XVirtualServer.XVirtualServerType.BRANDED_ZONE, 4 );
  }
  
  /**
   * Resource-bundle key that getDescription resolves into the order's display text.
   */
  private final String descriptionKey;
  
  public final String getDescription( ResourceBundle bundle) {
    return bundle.getString( this.descriptionKey );
  }
  
  private final Comparator<JsfBean> comparator;
  
  public final Comparator<JsfBean> getComparator() {
    return this.comparator;
  }
  
  GUEST_SORTING_ALGORITHM ( String descriptionKey, Comparator<JsfBean> comparator ) {
    
    this.descriptionKey = descriptionKey;
    this.comparator = comparator;
  }
  
}
