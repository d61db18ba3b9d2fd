/*
 * Backs the My Library page, which has an environments mode and a test-asset mode held in the
 * view-scoped library view model. Most methods check whether the selected type is environments
 * and, if so, forward to the environment view bean resolved by its EL name. In asset mode they
 * return fixed fallbacks such as false, null or "Test Asset". Query text is stored in the library
 * view model, and a query event passes that stored text on to the environment view. Changing the
 * type writes it into the model and then reinitializes the model's data.
 */
package oracle.sysman.ssa.taas.ui;

import java.util.List;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.event.QueryListener;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.environment.EnvironmentView;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class MyLibraryView
  extends AbstractViewBean
  implements QueryListener
{
  ///////////////////////////////////////// Static data members //////////////////////////////////////////////
  /**
   * Class Level Logger.
   */
  private static Logger LOGGER = Logger.getLogger(MyLibraryView.class);

  /**
   * Resolved again on every call instead of being cached in a field, so each delegation reaches
   * whichever environment view bean the EL context currently holds.
   */
  private static final String ENV_VIEW_BEAN_VARIABLE = "ssa_taas_envView";

  /**
   * The viewScope prefix means the model is looked up in view scope.
   */
  private static final String  LIBRARY_VIEW_MODE_BEAN = "viewScope.ssa_taas_myLibraryViewModel";

  /////////////////////////////////////////Inherited methods/////////////////////////////////////////////////
  /**
   * Get Logger
   * @return Logger object
   * @see oracle.sysman.ssa.taas.ui.base.AbstractViewBean#getLogger
   */
  @Override
  public Logger getLogger()
  {
    return LOGGER;
  }


  private static EnvironmentView getEnvView()
  {
    return (EnvironmentView) AdfUtil.resolveVariable(ENV_VIEW_BEAN_VARIABLE);
  }


private static MyLibraryViewModel getLibraryViewModel()
  {
    return (MyLibraryViewModel) AdfUtil.resolveVariable(LIBRARY_VIEW_MODE_BEAN);
  }

/**
 * Gets whether the selected library type is environments.
 * @return true if environments are selected, else false.
 */
  public boolean getIsEnvironmentType()
  {
    // ENV_TYPE is on the left of equals, so a null select type yields false instead of throwing.
    return MyLibraryViewModel.ENV_TYPE.equals(getLibraryViewModel().getSelectType());
  }

  /**
   * Methods to get item selected value  from environment view.
   */
  public boolean getIsItemSelected()
  {
    // In asset mode the selection always reads as false, and the setter below ignores the value it
    // is given.
    if (this.getIsEnvironmentType())
    {
      return this.getEnvView().getIsEnvironmentSelected();
    }
    return false;
  }

  /**
   * Methods to set item selected value  from environment view.
   */
  public void setIsItemSelected(boolean isSelected)
  {
    if (this.getIsEnvironmentType())
    {
      this.getEnvView().setIsEnvironmentSelected(isSelected);
    }
  }

  @Override
  public void processQuery(QueryEvent event) throws AbortProcessingException
  {
    if (this.getIsEnvironmentType())
    {
      // The event's own content is not read; the query text comes from the model, where
      // setQueryInput stored it earlier.
      this.getEnvView().processQuery(this.getLibraryViewModel().getQueryInput());
    }
  }

  public void processValueChange(ValueChangeEvent valueChangeEvent)
  {
    // Unlike most delegations here, this one forwards whatever type is selected.
    this.getEnvView().processValueChange(valueChangeEvent);
  }

  public void setQueryInput(String queryInput)
  {
    this.getLibraryViewModel().setQueryInput(queryInput);
  }

  public String getQueryInput()
  {
    return this.getLibraryViewModel().getQueryInput();
  }

  public void rowSelected(SelectionEvent selectionEvent)
  {
    if (this.getIsEnvironmentType())
    {
      this.getEnvView().rowSelected(selectionEvent);
    }
  }

  public List<?> getItemList()
  {
    if (this.getIsEnvironmentType())
    {
      return this.getEnvView().getEnvironmentList();
    }
    return null;
  }

  public RichTable getItemTable()
  {
    if (this.getIsEnvironmentType())
    {
      return this.getEnvView().getEnvTable();
    }
    return null;
  }

  public void setItemTable(RichTable itemTable)
  {
    // Binds the table to the environment view in either mode, although the getter returns null in
    // asset mode.
    this.getEnvView().setEnvTable(itemTable);
  }

  public String getLibraryType()
  {
    if (this.getIsEnvironmentType())
    {
      return this.getEnvView().getLibraryType();
    }
    else
    {
      // Fixed label for asset mode, not taken from any bean.
      return "Test Asset";
    }
  }

  public String getSelectedItemDetailHeader()
  {
    if (this.getIsEnvironmentType())
    {
      return this.getEnvView().getSelectedEnvDetailHeader();
    }
    else
    {
      return null;
    }
  }

  public boolean isIsTaasDesigner()
  {
    return this.getEnvView().isIsTaasDesigner();
  }

  public String getViewId()
  {
    return AdfUtil.viewId();
  }



  public void processSelectTypeChange(ValueChangeEvent valueChangeEvent)
  {
    if (this.getLibraryViewModel() != null)
    {
      // The type is set before initializeData runs so that it sees the new value. initializeData
      // can still override it with a selectType parameter from the inter-page message bean.
      this.getLibraryViewModel().setSelectType((String) valueChangeEvent.getNewValue());
      this.getLibraryViewModel().initializeData();
    }
  }
}
