/*
 * Backing bean for a rack temperature view. It stores the filter text for a list and refreshes
 * that list's view object when a client filter event arrives. It also opens a detail popup aligned
 * to the clicked component and localizes sensor type keys through a map whose get reads the
 * resource bundle. Finally, it builds comma-separated target name and type lists for a historical
 * metric graph, repeating each value once per entry in histMetricGroupNamesCSV.
 */
package oracle.sysman.si.rack.ui.page;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.uiutils.ADFHelper;

public class SiRackTemperatureViewBean {
	private static final Logger LOGGER = Logger.getLogger(SiRackTemperatureViewBean.class.getName());	
    /**
     * Shared by all instances. Lookups such as sensorType[key] go through the overridden get
     * rather than through stored entries.
     */
    private static final Map<String, String> SENSOR_TYPE_MAP = new SensorTypeDynamicMap();

    private String targetNameFilter;
    private String selectedTargetName;
    private String selectedTargetType;
    
    private String histMetricGroupNamesCSV;
    private String histMetricColumnNamesCSV;
    private String histMetricKeysCSV;
    
    
    public SiRackTemperatureViewBean() { }

	public void setTargetNameFilter(String targetNameFilter) {
        this.targetNameFilter = targetNameFilter;
    }

    public String getTargetNameFilter() {
        return targetNameFilter;
    }

    /**
     * Expects client event parameters "targetId", the list component id, and "fvalue", the filter
     * text. The filter is stored before the view object's cache is cleared and the list is added
     * as a partial target. Any failure, such as a missing component, is logged rather than thrown.
     */
    public void onFilter(ClientEvent event) {
        String targetId = (String) event.getParameters().get("targetId");
		this.targetNameFilter = (String) event.getParameters().get("fvalue");

		try {
			UIComponent listView = ADFHelper.getUIComponentById(
					FacesContext.getCurrentInstance().getViewRoot(),
					targetId);
			DCControlBinding dcb = ADFHelper.getBindingFromComponent(listView);
			dcb.getDCIteratorBinding().getViewObject().clearCache();
			// Add the list view to partial targets and Refresh the view
			AdfFacesContext.getCurrentInstance().addPartialTarget(listView);
		} catch (Exception ex) {
		    LOGGER.log(Level.WARNING, "Failed to refresh the list view!", ex);
		}
	} 
	
	public void showDetailPopup(ActionEvent event) {
	    UIComponent component = event.getComponent();
	    RichPopup.PopupHints hints = new RichPopup.PopupHints();
	    hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN, RichPopup.PopupHints.AlignTypes.ALIGN_BEFORE_START);
	    hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, component);
	    // The popup is found by the fixed id "targetDetailPopup" and is aligned before the start
	    // of the component that fired the action.
	    RichPopup popup = (RichPopup) (Object) ADFHelper.getUIComponentById(FacesContext.getCurrentInstance().getViewRoot(), "targetDetailPopup");
	    popup.show(hints);
	} 

	public Map<String, String> getSensorType() {
		return SENSOR_TYPE_MAP;
	}

	public void setSelectedTargetName(String selectedTargetName) {
		this.selectedTargetName = selectedTargetName;
	}

	public String getSelectedTargetName() {
		return selectedTargetName;
	}
	
	/**
	 * Repeats the selected target name once per metric group, so it lines up with the group list
	 * for the graph.
	 */
	public String getSelectedTargetNames() {
	    return genParameterForGraph(getSelectedTargetName(), getHistMetricGroupNamesCSV());
	}

	public void setSelectedTargetType(String selectedTargetType) {
		this.selectedTargetType = selectedTargetType;
	}

	public String getSelectedTargetType() {
		return selectedTargetType;
	}

	public String getSelectedTargetTypes() {
	    return genParameterForGraph(getSelectedTargetType(), getHistMetricGroupNamesCSV());
	}

	public void setHistMetricGroupNamesCSV(String histMetricGroupNamesCSV) {
		this.histMetricGroupNamesCSV = histMetricGroupNamesCSV;
	}

	public String getHistMetricGroupNamesCSV() {
		return histMetricGroupNamesCSV;
	}
	
    public void setHistMetricColumnNamesCSV(String histMetricColumnNamesCSV) {
        this.histMetricColumnNamesCSV = histMetricColumnNamesCSV;
    }

    public String getHistMetricColumnNamesCSV() {
        return histMetricColumnNamesCSV;
    }

    public void setHistMetricKeysCSV(String histMetricKeysCSV) {
		this.histMetricKeysCSV = histMetricKeysCSV;
	}

	public String getHistMetricKeysCSV() {
		return histMetricKeysCSV;
	}
	
	/**
	 * Its get ignores stored entries. Any String key returns the bundle text for the current
	 * locale, or the key itself when the bundle lacks it. A non-String key returns null. The
	 * bundle is fetched on every call.
	 */
	private static class SensorTypeDynamicMap extends HashMap<String, String> {
		private static final long serialVersionUID = 1L;

		@Override
		public String get(Object key) {
			if (key instanceof String) {
				String skey = (String)key;
				ResourceBundle bundle = ProxyUtil.getBundle("oracle.sysman.si.rack.ui.SiRackUiMsg", EMExecutionContext.getExecutionContext().getLocale());
				return bundle.containsKey(skey) ? bundle.getString(skey) : skey; }
			else
				return null;
		}
	}
	
	/**
	 * For example, name "t1" with template "a,b,c" splits into 3 parts and gives "t1,t1,t1". An
	 * empty template splits into one part, giving "t1". A null template returns the name
	 * unchanged, and a null name is appended as "null".
	 */
	private static String genParameterForGraph(String nameToRepeat, String repetitionTemplate) {
        if (repetitionTemplate != null) {
            int noSensors = repetitionTemplate.split(",").length;
            StringBuilder tgtNames = new StringBuilder();
            for (int i = 0; i < noSensors; ++i) {
                tgtNames.append(nameToRepeat);
                if (i < noSensors-1)
                    tgtNames.append(',');
            }
            return tgtNames.toString();
        }
        else 
            return nameToRepeat;
	}
}
