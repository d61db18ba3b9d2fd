package oracle.sysman.emgc.provision.component.spi;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentRsrc;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

/**
 * Singleton factory for the {@link ComponentSubtypeManager}, which holds the metadata of the
 * component types and subtypes.
 */
public class ComponentSubtypeManagerFactory
{
  private static final ComponentSubtypeManagerFactory INSTANCE = new ComponentSubtypeManagerFactory();

  /**
   * The implementation is loaded by name, as the other provisioning managers are.
   */
  private static final String SUBTYPE_MGR_IMPL_CLASSNAME =
    "oracle.sysman.emgc.provision.impl.component.spi.ComponentTypeMgrImpl";

  /**
   * @return the singleton instance of the factory
   */
  public static final ComponentSubtypeManagerFactory getInstance()
  {
    return INSTANCE;
  }

  /**
   * Gets a subtype manager that carries the provisioning context of the current request.
   *
   * @return a new subtype manager
   * @exception ComponentException if the manager cannot be built
   */
  public final ComponentSubtypeManager getSubtypeManager()
    throws ComponentException
  {
    try
    {
      ComponentSubtypeManager mgr = (ComponentSubtypeManager)Class.forName(SUBTYPE_MGR_IMPL_CLASSNAME).newInstance();
      ProvisioningRequest.setContextOnRecipient(mgr);
      return mgr;
    }
    catch (Exception err)
    {
      throw new ComponentException(ComponentRsrc.ERR_LOADING_CLASS, new Object[]{SUBTYPE_MGR_IMPL_CLASSNAME}, err);
    }
  }

  private ComponentSubtypeManagerFactory()
  {
  }
}
