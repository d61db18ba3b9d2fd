/*
 * Backs the setup page for custom test driver types. It loads every driver type of the CUSTOM test
 * type from TestDriverManager into a TDTypeTableModel, and it holds the page's working state
 * between calls: the selected type and its wrapper, a type being added, the form and the current
 * operation string. The constructor runs initializeData, which records whether the software
 * library upload location is configured and builds a fresh table model. reset only reloads rows
 * into the existing model, so the stored flag keeps the value first read.
 */
package oracle.sysman.ssa.taas.ui.setup.custom;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

public class SetupCustomTestDriverTypeViewModel extends EMObject
{

  /**
   * Resolved once per instance. Field initializers run before the constructor body, so this is
   * already set when the constructor calls initializeData.
   */
  private final TestType TEST_TYPE_CUSTOM = (new TestTypeManager()).getTestType("CUSTOM");

  private CustomTestDriverType m_new;
  private CustomTestDriverType m_currentSelected;
  private CustomTestDriverTypeWrapper m_currentSelectedWrapper;
  private TDTypeTableModel m_tdTypeTableModel;
  private List<Exception> errors = new ArrayList<Exception>();
  private boolean m_isSWlibConfigured = false;

  // Operation type constants.
  public static final String OPERATION_ADD = "add";
  public static final String OPERATION_EDIT = "edit";
  public static final String OPERATION_DELETE = "delete";
  /**
   * Null until setCurrentOperation is called; the setter stores any string without checking it
   * against the constants above.
   */
  private String currentOperation;
  
  private CustomTestDriverTypeForm m_form;

  public SetupCustomTestDriverTypeViewModel()
  {
    super();
    this.initializeData();
  }

  @Override
  public void initializeData()
  {
    this.errors.clear();
    m_isSWlibConfigured = SwLibUtil.isUploadLocationConfigured();
    // A new model replaces any earlier one, so a table reference taken before a re-initialization
    // keeps the old rows.
    m_tdTypeTableModel = new TDTypeTableModel();
    this.refreshTDTypeTableModel();
  }
  
  @Override
  public void reset()
  {
    this.refreshTDTypeTableModel();
  }

  public List<Exception> getErrors()
  {
    return errors;
  }

  public boolean isSWlibConfigured()
  {
    return m_isSWlibConfigured;
  }

  public TDTypeTableModel getTDTypeTableModel()
  {
    return m_tdTypeTableModel;
  }
  
  private void refreshTDTypeTableModel()
  {
    List<TestDriverType> listTdTypes =
      TestDriverManager.getInstance().listTestDriverType(this.TEST_TYPE_CUSTOM);
    // load clears the model's rows first, so repeated refreshes replace the rows rather than
    // append to them.
    this.getTDTypeTableModel().load(listTdTypes);
  }
  
  public void setCurrentSelected(CustomTestDriverType m_current)
  {
    this.m_currentSelected = m_current;
    // The wrapper is rebuilt on every call, so getCurrentSelectedWrapper always matches the latest
    // selection.
    m_currentSelectedWrapper = new CustomTestDriverTypeWrapper(m_currentSelected);
  }

  public CustomTestDriverType getCurrentSelected()
  {
    return this.m_currentSelected;
  }
  
  public CustomTestDriverTypeWrapper getCurrentSelectedWrapper()
  {
    return this.m_currentSelectedWrapper;
  }

  public void setNew(CustomTestDriverType m_new)
  {
    this.m_new = m_new;
  }

  public CustomTestDriverType getNew()
  {
    return this.m_new;
  }

  public void setForm(CustomTestDriverTypeForm form)
  {
    this.m_form = form;
  }

  public CustomTestDriverTypeForm getForm()
  {
    return m_form;
  }

  public void setCurrentOperation(String currentOperation)
  {
    this.currentOperation = currentOperation;
  }

  public String getCurrentOperation()
  {
    return currentOperation;
  }

}
