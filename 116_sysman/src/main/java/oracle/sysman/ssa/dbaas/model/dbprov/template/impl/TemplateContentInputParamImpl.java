/*
 * Holds the inputs handed to a template content state: the request's input map, the procedure's
 * ConfigData and a reset flag. The constructor fixes the map and ConfigData, while the reset flag
 * and the content state function can be changed later through their setters.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.impl;

import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentStateFunction;

public class TemplateContentInputParamImpl implements TemplateContentInputParam {
private ConfigData m_configData;
private Map<String, Object> m_inputMap;
private TemplateContentStateFunction m_templateFunction;
private boolean resetContent;

public TemplateContentInputParamImpl(Map<String, Object> inputMap, ConfigData cData, boolean reset)
{
	m_inputMap = inputMap;
	m_configData = cData;
	resetContent = reset;
}
	@Override
	public Map<String, Object> getInputData() {
		// Returns the map given to the constructor, not a copy, so changes made through it reach
		// the caller's map.
		return m_inputMap;
	}

	@Override
	public TemplateContentStateFunction getContentStateFunction() {
		// Null until setContentStateFunction is called, because the constructor does not set it.
		return m_templateFunction;
	}

	@Override
	public void setContentStateFunction(TemplateContentStateFunction function) {
		m_templateFunction = function;
	}

	@Override
	public ConfigData getConfigData() {
		return m_configData;
	}

	@Override
	public boolean resetContent()
	{
		return resetContent;
	}
	@Override
	public void setResetContent(boolean resetContent)
	{
		this.resetContent = resetContent;
	}
}
