package oracle.sysman.ssa.dbaas.model.dbprov.template.api;

import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;

/**
 * Interface for creating a bean that can be used by the Template Content
 * provider
 */
public interface TemplateContentInputParam
{
  /**
   * @return all the inputs required
   */
  Map<String, Object> getInputData();
  
  /**
   * @return Content validation function
   */
  TemplateContentStateFunction getContentStateFunction();

  /**
   * Replaces the function that getContentStateFunction returns.
   */
  void setContentStateFunction(TemplateContentStateFunction stateFunction);

  ConfigData getConfigData();
  
  /**
   * reset this contents
   */
  boolean resetContent();
  
  /**
   * reset this contents
   */
  void setResetContent(boolean resetContent);
}
