package oracle.sysman.install.oneclick.queries;

import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.sysman.oii.oiix.OiixNetOps;

/**
* 
*
* java class for comparing a host name to the local host name.
* 
 */
public class IsHostSameAsLocalHost
 {

  public static boolean
  isHostSameAsLocalHost(String h)
  {
      // Comparisons are exact and case-sensitive against the full local host name.
      String localHost = OiixNetOps.getFullHostName();
      
      //Check 1: Perform a simple string comparison on both the host names. This is to just ensure that even if
      //nameserver calls or other operations fail in case of bad nameservers, we will at least be return correct results.
      if (localHost.equals(h))
      {
        return true;
      }    
      
      //Check 2: Getting inetaddress of both hosts and if they point to the same ip address return true.
      try {
        // Compares one resolved address per name, so hosts that share any other address are not
        // matched here.
        if (InetAddress.getByName(localHost).equals(InetAddress.getByName(h))) 
        {
          return true;
        }
      } 
      catch(UnknownHostException uhe)
      { 
        uhe.printStackTrace(); 
        // An unresolvable name returns false before the short-name check runs.
        return false;
      }
      
      //Check 3: get short host names (sans domain names) and also do a string comparison on that.
      if ((h.contains(".") ? h.substring(0,h.indexOf(".")) : h).equals
      (localHost.contains(".") ? localHost.substring(0,localHost.indexOf(".")):localHost))
          return true;
      else
          return false;
  }

  public static void main(String args[])
  {
    System.out.println(isHostSameAsLocalHost("hosta"));
    System.out.println(isHostSameAsLocalHost("hostb.example"));
    System.out.println(isHostSameAsLocalHost("203.0.113.10"));
  }

  
}
