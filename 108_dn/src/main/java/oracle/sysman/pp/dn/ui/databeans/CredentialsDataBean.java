/*
 * Holds one set of credentials from the parent bean and, through the creds map, nested beans keyed
 * by host or target name. A target-level bean can therefore carry per-host credentials beneath it.
 */
package oracle.sysman.pp.dn.ui.databeans;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean;

public class CredentialsDataBean extends ProvCommonCredentialsDataBean
{

  /**
   * Creds is a HashMap of the following type Map<String, CredentialsDataBean> where 'String' will either be a Host Name OR target name
   */
  private Map creds = new HashMap();

  public Map getCreds()
  {
    return creds;
  }

  /**
   * Stores the given map itself, so later changes the caller makes to it show through getCreds.
   */
  public void setCreds(Map hostCreds)
  {
    this.creds = hostCreds;
  }
  
  public void print()
  {
    System.out.println("CredentialsDataBean.print : Method Entry");
    System.out.println(this.toString());
    System.out.println("CredentialsDataBean.print : Method Exit");
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("\nCredentialsDataBean.toString : Method Entry");
    sb.append("\nCreds Target = " + getCredsTarget());
    sb.append("\nUsername = " + getUsername());
    sb.append("\nPassword = Masked!");

    // Each nested bean's toString is appended in turn, so nested levels are rendered recursively.
    // Every value must be a CredentialsDataBean, or the cast fails.
    Iterator ite = this.getCreds().values().iterator();
    while (ite.hasNext())
    {
      CredentialsDataBean dataBean = (CredentialsDataBean) ite.next();
      sb.append(dataBean.toString());
    }
    sb.append("\nCredentialsDataBean.toString : Method Exit");
    return sb.toString();
  }
  
  public boolean isCredentialsValid()
  {
    boolean ret = false;
    // Username and password must both be non-null and non-empty; nested creds play no part in this
    // check.
    if (getUsername() != null && !getUsername().equals("") && getPassword() != null && !getPassword().equals(""))
    {
      ret = true;
    }
    return ret;
  }
}
