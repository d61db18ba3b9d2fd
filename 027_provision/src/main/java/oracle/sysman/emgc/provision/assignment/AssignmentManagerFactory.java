package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

/**
 * Class for creating instances of AssignmentManager as well as creating the
 * properties assigned and stored with an AssignmentObject
 */
public class AssignmentManagerFactory
{

  /**
   * Returns the singleton instance of the AssignmentManagerFactory.
   * 
   * @return the singleton instance of the AssignmentManagerFactory
   */
  public static final AssignmentManagerFactory getInstance()
  {
    return INSTANCE;
  }

  /**
   * Returns the AssignmentManager.
   * 
   * @return an AssignmentManager
   * @throws AssignmentException on a problem connecting to the Assignment
   *           Manager
   */
  public final synchronized AssignmentManager getAssignmentManager()
      throws AssignmentException
  {

    try
    {
      // The implementation is loaded by reflection on each call, so every call returns a fresh
      // manager and this package has no compile-time link to the impl class.
      AssignmentManager assignmentManager = (AssignmentManager)Class.forName(
          ASSIGNMENT_MGR_IMPL_CLASSNAME).newInstance();

      // The request context is set on the manager before it is returned, so callers never get a
      // manager without one.
      ProvisioningRequest.setContextOnRecipient(assignmentManager);

      return assignmentManager;
    }
    catch (Exception err)
    {
      throw new AssignmentException(AssignmentRsrc.ERR_LOADING_CLASS,
          new Object[]
          {
            ASSIGNMENT_MGR_IMPL_CLASSNAME
          }, err);
    }
  }

  /**
   * Returns the default property dictionary. Currently this is a duplicate copy
   * of the property index from the component factory
   * 
   * @return a dictionary of properties and locking information for assigning
   *         images
   * @throws AssignmentException on a problem connecting to the property
   *           dictionary
   */

  public final synchronized PropertyDictionary getDefaultAssignmentTypes()
      throws AssignmentException
  {
    // Ideally these would be created by the assignment manager and
    // serialized so that would enable anyone who knew how to talk to the
    // assignment manager to get this information.
    if (null == _assignmentDict)
      try
      {
        PropertyDictionaryFactory factory = PropertyDictionaryFactory
            .getInstance();

        // newDictionary() is used so these additions do not change the shared default dictionary.
        _assignmentDict = factory.getDefaultDictionary().newDictionary();

        // The String type is cloned before being marked hidden, so other String properties stay
        // visible.
        PropertyType hiddenPropType = (PropertyType)_assignmentDict
            .getType("TYPE_String").clone();
        hiddenPropType.setUiHintHidden(true);
                

        // All these names share one hidden type object, so a change to hiddenPropType applies to
        // every one of them.
        _assignmentDict.putType ("NAME_BootServerHostname",hiddenPropType);
        _assignmentDict.putType ("NAME_BootServerPath", hiddenPropType);
        _assignmentDict.putType ("NAME_DhcpServerHostname", hiddenPropType);
        _assignmentDict.putType ("NAME_DhcpServerPath", hiddenPropType);
        _assignmentDict.putType ("NAME_PatchGroupName", hiddenPropType);
        _assignmentDict.putType ("NAME_MonitoringTemplateName", hiddenPropType);
        _assignmentDict.putType ("NAME_StageBaseUrl", hiddenPropType);
        _assignmentDict.putType ("NAME_StageSharedMountPoint", hiddenPropType);
        _assignmentDict.putType ("NAME_MacAddress", hiddenPropType);
        _assignmentDict.putType ("NAME_IpPrefix", hiddenPropType);
        _assignmentDict.putType ("NAME_NFS", hiddenPropType);
        _assignmentDict.putType ("NAME_FIREWALL", hiddenPropType);
        _assignmentDict.putType ("NAME_SYSCTL", hiddenPropType);        
        _assignmentDict.putType ("NAME_NTP", hiddenPropType);
        _assignmentDict.putType ("NAME_NIS", hiddenPropType);
        _assignmentDict.putType ("NAME_AGENT_INSTALL_USER", hiddenPropType);
        _assignmentDict.putType ("NAME_AGENT_INSTALL_GROUP", hiddenPropType);
        _assignmentDict.putType ("NAME_AGENT_INSTALL_LOC", hiddenPropType);
        _assignmentDict.putType ("NAME_AGENT_INSTALL_RPM_PATH",hiddenPropType);
        _assignmentDict.putType ("NAME_ENABLE_SUDO",hiddenPropType);
        _assignmentDict.putType ("NAME_INITTAB",hiddenPropType);
        _assignmentDict.putType ("NAME_DISK",hiddenPropType);
        _assignmentDict.putType ("NAME_SELINUX",hiddenPropType);
        _assignmentDict.putType ("NAME_POSTSECTION",hiddenPropType);
        _assignmentDict.putType ("NAME_ORACLE_HOME_PATH",hiddenPropType);
        _assignmentDict.putType ("NAME_NO_OF_NICS",hiddenPropType);
        _assignmentDict.putType ("NAME_BOOT_PROP",hiddenPropType);
      }

      catch (PropertyException err)
      {
        // If building fails, the incomplete dictionary is discarded so a later call rebuilds it.
        _assignmentDict = null;
        throw new AssignmentException(err);
      }

    // Each caller gets its own dictionary derived from the cached one, so the caller's changes do
    // not reach the cache.
    return _assignmentDict.newDictionary();

  }

  /**
   * This name must match the implementation class exactly; a rename is only detected when the
   * class is loaded at run time.
   */
  private static final String ASSIGNMENT_MGR_IMPL_CLASSNAME = "oracle.sysman.emgc.provision.impl.assignment.AssignmentManagerImpl";

  private static PropertyDictionary _assignmentDict = null;

  private static final AssignmentManagerFactory INSTANCE = new AssignmentManagerFactory();

  private AssignmentManagerFactory()
  {}
}
