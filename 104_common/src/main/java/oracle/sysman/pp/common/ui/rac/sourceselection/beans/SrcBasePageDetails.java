/*
 * Base for source detail beans that each report a platform and version.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.beans;

public  abstract class SrcBasePageDetails {

  SrcBasePageDetails(){
    
  }
  public abstract String getPlatform();
  
  public abstract String getVersion();
}
