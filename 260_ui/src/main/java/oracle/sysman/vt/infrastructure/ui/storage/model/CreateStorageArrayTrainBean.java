/*
 * Drives the create-storage-array train, whose stops step1 to step3 take localized labels from the
 * message bundle for the client's locale. processTrain finds the 1-based positions of the current
 * and target stops by label, and on a forward move runs goNext on a new view object for each stop
 * passed. Stop 1 uses StorageArrayView and stop 2 uses StorageArrayAccessHostView. The first null
 * result stops the train, while backward or same-stop moves pass without any check.
 */
package oracle.sysman.vt.infrastructure.ui.storage.model;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.storage.view.StorageArrayAccessHostView;
import oracle.sysman.vt.infrastructure.ui.storage.view.StorageArrayView;

public class CreateStorageArrayTrainBean extends AbstractTrainViewBean
{
  private ResourceBundle m_config_Bundle;
  private Map<String,String> m_stopNames;
  
  public CreateStorageArrayTrainBean ()
  {
    super();
    setEnablePlusOne (true);
    
    m_config_Bundle = ResourceBundle.getBundle (
            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
            AdfUtil.getClientLocale());
    
    m_stopNames = new HashMap<String,String>();
    // Labels for the three stops; a missing bundle key makes the constructor throw
    // MissingResourceException.
    m_stopNames.put ("step1", m_config_Bundle.getString ("FILE_SERVER_GENERAL"));
    m_stopNames.put ("step2", m_config_Bundle.getString ("ACCESS_INFORMATION"));
    m_stopNames.put ("step3", m_config_Bundle.getString ("ADMIN_SERVERS"));
  }

  @Override
  public Object getResult ()
  {
    return null;
  }

  @Override
  public String getProcessName ()
  {
    return m_config_Bundle.getString ("CREATE_STORAGE_ARRAY");
  }

  @Override
  public void processTrain (ActionEvent env)
  {
    // Maps each stop's label to its 1-based position, so the third row gives 3. Stops sharing a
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
    // The row key names the target stop and the focus row key the current one. The row key points
    // at the target just to read its stop, then is reset to the focused stop.
    Object nextPath = getTrainModel().getRowKey();
    int num = getCurrentStep();
    getTrainModel().setRowKey(nextPath);
    TrainStopModel nextStop = (TrainStopModel)getTrainModel().getRowData();
    // Set the current state back to original
    getTrainModel().setRowKey(currPath);
    int next = trainMap.get(nextStop.getTextAndAccessKey()).intValue();
    // Backward or same-stop moves skip validation, so going from stop 3 to stop 1 returns here.
    if (next <= num)
        return;
    
    String result = null;
    // Checks each stop between the current one and the target in order. With num 1 and next 3 it
    // calls goNext for stop 1, then stop 2, and the first null result stops the train before any
    // later stop is checked.
    for (int j=num; j < next; j++)
    {
       if (j == 1){
           StorageArrayView view = new StorageArrayView();
           result= view.goNext();
       }else if (j==2){
           StorageArrayAccessHostView view=new StorageArrayAccessHostView();
           result=view.goNext();
       }
       else {
           // Stops other than 1 and 2 have no check, so continue skips the null test and they can
           // never stop the train.
           continue;
       }
      
       if (result == null){
           setStopTrain (true);
           return;
       }
       
    }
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
  public String getLaunchingPageName()
  {
    return m_config_Bundle.getString ("OVM") + ": " + 
            m_config_Bundle.getString ("CREATE_STORAGE_ARRAY");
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
