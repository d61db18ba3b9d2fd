/*
 * Builds an outer service-template procedure configuration (CDP) from an existing inner one found
 * by GUID. getAssociatedServiceTemplate reads the inner DATABASE_TYPE to choose the RAC or non-RAC
 * outer procedure and creates a configuration for that procedure's latest version.
 * validateAndExtractInnerVariables then copies matching variables, their locks and the target
 * lists, with extractTargetLists also filling HOST_CREDS, and sets IS_SRV_TEMPLATE to YES.
 * updateAssociatedSerivceTemplate sets INSTANCE_COUNT for the RAC procedure, and the result is
 * saved with its description through the factory kept in a field.
 */
package oracle.sysman.ssa.console.model.pojo;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.NamespaceException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 *
 * Helper class to instantiate and update outer CDP. 
 *
 */

public class ServiceTemplateCdpManager
{
    /**
     * Replaced on each getAssociatedServiceTemplate call with a non-null guid and null before the
     * first such call; the later save goes through this same factory.
     */
    private ProcedureManagerFactory pmFactory;
    /**
     * Connection given at construction and passed to ProcedureManagerFactory.instance; it is not
     * closed anywhere in this class.
     */
    private Connection connection;
    /**
     * Outer procedure used when the inner DATABASE_TYPE is anything other than the RAC value,
     * including when that variable is missing.
     */
    public static final String OUTER_DP_NAME = "Database_as_a_Service";
    /**
     * Outer procedure chosen for RAC inner configurations, and the only procedure name, matched
     * ignoring case, for which INSTANCE_COUNT is written.
     */
    public static final String RAC_OUTER_DP_NAME = "RAC_Database_as_a_Service";    
    
    private final String INSTANCE_COUNT_VAR_NAME     = "INSTANCE_COUNT";
    private final String DATABASE_TYPE_VAR_NAME     = "DATABASE_TYPE";
    /**
     * Compared ignoring case, so an inner value of DBTYPERAC also selects the RAC procedure.
     */
    private final String DATABASE_TYPE_RAC_VALUE     = "dbTypeRAC";    

    private static Logger logger = Logger.getLogger(ServiceTemplateCdpManager.class);

    public ServiceTemplateCdpManager(Connection conn)
    {
      this.connection = conn;
    }

    /**
     * Writes INSTANCE_COUNT only when the configuration's procedure name equals RAC_OUTER_DP_NAME
     * ignoring case; for any other procedure it does nothing. The change is made in memory only,
     * so the caller must save the configuration afterwards, as getAssociatedServiceTemplate does.
     */
    public void updateAssociatedSerivceTemplate(ProcedureConfiguration procConfig, String instCount)
    {
        boolean racCDP = false;
      
        ConfigData configData = procConfig.getConfigData();
        
        String procName = procConfig.getProcedure().getName();
        
        // A null or blank name leaves racCDP false; for example "  " trims to length 0 and the
        // comparison is skipped.
        if ((null != procName) && (procName.trim().length() > 0) && 
            (procName.compareToIgnoreCase(RAC_OUTER_DP_NAME) == 0))
        {
            racCDP = true;
        }
        
        // Set the INSTANCE_COUNT
        if (racCDP)
        {
            try
            {
                // Any exception here, including a cast failure when the value is not scalar, is
                // logged as an incident and swallowed, so the caller cannot tell that the count
                // was not set.
                Variable var = configData.getVariable(INSTANCE_COUNT_VAR_NAME);
                ScalarValue svalObj = (ScalarValue) var.getValue();
                svalObj.setActualValue(instCount);
            }
            catch(Exception ex)
            {
                logger.incident("ERROR Setting the \"" + INSTANCE_COUNT_VAR_NAME + "\" in the CDP ", ex);
            }
        }
        
        return;
    }

    /**
     * Returns null when guid is null or matches no configuration, or when a namespace or PAF
     * error is raised. Failures while
     * setting the description or saving are only logged, so the caller may get an unsaved
     * configuration.
     */
    public ProcedureConfiguration getAssociatedServiceTemplate(String guid, String name, String description, String instCount)
    {
        ProcedureConfiguration procConfigCDP = null;
        
        String outerDpName = OUTER_DP_NAME;
        
        boolean racCDP = false;
        
        if(guid != null) 
        {
            try
            {
                // Get the ProcedureManagerFactory for the given connection and a ProcedureManager.
                pmFactory = ProcedureManagerFactory.instance(connection);
                // The manager comes from the factory just stored in pmFactory, so the save further
                // down uses the same factory and connection.
                ProcedureManager procManager = pmFactory.getManager();
                Procedure procedureDp;

                // An unknown GUID returns null before any outer configuration is created.
                ProcedureConfiguration innerCdp = procManager.getConfiguration(guid);
                if (innerCdp == null)
                {
                    return null;
                }

                // Check if the innerCDP is for RAC or not. 
                if ( null != innerCdp)
                {
                    // A missing DATABASE_TYPE is treated as a non-RAC database type.
                    String dbType = getVariableValueAsString(DATABASE_TYPE_VAR_NAME, innerCdp);
                    
                    // Example: a DATABASE_TYPE of dbTypeRAC selects RAC_Database_as_a_Service,
                    // while any other value or null keeps Database_as_a_Service.
                    if (DATABASE_TYPE_RAC_VALUE.equalsIgnoreCase(dbType))
                    {
                        outerDpName = RAC_OUTER_DP_NAME;
                        racCDP = true;
                    }
                }

                // The latest version of the chosen outer procedure is used, whatever version the
                // inner configuration was built on.
                procedureDp = procManager.getLatestProcedureByName(outerDpName);
                // With no name given, one is built from the clock; for a clock value of 12345 the
                // name is CDP12345.
                procConfigCDP = procManager.createProcedureConfiguration(name != null ? name : ("CDP" + System.currentTimeMillis()) , procedureDp);

                //Now copy all variables from inner CDP -->outerCDP
                validateAndExtractInnerVariables(procConfigCDP,innerCdp);
                
                // Set the INSTANCE_COUNT
                updateAssociatedSerivceTemplate(procConfigCDP, instCount);
                
                //Now Set the description of outer CDP
                try
                {
                    // Description and save share one try, so a failure in setDescription also
                    // skips the save; either failure is only logged and the unsaved configuration
                    // is still returned.
                    procConfigCDP.setDescription(description);
                    pmFactory.getLifecycleManager().saveProcedureConfiguration(procConfigCDP);    
                }
                catch (Exception ex)
                {
                    logger.incident(ex.getMessage(), ex);
                }
                           
            }
            catch (NamespaceException e)
            {
                // NamespaceException and PAFException discard the partly built configuration and
                // return null; runtime exceptions are not caught and reach the caller.
                procConfigCDP = null;
            }
            catch(PAFException e)
            {
                procConfigCDP = null;
            }
        }
        return procConfigCDP;
    }
    
    /**
     * Copies the variable values, variable locks and target lists of the inner CDP
     * into the outer CDP and marks the outer CDP as a service template.
     * 
     * @param outerCdp
     * @param innerCdp
     */  
    @SuppressWarnings("unchecked")
    private void validateAndExtractInnerVariables(ProcedureConfiguration outerCdp, ProcedureConfiguration innerCdp) throws NullPointerException
    {
        // The method name written to the log is extractInnerVariables, so log searches for this
        // step must use that string.
        logger.entering(ServiceTemplateCdpManager.class.toString(),
                        "extractInnerVariables",
                        new Object [] {"DPSs"});

        // Both arguments must be non-null; when both are null the message names innerCdp because
        // it is tested first.
        if ( innerCdp == null || outerCdp == null )
            throw new NullPointerException("Argument Cannot be NULL. "
                                           + "\"" + (innerCdp == null ? "innerCdp" : "outerCdp") + "\" is null");

        // Definitions come from each configuration's procedure, so only names that both procedures
        // define can be copied.
        List<VariableDef> outerVarDefList  = (List<VariableDef>) outerCdp.getProcedure().getVariableDefs();        
        List<VariableDef> innerVarDefList  = (List<VariableDef>) innerCdp.getProcedure().getVariableDefs();

        ConfigData innerConfigData = innerCdp.getConfigData();
        ConfigData outerConfigData = outerCdp.getConfigData();
        
        // Flag marking the outer CDP as a service template. 
        String templateFlag = "IS_SRV_TEMPLATE";
        
        // Each inner value is logged by kind and then copied to the first outer definition whose
        // name matches ignoring case; inner variables with no matching outer name are dropped
        // without a message.
        for(VariableDef varDef : innerVarDefList)
        {
            ValueObject valObject = (ValueObject)innerConfigData.getValue(varDef);

            // These type checks only decide what is logged; definitions of any other type are
            // still copied below.
            if(varDef.getTypeName().equalsIgnoreCase("Scalar"))
            {
                ScalarValue valObj = (ScalarValue)valObject;
                logger.info("Variable Name " +varDef.getName() + " Value ="+valObj.getActualValue());
            }
            else if(varDef.getTypeName().equalsIgnoreCase("List"))
            {
                ListValue valObj = (ListValue)valObject;
                logger.info("Variable Name " + varDef.getName() + " Value ="+valObj.getValues());
            }
            else if(varDef.getTypeName().equalsIgnoreCase("Map"))
            {
                MapValue valObj = (MapValue)valObject;
                logger.info("Variable Name " + varDef.getName()+" Value ="+valObj.getPropertyNames());
            }

            for(VariableDef outerVarDef : outerVarDefList)
            {
                outerConfigData.getValue(outerVarDef);
             
                if(varDef.getName().equalsIgnoreCase(outerVarDef.getName()))
                {
                    try
                    {
                        logger.info("Setting the value : " + varDef.getName() + " : " +
                                                outerVarDef.getName() + " : " +
                                                valObject);

                        // The value is written before the lock is copied, so the lock taken just
                        // below cannot block this write.
                        outerConfigData.setValue(outerVarDef, valObject);
                        
                        // If the variable is locked in the inner CDP, lock it in the outer CDP as well. 
                        if( innerConfigData.isVariableLocked(varDef.getName()) )
                        {
                            logger.info("Locking variable "+
                                                    outerVarDef.getName() +
                                                    " since the same variable is locked in the inner CDP.");
                            outerConfigData.lockVariable(outerVarDef.getName());
                        }
                        
                        // Stops at the first match; when setValue or lockVariable fails, the break
                        // is skipped and any later outer definition with the same name is tried.
                        break;
                    }
                    catch(LockedVariableException lvEx)
                    {
                        // A failure on one variable is logged and copying continues with the
                        // remaining variables.
                        logger.severe("UnExpected Locked Variable " +
                                          outerVarDef.getName()  +
                                          " in the outerCdp", lvEx);
                    }
                    catch(PAFException pafe)
                    {
                        logger.severe("Error while locking outer DP variable " + varDef.getName(), pafe);      
                    }
                }
            }
        }

        // Now copy the target list if any
        extractTargetLists(outerCdp, innerCdp);
        
        // Set the Template flag
        try
        {
            // Runs after all copying, so it overrides any IS_SRV_TEMPLATE value taken from the
            // inner configuration; a failure is only logged.
            Variable var = outerConfigData.getVariable(templateFlag);
            ScalarValue svalObj = (ScalarValue) var.getValue();
            String val = "YES";
            svalObj.setActualValue(val);
        }
        catch(Exception ex)
        {
            logger.incident("ERROR Setting the \"" + templateFlag + "\" in the CDP ", ex);
        }
        
        logger.exiting(ServiceTemplateCdpManager.class.toString(), "extractInnerVariables");
    }
    
    /**
     * Appends each target of every inner target list to the outer list of the same name. For a
     * target whose dbhost_creds entry is a named-credential reference, HOST_CREDS becomes
     * owner:name; for example, owner A and name B give A:B. With several such targets, the last
     * one processed wins.
     */
    private void extractTargetLists(ProcedureConfiguration outerCdp, ProcedureConfiguration innerCdp)
    {
        outerCdp.getProcedure().getTargetListDefs();

        List<TargetListDef> innerTargetListDefList  = (List<TargetListDef>) innerCdp.getProcedure().getTargetListDefs();

        ConfigData innerConfigData = innerCdp.getConfigData();
        ConfigData outerConfigData = outerCdp.getConfigData();

        for(TargetListDef innerTgtListDef : innerTargetListDefList)
        {
            String tgtListName = innerTgtListDef.getName();

            TargetList innerTgtList = innerConfigData.getTargetList(tgtListName);
            // Lists are matched by name only, so the outer procedure must define every target list
            // name that the inner procedure has.
            TargetList outerTgtList = outerConfigData.getTargetList(tgtListName);

            List<Target> innerTgts = innerTgtList.getValues();
            
            for(Target tgt : innerTgts)
            {
                // Targets are appended, so any targets already in the outer list stay.
                outerTgtList.add(tgt);
                
                // Get the credentials and set the HOST_CREDS
                Map<String, EMCredentialReference> credentials = tgt.getCredentials();        

                if ((null != credentials) && (credentials.containsKey("dbhost_creds")))
                {
                    EMCredentialReference credRef = credentials.get("dbhost_creds");
                    if (credRef instanceof EMCredentialReferenceForCredName)
                    {
                        String credOwner = ((EMCredentialReferenceForCredName)credRef).getCredOwner();
                        String credName = ((EMCredentialReferenceForCredName)credRef).getCredName();
                
                        try
                        {
                            Variable var = outerConfigData.getVariable("HOST_CREDS");
                            ScalarValue svalObj = (ScalarValue) var.getValue();
                            String val = credOwner +":"+credName;
                            logger.info("Setting the value of HOST_CREDS to " + val);
                            svalObj.setActualValue(val);
                        }
                        catch(Exception ex)
                        {
                            // A credential failure is logged for that target and the remaining
                            // targets are still copied.
                            logger.incident("ERROR Setting the \"HOST_CREDS\" in the CDP ", ex);
                        }
                    }
                }
            }
        }

        return;
    }
    
    /**
     * Returns the scalar value of the named variable, or null when the configuration or the
     * variable is missing; a non-scalar variable raises ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public String getVariableValueAsString(String sVarName, ProcedureConfiguration eData)
    {
        if ( null != eData)
        {
            Variable v = eData.getConfigData().getVariable(sVarName);
            
            if ( null != v)
            {
                return  ((ScalarValue)v.getValue()).getActualValue();
            }
            else
            {
                return null;
            }
        }
        
        return null;
    }
}
