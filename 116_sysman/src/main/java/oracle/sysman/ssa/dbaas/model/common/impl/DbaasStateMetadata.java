/*
 * Holds the identifier and class name of one flow state, both fixed at construction, plus a
 * mutable skip flag that flow processing reads through skipStep.
 */
package oracle.sysman.ssa.dbaas.model.common.impl;

import oracle.sysman.ssa.common.model.stateflow.api.StateMetadata;

/**
 * Metadata information for States to be used by Flow processing.
 */
public class DbaasStateMetadata implements StateMetadata 
{
  private String m_stateId = null;
  private String m_className = null;
  private boolean m_skip = false;
  
  public DbaasStateMetadata(String stateId, String className)
 {
    m_stateId = stateId;
    m_className = className;
  }

  public String getStateId()
 {
    return m_stateId;
  }

  public String getClassName()
 {
    return m_className;
  }

  /**
   * Returns false until setSkipStep(true) is called.
   */
  public boolean skipStep()
  {
    return m_skip;
  }

  public void setSkipStep(boolean skip)
 {
    m_skip = skip;
  }

}
