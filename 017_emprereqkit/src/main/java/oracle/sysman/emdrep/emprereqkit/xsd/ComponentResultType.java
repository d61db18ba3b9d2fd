/*
 * Declares String get and set pairs for eleven properties: prereqEndTime, prereqStartTime,
 * timestamp, result, logInDB, stopOnFirstError, executionType, runAsUser, runOcrrectiveAction,
 * contextName and resultXMLused. Every property, the times included, is typed as String, so the
 * interface itself puts no format on any value.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public abstract interface ComponentResultType
{
  public abstract void setPrereqEndTime(String prereqEndTime);

  public abstract String getPrereqEndTime();

  public abstract void setPrereqStartTime(String prereqStartTime);

  public abstract String getPrereqStartTime();

  public abstract void setTimestamp(String timestamp);

  public abstract String getTimestamp();

  public abstract void setResult(String result);

  public abstract String getResult();

  public abstract void setLogInDB(String logInDB);

  public abstract String getLogInDB();

  public abstract void setStopOnFirstError(String stopOnFirstError);

  public abstract String getStopOnFirstError();

  public abstract void setExecutionType(String executionType);

  public abstract String getExecutionType();

  public abstract void setRunAsUser(String runAsUser);

  public abstract String getRunAsUser();

  public abstract void setRunOcrrectiveAction(String runOcrrectiveAction);

  public abstract String getRunOcrrectiveAction();

  public abstract void setContextName(String contextName);

  public abstract String getContextName();

  public abstract void setResultXMLused(String resultXMLused);

  public abstract String getResultXMLused();
}
