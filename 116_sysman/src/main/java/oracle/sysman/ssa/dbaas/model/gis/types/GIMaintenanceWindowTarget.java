/*
 * Represents one target assigned to a maintenance window slot and converts it to and from an
 * Oracle STRUCT of the DB_GI_MAINT_TGTS_OBJ type. toStruct and toObject both map the seven fields
 * by position in one order: window id, slot number, status, parent target GUID, target GUID, input
 * data, job id. Moving a field in one method means moving it in the other and in the database
 * type.
 */
package oracle.sysman.ssa.dbaas.model.gis.types;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.STRUCT;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class GIMaintenanceWindowTarget {

    private String mMaintenanceWindowId;
    private String mSlotNumber;
    private String mStatus;
    private String mParentTargetGuid;
    private String mTargetGuid;
    private String mInputDataNVP;
    private String mJobId;


    public GIMaintenanceWindowTarget(String mMaintenanceWindowId, String mSlotNumber, String mStatus, String mParentTargetGuid, String mTargetGuid, String mInputDataNVP, String mJobId){
        this.mMaintenanceWindowId = mMaintenanceWindowId;
        this.mSlotNumber = mSlotNumber;
        this.mStatus = mStatus;
        this.mParentTargetGuid = mParentTargetGuid;
        this.mTargetGuid = mTargetGuid;
        this.mInputDataNVP = mInputDataNVP;
        this.mJobId = mJobId;
    }


    /**
     * Static and reads through the getters, so a null maintTgtObj throws NullPointerException;
     * each null field goes into the array as null.
     */
    public static STRUCT toStruct(Connection conn, GIMaintenanceWindowTarget maintTgtObj) throws SQLException
    {
        Object[] entityObj = new Object[7];

        entityObj[0] =  maintTgtObj.getmMaintenanceWindowId();
        entityObj[1] =  maintTgtObj.getmSlotNumber();
        entityObj[2] =  maintTgtObj.getmStatus();
        entityObj[3] =  maintTgtObj.getmParentTargetGuid();
        entityObj[4] =  maintTgtObj.getmTargetGuid();
        entityObj[5] =  maintTgtObj.getmInputDataNVP();
        entityObj[6] =  maintTgtObj.getmJobId();

        STRUCT s = JDBCUtil.getStruct(conn,"DB_GI_MAINT_TGTS_OBJ",entityObj);

        return s;
    }



    /**
     * Only the slot number is read as a number: a BigDecimal of 2 is stored as "2", and a null
     * slot attribute throws NullPointerException. The String casts accept null.
     */
    public static GIMaintenanceWindowTarget toObject(STRUCT s) throws SQLException
  {
    int j = 0;
    Object[] cols = s.getAttributes();
    GIMaintenanceWindowTarget obj = new GIMaintenanceWindowTarget(
      (String)cols[j++],
      ((BigDecimal)cols[j++]).toString(),
      (String)cols[j++],
      (String)cols[j++],
      (String)cols[j++],
      (String)cols[j++],
      (String)cols[j++]
    );
    return obj;
  }

  /**
   * Leaves every field null until the setters run.
   */
  public GIMaintenanceWindowTarget(){

  }

  public String getmMaintenanceWindowId() {
    return mMaintenanceWindowId;
  }

  public void setmMaintenanceWindowId(String mMaintenanceWindowId) {
    this.mMaintenanceWindowId = mMaintenanceWindowId;
  }

  public String getmSlotNumber() {
    return mSlotNumber;
  }

  public void setmSlotNumber(String mSlotNumber) {
    this.mSlotNumber = mSlotNumber;
  }

  public String getmStatus() {
    return mStatus;
  }

  public void setmStatus(String mStatus) {
    this.mStatus = mStatus;
  }

  public String getmParentTargetGuid() {
    return mParentTargetGuid;
  }

  public void setmParentTargetGuid(String mParentTargetGuid) {
    this.mParentTargetGuid = mParentTargetGuid;
  }

  public String getmTargetGuid() {
    return mTargetGuid;
  }

  public void setmTargetGuid(String mTargetGuid) {
    this.mTargetGuid = mTargetGuid;
  }

  public String getmInputDataNVP() {
    return mInputDataNVP;
  }

  public void setmInputDataNVP(String mInputDataNVP) {
    this.mInputDataNVP = mInputDataNVP;
  }

  public String getmJobId() {
    return mJobId;
  }

  public void setmJobId(String mJobId) {
    this.mJobId = mJobId;
  }

  /**
   * Compares only target GUIDs, ignoring case. There is no null guard here: a null target, or a
   * null GUID on this object, throws NullPointerException, while a null GUID on the argument gives
   * false.
   */
  public boolean equals(GIMaintenanceWindowTarget target){
      return this.getmTargetGuid().equalsIgnoreCase(target.getmTargetGuid());
  }

}
