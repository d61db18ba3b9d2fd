package oracle.sysman.emgc.provision.stage;

import oracle.sysman.emgc.provision.context.ProvisioningRequest;

/**
 * <code>StagingManagerFactory</code> is the factory used for obtaining 
 * {@link StagingManager} instances.
 */
public class StagingManagerFactory
{
  /**
   * Gets the single instance of this factory
   */
  public static final StagingManagerFactory getInstance()
  {
    // All callers share this one factory, which is built when the class loads.
    return INSTANCE;
  } // getInstance()
  

  /**
   * Gets the {@link StagingManager} object.
   * @return staging manager.
   */
  public final synchronized StagingManager getStagingManager()
    throws StagingException
  {
    StagingManager stageMgr;
    try {
      // The implementation is loaded by name, so this package has no compile-time link to it; a
      // missing class or a failed constructor surfaces as a StagingException.
      stageMgr = (StagingManager) Class.forName(STAGE_MGR_IMPL_CLASSNAME).newInstance();
      // The context must be set before the manager is returned, because callers use it straight
      // away. A new instance is created on every call.
      ProvisioningRequest.setContextOnRecipient(stageMgr);
    }
    catch (Exception err) {
      // Any reflection or context failure is wrapped here, so callers handle a single checked
      // type.
      throw new StagingException(err);
    } // new StagingManager
    return stageMgr;
  } // getStagingManager()
  
  
  private StagingManagerFactory()
  {
  } // StagingManagerFactory()
  
  
  private static final String  STAGE_MGR_IMPL_CLASSNAME = "oracle.sysman.emgc.provision.impl.stage.StagingManagerImpl";
  /**
   * Eager creation ensures getInstance never returns null and needs no lock.
   */
  private static final StagingManagerFactory INSTANCE = new StagingManagerFactory();
  
} // class StagingManagerFactory
