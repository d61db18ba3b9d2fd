/*
 * Wraps either one Fusion application target or one service test as a node of a tree for display,
 * and each getter picks which wrapped object to read. Children are built on the first getChildren
 * call and then cached. An instance service yields its touched product family services, a family
 * service yields its touched product services, and a product service yields its touched tests.
 * Status getters turn the wrapped object's mode, credentials or availability type into text from
 * the discovery message bundle, in the client locale read when the node is built.
 */
package oracle.sysman.emfa.view.discovery.service;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emfa.services.FusionAppTarget;
import oracle.sysman.emfa.services.FusionInstanceService;
import oracle.sysman.emfa.services.FusionProductFamilyService;
import oracle.sysman.emfa.services.FusionProductService;
import oracle.sysman.emfa.services.FusionService;
import oracle.sysman.emfa.services.FusionServiceBeacon;
import oracle.sysman.emfa.services.FusionServiceTest;
import oracle.sysman.emfa.services.Mode;

/**
 * Provides a wrapper for either FusionAppTarget or FusionServiceTest.
 * This is necessary to provide a hierarchical listing of fusion app <br>
 * service discovery data on the fusion UI. The children are
 * <ul>
 * <li>Product Family Services (for system instances/non test entries)
 * <li>Product Services (for Product Family Services)
 * <li>Fusion Tests (for Product Services)
 * </ul>
 */
public class FusionServiceInfo
{
  /**
   * Holds the state last computed by getConfiguredAsString or passed to setConfigured, and is only
   * read inside getConfiguredAsString.
   */
  private boolean m_configured = false;
  /**
   * Null means not yet built. Any non-null list, even an empty one, is returned as is until
   * setChildren replaces it.
   */
  private List<FusionServiceInfo> m_children = null;
  /**
   * Each constructor sets one of m_target and m_test and leaves the other null. The getters rely
   * on this to choose a source.
   */
  private FusionAppTarget m_target = null;
  private FusionServiceTest m_test = null;
  /**
   * Loaded once per node with the client locale current at construction.
   */
  protected ResourceBundle m_bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", NLSUtil.getClientLocale());

  public FusionServiceInfo(FusionAppTarget target)
  {
    m_target = target;
  }

  public FusionServiceInfo(FusionServiceTest test)
  {
    m_test = test;
  }

  public List<FusionServiceInfo> getChildren()
  {
    //short circuit if children already defined
    if (m_children != null)
      return m_children;

    //define the children 
    List<FusionServiceInfo> children = new ArrayList<FusionServiceInfo>();

    // Checked in this order. A target of another type, or a test node, gets an empty list that is
    // still cached.
    if (m_target instanceof FusionInstanceService)
    {
      for (FusionProductFamilyService pfs : ((FusionInstanceService) m_target).getProductFamilyServices())
        if (pfs.isTouched())
          children.add(new FusionServiceInfo(pfs));
    }
    else if (m_target instanceof FusionProductFamilyService)
    {
      for (FusionProductService ps : ((FusionProductFamilyService) m_target).getProductServices())
        if (ps.isTouched())
          children.add(new FusionServiceInfo(ps));
    }
    else if (m_target instanceof FusionProductService)
    {
      for (FusionServiceTest test : ((FusionProductService) m_target).getTests())
        if (test.isTouched())
          children.add(new FusionServiceInfo(test));
    }

    //cache the children
    setChildren(children);

    return (children);
  }

  public String getDisplayName()
  {
    // Tests expose only a name, so it serves as both display name and target name.
    return (m_target == null ? m_test.getName() : m_target.getDisplayName());
  }

  public String getTargetName()
  {
    return (m_target != null ? m_target.getName() : m_test.getName());
  }

  public String getTargetType()
  {
    return (m_target == null ? m_test.getType() : m_target.getType());
  }

  public void setChildren(List<FusionServiceInfo> children)
  {
    m_children = children;
  }

  public String getTypeDisplayName()
  {
    return (m_target == null ? m_test.getTypeDisplayName() : m_target.getTypeDisplayName());
  }

  public boolean isProductServiceType()
  {
    return (m_target != null && (m_target instanceof FusionProductService));
  }

  public boolean isProductFamilyServiceType()
  {
    return (m_target != null && (m_target instanceof FusionProductFamilyService));
  }

  public String getDiscovered()
  {
    Mode mode;
    if (m_target != null)
    {
      if (m_target instanceof FusionInstanceService)
        mode = ((FusionInstanceService) m_target).getMode();
      else if (m_target instanceof FusionProductFamilyService)
        mode = ((FusionProductFamilyService) m_target).getMode();
      else
        mode = ((FusionProductService) m_target).getMode();
    }
    else
      mode = m_test.getMode();

    // Mode NEW maps to SERVICE_STATUS_NEW, and every other mode maps to SERVICE_STATUS_EXISTS.
    return (mode.equals(Mode.NEW) ? m_bundle.getString("SERVICE_STATUS_NEW") : m_bundle.getString("SERVICE_STATUS_EXISTS"));
  }

  public String getConfigured()
  {
    String str = null;
    return (str);
  }

  public boolean containsTest()
  {
    //check the test
    if (m_test != null)
      return (true);

    //check all children recursively
    for (FusionServiceInfo info : getChildren())
    {
      // The search is depth first and stops at the first hit. Each node visited on the way builds
      // and caches its children.
      if (info.isTest() && info.isTouchedForTest())
        return (true);
      if (info.containsTest())
        return (true);
    }

    return (false);
  }

  public boolean isTest()
  {
    return (m_test != null);
  }

  public boolean isTouchedForTest()
  {
    return (m_test != null && m_test.isTouched());
  }

  public void setConfigured(boolean m_configured)
  {
    this.m_configured = m_configured;
  }

  public String getConfiguredAsString()
  {
    String str = null;

    //only tests have a configured state
    if (m_target != null)
      return ("");

    //the test is configured when both credentials are set
    String username = m_test.getUserName();
    String password = m_test.getPassword();
    // Both credentials must be non-null and non-empty. For example, a user name with an empty
    // password gives false.
    boolean configured = (username != null && !username.isEmpty()) && (password != null && !password.isEmpty());

    //store the config state here and on the test object
    setConfigured(configured);
    // Written back so the test object carries the same state that the returned text shows.
    m_test.setConfigured(configured);

    //set the human readable string  
    str = m_bundle.getString((m_configured ? "SERVICE_STATUS_CONFIG" : "SERVICE_STATUS_NOT_CONFIG"));

    return (str);
  }

  public String getAvailtypeAsString()
  {
    String str = null;

    // Only product service nodes report an availability type; any other node returns null.
    if (m_target != null && (m_target instanceof FusionProductService))
    {
      // Availability type TEST reads TEST_BASED, and any other type reads SYSTEM_BASED.
      boolean isTest = ((FusionProductService) m_target).getAvailType().equals(ServiceAvailTypeEnum.TEST);
      str = m_bundle.getString((isTest ? "TEST_BASED" : "SYSTEM_BASED"));
    }
    return (str);
  }

  public String getUsername()
  {
    // Credentials exist only on test nodes, so target nodes return null here and in getPassword.
    return (m_test != null ? m_test.getUserName() : null);
  }

  public String getPassword()
  {
    return (m_test != null ? m_test.getPassword() : null);
  }

  public List<FusionServiceBeacon> getBeacons()
  {
    // Beacons come only from target nodes; test nodes return null.
    return (m_test == null ? ((FusionService) m_target).getBeacons() : null);
  }

}
