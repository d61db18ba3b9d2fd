/*
 * Backs the server energy utilization chart: it offers a fixed list of time ranges for a selector,
 * turns the chosen range into a time range model ending now, and re-renders the chart panel when
 * the refresh action fires. Selector values come from a shared static map, and getTimeRangeModel
 * parses the hour count back out of them, falling back to five hours. It also resolves and caches
 * a display time zone through a chain of fallbacks, lazily creates one chart data source, and
 * forwards name normalization to ServerUtil.
 */
package oracle.sysman.si.server.ui.common;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.binding.AttributeBinding;
import oracle.binding.BindingContainer;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.ctxHeader.ContextHeaderModel;
import oracle.sysman.emSDK.model.timeRange.DefaultTimeRangeModel;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.PageTemplateModel;
import oracle.sysman.emSDK.view.graph.ChartDataSource;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.extension.util.ServerUtil;
import oracle.sysman.si.uifwk.PercentageMetricChartDataSourceImpl;
import oracle.sysman.si.uiutils.ADFHelper;

/**
 * This is Helper class for common functionalities developed for Server Module
 * 
 */
public class ServerUIHelper {
	

	private RichSelectOneChoice energyUtilTimeRangeSelector;
	private TimeZone timeZone;
	private static final ADFLogger logger = ADFLogger.createADFLogger(ServerUIHelper.class);
	/**
	 * Both bundles load when the helper is constructed, with the execution context's locale at
	 * that moment, so an execution context must already exist.
	 */
	ResourceBundle serverRB = ResourceBundle.getBundle("oracle.sysman.si.server.ui.SiServerUiMsg", EMExecutionContext.getExecutionContext().getLocale());
	ResourceBundle uiFwkRB = ResourceBundle.getBundle("oracle.sysman.si.uifwk.SiUiFwkUiMsg", EMExecutionContext.getExecutionContext().getLocale());
	
	public void setEnergyUtilTimeRangeSelector(
			RichSelectOneChoice energyUtilTimeRangeSelector) {
		this.energyUtilTimeRangeSelector = energyUtilTimeRangeSelector;
	}

	public RichSelectOneChoice getEnergyUtilTimeRangeSelector() {
		return energyUtilTimeRangeSelector;
	}

	/**
	 * Returns "5_HOUR", the selector value matching the five hours of getDefaultTimeRangeVal; the
	 * two must change together.
	 */
	public String getDefaultTimeRangeStr(){
		return timeRangeValueMap.get("LAST_FIVE_HOUR") ;
	}
	
	public int getDefaultTimeRangeVal(){
		return 5;
	}
	/**
	 * Options appear as 5 hours, 10 hours, 1 day, 1 week; each value is an "<hours>_HOUR" string,
	 * so 1 day is "24_HOUR" and 1 week "168_HOUR", with labels from the UI framework bundle.
	 */
	public List<SelectItem> getTimeRange() {
		List<SelectItem> timeRangeList = new ArrayList<SelectItem>();
		timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_FIVE_HOUR"), uiFwkRB.getString("SHORT_5_HOURS_TITLE")));
		timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_TEN_HOUR"), uiFwkRB.getString("SHORT_10_HOURS_TITLE")));
		timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_ONE_DAY"), uiFwkRB.getString("SHORT_1_DAY_TITLE")));
		timeRangeList.add(new SelectItem(timeRangeValueMap.get("LAST_ONE_WEEK"), uiFwkRB.getString("SHORT_1_WEEK_TITLE")));
		return timeRangeList;
	}

	/**
	 * Passes zero extra hours, so it spans the same range as getEnergyUtilViewTimeRangeModel; each
	 * call builds a new model ending at the current time.
	 */
	public DefaultTimeRangeModel getEnergyUtilTotalTimeRangeModel() {
		return getTimeRangeModel(getEnergyUtilTimeRangeSelector(), 0);
	}

	public DefaultTimeRangeModel getEnergyUtilViewTimeRangeModel() {
		return getTimeRangeModel(getEnergyUtilTimeRangeSelector());
	}

	private ChartDataSource fanRPMUtilDataSource = null;

	/**
	 * Created on the first call and reused for this helper's lifetime.
	 */
	public ChartDataSource getFanRPMUtilDataSource(){
		if(fanRPMUtilDataSource == null){
			fanRPMUtilDataSource = new PercentageMetricChartDataSourceImpl();
		}
		return fanRPMUtilDataSource;
	}

	private DefaultTimeRangeModel getTimeRangeModel(
			RichSelectOneChoice selectedTimeRangeChoice) {
		return getTimeRangeModel(selectedTimeRangeChoice, 0);
	}

	/**
	 * Static, so every helper shares one map, filled once at class initialization; keys are range
	 * names and values are selector values.
	 */
	private static Map<String, String> timeRangeValueMap = new HashMap<String, String>();

	// Selector values are "<hours>_HOUR"; the hour count is parsed back in getTimeRangeModel
	static {
		timeRangeValueMap.put("LAST_FIVE_HOUR", "5_HOUR");
		timeRangeValueMap.put("LAST_TEN_HOUR", "10_HOUR");
		timeRangeValueMap.put("LAST_ONE_DAY", "24_HOUR");
		timeRangeValueMap.put("LAST_ONE_WEEK", "168_HOUR");
	}
	
	UIComponent energyUtilChartPanel = null;

	/**
	 * Handle refresh button for energy utilization time range selector. Attempt
	 * to update related UI components
	 * 
	 * @param actionEvent
	 */
	public void refreshEnergyUtilCharts(ActionEvent actionEvent) {
		// The lookup by id runs only until it succeeds; the found panel is cached, and a failed
		// lookup is retried on the next refresh.
		if (energyUtilChartPanel == null) {
			// locate the chart panel and add it to partial targets
			energyUtilChartPanel = ADFHelper.getUIComponentById(
					FacesContext.getCurrentInstance().getViewRoot(), "svrEnergyUsageCP");
		}

		// Registering the panel as a partial target makes ADF re-render it in the partial page
		// response.
		if (energyUtilChartPanel != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(
					energyUtilChartPanel);
		}
	}
	
	/**
	 * Takes the hour count from the selector value up to its first underscore: "24_HOUR" with
	 * additionalHours 0 gives 24, so the model runs from 24 hours ago to now. A null selector,
	 * null value, value without an underscore or non-numeric prefix all fall back to five hours
	 * plus additionalHours.
	 */
	private DefaultTimeRangeModel getTimeRangeModel(
			 RichSelectOneChoice selectedTimeRangeChoice, int additionalHours) {
		 RichSelectOneChoice timeRangeChoice = selectedTimeRangeChoice;
		 int hours = getDefaultTimeRangeVal() + additionalHours;
		 DefaultTimeRangeModel m_timeRangeModel = null;
		 if (timeRangeChoice != null) {
			 try {
				 String selectedValue = (String) timeRangeChoice.getValue();
				 hours = Integer.parseInt(selectedValue
				 .substring(0, selectedValue.indexOf("_")));
				 hours += additionalHours;
			 } catch (Exception e) {
				 hours = getDefaultTimeRangeVal() + additionalHours;
			 }
		 }
		 Calendar calendar = Calendar.getInstance(EMExecutionContext
				 .getExecutionContext().getLocale());
		 Date endDate = Calendar.getInstance(
				 EMExecutionContext.getExecutionContext().getLocale()).getTime();
		 // Only calendar moves back; endDate comes from a separate instance, so it stays at the
		 // current time.
		 calendar.add(Calendar.HOUR, -hours);
		 Date startDate = calendar.getTime();
		 m_timeRangeModel = new DefaultTimeRangeModel(startDate, endDate);
		 return m_timeRangeModel;
	 }

	
	/**
	 * Resolved once and cached: the context header's page time zone, else the "timezoneRegion"
	 * binding's input value; a found ID is looked up through SiAbstractRepository, and if that
	 * yields nothing the execution context's display zone, then the JVM default, is used. Later
	 * changes to these sources are not picked up.
	 */
	public TimeZone getTimeZone(){
    	if ( timeZone == null){
        	String timeZoneID = null;
        	PageTemplateModel pageTemplateModel = EMObjectUtil.getPageTemplateModel();
        	if ( pageTemplateModel != null){
        		ContextHeaderModel contextHeader = pageTemplateModel.getContextHeader();
        		if ( contextHeader != null){
        			timeZoneID = contextHeader.getEmPageTimeZone();
        		}
        	}
        	if ( timeZoneID == null){
        		//use the value from the timezone selector list
        		BindingContainer bindingContainer = getBindingContainer();
        		AttributeBinding tzrBinding = (AttributeBinding) bindingContainer.get("timezoneRegion");
        		if (tzrBinding != null) {
        			Object tzrObj = tzrBinding.getInputValue();
        			if (tzrObj != null) {
        				timeZoneID = (String) tzrObj;
        			}
        		}
        	}
        	if ( timeZoneID != null){
        		timeZone = SiAbstractRepository.getTimeZoneFromDB(timeZoneID);
        	}
        	if ( timeZone == null){
        		timeZone = EMExecutionContext.getExecutionContext().getDisplayTZ();
        	}
        	if(timeZone == null){
        		timeZone = TimeZone.getDefault();
        	}        	
    	}
    	return timeZone;
    }
	/**
	 * getTimeZone reads the "timezoneRegion" attribute from the bindings entry returned here.
	 */
	public BindingContainer getBindingContainer() {
        // Read the current binding context
        BindingContext bindingContext = BindingContext.getCurrent();

        // Get the current binding container
        BindingContainer bindingContainer = bindingContext.getCurrentBindingsEntry();

        return bindingContainer;        
    }
	
	/**
	 * Zero-pads a trailing number to six digits so names sort in numeric order, e.g. "fan7"
	 * becomes "fan000007"; names without trailing digits, or with a digit before their last
	 * non-digit part, are returned unchanged.
	 */
	public static String normalizeName( final String name ) {
    	return ServerUtil.normalizeName( name );
    }
}
