/*
 * Holds the network profiles offered for selection and the one currently picked, which starts as
 * null and can be reset to null through the setter.
 */
package oracle.sysman.ssa.console.ui.common;

import java.util.List;

public class SSANWProfileSelectorViewModel 
{
    private SSANWProfileData m_selectednwProfile = null;
    private List<SSANWProfileData>  m_networkProfiles;

  public SSANWProfileSelectorViewModel() 
  {
  }

  public void initializeData(List applicableNetworkProfiles) 
  {
    // Stores the raw list reference unchecked, so its elements must be SSANWProfileData or code
    // reading them through getNetworkProfiles fails with ClassCastException.
    m_networkProfiles = applicableNetworkProfiles;
  }


  public void setSelectednwProfile(SSANWProfileData selectednwProfileName)
  {
      m_selectednwProfile = selectednwProfileName;
  }


  public SSANWProfileData getSelectednwProfile()
  {
      return m_selectednwProfile;
  }

  public List<SSANWProfileData> getNetworkProfiles()
  {
      return m_networkProfiles;
  }

}
