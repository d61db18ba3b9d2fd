/*
 * Holds the state of the trial-creation form as plain mutable fields that the page reads and
 * writes through paired getters and setters, and no method validates or converts a value. The
 * constructor calls clearProperties, so a new form starts with the new-environment and
 * new-test-driver choices selected and all four stop/delete disable flags set. Every other field
 * keeps its Java default (0, false or null) until set. Some delays are held twice, as long seconds
 * and as String companions, in separate fields that nothing here keeps in step, and the trial
 * schedule Date is one field written by two setters.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

import java.util.Date;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class represents the form used of creating TaaS test trials.
 */


public abstract class TrialForm
{
private static Logger m_log =  
   Logger.getLogger(TrialForm.class);
  
  /**
   * Returns the test-driver delete delay exactly as stored; it reads 0 on a fresh form because
   * clearProperties does not touch it.
   */
  public long getDeleteTestDriverDelaySeconds()
  {
    return this.tdDeleteDelaySeconds; 
  }
  /**
   * clearProperties leaves the environment password alone, so it survives a reset and is null only
   * on a form that never had it set.
   */
  public String getEnvironmentMasterPassword()
  {
    return this.envPassword;
  }
  public long getEnvironmentStopDelaySeconds()
  {
    return this.envStopDelayseconds;
  }
  /**
   * String companion of the environment stop delay, stored apart from envStopDelayseconds; no
   * method here converts between the two, so a caller must set whichever one it later reads.
   */
  public String getDummyEnvironmentStopDelaySeconds()
  {
    return this.dummyenvStopDelayseconds;
  }
  public void setDummyEnvironmentStopDelaySeconds(String value)
  {
    this.dummyenvStopDelayseconds = value;
  }
  /**
   * This method gets the test driver master password.
   *
   * @return the test driver master password.
   */
  public String getTestDriverMasterPassword()
  {
    return this.tdMasterPassword;
  }  
  /**
   * Returns the trialScheduleTime Date, which is the same field setTrialScheduleTime writes; it is
   * null until either setter runs.
   */
  public Date getTrialStartDelaySeconds()
  {
    return this.trialScheduleTime;
  }
  /**
   * Writes trialScheduleTime, so a later call to this or to setTrialScheduleTime replaces whatever
   * the other one stored.
   */
  public void setTrialStartDelaySeconds(Date value)
  {
    this.trialScheduleTime = value;
  }
  public void setEnvironmentStopDelaySeconds(long value)
  {
    this.envStopDelayseconds = value;
  }
  public void setEnvironmentMasterPassword(String value)
  {
    this.envPassword = value;
  }
  public void setDeleteTestDriverDelaySeconds(long value)
  {
    this.tdDeleteDelaySeconds = value;
  }
  /**
   * Returns the long environment delete delay; envDummyDeleteDelayseconds holds a separate String
   * value that is not derived from this one.
   */
  public long getDeleteEnvironmentDelaySeconds()
  {
    return this.envDeleteDelayseconds;
  }
  public void setDeleteEnvironmentDelaySeconds(long value)
  {
    this.envDeleteDelayseconds = value;
  }
  public String getDummyDeleteEnvironmentDelaySeconds()
  {
    return this.envDummyDeleteDelayseconds;
  }
  public void setDummyDeleteEnvironmentDelaySeconds(String value)
  {
    this.envDummyDeleteDelayseconds = value;
  }
  public void setTrialScheduleTime(Date value)
  {
    this.trialScheduleTime = value;
  }
  public void setTestDriverMasterPassword(String value)
  {
    this.tdMasterPassword = value;
  }
  public long getStopTestDriverDelaySeconds()
  {
    return this.tdStopDelaySeconds;
  }
  public void setStopTestDriverDelaySeconds(long value)
  {
    this.tdStopDelaySeconds = value;
  }
  /**
   * Instance ids are boxed Long so a caller can store null for no instance, unlike the primitive
   * tdId and envid, which read 0 until set.
   */
  public void setTestDriverInstanceId(Long value)
  {
    this.tdInstanceId = value;
  }
  public void setEnvironmentInstanceId(Long value)
  {
    this.envInstanceId = value;
  }
  public Long getTestDriverInstanceId()
  {
    return this.tdInstanceId;
  }
  public Long getEnvironmentInstanceId()
  {
    return this.envInstanceId;
  }
  public void setTestDriverId(long value)
  {
    this.tdId = value;
  }
  public long getTestDriverId()
  {
    return this.tdId;
  }
  /**
   * Delegates to clearProperties so the initial defaults and the reset state come from the same
   * code.
   */
  public TrialForm()
  {
     clearProperties();
  }  
  /**
   * Resets only the name, the description, the new-environment and new-test-driver choices and the
   * four disable flags. Ids, delays, passwords, GUIDs, the schedule, instance names and the
   * existing-environment and existing-test-driver flags keep their values, so a reused form
   * carries them over.
   */
  public void clearProperties()
  {
     this.name = null;
     this.description = null;
     // The new choices default to true, but the matching existing flags are not cleared here, so
     // after a reset a new flag and an existing flag can both read true.
     this.isNewenvironemnt = true;
     this.isNewTestDriver = true;
     // All stop and delete controls start disabled and change only through their set...Disable
     // methods.
     this.envStopDisable = true;
     this.envDeleteDisable = true;
     this.tdStopDisable = true;
     this.tdDeleteDisable= true;
  }
  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }

  public void setInstanceName(String sInstancename)
  {
    this.sInstancename = sInstancename;
  }
  public String getInstanceName()
  {
    return this.sInstancename;
  }
  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getDescription()
  {
    return this.description;
  }
  
  public void setTdInstanceName(String tdInstanceName)
  {
    this.tdInstanceName = tdInstanceName;
  }
  public String getTdInstanceName()
  {
    return this.tdInstanceName;
  }
  public void setId(long id)
  {
    this.id = id;
  }
  public long getId()
  {
    return this.id;
  }
  public void setTargetname(String targetname)
  {
    this.targetname = targetname;
  }
  public String getTargetname()
  {
    return this.targetname;
  }
  /**
   * Stores into targettype, and getWebserver reads that same field back.
   */
  public void setWebserver(String targettype)
  {
    this.targettype = targettype;
  }
  public String getWebserver()
  {
    return this.targettype;
  }
  public void setEnvid(long envid)
  {
    this.envid = envid;
  }
  public long getEnvid()
  {
    return this.envid;
  }
  /**
   * Backs the new-environment choice, which is true after clearProperties; setExistingenvironemnt
   * writes a separate flag that this method does not update.
   */
  public void setNewEnvironemnt(boolean isNewenvironemnt)
  {
    this.isNewenvironemnt = isNewenvironemnt;
  }
  public boolean isNewEnvironemnt()
  {
    return this.isNewenvironemnt;
  }
  /**
   * Writes envNeverStop even though the parameter is named envNeverDelete; envNeverDelete has its
   * own setter further down.
   */
  public void setEnvNeverStop(boolean envNeverDelete)
  {
    this.envNeverStop = envNeverDelete;
  }
  public boolean getEnvNeverStop()
  {
    return this.envNeverStop;
  }
  /**
   * Environment stop is described by three independent flags (never, day, stop) plus
   * envStopDisable, and nothing here keeps them mutually exclusive.
   */
  public void setEnvStopDay(boolean envStopDay)
  {
    this.envStopDay = envStopDay;
  }
  public boolean isEnvStopDay()
  {
    return this.envStopDay;
  }
  public void setEnvStop(boolean envStop)
  {
    this.envStop = envStop;
  }
  public boolean isEnvStop()
  {
    return this.envStop;
  }
  /**
   * Environment delete uses the same pattern of three independent flags plus envDeleteDisable,
   * with no exclusivity enforced.
   */
  public void setEnvNeverDelete(boolean envNeverDelete)
  {
    this.envNeverDelete = envNeverDelete;
  }
  public boolean isEnvNeverDelete()
  {
    return this.envNeverDelete;
  }
  public void setEnvDeleteDay(boolean envDeleteDay)
  {
    this.envDeleteDay = envDeleteDay;
  }
  public boolean isEnvDeleteDay()
  {
    return this.envDeleteDay;
  }
  public void setEnvDelete(boolean envDelete)
  {
    this.envDelete = envDelete;
  }
  public boolean isEnvDelete()
  {
    return this.envDelete;
  }
  
  /**
   * The test-driver stop and delete flags repeat the environment pattern; each flag is stored and
   * read back independently.
   */
  public void setTdNeverStop(boolean tdNeverStop)
  {
    this.tdNeverStop = tdNeverStop;
  }
  public boolean isTdNeverStop()
  {
    return this.tdNeverStop;
  }
  public void setTdStopDay(boolean tdStopDay)
  {
    this.tdStopDay = tdStopDay;
  }
  public boolean isTdStopDay()
  {
    return this.tdStopDay;
  }
  public void setTdStop(boolean tdStop)
  {
    this.tdStop = tdStop;
  }
  public boolean isTdStop()
  {
    return this.tdStop;
  }
  
  public void setTdNeverDelete(boolean tdNeverDelete)
  {
    this.tdNeverDelete = tdNeverDelete;
  }
  public boolean isTdNeverDelete()
  {
    return this.tdNeverDelete;
  }
  public void setTdDeleteDay(boolean tdDeleteDay)
  {
    this.tdDeleteDay = tdDeleteDay;
  }
  public boolean isTdDeleteDay()
  {
    return this.tdDeleteDay;
  }
  public void setTdDelete(boolean tdDelete)
  {
    this.tdDelete = tdDelete;
  }
  public boolean isTdDelete()
  {
    return this.tdDelete;
  }
  
  
  
  /**
   * Each disable flag starts true through clearProperties and changes only through its setter
   * here.
   */
  public void setEnvStopDisable(boolean envStopDisable)
  {
    this.envStopDisable = envStopDisable;
  }
  public boolean isEnvStopDisable()
  {
    return this.envStopDisable;
  }
  public void setEnvDeleteDisable(boolean envDeleteDisable)
  {
    this.envDeleteDisable = envDeleteDisable;
  }
  public boolean isEnvDeleteDisable()
  {
    return this.envDeleteDisable;
  }
  
  public void setTdStopDisable(boolean tdStopDisable)
  {
    this.tdStopDisable = tdStopDisable;
  }
  public boolean isTdStopDisable()
  {
    return this.tdStopDisable;
  }
  public void setTdDeleteDisable(boolean tdDeleteDisable)
  {
    this.tdDeleteDisable = tdDeleteDisable;
  }
  public boolean isTdDeleteDisable()
  {
    return this.tdDeleteDisable;
  }
  /**
   * The existing-environment flag defaults to false and clearProperties never resets it.
   */
  public void setExistingenvironemnt(boolean isExistingenvironemnt)
  {
    this.isExistingenvironemnt = isExistingenvironemnt;
  }
  public boolean isExistingenvironemnt()
  {
    return this.isExistingenvironemnt;
  }
  public void setNewTestDriver(boolean isNewTestDriver)
  {
    this.isNewTestDriver = isNewTestDriver;
  }
  public boolean isNewTestDriver()
  {
    return this.isNewTestDriver;
  }
  public void setExistingTestDriver(boolean isExistingTestDriver)
  {
    this.isExistingTestDriver = isExistingTestDriver;
  }
  public boolean isExistingTestDriver()
  {
    return this.isExistingTestDriver;
  }
  /**
   * Confirmation copies of the environment and test-driver passwords are stored beside the
   * originals; nothing here compares them, so any match check belongs to the caller.
   */
  public void setEnvConfPassword(String envConfPassword)
  {
    this.envConfPassword = envConfPassword;
  }
  public String getEnvConfPassword()
  {
    return this.envConfPassword;
  }
  public void setTdConfMasterPassword(String tdConfMasterPassword)
  {
    this.tdConfMasterPassword = tdConfMasterPassword;
  }
  public String getTdConfMasterPassword()
  {
    return this.tdConfMasterPassword;
  }
  /**
   * The environment and test-driver GUIDs are stored as plain strings exactly as given.
   */
  public void setEnvConfGuid(String envConfGuid)
  {
    this.envConfGuid = envConfGuid;
  }
  public String getEnvConfGuid()
  {
    return this.envConfGuid;
  }
  public void setTdConfGuid(String tdConfGuid)
  {
    this.tdConfGuid = tdConfGuid;
  }
  public String getTdConfGuid()
  {
    return this.tdConfGuid;
  }
 /**
  * Primitive ids and delays read 0 until set, while the Long instance ids and all object fields
  * read null.
  */
 private long id;
 private long            envid;
 private String  name;
 private String sInstancename;
 private String  description;
 private String envPassword;

  private String envConfPassword;
  private String envConfGuid;
  private long envStopDelayseconds;
  private long envDeleteDelayseconds;
  private Long            envInstanceId;
  private long tdStopDelaySeconds;
  private long tdDeleteDelaySeconds;
  private String tdMasterPassword;
  private String tdConfMasterPassword;
  private String tdConfGuid;
  private long tdId;
  private Long            tdInstanceId;
  private Date            trialScheduleTime;
  
  /**
   * These String delay fields are kept apart from the long delay fields above and are not derived
   * from them.
   */
  private String dummyenvStopDelayseconds;
  private String envDummyDeleteDelayseconds;
  private String tdInstanceName;
  private String targetname;
  private String targettype;
  /**
   * The boolean choice flags below back form controls; only the new-environment, new-test-driver
   * and disable flags receive true from clearProperties, and the rest start false.
   */
  private boolean isNewenvironemnt;
  private boolean isExistingenvironemnt;
  private boolean envNeverStop;
  private boolean envStopDay;
  private boolean envStop;
  private boolean envStopDisable;
  private boolean envNeverDelete;
  private boolean envDeleteDay;
  private boolean envDelete;
  private boolean envDeleteDisable;
  
  private boolean tdNeverStop;
  private boolean tdStopDay;
  private boolean tdStop;
  private boolean tdStopDisable;
  private boolean tdNeverDelete;
  private boolean tdDeleteDay;
  private boolean tdDelete;
  private boolean tdDeleteDisable;
  private boolean isNewTestDriver;
  private boolean isExistingTestDriver;
}
