/*
 * Holds one assembly instance name, set and read through a plain setter and getter; it stays null
 * until set.
 */
package oracle.sysman.vt.provisioning.ui.request.assembly;

public class AssemblyDeploymentDetails
{
  String assemblyInstanceName;
  
  public void  setAssemblyInstanceName(String assemblyInstance)
  {
    assemblyInstanceName=assemblyInstance;
  }
  
  public String getAssemblyInstanceName()
  {
    return assemblyInstanceName;
  }
}
