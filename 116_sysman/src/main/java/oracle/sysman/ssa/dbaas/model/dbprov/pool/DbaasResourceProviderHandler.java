/*
 * Builds member filters, validation and standby-pool bookkeeping for a database pool resource
 * provider. getMemberFilters turns the platform, version and configuration characteristics into a
 * SQL query that selects Oracle home targets in the parent zone, and adds a second filter built
 * from zone–home associations. validate resolves the named or preferred credentials of the pool's
 * homes through the fetch helpers, which add entries to the shared credGuids and prefcredGuidMap
 * fields. setandgrantPrivelegesToCredentials then acts on those fields, and the standby pools are
 * checked against the primary. The pre hooks store the standby list as a "|"-joined
 * "standby_pools" property, and the post hooks keep "data_protected_by" associations from this
 * pool to each standby in step with it.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.MembersFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.VirtualMachineAdapterManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.instance.VirtualMachineAdapter;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.instance.VirtualMachineAdapterManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.impl.SelectedTargetFilter;
import oracle.sysman.ssa.dbaas.model.common.pool.AbstractDbaasResourceProviderHandler;
import oracle.sysman.ssa.dbaas.model.home.impl.ImpersonateSSAUserAsCloudAdmin;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.dbaas.util.TargetTypeUtil;

/**
 * DBaas specific resource provider handler
 *
 */
public class DbaasResourceProviderHandler
        extends AbstractDbaasResourceProviderHandler
{

    /**
     * JDBC escape for a stored function call: parameter 1 receives the function's integer result,
     * and parameters 2 and 3 take the parent and standby pool names. isStandbyPoolRemovable treats
     * a result of exactly 1 as removable.
     */
    private static final String CHECK_STANDBYPOOL_REMOVABLE = "{?= call ssa_dbaas_request.check_standby_pool_removable(?,?)}";
    private static final Logger LOGGER = Logger.getLogger(DbaasResourceProviderHandler.class);
    //Store the preferred creds set ,within that credential guids available
    private Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> prefcredGuidMap =
        new HashMap<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName>();
    //Credential Guids list.
    private List<String> credGuids = new ArrayList<String>();
    List<StateFlowMessage> m_messageList = null;

    /**
     * Override super class to set member filters based on platform, version and configuration.
     * Returns a SQL filter for matching Oracle homes and a filter of targets to exclude.
     *
     * @return List<AbstractTargetFilter>
     */
    public List<AbstractTargetFilter> getMemberFilters(MembersFilterParam membersFilterParam)
            throws CfwException
    {
        /** Create list to hold parent instance of AbstractTargetFilter */
        List<AbstractTargetFilter> filters = null;

        /** Default values */
        String platform = "226";
        // The default configuration maps, in getNodeParam, to homes whose CLUSTER_NODES property
        // is exactly "{}".
        String dbConfig = "oracle_database";
        // Already a parenthesised, quoted list, because the version text is spliced directly after
        // IN in the query.
        String version = "('11.2.0.3.0')";
        String zoneGuid = null;

        /** Iterate over the available filters */
        for (Characteristic characteristic:membersFilterParam.getFilterValues()) {
            /** Get platform code */
            if ("ORACLE.SYSMAN.CFW.PLATFORM".equalsIgnoreCase(characteristic.getSummary().getName())) {
                // Only the first value of the platform characteristic is used. get(0) throws
                // IndexOutOfBoundsException if the value list is empty.
                platform = (String) characteristic.getSimpleValue().getValue().get(0);
            } else if ("ORACLE.SYSMAN.CFW.VERSION".equalsIgnoreCase(characteristic.getSummary().getName())) {
                version = (String) characteristic.getSimpleValue().getValue().get(0);
                    // Rebuilds the whole value list into an IN list, so a multi-valued version
                    // characteristic matches any of its versions.
                    List<String>       stringList = characteristic.getSimpleValue().getValue();
                    StringBuffer retVal     = new StringBuffer();
                    retVal.append("(");
                    int idx = 0;
                    for (String s : stringList) {
                        retVal.append("'");
                        // Each value has its single quotes doubled before it is wrapped in quotes,
                        // so it cannot end the literal early.
                        retVal.append(escapeSqlLiteral(s));
                        retVal.append("'");
                        // Puts a separator after every element except the last: for ["x","y"], idx
                        // 0 gives 0+2<=2 (comma added) and idx 1 gives 3<=2 (no comma), so the
                        // result is "('x', 'y')".
                        if (idx++ + 2 <= stringList.size()) {
                            retVal.append(", ");
                        }
                    }
                    retVal.append(")");
                version = retVal.toString();

            } else if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equalsIgnoreCase(characteristic.getSummary().getName())) {
                // Only the first configuration value is used; it picks the CLUSTER_NODES pattern
                // through getNodeParam.
                dbConfig = (String) characteristic.getSimpleValue().getValue().get(0);
            }
        }
        // The parent provider's guid limits the query below to homes on hosts that are flat
        // members of that aggregate. The query matches the host's ARUID property against the
        // platform, requires a top-level oracle.server component whose version is in the list, and
        // tests the home's CLUSTER_NODES clone property with a LIKE pattern.
        zoneGuid = membersFilterParam.getParentResourceProvider().getTargetGuid();
        
        /*
         * SQL filter returning the Oracle home targets that match the platform,
         * version and node configuration and belong to the zone.
         */
        String query = "select home.target_guid from " + 
        "mgmt$target_properties host, " + 
        "mgmt$oh_home_info home, " + 
        "mgmt$target_flat_members zones, " + 
        "mgmt$oh_component comp, " + 
        "mgmt$oh_clone_properties prop " +
        "where " + 
        "host.target_type = 'host' and " + 
        "home.host_name = host.target_name and " + 
        "home.home_type = 'O' and " + 
        "host.property_name = 'ARUID' and host.property_value = '" + escapeSqlLiteral(platform) + "' " +
        "and comp.ecm_snapshot_id = home.ecm_snapshot_id " +
        "and comp.is_top_level = 1 " +
        "and comp.component_name = 'oracle.server' " + 
        "and comp.version IN " + version + " " +
        "and prop.target_guid = home.target_guid " +
        "and prop.property_name = 'CLUSTER_NODES' " +
        "and prop.property_value like '" + getNodeParam(dbConfig) + "' " +
        "and prop.home_name = comp.home_name " + 
        "and zones.member_target_name = host.target_name " +
        "and zones.aggregate_target_guid = '" + escapeSqlLiteral(zoneGuid) + "'";

        // When addOracleHomeFilter returns a query, its target_guid rows are added with UNION ALL.
        // Those homes appear in the result regardless of the platform, version, configuration and
        // zone conditions of the first select.
        String oracleHomeFilter = addOracleHomeFilter(membersFilterParam);     
        if (oracleHomeFilter != null){
          query += " union all " + oracleHomeFilter;
        }

        // The combined query becomes one SQL-based target filter and is the first entry of the
        // returned list.
        AbstractTargetFilter filter = new SQLTargetFilter(query);
 
        /** Create filters list */
        filters = new ArrayList<AbstractTargetFilter>(2);
        
        /** Add filter to list */
        filters.add(filter);
        
        // getExcludeList returns a non-null filter on every path, so in practice this second entry
        // is always added, possibly with no members.
        AbstractTargetFilter existingFilter = getExcludeList();
        if (existingFilter != null)
            filters.add(existingFilter);
        
        /** Return filters */
        return filters;
    }



    /**
     * The result is used as a LIKE pattern. "{}" has no wildcard, so it matches only that exact
     * text. "{_%}" needs at least one character between the braces. Any configType other than
     * "oracle_database", null included, gets the non-empty pattern.
     */
    private String getNodeParam(String configType)
    {
        /**
         * for oracle_database match homes without cluster nodes ({}),
         * otherwise match homes with at least one cluster node.
         */

        return "oracle_database".equals(configType) ? "{}" : "{_%}";
    }

    /**
     * For example a'b becomes a''b. A null value stays null and is then concatenated into the
     * query as the text null.
     */
    private String escapeSqlLiteral(String value)
    {
        // Double single quotes so the value stays inside its SQL string literal
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * if a chunk of the selected targets are to be excluded from the list
     * of targets being displayed, then grab that set and return a target
     * filter to exclude that set of targets.
     * 
     * @return
     */
    private AbstractTargetFilter getExcludeList()
    {
        // Created before the query so that it can be returned even when the result set is empty,
        // absent or the query fails.
        SelectedTargetFilter filter = new SelectedTargetFilter();
    
        Statement stmt = null;
        ResultSet rs = null;
        
        try {
            // The connection belongs to the execution context and is not closed here; only the
            // statement and result set are closed in finally.
            Connection conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.createStatement();
            // Reads every row of the table with no zone condition, so homes associated with any
            // zone are collected.
            rs = stmt.executeQuery("select target_guid from dbaas_cloud_zone_oh_assoc");
            
            if(rs == null)
                // Weren't expecting this but just return back
                return filter;
            
            while(rs.next()) {
                // Column 1 is the target guid; each one becomes a member of the filter.
                filter.addMember(rs.getString(1));
            }
        }
        catch(SQLException e) {
            // The SQLException is logged and not rethrown, so the caller gets a filter holding
            // only the guids read before the failure.
            LOGGER.severe("Exception occured while fetching the list of targets that should be excluded. " + e);
        }
        finally {
            JDBCUtil.close(stmt, rs);
        }
        return filter;
    }


	/**
	 * validate Operation for CREATE and UPDATE operations.
	 */
	@Override
	public void validate(ResourceProviderOperation resourceProviderOperation) throws CfwValidationException{
		// The superclass checks run first, and their exceptions propagate before any credential
		// work. Operations other than CREATE and UPDATE do nothing further here.
		super.validate(resourceProviderOperation);

		OperationContext.OPERATION_TYPE operationType = resourceProviderOperation.getOperationType();
		
		/** For Operations that are CREATE, update */
		if ((OperationContext.OPERATION_TYPE.CREATE.equals(operationType)) ||
				(OperationContext.OPERATION_TYPE.UPDATE.equals(operationType))) {
			List<Credential> credentialList = resourceProviderOperation.getCredentials();
			// Map of cred internal name to cred guids
			Map<String,String> credsMap =new HashMap<String, String>();
			// Holds the first value of the configuration characteristic, or null. The ASM and GI
			// checks treat a null value like "oracle_database" on non-SIHA hosts.
			String configType=requestType(resourceProviderOperation);
		// When no credentials are supplied, the whole block is skipped, including the standby pool
		// checks further down.
		if(!SsaCommonUtil.isNullOrEmpty(credentialList)){
			List<CfwManagedEntityInfo> oraclehometarget= new ArrayList<CfwManagedEntityInfo>();
			// It can be a create or an update instance.
			if(resourceProviderOperation.getMembersAdded().size()>0){
				// Homes added by this operation take precedence, so an update that adds homes
				// checks only the new ones. Otherwise the operation's current member list is used
				// directly.
				oraclehometarget.addAll(resourceProviderOperation.getMembersAdded());

			}else{
				
				// This list is the operation's own list, not a copy.
				oraclehometarget= resourceProviderOperation.getMembers();
			}
			String	oraclehomeTgtName=null;
			if(!SsaCommonUtil.isNullOrEmpty(oraclehometarget)){
				 // The first home's name is used later to resolve the primary's preferred host
				 // credential in validateStandbyPool. It stays null when there are no members.
				 oraclehomeTgtName=oraclehometarget.get(0).getTargetName();
				}
			// Only these four internal names are processed; credentials with any other internal
			// name are ignored.
			List<String> validProps= Arrays.asList("host_credential_guid", "root_credential_guid","asm_credential_guid","gi_credential_guid");
			for(Credential credential : credentialList){

				String	credType=	credential.getInternalName();
				if(validProps.contains(credType)){
				String credGuid = credential.getCredentialGuid();
				// Keyed by internal name, so if two credentials share a name the later guid wins.
				// The map is passed to validateStandbyPool as the primary pool's credential
				// settings.
				credsMap.put(credType, credGuid);
				try{
					//code to fetch the oracle home details and getting to its preferred credentials
					// For preferred crentials grant the privilege to the cloud engine view

					if(SsaCommonUtil.isNullOrEmpty(credGuid) || !credGuid.equalsIgnoreCase("pref_creds")){

					// A non-empty guid other than "pref_creds" must resolve to a named credential
					// reference, or validation fails. A null or empty guid passes without any
					// lookup.
					if(!SsaCommonUtil.isNullOrEmpty(credGuid) && SsaCommonUtil.getCredReference(credGuid)==null){
						throw new CfwValidationException(LocalizableString.getLocalizableStringWithParams("DBAAS_POOL_CREATION_INVALID_CRED_GUID", DbaasService.getResBundle(), new String[] { credGuid, credType }));
					}
								
					}else {
						// For "pref_creds" (any case), each credential type triggers a
						// preferred-credential fetch across all selected homes. Those fetches add
						// entries to credGuids and prefcredGuidMap.
						if (credType.toString().equalsIgnoreCase("host_credential_guid")) {
								try{
										// A StateValidationException becomes the
										// invalid-credential message. A CfwValidationException
										// from the user name check inside propagates unchanged.
										fetchOraHomeCredentials(oraclehometarget);

								}catch (StateValidationException e) {
									throw new CfwValidationException(LocalizableString.getLocalizableStringWithParams("DBAAS_POOL_CREATION_INVALID_CRED_GUID", DbaasService.getResBundle(), new String[] { credGuid, credType }));
								}
								
							}
					
						if (credType.toString().equalsIgnoreCase("root_credential_guid")) {
								fetchHostCredentials(oraclehometarget);
							}
						
						if (credType.toString().equalsIgnoreCase("asm_credential_guid")) {
							// configType lets the ASM lookup skip non-SIHA hosts when the
							// configuration is single-instance or unset.
							fetchASmCredentials(oraclehometarget, configType);
						}

						if (credType.toString().equalsIgnoreCase("gi_credential_guid")) {
							fetchGICredentials(oraclehometarget, configType);
						}
					}
					
				} catch (EMCredentialException e) {
					// Any credential store failure for this entry is reported as an invalid guid,
					// naming both the guid and the credential type.
					throw new CfwValidationException(LocalizableString.getLocalizableStringWithParams("DBAAS_POOL_CREATION_INVALID_CRED_GUID", DbaasService.getResBundle(), new String[] { credGuid, credType }));
				}
				}
			
				
			}
		
			// Runs once, after every credential has been handled, and acts on all entries
			// collected so far. The fields are not cleared here, so entries from earlier calls on
			// the same instance are included.
			setandgrantPrivelegesToCredentials();
		
		List<Characteristic> characterisitcList = resourceProviderOperation.getCharacteristics();
		for (Characteristic characteristic : characterisitcList){
			// Each STANDBY characteristic is checked twice: first credential user names against
			// the primary, then platform and version.
			if ("ORACLE.SYSMAN.SSA.STANDBY".equalsIgnoreCase(characteristic.getSummary().getName()))
			{
				
				// credsMap holds the primary's guids by internal name. oraclehomeTgtName may be
				// null if the operation has no members.
				validateStandbyPool(characteristic.getSimpleValue().getValue(), credsMap, resourceProviderOperation.getTargetType(),oraclehomeTgtName);
				validateStandbyPoolConstraints(characteristic.getSimpleValue().getValue(), resourceProviderOperation);
			}
		}

        }

        }
	}


	/**
	 * For each standby pool name, loads the standby's target properties and compares its host user
	 * name, then its root user name, with the primary's. A difference throws the mismatch error.
	 * SQL, entity and credential failures are logged and rethrown as validation exceptions.
	 */
	private void validateStandbyPool(List<String> standbyPoolList, Map<String, String> parentPoolProperties, String poolType,String oracleHomeTgtName) throws CfwValidationException {
		try {
			for (String pool : standbyPoolList) {
				ManageableEntity me = new ManageableEntity(poolType, pool);
				// The standby is looked up with the primary's target type, so standby names must
				// refer to pools of the same type.
				TargetProperty[] standbyTgtProps = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), me);
				Map<String, String> standbyProps = new HashMap<String, String>(standbyTgtProps.length);
                // The primary host credential is either "pref_creds", resolved through the first
                // member home's preferred home credential set, or a named credential guid.
                String credGuid = parentPoolProperties.get("host_credential_guid");
                //Get the username from the Primary pool Host Credential.
                String primaryHostUserName = null;
                if (credGuid.equalsIgnoreCase("pref_creds"))
                {
                     // For preferred credentials, the user name comes from the named credential
                     // that the home's preferred set associates with that home.
                     TargetTypeUtil targetTypeUtil = new TargetTypeUtil(oracleHomeTgtName,TargetTypeUtil.PREF_CRED_TARGET_TYPE.HOME_CREDENTIAL);
                     EMCredentialReference credRef = targetTypeUtil.getOracleHomeCreds();
                     EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
                     EMCredentialReference hostCredRef = prefCred.getAssociatedNamedCredentialReference(oracleHomeTgtName);
                     primaryHostUserName = hostCredRef.getCredential().getTargetUsername();
                }
                else
                {
                  EMCredentialReferenceForCredName primaryHostCreds = SsaCommonUtil.getCredReference(credGuid);
                  primaryHostUserName = primaryHostCreds.getCredential().getTargetUsername();
                }

               
                
				for (TargetProperty tgtProp : standbyTgtProps) {
					standbyProps.put(tgtProp.getName(), tgtProp.getValue());
				}
				// A standby whose lookup returns no properties is rejected as invalid instead of
				// being compared.
				if (!standbyProps.isEmpty()) {
                    
                    // The standby's host and root credentials are read from the standby's own
                    // properties.
                    String standbyHostcredGuid = standbyProps.get("host_credential_guid");
                    EMCredentialReferenceForCredName standbyHostCreds = null;
                    // This match is case-sensitive, unlike the "pref_creds" checks on the primary
                    // side.
                    if (standbyHostcredGuid.equals("pref_creds"))
                    {
                       Collection<TargetInstance> poolMembers = null;
                       String standbyHomeTargetName = null;
                       try {
                                // The standby's own home is found from its members. A
                                // TargetException is only logged, which leaves standbyHostCreds
                                // unset.
                                poolMembers = TargetManager.getInstance().getMembers(pool, poolType);
                               
                                // Takes the first member with a non-empty name. If every name is
                                // empty, the last one read remains.
                                for (TargetInstance targetInst : poolMembers) {
                                     standbyHomeTargetName = targetInst.getName();
                                     if (!SsaCommonUtil.isNullOrEmpty(standbyHomeTargetName))
                                     {
                                         break;
                                     }
                                 }
                                 TargetTypeUtil targetTypeUtil = new TargetTypeUtil(standbyHomeTargetName,TargetTypeUtil.PREF_CRED_TARGET_TYPE.HOME_CREDENTIAL);
                                 EMCredentialReference credRef = targetTypeUtil.getOracleHomeCreds();
                                 EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
                                 standbyHostCreds = prefCred.getAssociatedNamedCredentialReference(standbyHomeTargetName);
                           
                        } catch (TargetException e) {
                            LOGGER.severe("Unable to validate standby pool data. Error while fetching Standby Oracle home target Name"
                                + e.getMessage(), e);
                        } 
                        
                    }
                    else
                    {
                        standbyHostCreds = SsaCommonUtil.getCredReference(standbyHostcredGuid);
                    }
                    
                    
					// Host user names are compared ignoring case. For example, "u1" against "U1"
					// passes, while "u1" against "u2" throws the mismatch error.
					String standbyHostUserName = standbyHostCreds.getCredential().getTargetUsername();
					if (!standbyHostUserName.equalsIgnoreCase(primaryHostUserName))
                    {
						throw new CfwValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_CRED_MISMATCH", DbaasService.getResBundle()));
					}
                 
					EMCredentialReferenceForCredName standbyRootCreds = null;
                    EMCredentialReferenceForCredName primaryRootCreds = null;
                    // The empty defaults stand for a preferred or missing root credential. If the
                    // standby uses preferred root credentials and the primary's named root user is
                    // "r", then "" is compared with "r" and the check fails.
                    String standbyRootUserName ="";
                     String primaryRootUserName="";
                    String standbyCredGuid = standbyProps.get("root_credential_guid");
                    String primaryCredGuid=parentPoolProperties.get("root_credential_guid");
                    // Each side is resolved only when its guid is non-empty and not "pref_creds".
                    if(!SsaCommonUtil.isNullOrEmpty(standbyCredGuid) && !standbyCredGuid.equalsIgnoreCase("pref_creds"))
                    {
                        standbyRootCreds = SsaCommonUtil.getCredReference(standbyProps.get("root_credential_guid"));
                        standbyRootUserName=standbyRootCreds.getCredential().getTargetUsername();
                    } 
                
                    if(!SsaCommonUtil.isNullOrEmpty(primaryCredGuid) && !primaryCredGuid.equalsIgnoreCase("pref_creds"))
                    {
                        primaryRootCreds = SsaCommonUtil.getCredReference(parentPoolProperties.get("root_credential_guid"));
                        primaryRootUserName = primaryRootCreds.getCredential().getTargetUsername();
                    }
					
					// The root user name check is skipped when the primary uses preferred
					// credentials. A missing primary root guid compares as an empty user name.
					if (!standbyRootUserName.equalsIgnoreCase(primaryRootUserName) && !"pref_creds".equalsIgnoreCase(primaryCredGuid))
                    {
						throw new CfwValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_CRED_MISMATCH", DbaasService.getResBundle()));
					}

				} else {
					throw new CfwValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_INVALID", DbaasService.getResBundle()));
				}


		}
	}   catch (SQLException sqlException) {
	 // The cause is logged here; the thrown validation exception carries only its message. The
	 // same applies to the two handlers below.
	 LOGGER.severe("Unable to validate standby pool data."+ sqlException.getMessage(), sqlException);
	 throw new CfwValidationException(sqlException.getMessage());
	}   
      catch (EntityException entityException){
		 LOGGER.severe("Unable to validate standby pool data."+ entityException.getMessage(), entityException);
		 throw new CfwValidationException(entityException.getMessage());
		} catch (EMCredentialException emCredentialException) {
		 LOGGER.severe("Unable to validate standby pool data."+ emCredentialException.getMessage(), emCredentialException);
		 throw new CfwValidationException(emCredentialException.getMessage());
		}
	}

	/**
	 * Requires each standby pool's platform and version characteristics to equal the primary's.
	 * Names are matched case-sensitively here. If the primary lacks a characteristic, "" is
	 * compared, so a standby that declares a non-empty value for it is rejected. A characteristic
	 * missing from the standby is not checked.
	 */
	private void validateStandbyPoolConstraints(List<String> standbyPoolList, ResourceProviderOperation operation) throws CfwValidationException {

		ResourceProviderManagerFactory factory = ResourceProviderManagerFactory.getFactoryInstance();
		ResourceProviderManager manager = null;
		try {
			// The manager is bound to the current framework context; a failure to obtain it
			// becomes a validation exception.
			manager = factory.getResourceProviderManager(CfwContext.getContext());
		} catch (CfwException e) {
			throw new CfwValidationException(e.getMessage());
		}

		//Collect primary pool characteristics
		List<Characteristic> primaryCharcteristicList = operation.getCharacteristics();
		String platform = "";
		String version = "";
		for (Characteristic characteristic : primaryCharcteristicList) {
			if ("ORACLE.SYSMAN.CFW.PLATFORM".equals(characteristic.getSummary().getName())) {

				// Only the first value of each primary characteristic is taken, and it is compared
				// with the standby's single value.
				platform = (String) characteristic.getSimpleValue().getValue().get(0);
			} else if ("ORACLE.SYSMAN.CFW.VERSION".equals(characteristic.getSummary().getName())) {

				version = (String) characteristic.getSimpleValue().getValue().get(0);
			}
		}

		for (String standbyPoolName : standbyPoolList) {
			ResourceProvider standbyResourceProvider = null;
			try {
				// A failed lookup of a standby pool stops validation for all the remaining pools.
				standbyResourceProvider = manager.getResourceProviderDetail(standbyPoolName, operation.getTargetType());
			} catch (CfwException e) {
				throw new CfwValidationException(e.getMessage());
			}
			List<Characteristic> charcteristicList = standbyResourceProvider.getCharacteristics();
			for (Characteristic characteristic : charcteristicList) {
				if ("ORACLE.SYSMAN.CFW.PLATFORM".equals(characteristic.getSummary().getName()) && !platform.equals(characteristic.getSimpleValue().getSingleValue())) {
					throw new CfwValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_PLATFORM_MISMATCH", DbaasService.getResBundle()));
				} else if ("ORACLE.SYSMAN.CFW.VERSION".equals(characteristic.getSummary().getName()) && !version.equals(characteristic.getSimpleValue().getSingleValue())) {
					throw new CfwValidationException(LocalizableString.getLocalizableString("DBAAS_POOL_STANDBY_VERSION_MISMATCH", DbaasService.getResBundle()));
				}
			}
		}
	}

	/**
	 * Create association between primary and secondary pool.
	 */
	public void handlePostCreate(Connection connection, ResourceProviderOperation resourceProviderOperation) throws CfwException{

		// For every standby name, saves an association of type "data_protected_by" with this pool
		// as source and the standby as destination. The connection from the execution context is
		// used, not the parameter.
		List<Characteristic> characterisitcList = resourceProviderOperation.getCharacteristics();
		for (Characteristic characteristic : characterisitcList){
			if ("ORACLE.SYSMAN.SSA.STANDBY".equalsIgnoreCase(characteristic.getSummary().getName()))
			{
				List<String> standbyPoolsList = characteristic.getSimpleValue().getValue();
				for (String standbyPool : standbyPoolsList){
					ManageableEntity standbyPoolEntity = new ManageableEntity(resourceProviderOperation.getTargetType(), standbyPool);
					ManageableEntity container = new ManageableEntity(resourceProviderOperation.getTargetType(), resourceProviderOperation.getTargetName());
					AssocInstance assoc = new AssocInstance();
					assoc.setAssocType("data_protected_by");
					assoc.setSource(container);
					assoc.setDestination(standbyPoolEntity);
					try {
						// A failure aborts the loop; associations already saved earlier in the
						// loop are not undone here.
						AssociationManager.instance().saveAssocInstance(EMExecutionContext.getExecutionContext().getConnection(), assoc, false);
					} catch (SQLException e) {
						throw new CfwException("Unable to create association between primary and standby pool. "+ e.getMessage(), e);
					} catch (AssociationException e) {
						throw new CfwException("Unable to create association between primary and standby pool. "+ e.getMessage(), e);
					}
				}

			}
		}

	}


	/**
	 * Delete and Create standby pool associations
	 */
	public void handlePostUpdate(Connection connection, ResourceProviderOperation resourceProviderOperation) throws CfwException{

		// Treats the STANDBY values as the complete new set. Associations to standby pools that
		// are no longer listed are deleted, and then an association is saved for every listed
		// pool.
		List<Characteristic> characterisitcList = resourceProviderOperation.getCharacteristics();
		for (Characteristic characteristic : characterisitcList){
			if ("ORACLE.SYSMAN.SSA.STANDBY".equalsIgnoreCase(characteristic.getSummary().getName()))
			{
				List<String> standbyPoolsList = characteristic.getSimpleValue().getValue();

				//Find the pool associations need to be removed

				List<String> standbyPoolsToRemove = new ArrayList<String>();

				// Get exploded values list
				standbyPoolsList = getExplodedValuesList(standbyPoolsList);

				// Example: existing standbys A and B with new values ["A|C"] explode to {A,C}. B
				// is marked for removal, and afterwards A and C are saved.
				try {
					List<ManageableEntity> existingStandbyPools = SsaCommonUtil.getStandbyPools(resourceProviderOperation.getTargetType(), resourceProviderOperation
							.getTargetName(), EMExecutionContext.getExecutionContext().getConnection());
					for (ManageableEntity sPool : existingStandbyPools) {
						if (!standbyPoolsList.contains(sPool.getName())) {
							standbyPoolsToRemove.add(sPool.getName());
						}
					}

					//delete exisitng standby association for the pools to be removed

					if (!standbyPoolsToRemove.isEmpty()) {
						// The array is sized exactly to the pools being removed and is filled in
						// the loop below.
						ManageableEntity[] stdbyPoolAssocsToDelete = new ManageableEntity[standbyPoolsToRemove.size()];

						int assocIndex = 0;
						ManageableEntity sourcePool = new ManageableEntity(resourceProviderOperation.getTargetType(), resourceProviderOperation
								.getTargetName());
						//Check if standby is removable
						for (String poolToRemove : standbyPoolsToRemove) {
							// Every pool is checked before anything is deleted, so a single
							// blocked pool fails the whole update with no association removed. A
							// database error during the check also counts as not removable.
							if (!isStandbyPoolRemovable(resourceProviderOperation.getTargetName(), poolToRemove)) {
								throw new CfwException("Unable to delete association between primary and standby pool." 
                + "One or more Standby Databse is associated with standby pool: " + poolToRemove);
							}
						}

						for (String poolToRemove : standbyPoolsToRemove) {
							ManageableEntity standbyPoolEntity = new ManageableEntity(resourceProviderOperation.getTargetType(), poolToRemove);
							stdbyPoolAssocsToDelete[assocIndex++] = standbyPoolEntity;
						}

						// One call deletes the "data_protected_by" associations from this pool to
						// all pools in the array.
						AssociationManager.instance().deleteAssocInstances(EMExecutionContext.getExecutionContext().getConnection(), "data_protected_by", sourcePool,
								stdbyPoolAssocsToDelete);
					}
				} catch (SQLException e) {
					throw new CfwException("Unable to delete association between primary and standby pool. "+ e.getMessage(), e);
				} catch (AssociationException e) {
					throw new CfwException("Unable to delete association between primary and standby pool. "+ e.getMessage(), e);
				}

				// Runs after the deletions and saves every listed pool again, including those that
				// already had an association, this time with the flag set to true.
				for (String standbyPool : standbyPoolsList){
					ManageableEntity standbyPoolEntity = new ManageableEntity(resourceProviderOperation.getTargetType(), standbyPool);
					ManageableEntity container = new ManageableEntity(resourceProviderOperation.getTargetType(), resourceProviderOperation.getTargetName());
					AssocInstance assoc = new AssocInstance();
					assoc.setAssocType("data_protected_by");
					assoc.setSource(container);
					assoc.setDestination(standbyPoolEntity);
					try {
						AssociationManager.instance().saveAssocInstance(EMExecutionContext.getExecutionContext().getConnection(), assoc, true);
					} catch (SQLException e) {
						throw new CfwException("Unable to create association between primary and standby pool. "+ e.getMessage(), e);
					} catch (AssociationException e) {
						throw new CfwException("Unable to create association between primary and standby pool. "+ e.getMessage(), e);
					}
				}

			}
		}

	}
	/**
	 * Returns true only when the function returns 1. Any other value returns false, and so does an
	 * SQL NULL, because getInt then yields 0. A SQLException is logged and also results in false.
	 */
	private boolean isStandbyPoolRemovable(String parentPoolName, String standbyPoolName) {
		Boolean removable = false;
		CallableStatement stmt = null;
		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.prepareCall(CHECK_STANDBYPOOL_REMOVABLE);
			// Calls the function registered at the top of the class; the result is bound to
			// parameter 1 before execute.
			stmt.clearParameters();
			stmt.registerOutParameter(1, Types.INTEGER);
			stmt.setString(2, parentPoolName);
			stmt.setString(3, standbyPoolName);
			stmt.execute();
			removable =  stmt.getInt(1) == 1;
			
		} catch (SQLException e) {
			LOGGER.severe("Unable to fetch the standby details. ", e);
		}
		finally {
			// Only the statement is closed; the connection belongs to the execution context.
			JDBCUtil.close(stmt);
		}
		return removable;

	}

	/**
	 * Generates list of values from exploding a list of values
	 * with "|" as delimiter. Order of values are not maintained
	 * 
	 * @param inputValues
	 * @return exploded values
	 */
	private List<String> getExplodedValuesList(List<String> inputValues) {

		// The set removes duplicates, so ["A|B","B"] becomes A and B once each. Null or empty
		// input, and null or empty entries, contribute nothing.
		Set<String> explodedValues = new HashSet<String>();

		if (!SsaCommonUtil.isNullOrEmpty(inputValues)) {
			for (String str : inputValues) {
				if (!SsaCommonUtil.isNullOrEmpty(str)) {
					explodedValues.addAll(SsaCommonUtil.explodeString(str, "|"));
				}
			}
		}

		return new ArrayList<String>(explodedValues);
	}

	/**
	 * Stores the standby list in the "standby_pools" property, with its values joined by "|". The
	 * property is added even when there is no STANDBY characteristic, in which case its value is
	 * null.
	 */
	public void handlePreCreate(Connection connection, ResourceProviderOperation resourceProviderOperation) throws CfwException 
    {
		List<TargetProperty> targetPropertyList = resourceProviderOperation.getProperties();
		// A missing property list is replaced by a new one so the property can still be added;
		// setProperties at the end hands it back to the operation.
		if(targetPropertyList == null) {
			targetPropertyList = new ArrayList<TargetProperty>();
		}
		
		String standbyPoolListAsTgtProp = null;

		List<Characteristic> characterisitcList = resourceProviderOperation.getCharacteristics();
		
		// If several STANDBY characteristics are present, the last one with a simple value decides
		// the property.
		for (Characteristic characteristic : characterisitcList) {
			if ("ORACLE.SYSMAN.SSA.STANDBY".equalsIgnoreCase(characteristic.getSummary().getName()) && characteristic.getSimpleValue() != null)
            {
				List<String> standbyPoolList = characteristic.getSimpleValue().getValue();
				standbyPoolListAsTgtProp = SsaCommonUtil.implodeList(standbyPoolList, "|");
			}
		}
		TargetProperty targetProp = new TargetProperty("standby_pools", standbyPoolListAsTgtProp);
		targetPropertyList.add(targetProp);
		resourceProviderOperation.setProperties(targetPropertyList);
    }

    /**
     * Works like handlePreCreate, but updates an existing "standby_pools" property in place
     * instead of adding a second one. Without a STANDBY characteristic the value becomes null.
     */
    public void handlePreUpdate(Connection connection, ResourceProviderOperation resourceProviderOperation) throws CfwException 
    {
        List<TargetProperty> targetPropertyList = resourceProviderOperation.getProperties();
        if(targetPropertyList == null) {
            targetPropertyList = new ArrayList<TargetProperty>();
        }
        
        String standbyPoolListAsTgtProp = null;

        List<Characteristic> characterisitcList = resourceProviderOperation.getCharacteristics();
       
        for (Characteristic characteristic : characterisitcList)
        {
            if ("ORACLE.SYSMAN.SSA.STANDBY".equalsIgnoreCase(characteristic.getSummary().getName()) && characteristic.getSimpleValue() != null)
            {
            	List<String> standbyPoolList = characteristic.getSimpleValue().getValue();
            	standbyPoolListAsTgtProp = SsaCommonUtil.implodeList(standbyPoolList, "|");
            }
        }
        TargetProperty standbyTargetProp = null;
        // The last property named "standby_pools" is the one updated if several are present.
        for(TargetProperty targetProp : targetPropertyList) {
            if("standby_pools".equals(targetProp.getName())) {
                standbyTargetProp = targetProp;
            }
        }
        if(standbyTargetProp == null) {
            standbyTargetProp = new TargetProperty("standby_pools", standbyPoolListAsTgtProp);
            targetPropertyList.add(standbyTargetProp);
        }
        else {
            standbyTargetProp.setValue(standbyPoolListAsTgtProp);
        }
        resourceProviderOperation.setProperties(targetPropertyList);
    }

    /**
     * Returns the cluster details region path only when the pool's configuration characteristic is
     * "rac_database" (ignoring case). Otherwise it returns null, which includes lookup failures,
     * since those are only logged.
     */
    public String getResourceClusterRegionId(String resourceProviderName, String resourceProviderType, String adapterType){
    	boolean isContextSetAlready = true;
    	boolean showClusterRegion = false;
    	try {
			// Returns whether a context was already set. That flag is handed to removeCfwContext
			// in finally on every path.
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			ResourceProviderManager rpMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
			ResourceProvider rp = rpMgr.getResourceProviderDetail(resourceProviderName, resourceProviderType);
			List<Characteristic> characteristicList = rp.getCharacteristics();
			for(Characteristic charac : characteristicList) {
				if("ORACLE.SYSMAN.SSA.CONFIGURATION".equals(charac.getSummary().getName())) {
					// If several configuration characteristics exist, the last one decides.
					showClusterRegion = "rac_database".equalsIgnoreCase(charac.getSimpleValue().getSingleValue());
				}
			}
		} catch (SQLException e) {
			LOGGER.severe("Unable to fecth the resource provider details. ", e);
		} catch (CfwException e) {
			LOGGER.severe("Unable to fecth the resource provider details. ", e);
		} 
		finally {
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
    	return showClusterRegion ? "/WEB-INF/ssa/dbaas/db/pool/provisioning/ssa-dbaas-provisioning-cluster-details.xml#ssa-dbaas-provisioning-cluster-details" : null;
    }
    
  /*
   *This method is used to add an oracle home filter for the homes already in the pool.
   *@param membersFilterParam
   * @throws CfwException
   * @return oracleHomeFilter if the parent resource provider has an associated adapter and the pool exists, else null
   * 
   * */
  public String addOracleHomeFilter(MembersFilterParam membersFilterParam) throws CfwException{
    // Returns a query for the homes this pool already holds as resources. It does so only when the
    // parent provider has an associated virtual machine adapter and the pool's entity summary is
    // found; otherwise it returns null.
    String oracleHomeFilter = null;
    VirtualMachineAdapterManager vmam =VirtualMachineAdapterManagerFactory.getFactoryInstance().getVirtualMachineAdapterManager();
      // The adapter is looked up by the parent resource provider's target name.
      VirtualMachineAdapter adapter = vmam.getAssociatedAdapter(membersFilterParam.getParentResourceProvider().getTargetName());

    if (null != adapter){
      ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
      ResourceProviderManager rmgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
      
    CfwManagedEntityInfo poolEntity = rmgr.getResourceProviderEntitySummary(membersFilterParam.getResourceProviderName(), membersFilterParam.getResourceProviderType());
    
      if (null != poolEntity){
          // Aliases rsc_tgt_guid as target_guid so that it can be joined by UNION ALL to the
          // single-column query in getMemberFilters.
          oracleHomeFilter = "select rsc_tgt_guid target_guid from GP_CFW_PROV_RSRC_DETAILS where rsc_tgt_type='oracle_home'" 
          + " and rsc_prov_id=" + poolEntity.getId();
        }
      }
    return oracleHomeFilter;
    }

  /*
   * This method grant  a privelege to preferred or named credentials to the cloud operator.
   */
  private void setandgrantPrivelegesToCredentials(){
      // The grant runs on the accumulated credential guids. Failures are logged but not thrown, so
      // validation continues.
      if (credGuids.size()>0){
        try {
          // Grant a privelege to the preferred credentials to the CLOUD OPERATOR 
          SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext().getConnection(), credGuids);
      } catch (EMAccessPolicyException e) {
        LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);

      } catch (SQLException e) {
        LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
      }
      }
    //If the preferred credentials map is not empty, set the preferred credentials as the cloud engine user.
   ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt =null;
   EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    // Setting preferred credentials is done as CLOUD_ENGINE_USER, using the set-to-named mapping
    // collected by the fetch methods. Any exception is logged and swallowed.
    if (!SsaCommonUtil.isNullOrEmpty(prefcredGuidMap)&& prefcredGuidMap.size()>0)
  {
    cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.SET_PREFERRED_CREDENTIAL,prefcredGuidMap);
    try{
      ctxt.doWorkAsUser("CLOUD_ENGINE_USER", cloudAdminCtxt);
    }catch (Exception e){
    LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
    }  
  }
    }

  /*
   * This method will fetch the ASM target credentials.
   * 
   */
  private void fetchASmCredentials(List<CfwManagedEntityInfo> oraclehometarget,String configType) throws CfwValidationException{
     // For each home, resolves the ASM credential through the home's host. A SIHA host uses its
     // ASM instance target and instance credential set. A non-SIHA host with a null or
     // "oracle_database" configuration is skipped. Any other case uses the ASM cluster target and
     // the ASM credential set.
     EMCredentialReference credRef=null;
     String asmTargetName = null;
     String hostName =null;
    
    for(CfwManagedEntityInfo tgtList: oraclehometarget){
    String oraclehomeTgtName = tgtList.getTargetName();
     try {
            TargetManager tgtMgr = TargetManager.getInstance();
            TargetInstance tgtInst = tgtMgr.getTargetInstance(oraclehomeTgtName, "oracle_home");
             // The home is looked up as target type "oracle_home"; its host decides which ASM
             // target applies.
             hostName = tgtInst.getHost();
          boolean validateCreds=true;
         try {
           // Using TargetTypeUtil to get ASM Inst/Clust details
           // if host is SIHA
        if(SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(),hostName)){
           asmTargetName = SsaCommonUtil.getAsmInstTargetName(hostName);
           TargetTypeUtil targetTypeUtil = new TargetTypeUtil(asmTargetName,TargetTypeUtil.PREF_CRED_TARGET_TYPE.ASM_INSTANCE_CREDENTIAL);
         credRef = targetTypeUtil.getAsmInstanceCreds();
        }else if(!SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(),hostName) && (configType == null || configType.equalsIgnoreCase("oracle_database"))){
          // Example: a non-SIHA host with configType null is skipped here, while the same host
          // with "rac_database" takes the cluster branch below.
          validateCreds=false;
         }else{
           //If oracle home is on the normal cluster/CRS
           
         asmTargetName = SsaCommonUtil.getAsmClustTgtName(hostName);
         TargetTypeUtil targetTypeUtil = new TargetTypeUtil(asmTargetName,TargetTypeUtil.PREF_CRED_TARGET_TYPE.ASM_CREDENTIAL);
         credRef = targetTypeUtil.getASMCreds();
         }
          if(validateCreds){
          EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
          EMCredentialReference asmCredRef = prefCred.getAssociatedNamedCredentialReference(asmTargetName);
          // The guid of the named credential that the preferred set associates with the ASM target
          // is granted in setandgrantPrivelegesToCredentials.
          credGuids.add(asmCredRef.getReferenceGuid());
          EMCredentialReferenceForCredName credSetName = prefCred.getAssociatedNamedCredentialReference(asmTargetName);   
          // Keyed by the preferred set reference; put replaces any earlier entry with an equal
          // key.
          prefcredGuidMap.put(prefCred, credSetName);
         }
      } catch (EMCredentialException e) {
        LOGGER.severe("Exception occurred wile fetching the host crdentials for the host name   \n" +  e.getMessage(), e);
         throw new CfwValidationException("Default Preferred Credentials are not set for the target "+asmTargetName);
      }
    } catch (TargetException e) {
      LOGGER.severe("Exception occurred wile fetching the host crdentials for the host name   \n" +  e.getMessage(), e);
       throw new CfwValidationException("Default Preferred Credentials are not set for the target "+asmTargetName);
    } catch (SQLException e) {
      LOGGER.severe("Exception occurred wile fetching the host crdentials for the host name   \n" +hostName +  e.getMessage(), e);
       throw new CfwValidationException("Default Preferred Credentials are not set for the target "+asmTargetName);
    }
    }
   
    }
  
  /*
   * This method will fetch the Grid infrastructure home  credentials.
   * 
   */
  private void fetchGICredentials(List<CfwManagedEntityInfo> oraclehometarget,String configType) throws CfwValidationException{
    // Same skip rule as the ASM lookup: a non-SIHA host with a null or "oracle_database"
    // configuration records nothing. Every other host, SIHA or not, resolves its high-availability
    // target through getHASTarget and uses the SIHA credential set.
    EMCredentialReference credRef=null;
    String hostName=null;
    String targetName=null;
    for(CfwManagedEntityInfo tgtList: oraclehometarget){
      String oraclehomeTgtName = tgtList.getTargetName();
      try {
             TargetManager tgtMgr = TargetManager.getInstance();
             TargetInstance tgtInst = tgtMgr.getTargetInstance(oraclehomeTgtName, "oracle_home");
              hostName = tgtInst.getHost();
        boolean validateCreds=true;
         // Validate if grid infrastructure creds are set on the crs cluster
        if(!SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(),hostName) && (configType == null || configType.equalsIgnoreCase("oracle_database"))){
          validateCreds=false;
        }else{
    
        // Getting SIHA target name for grid infrastructure home
        targetName=SsaCommonUtil.getHASTarget(EMSecurityContext.getConnection(), hostName);
          TargetTypeUtil targetTypeUtil = new TargetTypeUtil(targetName,TargetTypeUtil.PREF_CRED_TARGET_TYPE.SIHA_CREDENTIAL);
          credRef = targetTypeUtil.getOracleHASCreds(); 
     }
        if(validateCreds){
        EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
        EMCredentialReference gridCredRef = prefCred.getAssociatedNamedCredentialReference(targetName);
        // The associated named credential's guid and the set-to-name pair are recorded for the
        // later grant and preferred-credential step.
        credGuids.add(gridCredRef.getReferenceGuid());
        EMCredentialReferenceForCredName credSetName = prefCred.getAssociatedNamedCredentialReference(targetName);
        prefcredGuidMap.put(prefCred, credSetName);
        }
      } catch (TargetException e) {
        LOGGER.severe("Exception occurred wile fetching the host crdentials for the cluster   \n" +targetName+  e.getMessage(), e);
          throw new CfwValidationException("Default Preferred Credentials are not set for the target "+targetName);
      } catch (SQLException e) {
      LOGGER.severe("Exception occurred wile fetching the host crdentials for the cluster   \n" +targetName+  e.getMessage(), e);
          throw new CfwValidationException("Default Preferred Credentials are not set for the target "+targetName);
      } catch (EMCredentialException e) {
      LOGGER.severe("Exception occurred wile fetching the host crdentials for the cluster   \n" +targetName+"on host "+hostName+  e.getMessage(), e);
          throw new CfwValidationException("Default Preferred Credentials are not set for the target "+targetName);
      }
      
    }
    
    }
  
  /*
   *  This method is used to fetch the host credentials
   */
  private void fetchHostCredentials(List<CfwManagedEntityInfo> oraclehometarget) throws CfwValidationException{
        // For each home, resolves the preferred root credential set of its host and records the
        // named credential associated with that host. Unlike the ASM and GI lookups, no host or
        // configuration is skipped.
        EMCredentialReference credRef=null;
       for(CfwManagedEntityInfo tgtList: oraclehometarget){
        String oraclehomeTgtName = tgtList.getTargetName();
        String hostName=null;
        try {
               TargetManager tgtMgr = TargetManager.getInstance();
               TargetInstance tgtInst = tgtMgr.getTargetInstance(oraclehomeTgtName, "oracle_home");
                hostName = tgtInst.getHost();
              TargetTypeUtil targetTypeUtil = new TargetTypeUtil(hostName,TargetTypeUtil.PREF_CRED_TARGET_TYPE.ROOT_CREDENTIAL);
              credRef = targetTypeUtil.getRootCreds();
              EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet)credRef;
              EMCredentialReference hostCredRef = prefCred.getAssociatedNamedCredentialReference(hostName);
              credGuids.add(hostCredRef.getReferenceGuid());
              EMCredentialReferenceForCredName credSetName = prefCred.getAssociatedNamedCredentialReference(hostName);
              prefcredGuidMap.put(prefCred, credSetName);
        } catch (TargetException e) {
          LOGGER.severe("Exception occurred wile fetching the host crdentials for the host name   \n" +  e.getMessage(), e);
              // All three failure types become the same validation message naming the host. That
              // name is null if the failure came before the host was read.
              throw new CfwValidationException("Default priveleged  credentials are not set for the target "+hostName);
        } catch (SQLException e) {
          LOGGER.severe("Exception occurred wile fetching the host crdentials for the host name   \n" + hostName+e.getMessage(), e);
              throw new CfwValidationException("Default priveleged  credentials are not set for the target "+hostName);
        }catch (EMCredentialException e) {
          LOGGER.severe("Exception occurred wile fetching the host crdentials for the host name   \n" + hostName+e.getMessage(), e);
              throw new CfwValidationException("Default priveleged  credentials are not set for the target "+hostName);
        }
       
        }
    }
  
  /*
   * This method is used to Fetch the Oracle Home Credentials with cross check if pref credentials are set
   * @param oraclehometarget
   * @throws StateValidationException
   * @throws CfwValidationException 
   * 
   * */
  private void fetchOraHomeCredentials(List<CfwManagedEntityInfo> oraclehometarget) throws StateValidationException, CfwValidationException {
    // For each home, resolves the named credential its preferred home credential set associates
    // with it. Every home must have the same target user name as the first one. With user names
    // u1, u1 and u2, the third home throws MISMATCH_PREF_CREDS.
    EMCredentialReference credRef = null;
    String oraclehomeTgtName = null;
   // Host usernames seen so far, used to check that all Oracle Home targets share the same one
    List<String> validateHostUsername = new ArrayList<String>();
    
    for (CfwManagedEntityInfo tgtList : oraclehometarget) {
      oraclehomeTgtName = tgtList.getTargetName();
      try {
        TargetTypeUtil targetTypeUtil = new TargetTypeUtil(oraclehomeTgtName, TargetTypeUtil.PREF_CRED_TARGET_TYPE.HOME_CREDENTIAL);
        credRef = targetTypeUtil.getOracleHomeCreds();
        EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
        EMCredentialReference hostCredRef = prefCred.getAssociatedNamedCredentialReference(oraclehomeTgtName);
        
        //Checking if host username is same for all Oracle Home targets
        try {
          if (SsaCommonUtil.isNullOrEmpty(validateHostUsername)) {
            validateHostUsername.add(hostCredRef.getCredential().getTargetUsername());
          }else{
            // contains is case-sensitive, and after the first home the list holds only equal
            // names, so every later name is effectively compared with the first.
            if (!validateHostUsername.contains(hostCredRef.getCredential().getTargetUsername())) {
              throw new CfwValidationException(LocalizableString.getLocalizableString("MISMATCH_PREF_CREDS", DbaasService.getResBundle()));
          }
          validateHostUsername.add(hostCredRef.getCredential().getTargetUsername());
        }
      }
        catch (CfwValidationException se) {
          // The mismatch is rethrown with the same message key; only this check is wrapped by the
          // inner try.
          throw new CfwValidationException(LocalizableString.getLocalizableString("MISMATCH_PREF_CREDS", DbaasService.getResBundle()));
        }   
        
        EMCredentialReferenceForCredName credSetName = prefCred.getAssociatedNamedCredentialReference(oraclehomeTgtName);
        // Recorded only after the user name check passes. Homes processed before a failing one
        // stay in the shared fields.
        credGuids.add(hostCredRef.getReferenceGuid());
        prefcredGuidMap.put(prefCred, credSetName);
      } catch (EMCredentialException e) {
        LOGGER.severe("Exception occurred while fetching the host crdentials for the oracle home target    \n" + oraclehomeTgtName + e.getMessage(), e);
        throw new CfwValidationException("Preferred credentils are not set for the oracle home target " + oraclehomeTgtName);
      } catch (SQLException e) {
        LOGGER.severe("Exception occurred wile fetching  the oracle home target \n" + oraclehomeTgtName + e.getMessage(), e);
        throw new CfwValidationException("Preferred credentils are not set for the oracle home target " + oraclehomeTgtName);
      }
    }
  }

  // Method to get the requestType from the Charecteristic 
  private String requestType(ResourceProviderOperation resourceProviderOperation){
    // Returns the first value of the first configuration characteristic, matched ignoring case, or
    // null if there is none. The break stops at that first characteristic even when its value list
    // is empty, and then the result stays null.
    String configType=null;
    List<Characteristic> characterisitcList = resourceProviderOperation.getCharacteristics();
    for (Characteristic characteristic : characterisitcList){
      if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equalsIgnoreCase(characteristic.getSummary().getName())){
        List<String> reqType=characteristic.getSimpleValue().getValue();
        if(!SsaCommonUtil.isNullOrEmpty(reqType))
         configType=reqType.get(0).toString();
       break;
      }
    }
    return configType;
  }
    
}
