package oracle.sysman.emdrep.emprereqkit.xsd;

/**
 * Accessors for the component result attributes. All values are plain strings, including times and
 * flags. The spelling of RunOcrrectiveAction is part of the interface and must be kept by callers.
 */
public abstract interface ComponentResultType
{
  public abstract void setPrereqEndTime(String paramString);

  public abstract String getPrereqEndTime();

  public abstract void setPrereqStartTime(String paramString);

  public abstract String getPrereqStartTime();

  public abstract void setTimestamp(String paramString);

  public abstract String getTimestamp();

  public abstract void setResult(String paramString);

  public abstract String getResult();

  public abstract void setLogInDB(String paramString);

  public abstract String getLogInDB();

  public abstract void setStopOnFirstError(String paramString);

  public abstract String getStopOnFirstError();

  public abstract void setExecutionType(String paramString);

  public abstract String getExecutionType();

  public abstract void setRunAsUser(String paramString);

  public abstract String getRunAsUser();

  public abstract void setRunOcrrectiveAction(String paramString);

  public abstract String getRunOcrrectiveAction();

  public abstract void setContextName(String paramString);

  public abstract String getContextName();

  public abstract void setResultXMLused(String paramString);

  public abstract String getResultXMLused();
}
