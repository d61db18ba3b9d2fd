package oracle.sysman.ssa.cloudapi.dbaas;

import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.validator.ValidatorException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasDpUtils;
import oracle.sysman.ssa.cloudapi.dbaas.utils.DbaasUtils;
import oracle.sysman.ssa.cloudapi.dbaas.utils.MessageUtil;
import oracle.sysman.ssa.cloudapi.dbaas.utils.WorkloadUtils;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.console.model.pojo.SsaServiceTemplateUtils;
import oracle.sysman.ssa.dbaas.model.common.request.impl.SsaRequestSubmitHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class DbPlatformInstance extends ServiceInstance {

	private static String DESTINATION_ZONE = "destination_zone";
	private static String BASED_ON = "based_on";


    private String requestId = null;

    private static DbPlatformInstance STATIC = new DbPlatformInstance();

	/*
	 * Builds a platform instance from a deployment request: validates the request parameters,
	 * converts the schedule dates, fills the service template's configuration data and
	 * submits the setup request.
	 */
	static DbPlatformInstance generateDbPlatformInstanceFromDeployment(
			DbaasServiceProvider provider, HttpServletRequest request, String templateUri, String zoneUri)
			throws RestServletException {
		ArrayList<String> parameters = new ArrayList<String>();
		String based_on; 
		String zone_uri;
		String requestName = null;
		String requestDescription = null;
		String masterUser = null,  masterPassword = null,databaseProfileVersion=null;
		String startDate = null, endDate = null;
		String standbyRequired="false";

		ArrayList<JsonObject> standbyJsonList = new ArrayList<JsonObject>();

        String databaseSid = null, databaseServiceName = null;
		String dbSizeName = null, pdbName = null, osbInstanceId = null;
		
		Map<String,Object> artifactDetails = new HashMap<String,Object>(2);
		String domainName = null, selDbHost = null;
		String dbCharset = null, nationalCharset = null;
		String standbyDomainName = null;
        String standbyDbHost = null;
		

        JsonObject object = RestHelper.getJsonObjectFromRequest(request);

        ArrayList<JsonObject> targetPropertiesList = new ArrayList<JsonObject>() ;
        Map<String, String> standbyDBSIDMap = new HashMap<String, String>();
        Map<String, String> standbyDomainMap = new HashMap<String, String>();
        Map<String, String> standbyHostnameMap = new HashMap<String, String>();
        Map<String, String> targetPropertiesMap = new HashMap<String, String>();
        Map<String, String> customTargetPropertiesMap = new HashMap<String, String>();

		Connection conn = null;

		// An explicit templateUri or zoneUri argument overrides the values in the JSON body.
		if (templateUri != null) {
			based_on = templateUri;
		} else {
            based_on = (String) object.getAttributeValue(BASED_ON);
        }

		if (zoneUri != null) {
			zone_uri = zoneUri;
		} else {
            // For the zone, the "zone" attribute takes precedence over "destination_zone".
            zone_uri = (String) object.getAttributeValue(STATIC.ZONE);
            if (zone_uri == null)
                zone_uri = (String) object.getAttributeValue(DESTINATION_ZONE);
        }

		if (based_on == null || based_on.length() == 0)
            parameters.add(BASED_ON);
		
		if (zone_uri == null || zone_uri.length() == 0)
            parameters.add(STATIC.ZONE);
		
        requestName = (String) object.getAttributeValue("name");
        requestDescription = (String) object.getAttributeValue(STATIC.DESCRIPTION);
        startDate = (String) object.getAttributeValue("start_date");
        endDate = (String) object.getAttributeValue("end_date");
		standbyRequired =(String)object.getAttributeValue("standby_required");
        targetPropertiesList = (ArrayList<JsonObject>) object.getAttributeValue("instance_target_properties");
        
    	//INSERT target Properties Begin
        if (!SsaCommonUtil.isNullOrEmpty(targetPropertiesList)) {
        	for (JsonObject targetProperty: targetPropertiesList) {
        		String name = (String)targetProperty.getAttributeValue("name");
        		if (!SsaCommonUtil.isNullOrEmpty(name)) {
        			String value = (String)targetProperty.getAttributeValue("value");
        			targetPropertiesMap.put(name, value);
        		}
        	}
        }
        //INSERT target Properties End 
        
        //Insert custom target Properties Begin
        List<JsonObject> customTargetPropertiesList = (ArrayList<JsonObject>) object.getAttributeValue("custom_target_properties");
        if (!SsaCommonUtil.isNullOrEmpty(customTargetPropertiesList)) {
        	for (JsonObject targetProperty: customTargetPropertiesList) {
        		String name = (String)targetProperty.getAttributeValue("name");
        		if (!SsaCommonUtil.isNullOrEmpty(name)) {
        			String value = (String)targetProperty.getAttributeValue("value");
        			customTargetPropertiesMap.put(name, value);
        		}
        	}
        }
        //Insert custom target Properties End       
       
        try {
            JsonObject params = (JsonObject) object.getAttributeValue(STATIC.PARAMS);
            if ( params != null) {
                masterUser = (String) params.getAttributeValue("username");
                if ( masterUser == null || masterUser.length() == 0 ) {
                    parameters.add("username");
                }

                masterPassword = (String) params.getAttributeValue("password");
                if (masterPassword == null || masterPassword.length() == 0) {
                    parameters.add("password");
                }

                dbSizeName = (String)params.getAttributeValue("db_size_name");
                
                databaseSid = (String) params.getAttributeValue("database_sid");     
        		
                domainName = (String)params.getAttributeValue("common_domain_name");
                
        		selDbHost = (String) params.getAttributeValue("database_host_name");
                
                dbCharset = (String)params.getAttributeValue("db_charset");
                nationalCharset = (String)params.getAttributeValue("national_charset");
                
                databaseServiceName = (String) params.getAttributeValue("service_name");

                pdbName = (String)params.getAttributeValue("pdb_name");
                if (databaseServiceName == null || databaseServiceName.length() == 0) {
                     parameters.add("service_name");
                }

                osbInstanceId = (String)params.getAttributeValue("osb_instance_id");
                standbyJsonList = (ArrayList<JsonObject>)params.getAttributeValue("standbydbs");
                if (!SsaCommonUtil.isNullOrEmpty(standbyJsonList)) {
                	String standbyName;
                	// Standby entries without a name are ignored. The request's standby names are
                	// the keys later matched against the template's standby list.
                	for (JsonObject standby : standbyJsonList) {
                		standbyName = (String) standby.getAttributeValue("standbydb_name");
						if (!SsaCommonUtil.isNullOrEmpty(standbyName)) {
							String standbySid = (String) standby.getAttributeValue("standbydb_sid");
                			standbyDomainName = (String)standby.getAttributeValue("standbydb_domain_name");
							standbyDbHost = (String) standby.getAttributeValue("standbydb_host_name");
                			standbyDBSIDMap.put(standbyName, standbySid);
							standbyDomainMap.put(standbyName, standbyDomainName);
							standbyHostnameMap.put(standbyName, standbyDbHost);
                		}
                	}
                }
				
				databaseProfileVersion = (String)params.getAttributeValue("database_profile_version") ;
              
            } else {
                parameters.add(STATIC.PARAMS);
            } 
        } catch (ClassCastException cce) {
            // A ClassCastException thrown while reading a field inside params also reaches this
            // handler.
            String errMsg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                    EMExecutionContext.getExecutionContext().getLocale()).getString("EM-03627-27"),
                    STATIC.PARAMS, object.getAttributeValue(STATIC.PARAMS).getClass().getName(), "JsonObject");
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }

        // All missing required fields are reported together in one 400, listing every name
        // collected so far.
        if (parameters.size() > 0) {
            String errMsg = MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                    EMExecutionContext.getExecutionContext().getLocale()).getString("EM-03627-26"),
                    parameters.toString(), MediaType.DB_PLATFORM_INSTANCE.getMediaType());
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }
        
        // The SID is optional at this point. When given, it has to be 1 to 8 letters, digits or
        // underscores; for example, "ORCL_01" is accepted and "ORCLDB123" (9 characters) is
        // rejected.
        if(!SsaCommonUtil.isNullOrEmpty(databaseSid) 
        		&& !databaseSid.matches("[a-zA-Z0-9_]{1,8}")) {
    			String errMsg = MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_DB_SID_PATTERN", 
    					new String[] {"[a-zA-Z0-9_]{1,8}"});
    			throw new RestServletException(HttpConstant.Code.C400, 
    					errMsg);
    	}
        
        try {
        	DbaasModelUtil.validateServiceName(databaseServiceName);
        } catch(ValidatorException ve) {
        	throw new RestServletException(HttpConstant.Code.C400,ve);
        }

        Schedule startSchedule, endSchedule;
        
        // A missing start_date gives a default schedule. A given one has to match
        // yyyy-MM-dd'T'HH:mm:ss'Z'.
        try {
        	if(startDate == null)
        		startSchedule = new Schedule();
        	else {
	        	HashMap<String, Object> dateMap = 
	        			DbaasUtils.getDateTimeZone(startDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
	        	Date startDateTime = (Date) dateMap.get("date");
	        	TimeZoneInfo startTimeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");				
				startSchedule = new Schedule(new Timestamp(startDateTime.getTime()), startTimeZoneInfo);
				startSchedule.setStartDateAvailable(true);
        	}
			if(endDate == null)
				endSchedule = new Schedule();
			else {
				
				HashMap<String, Object> dateMap = 
	        			DbaasUtils.getDateTimeZone(endDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
	        	Date endDateTime = (Date) dateMap.get("date");
	        	TimeZoneInfo endTimeZoneInfo = (TimeZoneInfo) dateMap.get("timezoneInfo");				
	        	
	        	// The end date sets both the schedule and its duration end time, with the duration
	        	// type "end_date_duration".
	        	endSchedule = new Schedule(new Timestamp(endDateTime.getTime()), endTimeZoneInfo);
				endSchedule.setDurationType("end_date_duration"); 
				endSchedule.setDurationEndTime(new Timestamp(endDateTime.getTime()));
			}        	
		} catch (ParseException pe) {
			throw new RestServletException(HttpConstant.Code.C500, 
					MessageUtil.getStringFromResourceBundle("DBAAS_API_EX_WRONG_DATE_FORMAT", 
					new Object[] {"yyyy-MM-dd'T'HH:mm:ss'Z'"}), pe);
		}
        

		DbZone zone = new DbZone(provider, URI.create(zone_uri), CloudServiceProvider.GetSecurityContext(request));

        String configGUID = getConfigGUID(provider, based_on);
        EMExecutionContext l_emExecutionContext = EMExecutionContext.getExecutionContext();
        try {
                conn = l_emExecutionContext.getConnection();
        } catch (SQLException e) {
                String msg = MessageFormat.format(
                                ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
                                                EMExecutionContext.getExecutionContext()
                                                                .getLocale()).getString(
                                                "EM-03625-02"),
                                new Object[] {});
                throw new RestServletException(HttpConstant.Code.C500, msg, e);
        }
                
        // Load the procedure configuration of the service template
        ProcedureConfiguration procedureConfiguration = null;
        String serviceTemplateGuid = null;
        RequestContext requestContext = null;
        try {
            // The CFW context is bound to this connection only for the template lookup and is
            // removed in finally, even when validation throws.
            CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(),
                    EMExecutionContext.getExecutionContext().getEMUser());
            serviceTemplateGuid = WorkloadUtils.getServiceTemplateGuid(configGUID);
            ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(CfwContext.getContext());
            ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);
            final RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();
            requestContext = requestMgr.getRequestContext(svcTemplate, null);
            ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
            //check if executable is dp
            final Executable exec = svcConfig.getDefinition().getExecutable();
            if (exec.getExecutableType() == ExecutableType.DP) {
                procedureConfiguration = (ProcedureConfiguration)svcConfig.getConfigDataObject();
            }
             boolean isCdb = isCdbType(svcTemplate);
             // Container database templates require a common-user name, meaning a C## or c##
             // prefix. The PDB prefix is set only for these templates.
             if (isCdb) {
                 if (!(masterUser.startsWith("C##"))
                		 && !(masterUser.startsWith("c##"))) {
                    	throw new RestServletException(HttpConstant.Code.C500, 
                    			MessageUtil.getStringFromResourceBundle(
                    					"DBAAS_API_EX_USERNAME_PREFIX"));
                 }
                 //set pdb name prefix
                 SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
                             "PDB_NAME_PREFIX",pdbName,true);
             }
        } catch (RestServletException e) {
            throw e;
        } catch (Exception e) {
            throw new RestServletException(HttpConstant.Code.C500, 
            		MessageUtil.getStringFromResourceBundle(
            				"DBAAS_API_EX_CONFIGDATA_ERROR"), e);
        } finally {
            CfwContext.removeContext();
        }
        String emUser = CloudServiceProvider.GetSecurityContext(request).getEMUser();
        // The literal string "null" counts as absent, just like null and empty. The default name
        // combines the EM user and the current time.
        if (requestName == null || requestName.equals("") || requestName.equals("null"))
            requestName = emUser + " - " + new Date();
        
        try {
        	DbaasModelUtil.validateRequestName(requestName);
        } catch(ValidatorException ve) {
        	throw new RestServletException(HttpConstant.Code.C400,ve);
        }
        
        
        // The description falls back to the final request name, which may be the generated
        // default.
        if (requestDescription == null || requestDescription.equals("") || requestDescription.equals("null"))
            requestDescription = requestName;
        
    	String selectTargetOption = DbaasDpUtils.getVariableValueAsString(
    			"SELECT_ORACLE_HOME_OPTION", procedureConfiguration.getConfigData());
    	boolean selectDbHomeFromRequest = false;
    	
    	// With request-driven placement, the requested host is validated against the zone and
    	// template before any variables are set.
    	if ("SELECT_ORACLE_HOME_FROM_REQUEST".equals(selectTargetOption)) {
    		selectDbHomeFromRequest = true;
    		validateCustomPlacement(selDbHost, zone, serviceTemplateGuid, procedureConfiguration.getConfigData());
    	}
    	// A SID is mandatory only when the template's SID_OPTION is "ssauser". Otherwise an empty
    	// database_sid is accepted.
    	boolean sidRequired = "ssauser".equals(DbaasDpUtils.getVariableValueAsString(
    			"SID_OPTION", procedureConfiguration.getConfigData()));
    	String domainRequired = DbaasDpUtils.getVariableValueAsString(
    			"LOCK_DOMAIN_NAME", procedureConfiguration.getConfigData());
    	if(sidRequired && SsaCommonUtil.isNullOrEmpty(databaseSid)) {
			String string = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg",
					EMExecutionContext.getExecutionContext().getLocale()).getString(
					"EM-03627-26");
			String errMsg = java.text.MessageFormat.format(string, 
					new Object[]{"database_sid", MediaType.DB_PLATFORM_INSTANCE.getMediaType()});
			throw new RestServletException(HttpConstant.Code.C400, errMsg);		
    	}
    	
    	/*
    	 * Profile Version Checks
    	 */
    	String profileVersionURN=null; // set only when the user selects the profile version
    	String profileVersionSelected=DbaasDpUtils.getVariableValueAsString("PROFILE_VERSION", procedureConfiguration.getConfigData());

    	try {
			// When the template leaves the profile version to the user, the requested version has
			// to resolve to a URN under PROFILE_COMPONENT_URN. An unknown version and an omitted
			// version both give 400.
			if ("ssauser".equalsIgnoreCase(profileVersionSelected)) {
				if (SsaCommonUtil.isNullOrEmpty(databaseProfileVersion)) {
					throw new RestServletException(HttpConstant.Code.C400, 
							MessageUtil.getStringFromResourceBundle(
									"DBAAS_API_EX_INVALID_PROFILE_VERSION"));
				}
				String profileComponentURN = DbaasDpUtils.getVariableValueAsString("PROFILE_COMPONENT_URN",procedureConfiguration.getConfigData());
				GIVersionObject profileVersionObject=retrieveProfileVersionObject(databaseProfileVersion, profileComponentURN);
				if (profileVersionObject !=null) {
					profileVersionURN = profileVersionObject.getmExternalId();
				}
				if (SsaCommonUtil.isNullOrEmpty(profileVersionURN)) {
					throw new RestServletException(HttpConstant.Code.C400, 
							MessageUtil.getStringFromResourceBundle(
									"DBAAS_API_EX_INVALID_PROFILE_VERSION"));
				}

			}

			SsaServiceTemplateUtils.setStringValueToDPVariable(
					procedureConfiguration.getConfigData(), "USER_NAME", masterUser, true);
			SsaServiceTemplateUtils.setStringValueToDPVariable(
					procedureConfiguration.getConfigData(), "USER_PASSWORD", masterPassword,
					true);
			SsaServiceTemplateUtils.setStringValueToDPVariable(
					procedureConfiguration.getConfigData(), "DB_CHARSET", dbCharset, true);
			SsaServiceTemplateUtils.setStringValueToDPVariable(
					procedureConfiguration.getConfigData(), "NATIONAL_CHARSET", nationalCharset, true);
			
			if (selectDbHomeFromRequest) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(
											procedureConfiguration.getConfigData(), 
											"HOSTS_FOR_PLACEMENT", 
											selDbHost, true);
			}
			
	        ConfigData configData = procedureConfiguration.getConfigData();
	        Variable v = configData.getVar("DB_SID");
	        // When the template has a DB_SID variable, the SID, service name and OSB instance id
	        // go into the procedure configuration. Otherwise the SID and service name travel as
	        // artifact details in the request's custom data instead.
	        if(v != null) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
																"DB_SID", databaseSid, true);
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
																"DB_SERVICE_NAME", databaseServiceName, true);
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
																"OSB_INSTANCE_ID", osbInstanceId, true);
	        } else {
	        	
	        	artifactDetails.put("DB_SID", databaseSid);
	        	artifactDetails.put("DB_SERVICE_NAME", databaseServiceName);
	        }
	        Variable v1 = configData.getVar("COMMON_DOMAIN_NAME");
	        // The common domain name is applied only when the template has that variable,
	        // LOCK_DOMAIN_NAME is explicitly "false", and the request supplied a domain.
	        if(v1 != null 
	        		&& !SsaCommonUtil.isNullOrEmpty(domainRequired) 
	        		&& Boolean.FALSE.toString().equalsIgnoreCase(domainRequired.trim())
	        		&& !SsaCommonUtil.isNullOrEmpty(domainName)) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
																"COMMON_DOMAIN_NAME", domainName, true);
	        }
			// This is stored even when empty, so the ARTIFACT_DETAILS key is always present in
			// custom data.
			requestContext.customData().put("ARTIFACT_DETAILS", artifactDetails);

	        boolean standbyEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString(
	        		"STANDBY_REQUIRED", procedureConfiguration.getConfigData()));
	        boolean standbyLockEnabled = Boolean.valueOf(DbaasDpUtils.getVariableValueAsString(
	        		"STANDBY_REQUIRED_LOCK", procedureConfiguration.getConfigData()));
            // Standby databases are configured only when the request asks for them and the
            // template enables them. Either one being false skips the whole block.
            if(Boolean.TRUE.toString().equalsIgnoreCase(standbyRequired) && standbyEnabled) {
                    List<StandbyDetailsBean> standbyList = null;
                    List<StandbyDetailsBean> standbyRequestList = new ArrayList<StandbyDetailsBean>();
    				List<String> standbyDetails = DbaasDpUtils.getListValue("STANDBY_DB_DETAILS", 
    																		procedureConfiguration.getConfigData());
    				if(!SsaCommonUtil.isNullOrEmpty(standbyDetails)) {
    					standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
						// Once the template defines standbys and the request asks for them, the
						// request has to name at least one. An empty map is rejected before any
						// per-standby matching happens.
						if (standbyDBSIDMap.isEmpty()) {
							throw new RestServletException(HttpConstant.Code.C500, 
									MessageUtil.getStringFromResourceBundle(
											"DBAAS_API_EX_STANDBYDB_REMAP_MISSING"));
						}
						Set<String> missingStandbySidSet = new HashSet<String>();
                        // Template standbys are matched by name against the request's standbydbs.
                        // Only matched ones go into standbyRequestList, so any unmatched standby
                        // is left out of STANDBY_DB_DETAILS unless the lock rejects the request.
                        for (StandbyDetailsBean standbyBean : standbyList) {
                                String standbyDBName = standbyBean.getStandbyName();
                                if (standbyDBSIDMap.containsKey(standbyDBName)) {
                                        standbyRequestList.add(standbyBean);
                                        String stddomainName = standbyDomainMap.get(standbyDBName);
										// The standby domain is taken from the request only when
										// LOCK_DOMAIN_NAME is explicitly "false" and a domain was
										// supplied. Otherwise the template's domain stays.
										if(!SsaCommonUtil.isNullOrEmpty(domainRequired) 
								        		&& Boolean.FALSE.toString().equalsIgnoreCase(domainRequired.trim())
								        		&& !SsaCommonUtil.isNullOrEmpty(stddomainName)) {
												standbyBean.setStandbyDBDomainName(stddomainName);
								        }
										
										if (selectDbHomeFromRequest) {
											//Custom placement
											String poolName = standbyBean.getStandbyPool();
											String stdbHostname = standbyHostnameMap.get(standbyDBName) ;
											validateDbForCustomPlacement(stdbHostname, poolName, 
																		procedureConfiguration.getConfigData());
											standbyBean.setStandbyHost(stdbHostname);
										}

										if (sidRequired) {
											String standbySid = standbyDBSIDMap.get(standbyDBName);
											if(SsaCommonUtil.isNullOrEmpty(standbySid)) {
												// Missing SIDs are collected rather than thrown one
												// at a time, so the error lists every standby that
												// lacks one.
												missingStandbySidSet.add(standbyBean.getStandbyName());
											}
											standbyBean.setStandbySID(standbySid);
											// A standby SID has the same pattern as the primary
											// SID: 1 to 8 letters, digits or underscores.
											if(!SsaCommonUtil.isNullOrEmpty(standbySid) 
													&& !standbySid.matches("[a-zA-Z0-9_]{1,8}")) {
												String errMsg = MessageUtil.getStringFromResourceBundle(
																"DBAAS_API_EX_STANDBYDB_SID_PATTERN",
																new String[] {"[a-zA-Z0-9_]{1,8}"});
												throw new RestServletException(HttpConstant.Code.C400, 
														errMsg);
											}
										}                                        
                                } else{
	                                // When the standby list is locked, every template standby has
	                                // to appear in the request. A single omission rejects the
	                                // request.
	                                if(standbyLockEnabled)
	                                {
	                                	throw new RestServletException(HttpConstant.Code.C400, 
	                                			MessageUtil.getStringFromResourceBundle(
	                                					"DBAAS_API_EX_STANDBYDB_LOCK"));
	                                }
	                            }
                        }
						if (!missingStandbySidSet.isEmpty()) {
							throw new RestServletException(HttpConstant.Code.C500, 
									MessageUtil.getStringFromResourceBundle(
											"DBAAS_API_EX_STANDBYDB_SID_MISSING", 
											new Object[] {missingStandbySidSet}));
						}
    					// This overwrites the template's standby details with only the matched and
    					// updated standbys. Protection mode is then checked against the reduced
    					// list.
    					DbaasDpUtils.setListValue("STANDBY_DB_DETAILS", 
    											procedureConfiguration.getConfigData(), 
    											StandbyCommonUtil.getStandbyParamsInStrings(standbyRequestList));
    					SsaDbLifecycleOperationHelper.verifyProtectionModeReq(procedureConfiguration.getConfigData());
    				}                    
            }

			Variable standbyRequiredVariable = configData.getVar("STANDBY_REQUIRED");
			// A missing standby_required value is normalised to "false" before being written back,
			// so the variable never receives null from this path.
			if ( SsaCommonUtil.isNullOrEmpty(standbyRequired)) { standbyRequired="false";}
			
			if (standbyRequiredVariable != null) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
						"STANDBY_REQUIRED", standbyRequired, true);				
			}
			/*
			 * Update Profile Version URN
			 */
			Variable profileVersionVariable = configData.getVar("PROFILE_VERSION_URN");
			if (profileVersionVariable != null) {
				SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(),
						"PROFILE_VERSION_URN", profileVersionURN, true);
			}
			

			//INSERT Target Properties Begin
			List<String> targetPropertiesListFromDP = DbaasDpUtils.getListValue("TARGET_PROP_LIST", 
													procedureConfiguration.getConfigData());
			
			if (!SsaCommonUtil.isNullOrEmpty(targetPropertiesListFromDP)) {
				List<String>targetPropertiesNewList = new ArrayList<String>();
				for(String targetPropertyFromDP: targetPropertiesListFromDP) {
					List<String> params = SsaCommonUtil.explodeString(targetPropertyFromDP, ":");
					StringBuffer targetPropertyItemBuffer = new StringBuffer("");
					String targetPropertyNew = targetPropertyFromDP;
					// Only entries with exactly four colon-separated fields, read as
					// name:value:locked:required, are kept. Any other entry is dropped from the
					// rewritten list rather than passed through unchanged.
					if (params.size() ==4) {
						String name = params.get(0);
						String locked = params.get(2);
						String required = params.get(3);
						// Only unlocked properties take a value from the request. A locked
						// property keeps its template value even if the request supplies one.
						if (Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())) {
							// A request value replaces field 1 and keeps the other fields. For
							// example, template "owner:x:false:true" with request owner=dev
							// becomes "owner:dev:false:true".
							if (targetPropertiesMap.containsKey(name)) {
									targetPropertyItemBuffer.append(name).append(":");
									targetPropertyItemBuffer.append(targetPropertiesMap.get(name)).append(":");
									targetPropertyItemBuffer.append(locked).append(":");
									targetPropertyItemBuffer.append(required);
									targetPropertyNew = targetPropertyItemBuffer.toString();
							} else if (Boolean.TRUE.toString().equalsIgnoreCase(required)) {
								throw new RestServletException(HttpConstant.Code.C400,
										MessageUtil.getStringFromResourceBundle("DBAAS_API_MISSING_MANDATORY_ERROR",
												new Object[]{name}));										
							}
						}
						targetPropertiesNewList.add(targetPropertyNew);
					}
				}
				
				// The list is written back only when at least one well-formed entry survived. If
				// every entry was dropped, the template's original list stays in place.
				if (!SsaCommonUtil.isNullOrEmpty(targetPropertiesNewList)) {
					DbaasDpUtils.setListValue("TARGET_PROP_LIST", procedureConfiguration.getConfigData(), 
											targetPropertiesNewList);
				}
			}
			//INSERT Target Properties End
			
			//INSERT Custom Target Properties Begin
			List<String> customTargetPropertiesListFromDP = DbaasDpUtils.getListValue("CUSTOM_TARGET_PROP_LIST", 
									procedureConfiguration.getConfigData());
			if (!SsaCommonUtil.isNullOrEmpty(customTargetPropertiesListFromDP)) {
				List<String>targetPropertiesNewList = new ArrayList<String>();
				for(String customTargetPropertyFromDP: customTargetPropertiesListFromDP) {
					List<String> params = SsaCommonUtil.explodeString(customTargetPropertyFromDP, ":");
					StringBuffer targetPropertyItemBuffer = new StringBuffer("");
					String targetPropertyNew = customTargetPropertyFromDP;
					// Custom target properties follow the same four-field
					// name:value:locked:required rule as the standard list, but take their values
					// from the custom_target_properties map.
					if (params.size() ==4) {
						String name = params.get(0);
						String locked = params.get(2);
						String required = params.get(3);
						if (Boolean.FALSE.toString().equalsIgnoreCase(locked.trim())) {
							if (customTargetPropertiesMap.containsKey(name)) {
									targetPropertyItemBuffer.append(name).append(":");
									targetPropertyItemBuffer.append(customTargetPropertiesMap.get(name)).append(":");
									targetPropertyItemBuffer.append(locked).append(":");
									targetPropertyItemBuffer.append(required);
									targetPropertyNew = targetPropertyItemBuffer.toString();
							} else if (Boolean.TRUE.toString().equalsIgnoreCase(required)) {
								throw new RestServletException(HttpConstant.Code.C400,
										MessageUtil.getStringFromResourceBundle("DBAAS_API_MISSING_MANDATORY_ERROR",
												new Object[]{name}));										
							}
						}
						targetPropertiesNewList.add(targetPropertyNew);
					}
				}
				
				if (!SsaCommonUtil.isNullOrEmpty(targetPropertiesNewList)) {
					DbaasDpUtils.setListValue("CUSTOM_TARGET_PROP_LIST", procedureConfiguration.getConfigData(), 
											targetPropertiesNewList);
				}
			}			
			//INSERT Custom Target Properties End
			
			Timestamp dpExecutionEndTime = null;
			// The end time is always fixed at one day after the current moment, in the caller's
			// locale calendar. For example, a request submitted at 10:00 on one day gets an
			// END_DATE of 10:00 on the next day, regardless of the end_date in the request.
			if(dpExecutionEndTime == null) {
				//Set end date to 1 day (24hrs) from now.
				Calendar c = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
				c.setTimeInMillis(System.currentTimeMillis());
				c.add(Calendar.DATE, 1);
				dpExecutionEndTime = new Timestamp(c.getTimeInMillis());

			}
			SsaServiceTemplateUtils.setStringValueToDPVariable(procedureConfiguration.getConfigData(), 
															"END_DATE", 
															dpExecutionEndTime != null ? dpExecutionEndTime.toString() : ""
															, true);
			
			
            // The request is submitted only after every variable is set. The returned instance
            // reports SCHEDULED with the new request id.
            long requestId = SsaRequestSubmitHelper.submitDbaasSetupServiceRequest(procedureConfiguration, serviceTemplateGuid, requestName, dbSizeName, 
                    zone.getType(), zone.getContextId(), startSchedule, endSchedule, conn, requestContext);
           
            return new DbPlatformInstance(provider, String.valueOf(requestId), requestName, RequestStatus.SCHEDULED.name());
            
            
		} catch (RestServletException e) {
			throw e;
		} catch (Exception e) {
                // A RequestException wrapped one level down is surfaced with its own message.
                // Other failures get the generic request-creation error.
                if (e.getCause() instanceof RequestException) {
					RequestException re = (RequestException) e.getCause();
					throw new RestServletException(HttpConstant.Code.C500,
									re.getMessage(), re);
    	         }
    	 		 throw new RestServletException(HttpConstant.Code.C500, 
    	 				 	MessageUtil.getStringFromResourceBundle(
    	 				 			"DBAAS_API_EX_REQUEST_CREATION_ERROR"), e);
		}
        
	}

}
