/*
 * Holds the state of a user selector region: the target it works against and a UserSelectorBean
 * that collects the chosen users.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.group.view;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.vi.nimbulatenancymanagement.ui.group.beans.UserSelectorBean;

public class UserSelectorModelBean
{
  private UserSelectorBean userSelectorBean;
  private String nimbulaTargetName;
  private String nimbulaTargetType;
  
  public UserSelectorModelBean()
  {
  }
  
  /**
   * Runs before the region renders and returns init_model. A new UserSelectorBean replaces any
   * earlier one, so previous selections are dropped; a null isMultiSelect leaves the bean's own
   * default in place.
   */
  public String regionPreTask(String nimbularCloudTargetName, String nimbulaTargetType, Boolean isMultiSelect)
  {
    setNimbulaTargetName(nimbularCloudTargetName);
    setNimbulaTargetType(nimbulaTargetType);
    userSelectorBean = new UserSelectorBean();
    
    if (isMultiSelect != null)
    {
      userSelectorBean.setMultiSelect(isMultiSelect);
    }
    return "init_model";
  }

  public void setUserSelectorBean(UserSelectorBean userSelectorBean)
  {
    this.userSelectorBean = userSelectorBean;
  }

  public UserSelectorBean getUserSelectorBean()
  {
    return userSelectorBean;
  }
  
  /**
   * Returns null instead of an empty list when no selector bean exists.
   */
  public List<User> getSelectedUsers()
  {
    if (userSelectorBean != null)
    {
      return userSelectorBean.getSelectedUsers();
    }
    return null;
  }

  public void setNimbulaTargetName(String nimbulaTargetName)
  {
    this.nimbulaTargetName = nimbulaTargetName;
  }

  public String getNimbulaTargetName()
  {
    return nimbulaTargetName;
  }

  public void setNimbulaTargetType(String nimbulaTargetType)
  {
    this.nimbulaTargetType = nimbulaTargetType;
  }

  public String getNimbulaTargetType()
  {
    return nimbulaTargetType;
  }
}
