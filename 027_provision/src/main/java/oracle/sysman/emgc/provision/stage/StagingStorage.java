package oracle.sysman.emgc.provision.stage;

import java.net.URL;
import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * <code>StagingStorage</code> is a content management service for the staged components. Staged content is organized
 * as follows:
 * <p>
 * <ol>
 * <li><i>Shared Storage</i>. A path on the local file system which refers to the mount point for a storage mounted
 * between staging services. Content stored under this path is always available to all staging services.  The primary 
 * use of this storage is for component binary data (which otherwise requires the storage of large amounts of data in
 * the Provisioning repository as BLOB). The shared storage may be restricted to a storage threshold.
 * <li><i>Local Storage</i>. A path on the local file system which refers to data available to a local staging service. 
 * Other staging services may request access to the database object but not to the data directly. The primary use of 
 * the local storage is to store component content, i.e., images. The local storage may be restricted to a storage 
 * threshold.
 * <li><i>Replicated Storage</i>. A subset of the content on local staging services can be replicated between staging 
 * services. This is activated simply by specifying a URL to the base of the local storage. The primary use of 
 * replicated storage is for OUI binary data.
 * </ol>
 */
public interface StagingStorage
{
  /**
   * Gets URN for this staging storage.
   */
  URN getUrn();
  
  
  /**
   * Gets staging service associated with this storage.
   * @return staging service, if it is possible or desireable to get the staging service, else
   * <code>null</code> is returned. This method returns <code>null</code> in the case of a replicated
   * storage where the storage location is the local file system.
   */
  StagingService getStagingService();
  
  
  /**
   * Gets shared, i.e., common, storage location for component content.
   */
  String getSharedMountPoint();
  
  
  /**
   * Gets base of local storage.
   */
  URL getBaseUrl();
  
  
  /**
   * Gets the maximum amount of content to be stored within this storage.
   * @return storage limit in bytes or <code>-1</code> if the storage is unlimited.
   */
  long getSizeLimit();
  
  
  /**
   * Gets the amount of content currently stored within this storage.
   * @return current storage size in bytes
   */
  long getCurrentSize();
  
  
  /**
   * Gets the last modified time for this storage. This is used to resolve staging update conflicts.
   * @return last modified time or <code>null</code> if this storage is a replicated storage.
   */
  Date getLastModifiedTime();
  
  
  /**
   * Gets the component directory name for a specific library component.
   * @param componentUrn component urn
   * @return relative directory name for share/local storage
   * @exception StagingException
   */
  String getComponentDirectoryName(URN componentUrn)
    throws StagingException;
  
  
  /**
   * Gets the URL to binary data for a specific component, if it exists.
   * @param componentUrn component urn
   * @return url to binary data.
   * @exception StagingException thrown if no binary data exists for this component in this storage
   */
  URL getBinaryDataUrl(URN componentUrn)
    throws StagingException;
  
  
  /**
   * <P>Gets the directory location on the file system containing a specific component. 
   * <p>
   * If this is a replication storage for a file system based storage, the base URL specifies a relative path, e.g., 
   * /em/upload/msgstore/[URN]. If this is a replication storage for a http based storage, the base URL specifies 
   * a URL of the form http://host:port/em/upload/msgstore/[URN], and this method returns <code>null</code>. 
   * </P>
   * <P>For partial records, the full path to the binary data is 
   * returned. In this case, the path would refer to the specific partial file, e.g., component_y.partial.
   * See {@link #newBinaryDataPath} for more details on partial records.</P> 
   * @param componentUrn component urn
   * @return relative directory name for share/local storage or <code>null</code> if replication
   * storage is over http).
   * @exception StagingException
   */
  String getBinaryDataPath(URN componentUrn)
    throws StagingException;
  
  /**
   * Create partial binary data for a specific component. 
   * This method will also remove any existing base binary data and its partial data. It is up to callers to ensure those data are not currently being used.
   * 
   * @param componentUrn component urn
   * @return path to partial file for component binary
   * @exception StagingException
   */
  String newBinaryDataPath(URN componentUrn)
    throws StagingException;

  
  /**
   * Gets the image directory name for a specific library image.
   * @param componentUrn component urn
   * @param imageUrn image urn
   * @return relative image directory name under component directory for share/local storage
   * @exception StagingException
   */
  String getImageDirectoryName(URN componentUrn, URN imageUrn)
    throws StagingException;
  
  
  /**
   * Gets the directory location on the file system containing a specific image. 
   * <p>
   * If this is a replication storage for a file system based storage, the base URL specifies a relative path, e.g., 
   * /em/upload/msgstore/[URN]. If this is a replication storage for a http based storage, the base URL specifies 
   * a URL of the form http://host:port/em/upload/msgstore/[URN], and this method returns <code>null</code>. 
   * @param componentUrn parent component urn
   * @param imageUrn image urn
   * @return full directory name for share/local storage or <code>null</code> for remote storage (over http).
   */
  String getImageDirectoryPath(URN componentUrn, URN imageUrn)
    throws StagingException;
  
  
  /**
   * Gets the URL to image data for a specific image, if it exists.
   * @param componentUrn parent component urn
   * @param imageUrn image urn
   * @return url to image directory
   * @exception StagingException thrown if no image data exists for this image in this storage
   */
  URL getImageDirectoryURL(URN componentUrn, URN imageUrn)
    throws StagingException;
  
  
  /**
   * Creates a new location on the file system for a specific image and returns the full path of directory created.
   * This method will also remove the existing image on the local file system, if it exists.
   * It is up to callers to ensure the existing directory is not currently being used.
   * 
   * @param componentUrn parent component urn
   * @param imageUrn image urn
   * @return full path to directory created for image
   * @exception StagingException
   */
  String newImageDirectoryPath(URN componentUrn, URN imageUrn)
    throws StagingException;
  
  
  /**
   * Removes all directories and files associated with this component URN.
   * <p>
   * <b>NOTE: Staging storage must have no outstanding locks pending. Callers are responsible for ensuring the 
   * data is not being used by other resources. Furthermore, callers must ensure that all file and directories 
   * under the storage are unlocked, i.e., no active file streams.</b> 
   */
  void removeComponent(URN componentUrn)
    throws StagingException;

  
  /**
   * Returns the URNs of all component resources in this storage.
   * @return array of component resources in this storage or <code>null</code>
   * if there are no resources.
   */
  URN[] getAllComponents()
    throws StagingException;
  
  
} // interface StagingStorage
