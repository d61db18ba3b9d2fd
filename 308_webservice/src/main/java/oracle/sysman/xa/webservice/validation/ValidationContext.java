package oracle.sysman.xa.webservice.validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.xa.webservice.model.inbound.EMExadataRestResponse;

/**
 * ValidationContext is used to have custom data objects
 * hanging in the chain of Validators. For instance, a 
 * Constraint Validator might prefetch some data that might
 * be needed at a future time. This data can be then
 * accessed by a downstream validator in the chain till
 * this chain is reused.
 * 
 */
public class ValidationContext
{
  /**
   * Every validator in the chain shares this map. A later put with the same key replaces the
   * earlier value, and a key that was never added reads back as null.
   */
  private Map<String, Object> customData;
  private List<EMExadataRestResponse> restResponseMessages;
  /**
   * This stays null until setLocale is called, so readers must handle a missing locale.
   */
  private Locale m_locale;

  /**
   * The constructor is protected so that outside this package only ValidationService, or a
   * subclass, creates contexts, and each chain gets its own.
   */
  protected ValidationContext()
  {
    customData = new HashMap<String, Object>();
    restResponseMessages = new ArrayList<EMExadataRestResponse>();
  }
  
  /**
   * API to add custom data to validation context 
   * @param key
   * @param data
   */
  public void addCustomData(String key, Object data)
  {
    customData.put(key, data);
  }

  /**
   * API to get custom data from validationContext
   * @param key
   * @return
   */
  public Object getCustomData(String key)
  {
    return customData.get(key);
  }
  
  /**
   * API to set locale
   */
  public void setLocale(Locale l)
  {
    m_locale = l;
  }
  
  /**
   * API to get locale
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * @param restResponseMessages the restResponseMessages to set
   */
  public void setRestResponseMessages(List<EMExadataRestResponse> restResponseMessages)
  {
    // This keeps the caller's list itself rather than a copy, so passing null makes
    // getRestResponseMessages return null.
    this.restResponseMessages = restResponseMessages;
  }

  /**
   * @return the restResponseMessages
   */
  public List<EMExadataRestResponse> getRestResponseMessages()
  {
    return restResponseMessages;
  }
}
