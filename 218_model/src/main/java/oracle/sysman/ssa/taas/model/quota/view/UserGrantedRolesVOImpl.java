package oracle.sysman.ssa.taas.model.quota.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object listing roles granted to one user, filtered through the "username" bind parameter.
 */
public class UserGrantedRolesVOImpl extends EMViewObjectImpl
{
  public UserGrantedRolesVOImpl()
  {
  }

  /**
   * <p>
   * <ul>
   * <li> Get the bind parameter for dbusername
   * <li> It will be inserted into sql for "where" clause
   * </ul>
   * </p>
   * 
   * @return user name for which granted roles returned.
   */
  public String getUsername()
  {
    // Returns null until setUsername has been called.
    return (String) getNamedWhereClauseParam("username");
  }

  /**
   * <p>
   * <ul>
   * <li> Set the bind parameter for dbusername
   * <li> It will be inserted into sql for "where" clause
   * </ul>
   * </p>
   * 
   * @param i_username The user name for which granted roles returned
   */
  public void setUsername(String i_username)
  {
    // Takes effect on the next executeQuery, not on rows already fetched.
    setNamedWhereClauseParam("username", i_username);
  }
}
