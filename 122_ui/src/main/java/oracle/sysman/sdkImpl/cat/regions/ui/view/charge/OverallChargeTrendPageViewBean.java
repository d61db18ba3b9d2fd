/*
 * Backs a charge trend chart page: UI handlers turn user choices into a shared SummarySettings
 * object held by the model bean, and then run a model operation that loads charge summary data
 * into that model. Settings come from loadChargeSetting and get defaults from syncSettings. The
 * date range, aggregation, group-by, target type and consumer group handlers each edit the
 * settings and then call refreshChargeFromUi, which clears old output, rebuilds the titles and
 * reruns the query through runChargeQueryControl. The settings popup takes a cloned snapshot when
 * it opens, so that a cancel can restore it. The trending dialog rebuilds the chart from the data
 * kept from the last query. Every model call goes through executeOperationBinding against the
 * current ADF binding container.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.view.charge;

import java.sql.Date;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.controller.ControllerContext;
import oracle.adf.model.BindingContext;
import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.adf.view.rich.component.rich.input.RichSelectManyChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.ui.SummaryUiHelper;
import oracle.sysman.sdkImpl.cat.regions.ui.model.charge.OverallChargeTrendPageModelBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.CBAPageViewBean;
import oracle.sysman.sdkImpl.cat.regions.ui.view.trending.TrendingConfigViewPageBean;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings;

/**
 * Page view bean whose handlers expect m_model to be set before any event arrives, because nearly
 * every method reads the settings or the result from it.
 */
public class OverallChargeTrendPageViewBean extends CBAPageViewBean
{
    //---------------------------------------------------------------------
    // Static variables
    //---------------------------------------------------------------------
    /**
     * Class constant - used for logger
     */
    private static final Logger s_log = Logger.getLogger(OverallChargeTrendPageViewBean.class);

    //---------------------------------------------------------------------
    // Class private or protected instance variables
    //---------------------------------------------------------------------
    private RichSelectOneChoice m_chargeDateRangeSingleSelect;
    /**
     * Bound aggregation dropdown; the date range handler writes a new value into it so the shown
     * aggregation matches the one the settings reset to.
     */
    private RichSelectOneChoice m_chargeAggregationSingleSelect;
    private RichSelectManyChoice m_chargeTargetTypeSelect;
    private RichSelectManyChoice m_consumerGroupMSelect;
    private RichSelectOneRadio m_groupbySelect;
    /**
     * Reused formatter that starts with an empty pattern; setChargeGraphTitle applies the title
     * pattern each time before it formats.
     */
    private MessageFormat m_formatter = new MessageFormat("",getLocale());
    /**
     * Shared state for the page: the settings, the query result, the kept original data, the chart
     * type, the titles and the selection arrays all live here.
     */
    private OverallChargeTrendPageModelBean m_model;
    /**
     * Settings form component; it may be unbound, so the refresh in syncSummarySetting checks it
     * for null first.
     */
    private RichPanelFormLayout m_panelForm;
    private UIGraph m_chargeChart;

    //---------------------------------------------------------------------
    // Constructor
    //---------------------------------------------------------------------
    public OverallChargeTrendPageViewBean()
    {
        super();
    }

    //---------------------------------------------------------------------
    // Setters/getters for instance variables
    //---------------------------------------------------------------------
    public void setChargeDateRangeSingleSelect(RichSelectOneChoice chargeDateRangeSingleSelect)
    {
        this.m_chargeDateRangeSingleSelect = chargeDateRangeSingleSelect;
    }

    public RichSelectOneChoice getChargeDateRangeSingleSelect()
    {
        return m_chargeDateRangeSingleSelect;
    }

    public void setChargeAggregationSingleSelect(RichSelectOneChoice chargeAggregationSingleSelect)
    {
        this.m_chargeAggregationSingleSelect = chargeAggregationSingleSelect;
    }

    public RichSelectOneChoice getChargeAggregationSingleSelect()
    {
        return m_chargeAggregationSingleSelect;
    }

    public void setChargeTargetTypeSelect(RichSelectManyChoice chargeTargetTypeSelect)
    {
        this.m_chargeTargetTypeSelect = chargeTargetTypeSelect;
    }

    public RichSelectManyChoice getChargeTargetTypeSelect()
    {
        return m_chargeTargetTypeSelect;
    }

    public void setConsumerGroupMSelect(RichSelectManyChoice consumerGroupMSelect)
    {
        this.m_consumerGroupMSelect = consumerGroupMSelect;
    }

    public RichSelectManyChoice getConsumerGroupMSelect()
    {
        return m_consumerGroupMSelect;
    }

    public void setGroupbySelect(RichSelectOneRadio groupbySelect)
    {
        this.m_groupbySelect = groupbySelect;
    }

    public RichSelectOneRadio getGroupbySelect()
    {
        return m_groupbySelect;
    }

    //---------------------------------------------------------------------
    // Instance methods
    //---------------------------------------------------------------------
    public void setModel(OverallChargeTrendPageModelBean model)
    {
        this.m_model = model;
    }

    public OverallChargeTrendPageModelBean getModel()
    {
        return m_model;
    }

    /**
     * Fills in any missing setting with a default so later handlers and queries never see a null.
     * The time range defaults to the period key last_30_day, with its dates computed by the
     * getStartEndDates operation. Aggregation defaults to daily, categories to an empty list and
     * grouping to consumer. The chart type is only set when it is still null.
     */
    public void syncSettings()
    {
        SummarySettings chargeSummarySettings = m_model.getSummarySettings();


        if (chargeSummarySettings.getTimeRange() == null)
        {
            Date[] startEndDates = (Date[])executeOperationBinding("getStartEndDates",
                                                                   new String[]{ "periodType" },
                                                                   new Object[]{ "last_30_day" });

            chargeSummarySettings.setTimeRange("last_30_day",startEndDates);
        }
        if (chargeSummarySettings.getAggregation()== null)
        {
            chargeSummarySettings.setAggregation("daily");
        }
        if (chargeSummarySettings.getCategoryList() == null)
        {
            chargeSummarySettings.setCategoryList(new ArrayList());
        }
        if (chargeSummarySettings.getGroupedByType() == null)
        {
            chargeSummarySettings.setGroupedByType("consumer");
        }

        if (m_model.getChartType() == null)
        {
            m_model.setChartType("LINE_VERT_ABS");
        }
        // Writes the same settings object back to the model after the defaults are filled in.
        m_model.setSummarySettings(chargeSummarySettings);
        
    }

    /**
     * this method gets called when valueChange event on consumer group select many is fired
     * @param valueChangeEvent valueChangeEvent
     */
    public void consumerGroupChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        // Copies the selected consumer group names into a fresh list, so a null selection (nothing
        // picked) becomes an empty category list rather than null.
        s_log.finest("consumer new values:" + valueChangeEvent.getNewValue());
        SummarySettings chargeSummarySettings = m_model.getSummarySettings();

        String[] selectedConsumerGroups = (String[])valueChangeEvent.getNewValue();

        List newList = new ArrayList();

        if (selectedConsumerGroups != null)
        {
            for (int i=0; i<selectedConsumerGroups.length; i++)
            {
                newList.add(selectedConsumerGroups[i]);
            }
        }
        chargeSummarySettings.setCategoryList(newList);

        refreshChargeFromUi();
    }

    /**
     * this method gets called when valueChange event on group by select is fired
     * @param valueChangeEvent valueChangeEvent
     */
    public void groupbyChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        // Switching the grouping replaces the category list with the selection already held for
        // the new dimension. That selection is filled by syncSummarySetting, so this handler
        // depends on that call having run first. It also shows the consumer group chooser only
        // when grouping by consumer and sets the legend title to match.
        SummarySettings chargeSummarySettings = m_model.getSummarySettings();

        chargeSummarySettings.setGroupedByType(valueChangeEvent.getNewValue().toString());

        List newList = new ArrayList();

        // Any grouping value other than target_type is treated as consumer grouping.
        if ("target_type".equals(chargeSummarySettings.getGroupedByType()))
        {
            for (int i=0; i<m_model.getSelectedTargetTypes().length; i++)
            {
                newList.add(m_model.getSelectedTargetTypes()[i]);
            }
            m_model.setConsumerGroupVisible(false);
            m_model.setLengendTitle(SummaryUiHelper.getMsgString("S_TARGET_TYPE"));
        }
        else
        {
            for (int i=0; i<m_model.getSelectedConsumerGroups().length; i++)
            {
                newList.add(m_model.getSelectedConsumerGroups()[i]);
            }
            m_model.setConsumerGroupVisible(true);
            m_model.setLengendTitle(SummaryUiHelper.getMsgString("S_CONSUMER_GROUP"));
        }
        chargeSummarySettings.setCategoryList(newList);

        refreshChargeFromUi();
    }

    /**
     * this method gets called when valueChange event on date range select single is fired
     * @param valueChangeEvent valueChangeEvent
     */
    public void chargeDateRangeChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        s_log.finest("chargeDateRangeChangeHandler:" + valueChangeEvent);
        SummarySettings chargeSummarySettings = m_model.getSummarySettings();

        // The new value is a period key such as last_30_day; the getStartEndDates operation
        // resolves it into the concrete start and end dates that are stored with it.
        String periodType = (String)valueChangeEvent.getNewValue();
        Date[] startEndDates = (Date[])executeOperationBinding("getStartEndDates",
                                                               new String[]{ "periodType" },
                                                               new Object[]{ periodType });

        chargeSummarySettings.setTimeRange(periodType,startEndDates);
        // Picking a new range discards the user's aggregation choice and uses the helper's default
        // for that range. The bound dropdown is updated too, because otherwise it would keep
        // showing the old aggregation.
        chargeSummarySettings.setAggregation(SummaryUiHelper.getDefaultAggregationType(chargeSummarySettings.getTimeRange()));
        m_chargeAggregationSingleSelect.setValue(chargeSummarySettings.getAggregation());
        refreshChargeFromUi();
    }


    /**
     * this method gets called when valueChange event on target type select is fired
     * @param valueChangeEvent valueChangeEvent
     */
    public void chargeTargetTypeChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        s_log.finest("usageResourceOneChoiceHandler:" + valueChangeEvent);

        SummarySettings chargeSummarySettings = m_model.getSummarySettings();

        // Same conversion as the consumer group handler: a null selection gives an empty category
        // list. The list is used as categories whatever the current grouping is.
        String[] selectedTargetTypess = (String[])valueChangeEvent.getNewValue();
        java.util.List newList = new ArrayList();
        if (selectedTargetTypess != null)
        {
            for (int i=0; i<selectedTargetTypess.length; i++)
            {
                newList.add(selectedTargetTypess[i]);
            }
        }
        chargeSummarySettings.setCategoryList(newList);

        refreshChargeFromUi();

    }

    /**
     * Only the aggregation changes here; the time range and categories are kept and the query is
     * rerun.
     */
    public void chargeAggrChangeHandler(ValueChangeEvent valueChangeEvent)
    {
        SummarySettings chargeSummarySettings = m_model.getSummarySettings();
        chargeSummarySettings.setAggregation((String)valueChangeEvent.getNewValue());
        refreshChargeFromUi();
    }

    /**
     * Shared refresh step for every settings change. It clears the trending series map so custom
     * series from the trending dialog no longer apply, and makes sure the category list is
     * non-null. It then rebuilds the titles, empties the previous result's data and reruns the
     * query. The order matters: the title must be built from the updated settings before the query
     * runs.
     */
    private void refreshChargeFromUi()
    {
        SummarySettings summarySettings = m_model.getSummarySettings();
        m_model.getSeriesMap().clear();
        List newList = new ArrayList();
        if (summarySettings.getCategoryList() == null)
        {
            summarySettings.setCategoryList(newList);
        }
        setChargeGraphTitle();
        if (m_model.getSummaryResult() != null)
        {
            m_model.getSummaryResult().cleanData();
        }
        runChargeQueryControl();
    }

    /**
     * Runs the charge query for the current settings and stores the result in the model. The chart
     * type is always reset to a stacked bar here, which undoes the clustered bar set by the
     * trending dialog.
     */
    public void runChargeQueryControl()
    {  
        long t = System.currentTimeMillis();
        String[] paramNames = new String[1];
        SummarySettings[] paramValues = new SummarySettings[1];
        m_model.setChartType("BAR_VERT_STACK");
        paramNames[0] = "chargeSummarySettings";
        paramValues[0] = m_model.getSummarySettings();
        
        // Selects the load operation by grouping; every grouping other than target_type loads by
        // consumer.
        if ("target_type".equals(paramValues[0].getGroupedByType()))
        {
            m_model.setSummaryResult((SummaryResult) executeOperationBinding("loadChargeByTargetTypeSummaryData",paramNames, paramValues));
        }
        else
        {
            m_model.setSummaryResult((SummaryResult) executeOperationBinding("loadChargeByConsumerSummaryData",paramNames, paramValues));
        }
        // Keeps the freshly loaded data as the original, so that trending later works from query
        // output and not from data it has already rewritten. The call requires the operation to
        // return a non-null result.
        m_model.setOriginalData(m_model.getSummaryResult().getData());   
        s_log.finest("retrieveChargeSummaryData time:" + (System.currentTimeMillis()-t));
    }

    /**
     * Replaces the model's settings with the saved ones returned by the loadChargeSummarySettings
     * operation; syncSettings can then fill any gaps.
     */
    public void loadChargeSetting()
    {
        m_model.setSummarySettings((SummarySettings) executeOperationBinding("loadChargeSummarySettings"));
    }


    /**
     * Builds the chart title from the message pattern, with the aggregation text as argument {0}
     * and the time range text as argument {1}. It does nothing when no settings are loaded yet.
     */
    public void setChargeGraphTitle()
    {
        SummarySettings chargeSummarySettings = m_model.getSummarySettings();

        if (chargeSummarySettings == null)
        {
            return;
        }

        String chargeTRStr = SummaryUiHelper.getTimeRangeString(chargeSummarySettings.getTimeRange());
        String chargeAggrStr = SummaryUiHelper.getAggregationString(chargeSummarySettings.getAggregation());
        m_formatter.applyPattern(SummaryUiHelper.getMsgString("S_CHARGE_CHART_TITLE"));

        String output = m_formatter.format(new Object[]{chargeAggrStr, chargeTRStr});

        ControllerContext controllerContext = ControllerContext.getInstance();

        // The main title is only shown when the root view is /cat-cba-home; on any other root view
        // it is cleared to null. The axis title is set in both cases.
        if ("/cat-cba-home".equals(controllerContext.getCurrentRootViewPort().getViewId()))
        {
            m_model.setChartTitle(output);
        }
        else
        {
            m_model.setChartTitle(null);
        }

        m_model.setChartO1Title(SummaryUiHelper.getTimeAxisTitle(chargeSummarySettings.getAggregation()));
    }



    /**
     * Maps selected names to their positions in allItems, in allItems order, not in selection
     * order. Example: item names A, B, C with selected names C and A give [0, 2]. The array is
     * sized to the number of selected names, so a selected name missing from allItems leaves a
     * trailing null. A null or empty selection gives an empty array, and the length check then
     * stops contains from being called on null.
     */
    public Integer[] getIndexs(List allItems, List selectedNames)
    {
        SummaryItem summaryItem = null;
        int size = 0;
        
        if (selectedNames != null)
        {
            size = selectedNames.size();
        }

        Integer[] selectedIndexs = new Integer[size];
        int index = 0;

        for (int i=0; i<allItems.size(); i++)
        {
            summaryItem = (SummaryItem)allItems.get(i);

            if (index < selectedIndexs.length && selectedNames.contains(summaryItem.getName()))
            {
                selectedIndexs[index++] = new Integer(i);
            }
        }

        return selectedIndexs;
    }


    /**
     * Inverse of getIndexs: it returns the item names at the given positions, in the order of the
     * index array. Each index must be non-null, because it is unboxed, and must lie within
     * allItems.
     */
    public List getSelectedNames(List allItems, Integer[] selectedIndexs)
    {
        SummaryItem summaryItem = null;

        List selectedNames = new ArrayList();

        for (int i=0; i<selectedIndexs.length; i++)
        {
            summaryItem = (SummaryItem)allItems.get(selectedIndexs[i]);
            selectedNames.add(summaryItem.getName());
        }

        return selectedNames;
    }

    /**
     * this method is for launch panel window handle
     * @param pfe pfe
     */
    public void initChargeSetting(PopupFetchEvent pfe)
    {
        s_log.finest("initChargeSetting:" + pfe);
        // Opening the settings popup reloads the choice lists and takes the snapshot used if the
        // user cancels.
        syncSummarySetting();
    }

    /**
     * this method is for action from panel window
     * @param actionEvent  actionEvent
     */
    public void optionActionHandler(ActionEvent actionEvent)
    {
        s_log.finest("optionActionHandler:" + actionEvent);
        syncSummarySetting();
    }


    /**
     * Prepares the settings popup. It reloads the target type and consumer group lists, turns the
     * current category list into the selection array for the active grouping, and stores a cloned
     * copy of the settings. The category list must be non-null here, which syncSettings and
     * refreshChargeFromUi make sure of.
     */
    private void syncSummarySetting()
    {
        m_model.setTargetTypes((List) executeOperationBinding("getChargeTargetTypes"));
        m_model.setConsumerGroups((List) executeOperationBinding("getConsumerGroups"));

        SummarySettings chargeSummarySettings = m_model.getSummarySettings();

        String[] selectedValues = new String[chargeSummarySettings.getCategoryList().size()];

        for (int i = 0; i < chargeSummarySettings.getCategoryList().size(); i++)
        {
            selectedValues[i] = chargeSummarySettings.getCategoryList().get(i).toString();
        }

        if ("target_type".equals(chargeSummarySettings.getGroupedByType()))
        {
            m_model.setSelectedTargetTypes(selectedValues);
        }
        else
        {
            // A category list holding only the marker _cba_all_selected_ stands for every consumer
            // group, so it is expanded into the names of all loaded consumer groups. Example: with
            // three groups loaded, the selection becomes those three names. The marker is not
            // expanded for target type grouping.
            if (selectedValues.length == 1 &&
                "_cba_all_selected_".equals(selectedValues[0]))
            {
                SummaryItem summaryItem = null;

                selectedValues = new String[m_model.getConsumerGroups().size()];
                for (int i = 0; i < m_model.getConsumerGroups().size(); i++)
                {
                    summaryItem = (SummaryItem)m_model.getConsumerGroups().get(i);
                    selectedValues[i] = summaryItem.getName();
                }
            }
            m_model.setSelectedConsumerGroups(selectedValues);
        }

        // The clone is taken after any edits made earlier in this method, and the cancel path in
        // returnFromChargeSetting restores it. It must be a copy, because the handlers change the
        // live settings object directly.
        m_model.setPrevSummarySettings(chargeSummarySettings.getClonedSetings());

        if (m_panelForm != null)
        {
            AdfFacesContext.getCurrentInstance().addPartialTarget(m_panelForm);
        }
    }


    /**
     * On yes, the live settings, which the handlers have already changed and which already drive
     * the chart, are saved through the saveChargeSummarySettings operation. Any other outcome
     * restores the snapshot, reruns the query and repaints the chart and the form.
     */
    public void returnFromChargeSetting(DialogEvent de)
    {
        if (de.getOutcome() == DialogEvent.Outcome.yes)
        {
            executeOperationBinding("saveChargeSummarySettings");
        }
        else
        {
            m_model.setSummarySettings(m_model.getPrevSummarySettings());
            refreshChargeFromUi();
            AdfFacesContext.getCurrentInstance().addPartialTarget(m_chargeChart);
            AdfFacesContext.getCurrentInstance().addPartialTarget(m_panelForm);
        }
    }

    /**
     * Convenience overload for operations that take no parameters.
     */
    @Override
    public Object executeOperationBinding(String operationName)
    {
        return executeOperationBinding(operationName,null,null);
    }

    @Override
    public Object executeOperationBinding(String operationName, String[] paramNames,Object[] paramValues)
    {
        long t = System.currentTimeMillis();
        BindingContainer bc = getBindings();
        OperationBinding ob = bc.getOperationBinding(operationName);

        if (paramNames != null)
        {
            for (int i=0; i<paramNames.length; i++)
            {
                ob.getParamsMap().put(paramNames[i],paramValues[i]);
            }
        }

        Object o = ob.execute();
        s_log.finest(operationName + " executed time:" + (System.currentTimeMillis()-t));
        return o;
    }

    /**
     * On ok, rebuilds the chart from the trending configuration and the kept original data,
     * switches to a clustered bar and installs the trending series map. Using the original data,
     * not the current result data, keeps repeated trending runs from building on each other's
     * output. Any other outcome puts back the previous trending configuration.
     */
    public void returnFromTrending(DialogEvent dialogEvent)
    {
        ArrayList newChartData = null;
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
        {            
            // Falls back to the current result data when no original was kept; this requires a
            // loaded summary result.
            if (m_model.getOriginalData() == null)
            {
                m_model.setOriginalData(m_model.getSummaryResult().getData());
            }
            
            newChartData = (ArrayList)TrendingConfigViewPageBean.createTrendindData(m_model.getTrendingConf(),m_model.getOriginalData());           
            m_model.setChartType("BAR_VERT_CLUST");
            m_model.setSeriesMap(TrendingConfigViewPageBean.getSeriesMap(m_model.getTrendingConf()));            
            m_model.getSummaryResult().setData(newChartData);
            AdfFacesContext.getCurrentInstance().addPartialTarget(m_chargeChart);
        }
        else
        {
            m_model.setTrendingConf(m_model.getPrevTrendingConf());
        }
    }

    /**
     * Passes legend clicks to the trending helper with the page's trending configuration and the
     * key pST; chartClickHandler does the same for clicks on the chart.
     */
    public void legendClickHandler(ClickEvent clickEvent)
    {
        TrendingConfigViewPageBean.legendClickHandler(clickEvent, m_model.getTrendingConf(),"pST");
    }

    public void chartClickHandler(ClickEvent clickEvent)
    {
        TrendingConfigViewPageBean.chartClickHandler(clickEvent, m_model.getTrendingConf(), "pST");
    }

    /**
     * Returns the binding container of the current ADF binding context; executeOperationBinding
     * looks up every operation in it.
     */
    @Override
    public BindingContainer getBindings()
    {
        return BindingContext.getCurrent().getCurrentBindingsEntry();
    }

    public void setPanelForm(RichPanelFormLayout panelForm)
    {
        m_panelForm = panelForm;
    }

    public RichPanelFormLayout getPanelForm()
    {
        return m_panelForm;
    }

    /**
     * Bound chart component, used as a partial refresh target after the trending dialog and after
     * a cancelled settings dialog.
     */
    public void setChargeChart(UIGraph chargeChart)
    {
        m_chargeChart = chargeChart;
    }

    public UIGraph getChargeChart()
    {
        return m_chargeChart;
    }

   
}
