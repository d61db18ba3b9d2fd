/*
 * Forwards network switch lookups, historical metric queries, last-collection timestamps and
 * component and incident lookups to a SiNetSwitchRepository. Every call that reaches the
 * repository builds a new one through getRepository, so the facade keeps no state between calls.
 */
package oracle.sysman.si.netswitch.model.service;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.netswitch.model.repository.SiNetSwitchRepository;

public class SiNetSwitchSF
{
  public SiNetSwitchSF()
  {
  }

  /**
   * A new repository is built on each call, using whatever entity manager PersistenceManager
   * returns at that moment.
   */
  private SiNetSwitchRepository getRepository()
  {
    return new SiNetSwitchRepository(PersistenceManager.getEntityManager());
  }

  /**
   * Runs the given JPQL statement, returning at most count results starting at start.
   */
  public Object queryByRange(String lStmt, int start, int count)
  {
    return getRepository().queryByRange(lStmt, start, count);
  }
  
  public XNetSwitch fetchNetSwitchByTargetName(String targetName)
  { 
    return getRepository().getNetSwitchByTargetName(targetName);
  }
  
  /**
   * Passes loadHistorical straight through; the one-argument overload leaves that choice to the
   * repository's own single-argument method.
   */
  public XNetSwitch fetchNetSwitchByTargetName(String targetName, boolean loadHistorical)
  {
    return getRepository().getNetSwitchByTargetName(targetName, loadHistorical);
  }
  
  public List<DoubleMetric> fetchDoubleMetrics(String targetName, String targetType, HistoricalMetric.Definition definition,
      SiAbstractRepository.PERIOD period,
      TimeZone timezone,
      Date startTime,
      Date endTime)
  {
    // A null definition returns before any repository is created, so callers must handle a null
    // list, not just an empty one.
    if (definition == null)
    {
      return null; // No metric exists with the passed name or Key
    }

    // The definition's metric group name, column name and keys select the metric; DOUBLE_FACTORY
    // is passed so the rows come back as DoubleMetric entries.
    return getRepository().getHistoricalMetrics(targetName, targetType,
      definition.metricGroupName, definition.metricColumnName, definition.keys,
      period, timezone, startTime, endTime, DoubleMetric.DOUBLE_FACTORY);
  }
  
  public Timestamp getTargetLastCollectionTS(Target target)
  {
    return getRepository().getTargetLastCollectionTS(target);
  }
  
  public List<SiNetSwitchRepository.TargetComponentInfo> getTargetComponents(String netswitchType, String netswitchTarget, String tctype)
  {
    return getRepository().getTargetComponentInfo(netswitchType, netswitchTarget, tctype);
  }
  
  /**
   * The incident GUID and component type narrow the lookup to one alert and its target component.
   */
  public SiNetSwitchRepository.AlertDetailAndTargetComponentInfo getAlertAndTargetComponentForIncidentGuid(String netswitchType, String netswitchTarget, String incGUID, String tcType)
  {
    return getRepository().getAlertAndTargetComponentInfoForIncident(netswitchType, netswitchTarget, incGUID, tcType);
  }
}
