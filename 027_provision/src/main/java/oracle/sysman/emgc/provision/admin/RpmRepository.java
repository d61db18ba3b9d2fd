package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

  /**
   * Instances of this class represent RPM (Redhat Package Manager) repository
   * maintained under this deployment zone<br>
   */
public interface RpmRepository
{
  /**
   * @return The standard Uniform Resource Name (in the Provisioning URN if 
   *         namespace) of the DeploymentZone in charge of the repository.
   */
  public URN getUrn();

  /**
   * @return Name of this RPM repository
   */
  public String getName();

  /**
   * @return The directory of the RPM repository under deployment zone.<br>
   */
  public String getDirectoryPath();

  /**
   * @return The point in time when this RPM repository was last modified.  If V1 is a
   *         repository and V2 is an <i>RpmRepositoryState having the same state as
   *         V1, then, if V1.equals(V2) then V1.getLastModified().equals(V2.getLastModified
   *         ()).
   */
    public Date getLastModified();
    
  /**
   * @return Return an RpmRepositoryState object with the current state of the RpmRepository,
   *         if any. Useful to get a copy of the current state to apply changes to and use
   *         in a call to RpmRepositoryManager.updateRpmRepository. This method must either
   *         return a valid object or throw an exception.
   */
    public RpmRepositoryState getRpmRepositoryState();
}
