package oracle.sysman.vt.olmconsole.ui.patching.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingGroups;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingHosts;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingNonCompliantPkgs;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingSummary;

//Datastore class reading Linux patching data from the repository
public class VtLinuxPatchingDataStore {
    private static Logger m_logger = Logger.getLogger(VtLinuxPatchingDataStore.class);

    private static Connection getConnection() throws SQLException {
        return EMExecutionContext.getExecutionContext().getConnection();
    }

    /*
     * This method will be used to fetch high level summary for EM Linux Patching feature (e.g. total groups, hosts and compliance stats).
     * It does that by firing query on repository database using its connection and resultSet.
     * Then it populates the information provided in resultSet by adding it into model class.
     */
    public static VtLinuxPatchingSummary getLinuxPatchingSummary() {
        VtLinuxPatchingSummary linuxPatchingSummary = null;
        String query = VtLinuxPatchingQueryManager.getLinuxPatchingGroupsQuery(null);
        ResultSet rs = null;
        PreparedStatement stmt = null;

        try {
            stmt = getConnection().prepareStatement(query);
            rs = stmt.executeQuery();

            if(rs != null) {
                linuxPatchingSummary = new VtLinuxPatchingSummary();

                int totalGroups = 0;
                int totalHosts = 0;
                int totalCompliantHosts = 0;
                int totalNoncompliantHosts = 0;
                int hostsInGroups = 0;

                while(rs.next()) {
                    hostsInGroups = rs.getInt(VtLinuxPatchingQueryManager.HOSTS);
                    
                    /* 
                     * If patching group is containing no host, it is not
                     * counted in the overall summary.
                     */
                    if(hostsInGroups == 0) continue; 
                    
                    totalGroups++;
                    totalHosts += hostsInGroups;
                    totalCompliantHosts += rs.getInt(VtLinuxPatchingQueryManager.COMPLIANT_HOSTS);
                    totalNoncompliantHosts += rs.getInt(VtLinuxPatchingQueryManager.NONCOMPLIANT_HOSTS);
                }
                
                linuxPatchingSummary.setTotalPatchingGroups(totalGroups);
                linuxPatchingSummary.setTotalHosts(totalHosts);
                linuxPatchingSummary.setNumOfCompliantHosts(totalCompliantHosts);
                linuxPatchingSummary.setNumofNonComlinatHosts(totalNoncompliantHosts);
                linuxPatchingSummary.setNumOfComplianceUnknownHosts(totalHosts - (totalCompliantHosts + totalNoncompliantHosts));

            }
        }

        catch(Exception e) {
            m_logger.severe("An Exception occurred in getLinuxPatchingSummary() method! ", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return linuxPatchingSummary;
    }

    /*
     * This method will be used to fetch all patching groups for EM Linux Patching feature .
     * It does that by firing query on repository database using its connection and resultSet.
     * Then it populates the information provided in resultSet by adding it into model class.
     */
    public static List<VtLinuxPatchingGroups> getLinuxPatchingGroups(String patchingGroupName) {
        List<VtLinuxPatchingGroups> lpGroups = null;
        String query = VtLinuxPatchingQueryManager.getLinuxPatchingGroupsQuery(patchingGroupName);
        ResultSet rs = null;
        PreparedStatement stmt = null;

        try {
            stmt = getConnection().prepareStatement(query);
            rs = stmt.executeQuery();

            if(rs != null) {
                lpGroups = new ArrayList<VtLinuxPatchingGroups>();
                VtLinuxPatchingGroups group = null;
                int totalHosts = 0;

                while(rs.next()) {
                    
                    //Iterate through all groups collected from query and collect them one by one in the groups list
                    group = new VtLinuxPatchingGroups();
                    group.setGroupName(rs.getString(VtLinuxPatchingQueryManager.PATCHING_GROUP));
                    totalHosts = rs.getInt(VtLinuxPatchingQueryManager.HOSTS);
                    
                    /* 
                     * If patching group is containing no host, it is not
                     * added to the list of patching groups.
                     */
                    if(totalHosts == 0) continue; 
                    
                    group.setHosts(totalHosts);
                    group.setOodHosts(rs.getInt(VtLinuxPatchingQueryManager.HOSTS_WITH_OOD));
                    group.setRogueHosts(rs.getInt(VtLinuxPatchingQueryManager.HOSTS_WITH_ROGUE));
                    group.setCompliantHosts(rs.getInt(VtLinuxPatchingQueryManager.COMPLIANT_HOSTS));
                    group.setNonCompliantHosts(rs.getInt(VtLinuxPatchingQueryManager.NONCOMPLIANT_HOSTS));
                    
                    lpGroups.add(group);
                }
            }
        } catch(Exception e) {
            m_logger.severe("An Exception occurred in getLinuxPatchingGroups() method! ", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return lpGroups;
    }

    /*
     * This method will be used to fetch all hosts for EM Linux Patching feature inside a patching group.
     * It does that by firing query on repository database using its connection and resultSet.
     * Then it populates the information provided in resultSet by adding it into model class.
     */
    public static List < VtLinuxPatchingHosts > getLinuxPatchingHosts(String hostName, String groupName) {
        List < VtLinuxPatchingHosts > lpHosts = null;
        String query = VtLinuxPatchingQueryManager.getLinuxPatchingHostsQuery(hostName, groupName);
        ResultSet rs = null;
        PreparedStatement stmt = null;

        try {
            stmt = getConnection().prepareStatement(query);
            rs = stmt.executeQuery();

            if(rs != null) {
                lpHosts = new ArrayList<VtLinuxPatchingHosts>();
                VtLinuxPatchingHosts host = null;

                while(rs.next()) {
                    
                    //Iterate through all hosts collected from query and collect them one by one in the hosts list
                    host = new VtLinuxPatchingHosts();
                    host.setHostName(rs.getString(VtLinuxPatchingQueryManager.HOST_NAME)); 
                    host.setPatchingGroup(rs.getString(VtLinuxPatchingQueryManager.PATCHING_GROUP));
                    host.setNeedRebootPkgs(rs.getInt(VtLinuxPatchingQueryManager.NEED_REBOOT_PKGS));
                    host.setOodPkgs(rs.getInt(VtLinuxPatchingQueryManager.OOD_PKGS));
                    host.setRoguePkgs(rs.getInt(VtLinuxPatchingQueryManager.ROGUE_PKGS));
                    
                    lpHosts.add(host);
                }
            }
        } catch(Exception e) {
            m_logger.severe("An Exception occurred in getLinuxPatchingHosts() method! ", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return lpHosts;
    }
    
    /*
     * This method will be used to fetch a list of all non-compliant packages for EM Linux Patching feature on any given host.
     * It does that by firing a query on repository database using its connection and resultSet.
     * Then it populates the information provided in resultSet by adding it into model class.
     */
     public static List < VtLinuxPatchingNonCompliantPkgs > getListOfNonCompliantPkgs(String hostName, int pkgID,String pkgName) 
    {
        List < VtLinuxPatchingNonCompliantPkgs > listOfNonCompliantPkg = null;
        VtLinuxPatchingNonCompliantPkgs nonCompliantPkg = null;
        String query = VtLinuxPatchingQueryManager.getNonCompliantPkgListQuery(pkgName);
        ResultSet rs = null;
        PreparedStatement stmt = null;

        try {
            stmt = getConnection().prepareStatement(query);
            stmt.setString(1,hostName);
            rs = stmt.executeQuery();

            if(rs != null) {
                listOfNonCompliantPkg = new ArrayList<VtLinuxPatchingNonCompliantPkgs>();

                while(rs.next())                {
                    
                     nonCompliantPkg = new VtLinuxPatchingNonCompliantPkgs();
                     nonCompliantPkg.setPkgName(rs.getString(VtLinuxPatchingQueryManager.PKG_NAME)); 
                     nonCompliantPkg.setPkgVersion(rs.getString(VtLinuxPatchingQueryManager.PKG_VERSPEC));
                     nonCompliantPkg.setIsRogue(rs.getBoolean(VtLinuxPatchingQueryManager.IS_ROGUE));
                     nonCompliantPkg.setIsOOD(rs.getBoolean(VtLinuxPatchingQueryManager.IS_OUT_OF_DATE));
                     nonCompliantPkg.setRebootReq(rs.getInt(VtLinuxPatchingQueryManager.NEEDS_REBOOT));
                     
                    if (pkgID == 1 &&  nonCompliantPkg.getIsRogue() )  {
                        // Rogue packages only
                       listOfNonCompliantPkg.add( nonCompliantPkg );
                    }else if (pkgID == 2 &&  nonCompliantPkg.getIsOOD() ){
                        // Out-of-date packages only
                        listOfNonCompliantPkg.add( nonCompliantPkg );
                    }else if(pkgID == 0){// All non-compliant packages
                           listOfNonCompliantPkg.add( nonCompliantPkg );
                    }
                    
                }
            }
        } catch(Exception e) {
            m_logger.severe("An Exception occurred in getListOfNonCompliantPkgs() method! ", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return listOfNonCompliantPkg;
    }

    public static int getNumOfPkgsOnHost( String hostName ) {

        int totalPkgsOnHost = 0;
        String query = VtLinuxPatchingQueryManager.getNumOfPkgsOnHost(hostName);
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = getConnection().prepareStatement(query);
            rs = stmt.executeQuery();

            if( rs != null )
            {
                while (rs.next()) {        
                    //Holds the total number of packages on the host
                   
                    totalPkgsOnHost = rs.getInt( VtLinuxPatchingQueryManager.TOTAL_PACKAGES );
                }
            }
        } 
        catch(Exception e)
        {
            m_logger.severe("An Exception occurred in getNumOfPkgsOnHost() method! ", e);
        } 
        finally 
        {
            JDBCUtil.close(stmt, rs);
        }

        return totalPkgsOnHost;
    }
    
}
