package oracle.sysman.si.rack.ui.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewTargetMetadataServiceLocal;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.config.si.TargetLocationInfoConfig;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.rack.model.service.SiRackSF;
import oracle.sysman.si.rack.model.service.SiRackSFImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * View bean for Place target dialog
 */
public class SiRackPlaceTargetViewBean extends TargetPlacementProperties {

    /** The logger. */
    private static final Logger logger = Logger.getLogger(SiRackPlaceTargetViewBean.class);

    /** The Constant MSG_KEY_EMPTY_TARGET. */
    private static final String MSG_KEY_EMPTY_TARGET = "ERROR_EMPTY_TARGET_MSG";

    /** The Constant MSG_KEY_SUGGESTED_OCCUPATION. */
    private static final String MSG_KEY_SUGGESTED_OCCUPATION = "SUGGESTED_OCCUPATION_LABEL";

    /** The Constant MSG_KEY_WRONG_PLACEMENT. */
    private static final String MSG_KEY_WRONG_PLACEMENT = "ERROR_WRONG_POSITION_AND_OCCUPATION";

    /** The Constant MSG_KEY_SELECTED_TARGET_DIALOG_TITLE. */
    private static final String MSG_KEY_SELECTED_TARGET_DIALOG_TITLE = "SELECTED_TARGET_DIALOG_TITLE";

    /** The Constant DEFAULT_OCCUPATION used to reset the occupatin to known value and override previous value. */
    public static final int DEFAULT_OCCUPATION = 1;

    /** The selected target instance input. Used in page to get component id for edit target field if it's opened in Target Selector dialog */ 
    private ComponentReference<RichInputText> selectedTargetInstanceInputRef;

    /** The selected target instance. */
    private TargetInstance selectedTargetInstance;

    /** The selected target name. */
    private String selectedTargetName;

    /** The placeable target types. */
    private List<String> placeableTargetTypes = null;

    /**
     * Place target Action method called from page.
     *
     * @return the outcome commit
     */
    public String placeTarget() {
        final List<String> messages = validateForm();
        if (messages.isEmpty()) {
            try {
                getAssetsPosService().placeTargetIntoContainer(
                        getContext().getTopologyParentTargetName(),
                        getContext().getTopologyParentTargetType(),
                        selectedTargetInstance.getName(),
                        selectedTargetInstance.getType(),
                        getContext().getPhysicalClass(), getPositionForModel(),
                        ActionUtil.getPositionExt(getOccupation(),
                                getFacing(), getHorizontalPosition()));
                setRefreshActionParent(true);
                return ActionUtil.OUTCOME_COMMIT;
            } catch (RuntimeException ex) {
                ActionUtil.extractErrorMessage(ex, messages);
                ActionUtil.showFacesMessages(messages);
                return null;
            }
        } else {
            ActionUtil.showFacesMessages(messages);
            return null;
        }
    }

    /**
     * Validate form.
     *
     * @return the list of error messages (empty if no error)
     */
    private List<String> validateForm() {
        List<String> messages = new ArrayList<>();
        // A name typed without picking from the selector is resolved here; a lookup failure
        // becomes a form message instead of an exception.
        if (selectedTargetName != null && selectedTargetInstance == null) {
            try {
                updateSelectedTargetInstance();
            } catch (IllegalArgumentException ex) {
                messages.add(ex.getMessage());
            }
        }
        // Also reached after a failed lookup, so the user can see both the lookup error and the
        // empty-target message.
        if (selectedTargetInstance == null) {
            messages.add(ActionUtil.getRackMsg(MSG_KEY_EMPTY_TARGET));
        }
        long modelPosition = getPositionForModel();
        if (modelPosition < getPositionLowerBound()
                || modelPosition > getPositionUpperBound()) {
            messages.add(ActionUtil.getRackMsg(MSG_KEY_WRONG_PLACEMENT));
        }
        return messages;
    }

    @Override
    public void initModel() {
        super.initModel();
        // Resets any occupation carried over from earlier use of the bean; the suggestion below
        // may replace it.
        setOccupation(DEFAULT_OCCUPATION);
        LocationDescriptor.Facing facing = extractFacingFromContext();
        // A missing facing or horizontal position in the context defaults to FULL.
        setFacing(facing == null ? LocationDescriptor.Facing.FULL : facing);
        LocationDescriptor.HorizontalPosition hpos = extractHorizontalPositionFromContext();
        setHorizontalPosition(hpos == null ? LocationDescriptor.HorizontalPosition.FULL : hpos);

        if (isOccupationShown()) {
            updateSuggestedOccupation();
        }

    }

    /**
     * Updates suggested occupation from the selected target instance, if any.
     */
    private void updateSuggestedOccupation() {
        if (selectedTargetInstance != null) {
            HwViewTargetMetadataServiceLocal service = getMetadataService();
            int occupation = service.getTargetOccupation(selectedTargetInstance.getName(), selectedTargetInstance.getType());
            setSuggestedOccupation(occupation);
            // A suggestion of zero or less is still shown as the hint but never overwrites the
            // occupation.
            if (occupation > 0) {
                setOccupation(occupation);
            }
        } else {
            // -1 means no suggestion; getOccupationHint then returns null.
            setSuggestedOccupation(-1);
            //occupation unchanged
        }
    }

    /**
     * The method that opens the target selector dialog.
     *
     * @param event the event
     * @return the target selector model object from SDK
     */
    public TargetSelectorUIBean openTargetSelector(ActionEvent event) {

        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        targetSelectorUIBean.setSingleSelect(true);
        targetSelectorUIBean
        .setSimpleSearchFilters(7);
        String pageHeader = ActionUtil
                .getRackMsg(MSG_KEY_SELECTED_TARGET_DIALOG_TITLE);
        targetSelectorUIBean.setPageHeader(pageHeader);
        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();

        searchBean.setTargetTypes(getPlaceableTargetTypes());
        searchBean.setIncludeSimpleSearch(true);
        searchBean.setTargetTypesToChooseFrom(getPlaceableTargetTypes());
        // Hidden filters remove targets that are already placed, plus virtual, PDOM and
        // non-rackable servers.
        searchBean.setHiddenFilters(Arrays.<AbstractTargetFilter>asList(ExcludePlacedTargetsFilter.INSTANCE, new ExcludePDOMsVirtAndNonRackableServersFilter()));
        targetSelectorUIBean.setSearchBean(searchBean);
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
        return targetSelectorUIBean;

    }

    /**
     * Gets the placeable target types. A cache method wrapper to service call.
     *
     * @return the placeable target types
     */
    private List<String> getPlaceableTargetTypes() {
        // Only the non-pdu result is cached; the pdu case returns a fresh list each time.
        if (placeableTargetTypes == null) {
            if ("pdu".equals(getContext().getPhysicalClass())) {
                return Collections.singletonList("oracle_si_pdu");
            } else {
                List<String> result = getRackService().getTargetTypesPlaceableToRack();
                //PDU is offered only for the pdu physical class
                result.remove("oracle_si_pdu"); 
                placeableTargetTypes = result;
            }
        }
        return placeableTargetTypes;
    }

    /**
     * Handle the outcome from Target Selector screen.
     *
     * @param event the event
     */
    public void handleTargetSelectorOutcome(ReturnEvent event) {
        this.selectedTargetInstance = SiDiscoveryUiUtil.getTargetInstance(event);
        if (selectedTargetInstance != null) {
            // The display name is used as the field value, which setSelectedTargetName later
            // resolves back by display name.
            this.selectedTargetName = this.selectedTargetInstance.getDisplayName();
            final RichInputText selectedTargetInput = getSelectedTargetInput();
            if (selectedTargetInput != null) {
                // resetValue drops any submitted value so the new value is rendered.
                selectedTargetInput.resetValue();
                selectedTargetInput.setValue(selectedTargetName);
                AdfUtil.addPartialTarget(selectedTargetInput);
            }
            updateRefreshOccupation();
        }
    }

    /**
     * Should return hint message with information about suggested occupation for target. 
     *
     * @return the hint text or null if occupation is not shown  or  is not set
     */
    public String getOccupationHint(){
        if (getSuggestedOccupation() == -1 )
            return null;
        return String.format("%s %s", ActionUtil.getRackMsg(MSG_KEY_SUGGESTED_OCCUPATION), getSuggestedOccupation());
    }

    /**
     * Sets the selectedTargetInput field  with component reference.
     *
     * @param selectedTargetInput the new selected target input
     */
    public void setSelectedTargetInput(RichInputText selectedTargetInput) {
        if (selectedTargetInput != null) {
            this.selectedTargetInstanceInputRef = ComponentReference
                    .newUIComponentReference(selectedTargetInput);
        }
    }

    /**
     * Getter for selected_target_input field that resolves component reference
     *
     * @return the selected target input as UI component object
     */
    public RichInputText getSelectedTargetInput() {
        return selectedTargetInstanceInputRef == null ? null
                : selectedTargetInstanceInputRef.getComponent();
    }

    /**
     * Sets the selected target name.
     *
     * @param selectedTargetName the new selected target name
     */
    public void setSelectedTargetName(String selectedTargetName) {
        this.selectedTargetName = selectedTargetName;
        // Any typed change drops the earlier selection. A lookup failure throws
        // IllegalArgumentException to the caller.
        selectedTargetInstance = null; //reset instance
        if (selectedTargetName != null && !selectedTargetName.isEmpty()) {
            updateSelectedTargetInstance();
        }

    }

    /**
     * Gets the selected target name.
     *
     * @return the selected target name
     */
    public String getSelectedTargetName() {
        return selectedTargetName;
    }

    /**
     * Update selected target instance from manually entered name.
     */
    private void updateSelectedTargetInstance() {
        // The lookup matches on display name within the placeable types; zero or several matches
        // are rejected below.
        List<Target> targets = getRackService().findTargetsByDisplayNameAndPossibleTypes(getSelectedTargetName(), getPlaceableTargetTypes());
        if (targets == null || targets.isEmpty() ) {
            throw new IllegalArgumentException(ActionUtil.getRackMsg("TARGET_NOT_FOUND", getSelectedTargetName()));
        }
        if (targets.size() > 1) {
            throw new IllegalArgumentException(ActionUtil.getRackMsg("MULTIPLE_TARGEST_FOUND", getSelectedTargetName()));
        }
        this.selectedTargetInstance = getTargetInstance(targets.get(0));
        updateRefreshOccupation();
    }

    /**
     * Update suggested occupation and refresh controlls if occupation is shown.
     */
    private void updateRefreshOccupation() {
        if (isOccupationShown()){
            updateSuggestedOccupation();
            refreshOccupationControlls();
        }
    }

    /**
     * Refreshes the top level page to causer refresh of its component triggering refresh of all occupation-dependent controls.
     */
    protected void refreshOccupationControlls(){
        // Replaces the view root with a freshly built view of the same id so all
        // occupation-dependent controls render again; needs a current FacesContext.
        FacesContext context = FacesContext.getCurrentInstance();
        String viewId = context.getViewRoot().getViewId();
        ViewHandler vh = context.getApplication().getViewHandler();
        UIViewRoot page = vh.createView(context, viewId);
        context.setViewRoot(page);
    }
    
    /**
     * Transforms Target model entity into display model entity (TargetInstance) used in front-end.
     *
     * @param target the target
     * @return the target instance
     */
    private TargetInstance getTargetInstance(Target target) {
        TargetInstance ti = new TargetInstance();
        ti.setName(target.getTargetName());
        ti.setType(target.getTargetType());
        ti.setDisplayName(target.getDisplayName());
        ti.setEmdUrl(target.getEmdUrl());
        ti.setHost(target.getHostName());
        return ti;
    }

    /* (non-Javadoc)
     * Returns the service to be used by this handler..
     * @return the rack service
     */
    protected SiRackSF getRackService() {
        return SiRackSFImpl.getInstance();
    }

    /**
     * The filter excluding all the targets that are already placed in some rack position. 
     */
    static class ExcludePlacedTargetsFilter extends AbstractJavaTargetFilter {

        /** The singleton instance of the filter. */
        public static final ExcludePlacedTargetsFilter INSTANCE = new ExcludePlacedTargetsFilter();

        
        @Override
        public boolean accept(final TargetSelectorTarget target) {
            // A target that already has a stored location is hidden.
            TargetLocationInfoConfig tlic = AssetsPositionMgmtSFImpl
                    .getInstance().getLocationOfComponentTarget(target.getTargetName(), target.getTargetType());
            //Exclude if tlic is not null
            return tlic == null;
        }

    }


    /**
     * The filter excluding all the PDOM and virtual servers from the select target dialog. It also excludes "non-rack able" servers.
     */
    static class ExcludePDOMsVirtAndNonRackableServersFilter extends AbstractJavaTargetFilter {

        private EntityManager em;

        /**
         * Instantiates a new exclude PDO ms virt and non rackable servers filter, and assigns EntityManager.
         *
         * @param em the em
         */
        public ExcludePDOMsVirtAndNonRackableServersFilter(EntityManager em) {
            this.em = em;
        }

        /**
         * Instantiates a new exclude PDO ms virt and non rackable servers filter, and assigns currently used EntityManager.
         */
        public ExcludePDOMsVirtAndNonRackableServersFilter() {
        }


        /* (non-Javadoc)
		 * @see oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter#accept(oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget)
		 */
		@Override
        public boolean accept(final TargetSelectorTarget target) {
            if ("oracle_si_virtual_server_map".equals(target.getTargetType())) {
                return false;
            } else if ("oracle_si_server_map".equals(target.getTargetType())) {
                try {
                    EntityManager usedEm = em;
                    if (usedEm == null) {
                        // Without an injected EntityManager the current one is taken on every
                        // accept call.
                        usedEm = PersistenceManager.getEntityManager();
                    }
					XServer server = (XServer) usedEm
							.createNamedQuery("Target.findByTypeAndName")
							.setParameter("targetType", "oracle_si_server_map")
							.setParameter("targetName",
									target.getTargetName()).getSingleResult();
					// Only servers that are rackable and not PDOM servers are offered.
					return !server.isPdomServer() && server.isRackable();
				} catch (NoResultException | NonUniqueResultException e) {
					logger.log(Level.SEVERE, "Unable to fetch Server entity for name: " + target.getTargetName(), e);
					// A missing or ambiguous server entity is logged and the target hidden rather
					// than failing the dialog.
					return false;
                }
            }
            return true;
        }
    }
}
