/*
 * Extends ImageSourceType with six string properties: an OracleHome value and a FilesToExcludeList
 * value for each of the crs, asm and db prefixes. Each value is set and read by its own pair of
 * methods.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

public abstract interface PreElevenTwoImageSourceType
  extends ImageSourceType
{
  public abstract void setCrsFilesToExcludeList(String crsFilesToExcludeList);
  
  public abstract String getCrsFilesToExcludeList();
  
  public abstract void setAsmOracleHome(String asmOracleHome);
  
  public abstract String getAsmOracleHome();
  
  public abstract void setDbOracleHome(String dbOracleHome);
  
  public abstract String getDbOracleHome();
  
  public abstract void setAsmFilesToExcludeList(String asmFilesToExcludeList);
  
  public abstract String getAsmFilesToExcludeList();
  
  public abstract void setDbFilesToExcludeList(String dbFilesToExcludeList);
  
  public abstract String getDbFilesToExcludeList();
  
  public abstract void setCrsOracleHome(String crsOracleHome);
  
  public abstract String getCrsOracleHome();
}
