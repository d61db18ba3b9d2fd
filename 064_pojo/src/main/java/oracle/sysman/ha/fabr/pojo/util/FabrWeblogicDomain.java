/*
 * Holds one domain's admin server and two lists: managed servers, kept free of duplicate target
 * names, and skipped managed servers, which accept any entry including null. Callers fill the
 * lists through the add methods and read them back directly.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.util.ArrayList;
import java.util.List;

public class FabrWeblogicDomain
{
  private String m_domainName;
  private FabrWeblogicServer m_adminServer;
  private List<FabrWeblogicServer> m_managedServers = new ArrayList<FabrWeblogicServer>();
  private List<FabrWeblogicServer> m_skippedManagedServers = new ArrayList<FabrWeblogicServer>();

  public FabrWeblogicDomain(String domainName)
  {
    m_domainName = domainName;
  }

  public void setAdminServer(FabrWeblogicServer adminServer)
  {
    m_adminServer = adminServer;
  }

  public FabrWeblogicServer getAdminServer()
  {
    return m_adminServer;
  }

  public void addManagedServer(FabrWeblogicServer newServer)
  {
    if (newServer == null)
      throw new IllegalArgumentException("Null ManagedServer");

    // The first server goes in without comparison; later ones are added only when no stored entry
    // has an equal target name, so a duplicate is silently ignored.
    if (m_managedServers.size() == 0)
    {
      m_managedServers.add(newServer);
      return;
    }

    if (!isTargetAvailable(newServer))
        m_managedServers.add(newServer);
  }

  private boolean isTargetAvailable(FabrWeblogicServer newServer)
  {
    for (FabrWeblogicServer managedServer : m_managedServers)
    {
      // Stored entries need a non-null target name, or this comparison throws
      // NullPointerException.
      if (managedServer.getTargetName().equals(newServer.getTargetName()))
        return true;
    }

    return false;
  }

  public List<FabrWeblogicServer> getManagedServers()
  {
    // Returns the live list, so additions made through it bypass the duplicate check.
    return m_managedServers;
  }

  public void addSkippedManagedServer(FabrWeblogicServer server)
  {
    m_skippedManagedServers.add(server);
  }

  public List<FabrWeblogicServer> getSkippedManagedServers()
  {
      return m_skippedManagedServers;
  }

  public String getDomainName()
  {
    return m_domainName;
  }
}
