package oracle.sysman.ssa.taas.ui.common;

import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

/**
 * Breadcrumb message provider.
 */
public class BreadcrumbMessages
{
  /**
   * Get the message functor.
   * 
   * @return a FunctorMap that resolves message keys.
   */
  public Object getMessageFunctor()
  {
    // Each key lookup resolves through the default bundle when it is read, so expressions like
    // map[key] stay localized.
    return new FunctorMap(){
          @Override
          public Object get(Object key)
          {
            return getMessage(key);
          }
        };
  }

  /**
   * Get an internationalized message.
   * 
   * @param key the message key
   * @return the message String
   */
  private Object getMessage(Object key)
  {
    // Keys must be Strings; any other key type throws ClassCastException.
    return MessageUtil.getDefaultBundleString((String) key);
  }
}
