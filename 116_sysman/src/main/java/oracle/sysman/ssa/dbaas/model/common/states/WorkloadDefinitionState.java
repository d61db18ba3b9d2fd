/*
 * Tracks a workload being edited or created. setWorkload clones an existing input so edits land on
 * the copy, while setWorkloadAttrs starts a new workload. save marks the working copy for saving
 * and, when editing, copies it back into the original.
 */
package oracle.sysman.ssa.dbaas.model.common.states;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;

public class WorkloadDefinitionState
{
  /**
   * The caller's original workload, set only on the edit path.
   */
  private SchaasWorkLoadInput m_inputWorkload = null;

  private SchaasWorkLoadInput workload = null;
  private boolean             create = true;

  private static final Logger s_logger = Logger.getLogger(WorkloadDefinitionState.class);

  public WorkloadDefinitionState()
  {
    super();
  }

  public void setWorkload(SchaasWorkLoadInput workload)
  {
    if (workload != null)
    {
      this.create = false;
      try
      {
        this.m_inputWorkload = workload;
        this.workload = m_inputWorkload.clone();
      }
      catch (CloneNotSupportedException e)
      {
        s_logger.severe("Unable to clone the object." + e.getMessage(), e);
      }
    }
  }

  public SchaasWorkLoadInput getWorkload()
  {
    return workload;
  }

  public void setWorkloadAttrs(List<ResourceAttribute> workloadAttrs)
  {
    // Acts only when no workload exists yet, so it never replaces a clone made by setWorkload.
    if (workload == null)
    {
      this.workload = new SchaasWorkLoadInput(null, null, "N", workloadAttrs);
      this.create = true;
    }
  }

  public void save()
  {
    // A workload must already exist from setWorkload or setWorkloadAttrs.
    workload.setSaveAction(SchaasWorkLoadInput.SAVE_ACTIONS.SAVE);

    if (!this.create)
    {
      m_inputWorkload.copyContents(this.workload);
    }
  }

  public boolean isCreate()
  {
    return this.create;
  }
}
