package oracle.sysman.platform.runbooks.service;

import oracle.sysman.platform.runbooks.model.ExternalContext;

/**
 * Looks up inventory details for an external context such as an incident, keyed by type and id.
 */
public interface ContextService {
  /**
   * Get context info.
   *
   *
   * @param type
   * @param contextId
   * @return contextInfo
   */
  public ExternalContext getContextInventory(String type, String contextId);

}
