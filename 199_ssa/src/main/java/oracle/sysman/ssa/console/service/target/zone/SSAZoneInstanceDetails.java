/*
 * Mutable holder for a zone's name, type and its counts of assemblies, tiers and servers, set and
 * read through plain accessors.
 */
package oracle.sysman.ssa.console.service.target.zone;

public class SSAZoneInstanceDetails {
    private String targetName;
    private String targetType;
    /**
     * The three counts are primitive ints, so an unset count reads as 0 rather than null, unlike
     * the tier bean, which keeps its server count as a string.
     */
    private int totalAssemblies;
    private int totalTiers;
    private int totalServers;
    
    public void setTargetName( String targetName ){
        this.targetName = targetName;
    }

    public String getTargetName(){
        return targetName;
    }

    public void setTargetType( String targetType ){
        this.targetType = targetType;
    }

    public String getTargetType(){
        return targetType;
    }
    
    public void setTotalAssemblies(int totalAssemblies) {
        this.totalAssemblies = totalAssemblies;
    }

    public int getTotalAssemblies() {
        return totalAssemblies;
    }
    
    public void setTotalTiers(int totalTiers) {
        this.totalTiers = totalTiers;
    }

    public int getTotalTiers() {
        return totalTiers;
    }
       
    public void setTotalServers(int totalServers) {
        this.totalServers = totalServers;
    }

    public int getTotalServers() {
        return totalServers;
    }
}
