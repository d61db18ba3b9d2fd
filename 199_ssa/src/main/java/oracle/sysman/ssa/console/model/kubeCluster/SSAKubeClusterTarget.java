/*
 * Mutable value object that describes a container cluster as an SSATarget. Identity (name, type,
 * GUID) is set only through a constructor, either copied from another target or passed directly.
 * The cluster details are plain strings and nullable Integer counts filled in by setters. The GVM
 * and parent accessors always return null, isExalogic is false and the child list is empty, so
 * code walking target hierarchies sees this target as a leaf.
 */
package oracle.sysman.ssa.console.model.kubeCluster;

import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.SSATargetSummary;

public class SSAKubeClusterTarget implements SSATarget
{
    private static final long serialVersionUID = 1L;

    private String type;
    private String guid;

    /**
     * Stays null until setStatusStr is called; getStatusStr returns it unchanged.
     */
    private String statusStr = null;

    private String pca_name;     // Name of the PCA from which the container cluster is launched
    private String name;
    private String state;
    private String tenant_group_name;
    private String vrrp;
    private String network_type;
    private String load_balancer_ip;
    private String start_time;

    private String masterIp;
    private String masterList;
    private String masterState;
    /**
     * The boxed counts stay null until set, so callers that unbox them must check for null first.
     */
    private Integer nodepoolCount;

    private Integer workerCount;
    private String workerList;
    private String nodepoolList;

    /**
     * Copies only name, type and GUID from the given target, which must not be null; status and
     * cluster details are not carried over.
     */
    public SSAKubeClusterTarget( SSATarget target )
    {
        name = target.getTargetName();
        type = target.getTargetType();
        guid = target.getTargetGuid();
    }

    /**
     * The GUID is left null; the three-argument form sets it when it is known.
     */
    public SSAKubeClusterTarget( String targetName,  String targetType )
    {
        name = targetName;
        type = targetType;
        guid = null;
    }

    public SSAKubeClusterTarget( String targetName,  String targetType, String targetGuid )
    {
        name = targetName;
        type = targetType;
        guid = targetGuid;
    }

    public String getPcaName() { return pca_name; }
    /**
     * The parameter named name shadows the field of the same name, so this sets only pca_name and
     * leaves the target name untouched.
     */
    public void   setPcaName( String name ) { pca_name = name; }

    public String getMasterList() { return masterList; }
    public void   setMasterList( String list ) { masterList = list; }

    public String getState() { return state; }
    /**
     * this. is needed because the parameter shadows the field; without it the parameter would be
     * assigned to itself.
     */
    public void   setState( String state ) { this.state = state; }

    public String getMasterIp() { return masterIp; }
    public void   setMasterIp( String ip ) { masterIp = ip; }

    public String getMasterState() { return masterState; }
    public void   setMasterState( String state ) { masterState = state; }

    public String getWorkerList() { return workerList; }
    public void   setWorkerList( String list ) { workerList = list; }

    public String getNodepoolList() { return nodepoolList; }
    public void setNodepoolList( String list ) { nodepoolList = list; }

    public String getTenantGroupName() { return tenant_group_name; }
    public void setTenantGroupName( String n ) { tenant_group_name = n; }

    public String getVrrp() { return vrrp; }
    public void setVrrp( String v ) { vrrp = v; }

    public String getNetworkType() { return network_type; }
    public void setNetworkType( String v ) { network_type = v; }

    public String getLoadBalancerIp() { return load_balancer_ip; }
    public void setLoadBalancerIp( String v ) { load_balancer_ip = v; }

    public String getStartTime() { return start_time; }
    public void setStartTime( String v ) { start_time = v; }

    public Integer getnodepoolCount() { return nodepoolCount; }
    public void setNodepoolCount( Integer count ) { nodepoolCount = count; }

    public Integer getworkerCount() { return workerCount; }
    public void setWorkerCount( Integer count ) { workerCount = count; }

    @Override
    public String getTargetName() {
        return name;
    }

    @Override
    public String getTargetType() {
        return type;
    }

    @Override
    public String getTargetGuid() {
        return guid;
    }

    @Override
    public String getGvmState() {
        return null;
    }

    @Override
    public String getParentName() {
        return null;
    }

    @Override
    public String getParentType() {
        return null;
    }

    @Override
    public String getParentGuid() {
        return null;
    }

    @Override
    public boolean isExalogic() {
        return false;
    }

    @Override
    public List<SSATargetSummary> getChildTargets() {
        // Collections.emptyList returns a shared immutable list, so callers cannot add children to
        // it.
        return Collections.emptyList();
    }

    public void setStatusStr( String statusStr )
    {
        this.statusStr = statusStr;
    }

    @Override
    public String getStatusStr() {
        return statusStr;
    }
}
