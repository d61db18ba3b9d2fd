package oracle.sysman.pa.siebel.ui.discovery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.discovery.enterprise.SiebelDiscovery;
import oracle.sysman.pa.siebel.model.discovery.enterprise.StepData;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;
import oracle.sysman.pa.siebel.ui.util.SiebelTableHandler;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.discovery.EntDiscoveryUiModel;
import oracle.sysman.pa.siebel.uimodel.discovery.EnterprisePrecheckUiModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing Ui to handle ui interaction for proceeding with Enterprise discovery.
 * <p>
 * Class provides discovery step table selection, discover action, ui components 
 * handling and progress handling for backend discovery process.
 * <p>
 * Class works with EnterprisePrecheckUiModel.
 */
public class EnterprisePrecheckUi
{
   
   private static final Logger m_log = Logger.getLogger(EnterprisePrecheckUi.class);

   
   /** Data structure for selected steps used for detailed message display below 
    *  discovery steps table */
   private ArrayList<StepData> stepDataList = null;
   
   /** Discovery step table and its table handler */
   private RichTable stepDetailTable = null;
   private SiebelTableHandler stepDetailTableHandler = null;
   

   /**
    * Gets the UiModel instance for the ui use.
    * 
    * @return EnterprisePrecheckUiModel
    * 
    * <p>
    * <b>Requires</b><ul>
    *  <li>Caller is in ADF FacesContext environment 
    * </ul>
    * 
    */
   public EnterprisePrecheckUiModel getUiModel()
   {
      return ((EnterprisePrecheckUiModel) AdfUtil.resolveVariable("viewScope.pa_siebel_enterprisePrecheckUiModelBean"));
   }
   

   /**
    * Initialize and launch progress handling for Enterprise Discovery
    * <p>
    * <b>Requires</b><ul>
    *  <li>Caller is in ADF FacesContext environment
    * </ul>
    * <p>
    * <b>Ensures</b><ul>
    *  <li>Progress launched for the discovery process.
    * </ul>
    * 
    */
   public void discover()
   {
      // Messages are loaded in the discovery locale, not the request locale.
      ResourceBundle m_bundle = ResourceBundle.getBundle(SiebelUiMsg.class.getName(), 
                                               EntDiscoveryUiModel.getLocale());
      String lTaskName = m_bundle.getString("DISCOVERING_TARGETS");
      String lSuccessAction = "goto_siebel-home";

      ProgressHandler ph = new ProgressHandler();
      ph.setDisplayAllProgressTexts(true);
      
      ph.setTaskName(lTaskName);
      // The starting value 80 selects the first stage in discoveryWrapper; the values 80, 90, 98
      // and 100 must stay in step with the checks there.
      ph.setValue(80);
      ph.setMaximum(100);

      // The progress framework calls this method again and again; each call runs one stage, keyed
      // on the current value.
      ph.setMethod("#{backingBeanScope.pa_siebel_enterprisePrecheckUiBean.discoveryWrapper}");
      ph.setSuccessAction(lSuccessAction);

      ph.launchProgress();
   }
   
   
   /**
    * Controls discovery process backend operations. 
    * <p>
    * Three stage process exists starting from discovered targets save to repository, 
    * saving credentials and ending with success message.
    * Upon successful initialization, this method incrementally tracks the progress
    * by explicitly calling and setting current phased progress value in ProgressHandler.
    * <p>
    * <b>Requires</b><ul>
    *  <li>Caller is in ADF FacesContext environment
    * </ul>
    * 
    */
   public void discoveryWrapper()
   {
      ProgressHandler ph = ProgressHandler.getStoredProgressHandler();

      OracleConnection conn = null;

      SiebelDiscovery discModel = (getUiModel().getDiscoveryData());

      try
      {
         conn = TargetUtil.getConnection();

         // Each call runs exactly one stage and moves the value forward: 80 saves targets and
         // moves to 90, 90 saves credentials and moves to 98, and 98 posts success and moves to
         // 100. Any other value does nothing.
         if (ph.getValue() == 80)
         {
            ph.setCurrentMessage(discModel.saveTargetsToRep(conn));
            ph.setValue(90);
         }
         else if (ph.getValue() == 90)
         {
            ph.setCurrentMessage(discModel.savePrefferedCredentials(conn));

            ph.setValue(98);
         }

         else if (ph.getValue() == 98)
         {
            ph.setCurrentMessage(UIUtil.getDiscoveryMessage("DISCOVERY_COMP_SUC"));
            ph.setValue(100);
         }
      }
      catch (EMException ex)
      {
         // On a failure the value jumps to 100 with status FAILED, which ends the progress so no
         // later stage runs.
         m_log.severe("EnterprisePreCheckUI: EMException: ", ex);
         ph.setCurrentMessage(ex.getMessage());
         ph.setStatus(ProgressHandler.Status.FAILED);
         ph.setValue(100);
         return;
      }
      catch (SQLException ex)
      {
         // SQL failures end the progress the same way but are not logged.
         ph.setCurrentMessage(ex.getMessage());
         ph.setStatus(ProgressHandler.Status.FAILED);
         ph.setValue(100);
         return;
      }
      finally
      {
         // A new connection is opened and closed on every stage call, including the calls that
         // fail.
         JDBCUtil.close(conn);
      }
   }


   /**
    * Listener for the discovery Step table selection.
    * <p>
    * <b>Requires</b><ul>
    *  <li>Caller is in ADF FacesContext environment
    *  <li>Caller is discovery step table selection event
    * </ul>
    * <p>
    * <b>Ensures</b><ul>
    *  <li>Step data is updated for the selected discovery steps.
    *  <li>Discovery step detail region where step messages are populated is updated.
    * </ul>
    * 
    * @param selectionEvent - discovery step table selectionEvent populated when 
    *                         discovery step table selection occurs
    */
   public void getSteps(SelectionEvent selectionEvent)
   {
      String component = "steps";
      // The table is looked up by its id first; the event source is used only when the lookup
      // finds nothing.
      RichTable rt = (RichTable) AdfUtil.findComponent(component);
      if (rt == null && selectionEvent != null)
      {
         rt = (RichTable) selectionEvent.getComponent();
      }

      if (rt != null)
      {
         RowKeySet rowKeySet = rt.getSelectedRowKeys();
         // This local list shadows the field and is stored through the setter. An empty selection
         // stores an empty list.
         ArrayList<StepData> stepDataList = new ArrayList<StepData>();
         for (Object key : rowKeySet)
         {
            rt.setRowKey(key);
            stepDataList.add((StepData) rt.getRowData());
         }

         setStepDataList(stepDataList);
      }

      // The details region is refreshed even when no table was found.
      AdfFacesContext.getCurrentInstance().addPartialTarget(UIUtil.findComponentInRoot("selectedStepDetails"));
   }
   

   /**
    * Sets steps data selected from discovery step table.
    * <p>
    * @param stepDataList collection of selected step data 
    */
   public void setStepDataList(ArrayList<StepData> stepDataList)
   {
      this.stepDataList = stepDataList;
   }


    /**
    * Gets steps data selected from discovery step table.
    * <p>
    * @return ArrayList of StepData for the selected discovery steps
    */
   public ArrayList<StepData> getStepDataList()
   {
      // The field is rebuilt on every read, so a list stored by setStepDataList is not what this
      // returns. Rows are taken only when isRowSelected() is false; otherwise the result is an
      // empty list.
      if (null != getStepDetailTableHandler() && !(getStepDetailTableHandler().isRowSelected()))
      {
         stepDataList = getStepDetailTableHandler().getSelectedRows();
      }
      else
      {
         stepDataList = new ArrayList<StepData>();
      }

      return stepDataList;
   }

    /**
    * Keeps reference to a discovery step table instance.
    * <p>
    * Reference is needed to allow and control table operations.
    */
   public void setStepDetailTable(RichTable stepDetailTable)
   {
      this.stepDetailTable = stepDetailTable;
   }

    /**
    * Gets reference to discovery step table instance.
    * @return RichTable discovery step table
    */
   public RichTable getStepDetailTable()
   {
      return stepDetailTable;
   }

    /**
    * Keeps reference to a SiebelTableHandler instance created for interaction with
    * discovery step table from backing UI layer.
    */
   public void setStepDetailTableHandler(SiebelTableHandler stepDetailTableHandler)
   {
      this.stepDetailTableHandler = stepDetailTableHandler;
   }

   /**
    * Gets SiebelTableHandler instance to support programmatical interaction with 
    * discovery step table.
    * @return SiebelTableHandler instance associated with discovery step table.
    */
   public SiebelTableHandler getStepDetailTableHandler()
   {
      // Each call makes a new handler whenever the table is bound, replacing one given through the
      // setter. The stored handler is returned only when no table is bound.
      if (null != stepDetailTable)
      {
         stepDetailTableHandler = new SiebelTableHandler(stepDetailTable);
      }

      return stepDetailTableHandler;
   }

}
