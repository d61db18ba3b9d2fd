/*
 * Holds one target property for a UI form: its name and value, lock and mandatory flags, a vector
 * flag, and a list of select items for choices. It can also hold nested property beans in a
 * parameter list created on first access. A separate name and lock pair is kept alongside the
 * property fields.
 */
package oracle.sysman.ssa.dbaas.model.common.template.beans;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

public class TargetPropertyBean {
  private String m_targetProp   = null;
  private String m_targetPropValue = null;
  private boolean m_targetPropLockUnlcock = false;
  private boolean m_tgtPropMandatory = false;
  private boolean isVector = false;
  private List<SelectItem> listItems = null;
  protected List<TargetPropertyBean> parameter;
  private String name = null;
  private boolean lock = false;

  public TargetPropertyBean() {
  }

  /**
   * Setting the property name also replaces listItems with a new empty list, discarding any
   * choices set earlier; call setListItems after this, not before.
   */
  public void setTargetProp(String m_targetProp) {
    this.m_targetProp = m_targetProp;
    listItems= new ArrayList<SelectItem>();
  }
  /**
   * Created on first access, so this getter never returns null and callers can add nested beans to
   * the returned list directly.
   */
  public List<TargetPropertyBean>getParameter(){
    if(parameter==null){
      parameter = new ArrayList<TargetPropertyBean>();
    }
    return parameter;
  }

  /**
   * Unlike setTargetProp, this constructor leaves listItems null.
   */
  public TargetPropertyBean(String targetProp) {
    this.m_targetProp = targetProp;
  }

  public String getTargetProp() {
    return m_targetProp;
  }

  public void setTargetPropValue(String m_targetPropValue) {
    this.m_targetPropValue = m_targetPropValue;
  }

  public String getTargetPropValue() {
    return m_targetPropValue;
  }

  public void setTargetPropLockUnlcock(boolean m_targetPropLockUnlcock) {
    this.m_targetPropLockUnlcock = m_targetPropLockUnlcock;
  }

  public boolean isTargetPropLockUnlcock() {
    return m_targetPropLockUnlcock;
  }

  public void setTgtPropMandatory(boolean m_tgtPropMandatory) {
    this.m_tgtPropMandatory = m_tgtPropMandatory;
  }

  public boolean isTgtPropMandatory() {
    return m_tgtPropMandatory;
  }

  public void setIsVector(boolean renderdDropDown) {
    this.isVector = renderdDropDown;
  }

  public boolean isIsVector() {
    return isVector;
  }

  public void setListItems(List<SelectItem> listItems) {
    this.listItems = listItems;
  }

  public List<SelectItem> getListItems() {
    return listItems;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setLock(boolean lock) {
    this.lock = lock;
  }

  public boolean isLock() {
    return lock;
  }
}
