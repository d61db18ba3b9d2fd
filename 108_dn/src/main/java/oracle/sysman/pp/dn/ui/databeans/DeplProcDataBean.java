package oracle.sysman.pp.dn.ui.databeans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.dn.dp.DeleteNodeDeplProcConstants;

/**
 * This class shall act as a container for Delete Node Deployment Procedure details that can be used by any page / panel in the flow
 * 
 */
public class DeplProcDataBean implements DeleteNodeDeplProcConstants
{
  /**
   * deplProcHeaderData is used to store the attributes of the DP from its comments and header,
   * keyed by attribute name - Map<String, String>
   */
  private Map deplProcHeaderData = new HashMap();
  
  /**
   * Return URL of DP
   */
  private String returnURL;

  public void setDeplProcHeaderData(String headerName, String headerData)
  {
    this.deplProcHeaderData.put(headerName, headerData);
  }

  public String getDeplProcHeaderData(String headerName)
  {
    return (String) this.deplProcHeaderData.get(headerName);
  }

  /**
   * Looks up the directory for an ARU by position: the Nth entry of supportedPlatform pairs with
   * the Nth entry of platformDirectories, both comma separated. For example "46,226" and
   * "linux,linux64" map "226" to "linux64". Returns null when the ARU, either list or the header
   * data is missing.
   */
  public String getPlatformDirectory(String platformAru)
  {
    String ptDir = null;
    String dpPlatformsList = null;
    String dpPlatformDirsList = null;
    List ptList = null;
    List ptDirList = null;
    if (!(platformAru == null) && !(this.deplProcHeaderData == null) && !this.deplProcHeaderData.isEmpty())
    {
      dpPlatformsList = (String) this.deplProcHeaderData.get("supportedPlatform");
      dpPlatformDirsList = (String) this.deplProcHeaderData.get("platformDirectories");

      if (!(dpPlatformDirsList == null) && !(dpPlatformsList == null))
      {
        // TO-DO :
        // As comma is what separates multiple values for an attribute, there is no way of knowing if the comma was part of any value.
        // So for attributes which could take in any value, this delimiter becomes a Risk.
        ptList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(dpPlatformsList, ",")));
        // If the directory list is shorter than the platform list, get(position) throws
        // IndexOutOfBoundsException instead of returning null.
        ptDirList = new ArrayList(Arrays.asList(OiixFunctionOps.explodeString(dpPlatformDirsList, ",")));

        if (ptList.contains(platformAru))
        {
          // The contains check above makes the position non-negative here.
          int position = getPositionInList(ptList, platformAru);
          ptDir = (String) ptDirList.get(position);
        }
        else
        {
          System.out.println("Input platform ARU : " + platformAru + " is not part of the DP platforms list : "
              + dpPlatformsList);
        }
      }
      else
      {
        System.out.println("Either the platform list : " + dpPlatformsList + " or the platform dirs list : "
            + dpPlatformDirsList + " is NULL");
      }
    }
    else
    {
      System.out.println("Either input ARU id is null : " + platformAru + " or the bean is not yet initialised.");
    }
    return ptDir;
  }

  /**
   * Returns the first index of an exact, case sensitive match, or -1 when absent or when the input
   * or list is null or empty.
   */
  private int getPositionInList(List list, String ipVal)
  {
    if (ipVal == null || list == null || list.isEmpty())
    {
      return -1;
    }
    for (int i = 0; i < list.size(); i++)
    {
      String value = (String) list.get(i);
      if (value.equals(ipVal))
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * @param returnURL
   *          the returnURL to set
   */
  public void setReturnURL(String returnURL)
  {
    this.returnURL = returnURL;
  }

  /**
   * @return the returnURL
   */
  public String getReturnURL()
  {
    return returnURL;
  }
}
