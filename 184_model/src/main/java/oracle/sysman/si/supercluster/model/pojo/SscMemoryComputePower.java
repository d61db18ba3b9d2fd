/*
 * Immutable pair of a core count and a memory size in megabytes; the no-argument constructor
 * leaves both null, so readers must allow for a missing value.
 */
package oracle.sysman.si.supercluster.model.pojo;

public class SscMemoryComputePower
{
  private final Integer coresCount;
  private final Integer memorySizeMb;

  public SscMemoryComputePower(final Integer coresCount, final Integer memorySizeMb)
  {
    this.coresCount = coresCount;
    this.memorySizeMb = memorySizeMb;
  }

  public SscMemoryComputePower()
  {
    this.coresCount = null;
    this.memorySizeMb = null;
  }

  public Integer getCoresCount()
  {
    return coresCount;
  }

  public Integer getMemorySizeMb()
  {
    return memorySizeMb;
  }
}
