/*
 * Represents a VM cluster target kept in the EM repository and moves its data between repository
 * rows, target properties and REST links. Static loaders build cluster lists either through the
 * shared target lookup or through a direct query on the targets table. loadAssociatedHosts then
 * fills one cluster's host list from association rows. extractTargetProperties turns the fields
 * into named properties that createManageableEntity attaches to a new entity, and
 * loadPropertiesFromEM reads the same names back into the fields. generateLinks derives the self
 * and virtualMachines links from the id and from the parent's self URL.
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

public class EMVirtualMachineCluster extends EMTarget
{
    String ocid;
    String displayName;
    String clusterType;
    String vmClusterNetworkId;
    String exadataInfrastructureId;
    /**
     * Hosts contained in the cluster. The named constructors create it empty, the no-argument
     * constructor leaves it null, and loadAssociatedHosts refills it.
     */
    List<EMVirtualMachine>  virtualMachines;

    /**
     * Sets only the target type. The host list stays null until setVirtualMachines is called, so
     * loadAssociatedHosts needs that call first on an instance built this way.
     */
    public EMVirtualMachineCluster()
    {
        this.setTargetType("oracle_cloud_vm_cluster");
    }
    public EMVirtualMachineCluster(String targetName, String targetType)
    {
        super(targetName, targetType);
        virtualMachines=new ArrayList<EMVirtualMachine>();
    }

    public EMVirtualMachineCluster(String targetName)
    {
        super(targetName, "oracle_cloud_vm_cluster");
        virtualMachines=new ArrayList<EMVirtualMachine>();
    }

    public void setOcid(String ocid)
    {
        this.ocid=ocid;
    }
    public String getOcid()
    {
        return this.ocid;
    }

    public void setVirtualMachines(List<EMVirtualMachine> virtualMachines)
    {
        this.virtualMachines=virtualMachines;
    }

    public List<EMVirtualMachine> getVirtualMachines()
    {
        return this.virtualMachines;
    }


    @Override
    public void generateLinks()
    {
        super.generateLinks();

        // Links need the id; without one, only the links added by the superclass are present.
        if (this.getId()!=null)
        {
            String baseUrl="/em/api";
            // Nests under the parent's URL only when the parent has both an id and a self URL;
            // otherwise the path starts at /em/api.
            if (this.getParentTarget()!=null && this.getParentTarget().getId()!=null
                    && this.getParentTarget().getSelfUrl()!=null)
            {
                baseUrl=this.getParentTarget().getSelfUrl();
            }
            // For id ABC with no parent this gives /em/api/virtualMachineClusters/ABC. The value
            // is also stored as the self URL, so a child that reads its parent's self URL, as this
            // method does, nests beneath it.
            String selfUrl=baseUrl+"/"+this.getEmResourceName()+"/"+this.getId();
            Map<String,String> map=new HashMap<String,String>();
            map.put("href",selfUrl);
            this.getLinks().put("self", map);
            this.setSelfUrl(selfUrl);

            // The same id gives /em/api/virtualMachineClusters/ABC/virtualMachines.
            String vmUrl=baseUrl+"/"+this.getEmResourceName()+"/"+this.getId()+"/"+"virtualMachines";
            Map<String,String> map2=new HashMap<String,String>();
            map2.put("href",vmUrl);
            this.getLinks().put("virtualMachines", map2);
        }
    }

    /**
     * Copies each result's name, type and id from the generic lookup into a new cluster. The
     * two-argument constructor gives each cluster an empty host list.
     */
    public static List<EMVirtualMachineCluster> getCloudVmClustersFromEM(Connection conn) throws SQLException
    {
        List<EMTarget> list=EMTarget.getTargetsFromEM("oracle_cloud_vm_cluster",conn);
        List<EMVirtualMachineCluster> vmClusterList=new ArrayList<EMVirtualMachineCluster>();
        for (EMTarget t:list)
        {
            EMVirtualMachineCluster vmCluster=new EMVirtualMachineCluster(t.targetName, t.targetType);
            vmCluster.setId(t.getId());
            vmClusterList.add(vmCluster);
        }
        return vmClusterList;
    }

    /**
     * Builds the properties in a fixed order: display name, cluster type, OCID, network id,
     * optional service URL, then infrastructure id. A null regionCode omits the service URL,
     * giving five entries instead of six. Null field values are still added.
     */
    public List<TargetProperty> extractTargetProperties(String regionCode)
    {
        List<TargetProperty> props=new ArrayList<TargetProperty>();

        props.add(new TargetProperty("DisplayName" ,  this.getDisplayName()));
        props.add(new TargetProperty("ClusterType" ,  this.getClusterType()));
        props.add(new TargetProperty("TargetOCID" ,  this.getOcid()));
        props.add(new TargetProperty("VMClusterNetworkId" ,  this.getVmClusterNetworkId()));
        if (regionCode!=null)
        {
            props.add(new TargetProperty("OCIDbServiceURL" ,  OCIUrlUtil.getOCIServiceUrl(regionCode, OCIUrlUtil.OCIService.DATABASE)));
        }
        props.add(new TargetProperty("ExadataInfrastructureId" ,  this.getExadataInfrastructureId()));

        return props;
    }

    /**
     * Run this after the fields are set, because it snapshots them into properties. The properties
     * are kept on this target and copied into the entity created by the superclass call.
     */
    public void  createManageableEntity(String credName, String regionCode)
    {
        super.createManageableEntity();

        List<TargetProperty> props=extractTargetProperties(regionCode);
        this.setProperties(props);

        // The entity receives a new array, so later additions to the list do not reach it.
        this.getManageableEntity().setProperties(this.getProperties().toArray(new TargetProperty[0]));

        // Any failure while looking up the credential is logged; the entity is then left
        // without monitoring credentials.
        try
        {
            HashMap<String, EMCredential> credsMap=new HashMap<String, EMCredential>();
            EMCredential cred=OCIRequestAttr.Creds.getCredential(credName).getCredential();
            // A null credential leaves the map empty, and the empty map is still set on the
            // entity.
            if(cred!=null)
            {
                credsMap.put("OCICredentialSet", cred);
            }
            this.getManageableEntity().setMonitoringCredentials(credsMap);
        }catch (Exception e)
        {
            Logger.getLogger(EMVirtualMachineCluster.class).warning(
                "Could not set monitoring credentials for target "+this.getName(), e);
        }
    }

    /**
     * Reads the targets table directly, bound to the VM cluster type. Only the name and the GUID
     * in column three are used, and the GUID becomes the id. The statement and result set are
     * closed in finally even when the query fails.
     */
    public static List<EMVirtualMachineCluster>  getVirtualMachineClustersFromEM(Connection conn) throws Exception
    {
        List<EMVirtualMachineCluster> vmClusterList=new ArrayList<EMVirtualMachineCluster>();
        OraclePreparedStatement stmt=null;
        ResultSet rs=null;
        try
        {
            stmt=(OraclePreparedStatement)conn.prepareStatement("select target_name,target_type,target_guid from mgmt_targets where target_type=?") ;
            stmt.setString(1,"oracle_cloud_vm_cluster");

            rs=stmt.executeQuery();
            while(rs.next())
            {
                String targetName=rs.getString(1);
                String targetGuid=rs.getString(3);

                EMVirtualMachineCluster vmCluster=new EMVirtualMachineCluster(targetName);
                vmCluster.setId(targetGuid);
                vmClusterList.add(vmCluster);
            }
        }finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return vmClusterList;
    }

    /**
     * Replaces the host list rather than adding to it: the list is cleared first, so repeated
     * calls do not duplicate hosts. Rows are app_composite_contains associations from this
     * cluster's name and type to host targets.
     */
    public static void loadAssociatedHosts(EMVirtualMachineCluster vmCluster,Connection conn) throws SQLException
    {
        OraclePreparedStatement stmt=null;
        vmCluster.getVirtualMachines().clear();
        ResultSet rs=null;
        try
        {
            stmt=(OraclePreparedStatement)conn.prepareStatement("select assoc_target_name,assoc_target_type from mgmt$target_associations where source_target_type=? and source_target_name=? and assoc_target_type='host' and assoc_def_name='app_composite_contains'");
            stmt.setString(1,vmCluster.getTargetType());
            stmt.setString(2,vmCluster.getName());
            rs=stmt.executeQuery();
            while(rs.next())
            {
                String hostName=rs.getString(1);
                EMVirtualMachine vm=new EMVirtualMachine(hostName);
                vmCluster.getVirtualMachines().add(vm);
            }
        } finally{
            JDBCUtil.close(stmt,rs);
        }
    }

    /**
     * Reverses extractTargetProperties: after the superclass loads the properties, each known name
     * is copied into its field. Other names, including OCIDbServiceURL, are skipped.
     */
    @Override
    public void loadPropertiesFromEM(Connection conn)throws SQLException
    {
        super.loadPropertiesFromEM(conn);
        for(TargetProperty p: this.getProperties())
        {
            String propName=p.getName();
            String propValue=p.getValue();

            switch (propName)
            {
                case "ClusterType":
                    this.setClusterType(propValue);
                    break;
                case "ExadataInfrastructureId":
                    this.setExadataInfrastructureId(propValue);
                    break;
                case "VMClusterNetworkId":
                    this.setVmClusterNetworkId(propValue);
                    break;
                case "DisplayName":
                    this.setDisplayName(propValue);
                    break;
                case "TargetOCID":
                    this.setOcid(propValue);
                    break;
                default:
            }
            // This sits inside the loop, so the target is marked managed only when at least one
            // property was loaded.
            this.setIsManagedTarget(true);
        }
    }

    public void setDisplayName(String displayName)
    {
        this.displayName=displayName;
    }
    public String getDisplayName()
    {
        return this.displayName;
    }

    public void setClusterType(String clusterType)
    {
        this.clusterType=clusterType;
    }
    public String getClusterType()
    {
        return this.clusterType;
    }

    public void setVmClusterNetworkId(String vmClusterNetworkId)
    {
        this.vmClusterNetworkId=vmClusterNetworkId;
    }
    public String getVmClusterNetworkId()
    {
        return this.vmClusterNetworkId;
    }

    public void setExadataInfrastructureId(String exadataInfrastructureId)
    {
        this.exadataInfrastructureId=exadataInfrastructureId;
    }
    public String getExadataInfrastructureId()
    {
        return this.exadataInfrastructureId;
    }


    /**
     * Path segment used in both links built by generateLinks.
     */
    @Override
    public String getEmResourceName()
    {
        return "virtualMachineClusters";
    }
}
