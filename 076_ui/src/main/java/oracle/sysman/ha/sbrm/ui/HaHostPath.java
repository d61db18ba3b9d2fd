/*
 * Holds one chosen file or directory as a host plus a parent directory and a name.
 */
package oracle.sysman.ha.sbrm.ui;

public class HaHostPath {
  private String m_host;
  private String m_name;
  private String m_parent;
  public HaHostPath(){
    
  }

  public void setHost (String m_host) {
    this.m_host = m_host;
  }

  public String getHost () {
    return m_host;
  }

  /**
   * Joins parent and name with no separator, so parent must end in one: "/u01/" and "a.dbf" give
   * "/u01/a.dbf". A null parent throws NullPointerException.
   */
  public String getPath () {
    return new StringBuffer(m_parent).append(m_name).toString();
  }

  public void setName (String name) {
    m_name = name;
  }

  public String getName () {
    return m_name;
  }

  public void setParent (String dir) {
    m_parent = dir;
  }

  public String getParent () {
    return m_parent;
  }
}
