/*
 * Pairs a size with the category it belongs to, as one immutable entry in a zpool's storage usage
 * breakdown.
 */
package oracle.sysman.si.extension.model.storage.common;

public final class StorageUsage
{
  private final Number size;

  private final String category;

  public StorageUsage(Number size, String category)
  {
    this.size = size;
    this.category = category;
  }

  public Number getSize()
  {
    return this.size;
  }

  public String getCategory()
  {
    return this.category;
  }
}
