package oracle.sysman.ssa.taas.ui.testconsole;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItems;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputDate;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasCredentailUtil;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TaasPropertyUtil;
import oracle.sysman.ssa.taas.model.userpreference.TaasUserPreferenceData;
import oracle.sysman.ssa.taas.model.userpreference.TaasUserPreferenceUtil;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.TrialForm;
import oracle.sysman.ssa.taas.ui.testconsole.util.TargetUtil;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

/**
 * Backing bean to support Trial UI.
 */
public abstract class CreateTrialViewBean
{
  private RichInputText trialName;
  private RichInputText trialDesc;
  private RichInputText envInstanceName;
  private RichInputText envRootPaass;
  private RichInputText envRootConfirmPaas;
  private RichSelectBooleanRadio stopEnvInstance;
  private RichSelectBooleanRadio stopTrialEnvInstance;
  private RichSelectBooleanRadio deleteEnvInstance;
  private RichSelectBooleanRadio deleteTrialEnvInstance;
  private RichSelectBooleanRadio existingenv;
  private RichSelectBooleanRadio existingtdlist;
  private RichSelectBooleanRadio newtdlist;
  private RichSelectOneChoice tdinslist;
  private RichSelectOneChoice envinslist;
  private RichSelectBooleanCheckbox neverstopEnvInstance;
  private RichSelectBooleanCheckbox neverdeleteEnvInstance;
  private RichSelectBooleanCheckbox neverstopTdInstance;
  private RichSelectBooleanCheckbox neverdeleteTdInstance;
  private RichInputText envStopDays;
  private RichInputText envDeleteDays;
  private RichInputText tdInstanceName;
  private RichInputText tdRootPaass;
  private RichInputText tdRootConfirmPaas;
  private RichSelectBooleanRadio stopTDInstance;
  private RichSelectBooleanRadio stopTrialTDInstance;
  private RichSelectBooleanRadio deletTDInstance;
  private RichSelectBooleanRadio deleteTrialTDInstance;
  private RichInputText tdStopDays;
  private RichInputText tdDeleteDays;
  private String sAssetName;
  private String sStep;
  private RichTable paratable;

  private RichSelectBooleanRadio starttrialImmediately;
  private RichSelectBooleanRadio starttrialafterdelay;
  private RichInputDate starttrialtime;
  private RichInputDate endtrialtime;

  private RichSelectBooleanRadio endcondtion;
  private RichSelectBooleanRadio atcondition;
  private RichSelectBooleanRadio aftercondition;

  private RichSelectBooleanRadio newEnvInstance;
  //forms elements.
  protected TrialForm trialProperties;

  protected boolean inEditMode;
  protected boolean inCompareMode;
  private String sTestName;
  private String status;

  private String endcondtiontext;
  private String endcondtiondelay;
  private boolean isdisableEnv;

  protected boolean isRequired;
  protected boolean istdRequired;

  private boolean envInstanceStopEnabled;
  private boolean envInstanceDeleteEnabled;
  private boolean tdInstanceStopEnabled;
  private boolean tdInstanceDeleteEnabled;

  private boolean schedultTimeImmediate;
  private boolean schedultTimelater;

  private Long trialId;

  private String sEnvironmentName;
  private String sTestDriverName;
  private boolean isSystem;

  private String systemguid;
  private String serverguid;
  private String dummyStrProperty;
  private String instancename;
  private String tdinstancename;
  private String scheduleTimeString;
  private static Logger logger = Logger.getLogger(CreateTrialViewBean.class);
  private boolean isCustom;
  private boolean isClockEnabled;
  private long testtypeid;
  private boolean isDisbaleExistingEnvInstance;
  private boolean isDisbaleExistingTdInstance;
  private ArrayList<SelectItem> envInstanceList;
  ArrayList<SelectItem> driverInstancelist;
  private int envListRetrivalCount = -1;
  private int tdListRetrivalCount = -1;

  /**
   *Default constructor.
   */
  public CreateTrialViewBean()
  {
  }

  /**
   * Get the test name.
   * 
   * @return the test name.
   */
  public String getTestName()
  {
    return sTestName;
  }

  /**
   * Get a test console manager.
   * 
   * @return the test console manager.
   * @throws TestConsoleException the exception.
   */
  protected abstract TestConsoleManager getTestConsoleManager() throws TestConsoleException;

  /**
   * Find a test with the specified id.
   * 
   * @param id the id of the test.
   * @return the test.
   * @throws TestConsoleException the test console exception.
   */
  protected Test findTest(long id) throws TestConsoleException
  {
    Test test = null;

    TestConsoleManager tcMgr = getTestConsoleManager();
    test = tcMgr.getTest(id);

    return test;
  }

  /**
  * Find a test asset with the specified id.
  *
  * @param id the id of the test asset.
  * @return the test asset.
  * @throws TestConsoleException the test console exception.
  */
  protected TestAsset findTestAsset(long id) throws TestConsoleException
  {
    TestAsset asset = null;

    TestConsoleManager tcMgr = getTestConsoleManager();
    asset = tcMgr.getTestAsset(id);

    return asset;
  }

  /**
   * Check whether a trial with the specified name exists.
   *
   * @param name the name of the trial.
   * @return true if a trial with that name exists.
   * @throws TestConsoleException the test console exception.
   */
  protected boolean isTrialExist(String name) throws TestConsoleException
  {
    boolean bResult = false;
    TestConsoleSearchManager tcMgr;
    Trial trialObj = null;
    // Every trial returned by the NAME search is rechecked ignoring case, because the search may
    // return broader matches.
    tcMgr = new TestConsoleSearchManager();
    BasicSearchCriterion rtnObj = null;

    tcMgr = new TestConsoleSearchManager();
    rtnObj = new BasicSearchCriterion();

    ArrayList<BasicSearchCriterion.SearchItem> availableItems = new ArrayList<BasicSearchCriterion.SearchItem>();
    BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("NAME");
    nameItem.setValue(name);
    availableItems.add(nameItem);
    rtnObj.setSelectedSearchItem(nameItem);
    List<Trial> ret = null;
    ret = tcMgr.listTrials(rtnObj, -1L);

    Iterator trialIterator = ret.iterator();

    while (trialIterator.hasNext())
    {
      trialObj = (Trial) trialIterator.next();
      if (trialObj.getName().equalsIgnoreCase(name))
      {
        bResult = true;
        break;
      }
      trialObj = null;
    }

    return bResult;
  }

  /**
   * Find a trial with the specified id.
   * 
   * @param id the id of the trial.
   * @return the trial.
   * @throws TestConsoleException the test console exception.
   */
  protected Trial findTrial(long trialId) throws TestConsoleException
  {
    Trial trial = getTestConsoleManager().getTrial(trialId);

    return trial;
  }

  /**
   * Get the test id from the task flow.
   * 
   * @return the test id.
   */
  protected long getTestIdTaskFlowParameter()
  {
    // Unboxing throws NullPointerException when the page flow scope has no testId.
    Long param = (Long) AdfUtil.resolveVariable("pageFlowScope.testId");

    return param;
  }

  /**
   * Get the trial id from the task flow.
   * 
   * @return the trial id.
   */
  protected long getTrialIdTaskFlowParameter()
  {
    Long param = (Long) AdfUtil.resolveVariable("pageFlowScope.trialId");

    return param;
  }

  /**
   * Get the test from the task flow.
   * 
   * @return the test.
   */
  protected Test getTestTaskFlowParameter()
  {
    Test param = (Test) AdfUtil.resolveVariable("pageFlowScope.test");

    return param;
  }

  /**
   * Get the trial from the task flow.
   * 
   * @return the trial.
   */
  protected Trial getTrialTaskFlowParameter()
  {
    Trial param = (Trial) AdfUtil.resolveVariable("pageFlowScope.trial");

    return param;
  }

  /**
   * Get the test asset from the task flow.
   * 
   * @return the test asset.
   */
  protected TestAsset getTestAssetTaskFlowParameter()
  {
    TestAsset param = (TestAsset) AdfUtil.resolveVariable("pageFlowScope.testAsset");

    return param;
  }

  /*
   *Method to handle the value change of Environment formtable
   */
  public void envvalueChangeListener(ValueChangeEvent valueChangeEvent)
  {
    UIComponent comp = valueChangeEvent.getComponent();

    String id = comp.getId();
    // senv1 selects a new environment instance: the name and password fields are cleared and
    // enabled, and the existing-instance list is disabled.
    if ("senv1".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getEnvInstanceList().setDisabled(true);
        AdfUtil.addPartialTarget(getEnvInstanceList());

        getEnvInstanceName().setValue("");
        getEnvInstanceName().setDisabled(false);

        getEnvPass().setValue("");
        getEnvPass().setDisabled(false);

        getEnvConfirmPass().setValue("");
        getEnvConfirmPass().setDisabled(false);

        AdfUtil.addPartialTarget(getEnvInstanceName());
        AdfUtil.addPartialTarget(getEnvPass());
        AdfUtil.addPartialTarget(getEnvConfirmPass());
        getNeverdeleteEnvInstance().setDisabled(false);
        AdfUtil.addPartialTarget(getNeverdeleteEnvInstance());
        getExistingenv().setValue(false);
        getNewEnvInstance().setValue(true);
        AdfUtil.addPartialTarget(getExistingenv());
        AdfUtil.addPartialTarget(getNewEnvInstance());
        setRequired(true);
      }
    }
    // senv2 selects an existing instance: the entry fields are cleared and disabled, and the list
    // is enabled.
    if ("senv2".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        setRequired(false);
        getEnvInstanceName().setValue("");
        getEnvInstanceName().setDisabled(true);

        getEnvPass().setValue("");
        getEnvPass().setDisabled(true);

        getEnvConfirmPass().setValue("");
        getEnvConfirmPass().setDisabled(true);

        AdfUtil.addPartialTarget(getEnvInstanceName());
        AdfUtil.addPartialTarget(getEnvPass());
        AdfUtil.addPartialTarget(getEnvConfirmPass());

        getEnvInstanceList().setDisabled(false);
        AdfUtil.addPartialTarget(getEnvInstanceList());
        getNeverdeleteEnvInstance().setDisabled(true);
        AdfUtil.addPartialTarget(getNeverdeleteEnvInstance());

        getNewEnvInstance().setValue(false);
        getExistingenv().setValue(true);
        AdfUtil.addPartialTarget(getNewEnvInstance());
        AdfUtil.addPartialTarget(getExistingenv());
        AdfUtil.addPartialTarget(getRichTrialName());
      }
    }
  }

  /** 
   * *Method to handle the value change of Driver to be used in trial formtable
   * @param valueChangeEvent
   */
  public void tdDrivervalueChangeListener(ValueChangeEvent valueChangeEvent)
  {
    UIComponent comp = valueChangeEvent.getComponent();

    String id = comp.getId();
    // sbrtd1 to sbrtd4 toggle the test driver day fields. Each field is cleared whenever its
    // option changes, so a stale day count is never submitted.
    if ("sbrtd1".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getTdStopAfterDay().setValue("");
        getTdStopAfterDay().setDisabled(false);
        AdfUtil.addPartialTarget(getTdStopAfterDay());
        getStopTdInstanceAfterTrial().setValue(false);
        AdfUtil.addPartialTarget(getStopTdInstanceAfterTrial());

      }
    }
    if ("sbrtd2".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getTdStopAfterDay().setValue("");
        getTdStopAfterDay().setDisabled(true);
        AdfUtil.addPartialTarget(getTdStopAfterDay());
        getStopTdInstanceAfterTrial().setValue(false);
        AdfUtil.addPartialTarget(getTdStopAfterDay());
      }
    }
    if ("sbrtd3".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getTdDeleteAfterDay().setValue("");
        getTdDeleteAfterDay().setDisabled(false);
        AdfUtil.addPartialTarget(getTdDeleteAfterDay());
        getDeleteTdInstanceAfterTrial().setValue(false);
        AdfUtil.addPartialTarget(getDeleteTdInstanceAfterTrial());
      }
    }
    if ("sbrtd4".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getTdDeleteAfterDay().setValue("");
        getTdDeleteAfterDay().setDisabled(true);
        AdfUtil.addPartialTarget(getTdDeleteAfterDay());
      }
    }

    // sbrq1 is the new test driver choice and sbrq11 the existing one. Both also disable the stop
    // and delete radios until their checkboxes re-enable them.
    if ("sbrq1".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        setTdRequired(true);
        getTdInstanceName().setValue("");
        getTdInstanceName().setDisabled(false);
        AdfUtil.addPartialTarget(getTdInstanceName());

        getTdConfirmPass().setValue("");
        getTdConfirmPass().setDisabled(false);
        AdfUtil.addPartialTarget(getTdConfirmPass());

        getTdPass().setValue("");
        getTdPass().setDisabled(false);
        AdfUtil.addPartialTarget(getTdPass());

        getTdInstanceList().setDisabled(true);
        AdfUtil.addPartialTarget(getTdInstanceList());

        getStopTdInstanceAfterTrial().setDisabled(true);
        getStopTdInstance().setDisabled(true);
        AdfUtil.addPartialTarget(getStopTdInstanceAfterTrial());
        AdfUtil.addPartialTarget(getStopTdInstance());

        getDeleteTdInstance().setDisabled(true);
        getDeleteTdInstanceAfterTrial().setDisabled(true);
        AdfUtil.addPartialTarget(getDeleteTdInstance());
        AdfUtil.addPartialTarget(getDeleteTdInstanceAfterTrial());

        getNeverdeleteTdInstance().setDisabled(false);
        AdfUtil.addPartialTarget(getNeverdeleteTdInstance());

        trialProperties.setNewTestDriver(true);
        trialProperties.setExistingTestDriver(false);

        AdfUtil.addPartialTarget(getExistingtdlist());
        AdfUtil.addPartialTarget(getNewtdlist());
      }
    }
    if ("sbrq11".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        setTdRequired(false);
        getTdInstanceName().setValue("");
        getTdInstanceName().setDisabled(true);
        AdfUtil.addPartialTarget(getTdInstanceName());
        getTdConfirmPass().setValue("");
        getTdConfirmPass().setDisabled(true);
        AdfUtil.addPartialTarget(getTdConfirmPass());

        getTdPass().setValue("");
        getTdPass().setDisabled(true);
        AdfUtil.addPartialTarget(getTdPass());

        getTdInstanceList().setDisabled(false);
        AdfUtil.addPartialTarget(getTdInstanceList());

        getStopTdInstanceAfterTrial().setDisabled(true);
        getStopTdInstance().setDisabled(true);
        AdfUtil.addPartialTarget(getStopTdInstanceAfterTrial());
        AdfUtil.addPartialTarget(getStopTdInstance());

        getDeleteTdInstance().setDisabled(true);
        getDeleteTdInstanceAfterTrial().setDisabled(true);
        AdfUtil.addPartialTarget(getDeleteTdInstance());
        AdfUtil.addPartialTarget(getDeleteTdInstanceAfterTrial());

        getNeverdeleteTdInstance().setDisabled(true);
        AdfUtil.addPartialTarget(getNeverdeleteTdInstance());

        trialProperties.setNewTestDriver(false);
        trialProperties.setExistingTestDriver(true);

        AdfUtil.addPartialTarget(getExistingtdlist());
        AdfUtil.addPartialTarget(getNewtdlist());
      }
    }

  }

  /**
   *Method to handle the value change of formtable
   */
  public void valueChangeListener(ValueChangeEvent valueChangeEvent)
  {
    UIComponent comp = valueChangeEvent.getComponent();

    String id = comp.getId();
    if ("sbr2".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getEnvStopAfterDay().setValue("");
        getEnvStopAfterDay().setDisabled(true);
        AdfUtil.addPartialTarget(getEnvStopAfterDay());

        AdfUtil.addPartialTarget(getStopEnvInstance());
      }
    }

    if ("sbr1".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getEnvStopAfterDay().setValue("");
        getEnvStopAfterDay().setDisabled(false);
        getStopEnvInstanceAfterTrial().setValue(false);
        AdfUtil.addPartialTarget(getStopEnvInstanceAfterTrial());
        AdfUtil.addPartialTarget(getEnvStopAfterDay());
        AdfUtil.addPartialTarget(getStopEnvInstance());
      }
    }

    if ("sbr4".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getEnvADeleteAfterDay().setValue("");
        getEnvADeleteAfterDay().setDisabled(true);
        AdfUtil.addPartialTarget(getEnvADeleteAfterDay());
      }
    }

    if ("sbr3".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getEnvADeleteAfterDay().setValue("");
        getEnvADeleteAfterDay().setDisabled(false);
        AdfUtil.addPartialTarget(getEnvADeleteAfterDay());
        getDeleteEnvInstanceAfterTrial().setValue(false);
        AdfUtil.addPartialTarget(getDeleteEnvInstanceAfterTrial());
      }
    }

    if ("sbrtd2".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getTdStopAfterDay().setValue("");
        AdfUtil.addPartialTarget(getTdStopAfterDay());
      }
    }
    if ("sbrtd4".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        getTdDeleteAfterDay().setValue("");
      }
    }

    // For each stop or delete checkbox, the day field is enabled only when the checkbox is checked
    // and the "after days" radio is selected.
    if ("tri_ch_2".equals(id))
    {
      boolean bResult = ((RichSelectBooleanCheckbox) comp).isSelected();
      getDeleteEnvInstance().setDisabled(!bResult);
      AdfUtil.addPartialTarget(getDeleteEnvInstance());

      getEnvADeleteAfterDay().setValue("");
      boolean bDayDeleteEnabled = (getDeleteEnvInstance().isSelected() && bResult);
      getEnvADeleteAfterDay().setDisabled(!bDayDeleteEnabled);
      AdfUtil.addPartialTarget(getEnvADeleteAfterDay());

      getDeleteEnvInstanceAfterTrial().setDisabled(!bResult);
      AdfUtil.addPartialTarget(getDeleteEnvInstanceAfterTrial());
    }

    if ("tri_ch_1".equals(id))
    {
      boolean bResult = ((RichSelectBooleanCheckbox) comp).isSelected();

      getEnvStopAfterDay().setValue("");
      boolean bDayEnabled = (getStopEnvInstance().isSelected() && bResult);
      getEnvStopAfterDay().setDisabled(!bDayEnabled);
      AdfUtil.addPartialTarget(getEnvStopAfterDay());

      getStopEnvInstance().setDisabled(!bResult);
      AdfUtil.addPartialTarget(getStopEnvInstance());

      getStopEnvInstanceAfterTrial().setDisabled(!bResult);
      AdfUtil.addPartialTarget(getStopEnvInstanceAfterTrial());
    }

    if ("tri_td_ch1".equals(id))
    {
      boolean bResult = ((RichSelectBooleanCheckbox) comp).isSelected();

      getStopTdInstance().setDisabled(!bResult);
      AdfUtil.addPartialTarget(getStopTdInstance());

      getTdStopAfterDay().setValue("");
      boolean bDayDeleteEnabled = (getStopTdInstance().isSelected() && bResult);
      getTdStopAfterDay().setDisabled(!bDayDeleteEnabled);
      AdfUtil.addPartialTarget(getTdStopAfterDay());

      getStopTdInstanceAfterTrial().setDisabled(!bResult);
      AdfUtil.addPartialTarget(getStopTdInstanceAfterTrial());
    }

    if ("tri_td_ch2".equals(id))
    {
      boolean bResult = ((RichSelectBooleanCheckbox) comp).isSelected();

      getDeleteTdInstance().setDisabled(!bResult);
      AdfUtil.addPartialTarget(getDeleteTdInstance());

      getTdDeleteAfterDay().setValue("");
      boolean bDayDeleteEnabled = (getDeleteTdInstance().isSelected() && bResult);
      getTdDeleteAfterDay().setDisabled(!bDayDeleteEnabled);
      AdfUtil.addPartialTarget(getTdDeleteAfterDay());

      getDeleteTdInstanceAfterTrial().setDisabled(!bResult);
      AdfUtil.addPartialTarget(getDeleteTdInstanceAfterTrial());
    }
  }

  /**
   * Trial name
   * 
   * @param value.
   */
  public void trialNameListener(ValueChangeEvent value)
  {
    setAutoGeneratedInstanceName();
  }

  /**
   * 
   * @param ce
   */
  public void onTabKey(ClientEvent ce)
  {
    setAutoGeneratedInstanceName();
  }

  /**
   * On cancel, queue an action event on the continue button.
   * @param ce
   */
  public void onCancelClick(ClientEvent ce)
  {
    // The lookup uses the client id "emT:cbcontinue"; the button must keep that id in the page.
    RichCommandButton button = (RichCommandButton) AdfUtil.findComponent("emT:cbcontinue");
    ActionEvent actionEvent = new ActionEvent(button);
    actionEvent.queue();
  }

  /**
   * Auto modifies the instance name.
   */
  private void setAutoGeneratedInstanceName()
  {
    Object value = trialName.getValue();
    String oldTrialName = trialProperties.getName();
    // An empty trial name leaves both instance names untouched.
    if (!StringUtil.isNullOrEmpty(value))
    {
      // isRequired true means a new environment instance is being created, so its name is
      // generated. For an existing instance the name comes from the list.
      if (isRequired)
      {
        /* Auto populate the trial name instance */
        String sInstanceName = trialProperties.getInstanceName();
        if (sInstanceName != null && sInstanceName.trim().length() > 0)
        {
          if ((oldTrialName + "_EnvInstance").equals(sInstanceName))
          {
            trialProperties.setInstanceName(value.toString() + "_EnvInstance");
          }
          else
          {
            trialProperties.setInstanceName(sInstanceName);
          }
        }
        else
        {
          trialProperties.setInstanceName(value.toString() + "_EnvInstance");
        }
        AdfUtil.addPartialTarget(getEnvInstanceName());
        // The old trial name was read before this point, so resetting here cannot affect the
        // comparison above.
        getRichTrialName().resetValue(); //  "reset" ADF value so that UI Model would update
        getRichTrialName().setValue(value);
        AdfUtil.addPartialTarget(getRichTrialName());
      }

      // The same rule applies with the _TDInstance suffix when a new test driver instance is
      // required.
      if (istdRequired)
      {
        String sInstanceName = trialProperties.getTdInstanceName();
        if (sInstanceName != null && sInstanceName.trim().length() > 0)
        {
          if ((oldTrialName + "_TDInstance").equals(sInstanceName))
          {
            trialProperties.setTdInstanceName(value.toString() + "_TDInstance");
          }
          else
          {
            trialProperties.setTdInstanceName(sInstanceName);
          }
        }
        else
        {
          trialProperties.setTdInstanceName(value.toString() + "_TDInstance");
        }

      }
    }
  }

  /**
   * 
   * @param value.
   */
  public void trialScheduleChangeListener(ValueChangeEvent value)
  {
    Date tmpDate = (Date) value.getNewValue();
    trialProperties.setTrialScheduleTime(new Timestamp(tmpDate.getTime()));
  }

  /**
   * set the test name.
   * 
   * @param testName the test name.
   */
  public void setRichTrialName(RichInputText testName)
  {
    this.trialName = testName;
  }

  /**
   * get the test name.
   * 
   * @return the test name.
   */
  public RichInputText getRichTrialName()
  {
    return trialName;
  }

  /**
   * set the test description.
   * 
   * @param testDesc the test descriptor.
   */
  public void setRichTrialDesc(RichInputText testDesc)
  {
    this.trialDesc = testDesc;
  }

  /**
   * get the test description.
   * 
   * @return the test description.
   */
  public RichInputText getRichTrialDesc()
  {
    return trialDesc;
  }

  /**
   * set the password.
   * 
   * @param envPass the password.
   */
  public void setEnvPass(RichInputText envPass)
  {
    this.envRootPaass = envPass;
  }

  /**
   *get the password
   * 
   * @return the password.
   */
  public RichInputText getEnvPass()
  {
    return envRootPaass;
  }

  /**
   * set the Confirm password
   * 
   * @param confpass the confirm password.
   */
  public void setEnvConfirmPass(RichInputText confpass)
  {
    this.envRootConfirmPaas = confpass;
  }

  /**
   *get the Confirm password
   * 
   * @return the confirm password.
   */
  public RichInputText getEnvConfirmPass()
  {
    return envRootConfirmPaas;
  }

  /**
   * set the Stop Env Instance
   * 
   * @param stopenv.
   */
  public void setStopEnvInstance(RichSelectBooleanRadio stopenv)
  {
    this.stopEnvInstance = stopenv;
  }

  /**
   *get the Stop Env Instance
   * 
   * @return stopEnv.
   */
  public RichSelectBooleanRadio getStopEnvInstance()
  {
    return stopEnvInstance;
  }

  /**
   * set the Stop Env Instance after trial execution
   * 
   * @param stopenv.
   */
  public void setStopEnvInstanceAfterTrial(RichSelectBooleanRadio stopenv)
  {
    this.stopTrialEnvInstance = stopenv;
  }

  /**
   *get the Stop Env Instance after trial execution
   * 
   * @return stopEnv.
   */
  public RichSelectBooleanRadio getStopEnvInstanceAfterTrial()
  {
    return stopTrialEnvInstance;
  }

  /**
   * set the Delete Env Instance
   * 
   * @param stopenv.
   */
  public void setDeleteEnvInstance(RichSelectBooleanRadio stopenv)
  {
    this.deleteEnvInstance = stopenv;
  }

  /**
   *get the Delete Env Instance
   * 
   * @return stopEnv.
   */
  public RichSelectBooleanRadio getDeleteEnvInstance()
  {
    return deleteEnvInstance;
  }

  /**
   * set the Delete Env Instance after trial execution
   * 
   * @param stopenv.
   */
  public void setDeleteEnvInstanceAfterTrial(RichSelectBooleanRadio stopenv)
  {
    this.deleteTrialEnvInstance = stopenv;
  }

  /**
   *get the Delete Env Instance after trial execution
   * 
   * @return stopEnv.
   */
  public RichSelectBooleanRadio getDeleteEnvInstanceAfterTrial()
  {
    return deleteTrialEnvInstance;
  }

  /**
   * set the Stop Env Instance day after trial execution
   * 
   * @param stopday.
   */
  public void setEnvStopAfterDay(RichInputText stopday)
  {
    this.envStopDays = stopday;
  }

  /**
   *get the Stop Env Instance day after trial execution
   * 
   * @return stopEnv.
   */
  public RichInputText getEnvStopAfterDay()
  {
    return envStopDays;
  }

  /**
   * set the Delete Env Instance day after trial execution
   * 
   * @param stopday.
   */
  public void setEnvADeleteAfterDay(RichInputText stopday)
  {
    this.envDeleteDays = stopday;
  }

  /**
   *get the Delete Env Instance day after trial execution
   * 
   * @return stopEnv.
   */
  public RichInputText getEnvADeleteAfterDay()
  {
    return envDeleteDays;
  }

  /**
   * set the Instance Name for driver param
   * 
   * @param name.
   */
  public void setTdInstanceName(RichInputText name)
  {
    this.tdInstanceName = name;
  }

  /**
   *get the value for Instance Name
   * 
   * @return Instance Name.
   */
  public RichInputText getTdInstanceName()
  {
    return tdInstanceName;
  }

  /**
   * set the password for driver param
   * 
   * @param tdPass.
   */
  public void setTdPass(RichInputText tdPass)
  {
    this.tdRootPaass = tdPass;
  }

  /**
   *get the password for driver param
   * 
   * @return password.
   */
  public RichInputText getTdPass()
  {
    return tdRootPaass;
  }

  /**
   * set the Confirm password for driver param
   * 
   * @param confpass.
   */
  public void setTdConfirmPass(RichInputText confpass)
  {
    this.tdRootConfirmPaas = confpass;
  }

  /**
   *get the Confirm password for driver param
   * 
   * @return password.
   */
  public RichInputText getTdConfirmPass()
  {
    return tdRootConfirmPaas;
  }

  /**
   * set the Stop TD Instance
   * 
   * @param stoptd.
   */
  public void setStopTdInstance(RichSelectBooleanRadio stoptd)
  {
    this.stopTDInstance = stoptd;
  }

  /**
   *get the Stop TD Instance
   * 
   * @return stopTD.
   */
  public RichSelectBooleanRadio getStopTdInstance()
  {
    return stopTDInstance;
  }

  /**
   * set the Stop TD Instance after trial execution
   * 
   * @param stoptd.
   */
  public void setStopTdInstanceAfterTrial(RichSelectBooleanRadio stoptd)
  {
    this.stopTrialTDInstance = stoptd;
  }

  /**
   *get the Stop TD Instance after trial execution
   * 
   * @return stoptd.
   */
  public RichSelectBooleanRadio getStopTdInstanceAfterTrial()
  {
    return stopTrialTDInstance;
  }

  /**
   * set the Delete TD Instance
   * 
   * @param stopenv.
   */
  public void setDeleteTdInstance(RichSelectBooleanRadio stopenv)
  {
    this.deletTDInstance = stopenv;
  }

  /**
   *get the Delete TD Instance
   * 
   * @return stopEnv.
   */
  public RichSelectBooleanRadio getDeleteTdInstance()
  {
    return deletTDInstance;
  }

  /**
   * set the Delete TD Instance after trial execution
   * 
   * @param stopenv.
   */
  public void setDeleteTdInstanceAfterTrial(RichSelectBooleanRadio stopenv)
  {
    this.deleteTrialTDInstance = stopenv;
  }

  /**
   *get the Delete TD Instance after trial execution
   * 
   * @return stopEnv.
   */
  public RichSelectBooleanRadio getDeleteTdInstanceAfterTrial()
  {
    return deleteTrialTDInstance;
  }

  /**
   * set the Stop TD Instance day after trial execution
   * 
   * @param stopday.
   */
  public void setTdStopAfterDay(RichInputText stopday)
  {
    this.tdStopDays = stopday;
  }

  /**
   *get the Stop TD Instance day after trial execution
   * 
   * @return stopEnv.
   */
  public RichInputText getTdStopAfterDay()
  {
    return tdStopDays;
  }

  /**
   * set the Delete TD Instance day after trial execution
   * 
   * @param stopday.
   */
  public void setTdDeleteAfterDay(RichInputText stopday)
  {
    this.tdDeleteDays = stopday;
  }

  /**
   *get the Delete TD Instance day after trial execution
   * 
   * @return stopEnv.
   */
  public RichInputText getTdDeleteAfterDay()
  {
    return tdDeleteDays;
  }

  /**
   * get the start trial immediately 
   * @return the start trial immediately option
   */
  public RichSelectBooleanRadio getStartTrialImmediately()
  {
    return starttrialImmediately;
  }

  /**
  * set the start trial immediately 
  * @param starttrialImmediately
  */
  public void setStartTrialImmediately(RichSelectBooleanRadio starttrialImmediately)
  {
    this.starttrialImmediately = starttrialImmediately;
  }

  /**
   * get the start trial delay 
   * @return the start trial delay option
   */
  public RichSelectBooleanRadio getStartTrialDelay()
  {
    return starttrialafterdelay;
  }

  /**
   * set the start trial delay
   * @param starttrialafterdelay
   */
  public void setStartTrialDelay(RichSelectBooleanRadio starttrialafterdelay)
  {
    this.starttrialafterdelay = starttrialafterdelay;
  }

  /**
   * get the time
   * @return the start time
   */
  public RichInputDate getTime()
  {
    return starttrialtime;
  }

  /**
   * Set the time
   * @param starttrialtime
   */
  public void setTime(RichInputDate starttrialtime)
  {
    this.starttrialtime = starttrialtime;
  }

  /**
   * set the Paratable
   * @param paratable
   */
  public void setScriptParatable(RichTable paratable)
  {
    this.paratable = paratable;
  }

  /**
   * get Para Table
   * @return
   */
  public RichTable getScriptParatable()
  {
    return paratable;
  }

  /**
   * Set the EnvInstanceName
   * @param envInstanceName
   */
  public void setEnvInstanceName(RichInputText envInstanceName)
  {
    this.envInstanceName = envInstanceName;
  }

  /**
   * Get the EnvInstanceName
   * @return envInstanceName
   */
  public RichInputText getEnvInstanceName()
  {
    return envInstanceName;
  }

  /**
   * used to get string of next step
   * @return
   */
  public String getNextStep()
  {
    return sStep;
  }

  /**
   * set the nextstep in trial
   * @param value
   */
  public void setNextStep(String value)
  {
    sStep = value;
  }

  /**
   * get value from ui
   * @param actionEvent
   */
  private void updatePropertiesFromUi(ActionEvent actionEvent)
  {
    String sResult = null;
    boolean bResult = getStartTrialDelay().getValue() == null ? false : Boolean.valueOf(getStartTrialDelay().getValue().toString());
    if (bResult == false)
    {
      trialProperties.setTrialScheduleTime(null);
    }
  }

  /**
   * Trial created successfully
   * @param testName
   */
  private void passConfirmationMessage(String testName)
  {
    if (this.inEditMode)
    {
      setStatus("MODIFIED");
    }
    else
    {
      setStatus("CREATED");
    }
  }

  /**
   * 
   * @param trialName
   */
  private void passFailureMessage(String trialName)
  {
    if (this.inEditMode)
    {
      setStatus("EDITFAILED");
    }
    else
    {
      setStatus("CREATEFAILED");
    }
  }

  /**
   * Cancel operations for test addition
   * @param actionEvent
   */
  public void processCancel(ActionEvent actionEvent)
  {
    this.trialId = null;
  }

  public Long getReturnId()
  {
    return trialId;
  }

  /**
   * method to be invoked to update the trial
   * @param trial
   * @throws TestConsoleException
   */
  protected void updateTrial(Trial trial) throws TestConsoleException
  {
    TestConsoleManager tcm = getTestConsoleManager();
    tcm.updateTrial(trial);
  }

  /**
   * logic for schedule parameters
   * @param event
   */
  public void scheduleValueChangeListener(ValueChangeEvent event)
  {
    UIComponent comp = event.getComponent();
    String id = comp.getId();
    // sbr5 is the immediate-start option. It clears the time and turns the clock on; sbr6 does the
    // reverse.
    if ("sbr5".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        trialProperties.setTrialScheduleTime(null);
        AdfUtil.addPartialTarget(getTime());
        isClockEnabled = true;
        setScheduleTimeImmediate(true);
        setScheduleTimelater(false);
        AdfUtil.addPartialTarget(getStartTrialDelay());
        AdfUtil.addPartialTarget(getStartTrialImmediately());

      }
    }
    if ("sbr6".equals(id))
    {
      if (((RichSelectBooleanRadio) comp).isSelected())
      {
        isClockEnabled = false;
        setScheduleTimeImmediate(false);
        setScheduleTimelater(true);
        AdfUtil.addPartialTarget(getTime());
        AdfUtil.addPartialTarget(getStartTrialDelay());
        AdfUtil.addPartialTarget(getStartTrialImmediately());
      }
    }
  }

  /**
   * Validation for Trial name
   * @return 
   */
  public boolean validateNameInput()
  {
    String name = "";

    if (getRichTrialName().getValue() == null)
    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "TRIAL_VAL_NAME", TcUiMsgUtil.getString("TRIAL"), name);
      return true;
    }

    name = getRichTrialName().getValue().toString();
    if ((name == null) || (name.isEmpty()))
    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "TRIAL_VAL_NAME", TcUiMsgUtil.getString("TRIAL"), name);
      return true;
    }
    try
    {
      // The lookup ignores case, so a name that differs only in case from an existing trial counts
      // as a duplicate.
      boolean bResult = isTrialExist(name);
      if (bResult)
      {
        if (inEditMode == false)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "DUPLICATE_TRIAL_NAME", name, TcUiMsgUtil.getString("TRIAL"), name);
          return true;
        }
        else
        {
          // In edit mode a match is allowed only when it is the trial being edited, compared
          // ignoring case. Renaming "Run1" to "RUN1" passes; renaming it to another trial's name
          // fails.
          if (inEditMode)
          {
            if (!getTrialTaskFlowParameter().getName().equalsIgnoreCase(name))
            {
              TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "DUPLICATE_TRIAL_NAME", name, TcUiMsgUtil.getString("TRIAL"), name);
              return true;
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "DUPLICATE_TRIAL_NAME", name, TcUiMsgUtil.getString("TRIAL"), name);
      return true;
    }

    trialProperties.setName(name);

    // Read description
    String sDesc = getRichTrialDesc().getValue() != null ? getRichTrialDesc().getValue().toString() : "";

    trialProperties.setDescription(sDesc);

    if (!isdisableEnv())
    {
      //validate environment
      if (isRequired() == false)
      {
        try
        {
          if (getEnvInstanceList().getValue() == null)
          {
            TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL", TcUiMsgUtil.getString("TRIAL"));
            return true;
          }
          // A null label means the selected value is not among the list items, for example because
          // the list was rebuilt after the user chose.
          String result = getLableFromValue(getEnvInstanceList());
          if (result == null)
          {
            TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL", TcUiMsgUtil.getString("TRIAL"));
            return true;
          }
          long id = Long.parseLong(getEnvInstanceList().getValue().toString());
          trialProperties.setEnvironmentInstanceId(id);
          trialProperties.setInstanceName(result);
        }
        catch (NumberFormatException e)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL", TcUiMsgUtil.getString("TRIAL"));
          return true;
        }
      }
      else
      {
        trialProperties.setEnvironmentInstanceId(-1L);

        //make sure that envInstance is unique
        if ((trialProperties.getInstanceName() == null) || (trialProperties.getInstanceName().isEmpty()))
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL_NAME", TcUiMsgUtil.getString("TRIAL"), name);
          return true;
        }

        if (isInstanceExist(trialProperties.getInstanceName()))
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "INSTANCE_NAME_VALIDATION", trialProperties.getInstanceName(),
              TcUiMsgUtil.getString("TRIAL"), trialProperties.getInstanceName());
          return true;
        }

        if (StringUtil.isNullOrEmpty(getEnvPass().getValue()))
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL_PASS", TcUiMsgUtil.getString("TRIAL"), name);
          return true;
        }

        if (StringUtil.isNullOrEmpty(getEnvConfirmPass().getValue()))
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL_PASS", TcUiMsgUtil.getString("TRIAL"), name);
          return true;
        }
        String sPass = null;
        String sCPass = null;
        if (getEnvPass().getValue() != null)
        {
          sPass = getEnvPass().getValue().toString();
        }

        if (getEnvConfirmPass().getValue() != null)
        {
          sCPass = getEnvConfirmPass().getValue().toString();
        }

        if (!sPass.equals(sCPass))
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_CONF_VAL_PASS", TcUiMsgUtil.getString("TRIAL"), name);
          return true;
        }
        // Only the guid returned by the credential store is kept as the confirmation reference.
        // The plain password is also kept on the form for redisplay.
        try
        {
          String sResult = TaasCredentailUtil.saveCredentialInfo(sPass);
          trialProperties.setEnvironmentMasterPassword(sPass);
          trialProperties.setEnvConfPassword(sPass);
          trialProperties.setEnvConfGuid(sResult);
        }
        catch (Exception e)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "VALIDATE_PASS", TcUiMsgUtil.getString("TRIAL"));
          return true;
        }
      }
      // Delay encoding shared with initTrialUi: -1 when the "stop" checkbox is unchecked, 0 when
      // the instance stops on trial completion, and otherwise the day count converted to seconds.
      // The same encoding applies to delete and to the test driver values.
      boolean bResult = getNeverstopEnvInstance().getValue() == null ? false : Boolean.valueOf(getNeverstopEnvInstance().getValue().toString());
      if (bResult == false)
      {
        trialProperties.setEnvironmentStopDelaySeconds(-1L);
      }
      else
      {
        bResult = getStopEnvInstance().getValue() == null ? false : Boolean.valueOf(getStopEnvInstance().getValue().toString());
        if (bResult == true)
        {
          if (getEnvStopAfterDay().getValue() == null)
          {
            TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_DAY", TcUiMsgUtil.getString("TRIAL"));
            return true;
          }

          // The day value is parsed once to validate it and again to convert it. A non-numeric or
          // empty entry shows ENVINSTANCE_DAY instead of throwing.
          try
          {
            Long.parseLong(getEnvStopAfterDay().getValue().toString());
          }
          catch (NumberFormatException e)
          {
            TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_DAY", TcUiMsgUtil.getString("TRIAL"));
            return true;
          }
          // initTrialUi turns this back into days by dividing by 24*60*60, so 2 days is expected
          // to be stored as 172800.
          long value = TaasPropertyUtil.converttoSeconds("dd", Long.parseLong(getEnvStopAfterDay().getValue().toString()));
          trialProperties.setEnvironmentStopDelaySeconds(value);
        }
        else
        {
          trialProperties.setEnvironmentStopDelaySeconds(0L);
        }
      }
      bResult = getNeverdeleteEnvInstance().getValue() == null ? false : Boolean.valueOf(getNeverdeleteEnvInstance().getValue().toString());
      if (bResult == false)
      {
        trialProperties.setDeleteEnvironmentDelaySeconds(-1L);
      }
      else
      {
        bResult = getDeleteEnvInstance().getValue() == null ? false : Boolean.valueOf(getDeleteEnvInstance().getValue().toString());
        if (bResult == true)
        {
          if (getEnvADeleteAfterDay().getValue() == null)
          {
            TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_DAY", TcUiMsgUtil.getString("TRIAL"));
            return true;
          }

          try
          {
            Long.parseLong(getEnvADeleteAfterDay().getValue().toString());
          }
          catch (NumberFormatException e)
          {
            TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_DAY", TcUiMsgUtil.getString("TRIAL"));
            return true;
          }
          long value = TaasPropertyUtil.converttoSeconds("dd", Long.parseLong(getEnvADeleteAfterDay().getValue().toString()));

          trialProperties.setDeleteEnvironmentDelaySeconds(value);
        }
        else
        {
          trialProperties.setDeleteEnvironmentDelaySeconds(0L);
        }
      }
    }
    else
    {
      trialProperties.setInstanceName(trialProperties.getTargetname());
    }
    return false;
  }

  /**
   * Validation for overview page
   * @param actionEvent
   */
  public void validateOverViewInputs(ActionEvent actionEvent)
  {
    // validateNameInput returns true on error, so the negation selects the success outcome.
    if (!validateNameInput())
    {
      sStep = "goto_trial_parameter"; //  used if there are no errors in the overview inputs
    }
    else
    {
      sStep = "fail";
    }
  }

  /**
   * Get the environment instance stop value.
   * 
   * @return environment instance stop value.
   */
  public String getEnvironmentStopLabel()
  {
    String sResult = "";

    // The getEnvNeverStop flag is true when stopping is enabled; initTrialUi sets it false only
    // for the -1 "never" encoding. When it is false the status label is shown instead.
    if (trialProperties.getEnvNeverStop())
    {
      if (trialProperties.isEnvStop())
      {
        sResult = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE");
      }
      // If both flags are set, the day-based text wins because it is assigned last.
      if (trialProperties.isEnvStopDay())
      {
        sResult = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_STOP_DAYS", trialProperties.getDummyEnvironmentStopDelaySeconds());
      }
    }
    else
    {
      sResult = TcUiMsgUtil.getString("TRIAL_STATUS_LABEL");
    }

    return sResult;
  }

  /**
   * Get the environment instance delete value.
   * 
   * @return environment instance delete value.
   */
  public String getEnvironmentDeleteLabel()
  {
    String sResult = "";

    if (trialProperties.isEnvNeverDelete())
    {
      if (trialProperties.isEnvDelete())
      {
        sResult = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE");
      }
      if (trialProperties.isEnvDeleteDay())
      {
        sResult = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_STOP_DAYS", trialProperties.getDummyDeleteEnvironmentDelaySeconds());
      }
    }
    else
    {
      sResult = TcUiMsgUtil.getString("TRIAL_STATUS_LABEL");
    }

    return sResult;
  }

  /**
   * Get the test driver instance stop value.
   * 
   * @return test driver instance stop value.
   */
  public String getTestDriverInstanceStopLabel()
  {
    String sResult = "";

    if (trialProperties.isTdNeverStop())
    {
      if (trialProperties.isTdStop())
      {
        sResult = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE");
      }
      if (trialProperties.isTdStopDay())
      {
        // This value holds days, not seconds, once initTrialUi has divided the stored seconds by
        // 24*60*60.
        sResult = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_STOP_DAYS", "" + trialProperties.getStopTestDriverDelaySeconds());
      }
    }
    else
    {
      sResult = TcUiMsgUtil.getString("TRIAL_STATUS_LABEL");
    }

    return sResult;
  }

  /**
   * Get the test driver instance delete value.
   * 
   * @return test driver instance delete value.
   */
  public String getTestDriverInstanceDeleteLabel()
  {
    String sResult = "";

    if (trialProperties.isTdNeverDelete())
    {
      if (trialProperties.isTdDelete())
      {
        sResult = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_CREATE_DIALOG_STOP_TRIAL_COMPLETE");
      }
      if (trialProperties.isTdDeleteDay())
      {
        sResult = TcUiMsgUtil.getString("TAAS_TEST_TRIAL_STOP_DAYS", "" + trialProperties.getDeleteTestDriverDelaySeconds());
      }
    }
    else
    {
      sResult = TcUiMsgUtil.getString("TRIAL_STATUS_LABEL");
    }

    return sResult;
  }

  public void showEnvName(ActionEvent actionEvent)
  {
    // For an existing environment the instance name is cleared, so the read-only label is taken
    // from the selection later.
    if (isRequired() == false)
    {
      trialProperties.setInstanceName("");
    }
  }

  /**
   * Validation for Parameters page
   * @return 
   */
  public boolean validateScheduleParams()
  {
    boolean bResult = false;

    // istdRequired false means an existing test driver instance was chosen from the list.
    if (isTdRequired() == false)
    {
      try
      {
        if (getTdInstanceList().getValue() == null)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL", TcUiMsgUtil.getString("TRIAL"));
          return true;
        }
        String sInsName = getLableFromValue(getTdInstanceList());
        if (sInsName == null)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL", TcUiMsgUtil.getString("TRIAL"));
          return true;
        }

        long id = Long.parseLong(getTdInstanceList().getValue().toString());
        trialProperties.setTestDriverInstanceId(id);
        trialProperties.setTdInstanceName(sInsName);
      }
      catch (NumberFormatException e)
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL", TcUiMsgUtil.getString("TRIAL"));
        return true;
      }
    }
    else
    {
      // -1 marks a test driver instance that has yet to be created.
      trialProperties.setTestDriverInstanceId(-1L);

      //make sure that envInstance is unique
      if ((trialProperties.getTdInstanceName() == null) || (trialProperties.getTdInstanceName().isEmpty()))
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL_NAME", TcUiMsgUtil.getString("TRIAL"));
        return true;
      }

      if (isInstanceExist(trialProperties.getTdInstanceName()))
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "INSTANCE_NAME_VALIDATION", trialProperties.getTdInstanceName(),
            TcUiMsgUtil.getString("TRIAL"), trialProperties.getTdInstanceName());
        return true;
      }

      if (StringUtil.isNullOrEmpty(getTdPass().getValue()))
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL_PASS", TcUiMsgUtil.getString("TRIAL"));
        return true;
      }

      if (StringUtil.isNullOrEmpty(getTdConfirmPass().getValue()))
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_VAL_PASS", TcUiMsgUtil.getString("TRIAL"));
        return true;
      }
      String sPass = null;
      String sCPass = null;
      if (getTdPass().getValue() != null)
      {
        sPass = getTdPass().getValue().toString();
      }

      if (getTdConfirmPass().getValue() != null)
      {
        sCPass = getTdConfirmPass().getValue().toString();
      }
      if (!sPass.equals(sCPass))
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_CONF_VAL_PASS", TcUiMsgUtil.getString("TRIAL"));
        return true;
      }
      try
      {
        String sResult = TaasCredentailUtil.saveCredentialInfo(sPass);
        trialProperties.setTestDriverMasterPassword(sPass);
        trialProperties.setTdConfMasterPassword(sPass);
        trialProperties.setTdConfGuid(sResult);
      }
      catch (Exception e)
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "VALIDATE_PASS", TcUiMsgUtil.getString("TRIAL"));
        return true;
      }
    }

    //Driver section
    // verify stop  check box.
    bResult = Boolean.valueOf(getNeverstopTdInstance().getValue().toString());
    if (bResult == false)
    {
      trialProperties.setStopTestDriverDelaySeconds(-1L);
    }
    else
    {
      //check stop instance.
      bResult = Boolean.valueOf(getStopTdInstance().getValue().toString());
      if (bResult == true)
      {
        if (getTdStopAfterDay().getValue() == null)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_DAY", TcUiMsgUtil.getString("TRIAL"));
          return true;
        }

        try
        {
          Long.parseLong(getTdStopAfterDay().getValue().toString());
        }
        catch (NumberFormatException e)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_DAY", TcUiMsgUtil.getString("TRIAL"));
          return true;
        }
        long value = TaasPropertyUtil.converttoSeconds("dd", Long.parseLong(getTdStopAfterDay().getValue().toString()));
        trialProperties.setStopTestDriverDelaySeconds(value);
      }
      else
      {
        trialProperties.setStopTestDriverDelaySeconds(0L);
      }
    }

    bResult = Boolean.valueOf(getNeverdeleteTdInstance().getValue().toString());
    if (bResult == false)
    {
      trialProperties.setDeleteTestDriverDelaySeconds(-1L);
    }
    else
    {
      bResult = Boolean.valueOf(getDeleteTdInstance().getValue().toString());
      if (bResult == true)
      {
        if (getTdDeleteAfterDay().getValue() == null)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_DAY", TcUiMsgUtil.getString("TRIAL"));
          return true;
        }

        try
        {
          Long.parseLong(getTdDeleteAfterDay().getValue().toString());
        }
        catch (NumberFormatException e)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENVINSTANCE_DAY", TcUiMsgUtil.getString("TRIAL"));
          return true;
        }
        long value = TaasPropertyUtil.converttoSeconds("dd", Long.parseLong(getTdDeleteAfterDay().getValue().toString()));
        trialProperties.setDeleteTestDriverDelaySeconds(value);
      }
      else
      {
        trialProperties.setDeleteTestDriverDelaySeconds(0L);
      }
    }

    //Schedule
    bResult = getStartTrialDelay().getValue() == null ? false : Boolean.valueOf(getStartTrialDelay().getValue().toString());
    if (bResult == true)
    {
      if (getTime().getValue() == null)
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENDTIME", TcUiMsgUtil.getString("TRIAL"));
        return true;
      }
    }
    return false;
  }

  /**
   * 
   * @return
   *
   */
  public ArrayList<SelectItem> getTestDriverInstanceList()
  {
    if (tdListRetrivalCount == -1)
    {
      prepareTestDriverInstanceList();
    }
    return driverInstancelist;
  }

  
  /**
   * Method to configure test driver instance list.
   *
   ****/
  @SuppressWarnings("unchecked")
  private void prepareTestDriverInstanceList()
  {
    boolean bResult = true;
    Test test = null;
    
    driverInstancelist = new ArrayList<SelectItem>();

    test = getTestTaskFlowParameter();
    try {
      // The test comes from the page flow scope when present. Otherwise it is loaded by the testId
      // parameter.
      if (test == null)
      {
        test = findTest(getTestIdTaskFlowParameter());
      }
      oracle.jbo.domain.Number id = (oracle.jbo.domain.Number) test.getProperty("DRIVER_ID");
      TestDriver td = TestDriverManager.getInstance().getTestDriver(id.longValue());
      if (td != null)
      {
        try {
          // The context is set for the instance lookup and cleared in finally, so it never
          // outlives this call.
          TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
          List<AbstractInstance> tdInstanceList = InstanceAccessManager.listAvailableTestDriverInstancesByTestDriver(td.getName());
          tdListRetrivalCount++;
          for (int rowIndex = 0; rowIndex < tdInstanceList.size(); rowIndex++) {
            // For a new trial the first available instance becomes the default selection. In edit
            // mode the stored id is kept.
            if (rowIndex == 0 && !inEditMode) {
              getTrialProperties().setTestDriverInstanceId(tdInstanceList.get(rowIndex).getId());
            }
            driverInstancelist.add(new SelectItem(tdInstanceList.get(rowIndex).getId(), tdInstanceList.get(rowIndex).getName()));
            bResult = false;
          }
        } finally {
          TaasContext.clearContext();
        }
      }
    } catch (Exception e) {
      logger.severe("An error encountered while get test driver instance.", e);
    }
    
    // The "existing driver" option stays disabled when no instance was added.
    getExistingtdlist().setDisabled(bResult);
    AdfUtil.addPartialTarget(getExistingtdlist());
    
  }

  /**
   * 
   * @param name
   * @return
   */
  private boolean isInstanceExist(String name)
  {
    boolean sResult = false;

    if (isEditMode())
    {
      return sResult;
    }

    try
    {
      TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());

      sResult = InstanceAccessManager.isInstanceNameExists(name);
    }
    catch (Exception e)
    {
      logger.severe("An error encountered while geting getting instance details..", e);
    }
    finally
    {
      TaasContext.clearContext();
    }

    return sResult;
  }

  /**
   * 
   * @return
   * @throws Exception
   */
  public ArrayList<SelectItem> getEnvironmentInstanceList() throws Exception
  {
    if (envListRetrivalCount == -1)
    {
      prepareEnvironemntList();
    }
    return envInstanceList;
  }

  /**
   * Method to configure environment instance list.
   *
   * @throws Exception the exception.
   ****/
  private void prepareEnvironemntList() throws Exception
  {
    boolean bResult = true;
    envInstanceList = new ArrayList<SelectItem>();

    Test testobj;
    if (getTestTaskFlowParameter() != null)
    {
      testobj = getTestTaskFlowParameter();
    }
    else
    {
      testobj = findTest(getTestIdTaskFlowParameter());
    }

    // The environment id is narrowed to int for the lookup.
    Environment env = EnvironmentManager.getInstance().getEnvByID((int) testobj.getEnvironmentId());
    if (env != null)
    {
      List<AbstractInstance> envList = InstanceAccessManager.listAvailableEnvironmentInstancesByEnvName(env.getName());
      envListRetrivalCount++;
      for (int rowIndex = 0; rowIndex < envList.size(); rowIndex++)
      {

        // The first instance is preselected only for a new trial that has no positive instance id
        // yet, so an id already on the form is not overwritten.
        if (rowIndex == 0 && !this.inEditMode
            && (getTrialProperties().getEnvironmentInstanceId() == null || getTrialProperties().getEnvironmentInstanceId() <= 0))
        {
          getTrialProperties().setEnvironmentInstanceId(envList.get(rowIndex).getId().longValue());
        }
        envInstanceList.add(new SelectItem(envList.get(rowIndex).getId(), envList.get(rowIndex).getName()));
        bResult = false;
      }
    }

  }

  /**
   * 
   * @param instanceList
   * @return
   */
  private String getLableFromValue(RichSelectOneChoice instanceList)
  {
    long longVal = -1;
    long selectedVal = -1;
    String sResult = null;
    List childList = instanceList.getChildren();
    // A value of another type, such as a String, leaves longVal at -1.
    if (instanceList.getValue() instanceof Integer)
    {
      longVal = ((Integer) instanceList.getValue()).intValue();
    }
    if (instanceList.getValue() instanceof Long)
    {
      longVal = ((Long) instanceList.getValue()).longValue();
    }

    for (int index = 0; index < childList.size(); index++)
    {

      if (childList.get(index) instanceof UISelectItems)
      {
        UISelectItems csi = (UISelectItems) childList.get(index);
        List selectedValues = (List) csi.getValue();
        for (int innerindex = 0; innerindex < selectedValues.size(); innerindex++)
        {
          SelectItem selectedItem = (SelectItem) selectedValues.get(innerindex);
          if (selectedItem != null)
          {
            if (selectedItem.getValue() instanceof Integer)
            {
              selectedVal = ((Integer) selectedItem.getValue()).intValue();
            }
            // selectedVal is not reset per item, so an item whose value is neither Integer nor
            // Long is compared using the previous item's value.
            if (selectedItem.getValue() instanceof Long)
            {
              selectedVal = ((Long) selectedItem.getValue()).longValue();
            }
            if (selectedVal == longVal)
            {
              sResult = selectedItem.getLabel();
              break;
            }
          }
        }
      }
    }
    return sResult;
  }

  /**
   * set the asset's name
   * @param sAssetName
   */
  public void setAssetName(String sAssetName)
  {
    this.sAssetName = sAssetName;
  }

  /**
   * get the asset's name
   * @return
   */
  public String getAssetName()
  {
    return sAssetName;
  }

  /**
   * set the end condition
   * @param endcondtion 
   */
  public void setEndcondtion(RichSelectBooleanRadio endcondtion)
  {
    this.endcondtion = endcondtion;
  }

  /**
   * get the end condition
   * @return
   */
  public RichSelectBooleanRadio getEndcondtion()
  {
    return endcondtion;
  }

  /**
   * set the number of iteration
   * @param atcondition 
   */
  public void setIterationOption(RichSelectBooleanRadio atcondition)
  {
    this.atcondition = atcondition;
  }

  /**
   * get the number of iteration
   * @return
   */
  public RichSelectBooleanRadio getIterationOption()
  {
    return atcondition;
  }

  /**
   * set the enddate option
   * @param aftercond 
   */
  public void setAftercondition(RichSelectBooleanRadio aftercond)
  {
    this.aftercondition = aftercond;
  }

  /**
   * get the End date option
   * @return
   */
  public RichSelectBooleanRadio getAftercondition()
  {
    return aftercondition;
  }

  /**
   * get the end time
   * @return the end time
   */
  public RichInputDate getEndTime()
  {
    return endtrialtime;
  }

  /**
   * Set the end time
   * @param starttrialtime
   */
  public void setEndTime(RichInputDate starttrialtime)
  {
    this.endtrialtime = starttrialtime;
  }

  /**
   * Set the end condtiontext
   * @param endcondtiontext
   */
  public void setEndcondtiontext(String endcondtiontext)
  {
    this.endcondtiontext = endcondtiontext;
  }

  /**
   * Get the endcondtiontext
   * @return
   */
  public String getEndcondtiontext()
  {
    return endcondtiontext;
  }

  /**
   * Set the end condtiondelay
   * @param endcondtiondelay
   */
  public void setEndcondtiondelay(String endcondtiondelay)
  {
    this.endcondtiondelay = endcondtiondelay;
  }

  /**
   * get the endcondtoindelay
   * @return
   */
  public String getEndcondtiondelay()
  {
    return endcondtiondelay;
  }

  /**
   * set the trial's properties
   * @param trialProerpties
   */
  public void setTrialProperties(TrialForm trialProerpties)
  {
    this.trialProperties = trialProerpties;
  }

  /**
   * get the trial's properties
   * @return
   */
  public TrialForm getTrialProperties()
  {
    return trialProperties;
  }

  /**
   * get the list for test driver instance
   * @return
   */
  public RichSelectOneChoice getTdInstanceList()
  {
    return tdinslist;
  }

  /**
   * set the list for test driver instance
   * @param value
   */
  public void setTdInstanceList(RichSelectOneChoice value)
  {
    this.tdinslist = value;
  }

  /**
   * get the list for environment instance
   * @return
   */
  public RichSelectOneChoice getEnvInstanceList()
  {
    return envinslist;
  }

  /**
  * set the list for environment instance
  * @param value
  */
  public void setEnvInstanceList(RichSelectOneChoice value)
  {
    this.envinslist = value;
  }

  /**
   * set the required initially
   * @param isRequired
   */
  public void setRequired(boolean isRequired)
  {
    this.isRequired = isRequired;
  }

  /**
   * to check if this component is required field for environment
   * @return
   */
  public boolean isRequired()
  {
    return isRequired;
  }

  /**
  * set whether the environment section is disabled
  * @param isdisableEnv
  */
  public void setdisableEnv(boolean isdisableEnv)
  {
    this.isdisableEnv = isdisableEnv;
  }

  /**
   * to check if the environment section is disabled
   * @return
   */
  public boolean isdisableEnv()
  {
    return isdisableEnv;
  }

  /**
   * set whether environment instance stop is enabled
   * @param envInstanceStopEnabled
   */
  public void setEnvInstanceStopEnabled(boolean envInstanceStopEnabled)
  {
    this.envInstanceStopEnabled = envInstanceStopEnabled;
  }

  /**
   * to check if environment instance stop is enabled
   * @return
   */

  public boolean isEnvInstanceStopEnabled()
  {
    return envInstanceStopEnabled;
  }

  /**
  * set whether environment instance delete is enabled
  * @param envInstanceDeleteEnabled
  */
  public void setEnvInstanceDeleteEnabled(boolean envInstanceDeleteEnabled)
  {
    this.envInstanceDeleteEnabled = envInstanceDeleteEnabled;
  }

  /**
   * to check if environment instance delete is enabled
   * @return
   */

  public boolean isEnvInstanceDeleteEnabled()
  {
    return envInstanceDeleteEnabled;
  }

  /**
   * set whether test driver instance stop is enabled
   * @param tdInstanceStopEnabled
   */
  public void setTdInstanceStopEnabled(boolean tdInstanceStopEnabled)
  {
    this.tdInstanceStopEnabled = tdInstanceStopEnabled;
  }

  /**
   * to check if test driver instance stop is enabled
   * @return
   */

  public boolean isTdInstanceStopEnabled()
  {
    return tdInstanceStopEnabled;
  }

  /**
   *set whether test driver instance delete is enabled
   * @param tdInstanceDeleteEnabled
   */
  public void setTdInstanceDeleteEnabled(boolean tdInstanceDeleteEnabled)
  {
    this.tdInstanceDeleteEnabled = tdInstanceDeleteEnabled;
  }

  /**
  * to check if test driver instance delete is enabled
  * @return
  */

  public boolean isTdInstanceDeleteEnabled()
  {
    return tdInstanceDeleteEnabled;
  }

  /**
   * set the existing environment option
   * @param existingenv
   */
  public void setExistingenv(RichSelectBooleanRadio existingenv)
  {
    this.existingenv = existingenv;
  }

  /**
   * get the existing environment option
   * @return
   */
  public RichSelectBooleanRadio getExistingenv()
  {
    return existingenv;
  }

  /**
  * set the existing test driver option
  * @param existingtdlist
  */
  public void setExistingtdlist(RichSelectBooleanRadio existingtdlist)
  {
    this.existingtdlist = existingtdlist;
  }

  /**
  * get the existing test driver option
  * @return
  */
  public RichSelectBooleanRadio getExistingtdlist()
  {
    return existingtdlist;
  }

  /**
   * Set the new test driver
   * @param value
   */
  public void setNewtdlist(RichSelectBooleanRadio value)
  {
    this.newtdlist = value;
  }

  /**
   * get the new test driver
   */
  public RichSelectBooleanRadio getNewtdlist()
  {
    return newtdlist;
  }

  /**
  * set the environment to never stop
  * @param neverstopEnvInstance
  */

  public void setNeverstopEnvInstance(RichSelectBooleanCheckbox neverstopEnvInstance)
  {
    this.neverstopEnvInstance = neverstopEnvInstance;
  }

  /**
   * Get the environment to never stop
   * @return
   */

  public RichSelectBooleanCheckbox getNeverstopEnvInstance()
  {
    return neverstopEnvInstance;
  }

  /**
  * set the environment to never delete
  * @param neverdeleteEnvInstance
  */
  public void setNeverdeleteEnvInstance(RichSelectBooleanCheckbox neverdeleteEnvInstance)
  {
    this.neverdeleteEnvInstance = neverdeleteEnvInstance;
  }

  /**
   * Get the environment to never delete
   * @return
   */

  public RichSelectBooleanCheckbox getNeverdeleteEnvInstance()
  {
    return neverdeleteEnvInstance;
  }

  /**
  * set the test driver to never stop
  * @param neverstopTdInstance
  */

  public void setNeverstopTdInstance(RichSelectBooleanCheckbox neverstopTdInstance)
  {
    this.neverstopTdInstance = neverstopTdInstance;
  }

  /**
   * Get the test driver to never stop
   * @return
   */

  public RichSelectBooleanCheckbox getNeverstopTdInstance()
  {
    return neverstopTdInstance;
  }

  /**
  * set the test driver to never delete
  * @param neverdeleteTdInstance
  */
  public void setNeverdeleteTdInstance(RichSelectBooleanCheckbox neverdeleteTdInstance)
  {
    this.neverdeleteTdInstance = neverdeleteTdInstance;
  }

  /**
   * Get the test driver to never delete
   * @return
   */

  public RichSelectBooleanCheckbox getNeverdeleteTdInstance()
  {
    return neverdeleteTdInstance;
  }

  /**
   * set the new environment
   */
  public void setNewEnvironemnt()
  {
  }

  /**
   * set the required initially
   * @param istdRequired
   */
  public void setTdRequired(boolean istdRequired)
  {
    this.istdRequired = istdRequired;
  }

  /**
   * to check if this component is required field for test driver
   * @return
   */
  public boolean isTdRequired()
  {
    return istdRequired;
  }

  /**
   * Set the status
   * @param status
   */
  public void setStatus(String status)
  {
    this.status = status;
  }

  /**
   * Get the status
   * @return
   */
  public String getStatus()
  {
    return status;
  }

  /**
   * new environment component
   * @param newEnvInstance
   */
  public void setNewEnvInstance(RichSelectBooleanRadio newEnvInstance)
  {
    this.newEnvInstance = newEnvInstance;
  }

  /**
   * the new environment
   * @return
   */
  public RichSelectBooleanRadio getNewEnvInstance()
  {
    return newEnvInstance;
  }

  /**
  * set a dummy property to reset ui components
  * @param dummyStrProperty
  */
  public void setDummyStrProperty(String dummyStrProperty)
  {
    this.dummyStrProperty = dummyStrProperty;
  }

  /**
   * dummy property for resetting ui component property
   * @return
   */
  public String getDummyStrProperty()
  {
    return dummyStrProperty;
  }

  /**
   * set a property to enable/ disable clock
   * @param isClockEnabled
   */
  public void setClockEnabled(boolean isClockEnabled)
  {
    this.isClockEnabled = isClockEnabled;
  }

  /**
   * Clock enabled property
   * @return
   */
  public boolean isClockEnabled()
  {
    return isClockEnabled;
  }

  /**
  * is schedule time set to immediately
  * @param schedultTimeImmediate
  */
  public void setScheduleTimeImmediate(boolean schedultTimeImmediate)
  {
    this.schedultTimeImmediate = schedultTimeImmediate;
  }

  /**
   * schedule time immediately or not
   * @return
   */
  public boolean isScheduleTimeImmediate()
  {
    return schedultTimeImmediate;
  }

  /**
   * is schedule time set to later
   * @param schedultTimelater
   */
  public void setScheduleTimelater(boolean schedultTimelater)
  {
    this.schedultTimelater = schedultTimelater;
  }

  /**
   * schedule time for later
   * @return
   */
  public boolean isScheduleTimelater()
  {
    return schedultTimelater;
  }

  /**
   * set the readonly display name for environment instance
   * @param instancename
   */
  public void setReadOnlyEnvInstanceName(String instancename)
  {
    this.instancename = instancename;
  }

  /**
   * readonly text for environment instance name
   */
  public String getReadOnlyEnvInstanceName()
  {
    return instancename;
  }

  /**
   * set the readonly display name for Test driver instance
   * @param tdinstancename
   */
  public void setReadOnlyTdInstanceName(String tdinstancename)
  {
    this.tdinstancename = tdinstancename;
  }

  /**
   * readonly text for test driver instance name
   */
  public String getReadOnlyTdInstanceName()
  {
    return tdinstancename;
  }

  /**
  * set the String for message if date is not set for the trial
  * @param scheduleTimeString
  */
  public void setTimeSpecLabel(String scheduleTimeString)
  {
    this.scheduleTimeString = scheduleTimeString;
  }

  /**
   * text informing user that start trial date is not specified
   */
  public String getTimeSpecLabel()
  {
    return scheduleTimeString;
  }

  /**
   * get current date
   * @return
   */
  public Date getCurrentDate()
  {
    return new Date();
  }

  /**
  * set the trial id
  * @param trialId
  */
  public void setTrialId(Long trialId)
  {
    this.trialId = trialId;
  }

  /**
   * the trial id
   * @return
   */
  public Long getTrialId()
  {
    return trialId;
  }

  /**
  * is the test based on a system
  * @param isSystem
  */
  public void setSystem(boolean isSystem)
  {
    this.isSystem = isSystem;
  }

  /**
   * Is a system or a custom test
   * @return
   */
  public boolean isSystem()
  {
    return isSystem;
  }

  /**
   * set the system guid for System
   * @param systemguid
   */
  public void setSystemGuid(String systemguid)
  {
    this.systemguid = systemguid;
  }

  /**
   * get the system guid for System
   * @return
   */
  public String getSystemGuid()
  {
    return systemguid;
  }

  /**
   * set the System server guid
   * @param serverguid
   */
  public void setServerGuid(String serverguid)
  {
    this.serverguid = serverguid;
  }

  /**
   * get the System server guid
   * @return
   */
  public String getServerGuid()
  {
    return serverguid;
  }

  /**
   * Name of the source Test.
   * @param value
   */
  public void setTestName(String value)
  {
    sTestName = value;
  }

  /**
   * Initalized form's property.
   */
  public void initProrperties()
  {
    trialProperties.setEnvStop(true);
    trialProperties.setEnvDelete(true);
    trialProperties.setTdStop(true);
    trialProperties.setTdDelete(true);

    String userName = EMSecurityContext.getSecurityContext().getEMUser();
    TaasUserPreferenceData usrPref = TaasUserPreferenceUtil.getTaasUserPreferenceForUser(userName);

    trialProperties.setEnvironmentMasterPassword(usrPref.getRootPassword());
    trialProperties.setEnvConfPassword(usrPref.getRootPassword());
    trialProperties.setTestDriverMasterPassword(usrPref.getRootPassword());
    trialProperties.setTdConfMasterPassword(usrPref.getRootPassword());

    isRequired = true;
    istdRequired = true;
    setClockEnabled(true);
    setScheduleTimeImmediate(true);

    // A missing target name is replaced by the "no environment" text so the label is never empty.
    if (trialProperties.getTargetname() == null || trialProperties.getTargetname().length() == 0)
    {
      String msg = TcUiMsgUtil.getString("TAAS_TEST_NO_ENV");
      trialProperties.setTargetname(msg);
    }
  }

  /**
   * Prepare UI items before rendering.
   * @param trialObj
   */
  public void initTrialUi(Trial trialObj) throws Exception
  {

    if (trialObj == null)
    {
      trialObj = findTrial(getTrialIdTaskFlowParameter());
    }

    // Load properties from the trial
    trialProperties.setId(trialObj.getTrialId());
    // The name is copied only in edit mode. Otherwise the user must type a new name for the copy.
    if (inEditMode)
    {
      trialProperties.setName(trialObj.getName());
    }
    trialProperties.setDescription(trialObj.getDescription());

    // An instance id other than -1 means an existing instance, so no new name or password is
    // needed.
    if (trialObj.getEnvInstanceId() != -1)
    {
      isRequired = false;
      trialProperties.setEnvironmentInstanceId(trialObj.getEnvInstanceId());
      trialProperties.setExistingenvironemnt(true);
      trialProperties.setNewEnvironemnt(false);
    }
    else
    {
      // Compare mode leaves the new-instance properties as they are.
      if (inCompareMode)
        ;
      else
      {
        isRequired = true;
        trialProperties.setNewEnvironemnt(true);
        trialProperties.setExistingenvironemnt(false);
        trialProperties.setInstanceName(trialObj.getEnvInstanceName());
        if (trialObj.getEnvMasterPwd() != null)
        {
          String sResult = TaasCredentailUtil.fetchPasswordForGuid(trialObj.getEnvMasterPwd());
          trialProperties.setEnvironmentMasterPassword(sResult);
          trialProperties.setEnvConfPassword(sResult);
        }
      }
    }

    setReadOnlyEnvInstanceName(trialObj.getEnvInstanceName());

    if (trialObj.getTdInstanceId() != -1)
    {
      istdRequired = false;
      trialProperties.setTestDriverInstanceId(trialObj.getTdInstanceId());
      trialProperties.setExistingTestDriver(true);
      trialProperties.setNewTestDriver(false);
    }
    else
    {
      if (inCompareMode)
        ;
      else
      {
        trialProperties.setNewTestDriver(true);
        trialProperties.setExistingTestDriver(false);
        trialProperties.setTdInstanceName(trialObj.getTdInstanceName());
        // Unlike the environment branch, this password guid is fetched without a null check.
        String sResult = TaasCredentailUtil.fetchPasswordForGuid(trialObj.getTdMasterPwd());
        trialProperties.setTestDriverMasterPassword(sResult);
        trialProperties.setTdConfMasterPassword(sResult);
      }
    }

    setReadOnlyTdInstanceName(trialObj.getTdInstanceName());

    if (trialObj.getEnvStopDelaySeconds() == -1)
    {
      trialProperties.setEnvNeverStop(false);
      trialProperties.setEnvStopDay(false);
      trialProperties.setEnvStop(true);
      trialProperties.setEnvStopDisable(true);
    }
    if (trialObj.getEnvStopDelaySeconds() > 0)
    {
      trialProperties.setEnvNeverStop(true);
      trialProperties.setEnvStopDay(true);
      trialProperties.setEnvStop(false);
      trialProperties.setEnvStopDisable(false);
      // Seconds become whole days by integer division, for example 172800 / 86400 = 2. A remainder
      // below one day is dropped.
      trialProperties.setDummyEnvironmentStopDelaySeconds((trialObj.getEnvStopDelaySeconds() / (24 * 60 * 60)) + "");
    }
    if (trialObj.getEnvStopDelaySeconds() == 0)
    {
      trialProperties.setEnvNeverStop(true);
      trialProperties.setEnvStopDay(false);
      trialProperties.setEnvStop(true);
      trialProperties.setEnvStopDisable(false);
    }

    if (trialObj.getEnvDeleteDelaySeconds() == -1)
    {
      trialProperties.setEnvNeverDelete(false);
      trialProperties.setEnvDeleteDay(false);
      trialProperties.setEnvDelete(true);
      trialProperties.setEnvDeleteDisable(true);
    }
    if (trialObj.getEnvDeleteDelaySeconds() > 0)
    {
      trialProperties.setEnvNeverDelete(true);
      trialProperties.setEnvDeleteDay(true);
      trialProperties.setEnvDelete(false);
      trialProperties.setEnvDeleteDisable(false);
      trialProperties.setDummyDeleteEnvironmentDelaySeconds((trialObj.getEnvDeleteDelaySeconds() / (24 * 60 * 60)) + "");
    }
    if (trialObj.getEnvDeleteDelaySeconds() == 0)
    {
      trialProperties.setEnvNeverDelete(true);
      trialProperties.setEnvDeleteDay(false);
      trialProperties.setEnvDelete(true);
      trialProperties.setEnvDeleteDisable(false);
    }

    if (trialObj.getTdStopDelaySeconds() == -1)
    {
      trialProperties.setTdNeverStop(false);
      trialProperties.setTdStopDay(false);
      trialProperties.setTdStop(true);
      trialProperties.setTdStopDisable(true);
    }
    if (trialObj.getTdStopDelaySeconds() > 0)
    {
      trialProperties.setTdNeverStop(true);
      trialProperties.setTdStopDay(true);
      trialProperties.setTdStop(false);
      trialProperties.setTdStopDisable(false);
      trialProperties.setStopTestDriverDelaySeconds(trialObj.getTdStopDelaySeconds() / (24 * 60 * 60));
    }
    if (trialObj.getTdStopDelaySeconds() == 0)
    {
      trialProperties.setTdNeverStop(true);
      trialProperties.setTdStopDay(false);
      trialProperties.setTdStop(true);
      trialProperties.setTdStopDisable(false);
    }

    if (trialObj.getTdDeleteDelaySeconds() == -1)
    {
      trialProperties.setTdNeverDelete(false);
      trialProperties.setTdDeleteDay(false);
      trialProperties.setTdDelete(true);
      trialProperties.setTdDeleteDisable(true);
    }
    if (trialObj.getTdDeleteDelaySeconds() > 0)
    {
      trialProperties.setTdNeverDelete(true);
      trialProperties.setTdDeleteDay(true);
      trialProperties.setTdDelete(false);
      trialProperties.setTdDeleteDisable(false);
      trialProperties.setDeleteTestDriverDelaySeconds(trialObj.getTdDeleteDelaySeconds() / (24 * 60 * 60));
    }
    if (trialObj.getTdDeleteDelaySeconds() == 0)
    {
      trialProperties.setTdNeverDelete(true);
      trialProperties.setTdDeleteDay(false);
      trialProperties.setTdDelete(true);
      trialProperties.setTdDeleteDisable(false);
    }

    //Load test, target etc. details from the test.
    Test testobj = getTestTaskFlowParameter();
    if (testobj == null)
    {
      testobj = findTest(getTestIdTaskFlowParameter());
    }
    setTestName(testobj.getName());

    // A non-positive environment id marks a system-based test, which disables the environment
    // section.
    if (testobj.getEnvironmentId() <= 0)
    {
      setSystem(true);
      if (isSystem() == true)
      {
        setdisableEnv(true);
      }
      String sysGuid = testobj.getString("SYSTEM_GUID");
      String serverGuid = testobj.getString("SERVER_GUID");
      try
      {
        String sName = null;
        // Without either guid the target shows the "no environment" text.
        if (sysGuid == null && serverGuid == null)
        {
          trialProperties.setTargetname(TcUiMsgUtil.getString("TAAS_TEST_NO_ENV"));
        }
        else
        {
          setSystemGuid(sysGuid);
          setServerGuid(serverGuid);
          sName = TargetUtil.getTargetNamebyGuid(getSystemGuid()) + " (" + TargetUtil.getTargetTypebyGuid(getSystemGuid()) + ")";
          trialProperties.setTargetname(sName);

          String webServername = null;
          webServername = TargetUtil.getTargetNamebyGuid(getServerGuid()) + " (" + TargetUtil.getTargetTypebyGuid(getServerGuid()) + ")";
          trialProperties.setWebserver(webServername);
        }
      }
      catch (Exception e)
      {
        logger.severe("An error encountered while fetching target guid", e);
      }
    }
    else
    {
      setdisableEnv(false);
    }

    // The stored start time is reused only in edit mode. Other trials start immediately by
    // default.
    if (trialObj.getStartTime() != null && inEditMode)
    {
      trialProperties.setTrialScheduleTime(trialObj.getStartTime());
      setScheduleTimeImmediate(false);
      setScheduleTimelater(true);
      setClockEnabled(false);
    }
    else
    {
      trialProperties.setTrialScheduleTime(null);
      setScheduleTimeImmediate(true);
      setScheduleTimelater(false);
      setClockEnabled(true);
    }

  }

  /**
   * Configure controls components for newly created trials.
   * @param testobj the test domain object.
   */
  public void createTrial(Test testobj)
  {
    if (testobj.getEnvironmentId() <= 0)
    {
      setdisableEnv(true);
      trialProperties.setEnvid(-1L);
      if (testobj.getEnvironmentId() <= 0)
      {
        setSystemGuid(testobj.getString("SYSTEM_GUID"));
        setServerGuid(testobj.getString("SERVER_GUID"));
        // The test counts as system-based when either guid is present.
        setSystem((getSystemGuid() != null) || (getServerGuid() != null));
        try
        {
          String sName = null;
          sName = TargetUtil.getTargetNamebyGuid(getSystemGuid()) + " (" + TargetUtil.getTargetTypebyGuid(getSystemGuid()) + ")";
          trialProperties.setTargetname(sName);

          sName = TargetUtil.getTargetNamebyGuid(getServerGuid()) + " (" + TargetUtil.getTargetTypebyGuid(getServerGuid()) + ")";
          trialProperties.setWebserver(sName);
        }
        catch (Exception e)
        {
          logger.severe("An error encountered while reading target details", e);
        }
      }
    }
    else
    {
      setdisableEnv(false);
      trialProperties.setEnvid(testobj.getEnvironmentId());
    }

  }

  /**
   * Set Environment disable
   * @param value
   */
  public void setDisbaleExistingEnvInstanceSelection(boolean value)
  {
    isDisbaleExistingEnvInstance = value;
  }

  /**
   * Environment is disabled or not
   * @return 
   * @throws Exception 
   */
  public boolean isDisbaleExistingEnvInstanceSelection() throws Exception
  {
    if (envListRetrivalCount == -1)
    {
      prepareEnvironemntList();
    }
    return envInstanceList.size() <= 0;
  }

  /**
   * Set Td disable
   * @param value 
   */
  public void setDisbaleExistingTdInstanceSelection(boolean value)
  {
    isDisbaleExistingTdInstance = value;
  }

  /**
   * Td is disabled or not
   * @return 
   */
  public boolean isDisbaleExistingTdInstanceSelection()
  {
    if (tdListRetrivalCount == -1)
    {
      prepareTestDriverInstanceList();
    }
    return driverInstancelist.size() <= 0;
  }

  public boolean isEditMode()
  {
    return inEditMode;
  }
}
