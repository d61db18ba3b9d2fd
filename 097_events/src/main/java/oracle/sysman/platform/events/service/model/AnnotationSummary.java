/*
 * Read-only view of an annotation: its message, id, type, creation time and author.
 */
package oracle.sysman.platform.events.service.model;

public interface AnnotationSummary {

    String getMessage();

    String getId();

    String getType();

    String getTimeCreated();

    String getCreatedBy();

}
