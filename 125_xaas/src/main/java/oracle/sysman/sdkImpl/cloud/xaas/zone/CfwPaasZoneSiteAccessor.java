/*
 * Maps self-service PaaS zone administration (create, update, delete, detail lookup, listing and
 * metadata) onto the cloud framework's resource provider manager, using the provider type
 * "self_service_zone". Each operation that calls the manager first binds a CfwContext from the
 * current EMExecutionContext through setContext and clears it through removeContext in a finally
 * block. Caller-side Constraint lists are turned into PlacementConstraint objects by
 * convertConstraints on the way in, and read back in getZoneDetails and convertToSsaConstraints on
 * the way out. The GUID-based methods resolve a zone name with getZoneName, which queries
 * GC$TARGET through getTargetNameType, and then hand off to the name-based methods. Input problems
 * surface as SSADataValidationException, while other failures are logged and reported as the
 * FAILURE code or a null result.
 */
package oracle.sysman.sdkImpl.cloud.xaas.zone;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.Role;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderTypeManager;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;

/**
 * Operations work through the thread-bound CfwContext rather than instance fields, so an instance
 * built with the no-arg constructor can serve repeated calls.
 */
public class CfwPaasZoneSiteAccessor implements PaasZoneSiteAccessor
{
  /**
   * Resource bundle that supplies every localized message key used for the validation errors and
   * the metadata message below.
   */
  private static final String SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE = "oracle.sysman.emInternalSDK.cloud.model.SdkssaServicePublicModelBundleMsg";

  private SdkssaServiceZoneAM zoneAM;

  /**
   * Return codes of createZone, updateZone, deleteZone and deleteZoneGuid; FAILURE means an
   * unexpected error that was logged, while input problems are thrown instead.
   */
  private static final int SUCCESS = 0;
  private static final int FAILURE = 1;

  /**
   * Percent thresholds that convertConstraints adds on create only when the caller supplied no
   * constraint of that name; they are strings because placement constraint values are held as
   * strings.
   */
  private static final String DEFAULT_CPU_UTILIZATION_CONSTRAINT_VALUE = "80";
  private static final String DEFAULT_MEMORY_ALLOCATION_CONSTRAINT_VALUE = "80";

  /**
   * Compared against caller constraint names after upper-casing, so a caller's
   * "max_cpu_utilization" counts as present.
   */
  private static final String MAX_CPU_UTILIZATION = "MAX_CPU_UTILIZATION";
  private static final String MAX_MEMORY_ALLOCATION = "MAX_MEMORY_ALLOCATION";

  /**
   * Only "host" members are accepted; "oracle_vm_zone" gets its own rejection message, and
   * PAAS_ZONE_TARGET_TYPE is the provider type passed to every manager call.
   */
  private static final String HOST_TARGET_TYPE = "host";
  private static final String OVM_ZONE_TARGET_TYPE = "oracle_vm_zone";
  private static final String PAAS_ZONE_TARGET_TYPE = "self_service_zone";  

  /**
   * Used as both of the first two arguments of the single Credential that create and update
   * attach.
   */
  private static final String NORMAL_CREDENTIAL_GUID = "normal_credential_guid";

  private static Logger LOGGER = Logger.getLogger(LocalPaasZoneSiteAccessor.class);

  public CfwPaasZoneSiteAccessor() {}

  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#createZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone)
   */
  @Override
  public int createZone(PaasZone zone) throws SSADataValidationException 
  {
    // The catch order matters: SSADataValidationException is rethrown unchanged,
    // CfwValidationException is translated, and everything else becomes FAILURE.
    try
    {
      // Must run before any manager lookup, because the manager is obtained from
      // CfwContext.getContext(); if it throws, the generic catch returns FAILURE and the finally
      // still calls removeContext.
      setContext();
      // Client-side validation of the zone runs before the member type and privilege checks, so
      // bad input is reported even for callers without admin access.
      ZoneValidations.validateClientPaasZoneCreate(zone);
      
      // The OVM zone type is tested first so it gets a specific message; any other non-host type
      // then falls to the generic unsupported-type error.
      if (OVM_ZONE_TARGET_TYPE.equals(zone.getMemberType()))
      {
        throw new SSADataValidationException(LocalizableString.getLocalizableString(
            "SELF_SERVICE_ZONE_OVMZONE_NOT_SUPPORTED", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
      }
      else if (!HOST_TARGET_TYPE.equals(zone.getMemberType()))
      {
        throw new SSADataValidationException(LocalizableString.getLocalizableString(
            "SELF_SERVICE_ZONE_UNSUPPORTED_MEMBER_TYPE", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
      }
      
      // The privilege check comes after input validation, so a non-admin sending invalid data sees
      // the data error first.
      if (!PrivilegesUtil.hasSsaAdminAccess())
      {
        throw new SSADataValidationException(LocalizableString.getLocalizableString(
            "SELF_SERVICE_ZONE_CREATE_PRIV_ERROR", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
      }

      // Get the Resource Provider manager instance
      ResourceProviderManager resourceProviderMngr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());      
      // Create an empty resource provider operations instance
      ResourceProviderOperation resourceProviderOp =  new ResourceProviderOperation(PAAS_ZONE_TARGET_TYPE, zone.getName(), new OperationContext(OperationContext.OPERATION_TYPE.CREATE));

      // PaaSZone creation 
      // Resource Provider Operation instance fillup - Start
      
      // Set the PaaS Zone description
      resourceProviderOp.setDescription(zone.getDescription());

      // Set the host credentials
      String credentialGUID = oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.getCredentialGUID(zone.getHostCredName());
      // Exactly one credential is attached: the host credential named by the zone, resolved to its
      // GUID.
      List<Credential> credentials = new ArrayList<Credential>();
      // The flag passed as false and the repeated constant name are the same values updateZone
      // uses when it replaces the credential.
      Credential rsrcProvCred = new Credential(NORMAL_CREDENTIAL_GUID, NORMAL_CREDENTIAL_GUID, credentialGUID, false);
      credentials.add(rsrcProvCred);
      resourceProviderOp.setCredentials(credentials);

      // Set the target type for the member target
      String memberTargetType = zone.getMemberType();
      // At this point the member type is known to be "host" because every other value was rejected
      // above.
      resourceProviderOp.setMemberTargetType(memberTargetType);

      // Set the resource properties - for creation an empty list
      List<TargetProperty> properties = new ArrayList<TargetProperty>();
      // Create always sends an empty property list; no target properties are set for a new zone.
      resourceProviderOp.setProperties(properties);

      List<String> members = zone.getMembers();

      Set<CfwManagedEntityInfo> memberEntities = new HashSet<CfwManagedEntityInfo>();
      CfwManagedEntityInfo memberEntity = null;

      // With a null member list setMembersAdded is never called, and the zone is created without
      // members.
      if (members != null)
      {
        // Set the targets that are members to the resource provider in an entry target basis
        for (String memberName : members)
        {
          // Each member name is paired with the zone's member type; duplicate names collapse in
          // the HashSet as long as CfwManagedEntityInfo equality covers name and type.
          memberEntity = new CfwManagedEntityInfo(memberName, memberTargetType);            
          memberEntities.add(memberEntity);
        }
        resourceProviderOp.setMembersAdded(memberEntities);
      }

      // Set the roles to be added in a roles basis
      Set<String> rolesToAdd = new HashSet<String>(zone.getRoles());
      // Copying into a HashSet removes duplicate role names before they are handed to the
      // operation.
      resourceProviderOp.setRolesAdded(rolesToAdd);

      // Set the placement constraints of backend PaaS zone resource provider instance

      if (HOST_TARGET_TYPE.equals(memberTargetType))
      {
        // Get the corresponding backend placement constraint instances list
        List<PlacementConstraint> placementConstraints = convertConstraints(zone.getConstraints(), true);
        // Passing true makes convertConstraints append the default CPU and memory thresholds.
        // Example: a caller constraint "max_cpu_utilization"=70 yields MAX_CPU_UTILIZATION=70 plus
        // an added MAX_MEMORY_ALLOCATION=80.
        resourceProviderOp.setPlacementCnsts(placementConstraints);
      }
      
      // Resource Provider Operation instance fillup - End

      // Call the manager for creating the backend PaaS Zone resource provider instance.
      resourceProviderMngr.createResourceProvider(resourceProviderOp);
      
      // Reached only after createResourceProvider returns without throwing.
      return SUCCESS;
    }
    catch (SSADataValidationException dex)
    {
      // Validation errors raised above are logged and passed up to the caller unchanged.
      LOGGER.warning("Validation failure trying to create PaaS Zone.", dex);
      throw dex;
    }
    catch (CfwValidationException cex)
    {
      // The framework's own validation failures become SSADataValidationException carrying the
      // framework's localized text as a constant; this branch must stay ahead of the generic
      // Exception catch.
      LOGGER.warning("Validation failure trying to create PaaS Zone.", cex);
      // getConstant wraps the already-localized text, so no bundle lookup happens for this
      // message.
      throw new SSADataValidationException(LocalizableString.getConstant(cex.getLocalizedMessage()));
    }
    catch (Exception ex)
    {
      // Any other failure, including a CfwException from setContext, is logged and reported as
      // FAILURE instead of being thrown.
      LOGGER.severe("Error occured while creating the Paas Zone : ", ex);
      return FAILURE;
    }
    finally
    {
      // Runs on every exit path, including the rethrow branches, so the context never outlives the
      // call.
      removeContext();
    }    
  }

  
  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#updateZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone, java.util.List, java.util.List, java.util.List)
   */
  @Override
  public int updateZone(PaasZone zone, List<String> removeHosts, List<String> removeOVMZones, List<String> removeRoles) throws SSADataValidationException 
  {
    // Unlike createZone, update has no CfwValidationException branch and no ZoneValidations call,
    // so framework validation errors end in the generic catch and return FAILURE.
    try
    {
      // Binds the context before SSAModelUtil and the manager are used; it is cleared in the
      // finally block.
      setContext();

      // Only the OVM type is rejected from the request; otherwise the request's member type is
      // ignored, because the stored provider's member type is used below.
      if (OVM_ZONE_TARGET_TYPE.equals(zone.getMemberType()))
      {
        throw new SSADataValidationException(LocalizableString.getLocalizableString(
            "SELF_SERVICE_ZONE_OVMZONE_NOT_SUPPORTED", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
      }

      // The GUID lookup serves as an existence check: an unknown zone name surfaces as
      // InvalidEntityException and becomes the not-exist error.
      String targetGuid = null;
      try
      {
        targetGuid = SSAModelUtil.getTargetGuid(zone.getName(), PAAS_ZONE_TARGET_TYPE);
      }
      catch (InvalidEntityException ex)
      {
        throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
            "SELF_SERVICE_ZONE_NOT_EXIST_ERROR", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE, new String[] {zone.getName()}));
      }

      // The privilege check follows the existence check, so a missing zone is reported as not
      // existing even to non-admins.
      if (!PrivilegesUtil.hasSsaAdminAccess())
      {
        throw new SSADataValidationException(LocalizableString.getLocalizableString(
            "SELF_SERVICE_ZONE_EDIT_PRIV_ERROR", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
      }

      // Get the Resource Provider manager instance
      ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
      // Create an empty resource provider operations instance
      ResourceProviderOperation resourceProviderOp =  new ResourceProviderOperation(PAAS_ZONE_TARGET_TYPE, zone.getName(), new OperationContext(OperationContext.OPERATION_TYPE.UPDATE));

      // Filled from the stored provider, not from the request, so callers cannot change a zone's
      // member type through update.
      String memberTargetType = null;

      // Get the resource provider instance
      ResourceProvider resourceProviderDetail = rpm.getResourceProviderDetail(zone.getName(), PAAS_ZONE_TARGET_TYPE);
      // Fail if the particular resource provider itself is null.. It does not exist..
      if (resourceProviderDetail == null)
      {
        // The manager's own lookup is checked too; a target that exists but has no resource
        // provider record also yields the not-exist error.
        throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
            "SELF_SERVICE_ZONE_NOT_EXIST_ERROR", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE, new String[] {zone.getName()}));
      }
      
      // Target type set
      if (resourceProviderDetail.getSummary() != null)
      {
        // The target type is copied only when a summary is present; otherwise the operation keeps
        // the type given to its constructor.
        resourceProviderOp.setTargetType(resourceProviderDetail.getSummary().getTargetType());
      }
      // Get the member target type from the existing resource provider
      memberTargetType = resourceProviderDetail.getMemberTargetType();
      // This stored member type decides below whether host removals and constraints apply.
      resourceProviderOp.setMemberTargetType(memberTargetType);
          
      // PaaS Zone update
      // Resource Provider Operation instance fillup - Start

      // Update the description - only if input is non-null.. otherwise not.
      if (zone.getDescription() != null)
      {
        // A null description leaves the stored description unchanged.
        resourceProviderOp.setDescription(zone.getDescription());
      }
      
      // Host credentials update
      String credentialGUID = oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil.getCredentialGUID(zone.getHostCredName());
      // The credential is replaced only when the given name resolves to a GUID; otherwise the
      // stored credential is kept.
      if (credentialGUID != null)
      {
        List<Credential> credentials = new ArrayList<Credential>();
        Credential rsrcProvCred = new Credential(NORMAL_CREDENTIAL_GUID, NORMAL_CREDENTIAL_GUID, credentialGUID, false);
        credentials.add(rsrcProvCred);
        resourceProviderOp.setCredentials(credentials);
      }
            
      // Initialize the target entities - to be added.
      Set<String> membersToAdd = new HashSet<String>();
      // Sets collapse duplicate names in the add and remove requests.
      Set<String> membersToRemove = new HashSet<String>();

      // With no members in the request, the add set stays empty.
      if (zone.getMembers() != null)
      {
        membersToAdd.addAll(zone.getMembers());        
      }
      
      // Host removals are honoured only for host zones; for other member types removeHosts is
      // ignored.
      if (HOST_TARGET_TYPE.equals(memberTargetType))
      {
        if (removeHosts != null)
        {
          membersToRemove.addAll(removeHosts);
        }
      }

      Set<CfwManagedEntityInfo> memberEntities = new HashSet<CfwManagedEntityInfo>();
      CfwManagedEntityInfo memberEntity = null;

      // membersToAdd is never null here, so setMembersAdded is always called, possibly with an
      // empty set.
      if (membersToAdd != null)
      {
        // Set the targets that are members to the resource provider on an entry target basis
        for (String memberName : membersToAdd)
        {
          // Entities are built with the fixed "host" type rather than memberTargetType; for any
          // other stored type the method throws further down before anything is sent.
          memberEntity = new CfwManagedEntityInfo(memberName, HOST_TARGET_TYPE);            
          memberEntities.add(memberEntity);
        }
        resourceProviderOp.setMembersAdded(memberEntities);
      }
        
      // Set the target entities to be removed.
      Set<CfwManagedEntityInfo> memberEntitiesToRemove = new HashSet<CfwManagedEntityInfo>();
      CfwManagedEntityInfo memberEntityToRemove = null;

      // As with additions, setMembersRemoved is always called, possibly with an empty set.
      if (membersToRemove != null)
      {
        // Set the targets that are members to the resource provider on an entry target basis
        for (String memberName : membersToRemove)
        {
          memberEntityToRemove = new CfwManagedEntityInfo(memberName, HOST_TARGET_TYPE);            
          memberEntitiesToRemove.add(memberEntityToRemove);
        }
        resourceProviderOp.setMembersRemoved(memberEntitiesToRemove);
      }
                  
      // Roles to add
      if (zone.getRoles() != null && !zone.getRoles().isEmpty())
      {
        // Roles are added only when the request lists at least one; an empty or null list leaves
        // role assignments untouched.
        Set<String> rolesToAdd = new HashSet<String>(zone.getRoles());
        resourceProviderOp.setRolesAdded(rolesToAdd);
      }

      // Roles to remove
      if (removeRoles != null && !removeRoles.isEmpty())
      {
        // removeRoles is copied into a set, so listing a role twice removes it once.
        Set<String> rolesToRemove = new HashSet<String>(removeRoles);
        resourceProviderOp.setRolesRemoved(rolesToRemove);
      }

      if (HOST_TARGET_TYPE.equals(memberTargetType))
      {
        // Placement constraints set
        List<PlacementConstraint> placementConstraints = convertConstraints(zone.getConstraints(), false);
        // Passing false means no defaults are added: only the constraints in the request are sent,
        // and a null request list sends an empty constraint list.
        resourceProviderOp.setPlacementCnsts(placementConstraints);
      }
      else
      {
        // A zone whose stored member type is not "host" is rejected here, after the operation was
        // filled but before any update is sent.
        throw new SSADataValidationException(LocalizableString.getLocalizableString(
            "SELF_SERVICE_ZONE_UNRECOGNIZABLE_MEMBER_TYPE_ERR", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
      }
      
      // Resource Provider Operation instance fillup - End
          
      // Finally, call the update method of the resource provider manager...      
      rpm.updateResourceProvider(resourceProviderOp);
      // Reached only when updateResourceProvider returns without throwing.
      return SUCCESS;
    }
    catch (SSADataValidationException dex)
    {
      // Validation errors from the checks above reach the caller unchanged after logging.
      LOGGER.warning("Validation failure trying to update PaaS Zone.", dex);
      throw dex;
    }
    catch (Exception ex)
    {
      // Manager and framework errors, including their validation errors, are logged and turned
      // into FAILURE.
      LOGGER.severe("Error occured while updating the Paas Zone : ", ex);
      return FAILURE;
    }
    finally
    {
      // Clears the context bound at the start, on every exit path.
      removeContext();
    }
  }


  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#deleteZone(java.lang.String)
   */
  @Override
  public int deleteZone(String zoneName) throws SSADataValidationException
  {
    // Declared outside the try so it is in scope for the whole method.
    ResourceProvider resourceProviderDetail = null;

    try
    {
      // Must precede the manager lookup; the finally block undoes it.
      setContext();

      // Get the Resource Provider manager instance
      ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());      
      // Create an empty resource provider operations instance
      ResourceProviderOperation resourceProviderOp =  new ResourceProviderOperation(PAAS_ZONE_TARGET_TYPE, zoneName, new OperationContext(OperationContext.OPERATION_TYPE.DELETE));

      // Existence check before deletion; the delete operation itself carries only the zone name,
      // the provider type and the DELETE context.
      resourceProviderDetail = rpm.getResourceProviderDetail(zoneName, PAAS_ZONE_TARGET_TYPE);

      // Fail if the particular resource provider itself is null.. It does not exist..
      if (resourceProviderDetail == null)
      {
        // Unknown zone names are reported as a validation error rather than FAILURE.
        throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
            "SELF_SERVICE_ZONE_NOT_EXIST_ERROR", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE, new String[] {zoneName}));
      }

      // Call the manager for deleting the backend PaaS Zone resource provider instance.
      rpm.deleteResourceProvider(resourceProviderOp);
      // Reached only when deleteResourceProvider returns without throwing.
      return SUCCESS; 
    }
    catch (SSADataValidationException dex)
    {
      // The not-exist error is logged and rethrown unchanged.
      LOGGER.warning("Validation failure trying to delete the PaaS Zone " + zoneName, dex);
      throw dex;
    }
    catch (Exception ex)
    {
      // Logged before classification, so even the pool-exists case appears in the severe log.
      LOGGER.severe("Error occured while deleting the Paas Zone " + zoneName, ex);
      // The manager's refusal to delete a zone still in use is recognised only by this substring
      // of the exception message; it becomes the localized pool-exists validation error, and any
      // other failure returns FAILURE.
      if (ex.getMessage() != null && ex.getMessage().contains("Associated resource found"))
      {
        throw new SSADataValidationException(LocalizableString.getLocalizableString(
            "SELF_SERVICE_ZONE_DELETE_POOL_EXIST_ERROR", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE));
      }
      return FAILURE;
    }
    finally
    {
      // Runs on every exit path, including the rethrow from inside the generic catch.
      removeContext();
    }
  }


  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#getZoneDetails(java.lang.String)
   */
  @Override
  public PaasZone getZoneDetails(String zoneName) throws SSADataValidationException
  {
    // Stays null when an unexpected error is caught below, which makes the method return null.
    PaasZone zoneInstance = null;
    
    try 
    {
      // Must run before the manager is obtained from CfwContext.
      setContext();

      ResourceProviderManager resourceProviderManager = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
      // Null means no provider of that name and type exists, which the next check turns into a
      // validation error.
      ResourceProvider resourceProvider = resourceProviderManager.getResourceProviderDetail(zoneName, PAAS_ZONE_TARGET_TYPE);      

      if (resourceProvider == null)
      {
        throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
            "SELF_SERVICE_ZONE_NOT_EXIST_ERROR", 
            SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE, new String[] {zoneName}));
      }
      
      // Populate the associated parameters for the zone. 

      // Name, description, member type associations
      String resourceProviderName = resourceProvider.getSummary().getTargetName();
      // Name and GUID come from the provider summary, while description and member type come from
      // the provider itself.
      String resourceProviderDescription = resourceProvider.getDescription();
      String resourceProviderMemberType = resourceProvider.getMemberTargetType();

      // A set is used so a member listed twice is reported once; the resulting list order follows
      // the HashSet, so it is unspecified.
      Set<String> memberNames = new HashSet<String>();

      // Get the associated members
      List<CfwManagedEntityInfo> members = resourceProvider.getMembers();
      if (members != null)
      {
        for (CfwManagedEntityInfo member : members)
        {
          // Only target names are kept; the member target type is reported once for the whole
          // zone.
          memberNames.add(member.getTargetName());
        }
      }

      // Copies the deduplicated names into the list form that PaasZone takes.
      List<String> zonemembers = new ArrayList<String>(memberNames);           

      // Get the associated roles 
      List<Role> roles = resourceProvider.getRoles();

      // Role display names, not internal names, are returned to the caller.
      List<String> rolesList = new ArrayList<String>();
      for (Role role : roles)
      {
        rolesList.add(role.getDisplayName());
      }

      // Get the credentials
      List<Credential> credentials = resourceProvider.getCredentials();
      // If more than one credential resolves, the name of the last one wins; if none resolves it
      // stays null.
      String namedCred = null;

      if (credentials != null)
      {
        for (Credential credential : credentials)
        {
          // Get the EMCredentialInfo instance of the corresponding credential value guid..
          String credValueGuid = credential.getCredentialGuid();
          // This is the imported emInternalSDK PrivilegesUtil, a different class from the fully
          // qualified one used to resolve names to GUIDs in create and update.
          EMCredentialInfo credInfo = PrivilegesUtil.getCredentialInfo(credValueGuid);
          if (credInfo != null)
          {
            namedCred = credInfo.getCredName();
          }
        }
      }

      // Placement constraints get
      List<PlacementConstraint> pcmtConstraints = resourceProvider.getPlacementConstraints();
      List<Constraint> constraints = new ArrayList<Constraint>();
      Constraint constraint = null;
      String constraintInternalName = null;
      String constraintValue = null;

      // Constraints are read back only for host zones; for any other member type an empty list is
      // returned.
      if (HOST_TARGET_TYPE.equals(resourceProviderMemberType) && pcmtConstraints != null)
      {
        for (PlacementConstraint pcmtConstraint : pcmtConstraints)
        {
          // Get constraint values from each constraint nugget of the list and populate the 
          // constraint list
          constraintInternalName = pcmtConstraint.getValueHolder().getValueDescriptor().getName();
          // Each value is cast to String, matching how convertConstraints stores them.
          constraintValue = (String) pcmtConstraint.getValueHolder().getValue();
          // Every constraint read back here gets the fixed type code 2, unlike
          // convertToSsaConstraints, which takes the code from the descriptor.
          constraint = new Constraint(constraintInternalName, 2, constraintValue);
          constraints.add(constraint);
        }
      }

      // Final instance creation of the PaaSZone object in the end
      zoneInstance = new PaasZone(resourceProviderName, resourceProviderDescription, resourceProviderMemberType, zonemembers, namedCred, rolesList, constraints);
      // The GUID is set separately because the PaasZone constructor does not take it;
      // getZoneIdForName depends on it.
      zoneInstance.setGuid(resourceProvider.getSummary().getTargetGuid());
    }
    catch (SSADataValidationException dex)
    {
      // The not-exist error is logged and rethrown unchanged.
      LOGGER.warning("Validation failure trying to fetch the PaaS Zone details.", dex);
      throw dex;
    }
    catch (Exception ex)
    {
      // Other errors are logged and swallowed, and the method returns null.
      LOGGER.severe("Error occured while fetching the PaaS Zone details ", ex);
    }
    finally
    {
      // Runs before the return, so the context is cleared whether a zone, null or an exception
      // results.
      removeContext();
    }    
    // Either the fully populated zone or null after a caught unexpected error.
    return zoneInstance; 
  }


  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#getZoneDetailsGuid(java.lang.String)
   */
  @Override
  public PaasZone getZoneDetailsGuid(String zoneGuid) throws SSADataValidationException
  {
    // Stays null if an unexpected error is caught.
    PaasZone zoneInstance = null;

    try 
    {
      // The name lookup runs without a CfwContext; it needs only the EMExecutionContext
      // connection, and an unknown or empty GUID throws the GUID-not-exist validation error.
      String name = getZoneName(zoneGuid);
      // getZoneDetails binds and clears its own context.
      zoneInstance = getZoneDetails(name);
    }
    catch (SSADataValidationException dex)
    {
      // Validation errors from either step reach the caller unchanged.
      LOGGER.warning("Validation failure trying to fetch the PaaS Zone details.", dex);
      throw dex;
    }
    catch (Exception ex)
    {
      // Other errors, such as a SQLException from the name lookup, are logged and null is
      // returned.
      LOGGER.severe("Error occured while fetching the PaaS Zone details ", ex);
    }
    return zoneInstance; 
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#deleteZoneGuid(java.lang.String)
   */
  @Override
  public int deleteZoneGuid(String targetGuid) throws SSADataValidationException
  {
    // Declared outside the try so the log message below can use it.
    String zoneName = null;
    try 
    {
      // Any exception here, including the GUID-not-exist validation error, is caught below and
      // turned into FAILURE rather than thrown.
      zoneName = getZoneName(targetGuid);
    }
    catch(Exception ex)
    {
      // zoneName is still null at this point, so the message logs "null" as the zone name.
      LOGGER.severe("Error occured while deleting the Paas Zone " + zoneName, ex);
      return FAILURE;
    }    
    // deleteZone binds and clears its own context and does its own existence check.
    return deleteZone(zoneName);
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#getAllZones()
   */
  @Override
  public List<BasicTargetInfo> getAllZones() throws Exception
  {
    // There is no catch here: any exception propagates to the caller after the finally block
    // clears the context.
    try
    {    
      // Binds the context that the manager factory reads on the next lines.
      setContext();

      List<BasicTargetInfo> paasZones = new ArrayList<BasicTargetInfo>();
      BasicTargetInfo paasZone = null;

      ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());      

      // Call the manager for getting the summary of PaaS Zone resource provider instances..      
      List<CfwManagedEntityInfo> rscProvidersSummary = rpm.getResourceProviders(PAAS_ZONE_TARGET_TYPE);

      // Every summary becomes one BasicTargetInfo; an empty list from the manager yields an empty
      // result.
      for (CfwManagedEntityInfo paasZoneSummary : rscProvidersSummary)
      {
        paasZone = new BasicTargetInfo();
        paasZone.setName(paasZoneSummary.getTargetName());
        paasZone.setDescription(paasZoneSummary.getDescription());
        paasZone.setDisplayName(paasZoneSummary.getDisplayName());
        paasZone.setGuid(paasZoneSummary.getTargetGuid());
        paasZone.setType(paasZoneSummary.getTargetType());
        // The display string is the raw target type, with no localization applied.
        paasZone.setTypeDisplayString(paasZoneSummary.getTargetType());
        paasZones.add(paasZone);
      }
      // Returned in the order the manager listed the providers.
      return paasZones;
    }
    finally
    {
      // Clears the context even when the manager call throws.
      removeContext();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#getZoneIdForName(java.lang.String)
   */
  @Override
  public String getZoneIdForName(String targetName) throws Exception {
    // Stays null when no zone details are returned.
    String zoneId = null;
    // A missing zone throws the not-exist validation error; an unexpected error yields null, which
    // gives a null id.
    PaasZone zone = getZoneDetails(targetName);
    if(zone!=null){   
    	// The GUID set by getZoneDetails from the provider summary.
    	zoneId = zone.getGuid();
    }    
    return zoneId;
  }

  /**
   * Static and independent of CfwContext: it resolves a target GUID to its name and turns every
   * miss into SSADataValidationException.
   */
  public static String getZoneName(String targetGuid) throws SQLException, SSADataValidationException 
  {
    String zoneTargetName = null;      

    // A null or empty GUID skips the query and falls through to the null check below, which
    // reports it as not existing.
    if(targetGuid != null && !targetGuid.isEmpty())
    {
      try
      {
        // getTargetNameType absorbs SQLExceptions from its query, so a failed lookup normally
        // reaches here as a null name.
        zoneTargetName = getTargetNameType(targetGuid);
      }  
      catch(java.sql.SQLException sqe)
      {
        // A SQLException with vendor code 1465 becomes the GUID-not-exist validation error; any
        // other code is rethrown as is.
        if(sqe.getErrorCode() == 1465) 
        {
          throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
              "SELF_SERVICE_ZONE_GUID_NOT_EXIST_ERROR", 
              SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE, new String[] {targetGuid}));          
        }
        else throw sqe;
      }      
    }
    // No matching row, or no query at all, both end in the same GUID-not-exist error carrying the
    // given GUID.
    if(zoneTargetName==null) 
    {
      throw new SSADataValidationException(LocalizableString.getLocalizableStringWithParams(
          "SELF_SERVICE_ZONE_GUID_NOT_EXIST_ERROR", 
          SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE, new String[] {targetGuid}));  
    }
    // Never null on return.
    return zoneTargetName;      
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor#getPaasZoneMetaData()
   */
  @Override
  public PaasZoneMetaData getPaasZoneMetaData() throws Exception
  {
    // Stays null if the provider type could not be converted.
    PaasZoneMetaData paasZoneMetadata = null;
    
    try
    {
      // Required before the type manager is obtained from CfwContext.
      setContext();

      ResourceProviderTypeManager rscProviderTypeMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderTypeManager(CfwContext.getContext());      
      // The type manager comes from the same factory as the instance manager; the raw provider
      // type is converted to SSA metadata below.
      paasZoneMetadata = convertToPaasZoneMetadata(rscProviderTypeMgr.getResourceProviderType(PAAS_ZONE_TARGET_TYPE));
    }
    catch (Exception ex)
    {
      // Any failure is logged and null is returned; the finally block still clears the context.
      LOGGER.severe("Error occured while retrieving Paas Zone metadata ", ex);
      return null;
    }
    finally
    { 
      removeContext();
    }

    // Null only when convertToPaasZoneMetadata returned null.
    return paasZoneMetadata;
  }
    
  /**
   * Public so callers can bind the context themselves; every operation in this class that uses the
   * manager calls it first and pairs it with removeContext.
   */
  public void setContext() throws CfwException 
  {
    try
    {          
      // Binds the connection, locale and EM user of the current execution context; fetching any of
      // them can fail if no execution context is set up for the thread.
      CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
    }
    catch(Exception ex)
    {
      // The cause is concatenated into the warning text, not passed as a throwable argument, so no
      // stack trace is logged here.
      LOGGER.warning("Error occured while setting context" + ex);    
      // Every failure is wrapped in CfwException; the callers' generic catch blocks turn it into
      // FAILURE or null.
      throw new CfwException (ex);
    }
  }  

  // Private method definitions start here.... 
  private List<PlacementConstraint> convertConstraints(List<Constraint> constraintsInput, boolean isCreate) throws CfwException
  {
    // Convert the frontend constraint instances to backend placement constraint instances
    List<PlacementConstraint> placementConstraints = new ArrayList<PlacementConstraint>();
    // Reused for every constraint built below, including the defaults.
    PlacementConstraint placementConstraint = null;

    // Collects the upper-cased names seen so the default check below is case-insensitive.
    List<String> constraintNames = new ArrayList<String>();

    // A null input list produces either an empty list or, on create, only the two defaults.
    if (constraintsInput != null)
    {
      String constraintValue = null;

      for (Constraint constraint : constraintsInput)
      {
        // Values must be Strings; the cast fails on any other type, and in the callers that
        // failure ends as FAILURE.
        constraintValue = (String) constraint.getValue();
        // Name matching for defaults uses upper case; duplicate caller names are all kept.
        constraintNames.add(constraint.getName().toUpperCase());

        // The descriptor name is upper-cased too, so stored constraint names are always upper
        // case; the other descriptor fields are left null or false.
        ValueDescriptor<String> vd = new ValueDescriptor<String>(constraint.getName().toUpperCase(), null, false, false, null);
        ValueHolder<String> vh = new ValueHolder<String>(vd, constraintValue); 
        placementConstraint = new PlacementConstraint(vh);            
        placementConstraints.add(placementConstraint);            
      }
    }

    // Defaults are added only on create; on update an omitted constraint is simply not sent.
    if (isCreate)
    {
      ValueDescriptor<String> vd = null;
      ValueHolder<String> vh = null;

      // Example: input [max_memory_allocation=60] on create gives [MAX_MEMORY_ALLOCATION=60,
      // MAX_CPU_UTILIZATION=80], with caller entries first and defaults after them.
      if (!constraintNames.contains(MAX_CPU_UTILIZATION))
      {
        // In the add/create scenario, if the particular constraints are not present, 
        // the create logic adds the constraints with default values      
        vd = new ValueDescriptor<String>(MAX_CPU_UTILIZATION, null, false, false, null);
        vh = new ValueHolder<String>(vd, DEFAULT_CPU_UTILIZATION_CONSTRAINT_VALUE);
        placementConstraint = new PlacementConstraint(vh);
        placementConstraints.add(placementConstraint);
      }

      // Checked independently of the CPU default, so zero, one or both defaults may be appended.
      if (!constraintNames.contains(MAX_MEMORY_ALLOCATION))
      {
        vd = new ValueDescriptor<String>(MAX_MEMORY_ALLOCATION, null, false, false, null);
        vh = new ValueHolder<String>(vd, DEFAULT_MEMORY_ALLOCATION_CONSTRAINT_VALUE);
        placementConstraint = new PlacementConstraint(vh);
        placementConstraints.add(placementConstraint);
      }
    }
    // Never null; may be empty on update.
    return placementConstraints;
  }

  /**
   * Called from finally blocks, so it runs even when setContext threw before binding anything.
   */
  public void removeContext() 
  {
    CfwContext.removeContext();
  }

  /**
   * Static lookup of a target name by its GUID, given as hex text; returns null when the GUID is
   * empty or no row matches.
   */
  public static String getTargetNameType(String tgtGuid) throws SQLException 
  {
    PreparedStatement ps = null;
    ResultSet rs = null;    
    String targetName = null;

    try
    {
      // A null or empty GUID returns null without touching the database.
      if (tgtGuid != null && !tgtGuid.isEmpty())
      {        
        // The connection belongs to the execution context and is not closed here; only the
        // statement and result set are closed in the finally block.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();        
        StringBuilder sb = new StringBuilder();
        // HEXTORAW converts the bound hex string to the raw GUID stored in TARGET_GUID, so the
        // GUID must be passed as hex text.
        sb.append("select TARGET_NAME from GC$TARGET where TARGET_GUID = HEXTORAW(?)");            

        ps = conn.prepareStatement(sb.toString());
        // Bound as a parameter rather than concatenated into the query text.
        ps.setString(1, tgtGuid);
        rs = ps.executeQuery();

        // If more than one row matched, the last name read is returned; with no rows the name
        // stays null.
        while (rs.next()) 
        { 
          targetName = rs.getString("TARGET_NAME");
        }            
      }
    }
    catch(java.sql.SQLException sqe)
    {
      // Every SQLException from the query is absorbed here, whatever its code, so the caller sees
      // a null name rather than an exception.
      if(sqe.getErrorCode() == 1465) 
      { 
        // ignored
      }
    }
    finally 
    {
      // Closes the statement and result set on every path, including when they were never opened.
      JDBCUtil.close(ps, rs);
    }

    // Null when nothing matched, the GUID was empty, or the query failed.
    return targetName;
  }

  /**
   * Builds SSA metadata from the framework's provider type: its member types, every placement
   * constraint flattened across member types, and a localized message.
   */
  private PaasZoneMetaData convertToPaasZoneMetadata(ResourceProviderType resourceProviderType) 
  {
    PaasZoneMetaData paasZoneMetaData = null;

    // Member target types are passed through unchanged.
    List<String> cfwMemberTargetTypes = resourceProviderType.getMemberTargetTypes();

    // Constraints are keyed by member type; the result merges them into one list, so a constraint
    // defined for two member types appears twice.
    Map<String, List<PlacementConstraint>> placementConstraints = resourceProviderType.getPlacementConstraints();
    List<PlacementConstraint> cfwPlacementConstraints = new ArrayList<PlacementConstraint>();
    List<PlacementConstraint> memberTypePlacementConstraint = null;

    if (placementConstraints != null)
    {
      // Keys with a null constraint list are skipped.
      for (String memberType : placementConstraints.keySet())
      {
        memberTypePlacementConstraint = placementConstraints.get(memberType);
        if (memberTypePlacementConstraint != null)
        {
          cfwPlacementConstraints.addAll(memberTypePlacementConstraint);
        }
      }
    }

    // Converted before the null check on the type below.
    List<Constraint> ssaConstraints = convertToSsaConstraints(cfwPlacementConstraints);

    if(resourceProviderType != null) 
    {
      // The message is resolved to the current locale at this point rather than kept as a
      // localizable key.
      String message = LocalizableString.getLocalizableString("ZONE_METADATA_MSG", 
                                                              SDKSSA_SERVICE_PUBLIC_MODEL_PROPERTIES_FILE).getLocalizedString();    
      // Member types, converted constraints and message form the metadata object handed to the
      // caller.
      paasZoneMetaData = new PaasZoneMetaData(cfwMemberTargetTypes, ssaConstraints, message);
    }
    return paasZoneMetaData;
  }


  /**
   * Translates framework placement constraints into SSA Constraint objects, skipping entries that
   * lack a value holder or a value type.
   */
  private List<Constraint> convertToSsaConstraints(List<PlacementConstraint> cfwPlacementConstraints) 
  {
    List<Constraint> ssaConstraints = new ArrayList<Constraint>();

    // A null or empty input gives an empty list, never null.
    if(cfwPlacementConstraints != null && !cfwPlacementConstraints.isEmpty()) 
    {
      for(PlacementConstraint cfwPlacementConstraint : cfwPlacementConstraints) 
      {
        ValueHolder<String> cfwValueHolder = cfwPlacementConstraint.getValueHolder();
        // Entries without a value holder are dropped silently.
        if(cfwValueHolder != null) 
        {
          ValueDescriptor<String> cfwValueDescriptor = cfwValueHolder.getValueDescriptor();

          String value = (String) cfwValueHolder.getValue();
          // Uses the descriptor's internal name, whereas getZoneDetails reads getName.
          String name = cfwValueDescriptor.getInternalName();
          ValueType cfwValueType = cfwValueDescriptor.getValueType();

          String description = null;

          // The description is kept only when present and is converted with toString.
          if(cfwValueDescriptor.getDescription() != null) 
          {
            description = cfwValueDescriptor.getDescription().toString();           
          }

          // Constraints whose descriptor has no value type are dropped, because the SSA Constraint
          // needs the numeric type code.
          if(cfwValueType != null) 
          {
            // The numeric code of the framework value type becomes the SSA constraint's type.
            int valueType = cfwValueType.getValue();
            Constraint ssaConstraint = new Constraint(name, valueType, value);
            ssaConstraint.setDescription(description);
            ssaConstraints.add(ssaConstraint);
          }
        }
      }
    }
    // Holds one entry for each accepted constraint, in input order.
    return ssaConstraints;
  }

}
