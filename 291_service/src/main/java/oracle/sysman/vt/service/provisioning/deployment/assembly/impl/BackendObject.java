package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class BackendObject {
  private Object id;

  public Object getId() {
    return id;
  }
}
