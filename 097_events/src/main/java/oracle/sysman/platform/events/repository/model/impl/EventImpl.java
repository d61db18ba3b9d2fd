/*
 * Holds one event's fields and fills them from either of two database shapes. initEventImpl reads
 * an Oracle object STRUCT by attribute position, and the ResultSet constructor reads a row by
 * column number. Both paths use fixed positions, so the SQL type or query must keep that order.
 * The struct path also builds a TargetInfoImpl to derive target name, type and a locale-specific
 * type label, while the row path takes those straight from columns. Setters let callers build or
 * adjust an instance by hand after the no-argument constructor.
 */
package oracle.sysman.platform.events.repository.model.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.events.model.UserDefTargetProp;
import oracle.sysman.platform.events.model.impl.TargetInfoImpl;
import oracle.sysman.platform.events.repository.model.Event;

/**
 * Extends IssueImpl; the ResultSet path uses the inherited setIssueType, and both paths use the
 * inherited getTimestamp to turn timestamps into the string times kept here.
 */
public class EventImpl extends IssueImpl implements Event {

  /**
   * Used only by the ResultSet constructor, to log a SQLException before it is rethrown.
   */
  private static Logger logger = LoggerFactory.getLogger(EventImpl.class);
  private String        id;
  private String        name;
  private String        message;
  private String        messageNLSId;
  private String        messageNLSParams;
  private String        messageResBundle;
  private String        type;
  private int           severity;
  private String        timeCreated;
  private String        timeUpdated;
  private int           status;
  private String        sourceObjType;
  private String        sourceObjId;
  private String        sourceObjName;
  private String        sourceObjSubType;
  private String        targetGUID;
  private String        targetName;
  private String        targetType;
  private String        targetTypeDisplayName;
  /**
   * These are kept as ints exactly as read. In the ResultSet path a SQL NULL reads as 0, and in
   * the struct path a null attribute leaves the previous value.
   */
  private int               isAutoClosed;
  private int               isRootCause;
  private int               isSymptom;
  /**
   * Holds a single category even though the struct path reads an array of them; see initEventImpl.
   */
  private String            category;
  private String            incidentId;
  /**
   * Only initEventImpl fills this. It stays null after the ResultSet constructor, or when the
   * struct's class-attribute array is null.
   */
  private Map<String, String> classAttributes;

  /**
   * @return the type
   */
  public String getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getMessage() {
    return message;
  }

  public String getMessageNLSId() {
    return messageNLSId;
  }

  public String getMessageNLSParams() {
    return messageNLSParams;
  }

  public String getMessageResBundle() {
    return messageResBundle;
  }

  public int getSeverity() {
    return severity;
  }

  public int getStatus() {
    return status;
  }

  public String getSourceObjType() {
    return sourceObjType;
  }

  public String getSourceObjId() {
    return sourceObjId;
  }

  public String getSourceObjName() {
    return sourceObjName;
  }

  public String getSourceObjSubType() {
    return sourceObjSubType;
  }

  public String getTargetGUID() {
    return targetGUID;
  }

  public String getTargetName() {
    return targetName;
  }

  public String getTargetType() {
    return targetType;
  }

  @Override
  public String getTimeUpdated() {
    return timeUpdated;
  }

  public String getTargetTypeDisplayName() {
    return targetTypeDisplayName;
  }

  public String getTimeCreated() {
    return timeCreated;
  }

  public int getIsAutoClosed() {
    return isAutoClosed;
  }

  public int getIsSymptom() {
    return isSymptom;
  }

  public int getIsRootCause() {
    return isRootCause;
  }

  public String getIncidentId() {
    return this.incidentId;
  }

  public String getCategory() {
    return this.category;
  }

  /**
   * Returns the stored map itself rather than a copy, so changes made by a caller show up in this
   * object.
   */
  public Map<String, String> getClassAttributes() {
    return classAttributes;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setMessageNLSId(String messageNLSId) {
    this.messageNLSId = messageNLSId;
  }

  public void setMessageNLSParams(String messageNLSParams) {
    this.messageNLSParams = messageNLSParams;
  }

  public void setMessageResBundle(String messageResBundle) {
    this.messageResBundle = messageResBundle;
  }

  public void setSeverity(int severity) {
    this.severity = severity;
  }

  public void setTimeCreated(String timeCreated) {
    this.timeCreated = timeCreated;
  }

  public void setTimeUpdated(String timeUpdated) {
    this.timeUpdated = timeUpdated;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setSourceObjType(String sourceObjType) {
    this.sourceObjType = sourceObjType;
  }

  public void setSourceObjId(String sourceObjId) {
    this.sourceObjId = sourceObjId;
  }

  public void setSourceObjName(String sourceObjName) {
    this.sourceObjName = sourceObjName;
  }

  public void setSourceObjSubType(String sourceObjSubType) {
    this.sourceObjSubType = sourceObjSubType;
  }

  public void setTargetGUID(String targetGUID) {
    this.targetGUID = targetGUID;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public void setTargetTypeDisplayName(String targetTypeDisplayName) {
    this.targetTypeDisplayName = targetTypeDisplayName;
  }

  public void setIsAutoClosed(int isAutoClosed) {
    this.isAutoClosed = isAutoClosed;
  }

  public void setIsRootCause(int isRootCause) {
    this.isRootCause = isRootCause;
  }

  public void setIsSymptom(int isSymptom) {
    this.isSymptom = isSymptom;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setIncidentId(String incidentId) {
    this.incidentId = incidentId;
  }

  public void setType(String eventType) {
    this.type = eventType;
  }

  public void setName(String eventName) {
    this.name = eventName;
  }

  /**
   * Copies attributes from an event object STRUCT onto this instance by fixed position: 42
   * source/target info, 10 message, 13 class attributes, 0 class, 8 name, 5 severity, 6
   * auto-closed, 38 root cause, 39 symptom, 15 categories, 20 id, 22 status, 29 and 31 times, 33
   * incident id. Each field is written only when its datum is non-null, so a null attribute keeps
   * the field's previous value (null or 0 on a fresh object). A wrong type at a position raises
   * ClassCastException.
   */
  public void initEventImpl(STRUCT eventObj) throws SQLException {
    Object[] o1 = null;
    Datum[] dt = null;
    String k = null;
    String val = null;
    // Index 42 is read first, so the attribute array must have at least 43 entries; a shorter one
    // throws ArrayIndexOutOfBoundsException.
    Datum[] members = eventObj.getOracleAttributes();

    // populate source
    // obj/target obj info
    STRUCT srcInfoStruct = (STRUCT) members[42];

    // A null source-info struct skips every target and source-object field, leaving them as they
    // were.
    if (srcInfoStruct != null) {
      Datum[] srcInfoDatum = srcInfoStruct.getOracleAttributes();
      String tgtGuid = null;
      String srcObjType = null;
      String srcObjId = null;
      String srcObjName = null;
      String srcObjOwner = null;
      String srcObjSubType = null;
      ARRAY attribArr = null;
      ARRAY propArr = null;
      ARRAY udtPropArr = null;

      if (srcInfoDatum[0] != null) { // Target GUID
        tgtGuid = srcInfoDatum[0].stringValue();
      }

      if (srcInfoDatum[1] != null) { // Target Attributes
        attribArr = (ARRAY) srcInfoDatum[1];
      }

      if (srcInfoDatum[2] != null) { // Target Properties
        propArr = (ARRAY) srcInfoDatum[2];
      }

      if (srcInfoDatum[3] != null) { // User-defined Target Properties
        udtPropArr = (ARRAY) srcInfoDatum[3];
      }

      if (srcInfoDatum[4] != null) { // Source Object Type
        srcObjType = srcInfoDatum[4].stringValue();
      }

      if (srcInfoDatum[5] != null) { // Source Object ID
        srcObjId = srcInfoDatum[5].stringValue();
      }

      if (srcInfoDatum[6] != null) { // Source Object Name
        srcObjName = srcInfoDatum[6].stringValue();
      }

      if (srcInfoDatum[7] != null) { // Source Object Owner
        srcObjOwner = srcInfoDatum[7].stringValue();
      }

      if (srcInfoDatum[8] != null) { // Source Object SubType
        srcObjSubType = srcInfoDatum[8].stringValue();
      }

      o1 = null;
      Map<String, String> tgtAttribs = null;
      Map<String, String> tgtProps = null;

      // Each element is a name/value STRUCT put into a HashMap, so a repeated name keeps only the
      // last value and a null name becomes a null key. A null array leaves the map null rather
      // than empty, and that null is passed on to TargetInfoImpl.
      if (attribArr != null) {
        tgtAttribs = new HashMap<String, String>();
        o1 = (Object[]) attribArr.getArray();

        // populate target attributes map
        for (int j = 0; j < o1.length; j++) {
          dt = ((STRUCT) o1[j]).getOracleAttributes();
          // k and val are shared by every loop, so they are reset per element; otherwise a null
          // datum would carry the previous element's text into this entry.
          k = null;
          val = null;

          if (dt[0] != null) {
            k = dt[0].stringValue();
          }

          val = null;

          if (dt[1] != null) {
            val = dt[1].stringValue();
          }

          tgtAttribs.put(k, val);
        }
      }

      // Target properties are gathered the same way as attributes, into their own map.
      if (propArr != null) {
        tgtProps = new HashMap<String, String>();
        o1 = (Object[]) propArr.getArray();

        // populate target properties map
        for (int j = 0; j < o1.length; j++) {
          dt = ((STRUCT) o1[j]).getOracleAttributes();
          k = null;
          val = null;

          if (dt[0] != null) {
            k = dt[0].stringValue();
          }

          val = null;

          if (dt[1] != null) {
            val = dt[1].stringValue();
          }

          tgtProps.put(k, val);
        }
      }

      List<UserDefTargetProp> udtPropList = null;

      // Each user-defined property STRUCT holds name, value, label and NLS id at positions 0 to 3.
      // Unlike the maps, repeated names stay as separate list entries in array order.
      if (udtPropArr != null) {
        udtPropList = new ArrayList<UserDefTargetProp>();
        o1 = (Object[]) udtPropArr.getArray();

        // populate user-defined target properties list
        for (int j = 0; j < o1.length; j++) {
          dt = ((STRUCT) o1[j]).getOracleAttributes();

          String name = null;
          String label = null;
          String nlsid = null;
          val = null;

          if (dt[0] != null) {
            name = dt[0].stringValue();
          }

          if (dt[1] != null) {
            val = dt[1].stringValue();
          }

          if (dt[2] != null) {
            label = dt[2].stringValue();
          }

          if (dt[3] != null) {
            nlsid = dt[3].stringValue();
          }

          UserDefTargetProp udtProp = new UserDefTargetProp(name, val, label, nlsid);
          udtPropList.add(udtProp);
        }
      }

      TargetInfoImpl target = null;

      // Target fields are set only when a GUID is present. The TargetInfoImpl built here supplies
      // name and type, and the type label is resolved for the client locale held by
      // ExecutionContext. With no GUID, the gathered maps and list go unused.
      if (tgtGuid != null) {
        target = new TargetInfoImpl(tgtAttribs, tgtGuid, tgtProps, udtPropList);
        this.targetGUID = target.getTargetGUID();
        this.targetName = target.getTargetName();
        this.targetType = target.getTargetType();
        this.targetTypeDisplayName = target.getTargetTypeLabel(ExecutionContext.getClientLocale());
      }

      // Source-object fields are copied only when the source id is present and differs from the
      // target GUID. For example, srcObjId A1 with tgtGuid A1 leaves all four source fields unset,
      // while srcObjId B2 copies id, name, subtype and type.
      if (!(srcObjId == null || srcObjId.equals(tgtGuid))) {
        this.sourceObjId = srcObjId;
        this.sourceObjName = srcObjName;
        this.sourceObjSubType = srcObjSubType;
        this.sourceObjType = srcObjType;
      }
    }

    // populate message and its nls id, params and resource bundle
    // if applicable

    STRUCT evtMsgStruct = (STRUCT) members[10];

    // Message struct positions 0 to 3 hold text, NLS id, NLS params and resource bundle; each is
    // optional.
    if (evtMsgStruct != null) {
      Datum[] evtMsgDatum = evtMsgStruct.getOracleAttributes();

      if (evtMsgDatum[0] != null) { // MESSAGE
        this.message = evtMsgDatum[0].stringValue();
      }

      if (evtMsgDatum[1] != null) { // MESSAGE_NLSID
        this.messageNLSId = evtMsgDatum[1].stringValue();
      }

      if (evtMsgDatum[2] != null) { // MESSAGE_NLSPARAMS
        this.messageNLSParams = evtMsgDatum[2].stringValue();
      }

      if (evtMsgDatum[3] != null) { // MESSAGE_RESBUNDLE
        this.messageResBundle = evtMsgDatum[3].stringValue();
      }

    }

    // populate event class, class attributes

    Map<String, String> eventClassAttributesMap = new HashMap<String, String>();
    // The map above is assigned to classAttributes only when this array is non-null. An empty
    // array yields an empty map, a null array leaves classAttributes unchanged, and a repeated
    // name keeps its last value.
    ARRAY evtClassAttrArray = (ARRAY) members[13];

    if (evtClassAttrArray != null) {
      Object[] evtClassAttrObjArray = (Object[]) evtClassAttrArray.getArray();
      for (int i = 0; i < evtClassAttrObjArray.length; i++) {
        dt = ((STRUCT) evtClassAttrObjArray[i]).getOracleAttributes();
        // attribute name
        k = null;

        if (dt[0] != null) {
          k = dt[0].stringValue();
        }

        // attribute value
        val = null;

        if (dt[1] != null) {
          val = dt[1].stringValue();
        }

        eventClassAttributesMap.put(k, val);
      }
      this.classAttributes = eventClassAttributesMap;
    }

    String eventClass = null;

    // Attribute 0 holds the event class, which is kept as this event's type.
    if (members[0] != null) {
      eventClass = members[0].stringValue();
      this.type = eventClass;
    }

    String eventName = null;

    if (members[8] != null) {
      eventName = members[8].stringValue(); // event name
      this.name = eventName;
    }

    if (members[5] != null) {
      this.severity = members[5].intValue();
    }

    if (members[6] != null) {
      this.isAutoClosed = members[6].intValue();
    }

    if (members[38] != null) {
      this.isRootCause = members[38].intValue();
    }

    if (members[39] != null) {
      this.isSymptom = members[39].intValue();
    }

    ARRAY catArr = (ARRAY) members[15];

    // Each category element overwrites the one before, so only the last is kept: for an array of
    // three, category ends up as the third. An empty array leaves category unchanged.
    if (catArr != null) {
      Datum[] catDatum = catArr.getOracleArray();

      for (int i = 0; i < catDatum.length; i++) {
        this.category = catDatum[i].stringValue();
      }
    }

    if (members[20] != null) {
      this.id = members[20].stringValue();
    }

    if (members[22] != null) {
      this.status = members[22].intValue();
    }

    // Timestamps go through the inherited getTimestamp, which yields the string form that the time
    // getters return.
    if (members[29] != null) {
      this.timeCreated = getTimestamp(members[29].timestampValue());
    }

    if (members[31] != null) {
      this.timeUpdated = getTimestamp(members[31].timestampValue());
    }

    if (members[33] != null) {
      this.incidentId = members[33].stringValue();
    }
  }

  /**
   * Leaves every field null or 0; callers then fill it through setters or initEventImpl.
   */
  public EventImpl() {
    super();
  }

  /**
   * Reads one row by fixed 1-based column numbers, so the query's select list must keep this
   * order, for example 14 for id, 21 for name and 13 for incident id. Only classAttributes is left
   * unset.
   */
  public EventImpl(ResultSet rs) throws Exception {
    super();

    try {

      // Tags this object with issue type events through the inherited setter.
      this.setIssueType("events");

      this.id = rs.getString(14);
      this.name = rs.getString(21);
      this.incidentId = rs.getString(13);
      // getInt returns 0 for SQL NULL, so a missing status, severity or flag reads as 0 rather
      // than failing.
      this.status = rs.getInt(15);
      this.message = rs.getString(1);

      this.messageNLSId = rs.getString(2);
      this.messageNLSParams = rs.getString(3);
      this.messageResBundle = rs.getString(4);
      this.type = rs.getString(7);
      this.timeCreated = getTimestamp(rs.getTimestamp(8));
      this.timeUpdated = getTimestamp(rs.getTimestamp(10));

      this.targetGUID = rs.getString(6);
      this.targetName = rs.getString(23);
      this.targetType = rs.getString(24);

      // Here the type label is taken from a column as stored, whereas initEventImpl resolves it
      // for the client locale.
      this.targetTypeDisplayName = rs.getString(43);
      // Category is kept as the decimal text of an integer column: a value of 7 becomes the string
      // 7, and SQL NULL becomes 0.
      this.category = "" + rs.getInt(9);
      this.severity = rs.getInt(5);
      this.isAutoClosed = rs.getInt(17);
      this.isRootCause = rs.getInt(39);
      this.isSymptom = rs.getInt(40);
      this.sourceObjId = rs.getString(12);
      this.sourceObjName = rs.getString(34);
      this.sourceObjType = rs.getString(11);
      this.sourceObjSubType = rs.getString(36);

    } catch (SQLException sqle) {
      // SQL errors are logged with their stack trace and rethrown unchanged, so the caller still
      // receives the original SQLException.
      logger.error(sqle.getMessage(), sqle);
      throw sqle;
    }
  }
}
