/*
 * Drives the custom scripts step of the schema template flow on top of CommonScriptsState. The
 * constructor points the inherited pre and post script variable names at schema-specific procedure
 * variables and builds a validator over the SchaasTemplateMsg bundle. On load, an edit or
 * create-like run reads the delete pre and post script URNs from the template payload. It resolves
 * their names through a software library manager while a provision context is set, then loads
 * oracle_dbsvc target properties into tgtInputParam. On save, the base data is written first and
 * then tgtInputParam's lists.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.states;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.states.CommonScriptsState;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.sch.template.SchaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.sch.template.rb.SchaasTemplateMsg;
import oracle.sysman.ssa.dbaas.model.sch.template.validator.SchaasCustomizationvalidator;

/**
* Scripts state of the schema template flow; handles the custom scripts
* and the target properties of the template.
 */

public class SchaasTemplateScriptsState extends CommonScriptsState
{
 private Logger logger = Logger.getLogger(SchaasTemplateScriptsState.class.getName());
	private StateValidator validator = null;
    private TargetPropertyInputParam tgtInputParam = null;    

	public SchaasTemplateScriptsState(String stateId, Locale locale)
	{
		super(stateId, locale);

		// These inherited fields tell the base class which procedure variables hold the pre and
		// post script URNs.
		preScriptDpVarName = "SCHAAS_CUSTOM_PRE_SCRIPTS_URN";
		postScriptDpVarName = "SCHAAS_CUSTOM_POST_SCRIPTS_URN";
		validator = new SchaasCustomizationvalidator(this,ResourceBundle.getBundle(
                SchaasTemplateMsg.class.getName(), locale));

        // Target property parameters for type oracle_dbsvc; loadDataFromProcedure replaces this
        // instance on every load.
        tgtInputParam = new TargetPropertyInputParam();
        tgtInputParam.getTgtPorpList("oracle_dbsvc");   

	}
    
    @Override
    public StateValidator getValidator()
    {
        return validator;
    }

	public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
	{
      final SchaasTemplateModel schemaModel = (SchaasTemplateModel)runtimeBean.getCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN");
      SsaSwlibManager swlibMgr = new SsaSwlibManager();
      boolean ctxSet = false;
      // Rebuilt on each load, which discards any instance passed earlier to setTgtInputParam.
      tgtInputParam = new TargetPropertyInputParam(); 
      tgtInputParam.getTgtPorpList("oracle_dbsvc");   
      try
      {		
        try
        {
        if(!schemaModel.isCreate() || schemaModel.isCreateLike())
        {
          // Only templates that already have a GUID carry a payload map from which delete scripts
          // are read.
          if(null != schemaModel.getServiceTemplateGuid())
          {
            Map<String, String> payloadMap = schemaModel.getTemplatePayloadMap();
            // Records whether the context was set, so the finally block removes it only in that
            // case.
            ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),EMSecurityContext.getSecurityContext().getEMUser());
            String data = null;
            data = payloadMap.get("DBDELETE_PRESCRIPT");
            // An absent or empty payload value leaves the delete script fields unset. A present
            // value stores the URN and its component name, and records the raw URN under the same
            // key in getOriginalProperties().
            if(!SsaCommonUtil.isNullOrEmpty(data))
            {
              setPreDelScriptUrn(data);
              setPreDelScriptName(swlibMgr.getComponentNameFromURNString(data));
              getOriginalProperties().put("DBDELETE_PRESCRIPT", data);
            }
            data = payloadMap.get("DBDELETE_POSTSCRIPT");
            if(!SsaCommonUtil.isNullOrEmpty(data))
            {
              setPostDelScriptUrn(data);
              setPostDelScriptName(swlibMgr.getComponentNameFromURNString(data));
              getOriginalProperties().put("DBDELETE_POSTSCRIPT", data);
            }
          }
        }
        }
        catch (UrnException e)
        {
          logger.severe("Unable to load the delete script names",e);
        }
        catch (ComponentException e)
        {
          logger.severe("Unable to load the delete script names",e);
        }
        // Runs even for a plain create, because the method decides for itself whether anything
        // needs loading.
        loadTargetPropertyData(runtimeBean);          
      }
      catch (SQLException e)
      {
        // URN and component errors are logged above and do not stop the target properties
        // from loading.
        logger.severe("SQL connection error occured",e);
      }
      catch (ProcedureVariableNotFoundException e)
      {
        logger.severe("Procedure variable not found",e);
      }
      finally
      {
        if(ctxSet)
        {
          swlibMgr.removeProvisionContext();
        }
      }
      // Runs after all schema-specific loading and after any provision context has been removed,
      // whichever caught exception path was taken. A SQLException or missing variable skips the
      // remaining steps above but not this call.
      super.loadDataFromProcedure(runtimeBean);
	}

	@Override
	  public void saveStateData(StateRuntimeBean runtimeBean) throws LockedVariableException, ProcedureVariableNotFoundException
	  {
	    // Base state data is saved first, and then the target property lists of the current
	    // tgtInputParam are written back into the runtime bean.
	    super.saveStateData(runtimeBean);
	    List<TargetPropertyBean> m_targetPropList = tgtInputParam.getTargetPropList();
	    List<TargetPropertyBean> m_targetPropListCustom = tgtInputParam.getTargetPropListCustom();
	    tgtInputParam.updateFromTargetList(runtimeBean, m_targetPropList, m_targetPropListCustom);
	  }

    private void loadTargetPropertyData(StateRuntimeBean stateRuntimeBean) throws ProcedureVariableNotFoundException,
            SQLException
    {                     
        final SchaasTemplateModel schemaModel = (SchaasTemplateModel)stateRuntimeBean.getCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN");

        // Client mode also loads target properties, unlike the delete script lookup, which needs
        // edit or create-like.
        if(!schemaModel.isCreate() || schemaModel.isCreateLike() || schemaModel.isClientMode())
        {
            List<TargetPropertyBean> m_targetPropList = tgtInputParam.getTargetPropList();
            List<TargetPropertyBean> m_targetPropListCustom = tgtInputParam.getTargetPropListCustom();
            tgtInputParam.updateTargetList(stateRuntimeBean,m_targetPropList,m_targetPropListCustom);
        }   
    }

    public void setTgtInputParam(TargetPropertyInputParam tgtInputParam)
    {
        this.tgtInputParam = tgtInputParam;
    }   

    public TargetPropertyInputParam getTgtInputParam()
    {
        return tgtInputParam;
    }   

    public void setValidator(StateValidator validator)
    {
        this.validator = validator;
    }

    /**
     * Returns the same validator as getValidator, so setValidator changes both.
     */
    public StateValidator getValidator1()
    {
        return validator;
    }
    

}
