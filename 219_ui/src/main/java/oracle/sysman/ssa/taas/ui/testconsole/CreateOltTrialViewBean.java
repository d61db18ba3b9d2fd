/*
 * Drives the pages that configure, edit and schedule a load-test trial built from a stored
 * scenario asset. Setup starts at createTrial or initTrialUi. Both call readScriptDetaildfromUrn,
 * which loads the asset's scenario into scnList (one row per dynamic profile with its VU count),
 * into hRampUpMap (ramp-up options 1 to 4) and into the three editability flags. initTrialUi then
 * restores the trial's saved VU, ramp-up and end-condition strings over those defaults.
 * Value-change listeners keep the UI components, selectedValue and hRampUpMap in step while the
 * user edits. validateAssetParamInputs turns the inputs into command-line style spec strings on
 * the shared OltTrialForm and estimates the agent count, and processSubmit builds an OltTrial from
 * that form, saves it and schedules or reschedules it.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.oats.client.controller.DynamicProfile;
import oracle.oats.client.controller.Scenario;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.AgentEstimateUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.exception.AssetMgmtException;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTrial;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.RampupDetails;
import oracle.sysman.ssa.taas.model.testconsole.utilities.ScenarioReader;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TaasPropertyUtil;
import oracle.sysman.ssa.taas.ui.testconsole.region.OltScriptDetails;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.OltTrialForm;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Class to handle the OLT trial configuration.
 *
 */
public class CreateOltTrialViewBean extends CreateTrialViewBean
{

    /**
     * Unit chooser for the delay end condition. validateEndcondition compares its value with "hh",
     * "mm" or "ss" and treats a null value as "hh".
     */
    private RichSelectOneChoice timeSpec;
    private RichInputText iteration;
    private RichInputText rampupuser;
    private RichOutputText rampupuserdesc;
    private RichInputText rampuppercent;
    private RichOutputText rampuppercentdesc;
    /**
     * Initial values and localized labels for the two ramp-up inputs. They are filled from the
     * default option in readScriptDetaildfromUrn or from a saved spec in updateRampupdetails.
     */
    private String  snUser;
    private String  sPercent;
    private String  snUserdesc;
    private String  sPercentdesc;
    /**
     * Set from the asset's OLT_EDITABLE_* properties, where 1 means true. initTrialUi restores
     * saved VU counts, ramp-up or end condition only when the matching flag is set.
     */
    private boolean isRampup;
    private boolean isEndcondition;
    private boolean isVirtual;
    private RichInputText scntime;
    /**
     * Radio states for the three end conditions: scenario default, stop after a delay, stop after
     * iterations. endConditionvalueChangeListener and updatEndcondition set one of them true and
     * the other two false.
     */
    private boolean defaultendcondition;
    private boolean endcondition;
    private boolean iterationcondition;
    private RichSelectOneChoice selectRampup;
    /**
     * Prefixes of the end-condition spec stored on the trial, with the number after the equals
     * sign, as in -iteration=12 or -stopatdelay=7200. updatEndcondition reads the delay back by
     * dividing by 3600 or 60.
     */
    public static final String STOP_DELAY = "-stopatdelay=";
    public static final String STOP_TIME = "-stopattime=";
    public static final String ITERATION = "-iteration=";
    private String timeSpecOp;
    private String iterationValue;
    private String LocalizedIterationValue;
    private List scnList;
    private String defaultOption;
    /**
     * Key, as text "1" to "4", of the ramp-up option being edited. validateRampup and
     * userTextfieldChangeListener parse it to look up hRampUpMap, so it must be set before either
     * runs.
     */
    private String selectedValue = null;
    /**
     * Ramp-up options 1 to 4 loaded from the scenario. The RampupDetails entries are changed in
     * place as the user types, so switching options keeps earlier edits.
     */
    private HashMap<Integer,RampupDetails> hRampUpMap = new HashMap<Integer,RampupDetails>();
    private static Logger logger = Logger.getLogger(CreateOltTrialViewBean.class);
    /**
     * Estimated count of agent machines. It is null until estimated or restored, and
     * getNumberAgent reports null as 0.
     */
    private Long numberAgent;
    private boolean disableAgent;
    private boolean isHWE;
    private OltTestConsoleManager oltTCM;

    /**
     * Every create and update of a trial in addTrial goes through this manager, which the
     * constructor builds once.
     */
    protected OltTestConsoleManager getTestConsoleManager()
    {
            return oltTCM;
    }

    /**
     * Constructor
     * @throws TestConsoleException
     */
    public CreateOltTrialViewBean() throws TestConsoleException
    {
        // Every OltTrialForm cast in this class relies on trialProperties holding this type, so it
        // is assigned before the inherited initialisation runs.
        trialProperties = new OltTrialForm();
        super.initProrperties();
        // Hours is the starting unit for the delay end condition until a saved spec or the user
        // changes it.
        setTimeSpecOption("hh");

         /* Instantiate the OLT TestConsole Manager */

        oltTCM = new OltTestConsoleManager();

    }


    /**
     *Creates the Trial and sets Returns
     *navigation
     *@return next page to be navigated
     */
    public String createLikeTrial()
    {

        try
        {
            // With edit mode off, getTrialFromProps creates a new trial and processSubmit
            // schedules it rather than rescheduling, while the loaded trial's settings fill the
            // form.
            inEditMode = false;
            inCompareMode = true;
            initTrialUi();

        }
        catch(Exception e)
        {
            // Failures are only logged, and navigation goes to the same outcome even when the form
            // could not be filled.
            logger.severe("An error encountered in edit trial method", e);

        }

        return "trialCreated";
    }

    /**
     *Edit Trial navigates to Trial Edit
     *page
     *@return next page to be navigated
     */
    public String editTrial()
    {

        try
        {
            // Edit mode makes getTrialFromProps reload the trial by id, addTrial update it rather
            // than create it, and processSubmit reschedule it.
            inEditMode = true;
            initTrialUi();
        }
        catch(Exception e)
        {
            logger.severe("An error encountered in edit trial method", e);

        }


        return "fullEdit";
    }


    /**
     * All the values hidden in TaskFlow parameters has to be assigned to correct java class
     * This is the initial method for the TrialEdit page where above mentioned functionality is performed
     * @throws Exception
     */
    public void initTrialUi() throws Exception
    {
        // A trial object passed through the task flow wins, and the id parameter is used to look
        // the trial up only when no object was passed. The cast requires the result to be an
        // OltTrial.
        Trial trial = getTrialTaskFlowParameter();
        OltTrial trialObj = null;
        if(trial != null)
            trialObj = (OltTrial)trial;
        else
            trialObj = (OltTrial)this.findTrial(getTrialIdTaskFlowParameter());

        super.initTrialUi(trialObj);
        OltTest testobj = null;

        // The test follows the same rule as the trial: the passed object first, otherwise a lookup
        // by id.
        if (getTestTaskFlowParameter() != null)
        {
            testobj = (OltTest)getTestTaskFlowParameter();
        }
        else
        {
            testobj = (OltTest)this.findTest(getTestIdTaskFlowParameter());
        }

        // Loading the asset's scenario must come first. It rebuilds scnList and hRampUpMap with
        // the asset's defaults, which the restore steps below then overwrite with the trial's
        // saved values.
        TestAsset asset = this.findTestAsset(testobj.getAssetId());
        readScriptDetaildfromUrn(asset);

        // Each saved VU count is matched to its row by profile name, and a row with no match gets
        // null from readVuSpecfromString.
        if(isVirtual)
        {
            ((OltTrialForm)trialProperties).setTrialScriptVUSpec(trialObj.getTrialScriptVUParam());
            for (int index = 0; index < this.scnList.size(); index++)
            {

                OltScriptDetails obj = (OltScriptDetails)scnList.get(index);
                obj.setVuparacount(readVuSpecfromString(trialObj.getTrialScriptVUParam(),obj.getName()));

            }

        }

        // The saved ramp-up spec selects one of the four options and replaces that option's
        // numbers in hRampUpMap.
        if(isRampup)
        {
            updateRampupdetails(trialObj.getTrialScriptRamupParam());
        }

        // A null saved end condition falls back to the scenario default radio.
        if(isEndcondition)
        {
           updatEndcondition(trialObj.getTrialEndconditionParam());
        }
        // Keeps the count that was estimated when the trial was saved, so the schedule page shows
        // it without estimating again.
        this.numberAgent = trialObj.getEstimatedAgentcount();
    }

    /**
     * Create Trial Method for navigating to Trial Edit Page
     */
    public void createTrial()
    {

        Test testobj = null;

        try
        {
            if (getTestTaskFlowParameter() != null)
            {
                testobj = (OltTest)getTestTaskFlowParameter();
            }
            else
            {
                testobj = this.findTest(getTestIdTaskFlowParameter());
            }
        }
        catch (TestConsoleException e)
        {
            logger.severe("An error encountered while reading test details", e);
        }
        // The base class sets up a new trial for this test. The scenario defaults are loaded
        // afterwards, so the VU table and ramp-up inputs start from the asset's values.
        super.createTrial(testobj);
        TestAsset asset = null;
        try
        {
            asset = this.findTestAsset(testobj.getAssetId());
        }
        catch (TestConsoleException e)
        {
            logger.severe("An error encountered while reading test asset details", e);
        }
        setTestName(testobj.getName());
        isRequired = true;
        readScriptDetaildfromUrn(asset);
    }

    public RichSelectOneChoice getTimeSpec()
    {
        return timeSpec;
    }

    public void setTimeSpec(RichSelectOneChoice value)
    {
        this.timeSpec = value;
    }

    /**
     * Checks the chosen end condition and writes its spec to the form. It returns true when the
     * input is invalid and an error dialog was shown, which is the same true-means-failure rule as
     * the other validate methods. Example: 12 in the iteration field becomes -iteration=12, and a
     * positive delay becomes -stopatdelay= followed by the value TaasPropertyUtil converts it to.
     */
    public boolean validateEndcondition()
    {
        // For the scenario default, the spec is cleared so the trial is saved without an
        // end-condition spec.
        if(getEndcondtion().isSelected())
        {
             ((OltTrialForm)trialProperties).setTrialEndSpec(null);
        }
        if(getAftercondition().isSelected())
        {
            Object stemp = getScntime().getValue() ;
            String sValue = stemp == null ? null: stemp.toString() ;
            
            // A null unit selection is treated as hours.
            String stime = getTimeSpec().getValue() == null ? "hh" : (getTimeSpec().getValue()).toString();

            // An empty field gives an error message for its unit. With any unit other than hh, mm
            // or ss it falls through, and Long.parseLong(null) then throws NumberFormatException,
            // which is handled by the catch below.
            if(sValue == null)
            {
                if(stime.equalsIgnoreCase("hh"))
                {
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "HOURS",
                                TcUiMsgUtil.getString("TRIAL"));
                                return true;
                }
                else if(stime.equalsIgnoreCase("mm"))
                {
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "MINUTES",
                                TcUiMsgUtil.getString("TRIAL"));
                                return true;
                }
                else if(stime.equalsIgnoreCase("ss"))
                {
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "SECONDS",
                                TcUiMsgUtil.getString("TRIAL"));
                                return true;
                }
            }
            try
            {
                // A converted amount of zero or less is rejected. A positive amount is appended to
                // STOP_DELAY as the stored spec.
                long value = TaasPropertyUtil.converttoSeconds(stime,(Long.parseLong(sValue)));
                if(value <=0)
                {
                    if(stime.equalsIgnoreCase("hh"))
                        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "HOURS",
                                TcUiMsgUtil.getString("TRIAL"));
                    if(stime.equalsIgnoreCase("mm"))
                        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "MINUTES",
                                TcUiMsgUtil.getString("TRIAL"));
                    return true;

                }
                else
                {
                    ((OltTrialForm)trialProperties).setTrialEndSpec(STOP_DELAY+value);
                }
            }
            catch(NumberFormatException e)
            {
                if(stime.equalsIgnoreCase("hh"))
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                            "HOURS",
                            TcUiMsgUtil.getString("TRIAL"));
                if(stime.equalsIgnoreCase("mm"))
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                            "MINUTES",
                            TcUiMsgUtil.getString("TRIAL"));
                if(stime.equalsIgnoreCase("ss"))
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                            "SECONDS",
                            TcUiMsgUtil.getString("TRIAL"));
                return true;
            }
        }
        // Only empty or non-numeric input is rejected here. The parsed count is appended to
        // ITERATION.
        if(getIterationOption().isSelected())
        {
            long value = 0;
            boolean bResult = StringUtil.isNullOrEmpty(getIteration().getValue());
            if (bResult)
            {
                TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                        "END_ITERATION_MSG",
                        TcUiMsgUtil.getString("TRIAL"));
                return true;
            }
            String sResult = getIteration().getValue().toString();
            try
            {
                value = Long.parseLong(sResult);
            }
            catch(NumberFormatException e)
            {
                TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "END_ITERATION_MSG",
                                TcUiMsgUtil.getString("TRIAL"));
                                return true;
            }
            ((OltTrialForm)trialProperties).setTrialEndSpec(ITERATION+value);

        }

        return false;
    }


    /**
     * Formats a table row as -"name".VUCount=count, the same per-row form that
     * validateVUSpecFromTable joins. The table value must be an ArrayList of OltScriptDetails, and
     * null is returned when it has no rows.
     */
    public String readVUSpecFromTable(RichTable rt)
    {
        String sResult = null;
        RowKeySetImpl setOfKeys = new RowKeySetImpl();
        ArrayList<OltScriptDetails> scnlist = (ArrayList<OltScriptDetails>)rt.getValue();
        for (int i =0 ; i <scnlist.size();i++)
        {
              OltScriptDetails obj = scnlist.get(i);
              String sCount = obj.getVuparacount();
              String sName = obj.getName();
              sResult = "-"+"\""+sName+"\""+".VUCount="+ sCount;
        }
        return sResult;
    } 


    /**
     * Checks every row's editable VU count. Only when all rows pass is the joined spec stored on
     * the form, and it returns true at the first bad row after showing a dialog. Example: rows A
     * with "10" and B with "5" give -"A".VUCount=10 -"B".VUCount=5 with a trailing space. The
     * count is parsed trimmed but appended as typed.
     */
    public boolean validateVUSpecFromTable(RichTable rt)
    {
        String sResult = "";
        RowKeySetImpl setOfKeys = new RowKeySetImpl();
        ArrayList<OltScriptDetails> scnlist = (ArrayList<OltScriptDetails>)rt.getValue();
        for (int i =0 ; i <scnlist.size();i++)
        {
            OltScriptDetails obj = scnlist.get(i);
            try
            {
                String sName =obj.getName();
                String sCount = obj.getVuparacount();
                Integer value;
                // Empty, non-numeric, and zero or negative counts each have their own message key.
                // Nothing is written to the form on failure, so it keeps any earlier spec.
                if(sCount==null || "".equals(sCount))
                {
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                            "TAAS_TRIAL_VALIDATION_VU_VAL_REQD",""
                        );
                    return true;

                }
                else
                {
                     value = Integer.parseInt(sCount.trim());

                    sResult = sResult+ "-"+"\""+sName+"\""+".VUCount="+ sCount+" ";
                    if(value != null && value <= 0)
                    {

                        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "TAAS_TRIAL_VALIDATION_VU_NUM_MSG",""
                            );

                            return true;
                    }

                }
            }
            catch(NumberFormatException e)
            {
                TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                        "TAAS_TRIAL_VALIDATION_VU_VAL_FORMAT",""
                    );
                    return true;
            }
        }
        ((OltTrialForm)trialProperties).setTrialScriptVUSpec(sResult);
        return false;
    }

    /**
     * Reverses the format written by validateVUSpecFromTable. Splitting on -" gives pieces such as
     * A".VUCount=10. The text before the last .VUCount=, with quotes removed, is the name, which
     * is compared case-insensitively, and everything after it is returned, including any trailing
     * space. If several pieces match, the last wins, and no match returns null. sResult must not
     * be null.
     */
    public String readVuSpecfromString(String sResult,String name)
    {
        OltScriptDetails obj = new OltScriptDetails();
        String []items = sResult.split("-\"");
        String tempName=null;
        String value = null;
        for (int i =0; i <items.length; i++)
        {
            if(items[i] != null && items[i].length() > 0 )
            {
                if(items[i].lastIndexOf(".VUCount=") != -1)
                {
                    tempName = items[i].substring(0,items[i].lastIndexOf(".VUCount=")).replace("\"","");
                    if(tempName.equalsIgnoreCase(name))
                    {
                       value = items[i].substring(items[i].lastIndexOf(".VUCount=")+ (".VUCount=").length(),items[i].length());
                    }
                }
            }
        }
         return value;
    }

    /**
     * Handles the three end-condition radios by component id. sbwr1 disables both inputs and
     * selects the scenario default, sbsr1 enables the delay amount and unit, and sbvr1 enables the
     * iteration count. Every branch clears both text inputs first, so no value from another option
     * stays in a disabled field. It adds partial targets so the changed components re-render
     * without a full page refresh.
     */
    public void endConditionvalueChangeListener(ValueChangeEvent valueChangeEvent)
    {
        UIComponent comp = valueChangeEvent.getComponent();
        String id = comp.getId();

        // The isSelected check ignores the event from a radio whose value turned off.
        if("sbwr1".equals(id) && ((RichSelectBooleanRadio)comp ).isSelected())
        {
            getScntime().setValue("");
            getIteration().setValue("");
            getScntime().setDisabled(true);
            AdfUtil.addPartialTarget(getScntime());

            getTimeSpec().setDisabled(true);
            AdfUtil.addPartialTarget(getTimeSpec());

            getIteration().setDisabled(true);
            AdfUtil.addPartialTarget(getIteration());

            this.setDefaultendcondition(true);
            this.setEndcondition(false);
            this.setIterationcondition(false);

            AdfUtil.addPartialTarget(getEndcondtion());
            AdfUtil.addPartialTarget(getAftercondition());
            AdfUtil.addPartialTarget(getIterationOption());
        }

        if("sbsr1".equals(id) && ((RichSelectBooleanRadio)comp ).isSelected())
        {
            getScntime().setValue("");
            getIteration().setValue("");

            getScntime().setDisabled(false);
            AdfUtil.addPartialTarget(getScntime());

            getTimeSpec().setDisabled(false);
            AdfUtil.addPartialTarget(getTimeSpec());

            getIteration().setDisabled(true);
            AdfUtil.addPartialTarget(getIteration());

            this.setDefaultendcondition(false);
            this.setEndcondition(true);
            this.setIterationcondition(false);

            AdfUtil.addPartialTarget(getIterationOption());
            AdfUtil.addPartialTarget(getEndcondtion());
            AdfUtil.addPartialTarget(getAftercondition());

        }
        if("sbvr1".equals(id) && ((RichSelectBooleanRadio)comp ).isSelected())
        {
            getScntime().setValue("");
            getIteration().setValue("");

            getScntime().setDisabled(true);
            AdfUtil.addPartialTarget(getScntime());

            getTimeSpec().setDisabled(true);
            AdfUtil.addPartialTarget(getTimeSpec());

            getIteration().setDisabled(false);
            AdfUtil.addPartialTarget(getIteration());

            this.setDefaultendcondition(false);
            this.setEndcondition(false);
            this.setIterationcondition(true);

            AdfUtil.addPartialTarget(getIterationOption());
            AdfUtil.addPartialTarget(getEndcondtion());
            AdfUtil.addPartialTarget(getAftercondition());

        }

    }


    /**
     * Copies the form into an OltTrial ready for saving. In edit mode the stored trial is reloaded
     * by id and overwritten. Otherwise a new one is made through TestConsoleFactory for type 1 and
     * owned by the current EM user, and a factory failure becomes TestConsoleException code 11.
     */
    private Trial getTrialFromProps() throws TestConsoleException
    {

        OltTrial trial = null;
        if (inEditMode)
        {
            long trialID = getTrialIdTaskFlowParameter();
            trial = (OltTrial)this.findTrial(trialID);
        }
        else
        {
            try
            {
                trial = (OltTrial)TestConsoleFactory.createTrialObject(1L);
                
            }
            catch (Exception e)
            {
                logger.severe("The class required to create Trial object is not registered", e);
                throw new TestConsoleException(11, e);
            }
            trial.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
        }


        trial.setName(trialProperties.getName());
        trial.setDescription(trialProperties.getDescription());

        // Status starts as SCHEDULING. processSubmit later moves it to SCHEDULED or
        // ERROR_SCHEDULING after the scheduling call.
        trial.setStatus(TrialStatus.SCHEDULING.getTrialStatusIntvalue());
        trial.setTestId(getTestIdTaskFlowParameter());
        trial.setEnvInstanceName(trialProperties.getInstanceName());
        // Environment settings apply only when no existing system is used and an environment id is
        // present. Id -1 means a new instance, so the configuration GUID is stored in the
        // master-password field along with a delete delay. Any other id reuses that instance.
        if (! this.isSystem() && (trialProperties.getEnvironmentInstanceId()!=null))
        {
            if(trialProperties.getEnvironmentInstanceId().longValue() == -1 )
            {
                trial.setEnvMasterPwd(trialProperties.getEnvConfGuid());
                trial.setEnvDeleteDelaySeconds(trialProperties.getDeleteEnvironmentDelaySeconds());

            }
            else
            {
                trial.setEnvInstanceId(trialProperties.getEnvironmentInstanceId());
            }
            trial.setEnvStopDelaySeconds(trialProperties.getEnvironmentStopDelaySeconds());
        }

        // The test driver follows the same -1 rule, but without a guard, so
        // getTestDriverInstanceId must not be null here.
        if(trialProperties.getTestDriverInstanceId().longValue() == -1 )
        {
            trial.setTdMasterPwd(trialProperties.getTdConfGuid());
            trial.setTdDeleteDelaySeconds(trialProperties.getDeleteTestDriverDelaySeconds());
        }
        else
        {
            trial.setTdInstanceId(trialProperties.getTestDriverInstanceId());
        }

        trial.setTdInstanceName(trialProperties.getTdInstanceName());


        trial.setTdStopDelaySeconds(trialProperties.getStopTestDriverDelaySeconds());

        // These three specs exist only after the validate methods have run. ESTIMATED_AGENT_COUNT
        // holds the last value pushed to the form by getNumberAgent or setNumberAgent.
        trial.setTrialScriptVUParam(((OltTrialForm)trialProperties).getTrialScriptVUSpec());
        trial.setTrialScriptRamupParam(((OltTrialForm)trialProperties).getRampupspec());
        trial.setTrialEndconditionParam(((OltTrialForm)trialProperties).getTrialEndSpec());

        trial.setStartTime(trialProperties.getTrialStartDelaySeconds());
        trial.setProperty("EXISTING_SYSTEM", this.isSystem());
        trial.setProperty("ESTIMATED_AGENT_COUNT", ((OltTrialForm)trialProperties).getNumberAgent());
        return trial;
    }

    public List<OltScriptDetails> getScriptList()
    {
        return scnList;
    }
    public void setScriptList(List<OltScriptDetails> parameterList)
    {
        this.scnList = parameterList;
    }

    /**
     * Switches the ramp-up inputs to the chosen option. The map entry whose key equals the new
     * value fills both fields when its user and percent are both positive, and clears them
     * otherwise. The labels come from the entry's message keys. For example, choosing "2" shows
     * option 2's stored numbers, including edits saved by userTextfieldChangeListener.
     */
    public void rampupValueChangeListener(ValueChangeEvent event)
    {

        // The new value is the key text "1" to "4" from getRampupparaList. It becomes the option
        // that later edits and validateRampup act on.
        selectedValue = (event.getNewValue()).toString();

        Iterator itr =   hRampUpMap.entrySet().iterator();
        while(itr.hasNext())
        {
            Map.Entry pairs = (Map.Entry)itr.next();
            RampupDetails obj = null;
            obj = (RampupDetails)pairs.getValue();
            defaultOption = (((Integer)pairs.getKey()).intValue())+"";

            if(selectedValue.equalsIgnoreCase(defaultOption))
            {
               if(obj.getUser() > 0 && obj.getPercent() > 0)
               {
                       getRampupuser().setValue((int)obj.getUser());
                       getRampuppercent().setValue((int)obj.getPercent());
               }
              else
               {
                        getRampupuser().setValue("");
                        getRampuppercent().setValue("");
               }
                getRampupuserdesc().setValue(TcUiMsgUtil.getString(obj.getAddStepDesc()));
                getRampuppercentdesc().setValue(TcUiMsgUtil.getString(obj.getAfterDesc()));
                AdfUtil.addPartialTarget(getRampupuser());
                AdfUtil.addPartialTarget(getRampupuserdesc());
                AdfUtil.addPartialTarget(getRampuppercent());
                AdfUtil.addPartialTarget(getRampuppercentdesc());
            }
        }



    }



    /**
     * Saves what is typed into the two ramp-up fields back to the selected option's map entry, so
     * the values survive switching options. A null field leaves that part unchanged. Values are
     * read with Integer.parseInt, so they must be whole numbers.
     */
    public void userTextfieldChangeListener(ValueChangeEvent valueChangeEvent)
    {
        RampupDetails obj =  hRampUpMap.get(Integer.parseInt(selectedValue));

         Object objValue = getRampupuser().getValue();
         if(objValue != null)
         obj.setUser(Integer.parseInt(objValue.toString()));

        objValue = getRampuppercent().getValue();
         if(objValue != null)
         obj.setPercent(Integer.parseInt(objValue.toString()));

        hRampUpMap.put(new Integer(Integer.parseInt(selectedValue)), obj);

    }
    /**
     * Loads the scenario attached to the asset from the software library and rebuilds the bean's
     * scenario state from it. Nothing changes when the URN is null. An AssetMgmtException shows
     * its message and returns before any field is touched.
     */
    public void readScriptDetaildfromUrn(TestAsset assetrow)
    {
        String sUrn = assetrow.getAssetUrn();

        InputStream zipScn = null;

        Scenario scn = null;
        ScenarioReader objReader = null;
        if (sUrn != null)
        {
            try
            {
              zipScn = TAASSwlibManager.getCurrentAttachmentInputStream(sUrn);
              objReader = new ScenarioReader(zipScn);
              scn = objReader.getScenario();
            }
            catch (AssetMgmtException asmgmt)
            {
                TcUiMsgUtil.displayErrowMessage(asmgmt.getMessage());
                return;

            }

            // All three properties must be present, and a value of 1 marks that part as editable
            // for the trial.
            oracle.jbo.domain.Number objVu = (oracle.jbo.domain.Number)assetrow.getProperty("OLT_EDITABLE_VU");
            oracle.jbo.domain.Number objEndCond = (oracle.jbo.domain.Number)assetrow.getProperty("OLT_EDITABLE_END_CONDITION");
            oracle.jbo.domain.Number objRampup = (oracle.jbo.domain.Number)assetrow.getProperty("OLT_EDITABLE_RAMPUP");
            isEndcondition = objEndCond.intValue() == 1;
            isRampup = objRampup.intValue() == 1;
            isVirtual= objVu.intValue() == 1;
            this.setAssetName(assetrow.getName());
            List dynList = objReader.getDynamicProfiles();
            scnList = new ArrayList<OltScriptDetails>();

            for (int index = 0; index < dynList.size(); index++)
            {

                // Both the original and the editable VU count start from the profile's VUCount.
                // Only the editable one is later changed by the table and by saved specs.
                OltScriptDetails obj = new OltScriptDetails();
                DynamicProfile dyanObj = (DynamicProfile)dynList.get(index);
                obj.setName(dyanObj.getName());
                obj.setVucount(dyanObj.getProperty("VUCount"));
                obj.setVuparacount(dyanObj.getProperty("VUCount"));
                scnList.add(obj);
            }

            try
            {
                // updateRampupdetails maps saved specs onto these keys: 1 for users with seconds,
                // 2 for users with iterations, 3 for percent with seconds, 4 for percent with
                // iterations.
                this.hRampUpMap.put(new Integer(1),objReader.getRampupConfiguration(1));
                this.hRampUpMap.put(new Integer(2),objReader.getRampupConfiguration(2));
                this.hRampUpMap.put(new Integer(3),objReader.getRampupConfiguration(3));
                this.hRampUpMap.put(new Integer(4),objReader.getRampupConfiguration(4));


                Iterator itr =    hRampUpMap.entrySet().iterator();
                while(itr.hasNext())
                {
                    Map.Entry pairs = (Map.Entry)itr.next();
                    RampupDetails obj = null;
                    obj = (RampupDetails)pairs.getValue();
                    // The entry flagged as default sets the initial ramp-up inputs and
                    // selectedValue. If none is flagged, selectedValue keeps its previous value.
                    if(obj.isDefaultOption())
                    {
                        defaultOption = (((Integer)pairs.getKey()).intValue())+"";
                        this.setSnUser(((int)obj.getUser())+"");
                        this.setSPercent(((int)obj.getPercent())+"");
                        this.setSnUserdesc(TcUiMsgUtil.getString(obj.getAddStepDesc()));
                        this.setSPercentdesc(TcUiMsgUtil.getString(obj.getAfterDesc()));

                        this.selectedValue = defaultOption;

                    }
                }

                isHWE = objReader.isHWE();
                String sEndStr = objReader.buildScenarioEndCondition();
                // The default end condition is selected here. initTrialUi later replaces it
                // through updatEndcondition when the end condition is editable.
                this.setDefaultendcondition(true);
                this.setEndcondtiontext(sEndStr);
               }
            catch(Exception e)
            {
                TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                            "TRIAL_VAL_NAME",
                            TcUiMsgUtil.getString("TRIAL"));
            }

        }
    }

    public boolean isIsHWE()
    {
        return isHWE;
    }

        /**
         * The values "1" to "4" are the text form of the hRampUpMap keys, which is why
         * selectedValue can be parsed straight into a map key.
         */
        public ArrayList<SelectItem> getRampupparaList()
        {
            ArrayList<SelectItem> ramplist = new ArrayList<SelectItem>();

            ramplist.add(new SelectItem("1",TcUiMsgUtil.getString("TRIAL_RAMP_PARA_ONE")));
            ramplist.add(new SelectItem("2",TcUiMsgUtil.getString("TRIAL_RAMP_PARA_TWO")));
            ramplist.add(new SelectItem("3",TcUiMsgUtil.getString("TRIAL_RAMP_PARA_THREE")));
            ramplist.add(new SelectItem("4",TcUiMsgUtil.getString("TRIAL_RAMP_PARA_FOUR")));
            return ramplist;
        }

        /**
         * Builds the ramp-up spec from the two inputs for the selected option and stores it on the
         * form only when both fields are present and whole numbers. Otherwise it shows an error
         * and returns true. Example: a percent step of 25 with a seconds trigger of 30 gives
         * -groupdatapercent=0.25 -ramptriggerafterseconds=30, and a user step of 5 with an
         * iteration trigger of 2 gives -groupdatanumber=5 -ramptriggerafteriterations=2.
         */
        public boolean validateRampup()
        {
            RampupDetails obj = null;
            String sResult = null;
            long lValue = 0;



                // The map entry supplies only the step and trigger kinds. The numbers come from
                // the input components.
                obj = hRampUpMap.get(Integer.parseInt(this.selectedValue));

               String sValue = getRampupuser().getValue() == null ? null : (getRampupuser().getValue()).toString();
               if(sValue !=null && !"".equals(sValue))
               {
                        try
                        {
                            lValue = Integer.parseInt(sValue);
                        }
                        catch(NumberFormatException e)
                        {
                             TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                            "TAAS_TRIAL_VALIDATION_RAMPUP_VALS_FROMAT",""
                                        );
                             return true;

                        }

                        // The step kind is matched against both a literal label and a message key.
                        // A percentage is stored as a fraction, so 25 becomes 0.25.
                        if( obj.getAddStepDesc().equals(" Percent ") || obj.getAddStepDesc().equals("OLT_PERCENT_EVERY"))
                        {
                            sResult = "-groupdatapercent="+(lValue)/100.0;
                        }
                        if( obj.getAddStepDesc().equals(" Users ") || obj.getAddStepDesc().equals("OLT_USER_EVERY"))
                        {
                            sResult = "-groupdatanumber="+(lValue);
                        }


                }
               else
               {
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                            "TAAS_TRIAL_VALIDATION_RAMPUP_VALS_REQD",""
                        );
                    return true;
               }


                // The trigger kind is chosen by the entry's after-description key, either seconds
                // or iterations.
                sValue = getRampuppercent().getValue() == null ? null : (getRampuppercent().getValue()).toString();

                if(sValue !=null && !"".equals(sValue))
                {
                     try
                     {
                         lValue = Integer.parseInt(sValue);
                     }
                     catch(NumberFormatException e)
                     {
                         TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                     "TAAS_TRIAL_VALIDATION_RAMPUP_VALS_FROMAT",""
                                 );
                          return true;
                     }
                     if(obj.getAfterDesc().equals ("OLT_SECONDS"))
                     {
                         sResult = sResult +" -ramptriggerafterseconds="+lValue;
                     }
                     if(obj.getAfterDesc().equals("OLT_ITERATION"))
                     {
                         sResult = sResult+" -ramptriggerafteriterations="+lValue;
                     }
                     ((OltTrialForm)trialProperties).setRampupspec(sResult);
                }
                 else
                 {
                        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "TAAS_TRIAL_VALIDATION_RAMPUP_VALS_REQD",""
                            );
                        return true;
                 }
                return false;
        }

    /**
     * Reads a saved ramp-up spec back into the option map and inputs, reversing validateRampup.
     * The option is chosen by which step and trigger keys appear, so the value must contain one of
     * the four pairs. Example: -groupdatapercent=0.25 -ramptriggerafterseconds=30 splits on - into
     * groupdatapercent=0.25 and ramptriggerafterseconds=30, which gives user 25.0, percent 30 and
     * option 3.
     */
    private void updateRampupdetails(String value )
    {
        String []items = value.split("-");
        String tempName=null;
        RampupDetails obj = new RampupDetails();
        String nUser = "";
        String percentage = "";
        int iselectedvalue = 0;

        if(value.indexOf("-groupdatanumber=") >= 0 && value.indexOf("-ramptriggerafterseconds=") >=0)
        {
            for (int index =0 ; index <items.length ; index++)
            {
                if(items[index] != null && items[index].length()>0)
                {
                  if(items[index].indexOf("groupdatanumber=")>=0)
                     nUser =  items[index].substring(items[index].indexOf("groupdatanumber=")+"groupdatanumber=".length(),items[index].length());
                  if( items[index].indexOf("ramptriggerafterseconds=")>=0)
                      percentage = items[index].substring(items[index].indexOf("ramptriggerafterseconds=") + "ramptriggerafterseconds=".length(),items[index].length());
                }
            }
            iselectedvalue = 1;
        }

        if(value.indexOf("-groupdatanumber=")>=0 && value.indexOf("-ramptriggerafteriterations=")>=0)
        {
            for (int index =0 ; index <items.length ; index++)
            {
                if(items[index] != null && items[index].length()>0)
                {
                  if(items[index].indexOf("groupdatanumber=")>=0)
                     nUser =  items[index].substring(items[index].indexOf("groupdatanumber=")+"groupdatanumber=".length(),items[index].length());
                  if( items[index].indexOf("ramptriggerafteriterations=")>=0)
                      percentage = items[index].substring(items[index].indexOf("ramptriggerafteriterations=") + "ramptriggerafteriterations=".length(),items[index].length());
                }
            }
            iselectedvalue = 2;
        }
         if(value.indexOf("-groupdatapercent=")>=0 && value.indexOf("-ramptriggerafterseconds=")>=0)
        {
            for (int index =0 ; index <items.length ; index++)
            {
                if(items[index] != null && items[index].length()>0)
                {
                  if(items[index].indexOf("groupdatapercent=")>=0)
                  {
                     nUser = items[index].substring(items[index].indexOf("groupdatapercent=")+"groupdatapercent=".length(),items[index].length());
                     // The fraction stored by validateRampup is turned back into a percentage for
                     // display, so 0.25 gives 25.0.
                     nUser = (Double.valueOf(nUser.trim())*100)+"";
                  }
                  if( items[index].indexOf("ramptriggerafterseconds=")>=0)
                      percentage = items[index].substring(items[index].indexOf("ramptriggerafterseconds=") + "ramptriggerafterseconds=".length(),items[index].length());
                }
            }
            iselectedvalue = 3;
        }
        if(value.indexOf("-groupdatapercent=")>=0 && value.indexOf("-ramptriggerafteriterations=")>=0)
        {
            for (int index =0 ; index <items.length ; index++)
            {
                if(items[index] != null && items[index].length()>0)
                {
                  if(items[index].indexOf("groupdatapercent=")>=0)
                  {
                     nUser = items[index].substring(items[index].indexOf("groupdatapercent=")+"groupdatapercent=".length(),items[index].length());
                     nUser = (Double.valueOf(nUser.trim())*100)+"";
                  }
                  if( items[index].indexOf("ramptriggerafteriterations=")>=0)
                      percentage = items[index].substring(items[index].indexOf("ramptriggerafteriterations=") + "ramptriggerafteriterations=".length(),items[index].length());
                }
            }
            iselectedvalue = 4;
        }
      // The restored numbers replace the entry's scenario defaults and are shown truncated to
      // integers. The option becomes both the selection and the default.
      obj = hRampUpMap.get(iselectedvalue);
      obj.setUser(Double.valueOf(nUser.trim()));
      obj.setPercent(Double.valueOf(percentage.trim()));
      this.setSnUser(((int)obj.getUser())+"");
      this.setSPercent(((int)obj.getPercent())+"");
      this.setSnUserdesc(TcUiMsgUtil.getString(obj.getAddStepDesc()));
      this.setSPercentdesc(TcUiMsgUtil.getString(obj.getAfterDesc()));
      selectedValue = iselectedvalue+"";
      this.setDefaultOption(selectedValue);
    }


    /**
     * Restores the end-condition radios and values from a saved spec, where null means the
     * scenario default. Example: -stopatdelay=7200 is divisible by 3600, so it shows 2 in hours.
     * -stopatdelay=180 is not, but it is divisible by 60, so it shows 3 in minutes. A delay
     * divisible by neither selects the delay radio without filling the amount or changing the
     * unit.
     */
    private void updatEndcondition(String value)
    {
        String sResult = null;
        long duration =0;

        if(value != null)
        {
            if(value.indexOf(ITERATION) >= 0)
            {
                sResult = value.substring(value.indexOf(ITERATION)+ITERATION.length(),value.length());
                // The raw count is kept, and a localized sentence built from it is stored for
                // display.
                this.setIterationValue(sResult);
                this.setLocalizedIterationValue(sResult);
                this.setIterationcondition(true);
                this.setEndcondition(false);
                this.setDefaultendcondition(false);

            }
            if(value.indexOf(STOP_DELAY) >= 0)
            {
                sResult = value.substring(value.indexOf(STOP_DELAY) + STOP_DELAY.length(),value.length());
                if(Double.valueOf(sResult.trim())%3600 == 0)
                {
                    duration = (int)(Double.valueOf(sResult.trim())/3600);
                    this.setEndcondtiondelay(duration+"");
                    this.setTimeSpecOption("hh");
                 }
                else if(Double.valueOf(sResult.trim())%60 == 0 )
                {
                    duration = (int)(Double.valueOf(sResult.trim())/60);
                    this.setEndcondtiondelay(duration+"");
                    this.setTimeSpecOption("mm");
                }
                this.setEndcondition(true);
                this.setIterationcondition(false);
                this.setDefaultendcondition(false);
            }
        }
        else
        {
            this.setDefaultendcondition(true);
            this.setEndcondition(false);
            this.setIterationcondition(false);
        }

    }

    public void setRampupuser(RichInputText rampupuser)
    {
        this.rampupuser = rampupuser;
    }

    public RichInputText getRampupuser()
    {
        return rampupuser;
    }

    public void setRampupuserdesc(RichOutputText rampupuserdesc)
    {
        this.rampupuserdesc = rampupuserdesc;
    }

    public RichOutputText getRampupuserdesc()
    {
        return rampupuserdesc;
    }

    public void setRampuppercent(RichInputText rampuppercent)
    {
        this.rampuppercent = rampuppercent;
    }

    public RichInputText getRampuppercent()
    {
        return rampuppercent;
    }

    public void setRampuppercentdesc(RichOutputText rampuppercentdesc)
    {
        this.rampuppercentdesc = rampuppercentdesc;
    }

    public RichOutputText getRampuppercentdesc()
    {
        return rampuppercentdesc;
    }

    public void setSelectRampup(RichSelectOneChoice selectRampup)
    {
        this.selectRampup = selectRampup;
    }

    public RichSelectOneChoice getSelectRampup()
    {
        return selectRampup;
    }

    public void setSnUser(String snUser)
    {
        this.snUser = snUser;
    }

    public String getSnUser()
    {
        return snUser;
    }

    public void setSPercent(String sPercent)
    {
        this.sPercent = sPercent;
    }

    public String getSPercent()
    {
        return sPercent;
    }

    public void setSnUserdesc(String snUserdesc)
    {
        this.snUserdesc = snUserdesc;
    }

    public String getSnUserdesc()
    {
        return snUserdesc;
    }

    public void setSPercentdesc(String sPercentdesc)
    {
        this.sPercentdesc = sPercentdesc;
    }

    public String getSPercentdesc()
    {
        return sPercentdesc;
    }

    public void setScntime(RichInputText scntime)
    {
        this.scntime = scntime;
    }

    public RichInputText getScntime()
    {
        return scntime;
    }

    public void setTimeSpecOption(String value)
    {
        timeSpecOp = value;
    }

    public String getTimeSpecOption()
    {
        return timeSpecOp;
    }

    public void setRampup(boolean isRampup)
    {
        this.isRampup = isRampup;
    }

    public boolean getRampup()
    {
        return isRampup;
    }

    public void setParaEndcondition(boolean isEndcondition)
    {
        this.isEndcondition = isEndcondition;
    }

    public boolean getParaEndcondition()
    {
        return isEndcondition;
    }

    public void setVirtual(boolean isVirtual)
    {
        this.isVirtual = isVirtual;
    }

    public boolean getVirtual()
    {
        return isVirtual;
    }

    public void setDefaultendcondition(boolean defaultendcondition)
    {
        this.defaultendcondition = defaultendcondition;
    }

    public boolean isDefaultendcondition()
    {
        return defaultendcondition;
    }

    public void setEndcondition(boolean endcondition)
    {
        this.endcondition = endcondition;
    }

    public boolean isEndcondition()
    {
        return endcondition;
    }

    public void setIteration(RichInputText iteration)
    {
        this.iteration = iteration;
    }

    public RichInputText getIteration()
    {
        return iteration;
    }

    public void setIterationcondition(boolean iterationcondition)
    {
        this.iterationcondition = iterationcondition;
    }

    public boolean isIterationcondition()
    {
        return iterationcondition;
    }

    public void setIterationValue(String iterationValue)
    {
        this.iterationValue = iterationValue;
    }

    public String getIterationValue()
    {
        return iterationValue;
    }

    public void setLocalizedIterationValue(String value)
    {
        // Stores the READ_ENDCOND_AFTER_PLAY message filled in with the value, not the value
        // itself.
        LocalizedIterationValue = TcUiMsgUtil.getString("READ_ENDCOND_AFTER_PLAY",value) ;

    }

    public String getLocalizedIterationValue()
    {
        return LocalizedIterationValue;
    }

    /**
     * Submits the configured trial. The steps run in order: the schedule parameters are checked,
     * the trial is built and validated against its test, it is saved through addTrial, and then it
     * is scheduled (new) or rescheduled (edit). Only full success sets the next step to submit,
     * and validation failures set fail.
     */
    public void processSubmit(ActionEvent actionEvent)
    {
        try
        {
            if(validateScheduleParams())
            {
                setNextStep("fail");
                return;
            }
            Trial trial = getTrialFromProps();
            // The returned list holds one message per problem, and any entry stops submission
            // before anything is saved.
            List<String> errMsg = TestConsoleValidationUtil.validateTrialConfigurationByTest(trial,getTestTaskFlowParameter());
            if(errMsg.size() > 0)
            {
                TcUiMsgUtil.showMultiLineMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,"",errMsg);
                setNextStep("fail");
                return;
            }
            trial = addTrial(trial);
            try

            {
                // Scheduling happens after saving, so a failure here leaves a stored trial. That
                // trial is marked ERROR_SCHEDULING and saved before the exception is rethrown to
                // the outer handler, which shows the create-failure dialog.
                ProcedureExecutionInfo peInfo = null;
                if(!inEditMode)
                {
                    peInfo = TaasTrialController.getInstance().scheduleTrial(trial);
                    // The procedure's GUID, and below its start time, are stored on the trial
                    // along with the SCHEDULED status.
                    trial.setProperty("DEPLOYMENT_PROC_INST_ID",peInfo.getGUID());
                }
                else
                {
                    peInfo = TaasTrialController.getInstance().rescheduleTrial(trial);
                    trial.setProperty("DEPLOYMENT_PROC_INST_ID",peInfo.getGUID());
                }
                trial.setStatus(TrialStatus.SCHEDULED.getTrialStatusIntvalue());
                trial.setStartTime(peInfo.getStarted());

                Date sTime = trial.getStartTime();
                Date dNow = new Date( );
                // Uses 12-hour time with an AM/PM marker. A line recording when scheduling
                // happened and the planned start is appended to the execution log before the final
                // save.
                SimpleDateFormat ft =  new SimpleDateFormat ("MMM dd, yyyy hh:mm:ss a");

                trial.updateTrialExecLogs("["+ft.format(dNow)+"] Trial scheduled to start at "+ft.format(sTime)+"\r\n");
                updateTrial(trial);

            }
            catch (Exception e)
            {
                logger.severe("An error encountered while scheduling trial", e);
                trial.setStatus(TrialStatus.ERROR_SCHEDULING.getTrialStatusIntvalue());
                updateTrial(trial);
                throw e;
            }
            setNextStep("submit");
        }
        catch (Exception e)
        {
            logger.severe("An error encountered while saving trial", e);
            TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                    "ENTITY_CREATE_FAIL",
                    TcUiMsgUtil.getString("TRIAL"),
                    trialProperties.getName());
        }
    }

    /**
     * Runs the three validators in order and stops at the first failure, so specs checked later
     * are not refreshed on the form. All three run whatever the asset's editability flags say.
     * Returns true when any input is invalid.
     */
    public boolean validateAssetParams()
    {
        if(validateVUSpecFromTable(this.getScriptParatable()))
            return true;
        if(validateRampup())
            return true;
        if(validateEndcondition())
            return true;
        return false;
    }

    public void validateAssetParamInputs(ActionEvent actionEvent)
    {

        // On success the agent estimate runs after the validators, because it reads the VU and
        // ramp-up specs they just stored on the form.
        if(!validateAssetParams())
        {
            setNextStep("goto_trial_schedule");
            calculateNumberAgent();
        }

        else
            setNextStep("fail");

    }


    /**
     * Creates the trial, or updates it when in edit mode
     * @throws TestConsoleException
     */
    public Trial addTrial(Trial trial) throws TestConsoleException
    {
        // Update or create is chosen by inEditMode, and the trial's id is then recorded on the
        // bean.
        if(inEditMode == true)
        {
            OltTestConsoleManager oltMgr = getTestConsoleManager() ;
            oltMgr.updateTrial((OltTrial)trial);

        }
        else
        {
            OltTestConsoleManager oltMgr = getTestConsoleManager();
            oltMgr.createTrial((OltTrial)trial);

        }
        this.setTrialId(trial.getTrialId());

        return trial;
    }




    public void setDefaultOption(String defaultOption)
    {
        this.defaultOption = defaultOption;
    }

    public String getDefaultOption()
    {
        return defaultOption;

    }

     /**
      * Estimates agent machines from the current VU and ramp-up specs, using an unsaved OltTrial
      * that carries only the test id and those two properties. TaasContext is set with the
      * security connection and client locale for the estimate and cleared in finally, even on
      * failure. Any error resets the count to 0 and shows the message.
      */
     public void calculateNumberAgent()
     {
         try
         {
             TaasContext.setContext(EMSecurityContext.getConnection(),
                                    NLSUtil.getClientLocale()); // set the connection

             Test testobj = getTestTaskFlowParameter();
             if(testobj == null)
             {
                 testobj = findTest(getTestIdTaskFlowParameter());
             }

             Trial dummyTrial = new OltTrial();
             dummyTrial.setTestId(testobj.getTestId());
             dummyTrial.setProperty("TRIAL_OLT_SCRIPT_VU", ((OltTrialForm)trialProperties).getTrialScriptVUSpec());
             dummyTrial.setProperty("TRIAL_OLT_RAMPUP", ((OltTrialForm)trialProperties).getRampupspec());
             numberAgent = new Long(AgentEstimateUtil.getNumberofAgents(dummyTrial));
         }
         catch(Exception ex)
         {
             numberAgent = 0L;
             logger.severe("An error encountered while estimating Agent machines", ex);
             String fullMessage = MessageUtil.getThrowableMessage(ex.getLocalizedMessage(), ex);
             TcUiMsgUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, fullMessage,"");
         }
         finally
         {
             TaasContext.clearContext();
         }
    }


    /**
     * Pushes the count into the form as a side effect, so getTrialFromProps saves whatever the
     * page last read. A null count is shown as 0, while the form receives null.
     */
    public Long getNumberAgent()
    {
        ((OltTrialForm)trialProperties).setNumberAgent(numberAgent);
        return (numberAgent == null? 0 : numberAgent);
    }

    public void setNumberAgent(Long agent)
    {
        numberAgent = agent;
        ((OltTrialForm)trialProperties).setNumberAgent(numberAgent);
    }


    /**
     * Recomputed on every call. It is true when AgentEstimateUtil reports that the test driver's
     * agent is not available, and false after an error, which is shown in a dialog.
     */
    public boolean isDisableAgent()
    {
        try
        {
            Test temp = null;
            if (getTestTaskFlowParameter() != null)
            {
                temp = getTestTaskFlowParameter();
            }
            else
            {

                temp = this.findTest(getTestIdTaskFlowParameter());

            }
            this.disableAgent = !AgentEstimateUtil.validateTestDriverAgentAvailability( temp.getTestDriverId());
        }
        catch(Exception ex)

        {
            disableAgent = false;
            logger.severe("An error encountered while validating Test Driver Agent deployment plan", ex);
            String fullMessage = MessageUtil.getThrowableMessage(ex.getLocalizedMessage(), ex);
            TcUiMsgUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, fullMessage,"");

        }
        return disableAgent;
    }

    /**
     * Listener triggered when VU Count changes
     * @param event
     */
    public void vuChangeListener(ValueChangeEvent event)
    {
        Object newValue = event.getNewValue();
         if (newValue instanceof String)
         {
             try
             {
                 String sCount = (String)newValue;
                Integer value;
                if(sCount==null || "".equals(sCount))
                {
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                            "TAAS_TRIAL_VALIDATION_VU_VAL_REQD",""
                        );
                    return;

                }
                else
                {
                     value = Integer.parseInt(sCount.trim());

                    if(value != null && value <= 0)
                    {

                        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                "TAAS_TRIAL_VALIDATION_VU_NUM_MSG",""
                            );
                   }

                }
             }
             catch(NumberFormatException e)
             {
                 TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                         "TAAS_TRIAL_VALIDATION_VU_VAL_FORMAT",""
                     );
             }
         }
    }

}
