/*
 * Represents an automatic VM cluster target that extends EMTarget and is read from and written to
 * the management repository. The two static loaders build instances from repository rows and carry
 * only a name and a GUID id. loadPropertiesFromEM then copies the stored target properties into
 * the typed fields, and loadAssociatedHosts fills the virtual machine list from host associations.
 * generateLinks builds REST self and virtualMachines links once an id is set.
 * createManageableEntity goes the other way: it turns the typed fields back into target properties
 * and attaches an OCI credential for creating the target.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.webservice.model.outbound.OCIRequestAttr;
import oracle.sysman.xa.webservice.model.outbound.OCIUrlUtil;

public class EMAutoVirtualMachineCluster extends EMTarget {

    String ocid;
    String displayName;
    String clusterType;
    String vmClusterNetworkId;
    String exadataInfrastructureId;

    /**
     * Only the one- and two-argument constructors create this list. After the no-argument
     * constructor it stays null until setVirtualMachines is called, and loadAssociatedHosts needs
     * it to be non-null.
     */
    List <EMVirtualMachine> virtualMachines;
    
    /**
     * Sets the type through the setter after the inherited no-argument constructor and leaves
     * virtualMachines null.
     */
    public EMAutoVirtualMachineCluster() {
        super();
        setTargetType("oracle_cloud_auto_vm_cluster");
    }
    
    public EMAutoVirtualMachineCluster(String targetName, String targetType) {
        super(targetName, targetType);    
        virtualMachines = new ArrayList<EMVirtualMachine>();
    }
    
    public EMAutoVirtualMachineCluster(String targetName) {
        super(targetName, "oracle_cloud_auto_vm_cluster");    
        virtualMachines = new ArrayList<EMVirtualMachine>();
    }

    public void setOcid(String ocid) {
        this.ocid = ocid;
    }

    public String getOcid() {
        return ocid;
    }

    public void setVirtualMachines(List<EMVirtualMachine> virtualMachines) {
        this.virtualMachines = virtualMachines;
    }

    public List<EMVirtualMachine> getVirtualMachines() {
        return virtualMachines;
    }
    
    /**
     * Adds links only when an id exists. The base is "/em/api" unless the parent has both an id
     * and a self URL, in which case the links nest under the parent's URL. With id "ABC" and no
     * parent, self becomes "/em/api/virtualMachineClusters/ABC" and virtualMachines becomes
     * "/em/api/virtualMachineClusters/ABC/virtualMachines".
     */
    public void generateLinks() {
        super.generateLinks();

        if (getId() != null ) 
        {
            String baseUrl = "/em/api";
            if (getParentTarget() != null &&
                getParentTarget().getId() != null &&
                getParentTarget().getSelfUrl() != null )
                baseUrl = getParentTarget().getSelfUrl();

            String selfUrl = baseUrl + "/" + getEmResourceName() + "/" + getId();

            Map<String, String> map = new HashMap<String, String>();
            map.put("href" , selfUrl);
            getLinks().put("self", map);

            // Stores the URL on the target so that a target whose parent is this cluster can nest
            // its own links under it, the same way this method reads its parent's self URL.
            setSelfUrl(selfUrl);
            
            String vmUrl = baseUrl + "/" + getEmResourceName() + "/" + getId()+"/"+"virtualMachines";
            Map<String, String> map2 = new HashMap<String, String>();
            map2.put("href" , vmUrl);
            getLinks().put("virtualMachines", map2);
        }
    }
    
    /**
     * Keeps the name, type and id returned by the inherited lookup and nothing else. Properties
     * and hosts stay unloaded until loadPropertiesFromEM and loadAssociatedHosts are called.
     */
    public static List<EMAutoVirtualMachineCluster> getCloudVmClustersFromEM(java.sql.Connection conn) throws SQLException
    {
        List<EMTarget> list = getTargetsFromEM("oracle_cloud_auto_vm_cluster", conn);
        List<EMAutoVirtualMachineCluster> vmClusterList = new ArrayList<EMAutoVirtualMachineCluster>();
        for (EMTarget t : list) 
        {
            EMAutoVirtualMachineCluster vmCluster = new EMAutoVirtualMachineCluster(t.targetName, t.targetType);
            vmCluster.setId(t.getId());
            vmClusterList.add(vmCluster);
        }
        return vmClusterList;
    }
    

    /**
     * Values come straight from the fields, so unset fields give properties with null values.
     * OCIDbServiceURL is added only when a region code is given, and is derived from that region
     * for the database service.
     */
    public List<TargetProperty> extractTargetProperties(String regionCode){
        List<TargetProperty> props = new ArrayList<TargetProperty>();
        props.add(new TargetProperty("DisplayName",getDisplayName()));     
        props.add(new TargetProperty("ClusterType",getClusterType()));     
        props.add(new TargetProperty("TargetOCID",getOcid()));        
        props.add(new TargetProperty("VMClusterNetworkId",getVmClusterNetworkId()));   
        if(regionCode!=null){
            props.add(new TargetProperty("OCIDbServiceURL",OCIUrlUtil.getOCIServiceUrl(regionCode,OCIUrlUtil.OCIService.DATABASE))); 
        }
        props.add(new TargetProperty("ExadataInfrastructureId",getExadataInfrastructureId())); 
        return props;
    }

    /**
     * The properties are stored on this target first and then copied as an array onto the
     * manageable entity. The entity therefore holds the same list that getProperties returns at
     * this point.
     */
    public void createManageableEntity(String credName, String regionCode){
    
        super.createManageableEntity();
        List<TargetProperty> props = extractTargetProperties(regionCode);
        setProperties(props);
        getManageableEntity().setProperties(getProperties().toArray(new TargetProperty[0])); 
        
        // Any failure while looking up the credential is logged, leaving the entity without
        // monitoring credentials set.
        try {
            HashMap<String,EMCredential> credsMap = new HashMap<String,EMCredential> ();
            EMCredential cred = OCIRequestAttr.Creds.getCredential(credName).getCredential();
            // A null credential still leads to setMonitoringCredentials being called, with an
            // empty map.
            if (cred!=null) {
                credsMap.put("OCICredentialSet", cred); 
            }
            getManageableEntity().setMonitoringCredentials(credsMap);
        } catch (Exception e) {
            Logger.getLogger(EMAutoVirtualMachineCluster.class).warning(
                "Could not set monitoring credentials for target "+this.getName(), e);
        }
    }

    /**
     * The query selects the oracle_cloud_auto_vm_cluster type, matching the type every instance built
     * here gets from the one-argument constructor.
     */
    public static List<EMAutoVirtualMachineCluster> getVirtualMachineClustersFromEM (Connection conn) throws Exception {
       
        OraclePreparedStatement stmt=null;
        ResultSet rs = null;
        List<EMAutoVirtualMachineCluster> vmClusterList = new ArrayList<EMAutoVirtualMachineCluster>();
        try{
            // The target type is passed as a bind parameter. Each matching row gives one cluster
            // built from its name and GUID.
            stmt = (OraclePreparedStatement) conn.prepareStatement("select target_name,target_type,target_guid from mgmt_targets where "+
                                                            "target_type=?");
            stmt.setString(1,"oracle_cloud_auto_vm_cluster");
            rs = stmt.executeQuery();
            while(rs.next()){
                String targetName = rs.getString(1);
                String targetGuid = rs.getString(3);
                EMAutoVirtualMachineCluster vmCluster =new EMAutoVirtualMachineCluster(targetName);
                // The GUID becomes the id, which generateLinks needs before it produces any link.
                vmCluster.setId(targetGuid);
                vmClusterList.add(vmCluster);
            }
       }
       finally{
           // Closes the statement and result set in every case, including when the query or the
           // loop throws.
           JDBCUtil.close(stmt , rs);
       }
       
       return vmClusterList;
    }

    
    /**
     * Replaces the cluster's host list with the hosts linked to it through the
     * app_composite_contains association. The cluster is matched as the source by both its type
     * and its name. Each host becomes an EMVirtualMachine that carries only its name.
     */
    public static void loadAssociatedHosts(EMAutoVirtualMachineCluster vmCluster , Connection conn) throws SQLException 
    {
        OraclePreparedStatement stmt = null;
        // Clearing first means repeated calls do not duplicate entries. If the query then fails,
        // the list stays empty.
        vmCluster.getVirtualMachines().clear();
        ResultSet rs=null;
        try
        {
            stmt = (OraclePreparedStatement) conn.prepareStatement("select assoc_target_name,assoc_target_type "+
                                                                    "from mgmt$target_associations where source_target_type=? and source_target_name=? and assoc_target_type='host' and assoc_def_name='app_composite_contains'");
            stmt.setString(1,vmCluster.getTargetType());
            stmt.setString(2,vmCluster.getName());
            rs = stmt.executeQuery();
            while(rs.next())
            {
                String hostName = rs.getString(1);
                EMVirtualMachine vm = new EMVirtualMachine(hostName);
                vmCluster.getVirtualMachines().add(vm);
            } 
        }
        finally
        {
            JDBCUtil.close(stmt , rs);
        }
     
    }

    /**
     * Calls the inherited load first, then walks the resulting property list and copies the known
     * names into fields. Unknown names are ignored. If a name appears twice, its last value wins.
     */
    public void loadPropertiesFromEM(Connection conn) throws SQLException{
        super.loadPropertiesFromEM(conn);
        
        for(TargetProperty p : getProperties() ) {
                String propName = p.getName();
                String propValue = p.getValue();
                
                // A switch on a String throws NullPointerException when the property name is null.
                switch ( propName )
                {
                    case "ClusterType":
                        setClusterType(propValue);
                        break;
                    case "ExadataInfrastructureId":
                        setExadataInfrastructureId(propValue);
                        break;
                    case "VMClusterNetworkId":
                        setVmClusterNetworkId(propValue);
                        break;
                    case "DisplayName":
                        setDisplayName(propValue);
                        break;
                    case "TargetOCID":
                        setOcid(propValue);
                        break;    
                    default:
                        break;                      
                }
            // This runs inside the loop, so the target is marked managed only when at least one
            // property was loaded. With an empty list the flag is left as it was.
            setIsManagedTarget(true);
        }
    }
    
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setClusterType(String clusterType) {
        this.clusterType = clusterType;
    }

    public String getClusterType() {
        return clusterType;
    }

    public void setVmClusterNetworkId(String vmClusterNetworkId) {
        this.vmClusterNetworkId = vmClusterNetworkId;
    }

    public String getVmClusterNetworkId() {
        return vmClusterNetworkId;
    }

    public void setExadataInfrastructureId(String exadataInfrastructureId) {
        this.exadataInfrastructureId = exadataInfrastructureId;
    }

    public String getExadataInfrastructureId() {
        return exadataInfrastructureId;
    }

    /**
     * Supplies the path segment that generateLinks places between the base URL and the id.
     */
    public String getEmResourceName() {
        return "virtualMachineClusters";
    }

}
