/*
 * Holds and checks the zone and pool choices for a database service template as one state of a
 * wizard flow. initialize and loadDataFromProcedure fill the shared ZonesInputParam from the
 * template model: pool types are limited to "oracle_cloud_zone", and when the template is not
 * being created its zones are copied in. validate checks each zone entry and, for entries that
 * name a pool, compares that pool's version constraint with the database version of the profile in
 * PROFILE_COMPONENT_URN. It also checks root credentials for thin profiles. Every error is
 * gathered and thrown in one StateValidationException, which validateSave reuses. setTemplateModel
 * must come before initialize for any zones to load.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.DbaasPoolModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman.RMANProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.factory.DataProvComponentFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public class ServiceTemplateZoneSelectionState extends State implements StateValidator
{
  /**
   * Replaced wholesale by setInputParam; validate reads its zone list, so it must not be null when
   * validate runs.
   */
  ZonesInputParam inputParam=null;
  /**
   * When null, initZoneParam leaves inputParam untouched.
   */
  private DBServiceTemplateModel m_templateModel;
  private Logger m_Logger  = Logger.getLogger(ServiceTemplateZoneSelectionState.class);

  /**
   * Loaded for the constructor locale, then reloaded for the client locale on each validate.
   */
  private ResourceBundle rb=null;
  
  public ServiceTemplateZoneSelectionState(String name , Locale locale) 
  {
    super(name, locale);
    // The field initializer has just set inputParam to null, so a fresh ZonesInputParam for the
    // current service family is always built here.
    if(null == this.inputParam)
    {
      this.inputParam = new ZonesInputParam(DbaasService.getServiceFamily());
    }
    this.rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),locale);
  }

  @Override
  public StateValidator getValidator() {
    return this;
  }
  
  private void initZoneParam()
  {
    this.m_Logger.fine("Init Zone Parameters");
    // Without a template model nothing is set, not even the pool types.
    if(null != this.m_templateModel)
    {
      List<String> targetTypes=new ArrayList<String>(1);
      targetTypes.add("oracle_cloud_zone");
      this.inputParam.setPoolTypes(targetTypes);
      // On create, the zone list already in inputParam is kept. On edit it is replaced with a new
      // list of the template's zones. The list is new, but its ZonesAndPools elements are the same
      // objects.
      if(!this.m_templateModel.isCreate())
      {
        this.inputParam.setZoneList(new ArrayList<ZonesAndPools>(this.m_templateModel.getZones().size()));
        this.inputParam.getZoneList().addAll(this.m_templateModel.getZones());        
      }
 
    }
  }
 
  @Override
  public void saveStateData(StateRuntimeBean runtimeBean) throws LockedVariableException, ProcedureVariableNotFoundException
  {
    // Only logs the current selections; nothing is written to runtimeBean.
    if(null != this.inputParam)
    {
      List<ZonesAndPools> zones = this.inputParam.getZoneList();
      if(null != zones)
      {
        for(ZonesAndPools zpool: zones)
        {
          this.m_Logger.fine("Pool ID : "+zpool.getPoolId()+" Pool Name : "+zpool.getPoolName()+" Zone ID : "+zpool.getZoneId()+" Zone Name : "+zpool.getZoneName());
        }
      }
    }
  }

  /**
   * Intentionally empty; loading happens in loadDataFromProcedure and initialize.
   */
  public void loadData() {}

  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {
    // runtimeBean is not used; the zone data comes only from the template model.
    initZoneParam();    
  }

  @Override
  public boolean isIgnoreWarnings() {
    return false;
  }

  public boolean isSkip()
  {
    return false;
  }

  public void setInputParam(ZonesInputParam inputParam)
  {
    this.inputParam = inputParam;
  }

  public ZonesInputParam getInputParam()
  {
    return inputParam;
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
  public void initialize(StateRuntimeBean runtimeBean)
  {
    // Superclass setup runs first, then the zone parameters are rebuilt from the template model.
    super.initialize(runtimeBean);
    initZoneParam(); 
    
  }
  
  @Override
  public void validate() throws StateValidationException
  {
    Locale locale = NLSUtil.getClientLocale();
    // Re-read here so that the error texts use the client's locale rather than the one given at
    // construction.
    this.rb=ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),locale);
    List<StateFlowMessage> m_msgList=new ArrayList<StateFlowMessage>();
    StateFlowMessage message=null;
    
    // A null list yields a single zone-empty error. An empty list yields no error at all.
    List<ZonesAndPools> zones = this.inputParam.getZoneList();
    if(null != zones)
    {
      for(ZonesAndPools zpool: zones)
      {
        if(null == zpool.getPoolId())
        {
          // The zone name is formatted into the message so the user can tell which entry lacks a
          // pool.
          message=new StateFlowMessage("SRV_TEMPLATE_ERR_POOL_EMPTY",MessageFormat.format(this.rb.getString("SRV_TEMPLATE_ERR_POOL_EMPTY"), zpool.getZoneName()),MESSAGE_TYPE.ERROR);
          m_msgList.add(message);
        }
        // Checked separately from the pool, so one entry can add both errors.
        if(null == zpool.getZoneId())
        {
          message=new StateFlowMessage("SRV_TEMPLATE_ERR_ZONE_EMPTY",this.rb.getString("SRV_TEMPLATE_ERR_ZONE_EMPTY"),MESSAGE_TYPE.ERROR);
          m_msgList.add(message);
        }
        // Pool checks need both the id and the name. An entry with a pool id but a null name
        // passes with no pool-version check.
        if(null != zpool.getPoolId() && null != zpool.getPoolName())
        {
        //validating the pool
          validatePoolRelatedData(zpool.getPoolName(),zpool.getRefHost(),m_msgList);
        }
        
      }
    }
    else
    {
      message=new StateFlowMessage("SRV_TEMPLATE_ERR_ZONE_EMPTY",this.rb.getString("SRV_TEMPLATE_ERR_ZONE_EMPTY"),MESSAGE_TYPE.ERROR);
      m_msgList.add(message);
    }

    // All errors are reported together, not just the first one found.
    if(null != m_msgList && !m_msgList.isEmpty())
    {
      throw new StateValidationException(m_msgList) ;
    }
  }
  
  /**
   * Appends errors to msgList and never throws a checked exception. Lookup failures are only
   * logged, so they weaken the checks rather than stop validation.
   */
  private void validatePoolRelatedData(String poolName,String hostName,List<StateFlowMessage> msgList)
  {
    m_Logger.info("Validating the pool data "+poolName);
    String poolConstraintValue=null;
    EMCredentialReference poolRootGuid=null;
    try
    {
      DbaasPoolModel pModel=new DbaasPoolModel();
      // If this or the next call throws, the values not yet fetched stay null. A null version
      // skips the version comparison, and a null root GUID makes a thin profile fail the
      // credential check.
      poolConstraintValue=pModel.getPoolConstraintValues(EMSecurityContext.getConnection(), poolName, "oracle_cloud_zone", "ORACLE.SYSMAN.CFW.VERSION");
      m_Logger.info("Pool version "+poolConstraintValue);
      poolRootGuid=pModel.getCredsFromPool(poolName,hostName,"root_credential_guid");
    }
    catch (SQLException e)
    {
      this.m_Logger.severe("error in getting the pool data", e);
    }
    catch (ProcedureException e)
    {
      this.m_Logger.severe("error in getting the pool data", e);
    }
    catch (TargetException e)
    {
      this.m_Logger.severe("error in getting the pool data", e);
    }
    catch (EMCredentialException e)
    {
      this.m_Logger.severe("error in getting the pool data", e);
    }
    
    m_Logger.info("Pool Model retrieved");
    StateFlowMessage message=null;
    boolean ctxSet = false;
    SsaSwlibManager ssaMgr = SsaSwlibManager.getInstance();
    try
    {
      // ctxSet records whether this call set the provisioning context, so the finally block
      // removes only a context it set.
      ctxSet = ssaMgr.setProvisionContext(EMSecurityContext.getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
      
      // The profile is taken from the template's procedure configuration; if the variable is
      // absent, no profile checks run.
      Variable var=m_templateModel.getProcConfig().getConfigData().getVar("PROFILE_COMPONENT_URN");
      try
      {
        if (null != var)
        {
          DataProvComponent comp = null;
          String profileUrn = ((ScalarValue) ((ScalarValue) var.getValue())).getActualValue();
          m_Logger.info("Profile URN : "+profileUrn);
          // A null or empty URN skips both the version and the root-credential checks.
          if(null != profileUrn && !profileUrn.isEmpty())
          {
            comp = DataProvComponentFactory.INSTANCE.getComponentForUrn(URN.fromString(profileUrn));
            if(null != comp)
            {
              String version=comp.getDbVersion();
              m_Logger.info("Component Version : "+version);     
              // Only thin and RMAN profiles get the version comparison; any other component type
              // gets neither check.
              if( comp instanceof ThinProfileComponent || comp instanceof RMANProfileComponent)
              {
                    if( comp instanceof ThinProfileComponent)
                    {
                      // Profile input data is extracted before the version is read again. If
                      // extraction fails, the failure is logged and the version is still re-read.
                      try
                      {
                        ((ThinProfileComponent)comp).extractInputDataFromProfile();
                      }
                      catch (ProvAppIllegalDataFormatException e)
                      {
                        this.m_Logger.severe("Error while loading data component :",e);
                      }
                      version=comp.getDbVersion();
                    }
                    if(comp instanceof RMANProfileComponent)
                    {
                      try
                      {
                        ((RMANProfileComponent)comp).extractInputDataFromProfile();
                      }
                      catch (ProvAppIllegalDataFormatException e)
                      {
                        this.m_Logger.severe("Error while loading data component :",e);
                      }
                      version=comp.getDbVersion();

                    }
                    m_Logger.info("Component Version  from the respecitve component: "+version);
                    // If either version is missing, the comparison is skipped and no error is
                    // raised.
                    if(null != version && null != poolConstraintValue)
                    {
                      m_Logger.info("Pool version "+poolConstraintValue+" Profile version "+version);
                      OiiiVersion poolVersion = new OiiiVersion(poolConstraintValue);
                      OiiiVersion profileVersion = new OiiiVersion(version);
                      // The pool's Oracle home must be of the profile's database version or later.
                      if(!poolVersion.laterThan(profileVersion) && !poolVersion.equals(profileVersion))
                      {
                        message=new StateFlowMessage("SRV_TEMPLATE_POOL_PROFILE_LOWER_VERSION_NOT_SUPPORTED",this.rb.getString("SRV_TEMPLATE_POOL_PROFILE_LOWER_VERSION_NOT_SUPPORTED"),MESSAGE_TYPE.ERROR);
                        msgList.add(message);
                      }
                    }
              }
              // Thin profiles need a root credential on the pool. This fires whether the lookup
              // found none or failed earlier.
              if(comp instanceof ThinProfileComponent && null == poolRootGuid)
              {
                message=new StateFlowMessage("SRV_TEMPLATE_POOL_ROOT_GUID_EMPTY",MessageFormat.format(this.rb.getString("SRV_TEMPLATE_POOL_ROOT_GUID_EMPTY"),poolName),MESSAGE_TYPE.ERROR);
                msgList.add(message);
              }
            }
           }

       }
       
    

      }
      catch ( ProvAppMissingDataException e)
      {
        // Inner failures are logged and validation carries on with the messages already gathered.
        m_Logger.severe("Exception during Pool Data validation",e);
      }
      catch (SQLException e)
      {
        m_Logger.severe("Exception during Pool Data validation",e);
      }
      catch (ComponentException e)
      {
        m_Logger.severe("Exception during Pool Data validation",e);
      }
      catch (PropertyException e)
      {
        m_Logger.severe("Exception during Pool Data validation",e);
      }
      catch (UrnException e)
      {
        m_Logger.severe("Exception during Pool Data validation",e);

      }
      
      
    }
    catch (SQLException e)
    {
      // Reached when setting the provisioning context fails. No pool-profile checks run, and the
      // finally block still executes.
      this.m_Logger.severe("Exception during Pool Data validation", e);
      return;
    }
    finally
    {
      if( ctxSet ) ssaMgr.removeProvisionContext();
    }
  }
  
  @Override
  public void validateSave() throws StateValidationException
  {
    // Saving applies exactly the same checks as validating.
    validate();
  }

}
