/*
 * JPA entity for a PDU target that computes per-phase current totals and power issues from its
 * latest metric rows and config. The three GcMetricLatest lists are filled through the
 * customizers, and getPerformanceMetricMap routes each metric name to its list. getPowerIssues
 * joins component info, module and phase configs that have thresholds set, and module and phase
 * status rows, all by component id. Module and phase numbers come from each component's physical
 * parent relative position.
 */
package oracle.sysman.si.extension.model.pdu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emInternalSDK.si.target.pdu.entity.Pdu;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModuleConfig;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseConfig;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModulePhaseStatus;
import oracle.sysman.emInternalSDK.si.target.pdu.metrics.PduModuleStatus;
import oracle.sysman.si.extension.util.CompositeCustomiser;
import oracle.sysman.si.extension.util.LatestPerfMetricCustomizer;

@Entity
@NamedQueries({
   // select all PDU like targets
   @NamedQuery(name    = XPdu.QUERY_SELECT_PDU_ALL,
      query   = "SELECT p FROM XPdu p WHERE p.entityType='oracle_si_pdu'"),
   // select all PDU like targets with given name
   @NamedQuery(name    = XPdu.QUERY_SELECT_PDU_BY_NAME,
      query   = "SELECT p FROM XPdu p WHERE p.entityType='oracle_si_pdu' AND p.targetName = :targetName")
})
@XmlAccessorType(XmlAccessType.PROPERTY)
@org.eclipse.persistence.annotations.Customizer(XPdu.Customizer.class)
public class XPdu extends Pdu
{
	private static final long serialVersionUID = 8573904868143344450L;
	// Sizes the arrays in getCurrentSummaryPerPhases, so status rows there must carry phase
	// numbers from 1 to this value.
	public static final int MAX_PHASE_COUNT = 3;

	// queries
	public static final String QUERY_SELECT_PDU_ALL = "XPdu.QUERY_SELECT_PDU_ALL";
	public static final String QUERY_SELECT_PDU_BY_NAME = "XPdu.QUERY_SELECT_PDU_BY_NAME";


	// Latest rows for the PduModuleStatus metric, filled through PduModuleStatusGcMLsCustomizer
	// and read via getPerformanceMetricMap.
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> pduModuleStatusGcMLs;
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> pduModulePhaseStatusGcMLs;
	@OneToMany(mappedBy = "parentManageableEntity")
	private List<GcMetricLatest> pduHttpResponseGcMLs;

	protected XPdu()
	{
	}


	// The field name and metric name given here match the ones getPerformanceMetricMap uses to
	// pick this list.
	public static class PduModuleStatusGcMLsCustomizer extends LatestPerfMetricCustomizer
	{
		public PduModuleStatusGcMLsCustomizer()
		{
			super("pduModuleStatusGcMLs", "PduModuleStatus");
		}
	}

	public static class PduModulePhaseStatusGcMLsCustomizer extends LatestPerfMetricCustomizer
	{
		public PduModulePhaseStatusGcMLsCustomizer()
		{
			super("pduModulePhaseStatusGcMLs", "PduModulePhaseStatus");
		}
	}

	public static class PduHttpResponseGcMLsCustomizer extends LatestPerfMetricCustomizer
	{
		public PduHttpResponseGcMLsCustomizer()
		{
			super("pduHttpResponseGcMLs", "PduHttpResponse");
		}
	}

	// Registered by the class-level Customizer annotation, it bundles the three per-metric
	// customizers so all three lists are set up for this entity.
	public static class Customizer extends CompositeCustomiser
	{
		public Customizer()
		{
			super(PduModuleStatusGcMLsCustomizer.class,
				PduModulePhaseStatusGcMLsCustomizer.class,
				PduHttpResponseGcMLsCustomizer.class);
		}
	}

	// The three PDU metric names read their dedicated lists and ignore the latestMetrics argument.
	// Any other name falls through to the given list. So getPduModuleStatusList passes
	// targetMetricLatestList, but its rows actually come from pduModuleStatusGcMLs.
	@Override
	protected Collection<Map<String, GcMetricLatest>> getPerformanceMetricMap(
			String metricName, List<GcMetricLatest> latestMetrics)
	{
		if ("PduModuleStatus".equals(metricName))
			return super.getPerformanceMetricMap(metricName, pduModuleStatusGcMLs);
		else if ("PduModulePhaseStatus".equals(metricName))
			return super.getPerformanceMetricMap(metricName, pduModulePhaseStatusGcMLs);
		else if ("PduHttpResponse".equals(metricName))
			return super.getPerformanceMetricMap(metricName, pduHttpResponseGcMLs);
		else
			return super.getPerformanceMetricMap(metricName, latestMetrics);
	}

	// Indexes components by component id so configs and statuses can find their component. If two
	// components share an id, the later one in the list replaces the earlier.
	private Map<String,ComponentInfoConfigTargetComponent> getComponentsAsMap()
	{
		final Map<String,ComponentInfoConfigTargetComponent> result = new HashMap<>();
		for(ComponentInfoConfigTargetComponent cmp : getComponentInfoConfigTargetComponentList())
		{
			result.put(cmp.getComponentId(), cmp);
		}
		return result;
	}

	/**
	 * get the list of phases and their current summary ampere level. In case PDU has no modules, then the list is empty.
	 * @return the list of Ampere levels on phases(ie power lines). The list contains only phases that really
	 * exist on PDU hardware, thus this list can be shorter than {@link #MAX_PHASE_COUNT} items.
	 */
	public List<PhaseAmpereLevel> getCurrentSummaryPerPhases()
	{
		final double phaseValue[] = new double[MAX_PHASE_COUNT];
		final boolean hasPhase[] = new boolean[MAX_PHASE_COUNT];
		for(int i = 0; i < MAX_PHASE_COUNT; i++)
		{
			phaseValue[i] = 0d;
			hasPhase[i] = false;
		}

		for(PduModulePhaseStatus phaseStatus : getPduModulePhaseStatusList())
		{
			// Status phase numbers are 1-based and the arrays are 0-based, so phase 3 maps to
			// index 2.
			final int phaseNumber = phaseStatus.getPduModulePhaseNumber().intValue() - 1; // pdu module phase number starts from 1
			final Number value = phaseStatus.getModulePhaseAmp();
			// Rows with a null current are skipped, so a phase whose rows are all null is left out
			// of the result.
			if(value != null)
			{
				// Sums across all modules. For example, module 1 phase 2 at 4.5 A plus module 2
				// phase 2 at 3.0 A gives 7.5 A for phase 2.
				phaseValue[phaseNumber] += value.doubleValue();
				hasPhase[phaseNumber] = true;
			}
		}

		// create result list with the info about summary ampere level for all phases together (from all modules).
		final List<PhaseAmpereLevel> result = new ArrayList<PhaseAmpereLevel>(MAX_PHASE_COUNT);
		// The result is in ascending phase order, and phase numbers are turned back to 1-based.
		for(int i = 0; i < MAX_PHASE_COUNT; i++)
		{
			if(hasPhase[i])
			{
				result.add(new PhaseAmpereLevel(phaseValue[i], i + 1));
			}
		}
		return result;
	}

	/**
	 * Get list of power issues concerning hardware of this PDU (such as phases out of balance or
	 * breaching threshold limit etc.).
	 * @return The list of power issues in present hardware of this PDU. Never <code>null</code>, but empty list.
	 */
	public List<PduPowerIssue> getPowerIssues()
	{
		// Built once and shared, so both threshold lookups resolve component ids against the same
		// map.
		final Map<String,ComponentInfoConfigTargetComponent> componentsMap = getComponentsAsMap();

		final Map<String, PduModuleConfigExt> modulesWithTreshold = getModulesWithTresholdsSet(componentsMap);

		final Map<String, PduModulePhaseConfigExt> phasesWithTreshold = getPhasesWithThresholdSet(componentsMap);

		return getPowerIssuesComposeResult(modulesWithTreshold, phasesWithTreshold);
	}

	// Keeps only modules whose out-of-balance threshold is set and above 0, keyed by component id.
	// A config with no matching component is dropped, because its module number cannot be found.
	private Map<String, XPdu.PduModuleConfigExt> getModulesWithTresholdsSet(Map<String,ComponentInfoConfigTargetComponent> componentsMap)
	{
		final Map<String, PduModuleConfigExt> modulesWithTreshold = new HashMap<>();

		for(PduModuleConfig moduleCfg : getPduModuleConfigList())
		{
			if(moduleCfg.getOutOfBalanceAmpLevelThresh() != null
					&& moduleCfg.getOutOfBalanceAmpLevelThresh().doubleValue() > 0.0d)
			{
				final ComponentInfoConfigTargetComponent moduleComponent = componentsMap.get(moduleCfg.getComponentId());
				if(moduleComponent != null)
				{
					final int moduleNumber = moduleComponent.getPhysicalParentRelPos().intValue();
					PduModuleConfigExt modCfgExt = new PduModuleConfigExt(moduleCfg, moduleNumber);
					modulesWithTreshold.put(moduleCfg.getComponentId(), modCfgExt);
				}
			}
		}

		return modulesWithTreshold;
	}


	// Keeps a phase config if any of its alarm, pre-warning or info-low thresholds is set and
	// above 0. The module number is read from the parent of the phase component, so that parent
	// must be in the map.
	private Map<String, XPdu.PduModulePhaseConfigExt> getPhasesWithThresholdSet(
			Map<String, ComponentInfoConfigTargetComponent> componentsMap)
	{
		final Map<String, PduModulePhaseConfigExt> phasesWithTreshold = new HashMap<>();

		for(PduModulePhaseConfig phaseCfg : getPduModulePhaseConfigList())
		{
			if((phaseCfg.getThresholdAlarm() != null && phaseCfg.getThresholdAlarm().doubleValue() > 0.0d)
					|| (phaseCfg.getThresholdPreWarning() != null && phaseCfg.getThresholdPreWarning().doubleValue() > 0.0d)
					|| (phaseCfg.getThresholdInfoLow() != null && phaseCfg.getThresholdInfoLow().doubleValue() > 0.0d))
			{
				final ComponentInfoConfigTargetComponent phaseComponent = componentsMap.get(phaseCfg.getComponentId());
				if(phaseComponent != null)
				{
					final int phaseNumber = phaseComponent.getPhysicalParentRelPos().intValue();
					// Unlike the phase component itself, the parent looked up here has no null
					// check.
					final int moduleNumber = componentsMap.get(phaseComponent.getComponentParentId()).getPhysicalParentRelPos().intValue();
					PduModulePhaseConfigExt phaseCfgExt = new PduModulePhaseConfigExt(phaseCfg, moduleNumber, phaseNumber);
					phasesWithTreshold.put(phaseCfg.getComponentId(), phaseCfgExt);
				}
			}
		}
		return phasesWithTreshold;
	}


	// Module issues come first, then phase issues, each in status-list order. The status lists are
	// built only when some config with a threshold exists.
	private List<PduPowerIssue> getPowerIssuesComposeResult(final Map<String, PduModuleConfigExt> modules, final Map<String, PduModulePhaseConfigExt> phases)
	{
		final List<PduPowerIssue> result = new ArrayList<>(modules.size() + phases.size());
		if(!modules.isEmpty())
		{
			for(PduModuleStatus moduleStatus : getPduModuleStatusList())
			{
				// Status rows and configs are joined by component id. Rows whose module has no
				// positive threshold produce nothing.
				final PduModuleConfigExt moduleConfig = modules.get(moduleStatus.getComponentId());
				if(moduleConfig != null)
					createModuleIssueIfAny(moduleStatus, moduleConfig, result);
			}
		}

		if(!phases.isEmpty())
		{
			for(PduModulePhaseStatus phaseStatus : getPduModulePhaseStatusList())
			{
				final PduModulePhaseConfigExt phaseConfig = phases.get(phaseStatus.getComponentId());
				if(phaseConfig != null)
					createPhaseIssueIfAny(phaseStatus, phaseConfig, result);
			}
		}

		return result;
	}


	private static void createModuleIssueIfAny(final PduModuleStatus moduleStatus,
			final XPdu.PduModuleConfigExt moduleConfigExt, final List<PduPowerIssue> result)
	{
		final Number outOfBalance = moduleStatus.getOutOfBalanceAmpLevel();
		final PduModuleConfig moduleConfig = moduleConfigExt.getModuleCfg();
		// The comparison is strictly greater: with a threshold of 5.0, a level of 5.0 gives no
		// issue and 5.1 gives one. The threshold is non-null here because only modules with a
		// positive threshold reach this point.
		if(outOfBalance != null && outOfBalance.doubleValue() > moduleConfig.getOutOfBalanceAmpLevelThresh().doubleValue())
		{
			result.add(new PduPowerIssue(moduleConfig.getTarget().getTargetName(), PowerIssueType.PHASES_OUT_OF_BALANCE_PDU_ISSUE, moduleConfigExt.getModuleNumber()));
		}
	}

	private static void createPhaseIssueIfAny(final PduModulePhaseStatus phaseStatus, final PduModulePhaseConfigExt phaseConfigExt, final List<PduPowerIssue> result)
	{
		final Number phaseAmp = phaseStatus.getModulePhaseAmp();
		final Number phaseTresholdValue = phaseStatus.getModulePhaseThresholdValue();
		final PduModulePhaseConfig phaseConfig = phaseConfigExt.getPhaseCfg();
		// The info-low underrun check comes first and wins. With an info-low threshold of 2.0 and
		// a current of 1.5 A, only the underrun issue is added and the threshold value is not
		// examined, so each phase yields at most one issue.
		if(phaseAmp != null
			&& phaseConfig.getThresholdInfoLow() != null
			&& phaseConfig.getThresholdInfoLow().doubleValue() > 0.0d
			&& phaseAmp.doubleValue() < phaseConfig.getThresholdInfoLow().doubleValue())
		{
			result.add(new PduPowerIssue(phaseConfig.getTarget().getTargetName(),
				PowerIssueType.PHASE_AMPERE_INFOLOW_THRESHOLD_UNDERRUN_PDU_ISSUE, phaseConfigExt.getModuleNumber(), phaseConfigExt.getPhaseNumber()));
		}
		else if(phaseTresholdValue != null)
		{
			// The device-reported threshold state picks the issue: 1 is pre-warning and 2 is
			// alarm. Any other value, such as 0, adds nothing.
			switch(phaseTresholdValue.intValue())
			{
			case 1:
				{
					// pre-warning
					result.add(new PduPowerIssue(phaseConfig.getTarget().getTargetName(),
						PowerIssueType.PHASE_AMPERE_WARNING_THRESHOLD_OVERRUN_PDU_ISSUE, phaseConfigExt.getModuleNumber(), phaseConfigExt.getPhaseNumber()));
					break;
				}
			case 2:
				{
					// alarm treshold
					result.add(new PduPowerIssue(phaseConfig.getTarget().getTargetName(),
						PowerIssueType.PHASE_AMPERE_ALARM_THRESHOLD_OVERRUN_PDU_ISSUE, phaseConfigExt.getModuleNumber(), phaseConfigExt.getPhaseNumber()));
					break;
				}
			default:
				{
					// no treshold overrun
					break;
				}
			}
		}
	}

	// Builds one PduModuleStatus per row of column maps and skips empty rows. The entity name
	// comes from any one column of the row, and a missing column passes null to parseNumber.
	public List<PduModuleStatus> getPduModuleStatusList()
	{
		final List<PduModuleStatus> retVal = new ArrayList<PduModuleStatus>();
		for(Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("PduModuleStatus", targetMetricLatestList))
		{
			if(colMap.isEmpty())
				continue;
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			PduModuleStatus entry = new PduModuleStatus(
					sampleCol.getEntityName(),
					parseNumber( null != colMap.get("PduModuleNumber") ? colMap.get("PduModuleNumber").getValue():null),
					parseNumber( null != colMap.get("OutOfBalanceAmpLevel") ? colMap.get("OutOfBalanceAmpLevel").getValue():null),
					parseNumber( null != colMap.get("OutOfBalanceThresholdValue") ? colMap.get("OutOfBalanceThresholdValue").getValue():null),
					parseNumber( null != colMap.get("TotalInputActivePower") ? colMap.get("TotalInputActivePower").getValue():null),
					parseNumber( null != colMap.get("TotalInputEnergy") ? colMap.get("TotalInputEnergy").getValue():null));
			retVal.add(entry);
		}
		return retVal;
	}

	// Works the same way as getPduModuleStatusList, but for phase rows. The
	// getCurrentSummaryPerPhases and getPowerIssues methods both call it.
	public List<PduModulePhaseStatus> getPduModulePhaseStatusList()
	{
		final List<PduModulePhaseStatus> retVal = new ArrayList<PduModulePhaseStatus>();
		for(Map<String, GcMetricLatest> colMap : getPerformanceMetricMap("PduModulePhaseStatus", targetMetricLatestList))
		{
			if(colMap.isEmpty())
				continue;
			GcMetricLatest sampleCol = colMap.values().iterator().next();
			PduModulePhaseStatus entry = new PduModulePhaseStatus(
					sampleCol.getEntityName(),
					parseNumber( null != colMap.get("PduModuleNumber") ? colMap.get("PduModuleNumber").getValue():null),
					parseNumber( null != colMap.get("PduModulePhaseNumber") ? colMap.get("PduModulePhaseNumber").getValue():null),
					parseNumber( null != colMap.get("ModulePhaseAmp") ? colMap.get("ModulePhaseAmp").getValue():null),
					parseNumber( null != colMap.get("ModulePhaseThresholdValue") ? colMap.get("ModulePhaseThresholdValue").getValue():null),
					parseNumber( null != colMap.get("ModulePhaseVoltage") ? colMap.get("ModulePhaseVoltage").getValue():null),
					parseNumber( null != colMap.get("ModulePhaseActivePower") ? colMap.get("ModulePhaseActivePower").getValue():null),
					parseNumber( null != colMap.get("ModulePhaseApparentPower") ? colMap.get("ModulePhaseApparentPower").getValue():null),
					parseNumber( null != colMap.get("ModulePhaseEnergy") ? colMap.get("ModulePhaseEnergy").getValue():null));
			retVal.add(entry);
		}
		return retVal;
	}

	/**
	 * Helper class for holding together whole config info for a particular module including module's component info.
	 *
	 */
	private static class PduModuleConfigExt
	{
		private final PduModuleConfig moduleCfg;
		/**
		 * The physical parent relative position of the module's component, set when the config is
		 * collected.
		 */
		private final int moduleNumber;

		public PduModuleConfigExt(PduModuleConfig moduleCfg, int moduleNumber)
		{
			this.moduleCfg = moduleCfg;
			this.moduleNumber = moduleNumber;
		}

		public PduModuleConfig getModuleCfg()
		{
			return moduleCfg;
		}

		public int getModuleNumber()
		{
			return moduleNumber;
		}
	}

	/**
	 * Helper class for holding together whole config info for a particular phase including phase's component info.
	 *
	 */
	private static class PduModulePhaseConfigExt
	{
		private final PduModulePhaseConfig phaseCfg;
		private final int moduleNumber;
		/**
		 * The physical parent relative position of the phase component. moduleNumber holds that of
		 * its parent module component.
		 */
		private final int phaseNumber;

		public PduModulePhaseConfigExt(PduModulePhaseConfig phaseCfg, int moduleNumber, int phaseNumber)
		{
			this.phaseCfg = phaseCfg;
			this.moduleNumber = moduleNumber;
			this.phaseNumber = phaseNumber;
		}

		public PduModulePhaseConfig getPhaseCfg()
		{
			return phaseCfg;
		}

		public int getModuleNumber()
		{
			return moduleNumber;
		}
		public int getPhaseNumber()
		{
			return phaseNumber;
		}
	}

}
