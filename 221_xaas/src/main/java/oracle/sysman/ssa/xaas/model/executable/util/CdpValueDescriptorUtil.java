package oracle.sysman.ssa.xaas.model.executable.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.sysman.emInternalSDK.cloud.DisplayableComparator;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.util.logging.Logger;

/*
 * This class provides utility functions for working with CDP ValueDescriptor objects.
 * It provides methods for discovering updateable values available as ValueDescriptors,
 * as well as for applying values provided as ValueHolder objects
 * to the task of executing CDP steps.
 */
public class CdpValueDescriptorUtil
{
  private static final Logger LOGGER = Logger.getLogger(CdpValueDescriptorUtil.class);
  
  // Instantiation should not be permitted, because
  // an instance of this class is not useful.
  private CdpValueDescriptorUtil()
  {    
  }

  /**
   * This method examines the ConfigData object for a Cloud Design Pattern and provides
   * ValueDescriptor objects which can be used to provide updated values.
   * @param data ConfigData object used as a source for determining the updateable values.
   *        The ConfigData can be for a submitted Procedure and can have locked values
   *        (which indicate the inability to be updated).
   * @param isRecursive If true, recursively expand ConfigData variables to
   *        identify updateable values.  If false, only return ValueDescriptors for
   *        the top level variables.
   * @param unlockedOnly If true, return ValueDescriptors for only unlocked variables.
   *        If false, return all updateable values of the supplied ConfigData.
   * @return A sorted set of ValueDescriptors, one for each updateable value
   *         supported by the CDP.
   */
  public static SortedSet<ValueDescriptor> getDPValueDescriptors(ConfigData data, boolean isRecursive, boolean unlockedOnly)
  {
    return getDPValueDescriptorHelper(data, isRecursive, unlockedOnly, null);    
  }

  /**
   * Recursive worker: parentVarName is null at the top level and otherwise the accumulated path
   * ending in "/", so a nested variable "port" under "db" gets the id "db/port".
   */
  private static SortedSet<ValueDescriptor> getDPValueDescriptorHelper(ConfigData data, boolean isRecursive, boolean unlockedOnly, String parentVarName)
  {
    // Sorted by DisplayableComparator, so descriptors the comparator treats as equal collapse into
    // one entry and only the first added is kept.
    SortedSet<ValueDescriptor> valueDescriptors = new TreeSet<ValueDescriptor>(new DisplayableComparator());
    Procedure procedure = data.getProcedure();
    // Variables are read from the procedure's definitions, so a definition with no value in this
    // ConfigData is skipped below.
    List<VariableDef> variables = procedure.getVariableDefs(true);
    for(VariableDef variableDef : variables)
    {
      //If unlockedOnly is true, skip locked variables
      String varName = variableDef.getName();
      // Equivalent to !unlockedOnly || !locked; a locked parent with unlockedOnly set also hides
      // every nested variable under it.
      if(!unlockedOnly || (unlockedOnly && !data.isVariableLocked(varName)))
      {
        LocalizableString displayName = null;
        if(variableDef.getDisplayName()!=null)
          displayName = LocalizableString.getLocalizableString(variableDef.getDisplayName());
        LocalizableString description = null;
        if(variableDef.getDescription()!=null)
          description = LocalizableString.getLocalizableString(variableDef.getDescription());
        
        ValueObject valObj = data.getValue(variableDef);
        String strValue = null;
        if(valObj!=null)
        {
          // Builds the path id that populateConfigDataFromValueHolderHelper rebuilds the same way;
          // both sides must keep the same "/" joining or the holder lookups stop matching.
          String finalVarName = (parentVarName==null?varName : parentVarName+varName);
          if(valObj.getValueType().equals(ValueType.SCALAR))
          {
            ScalarValue sValue = (ScalarValue)valObj;
            if(sValue!=null)
              strValue = sValue.getActualValue();
            // Scalars and software-library references are both exposed as String descriptors; the
            // reference is carried as its URN string.
            ValueDescriptor<String> valDesc = new ValueDescriptor<String>(
                finalVarName, displayName, description, strValue, null, null, variableDef.isRequired(), variableDef.isSecret(), null, new int[0]);
            valueDescriptors.add(valDesc);
          }
          else if(valObj.getValueType().equals(ValueType.SWLIBREF))
          {
            SwlibRefValue swlibValue = (SwlibRefValue)valObj;
            if(swlibValue!=null)
              strValue = swlibValue.getURNString();
            ValueDescriptor<String> valDesc = new ValueDescriptor<String>(
                finalVarName, displayName, description, strValue, null, null, variableDef.isRequired(), variableDef.isSecret(), null, new int[0]);
            valueDescriptors.add(valDesc);
          }
          else if(valObj.getValueType().equals(ValueType.CONFIGDATA) && isRecursive)
          {
            ConfigData innerData = (ConfigData)valObj;
            // The trailing "/" is appended here, so the child ids become "parent/child".
            SortedSet<ValueDescriptor> innerVars = getDPValueDescriptorHelper(innerData, isRecursive, unlockedOnly, finalVarName + "/");
            valueDescriptors.addAll(innerVars);
          }
        }
      }    
    }
    return valueDescriptors;
  }
  
  /**
   * This method examines the ConfigData object for a Cloud Design Pattern and provides
   * a map of ValueHolders which can be used to provide updated values.  These
   * ValueHolders are indexed by the variable name in the ConfigData.
   * @param data ConfigData for a submitted Procedure, which can have some 
   * locked values (indicating the inability to be updated).
   * @return A Map of ValueHolders keyed by variable name, and provided as the top level values
   *         supported by the CDP.
   */
  public static Map<String, ValueHolder> getCDPUpdateableValues(ConfigData data)
  {
    // Always recursive and unlocked-only, so the map holds only the values that can still be
    // written back.
    SortedSet<ValueDescriptor> valueDescriptors = CdpValueDescriptorUtil.getDPValueDescriptors(data, true, true);    
    // The helper always returns a set, so the null branch is not reached with the shown code.
    if(valueDescriptors!=null)
    {
      Map<String, ValueHolder> valueHolders = new HashMap<String, ValueHolder>();
      for(Iterator<ValueDescriptor> iter = valueDescriptors.iterator(); iter.hasNext(); )
      {
        ValueDescriptor descriptor = iter.next();
        @SuppressWarnings(value = "unchecked")
        ValueHolder valueHolder = new ValueHolder(descriptor, descriptor.getDefaultValue()); 
        // Keyed by the "/"-joined path id, the same key populateConfigDataFromValueHolderHelper
        // looks up.
        valueHolders.put(descriptor.getId().toString(), valueHolder);
      }
      return valueHolders;
    }
    else
      return null;
  }
  
  /**
   * This method accepts a map of values in the form of ValueHolders, merging the values represented 
   * there back into the ConfigData.  This is used to pre-configure the hierarchy of values used during
   * execution of a design pattern, allowing the details of the procedure and variables during execution
   * to match the values discovered there.
   * @param data ConfigData to be used to populate the values from the ValueHolders into.
   * @param valueHolders Map of ValueHolders repesenting the set of values in the ConfigData 
   * and their updates.
   */
  public static void populateConfigDataFromValueHolders(ConfigData data, Map<String, ValueHolder> valueHolders)
  {
    populateConfigDataFromValueHolderHelper(data, valueHolders, null);    
  }
  
  /**
   * Writes holder values back by path id; locked variables, and every variable nested under a
   * locked one, are left unchanged.
   */
  private static void populateConfigDataFromValueHolderHelper(ConfigData data, Map<String, ValueHolder> valueHolders, String parentVarName)
  {
    // A null ConfigData or map makes the whole call a no-op.
    if(data==null || valueHolders==null)
      return;
      
    Procedure procedure = data.getProcedure();
    List<VariableDef> variables = procedure.getVariableDefs(true);
    for(VariableDef variableDef : variables)
    {
      String varName = variableDef.getName();
      if(!data.isVariableLocked(varName))
      {
        String finalVarName = (parentVarName==null?varName : parentVarName+varName);
        ValueObject valObj = data.getValue(variableDef);
        if(valObj!=null)
        {
          if(valObj.getValueType().equals(ValueType.SCALAR))
          {
            ValueHolder valHolder = valueHolders.get(finalVarName);
            // A missing holder or a null value leaves the current value in place, so a partial map
            // only updates the ids it contains.
            if(valHolder!=null && valHolder.getValue()!=null)
            {
              ScalarValue sValue = (ScalarValue)valObj;
              try
              {
                // The holder value is stored through toString(), whatever its type.
                sValue.setActualValue(valHolder.getValue().toString());
              }
              catch(LockedVariableException lve)
              {
                // Log warning and continue with the remaining variables
                LOGGER.warning("Error while setting value to variable " + finalVarName, lve);
              }
            }
          }
          else if(valObj.getValueType().equals(ValueType.SWLIBREF))
          {
            ValueHolder valHolder = valueHolders.get(finalVarName);
            if(valHolder!=null && valHolder.getValue()!=null)
            {
              SwlibRefValue swlibValue = (SwlibRefValue)valObj;
              swlibValue.setURNString(valHolder.getValue().toString());
            }
          }
          else if(valObj.getValueType().equals(ValueType.CONFIGDATA))
          {
            ConfigData innerData = (ConfigData)valObj;
            // Unlike the discovery side, nested data is always descended here, with no recursion
            // flag.
            populateConfigDataFromValueHolderHelper(innerData, valueHolders, finalVarName + "/");
          }
        }
      }
    }
  }
}
