package oracle.sysman.emgc.provision.util.ba;

import java.util.ArrayList;
import java.util.List;

public class Group
{
  /**
   * Shared list reference; setHosts does not copy, so later changes to the list are seen here.
   */
  List hosts = new ArrayList();

  public Group()
  {
  }

  public void setHosts(List hosts)
  {
    this.hosts = hosts;
  }

  public List getHosts()
  {
    return this.hosts;
  }

  /**
   * checks if the mac passed in the argument is part of the group or not
   * @param mac
   * @return
   */
  public boolean macIsInGroup(String mac)
  {
    Host host;
    for (int i = 0; i < hosts.size(); i++)
    {
      host = (Host) hosts.get(i);
      // Throws NullPointerException if any host has no MAC set.
      if (host.getMacaddress().equalsIgnoreCase(mac))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * prints representation of a group 
   */
  public String toString()
  {
    StringBuffer grp_entry = new StringBuffer();
    // Produces a dhcpd group block with one host entry per line, e.g. "group {\n  host h
    // {...}\n}".
    grp_entry.append("group ").append("{\n");

    for (int i = 0; i < hosts.size(); i++)
    {
      grp_entry.append(((Host) hosts.get(i)).toString()).append("\n");
    }
    grp_entry.append("}");
    return grp_entry.toString();
  }

}
