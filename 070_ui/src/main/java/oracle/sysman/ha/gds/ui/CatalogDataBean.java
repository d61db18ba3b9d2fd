package oracle.sysman.ha.gds.ui;

public class CatalogDataBean
{
  private String catalogDBName;
  private String catalogDBType;
  private String cloudName;
  private boolean DB122;
  private String dbUniqueName;

  public String getCatalogDBName()
  {
    return catalogDBName;
  }

  public String getCatalogDBType()
  {
    return catalogDBType;
  }

  public void setCatalogDBName(String catalogDBName)
  {
    this.catalogDBName = catalogDBName;
  }

  public void setCatalogDBType(String catalogDBType)
  {
    this.catalogDBType = catalogDBType;
  }

  public void setCloudName(String cloudName)
  {
    this.cloudName = cloudName;
  }

  public void setDB122(boolean DB122)
  {
    this.DB122 = DB122;
  }

  public void setDbUniqueName(String dbUniqueName)
  {
    this.dbUniqueName = dbUniqueName;
  }
}
