package oracle.sysman.ssa.cloudapi.dbaas.utils;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * Reads and sets the variables of a DBaaS deployment procedure's configuration, through the DBaaS
 * model's procedure utilities.
 */
public class DbaasDpUtils
{
  /**
   * @return the variable's string value, "" when it is missing
   */
  public static String getVariableValueAsString(String variableName, ConfigData configData)
  {
    return SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, variableName);
  }

  /**
   * @return the elements of the variable's list value, null when the variable or its value is missing
   */
  public static List<ValueObject> getVariableValueAsList(String variableName, ConfigData configData)
  {
    Variable<?> var = configData == null ? null : configData.getVar(variableName);
    if (var == null || var.getValue() == null)
      return null;
    return ((ListValue<ValueObject>) var.getValue()).getValues();
  }

  /**
   * @return the string values of the variable's list, null when the list is empty
   * @throws ProcedureVariableNotFoundException when the variable is missing
   */
  public static List<String> getListValue(String variableName, ConfigData configData) throws ProcedureVariableNotFoundException
  {
    return SsaDbProvCommonProcedureUtil.getListValue(configData, variableName);
  }

  /**
   * Replaces the variable's list value with the given strings, leaving the variable unlocked. A
   * repository failure is raised as an IllegalStateException.
   * @throws ProcedureVariableNotFoundException when the variable is missing
   */
  public static void setListValue(String variableName, ConfigData configData, List<String> values) throws ProcedureVariableNotFoundException
  {
    try
    {
      SsaDbProvCommonProcedureUtil.setListValue(configData, variableName, values, false,
                                                EMExecutionContext.getExecutionContext().getConnection());
    }
    catch (SQLException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Sets the string value of an existing variable and locks it or not.
   */
  public static void setStringValueToDPVariable(ConfigData configData, String variableName, String value, boolean lock)
  {
    SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, variableName, value, lock);
  }
}
