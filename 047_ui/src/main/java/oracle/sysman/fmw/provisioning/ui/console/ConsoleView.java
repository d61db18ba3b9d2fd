/*
 * Backing bean for a provisioning console page with a procedures table and a profiles table. Row
 * selections, deletions, profile filtering and procedure launches are all forwarded to one
 * ConsoleState built from the client locale. The private selection helpers read the first selected
 * row key from the bound tables, so those tables must be bound before any selection, launch or
 * delete handler runs. Most handlers catch failures, log them and add a faces error message
 * instead of throwing. After a deletion, the matching toolbar and table are re-rendered.
 */
package oracle.sysman.fmw.provisioning.ui.console;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ConsoleURL;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fmw.provisioning.model.common.bean.DeploymentProcedure;
import oracle.sysman.fmw.provisioning.model.console.state.ConsoleState;
import oracle.sysman.fmw.provisioning.model.partition.profile.impl.FmwPartitionProfileReader;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent.PROFILE_TYPE;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;
import oracle.sysman.fmw.provisioning.model.profile.impl.BIProfileReader;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class ConsoleView extends EMObject
{

    /**
     * Shared by every handler. It is created once, in the constructor, and no setter replaces it.
     */
    private ConsoleState    state            = null;
    private RichTable       proceduresTable  = null;
    private RichToolbar     proceduresToolbar= null;
    private RichTable       profilesTable    = null;
    private RichToolbar     profilesToolbar  = null;
    private Locale          locale           = null;

    private final Logger    logger           = Logger.getLogger(ConsoleView.class);

    /**
     * The locale is read first because ConsoleState takes it as a constructor argument.
     */
    public ConsoleView()
    {
        super();

        locale = FmwProvisioningUiUtil.getClientLocale();
        state = new ConsoleState(locale);
    }

    /**
     * A non-null return event resets the state. The detail region is re-rendered even when no
     * reset happened.
     */
    public void returnFromEdit(ReturnEvent re)
    {
        if(re != null)
        {
            reset();
        }
        // always refresh selected detail item.
        AdfUtil.addPartialTarget("emT:pslDetail");
    }

    /**
     * Each non-null poll event re-initializes the state so the page picks up current data. The
     * detail region is re-rendered even for a null event.
     */
    public void fetchData(PollEvent  pe)
    {
        if(pe != null)
        {
            state.initialize();
        }

        // always refresh selected detail item.
        AdfUtil.addPartialTarget("emT:pslDetail");
    }

    /**
     * Builds the procedure configuration when the popup is fetched. A failure is reported against
     * the client id of the component that launched the popup.
     */
    public void viewCdp(PopupFetchEvent  pfe)
    {
        try
        {
            state.createProcConfig();
        }
        catch(Exception e)
        {
            logger.severe("Unable to vew CDP. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(pfe.getLaunchSourceClientId(),
                                                  e.getMessage(),
                                                  e.getMessage());
        }

    }

    public void createProfile(ActionEvent ae)
    {
        String           id = ae.getComponent().getId();
        // Replacing "bcmi" with "cmi" lets an id such as bcmiA resolve as cmiA, so both id forms
        // map to the same PROFILE_TYPE.
        PROFILE_TYPE   type = PROFILE_TYPE.getFromCreateId(id.replace("bcmi", "cmi"));
        InterviewParams params = new InterviewParams();
        params.put("fmwTargetType", type.getType());

        // Unlike launchDp and provisonProfile, no session parameters are passed and the boolean
        // flag is always false. Failures are reported against the clicked component's id.
        try
        {
            //null returnUrl;
            FmwProvisioningUiUtil.launchProcedure(state.getCreateProfileDpGuid(),
                                                  false,
                                                  params,
                                                  null);
        }
        catch(Exception e)
        {
            logger.severe("Unable to launch create profile dp. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(id, e.getMessage(), e.getMessage());
        }
    }

    public void launchDp(ActionEvent ae)
    {
        try
        {
            // A procedure row must be selected: getSelectedDp returns null otherwise, and the
            // dereference below then fails inside the try.
            DeploymentProcedure dp            = getSelectedDp();
            Map<String,String>  sessionParams = new HashMap<String, String>();
            sessionParams.put("RETURN_URL", "/em/faces/emas-fmwprov-fmwProvConsole");

            InterviewParams     intwParams    = new InterviewParams();
            intwParams.put("RETURN_URL", "/em/faces/emas-fmwprov-fmwProvConsole");
            // The flag is true only when the procedure type equals "AS Provisioning" exactly,
            // case-sensitively.
            FmwProvisioningUiUtil.launchProcedure(dp.getGuid(),
                                                  dp.getProcType().equals("AS Provisioning"),
                                                  intwParams,
                                                  sessionParams);
        }
        catch(Exception e)
        {
            logger.severe("Unable to launch dp. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(ae.getComponent().getId(),
                                                  e.getMessage(),
                                                  e.getMessage());
        }
    }

    /**
     * Launches the provisioning procedure for the selected profile, passing the profile's software
     * library name and location as interview parameters. The procedure GUID depends on the
     * concrete reader class, as chosen below.
     */
    public void provisonProfile(ActionEvent ae)
    {
        try
        {
            FmwProfileComponent       profile      = getSelectedProfile();
            BaseFmwProfileReader comp         = profile.getProfile();
            String                    guid         = null;
            Map<String,String>        sessionParams= new HashMap<String, String>();
            sessionParams.put("RETURN_URL", "/em/faces/emas-fmwprov-fmwProvConsole");

            InterviewParams           intwParams   = new InterviewParams();
            intwParams.put("RETURN_URL", "/em/faces/emas-fmwprov-fmwProvConsole");
            intwParams.put("swlibCompName", comp.getName());
            intwParams.put("swlibCompPath", comp.getCompLocation());

            // BI readers use the state's BI procedure, partition readers use the latest out-of-box
            // ProvisionPartition procedure, and every other reader uses the state's FMW procedure.
            if(comp instanceof BIProfileReader)
            {
                guid = state.getBiProvDpGuid();
            }
            else if((comp instanceof FmwPartitionProfileReader))
            {
               // The partition GUID is looked up through the procedure manager on each call, using
               // the caller's security connection, instead of coming from the state.
               Connection conn  = EMSecurityContext.getConnection();
               ProcedureManager pm =  ProcedureManagerFactory.instance(conn).getManager();
               guid = pm.getLatestOOBProcByName("ProvisionPartition").getGUID();
            }
            else
            {
                guid = state.getFmwProvDpGuid();
            }

            FmwProvisioningUiUtil.launchProcedure(guid,
                                                  false,
                                                  intwParams,
                                                  sessionParams);
        }
        catch(Exception e)
        {
            logger.severe("Unable to launch dp. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(ae.getComponent().getId(),
                                                  e.getMessage(),
                                                  e.getMessage());
        }
    }


    /**
     * Only a non-null event updates the state. The selected procedure passed on is null when no
     * row is selected.
     */
    public void selectDp(SelectionEvent se)
    {
        if(se != null)
        {
            state.handleDpSelection(getSelectedDp());
        }

    }

    /**
     * Unlike selectDp, the event is not checked for null. Failures from the state are reported
     * against the event's component id.
     */
    public void selectProfile(SelectionEvent se)
    {
        try
        {
            state.handleProfileSelection(getSelectedProfile());
        }
        catch(Exception e)
        {
            logger.severe("Unable to select profile. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(se.getComponent().getId(),
                                                  e.getMessage(),
                                                  e.getMessage());
        }

    }

    /**
     * Acts only on a "yes" answer in the confirmation dialog. The table's selected keys are
     * cleared after the state deletes the procedure, so no key for the removed row stays selected.
     * The toolbar and table are then re-rendered. Errors are added with a null component id.
     */
    public void deleteDp(DialogEvent dialogEvent)
    {
        if(dialogEvent.getOutcome() == DialogEvent.Outcome.yes)
        {
            try
            {
                state.deleteSelectedDp();
                proceduresTable.getSelectedRowKeys().clear();
                AdfUtil.addPartialTarget(proceduresToolbar);
                AdfUtil.addPartialTarget(proceduresTable);
            }
            catch(Exception e)
            {
                logger.severe("Unable to delete dp. " + e.getMessage(), e);
                FmwProvisioningUiUtil.addErrorMessage(null,
                                                      e.getMessage(),
                                                      e.getMessage());
            }
        }
    }

    /**
     * Same sequence as deleteDp, applied to the profiles table and its toolbar.
     */
    public void deleteProfile(DialogEvent dialogEvent)
    {
        if(dialogEvent.getOutcome() == DialogEvent.Outcome.yes)
        {
            try
            {
                state.deleteSelectedProfile();
                profilesTable.getSelectedRowKeys().clear();
                AdfUtil.addPartialTarget(profilesToolbar);
                AdfUtil.addPartialTarget(profilesTable);
            }
            catch(Exception e)
            {
                logger.severe("Unable to delete dp. " + e.getMessage(), e);
                FmwProvisioningUiUtil.addErrorMessage(null,
                                                      e.getMessage(),
                                                      e.getMessage());
            }
        }
    }

    /**
     * Maps the clicked menu id to a profile type with the same "bcmi" to "cmi" rewrite as
     * createProfile, then stores that type on the state.
     */
    public void filterProfiles(ActionEvent ae)
    {
        String           id = ae.getComponent().getId();
        state.setType(PROFILE_TYPE.getFromMenuId(id.replace("bcmi", "cmi")));
    }

    public void reset()
    {
        state.reset();
    }

    /**
     * Returns the row for the first key the selection iterator yields, or null when nothing is
     * selected. setRowKey moves the table's current row so that getRowData reads it; the current
     * row stays there afterwards.
     */
    private DeploymentProcedure getSelectedDp()
    {
        Iterator iter                = proceduresTable.getSelectedRowKeys().iterator();
        DeploymentProcedure dp       = null;

        if(iter.hasNext())
        {
            proceduresTable.setRowKey(iter.next());
            dp = (DeploymentProcedure) proceduresTable.getRowData();
        }
        return dp;
    }

    /**
     * Same lookup as getSelectedDp, over the profiles table. With several rows selected, only the
     * first key from the iterator is used.
     */
    private FmwProfileComponent getSelectedProfile()
    {
        Iterator iter                = profilesTable.getSelectedRowKeys().iterator();
        FmwProfileComponent profile       = null;
        if(iter.hasNext())
        {
            profilesTable.setRowKey(iter.next());

            profile = (FmwProfileComponent) profilesTable.getRowData();
        }
        return profile;
    }

    /**
     * Delegates to ConsoleURL, like the other two URL getters; none of them touch this bean's
     * state.
     */
    public String getEditProcURL()
    {
        return ConsoleURL.getEditProcURL();
    }

    public String getEditPermURL()
    {
        return ConsoleURL.getEditPermURL();
    }

    public String getViewProcURL()
    {
        return ConsoleURL.getViewProcURL();
    }

    public ConsoleState getState()
    {
        return state;
    }

    /**
     * The table and toolbar setters bind page components. The selection helpers and delete
     * handlers dereference these fields without null checks.
     */
    public void setProceduresTable(RichTable proceduresTable)
    {
      this.proceduresTable = proceduresTable;
    }

    public RichTable getProceduresTable()
    {
      return proceduresTable;
    }

    public void setProfilesTable(RichTable profilesTable)
    {
      this.profilesTable = profilesTable;
    }

    public RichTable getProfilesTable()
    {
      return profilesTable;
    }

    public void setProceduresToolbar(RichToolbar proceduresToolbar)
    {
      this.proceduresToolbar = proceduresToolbar;
    }

    public RichToolbar getProceduresToolbar()
    {
      return proceduresToolbar;
    }

    public void setProfilesToolbar(RichToolbar profilesToolbar)
    {
      this.profilesToolbar = profilesToolbar;
    }

    public RichToolbar getProfilesToolbar()
    {
      return profilesToolbar;
    }
}
