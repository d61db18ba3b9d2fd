/*
 * Backs the host home page in an ADF Faces UI. It supplies time-range choices and time windows,
 * chart data sources, service-status pie values with their colors and labels, boot environment
 * filesystem rows, and OS flags read from the current ADF binding container. Components such as
 * the network usage radio, the time-range choice and the springboard are bound through their
 * setters, and the getters that compute page values read them later. The disclosure handler
 * resolves the disclosed boot environment, rebuilds beFilesystems through the filesystems
 * operation binding, and then shows the springboard. Most getters call
 * BindingContext.getCurrent(), so they must run inside a request where the page's bindings are
 * current.
 */
package oracle.sysman.si.host.view.common;

import java.awt.Color;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelSpringboard;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.binding.AttributeBinding;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.timeRange.DefaultTimeRangeModel;
import oracle.sysman.emSDK.view.graph.ChartDataSource;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.host.BEFilesytemsInfo;
import oracle.sysman.si.extension.model.host.BootEnvironmentInfo;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.host.model.service.impl.SiHostSF;
import oracle.sysman.si.uifwk.ChartColorConstants;
import oracle.sysman.si.uifwk.PercentageMetricChartDataSourceImpl;
import oracle.sysman.si.uiutils.ADFHelper;

import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.event.RowDisclosureEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class HostUIHelper  extends EMObject {
    /**
     * Used for missing status labels in localizedText and for binding errors in
     * findHostByTargetName.
     */
    private static final ADFLogger logger                     = ADFLogger.createADFLogger(HostUIHelper.class);
    /**
     * Fixed RGB slice colors; hostServiceStateChartColors assigns each listed ServiceStatus one of
     * these six.
     */
    private static final Color COLOR_BLUE      = new Color(40, 164, 224);
    private static final Color COLOR_ORANGE    = new Color(237, 162, 22);
    private static final Color COLOR_GREEN      = new Color(159, 214, 1);
    private static final Color COLOR_RED        = new Color(233, 1, 113);
    private static final Color COLOR_VIOLET     = new Color(142, 68, 173);
    private static final Color COLOR_TURQOISE   = new Color(26, 188, 156);

    /**
     * Both bundles are loaded per instance with the locale of the current EM execution context, so
     * that context must exist when the helper is constructed. siHostBundle gives the status labels
     * and uiFwkRB gives the time-range titles.
     */
    ResourceBundle siHostBundle              = ResourceBundle.getBundle("oracle.sysman.si.host.view.SiHostUiMsg", EMExecutionContext.getExecutionContext().getLocale());
    ResourceBundle uiFwkRB                  = ResourceBundle.getBundle("oracle.sysman.si.uifwk.SiUiFwkUiMsg", EMExecutionContext.getExecutionContext().getLocale()); 

    /**
     * Backs getAssociatedBEs and the tree model built by getZoneTreeTable.
     */
    private List<BootEnvironmentInfo> associatedBEs;
    /**
     * Replaced with a new list on each disclosure by getAssociatedFilesystemsData, and null before
     * the first one.
     */
    private List<BEFilesystemsVO> beFilesystems;
		/**
		 * The springboard is made visible by beGroupDisclosureHandler, so the page must bind it
		 * through setSpringBoard before any disclosure.
		 */
		private RichPanelSpringboard springBoard;	
    protected static final double ZERO_VALUE = (double) 0;
		/**
		 * Static and filled once by the static block. Each value has the form "<hours>_HOUR", and
		 * constructTimeRangeModel parses the number before the underscore.
		 */
		private static Map<String, String> timeRangeValueMap = new HashMap<String, String>();
	
    /**
     * Created lazily by getPercentageChartDataSource and reused for the life of this helper.
     */
    public ChartDataSource percentageDataSource = null;
    public ChartDataSource nwUsageDataSource;
    private RichSelectOneChoice nwUtilTimeRangeListElem;
 	  /**
 	   * This map is meant to be read only through get, which looks up the key's toString in
 	   * siHostBundle. A null key gives an empty string. A missing entry is logged and the key text
 	   * is returned instead, so a status without a bundle entry shows as its constant name.
 	   * entrySet is empty, so size, iteration and containsKey see no entries.
 	   */
 	  private Map<ServiceStatus, String> localizedText = new AbstractMap<ServiceStatus, String>() {

		@Override
		public String get(Object key) {
			if (key == null) {
				return "";
			}

			try {
				return siHostBundle.getString(key.toString());
			} catch (MissingResourceException e) {
				oracle.sysman.si.host.view.common.HostUIHelper.logger.log(Level.SEVERE, e.getMessage(), e);
				return key.toString();
			}

		}

		@Override
		public Set<Entry<ServiceStatus, String>> entrySet() {
			return Collections.emptySet();
		}
    };
		protected String emptyLabel = "";

		public String getEmptyLabel() { return emptyLabel; }
   
    static {
        timeRangeValueMap.put("LAST_TWO_HOUR", "2_HOUR");
        timeRangeValueMap.put("LAST_FOUR_HOUR", "4_HOUR");
        timeRangeValueMap.put("LAST_TEN_HOUR", "10_HOUR");
        timeRangeValueMap.put("LAST_ONE_DAY", "24_HOUR");
        timeRangeValueMap.put("LAST_ONE_WEEK", "168_HOUR");
    }
  	
		/**
		 * Builds the five choices from shortest to longest. Each value is the "<hours>_HOUR"
		 * string and each label is a short title from uiFwkRB, for example value "4_HOUR" with the
		 * SHORT_4_HOURS_TITLE text. A title missing from the bundle throws
		 * MissingResourceException.
		 */
		public List<SelectItem> getTimeRange() {
			List<SelectItem> timeRangeList = new ArrayList<SelectItem>();
			
			timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_TWO_HOUR"), uiFwkRB.getString("SHORT_2_HOURS_TITLE")));
			timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_FOUR_HOUR"), uiFwkRB.getString("SHORT_4_HOURS_TITLE")));
			timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_TEN_HOUR"), uiFwkRB.getString("SHORT_10_HOURS_TITLE")));
			timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_ONE_DAY"), uiFwkRB.getString("SHORT_1_DAY_TITLE")));
			timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_ONE_WEEK"), uiFwkRB.getString("SHORT_1_WEEK_TITLE")));
			
			return timeRangeList;
		}

		public String getDefaultTimeRange() {
			return timeRangeValueMap.get("LAST_ONE_HOUR");
		}
		
		public List<BootEnvironmentInfo> getAssociatedBEs() { 
			return associatedBEs; }

		public void setSpringBoard(RichPanelSpringboard springBoard) {
			this.springBoard = springBoard;
		}

		public RichPanelSpringboard getSpringBoard() {
			return springBoard;
		}
		private RichSelectOneRadio nwUsageRadioOption;
	   
    public void setNwUsageRadioOption(RichSelectOneRadio nwUsageRadioOption) {
        this.nwUsageRadioOption = nwUsageRadioOption;
    }

    public RichSelectOneRadio getNwUsageRadioOption() {
        return nwUsageRadioOption;
    }

    /**
     * Returns the shared data source only while the bound radio's value text is "1", and null
     * otherwise, including when no radio is bound. The instance is created on the first such call
     * and kept across later option changes.
     */
    public ChartDataSource getNwUsageDataSource() {
        RichSelectOneRadio nwOptionRadio = getNwUsageRadioOption();
        if (nwOptionRadio != null && nwOptionRadio.getValue() != null && nwOptionRadio.getValue().toString().equals("1")) {
            if (nwUsageDataSource == null) {
                nwUsageDataSource = new PercentageMetricChartDataSourceImpl();
            }
            return nwUsageDataSource;
        }
        return null;
    }
	   
 	/**
 	 * The window ends now and starts the parsed number of hours earlier. The number is the text
 	 * before the first underscore, so "10_HOUR" gives 10 and "168_HOUR" gives a week. A null
 	 * component keeps the default of 1 hour. So does a null value, a value with no underscore
 	 * (substring(0, -1) throws) or a non-numeric prefix, because the catch swallows the exception.
 	 */
 	protected DefaultTimeRangeModel constructTimeRangeModel(RichSelectOneChoice timeRangeElem) {

    RichSelectOneChoice timeRangeChoice = timeRangeElem;
    int hours = 1;
    DefaultTimeRangeModel m_timeRangeModel = null;

    if (timeRangeChoice != null) {
        try {
            String selectedValue = (String)timeRangeChoice.getValue();
            hours = Integer.parseInt(selectedValue.substring(0, selectedValue.indexOf("_")));
        } 
        catch (Exception e) {
        }
    }

    // Two Calendar instances are used so that shifting calendar back does not move endDate, which
    // captures the current time.
    Calendar calendar = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
    Date endDate = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale()).getTime();
    // Calendar.HOUR is added as a negative offset, so 24 hours steps back exactly one day from the
    // end time.
    calendar.add(Calendar.HOUR, -hours);
    Date startDate = calendar.getTime();
    m_timeRangeModel = new DefaultTimeRangeModel(startDate, endDate);

   	return m_timeRangeModel;		
  }

  /**
   * Builds a new model on every call, so the window's end moves forward each time the page
   * evaluates it.
   */
  public DefaultTimeRangeModel getNwTimeRangeModel() {
        return constructTimeRangeModel(getNwUtilTimeRangeListElem());
  }

    /**
     * Cached after the first successful lookup in nwUsageRefresh.
     */
    UIComponent nwUsageGraph = null;

		/**
		 * The constant names are handed to pages as plain strings by getValuesInPerc and
		 * getValuesInMB.
		 */
		public static enum Units {
        IN_PERC, IN_MB;
        private static final long	serialVersionUID	= 0L;
    }
    /**
     * Exposed through the three definition getters. The CPU and load-memory definitions share the
     * first argument "Load" and differ only in the second, and all three pass an empty map as the
     * third.
     */
    public static final HistoricalMetric.Definition CPU_USAGE_DEFINITION       = new HistoricalMetric.Definition("Load", "cpuUtil", Collections.emptyMap());
    public static final HistoricalMetric.Definition MEMORY_USAGE_DEFINITION    = new HistoricalMetric.Definition("MemoryUsage", "UsedMemoryPct", Collections.emptyMap());
    public static final HistoricalMetric.Definition LOAD_MEMORY_USAGE_DEFINITION   = new HistoricalMetric.Definition("Load", "memUsedPct", Collections.emptyMap());

    /**
     * The poll listener finds the component with id "osNWUsageCP" under the view root and adds it
     * as a partial target so it re-renders on each poll. If the lookup fails, the field stays null
     * and the search is retried on the next poll.
     */
    public void nwUsageRefresh(PollEvent pollEvent) {
        if (nwUsageGraph == null) {
            nwUsageGraph = ADFHelper.getUIComponentById(FacesContext.getCurrentInstance().getViewRoot(), "osNWUsageCP");
        }
        if (nwUsageGraph != null) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(nwUsageGraph);
        }
    }
    
    public void setNwUtilTimeRangeListElem(RichSelectOneChoice nwUtilTimeRangeListElem) {
        this.nwUtilTimeRangeListElem = nwUtilTimeRangeListElem;
    }

    public RichSelectOneChoice getNwUtilTimeRangeListElem() {
        return nwUtilTimeRangeListElem;
    }
	
    /**
     * Passes the target name and type this object reports to the home page's host lookup binding.
     */
    public void initializeData() {
            findHostByTargetName(this.getTargetName(), this.getTargetType());
    }
			
	 public HistoricalMetric.Definition getCpuUsageDefinition() {
		 return CPU_USAGE_DEFINITION;
	 }

	 public HistoricalMetric.Definition getMemoryUsageDefinition() {
		 return MEMORY_USAGE_DEFINITION;
	 }
	 
	 public HistoricalMetric.Definition getLoadMemoryUsageDefinition() {
             return LOAD_MEMORY_USAGE_DEFINITION;
	 }


	/**
	 * As with localizedText, this map is read only through get. A null key gives blue. Other keys
	 * go through ServiceStatus.valueOf(key.toString()), so text that is not a constant name throws
	 * IllegalArgumentException. Statuses not listed in the switch take their color from the shared
	 * series colors in ChartColorConstants.
	 */
	private Map<ServiceStatus, Color> hostServiceStateChartColors = new AbstractMap<ServiceStatus, Color>() {
		@Override
		public Color get(Object key) {
			if (key == null) {
				return COLOR_BLUE;
			}
			ServiceStatus status = ServiceStatus.valueOf(key.toString());
			switch (status) {
			case ONLINE:
				return COLOR_BLUE;
			case OTHERS:
				return COLOR_ORANGE;
			case RUNNING:
				return COLOR_GREEN;
			case OFFLINE:
				return COLOR_RED;
			case STOPPED:
				return COLOR_VIOLET;
			case NO_STATE:
				return COLOR_TURQOISE;
			default:
				return (Color) ChartColorConstants.getSerieColors().get(key);
			}
		}

		@Override
		public Set<Entry<ServiceStatus, Color>> entrySet() {
			return Collections.emptySet();
		}
	};

		/**
		 * @return colors for host-service status chart
		 */
	public Map<ServiceStatus, Color> getSvcPieChartColor() {
		return hostServiceStateChartColors;
	}

	/**
	 * Slice values depend on the OS flags. Solaris adds ONLINE and OFFLINE, Linux adds RUNNING and
	 * STOPPED, and NO_STATE and OTHERS are always added. For example, a Linux host with running
	 * 40, stopped 3, no-state 0 and others 2 gives four entries: 40.0, 3.0, 0.0 and 2.0. When
	 * neither flag is set, only the last two entries appear.
	 */
	public Map<ServiceStatus, Double> getServicesStateInfo() {
		Map<ServiceStatus, Double> svcInfoMap = new HashMap<ServiceStatus, Double>();
		BindingContainer bc = getBindingContainer();
		if (isSolaris()) {
			AttributeBinding onlineCount = (AttributeBinding) bc.get("onlineCount");
			AttributeBinding offlineCount = (AttributeBinding) bc.get("offlineCount");
			svcInfoMap.put(ServiceStatus.ONLINE, getCountAsDouble(onlineCount));
			svcInfoMap.put(ServiceStatus.OFFLINE, getCountAsDouble(offlineCount));
		}
		if (isLinux()) {
			AttributeBinding runningCount = (AttributeBinding) bc.get("runningCount");
			AttributeBinding stoppedCount = (AttributeBinding) bc.get("stoppedCount");
			svcInfoMap.put(ServiceStatus.RUNNING, getCountAsDouble(runningCount));
			svcInfoMap.put(ServiceStatus.STOPPED, getCountAsDouble(stoppedCount));
		}
		AttributeBinding noStateCount = (AttributeBinding) bc.get("noStateCount");
		AttributeBinding othersCount = (AttributeBinding) bc.get("othersCount");

		svcInfoMap.put(ServiceStatus.NO_STATE, getCountAsDouble(noStateCount));
		svcInfoMap.put(ServiceStatus.OTHERS, getCountAsDouble(othersCount));
		return svcInfoMap;
	}

	/**
	 * A missing binding or a null value counts as 0. A present value must be a Long, or the cast
	 * throws.
	 */
	private double getCountAsDouble(AttributeBinding countBinding) {
		if (countBinding != null && countBinding.getInputValue() != null) {
			return ((Long) countBinding.getInputValue()).doubleValue();
		}
		return 0;
	}

    	/**
        * loads the associated filesystems of the disclosed global BE and shows the springboard
        * @param re
        */
    	public void beGroupDisclosureHandler(RowDisclosureEvent re) {
    		// An empty name means nothing to load. A collapse event, whose added set is empty,
    		// leaves the name empty, so the handler does nothing.
    		String selectedGlobalBE = "";
    		if(null != re ) {
    			RichListView rtt  =  (RichListView) re.getSource();
    			CollectionModel cm = (CollectionModel) rtt.getValue();
    			JUCtrlHierBinding treeBinding = (JUCtrlHierBinding) cm.getWrappedData();
    			RowKeySet addedSet = re.getAddedSet();
    			Iterator iterator = addedSet.iterator();
    			// Only the first added row key is used. It is resolved as a key path through the
    			// tree binding behind the list view's collection model, and attribute 0 of the
    			// resolved node is taken as the boot environment name.
    			if (iterator.hasNext()) {
    				List rowKey = (List) iterator.next();
    				JUCtrlHierNodeBinding disclosedNode = treeBinding.findNodeByKeyPath(rowKey);
    				selectedGlobalBE = disclosedNode.getAttribute(0).toString();
    			}
    		}

        if(!selectedGlobalBE.isEmpty()) {
    			 getAssociatedFilesystemsData(selectedGlobalBE);
    			 getSpringBoard().setVisible(true);
        }
    	}

    	/**
    	 * Wraps associatedBEs in a new tree model on each call, reading each element's children
    	 * from its "snapshotsList" property.
    	 */
    	public ChildPropertyTreeModel getZoneTreeTable() {
    		return new ChildPropertyTreeModel(associatedBEs, "snapshotsList");
    	}
	
    	/**
    	 * get a list of associated filesystems info for the selected global BE
    	 */
    	
    	public List<BEFilesystemsVO> getBEFilesystems() {
    		return beFilesystems;
    	}

    
    	/**
    	 * beFilesystems is reset first, so an empty globalBEsIterator or a null operation result
    	 * leaves the page with no rows rather than stale ones. The boot environment name goes to
    	 * getBESelectedFilesystems as parameter "p0". Rows with both total and used space get a
    	 * ProgressBarModel. Other rows are still listed, but with a null progress model.
    	 */
    	private void getAssociatedFilesystemsData(String globalBE) {
    		beFilesystems = new ArrayList<BEFilesystemsVO>();
            DCIteratorBinding globalBEBinding = ((DCBindingContainer) this.getBindingContainer()).findIteratorBinding("globalBEsIterator");
            if (null!=globalBEBinding && !globalBEBinding.isEmpty()) {
                    DCBindingContainer dc = ((DCBindingContainer)this.getBindingContainer());
                    OperationBinding oper = dc.getOperationBinding("getBESelectedFilesystems");
                    oper.getParamsMap().put("p0", globalBE);

                    oper.execute();
                    if (null != oper.getResult()) {

                    	List<BEFilesytemsInfo> beFilesystemsInfo = (List<BEFilesytemsInfo>) oper.getResult();
                    	for(BEFilesytemsInfo info: beFilesystemsInfo) {
                    		if((null != info.getTotalSpace()) && (null != info.getUsedSpace())) {
                    			ProgressBarModel progress = new ProgressBarModel(info.getTotalSpace(),info.getUsedSpace());
                    			beFilesystems.add(new BEFilesystemsVO(
                    					info.getName(), 
                    					info.getType(), 
                    					progress, 
                    					info.getMountedOn(), 
                    					info.isShared()));
                    		}
                    		else {
                    			beFilesystems.add(
                    					new BEFilesystemsVO(
                    							info.getName(), 
                    							info.getType(), 
                    							null, 
                    							info.getMountedOn(), 
                    							info.isShared()));
                    		}
                    	}

                    	// Errors are checked only after the rows are built. Error is not an
                    	// Exception, so it passes through ordinary catch (Exception) blocks in
                    	// callers.
                    	if (!oper.getErrors().isEmpty()) {
                    		throw new Error("Failed to invoke getAssociatedBEs method action in data control");
                    	}
                    }
            }

    	}
      public String getValuesInPerc() {
          return Units.IN_PERC.name();
      }

      public String getValuesInMB() {
          return Units.IN_MB.name();
      }
     
      /**
       * The OS flags and service counts all read from this container of the current binding
       * context.
       */
      public BindingContainer getBindingContainer() {
          BindingContext bindingContext = BindingContext.getCurrent();
          return bindingContext.getCurrentBindingsEntry();
      }
      
      /**
       * Each OS flag is false when its attribute binding is absent. When the binding is present,
       * its value must be a non-null Boolean for the unboxing to succeed.
       */
      public boolean isSolaris11() {
          BindingContainer bc = getBindingContainer();
          AttributeBinding sol11Attr = (AttributeBinding) bc.get("isSol11OrHigher");
          return null != sol11Attr ? ((Boolean) sol11Attr.getInputValue()).booleanValue() : false;
      }

      public boolean isSolaris() {
          BindingContainer bc = getBindingContainer();
          AttributeBinding solarisAttr = (AttributeBinding) bc.get("isSolaris");
          return null != solarisAttr ? ((Boolean) solarisAttr.getInputValue()).booleanValue() : false;
      }

      public boolean isLinux() {
          BindingContainer bc = getBindingContainer();
          AttributeBinding linuxAttr = (AttributeBinding) bc.get("isLinux");
          return null != linuxAttr ? ((Boolean) linuxAttr.getInputValue()).booleanValue() : false;
      }

      public ChartDataSource getPercentageChartDataSource() {
          if (percentageDataSource == null) {
              percentageDataSource = new PercentageMetricChartDataSourceImpl();
          }
          return percentageDataSource;
      }

      public Map<ServiceStatus, String> getLocalizedText() {
         return localizedText;
       }

      /**
       * Reads targetName from page flow scope and queries a new SiHostSF directly, with the target
       * type fixed to "host" instead of using bindings. Returns true only for a host that is
       * found, reports Solaris 11 or higher, and is a global zone.
       */
      public boolean isSol11GlobalZoneHost() {
          String hostName = (String) AdfUtil.pageFlowScope().get("targetName");
          SiHostSF sf = new SiHostSF();
          XHost host = sf.findHostByTargetName(hostName, "host");
          return host != null && host.getIsSol11OrHigher() && host.isGlobalZone();
      }

      /**
       * Finds the home page binding container by its page definition name and executes the lookup
       * only while the operation has no result yet, so repeated initializeData calls do not query
       * again. Exceptions from the lookup are swallowed, and the first binding error is logged
       * when there is one.
       */
      private void findHostByTargetName(String target, String type) {
          DCBindingContainer dc = (DCBindingContainer) BindingContext.getCurrent().findBindingContainer("oracle_sysman_si_host_view_homePageDef");
          OperationBinding ob = dc.getOperationBinding("findHostByTargetName");
          Object result = null;
          try {
             if ((null != ob) && (null == ob.getResult())) {
                  @SuppressWarnings("rawtypes")
                  Map map = ob.getParamsMap();
                  map.put("targetName", target);
                  map.put("targetType", type);
                  result = ob.execute();
             }
          }
          catch(Exception e) {
                  if(ob.getErrors().size() > 0) {
                          logger.log(Level.SEVERE, 
                         "Failed to fetch data from SiHostSF.findHostByTargetName() : " + ob.getErrors().get(0).toString());
                  }
          }
      }
}
