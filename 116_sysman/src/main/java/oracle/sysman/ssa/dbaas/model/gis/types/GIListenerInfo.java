/*
 * Describes one listener target by target name, port, host, Oracle home and listener name, all
 * kept as Strings, with setters and an empty constructor for filling them in later.
 */
package oracle.sysman.ssa.dbaas.model.gis.types;

public class GIListenerInfo {

  private String lsnrTargetName;
  /**
   * Held as text; nothing here checks that it is numeric.
   */
  private String port;
  private String hostName;
  private String oracleHome;
  private String lsnrName;

  public GIListenerInfo(){

  }

  public GIListenerInfo(String lsnrTargetName,
                        String port,
                        String hostName,
                        String oracleHome,
                        String lsnrName){
   this.lsnrTargetName = lsnrTargetName;
   this.port = port;
   this.hostName = hostName;
   this.oracleHome = oracleHome;
   this.lsnrName = lsnrName;
  }

  public void setLsnrTargetName(String lsnrTargetName){
    this.lsnrTargetName = lsnrTargetName;
  }

  public String getLsnrTargetName(){
    return this.lsnrTargetName;
  }

  public void setPort(String port){
    this.port = port;
  }
  public String getPort(){
    return this.port;
  }

  public void setHostName(String hostName){
    this.hostName = hostName;
  }

  public String getHostName(){
    return this.hostName;
  }

  public void setOracleHome(String oracleHome){
    this.oracleHome = oracleHome;
  }

  public String getOracleHome(){
    return this.oracleHome;
  }

  public void setLsnrName(String lsnrName){
    this.lsnrName = lsnrName;
  }

  public String getLsnrName(){
    return this.lsnrName;
  }

  /**
   * Only the target names count, compared ignoring case: "LSNR_A" and "lsnr_a" match even when
   * ports or hosts differ. A null argument, or a null target name on this object, gives false.
   */
  public boolean equals(GIListenerInfo lsnr){
      if (lsnr == null || lsnrTargetName == null)
        return false;
    else
        return lsnrTargetName.equalsIgnoreCase(lsnr.getLsnrTargetName());
  }



}
