package oracle.sysman.pp.common;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.api.ProcedureDetails;
import oracle.sysman.pp.common.api.ProvWorkingDirectoryDetails;
import oracle.sysman.pp.common.impl.ProcedureDetailsImpl;
import oracle.sysman.pp.common.impl.ProvWorkingDirectoryDetailsImpl;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.insthomeselector.impl.InstalledHomeDetailsImpl;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelParam;
import oracle.sysman.pp.common.ui.rac.sourceselection.impl.RACSrcSelParamImpl;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelInput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.sourceselection.impl.SrcSelInputImpl;
import oracle.sysman.pp.common.ui.sourceselection.impl.SrcSelOutputImpl;
import oracle.sysman.pp.common.ui.sourceselection.impl.SrcSelParamImpl;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.impl.TargetSelParamImpl;

/**
 * This class is used as a manager for Provisioning Common Services
 */
public class ProvCommonManager
{
  /**
   * The single shared instance is created eagerly when the class loads, so getInstance never
   * returns null and needs no locking.
   */
  private static ProvCommonManager provMgr = new ProvCommonManager();

  /**
   * The constructor is private so other code cannot create a second manager; getInstance is the
   * only way in.
   */
  private ProvCommonManager()
  {
  }

  /**
   * prevents cloning
   */
  @Override
  protected Object clone() throws CloneNotSupportedException
  {
    // Returns the shared instance rather than throwing, so a clone call still yields the one
    // manager and never a copy.
    return getInstance();
  }

  /**
   * Get the manager instance
   * 
   * @return ProvCommonManager instance
   */
  public static ProvCommonManager getInstance()
  {
    return provMgr;
  }

  /**
   * 
   * Gets an instance ProvWorkingDirectoryDetails which can be used to retrieve
   * a common working directory for different use cases
   * 
   * @param conn
   *          - a connection object to DB
   * @return
   */
  public ProvWorkingDirectoryDetails getWorkingDirectoryDetails(Connection conn)
  {
    // Each call builds a new details object around the given connection; nothing is cached, so the
    // caller keeps ownership of the connection.
    ProvWorkingDirectoryDetailsImpl impl = new ProvWorkingDirectoryDetailsImpl(conn);
    return impl;
  }

  /**
   * 
   * Gets an instance ProcedureDetails which can be used to retrieve
   * Procedure metadata details
   * 
   * @param conn      - a connection object to DB
   * @param reposUser - the repository user
   * @return
   */
  public ProcedureDetails getProcedureDetails(Connection conn, String reposUser)
  {
    // A new object is built on every call, bound to this connection and repository user.
    ProcedureDetailsImpl impl = new ProcedureDetailsImpl(conn, reposUser);
    return impl;
  }
  
  
  /**
   * 
   * Gets an instance InstalledHomeDetails which can then be used to
   * render an Installed Home selector
   * 
   * @return
   */
  public InstalledHomeDetails getInstalledHomeDetails()
  {
    InstalledHomeDetailsImpl installedHomeDetails = new InstalledHomeDetailsImpl();
    return installedHomeDetails;
  }
  
  /**
   * 
   * Gets an instance SrcSelParam which can then be used to
   * render a source selection page
   * 
   * @return
   */
  public SrcSelParam getSrcSelParam()
  {
    SrcSelParamImpl srcSelImpl = new SrcSelParamImpl();
    return srcSelImpl;
  }
  
  /**
   * 
   * Gets an instance SrcSelParam which can then be used to
   * render a source selection page
   * 
   * @return
   */
  public SrcSelParam getSrcSelParam(boolean isNg)
  {
    // The isNg flag is handed straight to the implementation; the no-argument overload leaves the
    // choice to the implementation's own default.
    SrcSelParamImpl srcSelImpl = new SrcSelParamImpl(isNg);
    return srcSelImpl;
  }
  
  /**
   * Gets an instance of SrcSelInput
   * @return
   */
  public SrcSelInput getSrcSelInput()
  {
    SrcSelInputImpl srcInput = new SrcSelInputImpl();
    return srcInput;
  }
  
  /**
   * Get an object of SrcSelOutput
   * @return
   */
  public SrcSelOutput getSrcSelOutput()
  {
    SrcSelOutputImpl srcOutput = new SrcSelOutputImpl();
    return srcOutput;
  }

  /**
   * This API is used to get an object of TargetSelParam interface. 
   * This object can be used to get UI for target selection, validation
   * and submission of procedure flow.
   * If the preferred credentials need to be decided inside the implementation
   * then the HttpServletRequest object needs to be passed in the parameter.
   * In other cases where the preferred credential are known before hand,
   * pass the argument as 'null'.
   * 
   * @param request - The request object
   * @return
   */
  public TargetSelParam getTargetSelParam(HttpServletRequest request)
  {
    // A null request is allowed, for callers that already know the preferred credentials; pass a
    // real request only when the implementation must decide them.
    TargetSelParamImpl tgtSelParamImpl = new TargetSelParamImpl(request);
    return tgtSelParamImpl;
  }

  /**
   * 
   * Gets an instance RACSrcSelParam which can then be used to
   * render a RAC source selection page
   * 
   * @return
   */
  public RACSrcSelParam getRACSrcSelParam(HttpServletRequest request)
  {
    // The request is handed to the implementation as is.
    RACSrcSelParamImpl srcSelImpl = new RACSrcSelParamImpl(request);
    return srcSelImpl;
  }
}
