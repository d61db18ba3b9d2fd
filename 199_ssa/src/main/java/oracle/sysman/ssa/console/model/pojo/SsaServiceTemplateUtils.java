/*
 * Static helpers that read and write scalar values on procedure configurations and their targets,
 * plus two checks on stored configurations. The target helpers read or replace existing scalar
 * properties, and the variable helpers read a scalar variable or rewrite it while setting its lock
 * state. isRACCDPWtihInstCountSet and isTemplateCDp load a configuration by GUID through the
 * metadata manager and inspect INSTANCE_COUNT or IS_SRV_TEMPLATE, logging any exception and
 * answering true when one occurs.
 */
package oracle.sysman.ssa.console.model.pojo;

import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaServiceTemplateUtils
{
    private static Logger logger = Logger.getLogger(SsaServiceTemplateUtils.class);

    /**
     * Returns null when the target is null, the property name is null or empty, the property is
     * missing, or its value type is not SCALAR.
     */
    public static String getStringTargetProperty(Target tgt, String propertyName) 
    {
        String value = null;
        if (tgt != null && !ProvCommonUtil.isNullOrEmpty(propertyName))
        {
            ValueObject vo = tgt.getProperty(propertyName);
            // Checking the type first avoids a ClassCastException for list or map properties.
            if (vo != null && vo.getValueType().equals(ValueType.SCALAR))
            {
                value = ((ScalarValue) vo).getActualValue();
            }
        }
        return value;
    }

    /**
     * Only updates a property that already exists; a missing one is not created, and a non-scalar
     * one raises ClassCastException. The changed property is stored back with setProperty.
     */
    public static void setTargetProperty(Target tgt, String propertyName, String value) throws LockedVariableException 
    {
        if (tgt != null && !ProvCommonUtil.isNullOrEmpty(propertyName))
        {
            // get the property 
            ValueObject property = tgt.getProperty(propertyName);
            if (null != property)
            {
                ((ScalarValue)property).setActualValue(value);
                tgt.setProperty(propertyName, property);
            }
        }
    }

    /**
     * Returns false only for a RAC_Database_as_a_Service configuration whose INSTANCE_COUNT is
     * null or blank, such as "  "; non-RAC or missing configurations and any exception give true.
     */
    public static boolean isRACCDPWtihInstCountSet(ProcedureMetadataManager pmManager, ProcedureConfigurationInfo configDpInfo)
    {
        // Starts as true, so every path that skips the RAC check reports true.
        boolean returnVal = true;
        
        String  variableName = "INSTANCE_COUNT";
        ProcedureConfiguration configDp = null;
        String value = null;

        try
        {
            configDp = pmManager.getProcedureConfiguration(configDpInfo.getGUID());
            
            if (null != configDp)
            {
                if ( null != variableName)
                {
                    String dpName =  configDp.getProcedure().getName();
                    
                    if ((null != dpName) && 
                        (dpName.compareToIgnoreCase(ServiceTemplateCdpManager.RAC_OUTER_DP_NAME) == 0))
                    {
    
                        Variable variable = configDp.getConfigData().getVariable(variableName);
                        // If this lookup or the cast fails, the catch below leaves the answer
                        // true.
                        value = ((ScalarValue)variable.getValue()).getActualValue();
                        logger.info("The INSTANCE_COUNT value : "+value);
                        
                        if ((null != value) && (value.trim().length() > 0))
                        {
                            returnVal = true;
                        }
                        else
                        {
                            returnVal = false;
                        }
                    }
                }  
            }
        }
        catch(Exception ex)
        {
            logger.incident("Error" + ex.getMessage(), ex);
        }
        
        return returnVal;
        
    }
    
    /**
     * 
     * @param pmManager
     * @param configDpInfo
     * @return false only if the IS_SRV_TEMPLATE variable exists and is not YES         
     */
    public static boolean isTemplateCDp(ProcedureMetadataManager pmManager, ProcedureConfigurationInfo configDpInfo)
    {
        return isTemplateCDp(pmManager, configDpInfo, "IS_SRV_TEMPLATE");
    }
    
    /**
     * Scans the procedure's variable definitions for an exact, case-sensitive name match and
     * answers whether that value equals YES exactly, so "yes" gives false. No matching definition,
     * a null configuration or any exception gives true.
     */
    private static boolean isTemplateCDp(ProcedureMetadataManager pmManager, ProcedureConfigurationInfo configDpInfo, String variableName)
    {
        ProcedureConfiguration configDp = null;

        try
        {
            configDp = pmManager.getProcedureConfiguration(configDpInfo.getGUID());
            
            if ( (null != configDp) && (null != variableName))
            {
                List<VariableDef> varDefList  = (List<VariableDef>) configDp.getProcedure().getVariableDefs();
                
                for(VariableDef varDef : varDefList)
                {
                    // look for variable name 
                    if (varDef.getName().equals(variableName))
                    {
                        ScalarValue valObj = (ScalarValue)configDp.getConfigData().getValue(varDef);
    
                        // A null actual value throws here and is caught, which also yields true.
                        if (valObj.getActualValue().equals("YES"))
                        {
                            return true;    
                        }
                        else
                        {
                            return false;
                        }
                    }
                }
            }
        }
        catch(Exception ex)
        {
            logger.incident("Error" + ex.getMessage(), ex);
        }
        
        return true;
    }
    
    /**
     * Does nothing when any argument is null or the variable is missing or has no value. Otherwise
     * it unlocks, writes, then leaves the variable locked or unlocked according to lock; for
     * example, lock=false on a locked variable leaves it unlocked.
     */
    public static void setStringValueToDPVariable(ConfigData configData, String variableName, String value, boolean lock) throws LockedVariableException
    {
        
        if ((null != configData) && (null != variableName) && (null != value))
        {
            Variable dpVar = configData.getVariable(variableName);
            
            if ((null != dpVar) && (null != dpVar.getValue()))
            {
                ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
           
                if ( null != scalarVal)
                {
                    // Unlocked before the write so that a variable that was locked can take the
                    // new value.
                    dpVar.unlock();
                  
                    scalarVal.setActualValue(value);
                  
                    if (lock)
                    {
                        dpVar.lock();
                    }
                    else
                    {
                        dpVar.unlock();
                    }
                }
            }
        }
    
        return;
    }

    /**
     * Returns the scalar value of the named variable, or null for a null configData or a missing
     * variable; a non-scalar value raises ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static String getStringValueForDPVariable(ConfigData  configData, String variableName)
    {
        if ( null != configData)
        {
            Variable value = configData.getVariable(variableName);
            
                if ( null != value)
                {
                    return ((ScalarValue)value.getValue()).getActualValue();
                }
            }
         
        return null;
    }
}
