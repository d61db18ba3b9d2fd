/*
 * Holds one disk shelf's reported model, paths, data, fault state, locator and name as an
 * immutable record, set once through the constructor and read back only through getters.
 */
package oracle.sysman.si.extension.model.storage.common;

public final class DiskshelfStatus
{
  private final String model;

  private final Number paths;

  private final Double data;

  private final String faulted;

  private final String locator;

  private final String name;

  /**
   * Arguments are positional, and locator comes before faulted here, unlike the field order, so
   * callers must pass them in this order.
   */
  public DiskshelfStatus(String model, Number paths, Double data,
	String locator,	String faulted, String name)
  {
	this.name = name;
    this.model = model;
    this.paths = paths;
    this.data = data;
    this.faulted = faulted;
    this.locator = locator;
  }

  public String getModel()
  {
    return this.model;
  }

  public Number getPaths()
  {
    return this.paths;
  }

  public Double getData()
  {
    return this.data;
  }

  public String getFaulted()
  {
    return this.faulted;
  }

  public String getLocator()
  {
    return this.locator;
  }

  public String getName()
  {
	return this.name;
  }
}
