package oracle.sysman.pp.dn.ui.helper;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.pp.dn.ui.databeans.CredentialsDataBean;

public class CredentialsHelper
{
  private static CredentialsHelper instance = null;

  private CredentialsHelper()
  {
    super();
  }

  /**
   * Lazy creation without synchronization, so concurrent first calls may each build an instance.
   */
  public static CredentialsHelper getInstance()
  {
    if (instance == null)
    {
      instance = new CredentialsHelper();
    }
    return instance;
  }

  public void print(Map credsMap)
  {
    Iterator ite = credsMap.values().iterator();
    while (ite.hasNext())
    {
      CredentialsDataBean dataBean = (CredentialsDataBean) ite.next();
      dataBean.print();
    }
  }

  /**
   * Given a TargetName and a HostName, return the credentials stored for that Host under that Target.
   * 
   * @param credsMap
   * @param target
   * @param host
   * @return the host credentials, or null if none are found
   */
  public CredentialsDataBean getCredentials(Map credsMap, String target, String host)
  {
    System.out.println("CredentialsHelper.getCredentials : Method Entry");

    if (credsMap != null)
    {
      Set keys = credsMap.keySet();
      Iterator ite = keys.iterator();

      while (ite.hasNext())
      {
        Object key = ite.next();
        Object value = credsMap.get(key);
        // These calls have no effect and accept a null key or value, so a single null entry
        // does not abort the whole lookup.
        String.valueOf(key);
        String.valueOf(value);
        System.out.println("*** For Key = " + key + ", the value is = " + value + "***");
      }
    }

    CredentialsDataBean retBean = null;
    if (credsMap != null && credsMap.containsKey(target))
    {
      System.out.println("Credentials Map contains a credential for target = " + target);
      CredentialsDataBean tgtBean = (CredentialsDataBean) credsMap.get(target);
      if (tgtBean != null && tgtBean.getCreds().containsKey(host))
      {
        System.out.println("Target Credentials contains a credential for host = " + host);
        retBean = (CredentialsDataBean) tgtBean.getCreds().get(host);
      }
      else
      {
        System.out.println("Target Credentials does not contain a credential for host = " + host);
      }
    }
    else
    {
      System.out.println("Credentials Map does not contain a credential for target = " + target);
    }

    System.out.println("Credentials Databean O/P = " + retBean);
    System.out.println("CredentialsHelper.getCredentials : Method Exit");
    return retBean;
  }
}
