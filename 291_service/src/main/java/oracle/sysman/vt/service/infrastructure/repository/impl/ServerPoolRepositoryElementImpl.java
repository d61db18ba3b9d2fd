/*
 * Adds server pool access to a repository element by wrapping the server pools of the underlying
 * EM element in ServerPoolImpl objects on demand.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.ServerPoolRepositoryElement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.vt.ovm.integration.beans.repository.EMServerPoolRepositoryElement;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.service.infrastructure.serverpool.impl.ServerPoolImpl;

public class ServerPoolRepositoryElementImpl extends RepositoryElementImpl implements ServerPoolRepositoryElement {

  /**
   * Kept alongside the reference given to the superclass so getEMServerPools can be reached;
   * templates and virtual disks fill it through their super calls.
   */
  EMServerPoolRepositoryElement emServerPoolRepositoryElememt = null;

  public ServerPoolRepositoryElementImpl(EMServerPoolRepositoryElement emServerPoolRepositoryElememt) {
    super(emServerPoolRepositoryElememt);
    this.emServerPoolRepositoryElememt = emServerPoolRepositoryElememt;
  }

  public List<ServerPool> getServerPools() {
    List<ServerPool> serverPools = new ArrayList<ServerPool>();
    // The EM server pool list must be non-null, since for-each throws NullPointerException on
    // null.
    for (EMServerPool emServerPool : emServerPoolRepositoryElememt.getEMServerPools()) {
      serverPools.add(new ServerPoolImpl(emServerPool));
    }
    return serverPools;
  }

  public int getServerPoolSize() {
    // Builds the whole wrapper list only to count it.
    return getServerPools().size();
  }

}
