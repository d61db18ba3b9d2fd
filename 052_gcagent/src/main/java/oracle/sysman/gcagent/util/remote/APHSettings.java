package oracle.sysman.gcagent.util.remote;

public class APHSettings {
  private String APHLocation;
  private String host;
  private String OS;
  private String password;
  private int port;
  private String user;

  public String getAPHLocation() {
    return APHLocation;
  }

  public String getHost() {
    return host;
  }

  public String getOS() {
    return OS;
  }

  public String getPassword() {
    return password;
  }

  public int getPort() {
    return port;
  }

  public String getUser() {
    return user;
  }
}
