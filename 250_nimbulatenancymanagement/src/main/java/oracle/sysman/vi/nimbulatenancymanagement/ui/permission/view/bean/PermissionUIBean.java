package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean;

public class PermissionUIBean {
  private String action;
  private String id;
  private String subject;
  private String type;
  private Object uri;
  private String authorizer;
  private String object;

  public PermissionUIBean(String a0, String a1, String a2, String a3) {
    this.action = a0;
    this.subject = a2;
    this.authorizer = a1;
    this.object = a3;
  }

  public String getAction() {
    return action;
  }

  public String getId() {
    return id;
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
