package oracle.sysman.emgc.provision.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * The RpmRepositoryState class represents a mutable copy of a RpmRepository's
 * state. It can be passed to RpmRepositoryManager.newRpmRepositoryState(), to
 * RpmRepositoryManager.updateRpmRepository(), or to other methods taking values
 * for these properties. Its field values should initially be copied from the
 * state of an existing repository; modifications of this object's properties
 * will have no effect unless it is passed to a
 * RpmRepositoryManager.newRpmRepository() method or a
 * RpmRepositoryManager.updateRpmRepository() method.<br>
 */
public class RpmRepositoryState implements Cloneable
{
  /**
   * Construct a new RpmRepositoryState which is a deep copy of an existing
   * repository's state. Note that the <i> returned state is not associated with
   * any URN and may not yet be used as an input to the <i>
   * newRpmRepository()/updateRpmRepository() method.<br>
   * 
   * @param existing Existing RPM repository
   */
  public RpmRepositoryState(RpmRepository existing)
  {

    // Fails fast with the parameter name, before any getter would be called on a null reference.
    if (null == existing)
      throw new NullPointerException("existing");

    _urn = existing.getUrn();
    _lastModified = existing.getLastModified();
    _name = existing.getName();
    _rootPath = existing.getDirectoryPath();
  }

  /**
   * Constructor used internally by the provisioning admin API client/server.
   * 
   * @param other Other RPM repository
   */
  public RpmRepositoryState(RpmRepositoryState other)
  {
    // Every field copied is immutable or shared as-is, except Date; the clone and the original
    // share one Date object.
    _urn = other._urn;
    _lastModified = other._lastModified;
    _name = other._name;
    _rootPath = other._rootPath;
  }
  /**
   * Construct an uninitialized new RpmRepositoryState which you can set the
   * attributes. The attributes must be set before invoking
   * RpmRepositoryManager.newRpmRepository().<br>
   */
  public RpmRepositoryState()
  {
    // Name and path stay null until they are set, and the setters reject null, so a null here only
    // ever means "never assigned".
    _urn = null;
  }

  /**
   * @return Cloned new RPM repository state
   */
  public Object clone()
  {
    // Cloning reuses the copy constructor, so it keeps the same URN and last-modified stamp.
    return new RpmRepositoryState(this);
  }

  /**
   * Return the standard Uniform Resource Name (in the Provisioning URN
   * namespace) of this repository. May be null if <i> is not associated with
   * any repository. The URN is set when a new repository is created via the <i>
   * newResourceGroup()/updateResourceGroup() method.<br>
   * 
   * @return The standard Uniform Resource Name (in the Provisioning URN
   *         namespace) of this repository If this object was created for a new
   *         repository which has not yet been created, this method returns
   *         null. Otherwise, this method returns the URN of the corresponding
   *         ResourceGroup.
   */
  public URN getUrn()
  {
    return _urn;
  }

  /**
   * @return Name for this RPM.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * @return The directory of the RPM repository under deployment zone.<br>
   */
  public String getDirectoryPath()
  {
    return _rootPath;
  }

  /**
   * @return The point in time when this RPM repository was last modified. If V1 is a
   *         repository and V2 is a RpmRepositoryState for the same URN, then,
   *         if V1.equals(V2) then V1.getLastModified ().equals(V2.getLastModified
   *         ()).
   */
  public Date getLastModified()
  {
    return _lastModified;
  }

  /**
   * @param name new name of the RPM repository.
   */
  public void setName(String name)
  {
    // Null is rejected here, but the copy constructors can still carry over a null name.
    if (null == name)
      throw new NullPointerException("name");

    _name = name;
  }

  /**
   * @param path root path of the RPM repository.
   */
  public void setDirectoryPath(String path)
  {
    // Same rule as the name: an explicit null path is refused, but an unset path stays null.
    if (null == path)
      throw new NullPointerException("path");

    _rootPath = path;
  }

  /**
   * Overrides an AdminUpdateConflictException, to allow clients to 'force' an
   * update of this RpmRepository. This method is for use by 'power' clients of
   * Provisioner, who, for example, may be 'coordinating' multiple clients
   * updating the same entities to avoid AdminUpdateConflictExceptions. For
   * these 'power' clients only, Provisioner allows an update to proceed even if
   * the 'last modified' date/time stamp in the data object that the client
   * holds does not match the value in the data object the client is trying to
   * update and therefore update conflict exception of course arises. Check this
   * link in the Javadoc to find out how an AdminUpdateConflictException gets
   * thrown from APIs accepting RpmRepositoryState objectParameter(s),
   * updateRpmRepository API in our case.<br>
   * 
   * @param override Copies the value out of the last modified date/time in the
   *          AdminUpdateConflictException, makes a note of it as part of this
   *          RpmRepositoryState description and hence be able to argue with the
   *          impl side that the last modified date/time has matches the update
   *          request for our RpmRepository which otherwise in normal update
   *          modes should not match.
   */
  public void overrideConflict(AdminUpdateConflictException override)
  {
    // Copying the server's timestamp makes the next update look current, so the update overrides
    // changes made in between.
    _lastModified = override.getLastModified();
  }

  private final URN  _urn;
  private Date       _lastModified;
  private String     _name;
  private String     _rootPath;


}
