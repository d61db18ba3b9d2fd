package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstMemberStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstanceMember;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;

/**
 * An entry in the search results table.
 */
public class ProvisionTargetTableItem extends ListElementDataItem
{
    private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
    private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();

    private static final String NAME_KEY = "name";
    private static final String DESC_KEY = "desc";
    private static final String TYPE_KEY = "type";
    private static final String HOSTNAME_KEY = "hostName";
    private static final String TGT_STATUS_KEY = "tgtStatus";
    private static final String SUITEINST_MEMBER_STATUS_KEY = "suiteInstMemStatus";
    private static final String PROV_IMAGE_PATH_KEY = "provImagePath";
    private static final String PROV_IMAGE_DESC_KEY = "provImageDesc";
    private static final String ASN_IMAGE_PATH_KEY = "asnImagePath";
    private static final String PROV_NETWORK_KEY = "provNetwork";
    private static final String SUITE_INST_KEY = "suiteInst";
    private static final String ASSIGNMENT_KEY = "assignment";
    private static final String NODE_COUNT_KEY = "nodeCount";
    private static final String HW_COUNT_KEY = "hwCount";

    /** Provisioning target. */
    ProvisionTarget _target;

    /*
     * Denormalizations to make sorting easier. Values are loaded from the underlying ProvisionTarget
     * when the ProvisionTargetTableItem is created for a target.
     */
    String _provImagePath = null;
    String _provImageDesc = null;
    String _asnImagePath = null;
    String _provNetworkPath = null;
    String _parentName = null;
    String _hwHostName = null;
    ProvisioningAssignment _assignment = null;
    SuiteInstMemberStatusType _suiteInstMemStatus = null;
    ProvisionTargetType _type = null;

    /**
     * Create an entry for a search result.
     *
     * @param target {@link ProvisionTarget}
     */
    public ProvisionTargetTableItem(final ProvisionTarget target)
    {
        super();
        _target = target;
        // The null check runs after the assignment but before populateVariabes, which dereferences
        // _target throughout; a null target fails here with a clear message instead of deep inside
        // loading.
        if (_target == null)
        {
            throw new NullPointerException("Target can't be NULL");
        }

        // Every denormalized field is loaded once here; later changes to the target are not
        // reflected until a new item is built.
        populateVariabes();
    }

    /**
     * Create a completely empty tableItem, with no underlying ProvisionTarget.
     */
    public ProvisionTargetTableItem()
    {
        // With no target, getId, getName and the status column throw; selectValue falls back to
        // _type, _hwHostName or an empty string for the name, description and type columns.
        super();
    }

    /**
     * Copy constructor.
     *
     * @param other Other instance to copy.
     */
    public ProvisionTargetTableItem(final ProvisionTargetTableItem other)
    {
        // The copy is shallow: the target and assignment objects are shared with the source item.
        super(other);

        this._target = other._target;
        this._provImagePath = other._provImagePath;
        this._provImageDesc = other._provImageDesc;
        this._asnImagePath = other._asnImagePath;
        this._provNetworkPath = other._provNetworkPath;
        this._parentName = other._parentName;
        this._assignment = other._assignment;
        this._hwHostName = other._hwHostName;
        // _type is copied so a target-less item keeps the type set through setTargetType.
        this._type = other._type;
        this._suiteInstMemStatus = other._suiteInstMemStatus;
    }

    /**
     * Load the denormalized values from the target; errors are logged, not re-thrown.
     */
    private void populateVariabes()
    {
        try
        {
            // If the component manager cannot be obtained, all three lookups below are skipped
            // together and their fields stay null.
            ComponentManager mgr = COMP_FACTORY.getComponentManager();
            // load denormalizations
            try
            {
                // Each lookup has its own catch so one failing component leaves only its own
                // column blank.
                URN provImageUrn = _target.getImageUrn();
                if (provImageUrn != null)
                {
                    _provImagePath = mgr.getComponentPath(provImageUrn);
                    // The path is assigned before the description call, so a failing description
                    // still leaves a path with a null description.
                    _provImageDesc = mgr.getComponent(provImageUrn).getDescription();
                }
            }
            catch (Exception err)
            {
                // just log the error, not re-throw
                // image or its associated details will show up as blank
                ProvisionContext.LOGGER.error(err);
            }
            try
            {
                ProvisioningAssignment asn = _target.getAssignment();
                if (asn != null)
                {
                    // If this is a suite assignment, use the suite URN
                    URN imageUrn = null;
                    // A suite assignment takes its path from the suite URN rather than an image
                    // URN.
                    if (ProvisioningAssignmentType.SUITE.equals(asn.getAssignmentType()))
                    {
                        imageUrn = ((ProvisioningSuiteAssignment) asn).getSuiteUrn();
                    }
                    else
                    {
                        imageUrn = asn.getImageUrn();
                    }
                    // Unlike the image and network blocks, imageUrn is not null-checked before the
                    // path lookup.
                    _asnImagePath = mgr.getComponentPath(imageUrn);
                }
            }
            catch (Exception err)
            {
                //just log the error, not re throw
                ProvisionContext.LOGGER.error(err);
            }

            try
            {
                URN netUrn = _target.getNetworkUrn();
                if (netUrn != null)
                {
                    _provNetworkPath = mgr.getComponentPath(netUrn);
                }
            }
            catch (Exception err)
            {
              //just log the error, not re throw
                ProvisionContext.LOGGER.error(err);
            }

        }
        catch (Exception err)
        {
            ProvisionContext.LOGGER.error(err);
            //just log the error, not re-throw
        }

        // These remaining loads sit outside the component manager block, so they still run when
        // that block fails.
        if (_target instanceof SuiteInstanceMember)
        {
            try
            {
                _suiteInstMemStatus = ((SuiteInstanceMember) _target).getMemberStatus();
            }
            catch (Exception err)
            {
                //just log the error, not re-throw
                ProvisionContext.LOGGER.error(err);
            }
        }

        if (ProvisionTargetType.HARDWARE_SERVER.equals(_target.getTargetType()))
        {
            try
            {
                // Only hardware server targets get a host name; it also serves as the name
                // fallback in selectValue.
                _hwHostName =
                                HW_FACTORY.getHardwareManager().getHardwareServer(_target.getUrn()).getHostname();
            }
            catch (Exception err)
            {
                ProvisionContext.LOGGER.error(err);
            }
        }
        try
        {
            ProvisionTarget parent = _target.getParent();
            if (parent != null)
            {
                _parentName = parent.getDisplayName();
            }
        }
        catch (Exception err)
        {
            //just log the error, not re-throw
            ProvisionContext.LOGGER.error(err);
        }

        try
        {
            // The assignment is read again here, separately from the path lookup above, so it is
            // kept even if that lookup failed.
            _assignment = _target.getAssignment();
        }
        catch (Exception err)
        {
            //just log the error, not re-throw
            ProvisionContext.LOGGER.error(err);
        }
    }

    @Override
    public Object clone()
    {
        // clone returns a new item built by the copy constructor, so the same shallow sharing
        // applies.
        return new ProvisionTargetTableItem(this);
    }

    @Override
    public final String getId()
    {
        // Throws NullPointerException for an item created without a target.
        return _target.getUrn().toString();
    }

    @Override
    public String getName()
    {
        return _target.getDisplayName();
    }

    /**
     * Get name of provisioning image.
     *
     * @return String describing provisioning image
     */
    public String getProvImagePath()
    {
        return _provImagePath;
    }

    /**
     * Get description of provisioning image.
     *
     * @return String describing provisioning image
     */
    public String getProvImageDesc()
    {
        return _provImageDesc;
    }

    /**
     * Get name of assignment image.
     *
     * @return String describing assignment image
     */
    public String getAsnImagePath()
    {
        return _asnImagePath;
    }

    /**
     * Get name of provisioning network.
     *
     * @return String describing provisioning network
     */
    public String getProvNetPath()
    {
        return _provNetworkPath;
    }

    /**
     * Get name of parent target.
     *
     * @return String describing parent.
     */
    public String getParentTargetName()
    {
        return _parentName;
    }

    /**
     * Get this entry's provisioning target.
     *
     * @return {@link ProvisionTarget}
     */
    public ProvisionTarget getTarget()
    {
        return _target;
    }

    public void setSuiteMemberStatus(SuiteInstMemberStatusType status)
    {
        _suiteInstMemStatus = status;
    }

    public void setTargetType(ProvisionTargetType type)
    {
        _type = type;
    }

    /**
     * Does nothing for a null URN; on a lookup error any earlier path and description are kept.
     */
    public void setImagePath(URN imageUrn)
    {
        try
        {
            ComponentManager mgr = COMP_FACTORY.getComponentManager();
            if (imageUrn != null)
            {
                this._provImagePath = mgr.getComponentPath(imageUrn);
                this._provImageDesc = mgr.getComponent(imageUrn).getDescription();
            }
        }
        catch (Exception err)
        {
            // just log the error, not re-throw
            // image or its associated details will show up as blank
            ProvisionContext.LOGGER.error(err);
        }
    }

    /**
     * Label shown in the image and network columns when no value was loaded.
     */
    public String getNotProvisionedMsg(Locale locale)
    {
        return HardwareModelRsrc.LBL_NOT_PROVISIONED.localize(locale);
    }

    /**
     * {@inheritDoc}
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem#selectValue(oracle.cabo.ui.RenderingContext,
     *      java.lang.Object)
     */
    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        // The locale is read before the try block, so a missing locale context propagates instead
        // of being logged.
        Locale locale = rc.getLocaleContext().getLocale();

        try
        {
            if (NAME_KEY.equals(key))
            {
                // The host name is used only when the display name is null or the target is
                // absent.
                if (_target != null)
                {
                    result = _target.getDisplayName();
                }
                if (result == null)
                {
                    result = _hwHostName;
                }
            }
            else if (DESC_KEY.equals(key))
            {
                if (_target != null)
                {
                    result = _target.getDescription();
                }
                else
                {
                    result = "";
                }
            }

            else if (TYPE_KEY.equals(key))
            {
                if (_target != null)
                {
                    result = _target.getTargetType().toString(locale);
                }
                else if (_type != null)
                {
                    result = _type.toString(locale);
                }
                else
                {
                    result = "";
                }
            }

            else if (PROV_IMAGE_PATH_KEY.equals(key))
            {
                result = (_provImagePath != null) ? _provImagePath : getNotProvisionedMsg(locale);
            }

            else if (PROV_IMAGE_DESC_KEY.equals(key))
            {
                // The guard tests the path, not the description, so a found image with a null
                // description yields null rather than the label.
                result = (_provImagePath != null) ? _provImageDesc : getNotProvisionedMsg(locale);
            }
            else if (PROV_IMAGE_PATH_KEY.equals(key))
            {
                result = (_provImagePath != null) ? _provImagePath : getNotProvisionedMsg(locale);
            }
            else if (PROV_NETWORK_KEY.equals(key))
            {
                result =
                         (_provNetworkPath != null) ? _provNetworkPath : getNotProvisionedMsg(locale);
            }
            else if (TGT_STATUS_KEY.equals(key))
            {
                // Unlike the other branches there is no null guard; a missing target throws, which
                // is logged, and the result stays null.
                result = _target.getProvisionTargetStatus().toString(locale);
            }
            else if (SUITEINST_MEMBER_STATUS_KEY.equals(key))
            {
                // Avoid null pointer exception when doing string conversion
                result = (_suiteInstMemStatus != null) ? _suiteInstMemStatus.toString(locale) : null;
            }
            else if (HOSTNAME_KEY.equals(key))
            {
                // This reads the host name live from the target, not the loaded _hwHostName field.
                result =
                         (_target instanceof HardwareServer) ? ((HardwareServer) _target).getHostname() : null;
            }
            else if (SUITE_INST_KEY.equals(key))
            {
                // The suite instance column shows the parent target's display name.
                result = _parentName;
            }
            else if (ASSIGNMENT_KEY.equals(key))
            {
                // Avoid null pointer exception when doing string conversion
                result = (_assignment != null) ? _assignment.getStatus().toString(locale) : null;
            }
            else if (NODE_COUNT_KEY.equals(key))
            {
                // Node count is not computed per item; a fixed placeholder is returned.
                result = "NULL_FOR_NOW_NOT_REQ";
            }
            else if (HW_COUNT_KEY.equals(key))
            {
                // Hardware count is not computed per item; a fixed placeholder is returned.
                result = "NULL_FOR_NOW_NOT_REQ";
            }
            else
            {
                // Unknown keys are delegated to the base class.
                result = super.selectValue(rc, key);
            }
        }
        catch (Exception err)
        {
            // Errors are logged to the rendering context and the cell renders null.
            rc.getErrorLog().logError(err);
        }

        return result;
    }

}
