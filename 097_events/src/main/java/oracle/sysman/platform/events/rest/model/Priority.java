/*
 * Wraps a PriorityCode as a JSON-ready value, copying its internal value, NLS ID and client-locale
 * label once at construction, so later locale changes do not alter an instance.
 */
package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.events.model.PriorityCode;

@JsonPropertyOrder(
        {"id", "name", "displayName"})
public class Priority {
  
  // hide from serialization
  @JsonIgnore
  private Integer id;

  private String  name;
  private String  displayName;

  public Priority(PriorityCode priorityCode) {
    this.id          = priorityCode.getInternalValue();
    this.name        = priorityCode.getNLSID();
    this.displayName = priorityCode.getLocalizedLabel(ExecutionContext.getClientLocale());
  }

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return displayName;
  }
}
