/*
 * Declares accessors for a platform entry: the aruID, ouiID and desc strings, plus a list of
 * operating system entries whose element type, OperatingSystem, combines OperatingSystemType with
 * javax.xml.bind.Element.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import javax.xml.bind.Element;

public abstract interface PlatformType
{
  public abstract void setAruID(String aruID);
  
  public abstract String getAruID();
  
  public abstract void setOuiID(String ouiID);
  
  public abstract String getOuiID();
  
  public abstract void setDesc(String desc);
  
  public abstract String getDesc();
  
  public abstract List getOperatingSystem();
  
  public static abstract interface OperatingSystem
    extends OperatingSystemType, Element
  {
  }
}
