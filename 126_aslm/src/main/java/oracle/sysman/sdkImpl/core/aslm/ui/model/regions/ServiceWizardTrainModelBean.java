package oracle.sysman.sdkImpl.core.aslm.ui.model.regions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;

/**
 * Model Train class for the service wizard train
 */
public  class ServiceWizardTrainModelBean
{

  /**
   * Keys are step names such as "GeneralStepModelBean"; each step stores itself here under its own
   * name.
   */
  private Map<String, Object> modelBeans = new HashMap<String, Object>();

  private final static String SERVICE_MSG_BUNDLE = "oracle.sysman.sdkImpl.core.aslm.rsc.ServiceResourceMsg";
  
  /**
   * The locale and bundle are taken once, when the bean is built, so later locale changes do not
   * reach the button text.
   */
  private Locale locale = EMExecutionContext.getExecutionContext().getLocale();

  private ResourceBundle svcMsgBundle = 
            ResourceBundle.getBundle(SERVICE_MSG_BUNDLE, locale);


  /**
   * Set model beans for each train record.
   * 
   * @param modelBeans
   */
  public void setModelBeans(Map<String, Object> modelBeans)
  {
    // The given map replaces the current one without copying, so the caller and this bean share
    // it.
    this.modelBeans = modelBeans;
  }

  /**
   * Get model beans for each train record.
   * 
   * @return modelBeans
   */
  public Map<String, Object> getModelBeans()
  {
    return modelBeans;
  }


  /**
   * Set model bean for the given train record.
   * @param name name
   * @param obj object    
   */
  public void setModelBean(String name, Object obj)
  {
    this.modelBeans.put(name, obj);
  }


  /**
   * Get model bean for given train record.
   * @param name name
   * @return model bean
   */
  public Object getModelBean(String name)
  {
      return this.modelBeans.get(name);
  }
  
  /**
   * Get Submit button text.
   * 
   * @return Submit button text
   */
  public String getSubmitButtonText()
  {    
      // Throws MissingResourceException if the bundle has no such key.
      return  svcMsgBundle.getString("SUBMIT_BUTTON_TEXT");
  }

}
