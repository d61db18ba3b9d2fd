package oracle.sysman.platform.events.repository.model.impl;

import oracle.sysman.platform.events.repository.model.Annotation;

/**
 * Read model of one annotation, filled from a query row.
 */
public class AnnotationImpl implements Annotation {

  private String id;
  private String message;
  private String messageNLSId;
  private String messageNLSParams;
  private String messageResBundle;
  private int    type;
  private String timeCreated;
  private String createdBy;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessageNLSId() {
    return messageNLSId;
  }

  public void setMessageNLSId(String messageNLSId) {
    this.messageNLSId = messageNLSId;
  }

  public String getMessageNLSParams() {
    return messageNLSParams;
  }

  public void setMessageNLSParams(String messageNLSParams) {
    this.messageNLSParams = messageNLSParams;
  }

  public String getMessageResBundle() {
    return messageResBundle;
  }

  public void setMessageResBundle(String messageResBundle) {
    this.messageResBundle = messageResBundle;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getTimeCreated() {
    return timeCreated;
  }

  public void setTimeCreated(String timeCreated) {
    this.timeCreated = timeCreated;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }
}
