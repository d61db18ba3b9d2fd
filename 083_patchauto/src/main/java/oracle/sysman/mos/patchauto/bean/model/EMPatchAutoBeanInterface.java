package oracle.sysman.mos.patchauto.bean.model;

import commonj.work.Work;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;

/** Base class for beans that run long-running work as a daemon Work item,
 *  each associated with a UI component of the deployment options step.
 **/
public abstract class EMPatchAutoBeanInterface implements Work {
    private static final String NAME="EMPatchAutoBeanInterface";
    protected DeploymentOptionsStep        step;
    protected String                       compName;
    protected String                       optionName;
    protected List<String>                 affectedUiComponents;
    protected EMSecurityContext secCtxt;
    
    /**
     * This basically tells UI if this is triggered by background thread or not
     */
    protected boolean bBackgroundRequest;
    protected Connection conn;
    protected static final Logger                LOGGER = 
        Logger.getLogger(EMPatchAutoBeanInterface.class);
    
    public EMPatchAutoBeanInterface() {
    }

  
    /**
     * Captures the security context and a connection while still on the request thread. On
     * SQLException conn stays null and the error is only logged.
     */
    public EMPatchAutoBeanInterface(final DeploymentOptionsStep step, final String compName, final String optionName, final List<String> affectedUiComponents) {
        this.step                = step;
        this.compName            = compName;
        this.optionName          = optionName;
        this.affectedUiComponents = affectedUiComponents;
        this.secCtxt = EMSecurityContext.getSecurityContext(); 
        try {
          conn = EMSecurityContext.getConnection();
        }catch(SQLException e){
            LOGGER.log(Level.SEVERE, e.getMessage(),e);
        }
        // Marks this instance as a background request, which the UI uses to tell it apart from a
        // direct request.
        bBackgroundRequest=true;
    }

    /**
     * Always daemon, so the work manager may run it on a long-lived thread outside the request
     * pool.
     */
    public boolean isDaemon() {
        return true;
    }

  
    public void release() {
       // implement this if you have expensive resources to clean up.
    }

    /**
     * Lets the step be set after the no-argument constructor, which leaves every other field
     * unset, including conn and secCtxt.
     */
    public void setStep(DeploymentOptionsStep step) {
        this.step = step;
    }

    public DeploymentOptionsStep getStep() {
        return step;
    }

    public void init(boolean bBackgroundRequest) {
    }

    public void reloadUi() {
    }
}
