package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean;

public class PermissionUIBean {
  private String action;
  private String id;
  private String subject;
  private String type;
  private Object uri;
  private String authorizer;
  private String object;

  public PermissionUIBean(String action, String authorizer, String subject, String object) {
    this.action = action;
    this.subject = subject;
    this.authorizer = authorizer;
    this.object = object;
  }

  public String getAction() {
    return action;
  }

  public String getAuthorizer() {
    return authorizer;
  }

  public String getId() {
    return id;
  }

  public String getObject() {
    return object;
  }

  public String getSubject() {
    return subject;
  }

  public String getType() {
    return type;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUri(Object uri) {
    this.uri = uri;
  }
}
