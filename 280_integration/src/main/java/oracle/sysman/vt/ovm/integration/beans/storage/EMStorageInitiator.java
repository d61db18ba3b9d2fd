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

  public void setDescription(String desc) {
    this.description = desc;
  }

  public void setFibreChannelInitiator(boolean fc) {
    this.fibreChannelInitiator = fc;
  }

  public void setIscsiInitiator(boolean sc) {
    this.iscsiInitiator = sc;
  }

  public void setLocalInitiator(boolean lc) {
    this.localInitiator = lc;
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
