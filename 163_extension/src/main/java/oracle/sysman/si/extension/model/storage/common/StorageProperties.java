/*
 * Describes one storage project: its pool, size, share count, per-share details, space figures and
 * protocol flags, as an immutable value keyed for persistence by projectIdentifier. The
 * constructor sets all fields once. getUtilization derives a percentage from usedSize and
 * totalSize, and StorageUtils sorts these values by name, size, pool name or that percentage.
 */
package oracle.sysman.si.extension.model.storage.common;

import java.util.List;

import javax.persistence.Id;

public final class StorageProperties
{

  private final String projectName;

  private final String poolName;

  private final Number projectSize;

  private final int numShares;

  @Id
  private final String projectIdentifier;

  /**
   * Holds the list reference passed to the constructor, so later changes the caller makes to that
   * list show through getSharePropsList.
   */
  private final List<ShareProperties> sharePropsList;

  private final double availableSize;

  private final double allocatedSize;

  private final double usedSize;

  private final double totalSize;

  private final boolean projNfs;

  private final boolean projFtp;

  private final boolean projHttp;

  private final boolean projTftp;

  private final boolean projSftp;

  private final boolean projSmb;

  public StorageProperties(String projectName, String poolName, Number shareSize, int numShares, String projectIdentifier, List<ShareProperties> sharePropsList,
	double availableSize,
	double allocatedSize, double usedSize, double totalSize,
	boolean nfs, boolean ftp, boolean http, boolean tftp, boolean sftp, boolean smb)
  {
    this.projectName = projectName;
    this.poolName = poolName;
    // The shareSize argument becomes the project size that PROJECT_BYSIZE sorts on.
    this.projectSize = shareSize;
    this.numShares = numShares;
    this.projectIdentifier = projectIdentifier;
    this.sharePropsList = sharePropsList;
    this.availableSize = availableSize;
    this.allocatedSize = allocatedSize;
    this.usedSize = usedSize;
    this.totalSize = totalSize;
    this.projNfs = nfs;
    this.projFtp = ftp;
    this.projHttp = http;
    this.projTftp = tftp;
    this.projSmb = smb;
    this.projSftp = sftp;
  }

  public String getProjectName()
  {
    return this.projectName;
  }

  public String getPoolName()
  {
    return this.poolName;
  }

  public Number getProjectSize()
  {
    return this.projectSize;
  }

  public int getNumShares()
  {
    return this.numShares;
  }

  public String getProjectIdentifier()
  {
    return this.projectIdentifier;
  }

  public List<ShareProperties> getSharePropsList()
  {
    return this.sharePropsList;
  }

  public double getAvailableSize()
  {
    return this.availableSize;
  }

  public double getAllocatedSize()
  {
    return this.allocatedSize;
  }

  public double getUsedSize()
  {
    return this.usedSize;
  }

  public double getTotalSize()
  {
    return this.totalSize;
  }

  public boolean isProjNfs()
  {
    return this.projNfs;
  }

  public boolean isProjFtp()
  {
    return this.projFtp;
  }

  public boolean isProjHttp()
  {
    return this.projHttp;
  }

  public boolean isProjTftp()
  {
    return this.projTftp;
  }

  public boolean isProjSftp()
  {
    return this.projSftp;
  }

  public boolean isProjSmb()
  {
    return this.projSmb;
  }

  /**
   * Returns used size as a percentage of total size; for example 25 used of 200 total gives 12.5.
   */
  public double getUtilization()
  {
    double result = 0;

    // Both sizes must be positive; a zero or negative total or used size yields 0 rather than a
    // division by zero or a negative percentage.
    if ((this.totalSize > 0) && (this.usedSize > 0))
    {
      result = (this.usedSize / this.totalSize) * 100;
    }

    return result;
  }
}
