/*
 * Carries a target's GUID, name, type and type label for JSON output, built from either a
 * TargetInfo or an EventSummary. The two sources differ only in how the label is obtained.
 */
package oracle.sysman.platform.events.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.events.model.TargetInfo;
import oracle.sysman.platform.events.service.model.EventSummary;

@JsonPropertyOrder(
        {"id", "name", "typeName", "typeDisplayName"})
public class Target {
    private String id;
    private String name;
    private String typeName;
    private String typeDisplayName;

    public Target(TargetInfo targetInfo) {
        this.id = targetInfo.getTargetGUID();
        this.name = targetInfo.getTargetName();
        this.typeName = targetInfo.getTargetType();
        // The label is localized against the client locale once, at construction.
        this.typeDisplayName = targetInfo.getTargetTypeLabel(ExecutionContext.getClientLocale());
    }

    public Target(EventSummary eventSummary) {
        this.id = eventSummary.getTargetGUID();
        this.name = eventSummary.getTargetName();
        this.typeName = eventSummary.getTargetType();
        // Takes the label the event summary already holds; no client locale is applied here.
        this.typeDisplayName = eventSummary.getTargetTypeDisplayName();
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

}
