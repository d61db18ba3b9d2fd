/*
 * Presents an IncidentRunbookContext as a JSON view whose getters read the wrapped object on every
 * call rather than copying it at construction, so the output reflects that object's state at
 * serialization time. The wrapped context itself is hidden from Jackson, leaving only the
 * getter-derived id, type, displayMetadata, recommendationMetadata and properties, in that order.
 */
package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.events.service.model.Attribute;
import oracle.sysman.platform.events.service.model.IncidentRunbookContext;

@JsonPropertyOrder(
{ "id", "type", "displayMetadata", "recommendationMetadata", "properties" })
public class RunbookContext {

  @JsonIgnore
  private IncidentRunbookContext incidentRunbookContext;

  public RunbookContext(IncidentRunbookContext incidentRunbookContext) {
    this.incidentRunbookContext = incidentRunbookContext;
  }

  public String getId() {
    return incidentRunbookContext.getId();
  }

  public String getType() {
    return incidentRunbookContext.getType();
  }

  // Builds a new list on each call, wrapping every Attribute in a Property in source order.
  public List<Property> getProperties() {
    List<Property> properties = new ArrayList<Property>();
    for (Attribute incidentRunbookCtxAttribute : incidentRunbookContext.getProperties()) {
      properties.add(new Property(incidentRunbookCtxAttribute));
    }
    return properties;
  }

  // Nests the display order list as {"header": {"order": list}}, rebuilt fresh per call.
  public Map<String, Object> getDisplayMetadata() {
    Map<String, Object> displayMetadataMap = new HashMap<String, Object>();
    Map<String, Object> orderMap = new HashMap<String, Object>();
    orderMap.put("order", incidentRunbookContext.getDisplayOrderList());
    displayMetadataMap.put("header", orderMap);
    return displayMetadataMap;
  }

  public Object getRecommendationMetadata() {
    return incidentRunbookContext.getRecommendationMetadata();
  }

}
