/*
 * Fills the UI models of the SLA dashboard and SLA summary regions from the database, through ADF
 * Business Components view objects that this application module holds. Each entry method copies
 * the page context (target name and type, SLA name, period start and end) into the bind variables
 * of several view objects, runs or walks them, and turns the rows into StateChange lists, severity
 * counts, per-SLO histories and per-SLI chart data on the model. The view objects keep their binds
 * between calls, so fetchSliDetails runs against whatever initVO or initializeVO last bound on the
 * standalone SLI view objects. When the model has no SLA name, the dashboard and summary entry
 * methods both fill one in from the first SLA found for the target and use that SLA's period for
 * every later query.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.sla.applicationModule;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.applicationModule.common.SlaRegionAM;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SliAvailData;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SlmInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SlmStateAttributes;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SloData;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.StatusData;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.util.SlmUtil;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SlaDetailsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SlaStatusVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SlaStatusVORowImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SlaValidityVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SliAvailDataVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SliChartDataVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SliMetricDataVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SliViolationsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SloInfoVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SloInfoVORowImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SloSeverityVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SloSeverityVORowImpl;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.view.SloStatusDataVORowImpl;
import oracle.sysman.sdkImpl.core.regions.uimodel.services.sla.dashboard.SlaDashboardRegionUiModel;
import oracle.sysman.sdkImpl.core.regions.uimodel.services.sla.summary.SlaRegionUiModel;

/**
 * Application module behind the SLA regions. Its getters return the view object and view link
 * instances declared for the module. The entry methods drive those instances in a fixed order:
 * validity check, SLA status, SLO severity counts, SLO histories and, on the dashboard only, SLI
 * charts.
 */
public class SlaRegionAMImpl extends EMApplicationModuleImpl implements SlaRegionAM {
    
    /**
     * SliType code that sends an SLI chart row to the availability-state branch, which builds
     * SliAvailData. Any other SliType goes to the tabular metric branch instead.
     */
    private static final int SLI_RESPONSE_STATUS = 2;
    
    
    /**
     * This is the default constructor (do not remove).
     */
    public SlaRegionAMImpl() {
    }

    /**
     * Container's getter for TargetType2.
     * @return TargetType2
     */
    public EMViewObjectImpl getTargetType2() {
        // findViewObject looks the instance up by its name in the module's data model, and the
        // cast throws ClassCastException if the instance is of another class.
        return (EMViewObjectImpl) findViewObject("TargetType2");
    }

    /**
     * Container's getter for TargetNameFromTargetType.
     * @return TargetNameFromTargetType
     */
    public EMViewObjectImpl getTargetNameFromTargetType() {
        return (EMViewObjectImpl) findViewObject("TargetNameFromTargetType");
    }

    /**
     * Container's getter for SlaNameFromTargetName.
     * @return SlaNameFromTargetName
     */
    public EMViewObjectImpl getSlaNameFromTargetName() {
        return (EMViewObjectImpl) findViewObject("SlaNameFromTargetName");
    }

    /**
     * Container's getter for Duration.
     * @return Duration
     */
    public EMViewObjectImpl getDuration() {
        return (EMViewObjectImpl) findViewObject("Duration");
    }

    /**
     * Container's getter for Duration1.
     * @return Duration1
     */
    public EMViewObjectImpl getDuration1() {
        return (EMViewObjectImpl) findViewObject("Duration1");
    }

    /**
     * Container's getter for SlaValidity.
     * @return SlaValidity
     */
    public SlaValidityVOImpl getSlaValidity() {
        return (SlaValidityVOImpl) findViewObject("SlaValidity");
    }


    /**
     * Container's getter for SlaDurationFromSlaName.
     * @return SlaDurationFromSlaName
     */
    public EMViewObjectImpl getSlaDurationFromSlaName() {
        return (EMViewObjectImpl) findViewObject("SlaDurationFromSlaName");
    }

    /**
     * Container's getter for TargetTypeVOToTargetName1.
     * @return TargetTypeVOToTargetName1
     */
    public ViewLinkImpl getTargetTypeVOToTargetName1() {
        // View links, like view objects, are found by instance name. They tie master rows to
        // detail rows, but none of the methods below calls these getters directly.
        return (ViewLinkImpl) findViewLink("TargetTypeVOToTargetName1");
    }

    /**
     * Container's getter for TargetNameVOToSlaName1.
     * @return TargetNameVOToSlaName1
     */
    public ViewLinkImpl getTargetNameVOToSlaName1() {
        return (ViewLinkImpl) findViewLink("TargetNameVOToSlaName1");
    }

    /**
     * Container's getter for SlaNameVOToDuration2.
     * @return SlaNameVOToDuration2
     */
    public ViewLinkImpl getSlaNameVOToDuration2() {
        return (ViewLinkImpl) findViewLink("SlaNameVOToDuration2");
    }

    /**
     * Container's getter for SlaNameVOToSlaDuration1.
     * @return SlaNameVOToSlaDuration1
     */
    public ViewLinkImpl getSlaNameVOToSlaDuration1() {
        return (ViewLinkImpl) findViewLink("SlaNameVOToSlaDuration1");
    }

    /**
     * Builds the whole dashboard model in one pass and returns "notConfigured" when the target has
     * no SLA rows, otherwise "initializeView". Along the way it may rewrite the model's SLA name
     * and period, then sets the SLA state changes, severity counts, SLO status history and, from
     * the first SLO row only, the SLI availability and tabular chart data.
     */
    public String initializeVO(SlaDashboardRegionUiModel uimodel) {
        // Data from page Context
        String targetName       = uimodel.getTargetName();
        String targetType       = uimodel.getTargetType();
        String slaName          = uimodel.getSlaName();
        Date startDate          = uimodel.getDurationStart();
        Date endDate            = uimodel.getDurationEnd();

        /*
         * Set contextual information in "SlaValidity" VO.
         */
        SlaValidityVOImpl slaValidityVO = this.getSlaValidity();
        // The target binds must be set before any iterator is opened so the validity rows belong
        // to this target.
        slaValidityVO.setTargetName(targetName);
        slaValidityVO.setTargetType(targetType);

        // A separate iterator is used so the view object's default row position is left alone.
        // Each such iterator is closed once it is no longer needed.
        RowSetIterator slaIter         = slaValidityVO.createRowSetIterator(null);
        Row            slaRow;

        
        
        // first() returns null when the validity query yields no rows, which is how "no SLA for
        // this target" is detected.
        if (slaIter.first() == null) {
            /*
             * There are no slas associated with method so exit.
             */
            uimodel.setMessageIndex(3);
            // The iterator is closed before the early return, since nothing else would release it.
            slaIter.closeRowSetIterator();
            return "notConfigured";
        }

        /*
         * If no slaName is given, the first slaName in slaValidityVO and its
         * period are used for initializing the page.
         */
        slaIter.closeRowSetIterator();
        slaIter = slaValidityVO.createRowSetIterator(null);
        while (slaIter.hasNext()) {
            slaRow = slaIter.next();

            String name = (String)slaRow.getAttribute("SlaName");
            // equals is called on the row's value, so a null slaName never matches and the scan
            // then runs through every row.
            if (name.equals(slaName)) {
                break;
            }
        }

        slaIter.closeRowSetIterator();
        slaIter = slaValidityVO.createRowSetIterator(null);
        // Only a missing SLA name triggers the defaults. A given name keeps the model's own start
        // and end dates, and the labels below are not recomputed in that case.
        if (slaName == null) {
            // reset iterator
            slaRow = slaIter.first();
            String name = (String)slaRow.getAttribute("SlaName");
            slaName = name;
            uimodel.setSlaName(slaName);

            // Use the period of the selected SLA
            oracle.jbo.domain.Date date = (oracle.jbo.domain.Date)slaRow.getAttribute("PeriodBeginDate");
            // timestampValue gives a java.sql.Timestamp, a Date subclass, so it can be stored
            // straight into the model's start date.
            startDate = date.timestampValue();
            uimodel.setDurationStart(startDate);
            
            // Labels use the MEDIUM date style in the session locale, so the same period reads
            // differently for users with different locales.
            String startLabel = DateFormat.getDateInstance(DateFormat.MEDIUM, this.getDBTransaction().getSession().getLocale()).format(startDate);
            uimodel.setDurationStartLabel(startLabel);

            date = (oracle.jbo.domain.Date)slaRow.getAttribute("PeriodEndDate");
            endDate = date.timestampValue();
            uimodel.setDurationEnd(endDate);
            
            String endLabel = DateFormat.getDateInstance(DateFormat.MEDIUM, this.getDBTransaction().getSession().getLocale()).format(endDate);
            uimodel.setDurationEndLabel(endLabel);

            // The duration text is the two MEDIUM labels joined by " - ". For example, a start
            // label "Jan 5, 2020" and an end label "Feb 4, 2020" give "Jan 5, 2020 - Feb 4, 2020".
            String duration = DateFormat.getDateInstance(DateFormat.MEDIUM, this.getDBTransaction().getSession().getLocale()).format(startDate)
                                + " - " + DateFormat.getDateInstance(DateFormat.MEDIUM, this.getDBTransaction().getSession().getLocale()).format(endDate);
            
            uimodel.setDuration(duration);
        }
        slaIter.closeRowSetIterator();

        /*
         * Set contextual values required for executing queries in "SlaDetails" VO.
         */
        SlaDetailsVOImpl slaDetailsVO = this.getSlaDetails();
        // SlaDetails only gets its binds here and is not executed in this method.
        slaDetailsVO.setslaName(slaName);
        slaDetailsVO.setTargetName(targetName);
        slaDetailsVO.setTargetType(targetType);


        // SLA states
        List<StateChange> stateChanges = new ArrayList<StateChange>();

        ArrayList<SlmInfo> slmInfoList  =   new ArrayList<SlmInfo>();

        
        /*
         * Set contextual values required for executing queries in "SlaStatus" VO.
         */
        SlaStatusVOImpl slaStatusVO = this.getSlaStatus();
        slaStatusVO.setSlaName(slaName);
        slaStatusVO.setTargetName(targetName);
        slaStatusVO.setTargetType(targetType);
        // Only the period end is bound for SLA status. The period start is applied later, when the
        // entries are turned into state changes.
        slaStatusVO.setEndTime(toJboDate(endDate));
        // The query runs again with the new binds. The loop then walks the default row set from
        // its first row.
        slaStatusVO.executeQuery();


        while (slaStatusVO.hasNext()) {
            SlaStatusVORowImpl    row         =   (SlaStatusVORowImpl)slaStatusVO.next();  
            
            // Each status row becomes one SlmInfo holding its severity and its marker time as the
            // start, with a null end date.
            int severity  =   row.getUiCurrentStatus().intValue();
            Date start = row.getMarker().timestampValue();
            Date end = null;
            
            SlmInfo slmInfo = new SlmInfo(start,end,severity);
            slmInfoList.add(slmInfo);
           
           
        }
        
        // The size check keeps get(size - 1) from being called on an empty list. The last entry's
        // end date, null as built above, is passed as the first StatusData argument.
        if (slmInfoList.size() > 0) {
            StatusData statusData = new StatusData(slmInfoList.get(slmInfoList.size() - 1)
                                                                       .getEndDate(), 
                                                   slmInfoList);
            stateChanges.addAll(SlmUtil.processStatusDataToState(statusData, startDate, endDate));
        }
        
        // An empty list is set when there are no status rows, so the model never keeps state
        // changes from an earlier SLA.
        uimodel.setSlaStateChanges(stateChanges);

        // Compute SLO Severity Counts for duration
        SloSeverityVOImpl sloSeverityVO = this.getSloSeverity();
        sloSeverityVO.setSlaName(slaName);
        sloSeverityVO.setTargetName(targetName);
        sloSeverityVO.setTargetType(targetType);
        sloSeverityVO.setStartTime(toJboDate(startDate));
        sloSeverityVO.setEndTime(toJboDate(endDate));
        sloSeverityVO.executeQuery();

        // Status codes 15, 20 and 25 feed the satisfied, warning and breached counters, and other
        // codes are ignored. A code with no row leaves that counter at whatever value the model
        // already held.
        while (sloSeverityVO.hasNext()) {
            SloSeverityVORowImpl sevRow = (SloSeverityVORowImpl)sloSeverityVO.next();

            if (sevRow.getCurrentStatus().intValue() == 15) {
                uimodel.setSatisfiedCount(sevRow.getSeverityCount().intValue());
            }

            if (sevRow.getCurrentStatus().intValue() == 20) {
                uimodel.setWarningCount(sevRow.getSeverityCount().intValue());
            }

            if (sevRow.getCurrentStatus().intValue() == 25) {
                uimodel.setBreachedCount(sevRow.getSeverityCount().intValue());
            }
        }

        // get Slo details for a selected Sla
        SloInfoVOImpl sloInfoVO = this.getSloInfo();
        // SloInfo gets its binds here, but unlike initializeSummaryVO no executeQuery is called on
        // it in this method before the iterator below walks it.
        sloInfoVO.setSlaName(slaName);
        sloInfoVO.setStartTime(toJboDate(startDate));
        sloInfoVO.setEndTime(toJboDate(endDate));
        sloInfoVO.setTargetName(targetName);
        sloInfoVO.setTargetType(targetType);
        
       

        //Bind Sli voVO's variables
        SliMetricDataVOImpl sliMetricDataVO = this.getSliMetricDataFromSloInfo();
        sliMetricDataVO.settargetName(targetName);
        sliMetricDataVO.settargetType(targetType);
        sliMetricDataVO.setstartDate(toJboDate(startDate));
        sliMetricDataVO.setendDate(toJboDate(endDate));
        
        SliAvailDataVOImpl sliAvailDataVO =   this.getSliAvailDataFromSloInfo();
        sliAvailDataVO.settargetName(targetName);
        sliAvailDataVO.settargetType(targetType);
        sliAvailDataVO.setstartDate(toJboDate(startDate));
        sliAvailDataVO.setendDate(toJboDate(endDate));
        
        
        SliViolationsVOImpl sliViolationsVO =   this.getSliViolationsFromSloInfo();
        sliViolationsVO.setSlaName(slaName);
        sliViolationsVO.setTargetName(targetName);
        sliViolationsVO.setTargetType(targetType);
        sliViolationsVO.setstartDate(toJboDate(startDate));
        sliViolationsVO.setendDate(toJboDate(endDate));



        //Get state change data for slo
        RowSetIterator sloIter  =   sloInfoVO.createRowSetIterator(null);
        List<SloData> sloDataList   =   new ArrayList<SloData>();

        while (sloIter.hasNext()) {
            SloData sloData = new SloData();
            SloInfoVORowImpl sloInfoRow = (SloInfoVORowImpl)sloIter.next();

            RowSet sloRowSet = (RowSet)sloInfoRow.getSloStatusData();
            sloRowSet.setNamedWhereClauseParam("SlaName", slaName);
            sloRowSet.setNamedWhereClauseParam("TargetName", targetName);
            sloRowSet.setNamedWhereClauseParam("TargetType", targetType);
            sloRowSet.setNamedWhereClauseParam("EndTime", toJboDate(endDate));
            
            // The shared list is emptied so each SLO's history holds only its own status rows.
            slmInfoList.clear();

            List<StateChange> sloStateChange = new ArrayList<StateChange>();

            while (sloRowSet.hasNext()) {
                
                SloStatusDataVORowImpl sloRow = (SloStatusDataVORowImpl)sloRowSet.next();
                
                int severity  =   sloRow.getSeverityCode().intValue();
                Date start = sloRow.getStartTimestamp().timestampValue();
                Date end = null;
                SlmInfo slmInfo = new SlmInfo(start,end,severity);
                slmInfoList.add(slmInfo);
            }

            // Each SLO's entries go through the same conversion as the SLA states, using the same
            // start and end dates.
            if (slmInfoList.size() > 0) {
                StatusData statusData = new StatusData(slmInfoList.get(slmInfoList.size() - 1).getEndDate(), slmInfoList);
                sloStateChange.addAll(SlmUtil.processStatusDataToState(statusData, startDate, endDate));
            }

            sloData.setStateChanges(sloStateChange);
            sloData.setStateAttrs(new SlmStateAttributes());
            // SloId becomes the SloData index, which links the history back to its SLO.
            sloData.setIndex(sloInfoRow.getSloId().intValue());

            sloDataList.add(sloData);
        }

        uimodel.setSloStatusHistory(sloDataList);

        List<SliAvailData> sliAvailDataList =   new ArrayList<SliAvailData>();
        List sliTabularDataList = new ArrayList();
            
            
        // A fresh iterator is opened, and only its first SLO row is used for SLI chart data. Later
        // SLOs get state histories but no SLI charts here.
        sloIter.closeRowSetIterator();
        sloIter  =   sloInfoVO.createRowSetIterator(null);
        if (sloIter.hasNext()) {

            SloInfoVORowImpl sloRow =   (SloInfoVORowImpl)sloIter.next();

             // Four detail row sets come from that SLO row's accessors. Chart rows drive the loop,
             // and the metric, availability and violation sets are searched by SliId for each
             // chart row.
             RowSet chartRowSet = (RowSet)sloRow.getSliChartData1();
             RowSet metricRowSet = (RowSet)sloRow.getSliMetricData();          
             RowSet availRowSet =   (RowSet)sloRow.getSliAvailData();
             RowSet violationsRowSet = (RowSet)sloRow.getSliViolations();
             

            //Bind Sli voVO's variables
            metricRowSet.setNamedWhereClauseParam("targetName", targetName);
            metricRowSet.setNamedWhereClauseParam("targetType", targetType);
            metricRowSet.setNamedWhereClauseParam("startDate", toJboDate(startDate));
            metricRowSet.setNamedWhereClauseParam("endDate", toJboDate(endDate));
            
            availRowSet.setNamedWhereClauseParam("targetName",targetName);
            availRowSet.setNamedWhereClauseParam("targetType",targetType);
            availRowSet.setNamedWhereClauseParam("startDate", toJboDate(startDate));
            availRowSet.setNamedWhereClauseParam("endDate", toJboDate(endDate)); 
            
            violationsRowSet.setNamedWhereClauseParam("SlaName",slaName);
            violationsRowSet.setNamedWhereClauseParam("TargetName",targetName);
            violationsRowSet.setNamedWhereClauseParam("TargetType",targetType);
            violationsRowSet.setNamedWhereClauseParam("startDate",toJboDate(startDate));
            violationsRowSet.setNamedWhereClauseParam("endDate",toJboDate(endDate));    
            
                        
            // Each chart row carries SliId, KeyValue (used as the series label) and SliType, and
            // SliType picks one of the two branches below.
            while (chartRowSet.hasNext()) {
                Row chartRow = chartRowSet.next();
                oracle.jbo.domain.Number number = (oracle.jbo.domain.Number)chartRow.getAttribute("SliId");
                int sliGuid = number.intValue();
                String guidKey = Integer.toString(sliGuid);

                String key = chartRow.getAttribute("KeyValue").toString();
                
                
                number = (oracle.jbo.domain.Number)chartRow.getAttribute("SliType");
                Double metricValue = 0.0;

                // Type SLI_RESPONSE_STATUS collects availability intervals. Every other type
                // builds rows of time, label and value for a tabular chart.
                if ( number.intValue() ==   SLI_RESPONSE_STATUS) {
                    SliAvailData    sliAvailData    =   new SliAvailData();
                    sliAvailData.setSliGuid(sliGuid);
                    sliAvailData.setKeyValue(key);
                    number = (oracle.jbo.domain.Number)chartRow.getAttribute("CriticalThreshold");
                    sliAvailData.setCriticalThreshold(number.floatValue());
                    sliAvailData.setOperator((String)chartRow.getAttribute("Operator1"));



                    ArrayList<SlmInfo>  infoList    =   new ArrayList<SlmInfo>();
                    //collect the availability states of this sli
                
                    availRowSet.reset();
                    while (availRowSet.hasNext()) {
                        
                        Row    availRow    =   availRowSet.next();

                        number  =   (oracle.jbo.domain.Number)availRow.getAttribute("SliId");
                        int sliGuid1   =   number.intValue();

                        sliAvailData.setSliGuid(sliGuid);
                        sliAvailData.setKeyValue(key);
                        number = (oracle.jbo.domain.Number)chartRow.getAttribute("CriticalThreshold");
                        sliAvailData.setCriticalThreshold(number.floatValue());
                        sliAvailData.setOperator((String)chartRow.getAttribute("Operator1"));
                                                
                        
                        // Only rows whose SliId equals the chart row's SliId are kept. Each one
                        // adds an interval with real start and end timestamps and the Value as its
                        // state.
                        if ( sliGuid ==   sliGuid1) {
                            guidKey =   Integer.toString(sliGuid1);
                            oracle.jbo.domain.Date    start   =   (oracle.jbo.domain.Date)availRow.getAttribute("StartCollectionTimestamp");
                            oracle.jbo.domain.Date    end     =   (oracle.jbo.domain.Date)availRow.getAttribute("EndCollectionTimestamp");
                            number     =   (oracle.jbo.domain.Number)availRow.getAttribute("Value");

                            infoList.add(new SlmInfo(start.timestampValue(),end.timestampValue(),number.intValue()));
                        }

                    }

                    // The SliAvailData is added even when no availability rows matched, in which
                    // case it has an empty state list.
                    sliAvailData.setStates(infoList);
                    sliAvailDataList.add(sliAvailData);
                }  else {
                    //non response status sli
                    List tabularData = new ArrayList();
                    number = (oracle.jbo.domain.Number)chartRow.getAttribute("CriticalThreshold");

                    //create starting critical threshold value
                    tabularData.add(new Object[]{toJboDate(startDate).timestampValue(), "Critical Threshold",number.doubleValue()});
                    //create end critical threshold value
                    tabularData.add(new Object[]{toJboDate(endDate).timestampValue(),"Critical Threshold",number.doubleValue()}); 
                                   
                    //for each class create metric to corresponfing tabularData
                    metricRowSet.reset();
                    while (metricRowSet.hasNext()) {

                        Row    metricRow   =   metricRowSet.next();

                        number  =   (oracle.jbo.domain.Number)metricRow.getAttribute("SliId");
                        int sliGuid1   =   number.intValue();

                        if ( sliGuid  ==  sliGuid1) {
                            guidKey =   Integer.toString(sliGuid1);

                            oracle.jbo.domain.Date date = (oracle.jbo.domain.Date)metricRow.getAttribute("CollectionTimestamp");
                            Timestamp dataTime  = date.timestampValue();
                            
                            
                            // Samples from before the period start are moved onto the start. With
                            // a start of 09:00, a sample at 08:55 becomes 09:00 and one at 09:10
                            // stays as it is. compareTo equals 1 only when the start is strictly
                            // later.
                            Timestamp inputTime = (uimodel.getDurationStart().compareTo(dataTime) == 1) ? 
                                new Timestamp(uimodel.getDurationStart().getTime()) : dataTime;
                            number = (oracle.jbo.domain.Number)metricRow.getAttribute("Value");

                            // Metric points are labelled with the chart row's key, the same String
                            // instance that getMetricValue later compares by reference.
                            tabularData.add(new Object[]{inputTime, key , number.doubleValue()});

                        }
                    }
                    
                    
                    //for each class create violations data
                    violationsRowSet.reset();
                    while (violationsRowSet.hasNext()) {

                        Row    violationsRow   =   violationsRowSet.next();

                        number  =   (oracle.jbo.domain.Number)violationsRow.getAttribute("ObjectId");
                        int sliGuid1   =   number.intValue();

                        if ( sliGuid  ==  sliGuid1) {
                            guidKey =   Integer.toString(sliGuid1);
                            
                            oracle.jbo.domain.Date date = (oracle.jbo.domain.Date)violationsRow.getAttribute("StartTimestamp");
                            Timestamp dataTime = date.timestampValue();
                            
                            // Violations use the same clamping as metric samples, so one that
                            // began before the period is drawn at its start.
                            Timestamp inputTime = (uimodel.getDurationStart().compareTo(dataTime) == 1) ? 
                                new Timestamp(uimodel.getDurationStart().getTime()) : dataTime;
                                
                            number = (oracle.jbo.domain.Number)chartRow.getAttribute("CriticalThreshold");
                              
                            // The violation point's height is looked up among the entries gathered
                            // so far for this key at the same clamped time.
                            metricValue = getMetricValue(tabularData, key, inputTime);

                            // fall back to the critical threshold when no metric value matches
                             if (metricValue.doubleValue() == 0.0)
                                 metricValue  =   number.doubleValue();
 
                            // The series label comes from the dashboard message bundle for the
                            // session locale, with "SLI Violations" as the default text.
                            String sli = SlmUtil.evalNlsid("oracle.sysman.sdkImpl.core.regions.ui.services.sla.dashboard.SlaDashboardRegionMsg",
                                                           "SLI_VIOLATIONS",
                                                           this.getDBTransaction().getSession().getLocale(),
                                                               "SLI Violations");
                            tabularData.add(new Object[] {inputTime,sli, metricValue });   
                        }
                    }
                    
                    // Only non-status chart rows add a list here, so this list's positions need
                    // not line up with the chart rows.
                    sliTabularDataList.add(tabularData);
                    
                    
                

                }
           }
           
            
            
            // Empty lists are stored as null. Both setters run only when an SLO row exists, so
            // with no SLO rows the model keeps its earlier SLI data.
            if (sliAvailDataList.size() > 0) {
                uimodel.setSliAvailData(sliAvailDataList);
            } else {
                uimodel.setSliAvailData(null);
            }
            
            if (sliTabularDataList.size() > 0) {
                uimodel.setTabularDataList(sliTabularDataList);
            } else {
                uimodel.setTabularDataList(null);
            }
        }

        // The second SLO iterator is closed on every path that reaches this point, including when
        // there were no SLO rows.
        sloIter.closeRowSetIterator();
        return "initializeView";
    
    
    }
    
    /**
     * Initialize VO for all call back methods to work    
     */    
    @Override
    public void initVO(String targetName, String targetType, String slaName, Date startDate, Date endDate) {
        //Bind Sli voVO's variables
        SliMetricDataVOImpl sliMetricDataVO =   this.getSliMetricDataFromSloInfo();
        // Sets the same binds on the standalone SLI view objects as initializeVO does, so
        // fetchSliDetails can be called without a full dashboard build. Only the violations view
        // object takes the SLA name.
        sliMetricDataVO.settargetName(targetName);
        sliMetricDataVO.settargetType(targetType);
        sliMetricDataVO.setstartDate(toJboDate(startDate));
        sliMetricDataVO.setendDate(toJboDate(endDate));

        SliAvailDataVOImpl sliAvailDataVO =   this.getSliAvailDataFromSloInfo();
        sliAvailDataVO.settargetName(targetName);
        sliAvailDataVO.settargetType(targetType);
        sliAvailDataVO.setstartDate(toJboDate(startDate));
        sliAvailDataVO.setendDate(toJboDate(endDate));


        SliViolationsVOImpl    sliViolationsVO =   this.getSliViolationsFromSloInfo();
        sliViolationsVO.setSlaName(slaName);
        sliViolationsVO.setTargetName(targetName);
        sliViolationsVO.setTargetType(targetType);
        sliViolationsVO.setstartDate(toJboDate(startDate));
        sliViolationsVO.setendDate(toJboDate(endDate));

    }

    /**
     * initializes the DDM and SLA state view
     * @return returnValue
     * @param uimodel
     */
    public String initializeSummaryVO(SlaRegionUiModel uimodel) {
        // Data from page Context
        String targetName = uimodel.getTargetName();
        // Unlike the dashboard build, this method sets no date labels, no SlaDetails binds and no
        // SLI chart data. It also runs SloInfo explicitly and stores the SLO histories with
        // setSloData.
        String targetType = uimodel.getTargetType();
        String slaName    = uimodel.getSlaName();
        Date startDate    = uimodel.getDurationStart();
        Date endDate      = uimodel.getDurationEnd();

        // The default value is only seen when returning early. The normal path overwrites it with
        // "initializeView".
        String returnValue = "notConfigured";  // default

        /*
          * Ensure there are SLAs associated with the selected Method
          */
        SlaValidityVOImpl slaValidityVO = this.getSlaValidity();
        slaValidityVO.setTargetName(targetName);
        slaValidityVO.setTargetType(targetType);

        /*
        * Check if the method is associated w/ Any SLAs.  
        */
        RowSetIterator iter = slaValidityVO.createRowSetIterator(null);
        // A target with no validity rows ends here, leaving the model's states and counts
        // untouched.
        if (iter.first() == null) {
            /*
            * There are no slas associated with method so exit.
            */
            iter.closeRowSetIterator();
            return "notConfigured";
        }

        /*
        * If no slaName is given, the first slaName in slaValidityVO and its
        * period are used for initializing the page.
        */
        iter.closeRowSetIterator();
        iter = slaValidityVO.createRowSetIterator(null);
        while (iter.hasNext()) {
            Row slaRow = iter.next();

            String name = (String)slaRow.getAttribute("SlaName");
            if (name.equals(slaName)) {
                break;
            }
        }

        iter.closeRowSetIterator();
        iter = slaValidityVO.createRowSetIterator(null);
        // As on the dashboard, a missing SLA name takes the first validity row's name and period,
        // and the chosen dates are written back to the model.
        if (slaName == null) {
            // reset iterator
            Row slaRow = iter.first();
            String name = (String)slaRow.getAttribute("SlaName");
            slaName = name;
            uimodel.setSlaName(slaName);

            // Use the period of the selected SLA
            oracle.jbo.domain.Date date = (oracle.jbo.domain.Date)slaRow.getAttribute("PeriodBeginDate");
            startDate = date.timestampValue();
            uimodel.setDurationStart(startDate);

            date = (oracle.jbo.domain.Date)slaRow.getAttribute("PeriodEndDate");
            endDate = date.timestampValue();
            uimodel.setDurationEnd(endDate);
        }
        iter.closeRowSetIterator();

        // SLA states
        List<StateChange> stateChanges = new ArrayList<StateChange>();

        ArrayList<SlmInfo> slmInfoList  =   new ArrayList<SlmInfo>();

        
        /*
         * Set contextual values required for executing queries in "SlaStatus" VO.
         */
        SlaStatusVOImpl slaStatusVO = this.getSlaStatus();
        slaStatusVO.setSlaName(slaName);
        slaStatusVO.setTargetName(targetName);
        slaStatusVO.setTargetType(targetType);
        slaStatusVO.setEndTime(toJboDate(endDate));
        // Only the period end is bound here as well. The entries are clipped to the period only
        // when they are turned into state changes.
        slaStatusVO.executeQuery();


        while (slaStatusVO.hasNext()) {
            SlaStatusVORowImpl    row         =   (SlaStatusVORowImpl)slaStatusVO.next();  
            
            int severity  =   row.getUiCurrentStatus().intValue();
            Date start = row.getMarker().timestampValue();
            Date end = null;
            
            SlmInfo slmInfo = new SlmInfo(start,end,severity);
            slmInfoList.add(slmInfo);
           
           
        }
        
        // The size check keeps get(size - 1) off an empty list.
        if (slmInfoList.size() > 0) {
            StatusData statusData = new StatusData(slmInfoList.get(slmInfoList.size() - 1)
                                                                       .getEndDate(), 
                                                   slmInfoList);
            stateChanges.addAll(SlmUtil.processStatusDataToState(statusData, startDate, endDate));
        }
        
        uimodel.setSlaStateChanges(stateChanges);


        // Compute SLO Severity Counts for duration
        SloSeverityVOImpl sloSeverityVO = this.getSloSeverity();
        sloSeverityVO.setSlaName(slaName);
        sloSeverityVO.setTargetName(targetName);
        sloSeverityVO.setTargetType(targetType);
        sloSeverityVO.setStartTime(toJboDate(startDate));
        sloSeverityVO.setEndTime(toJboDate(endDate));
        sloSeverityVO.executeQuery();

        // Status codes 15, 20 and 25 map to satisfied, warning and breached, the same as on the
        // dashboard. An absent code leaves that counter unchanged.
        while (sloSeverityVO.hasNext()) {
            SloSeverityVORowImpl sevRow = (SloSeverityVORowImpl)sloSeverityVO.next();

            if (sevRow.getCurrentStatus().intValue() == 15) {
                uimodel.setSatisfiedCount(sevRow.getSeverityCount().intValue());
            }

            if (sevRow.getCurrentStatus().intValue() == 20) {
                uimodel.setWarningCount(sevRow.getSeverityCount().intValue());
            }

            if (sevRow.getCurrentStatus().intValue() == 25) {
                uimodel.setBreachedCount(sevRow.getSeverityCount().intValue());
            }
        }

        // get Slo details for a selected Sla
        SloInfoVOImpl sloInfoVO = this.getSloInfo();
        sloInfoVO.setSlaName(slaName);
        sloInfoVO.setStartTime(toJboDate(startDate));
        sloInfoVO.setEndTime(toJboDate(endDate));
        sloInfoVO.setTargetName(targetName);
        sloInfoVO.setTargetType(targetType);
        // Executing first means the default iterator below starts at the first SLO row with the
        // current binds.
        sloInfoVO.executeQuery();

        //Get state change data for slo
        List<SloData> sloDataList   =   new ArrayList<SloData>();

        // This walks the view object's default iterator rather than a separate one, so afterwards
        // the default position is past the last row.
        while (sloInfoVO.hasNext()) {
            SloData sloData = new SloData();
            SloInfoVORowImpl sloInfoRow = (SloInfoVORowImpl)sloInfoVO.next();

            RowSet sloRowSet = (RowSet)sloInfoRow.getSloStatusData();
            sloRowSet.setNamedWhereClauseParam("SlaName", slaName);
            sloRowSet.setNamedWhereClauseParam("TargetName", targetName);
            sloRowSet.setNamedWhereClauseParam("TargetType", targetType);
            sloRowSet.setNamedWhereClauseParam("EndTime", toJboDate(endDate));
            
            // The list is emptied before each SLO so histories do not carry over from one SLO to
            // the next.
            slmInfoList.clear();

            List<StateChange> sloStateChange = new ArrayList<StateChange>();

            while (sloRowSet.hasNext()) {
                
                SloStatusDataVORowImpl sloRow = (SloStatusDataVORowImpl)sloRowSet.next();
                
                int severity  =   sloRow.getSeverityCode().intValue();
                Date start = sloRow.getStartTimestamp().timestampValue();
                Date end = null;
                SlmInfo slmInfo = new SlmInfo(start,end,severity);
                slmInfoList.add(slmInfo);
            }

            if (slmInfoList.size() > 0) {
                StatusData statusData = new StatusData(slmInfoList.get(slmInfoList.size() - 1).getEndDate(), slmInfoList);
                sloStateChange.addAll(SlmUtil.processStatusDataToState(statusData, startDate, endDate));
            }

            sloData.setStateChanges(sloStateChange);
            sloData.setStateAttrs(new SlmStateAttributes());
            sloData.setIndex(sloInfoRow.getSloId().intValue());

            sloDataList.add(sloData);
        }

        // Always returns "initializeView" once the validity check has passed, even when there are
        // no SLO rows and the list is empty.
        uimodel.setSloData(sloDataList);
        returnValue = "initializeView";
        return returnValue;
    }

    /**
     * Rebuilds only the SLI chart data from the standalone SLI view objects without setting any
     * binds, so initVO or initializeVO must have bound them first. Unlike the dashboard build, it
     * adds no threshold points, and each violation's value is the critical threshold itself.
     */
    public void fetchSliDetails(SlaDashboardRegionUiModel uimodel) {
     
        SliChartDataVOImpl sliChartDataVO = this.getSliChartDataFromSloInfo();
        SliMetricDataVOImpl sliMetricDataVO = this.getSliMetricDataFromSloInfo();
        SliAvailDataVOImpl sliAvailDataVO = this.getSliAvailDataFromSloInfo();
        SliViolationsVOImpl sliViolationsVO = this.getSliViolationsFromSloInfo();
        List<SliAvailData> sliAvailDataList = new ArrayList<SliAvailData>();
        List sliTabularDataList = new ArrayList();
        
        // Re-executes the chart view object first, so every chart row is processed with the
        // current binds.
        sliChartDataVO.executeQuery();
        while(sliChartDataVO.hasNext()) {
            Row row = sliChartDataVO.next();
            oracle.jbo.domain.Number number = (oracle.jbo.domain.Number)row.getAttribute("SliId");
            int sliGuid = number.intValue();
            String guidKey = Integer.toString(sliGuid);

            String key = row.getAttribute("KeyValue").toString();
            
            
            number = (oracle.jbo.domain.Number)row.getAttribute("SliType");

            if ( number.intValue() == SLI_RESPONSE_STATUS) {
                //response/status sli
                SliAvailData sliAvailData = new SliAvailData();
                sliAvailData.setSliGuid(sliGuid);
                sliAvailData.setKeyValue(key);
                number = (oracle.jbo.domain.Number)row.getAttribute("CriticalThreshold");
                sliAvailData.setCriticalThreshold(number.floatValue());
                sliAvailData.setOperator((String)row.getAttribute("Operator1"));
                // first() moves to the first availability row, and next() returns null after the
                // last one, which ends the loop. A set with no rows skips the loop and leaves an
                // empty state list.
                Row availRow = sliAvailDataVO.first();
                ArrayList<SlmInfo> infoList = new ArrayList<SlmInfo>();

                while ( availRow != null) {
                    number = (oracle.jbo.domain.Number)availRow.getAttribute("SliId");
                    int sliGuid1 = number.intValue();
                    
                    // Only rows with the chart row's SliId are kept. Each becomes an interval
                    // using the row's start and end times and its Value.
                    if ( sliGuid == sliGuid1) {
                        guidKey = Integer.toString(sliGuid1);
                        oracle.jbo.domain.Date startDate = (oracle.jbo.domain.Date)availRow.getAttribute("StartCollectionTimestamp");
                        oracle.jbo.domain.Date endDate = (oracle.jbo.domain.Date)availRow.getAttribute("EndCollectionTimestamp");
                        number = (oracle.jbo.domain.Number)availRow.getAttribute("Value");
                        
                        infoList.add(new SlmInfo(startDate.timestampValue(), endDate.timestampValue(), number.intValue()));
                    }
                    
                    availRow = sliAvailDataVO.next();
                }
                
                sliAvailData.setStates(infoList);
                sliAvailDataList.add(sliAvailData);
            } else {
                //non response status sli
                List tabularData = new ArrayList();
                number = (oracle.jbo.domain.Number)row.getAttribute("CriticalThreshold");
                                
                //for each class create metric to corresponfing tabularData
                sliMetricDataVO.reset();
                while (sliMetricDataVO.hasNext()) {

                    Row    metricRow   =   sliMetricDataVO.next();

                    number  =   (oracle.jbo.domain.Number)metricRow.getAttribute("SliId");
                    int sliGuid1   =   number.intValue();

                    if ( sliGuid  ==  sliGuid1) {
                        guidKey =   Integer.toString(sliGuid1);

                        oracle.jbo.domain.Date date = (oracle.jbo.domain.Date)metricRow.getAttribute("CollectionTimestamp");
                        Timestamp dataTime  = date.timestampValue();
                        
                        // Samples from before the model's period start are moved onto it. For
                        // example, a start of 09:00 turns a sample at 08:40 into 09:00.
                        Timestamp inputTime = (uimodel.getDurationStart().compareTo(dataTime) == 1) ? 
                            new Timestamp(uimodel.getDurationStart().getTime()) : dataTime;
                        number = (oracle.jbo.domain.Number)metricRow.getAttribute("Value");

                        tabularData.add(new Object[]{inputTime, key ,number.doubleValue()});
                    }
                }
                
                //for each class create violations data
                sliViolationsVO.reset();
                while (sliViolationsVO.hasNext()) {

                    Row    violationsRow   =   sliViolationsVO.next();

                    number  =   (oracle.jbo.domain.Number)violationsRow.getAttribute("ObjectId");
                    int sliGuid1   =   number.intValue();

                    if ( sliGuid  ==  sliGuid1) {
                        guidKey =   Integer.toString(sliGuid1);
                        
                        oracle.jbo.domain.Date date = (oracle.jbo.domain.Date)violationsRow.getAttribute("StartTimestamp");
                        Timestamp dataTime = date.timestampValue();
                        
                        Timestamp inputTime = (uimodel.getDurationStart().compareTo(dataTime) == 1) ? 
                            new Timestamp(uimodel.getDurationStart().getTime()) : dataTime;
                            
                        // The chart row's critical threshold becomes the violation point's value.
                        // No metric lookup is done here, unlike in initializeVO.
                        number = (oracle.jbo.domain.Number)row.getAttribute("CriticalThreshold");
                                
                        String sli = SlmUtil.evalNlsid("oracle.sysman.sdkImpl.core.regions.ui.services.sla.dashboard.SlaDashboardRegionMsg",
                                                       "SLI_VIOLATIONS",
                                                       this.getDBTransaction().getSession().getLocale(),
                                                           "SLI Violations");
                        tabularData.add(new Object[] {inputTime,sli, number.doubleValue() });   
                    }
                }
                
                sliTabularDataList.add(tabularData);
            }
            
            
        }
        
        // Empty results are stored as null rather than as empty lists.
        if (sliTabularDataList.size() > 0) {
            uimodel.setTabularDataList(sliTabularDataList);
        } else {
            uimodel.setTabularDataList(null);
        }
        
        if (sliAvailDataList.size() > 0) {
            uimodel.setSliAvailData(sliAvailDataList);
        } else {
            uimodel.setSliAvailData(null);
        }
        
    }

    private oracle.jbo.domain.Date toJboDate(Date date) {
        // Keeps the millisecond time by wrapping it in a Timestamp before building the jbo Date. A
        // null date throws NullPointerException.
        return new oracle.jbo.domain.Date(new Timestamp(date.getTime()));
    }

    /**
     * Returns the value of the tabular entry with the given key and time, or 0.0 if there is none.
     */
    private Double getMetricValue(List tabularData, String key, Timestamp inputTime) {
        // Scans the tabular entries in order and returns the value of the first one whose label is
        // the same String instance as key (compared with ==) and whose timestamp equals inputTime.
        // Each entry must be an Object array of Timestamp, String and Double, or a cast throws
        // ClassCastException.
        Iterator iter = tabularData.iterator();
        while (iter.hasNext()){
            Object[] obj = new Object[3];
            obj = (Object[])iter.next();
            String sKey = (String)obj[1];
            Timestamp sTime = (Timestamp)obj[0];
            Double value =  (Double)obj[2];
            // In initializeVO the metric entries carry the same key instance, so a metric sample
            // at the clamped violation time matches. Threshold and violation entries carry other
            // String instances and never match.
            if (sKey == key && sTime.equals(inputTime)) {
                return value;
            }
        }

        // 0.0 is returned both for an empty list and when nothing matches, and the caller then
        // swaps it for the critical threshold.
        return 0.0;
    }

    /**
     * Container's getter for SloSeverity.
     * @return SloSeverity
     */
    public SloSeverityVOImpl getSloSeverity() {
        return (SloSeverityVOImpl)findViewObject("SloSeverity");
    }


    /**
     * Container's getter for SlaDetails.
     * @return SlaDetails
     */
    public SlaDetailsVOImpl getSlaDetails() {
        return (SlaDetailsVOImpl)findViewObject("SlaDetails");
    }

    /**
     * Container's getter for SlaStatus.
     * @return SlaStatus
     */
    public SlaStatusVOImpl getSlaStatus() {
        return (SlaStatusVOImpl)findViewObject("SlaStatus");
    }

    /**
     * Container's getter for SloInfo.
     * @return SloInfo
     */
    public SloInfoVOImpl getSloInfo() {
        return (SloInfoVOImpl)findViewObject("SloInfo");
    }


    /**
     * Container's getter for SliAvailDataFromSloInfo.
     * @return SliAvailDataFromSloInfo
     */
    public SliAvailDataVOImpl getSliAvailDataFromSloInfo() {
        // This instance is found by name and is the one initVO binds and fetchSliDetails reads, as
        // opposed to the row sets reached through SloInfo row accessors.
        return (SliAvailDataVOImpl)findViewObject("SliAvailDataFromSloInfo");
    }

    /**
     * Container's getter for SloInfoVOToSliAvailData1.
     * @return SloInfoVOToSliAvailData1
     */
    public ViewLinkImpl getSloInfoVOToSliAvailData1() {
        return (ViewLinkImpl)findViewLink("SloInfoVOToSliAvailData1");
    }

    /**
     * Container's getter for SliChartDataFromSloInfo.
     * @return SliChartDataFromSloInfo
     */
    public SliChartDataVOImpl getSliChartDataFromSloInfo() {
        // fetchSliDetails executes this chart view object and takes its SliId, KeyValue, SliType,
        // CriticalThreshold and Operator1 attributes.
        return (SliChartDataVOImpl)findViewObject("SliChartDataFromSloInfo");
    }

    /**
     * Container's getter for SliMetricDataFromSloInfo.
     * @return SliMetricDataFromSloInfo
     */
    public SliMetricDataVOImpl getSliMetricDataFromSloInfo() {
        return (SliMetricDataVOImpl)findViewObject("SliMetricDataFromSloInfo");
    }


    /**
     * Container's getter for SliViolationsFromSloInfo.
     * @return SliViolationsFromSloInfo
     */
    public SliViolationsVOImpl getSliViolationsFromSloInfo() {
        // The violations view object is the only SLI view object bound with the SLA name as well
        // as the target and period.
        return (SliViolationsVOImpl)findViewObject("SliViolationsFromSloInfo");
    }
}
