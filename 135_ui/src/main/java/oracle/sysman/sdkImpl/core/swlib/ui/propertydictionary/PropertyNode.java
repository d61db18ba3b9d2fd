/*
 * Models one node of a property tree for display: a root node built from a purpose type holds a
 * list of child nodes, while a leaf node is built from a property type whose Class attribute is
 * matched to a DataType constant. The nested DataType enum ties each supported Java class name to
 * a resource key for its localized label, a property type name and flags saying whether it can be
 * secret or constrained. Leaf getters expose the localized type label and an initial value that is
 * masked when the property is secret.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.propertydictionary;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class PropertyNode
{
  private static Logger logger = Logger.getLogger("sdkcore.swlib.ui");
  private String m_propertyName;
  private String m_propertyDispName;
  private String m_propertyDesc;
  private String m_initValue;
  private PropertyType m_propertyType;
  private DataType m_dataType;
  private PropertyPurposeType m_purpose;
  private boolean m_rootNode = false;
  private List<PropertyNode> m_childPropsType;
  private boolean m_secret = false;

  
  /**
   * Nine supported value classes; every constant is simple, only STRING is secretable and only
   * BOOLEAN reports no supported constraints.
   */
  public static enum DataType
  {
    INTEGER("java.lang.Integer", "INTEGER_LBL", true, false, true), LONG("java.lang.Long", "LONG_LBL",
                                                                  true, false, true), SHORT("java.lang.Short",
                                                                                            "SHORT_LBL", true,
                                                                                            false, true), 
    BIGDECIMAL("java.math.BigDecimal", "BIGDECIMAL",
                                                                                                      true, false,
                                                                                                      true), STRING(
                                                                                                                    "java.lang.String",
                                                                                                                    "STRING_LBL",
                                                                                                                    true,
                                                                                                                    true,
                                                                                                                    true),
    DOUBLE("java.lang.Double", "DOUBLE_LBL", true, false, true),
    BIGINTEGER("java.math.BigInteger", "BIGINTEGER_LBL", true, false, true),
    FLOAT("java.lang.Float", "FLOAT_LBL", true, false, true),
    BOOLEAN("java.lang.Boolean", "BOOLEAN_LBL", true, false, false);
    /**
     * Every constant resolves its label key against this one bundle.
     */
    String m_rscBundle = "oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg";
    String m_key;
    String m_class;
    boolean m_isSimple;
    boolean m_isSecretable;
    boolean m_hasSupportedConstr;

    DataType(String classAsStr, String key, boolean simple, boolean secretable, 
      boolean hasSupportedConstr)
    {
      m_class = classAsStr;
      m_isSimple = simple;
      m_isSecretable = secretable;
      m_key = key;
      m_hasSupportedConstr = hasSupportedConstr;
    }

    /**
     * Maps each constant to its TYPE_ name, e.g. BIGDECIMAL gives TYPE_BigDecimal; all nine cases
     * are covered, so a non-null argument never yields null.
     */
    public static String getPropertyType(DataType dt) {
      String pt = null;
      switch (dt) {
      case INTEGER:
        pt = "TYPE_Integer";
        break;
      case LONG:
        pt = "TYPE_Long";
        break;
      case SHORT:
        pt = "TYPE_Short";
        break;
      case BIGDECIMAL:
        pt = "TYPE_BigDecimal";
        break;
      case STRING:
        pt = "TYPE_String";
        break;
      case DOUBLE:
        pt = "TYPE_Double";
        break;
      case BIGINTEGER:
        pt = "TYPE_BigInteger";
        break;
      case FLOAT:
        pt = "TYPE_Float";
        break;
      case BOOLEAN:
        pt = "TYPE_Boolean";
        break;
      }
      return pt;
    }
    public static DataType[] getAllDataTypes()
    {
      return DataType.values();
    }

    public boolean hasSupportedConstraints()
    {
      return m_hasSupportedConstr;
    }

    /**
     * Loads the bundle for the given locale on each call and returns the string under this
     * constant's key, so the label follows whichever locale the caller passes.
     */
    public String getLocalizedLabel(Locale locale)
    {
      ResourceBundle rb = ResourceBundle.getBundle(m_rscBundle, locale);   
      return rb.getString(m_key);
    }

    public String getDataTypeClass()
    {
      return m_class;
    }

    public boolean isSimpleDataType()
    {
      return m_isSimple;
    }

    public boolean isSecretable()
    {
      return m_isSecretable;
    }

  }

  /**
   * Root node: the name is the purpose type's text in the client locale, and data type, property
   * type and initial value stay null, so getTypeString returns null for it.
   */
  public PropertyNode(PropertyPurposeType pt, List<PropertyNode> childPropsType)
  {
    m_rootNode = true;
    m_propertyName = pt.toString(NLSUtil.getClientLocale());
    m_childPropsType = childPropsType;
    m_purpose = pt;      
  }

  /**
   * Leaf node: any exception while reading the property type, including a missing Class attribute
   * that fails in the class lookup, is logged and rethrown as an EMApplicationException with an
   * empty message.
   */
  public PropertyNode(String name, String displayName, String description, PropertyType pt, PropertyPurposeType purpose)
  {
    try
    {
      m_propertyType = pt;
      m_purpose = purpose;
      // A Class attribute that matches none of the nine DataType class names leaves m_dataType
      // null rather than failing.
      m_dataType = getDataTypeFromClassStr((String)pt.getAttribute("Class"));
      m_propertyName = name;
      m_propertyDispName = displayName;
      m_propertyDesc = description;
      m_secret = pt.isSecret();
      // Without an InitialValue attribute, or with a null one, m_initValue stays null.
      if(pt.hasAttribute("InitialValue"))
      {
        Object ob = (Object)pt.getAttribute("InitialValue");
        m_initValue = (ob != null) ? ob.toString() : null;
      }
    }
    catch (Exception e)
    {
        logger.severe("Error was encountered. Please check the logs.", e);
        LocalizedMessage lm = new LocalizedMessage("");
        throw new EMApplicationException(MessageType.ERROR, lm, null);
    }
    
    
  }

  public String getPropertyName()
  {
    return m_propertyName;
  }

  public String getPropertyDesc()
  {
    return m_propertyDesc;
  }
  
  public void setPropertyDesc(String desc)
  {
    m_propertyDesc = desc;
  }
  
  public List<PropertyNode> getChildProperties()
  {
    if(m_childPropsType == null)
      return null;
    
    return m_childPropsType;
  }

  public boolean isRootNode()
  {
    return m_rootNode;
  }

  /**
   * No node kind allows adding entries; the answer is fixed at false.
   */
  public boolean isAddApplicable()
  {
    return false;
  }

  /**
   * Null for root nodes and for leaves whose class string matched no DataType.
   */
  public String getTypeString()
  {
    if (m_dataType != null)
      return m_dataType.getLocalizedLabel(NLSUtil.getClientLocale());
    else
      return null;
  }

  public DataType getDataType()
  {
    return m_dataType;
  }

  public PropertyType getPropertyType()
  {
    return m_propertyType;
  }
  
  /**
   * Secret properties always show the fixed mask, even when no initial value was set; others
   * return the raw string, which may be null.
   */
  public String getInitialValueString()
  {
    if(!m_secret)
      return m_initValue;
    else
      return "****";

  }
  
  public boolean isSecret()
  {
    return m_secret;
  }
  
  public PropertyPurposeType getPurposeType()
  {
    return m_purpose;
  }
  
  /**
   * Compares the exact class name, so "java.lang.Integer" gives INTEGER while "int" or "Integer"
   * gives null; a null classStr throws NullPointerException.
   */
  private DataType getDataTypeFromClassStr(String classStr)
  {
    DataType dt = null;
    
    if (classStr.equals(DataType.INTEGER.getDataTypeClass()))
      dt = DataType.INTEGER;
    else if (classStr.equals(DataType.LONG.getDataTypeClass()))
      dt = DataType.LONG;
    else if (classStr.equals(DataType.SHORT.getDataTypeClass()))
      dt = DataType.SHORT;
    else if (classStr.equals(DataType.BIGDECIMAL.getDataTypeClass()))
      dt = DataType.BIGDECIMAL;
    else if (classStr.equals(DataType.STRING.getDataTypeClass()))
      dt = DataType.STRING;
    else if (classStr.equals(DataType.DOUBLE.getDataTypeClass()))
      dt = DataType.DOUBLE;
    else if (classStr.equals(DataType.BIGINTEGER.getDataTypeClass()))
      dt = DataType.BIGINTEGER;
    else if (classStr.equals(DataType.FLOAT.getDataTypeClass()))
      dt = DataType.FLOAT;
    else if (classStr.equals(DataType.BOOLEAN.getDataTypeClass()))
      dt = DataType.BOOLEAN;


    return dt;
  }
}
