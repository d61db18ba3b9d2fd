/*
 * Backs the scripts step for a database service template. The constructor fixes the procedure
 * variable names for the pre, post and standby scripts, and it creates the customization validator
 * and the target-property input. loadDataFromProcedure reads the database type and target
 * properties from the runtime bean. When a template is edited or created like another, it also
 * restores delete-script URNs and names from the saved payload. It then builds the input map for
 * the post-creation SQL script choice and hands over to the superclass. saveStateData runs the
 * superclass save, writes the target properties back, and stores the chosen SQL script and run-as
 * user from that map.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.states.CommonScriptsState;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.validator.ServiceTemplateCustomizationValidator;
import oracle.sysman.ssa.dbaas.model.sch.template.rb.SchaasTemplateMsg;

public class ServiceTemplateScriptsState extends CommonScriptsState
{
	// keys of the SQL script input map
	private static final String POST_SQL_USER_LIST = "Users";
	private static final String POST_SQL_IS_SWLIB = "isSwlib";
	private static final String POST_SQL_IS_DISPLAY_URN = "displayURN";
	private static final String POST_SQL_DISPLAY_LABEL = "postSQLLabel";
	
	/**
	 * loadDataFromProcedure adds these keys only for a non-blank script, and saveStateData copies
	 * them back to procedure variables.
	 */
	private static final String POST_SQL_SCRIPT_URN="urn";
	private static final String POST_SQL_RUN_AS_USER="runAsUser";
	
	private DBServiceTemplateModel m_templateModel;

	private StateValidator validator = null;
	
	private TargetPropertyInputParam tgtInputParam = null;
	  
	private Map<String, Object> sqlScriptInputMap = null;
	  
	// resource bundle
	private ResourceBundle m_rb = null;
	
	public ServiceTemplateScriptsState(String stateId, Locale locale)
	{
		super(stateId, locale);
		
		preScriptDpVarName = "DBAAS_SSA_CUSTOM_PRE_SCRIPTS_URN";
		postScriptDpVarName = "DBAAS_SSA_CUSTOM_POST_SCRIPTS_URN";
		standbyPreScriptDpVarName = "DBAAS_SSA_STANDBY_CUSTOM_PRE_SCRIPTS_URN";
		standbyPostScriptDpVarName = "DBAAS_SSA_STANDBY_CUSTOM_POST_SCRIPTS_URN";
		m_rb = ResourceBundle.getBundle(SchaasTemplateMsg.class.getName(), locale);
		validator = new ServiceTemplateCustomizationValidator(this,m_rb);
		tgtInputParam = new TargetPropertyInputParam();
	}

	@Override
	public void loadData()
	{
		// Without a runtime bean the property list is built for the fixed oracle_database target
		// type; loadDataFromProcedure rebuilds it for the type stored in DATABASE_TYPE.
		tgtInputParam.getTgtPorpList("oracle_database");
	}

	public void setTemplateModel(DBServiceTemplateModel m_templateModel)
	{
		this.m_templateModel = m_templateModel;
	}

	public DBServiceTemplateModel getTemplateModel()
	{
		return m_templateModel;
	}
	
	@Override
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean) 
	{
		// create the swlib manager
		SsaSwlibManager swlibMgr = new SsaSwlibManager();
		// Records whether a provision context was set, so the finally block removes it only in
		// that case.
		boolean ctxSet = false;
		try 
		{
			// get the database type
			String targetType = runtimeBean.getStringValue("DATABASE_TYPE");
			tgtInputParam.getTgtPorpList(targetType);
			loadTargetPropertyData(runtimeBean);
			
			// update for update case or create-like mode (non-create)
			if(null != m_templateModel && (!m_templateModel.isCreate() || m_templateModel.isCreateLike()) && null != m_templateModel.getServiceTemplateGuid())
			{
				// update pre and post delete scripts
				ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(), EMSecurityContext.getSecurityContext().getEMUser());
				String data = null;
				Map<String, String> payloadMap = m_templateModel.getTemplatePayloadMap();
				data = payloadMap.get("DBDELETE_PRESCRIPT");
				if(null != data)
				{
					setPreDelScriptUrn(data);
					setPreDelScriptName(swlibMgr.getComponentNameFromURNString(data));
					getOriginalProperties().put("DBDELETE_PRESCRIPT", data);
				}
				data = payloadMap.get("DBDELETE_POSTSCRIPT");
				if(null != data)
				{
					setPostDelScriptUrn(data);
					setPostDelScriptName(swlibMgr.getComponentNameFromURNString(data));
					getOriginalProperties().put("DBDELETE_POSTSCRIPT", data);
				}				
			}

			// input map for the script choice component; "Users" holds the users offered in its dropdown list
			List<String> users = (List<String>) runtimeBean.getCustomAttribute(POST_SQL_USER_LIST);
			Map<String,Object> inputMap = new HashMap<String,Object>();
			inputMap.put(POST_SQL_USER_LIST, users);
			inputMap.put(POST_SQL_IS_SWLIB , true);
			inputMap.put(POST_SQL_IS_DISPLAY_URN, false);
			inputMap.put(POST_SQL_DISPLAY_LABEL, m_rb.getString("POST_SQL_DISPLAY_LABEL"));
			
			// A missing DBCREATE_POST_SQL_SCRIPT or RUN_AS_USER variable is ignored, leaving the
			// map without script keys. Blank strings count as absent, and the run-as user is added
			// only alongside a non-blank script URN.
			try {
				String postSQLUrn = runtimeBean.getStringValue("DBCREATE_POST_SQL_SCRIPT");
				String runAsUser  = runtimeBean.getStringValue("RUN_AS_USER");
			
				if(null!=postSQLUrn && !postSQLUrn.trim().equals("")) {
					inputMap.put(POST_SQL_SCRIPT_URN, postSQLUrn);
					if(null!=runAsUser && !runAsUser.trim().equals(""))
						inputMap.put(POST_SQL_RUN_AS_USER,runAsUser);
				}
			}catch(ProcedureVariableNotFoundException e) {
				
			}
			
			setSqlScriptInputMap(inputMap); 
			
			// update for client mode
			if(m_templateModel.isClientMode())
			{
				super.setPayloadFromClient(runtimeBean);
			}
		} 
		catch (UrnException e) 
		{
			// Library and database failures, and a missing DATABASE_TYPE variable, are rethrown
			// unchecked as IllegalStateException.
			throw new IllegalStateException(e);
		}
		catch (ComponentException e) 
		{
			throw new IllegalStateException(e);
		} 
		catch (SQLException e) 
		{
			throw new IllegalStateException(e);
		} 
		catch (ProcedureVariableNotFoundException e) 
		{
			throw new IllegalStateException(e);
		}
		finally 
		{
			// Removing the context in finally releases it on both the success and the failure
			// paths.
			if(ctxSet)
				swlibMgr.removeProvisionContext();
		}
	  // Runs after the provision context is removed, and only when no exception escaped the block
	  // above.
	  super.loadDataFromProcedure(runtimeBean);
	}

	public void setTgtInputParam(TargetPropertyInputParam tgtInputParam) {
		this.tgtInputParam = tgtInputParam;
	}

	public TargetPropertyInputParam getTgtInputParam() {
		return tgtInputParam;
	}
	
	@Override
	public StateValidator getValidator()
	{
		return validator;
	}
	
	private void loadTargetPropertyData(StateRuntimeBean stateRuntimeBean) throws ProcedureVariableNotFoundException
	  {
	    // Saved values are loaded into the property lists for edit, create-like and client modes;
	    // a fresh create keeps the lists as built.
	    if ((!(this.m_templateModel.isCreate())) || (this.m_templateModel.isCreateLike()) || (this.m_templateModel.isClientMode()))
	    {
	      List<TargetPropertyBean> targetPropList = this.tgtInputParam.getTargetPropList();
	      List<TargetPropertyBean> targetPropListCustom = this.tgtInputParam.getTargetPropListCustom();
	      this.tgtInputParam.updateTargetList(stateRuntimeBean, targetPropList, targetPropListCustom);
	    }
	  }
	  
	  @Override
	  public void saveStateData(StateRuntimeBean runtimeBean) throws LockedVariableException, ProcedureVariableNotFoundException
	  {
	    // Superclass data is saved first; the target properties and the SQL script choice are
	    // written after it.
	    super.saveStateData(runtimeBean);
	    List<TargetPropertyBean> targetPropList = this.tgtInputParam.getTargetPropList();
	    List<TargetPropertyBean> targetPropListCustom = this.tgtInputParam.getTargetPropListCustom();
	    this.tgtInputParam.updateFromTargetList(runtimeBean, targetPropList, targetPropListCustom);
	    // Script keys exist only if loadDataFromProcedure found a non-blank URN, so with no script
	    // chosen both procedure variables are left untouched.
	    if ((getSqlScriptInputMap() != null) && (getSqlScriptInputMap().size() > 0)) {
	      if (getSqlScriptInputMap().containsKey(POST_SQL_SCRIPT_URN)) {
	        runtimeBean.setStringValue("DBCREATE_POST_SQL_SCRIPT", (String)getSqlScriptInputMap().get(POST_SQL_SCRIPT_URN), false);
	      }
	      if (getSqlScriptInputMap().containsKey(POST_SQL_RUN_AS_USER)) {
	        runtimeBean.setStringValue("RUN_AS_USER", (String)getSqlScriptInputMap().get(POST_SQL_RUN_AS_USER), false);
	      }
	    }
	  }
	  
	  public void setValidator(StateValidator validator)
	  {
	    this.validator = validator;
	  }
	  
	  /**
	   * Returns the same validator field as getValidator.
	   */
	  public StateValidator getValidator1()
	  {
	    return this.validator;
	  }

	  
	  public void setSqlScriptInputMap(Map<String, Object> sqlScriptInputMap) {
		    this.sqlScriptInputMap = sqlScriptInputMap;
	  }

  public Map<String, Object> getSqlScriptInputMap() {
    return this.sqlScriptInputMap;
  }
}
