package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.context.ProvisioningRequest;

/**
 *  Singleton factory class for <tt>ComponentManager</tt> instances.
 *
 * @deprecated 
 */
public class ComponentManagerFactory
{

  //---Constants and fields.---

  /**
   *  The singleton instance of this class.
   */
  private static final ComponentManagerFactory INSTANCE = new ComponentManagerFactory();

  /**
   * The implementation is loaded by name at run time, so renaming or moving that class breaks
   * getComponentManager, and the failure only shows when the method is called.
   */
  private static final String COMPONENT_MGR_IMPL_CLASSNAME =
    "oracle.sysman.emgc.provision.impl.component.ComponentManagerImpl";


  //---Accessor methods.---

  /**
   *  Get the singleton instance of the factory.
   *
   *  @return   The singleton instance of the factory for this class.
   */
  public static final ComponentManagerFactory getInstance()
  {
    return INSTANCE;
  }


  /**
   *  Get a Component Manager instance.
   *
   *  @return  An instance of a ComponentManager.
   *  @exception ComponentException  if the instance cannot be constructed.
   */
  public final ComponentManager getComponentManager()
    throws ComponentException
  {
    try
    {
      // Each call builds a new manager, so the factory is a singleton but the managers it returns
      // are not.
      ComponentManager compMgr = (ComponentManager)Class.forName( COMPONENT_MGR_IMPL_CLASSNAME ).newInstance();
      // The request context must be set before the manager is returned, or the caller would get an
      // instance without it.
      ProvisioningRequest.setContextOnRecipient( compMgr );
      return compMgr;
    }
    catch( Exception err )
    {
      // Any failure, whether loading, instantiating, the cast or setting the context, is reported
      // as ERR_LOADING_CLASS with the class name as the message argument.
      throw new ComponentException( ComponentRsrc.ERR_LOADING_CLASS, new Object[]{COMPONENT_MGR_IMPL_CLASSNAME}, err );
    }
  }


  //---Private constructor.---

  /**
   *  Prevent multiple instances of this class.
   */
  private ComponentManagerFactory()
  {
  }

}
