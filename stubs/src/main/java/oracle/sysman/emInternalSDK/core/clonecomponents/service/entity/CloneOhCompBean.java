// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.clonecomponents.service.entity;

public class CloneOhCompBean {
    public CloneOhCompBean() {}
    public java.lang.String getAddressBits() { return null; }
    public java.lang.String getAruId() { return null; }
    public java.lang.String getEmdUrl() { return null; }
    public java.lang.String getHomeKind() { return null; }
    public java.lang.String getHostedBy() { return null; }
    public java.lang.String getOracleHomeLocation() { return null; }
    public java.lang.String getOracleHomeName() { return null; }
    public java.lang.String getOuiPlatformId() { return null; }
    public java.lang.String getPlatform() { return null; }
    public java.lang.String getProductInternalNames() { return null; }
    public java.lang.String getProductVersions() { return null; }
    public java.lang.String getProducts() { return null; }
    public java.lang.String getTargets() { return null; }
    public java.lang.Boolean isAdhocHome() { return null; }
    public boolean isLikeSameHomeLocation(java.lang.String filterValue) { return false; }
    public boolean isLikeSameHomeName(java.lang.String filterValue) { return false; }
    public boolean isLikeSameHost(java.lang.String filterValue) { return false; }
    public boolean isLikeSamePlatform(java.lang.String filterValue) { return false; }
}
