/*
 * Backs a page region that lists a target's network ports, interface groups and data link groups,
 * each with a search box, a sort choice and in/out octet-rate history. regionPreTask must run
 * first: it records the target name and type, sets the region title, builds the six lazy metric
 * maps, clears the cached target and incident counts, and sets every sort choice to BY_STATE. Each
 * list getter loads the networked target on demand and copies its list. It then keeps only entries
 * matching the stored search pattern and sorts the copy with the comparator picked by the sort
 * choice. The metric maps fetch every sample for a component type once, then split them per
 * component name on first lookup.
 */
package oracle.sysman.si.network.ui.region;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseId;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.network.NetworkDataLinkGroup;
import oracle.sysman.si.extension.model.network.NetworkInterfaceGroup;
import oracle.sysman.si.extension.model.network.NetworkedTarget;
import oracle.sysman.si.extension.model.network.XNetworkDataLink;
import oracle.sysman.si.extension.model.network.XNetworkInterface;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uifwk.model.incident.IncidentSeverity;
import oracle.sysman.si.uifwk.model.service.SiSF;
import oracle.sysman.si.uiutils.ADFHelper;
import oracle.sysman.si.uiutils.Search;

public class SiNetworkConnectivityRegionModel
{

	private static final ADFLogger logger = ADFLogger.createADFLogger(SiNetworkConnectivityRegionModel.class);
	/**
	 * Sort rank for state strings, lower first; compareWithNull puts states missing here (null
	 * rank) after every ranked one. The literal keys cover the states the port comparator sees,
	 * including the "Error" that getPortState substitutes. Being a HashMap, if an interface
	 * constant equals one of the literals, the later put wins.
	 */
	private static Map<String, Integer> WELL_KNOWN_STATES_ORDERING = new HashMap<String, Integer>();

	static
	{
		WELL_KNOWN_STATES_ORDERING.put(XNetworkInterface.IFC_STATE_ERROR, 1);
		WELL_KNOWN_STATES_ORDERING.put(XNetworkInterface.IFC_STATE_UP, 2);
		WELL_KNOWN_STATES_ORDERING.put(XNetworkInterface.IFC_STATE_DOWN, 3);
		WELL_KNOWN_STATES_ORDERING.put("Error", 1);
		WELL_KNOWN_STATES_ORDERING.put("Active", 2);
		WELL_KNOWN_STATES_ORDERING.put("Available", 3);
		WELL_KNOWN_STATES_ORDERING.put("Disabled", 4);
	}

	private String targetName;
	private String targetType;

	private SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap portInOctetsRateHistMap;
	private SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap portOutOctetsRateHistMap;
	private SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap ifcInOctetsRateHistMap;
	private SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap ifcOutOctetsRateHistMap;
	private SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap dlInOctetsRateHistMap;
	private SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap dlOutOctetsRateHistMap;
	/**
	 * Filled lazily by getIncidentCountMap and keyed by entity GUID, as getPortState reads it;
	 * regionPreTask resets it to null so a new target reloads it.
	 */
	private Map<String, IncidentCount> tcIncidentCountMap;
	/**
	 * Cached target; null means not loaded yet or the last load failed, so getNetworkedTarget
	 * tries again on each call while it stays null.
	 */
	private NetworkedTarget networkedTarget;

	public SiNetworkConnectivityRegionModel()
	{
		super();
	}

	/**
	 * A null argument keeps the previously stored name or type rather than clearing it. The title
	 * is the SDK header pattern filled with the target name and the localized type label.
	 */
	public String regionPreTask(Object name, Object type)
	{
		if (name != null)
		{
			this.targetName = name.toString();
		}
		if (type != null)
		{
			this.targetType = type.toString();
		}
		ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
				EMExecutionContext.getExecutionContext().getLocale());
		String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), this.targetName,
				TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
		RegionUtil.setRegionTitle(title);

		// Each map selects components whose entity type matches the given LIKE pattern, for one
		// metric and column; nothing is fetched until a page first looks up a component.
		portInOctetsRateHistMap = new SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap("oracle_si_network_port_%",
				"NetworkPortPerformance", "InOctetsRate");
		portOutOctetsRateHistMap = new SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap("oracle_si_network_port_%",
				"NetworkPortPerformance", "OutOctetsRate");
		ifcInOctetsRateHistMap = new SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap("oracle_si_network_interface_%",
				"NetworkInterfacePerformance", "InOctetsRate");
		ifcOutOctetsRateHistMap = new SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap("oracle_si_network_interface_%",
				"NetworkInterfacePerformance", "OutOctetsRate");
		dlInOctetsRateHistMap = new SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap(
				"oracle_si_network_data_link_%", "NetworkDataLinkPerformance", "InOctetsRate");
		dlOutOctetsRateHistMap = new SiNetworkConnectivityRegionModel.ComponentHistoricalMetricsMap(
				"oracle_si_network_data_link_%", "NetworkDataLinkPerformance", "OutOctetsRate");
		// Dropping both caches forces the next getter to reload data for the possibly new target.
		networkedTarget = null;
		tcIncidentCountMap = null;

		// Only the sort choices are reset here; the search strings and patterns keep their earlier
		// values.
		portSortByChoice = "BY_STATE";
		dlSortByChoice = "BY_STATE";
		ifcSortByChoice = "BY_STATE";

		return "init_model";
	}

	//////////////////////////////////
	// network interface
	//
	public Map<String, List<DoubleMetric>> getIfcInOctetsRateHist()
	{
		// The map itself is returned so page expressions can key it by component name, which
		// triggers the fetch and per-name extraction in its get.
		return ifcInOctetsRateHistMap;
	}

	public Map<String, DoubleMetric> getIfcInOctetsRateMax()
	{
		// Per-component sample with the largest nonzero raw value, or null when the component has
		// none.
		return this.ifcInOctetsRateHistMap.maxs;
	}

	public Map<String, List<DoubleMetric>> getIfcOutOctetsRateHist()
	{
		return this.ifcOutOctetsRateHistMap;
	}

	public Map<String, DoubleMetric> getIfcOutOctetsRateMax()
	{
		return this.ifcOutOctetsRateHistMap.maxs;
	}

	/**
	 * Returns null when the target cannot be loaded; otherwise a new list each call, so sorting
	 * never reorders the target's own list.
	 */
	public List<NetworkInterfaceGroup> getNetworkInterfaceGroups()
	{
		NetworkedTarget nt = this.getNetworkedTarget();
		if (nt == null)
			return null;

		List<NetworkInterfaceGroup> filtered = new ArrayList<NetworkInterfaceGroup>();
		Pattern filter = this.getIfcSearchPattern();
		// Without a pattern every group is kept; with one, a group stays if its name or any of its
		// interface names fully matches.
		if (filter != null)
		{
			for (NetworkInterfaceGroup m : nt.getNetworkInterfaceGroups())
			{
				if (matchIfcFilter(m, filter) != null)
				{
					filtered.add(m);
				}
			}
		} else
		{
			filtered.addAll(nt.getNetworkInterfaceGroups());
		}

		// A null comparator, from an empty or unknown sort choice, leaves the target's original
		// order.
		Comparator c = this.getIfcListComparator();
		if (c != null)
		{
			Collections.sort(filtered, c);
		}

		return filtered;
	}

	/**
	 * Suggestions come from the text being typed, not from the stored search pattern; each
	 * matching group adds exactly one item, the first name in it that matches.
	 */
	public List<SelectItem> onSuggestIfcSearch(FacesContext context, AutoSuggestUIHints hints)
	{
		List<SelectItem> suggestItems = new ArrayList<SelectItem>();
		Pattern filter = null;
		try
		{
			// Any failure building the pattern leaves filter null, so the method returns an empty
			// list.
			filter = Search.getSqlLikePattern(hints.getSubmittedValue(), true);
		}
		catch (Exception e)
		{
			// ignore
		}
		if (filter != null && this.getNetworkedTarget() != null)
		{
			for (NetworkInterfaceGroup g : this.getNetworkedTarget().getNetworkInterfaceGroups())
			{
				String r = matchIfcFilter(g, filter);
				if (r != null)
				{
					suggestItems.add(new SelectItem(r));
				}
			}
		}

		return suggestItems;
	}

	/**
	 * Checks the group name first, then each interface name in list order, and returns the first
	 * that matches the whole pattern. For example a group with no name and interfaces net0 and
	 * net1, with a pattern matching only "net1", yields "net1".
	 */
	private String matchIfcFilter(NetworkInterfaceGroup g, Pattern filter)
	{
		if (g.getGroupName() != null && filter.matcher(g.getGroupName()).matches())
		{
			return g.getGroupName();
		}

		for (XNetworkInterface i : g.getInterfaces())
		{
			if (i.getInterfaceName() != null && filter.matcher(i.getInterfaceName()).matches())
			{
				return i.getInterfaceName();
			}
		}

		return null;
	}

	/**
	 * The search string is cleared before the component lookup, so the filter is reset even if
	 * finding or casting the input fails; that failure is only logged. The input is looked up by
	 * id relative to the event's component, its submitted value dropped, and it is queued for
	 * partial refresh.
	 */
	public void onResetIfcSearch(ActionEvent actionEvent)
	{
		try
		{
			setIfcSearchString(null);
			RichInputText input = (RichInputText) actionEvent.getComponent().findComponent("ifcSearchBoxId");
			input.resetValue();
			AdfFacesContext.getCurrentInstance().addPartialTarget(input);
		}
		catch (Exception ex)
		{
			logger.warning("Failed to reset the list view!", ex);
		}

	}

	private Comparator<NetworkInterfaceGroup> getIfcListComparator()
	{
		String sort = this.getIfcSortByChoice();
		if (sort == null || sort.isEmpty())
			return null;

		switch (sort)
		{
		case "BY_NAME":
			return new Comparator<NetworkInterfaceGroup>()
			{
				@Override
				public int compare(NetworkInterfaceGroup m1, NetworkInterfaceGroup m2)
				{
					// A group without a name falls back to its first interface's normalized name,
					// so such a group needs at least one interface.
					String v1 = m1.getGroupName() != null ? m1.getGroupName() : m1.getInterfaces().get(0).getNormalizedName();
					String v2 = m2.getGroupName() != null ? m2.getGroupName() : m2.getInterfaces().get(0).getNormalizedName();
					return compareWithNull(v1, v2);
				}
			};

		// Orders by the first interface's state rank, then the raw state text ignoring case, then
		// the same name used by BY_NAME. For example a group whose first interface is "Disabled"
		// (rank 4) sorts after one in "Error" (rank 1); two unranked states sort alphabetically
		// after all ranked ones.
		case "BY_STATE":
			return new Comparator<NetworkInterfaceGroup>()
			{
				@Override
				public int compare(NetworkInterfaceGroup m1, NetworkInterfaceGroup m2)
				{
					// state
					String s1 = m1.getInterfaces().get(0).getState();
					String s2 = m2.getInterfaces().get(0).getState();
					Integer po1 = WELL_KNOWN_STATES_ORDERING.get(s1);
					Integer po2 = WELL_KNOWN_STATES_ORDERING.get(s2);
					int r = compareWithNull(po1, po2);
					if (r == 0)
					{
						r = compareWithNull(s1, s2);
					}

					// name
					if (r == 0)
					{
						String v1 = m1.getGroupName() != null ? m1.getGroupName() : m1.getInterfaces().get(0).getNormalizedName();
						String v2 = m2.getGroupName() != null ? m2.getGroupName() : m2.getInterfaces().get(0).getNormalizedName();
						r = compareWithNull(v1, v2);
					}

					return r;
				}
			};

		default:
			break;
		}

		return null;
	}

	/**
	 * Search text as typed, the chosen sort key, and the pattern compiled from the text; the
	 * setter keeps text and pattern in step.
	 */
	private String ifcSearchString;
	private String ifcSortByChoice;
	private Pattern ifcSearchPattern;

	/**
	 * The pattern is rebuilt on every set; if building throws, the pattern is null and the list
	 * shows every group.
	 */
	public void setIfcSearchString(String searchString)
	{
		this.ifcSearchString = searchString;
		try
		{
			this.ifcSearchPattern = Search.getSqlLikePattern(this.ifcSearchString, true);
		}
		catch (Exception e)
		{
			this.ifcSearchPattern = null;
		}
	}

	public String getIfcSearchString()
	{
		return this.ifcSearchString;
	}

	private Pattern getIfcSearchPattern()
	{
		return this.ifcSearchPattern;
	}

	public void setIfcSortByChoice(String choice)
	{
		this.ifcSortByChoice = choice;
	}

	public String getIfcSortByChoice()
	{
		return this.ifcSortByChoice;
	}

/////////////////
// network ports
	
	public Map<String, List<DoubleMetric>> getPortInOctetsRateHist()
	{
		return portInOctetsRateHistMap;
	}

	public Map<String, DoubleMetric> getPortInOctetsRateMax()
	{
		return this.portInOctetsRateHistMap.maxs;
	}

	public Map<String, List<DoubleMetric>> getPortOutOctetsRateHist()
	{
		return portOutOctetsRateHistMap;
	}

	public Map<String, DoubleMetric> getPortOutOctetsRateMax()
	{
		return this.portOutOctetsRateHistMap.maxs;
	}

	/**
	 * Same flow as getNetworkInterfaceGroups: null without a target, otherwise a filtered, sorted
	 * copy.
	 */
	public List<XNetworkPort> getNetworkPorts()
	{
		NetworkedTarget nt = this.getNetworkedTarget();
		if (nt == null)
			return null;

		List<XNetworkPort> filtered = new ArrayList<XNetworkPort>();
		Pattern filter = this.getPortSearchPattern();
		if (filter != null)
		{
			for (XNetworkPort m : nt.getNetworkPorts())
			{
				if (matchPortFilter(m, filter) != null)
				{
					filtered.add(m);
				}
			}
		} else
		{
			filtered.addAll(nt.getNetworkPorts());
		}

		Comparator<XNetworkPort> c = this.getPortListComparator();
		if (c != null)
		{
			Collections.sort(filtered, c);
		}

		return filtered;
	}

	/**
	 * Each matching port adds one suggestion: its id, connector name or port number, whichever
	 * matches first.
	 */
	public List<SelectItem> onSuggestPortSearch(FacesContext context, AutoSuggestUIHints hints)
	{
		List<SelectItem> suggestItems = new ArrayList<SelectItem>();
		Pattern filter = null;
		try
		{
			filter = Search.getSqlLikePattern(hints.getSubmittedValue(), true);
		}
		catch (Exception e)
		{
			// ignore
		}
		if (filter != null && this.getNetworkedTarget() != null)
		{
			for (XNetworkPort g : this.getNetworkedTarget().getNetworkPorts())
			{
				String r = matchPortFilter(g, filter);
				if (r != null)
				{
					suggestItems.add(new SelectItem(r));
				}
			}
		}

		return suggestItems;
	}

	/**
	 * Tries port id, then connector name, then the port number as a decimal string. For example a
	 * port whose id does not match, with no connector name and number 12, is tested against "12"
	 * and returns "12" if that matches.
	 */
	private String matchPortFilter(XNetworkPort p, Pattern filter)
	{
		if (p.getPortId() != null && filter.matcher(p.getPortId()).matches())
		{
			return p.getPortId();
		}

		if (p.getConnectorName() != null && filter.matcher(p.getConnectorName()).matches())
		{
			return p.getConnectorName();
		}

		if (p.getPortNumber() != null && filter.matcher(p.getPortNumber().toString()).matches())
		{
			return p.getPortNumber().toString();
		}

		return null;
	}

	/**
	 * Reads the incident map, loading it on first use. A port with a nonzero count at a highest
	 * severity other than WARNING reports "Error" (rank 1); with only warnings or no incidents it
	 * keeps its own state.
	 */
	private String getPortState(XNetworkPort p)
	{
		// get state - check incidents as well
		IncidentCount ic = this.getIncidentCountMap().get(p.getEntityGuid());
		if (ic != null && ic.getHighestSeverityCount() > 0 && ic.getHighestSeverity() != IncidentSeverity.WARNING)
		{
			return "Error";
		} else
		{
			return p.getState();
		}
	}

	/**
	 * BY_NAME orders by port number, ports without a number last, then by normalized id ignoring
	 * case.
	 */
	private Comparator<XNetworkPort> getPortListComparator()
	{
		String sort = this.getPortSortByChoice();
		if (sort == null || sort.isEmpty())
			return null;

		switch (sort)
		{
		case "BY_NAME":
			return new Comparator<XNetworkPort>()
			{
				@Override
				public int compare(XNetworkPort m1, XNetworkPort m2)
				{
					// port number
					Long n1 = m1.getPortNumber();
					Long n2 = m2.getPortNumber();
					int r = compareWithNull(n1, n2);

					// id
					if (r == 0)
					{
						String id1 = m1.getNormalizedId();
						String id2 = m2.getNormalizedId();
						r = compareWithNull(id1, id2);
					}
					return r;
				}
			};

		// Connector name first, ignoring case, then the same number and id tie-breaks as BY_NAME.
		case "BY_CONNECTOR":
			return new Comparator<XNetworkPort>()
			{
				@Override
				public int compare(XNetworkPort m1, XNetworkPort m2)
				{
					String s1 = m1.getConnectorName();
					String s2 = m2.getConnectorName();
					int r = compareWithNull(s1, s2);

					// port number
					if (r == 0)
					{
						Long n1 = m1.getPortNumber();
						Long n2 = m2.getPortNumber();
						r = compareWithNull(n1, n2);

						// id
						if (r == 0)
						{
							String id1 = m1.getNormalizedId();
							String id2 = m2.getNormalizedId();
							r = compareWithNull(id1, id2);
						}
					}
					return r;
				}
			};

		// Uses the incident-adjusted state. Unlike the interface and data link comparators, it has
		// no raw-state tie-break, so two unranked states compare equal and fall through to number
		// and id.
		case "BY_STATE":
			return new Comparator<XNetworkPort>()
			{
				@Override
				public int compare(XNetworkPort m1, XNetworkPort m2)
				{
					// state
					String s1 = getPortState(m1);
					String s2 = getPortState(m2);
					Integer po1 = WELL_KNOWN_STATES_ORDERING.get(s1);
					Integer po2 = WELL_KNOWN_STATES_ORDERING.get(s2);
					int r = compareWithNull(po1, po2);

					// port number
					if (r == 0)
					{
						Long n1 = m1.getPortNumber();
						Long n2 = m2.getPortNumber();
						r = compareWithNull(n1, n2);

						// id
						if (r == 0)
						{
							String id1 = m1.getNormalizedId();
							String id2 = m2.getNormalizedId();
							r = compareWithNull(id1, id2);
						}
					}
					return r;
				}
			};

		default:
			break;
		}

		return null;
	}

	/**
	 * Port search text, sort key and compiled pattern, kept in step by setPortSearchString.
	 */
	private String portSearchString;
	private String portSortByChoice;
	private Pattern portSearchPattern;

	public void setPortSearchString(String searchString)
	{
		this.portSearchString = searchString;
		try
		{
			// A failure building the pattern leaves it null, so every port is listed.
			this.portSearchPattern = Search.getSqlLikePattern(this.portSearchString, true);
		}
		catch (Exception e)
		{
			this.portSearchPattern = null;
		}
	}

	public String getPortSearchString()
	{
		return this.portSearchString;
	}

	private Pattern getPortSearchPattern()
	{
		return this.portSearchPattern;
	}

	public void setPortSortByChoice(String choice)
	{
		this.portSortByChoice = choice;
	}

	public String getPortSortByChoice()
	{
		return this.portSortByChoice;
	}

	/**
	 * Same order as onResetIfcSearch: the search is cleared first, then the input with id
	 * portSearchBoxId is reset and refreshed, with failures only logged.
	 */
	public void onResetPortSearch(ActionEvent actionEvent)
	{
		try
		{
			setPortSearchString(null);
			RichInputText input = (RichInputText) actionEvent.getComponent().findComponent("portSearchBoxId");
			input.resetValue();
			AdfFacesContext.getCurrentInstance().addPartialTarget(input);
		}
		catch (Exception ex)
		{
			logger.warning("Failed to reset the list view!", ex);
		}
	}

////////////////////////
// network data links
//	
	public Map<String, List<DoubleMetric>> getDlInOctetsRateHist()
	{
		return dlInOctetsRateHistMap;
	}

	public Map<String, DoubleMetric> getDlInOctetsRateMax()
	{
		return this.dlInOctetsRateHistMap.maxs;
	}

	public Map<String, List<DoubleMetric>> getDlOutOctetsRateHist()
	{
		return dlOutOctetsRateHistMap;
	}

	public Map<String, DoubleMetric> getDlOutOctetsRateMax()
	{
		return this.dlOutOctetsRateHistMap.maxs;
	}

	/**
	 * Same flow as the interface list: null without a target, otherwise a filtered, sorted copy of
	 * the data link groups.
	 */
	public List<NetworkDataLinkGroup> getNetworkDataLinkGroups()
	{
		NetworkedTarget nt = this.getNetworkedTarget();
		if (nt == null)
			return null;

		List<NetworkDataLinkGroup> filtered = new ArrayList<NetworkDataLinkGroup>();
		Pattern filter = this.getDlSearchPattern();
		if (filter != null)
		{
			for (NetworkDataLinkGroup m : nt.getNetworkDataLinkGroups())
			{
				if (matchDlFilter(m, filter) != null)
				{
					filtered.add(m);
				}
			}
		} else
		{
			filtered.addAll(nt.getNetworkDataLinkGroups());
		}

		Comparator<NetworkDataLinkGroup> c = this.getDlListComparator();
		if (c != null)
		{
			Collections.sort(filtered, c);
		}

		return filtered;
	}

	/**
	 * One suggestion per matching group, taken from matchDlFilter.
	 */
	public List<SelectItem> onSuggestDlSearch(FacesContext context, AutoSuggestUIHints hints)
	{
		List<SelectItem> suggestItems = new ArrayList<SelectItem>();
		Pattern filter = null;
		try
		{
			filter = Search.getSqlLikePattern(hints.getSubmittedValue(), true);
		}
		catch (Exception e)
		{
			// ignore
		}
		if (filter != null && this.getNetworkedTarget() != null)
		{
			for (NetworkDataLinkGroup g : this.getNetworkedTarget().getNetworkDataLinkGroups())
			{
				String r = matchDlFilter(g, filter);
				if (r != null)
				{
					suggestItems.add(new SelectItem(r));
				}
			}
		}

		return suggestItems;
	}

	/**
	 * Group name first, then each data link name in order; returns the first full match or null.
	 */
	private String matchDlFilter(NetworkDataLinkGroup g, Pattern filter)
	{
		if (g.getGroupName() != null && filter.matcher(g.getGroupName()).matches())
		{
			return g.getGroupName();
		}

		for (XNetworkDataLink i : g.getDataLinks())
		{
			if (i.getDataLinkName() != null && filter.matcher(i.getDataLinkName()).matches())
			{
				return i.getDataLinkName();
			}
		}

		return null;
	}

	/**
	 * Clears the data link search, then resets and refreshes the input with id dlSearchBoxId;
	 * failures are only logged.
	 */
	public void onResetDlSearch(ActionEvent actionEvent)
	{
		try
		{
			setDlSearchString(null);
			RichInputText input = (RichInputText) actionEvent.getComponent().findComponent("dlSearchBoxId");
			input.resetValue();
			AdfFacesContext.getCurrentInstance().addPartialTarget(input);
		}
		catch (Exception ex)
		{
			logger.warning("Failed to reset the list view!", ex);
		}

	}

	private Comparator<NetworkDataLinkGroup> getDlListComparator()
	{
		String sort = this.getDlSortByChoice();
		if (sort == null || sort.isEmpty())
			return null;

		switch (sort)
		{
		case "BY_NAME":
			return new Comparator<NetworkDataLinkGroup>()
			{

				@Override
				public int compare(NetworkDataLinkGroup m1, NetworkDataLinkGroup m2)
				{
					// A group with no name needs at least one data link for the fallback name.
					String v1 = m1.getGroupName() != null ? m1.getGroupName() : m1.getDataLinks().get(0).getNormalizedName();
					String v2 = m2.getGroupName() != null ? m2.getGroupName() : m2.getDataLinks().get(0).getNormalizedName();
					return compareWithNull(v1, v2);
				}
			};

		// First data link's state rank, then the raw state ignoring case, then the group or first
		// link name.
		case "BY_STATE":
			return new Comparator<NetworkDataLinkGroup>()
			{
				@Override
				public int compare(NetworkDataLinkGroup m1, NetworkDataLinkGroup m2)
				{
					// state
					String s1 = m1.getDataLinks().get(0).getState();
					String s2 = m2.getDataLinks().get(0).getState();
					Integer po1 = WELL_KNOWN_STATES_ORDERING.get(s1);
					Integer po2 = WELL_KNOWN_STATES_ORDERING.get(s2);
					int r = compareWithNull(po1, po2);
					if (r == 0)
					{
						r = compareWithNull(s1, s2);
					}

					// name
					if (r == 0)
					{
						String v1 = m1.getGroupName() != null ? m1.getGroupName() : m1.getDataLinks().get(0).getNormalizedName();
						String v2 = m2.getGroupName() != null ? m2.getGroupName() : m2.getDataLinks().get(0).getNormalizedName();
						r = compareWithNull(v1, v2);
					}
					return r;
				}
			};

		default:
			break;
		}

		return null;
	}

	/**
	 * Data link search text, sort key and compiled pattern.
	 */
	private String dlSearchString;
	private String dlSortByChoice;
	private Pattern dlSearchPattern;

	public void setDlSearchString(String searchString)
	{
		this.dlSearchString = searchString;
		try
		{
			// A failure building the pattern leaves it null, and then every group is listed.
			this.dlSearchPattern = Search.getSqlLikePattern(this.dlSearchString, true);
		}
		catch (Exception e)
		{
			this.dlSearchPattern = null;
		}
	}

	public String getDlSearchString()
	{
		return this.dlSearchString;
	}

	private Pattern getDlSearchPattern()
	{
		return this.dlSearchPattern;
	}

	public void setDlSortByChoice(String choice)
	{
		this.dlSortByChoice = choice;
	}

	public String getDlSortByChoice()
	{
		return this.dlSortByChoice;
	}

	/////////////////
	// Others
	public void onClientNavigateToTarget(ClientEvent event)
	{
		// Copies the clicked target's name and type from the client event into the inter-page
		// message parameters, with the TARGET_HOME activity. It then queues an ActionEvent on the
		// same component for the invoke-application phase, so that component's action runs later
		// in this request with the parameters already in place. If anything throws before the
		// queue call, no event is queued and the failure is only logged at info.
		try
		{
			String tn = (String) event.getParameters().get("targetName");
			String tt = (String) event.getParameters().get("targetType");
			InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();
			Map<String, Object> params = ipmb.getParams();
			params.put("target", tn);
			params.put("type", tt);
			params.put("sdk_navi_param_activity_type", "TARGET_HOME");

			ActionEvent action = new ActionEvent(event.getComponent());
			action.setPhaseId(PhaseId.INVOKE_APPLICATION);
			action.queue();
		}
		catch (Exception ex)
		{
			logger.info("Failed to populate  the navigate params !", ex);
		}
	}

	/**
	 * Null-safe ordering that puts nulls last: (null, "a") gives 1 and (null, null) gives 0.
	 * Strings compare ignoring case, so ("b", "A") is positive; other values use natural order.
	 * Both arguments must be of the same type, since a String first argument casts the second to
	 * String.
	 */
	static int compareWithNull(Comparable first, Comparable second)
	{
		return first == null ? (second == null ? 0 : 1) : (second == null ? -1 : (first instanceof String ? ((String) first)
				.compareToIgnoreCase((String) second) : first.compareTo(second)));
	};

	/**
	 * Rounds each sample to the nearest whole number, with halves going to the even neighbour (2.5
	 * becomes 2.0, 3.5 becomes 4.0), and turns null into 0.
	 */
	private static final HistoricalMetric.Normalizer<Double> NORMALIZER = new HistoricalMetric.Normalizer<Double>()
	{
		public Double normalize(Double d)
		{
			return d != null ? Math.rint(d) : 0;
		}
	};

	/**
	 * Builds the key map passed to the metric fetch: an ENTITY_TYPE LIKE clause, an ENTITY_NAME
	 * equality clause or an empty entry when name is null, and a TARGET_COMPONENT flag.
	 */
	private static HistoricalMetric.Definition getComponentHistMetricDef(String name, String type, String metric, String attribute)
	{
		Map<String, String> keys = new HashMap<String, String>();
		if (type != null)
		{
			keys.put("ENTITY_TYPE", "LIKE '" + type + "'");
		}
		if (name != null)
		{
			keys.put("ENTITY_NAME", "='" + name + "'");
		} else
		{
			keys.put("ENTITY_NAME", "");
		}
		keys.put("TARGET_COMPONENT", "true");
		return new HistoricalMetric.Definition(metric, attribute, keys);

	}

	/**
	 * One instance per metric column and component type. A single fetch covers every component of
	 * that type, and per-name series and maxima are cached after the first lookup. The maxs view
	 * reads through the same caches.
	 */
	public static class ComponentHistoricalMetricsMap extends FunctorMap<String, List<DoubleMetric>>
	{
		public ComponentHistoricalMetricsMap(String componentType, String metricName, String column)
		{
			this.definition = getComponentHistMetricDef(null, componentType, metricName, column);
		}

		@Override
		public List<DoubleMetric> get(Object name)
		{
			// A null key returns null without touching the backend.
			if (name == null)
				return null;

			// Fetching must come first, because extract iterates allMetrics, which is null until
			// fetchAll has run.
			this.fetchAll();
			this.extract((String) name);
			return metricsByComps.get(name);
		}

		/**
		 * Looks up through the outer instance's fetch and extraction so a component's maximum
		 * always comes from the same samples as its series.
		 */
		public final FunctorMap<String, DoubleMetric> maxs = new FunctorMap<String, DoubleMetric>()
		{
			@Override
			public DoubleMetric get(Object name)
			{
				if (name == null)
					return null;

				ComponentHistoricalMetricsMap.this.fetchAll();
				ComponentHistoricalMetricsMap.this.extract((String) name);
				return ComponentHistoricalMetricsMap.this.maxsByComps.get(name);
			}
		};

		private final HistoricalMetric.Definition definition;
		private List<DoubleMetric> allMetrics;

		/**
		 * Runs the fetch at most once per instance. On failure it stores an empty list, so later
		 * calls do not retry and every component then maps to a null series and max.
		 */
		@SuppressWarnings("unchecked")
		private synchronized void fetchAll()
		{
			if (allMetrics != null)
				return;

			try
			{
				Map<String, Object> params = new LinkedHashMap<String, Object>();
				params.put("definition", this.definition);
				allMetrics = (List<DoubleMetric>) ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),
						"fetchDoubleMetrics", params, List.class);

			}
			catch (Exception ex)
			{
				logger.warning("Failed to fetch metrics - skip it: " + this.definition, ex);
				allMetrics = Collections.<DoubleMetric> emptyList();
			}
		}

		/**
		 * Picks samples whose key ends with the component name, so the match is a suffix test. The
		 * max is chosen from raw nonzero values before normalization, and if no value is nonzero
		 * the series is stored as null. For example raw values 0, 3.6 and 2.4 keep all three
		 * samples, zero included, with the 3.6 sample as max.
		 */
		private void extract(String name)
		{
			// containsKey rather than a null check, so names whose stored series is null are not
			// rescanned.
			if (this.metricsByComps.containsKey(name))
				return;

			List<DoubleMetric> metrics = new ArrayList<DoubleMetric>();
			DoubleMetric max = null;
			boolean empty = true;
			for (DoubleMetric metric : allMetrics)
			{
				if (!metric.getKey().endsWith(name))
					continue;

				if (metric.getValue() != null && metric.getValue() != 0)
				{
					empty = false;
					if (max == null)
					{
						max = metric;
					} else if (max.getValue().compareTo(metric.getValue()) < 0)
					{
						max = metric;
					}
				}

				metric.normalizeValue(NORMALIZER);
				metrics.add(metric);
			}

			if (empty)
			{
				metrics = null;
			}
			metricsByComps.put(name, metrics);
			maxsByComps.put(name, max);
		}

		/**
		 * Per-name caches filled only by extract; a name maps to null when it has no nonzero
		 * sample.
		 */
		private Map<String, List<DoubleMetric>> metricsByComps = new HashMap<String, List<DoubleMetric>>();
		private Map<String, DoubleMetric> maxsByComps = new HashMap<String, DoubleMetric>();
	}

	///////////////////////////////////////////
	// DATA
	protected NetworkedTarget getNetworkedTarget()
	{
		// Loads the target through the page bindings' getNetworkedTarget operation with the stored
		// name and type. On failure it logs and stays null, so the list getters return null and
		// the next call tries again.
		if (networkedTarget == null)
		{
			Map<String, Object> params = new LinkedHashMap<String, Object>();
			params.put("targetName", targetName);
			params.put("targetType", targetType);
			try
			{
				networkedTarget = (NetworkedTarget) ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),
						"getNetworkedTarget", params, NetworkedTarget.class);
			}
			catch (Exception ex)
			{
				logger.info("Failed to populate  the target !", ex);
			}
		}
		return networkedTarget;
	}

	/**
	 * Loaded once per regionPreTask through the service facade. On failure it stores an empty map,
	 * so getPortState then treats every port as having no incidents and does not retry.
	 */
	public Map<String, IncidentCount> getIncidentCountMap()
	{
		if (this.tcIncidentCountMap == null)
		{
			try
			{
				SiSF sf = new SiSF();
				tcIncidentCountMap = sf.getIncidentCountPerComponent(this.targetName, this.targetType);
			}
			catch (Exception ex)
			{
				logger.warning("Failed to populate  the incident map !", ex);
				tcIncidentCountMap = Collections.<String, IncidentCount> emptyMap();
			}
		}
		return tcIncidentCountMap;
	}

}
