/*
 * Carries one share's size figures, protocol flags, mount point and LUN identity as an immutable
 * value, with name as its persistence key. Every field is set once by the constructor and exposed
 * by getters. compareTo gives a natural order that puts the most-used shares first.
 */
package oracle.sysman.si.extension.model.storage.common;

import javax.persistence.Id;

public final class ShareProperties
  implements Comparable<ShareProperties>
{

  /**
   * Marks name as the identifier the persistence layer uses for this value.
   */
  @Id
  private final String name;

  private final Double shareSize;
  
  private final boolean isFilesystem;

  private final Double shareFreeSize;

  private final Double shareUsedSize;

  private final Double shareAllocSize;

  private final boolean nfs;

  private final boolean ftp;

  private final boolean http;

  private final boolean tftp;

  private final boolean sftp;

  private final boolean smb;

  private final String mountPoint;
  
  private final String lunGuid;
  
  private final String lunStatus;

  public ShareProperties(String name,  Double size, boolean isFilesystem, 
	Double freeSize, Double usedSize, Double allocSize, 
	boolean nfs, boolean ftp, boolean http, boolean tftp, boolean sftp, boolean smb, String mountPoint, String guid, String status)
  {
    this.name = name;
    this.shareSize = size;
    this.isFilesystem = isFilesystem;
    this.shareFreeSize = freeSize;
    this.shareUsedSize = usedSize;
    this.shareAllocSize = allocSize;
    this.nfs = nfs;
    this.ftp = ftp;
    this.http = http;
    this.tftp = tftp;
    this.smb = smb;
    this.sftp = sftp;
    this.mountPoint = mountPoint;
    this.lunGuid = guid;
    this.lunStatus = status;
  }
  
  public String getName() 
  {
	return name;
  }
  public boolean isIsFilesystem() 
  {
	return isFilesystem;
  }

  public Double getShareSize()
  {
    return this.shareSize;
  }

  public Double getShareFreeSize()
  {
    return this.shareFreeSize;
  }

  public Double getShareUsedSize()
  {
    return this.shareUsedSize;
  }

  public boolean isNfs()
  {
    return this.nfs;
  }

  public boolean isFtp()
  {
    return this.ftp;
  }

  public boolean isHttp()
  {
    return this.http;
  }

  public boolean isTftp()
  {
    return this.tftp;
  }

  public boolean isSftp()
  {
    return this.sftp;
  }

  public boolean isSmb()
  {
    return this.smb;
  }
  
  public String getMountPoint()
  {
	return this.mountPoint;
  }
  
  public String getLunGuid()
  {
	return lunGuid;
  }
  
  public String getLunStatus()
  {
	return lunStatus;
  }

  public Double getShareAllocSize() 
  {
	return shareAllocSize;
  }

  /**
   * Orders by used size descending, then by name ignoring case; for example used sizes 5.0 and 3.0
   * give -1, so the larger sorts first.
   */
  @Override
  public int compareTo(ShareProperties o)
  {
    // Both used sizes must be non-null, because the comparison unboxes the Double values and a
    // null throws NullPointerException.
    if (getShareUsedSize() > o.getShareUsedSize()) 
    {
      return -1;
    }
    if (getShareUsedSize() < o.getShareUsedSize())
    {
      return 1;
    }
    // Reached only when used sizes are equal; a name such as alpha then sorts before Beta.
    return this.getName().compareToIgnoreCase(o.getName());
  }
}
