/*
 * Holds, for one cluster, its name, display label and the counts of up and down virtual platforms
 * and virtual servers, as a plain bean for the UI. The totals are derived on each read by adding
 * the up and down counts, so callers only need to keep those two counts current.
 */
package oracle.sysman.vi.modelnmonitor.ui.site.model;

public class ClusterMember {

    private String clusterName;
    private String displayName;
    private int numOfUpVirtualPlatfomrs ;
    private int numOfDownVirtualPlatforms;
    /**
     * Written only by its setter; the platform total getter reads the up and down counts instead
     * of this field.
     */
    private int totalNumOfVirtualPlatforms;
    private int numOfUpVirtualServers;
    private int numOfDownVirtualServers;
    /**
     * Like the platform total, this is only stored by its setter; the server total getter sums the
     * up and down server counts.
     */
    private int totalNumofVirtualServers;

    public ClusterMember() {
    }
    /**
     * Leaves both stored total fields at zero, since the total getters compute their results from
     * the counts given here.
     */
    public ClusterMember(String clusterName,String displayName, int numOfUpVirtualPlatfomrs , int numOfDownVirtualPlatforms  , int numOfUpVirtualServers , int numOfDownVirtualServers) {
        this.clusterName = clusterName;
        this.displayName = displayName;
        this.numOfUpVirtualPlatfomrs = numOfUpVirtualPlatfomrs ;
        this.numOfDownVirtualPlatforms = numOfDownVirtualPlatforms;
        this.numOfUpVirtualServers = numOfUpVirtualServers;
        this.numOfDownVirtualServers = numOfDownVirtualServers;

    }

    public void setClusterName(String clusterName) {
    this.clusterName = clusterName;
}


    public String getClusterName() {
        return clusterName;
    }

    public void setNumOfUpVirtualPlatfomrs(int numOfUpVirtualPlatfomrs) {
        this.numOfUpVirtualPlatfomrs = numOfUpVirtualPlatfomrs;
    }

    public int getNumOfUpVirtualPlatfomrs() {
        return numOfUpVirtualPlatfomrs;
    }

    public void setNumOfDownVirtualPlatforms(int numOfDownVirtualPlatforms) {
        this.numOfDownVirtualPlatforms = numOfDownVirtualPlatforms;
    }

    public int getNumOfDownVirtualPlatforms() {
        return numOfDownVirtualPlatforms;
    }

    public void setTotalNumOfVirtualPlatforms(int totalNumOfVirtualPlatforms) {
        this.totalNumOfVirtualPlatforms = totalNumOfVirtualPlatforms;
    }


    /**
     * Computed on every call, so 5 up and 2 down platforms give 7 whatever value was passed to the
     * total setter.
     */
    public int getTotalNumOfVirtualPlatforms() {
        return (this.numOfUpVirtualPlatfomrs + this.numOfDownVirtualPlatforms);
    }

    public void setNumOfUpVirtualServers(int numOfUpVirtualServers) {
        this.numOfUpVirtualServers = numOfUpVirtualServers;
    }

    public int getNumOfUpVirtualServers() {
        return numOfUpVirtualServers;
    }

    public void setNumOfDownVirtualServers(int numOfDownVirtualServers) {
        this.numOfDownVirtualServers = numOfDownVirtualServers;
    }

    public int getNumOfDownVirtualServers() {
        return numOfDownVirtualServers;
    }

    public void setTotalNumofVirtualServers(int totalNumofVirtualServers) {
        this.totalNumofVirtualServers = totalNumofVirtualServers;
    }

    /**
     * Same derivation for servers: 3 down plus 4 up gives 7.
     */
    public int getTotalNumofVirtualServers() {
        return (this.numOfDownVirtualServers + this.numOfUpVirtualServers);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
