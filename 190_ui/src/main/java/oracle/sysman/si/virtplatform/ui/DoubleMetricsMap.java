/*
 * Lazily loads and caches per-target lists of double-valued historical metrics, and derives cached
 * min, max and average summaries from them. Every lookup shares the target type, metric
 * definition, period and date range fixed at construction; only the target name varies. The first
 * get for a name runs one service query and stores the list. The nested summaries map calls back
 * into the outer get, so a summary and its list come from the same cached query.
 */
package oracle.sysman.si.virtplatform.ui;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.virt.model.service.SiVirtSF;

public class DoubleMetricsMap extends FunctorMap<String, List<DoubleMetric>> {
	
	public DoubleMetricsMap(
				final String targetType,
				final HistoricalMetric.Definition def,
				final SiAbstractRepository.PERIOD period,
				final Date from, final Date to) {

		// All five arguments are required; a null one fails here with a NullPointerException
		// rather than later inside the query.
		this.targetType = Objects.requireNonNull(targetType);
		this.def = Objects.requireNonNull(def);
		this.period = Objects.requireNonNull(period);
		this.from = Objects.requireNonNull(from);
		this.to = Objects.requireNonNull(to);
	}

	@Override
	public List<DoubleMetric> get(final Object tn) {
		
		if (tn == null) {
			return null;
		}
		
		// On a miss the key is cast to String, so a non-String key throws ClassCastException.
		// Entries are never evicted, so the first fetched list is kept for the instance's
		// lifetime.
		List<DoubleMetric> cpuUsages = cache.get(tn);
		if (cpuUsages != null) {
			return cpuUsages;
		}

		
		final Date now = new Date();
		final Date nowMinusFiveHours = new Date(System.currentTimeMillis() - 5*60*60*1000);
				
		// The display time zone is read from the current execution context, so this needs a live
		// request context.
		cpuUsages = new SiVirtSF().findDoubleMetrics(
				(String)tn, targetType, def,
				period,
				EMExecutionContext.getExecutionContext().getDisplayTZ(),
				from, to);
		cache.put(tn, cpuUsages);

		return cpuUsages;
	}
	

	public final FunctorMap<String, JsfBean> summaries = new FunctorMap<String, JsfBean>() {

		@Override
		public JsfBean get(final Object key) {
			
			if (key == null) {
				return null;
			}
			
			JsfBean cpuUsageSummary = cache.get(key);
			if (cpuUsageSummary != null) {
				return cpuUsageSummary;
			}
			
			final List<DoubleMetric> cpuUsages = DoubleMetricsMap.this.get(key);
			
			// Min and max start from the first value rather than from infinities, so an empty list
			// yields 0.0 for min, max and average.
			double average = 0.0, min = cpuUsages.isEmpty() ? 0.0 : cpuUsages.get(0).getValue(), max = min;
			for (final DoubleMetric cpuUsage : cpuUsages) {
				average += cpuUsage.getValue();
				min = Math.min(min, cpuUsage.getValue());
				max = Math.max(max, cpuUsage.getValue());
			}
			// Dividing by 1.0 when the list is empty avoids NaN. For example, values 2, 4 and 9
			// give a sum of 15, an average of 5, a min of 2 and a max of 9.
			average /= !cpuUsages.isEmpty() ? cpuUsages.size() : 1.0;
			
			cpuUsageSummary = JsfBean.bean().
							__("min", min).__("max", max).
							__("average", average);
			
			cache.put(key, cpuUsageSummary);
			
			return cpuUsageSummary;
		}
		
		private final Map<Object, JsfBean> cache = new HashMap<Object, JsfBean>();
	};

	private final String targetType;
	private final HistoricalMetric.Definition def;
	private final SiAbstractRepository.PERIOD period;
	private final Date from, to;
	private final Map<Object, List<DoubleMetric>> cache = new HashMap<Object, List<DoubleMetric>>();
}
