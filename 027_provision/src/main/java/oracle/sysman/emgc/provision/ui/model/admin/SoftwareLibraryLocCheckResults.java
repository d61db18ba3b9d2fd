package oracle.sysman.emgc.provision.ui.model.admin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Result of checking that a software library location is accessible from every host running
 * the management service: the hosts that cannot see it, the hosts without normal preferred
 * credentials, the agents that are down (agent URL to host) and the hosts whose management
 * service and agent are both down. The last do not make the check fail.
 */
public class SoftwareLibraryLocCheckResults
{
  private final String _dirLoc;
  private final List   _locationNotVisibleHostList = new ArrayList();
  private final List   _normalCredsNotSetHostList  = new ArrayList();
  private final Map    _emdURLHostMap              = new HashMap();
  private final List   _omsDownList                = new ArrayList();

  public SoftwareLibraryLocCheckResults(String dirLoc)
  {
    _dirLoc = dirLoc;
  }

  public List getLocationNotVisibleHostList()
  {
    return _locationNotVisibleHostList;
  }

  public List getNormalCredsNotSetHostList()
  {
    return _normalCredsNotSetHostList;
  }

  public Map getEmdURLHostMap()
  {
    return _emdURLHostMap;
  }

  public List getOMSDownList()
  {
    return _omsDownList;
  }

  /**
   * @return true when some host cannot see the location, lacks credentials or has its agent down
   */
  public boolean isError()
  {
    return !_locationNotVisibleHostList.isEmpty() || !_normalCredsNotSetHostList.isEmpty()
        || !_emdURLHostMap.isEmpty();
  }

  /**
   * @return true when some host has no normal preferred credentials
   */
  public boolean isHostPrefCredMissing()
  {
    return !_normalCredsNotSetHostList.isEmpty();
  }

  /**
   * The location and the hosts it is not accessible from, then the details: the agents that are
   * down, the hosts without credentials and the hosts that could not access it, in that order.
   */
  public String getErrorMessage(Locale locale)
  {
    List hosts = new ArrayList(_locationNotVisibleHostList);
    hosts.addAll(_normalCredsNotSetHostList);
    hosts.addAll(_emdURLHostMap.values());

    boolean agentsDown = !_emdURLHostMap.isEmpty();
    boolean credsNotSet = !_normalCredsNotSetHostList.isEmpty();
    boolean notVisible = !_locationNotVisibleHostList.isEmpty();
    List args = new ArrayList();
    if (agentsDown)
      args.add(AdminUtil.getNamesInOrder(new ArrayList(_emdURLHostMap.keySet())));
    if (credsNotSet)
      args.add(AdminUtil.getNamesInOrder(_normalCredsNotSetHostList));
    if (notVisible)
      args.add(AdminUtil.getNamesInOrder(_locationNotVisibleHostList));

    // one bundle key per combination of the three details
    String detailKey;
    if (notVisible && !credsNotSet && !agentsDown)
      detailKey = "wrongCred";
    else
    {
      detailKey = credsNotSet ? "credsNotSet" : "";
      if (notVisible)
        detailKey += credsNotSet ? "AndWrongCreds" : "wrongCreds";
      if (agentsDown)
        detailKey += "".equals(detailKey) ? "agent" : "AndAgent";
    }
    return format(locale, "LBL_SofwareLibInvalid4", new Object[]{_dirLoc, AdminUtil.getNamesInOrder(hosts)})
        + format(locale, "LBL_" + detailKey, args.toArray());
  }

  private static String format(Locale locale, String key, Object[] args)
  {
    return new MessageFormat(AdminModelRsrc.LOCALIZER.localize(locale, key),
        (null == locale) ? Locale.getDefault() : locale).format(args);
  }
}
