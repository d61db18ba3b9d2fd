package oracle.sysman.platform.runbooks.intg;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.runbooks.repository.runtime.ConfigManager;

/**
 * Handle changes to the OMS properties
 */
public class RunbookOMSPropertyChangeHandler
{
  private static final Logger log = LoggerFactory.getLogger(RunbookOMSPropertyChangeHandler.class);

  /**
   * Returns the cached value as text, or a readable message when nothing is cached; a missing
   * entry is normal and not an error.
   */
  public String getCurrentValueInUse( final String propertyName )
  {
    // If this property is cached, then return its current value.
    // Note that there may not be a cache entry for a property, so don't log this as an error.

    ConfigManager.getInstance();
    final Object currentValue = ConfigManager.getCachedOMSProperty(propertyName);
    return (currentValue != null ? currentValue.toString() : "No current value exists for " + propertyName);
  }

  /**
   * Updates the cached value of the OMS property with the new value.
   * 
   * @param propertyName
   * @param oldValue
   * @param newValue
   */
  public void handlePropertyChange( final String propertyName, final String propertyModule, final String oldValue, final String newValue, final String action,
      final String omsId )
  {
    // getCurrentValueInUse is evaluated as an argument even when debug logging is off, so the
    // cache is read on every call.
    log.debug("handlePropertyChange: propertyName={} propertyModule={} oldValue={} newValue={} cachedValue={} action={} omsId={}", propertyName, propertyModule,
        oldValue, newValue, getCurrentValueInUse(propertyName), action, omsId);

    ConfigManager.getInstance();
    // Note the argument order: new value before old value.
    ConfigManager.updateOMSProperty(propertyName, newValue, oldValue);
  }
}
