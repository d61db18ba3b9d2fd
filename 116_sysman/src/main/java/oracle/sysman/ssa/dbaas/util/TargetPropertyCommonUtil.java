/*
 * Converts target property settings between TargetPropertyBean lists and flat strings of the form
 * name:value:lock:mandatory, and reads target property names and values from the repository.
 * getTargetList and getTargetListForInstances build the strings, the convertTargetPropToList
 * overloads parse them back onto beans whose names match, and getTargetPropertyDetails parses and
 * then prints the result. The query helpers bind their parameters on the execution context's
 * connection and log instead of throwing on SQL failure. getTargetPropMap and
 * getCustomTargetPropMap return maps with the same two keys, so getTargetListForInstances treats
 * global and custom definitions alike.
 */
package oracle.sysman.ssa.dbaas.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.target.properties.TargetProperties;
import oracle.sysman.emSDK.target.properties.TargetPropertyDef;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;

public class TargetPropertyCommonUtil {

  /**
   * Separator between the four fields of an encoded property, e.g. "LOB:Finance:true:false". Both
   * readers keep colons inside a value.
   */
  private static final String tgtParamToken = ":";
  /**
   * Selects the name and display name of property definitions for one target type that have
   * system_flag 0 and whose name appears nowhere in mgmt_all_target_props; the single bind is the
   * target type.
   */
  private static final String FETCH_TARGET_NAME = "select distinct PROPERTY_NAME, PROPERTY_DISPLAY_NAME from MGMT_TARGET_PROP_DEFS where system_flag = 0 and target_type=?  and  property_name not in (select property_name from  mgmt_all_Target_props )";
  private static final Logger logger = Logger.getLogger(TargetPropertyCommonUtil.class);
  /**
   * In every map built here, PROP_DISP_NAME holds the display name and PROP_TYPE holds the
   * internal property name, not a type.
   */
  private static final String PROP_DISP_NAME = "prop_disp_name";
  private static final String PROP_TYPE = "prop_type";

  /**
   * String concatenation turns a null value into the text null, which the readers map back to
   * null. The list is presized because it gets exactly one entry per bean.
   */
  public static List<String> getTargetList(List<TargetPropertyBean> m_targetPropList) {
    List<String> paramList = new ArrayList<String>(m_targetPropList.size());
    for(TargetPropertyBean bean : m_targetPropList) {
      paramList.add(bean.getTargetProp() + tgtParamToken + bean.getTargetPropValue() + tgtParamToken + bean.isTargetPropLockUnlcock() + tgtParamToken + bean.isTgtPropMandatory());
    }
    return paramList;
  }

  /**
   * Standard beans come first and custom beans after them. When decoded, each entry updates
   * matching beans in both lists, so a name present twice takes the later entry's settings.
   */
  public static List<String> getTargetList(List<TargetPropertyBean> m_targetPropList, List<TargetPropertyBean> m_targetPropListCustom) {
    List<String> paramList = new ArrayList<String>();
    for(TargetPropertyBean bean :m_targetPropList) {
      paramList.add(bean.getTargetProp() + tgtParamToken + bean.getTargetPropValue() + tgtParamToken + bean.isTargetPropLockUnlcock() + tgtParamToken + bean.isTgtPropMandatory());
    }
    for(TargetPropertyBean bean: m_targetPropListCustom) {
      paramList.add(bean.getTargetProp() + tgtParamToken + bean.getTargetPropValue() + tgtParamToken + bean.isTargetPropLockUnlcock() + tgtParamToken + bean.isTgtPropMandatory());
    }

    return paramList;
  }

  /**
   * Each entry needs at least four colon-separated parts, because the last two are always read as
   * the lock and mandatory flags. Indexes are anchored on the end: the value is every part between
   * the name and the last two. For LOB:Fin:ance:true:false, five parts give last 4, parts 1 to 2
   * are joined back as Fin:ance, lock is part 3 and mandatory is part 4. Every bean whose name
   * matches, ignoring case, is updated; beans without an entry keep their values.
   */
  public static void convertTargetPropToList(List<String> paramList, List<TargetPropertyBean> m_targetPropList) {

    if(!SsaCommonUtil.isNullOrEmpty(paramList)) {
      for(String param : paramList) {
        List<String> parts = SsaCommonUtil.explodeString(param, tgtParamToken);
        String propname = parts.get(0);
        int last = Math.max(3, parts.size() - 1);
        String propVal = SsaCommonUtil.implodeList(parts.subList(1, last - 1), tgtParamToken);
        boolean proplock = Boolean.parseBoolean(parts.get(last - 1));
        boolean propMandatory = Boolean.parseBoolean(parts.get(last));
        // Undoes the encoders' null-to-text conversion; a value actually spelled null, in any
        // case, is also read back as null.
        if("null".equalsIgnoreCase(propVal)) {
          propVal = null;

        }
        for(TargetPropertyBean bean : m_targetPropList) {
          if(propname.equalsIgnoreCase(bean.getTargetProp())) {
            bean.setTargetPropValue(propVal);
            bean.setTargetPropLockUnlcock(proplock);
            bean.setTgtPropMandatory(propMandatory);
          }
        }
      }
    }

  }

  /**
   * Tolerates short entries: missing parts leave the value null and both flags false. With two
   * parts, such as LOB:Finance, Math.max still gives last 3, so subList(1, 2) yields Finance. With
   * three parts, the third part becomes the lock flag. Matching beans in both lists are updated
   * from the same entry.
   */
  public static void convertTargetPropToList(List<String> paramList, List<TargetPropertyBean> m_targetPropList, List<TargetPropertyBean> m_targetPropListCustom) {

    if(!SsaCommonUtil.isNullOrEmpty(paramList)) {
      for(String param : paramList) {
        List<String> parts = SsaCommonUtil.explodeString(param, tgtParamToken);
        String propname = parts.get(0);
        String propVal = null;
        boolean proplock = false;
        boolean propMandatory = false;
        int last = Math.max(3, parts.size() - 1);
        if(parts.size() > 1) {
          propVal = SsaCommonUtil.implodeList(parts.subList(1, last - 1), tgtParamToken);
        }
        if(parts.size() > 2) {
          proplock = Boolean.parseBoolean(parts.get(last - 1));}
        if(parts.size() > 3) {
          propMandatory = Boolean.parseBoolean(parts.get(last));}

        if("null".equalsIgnoreCase(propVal)) {
          propVal = null;

        }
        for(TargetPropertyBean bean : m_targetPropList) {
          if(propname.equalsIgnoreCase(bean.getTargetProp())) {
            bean.setTargetPropValue(propVal);
            bean.setTargetPropLockUnlcock(proplock);
            bean.setTgtPropMandatory(propMandatory);
          }
        }
        for(TargetPropertyBean bean : m_targetPropListCustom) {
          if(propname.equalsIgnoreCase(bean.getTargetProp())) {
            bean.setTargetPropValue(propVal);
            bean.setTargetPropLockUnlcock(proplock);
            bean.setTgtPropMandatory(propMandatory);
          }
        }
      }
    }

  }

  /**
   * Runs sql with its one bind set to targetType and collects the first column of each row,
   * trimmed. On SQLException it logs and returns the rows read so far. The finally block closes
   * the statement and result set on both paths, but not the connection, which comes from the
   * execution context.
   */
  public static List<String> getTargetProp(String sql, String targetType) {
    List<String> tgtProp = new ArrayList<String>();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      ps = conn.prepareStatement(sql);
      ps.clearParameters();
      ps.setString(1, targetType);
      rs = ps.executeQuery();
      if(null != rs) {
        while(rs.next()) {

          tgtProp.add(rs.getString(1).trim());
        }
      }
    } catch(SQLException e) {
      logger.severe("Unable to fetch the repository connection. " + e.getMessage(), e);
      return tgtProp;
    } finally {
      JDBCUtil.close(ps, rs);

    }
    return tgtProp;
  }

  /**
   * Binds target name and then target type, in that order. Each row becomes a two-element array:
   * column one trimmed, and column two trimmed or left null when the column is null.
   */
  public static List<String[]> getTargetProperties(String sql, String targetName, String targetType) {
    List<String[]> tgtProp = new ArrayList<String[]>();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      ps = conn.prepareStatement(sql);
      ps.clearParameters();
      ps.setString(1, targetName);
      ps.setString(2, targetType);
      rs = ps.executeQuery();
      if(null != rs) {
        while(rs.next()) {
          String[] prop = new String[2];
          prop[0] = rs.getString(1).trim();
          if(rs.getString(2) != null) {
            prop[1] = rs.getString(2).trim();
          }
          tgtProp.add(prop);
        }
      }
    } catch(SQLException e) {
      logger.severe("Unable to fetch the repository connection. " + e.getMessage(), e);
      return tgtProp;
    } finally {
      JDBCUtil.close(ps, rs);

    }
    return tgtProp;
  }

  /**
   * The query must take the two target types in this placeholder order. Results and failure
   * handling match the single-type overload.
   */
  public static List<String> getTargetProp(String sql, String targetType_SI, String targetType_RAC) {
    List<String> tgtProp = new ArrayList<String>();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      ps = conn.prepareStatement(sql);
      ps.clearParameters();
      ps.setString(1, targetType_SI);
      ps.setString(2, targetType_RAC);
      rs = ps.executeQuery();
      if(null != rs) {
        while(rs.next()) {
          tgtProp.add(rs.getString(1).trim());
        }
      }
    } catch(SQLException e) {
      logger.severe("Unable to fetch the repository connection. " + e.getMessage(), e);
      return tgtProp;
    } finally {
      JDBCUtil.close(ps, rs);

    }
    return tgtProp;
  }

  /**
   * Loads global property definitions for targetType in the client locale, drops the names from
   * getExcludeTargetList, and turns each remaining definition into a two-key map. A failed lookup
   * logs and returns an empty list.
   */
  public static List<HashMap> getTargetPropMap(String targetType) {
    List<HashMap> targetMemberList = new ArrayList<HashMap>();
    TargetProperties tgt = null;
    try {
      tgt = TargetProperties.getGlobalTargetProperties(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale(), "", targetType);
    } catch(SQLException e) {
      logger.severe("Error occured while fetchin the targe tproperties", e);
      return targetMemberList;
    }
    // If the lookup above threw SQLException, an empty list has already been returned.
    Map tgtList = tgt.getTargetPropertiesAsMap();

    List<String> excLudeList = getExcludeTargetList();
    for(String str: excLudeList) {
      if(tgtList.containsKey(str)) {
        tgtList.remove(str);
      }
    }

    Iterator<Map.Entry<String, TargetPropertyDef>> targets = tgtList.entrySet().iterator();
    while(targets.hasNext()) {
      TargetPropertyDef mapEntry = targets.next().getValue();
      String propName = mapEntry.getPropertyName();
      String displayName = mapEntry.getPropertyDisplayName();
      HashMap<String, String> targetPropMembers = new HashMap<String, String>();
      targetPropMembers.put(PROP_DISP_NAME, displayName);
      targetPropMembers.put(PROP_TYPE, propName);
      targetMemberList.add(targetPropMembers);
    }
    return targetMemberList;

  }

  /**
   * Same output shape as getTargetPropMap, built from FETCH_TARGET_NAME rows: column 2, untrimmed,
   * goes under PROP_DISP_NAME and column 1 under PROP_TYPE. If the query fails, it returns the
   * rows read so far.
   */
  public static List<HashMap> getCustomTargetPropMap(String targetType) {
    List<HashMap> targetMemberList = new ArrayList<HashMap>();
    new HashMap<String, String>();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      ps = conn.prepareStatement(FETCH_TARGET_NAME);
      ps.clearParameters();
      ps.setString(1, targetType);
      rs = ps.executeQuery();
      if(null != rs) {
        while(rs.next()) {
          HashMap<String, String> targetPropMembers = new HashMap<String, String>();
          targetPropMembers.put(PROP_DISP_NAME, rs.getString(2));
          targetPropMembers.put(PROP_TYPE, rs.getString(1));
          targetMemberList.add(targetPropMembers);
        }
      }
    } catch(SQLException e) {
      logger.severe("Unable to fetch the repository connection. " + e.getMessage(), e);
      return targetMemberList;
    } finally {
      JDBCUtil.close(ps, rs);

    }
    return targetMemberList;

  }

  /**
   * A new list is built on each call, so getTargetPropMap only reads a fresh copy of these five
   * names.
   */
  private static List<String> getExcludeTargetList() {
    List<String> selItem = new ArrayList<String>();
    selItem.add("orcl_gtp_platform");
    selItem.add("orcl_gtp_os");
    selItem.add("orcl_gtp_target_version");
    selItem.add("orcl_gtp_csi");
    selItem.add("orcl_gtp_cost_center");
    return selItem;
  }

  /**
   * Applies the encoded entries to the beans first. It then prints every bean, including those
   * with no entry, as name=value lines under a heading. With heading Global and one bean LOB set
   * to Finance, the result is Global: followed by LOB=Finance, each line ending in a newline. An
   * empty bean list gives an empty builder with no heading.
   */
  public static StringBuilder getTargetPropertyDetails(List<String> targetPropList, List<TargetPropertyBean> m_targetPropList, String targetPropertyListType) {
    StringBuilder additionalVars = new StringBuilder();
    convertTargetPropToList(targetPropList, m_targetPropList);
    if(m_targetPropList.size() > 0) {
      additionalVars.append(targetPropertyListType + ":\n");
    }
    for(TargetPropertyBean bean : m_targetPropList) {
      additionalVars.append(bean.getTargetProp() + "=" + bean.getTargetPropValue() + "\n");
    }
    return additionalVars;
  }

  /**
   * targetPropType must be GlobalProp or CustomProp, compared ignoring case. Beans are matched to
   * definitions by display name, while the value is read from the target instance by internal
   * property name. Output follows definition order, not bean order.
   */
  public static List<String> getTargetListForInstances(List<TargetPropertyBean> m_targetPropList, String targetName, String targetPropType, String targetType) {
    List<String> paramList = new ArrayList<String>(m_targetPropList.size());
    List targetMembersList = null;
    if("GlobalProp".equalsIgnoreCase(targetPropType)) {
      targetMembersList = getTargetPropMap(targetType);
    } else if("CustomProp".equalsIgnoreCase(targetPropType)) {
      targetMembersList = getCustomTargetPropMap(targetType);
    }

    HashMap<String, String> targetMember = null;
    Iterator targetIterator = targetMembersList.listIterator();
    while(targetIterator.hasNext()) {
      targetMember = (HashMap<String, String>)targetIterator.next();
      TargetProperty tp = null;
      for(TargetPropertyBean bean : m_targetPropList) {
        if(bean.getTargetProp().equalsIgnoreCase(targetMember.get(PROP_DISP_NAME))) {
          String propName = targetMember.get(PROP_TYPE);
          String propValue = null;
          TargetInstance tgtInst = null;
          try {
            // The instance is fetched again for each matching bean. On TargetException, propValue
            // stays null and is written as the text null, which the readers turn back into null.
            tgtInst = TargetManager.getInstance().getTargetInstance(targetName, targetType);
            propValue = tgtInst.getProperty(propName);
          } catch(TargetException e) {
            logger.severe("Unable to fetch the target property. " + e.getMessage(), e);
          }
          paramList.add(bean.getTargetProp() + tgtParamToken + propValue + tgtParamToken + bean.isTargetPropLockUnlcock() + tgtParamToken + bean.isTgtPropMandatory());
        }
      }
    }
    return paramList;
  }
}
