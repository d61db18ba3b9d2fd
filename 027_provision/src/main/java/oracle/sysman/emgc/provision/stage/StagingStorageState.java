package oracle.sysman.emgc.provision.stage;

import java.net.URL;
import java.util.Date;

import oracle.sysman.emgc.provision.URN;

/**
 * <code>StagingStorageState</code> specifies all attributes for a staging storage location.
 */
public class StagingStorageState
  implements Cloneable
{
  /**
   * Constructor.
   */
  public StagingStorageState()
  {
    // A size of -1 marks the current size as unknown until a storage reports it or setCurrentSize
    // is called.
    _urn = null;
    // New states start with a limit of 10000000 bytes; the storage interface uses -1 to mean
    // unlimited.
    _limit = DEFAULT_LIMIT;
    _size = -1L;
  } // StagingStorageState()


  /**
   * Constructor.
   * @param mountPoint shared mount point for replicated content
   * @param baseUrl base URL for locally stored content
   * @param sizeLimit size limit for content stored within this staging storage location
   * @param lastModifiedTime last modification time
   */
  public StagingStorageState(String mountPoint, URL baseUrl, long sizeLimit, Date lastModifiedTime)
  {
    _urn = null;
    _mountPoint = mountPoint;
    _baseUrl = baseUrl;
    _limit = sizeLimit;
    _size = -1L;
    _lastModifiedTime = lastModifiedTime;
  } // StagingStorageState()


  /**
   * Constructor.
   */
  public StagingStorageState(StagingStorageState storage)
  {
    // This is a shallow copy: the URL and Date objects are shared with the source, and a mutable
    // Date changed through either copy shows in both.
    _urn = storage._urn;
    _mountPoint = storage._mountPoint;
    _baseUrl = storage._baseUrl;
    _limit = storage._limit;
    _size = storage._size;
    _lastModifiedTime = storage._lastModifiedTime;
  } // StagingStorageState()


  /**
   * Constructor.
   */
  public StagingStorageState(StagingStorage storage)
  {
    // The URN is taken only here and in the copy constructor; the other constructors leave it
    // null, and since it is final it cannot be set afterwards.
    _urn = storage.getUrn();
    _mountPoint = storage.getSharedMountPoint();
    _baseUrl = storage.getBaseUrl();
    _limit = storage.getSizeLimit();
    _size = storage.getCurrentSize();
    _lastModifiedTime = storage.getLastModifiedTime();
  } // StagingStorageState()


  /**
   * Creates a copy of this instance.
   */
  public Object clone()
  {
    // This builds the copy through the copy constructor rather than super.clone, so the final _urn
    // field is copied as well.
    return new StagingStorageState(this);
  } // clone()
  
  
  public URN getUrn()
  {
    return _urn;
  } // getUrn()
  

  public String getSharedMountPoint()
  {
    return _mountPoint;
  } // getSharedMountPoint()
  

  public URL getBaseUrl()
  {
    return _baseUrl;
  } // getBaseUrl()
  

  public long getSizeLimit()
  {
    return _limit;
  } // getSizeLimit()
  

  public long getCurrentSize()
  {
    return _size;
  } // getCurrentSize()
  

  public Date getLastModifiedTime()
  {
    return _lastModifiedTime;
  } // getLastModifiedTime()
  

  public void setSharedMountPoint(String mountPoint)
  {
    _mountPoint = mountPoint;
  } // setSharedMountPoint()
  

  public void setBaseUrl(URL baseUrl)
  {
    _baseUrl = baseUrl;
  } // setBaseUrl()
  

  public void setSizeLimit(long sizeLimit)
  {
    _limit = sizeLimit;
  } // setSizeLimit(long)
  
  
  public void setCurrentSize(long size)
  {
    _size = size;
  } // setCurrentSize(long)
  
  
  /**
   * Sets the last modified time.
   */
  public void setCurrentSize(Date lastModifiedTime)
  {
    _lastModifiedTime = lastModifiedTime;
  } // setCurrentSize(Date)
  
  
  private final URN   _urn;
  private String      _mountPoint;
  private URL         _baseUrl;
  private long        _limit;
  private long        _size;
  private Date        _lastModifiedTime;
  private static final long DEFAULT_LIMIT = 10000000L;
  

} // class StagingStorageState
