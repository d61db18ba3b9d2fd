/*
 * Keeps a list of domains with unique names: add ignores a domain whose name is already present,
 * and getWeblogicDomain finds one by linear search. getTargetNamePrefix splits a target name at
 * its last slash.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Fusion Applications Weblogic Domain Targets
 */
public class FabrWeblogicDomainTargets
{
  private List<FabrWeblogicDomain> m_fiWeblogicDomains = new ArrayList<FabrWeblogicDomain>();
  
  public FabrWeblogicDomain getWeblogicDomain(String domainName)
  {
    for (FabrWeblogicDomain wlsDomain : m_fiWeblogicDomains)
    {
      // A null name never matches, so lookup by null always returns null.
      if (domainName != null && wlsDomain.getDomainName().equals(domainName)) 
      {
          return wlsDomain;
      }
    }
    return null;
  }
  
  public List<FabrWeblogicDomain> getAllWeblogicDomains()
  {
    return m_fiWeblogicDomains;	
  }
	
  public void add(FabrWeblogicDomain domain)
  {
    if (getWeblogicDomain(domain.getDomainName()) == null)
      m_fiWeblogicDomains.add(domain);
  }

  /**
   * Extract the target name prefix from the given target name
   * @param targetName
   * @return target name prefix
   */
  public static String getTargetNamePrefix(String targetName)
  {
    String targetNamePrefix = "";
    // A slash at position 0 gives no prefix. Example: "/a/b" returns "/a"; "/x" and "abc" return
    // "".
    if (targetName != null && targetName.lastIndexOf("/") > 0)
    {
      targetNamePrefix = targetName.substring(0, targetName.lastIndexOf("/"));
    }
    
    return targetNamePrefix;
  }
}
