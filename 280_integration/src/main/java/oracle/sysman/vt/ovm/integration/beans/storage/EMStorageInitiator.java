package oracle.sysman.vt.ovm.integration.beans.storage;

import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

public class EMStorageInitiator {
  private String description;
  private String name;
  private EMServer server;
  private String uuid;
  private boolean fibreChannelInitiator;
  private boolean iscsiInitiator;
  private boolean localInitiator;

  public String getDescription() {
    return description;
  }

  public String getName() {
    return name;
  }

  public EMServer getServer() {
    return server;
  }

  public String getUuid() {
    return uuid;
  }

  public boolean isFibreChannelInitiator() {
    return fibreChannelInitiator;
  }

  public boolean isIscsiInitiator() {
    return iscsiInitiator;
  }

  public boolean isLocalInitiator() {
    return localInitiator;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFibreChannelInitiator(boolean fibreChannelInitiator) {
    this.fibreChannelInitiator = fibreChannelInitiator;
  }

  public void setIscsiInitiator(boolean iscsiInitiator) {
    this.iscsiInitiator = iscsiInitiator;
  }

  public void setLocalInitiator(boolean localInitiator) {
    this.localInitiator = localInitiator;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setServer(EMServer server) {
    this.server = server;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
}
