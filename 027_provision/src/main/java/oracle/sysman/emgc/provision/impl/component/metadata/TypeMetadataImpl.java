/*
 * Builds component type metadata from database STRUCT rows and answers the ComponentTypeMetadata
 * queries from the fields it fills. One constructor handles top-level types and the other handles
 * subtypes. Both read STRUCT attributes by fixed index, turn two CLOB-held XML property
 * dictionaries into PropertyDictionary objects through MetadataUtil, and wrap every SQL, IO or
 * parse failure in SwlibMetadataException. The subtype constructor also loads UI specification
 * properties, which set the view and edit URLs and the UI permission flags. Many getters branch on
 * m_isTopLevel: top-level types get fixed or code-keyed answers, subtypes get stored values. The
 * validate methods merge property, reference and upload checks into one ValidationResults, looking
 * up referenced components through the component manager.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.ValidationError;
import oracle.sysman.emgc.provision.ValidationResults;
import oracle.sysman.emgc.provision.component.BinaryUploadSupportType;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.spi.CompSpiRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

import org.apache.log4j.Category;

/**
 * Default implementation of the ComponentTypeMetadata interface.
 */
public class TypeMetadataImpl implements ComponentTypeMetadata {
  private   String                  m_internalName;
  /**
   * Only the two-argument constructor sets this to true. Many getters use it to choose between
   * hardcoded answers and values read from the STRUCT.
   */
  private   boolean                 m_isTopLevel;
  private   String                  m_pluginUrn;
  private   PropertyDictionary      m_entityPropDict;
  private   String                  m_subsystem;
  private   String                  m_displayName;
  private   String                  m_description;
  private   PropertyDictionary      m_configPropDict;
  private   ReferenceDef[]          m_references;
  private   boolean                 m_payloadRequired;
  private   String                  m_parentTypeName;
  private   boolean                 m_hidden;
  /**
   * Only the subtype constructor assigns this, and it stays null for codes outside 0-2. For
   * top-level types it is always null, so getBinaryUploadSupport substitutes defaults keyed by
   * m_code.
   */
  private   BinaryUploadSupportType m_binaryUploadSupportType;
  private   String                  m_viewURL;
  private   String                  m_editURL;
  private   String                  m_jobtype;
  /**
   * Holds key=value pairs loaded from the subtype's UI specification CLOB. It stays null for
   * top-level types and when attribute 18 is not a CLOB.
   */
  private Properties                m_uiSpecProps;
  private   boolean                 m_validationRequired;
  /**
   * Both UI permission flags start true and change only when UI specification properties load with
   * create.blocked set to "true".
   */
  private   boolean                 m_createOpAllowed = true;
  private   boolean                 m_editOpAllowed = true;
  private   boolean                 m_supportsCustomProps;
  /**
   * Stays -1 until a constructor copies the code of the type or subtype. Top-level getters compare
   * it against 0 through 4 to pick hardcoded values.
   */
  private   int                     m_code = -1;
  static final Category               LOGGER                 =
    Category.getInstance(TypeMetadataImpl.class.getName());
  /**
   * Holds the ComponentType itself for top-level metadata and the ComponentSubtype for subtype
   * metadata. getIdentifier returns it either way.
   */
  private   Enumerated              m_compType;
  /**
   * Only the subtype constructor sets this; it is the type the subtype belongs to.
   */
  private   ComponentType           m_parentCompType;

  /**
   * Constructor for creating top-level type metadata from the STRUCT stored in the DB.
   * <p>
   * @param    tsmStruct   STRUCT from the DB with top-level type metadata info
   * @param    type        ComponentType corresponding to the type described by tsmStruct
   */
  TypeMetadataImpl(STRUCT tsmStruct, ComponentType type) throws SwlibMetadataException {
    String configPropDictXmlStr;
    
    // A null STRUCT is rejected before anything is read, so getOracleAttributes is never called on
    // null.
    if (tsmStruct == null) {
      throw new SwlibMetadataException("STRUCT used for creating TypeMetadata is null");
    }

    m_isTopLevel = true;
    // type must be non-null, because its code is read immediately. That code later selects the
    // defaults in getBinaryUploadSupport, getConfigurationForm, getConfigurationViewer and
    // supportsCustomPropertyDefinitions.
    m_code = type.getCode();
    Datum[] tltAttribs = null;

    try {
      //
      // Get the top-level parent item structure attributes
      //
      tltAttribs = tsmStruct.getOracleAttributes();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       + "attributes from STRUCT",
                                       e);
    }

    try {
      // Top-level attribute layout used below: 1 internal name, 2 subsystem, 3 hidden flag, 4
      // display name, 8 description, 10 plugin URN, 12 reference definitions, 13 and 14 the entity
      // and configuration dictionary CLOBs.
      m_internalName = tltAttribs[1].stringValue();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       +"type internal name from STRUCT",
                                       e);
    }

    //
    // Figure out what type of component we are creating metadata for
    //
    try {
      m_compType = type;
    }
    catch (IllegalArgumentException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting " +
                                       "ComponentType for type",
                                       e);
    }

    try {
      m_pluginUrn = tltAttribs[10].stringValue();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       +"plugin URN from STRUCT",
                                       e);
    }

    //
    // Read in the plug-in properties defining the entity properties
    // (properties belonging to the parent top level type)
    //
    String entityPropDictXmlStr = null;
    try {
      // Each dictionary is loaded in two steps: first the CLOB is read into a string, then the XML
      // is parsed. Separate catches let the exception message say which step failed.
      entityPropDictXmlStr = MetadataUtil.getStringForClobObj(tltAttribs[13]);
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: SQLException "
                                       +"Error getting entity property dictionary from STRUCT",
                                       e);
    }
    catch (IOException e) {
      throw new SwlibMetadataException("While creating top-level type: IOException "
                                       +"Error getting entity property dictionary from STRUCT",
                                       e);
    }

    try {
      m_entityPropDict = MetadataUtil.getDictionaryFromString(entityPropDictXmlStr);
    }
    catch (PropertyException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       +"entity property dictionary from XML retrieved from STRUCT",
                                       e);
    }

    // The configuration dictionary follows the same CLOB-then-parse sequence as the entity
    // dictionary, using attribute 14.
    configPropDictXmlStr = null;
    try {
      configPropDictXmlStr = MetadataUtil.getStringForClobObj(tltAttribs[14]);
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: SQLException "
                                       +"Error getting configuration properties dictionary from STRUCT",
                                       e);
    }
    catch (IOException e) {
      throw new SwlibMetadataException("While creating top-level type: IOException "
                                       +"Error getting configuration properties dictionary from STRUCT",
                                       e);
    }

    try {
      m_configPropDict = MetadataUtil.getDictionaryFromString(configPropDictXmlStr);
    }
    catch (PropertyException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       +"configuration property from XML retrieved from STRUCT",
                                       e);
    }

    try {
      m_subsystem = tltAttribs[2].stringValue();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       +"subsystem from STRUCT",
                                       e);
    }

    
    try {
      // Display name is optional. A null Datum leaves m_displayName null, and toString prints it
      // as "null".
      if (tltAttribs[4] != null) {
        m_displayName = tltAttribs[4].stringValue();
      }
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       +"display name from STRUCT",
                                       e);
    }

    //
    // Description is optional
    //
    try {
      if (tltAttribs[8] != null) {
        m_description = tltAttribs[8].stringValue();
      }
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       +"description from STRUCT",
                                       e);
    }

    //
    // For top-level types, parent type is null
    //
    m_parentTypeName = null;

    try {
      // MetadataUtil converts the stored collection into ReferenceDef objects.
      // validateRequiredReferences uses this array when a component has no subtype.
      m_references = MetadataUtil.getRefDefFromDBObj(tltAttribs[12]);
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
                                       +"reference definitions from STRUCT",
                                       e);
    }

    //
    // For top-level types, payload required is false
    // Component Manager always considers top-level types to not have payloads
    //
    m_payloadRequired = false;

    //
    // Is this type hidden from UI operations?
    //
    try {
      // Unlike display name and description, attribute 3 is read without a null check, so the
      // hidden flag must be present.
      m_hidden = MetadataUtil.stringToBool(tltAttribs[3].stringValue());
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating top-level type: Error getting "
	  +"\"hidden\"flag from STRUCT",
	  e);

    }
  }

  /**
   * Constructor for creating subtype metadata from the STRUCT stored in the DB.
   * <p>
   * @param       stStruct    STRUCT from the DB with subtype metadata info
   * @param       type        ComponentType corresponding to the type to which the subtype belongs
   * @param       subtype     ComponentSubtype corresponding to the subtype described by stStruct
   */
  TypeMetadataImpl(STRUCT stStruct, ComponentType type, ComponentSubtype subtype) throws SwlibMetadataException {
    // A null STRUCT is rejected before any attribute is read, as in the top-level constructor.
    if (stStruct == null) {
      throw new SwlibMetadataException("STRUCT used for creating TypeMetadata is null");
    }

    m_isTopLevel = false;
    // The subtype's own code is stored, not the parent type's code. The top-level code-keyed
    // branches never apply here because m_isTopLevel is false.
    m_code = subtype.getCode();
    Datum[] stAttribs = null;

    try {
      stAttribs = stStruct.getOracleAttributes();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting attributes from STRUCT", e);
    }

    // Subtype STRUCTs must carry exactly 20 attributes. Checking the length first means every
    // fixed index read below is in range.
    if (stAttribs == null) {
      throw new SwlibMetadataException("While creating subtype: Invalid STRUCT used for creating " 
                                       +"TypeMetadata: null attributes");
    }
    else if (stAttribs.length != 20) {

      throw new SwlibMetadataException("While creating subtype: Invalid STRUCT used for creating " 
                                       +"TypeMetadata: invalid format");
    }

    try {
      // Subtype attribute layout: 2 parent type name, 3 internal name, 4 subsystem, 5 hidden flag,
      // 6 display name, 10 plugin URN, 11 job type, 12 upload support code, 13 payload flag, 15
      // references, 16 and 17 dictionaries, 18 UI specification CLOB.
      m_parentTypeName = stAttribs[2].stringValue();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "parent type name from STRUCT", e);
    }

    try {
      m_internalName = stAttribs[3].stringValue();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "subtype internal name from STRUCT", e);
    }

    //
    // parent type could be any of the top-level types
    //
    try {
      m_parentCompType= type;
    }
    catch (IllegalArgumentException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "ComponentType for parent type", e);
    }

    // Storing the subtype here is what makes getIdentifier return the subtype rather than the
    // parent type.
    m_compType = subtype;

    try {
      m_subsystem = stAttribs[4].stringValue();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting subsystem "+
                                       "from STRUCT", e);
    }

    try {
      // stringToBool turns the stored flag string into the boolean used by isHidden.
      m_hidden = MetadataUtil.stringToBool(stAttribs[5].stringValue());
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error figuring out from STRUCT"+
                                       " whether the subtype is marked hidden", e);
    }

    try {
      if (stAttribs[6] != null) {
        m_displayName = stAttribs[6].stringValue();
      }
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "display name from STRUCT", e);
    }

    //
    // Description is optional
    //
    try {
      if (stAttribs[9] != null) {
        m_description = stAttribs[8].stringValue();
      }
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting description "+
                                       "from STRUCT", e);
    }

    try {
      m_pluginUrn = stAttribs[10].stringValue();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "plugin URN from STRUCT", e);
    }

    try {
      if (stAttribs[11] != null) {
        // Job type is optional. A null attribute leaves m_jobtype null, and getJobName then
        // returns null.
        m_jobtype = stAttribs[11].stringValue();
      }
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "jobtype from STRUCT", e);
    }

    // The -1 start value is only a placeholder, because intValue either overwrites it or throws.
    int binaryUploadSupportTypeInt = -1;
    try {
      // The upload support mode is stored as an integer code, unlike the string-encoded boolean
      // flags around it.
      binaryUploadSupportTypeInt =  stAttribs[12].intValue();
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "Binary Upload Support Type from STRUCT", e);
    }

    try {
      //
      // Only codes 0-2 are valid; anything else leaves the support type unset
      //
      if (binaryUploadSupportTypeInt < 0 || binaryUploadSupportTypeInt > 2) {
        m_binaryUploadSupportType = null;
      }
      else {
        m_binaryUploadSupportType = BinaryUploadSupportType.fromCode(binaryUploadSupportTypeInt);
      }
    }
    catch (IllegalArgumentException e) {
      throw new SwlibMetadataException("While creating subtype: Invalid "+
                                       "Binary Upload Support Type specified");
    }

    try {
      // This value feeds isPayloadRequired and getUploadRequired, which in turn drives the
      // file-upload check in validateFileUpload.
      m_payloadRequired = MetadataUtil.stringToBool(stAttribs[13].stringValue());
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error figuring out from "+
                                       "STRUCT whether payload is required for the subtype", e);
    }


    try {
      // Reference definitions are read from attribute 15; validateRequiredReferences consults them
      // when a component carries this subtype.
      m_references = MetadataUtil.getRefDefFromDBObj(stAttribs[15]);
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "reference definitions from STRUCT", e);
    }


    String entPropDictXmlString = null;
    try {
      // Entity and configuration dictionaries come from attributes 16 and 17, using the same
      // CLOB-to-string-to-dictionary steps as the top-level constructor.
      entPropDictXmlString = MetadataUtil.getStringForClobObj(stAttribs[16]);
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: SQLException "+
                                       "Error getting entity property dictionary XML from STRUCT", 
                                       e);
    }
    catch (IOException e) {
      throw new SwlibMetadataException("While creating subtype: IOException "+
                                       "Error getting entity property dictionary XML from STRUCT", 
                                       e);
    }

    try {
      m_entityPropDict = MetadataUtil.getDictionaryFromString(entPropDictXmlString);
    }
    catch (PropertyException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "entity property from XML retrieved from STRUCT", 
                                       e);
    }

    String confPropDictXmlString = null;
    try {
      confPropDictXmlString = MetadataUtil.getStringForClobObj(stAttribs[17]);
    }
    catch (SQLException e) {
      throw new SwlibMetadataException("While creating subtype: SQLException "+
                                       "Error getting configuration property dictionary XML from STRUCT", e);
    }
    catch (IOException e) {
      throw new SwlibMetadataException("While creating subtype: IOException "+
                                       "Error getting configuration property dictionary XML from STRUCT", e);
    }

    try {
      m_configPropDict = MetadataUtil.getDictionaryFromString(confPropDictXmlString);
    }
    catch (PropertyException e) {
      throw new SwlibMetadataException("While creating subtype: Error getting "+
                                       "configuration property from XML retrieved from STRUCT", 
                                       e);
    }
    
    //
    // The UI specification attribute at index 18 is a CLOB holding
    // java.util.Properties key=value pairs. The keys describing the
    // configuration forms differ for subtypes of COMP_Component.
    //
    if ("COMP_Component".equals(m_parentTypeName)) {
      //
      // Analyze the URLs to determine what to return when the Configuration
      // Form or Configuration Viewer method is called.
      //
      if (stAttribs[18] instanceof CLOB) {
        try {
          // getUISpecPropertiesFromClob never returns null, so the null check below always passes
          // after a successful load. Missing keys simply leave the defaults in place.
          m_uiSpecProps = getUISpecPropertiesFromClob((CLOB)stAttribs[18]);

          if (m_uiSpecProps != null) {
            // Boolean.valueOf yields false for a missing key and true only for "true" in any
            // letter case. An absent validationRequired therefore means false.
            m_validationRequired  = 
              Boolean.valueOf(m_uiSpecProps.getProperty(
                              "validationRequired")).booleanValue();

            m_supportsCustomProps =
              Boolean.valueOf(m_uiSpecProps.getProperty(
                              "supportsCustomProps")).booleanValue();

            //
            // UI Specification properties are implied to mean:
            //     a) configuration forms can be used to create this type from UI, and
            //     b) configuration forms can be used to edit this type from UI
            // So, they can also explicitly specify whether create is blocked, which
            // decides whether create/edit operations on this type are allowed from UI
            //
            m_createOpAllowed = !"true".equals(m_uiSpecProps.getProperty(
                              "create.blocked"));
            
            // No separate edit-blocked key is read, so editing is allowed exactly when creation is
            // allowed.
            m_editOpAllowed = m_createOpAllowed;

            // An edit URL is recorded only when the edit or create content type is UIXPage. The
            // edit contentId is preferred. Example: edit type absent, create type UIXPage, create
            // contentId "p", edit contentId absent, so m_editURL becomes "p".
            if ("UIXPage"
                  .equals(m_uiSpecProps
                          .getProperty("edit.config.content.contentType")) ||
                "UIXPage"
                  .equals(m_uiSpecProps
                          .getProperty("create.config.content.contentType"))) {

              m_editURL = m_uiSpecProps.getProperty("edit.config.content.contentId");
              if (m_editURL == null) {
                m_editURL = m_uiSpecProps.getProperty("create.config.content.contentId");
              }
            }
            // The view URL depends only on the view content type. With no UIXPage view entry,
            // m_viewURL stays null.
            if("UIXPage".equals((m_uiSpecProps.getProperty("view.config.content.contentType")))) {
              m_viewURL = m_uiSpecProps.getProperty("view.config.content.contentId");
            }
          }
        }
        catch (SQLException sqex) {
          throw new SwlibMetadataException("While creating subtype: " +
                                           "Error retrieving UI Specification CLOB", sqex);
        }
        catch (IOException ioex) {
          throw new SwlibMetadataException("While creating subtype: " + 
                                           "Error parsing UI Specification Properties", ioex);
        }
      }
    }
    else {
      // Subtypes of any other parent use indexed contentDescriptor keys, and only descriptor [0]
      // is consulted. The flags and URL rules are otherwise the same as the COMP_Component branch.
      if (stAttribs[18] instanceof CLOB) {
        try {
          m_uiSpecProps = getUISpecPropertiesFromClob((CLOB)stAttribs[18]);

          if (m_uiSpecProps != null) {
            m_validationRequired =
              Boolean.valueOf(m_uiSpecProps.getProperty(
                              "validationRequired")).booleanValue();

            m_supportsCustomProps =
              Boolean.valueOf(m_uiSpecProps.getProperty(
                              "supportsCustomProps")).booleanValue();
            
            //
            // UI Specification properties are implied to mean:
            //     a) configuration forms can be used to create this type from UI, and
            //     b) configuration forms can be used to edit this type from UI
            // So, they can also explicitly specify whether create is blocked, which
            // decides whether create/edit operations on this type are allowed from UI
            //
            m_createOpAllowed = !"true".equals(m_uiSpecProps.getProperty(
                              "create.blocked"));
            
            m_editOpAllowed = m_createOpAllowed;
            
            // As above, the edit contentId wins and the create contentId is the fallback. Either
            // content type being UIXPage triggers the lookup.
            if ("UIXPage"
                    .equals(m_uiSpecProps
                            .getProperty("edit.contentDescriptor.[0].content.contentType")) || 
                "UIXPage"
                    .equals(m_uiSpecProps
                            .getProperty("create.contentDescriptor.[0].content.contentType"))) {

              m_editURL = m_uiSpecProps
                          .getProperty("edit.contentDescriptor.[0].content.contentId");
              if (m_editURL == null) {
                m_editURL = m_uiSpecProps
                            .getProperty("create.contentDescriptor.[0].content.contentId");
              }
            }
            if ("UIXPage".equals(
                  (m_uiSpecProps
                   .getProperty("view.contentDescriptor.[0].content.contentType")))) {

              m_viewURL = m_uiSpecProps
                          .getProperty("view.contentDescriptor.[0].content.contentId");
            }
          }
        }
        catch (SQLException sqex) {
          throw new SwlibMetadataException("While creating subtype: Error retrieving "+
                                           "UI Specification CLOB", sqex);
        }
        catch (IOException ioex) {
          throw new SwlibMetadataException("While creating subtype: Error parsing "+
                                           "UI Specification Properties", ioex);
        }
      }
    }
    // Dumps the parsed subtype fields in one log line. Note that references prints the array
    // reference, not its contents.
    LOGGER.warn("internalName=" + m_internalName + " pluginUrn=" + m_pluginUrn
                + " subsystem=" + m_subsystem + " displayName=" + m_displayName
                + " description=" + m_description + " references=" + m_references
                + " payloadRequired=" + m_payloadRequired + "hidden=" + m_hidden
                + ", viewurl=" + m_viewURL + ", editurl=" + m_editURL);
  }

  /** {@inheritDoc} * */
  public String  getInternalName() {
    return m_internalName;
  }

  /** {@inheritDoc} * */
  public String getPluginUrn() {
    return m_pluginUrn;
  }

  /** {@inheritDoc} * */
  public PropertyDictionary  getEntityPropDict() {
    return m_entityPropDict;
  }

  /** {@inheritDoc} * */
  public String getSubsystem() {
    return m_subsystem;
  }

  /** {@inheritDoc} * */
  public String getDisplayName() {
    return m_displayName;
  }

  /** {@inheritDoc} * */
  public String getDescription() {
    return m_description;
  }

  /** {@inheritDoc} * */
  public PropertyDictionary getConfigPropDict() {
    return m_configPropDict;
  }

  /** {@inheritDoc} * */
  public String getParentTypeName() {
    return m_parentTypeName;
  }

  /** {@inheritDoc} * */
  public boolean isHidden() {
    return m_hidden;
  }

  /** {@inheritDoc} * */
  public boolean  isPayloadRequired() {
    return m_payloadRequired;
  }

  /**
   * Top-level types have no stored value, so codes 0 and 1 map to the tab upload type and codes 2
   * to 4 map to the none type. Any other top-level code, and every subtype, returns the stored
   * field, which may be null.
   */
  public BinaryUploadSupportType getBinaryUploadSupport() {
    //
    // Top-level types without a stored value use hardcoded defaults by type code
    //
    if ((m_binaryUploadSupportType == null) && m_isTopLevel) {
      if (m_code == 0) {
          return BinaryUploadSupportType.getUploadUITabType();
      }
      else if (m_code == 1) {
        return BinaryUploadSupportType.getUploadUITabType();
      }
      else if (m_code == 2) {
        return BinaryUploadSupportType.getUploadUINoneType();
      }
      else if (m_code == 3) {
        return BinaryUploadSupportType.getUploadUINoneType();
      }
      else if (m_code == 4) {
        return BinaryUploadSupportType.getUploadUINoneType();
      }
    }
    return m_binaryUploadSupportType; 
  }

  /**
   * Top-level code 2 has a fixed editing JSP. Every other top-level type returns null, because
   * only the subtype constructor sets m_editURL.
   */
  public String getConfigurationForm() {    
    if ((m_isTopLevel) && (m_code == 2)) {
      return "/provision/components/edit_network_properties.jsp";
    }
    else {
      return m_editURL;
    }
  }

  /**
   * Mirrors getConfigurationForm: top-level code 2 gets a fixed viewer JSP, and other top-level
   * types get null.
   */
  public String getConfigurationViewer() {
    if ((m_isTopLevel) && (m_code == 2)) {
      return "/provision/components/view_network_properties.jsp";
    }
    else {
      return m_viewURL;
    }
  }

  /**
   * Returns the job type read from subtype attribute 11. It is null for top-level types and for
   * subtypes with no stored job type.
   */
  public String getJobName() {
    return m_jobtype;
  }

  /**
   * Always returns null, so callers must handle null rather than an empty array.
   */
  public DynamicType[] getDynamicTypes() {
    return null;
  }

  /** {@inheritDoc} * */
  public MessageLocalizer getMessageLocalizer() {
      return CompSpiImplRsrc.LOCALIZER;
  }

  /** {@inheritDoc} * */
  public Enumerated getIdentifier() {
    // Both branches return m_compType, which already holds the type for top-level metadata and the
    // subtype otherwise.
    if (m_isTopLevel) {
      return m_compType;
    }
    else {
      return m_compType;
    }
  }

  /** {@inheritDoc} * */
  public boolean getValidationRequired() {
    // Top-level types never require validation. Subtypes report the validationRequired UI
    // specification key, which defaults to false.
    if (m_isTopLevel) {
      return false;
    }
    else {
      return m_validationRequired;
    }
  }

  /** {@inheritDoc} * */
  public PropertyDictionary getPropertyDictionary() {
    // Returns the same configuration dictionary as getConfigPropDict.
    return m_configPropDict;
  }

  /** {@inheritDoc} * */
  public ReferenceDef[] getReferenceDefinitions() {
    return m_references;
  }

  /** {@inheritDoc} * */
  public boolean getUploadRequired() {
    // Top-level types always answer false here; the top-level constructor also sets
    // m_payloadRequired to false.
    if (m_isTopLevel) {
      return false;
    }
    else {
      return m_payloadRequired;
    }
  }

  /** {@inheritDoc} * */
  public boolean isCreateOpAllowedFromUI() {
    // Top-level types always allow UI creation. Subtypes are refused only when UI specification
    // properties set create.blocked to "true".
    if (m_isTopLevel) {
      return true;
    }
    else {
      return m_createOpAllowed;
    }
  }

  /** {@inheritDoc} * */
  public boolean isEditOpAllowedFromUI() {
    // Subtypes copy the create flag, so blocking create also blocks edit.
    if (m_isTopLevel) {
      return true;
    }
    else {
      return m_editOpAllowed;
    }
  }

  /** {@inheritDoc} * */
  public boolean supportsCustomPropertyDefinitions() {
    // Top-level answers are hardcoded: codes 0, 3 and 4 return true, and codes 1 and 2 return
    // false. Any other top-level code falls through to the final false. Subtypes report the
    // supportsCustomProps key, which defaults to false.
    if (m_isTopLevel) {
      //
      // Top-level types have hardcoded values
      //
      if (m_code == 0) {
        return true;
      }
      else if (m_code == 1)
      {
        return false;
      }
      else if (m_code == 2) {
        return false;
      }
      else if (m_code == 3) {
        return true;
      }
      else if (m_code == 4) {
        return true;
      }
    }
    else {
      return m_supportsCustomProps;
    }
    return false;
  }

  /** {@inheritDoc} * */
  public ValidationResults validateComponent(Locale          locale, 
                                             ComponentState component) 
         throws ComponentException {
    // Runs the property, reference and upload checks in that order and merges their errors and
    // warnings. A ComponentException from the property or upload check stops the whole validation.
    ValidationResults results = new ValidationResults();
    
    results.appendValidationResults(validateProperties(locale, component));
    results.appendValidationResults(validateReferences(locale, component));
    results.appendValidationResults(validateFileUpload(locale, component));

    return results;
  }

  /** {@inheritDoc} * */
  public ValidationResults validateFileUpload(Locale locale, ComponentState component) throws ComponentException {
    // Whether an upload is needed is taken from the component's own subtype metadata, or from its
    // type metadata when there is no subtype, not from this object's fields.
    ValidationResults results = new ValidationResults();
    boolean uploadRequired;
    
    ComponentSubtype subType = component.getSubtype();
    
    if(subType != null) {
      uploadRequired = subType.getMetadata().getUploadRequired();
    }
    else {
      uploadRequired = component.getType().getMetadata().getUploadRequired();
    }
    
    // An error is raised only when an upload is required and no filename is recorded; otherwise
    // the results are empty.
    if(uploadRequired && (component.getFilename() == null)) {
      results.addError(new ValidationError(CompSpiRsrc.ERR_FILE_UPLOAD_REQUIRED,null,null));
    }
    
    return results;
  }

  /** {@inheritDoc} * */
  public ValidationResults validateProperties(Locale          locale, 
                                              ComponentState component) 
         throws ComponentException {
    // validateData fills the map keyed by failing property. Each key becomes one
    // ERR_INVALID_PROPERTY error, and the map values are ignored. The order follows HashMap
    // iteration.
    ValidationResults results = new ValidationResults();
    
    Map violations = new HashMap();
    component.getConfigurationProperties().validateData(locale, violations);
    Set props = violations.keySet();
    Iterator iter = props.iterator();
    while (iter.hasNext()) {
      ValidationError error = new ValidationError(CompSpiRsrc.ERR_INVALID_PROPERTY,
                                                  new Object[] {iter.next()},
                                                  null);
      results.addError(error);
    }
    
    return results;
  }

  /** {@inheritDoc} * */
  public ValidationResults validateReferences(Locale          locale, 
                                              ComponentState component) {
    ValidationResults results = new ValidationResults();
    ValidationError error = null;
    
    // The references passed in are checked first for required definitions, then one by one for
    // URN, type, maturity and state.
    ReferenceState[] references = component.getReferences();

    //
    // First, check if all the required references have been passed
    //
    validateRequiredReferences(references, component, results, locale);

    //
    // Ok, now get the reference defs for the one's passed and do other checks
    //
    if (references == null) {
      // A null reference array still leaves any missing-required-reference errors added by the
      // call just above.
      return results;
    }

    for (int i = 0; i < references.length; i++) {
      
      ReferenceState refState = references[i];
      // Builds a label such as "Type-Subtype" once per reference, for use in the error and warning
      // messages.
      String refTypeString = getRefTypeString(refState.getReferenceType(), refState.getReferenceSubtype(), locale);
      ComponentType expectedRefType = refState.getReferenceType();
      ComponentSubtype expectedRefSubtype = refState.getReferenceSubtype();
      
      //
      // 2. Does the specified reference urn exists? If yes, verify if it of the expected type? 
      //    Generate ValidationError in case of type mismatch.
      //

      URN urn = refState.getReferencedItemUrn();
      
      // References with no URN skip the lookup entirely. A missing required one is already
      // reported by validateRequiredReferences.
      if(refState.getReferencedItemUrn() != null) {
        Component refferredComp = null;
        try {
          // Both a lookup exception and a null result lead to the same ERR_INVALID_COMPONENT_URN
          // error, because refferredComp stays null after the catch.
          refferredComp = ComponentManagerFactory.getInstance()
                                                 .getComponentManager()
                                                 .getComponent(urn);
        } catch (ComponentException e) {

          error = new ValidationError(CompSpiRsrc.ERR_INVALID_COMPONENT_URN,
                                      new Object[] {
                                         refState.getDefinition().getDisplayName(locale) +
                                           "(" + refTypeString + ")"
                                      },
                                      null);
        }
	
        if(refferredComp == null) {
          error = new ValidationError(CompSpiRsrc.ERR_INVALID_COMPONENT_URN,
                                      new Object[] {
                                         refState.getDefinition().getDisplayName(locale) +
                                           "(" + refTypeString + ")"
                                      },
                                      null);
        }
        else {
          // Builds the label for the component the URN actually points to, so a mismatch message
          // can show both expected and actual type.
          String actualRefTypeString = getRefTypeString(refferredComp.getType(), refferredComp.getSubtype(), locale);

          //
          // 3. Does the actual type of the referred component match with the reference's type?
          //    Generate an validation error if there's a type mismatch
          //

          if(!compareRefTypes(expectedRefType, expectedRefSubtype, 
                              refferredComp.getType(), refferredComp.getSubtype()))
          {
            // The type mismatch error carries both labels, for example expected "A-B" against
            // actual "A-C".
            error = new ValidationError(CompSpiRsrc.ERR_WRONG_TYPE, 
                                        new Object[] {refTypeString, actualRefTypeString},
                                        null);
          }
          
          //
          // 4. Does the maturity code of the reference component < self maturity?    
          //    Generate validation warning in case of lower maturity.
          //
          
          if(refferredComp.getMaturity().getCode() < component.getMaturity().getCode()) {
            // Only a warning: the referenced component has a lower maturity code than the
            // component being validated.
            results.addWarning(
              CompSpiRsrc.WRN_LOWER_MATURITY.localize(locale, new Object[] {
                                           refState.getDefinition().getDisplayName(locale) + 
                                           "(" + refTypeString + ")", 
                                           refferredComp.getMaturity().toString(locale)})
            );
          }

          
          //
          // 5. Is the reference component in a active stage?   
          //    Generate validation warning if it is inactive. 
          //
          
          if(StateType.INACTIVE.equals(refferredComp.getStateType()) &&
             StateType.ACTIVE.equals(component.getStateType()))
          {
            // Warns only for the pairing of an inactive referenced component with an active
            // referring component; other state pairs pass silently.
            results.addWarning(
              CompSpiRsrc.WRN_INACTIVE_STATE.localize(locale, new Object[] {
                                       refState.getDefinition().getDisplayName(locale) +
                                       "(" + refTypeString + ")"})
            );
          }
        }
      }
      
      if(error != null) {
        results.addError(error);
      }  
    }
    
    return results;
  }
  
  /**
   * Parses the CLOB text with Properties.load, so the stored content is key=value lines. Strings
   * are converted with the platform default charset before loading. An empty Properties object is
   * returned when the CLOB yields null.
   */
  private Properties getUISpecPropertiesFromClob(CLOB clob) throws SQLException, IOException {
    Properties props   = new Properties();
    String     xmlString = MetadataUtil.getStringForClobObj(clob);    

    if (xmlString != null) {
      ByteArrayInputStream bais = new ByteArrayInputStream(xmlString.getBytes());
      props.load(bais);
    }
    return props;
  }

  private void validateRequiredReferences(ReferenceState[] refStates,
                                          ComponentState   component,
                                          ValidationResults results,
                                          Locale           locale) {
    // Missing required references are added straight to the caller's results.
    List errorList = new ArrayList();
    ValidationError error  = null;
    ReferenceDef expectedDefs[]   = null;
    
    try {
      ComponentSubtype subType = component.getSubtype();
      
      // Without a subtype, the required definitions come from this object's m_references. With a
      // subtype, they come from the subtype's metadata. If none are found, there is nothing to
      // check.
      if(subType == null) {
        expectedDefs = m_references;
      }
      else {
        ComponentTypeMetadata subTypeMetaData = subType.getMetadata();
        expectedDefs  = subTypeMetaData.getReferenceDefinitions();
        }
    } catch (ComponentException e) {}

    if(expectedDefs == null) {
      return;
    }
    
    for(int i = 0 ; i < expectedDefs.length ; ++i) {
      ReferenceDef def = expectedDefs[i];

      //
      // Check if the reference def is required
      //
      if(def.isRequired()) {
	    boolean requiredDefPresent = false;

	    //
	    // See if there's an input with this ReferenceDef and
	    // and a URN associated with it
	    //
	    if(refStates != null) {
	      // The inner loop stops at the first passed reference that satisfies the definition.
	      for(int j = 0; j < refStates.length && !requiredDefPresent; ++j) {
	        ReferenceState state = refStates[j];

	        // A definition matches only on equal reference ids plus a non-null URN. A required
	        // definition with a null id can therefore never be satisfied.
	        if(def.getReferenceId() != null    &&
		       def.getReferenceId().equals(state.getDefinition().getReferenceId()) &&
		       state.getReferencedItemUrn() != null)
		      {
			    requiredDefPresent = true;
	          }
	        }
	      }

        // Each unsatisfied required definition adds one ERR_NULL_REF_COMPONENT error, labelled
        // with its display name and referenced type.
        if(!requiredDefPresent) {

	      //
	      // Generate an error
	      //
	      results.addError(new ValidationError(CompSpiRsrc.ERR_NULL_REF_COMPONENT,
						   new Object[] {
						     def.getDisplayName(locale) + "(" +
                               getRefTypeString(def.getReferencedType(), 
                                                def.getReferencedSubType(), locale) + ")"  
						   },
						   null));	      
	    }
      }
    }    
  }

  /**
   * Produces "type" or "type-subtype" from the localized names. For example, a type shown as "X"
   * with subtype "Y" gives "X-Y", and with no subtype gives "X". The type must be non-null.
   */
  private String getRefTypeString(ComponentType type, ComponentSubtype subtype, Locale locale) {
	    String refTypeString = type.toString(locale);
	    refTypeString = subtype != null
                        ? refTypeString + "-" + subtype.toString(locale)
                        : refTypeString;
        return refTypeString;
  }

  /**
   * A null expected type or subtype acts as a wildcard. Example: expected type T with no subtype
   * matches an actual T/S, but expected T/S fails against T/R.
   */
  private boolean compareRefTypes(ComponentType expectedType, ComponentSubtype expectedSubtype,
		  						  ComponentType actualType, ComponentSubtype actualSubtype) {
	  if((expectedType != null) && !expectedType.equals(actualType)) {
		  return false;
	  }
	  
	  if((expectedSubtype != null) && !expectedSubtype.equals(actualSubtype)) {
		  return false;
	  }
	  
	  return true;
  }
  
  /**
   * Reports through the public getters where they exist, so top-level defaults such as the
   * hardcoded URLs and flags appear in the output.
   */
  public String toString() {
      StringBuffer buf = new StringBuffer();
      String NEWLINE = System.getProperty("line.separator");

      buf.append("TypeMetadata for " + getDisplayName() + NEWLINE);
      buf.append("isTopLevel=" + m_isTopLevel + NEWLINE);
      buf.append("SubSystem=" + m_subsystem + NEWLINE);
      buf.append("Plugin URN=" + m_pluginUrn + NEWLINE);
      buf.append("Internal Name=" + getInternalName() + NEWLINE);
      buf.append("Description=" + getDescription() + NEWLINE);
      buf.append("Payload Required=" + getUploadRequired() + NEWLINE);      
      buf.append("Parent Type=" + m_parentTypeName + NEWLINE);
      buf.append("Hidden=" + isHidden() + NEWLINE);
      // getBinaryUploadSupport is called twice; it only reads fields, so both calls return the
      // same value.
      buf.append("Binary Upload Support Type=" + 
                (getBinaryUploadSupport() != null 
                  ? getBinaryUploadSupport().toString() 
                  : "null") + NEWLINE);
      buf.append("View URL=" + getConfigurationViewer() + NEWLINE);
      buf.append("Edit URL=" + getConfigurationForm() + NEWLINE);
      buf.append("Job Type=" + getJobName() + NEWLINE);
      buf.append("Validation Required=" + getValidationRequired() + NEWLINE);
      buf.append("Create Allowed=" + isCreateOpAllowedFromUI() + NEWLINE);
      buf.append("Edit Allowed=" + isEditOpAllowedFromUI() + NEWLINE);
      buf.append("Custom Properties Supported=" + 
                 supportsCustomPropertyDefinitions() + NEWLINE);
      // Prints the raw UI specification Properties, or "null" when none were loaded.
      buf.append("UI Specification=" + m_uiSpecProps + NEWLINE);
      // Only the number of reference definitions is printed, not their details.
      buf.append("References=" + (m_references != null 
                                   ? m_references.length 
                                   : "null") + NEWLINE);

      return buf.toString();
  }
}
