/*
 * Base class for deployment-procedure steps: it caches the job's execution context and then turns
 * procedure variables, target lists and credentials into plain Java maps, lists and strings. The
 * framework calls execute(ExecutionContext, Object[]), which stores the connection, managers and
 * execution data in fields before handing control to the subclass's no-argument execute(). Nearly
 * every reader and writer falls back to the cached execution data when passed null, so that state
 * must be set first. Values read are echoed to the job output log, with any name containing
 * PASSWORD masked. Helpers also resolve credential references, launch a dynamic procedure and run
 * a host collection.
 */
package oracle.sysman.xa.provisioning.api;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.provisioning.model.DBProvisioningDataHandlerFactory;
import oracle.sysman.xa.provisioning.util.DBProvisioningExadataUtil;

public abstract class DbProvComputeStep implements Function {

	private static final Logger s_log = Logger.getLogger(DbProvComputeStep.class);

	/**
	 * Cached from the execution context in execute(ExecutionContext, Object[]); the default source
	 * for the variable helpers when they are passed null data.
	 */
	private ExecutionData execData;
	private Procedure currentProcedure;
	private Object[] arguments;
	private String loginUserName;
	private Connection conn;
	private ProcedureConfigurationManager procedureConfigManager;
	private ProcedureManager procedureManager;
	private ExecutionContext executionContext;
	/**
	 * Starts as an empty string and changes only through setComputeStepType.
	 */
	private String ComputeStepType = "";

	/**
	 * Subclass entry point, run only after the two-argument execute has filled the cached fields.
	 */
	abstract public Object execute() throws ProcedureException;

	/**
	 * Fills the cached fields in a fixed order and then delegates to the abstract execute(), so
	 * subclass code can use getExecData(), getConn() and the job-log writers.
	 */
	public Object execute(ExecutionContext executionContext, Object[] objects) throws ProcedureException {
		this.currentProcedure = executionContext.getCurrentProcedure();
		this.arguments = objects;
		this.loginUserName = executionContext.getJobOwner();
		try {
			// The connection is fetched again for each manager factory call below; a SQLException
			// from any of these calls stops the setup.
			this.conn = executionContext.getConnection();
    		this.procedureConfigManager = ProcedureManagerFactory.instance(executionContext.getConnection()).getConfigurationManager();
        	this.procedureManager = ProcedureManagerFactory.instance(executionContext.getConnection()).getManager();
        	this.execData = executionContext.getExecutionData();
			// Assigned last, so if an earlier step fails the job-log writers see only a context
			// that was set before this call.
			this.executionContext = executionContext;
		} catch (SQLException e) {
			// writeToJobLog also needs a non-null execution context, so the message reaches the
			// job log only when both were set earlier; the ProcedureException is thrown in every
			// case.
			if(getConn() != null) {
				writeErrMsgToJobLog("Exception occured while fetching connection data from the Deployment Procedure");
			}
			throw new ProcedureException("Exception occured while fetching connection data from the Deployment Procedure");
		}

		return execute();
	}

	/**
	 * Looks up the data handler by dpType, loads the dynamic procedure's configuration from the
	 * repository, and lets the loader fill it from inputParams and the execution context. The
	 * result is then stored in the variable named configData of the cached execution data; if that
	 * variable does not exist, nothing is stored.
	 */
	public void launchDp(Connection repConn, Map<String, Object> inputParams, String dpType, String configData) throws Exception {
		DBProvisioningDataLoader dataLoader = DBProvisioningDataHandlerFactory.valueOf(dpType).getDBProvisioningDataLoader();
		ConfigData dynamicDPData = DBProvisioningExadataUtil.getConfigDataForProcedure(repConn, dataLoader.getDynamicDPName());
		dataLoader.loadData(getExecutionContext(), inputParams, dynamicDPData);
		setConfigData(getExecData(), configData, dynamicDPData);
	}

	/**
	 * Case-sensitive exact match: only "Y" gives true, so "y", "Yes" and null all give false.
	 */
	public boolean isYes(String variable) {
		if ("Y".equals(variable)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null both when the variable is absent and when it holds something other than
	 * ConfigData.
	 */
	public ConfigData getConfigData(ExecutionData data, String varName) {

		Variable configDataVar;
		configDataVar = data.getVar(varName);

		if (configDataVar != null && configDataVar.getValue() instanceof ConfigData) {
			return (ConfigData) configDataVar.getValue();
		}

		return null;

	}

	/**
	 * Writes into the cached execution data; like the three-argument form, it silently does
	 * nothing when the variable is missing.
	 */
	public void setConfigData(String varName, ConfigData configData) throws Exception {
		setConfigData(this.execData, varName, configData);

	}

	public void setConfigData(ExecutionData data, String varName, ConfigData configData) throws Exception {
		Variable configDataVar = data.getVar(varName);
		if (configDataVar != null) {
			configDataVar.setValue(configData);
		}
	}

	/**
	 * Sets only scalar variables: missing variables, null values and list or map values leave the
	 * data unchanged and return null. On success it returns the updated ScalarValue.
	 */
	public ValueObject setVariableValue(String sVarName, String sValue, ExecutionData executionData)
			throws LockedVariableException {
		ValueObject retObj = null;
		// A null executionData argument means the cached execution data is used.
		ExecutionData exData = (executionData == null ? this.execData : executionData);
		if(null != exData) {
			Variable v = exData.getVar(sVarName);
			if (null != v && null != v.getValue()) {
				if (v.getValue() instanceof ScalarValue) {
					// The variable is unlocked before the write so the new value can be set.
					v.unlock();
					((ScalarValue) v.getValue()).setActualValue(sValue);
					retObj = v.getValue();
				}
			}
		}
		return retObj;
	}

	public ValueObject setVariableValue(String sVarName, String sValue) throws LockedVariableException {

		ExecutionData exData = this.execData;
		return setVariableValue(sVarName, sValue, exData);

	}

	/**
	 * Returns null when the variable is missing or has a null value, and also for any error,
	 * because every exception, including the one thrown here, is caught below and only logged.
	 * Blank entries are dropped but not trimmed: values "a", "", null, "b" give [a, b], while " "
	 * is kept.
	 */
	public List<String> readList(ExecutionData data, String varName) throws Exception {

		try {
			List<ScalarValue> scalarList = null;
			if (data.getVar(varName) == null) {
				s_log.fine("Variable " + varName + " does not exist");
				String[] args = new String[1];
				args[0] = varName;
				throw new Exception("Unable to parse the list data.");
			}
			if (data.getVar(varName).getValue() != null) {
				// An unchecked cast; a value that is not a ListValue fails here and ends in the
				// catch block, which returns null.
				scalarList = ((ListValue<ScalarValue>) data.getVar(varName).getValue()).getValues();
			}

			if (scalarList == null) {
				return null;
			}

			List<String> stringList = new ArrayList<String>();
			ScalarValue currScalar;
			for (Iterator iter = scalarList.iterator(); iter.hasNext();) {
				currScalar = (ScalarValue) iter.next();
				String curr = currScalar.getActualValue();
				if (curr != null && !curr.equals(""))
					stringList.add(curr);
			}
			writeDebugMsgToJobLog(
					"Property Type: List" + " \tProperty Name: " + varName + "\t Property Value: " + stringList + "\n");

			return stringList;
		} catch (Exception e) {
			s_log.severe("Error while reading value of variable " + varName + " from execution data " + e.toString());
			String[] args = new String[1];
			args[0] = varName;
			return null;
		}
	}

	/**
	 * Null when the variable is missing, has no value or is not a scalar; a null eData means the
	 * cached execution data.
	 */
	public String getVariableValueAsString(final String sVarName, ExecutionData eData) {
		String sValue = null;
		final ExecutionData executionData = (eData == null ? execData : eData);
		if(null != executionData) {
			Variable v = executionData.getVar(sVarName);
			if (null != v && null != v.getValue()) {
				if (v.getValue() instanceof ScalarValue) {
					sValue = ((ScalarValue) v.getValue()).getActualValue();
				}
			}
		}
		return sValue;
	}

	/**
	 * Unlike readList, this never returns null and keeps null or empty items. A missing or
	 * non-list variable gives an empty list, and values "a", "" give [a, ""].
	 */
	public List<String> getVariableValueAsList(final String sVarName, ExecutionData eData) {
		List<ScalarValue> scalarValueList = null;
		List<String>stringValueList = new ArrayList<>();
		ExecutionData executionData = (eData == null ? execData : eData);

		if(executionData != null){
			Variable v = executionData.getVar(sVarName);
			if (null != v && null != v.getValue()) {
				if (v.getValue() instanceof ListValue) {
					ListValue<ScalarValue> lstValue = (ListValue) v.getValue();
					scalarValueList = lstValue.getValues();
					if(scalarValueList != null && scalarValueList.size() > 0) {
						stringValueList = new ArrayList<>(scalarValueList.size());
						for (ScalarValue scalarValue : scalarValueList) {
							stringValueList.add(scalarValue.getActualValue());
						}
					}
				}
			}
		}
		return stringValueList;
	}

	/**
	 * Builds one map per target in the named target list. Each map holds the target's properties,
	 * its name and type, and its credential references keyed by their names.
	 */
	public List<Map<String, Object>> getListValue(final String fieldName, ExecutionData execData)
			throws EMCredentialException {

		Map<String, Object> propMap = null;
		List<Map<String, Object>> listMap = null;

		TargetList tgtList = execData.getTargetList(fieldName);

		List<Target> targets = tgtList.getValues();

		listMap = new ArrayList<Map<String, Object>>();
		for (Target target : targets) {

			writeDebugMsgToJobLog("Reading Input Params: " + target.getName() + "\n");
			// getTargetPropertyAsMap returns null only for a null target; the puts below assume a
			// map came back.
			propMap = getTargetPropertyAsMap(target);

			// Put after the properties, so "name" and "type" replace any target property with the
			// same key.
			propMap.put("name", target.getName());
			propMap.put("type", target.getType());

			writeDebugMsgToJobLog("Set Target Name: " + target.getName() + "\n");
			writeDebugMsgToJobLog("Set Target Type: " + target.getType() + "\n");

			Map<String, EMCredentialReference> creds = target.getCredentials();
			for (String sCredRef : creds.keySet()) {
				EMCredentialReference credRef = creds.get(sCredRef);
				// The reference object itself goes into the map; the credential's attributes are
				// read only so they can be logged.
				propMap.put(sCredRef,credRef);
				EMCredential cred = credRef.getCredential();

				List<EMCredentialAttribute> attrList = cred.getAttributes();
				Iterator attrIter = attrList.iterator();
				EMCredentialAttribute credAttr;

				writeDebugMsgToJobLog("Set Target Credential:\n");
				while (attrIter.hasNext()) {
					credAttr = (EMCredentialAttribute) attrIter.next();
					// String.valueOf turns a null attribute value into the text "null", which is
					// not empty and so is logged.
					String value = String.valueOf(credAttr.getAttributeValue());

					if (!DBProvisioningExadataUtil.isNullOrEmpty(value)) {
						// Any attribute whose name contains PASSWORD in any letter case is logged
						// as ******.
						if (credAttr.getAttributeName().toUpperCase().contains("PASSWORD")) {
							value = "******";
						}
						writeDebugMsgToJobLog(credAttr.getAttributeName() + ": \t" + value + "\n");
					}
				}
			}

			if (propMap != null) {
				listMap.add(propMap);
			}
		}
		writeDebugMsgToJobLog("\n");

		return listMap;
	}

		/**
		 * Converts a target's properties into a map, recursing into map and list values.
		 * Properties whose type is not scalar, map or list are left out. Returns null for a null
		 * target.
		 */
		public Map<String, Object> getTargetPropertyAsMap(Target target) {
		Map<String, Object> targetPropMap = null;
		ValueObject vo;

		if (target == null) {
			return targetPropMap;
		}

		targetPropMap = new HashMap<String, Object>();
		for (String tgtProp : target.getPropertyNames()) {
			writeDebugMsgToJobLog("Reading Input Params: " + tgtProp + "\n");
			vo = target.getProperty(tgtProp);

			if (vo.getValueType().equals(ValueType.SCALAR)) {
				// value is scalar
				targetPropMap.put(tgtProp, ((ScalarValue) vo).getActualValue());
				// Only the logged text is masked; the map keeps the real value.
				String logValue = tgtProp.toUpperCase().contains("PASSWORD") ? "******" : ((ScalarValue) vo).getActualValue();
				writeDebugMsgToJobLog("Property Type: Scalar" + " \tProperty Name: " + tgtProp + "\t Property Value: "
						+ logValue + "\n");
			} else if (vo.getValueType().equals(ValueType.MAP)) {
				// value is a Map, we don't know its contents so we will
				// read the values based on their types and store it
				// recursively.
				writeDebugMsgToJobLog("Property Type: Map" + " \tProperty Name: " + tgtProp + "\n");
				Map<String, Object> mapValue = getMapValueFromExecData((MapValue) vo);
				targetPropMap.put(tgtProp, mapValue);
			} else if (vo.getValueType().equals(ValueType.LIST)) {
				// value is a list, we don't know its contents so we will
				// read the values based on their types and store it
				// recursively.
				writeDebugMsgToJobLog("Property Type: List" + " \tProperty Name: " + tgtProp + "\n");
				List<Object> listobj = getListValueFromExecData((ListValue) vo);
				targetPropMap.put(tgtProp, listobj);
			}
			writeDebugMsgToJobLog("\n");
		}

		return targetPropMap;
	}

	/**
	 * Recursively copies a MapValue into a HashMap, checking each property with instanceof.
	 * Scalars become strings, nested maps and lists are converted by recursion, and properties of
	 * other kinds are skipped.
	 */
	public Map<String, Object> getMapValueFromExecData(MapValue mapVar) {
		ScalarValue svalue;
		Map<String, Object> mapValue = new HashMap<String, Object>();
		MapValue mValue;
		ListValue lValue;
		for (String prop : mapVar.getPropertyNames()) {
			if (mapVar.getProperty(prop) instanceof ScalarValue) {
				svalue = (ScalarValue) mapVar.getProperty(prop);
				mapValue.put(prop, svalue.getActualValue());
				String logValue = prop.toUpperCase().contains("PASSWORD") ? "******"
						: ((ScalarValue) mapVar.getProperty(prop)).getActualValue();
				writeDebugMsgToJobLog("Property Type: Scalar" + " \tProperty Name: " + prop + "\t Property Value: "
						+ logValue + "\n");
				continue;
			}
			if (mapVar.getProperty(prop) instanceof MapValue) {
				writeDebugMsgToJobLog("Property Type: Map" + " \tProperty Name: " + prop + "\n");
				mValue = (MapValue) mapVar.getProperty(prop);
				mapValue.put(prop, getMapValueFromExecData(mValue));
				continue;
			}
			if (mapVar.getProperty(prop) instanceof ListValue) {
				writeDebugMsgToJobLog("Property Type: List" + " \tProperty Name: " + prop + "\n");
				lValue = (ListValue) mapVar.getProperty(prop);
				mapValue.put(prop, getListValueFromExecData(lValue));
			}
		}

		return mapValue;
	}

	/**
	 * Converts each list element by its value type, recursing into maps and lists, and returns the
	 * values in list order. List scalars have no property name, so their logged values are never
	 * masked.
	 */
	public List<Object> getListValueFromExecData(ListValue<? extends ValueObject> listVar) {

		MapValue mvalue;
		ScalarValue svalue;
		ListValue lvalue;
		List<Object> listValue = new ArrayList<Object>();

		for (ValueObject obj : listVar.getValues()) {
			if (obj.getValueType().equals(ValueType.MAP)) {
				mvalue = (MapValue) obj;
				listValue.add(getMapValueFromExecData(mvalue));
				continue;
			}
			if (obj.getValueType().equals(ValueType.LIST)) {
				lvalue = (ListValue) obj;
				listValue.add(getListValueFromExecData(lvalue));
				continue;
			}
			if (obj.getValueType().equals(ValueType.SCALAR)) {
				listValue.add(((ScalarValue) obj).getActualValue());
				writeDebugMsgToJobLog(
						"Property Type: Scalar" + "\tProperty Value: " + ((ScalarValue) obj).getActualValue() + "\n");
			}
		}

		return listValue;
	}

	/**
	 * Reads a map variable directly, so the variable must exist and hold a MapValue. Scalars are
	 * copied as strings and lists and maps are converted recursively, while password-named scalars
	 * are masked only in the log.
	 */
	public Map<String, Object> getMapValue(final String fieldName, ExecutionData execData) {
		writeDebugMsgToJobLog("Property Type: Map" + "\tProperty Name: " + fieldName + "\n");

		MapValue mapVal = (MapValue) execData.getVar(fieldName).getValue();

		Map<String, Object> propsValue = new HashMap<String, Object>();
		Set<String> propset = mapVal.getPropertyNames();
		for (String property : propset) {
			ValueObject value = mapVal.getProperty(property);
			if (value instanceof ScalarValue) {
				propsValue.put(property, ((ScalarValue) value).getActualValue());
				if (property.toUpperCase().contains("PASSWORD")) {
					writeDebugMsgToJobLog("Property Type: Scalar" + " \tProperty Name: " + property
							+ "\t Property Value: " + "******\n");
				} else {
					writeDebugMsgToJobLog("Property Type: Scalar" + " \tProperty Name: " + property
							+ "\t Property Value: " + ((ScalarValue) value).getActualValue() + "\n");
				}
				continue;
			}

			if (value instanceof ListValue) {
				writeDebugMsgToJobLog("Property Type: List" + " \tProperty Name: " + property + "\n");
				List<Object> listValue = getListValueFromExecData((ListValue) value);
				propsValue.put(property, listValue);
				continue;
			}
			if (value instanceof MapValue) {
				writeDebugMsgToJobLog("Property Type: Map" + " \tProperty Name: " + property + "\n");
				Map<String, Object> mapValue = getMapValueFromExecData((MapValue) value);
				propsValue.put(property, mapValue);
			}

		}
		return propsValue;
	}

	/**
	 * Opens a fresh writer from the execution context for each message, writes, then flushes and
	 * closes it in finally. Nothing is written unless both the context and the connection are set.
	 * IO and SQL errors are logged to s_log and never reach the caller.
	 */
	private void writeToJobLog(final String message, boolean isErr) {
		Writer writer = null;
		if(this.executionContext != null && this.conn != null) {
			try {
				if (isErr) {
					writer = this.executionContext.getErrorWriter(this.getConn());
				} else {
					writer = this.executionContext.getOutputWriter(this.getConn());
				}
				if (writer != null) {
					writer.write(message);
				}
			}
			catch (IOException e) {
				s_log.severe("Error occured while logging data", e);
			}
			catch (SQLException e) {
				s_log.severe("Error occured while logging data", e);
			}
			finally {
				if (writer != null) {
					try {
						writer.flush();
						writer.close();
					} catch (IOException e) {
						s_log.severe("Unable to close writer", e);
					}
				}
			}
		}
	}
	/**
	 * Goes to the job's error stream.
	 */
	public void writeErrMsgToJobLog(final String errorMessage) {
		writeToJobLog(errorMessage,true);
	}
	/**
	 * Goes to the job's output stream.
	 */
	public void writeDebugMsgToJobLog(final String debugMessage) {
		writeToJobLog(debugMessage,false);
	}

	public Connection getConn() {
		return this.conn;
	}

	public String getVariableValueAsString(final String sVarName) {

		return getVariableValueAsString(sVarName, null);
	}

	/**
	 * Whitespace-only strings count as empty because the value is trimmed first.
	 */
	public boolean isNullOrEmpty(String value) {
		if (value == null || value.trim().equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns null for a blank name, for unset execution data, or when the lookup throws a
	 * NullPointerException (for example, when the list does not exist).
	 */
	public TargetList getTargetList(String targetListName) {
		TargetList tgtList = null;

		if (!isNullOrEmpty(targetListName)) {
			if (this.execData != null) {
				try {
					tgtList = this.execData.getTargetList(targetListName);
				}
				catch (NullPointerException e) {
					s_log.severe("Error occured while getting target list, target list may not exist.", e);
					tgtList = null;
				}
			}
		}

		return tgtList;
	}


	/**
	 * Builds a credential reference and saves it through the credential service before returning
	 * it. A non-blank credName always wins, and credSetName is considered only when credName is
	 * blank. With a credential set, targetType is required and targetName is optional. Returns
	 * null when both names are blank, or when a set is chosen but targetType is blank; nothing is
	 * saved in those cases.
	 */
	public EMCredentialReference getCredentialReference(final String credName, final String targetName,
			final String targetType, final String credSetName) throws EMCredentialException, SQLException {
		EMCredentialReference credentialReference = null;
		String sCredName = null;
		String sCredOwner = null;
		String prefCredSetName = null;

		// Decide which credential set name to prefer
		if (isNullOrEmpty(credName)) {
			prefCredSetName = credSetName;
		}

		if (!isNullOrEmpty(prefCredSetName)) {
			// use credential set
			if (isNullOrEmpty(targetType)) {
				return credentialReference;
			}
			EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory
					.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null,
							EMCredentialObjectFactory.createDefaultActivity());
			if (!isNullOrEmpty(targetName)) {
				credRefForCredSet.setTargetName(targetName);
			}
			credentialReference = credRefForCredSet;
		} else if (!isNullOrEmpty(credName)) {
			// use named credential
			if (credName.indexOf(CRED_SEP) != -1) {
				String[] credStringArray = credName.split(CRED_SEP);
				sCredName = credStringArray[0];
				sCredOwner = credStringArray[1];
			} else {
				sCredName = credName;
				// Without a separator, the credential is looked up as owned by the current EM
				// user.
				sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
			}
			credentialReference = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner,
					sCredName, null, EMCredentialObjectFactory.createDefaultActivity());
		}
		if (null != credentialReference) {
			EMSecurityContext.getCredentialService().saveCredentialReference(EMSecurityContext.getConnection(),
					credentialReference);
		}

		return credentialReference;
	}

	/**
	 * Separator between credential name and owner in getCredentialReference.
	 */
	private static final String CRED_SEP = ":";

	/**
	 * Keeps empty pieces; see the three-argument form.
	 */
	public List<String> explodeString(String str, String sDele) {
		return explodeString(str, sDele, false);
	}

	private static final String[] OBFUSCATE_PARAMS = new String[] {};


	/**
	 * Copies a scalar variable into inputParams under the same key, skipping null or
	 * whitespace-only values so they never overwrite or add an entry. The logged value is masked
	 * when the key contains PASSWORD.
	 */
	public void setValueToInputParam(ExecutionData data, Map<String, Object> inputParams, String key) {

		String value = getVariableValueAsString(key, data);
		if (value == null || value.trim().equals("")) {
			return;
		}
		inputParams.put(key, value);

		String outVal = value;
		if (key.toUpperCase().contains("PASSWORD")) {
			outVal = "******";
		}
		this.writeDebugMsgToJobLog("Property Type: Scalar" + " \tProperty Name: " + key + "\t Property Value: " + outVal + "\n");

	}

	/**
	 * Adds the list only when readList gives at least one non-empty item; a missing variable or a
	 * read failure adds nothing.
	 */
	public void setListToInputParam(ExecutionData data, Map<String, Object> inputParams, String key) throws Exception {

		List<String> list = readList(data, key);
		if (list == null || list.size() < 1) {
			return;
		}
		inputParams.put(key, list);

	}

	/**
	 * getListValue always returns a list, so an empty target list still adds an empty list under
	 * the key.
	 */
	public void setListMapToInputParam(ExecutionData data, Map<String, Object> inputParams, String key)
			throws EMCredentialException {
		List<Map<String, Object>> value = getListValue(key, data);
		if (value == null) {
			return;
		}
		inputParams.put(key, value);
	}

	/**
	 * getMapValue never returns null, so this always puts a map, possibly empty, into inputParams.
	 */
	public void setMapToInputParam(ExecutionData data, Map<String, Object> inputParams, String key) {
		Map<String, Object> value = getMapValue(key, data);
		if (value == null) {
			return;
		}
		inputParams.put(key, value);
	}

	/* This method schedules the collections for a particular target and
	 * prints the status of those collections.
	 */

	public void scheduleCollections(String hostName) throws Exception {

		this.writeDebugMsgToJobLog("\n------------------------\n");
		this.writeDebugMsgToJobLog("\nStarting the collections\n");
		this.writeDebugMsgToJobLog("\n------------------------\n");

		String ScheduelColl = String.format("\n\nScheduling Collections for the target %s of type %s ", hostName,
				"host");
		this.writeDebugMsgToJobLog(ScheduelColl);

		//Creating the TM Client instance
		String emdURL = TargetManager.getInstance().getAgentEmdUrl(hostName, "host",
				getConn());
		this.writeDebugMsgToJobLog("\n\nEMD URL of the target is: " + emdURL);
		if (!isNullOrEmpty(emdURL)) {

			TMClient tmClient = TMClientFactory.getTMClient(emdURL);
			TargetID tid = TargetID.generateID("host", hostName);

			//List of Collections to be scheduled for the target
			List<CollectionID> collection = null;
			if (null != tmClient) {
				// Adding collection for the ll_host_config collection for the target
				collection = new ArrayList<CollectionID>();
				// Only the ll_host_config collection is run, with a single default metric input.
				collection.add(new CollectionID(tid, "ll_host_config"));

				List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
				TMMetricInput metricInput = new TMMetricInput();
				metrics.add(metricInput);

				Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);

				this.writeDebugMsgToJobLog("\nRan the collections for the target");
				//Printing the status for collection scheduled
				if (null != status && !status.isEmpty()) {
					Iterator<TMCollectionStatus> itr = status.iterator();
					while (itr.hasNext()) {
						TMCollectionStatus collectionStat = itr.next();
						String ScheduelStatus = String.format("\n\n %s for  %s of type %s: Exception: %s\n\n",
								collectionStat.getId().getCollectionName(), collectionStat.getId().getTargetName(),
								collectionStat.getId().getTargetType(),
								collectionStat.getException() == null ? "No Exception"
										: collectionStat.getException().getMessage());

						this.writeDebugMsgToJobLog(ScheduelStatus);
					}
				}
			}
		}
	}

	private boolean isObfuscate(String key) {
		for (String ob : OBFUSCATE_PARAMS) {
			if (ob.equals(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Splits str on the delimiter, trimming each piece; a null or empty delimiter means a single
	 * space, and a null str gives an empty list. Empty pieces are kept unless ignoreWS is true.
	 * For example, "a, ,b" on "," gives [a, "", b], or [a, b] when ignoreWS is true. A leading
	 * delimiter gives a leading empty piece, but a trailing one adds nothing, because the loop
	 * ends once the remaining text is empty.
	 */
	public List<String> explodeString(String str, String sDele, boolean ignoreWS) {
		String sOne;
		String v_sDelim;
		int index = -1;
		List<String > v;
		String v_str = null;
		int v_iDelimLen;

		v_sDelim = (null == sDele || sDele.equals("") ? " " : sDele);
		v_iDelimLen = v_sDelim.length();
		v = new ArrayList<String>();
		v_str = (null != str ? str : "");
		// After each piece, the rest of the text starts just past the delimiter; when no delimiter
		// is left, the whole remainder was the last piece and the loop ends.
		for (; 0 < v_str.length(); v_str = (-1 == index ? "" : v_str.substring(index + v_iDelimLen))) {
			index = v_str.indexOf(v_sDelim, 0);
			sOne = (-1 == index ? v_str : v_str.substring(0, index));
			sOne = sOne.trim();
			if (isNullOrEmpty(sOne)) {
				if (!ignoreWS)
					v.add(sOne);
			} else
				v.add(sOne);
		}

		return v;
	}

	/**
	 * Replacing the execution data changes the default source for every helper that is passed null
	 * data.
	 */
	public void setExecData(ExecutionData execData) {
		this.execData = execData;
	}

	public ExecutionData getExecData() {
		return execData;
	}

	public void setCurrentProcedure(Procedure currentProcedure) {
		this.currentProcedure = currentProcedure;
	}

	public Procedure getCurrentProcedure() {
		return currentProcedure;
	}

	public void setArguments(Object[] arguments) {
		this.arguments = arguments;
	}

	public Object[] getArguments() {
		return arguments;
	}

	public void setLoginUserName(String loginUserName) {
		this.loginUserName = loginUserName;
	}

	public String getLoginUserName() {
		return loginUserName;
	}

	public void setConn(Connection conn) {
		this.conn = conn;
	}

	public void setProcedureConfigManager(ProcedureConfigurationManager procedureConfigManager) {
		this.procedureConfigManager = procedureConfigManager;
	}

	public ProcedureConfigurationManager getProcedureConfigManager() {
		return procedureConfigManager;
	}

	public void setProcedureManager(ProcedureManager procedureManager) {
		this.procedureManager = procedureManager;
	}

	public ProcedureManager getProcedureManager() {
		return procedureManager;
	}

	public void setExecutionContext(ExecutionContext executionContext) {
		this.executionContext = executionContext;
	}

	public ExecutionContext getExecutionContext() {
		return executionContext;
	}

	public void setComputeStepType(String ComputeStepType) {
		this.ComputeStepType = ComputeStepType;
	}

	public String getComputeStepType() {
		return ComputeStepType;
	}

}
