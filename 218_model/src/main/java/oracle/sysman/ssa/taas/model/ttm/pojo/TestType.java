/*
 * Holds one test type's configuration. The id and name are kept in plain fields, and every other
 * setting is kept as a string in the inherited property container under a fixed key. Each setter
 * and getter pair writes and reads the same key. The settings cover task flows for creating,
 * editing and deleting tests, trials and assets, along with default and named deployment
 * procedures, popup sizes, return-listener task flows and a create-test action. getLocalizedName
 * reads two of these settings to look up a display name in a resource bundle.
 */
package oracle.sysman.ssa.taas.model.ttm.pojo;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.taas.model.base.PropertiesContainer;

/**
 * Specific implementation for Test Type represented by a given type.
 */
public class TestType extends PropertiesContainer
{

	/**
	 * These are the keys under which the accessors below keep their values in the inherited
	 * property container. Each string is the lookup key itself, so renaming one stops values
	 * already held under the old key from being found.
	 */
	private static final String				PROPERTY_CREATE_TEST_TASK_FLOW			= "CREATE_TEST_TASK_FLOW";
	private static final String				PROPERTY_EDIT_TEST_TASK_FLOW			= "EDIT_TEST_TASK_FLOW";
	private static final String				PROPERTY_DEL_TEST_TASK_FLOW				= "DEL_TEST_TASK_FLOW";
	private static final String				PROPERTY_CREATE_TRIAL_TASK_FLOW			= "CREATE_TRIAL_TASK_FLOW";
	private static final String				PROPERTY_EDIT_TRIAL_TASK_FLOW			= "EDIT_TRIAL_TASK_FLOW";
	private static final String				PROPERTY_DEL_TRIAL_TASK_FLOW			= "DEL_TRIAL_TASK_FLOW";
	private static final String				PROPERTY_CREATE_ASSET_TASK_FLOW			= "CREATE_ASSET_TASK_FLOW";
	private static final String				PROPERTY_EDIT_ASSET_TASK_FLOW			= "EDIT_ASSET_TASK_FLOW";
	private static final String				PROPERTY_DEL_ASSET_TASK_FLOW			= "DEL_ASSET_TASK_FLOW";
	private static final String				PROPERTY_DEFAULT_PRE_TEST_DP			= "DEFAULT_PRE_TEST_DP";
	private static final String				PROPERTY_DEFAULT_EXEC_TEST_DP			= "DEFAULT_EXEC_TEST_DP";
	private static final String				PROPERTY_DEFAULT_POST_TEST_DP			= "DEFAULT_POST_TEST_DP";
	private static final String				PROPERTY_DEFAULT_STOP_TEST_DP			= "DEFAULT_STOP_TEST_DP";
	/**
	 * getLocalizedName reads this key and the next one together: one names the resource bundle,
	 * the other the message key inside it.
	 */
	private static final String				PROPERTY_TEST_TYPE_NLS_PROPS			= "TEST_TYPE_NLS_PROPS";
	private static final String				PROPERTY_TEST_TYPE_NAME_NLSID			= "TEST_TYPE_NAME_NLSID";
	/**
	 * Popup sizes are kept as strings like every other property; nothing in this class parses or
	 * validates them.
	 */
	private static final String				PROPERTY_CREATE_ASSET_POPUP_WIDTH		= "CREATE_ASSET_POPUP_WIDTH";
	private static final String				PROPERTY_CREATE_ASSET_POPUP_HEIGHT		= "CREATE_ASSET_POPUP_HEIGHT";
	private static final String				PROPERTY_ASSET_RETURN_LISTENER_TASK_FLOW= "ASSET_RETURN_LISTENER_TASK_FLOW";
	private static final String				PROPERTY_CREATE_TEST_POPUP_WIDTH		= "CREATE_TEST_POPUP_WIDTH";
	private static final String				PROPERTY_CREATE_TEST_POPUP_HEIGHT		= "CREATE_TEST_POPUP_HEIGHT";
	private static final String				PROPERTY_TEST_RETURN_LISTENER_TASK_FLOW	= "TEST_RETURN_LISTENER_TASK_FLOW";

	private static final String				PROPERTY_CREATE_TRIAL_POPUP_WIDTH		= "CREATE_TRIAL_POPUP_WIDTH";
	private static final String				PROPERTY_CREATE_TRIAL_POPUP_HEIGHT		= "CREATE_TRIAL_POPUP_HEIGHT";
	private static final String				PROPERTY_TRIAL_RETURN_LISTENER_TASK_FLOW= "TRIAL_RETURN_LISTENER_TASK_FLOW";

	private static final String 			PROPERTY_CREATE_TEST_ACTION= "CREATE_TEST_ACTION";
	private static final String				PROPERTY_TEST_EXECUTOR_DP_NAME			= "TEST_EXECUTOR_DP_NAME";
	private static final String				PROPERTY_AGENT_DEPLOYMENT_DP_NAME		= "AGENT_DEPLOYMENT_DP_NAME";
	private static final String				PROPERTY_ADDL_DEPLOYMENT_DP_NAME		= "ADDL_DEPLOYMENT_DP_NAME";
	private static final String				PROPERTY_ASSEMBLY_DEPLOYMENT_DP_NAME	= "ASSEMBLY_DEPLOYMENT_DP_NAME";

	/**
	 * Store the id
	 */
	private long							id;

	/**
	 * Store the name
	 */
	private String							name;

	/**
	 * @param id
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	/**
	 * @return id of the typre
	 */
	public long getId()
	{
		// The id lives in a plain field, not in the property container, so it is not among the
		// container's properties.
		return id;
	}

	/**
	 * @param name
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @return name of the type
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param value
	 */
	public void setCreateTestTaskFlow(String value)
	{
		// Stores the value under the create-test key; getCreateTestTaskFlow reads it back with
		// getString from that same key.
		this.setProperty(PROPERTY_CREATE_TEST_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getCreateTestTaskFlow()
	{
		return this.getString(PROPERTY_CREATE_TEST_TASK_FLOW);
	}

	/**
	 * @param value
	 */
	public void setEditTestTaskFlow(String value)
	{
		this.setProperty(PROPERTY_EDIT_TEST_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getEditTestTaskFlow()
	{
		return this.getString(PROPERTY_EDIT_TEST_TASK_FLOW);
	}

	/**
	 * @param value
	 */
	public void setDelTestTaskFlow(String value)
	{
		// Delete flows for tests, trials and assets use three separate keys, so setting one leaves
		// the others unchanged.
		this.setProperty(PROPERTY_DEL_TEST_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getDelTestTaskFlow()
	{
		return this.getString(PROPERTY_DEL_TEST_TASK_FLOW);
	}

	/**
	 * @param value
	 */
	public void setCreateTrialTaskFlow(String value)
	{
		this.setProperty(PROPERTY_CREATE_TRIAL_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getCreateTrialTaskFlow()
	{
		return this.getString(PROPERTY_CREATE_TRIAL_TASK_FLOW);
	}

	/**
	 * @param value
	 */
	public void setEditTrialTaskFlow(String value)
	{
		this.setProperty(PROPERTY_EDIT_TRIAL_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getEditTrialTaskFlow()
	{
		return this.getString(PROPERTY_EDIT_TRIAL_TASK_FLOW);
	}

	/**
	 * @param value
	 */
	public void setDelTrialTaskFlow(String value)
	{
		this.setProperty(PROPERTY_DEL_TRIAL_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getDelTrialTaskFlow()
	{
		// Reads only the trial delete key; the test and asset delete flows are not consulted.
		return this.getString(PROPERTY_DEL_TRIAL_TASK_FLOW);
	}

	/**
	 * @param value
	 */
	public void setCreateAssetTaskFlow(String value)
	{
		this.setProperty(PROPERTY_CREATE_ASSET_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getCreateAssetTaskFlow()
	{
		return this.getString(PROPERTY_CREATE_ASSET_TASK_FLOW);
	}

	/**
	 * @param value
	 */
	public void setEditAssetTaskFlow(String value)
	{
		this.setProperty(PROPERTY_EDIT_ASSET_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getEditAssetTaskFlow()
	{
		return this.getString(PROPERTY_EDIT_ASSET_TASK_FLOW);
	}

	/**
	 * @param value
	 */
	public void setDelAssetTaskFlow(String value)
	{
		this.setProperty(PROPERTY_DEL_ASSET_TASK_FLOW, value);
	}

	/**
	 * @return string
	 */
	public String getDelAssetTaskFlow()
	{
		return this.getString(PROPERTY_DEL_ASSET_TASK_FLOW);
	}

	/**
	 * @param dp
	 */
	public void setDefaultPreTestDp(String dp)
	{
		// Each of the four default procedures, pre, exec, post and stop, has its own key and is
		// stored as given, with no check on the value.
		this.setProperty(PROPERTY_DEFAULT_PRE_TEST_DP, dp);
	}

	/**
	 * @return string
	 */
	public String getDefaultPreTestDp()
	{
		return this.getString(PROPERTY_DEFAULT_PRE_TEST_DP);
	}

	/**
	 * @param dp
	 */
	public void setDefaultExecTestDp(String dp)
	{
		this.setProperty(PROPERTY_DEFAULT_EXEC_TEST_DP, dp);
	}

	/**
	 * @return string
	 */
	public String getDefaultExecTestDp()
	{
		return this.getString(PROPERTY_DEFAULT_EXEC_TEST_DP);
	}

	/**
	 * @param dp
	 */
	public void setDefaultPostTestDp(String dp)
	{
		this.setProperty(PROPERTY_DEFAULT_POST_TEST_DP, dp);
	}

	/**
	 * @return string
	 */
	public String getDefaultPostTestDp()
	{
		return this.getString(PROPERTY_DEFAULT_POST_TEST_DP);
	}

	/**
	 * @param dp
	 */
	public void setDefaultStopTestDp(String dp)
	{
		this.setProperty(PROPERTY_DEFAULT_STOP_TEST_DP, dp);
	}

	/**
	 * @return string
	 */
	public String getDefaultStopTestDp()
	{
		return this.getString(PROPERTY_DEFAULT_STOP_TEST_DP);
	}

	/**
	 * @return the type name looked up in the type's resource bundle for the client locale
	 */
	public String getLocalizedName()
	{
		// Both lookups read properties that must already be set. A null bundle name makes
		// ResourceBundle.getBundle throw NullPointerException, and a bundle that cannot be found
		// throws MissingResourceException.
		String bundleName = getString(PROPERTY_TEST_TYPE_NLS_PROPS);
		String nlsKey = getString(PROPERTY_TEST_TYPE_NAME_NLSID);
		// The bundle is resolved for the client locale given by NLSUtil, so the same test type can
		// yield different names for different clients. The JDK's fallback to parent locales and
		// the base bundle applies.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName, NLSUtil.getClientLocale());
		// A null key throws NullPointerException, and a key absent from the bundle and its parents
		// throws MissingResourceException. No default name is returned.
		return resourceBundle.getString(nlsKey);
	}

	/**
	 * @param value
	 */
	public void setTestAssetPopupWidth(String value)
	{
		// This setter stores under the create-asset popup width key even though its name says test
		// asset. The matching getter reads that same key, so the pair stays consistent.
		setProperty(PROPERTY_CREATE_ASSET_POPUP_WIDTH, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getTestAssetPopupWidth()
	{
		return getString(PROPERTY_CREATE_ASSET_POPUP_WIDTH);
	}

	/**
	 * @param value
	 */
	public void setTestAssetPopupHeight(String value)
	{
		setProperty(PROPERTY_CREATE_ASSET_POPUP_HEIGHT, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getTestAssetPopupHeight()
	{
		return getString(PROPERTY_CREATE_ASSET_POPUP_HEIGHT);
	}

	
	/**
	 * @param value
	 */
	public void setReturnTaskFlowForTestAsset(String value)
	{
		// The asset return-listener task flow shares no key with the test or trial listener flows
		// below.
		setProperty(PROPERTY_ASSET_RETURN_LISTENER_TASK_FLOW, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getReturnTaskFlowForTestAsset()
	{
		return getString(PROPERTY_ASSET_RETURN_LISTENER_TASK_FLOW);
	}
	
	
	/**
	 * @param value
	 */
	public void setTestPopupWidth(String value)
	{
		// The test popup size and listener flow mirror the asset trio above, each under its own
		// key.
		setProperty(PROPERTY_CREATE_TEST_POPUP_WIDTH, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getTestPopupWidth()
	{
		return getString(PROPERTY_CREATE_TEST_POPUP_WIDTH);
	}

	/**
	 * @param value
	 */
	public void setTestPopupHeight(String value)
	{
		setProperty(PROPERTY_CREATE_TEST_POPUP_HEIGHT, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getTestPopupHeight()
	{
		return getString(PROPERTY_CREATE_TEST_POPUP_HEIGHT);
	}

	/**
	 * @param value
	 */
	public void setReturnTaskFlowForTest(String value)
	{
		setProperty(PROPERTY_TEST_RETURN_LISTENER_TASK_FLOW, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getReturnTaskFlowForTest()
	{
		return getString(PROPERTY_TEST_RETURN_LISTENER_TASK_FLOW);
	}
	
	/**
	 * @param value
	 */
	public void setTrialPopupWidth(String value)
	{
		// Trial popup settings follow the same pattern, using the create-trial keys.
		setProperty(PROPERTY_CREATE_TRIAL_POPUP_WIDTH, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getTrialPopupWidth()
	{
		return getString(PROPERTY_CREATE_TRIAL_POPUP_WIDTH);
	}

	/**
	 * @param value
	 */
	public void setTrialPopupHeight(String value)
	{
		setProperty(PROPERTY_CREATE_TRIAL_POPUP_HEIGHT, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getTrialPopupHeight()
	{
		return getString(PROPERTY_CREATE_TRIAL_POPUP_HEIGHT);
	}

	/**
	 * @param value
	 */
	public void setReturnTaskFlowForTrial(String value)
	{
		setProperty(PROPERTY_TRIAL_RETURN_LISTENER_TASK_FLOW, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getReturnTaskFlowForTrial()
	{
		// Reads the trial listener key only; there is no fallback to the test or asset listener
		// flows.
		return getString(PROPERTY_TRIAL_RETURN_LISTENER_TASK_FLOW);
	}
	/**
	 * @param value
	 */
	public void setActionForTest(String value)
	{
		// The action is kept as free text under the create-test action key, and no allowed values
		// are enforced here.
		setProperty(PROPERTY_CREATE_TEST_ACTION, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getActionForTest()
	{
		return getString(PROPERTY_CREATE_TEST_ACTION);
	}

	
	/**
	 * @param value
	 */
	public void setTestExecutorDPName(String value)
	{
		// The four deployment procedure names below are separate from the default pre, exec, post
		// and stop procedures above and use their own keys.
		setProperty(PROPERTY_TEST_EXECUTOR_DP_NAME, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getTestExecutorDPName()
	{
		return getString(PROPERTY_TEST_EXECUTOR_DP_NAME);
	}
	
	/**
	 * @param value
	 */
	public void setAgentDepDPName(String value)
	{
		setProperty(PROPERTY_AGENT_DEPLOYMENT_DP_NAME, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getAgentDepDPName()
	{
		return getString(PROPERTY_AGENT_DEPLOYMENT_DP_NAME);
	}
	
	/**
	 * @param value
	 */
	public void setAdditionalDepDPName(String value)
	{
		setProperty(PROPERTY_ADDL_DEPLOYMENT_DP_NAME, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getAdditionalDepDPName()
	{
		return getString(PROPERTY_ADDL_DEPLOYMENT_DP_NAME);
	}
	
	/**
	 * @param value
	 */
	public void setAssemblyDepDPName(String value)
	{
		setProperty(PROPERTY_ASSEMBLY_DEPLOYMENT_DP_NAME, value);
	}

	/**
	 * 
	 * @return String
	 */
	public String getAssemblyDepDPName()
	{
		// Returns whatever getString yields for the assembly key from the inherited container.
		return getString(PROPERTY_ASSEMBLY_DEPLOYMENT_DP_NAME);
	}
}
