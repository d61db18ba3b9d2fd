package oracle.sysman.ssa.console.model.applicationModule;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.console.model.SSAServerTarget;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;
import oracle.sysman.ssa.console.model.SSATargetSummary;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;
import oracle.sysman.ssa.console.model.view.SsaSharedAssembliesProgrammaticVOImpl;
import oracle.sysman.ssa.console.model.view.SsaUserPreferencesVOImpl;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

public class SsaConsoleModelAMImpl extends EMApplicationModuleImpl implements SsaConsoleModelAM 
{

  public SsaConsoleModelAMImpl()
  {
    super();
  }

  /**
   * Returns the variable value for SsaQuota1.
   * @return variable value for SsaQuota1
   */
  public EMViewObjectImpl getSsaQuota1()
  {
    return (EMViewObjectImpl) findViewObject("SsaQuota1");
  }

  /**
   * Returns the variable value for SsaRequestPolicy1.
   * @return variable value for SsaRequestPolicy1
   */
  public EMViewObjectImpl getSsaRequestPolicy1()
  {
    return (EMViewObjectImpl) findViewObject("SsaRequestPolicy1");
  }


  
  /**
   * Call to return the variable value for SsaMappedRoles1
   * @return SsaMappedRoles1
   */
  public EMViewObjectImpl getSsaMappedRoles()
  {
    // Resolves the same instance as getSsaMappedRoles1.
    return (EMViewObjectImpl) findViewObject("SsaMappedRoles1");
  }
  
  /**
   * Returns the variable value for SsaUserPreferences1.
   * @return variable value for SsaUserPreferences1
   */
  public EMViewObjectImpl getSsaUserPreferences1()
  {
    return (EMViewObjectImpl) findViewObject("SsaUserPreferences1");
  }
  
  /**
  *  This method is used to check whether SSA Request Policy setup has been done or not by the user.
  */
  @Override
  public boolean isSSARequestPolicySetupDone()
   {
     boolean requestPolicySetupDone = false;
     
     RowSetIterator iter = null;

     try {
       
       ViewObject requestPolicyViewObj = getSsaRequestPolicy1();
       
       // Passing null creates an unnamed secondary iterator, leaving the view object's default
       // iterator position unchanged.
       iter = requestPolicyViewObj.createRowSetIterator(null);
   
   
       // Only the first row is checked; further policy rows are ignored.
       if (iter.hasNext()) 
        {
          Row requestPolicyRow = iter.first();
          
          if(requestPolicyRow != null)
          {
            Object swlibFolderURN = requestPolicyRow.getAttribute("TopLevelSwlibFolderUrn");
    
            // # swlibFolder mapping is set in one shot, either we got for all or nothing at all
            if(swlibFolderURN != null && !SSAServiceHelper.isEmpty(swlibFolderURN.toString()))
            {
              requestPolicySetupDone = true; 
            }
          }
        }
      }
      
     finally {
       // The iterator is closed even if reading throws, so secondary iterators do not pile up on
       // the view object.
       if (iter != null)
         iter.closeRowSetIterator();
    }
    
    return requestPolicySetupDone;
  }
  



  /**
  *  This method is used to check whether SSA Request Policy  SwlibFolder has been saved or not by the user
  */
  @Override
  public boolean isSSARequestPolicySwlibFolderSaved()
   {
       // There is no separate check; a saved folder URN is what counts as completed setup.
       return isSSARequestPolicySetupDone();
   }
  

  /**
  *  This method is used to check whether SSA Role Mapping setup has been done or not by the user.
  */
  @Override
  public boolean isSSARoleMappingSetupDone()
   {
     ViewObject mappedRolesViewObj = getSsaMappedRoles1();
     // getRowCount may run the query to count rows; zero mapped roles means setup is not done.
     int mappedRolesRowCount = mappedRolesViewObj.getRowCount();
     
     return (mappedRolesRowCount > 0) ;
  }
  
  /**
  *  This method is used to check whether SSA Assembly - Shared Assembly has been setup by the user or not.
  */
  @Override
  public boolean isSSAAssemblySetupDone()
   {
     ViewObject assembliesViewObj = getSsaSharedAssemblies1();
     int assembliesRowCount = assembliesViewObj.getRowCount() ;
     
      return (assembliesRowCount > 0) ;
  }

  
  /**
   * Returns the variable value for SsaSharedAssemblies1
   * @return SsaSharedAssemblies1
   */
  public EMViewObjectImpl getSsaSharedAssemblies1()
  {
    return (EMViewObjectImpl) findViewObject("SsaSharedAssemblies1");
  }

  /**
   * Returns the variable value for SsaSharedAssembliesProgrammatic1.
   * @return variable value for SsaSharedAssembliesProgrammatic1
   */
  public SsaSharedAssembliesProgrammaticVOImpl getSsaSharedAssembliesProgrammatic1()
  {
    return (SsaSharedAssembliesProgrammaticVOImpl) findViewObject("SsaSharedAssembliesProgrammatic1");
  }

  /**
   * Returns the variable value for Roles1.
   * @return variable value for Roles1
   */
  public EMViewObjectImpl getRoles1()
  {
    return (EMViewObjectImpl) findViewObject("Roles1");
  }

  /**
   * Returns the variable value for SsaQuotaUsage1.
   * @return variable value for SsaQuotaUsage1
   */
  public EMViewObjectImpl getSsaQuotaUsage1()
  {
    return (EMViewObjectImpl) findViewObject("SsaQuotaUsage1");
  }

    /**
     * Returns the variable value for ServersSummary1 .
     * @return variable value for ServersSummary1
     */
    public EMViewObjectImpl getServersSummary1() {
        return (EMViewObjectImpl)findViewObject("ServersSummary1");
    }

    /**
     * Returns the variable value for MyGVMZones1 .
     * @return variable value for MyGVMZones1
     */
    public EMViewObjectImpl getMyGVMZones1() {
        return (EMViewObjectImpl)findViewObject("MyGVMZones1");
    }

    /**
     * Returns the variable value for ServersSummary2 .
     * @return variable value for ServersSummary2
     */
    public EMViewObjectImpl getServersSummary2() {
        return (EMViewObjectImpl)findViewObject("ServersSummary2");
    }

    /**
     * Returns the variable value for MyGVMZonesVOToServerSummary1 .
     * @return variable value for MyGVMZonesVOToServerSummary1
     */
    public ViewLinkImpl getMyGVMZonesVOToServerSummary1() {
        return (ViewLinkImpl)findViewLink("MyGVMZonesVOToServerSummary1");
    }
  
  /*
   * This method is used to pass the SSA user name to the query which gets SSA user manager setting
   */
  @Override
  public void fetchSsaUserPref()
  {
    SsaUserPreferencesVOImpl getUserPrefVO = (SsaUserPreferencesVOImpl)this.findViewObject("SsaUserPreferences1");
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    String loggedInUser = sc.getEMUser();
    // The query is bound to the user of the current security context, so each session reads only
    // its own preferences.
    getUserPrefVO.setNamedWhereClauseParam("puser_name",loggedInUser);
    getUserPrefVO.executeQuery();
  }
  
  /**
   * Returns the variable value for SsaMappedRoles1.
   * @return variable value for SsaMappedRoles1
   */
  public EMViewObjectImpl getSsaMappedRoles1()
  {
    return (EMViewObjectImpl) findViewObject("SsaMappedRoles1");
  }

  /**
   * Returns the variable value for SsaRoleNwprofileMap1.
   * @return variable value for SsaRoleNwprofileMap1
   */
  public EMViewObjectImpl getSsaRoleNwprofileMap1()
  {
    return (EMViewObjectImpl) findViewObject("SsaRoleNwprofileMap1");
  }

  /**
   * Returns the variable value for SsaMappedRolesToNwprofilesLink1 .
   * @return variable value for SsaMappedRolesToNwprofilesLink1
   */
  public ViewLinkImpl getSsaMappedRolesToNwprofilesLink1()
  {
    return (ViewLinkImpl)findViewLink("SsaMappedRolesToNwprofilesLink1");
  }

  /**
   * Returns the variable value for SsaRoleZoneMap1.
   * @return variable value for SsaRoleZoneMap1
   */
  public EMViewObjectImpl getSsaRoleZoneMap1()
  {
    return (EMViewObjectImpl) findViewObject("SsaRoleZoneMap1");
  }


  /**
   * Returns the variable value for SsaMappedRolesToZonesLink1 .
   * @return variable value for SsaMappedRolesToZonesLink1
   */
  public ViewLinkImpl getSsaMappedRolesToZonesLink1()
  {
    return (ViewLinkImpl)findViewLink("SsaMappedRolesToZonesLink1");
  }


  /**
   * Returns the variable value for SsaQuotaRoleMap1.
   * @return variable value for SsaQuotaRoleMap1
   */
  public EMViewObjectImpl getSsaQuotaRoleMap1()
  {
    return (EMViewObjectImpl) findViewObject("SsaQuotaRoleMap1");
  }

  /**
   * Returns the variable value for SsaRoleNwprofileMap2.
   * @return variable value for SsaRoleNwprofileMap2
   */
  public EMViewObjectImpl getSsaRoleNwprofileMap2()
  {
    return (EMViewObjectImpl) findViewObject("SsaRoleNwprofileMap2");
  }
  
  /**
   * Returns the variable value for SsaRoleZoneMap2.
   * @return variable value for SsaRoleZoneMap2
   */
  public EMViewObjectImpl getSsaRoleZoneMap2()
  {
    return (EMViewObjectImpl) findViewObject("SsaRoleZoneMap2");
  }
  
  /**
   * Returns the variable value for RolesNotMappedToQuota1.
   * @return variable value for RolesNotMappedToQuota1
   */
  public EMViewObjectImpl getRolesNotMappedToQuota1()
  {
    return (EMViewObjectImpl) findViewObject("RolesNotMappedToQuota1");
  }

  /**
   * Returns the variable value for SsaMyServerSoftwareDetails.
   * @return variable value for SsaMyServerSoftwareDetails
   */
  public EMViewObjectImpl getSsaMyServerSoftwareDetails()
  {
    return (EMViewObjectImpl) findViewObject("SsaMyServerSoftwareDetails");
  }

  /**
   *
   * This method sets the target name bind parameter and does executeQuery
   * on the ViewObject SsaMyServerSoftwareDetails
   * The one parameter shall be Target Name. 
   */
  @Override
  public void initializeSoftwarePopup(String targetName)
  {
   EMViewObjectImpl swvo = getSsaMyServerSoftwareDetails();
   // The target name goes in as a bind parameter rather than being concatenated into the SQL.
   swvo.setNamedWhereClauseParam("target_name", targetName);
   swvo.executeQuery();
  }

  
  /**
     *
     * This method fetches the view object which holds the list of servers and zones. And then 
     * it loops through the view object and keeps on adding the decorators to the array list.
     *
     * Returns the arraylist populated in the above manner
     * @return targets
     */
    @Override
    public List<SSAServerTargetSummary> getAllMyGvmZones()
    {
      List<SSAServerTargetSummary> targets = new ArrayList<SSAServerTargetSummary>();
        EMViewObjectImpl myZonesViewObj = this.getMyGVMZones1(); 
           // The query is re-executed so iteration starts from a fresh first row. Every row must
           // be an SSATargetSummary or the cast fails.
           myZonesViewObj.executeQuery();
           
          while (myZonesViewObj.hasNext())
            { 
               SSATargetSummary endRow = (SSATargetSummary) myZonesViewObj.next();
               targets.add(new SSAServerTargetSummary(endRow));
            }
        
      return targets;
    }
    
    
    /**
     *
     * This method returns the child server targets of the given zone, assembly instance
     * or tier instance.
     *
     * @param targetData
     * @return targets
     */
    @Override
    public List<SSAServerTargetSummary> getMemberTargets(SSAServerTarget targetData) 
    {
       // Stays null for a null target, a guest, or an unrecognised type; callers must handle null
       // as well as an empty list.
       List<SSAServerTargetSummary> targets = null;
       String targetType = "" ;
       String targetGuid = "" ;
       String parentType = "" ; 
       String targetName = ""; 
       String parentGuid = "" ;
       ViewObjectImpl vo = null;
       
      if(targetData != null)
       {
         
           targetType = targetData.getTargetType();
           targetGuid = targetData.getTargetGuid(); 
           targetName = targetData.getTargetName();
           parentType =  targetData.getParentType();
           parentGuid = targetData.getParentGuid();
           
      
          // a guest has no member targets
          if("oracle_vm_guest".equalsIgnoreCase(targetType))
          {
              return targets;
          }
          
        
         // Zone and guest types are compared without regard to case, while assembly and tier types
         // must match exactly.
         if("oracle_vm_zone".equalsIgnoreCase(targetType))
           {
              vo = this.getMyGVMZones1();
              targets = getChildServerTargets(vo, "TARGET_GUID", targetGuid);
           }
         else if("oracle_assembly_instance".equals(targetType))
           {
              vo = this.getMyZoneAssembInst1(); 
              targets = getChildServerTargets(vo, "ASSEMB_INST_GUID", targetGuid);
           }
         else if("oracle_tier_instance".equals(targetType))
           {
             // A tier instance is looked up through a different view object depending on whether
             // its parent is an assembly instance; both filter on TIER_GUID.
             if("oracle_assembly_instance".equals(parentType))
             {
               vo =  this.getMyAssembToTierInst1();
               targets = getChildServerTargets(vo, "TIER_GUID", targetGuid);
             }
             else
             {
               vo = this.getMyTierToTierInst1();
               targets = getChildServerTargets(vo, "TIER_GUID", targetGuid);
             }
           } 
      } 
       return targets;
    } 
   
    /**
     * This method will return list of all the child targets for given target
     * @param vo
     * @param whercClauseAttrib
     * @param wherecClauseAttribVal
     * @return
     */
    private List<SSAServerTargetSummary> getChildServerTargets(ViewObjectImpl vo, String whercClauseAttrib, String wherecClauseAttribVal)
    {
       SSATargetSummary tgtSummaryVo = null;
       List<SSATargetSummary> tgtSummList = null;
    
       // Returned empty, never null, when vo is null or no rows match.
       List<SSAServerTargetSummary> tgts = new ArrayList<SSAServerTargetSummary>();
    
      try { 
            if(vo != null)
             {
               // The shared view object may still hold a filter from another caller, so it is
               // cleared before the new one is applied.
               SSAServiceHelper.clearWhereState(vo); 

               // escape quotes so the value stays a single SQL literal
               String escapedVal = (wherecClauseAttribVal == null) ? null : wherecClauseAttribVal.replace("'", "''");
               // Single quotes are doubled to keep the value inside one literal, so O'Brien
               // becomes 'O''Brien'. The attribute name is concatenated unescaped and must come
               // from fixed callers. A null value yields the literal 'null'.
               vo.setWhereClause(" " + whercClauseAttrib + "='" + escapedVal + "'");

               vo.executeQuery();
                     
                while(vo.hasNext())
                 {
                   tgtSummaryVo = (SSATargetSummary) vo.next(); 

                   if(tgtSummaryVo != null)
                    { 
                      // Each row's child targets are flattened into a single list. A null child
                      // list would throw here.
                      tgtSummList = tgtSummaryVo.getChildTargets();

                      for (SSATargetSummary tgtSumm : tgtSummList)
                      {  
                       tgts.add(new SSAServerTargetSummary(tgtSumm));  
                      }
                    }
                 } 
             }
         }
      finally {
        // The where clause is reset even on failure so the shared view object is not left filtered
        // for other users of it.
        if(vo != null )
           vo.setWhereClause(null); 
        }
         
       return tgts;
    } 
  
  
  /**
   * Returns the variable value for MyZoneAssembInst1.
   * @return variable value for MyZoneAssembInst1
   */
  public EMViewObjectImpl getMyZoneAssembInst1()
  {
    return (EMViewObjectImpl) findViewObject("MyZoneAssembInst1");
  }

  /**
   * Returns the variable value for MyAssembToTierInst1.
   * @return variable value for MyAssembToTierInst1
   */
  public EMViewObjectImpl getMyAssembToTierInst1()
  {
    return (EMViewObjectImpl) findViewObject("MyAssembToTierInst1");
  }

  /**
   * Returns the variable value for MyGvmDirectInZones1.
   * @return variable value for MyGvmDirectInZones1
   */
  public EMViewObjectImpl getMyGvmDirectInZones1()
  {
    return (EMViewObjectImpl) findViewObject("MyGvmDirectInZones1");
  }

  /**
   * Returns the variable value for MyGvmDirectInAssemInst1.
   * @return variable value for MyGvmDirectInAssemInst1
   */
  public EMViewObjectImpl getMyGvmDirectInAssemInst1()
  {
    return (EMViewObjectImpl) findViewObject("MyGvmDirectInAssemInst1");
  }
  /**
   * Returns the variable value for MyTierToTierInst1.
   * @return variable value for MyTierToTierInst1
   */
  public EMViewObjectImpl getMyTierToTierInst1()
  {
    return (EMViewObjectImpl) findViewObject("MyTierToTierInst1");
  } 

  /** 
   * Returns the variable value for MyGvmDirectInTierInst1.
   * @return variable value for MyGvmDirectInTierInst1
   */ 
  public EMViewObjectImpl getMyGvmDirectInTierInst1()
  {
    return (EMViewObjectImpl) findViewObject("MyGvmDirectInTierInst1");
  }

  /**
   * Returns the variable value for MyGvmDirectInZones2.
   * @return variable value for MyGvmDirectInZones2
   */
  public EMViewObjectImpl getMyGvmDirectInZones2()
  {
    return (EMViewObjectImpl) findViewObject("MyGvmDirectInZones2");
  }

  /**
   * Returns the variable value for MyGvmZoneVoToMyGvmDirectInZonesVo1 .
   * @return variable value for MyGvmZoneVoToMyGvmDirectInZonesVo1
   */
  public ViewLinkImpl getMyGvmZoneVoToMyGvmDirectInZonesVo1()
  {
    return (ViewLinkImpl)findViewLink("MyGvmZoneVoToMyGvmDirectInZonesVo1");
  }

  /**
   * Returns the variable value for SsaTargetType1 .
   * @return variable value for SsaTargetType1
   */
  public EMViewObjectImpl getSsaTargetType1() {
    return (EMViewObjectImpl)findViewObject("SsaTargetType1");
  }

    /**
     * Returns the variable value for SsaUom1 .
     * @return variable value for SsaUom1
     */
    public EMViewObjectImpl getSsaUom1() {
        return (EMViewObjectImpl)findViewObject("SsaUom1");
    }

    /**
     * Returns the variable value for SsaMwaasTargetTypes .
     * @return variable value for SsaMwaasTargetTypes
     */
    public EMViewObjectImpl getSsaMwaasTargetTypes() {
        return (EMViewObjectImpl)findViewObject("SsaMwaasTargetTypes");
    }

  /**
   * Returns the variable value for SsaMwaasRequestPolicy1 .
   * @return variable value for SsaMwaasRequestPolicy1
   */
  public EMViewObjectImpl getSsaMwaasRequestPolicy1() {
    return (EMViewObjectImpl)findViewObject("SsaMwaasRequestPolicy1");
   }
}
