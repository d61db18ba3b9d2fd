/*
 * Form bean holding a database user's name, password and confirmation entry.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans;

public class DatabaseUserBean
{
  private  String  m_userName;
  private  String  m_password;
  private  String  m_confirmPassword;

  /**
   * Only the user name is set; both password fields stay null until their setters run.
   */
  public  DatabaseUserBean(String userName)
  {
    m_userName  =  userName;
  }
  public void setUserName(String m_userName) {
    this.m_userName = m_userName;
  }

  public String getUserName() {
    return m_userName;
  }

  public void setPassword(String m_password) {
    this.m_password = m_password;
  }

  public String getPassword() {
    return m_password;
  }

  public void setConfirmPassword(String m_confirmPassword) {
    this.m_confirmPassword = m_confirmPassword;
  }

  public String getConfirmPassword() {
    return m_confirmPassword;
  }
  
}
