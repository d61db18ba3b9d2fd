/*
 * Gives callers one entry point for host model data: most methods build a fresh SiHostRepository,
 * SiHostDAO or SiFwkRepository per call and hand the arguments straight to it, so no per-instance
 * state is kept between calls. Two methods do more than delegate. Incident summaries are filtered
 * by a component-type prefix and counted per component name by severity. Hourly storage metric
 * rows are regrouped by mount point into StorageSummary maps that hold the collected values of
 * each metric.
 */
package oracle.sysman.si.host.model.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.host.model.common.TargetComponentIncidentSummary;
import oracle.sysman.si.host.model.dao.SiHostDAO;
import oracle.sysman.si.host.model.repository.SiHostRepository;
import oracle.sysman.si.host.model.repository.pojo.StorageSummary;
import oracle.sysman.si.uifwk.model.incident.IncidentSummary;
import oracle.sysman.si.uifwk.model.repository.SiFwkRepository;

/**
 * Service facade for the host model data.
 */
public class SiHostSF {

	/**
	 * Logger.
	 *
	 */
	private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiHostSF.class);

	private static final AtomicBoolean tmClientLoaded = new AtomicBoolean(false);

	/**
	 * Gets the repository.
	 *
	 * @return the repository
	 */
	public SiHostRepository getRepository() {
		// A new repository is built on every call around whatever
		// PersistenceManager.getEntityManager() returns at that moment, so nothing is cached
		// between calls.
		return new SiHostRepository(PersistenceManager.getEntityManager());
	}
	
	/**
	 * firstResult and maxResults go to the repository unchanged, so paging rules are the
	 * repository's.
	 */
	public Object queryByRange(String jpqlStmt, int firstResult, int maxResults){
		return getRepository().queryByRange(jpqlStmt, firstResult, maxResults);
	}
	
	public boolean isNewSIHost(String targetName, String targetType) {
	    // A new DAO is created for each check, and so no DAO state carries over from one call to
	    // the next.
	    SiHostDAO hostDAO = new SiHostDAO();
	    return hostDAO.isNewSIHost(targetName, targetType);
	}
	
	public boolean isOSPropertyUploaded(String targetName, String targetType) {
	    SiHostDAO hostDAO = new SiHostDAO();
	    return hostDAO.isOSPropertyUploaded(targetName, targetType);
	}
	
	public XHost findHostByTargetName(String targetName, String targetType) {

		final SiHostRepository repo = getRepository();
		return repo.getHostByTargetName(targetName, targetType);
	}
	
	public List<ProcessesVO> findProcessesList(String targetName, String targetType) {

		final SiHostRepository repo = getRepository();
		return repo.getProcessesList(targetName, targetType);
	}
	/**
	 * A fixed string that does not depend on any instance state or argument.
	 */
	public String getTargetType() {

		return "oracle_si_host_remote";
	}




	/**
	 * Gets the historical double metrics.
	 *
	 * @param targetName target name
	 * @param targetType target type
	 * @param definition metric definition
	 * @param period period
	 * @param timezone time zone
	 * @param from start date
	 * @param to end date
	 *
	 * @return the list of metrics
	 */
	public List<DoubleMetric> getDoubleMetrics(final String targetName, final String targetType, final HistoricalMetric.Definition definition, final SiAbstractRepository.PERIOD period, final TimeZone timezone, final Date from, final Date to){
		final SiHostRepository repo = getRepository();
		// The check runs before any field of definition is read, so a null definition fails here
		// with the message "definition == null" instead of at the field access below.
		Objects.requireNonNull(definition, "definition == null");

		LOGGER.fine("Fetch metrics for: " + targetName + "@" + targetType + " - " + definition);

		// The metric group, column and keys all come from the definition, while DOUBLE_FACTORY is
		// the factory handed to the repository for the returned DoubleMetric list.
		List<DoubleMetric> metrics = repo.getHistoricalMetrics(targetName, targetType, definition.metricGroupName, definition.metricColumnName, definition.keys, period, timezone,
				from, to, DoubleMetric.DOUBLE_FACTORY);
		return metrics;

	}
	

	 /**
   * Gets the incident counts per target component.
   * 
   * @param targetName the target name
   * @param targetType the target type
   * @param severity the severity
   * @param targetComponentType the target component type prefix
   * @return a Map. <target component name, targetComponentIncidentSummary>
   */
  public Map<String, TargetComponentIncidentSummary> getIncidentSummariesForSeverity(final String targetName, final String targetType, final String severity, final String targetComponentType)
  {
    //Create a map of <target component name, TargetComponentIncidentSummary>
    Map<String, TargetComponentIncidentSummary> incidentMap = new HashMap<String, TargetComponentIncidentSummary>();

    List<IncidentSummary> incidentSumm = null;
    List<IncidentSummary> result = null;

    SiFwkRepository frepo = new SiFwkRepository(PersistenceManager.getEntityManager());
    incidentSumm = frepo.getIncidentSummariesForSeverity(targetName, targetType, severity, EMExecutionContext.getExecutionContext().getLocale(), true);

    //Count incidents of each target component.
    if (targetComponentType != null)
    {
      // When targetComponentType is null this block is skipped entirely and the returned map is
      // empty.
      result = new ArrayList<IncidentSummary>();
      for (IncidentSummary sum : incidentSumm)
      {
    	// This is a prefix match, so a prefix "fs" takes a component type "fs_local"; summaries
    	// with a null component type are never counted.
    	if (sum.getTargetCompType() != null && sum.getTargetCompType().startsWith(targetComponentType))
    	{
    		// Counts are keyed by component name, so several summaries for one component add up in
    		// a single counter object.
    		TargetComponentIncidentSummary hostIncidents = incidentMap.get(sum.getTargetCompName());
    		if (hostIncidents == null) 
    		{
    			// First incident of this component: start from zero counts.
    			incidentMap.put(sum.getTargetCompName(), processIncidents(sum, new TargetComponentIncidentSummary(0, 0, 0)));
    		}
    		else 
    		{
    			// processIncidents changes and returns the same object, so this put stores the
    			// existing entry again: for example, two FATAL summaries and one WARNING summary
    			// for one component leave it with two fatal and one warning count.
    			incidentMap.put(sum.getTargetCompName(), processIncidents(sum, hostIncidents));
    		}
    	}
      }
    }

    return incidentMap;
  }

  /**
   * The severity is compared case-insensitively and at most one counter is incremented; any other
   * severity leaves the counts unchanged, and a null severity throws NullPointerException.
   */
  private TargetComponentIncidentSummary processIncidents(IncidentSummary sum, TargetComponentIncidentSummary targetComp) 
  {
	if (sum.getSeverity().equalsIgnoreCase("FATAL")) 
	{
	  targetComp.incrementFatalCount();
	}
	else if(sum.getSeverity().equalsIgnoreCase("WARNING")) 
	{
	  targetComp.incrementWarningCount();
	}
	else if(sum.getSeverity().equalsIgnoreCase("CRITICAL")) 
	{
	  targetComp.incrementCriticalCount();
	}
    return(targetComp);
  }
  
  public Map<String, StorageSummary> getStorageSummaryByMountPointGrouByHour(TimeZone timeZone, Date timeFrom, Date timeTo,
		  String targetName, String targetType, String metricGroupName, List<String> metricColumnNames, List<String> mountPoints) {
	  // The hourly rows are fetched once and then scanned again for each requested mount point;
	  // each row holds the metric column name at index 0, the mount point at index 1 and the value
	  // at index 3.
	  List<Object[]> result = getRepository().getBulkMetricLatestGroupedByHour(timeZone, timeFrom, timeTo, targetName, targetType, metricGroupName, metricColumnNames);
	  Map<String, StorageSummary> summaries = new HashMap<>();

	  for (String processedMountPoint : mountPoints) {
		  for (Object[] item : result) {
			  String mountPoint = String.valueOf(item[1]);
			  if (processedMountPoint.equals(mountPoint)) {
				  String metricColumnName = String.valueOf(item[0]);
				  // The value is parsed from its string form, so any numeric type is accepted, but
				  // a null value throws NullPointerException and text that is not a number throws
				  // NumberFormatException.
				  Double value = Double.valueOf(item[3].toString());

				  StorageSummary summary = summaries.get(processedMountPoint);
				  if (summary == null) {
					  summary = new StorageSummary();
					  summaries.put(processedMountPoint, summary);
				  }

				  // Each add rebuilds that metric's UsageSummary with one more value: values 10
				  // and then 30 for one metric give average 20, min 10 and max 30. A mount point
				  // listed twice in mountPoints gets its values added twice.
				  summary.add(metricColumnName, value);
			  }
		  }

	  }
	  // The map is keyed by mount point; requested mount points that have no matching row get no
	  // entry, and rows for mount points that were not requested are dropped.
	  return summaries;
  }
}
