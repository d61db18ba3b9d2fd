/*
 * Holds a profile's name, its module names and its property entries, and writes them as one DOM
 * element. toXMLElement builds an Entry element carrying the class attribute. Inside it goes a
 * baseProfile element with the name, which wraps a modules element that has one Entry per module
 * value. After that comes a properties element filled by each non-null ProfileEntry's own
 * toXMLElement. A null modules array or a null entry array leaves that section out.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProfileData implements Serializable
{
  private String m_sName;
  
  public static final String ELEMENT_ENTRY = "Entry";
  public static final String ELEMENT_BASEPROFILE = "baseProfile";
  public static final String ELEMENT_MODULES = "modules";
  public static final String ELEMENT_PROPERTIES = "properties";
  
  public static final String ATTR_NAME = "name";
  public static final String ATTR_VALUE = "value";
  public static final String ATTR_CLASS = "_class_";
  public static final String PROFILE_ATTR_CLASS = "oracle.oats.client.controller.DynamicProfile";
  
  /**
   * Order is kept: modules are written in array order.
   */
  private String[] modules;
  /**
   * oats property map
   */
  private ProfileEntry [] m_profileEntry;
  
  public ProfileData()
  {
    super();
  }
  
  public void setName(String name)
  {
    m_sName = name;
  }

  public String getName()
  {
    return m_sName;
  }
  
  public void setProfileEntry(ProfileEntry [] profileEney)
  {
    m_profileEntry = profileEney;
  }

  public ProfileEntry [] getProfileEntry()
  {
    return m_profileEntry;
  }
  
  public void setModules(String[] modules) 
  { 
    this.modules = modules; 
  }

  public String[] getModules() 
  { 
    return modules; 
  }

  public Element toXMLElement(Document xmlDocument)
  {
    // Elements are created through the caller's Document but never attached to it. The caller must
    // insert the returned element itself.
    Element profileDataEle = xmlDocument.createElement(ELEMENT_ENTRY);
    profileDataEle.setAttribute(ATTR_CLASS, PROFILE_ATTR_CLASS);
    //Create ELEMENT_BASEPROFILE element
    Element baseProfileEle = xmlDocument.createElement(ELEMENT_BASEPROFILE);
    baseProfileEle.setAttribute(ATTR_NAME, m_sName);
    if (modules!=null)
    {
      //Create ELEMENT_MODULES element
      Element modulesEle = xmlDocument.createElement(ELEMENT_MODULES);
      // Each module becomes an Entry element whose value attribute holds the module string.
      for(String m:modules)
      {
          Element moduleEle = xmlDocument.createElement(ELEMENT_ENTRY);
          moduleEle.setAttribute(ATTR_VALUE, m);
          modulesEle.appendChild(moduleEle);  
      }
      baseProfileEle.appendChild(modulesEle);  
    }
    /**
     * The baseProfileEle is child of profileDataEle
     */
    profileDataEle.appendChild(baseProfileEle);  
    
    if(m_profileEntry!=null){
      //Create ELEMENT_PROPERTIES element
      Element propertiesEle = xmlDocument.createElement(ELEMENT_PROPERTIES);
      // Null slots in the array are skipped. A properties element is still added when every slot
      // is null, and it is then empty.
      for(ProfileEntry profileEntry:m_profileEntry)
      {
        if(profileEntry!=null)
        {
          propertiesEle.appendChild(profileEntry.toXMLElement(xmlDocument));
        }
      }
      profileDataEle.appendChild(propertiesEle);  
  
    }
    
    return profileDataEle;
  }
}
