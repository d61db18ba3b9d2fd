package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * Image source that adds Oracle home paths and exclude-file lists for the CRS, ASM and DB
 * components on top of ImageSourceType.
 */
public abstract interface PreElevenTwoImageSourceType
  extends ImageSourceType
{
  /**
   * This and the other exclude lists are plain strings; no format is imposed here.
   */
  public abstract void setCrsFilesToExcludeList(String paramString);
  
  public abstract String getCrsFilesToExcludeList();
  
  public abstract void setAsmOracleHome(String paramString);
  
  public abstract String getAsmOracleHome();
  
  public abstract void setDbOracleHome(String paramString);
  
  public abstract String getDbOracleHome();
  
  public abstract void setAsmFilesToExcludeList(String paramString);
  
  public abstract String getAsmFilesToExcludeList();
  
  public abstract void setDbFilesToExcludeList(String paramString);
  
  public abstract String getDbFilesToExcludeList();
  
  public abstract void setCrsOracleHome(String paramString);
  
  public abstract String getCrsOracleHome();
}
