/*
 * Tracks the metrics collected for one target and, the first time a metric is seen, sets its
 * collection window and bookkeeping records according to the collection mode. lookUpMetric is the
 * entry point. It scans the cached list by equals and, on a miss, calls initNewMetric, which sets
 * the times, syncs bookkeeping and appends the metric so later lookups find it. Mode strings are
 * compared case-insensitively, and any mode other than "default" takes the backfill-style path in
 * initNewMetric.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class CommonMetricHelper extends
		/**
		 * MetricHelper This is a common helper implementation for both default collection, backfill mode and custom metrics
		 * 
		 */
		MetricHelper {

	protected static final String cName = "CommonMetricHelper";

	public String getCollectionMode() {
		return m_collectionMode;
	}

	protected boolean isDefault() {
		return "default".equalsIgnoreCase(getCollectionMode());
	}

	protected boolean isBackfill() {
		return "backfill".equalsIgnoreCase(getCollectionMode());
	}

	public CommonMetricHelper(String emId, String name, String type, String stagingDir, Connection conn,
			String collectionMode, XaLogger logger, String analyticsId) {
		super(emId, name, type, stagingDir, conn, collectionMode, logger, analyticsId);

	}

	/**
	 * Backfill mode keeps its bookkeeping through BackfillBookkeepingHelper; every other mode,
	 * including unknown ones, uses BookkeepingHelper.
	 */
	protected void initBookkeepingHelper() throws Exception {
		if (isBackfill()) {
			m_bkHelper = new BackfillBookkeepingHelper(getEmConn(), getAnalyticsId());
		} else {
			m_bkHelper = new BookkeepingHelper(getEmConn(), getAnalyticsId());
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("mode:" + getCollectionMode() + "\n");
		sb.append("class:" + this.getClassName() + "\n");
		if (m_bkHelper instanceof BackfillBookkeepingHelper) {
			sb.append("bookkeeping class: BackfillBookkeepingHelper" + "\n");
		} else {
			sb.append("bookkeeping class: " + "BookkeepingHelper" + "\n");
		}
		sb.append(cName + ": hash: " + this.hashCode() + "\n");
		for (AnalyticsMetric mtr : m_metrics) {
			sb.append(mtr.toString() + "\n");
		}
		return sb.toString();
	}

	public AnalyticsMetric lookupFromExistingMetrics(AnalyticsMetric newMetric) throws Exception {
		String proc = "lookupFromExistingMetrics";
		/**
		 * Unified procedure for looking up in exitsting metrics.
		 */
		logDebug("Entering " + proc);
		AnalyticsMetric mtr = null;
		logDebug(" metric to lookup: " + newMetric.toConfigOutputStr());
		// Linear scan using AnalyticsMetric.equals: the first match wins, so an equal entry
		// further down the list is never returned, and null comes back when nothing matches.
		for (AnalyticsMetric m : getMetrics()) {
			logDebug("current metric: " + m.toConfigOutputStr());
			if (m.equals(newMetric)) {
				logDebug("found");
				mtr = m;
				break;
			}
		}
		if (mtr != null) {
			logDebug("look up result: " + mtr.toConfigOutputStr());
		} else {
			logDebug("lookup result is null");
		}

		return mtr;
	}

	/**
	 * Unified procedure to lookup existing metric else initialize a new metric.
	 */
	public AnalyticsMetric lookUpMetric(AnalyticsMetric newMetric) throws Exception {

		String proc = "lookUpMetric";
		AnalyticsMetric mtr = null;
		// lookup for metric from existing metrics list

		mtr = lookupFromExistingMetrics(newMetric);
		if (mtr != null) {
			return mtr;
		}
		mtr = initNewMetric(newMetric);

		return mtr;
	}

	@Override
	protected String getClassName() {
		return cName;
	}

	/**
	 * init for CommonMetricHelper for metric collections requires a different codeblock for default and backfill mode.
	 * 
	 * @param newMetric
	 * @throws Exception
	 */
	public AnalyticsMetric initNewMetric(AnalyticsMetric newMetric) throws Exception {
		String proc = "initNewMetric";

		// A null metric is neither given times nor cached.
		if (newMetric == null) {
			return null;
		}
		logVerbose(proc, "First time collection for metric: " + newMetric.toString());

		String targetTimeZone = newMetric.getTarget().getTimeZone();
		// The copy lets one call set up two records. In backfill mode the caller's metric becomes
		// the backfill record and the copy becomes the current one; otherwise the roles swap, and
		// in default mode the copy is never updated or synced.
		AnalyticsMetric backupMetric = new AnalyticsMetric(newMetric);
		AnalyticsMetric backfillMetric;
		AnalyticsMetric currentMetric;
		if (isBackfill()) {
			backfillMetric = newMetric;
			currentMetric = backupMetric;
		} else {
			currentMetric = newMetric;
			backfillMetric = backupMetric;
		}
		// Times are taken in the target's own time zone so the formatted offset matches it; an
		// unknown zone id makes ZoneId.of throw.
		OffsetDateTime currentTime = OffsetDateTime.now(ZoneId.of(targetTimeZone));
		String currentTimeStr = currentTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
		String backfillCutoffTime = CommonUtil.getFormattedPreviousDate(currentTimeStr, "DAY", m_customRangeInDays);
		// Default mode starts the current record at the cutoff computed by CommonUtil from
		// m_customRangeInDays days. Every other mode pins both records to the one-hour value, so
		// backfillEndTime is just that same string.
		if (isDefault()) {
			currentMetric.updateEarliestTime(backfillCutoffTime);
			currentMetric.updateLatestTime(backfillCutoffTime);

		} else {
			// backfill
			String lastOneHour = CommonUtil.getFormattedPreviousDate(currentTimeStr, "HOUR", 1);
			String backfillEndTime = lastOneHour;
			logDebug("lookupMetric", "lastOneHour: " + lastOneHour);
			logDebug("lookupMetric", "backfillEndTime: " + backfillEndTime);
			currentMetric.updateLatestTime(lastOneHour);
			currentMetric.updateEarliestTime(lastOneHour);

			backfillMetric.updateLatestTime(backfillEndTime);
			backfillMetric.updateEarliestTime(backfillEndTime);

		}

		String analyticsId = getAnalyticsId();
		logDebug(proc, "analyticsId: " + analyticsId);
		// New helpers are built here instead of reusing m_bkHelper, so the current record always
		// goes through BookkeepingHelper and, outside default mode, the backfill record through
		// BackfillBookkeepingHelper.
		BookkeepingHelper bkHelperCurrent = new BookkeepingHelper(getEmConn(), getAnalyticsId());
		bkHelperCurrent.syncSingleMetricNoOverride(analyticsId, currentMetric);
		if (!isDefault()) {
			BackfillBookkeepingHelper bkHelperBackfill = new BackfillBookkeepingHelper(getEmConn(), getAnalyticsId());
			bkHelperBackfill.syncSingleMetricNoOverride(analyticsId, backfillMetric);

		}
		logVerbose(proc, "new metric after update: " + newMetric.toString());
		// The caller's object, not the copy, is cached, so a later lookUpMetric with an equal
		// metric finds it instead of setting it up again.
		m_metrics.add(newMetric);

		return newMetric;

	}
}
