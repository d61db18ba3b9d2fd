/*
 * Converts lists between the integration-layer EM beans and the service-layer wrapper objects that
 * expose them through the repository, server, server pool and storage interfaces. Each to-X method
 * wraps every element of the incoming EM list in a new Impl. Each to-X-EO method does the reverse:
 * it casts every interface element to its Impl class and takes back the EM bean that object holds.
 * All methods are static and keep no state. They preserve element order and always return a new
 * ArrayList, so a null input yields an empty list rather than null.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Template;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualMachine;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.File;
import oracle.sysman.vt.ovm.integration.beans.repository.EMAssembly;
import oracle.sysman.vt.ovm.integration.beans.repository.EMIso;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.repository.EMTemplate;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualDisk;
import oracle.sysman.vt.ovm.integration.beans.repository.EMVirtualMachine;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFile;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;
import oracle.sysman.vt.service.infrastructure.serverpool.impl.ServerPoolImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileImpl;

public class RepositoryUtil {

  /**
   * Builds one wrapper per element, so callers get fresh AssemblyImpl objects on every call; two
   * calls over the same list give distinct wrappers around the same EM beans.
   */
  public static List<Assembly> toAssembly(List<EMAssembly> eoList) {
    List<Assembly> beanList = new ArrayList<Assembly>();
    // A null list is treated like an empty one: the loop is skipped and the empty result is
    // returned.
    if (eoList != null)
      for (EMAssembly e : eoList) {
        beanList.add(new AssemblyImpl(e));
      }
    return beanList;
  }

  /**
   * Works only for wrappers built by AssemblyImpl. Any other Assembly implementation fails the
   * cast with a ClassCastException, and a null element throws NullPointerException when its getter
   * is called.
   */
  public static List<EMAssembly> toAssemblyEO(List<Assembly> beanList) {
    List<EMAssembly> eoList = new ArrayList<EMAssembly>();
    if (beanList != null)
      for (Assembly bean : beanList) {
        eoList.add(((AssemblyImpl)bean).getEMAssembly());
      }
    return eoList;
  }

  /**
   * Same wrapping pattern as toAssembly, using the storage package's FileImpl.
   */
  public static List<File> toFile(List<EMFile> eoList) {
    List<File> beanList = new ArrayList<File>();
    if (eoList != null)
      for (EMFile e : eoList) {
        beanList.add(new FileImpl(e));
      }
    return beanList;
  }

  /**
   * Inverse of toFile; each element must be a FileImpl.
   */
  public static List<EMFile> toFileEO(List<File> beanList) {
    List<EMFile> eoList = new ArrayList<EMFile>();
    if (beanList != null)
      for (File bean : beanList) {
        eoList.add(((FileImpl)bean).getEMFile());
      }
    return eoList;
  }

  /**
   * Iso conversion follows the same pattern; toIsoEO requires every element to be an IsoImpl.
   */
  public static List<Iso> toIso(List<EMIso> eoList) {
    List<Iso> beanList = new ArrayList<Iso>();
    if (eoList != null)
      for (EMIso e : eoList) {
        beanList.add(new IsoImpl(e));
      }
    return beanList;
  }

  public static List<EMIso> toIsoEO(List<Iso> beanList) {
    List<EMIso> eoList = new ArrayList<EMIso>();
    if (beanList != null)
      for (Iso bean : beanList) {
        eoList.add(((IsoImpl)bean).getEMIso());
      }
    return eoList;
  }

  public static List<Repository> toRepository(List<EMRepository> eoList) {
    List<Repository> beanList = new ArrayList<Repository>();
    if (eoList != null)
      for (EMRepository e : eoList) {
        beanList.add(new RepositoryImpl(e));
      }
    return beanList;
  }

  public static List<EMRepository> toRepositoryEO(List<Repository> beanList) {
    List<EMRepository> eoList = new ArrayList<EMRepository>();
    if (beanList != null)
      for (Repository bean : beanList) {
        eoList.add(((RepositoryImpl)bean).getEMRepository());
      }
    return eoList;
  }

  public static List<Server> toServer(List<EMServer> eoList) {
    List<Server> beanList = new ArrayList<Server>();
    if (eoList != null)
      for (EMServer e : eoList) {
        beanList.add(new ServerImpl(e));
      }
    return beanList;
  }

  /**
   * Each element must be the server package's ServerImpl; any other Server implementation fails
   * the cast.
   */
  public static List<EMServer> toServerEO(List<Server> beanList) {
    List<EMServer> eoList = new ArrayList<EMServer>();
    if (beanList != null)
      for (Server bean : beanList) {
        eoList.add(((ServerImpl)bean).getEMServer());
      }
    return eoList;
  }

  /**
   * Server pools are wrapped here as ServerPoolImpl objects, one per EMServerPool.
   */
  public static List<ServerPool> toServerPool(List<EMServerPool> eoList) {
    List<ServerPool> beanList = new ArrayList<ServerPool>();
    if (eoList != null)
      for (EMServerPool e : eoList) {
        beanList.add(new ServerPoolImpl(e));
      }
    return beanList;
  }

  public static List<Template> toTemplate(List<EMTemplate> eoList) {
    List<Template> beanList = new ArrayList<Template>();
    if (eoList != null)
      for (EMTemplate e : eoList) {
        beanList.add(new TemplateImpl(e));
      }
    return beanList;
  }

  /**
   * For templates the round trip is exact: toTemplateEO(toTemplate(list)) returns the very same
   * EMTemplate objects in the same order, because TemplateImpl hands back the bean it was built
   * from.
   */
  public static List<EMTemplate> toTemplateEO(List<Template> beanList) {
    List<EMTemplate> eoList = new ArrayList<EMTemplate>();
    if (beanList != null)
      for (Template bean : beanList) {
        eoList.add(((TemplateImpl)bean).getEMTemplate());
      }
    return eoList;
  }

  public static List<VirtualDisk> toVirtualDisk(List<EMVirtualDisk> eoList) {
    List<VirtualDisk> beanList = new ArrayList<VirtualDisk>();
    if (eoList != null)
      for (EMVirtualDisk e : eoList) {
        beanList.add(new VirtualDiskImpl(e));
      }
    return beanList;
  }

  /**
   * As with templates, VirtualDiskImpl returns the bean passed to its constructor, so unwrapping
   * gives back the original EMVirtualDisk objects.
   */
  public static List<EMVirtualDisk> toVirtualDiskEO(List<VirtualDisk> beanList) {
    List<EMVirtualDisk> eoList = new ArrayList<EMVirtualDisk>();
    if (beanList != null)
      for (VirtualDisk bean : beanList) {
        eoList.add(((VirtualDiskImpl)bean).getEMVirtualDisk());
      }
    return eoList;
  }

  public static List<VirtualMachine> toVirtualMachine(List<EMVirtualMachine> eoList) {
    List<VirtualMachine> beanList = new ArrayList<VirtualMachine>();
    if (eoList != null)
      for (EMVirtualMachine e : eoList) {
        beanList.add(new VirtualMachineImpl(e));
      }
    return beanList;
  }

  public static List<EMVirtualMachine> toVirtualMachineEO(List<VirtualMachine> beanList) {
    List<EMVirtualMachine> eoList = new ArrayList<EMVirtualMachine>();
    if (beanList != null)
      for (VirtualMachine bean : beanList) {
        eoList.add(((VirtualMachineImpl)bean).getEMVirtualMachine());
      }
    return eoList;
  }

}
