package oracle.sysman.vt.ovm.integration.beans.storage;

public class EMAccessDescriptor {
  private String accessHost;
  private String password;
  private int port;
  private String username;

  public String getAccessHost() {
    return accessHost;
  }

  public String getPassword() {
    return password;
  }

  public int getPort() {
    return port;
  }

  public String getUsername() {
    return username;
  }

  public void setAccessHost(String accessHost) {
    this.accessHost = accessHost;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
