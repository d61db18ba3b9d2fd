package oracle.sysman.ssa.dbaas.model.common.pool.api;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceProviderUsageData;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.PoolMemberUsageInfo;

/**
 * Header class. Not to be implemented directly. Use the implementation class.
 * 
 */
public interface SsaDbaasPoolCapacityHandler
{

   /**
    * @return List<PoolMemberUsageInfo>. The List of usage per instances computed. Each PoolMemberUsageInfo gives the CPU, MEM and Storage used for that particular instance.
    */
   public List<PoolMemberUsageInfo> getMemberUsage();

   /**
    * Computes the used and total amount of resources for the pool.
    * 
    * @param sPoolName
    * @param loc
    *           : The locale.
    * 
    */
   public void computePoolCapacity(String sPoolName, Locale loc) throws SQLException;

   /**
    * Returns the capacity used and the threshold values of the pool.
    * @param sPoolName
    * @param loc
    * @return
    */
   public ResourceProviderUsageData getCapacityData(String sPoolName, Locale loc);

}
