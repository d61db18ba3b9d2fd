/*
 * Carries one raw, untyped Map of parameters, and the setter keeps the caller's map reference as
 * it is.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model;

import java.util.Map;

/**
 * Bean for CBA.
 */
public class CBABean {
  
  private Map m_paramMap;

  public void setParamMap(Map paramMap) {
    m_paramMap = paramMap;
  }

  public Map getParamMap() {
    return m_paramMap;
  }

}
