/*
 * Declares what a prerequisite kit manager answers for: the full prerequisite list, the execution
 * mode, the variables gathered through a variable manager, and a resource string from a resource
 * manager.
 */
package oracle.sysman.emdrep.emprereqkit.emprerequisitemanager;

import java.util.List;

import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants;
import oracle.sysman.emdrep.emprereqkit.rsc.IResourceManager;
import oracle.sysman.emdrep.emprereqkit.variables.IVariableManager;

public interface IEMPrereqKitManager
{
  public List getAllPrerequisites();

  public EMPrereqKitConstants.PREREQ_EXEC_MODE getPrereqExecMode();

  public List getAllVariables(IVariableManager varManObj);

  public String getResource(IResourceManager rscManager);
}
