package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean;

public class PermissionUIBean {
  private Object action;
  private String id;
  private String subject;
  private String type;
  private Object uri;
  private Object authorizer;
  private Object object;

  public PermissionUIBean() {
  }

  public PermissionUIBean(Object a0, Object a1, String a2, Object a3) {
    this.action = a0;
    this.subject = a2;
    this.authorizer = a1;
    this.object = a3;
  }

  public Object getAction() {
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
