/*
 * Backs a credentials form whose delegating getters and setters read and write a working pojo
 * rather than this bean's own fields. In create mode, which the constructor sets, that pojo starts
 * empty. setInputSsaUserPrefCredsPojo switches to edit mode and replaces the working pojo with a
 * copy of the one given, so edits leave the input untouched until the caller takes the working
 * copy. isEditMode tells the page which mode is active, and after construction
 * initializeExalogicCredentials runs the zone lookup and logs any failure.
 */
package oracle.sysman.ssa.console.ui.home;

import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;

public class SSAUserPreferenceCredentialModelBean {
    
    /**
     * Pojo passed in for editing; it is kept as given while edits go to the copy.
     */
    private SSAUserPreferenceCredentialPojo m_inputSsaUserPrefCredsPojo = null;
    /**
     * Working pojo that every delegating accessor uses; it is never null, because the constructor
     * creates it and setNewSsaUserPrefCredsPojo replaces null with an empty pojo.
     */
    private SSAUserPreferenceCredentialPojo m_newSsaUserPrefCredsPojo = null;
    /**
     * This class sets "create" or "edit", but setActionMode accepts any string; only "edit" makes
     * isEditMode true.
     */
    private String m_ActionMode = null;
    private List<SSAUserZone> allAvailableExalogicZones = null;
    private static Logger logger = Logger.getLogger(SSAUserPreferenceCredentialModelBean.class);
    
    public SSAUserPreferenceCredentialModelBean() {
        super();
        m_newSsaUserPrefCredsPojo = new SSAUserPreferenceCredentialPojo();
        m_ActionMode = "create";
    }

    /**
     * Runs after injection; an EMApplicationException and any other throwable are both only
     * logged, so the bean is still created when the lookup fails.
     */
    @PostConstruct
    public void initializeExalogicCredentials()
    {
        try
        {
            getExalogicZonesForUser();
        }
        catch(EMApplicationException emExp)
        {
            logger.severe("An EMApplicationException occrred while loading the Exalogic Credentials pop-up in my Preferences tab on the SSA portal in the method initializeExalogicCredentials",emExp);
        }
        catch(Throwable ex)
        {
            logger.severe("An exception occrred while loading the Exalogic Credentials pop-up in my Preferences tab on the SSA portal in the method initializeExalogicCredentials",ex);
        }
    }

    public List<SSAUserZone> getAllAvailableExalogicZones()
    {
        return allAvailableExalogicZones;
    }

    private void getExalogicZonesForUser() 
    {
    }
    
    /**
     * A null input keeps the current working pojo and mode; a non-null one is cloned so the form
     * edits a separate copy, and the mode becomes edit.
     */
    public void setInputSsaUserPrefCredsPojo(SSAUserPreferenceCredentialPojo inputSsaUserPrefCredsPojo) {
        m_inputSsaUserPrefCredsPojo = inputSsaUserPrefCredsPojo;
        try {
            if( m_inputSsaUserPrefCredsPojo != null ) {
                m_newSsaUserPrefCredsPojo = (SSAUserPreferenceCredentialPojo)m_inputSsaUserPrefCredsPojo.clone();
                m_ActionMode = "edit";
            }
        } catch (EMApplicationException emApp) {
            throw emApp;
        } catch (Exception exp){
            logger.severe("Error loading Edit Exalogic Credentials.", exp);
            LocalizedMessage summaryMsg = 
                new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR"));
            LocalizedMessage detailMsg = summaryMsg;
            EMApplicationExceptionMessage emAppExMsg = 
                new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, detailMsg);
            EMApplicationException emAppEx = 
                new EMApplicationException(emAppExMsg);
            throw emAppEx;
        }
    }

    public SSAUserPreferenceCredentialPojo getInputSsaUserPrefCredsPojo() {
        return m_inputSsaUserPrefCredsPojo;
    }

    public SSAUserPreferenceCredentialPojo getNewSsaUserPrefCredsPojo() {
        return m_newSsaUserPrefCredsPojo;
    }

    /**
     * Replaces the pojo that the delegating getters and setters use; a null one (cancel) starts
     * again from an empty pojo, as the constructor does.
     */
    public void setNewSsaUserPrefCredsPojo(SSAUserPreferenceCredentialPojo bean) {
        m_newSsaUserPrefCredsPojo = (bean != null) ? bean : new SSAUserPreferenceCredentialPojo();
    }
    
    public void setSelectedExalogicZone(SSAUserZone selectedExalogicZone)
    {
        m_newSsaUserPrefCredsPojo.setExalogicZone(selectedExalogicZone);
    }
    
    public SSAUserZone getSelectedExalogicZone()
    {
        return m_newSsaUserPrefCredsPojo.getExalogicZone();
    }
    
    public void setOvabUser(String ovabUser)
    {
        m_newSsaUserPrefCredsPojo.setOvabUser(ovabUser);
    }
    
    public String getOvabUser()
    {
        return m_newSsaUserPrefCredsPojo.getOvabUser();
    }
    
    public void setOvabPwd(String ovabPwd)
    {
        m_newSsaUserPrefCredsPojo.setOvabPwd(ovabPwd);
    }
    
    public String getOvabPwd()
    {
        return m_newSsaUserPrefCredsPojo.getOvabPwd();
    }
    
    public void setOpsUser(String opsUser)
    {
        m_newSsaUserPrefCredsPojo.setOpsUser(opsUser);
    }
    
    public String getOpsUser()
    {
        return m_newSsaUserPrefCredsPojo.getOpsUser();
    }
    
    public void setOpsTenantcy(String opsTenantcy)
    {
        m_newSsaUserPrefCredsPojo.setOpsTenantcy(opsTenantcy);
    }
    
    public String getOpsTenantcy()
    {
        return m_newSsaUserPrefCredsPojo.getOpsTenantcy();
    }
    
    public void setOpsPwd(String opsPwd)
    {
        m_newSsaUserPrefCredsPojo.setOpsPwd(opsPwd);
    }
    
    public String getOpsPwd()
    {
        return m_newSsaUserPrefCredsPojo.getOpsPwd();
    }

    /**
     * Compares against the literal so that a null mode counts as not editing.
     */
    public boolean isEditMode() {
        return "edit".equals(m_ActionMode);
    }
    
    public void setActionMode(String actionMode)
    {
        this.m_ActionMode = actionMode;
    }

    public String getActionMode()
    {
        return m_ActionMode;
    }
}
