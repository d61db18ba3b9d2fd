/*
 * Reads and writes job-procedure configuration: scalar and list variables in a ConfigData, scalar
 * and list properties on a Target, and target lists filled with hosts and credential references.
 * The variable helpers throw ProcedureException when ConfigData is null but handle an unknown
 * variable name quietly, returning null or an empty list or doing nothing. The property helpers
 * throw when the named property is missing. createConfigData supplies both the ProcedureManager
 * and the ConfigData. The manager is then needed by setPropertyValue and the append helpers to
 * create new ScalarValue objects.
 */
package oracle.sysman.sdksmf.core.utils;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class PAFUtilities {
  /**
   * The variable's value is cast to ScalarValue, so a list-valued variable under this name fails
   * with ClassCastException.
   */
  public static String getScalarVariableValue(String variableName, ConfigData configData) throws ProcedureException {
    if(configData!=null) {
      Variable v = configData.getVar(variableName);
      if (v!=null) {
       return ((ScalarValue) v.getValue()).getActualValue();
      } else {
        return null;
      }
    } else {
      throw new ProcedureException("ConfigData is null");
    }
  }
  /**
   * If no variable has this name, the call returns without changing anything.
   */
  public static void setScalarVariableValue (String variableName, String variableValue, ConfigData configData) throws LockedVariableException,ProcedureException {
    if(configData!=null) {
      Variable v = configData.getVar(variableName);
      if (v!=null) {
         ((ScalarValue) v.getValue()).setActualValue(variableValue);
      }
    } else {
      throw new ProcedureException("ConfigData is null");
    }
  }
  /**
   * Actual values are copied into a new ArrayList in list order. A missing variable yields an
   * empty list rather than null, so callers can iterate the result without a check.
   */
  public static List<String> getListVariableValue (String variableName, ConfigData configData) throws ProcedureException {
    if(configData!=null) {
      Variable v = configData.getVar(variableName);
      if (v!=null) {
        List<ScalarValue> scalars = ((ListValue) v.getValue()).getValues();
        Iterator<ScalarValue> it = scalars.iterator();
        ArrayList<String> list = new ArrayList<String>();
        while(it.hasNext()) {
          list.add((it.next()).getActualValue());
        }
        return list;
      } else {
        return (new ArrayList<String>());
      }
    } else {
      throw new ProcedureException("ConfigData is null");
    }
  }
  
  /**
   * Unlike the variable helpers, a missing property throws ProcedureException. The values are
   * copied into a new list.
   */
  public static List<String> getListPropertyValue(String propertyName, Target target) throws ProcedureException {
    ListValue<ScalarValue> property = (ListValue) target.getProperty(propertyName);
    if(property==null) {
    	throw new ProcedureException("Target property "+propertyName+" is not defined in the DP.");
    }
    List<String> propertyList = new ArrayList<String>();
    Iterator<ScalarValue> it = property.getValues().iterator();
    while(it.hasNext()) {
    	propertyList.add(it.next().getActualValue()); 
    }
    return propertyList;
  }
  
  public static void setPropertyValue(ProcedureManager pm, Target target,String propertyName, String propertyValue) throws LockedVariableException, ProcedureException {
      // The existing property is fetched only to prove that it exists and is scalar. It is then
      // replaced by a new ScalarValue rather than modified.
      ScalarValue property = (ScalarValue) target.getProperty(propertyName);
      if (property==null) {
    	  throw new ProcedureException("Target property "+propertyName+" is not defined in the DP.");
      }
      target.setProperty(propertyName, pm.createScalarValue(propertyValue));
  }
  
  /**
   * Add a new element to a list variable. 
   * 
   * @param pm
   * @param variableName
   * @param variableValue
   * @param configData
   * @throws ProcedureException
   * @throws LockedVariableException
   */
  public static void appendListVariableValue(ProcedureManager pm, String variableName, String variableValue, ConfigData configData) throws LockedVariableException,ProcedureException {
    if(configData!=null) {
      Variable v = configData.getVar(variableName);
      if (v!=null) {
        // The new ScalarValue is added to the ListValue held by the variable; an unknown name adds
        // nothing.
        ListValue<ScalarValue> list = (ListValue) v.getValue();
        list.add(pm.createScalarValue(variableValue));
      }
    } else {
      throw new ProcedureException("ConfigData is null");
    }
  }
  
  
  /**
   * Add a new element to a list Target property. 
   * 
   * @param pm
   * @param target
   * @param propertyName
   * @param propertyValue
   * @throws ProcedureException
   * @throws LockedVariableException
   */
  public static void appendListPropertyValue(ProcedureManager pm, Target target, String propertyName, String propertyValue) throws LockedVariableException,ProcedureException {
    ListValue<ScalarValue> property = (ListValue) target.getProperty(propertyName);
    if (property==null) {
  	  throw new ProcedureException("Target property "+propertyName+" is not defined in the DP.");
    }
    property.add(pm.createScalarValue(propertyValue));
  }
  
  /**
   * Returns a two-element array: index 0 is the ProcedureManager and index 1 is the ConfigData
   * built from the latest procedure with this name. Callers must cast each element.
   */
  public static Object[] createConfigData(Connection c, String procedureName) throws PAFException {
    ProcedureManager pm = ProcedureManagerFactory.instance(c).getManager();
    Procedure proc = pm.getLatestOOBProcByName(procedureName);
    ConfigData configData = pm.createConfigData(proc);
    return(new Object[] { pm, configData });
  }  
  
  public static void populateTargets(String hosts[], String[] credentialGuids, String credentialName, ConfigData configData, String targetListParam) throws Exception {
    int hostCount = hosts.length;
    int credsCount = credentialGuids.length;
    // Hosts and GUIDs are paired by position, so unequal counts throw before any target is
    // created.
    if(hostCount!=credsCount) {
      throw new Exception("No. of Hosts does not match with No. of Credentials.");      
    } else {
      TargetList targetList = configData.getTargetList(targetListParam);
      for (int i = 0; i < hostCount; i++) {
        // Each host is added with the target type "host" before credentials are assigned by the
        // overload.
        targetList.createTarget(hosts[i], "host");
      }
      populateTargets(targetList, credentialGuids, credentialName);
    }
  }

  @SuppressWarnings("unchecked")
  public static void populateTargets(TargetList targetList, String[] credentialGuids, String credentialName) throws Exception {
    List<Target> targets = targetList.getValues();
    Iterator<Target> targetIterator = targets.iterator();
    int i = 0;
    while(targetIterator.hasNext()) {
      Target target = targetIterator.next();
      try {
        EMSecurityContext.getSecurityContext();  
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        // Each target gets the credential at its own position; once the GUIDs run out the last one is reused.
        // An empty array throws here and is wrapped below.
        target.addCredential(credentialName, cs.getCredentialReference(credentialGuids[Math.min(i++, credentialGuids.length - 1)]));
      } catch(Exception e) {
        // The loop stops at the first failure. Targets handled before it keep the credentials
        // already added.
        throw new Exception("Unable to assign credentials.", e);
      }
  }
}
}
