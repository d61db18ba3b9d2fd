/*
 * Drives the create-file-server train. The constructor loads localized stop labels and titles from
 * the message bundle for the client's locale. processTrain handles a train action event: it works
 * out the positions of the current and target stops and, only for a forward move, validates the
 * first stop through the view-scoped FileServerView. A null result from that view stops the train.
 */
package oracle.sysman.vt.infrastructure.ui.storage.model;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.storage.view.FileServerView;

public class CreateFileServerTrainBean extends AbstractTrainViewBean
{
  private ResourceBundle m_config_Bundle;
  /**
   * Maps the stop ids step1 and step2 to localized labels; a missing bundle key makes the
   * constructor throw MissingResourceException.
   */
  private Map<String,String> m_stopNames;
  
  public CreateFileServerTrainBean ()
  {
    super();
    setEnablePlusOne (true);
    
    m_config_Bundle = ResourceBundle.getBundle (
            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
            AdfUtil.getClientLocale());
    m_stopNames = new HashMap<String,String>();
    m_stopNames.put ("step1", m_config_Bundle.getString ("FILE_SERVER_GENERAL"));
    m_stopNames.put ("step2", m_config_Bundle.getString ("FILE_SERVER_SELECT_ADMIN_AND_REFRESH_SERVERS"));
  }

  @Override
  public Object getResult ()
  {
    return null;
  }

  @Override
  public String getProcessName ()
  {
    return m_config_Bundle.getString ("CREATE_FILE_SERVER");
  }

  @Override
  public void processCancel (ActionEvent actionEvent)
  {
  }

  @Override
  public void processSubmit (ActionEvent actionEvent)
  {
  }

  
  @Override
  public void processTrain (ActionEvent env)
  {
    // Maps each stop's label to its 1-based position, so the second row gives 2. Stops sharing a
    // label keep the later position.
    HashMap<String, Integer> trainMap = new HashMap<String, Integer>();
    int i;
    TrainStopModel stop;
    
    for (i = 0; i < getTrainModel().getRowCount(); i++)
    {
      stop = (TrainStopModel)getTrainModel().getRowData(i);
      trainMap.put(stop.getTextAndAccessKey(), new Integer(i+1));
    }
    // Save the old state
    Object currPath = getTrainModel().getFocusRowKey();
    // The row key names the target stop, while the focus row key names the stop shown now. The row
    // key points at the target only long enough to read its stop, then is reset to the focused
    // one.
    Object nextPath = getTrainModel().getRowKey();
    int num = getCurrentStep();
    getTrainModel().setRowKey(nextPath);
    
    TrainStopModel nextStop = (TrainStopModel)getTrainModel().getRowData();
    // Set the current state back to original
    getTrainModel().setRowKey(currPath);
    int next = trainMap.get(nextStop.getTextAndAccessKey()).intValue();
    // Only forward moves are validated. Going from step 2 back to step 1 gives next 1 <= num 2 and
    // returns at once.
    if (next <= num)
        return;
    
    String result = null;
    // Checks each stop passed on the way. With num 1 and next 2 only j = 1 runs, calling doNext on
    // the view-scoped bean; a null result calls setStopTrain(true) and returns.
    for (int j=num; j < next; j++)
    {
       if (j == 1){
           FileServerView view=(FileServerView)AdfUtil.resolveVariable("viewScope.fileServerViewBean");
           result= view.doNext();
            
       }
      
       if (result == null){
           setStopTrain (true);
           return;
       }
       
    }
      
  }
  
  @Override
  public String getLaunchingPageName()
  {
    // Joins the bundle's OVM text and its create-file-server title with a colon and a space.
    return m_config_Bundle.getString ("OVM") + ": " + 
            m_config_Bundle.getString ("CREATE_FILE_SERVER");
  }

  public void setStopNames (Map<String,String> m_stopNames)
  {
    this.m_stopNames = m_stopNames;
  }

  public Map<String,String> getStopNames ()
  {
    return m_stopNames;
  }
}
