/*
 * Runs as a job-procedure step that sets the storage cells of one or more DB machines to a
 * requested monitoring mechanism and stores one shared pair of RESTful credentials as each cell's
 * monitoring credential. execute prepares the locale, message bundle and printer, checks the
 * repository connection and procedure manager, echoes the inputs, then calls
 * updateStorageServerMonMechanism and turns a non-zero result into a ProcedureException. That
 * method reads the dbMachineMap execution variable, fills defaults, validates through the helper,
 * then for each cell of each machine tests the credentials, sets the monitoring credential and
 * modifies the target properties. Cells are sorted into successful, skipped and failed maps keyed
 * by machine name, which are printed as summaries at the end. The fields m_ctx, m_repConn,
 * m_msgBundle, m_locale and print are set in execute and must be set before either private method
 * runs.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.UpdateStorageMonitoring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.provisioning.Util;

public class UpdateStorageMonitoringCreds implements Function
{
  // Declaration of variables used by this class.

  ExecutionContext            m_ctx                           = null;
  EMConnection                m_repConn                       = null;
  ResourceBundle              m_msgBundle                     = null;
  /**
   * Prefix for log messages, taken from the execution name in execute; it is still empty if an
   * error is logged before that name is read.
   */
  String                      m_dpname                        = "";
  Locale m_locale;
  /**
   * Created anew on each execute call with the context, bundle and logger; all job output and its
   * indentation go through it.
   */
  PrintUpdateStorageMonitoringCredsMessages   print                             = null;

  private static final Logger m_log       = Logger.getLogger(UpdateStorageMonitoringCreds.class);
                                                             
  int                         m_numOfTabs = 0;

  /**
   * Returns null on success and also when the connection or procedure manager is null, in which
   * case it only logs a severe message and does not raise; a failed update raises a
   * ProcedureException with a localized message.
   */
  @Override
  public Object execute(final ExecutionContext ctx, Object[] arg) throws ProcedureException
  {
    m_ctx = ctx;
    m_locale = EMExecutionContext.getExecutionContext().getLocale();
    // Messages come from this bundle in the execution locale, so keys such as
    // UPDATE_MON_MECHANISM_FAILED and EXA_DP_STEP_GENERIC_ERR must exist in it.
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.db.exadata.procedure.UpdateStorageMonitoringCreds", m_locale);
    print = new PrintUpdateStorageMonitoringCredsMessages(m_ctx, m_msgBundle, m_log);
    try
    {
      // The cast assumes the context hands back an EMConnection; a ClassCastException would reach
      // the Throwable handler below.
      m_repConn = (EMConnection) ctx.getConnection();
      m_log.info(
               "1: Current job owner is " + ctx.getJobOwner());
      if (m_repConn == null)
      {
        m_log.severe("Repository connection returned from context is null.");
        return null;
      }

      ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();
      if (procManager == null)
      {
        m_log
                .severe("UpdateStorageMonitoringCreds: Procmanager returned from context is null");
        return null;
      } 
      m_dpname = procManager.getExecution(m_ctx.getExecutionGUID()).getName();
      // Inputs are echoed before any processing, so the job output shows them even when validation
      // later fails.
      printUpdateStorageMonitoringCredsInputs();
      int completionStatus = updateStorageServerMonMechanism();
      // updateStorageServerMonMechanism returns SUCCESS (0) or FAILURE (-1), so any non-zero value
      // means at least one cell failed or the inputs were invalid.
      if (completionStatus != 0)
      {
        m_log.severe(m_dpname + ":UpdateStorageMonitoringCreds failed with errors.");
        throw new ProcedureException(m_msgBundle.getString("UPDATE_MON_MECHANISM_FAILED"));
      }

      return null;
    }                    
    catch (NullPointerException ex)
    {
      // A NullPointerException is logged with its stack trace but surfaced only as the generic
      // localized step error.
      m_log.severe(m_dpname + ":" + ex.getMessage(), ex);
      throw new ProcedureException(m_msgBundle.getString("EXA_DP_STEP_GENERIC_ERR"));
    }
    catch (Throwable ex)
    {
      // The ProcedureException thrown for a failed update is also caught here, so it is logged a
      // second time and rewrapped with the same message and itself as cause.
      m_log.severe(m_dpname + ":" + ex.getMessage(), ex);
      throw new ProcedureException(ex.getMessage(), ex);
    }
    
  }
  
  /**
   * Returns FAILURE when validation fails or when any cell ends up in failedUpdateCells, and
   * SUCCESS otherwise, including when every cell was skipped or no machine has cells.
   */
  private int updateStorageServerMonMechanism() throws Throwable
  {
    int completionStatus = 0;

    boolean onAgent = true;
    
    // Maps a DB machine name to cells left unchanged because their SupportExacli property is
    // already "1".
    Map<String, List<String>> skippedExaCliCells = new HashMap<String, List<String>>();
    Map<String, List<String>> successfulCells = new HashMap<String, List<String>>();
    // Maps a DB machine name to a map of cell name to failure reason text; a later put for the
    // same cell replaces the earlier reason.
    Map<String, Map<String, String>> failedUpdateCells = new HashMap<String, Map<String,String>>();
    
    
    // Clears the indentation left by the input echo so the summaries start at the left margin.
    print.resetIndent();

    // Get the execution data parameters.
    ExecutionData execData = m_ctx.getExecutionData();
    
    Variable dbMachineVar = execData.getVar(getDbMachineMap());
    MapValue dbMachineMap = (MapValue) dbMachineVar.getValue();
    // Lists are positional: entry i of the agent named credentials pairs with entry i of the
    // machine names when cells are tested.
    ArrayList<String> inputDbMachineNameList = Util.getMapListProp(dbMachineMap, getDbMachineName());
    ArrayList<String> inputAgentNamedCredsList = Util.getMapListProp(dbMachineMap, getAgentNamedCreds());
    String inputRestNamedCreds = Util.getMapScalarPropOpt(dbMachineMap, getRestNamedCreds());
    String inputMonMechanism = Util.getMapScalarPropOpt(dbMachineMap, getMonitoringMechanism());
    String inputSelfSignedCertificate = Util.getMapScalarPropOpt(dbMachineMap, getSelfSignedCertificate());
    String inputSecurityProtocol = Util.getMapScalarPropOpt(dbMachineMap, getSecurityProtocol());
    
    // These flags record which values were defaulted so one notice can be printed after
    // processing.
    boolean defaultMonMechanism = false;
    boolean defaultSelfSignedCert = false;
    boolean defaultHttpProtocol = false;
    

   // With only names and credentials given, all three defaults apply: mechanism "2", trust
   // self-signed certificate "1" and protocol "TLSv1.2", and all three flags become true.
   if (TextUtil.isNullOrEmpty(inputMonMechanism))
    {
      inputMonMechanism = UpdateStorageMonitoringCredsConstants.RESTAPI_MONITORING_MECHANISM;
      defaultMonMechanism = true;
    }

    if (TextUtil.isNullOrEmpty(inputSelfSignedCertificate))
    {
      inputSelfSignedCertificate = UpdateStorageMonitoringCredsConstants.RESTFUL_API_TRUST_SELF_SIGNED_CERTIFICATE_DEFAULT;
      defaultSelfSignedCert = true;
    }
    
    if (TextUtil.isNullOrEmpty(inputSecurityProtocol))
    {
      inputSecurityProtocol = UpdateStorageMonitoringCredsConstants.RESTFUL_API_SECURITY_PROTOCOL_DEFAULT;
      defaultHttpProtocol = true;
    }

    UpdateStorageMonitoringCredsHelper conversionHelper = new UpdateStorageMonitoringCredsHelper(m_ctx, m_log, m_locale);
    int retCode = 0;
    boolean validInputs = false;
    
    //validate inputs
    validInputs = conversionHelper.validateInputs( inputRestNamedCreds,
             inputMonMechanism, inputSelfSignedCertificate, inputDbMachineNameList,
            inputAgentNamedCredsList);
    
    // Invalid inputs stop the run before any cell is touched; the helper sees the already
    // defaulted values, and the security protocol is not passed to it.
    if (!validInputs)
    {
      return UpdateStorageMonitoringCredsConstants.FAILURE;
    }

    
    
    // The same three property values are kept in two shapes: an NVPair list for modifyTarget and a
    // map for testNamedRestCreds.
    ArrayList<NVPair> target_props = new ArrayList<NVPair>();
    
    target_props.add(new NVPair(UpdateStorageMonitoringCredsConstants.SUPPORT_EXACLI, inputMonMechanism));
    target_props.add(new NVPair(UpdateStorageMonitoringCredsConstants.TRUST_SELF_SIGNED_CERT, inputSelfSignedCertificate));
    target_props.add(new NVPair(UpdateStorageMonitoringCredsConstants.SECURITY_PROTOCOL_PROP, inputSecurityProtocol));
    
    
    Map<String, String> cellProps = new HashMap<>();
    
    cellProps.put(UpdateStorageMonitoringCredsConstants.SUPPORT_EXACLI, inputMonMechanism);
    cellProps.put(UpdateStorageMonitoringCredsConstants.TRUST_SELF_SIGNED_CERT, inputSelfSignedCertificate);
    cellProps.put(UpdateStorageMonitoringCredsConstants.SECURITY_PROTOCOL_PROP, inputSecurityProtocol);
    // get the rest credentials
    
    EMCredentialReference credRef = conversionHelper.getCrendentials(inputRestNamedCreds);
    // credAttrs must hold the username and password under the RESTFUL_USERNAME and
    // RESTFUL_PASSWORD keys; a missing one makes toCharArray below throw a NullPointerException,
    // which execute reports as the generic step error.
    Map<String, String> credAttrs = conversionHelper.getRestCrendentials(credRef, inputRestNamedCreds);
    
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    
    // One credential object is built here and reused for every cell, so all cells receive the same
    // username and password.
    List<EMCredentialAttribute> atts = new ArrayList<EMCredentialAttribute>();
    atts.add(EMCredentialObjectFactory.createCredentialAttribute(UpdateStorageMonitoringCredsConstants.RESTFUL_USERNAME,
              credAttrs.get(UpdateStorageMonitoringCredsConstants.RESTFUL_USERNAME).toCharArray()));
      atts.add(EMCredentialObjectFactory.createCredentialAttribute(
              UpdateStorageMonitoringCredsConstants.RESTFUL_PASSWORD,
              credAttrs.get(UpdateStorageMonitoringCredsConstants.RESTFUL_PASSWORD).toCharArray()));
      EMCredential emc = EMCredentialObjectFactory.createCredential(
              UpdateStorageMonitoringCredsConstants.ORACLE_EXADATA_TARGET_TYPE,
              UpdateStorageMonitoringCredsConstants.EXACLI_CRED_TYPE,
              atts);
    boolean cellTestStatus = false;
    // Cells are processed one DB machine at a time; an exception for one cell is recorded as a
    // failure for that cell and the remaining cells still run.
    for (int index = 0; index < inputDbMachineNameList.size(); index++)
    {
      // Cells are looked up per machine from the repository; the same index also selects the agent
      // named credential for that machine.
      List<String> cellMembers = conversionHelper.getCellMembers(inputDbMachineNameList.get(index),
    		    UpdateStorageMonitoringCredsConstants.ORACLE_DBMACHINE_TARGET_TYPE, m_repConn);
    	  for (String cellTarget : cellMembers) 
    	  { 
      try 
      {
    		  String src  = DbMachineUtil.getCellProperty(cellTarget, UpdateStorageMonitoringCredsConstants.SUPPORT_EXACLI);
    		  
    		  // Cells whose SupportExacli property is already "1" (the value of
    		  // EXACLI_MONITORING_MECHANISM) are recorded as skipped and neither tested nor
    		  // changed, whatever mechanism was requested.
    		  if (!TextUtil.isNullOrEmpty(src) && ("1".equals(src)))
    		  {
    			  if (skippedExaCliCells.containsKey(inputDbMachineNameList.get(index)))
    			  {
    				  skippedExaCliCells.get(inputDbMachineNameList.get(index)).add(cellTarget);
    			  }
    			  else
    			  {
    				  List <String> list = new ArrayList<String>();
    				  list.add(cellTarget); 
    				  skippedExaCliCells.put(inputDbMachineNameList.get(index), list);
    			  }
    		  }
    		  else
    		  {
    			  
    			  // The helper is handed failedUpdateCells; when it returns false this method
    			  // records nothing further for the cell, so the cell is in neither the successful
    			  // nor the skipped map.
    			  cellTestStatus = conversionHelper.testNamedRestCreds(m_repConn, 
    					  inputDbMachineNameList.get(index),
    		              cellTarget, 
    		              credAttrs.get(UpdateStorageMonitoringCredsConstants.RESTFUL_USERNAME),
    		              credAttrs.get(UpdateStorageMonitoringCredsConstants.RESTFUL_PASSWORD),
    		              cellProps,
    		              failedUpdateCells, inputAgentNamedCredsList.get(index));
    			  if(cellTestStatus) 
    			  {
    				  TargetInstance ti = new TargetInstance(UpdateStorageMonitoringCredsConstants.ORACLE_EXADATA_TARGET_TYPE, cellTarget);
    				  try 
    				  {
    					  // Auto-commit is turned off and the credential write is committed on its
    					  // own, so it stays stored even if the property change below fails.
    					  m_repConn.setAutoCommit(false);
    					  cs.setMonitoringCredential(m_repConn, ti.getName(),
    			                  ti.getType(), UpdateStorageMonitoringCredsConstants.EXACLI_CRED_SET,
    			                  emc);
    					  m_repConn.commit();
    				  }
    				  catch (EMCredentialException e) {
    					  // A credential failure records SET_MON_CREDS_FAILURE_MSG and moves to
    					  // the next cell, so target properties are left unchanged for that cell.
    					  m_log.severe(
    								  "Exception while trying to set monitoring credentials for the target " + cellTarget, e);
    					  if (failedUpdateCells.containsKey(inputDbMachineNameList.get(index)))
    					     failedUpdateCells.get(inputDbMachineNameList.get(index)).put(cellTarget,UpdateStorageMonitoringCredsConstants.SET_MON_CREDS_FAILURE_MSG);
    					  else
    					  {
    						  Map<String,String> map = new HashMap<String, String>(); 
    						  map.put(cellTarget, UpdateStorageMonitoringCredsConstants.SET_MON_CREDS_FAILURE_MSG);
    					      failedUpdateCells.put(inputDbMachineNameList.get(index), map);
    					  }
    					  continue;
    				   }
    				  
    				  m_repConn.setAutoCommit(false);
    				  List<String> failureReason = new ArrayList<String>();
    				  // A non-null result from modifyTarget counts as success; the commit runs
    				  // either way, and completionStatus only steers this cell, since the method
    				  // result comes from failedUpdateCells.
    				  completionStatus = (null != conversionHelper.modifyTarget(m_repConn, ti, target_props,
    		    				  failureReason)) ? UpdateStorageMonitoringCredsConstants.SUCCESS : UpdateStorageMonitoringCredsConstants.FAILURE;
    				  m_repConn.commit();
    				  
    				  if (completionStatus != UpdateStorageMonitoringCredsConstants.SUCCESS)
    				  {
    					  if (failedUpdateCells.containsKey(inputDbMachineNameList.get(index)))
    					  {
    						  // The first reason collected by modifyTarget is kept; with none
    						  // collected, the generic modification message is used.
    						  failedUpdateCells.get(inputDbMachineNameList.get(index)).put(cellTarget, 
    								  (failureReason.size() > 0) ? failureReason.get(0) : UpdateStorageMonitoringCredsConstants.TARGET_MODIFICATION_FAILURE_MSG);
    					  }
    					  else
    					  {
    						  Map<String,String> map = new HashMap<String, String>(); 
    						  map.put(cellTarget, (failureReason.size() > 0) ? failureReason.get(0) :
    							  UpdateStorageMonitoringCredsConstants.TARGET_MODIFICATION_FAILURE_MSG );
    					      failedUpdateCells.put(inputDbMachineNameList.get(index), map);
    					  }
    					  continue;
    				  }
    				  // Only cells that passed the test, the credential write and the property
    				  // change are listed as successful.
    				  if (successfulCells.containsKey(inputDbMachineNameList.get(index)))
    				  {
    					  successfulCells.get(inputDbMachineNameList.get(index)).add(cellTarget);
    				  }
    				  else
    				  {
    					  List <String> list = new ArrayList<String>();
    					  list.add(cellTarget); 
    					  successfulCells.put(inputDbMachineNameList.get(index), list);
    				  }
    			  }
    		  }
      }
      catch (Exception e)
      { 
        // Any other exception for a cell, including from the property lookup or the helper,
        // records the generic modification message and the loop goes on with the next cell.
        m_log.severe(
        		 "Exception while trying to modify the target " + cellTarget, e);
        if (failedUpdateCells.containsKey(inputDbMachineNameList.get(index)))
          failedUpdateCells.get(inputDbMachineNameList.get(index)).put(cellTarget, UpdateStorageMonitoringCredsConstants.TARGET_MODIFICATION_FAILURE_MSG);
        else
        {
          Map<String,String> map = new HashMap<String, String>(); 
          map.put(cellTarget, UpdateStorageMonitoringCredsConstants.TARGET_MODIFICATION_FAILURE_MSG);
          failedUpdateCells.put(inputDbMachineNameList.get(index), map);
        }
      }
    	  }
    }
    

    // One notice covers every defaulted value, printed after processing and before the summaries.
    if (defaultMonMechanism || defaultSelfSignedCert || defaultHttpProtocol)
    {
       print.informDefaultMessages(defaultMonMechanism, defaultSelfSignedCert, defaultHttpProtocol);
    }
    
    if (successfulCells.size() > 0)
    {
       print.informSucessMessagesSummary(successfulCells);
    }
    if (skippedExaCliCells.size() > 0)
    {
       print.informSkippedCellsMessagesSummary(skippedExaCliCells);
    }
    // The result depends only on failed cells: with three cells and one failure, the success
    // summary still lists two cells but the method returns FAILURE.
    if (failedUpdateCells.size() > 0)
    {
      print.informErrorMessagesSummary(failedUpdateCells);
      retCode = UpdateStorageMonitoringCredsConstants.FAILURE;
    }
    else
    {
       print.informConversionSuccessMessage();
      retCode = UpdateStorageMonitoringCredsConstants.SUCCESS;
    }
    
    return retCode;
  }
  
  /**
   * Reads the same execution variable with the optional list readers, so null lists count as zero
   * entries, and prints each value as its full key, an index and the value. Empty entries are
   * skipped but keep their index, so a name list of "" and "dm2" prints only
   * dbMachineMap.dbMachineName.1=dm2.
   */
  private void printUpdateStorageMonitoringCredsInputs() throws Throwable
  {

    // Get the execution data parameters.
    ExecutionData execData = m_ctx.getExecutionData();
    Variable dbMachineVar = execData.getVar(getDbMachineMap());
    MapValue dbMachineMap = (MapValue) dbMachineVar.getValue();
    ArrayList<String> inputDbMachineNameList = Util.getMapListPropOpt(dbMachineMap, getDbMachineName());
    ArrayList<String> inputAgentNamedCredsList = Util.getMapListPropOpt(dbMachineMap, getAgentNamedCreds());
    String inputRestNamedCreds = Util.getMapScalarPropOpt(dbMachineMap, getRestNamedCreds());
    String inputMonMechanism = Util.getMapScalarPropOpt(dbMachineMap, getMonitoringMechanism());
    String inputSelfSignedCertificate = Util.getMapScalarPropOpt(dbMachineMap, getSelfSignedCertificate());
    String inputSecurityProtocol = Util.getMapScalarPropOpt(dbMachineMap, getSecurityProtocol());
                                                            
    
    int numOfDbMachines = 0;
    int numOfAgentCreds = 0;
    
    
    if (inputDbMachineNameList != null)
      numOfDbMachines = inputDbMachineNameList.size();
    if (inputAgentNamedCredsList != null)
      numOfAgentCreds = inputAgentNamedCredsList.size();
    
    print.writeOutputPrintLn(m_msgBundle.getString("EXA_MON_CREDS_CONV_INPUT_FILE_CONTENTS"));
    print.writeOutputPrintLn("--------------------------------------------------------------------------------------------------");

    print.increaseOutputIndent();
    for (int index = 0; index < numOfDbMachines; index++)
    {
      if (!TextUtil.isNullOrEmpty(inputDbMachineNameList.get(index)))
      {
        print.writeOutputPrintLn(getDbMachineNameFullParamName() + "." + index + "=" +
                inputDbMachineNameList.get(index));
      }
    }

    for (int index = 0; index < numOfAgentCreds; index++)
    {
      if (index < inputAgentNamedCredsList.size() && !TextUtil.isNullOrEmpty(inputAgentNamedCredsList.get(index)))
      {
        print.writeOutputPrintLn(getAgentNamedCredsFullParamName() + "." + index + "=" +
                inputAgentNamedCredsList.get(index));
      }
    }
    if (!TextUtil.isNullOrEmpty(inputRestNamedCreds)) 
    {  
        print.writeOutputPrintLn(getRestNamedCredsFullParamName() + "=" +
                       inputRestNamedCreds);
    }
    
    if (!TextUtil.isNullOrEmpty(inputMonMechanism)) 
    {  
      print.writeOutputPrintLn(getMonMechanismFullParamName() + "=" +
                     inputMonMechanism);
    }
    
    if (!TextUtil.isNullOrEmpty(inputSelfSignedCertificate)) 
    {  
      print.writeOutputPrintLn(getSelfSignedCertificateFullParamName() + "=" +
                     inputSelfSignedCertificate);
    }
    
    if (!TextUtil.isNullOrEmpty(inputSecurityProtocol)) 
    {  
      print.writeOutputPrintLn(getSecurityProtocolFullParamName() + "=" +
                     inputSecurityProtocol);
    }
    
    
    print.decreaseOutputIndent();
    print.writeOutputPrintLn("--------------------------------------------------------------------------------------------------");
   
  }
    
  /**
   * Each getter returns the constant key of one entry in the dbMachineMap execution variable.
   */
  private String getDbMachineMap()
  {
    return UpdateStorageMonitoringCredsConstants.DB_MACHINE_MAP;
  }
  private String getDbMachineName()
  {
    return UpdateStorageMonitoringCredsConstants.DB_MACHINE_NAME;
  }
  private String getAgentNamedCreds()
  {
    return UpdateStorageMonitoringCredsConstants.AGENT_NAMED_CREDS;
  }
  private String getRestNamedCreds()
  {
    return UpdateStorageMonitoringCredsConstants.REST_NAMED_CREDS;
  }
  private String getSelfSignedCertificate()
  {
    return UpdateStorageMonitoringCredsConstants.SELF_SIGNED_CERTIFICATE;
  }
  private String getSecurityProtocol()
  {
    return UpdateStorageMonitoringCredsConstants.SECURITY_PROTOCOL;
  }
  private String getMonitoringMechanism()
  {
    return UpdateStorageMonitoringCredsConstants.MONITORING_MECHANISM;
  }
  
  
  /**
   * Full names prefix the entry key with the map key and a dot, as in dbMachineMap.restNamedCreds,
   * and are used only for the printed input echo.
   */
  private String getDbMachineNameFullParamName()
  {
    return getDbMachineMap() + "." + getDbMachineName();
  }
  private String getAgentNamedCredsFullParamName()
  {
    return getDbMachineMap() + "." + getAgentNamedCreds();
  }
  private String getRestNamedCredsFullParamName()
  {
    return getDbMachineMap() + "." + getRestNamedCreds();
  }
  private String getMonMechanismFullParamName()
  {
    return getDbMachineMap() + "." + getMonitoringMechanism();
  }
  private String getSelfSignedCertificateFullParamName()
  {
    return getDbMachineMap() + "." + getSelfSignedCertificate();
  }
  private String getSecurityProtocolFullParamName()
  {
    return getDbMachineMap() + "." + getSecurityProtocol();
  }
  
}
