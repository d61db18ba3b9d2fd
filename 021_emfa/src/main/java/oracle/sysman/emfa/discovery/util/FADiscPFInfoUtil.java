/*
 * Decides whether the five product-family targets of a Fusion Applications instance all sit in one
 * WebLogic domain. isFAHostedOnSingleDomain works from a map of product-family TargetKey to domain
 * name. The map is either supplied by the caller or built by getPFTargets with two repository
 * queries. checkAllPFsExists must find all five types before domain names are compared. A query
 * failure or missing family leaves the map empty or partial, which makes the answer false rather
 * than an error.
 */
package oracle.sysman.emfa.discovery.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSQLUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.logging.Logger;

public class FADiscPFInfoUtil 
{
  private static final Logger slog = Logger.getLogger(FADiscPFInfoUtil.class);
  /**
   * Holds the five product-family types. The size-5 checks and the five pairs in PF_DOMAINS_QUERY
   * assume exactly this count.
   */
  private static List<String> s_smcPFTypes = new ArrayList<String>(5);
  /**
   * Has ten bind slots, forming five (name, type) pairs that getPFTargets fills in order. Each
   * returned row gives the source domain name, then the product-family name and type.
   */
  private static final String PF_DOMAINS_QUERY = "SELECT ts.target_name, td.target_name, td.target_type FROM gc_assoc_instances a1, mgmt_targets td, mgmt_targets ts WHERE ts.target_type =  'weblogic_domain' AND td.target_guid = a1.dest_me_guid AND ts.target_guid = a1.source_me_guid AND (  (td.target_name = ? AND td.target_type = ?) OR (td.target_name = ? AND td.target_type = ?) OR (td.target_name = ? AND td.target_type = ?) OR (td.target_name = ? AND td.target_type = ?) OR (td.target_name = ? AND td.target_type = ?)  )";
  static 
  {
    s_smcPFTypes.add("fusion_apps_pf_hcm");
    s_smcPFTypes.add("fusion_apps_pf_scm");
    s_smcPFTypes.add("fusion_apps_pf_financials");
    s_smcPFTypes.add("fusion_apps_pf_setup");
    s_smcPFTypes.add("fusion_apps_pf_crm");
  }

  public FADiscPFInfoUtil() {
  }
  
    /**
     * check if a FA is hosted on a single domain. Answer accurately if the PF types are available. Otherwise answer false
     * @param pCon
     * @param isRepoMode
     * @param pFAName
     * @param pPFCache
     * @return
     */
  public static boolean isFAHostedOnSingleDomain(Connection pCon, boolean isRepoMode, String pFAName, HashMap<TargetKey, String> pPFCache )
    {
      boolean retu = true;
      
      // A fetched map replaces only the local parameter; the caller's reference stays null, so
      // nothing is cached for later calls.
      if(pPFCache == null)
      {
            pPFCache = getPFTargets(pCon, pFAName);
      }
      
      if(SDKUtil.isEmpty(pPFCache))
      {
         retu = false;
         return retu;
      }
      
      //check if all the pf targets are there
      boolean allPFsExists = checkAllPFsExists(pPFCache);
      if(!allPFsExists)
      {
         slog.fine("All PFs are not discovered. Cannot determine if FA is on single domain");
         retu = false;
         return retu;
      }
  
      String lDomainName = null;
      
      // The first non-null domain becomes the reference. Keys seen before it with null domains are
      // skipped, but a null after it counts as a mismatch. Example: hcm, scm and crm on D1 with
      // setup and financials on D2 returns false at the first D2 entry. HashMap iteration order
      // decides which entry sets the reference.
      for(Iterator it = (pPFCache.keySet()).iterator(); it.hasNext();)
      {
        TargetKey lKey = (TargetKey)it.next();
        if(lDomainName == null)
          lDomainName = pPFCache.get(lKey);
        if(lDomainName == null ) continue;
        if( !lDomainName.equals(pPFCache.get(lKey) ))
        {
              retu = false;
              slog.fine("Domains don't match");
              slog.fine("PFs are on different domains. FA is hosted on multiple domains. return false");
              break;
        }
      }
      if(retu)
        slog.fine("All PFs are on single domain");
      return retu;
    }
    
    /**
     * The first query finds targets contained in the named fusion_apps_instance through
     * internal_contains associations, limited to the five types. Only when exactly five rows come
     * back does the second query map each one to its domain. Any other row count, or a failure,
     * returns the empty map.
     */
    private static HashMap<TargetKey, String> getPFTargets(Connection pCon, String pFAName) 
    {
        List<String> pfInstances =  new ArrayList<String> (5);
        List<String> pfTypes =  new ArrayList<String> (5);
        HashMap<TargetKey, String>   retu = new HashMap<TargetKey, String>();
        PreparedStatement lPrepSt = null;
        ResultSet lRS = null;
        try
        {
           slog.fine("check if FA in hosted on single domain " + pFAName);
           String lSQL =  "select td.target_name, td.target_type "+
                          "  from GC_ASSOC_INSTANCES a1, mgmt_targets td, mgmt_targets ts "+
                          " where assoc_type   = 'internal_contains' "+
                          " and ts.target_name =  :1 "+
                          "and ts.target_type = 'fusion_apps_instance' "+
                          "and td.target_guid = a1.dest_me_guid "+
                          " and ts.target_guid = a1.source_me_guid ";
           // Bind 1 holds the FA name, so the IN clause placeholders start at index 2 for both
           // creating the clause and binding its values.
           String inClause = FMWSQLUtil.inClauseBindCreate("td.target_type", s_smcPFTypes, 2);
           lSQL += " and " + inClause ;
           lPrepSt = pCon.prepareStatement(lSQL);
           lPrepSt.clearParameters();
           lPrepSt.setString(1, pFAName); 
           FMWSQLUtil.inClauseBindSetValue(lPrepSt, s_smcPFTypes, 2);
           lRS = lPrepSt.executeQuery();
           while(lRS.next())
           {
              String lPFName = lRS.getString(1);
              String lPFType = lRS.getString(2);         
             pfInstances.add(lPFName);
             pfTypes.add(lPFType);
           }   
        }
        catch(Exception e)
        {
            // Returning the empty map makes isFAHostedOnSingleDomain answer false.
            slog.warning("Error getting product family targets",e);
            return retu;
        }
        finally
        {
            JDBCUtil.close(lPrepSt, lRS);
        }
        // Two rows of the same type would still pass this count; checkAllPFsExists later catches
        // the missing type.
        if((pfInstances.size() == 5) && (pfTypes.size() == 5))
        {
           try
           {
              lPrepSt = pCon.prepareStatement(PF_DOMAINS_QUERY);
              lPrepSt.clearParameters();
              // idx runs from 1 to 10, so pair i fills binds 2i+1 and 2i+2.
              int idx = 1;
              for(int i = 0; i < 5; i++)
              {
                lPrepSt.setString(idx++, pfInstances.get(i));
                lPrepSt.setString(idx++, pfTypes.get(i));
              }
              lRS = lPrepSt.executeQuery();
              while(lRS.next())
              {
                   String lDomainName = lRS.getString(1);
                   String lPFName = lRS.getString(2);
                   String lPFType = lRS.getString(3);
                   TargetKey lKey = new TargetKey(lPFName,lPFType);
                   // If one product family is associated with several domains, the later row
                   // overwrites the earlier one in the map.
                   retu.put(lKey, lDomainName);
              }
           }
           catch( Exception e )
           {
             // Rows put before the failure stay in the returned map, and a partial map then fails
             // the five-type check.
             slog.warning("Fail to get isFAHostedOnSingleDomain", e);
             return retu;
           }
           finally
           {
             JDBCUtil.close(lPrepSt, lRS);
           }
        }
      return retu;
    }
     
    private static boolean checkAllPFsExists(HashMap<TargetKey, String> pPFCache)
    {
      // Five entries are required, and each of the five types must then appear among the keys;
      // extra keys do not matter.
      if(pPFCache.size() < 5) return false;
      boolean retu = false;
      List<String> lTypes = new ArrayList<String>();
      for(Iterator it = (pPFCache.keySet()).iterator(); it.hasNext();)
      {
         TargetKey lKey = (TargetKey)it.next();
         lTypes.add(lKey.getTargetType());
      }
      if(lTypes.contains("fusion_apps_pf_setup") && 
         lTypes.contains("fusion_apps_pf_scm") &&
         lTypes.contains("fusion_apps_pf_crm") &&
         lTypes.contains("fusion_apps_pf_hcm") &&
         lTypes.contains("fusion_apps_pf_financials") 
         )
      {
         retu=true;
      }
      return retu;
    }
}
