package oracle.sysman.pp.common.api;

import oracle.sysman.pp.common.exception.ProvConnContextException;

/**
 * This API is used to fetch locations for working directories to be used for Provisioning
 */
public interface ProvWorkingDirectoryDetails
{
  /**
   * Default prefix for the Working Directory
   */
  public final static String WORK_DIR_PREFIX_DEFAULT = "workdir";

  /**
   * Gets the default working Directory. Allows a string prefix to be appended to the default prefix
   * Default directory names are derived from a dummy Guid
   * 
   * @param strPrefix
   * @return
   */
  public String getDirectoryPath(String strPrefix) throws ProvConnContextException;

  /**
   * Gets the default working Directory. Allows a string prefix to be appended to the default prefix
   * Default directory names are derived from a dummy Guid. Caller also needs to Target type like src/dest to distinguish
   * between source and destination directories
   * 
   * @param strPrefix
   * @param type
   * @return
   */
  public String getDirectoryPath(String strPrefix, TargetType type) throws ProvConnContextException;

  /**
   * Gets the default working Directory. Allows a string prefix to be appended to the default prefix
   * If the SubDir Name is provided, returns a child directory. If not, the directory names are derived from a
   * dummy Guid. Caller also needs to Target type like src/dest to distinguish
   * between source and destination directories
   * 
   * @param strPrefix
   * @param strSubDirName
   * @param type
   * @return
   */
  public String getDirectoryPath(String strPrefix, String strSubDirName, TargetType type) throws ProvConnContextException;

  //Wrapper class for target types.
  public class TargetType
  {
    /**
     * Instances are compared by identity, since only the two constants below can exist.
     */
    private final String name;

    /**
     * The private constructor limits the type to the src and dest values, acting like an enum.
     */
    private TargetType(String s)
    {
      name = s;
    }

    /**
     * The name strings are what toString and name return, so changing them changes any text built
     * from a TargetType.
     */
    public final static TargetType src = new TargetType("src");
    public final static TargetType dest = new TargetType("dest");

    public String toString()
    {
      return name;
    }

    public String name()
    {
      return name;
    };
  }

}
