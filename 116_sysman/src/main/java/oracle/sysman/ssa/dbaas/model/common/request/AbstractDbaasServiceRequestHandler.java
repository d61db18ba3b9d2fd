/*
 * Handles the lifecycle of a DBaaS service request for the request framework, acting only on the
 * CREATE action. While the service configuration is validated, it draws a value from a database
 * sequence, keeps it together with the procedure configuration and the context in instance fields,
 * stores it in the request context's custom data under "SEQUENCE_ID", and runs this handler as
 * work for the user "CLOUD_ENGINE_USER". After submit, it writes the new request id into the
 * artifact row for that sequence id. It then resolves the requested workload name to a deployment
 * size and links that size to the request. The remaining framework overrides return the creation
 * task flow for CREATE and otherwise empty, null or false results. Helpers read scalar and list
 * variables from a procedure configuration and throw localized errors for artifact names that are
 * not unique.
 */
package oracle.sysman.ssa.dbaas.model.common.request;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.handler.AbstractRequestHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public abstract class AbstractDbaasServiceRequestHandler extends AbstractRequestHandler implements EMWork {
	
	private static Logger s_log = Logger.getLogger(AbstractDbaasServiceRequestHandler.class);
	/**
	 * Set from the service configuration during CREATE validation, before the work runs as the
	 * cloud engine user, so that work can read it.
	 */
	protected ProcedureConfiguration procConfig;
	/**
	 * Holds -1 when sequence generation failed and 0 (the field default) when it was never
	 * generated on this instance; handlePostSubmit uses the 0 case to fall back to the request
	 * context.
	 */
	protected long sequenceId;
	/**
	 * Assigned just before doWorkAsUser, so it is available to the work this handler performs.
	 */
	protected RequestContext requestContext = null;
	
	  /**
	   * Resource path and task flow id joined by '#'; returned only for the CREATE action, except
	   * by getTaskFlowId() with no argument, which always returns it.
	   */
	  private static final String SERVICE_CREATION_TASK_FLOW_ID =
			    "/WEB-INF/ssa/dbaas/request/ssa-dbaas-request-service-task-flow.xml#ssa-dbaas-request-service-task-flow";
	  
	  protected static final String DBAAS_MODEL_MSG = "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg";
	  protected static final String XAAS_MODEL_MSG  = "oracle.sysman.xaas.model.SsaXaasModelMsg";
	  
	  // generate sequence number on which artifacts are to be stored
	  private long generateSeqForArtifacts(Connection conn) {
		  // Stays -1 if the query throws or returns no row; the loop keeps the last row's value,
		  // and a NEXTVAL select from DUAL yields one row.
		  long seqId = -1;
		  PreparedStatement stmt = null;
		  ResultSet resultSet = null;
		  try {   
		         stmt = conn.prepareCall("SELECT SSA_DBAAS_REQ_ART_SEQ.NEXTVAL FROM DUAL");
		         resultSet = stmt.executeQuery();
		         while (resultSet.next())
		    	 {
		    	         seqId = resultSet.getLong(1);
		    	 }
		  } catch (SQLException e) {
			    // The failure is only logged here; the caller detects it from the -1 result.
			    s_log.warning("Exception occured while creating the artifact sequence. "+e.getMessage(),e);
		  } finally { 
		         // Only the statement and result set are closed; the connection belongs to the
		         // caller.
		         JDBCUtil.close(stmt, resultSet);
		   } 
		  return seqId;
	  }
	  
	  /**
	   * Returns null when the configuration, its config data or the named variable is missing; the
	   * variable must hold a scalar value or the cast below fails with ClassCastException.
	   */
	  protected String getVariableValueAsString(String sVarName, ProcedureConfiguration procConfig) {
		    if (null == procConfig) {
		      return null;
		    }
		 
		    ConfigData cData = procConfig.getConfigData();
		    if (cData != null) {
		      Variable v = cData.getVar(sVarName);
		      if (null != v) {
		        ScalarValue s = (ScalarValue) v.getValue();
		        return s.getActualValue();
		      }
		    }
		 
		    return null;
	  }
	  
	  /**
	   * Turns entries of the form old:new into a map, so ["a:b", "c:d"] gives {a=b, c=d}; a null
	   * list yields an empty map, and a repeated old value keeps the last mapping.
	   */
	  protected Map<String,String> parseListData(List<String> listContent) throws ProvAppIllegalDataFormatException{
		  Map<String,String> mapData = new HashMap<String,String>();
		  if(listContent == null){
			  return mapData;
		  }

		  for(String data : listContent){
			  // split drops trailing empty strings, so "a:" gives length 1 and is rejected, while
			  // ":b" gives ["", "b"] and maps "" to "b"; "a:b:c" has length 3 and is rejected.
			  String[] arr = data.split(":");
			  if(arr == null || arr.length != 2){
				  throw new ProvAppIllegalDataFormatException("Remap data specified in incorrect format. Format old value: new value");
			  }
			  mapData.put(arr[0], arr[1]);
		  }
		  return mapData;
	  }
	  
	  /**
	   * Returns null rather than an empty list when the configuration, config data or variable is
	   * missing or the list has no values, so callers must check for null; values keep their list
	   * order.
	   */
	  protected List<String> getVariableValueAsList(String sVarName, ProcedureConfiguration procConfig) 
	  {
		    List<String> varAsList = null;
			 
		    if (null == procConfig) {
		      return varAsList;
		    }
		 
		    ConfigData cData = procConfig.getConfigData();
		    if (cData != null) {
		      Variable v = cData.getVar(sVarName);
		      if (null != v) {
		        // The variable must be list-valued; a scalar variable makes this cast fail.
		        ListValue<ScalarValue> listVal = (ListValue) v.getValue();
		        List<ScalarValue> scalarValueList = listVal.getValues();
			    if ( (null != scalarValueList) && (scalarValueList.size() > 0) ) {
			      varAsList = new ArrayList<String>(scalarValueList.size());
			      for (ScalarValue scalarValue: scalarValueList) {
			        varAsList.add(scalarValue.getActualValue());
			      }
			    }		        
		      }
		    }
		 
		    return varAsList;
	  }
	  
	  /**
	   * Acts only when the current action is CREATE and returns false on every path that does not
	   * throw. Order matters: a connection is opened, a sequence value is drawn and checked, then
	   * stored on this instance and in the context before the work runs as the cloud engine user.
	   */
	  public boolean validateServiceConfiguration(RequestContext requestContext) throws RequestException
	  {

		  String creationAction = "CREATE";
		  if (creationAction.equals(requestContext.getCurrentRequestAction().getName()))
		  { // We only want to generate sequence Id on first 'CREATE' submit
			// request details
			  RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
		      ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
			  procConfig = (ProcedureConfiguration) svcConfig.getConfigDataObject();
		      
			  Connection conn = null;
			  try {
			         EMSecurityContext.getSecurityContext();
			         conn = EMSecurityContext.getConnection();
			         // A failed sequence query leaves -1, which is rejected before it is stored.
			         sequenceId = generateSeqForArtifacts(conn);
			         if (sequenceId == -1) {
			        	 throw new RequestException("Exception occured while creating the artifact sequence.", null);
			         }
			         this.requestContext = requestContext;
			         // Stored as a boxed Long; handlePostSubmit reads it back with a Long cast
			         // when its own field is still 0.
			         requestContext.customData().put("SEQUENCE_ID", sequenceId);
			         // This handler is passed as the EMWork, so the fields assigned above must be
			         // set before this call.
			         EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", this);
				 } catch (SQLException e)
				 {
			         throw new RequestException(e.getLocalizedMessage(),null);
				 }
				 catch (RequestException e)
				 {
					 // Rethrown unchanged so the generic handler below does not wrap it a second
					 // time.
					 throw e;
				 }
				 catch (Exception e)
				 {
					 // Any other failure, including one raised during the work run, becomes a
					 // RequestException carrying only its localized message.
					 throw new RequestException(e.getLocalizedMessage(),null);
				 }
				 finally
				 {
					 // Closes the connection on every path, after the work has finished.
					 JDBCUtil.close(conn);
				 }
			  
		  }
		  
		  return false;
		  
	  }
	  
	  @Override
	  public void handlePostSubmit(RequestContext requestContext) throws RequestException
	  {
	    // The superclass's post-submit handling runs first, before any artifact or workload
	    // changes.
	    super.handlePostSubmit(requestContext);
	    try 
	    {
	    	
	    	String creationAction = "CREATE";
			  if (creationAction.equals(requestContext.getCurrentRequestAction().getName()))
			  {
				  // fall back to the sequence id stored in the request context
				  // when it was not generated on this handler instance
				  if(sequenceId == 0) {
					  // Unboxing requires the context to hold SEQUENCE_ID; this branch is taken
					  // when validation ran on another handler instance.
					  sequenceId = (Long)requestContext.customData().get("SEQUENCE_ID");
				  }
				  
				  // request details
				  RequestDetails requestDetails = requestContext.getCurrentRequestDetails();
				  // The artifact row is linked before the associated-request check below, so it is
				  // updated even when that check returns early.
				  populateArtifactTable(sequenceId,requestDetails.getRequestId().intValue());
				  
				  String serviceType = requestDetails.getServiceType(); 
				  Map<RequestAction, RequestDetails> assocRequestMap =   requestContext.getAssociatedRequests();
				  
				  // nothing to associate when an associated request already has a valid id
				  if((assocRequestMap != null) && (!assocRequestMap.isEmpty()))
				  {
					  for(RequestDetails reqDets : assocRequestMap.values())
					  {
						  // If any associated request already has an id of 0 or more, the method
						  // returns without associating a workload.
						  if(reqDets.getRequestId() != null && reqDets.getRequestId().intValue() >= 0)
						  {
							  return;
						  }
					  }
				  }
				  
				  String serviceTemplateGUID = requestDetails.getServiceTemplate().getSummary().getGuid();
				  Map<String, ValueHolder>  configMap = requestDetails.getServiceConfiguration().getConfigurationMap();
				  ValueHolder vh = configMap.get("WORKLOADS");
				  // The requested workload name comes from the WORKLOADS configuration entry and
				  // is null when that entry is absent.
				  String workLoadName =  vh != null ?(String)vh.getValue() : null;
				  String deploymentSizeGuid = null;
				  
				  List<WorkLoad> associatedWorkLoadList = null;
				  // For DB requests the name must be one of DATABASE_SIZES: with sizes [Small,
				  // Large], a null name becomes DEFAULT_DATABASE_SIZE and "Medium" throws. With no
				  // sizes, a given name throws, and a null name leaves the workload list null so
				  // nothing is associated.
				  if("DB".equals(serviceType)){
					  
					  ServiceTemplateConfiguration svcConfig = requestDetails.getServiceConfiguration();
					  ProcedureConfiguration procConfig = (ProcedureConfiguration) svcConfig.getConfigDataObject();
					  
				      List<String> dbSizeNames = getVariableValueAsList("DATABASE_SIZES",procConfig);
				      if(dbSizeNames != null && !dbSizeNames.isEmpty()){
				    	  String defaultWLName = getVariableValueAsString("DEFAULT_DATABASE_SIZE",procConfig);
				    	  if(workLoadName == null){
				    		  s_log.fine("Giiven DB size name is null. Selecting default DB size name '"+defaultWLName+"' from the service template.");
				    		  workLoadName = defaultWLName;
					      } else if(!dbSizeNames.contains( workLoadName)) {
					    	// error
					    	  String errMsg = "Given DB size '"+workLoadName+"' is not present in the list of DB sizes associated with the service template.";
					    	  throw new RequestException(errMsg);
					      }
				    	 
				    	  // Workloads are looked up by the size names under the global DBAAS
				    	  // service template GUID, not this request's template GUID.
				    	  associatedWorkLoadList = WorkLoadFactory.instance().fetchWorkloadsByNames(CfwContext.getContext().getConnection(), new HashSet<String>(dbSizeNames),
				    			  WorkLoadFactory.instance().getGlobalServiceTemplateGuid("DBAAS"),
									CfwContext.getContext().getLocale());
				      } else if(workLoadName != null){
					    String errMsg = "No DB sizes associated with the service template. Cannot process the given DB size '"+workLoadName+"' in the request";
				    	throw new RequestException(errMsg);
				      } 

				     
				  } else {
					  
					  // Other service types take all workloads attached to this request's service
					  // template.
					  associatedWorkLoadList = WorkLoadFactory
								.instance()
								.fetchWorkloadsofServiceTemplate(CfwContext.getContext().getConnection(),serviceTemplateGUID,CfwContext.getContext().getLocale());
				  }
				  // The first workload whose name equals the requested name supplies the
				  // deployment size; a null name matches none.
				  if(associatedWorkLoadList != null){
					  for(WorkLoad wl : associatedWorkLoadList)
					  {
						  if(wl.getName().equals(workLoadName))
						  {
							  deploymentSizeGuid=wl.getDeploymentSizeId();
							  break;
						  }
					  }
				  }
				  
				  
				  // The request is linked to a deployment size only when a matching workload was
				  // found.
				  if(deploymentSizeGuid != null)
				  {
					  WorkLoadFactory
						.instance()
						.associateWorkLoadWithRequest(CfwContext.getContext().getConnection(),
								requestDetails.getRequestId().intValue(),deploymentSizeGuid);
				  }
				  
				  	s_log.fine("Associated workload");
	          
			  }
	    }  catch (SQLException e)
		 {
	    	 // Only SQL failures are wrapped here; the RequestExceptions thrown above propagate
	    	 // unchanged.
	    	 s_log.severe("Error during post submit request. "+e.getMessage(),e);
	          throw new RequestException(e);
		 }
	  }
	    
	    /**
	     * Links an artifact row to a request. SQL failures are logged and rethrown, and
	     * an unmatched sequence id updates no row. The connection is closed here.
	     */
	    private void populateArtifactTable(long sequenceId, long requestId) throws SQLException{
	    	  Connection conn = null;
		      CallableStatement cStmt = null;
		      try {
		    	  // The request id is bound to the first placeholder and the sequence id to the
		    	  // second, matching their order in the SQL.
		    	  String updateSql = "UPDATE SSA_DBAAS_REQ_SEQ_ARTIFACT SET request_id = ?  WHERE artifact_sequence_id  =?";
		    	  
		    	  EMSecurityContext.getSecurityContext();
		    	  conn = EMSecurityContext.getConnection();
		    	  cStmt = conn.prepareCall(updateSql);
		    	  cStmt.clearParameters();
		    	  cStmt.setLong(1, requestId);
		    	  cStmt.setLong(2,sequenceId);
		    	  cStmt.executeUpdate();
		      }  catch (SQLException e) {
		             s_log.warning("Exception occurs while updating artifacts table.", e);
		             throw e;
		      } finally {
		             // This connection is separate from the CfwContext connection used for the
		             // workload association in handlePostSubmit.
		             JDBCUtil.close(conn, cStmt);
		      }
	    	
	    }
	    
	    /**
	     * Always throws. For SERVICE_NAME the message uses the localized DATABASE_SERVICE_NAME
	     * label and the value. For any other name the list holds a single null entry and the
	     * exception carries no artifact cause.
	     */
	    protected void showArtifactError(String artifactName, String artifactValue) throws RequestException{
			LocalizableString errorMessage = null;
			List<LocalizableString> localizedMsgs = new ArrayList<LocalizableString>();
			DbaasArtifactNotUniqueException artException = null;
			
			if (artifactName.equals("SERVICE_NAME")) {
				String artifactNameLabel = "DATABASE_SERVICE_NAME";
				artifactNameLabel = SsaDbaasCommonUtil.getStringFromResourceBundle(artifactNameLabel);
				errorMessage = LocalizableString.getLocalizableStringWithParams(
							"SSA_REQUEST_ART_INVALID_SERVICE_NAME_ERROR",
							DbaasService.getResBundle(),
							new String[] { artifactNameLabel, artifactValue });
				artException = new DbaasArtifactNotUniqueException(
							artifactName, artifactValue);

			}
			localizedMsgs.add(errorMessage);
			throw new RequestException(localizedMsgs, artException);
		}
	    
	    /**
	     * Always throws a RequestException. SERVICE_NAME, DATABASE_SID, PDB_NAME and
	     * TABLESPACE_NAME share message key SSA_DBAAS_ARTIFACT_NOT_UNIQUE_ERR with parameters
	     * {label, value}. Each label comes from the resource bundle under the artifact's own name,
	     * except SERVICE_NAME, which uses DATABASE_SERVICE_NAME.
	     */
	    protected void showErrorMessage(String artifactName, String artifactValue) throws RequestException{
	        LocalizableString errorMessage = null;
	        List<LocalizableString> localizedMsgs = new ArrayList<LocalizableString>();
	        DbaasArtifactNotUniqueException artException = null;
	 
	 
	        if (artifactName.equals("SERVICE_NAME")) {
	          String artifactNameLabel = "DATABASE_SERVICE_NAME";    
	          artifactNameLabel = SsaDbaasCommonUtil
	              .getStringFromResourceBundle(artifactNameLabel);
	          errorMessage =
	              LocalizableString.getLocalizableStringWithParams("SSA_DBAAS_ARTIFACT_NOT_UNIQUE_ERR",
	                                                               DbaasService.getResBundle(),
	                                                               new String[] { artifactNameLabel, artifactValue });
	          artException = new DbaasArtifactNotUniqueException(artifactName, artifactValue);
	        } else if (artifactName.equals("DATABASE_SID")) {
	        	
	          String artifactNameLabel = "DATABASE_SID";
	          artifactNameLabel = SsaDbaasCommonUtil.getStringFromResourceBundle(artifactNameLabel);
	          errorMessage =
	              LocalizableString.getLocalizableStringWithParams("SSA_DBAAS_ARTIFACT_NOT_UNIQUE_ERR",
	                                                               DbaasService.getResBundle(),
	                                                               new String[]{artifactNameLabel,artifactValue});
	          artException = new DbaasArtifactNotUniqueException(
	              artifactName, artifactValue);
	        } else if(artifactName.equals("PDB_NAME")) {
	        	String artifactNameLabel = "PDB_NAME";
		          artifactNameLabel = SsaDbaasCommonUtil
		              .getStringFromResourceBundle(artifactNameLabel);
		          errorMessage =
		              LocalizableString
		                  .getLocalizableStringWithParams("SSA_DBAAS_ARTIFACT_NOT_UNIQUE_ERR",
		                                                  DbaasService.getResBundle(),
		                                                  new String[] { artifactNameLabel,
		                                                                 artifactValue });
		          artException =
		              new DbaasArtifactNotUniqueException(artifactName,
		                                                  artifactValue);
		
	        }
	        else if(artifactName.equals("TABLESPACE_NAME")) {

	              String artifactNameLabel = "TABLESPACE_NAME";
	              artifactNameLabel = SsaDbaasCommonUtil
	                  .getStringFromResourceBundle(artifactNameLabel);
	              errorMessage =
	                  LocalizableString
	                      .getLocalizableStringWithParams("SSA_DBAAS_ARTIFACT_NOT_UNIQUE_ERR",
	                                                      DbaasService.getResBundle(),
	                                                      new String[] { artifactNameLabel,
	                                                                     artifactValue });
	              // The message shows the raw value, while the exception receives it after
	              // SsaCommonUtil.explodeString with separator ", ".
	              artException =
	                  new DbaasArtifactNotUniqueException(artifactName,
	                		  SsaCommonUtil.explodeString(artifactValue, ", "));
	            
	          }
	        // For an unrecognized name the list holds a single null entry and the exception has no
	        // artifact cause.
	        localizedMsgs.add(errorMessage);
	        throw new RequestException(localizedMsgs, artException);
	      }


	  @Override
	  public String getTaskFlowConfigId(RequestAction requestAction)
	  {
	    // Non-CREATE actions get an empty string here, whereas getTaskFlow returns null for them.
	    String taskFlowId = "";
	    
		if ("CREATE".equals(requestAction.getName())) 
		{
		      taskFlowId = SERVICE_CREATION_TASK_FLOW_ID;
		}
		
	    return taskFlowId;
	    
	  }

	  @Override
	  public List<ValueDescriptor> getValueDescriptors(RequestAction requestAction)
	  {
	    return Collections.emptyList();
	  }

	  @Override
	  public boolean validateRequestSettings(RequestContext requestContext)
	      throws RequestException
	  {
	    // Always returns false without checking the settings.
	    return false;
	  }

	@Override
	public void applyUserPreferences(RequestContext requestContext) {
		
	}
	@Override
	public void handleInstancesToBeCreated(RequestContext reqContext) throws RequestException {
		
	}

	@Override
	public CfwTaskflow getTaskFlow(RequestAction requestAction) {
		CfwTaskflow taskFlow = null;
		
		if ("CREATE".equals(requestAction.getName())) 
		{
			// The false argument is passed unchanged to the CfwTaskflow constructor.
			taskFlow =
		        new CfwTaskflow(SERVICE_CREATION_TASK_FLOW_ID, false);
		}
	    
	    return taskFlow;
	    
	}

	@Override
	public String getTaskFlowId() {
		// Returns the creation task flow whatever the action, unlike the overload below.
		return SERVICE_CREATION_TASK_FLOW_ID;
	}

	

	@Override
	public String getTaskFlowId(RequestAction requestAction) {
		String taskFlowId = "";
	    
		if ("CREATE".equals(requestAction.getName())) 
		{
		      taskFlowId = SERVICE_CREATION_TASK_FLOW_ID;
		}
		
	    return taskFlowId;
	}

	@Override
	public Map<String, EMCredentialReference> fetchServiceActionCredentials(
			int i, CfwManagedEntityInfo cfwManagedEntityInfo, RequestActionSummary requestActionSummary,
			ServiceTemplateConfiguration serviceTemplateConfiguration) throws RequestException {
		// An empty map, so no credentials are supplied for service actions.
		return Collections.emptyMap();
	}

	@Override
	public Set<CfwManagedEntityInfo> fetchServiceActionTargets(Set<CfwManagedEntityInfo> set, RequestDetails requestDetails)
			throws RequestException {
		// The given set is ignored and an empty set is returned.
		return Collections.emptySet();
	}

	@Override
	public ValueHolder getDefaultInstanceName(ServiceTemplate template, List<Characteristic> svcCharacs, List<Characteristic> rscProvCharacs) {
		// No default instance name is proposed.
		return null;
	}

}
