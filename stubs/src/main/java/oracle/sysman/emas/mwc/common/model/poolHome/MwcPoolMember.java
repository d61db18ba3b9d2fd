// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.poolHome;

public class MwcPoolMember {
    public MwcPoolMember() {}
    public void setHomeLocations(java.util.List<oracle.sysman.emas.mwc.common.model.poolHome.OracleHome> homes) {}
    public void setHost(java.lang.String host) {}
    public void setMemberName(java.lang.String targetName) {}
    public void setMemberStatus(java.lang.Object a0) {}
    public void setMemberType(java.lang.String targetType) {}
    public void setNoOfOracleHomes(int a0) {}
}
