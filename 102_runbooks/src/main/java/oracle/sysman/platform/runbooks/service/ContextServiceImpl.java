/*
 * Builds an ExternalContext for the given type and id and fills it with six fixed incident, target
 * and metric properties, whatever type and id are passed in.
 */
package oracle.sysman.platform.runbooks.service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.platform.runbooks.model.ExternalContext;
import oracle.sysman.platform.runbooks.model.ExternalProperty;

public class ContextServiceImpl implements ContextService {

  @Override
  public ExternalContext getContextInventory(String type, String contextId) {
    ExternalContext externalContext = new ExternalContext();
    externalContext.setType(type);
    externalContext.setId(contextId);

    List<ExternalProperty> properties = new ArrayList<ExternalProperty>();
    properties.add(getExternalProperty("ora_incident_id", "543222", 0));
    // The creation date is taken at call time in Date.toString form, so it changes from one call
    // to the next.
    properties.add(getExternalProperty("ora_incident_creation_date",(new Date()).toString(), 1));
    properties.add(getExternalProperty("ora_target_name", "Oemrep_Database" , 2));
    properties.add(getExternalProperty("ora_target_type", "oracle_database", 3));

    properties.add(getExternalProperty2("ora_metric_group", "memory_usage"));
    properties.add(getExternalProperty2("ora_metric", "total_memory"));

    externalContext.setProperties(properties);
    return externalContext;
  }

  /**
   * Sets only the name and value on the new property.
   */
  private ExternalProperty getExternalProperty(String name, String value,  int contextOrder) {
    ExternalProperty externalProperty = new ExternalProperty();
    externalProperty.setName(name);
    externalProperty.setValue(value);
    return externalProperty;
  }
  private ExternalProperty getExternalProperty2(String name, String value) {
    ExternalProperty externalProperty = new ExternalProperty();
    externalProperty.setName(name);
    externalProperty.setValue(value);
    return externalProperty;
  }

}
