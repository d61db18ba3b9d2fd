/*
 * Models an Exadata cloud infrastructure as an EM target and ties its OCI identity (OCID,
 * compartment, tenancy, region) to the EM storage grid and VM clusters under it. Target properties
 * flow both ways: extractTargetProperties turns the fields into properties for
 * createManageableEntity, and loadPropertiesFromEM reads stored properties back into the fields.
 * setManageStatus joins the OCI listings with the repository. It loads the associated storage grid
 * and its cells on demand through getAssociatedStorageCount, and reads the VM cluster lists, which
 * must already be filled, to set the two management status fields.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.webservice.model.outbound.AbstractOCICloudVMCluster;
import oracle.sysman.xa.webservice.model.outbound.AbstractOCIExaInfrastructure;
import oracle.sysman.xa.webservice.model.outbound.AbstractOCIVMCluster;
import oracle.sysman.xa.webservice.model.outbound.OCIRequestAttr;
import oracle.sysman.xa.webservice.model.outbound.OCIUrlUtil;

public class EMExadataCloudInfrastructure extends EMTarget {
  /**
   * Compared with each OCI infrastructure's id in setManageStatus, and only the entry with an
   * equal id is evaluated.
   */
  String ocid; // source ocid for matching....
  String compartmentOcid;
  String serviceType;
  String region;
  String regionCode;
  String tenancy;
  String shape;
  /**
   * setManageStatus can overwrite an earlier value here with CANNOT_MANAGE when no VM in either
   * cluster list is a managed target.
   */
  String storageServerMgmtStatus; //FULLY_MANAGED, PARTIALLY_MANAGED, NOT_MANAGED, CANNOT_MANAGE
  String vmClusterMgmtStatus; //FULLY_MANAGED, PARTIALLY_MANAGED, NOT_MANAGED
  String discMessage; // During discoevry, info to be present here
  
  EMExadataStorageServerGrid storageServerGrid;
  List<EMVirtualMachineCluster> virtualMachineClusters;
  List< EMAutoVirtualMachineCluster> autoVirtualMachineClusters; //auto vm cluster
  

  
  
  /**
   * Every constructor starts both cluster lists empty, so setManageStatus can iterate them without
   * a null check unless a setter later stores null.
   */
  public EMExadataCloudInfrastructure() {
    setTargetType("oracle_exadata_infrastructure");
    virtualMachineClusters = new ArrayList<>();
    autoVirtualMachineClusters = new ArrayList<>();
    
  } 
  
  public EMExadataCloudInfrastructure(String targetName, String targetType) {
    super(targetName, targetType);
    virtualMachineClusters = new ArrayList<>();
    autoVirtualMachineClusters = new ArrayList<>();
  }
  
  public EMExadataCloudInfrastructure(String targetName) {
    super(targetName, "oracle_exadata_infrastructure");
    virtualMachineClusters = new ArrayList<>();
    autoVirtualMachineClusters = new ArrayList<>(); //auto vm cluster
  }
  
  /**
   * Adds the two links only once an id exists. For id 42 the VM cluster link is
   * /em/api/exadataCloudServices/42/virtualMachineClusters, and the grid link ends in
   * /storageServerGrid instead.
   */
  public void generateLinks() {
    super.generateLinks();
    
    if (getId() != null) {
      String vmClusterUrl = "/em/api/"+getEmResourceName()+"/"+getId()+"/"+"virtualMachineClusters";
      Map<String, String> map2 = new HashMap<>();
      map2.put("href", vmClusterUrl);
      getLinks().put("virtualMachineClusters", map2);
      
      String gridUrl = "/em/api/"+getEmResourceName()+"/"+getId()+"/"+"storageServerGrid";
      Map<String, String> map3 = new HashMap<>();
      map3.put("href", gridUrl);
      getLinks().put("storageServerGrid", map3);
      
      
    }
  }

  public void setStorageServerGrid(EMExadataStorageServerGrid storageServerGrid) {
    this.storageServerGrid = storageServerGrid;
  }

  public EMExadataStorageServerGrid getStorageServerGrid() {
    return storageServerGrid;
  }

  public void setStorageServerMgmtStatus(String storageServerMgmtStatus) {
    this.storageServerMgmtStatus = storageServerMgmtStatus;
  }

  public String getStorageServerMgmtStatus() {
    return storageServerMgmtStatus;
  }

  public void setVmClusterMgmtStatus(String vmClusterMgmtStatus) {
    this.vmClusterMgmtStatus = vmClusterMgmtStatus;
  }

  public String getVmClusterMgmtStatus() {
    return vmClusterMgmtStatus;
  }

 

  public String getEmResourceName() {
    return "exadataCloudServices";
  }
 
  public void setAutoVirtualMachineClusters(List< EMAutoVirtualMachineCluster> autoVirtualMachineClusters) {
    this.autoVirtualMachineClusters = autoVirtualMachineClusters;
  }

  public List< EMAutoVirtualMachineCluster> getAutoVirtualMachineClusters() {
    return autoVirtualMachineClusters;
  }
  
  public enum ServiceType {
    EXACC("ExaCC"),
    EXACS("ExaCS");
    
    private final String svcType;
    
    ServiceType(String type) {
      this.svcType = type;
    }
    
    public String getSvcType() {
     return this.svcType;
    }
  }
  
  
  public void setOcid(String ocid) {
    this.ocid = ocid;
  }

  public String getOcid() {
    return ocid;
  }
  
  public void setCompartmentOcid(String compartmentOcid) {
    this.compartmentOcid = compartmentOcid;
  }

  public String getCompartmentOcid() {
    return compartmentOcid;
  }
  

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public String getRegion() {
    return region;
  }
  
  /**
   * Also derives the region name from the code, so whichever of setRegion and setRegionCode runs
   * last decides the region.
   */
  public void setRegionCode(String regionCode) {
    this.regionCode = regionCode;
    this.setRegion(OCIUrlUtil.getRegionName(getRegionCode()));
  }

  public String getRegionCode() {
    return regionCode;
  }
  
 
  public void setTenancy(String tenancy) {
    this.tenancy = tenancy;
  }

  public String getTenancy() {
    return tenancy;
  }
 

  public void setVirtualMachineClusters(List<EMVirtualMachineCluster> virtualMachineClusters) {
    this.virtualMachineClusters = virtualMachineClusters;
  }

  public List<EMVirtualMachineCluster> getVirtualMachineClusters() {
    return virtualMachineClusters;
  }

 

  public void setShape(String shape) {
    this.shape = shape;
  }

  public String getShape() {
    return shape;
  }
  
 
  /**
   * Region is derived from the region code here and not taken from the region field, so a region
   * set directly is not what gets stored. The six basic properties are added even when their
   * values are null, but the database service URL is added only when a region code exists.
   */
  public List<TargetProperty> extractTargetProperties() {
    List<TargetProperty> props = new ArrayList<>();
  
   
    props.add(new TargetProperty("Tenancy", getTenancy()));
    props.add(new TargetProperty("ServiceType", getServiceType()));
    props.add(new TargetProperty("RegionCode", getRegionCode()));
    props.add(new TargetProperty("Region", OCIUrlUtil.getRegionName(getRegionCode())));
    props.add(new TargetProperty("TargetOCID", getOcid()));
    props.add(new TargetProperty("CompartmentOCID", getCompartmentOcid()));
    if(getRegionCode() != null) {
    props.add(new TargetProperty("OCIDbServiceURL", OCIUrlUtil.getOCIServiceUrl(getRegionCode(), OCIUrlUtil.OCIService.DATABASE)));
    }
    
    return props;
  }
 
  // Compares the OCI view of this infrastructure with what EM manages and sets the storage server and vm cluster management status
  public void setManageStatus(List<AbstractOCIExaInfrastructure> ociExaInfraList, List<AbstractOCIVMCluster> ociExaccVmCluster,  List<AbstractOCICloudVMCluster> ociExacsVmCluster, Connection repConn) throws SQLException {
    // Computed before the loop, so the grid and its cells can be loaded from the repository even
    // when no OCI entry matches this infrastructure.
    int emStorageCount = this.getAssociatedStorageCount(repConn);
    List<String> vmClusterNames = new ArrayList<>();
    for (AbstractOCIExaInfrastructure infra : ociExaInfraList) {
      if (!infra.getId().equals(this.getOcid())) 
        continue;
      // With OCI reporting 3 cells, 3 managed in EM gives FULLY_MANAGED, 2 gives PARTIALLY_MANAGED
      // and 0 gives NOT_MANAGED, while 0 against 0 also counts as fully managed. A null OCI count,
      // or more managed cells than OCI reports, leaves the previous status unchanged.
      if (infra.getStorageCount() != null && infra.getStorageCount().intValue() == emStorageCount)
        this.setStorageServerMgmtStatus("FULLY_MANAGED");
      else if (infra.getStorageCount() != null && infra.getStorageCount().intValue() > emStorageCount && emStorageCount > 0)
        this.setStorageServerMgmtStatus("PARTIALLY_MANAGED");
      else if (infra.getStorageCount() != null && infra.getStorageCount().intValue() > 0 && emStorageCount == 0)
        this.setStorageServerMgmtStatus("NOT_MANAGED");
      
      // now check if vm clusters are completely managed.... 
      int managedHosts = 0;
      // Collects the target names of managed clusters, which are matched against OCI display names
      // below, and counts managed VMs across both cluster kinds.
      for ( EMVirtualMachineCluster vmCluster : getVirtualMachineClusters() ) {
        if ( vmCluster.isIsManagedTarget() )
          vmClusterNames.add(vmCluster.getTargetName());
        for ( EMVirtualMachine vm : vmCluster.getVirtualMachines() ) {
          if ( vm.isIsManagedTarget() )
            managedHosts++;
        }
      } 
      
      // auto vm cluster
      for ( EMAutoVirtualMachineCluster autoVmCluster : getAutoVirtualMachineClusters() ) {
        if ( autoVmCluster.isIsManagedTarget() )
          vmClusterNames.add(autoVmCluster.getTargetName());
        for ( EMVirtualMachine autoVm : autoVmCluster.getVirtualMachines() ) {
          if ( autoVm.isIsManagedTarget() )
            managedHosts++;
        }
      } 
      
      // With no managed VM anywhere, this overrides whatever storage status was chosen above.
      if (managedHosts == 0) {
        this.setStorageServerMgmtStatus("CANNOT_MANAGE");
      }
      
      // Counts the OCI clusters of both service kinds attached to this infrastructure, and a
      // cluster matches when its display name equals a managed EM cluster's target name. Matches
      // are only counted inside the attachment check, so matchingVmClusterCount never exceeds
      // ociVmClusterCount and the status branches below cover every case. With 4 OCI clusters, 4
      // matches is FULLY_MANAGED, 1 is PARTIALLY_MANAGED and 0 is NOT_MANAGED, and 0 OCI clusters
      // also gives FULLY_MANAGED.
      int ociVmClusterCount = 0;
      int matchingVmClusterCount = 0;
      for (AbstractOCICloudVMCluster clus : ociExacsVmCluster) {
        if (clus.getCloudExadataInfrastructureId() != null && clus.getCloudExadataInfrastructureId().equals(infra.getId())) {
          ociVmClusterCount++;
          if (vmClusterNames.contains(clus.getDisplayName()))
              matchingVmClusterCount++;
        }
          
      }
      
      // ExaCC clusters name their infrastructure through a different getter than the ExaCS cloud
      // clusters above, but they feed the same two counters.
      for (AbstractOCIVMCluster clus : ociExaccVmCluster) {
        if (clus.getExadataInfrastructureId() != null && clus.getExadataInfrastructureId().equals(infra.getId())) {
          ociVmClusterCount++; 
          if (vmClusterNames.contains(clus.getDisplayName()))
              matchingVmClusterCount++;
        }
          
        
      }
      //FULLY_MANAGED, PARTIALLY_MANAGED, NOT_MANAGED --> all vm clusters for this are managed.
      if (matchingVmClusterCount == ociVmClusterCount)
        this.setVmClusterMgmtStatus("FULLY_MANAGED");
      else if (ociVmClusterCount > matchingVmClusterCount && matchingVmClusterCount > 0)
        this.setVmClusterMgmtStatus("PARTIALLY_MANAGED");
      else if (matchingVmClusterCount == 0 && ociVmClusterCount > 0)
        this.setVmClusterMgmtStatus("NOT_MANAGED");
      
      
      // Stops after the first infrastructure with a matching id, so later entries with the same id
      // are ignored.
      break;
    }
    

    
    
  }
  
  
  /**
   * Properties must be set on this object before being copied to the manageable entity. Any
   * failure looking up the credential is logged, and the entity can end up with no monitoring
   * credentials.
   */
  public void createManageableEntity(String credName) {
    // Properties are rebuilt from the current fields and replace the object's own property list
    // before being copied onto the manageable entity.
    super.createManageableEntity();
    
    List<TargetProperty> props = extractTargetProperties();
    setProperties(props);
    getManageableEntity().setProperties(getProperties().toArray(new TargetProperty[0]));
    
    try { 
      HashMap <String, EMCredential> credsMap = new HashMap<>();
      
      // A credential that resolves to null still sets an empty credential map. A thrown lookup
      // error skips the setter, so no map is set at all.
      EMCredential cred = OCIRequestAttr.Creds.getCredential(credName).getCredential();
      if (cred != null)
        credsMap.put("OCICredentialSet", cred);
     
      getManageableEntity().setMonitoringCredentials(credsMap);
    } catch ( Exception e) {
      Logger.getLogger(EMExadataCloudInfrastructure.class).warning(
          "Could not set monitoring credentials for target "+this.getName(), e);
    }
  }
  
  /**
   * Scans the direct associations for a grid linked by app_composite_contains, and if several
   * qualify the last one wins. Finding one also marks this infrastructure as managed, while
   * finding none leaves both the grid and the flag untouched.
   */
  public void loadAssociatedExadataGrid(Connection conn) throws SQLException {
    List<EMAssociation> assocs = this.getDirectAssociations(this, conn);
    for (EMAssociation assoc : assocs) {
      if ("oracle_exadata_grid".equals(assoc.getDestTargetType()) && "app_composite_contains".equals(assoc.getAssocType()))  { 
        EMExadataStorageServerGrid grid = new EMExadataStorageServerGrid(assoc.getDestTargetName());
        this.setStorageServerGrid(grid);
        this.setIsManagedTarget(true);
      }
    }
  }
  
  /**
   * Loads the grid, and then its cells when its server list is empty, only on demand, so repeated
   * calls go back to the repository only while nothing has been found. Returns 0 with no
   * associated grid, and only managed cells count: 4 cells with 3 managed returns 3.
   */
  public int getAssociatedStorageCount(Connection conn) throws SQLException {
    // counts the managed cells of the associated storage grid
    int count = 0;
    
    if (getStorageServerGrid() == null) {
      loadAssociatedExadataGrid(conn);
    }
    if (getStorageServerGrid() != null) {
      if (getStorageServerGrid().getStorageServers().isEmpty())
        getStorageServerGrid().loadAssociatedCells(conn);
      for (EMExadataStorageServer cell : getStorageServerGrid().getStorageServers() ) {
        if (cell.isIsManagedTarget())
          count++;
      }
        
      
    } else {
      return count;
    }
    return count;
  }

  
  /**
   * Fills fields from the stored properties and ignores names it does not know. The managed flag
   * is set inside the loop, so it becomes true only when at least one property exists. If Region
   * is read after RegionCode the stored region replaces the derived one, and in the other order
   * the derived name wins.
   */
  public void loadPropertiesFromEM(Connection conn) throws SQLException {
    super.loadPropertiesFromEM(conn);
    
    
    for ( TargetProperty t : getProperties() ) {
      String propName = t.getName();
      String propValue = t.getValue();
      switch(propName) {
        case "Tenancy":
          setTenancy(propValue);
          break;
        case "ServiceType":
          setServiceType(propValue);
          break;
        case "RegionCode":
          setRegionCode(propValue);
          break;
        case "Region":
          setRegion(propValue);
          break;
        case "TargetOCID":
          setOcid(propValue);
          break;
        case "CompartmentOCID":
          setCompartmentOcid(propValue);
          break;
      }
      
      setIsManagedTarget(true);
      
    }
    
    
    
  }

  
}
