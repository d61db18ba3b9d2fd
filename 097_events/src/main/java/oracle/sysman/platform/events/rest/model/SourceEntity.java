/*
 * Holds a source object's id, name, type and sub-type with their display labels, copied once from
 * either an EventSummary or an IncidentSummary so events and incidents serialize with one shape.
 * The two constructors read matching getters from each summary, and with no setters the values are
 * fixed after construction.
 */
package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.events.service.model.EventSummary;
import oracle.sysman.platform.events.service.model.IncidentSummary;

@JsonPropertyOrder(
        {"id", "name", "typeName", "typeDisplayName", "subTypeName", "subTypeyDisplayName"})
public class SourceEntity {
  private String id;
  private String name;
  private String typeName;
  private String typeDisplayName;
  private String subTypeName;
  private String subTypeDisplayName;

  // Copies each source field from the event summary unchanged; any getter returning null leaves
  // its field null.
  public SourceEntity(EventSummary eventSummary) {
    this.id = eventSummary.getSourceObjId();
    this.name = eventSummary.getSourceObjName();
    this.typeName = eventSummary.getSourceObjType();
    this.subTypeName = eventSummary.getSourceObjSubType();
    this.typeDisplayName = eventSummary.getSourceObjTypeDisplayLabel();
    this.subTypeDisplayName = eventSummary.getSourceObjSubTypeDisplayLabel();
  }

  // Mirrors the event constructor field for field, so both sources fill the same properties.
  public SourceEntity(IncidentSummary incidemtSummary) {
    this.id = incidemtSummary.getSourceObjId();
    this.name = incidemtSummary.getSourceObjName();
    this.typeName = incidemtSummary.getSourceObjType();
    this.subTypeName = incidemtSummary.getSourceObjSubType();
    this.typeDisplayName = incidemtSummary.getSourceObjTypeDisplayLabel();
    this.subTypeDisplayName = incidemtSummary.getSourceObjSubTypeDisplayLabel();
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getTypeName() {
    return typeName;
  }

  public String getTypeDisplayName() {
    return typeDisplayName;
  }

  public String getSubTypeName() {
    return subTypeName;
  }

  public String getSubTypeDisplayName() {
    return subTypeDisplayName;
  }

}
