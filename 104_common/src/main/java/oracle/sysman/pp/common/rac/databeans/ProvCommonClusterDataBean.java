/*
 * Holds a cluster's identity and install details: name, platform, version, OS summary, home
 * location and name, and clusterware name. It also holds the member nodes, a map of RAC database
 * beans, an optional ASM bean and a GNS flag. The constructor starts the node list and the
 * database map empty, so both can be read or iterated at once; the setters may later swap in other
 * objects, including null. setAttributes fills the descriptive strings in one call, and print
 * writes them and then has each database bean in the map print itself.
 */
package oracle.sysman.pp.common.rac.databeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  Cluster related information with the Pages and Wizard.
 */
public class ProvCommonClusterDataBean {
  
    private String clusterName;
    private String platForm;
    private String version;
    private String osSummary;
    private String oracleHome;
    private String oracleHomeName;
    private String clusterwareName;
    
    private List memberNodes;
    private Map clusterDatabases;
    /**
     * Null until setASMDataBean is called, so callers of getASMDataBean must allow for a cluster
     * with no ASM details.
     */
    private ProvCommonASMDataBean asmDataBean = null;
    
    /**
     * Defaults to false; only setGNSCluster changes it.
     */
    private boolean isGNSCluster = false;
    

    public ProvCommonClusterDataBean() {
        super();
        // Both collections start empty and non-null, so print and callers can use them without a
        // null check unless a setter later assigns null.
        memberNodes = new ArrayList();
        clusterDatabases = new HashMap();
    }
    
    public void setGNSCluster (boolean bGnsCluster) {
        this.isGNSCluster  = bGnsCluster;
    }
    

   public boolean isGNSCluster () {
        return this.isGNSCluster;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    public String getOracleHome() {
        return oracleHome;
    }

    /** For DEBUG ONLY */
    public void print() {
        System.out.println("ClusterDataBean.print() : Method Entry\n");
        System.out.println("Cluster Name : " + getClusterName());
        System.out.println("Cluster Platform : " + getPlatForm());
        System.out.println("Cluster Version : " + getVersion());
        System.out.println("Cluster Platform summary: " + getOsSummary());
        System.out.println("Cluster Oracle Home Location : " + getOracleHome());
        System.out.println("Cluster Oracle Home Name : " + getOracleHomeName());
        System.out.println("Cluster Member Nodes : " + getMemberNodes());
        // The map must be non-null here. Each value is cast to ProvCommonRACDatabaseDataBean
        // below, so any other value type throws a ClassCastException partway through the output.
        System.out.println("Cluster Database Instances : " + getClusterDatabases().size());
        Iterator ite = getClusterDatabases().values().iterator();
        while(ite.hasNext()) {
            ((ProvCommonRACDatabaseDataBean)ite.next()).print();
        }
        System.out.println("\nClusterDataBean.print() : Method Exit");
    }

    public void setAttributes(String name,
                              String ptForm,
                              String version,
                              String oH,
                              String ohName) {
        // Delegates with a null clusterware name, so this overload clears any clusterware name set
        // earlier. Its argument order is name, platform, version, home, home name, which differs
        // from the order of the setter calls.
        setAttributes(name,
                      ptForm,
                      version,
                      oH,
                      ohName,
                      null);
    }
            
    public void setAttributes(String name,
                              String ptForm,
                              String version,
                              String oH,
                              String ohName,
                              String crsName) {
        // Each value is stored as given, including null. The setters are independent, so their
        // order has no effect.
        setClusterName(name);
        setOracleHome(oH);
        setPlatForm(ptForm);
        setVersion(version);
        setOracleHomeName(ohName);
        setClusterwareName(crsName);
    }

    /** Map of ProvCommonRACDatabaseDataBean objects */
    public void setClusterDatabases(Map clusterDatabases) {
        // Plain assignment stores the caller's map itself, so later changes the caller makes to it
        // show up here and in print.
        this.clusterDatabases = clusterDatabases;
    }

    public Map getClusterDatabases() {
        return clusterDatabases;
    }
    
    public void setOracleHomeName(String oracleHomeName) {
        this.oracleHomeName = oracleHomeName;
    }

    public String getOracleHomeName() {
        return oracleHomeName;
    }
    
    public void setMemberNodes(List memberNodes) {
        // Stores the caller's list itself; passing null replaces the empty list the constructor
        // created.
        this.memberNodes = memberNodes;
    }

    public List getMemberNodes() {
        return memberNodes;
    }

    public void setOsSummary(String param) {
        this.osSummary = param;
    }

    public String getOsSummary() {
        return osSummary;
    }

    public String getClusterwareName() {
        return clusterwareName;
    }

    public void setClusterwareName(String clusterwareName) {
        this.clusterwareName = clusterwareName;
    }
    
    public ProvCommonASMDataBean getASMDataBean() {
        return this.asmDataBean;
    }
    
    public void setASMDataBean(ProvCommonASMDataBean asmBean) {
        this.asmDataBean = asmBean;
    }
}
