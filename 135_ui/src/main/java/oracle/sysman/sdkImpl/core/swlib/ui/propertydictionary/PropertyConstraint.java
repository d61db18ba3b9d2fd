/*
 * Wraps one configured constraint for display and editing: the constructor reads the definition's
 * name key, its display name in the client locale, the value stored in the config under that key
 * and a data class, and the getters and setValue then work on that snapshot.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.propertydictionary;

import java.util.Map;

import oracle.sysman.emSDK.swlib.component.properties.ConstraintConfig;
import oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.swlib.impl.component.properties.BasicValidator;

public class PropertyConstraint
{
  private ConstraintConfig config;
  private String m_defnKey;
  String m_name;
  String m_value;
  boolean m_valueNotRequired = false;
  String m_dataClass = null;



  public PropertyConstraint(ConstraintConfig config, String dataClass)
  {
    ConstraintDefinition cdef = config.getDefinition();
    m_defnKey = (cdef.getNameKey()).toString();
    
    // Only the not-null constraint is marked value-not-required; every other key leaves the flag
    // false.
    if(m_defnKey.equals(BasicValidator.NOT_NULL_VALUE.getKey().toString()))
    {
      m_valueNotRequired = true;
    }
    
    this.config = config;
    m_name = cdef.getDisplayName(NLSUtil.getClientLocale());

    Map configMap = config.getConfig();
    // With no config map, m_value and m_dataClass both stay null.
    if(configMap != null)
    {
      Object value = configMap.get(m_defnKey);
      m_value = (value != null) ? value.toString() : null;
      // dataClass must be non-null here; a String property gets Integer as its constraint class,
      // and any other class passes through unchanged.
      m_dataClass = dataClass.equals("java.lang.String") ? "java.lang.Integer" : dataClass;
    }
  }



  public String getName()
  {
    return m_name;
  }



  public String getValue()
  {
    return m_value;
  }
  
  public boolean isValueNotRequired()
  {
    return m_valueNotRequired;
  }
  
  public void setValue(String value)
  {
    m_value = value;
  }
  
  public String getDefnKey()
  {
    return m_defnKey;
  }
  
  
  public String getDataClass()
  {
    return m_dataClass;
  }
  
  public ConstraintConfig getConstraintConfig()
  {
    return this.config;
  }
}
