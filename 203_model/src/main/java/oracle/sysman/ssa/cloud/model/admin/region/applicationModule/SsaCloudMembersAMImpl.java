package oracle.sysman.ssa.cloud.model.admin.region.applicationModule;

import java.util.List;

import oracle.jbo.AttributeDef;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewAttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.region.applicationModule.common.SsaCloudMembersAM;
import oracle.sysman.ssa.cloud.model.admin.region.view.SsaCloudMembersBooleanVOImpl;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

public class SsaCloudMembersAMImpl extends EMApplicationModuleImpl
    implements SsaCloudMembersAM

{

private static Logger LOGGER = 
  Logger.getLogger(SsaCloudMembersAMImpl.class);

/**
 * Sets the where parameter to <code>zoneName</code> and runs the zone members query.
 * Logs an error if the zoneName is empty.
 * @param zoneName The name of Zone
 * @param memberType The member type; the zone name attribute is not queriable for "host"
 */
public void initializeWithZoneName(String zoneName, String memberType)
  {
                  
  // Both branches below read this instance; the zone members view object is the only one this
  // method queries.
  ViewObject  zoneMemVO = getSsaCloudZoneMembers1();

  if(SsaCloudModelUtil.isEmpty(zoneName))
    {
    LOGGER.severe("The input param zoneName is null in initializeWithZoneName. ", new Object[0]); 
    }
  else
    {    
    zoneMemVO.setNamedWhereClauseParam("zoneName", zoneName);
    zoneMemVO.executeQuery();
    AttributeDef[] attributes = zoneMemVO.getAttributeDefs();
    // The index is checked only against the upper bound before the cast, so the OvmZoneName
    // attribute must exist on this view object.
    int attrIdx = zoneMemVO.getAttributeIndexOf("OvmZoneName");
    if(null != attributes && attrIdx < attributes.length)
    {
      ViewAttributeDefImpl attrDef = (ViewAttributeDefImpl)attributes[attrIdx];
      // The query has already run by this point, so the queriable flag applies to later searches
      // on this view object, not the rows just fetched.
      if ("host".equals(memberType))
      {
        attrDef.setQueriable(false);
      }
      else 
      {
        attrDef.setQueriable(true);
      }
    }
    }  
  } 


/**
 * Initialize the view object in case of a list of filter/criteria
 * defined for the search query
 *  
 * @param filterList A List of SsaCloudadminMembersFilter objects
 *  
 * @param zoneName The name of Zone; if empty, all cloud members are used
 */
public void initializeWithFilterParams(String zoneName, List filterList)
{
  ViewObject cloudMemVO = getSsaCloudMembers1();
  // An empty zone name keeps the all-members view object; otherwise the zone members object is
  // used and gets the zoneName bind parameter.
  if(SsaCloudModelUtil.isEmpty(zoneName))
  {
    cloudMemVO = getSsaCloudMembers1();
  }
                            
  else
    {
    cloudMemVO = getSsaCloudZoneMembers1();
    cloudMemVO.setNamedWhereClauseParam("zoneName", zoneName);
    } 
  // With a null filter list neither criteria nor a query run here, so a zone name is only bound
  // and no rows are fetched.
  if(filterList!=null)
  {
    SsaCloudModelUtil.setViewCriteriaForCloudMembers(filterList, cloudMemVO);
    cloudMemVO.executeQuery();
  }  
}


/**
 * Clears VO caches 
 */
public void clearVOCachesForCloudMembers()
  {
  // The arguments are passed straight to the inherited clearVOCaches.
  clearVOCaches(null,true);
  }
/**
 * Clears the view criteria of the zone members or the cloud members view object
 */
public void clearViewCriteria(boolean isZoneHome)
{
  // Passing null to applyViewCriteria drops criteria applied earlier, such as those set by
  // initializeWithFilterParams.
  if(isZoneHome)
  {
    getSsaCloudZoneMembers1().applyViewCriteria(null);
    
  }
  else
  {
    getSsaCloudMembers1().applyViewCriteria(null);
  }
 
}


public EMViewObjectImpl getSsaCloudMembers1()
{
  return (EMViewObjectImpl)findViewObject("SsaCloudMembers1");
}

public SsaCloudMembersBooleanVOImpl getSsaCloudMembersBoolean1()
  {
  return (SsaCloudMembersBooleanVOImpl)findViewObject("SsaCloudMembersBoolean1");
  }

public EMViewObjectImpl getSsaCloudZoneMembers1()
  {
  return (EMViewObjectImpl)findViewObject("SsaCloudZoneMembers1");
  }
}
