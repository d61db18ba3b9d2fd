/*
 * Pairs two lists of zone member targets, hosts and OVM zones, matching the two member types
 * QUERY_SELF_SERVICE_ZONE_MEMBERS selects. The two-argument constructor stores the given lists as
 * they are; the no-argument one leaves both null until their setters run.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

import java.util.List;

public class CloudadminSelfServiceZoneMembers
{
    private List<CloudadminTarget> m_hostList;
    private List<CloudadminTarget> m_ovmZonesList;
    
    public CloudadminSelfServiceZoneMembers()
    {
    	// Default Constructor 
    }
    public CloudadminSelfServiceZoneMembers(List<CloudadminTarget> hostList, List<CloudadminTarget> ovmZoneList)
    {
        this.m_hostList = hostList;
        this.m_ovmZonesList = ovmZoneList;
    }
    
   public void setHostList(List<CloudadminTarget> hostList)
   {
      this.m_hostList = hostList;
   }

   public List<CloudadminTarget> getHostList()
   {
      return m_hostList;
   }

   public void setOvmZonesList(List<CloudadminTarget> ovmZonesList)
   {
      this.m_ovmZonesList = ovmZonesList;
   }

   public List<CloudadminTarget> getOvmZonesList()
   {
      return m_ovmZonesList;
   }
}
