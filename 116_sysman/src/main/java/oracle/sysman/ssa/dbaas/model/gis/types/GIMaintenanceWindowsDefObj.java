/*
 * Represents one maintenance window definition as thirteen String fields covering its id, target,
 * version, creation time, slot layout, schedule, status, owner and descriptive text, and converts
 * it to and from an Oracle STRUCT of the DB_GI_MAINT_DEF_OBJ type. The constructor, toStruct and
 * toObject share one positional order, so all three must change together with the database type.
 * Numeric and timestamp attributes read from the database are turned into text, so callers work
 * only with Strings.
 */
package oracle.sysman.ssa.dbaas.model.gis.types;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sql.STRUCT;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class GIMaintenanceWindowsDefObj
{
  private String mId;
  private String mTargetGuid;
  private String mVersionId;
  private String mDateCreated;
  private String mSlotNumber;
  private String mSlotSize;
  private String mStartSchedule;
  private String mEndSchedule;
  private String mStatus;
  private String mOwner;
  private String mName;
  private String mDescription;
  private String mPurpose;

  /**
   * Parameters follow the STRUCT attribute order starting with mId, even though the assignments
   * below set mId fourth; assignment order has no effect.
   */
  public GIMaintenanceWindowsDefObj(String mId,
          String mTargetGuid,
          String mVersionId,
          String mDateCreated,
          String mSlotNumber,
          String mSlotSize,
          String mStartSchedule,
          String mEndSchedule,
          String mStatus,
          String mOwner,
          String mName,
          String mDescription,
          String mPurpose){
    this.mTargetGuid = mTargetGuid;
    this.mVersionId = mVersionId;
    this.mDateCreated = mDateCreated;
    this.mId = mId;
    this.mSlotNumber = mSlotNumber;
    this.mSlotSize = mSlotSize;
    this.mStartSchedule = mStartSchedule;
    this.mEndSchedule = mEndSchedule;
    this.mStatus = mStatus;
    this.mOwner = mOwner;
    this.mName = mName;
    this.mDescription = mDescription;
    this.mPurpose = mPurpose;
  }

  /**
   * The index i rises from 0 to 12 with one slot per field, so inserting a line shifts every later
   * attribute. Creation date, slot number and slot size go out as the Strings held here, with no
   * conversion in this method.
   */
  public static STRUCT toStruct(Connection conn, GIMaintenanceWindowsDefObj maintObj) throws SQLException
  {
    Object[] entityObj = new Object[13];
    int i=0;

    entityObj[i++] =  maintObj.getmId();
    entityObj[i++] =  maintObj.getmTargetGuid();
    entityObj[i++] =  maintObj.getmVersionId();
    entityObj[i++] =  maintObj.getmDateCreated();
    entityObj[i++] =  maintObj.getmSlotNumber();
    entityObj[i++] =  maintObj.getmSlotSize();
    entityObj[i++] =  maintObj.getmStartSchedule();
    entityObj[i++] =  maintObj.getmEndSchedule();
    entityObj[i++] =  maintObj.getmStatus();
    entityObj[i++] =  maintObj.getmOwner();
    entityObj[i++] =  maintObj.getmName();
    entityObj[i++] =  maintObj.getmDescription();
    entityObj[i++] =  maintObj.getmPurpose();


    STRUCT s = JDBCUtil.getStruct(conn,"DB_GI_MAINT_DEF_OBJ",entityObj);

    return s;
  }

  /**
   * Attribute 3 must be a Timestamp and attributes 4 and 5 BigDecimals, or the cast throws
   * ClassCastException; a null in any of those three throws NullPointerException.
   * Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.f form with at least one fractional digit, so
   * a whole-second time ends in ".0", and a slot size of 4 becomes "4".
   */
  public static GIMaintenanceWindowsDefObj toObject(STRUCT s) throws SQLException
  {
    int j = 0;
    Object[] cols = s.getAttributes();
    GIMaintenanceWindowsDefObj obj = new GIMaintenanceWindowsDefObj(
            (String)cols[j++],
            (String)cols[j++],
            (String)cols[j++],
            ((Timestamp)cols[j++]).toString(),
            ((BigDecimal)cols[j++]).toString(),
            ((BigDecimal)cols[j++]).toString(),
            (String)cols[j++],
            (String)cols[j++],
            (String)cols[j++],
            (String)cols[j++],
            (String)cols[j++],
            (String)cols[j++],
            (String)cols[j++]
    );
    return obj;
  }

  public String getmId() {
    return mId;
  }

  public void setmId(String mId) {
    this.mId = mId;
  }

  public String getmSlotNumber() {
    return mSlotNumber;
  }

  public void setmSlotNumber(String mSlotNumber) {
    this.mSlotNumber = mSlotNumber;
  }

  public String getmSlotSize() {
    return mSlotSize;
  }

  public void setmSlotSize(String mSlotSize) {
    this.mSlotSize = mSlotSize;
  }

  public String getmStartSchedule() {
    return mStartSchedule;
  }

  public void setmStartSchedule(String mStartSchedule) {
    this.mStartSchedule = mStartSchedule;
  }

  public String getmEndSchedule() {
    return mEndSchedule;
  }

  public void setmEndSchedule(String mEndSchedule) {
    this.mEndSchedule = mEndSchedule;
  }

  public String getmStatus() {
    return mStatus;
  }

  public void setmStatus(String mStatus) {
    this.mStatus = mStatus;
  }

  public String getmOwner() {
    return mOwner;
  }

  public void setmOwner(String mOwner) {
    this.mOwner = mOwner;
  }

  public String getmName() {
    return mName;
  }

  public void setmName(String mName) {
    this.mName = mName;
  }

  public String getmDescription() {
    return mDescription;
  }

  public void setmDescription(String mDescription) {
    this.mDescription = mDescription;
  }

  public String getmPurpose() {
    return mPurpose;
  }

  public void setmPurpose(String mPurpose) {
    this.mPurpose = mPurpose;
  }

  public void setmTargetGuid(String mTargetGuid) {
    this.mTargetGuid = mTargetGuid;
  }

  public String getmTargetGuid() {
    return this.mTargetGuid;
  }

  public void setmVersionId(String mVersionId) {
    this.mVersionId = mVersionId;
  }

  public String getmVersionId() {
    return this.mVersionId;
  }

    /**
     * Holds whatever text it is given; toObject fills it with Timestamp.toString output.
     */
    public void setmDateCreated(String mDateCreated) {
        this.mDateCreated = mDateCreated;
    }

    public String getmDateCreated() {
        return this.mDateCreated;
    }
}
