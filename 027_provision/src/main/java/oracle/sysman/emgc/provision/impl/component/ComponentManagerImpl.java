/*
 * Exposes the component library API by forwarding nearly every call to one SoftwareLibraryImpl
 * delegate that lives as long as this manager. setProvisionContext is where that delegate receives
 * its library context, wrapped in a LibraryContextImpl. Most methods only null-check their input
 * before forwarding. Three areas hold their own logic: getURNForPath walks category children down
 * from the root to resolve a slash-separated display path; deleteCategory refuses folders that
 * still have children; findComponents flattens a ComponentSearchCriteria into the argument list of
 * selectComponents, with getGenericProperties collecting the named product fields into a separate
 * map.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.emgc.provision.component.SoftwareLibDirSpaceUsageDetails;
import oracle.sysman.emgc.provision.component.SoftwareLibraryDirDetails;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.context.ContextSensitive;
import oracle.sysman.emgc.provision.context.ProvisionContext;

/**
 * Implementation of the component manager.
 */
@Deprecated
public class ComponentManagerImpl implements ComponentManager, ContextSensitive {

    /**
     * Factory for creating component and category URNs.
     */
    private static final ComponentURNFactory FACTORY = ComponentURNFactory.getInstance();

    /**
     * Delegate.
     */
    private final SoftwareLibraryImpl _lib = new SoftwareLibraryImpl();

    /**
     * Get the underlying SoftwareLibraryImpl object.
     * 
     * @return The software library.
     */
    final SoftwareLibraryImpl getLibrary() {
        // Returns the same delegate this manager forwards to, so package code that changes its
        // state affects every later call made through this manager.
        return _lib;
    }

    /**
     * @see oracle.sysman.emgc.provision.context.ContextSensitive#setProvisionContext(
     *      oracle.sysman.emgc.provision.context.ProvisionContext)
     */
    @Override
    public void setProvisionContext(ProvisionContext context) {
        // A null context fails here with the message "context", before LibraryContextImpl's own
        // check, which would report "ctx".
        if (null == context) {
            throw new NullPointerException("context");
        }

        // Each call hands the delegate a newly built adapter around the given context. Nothing is
        // cached in this class, so repeated calls simply pass a new wrapper each time.
        _lib.setLibraryContext(new LibraryContextImpl(context));
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getLibraryContentDirectories()
     */
    @Override
    public String[] getLibraryContentDirectories() throws ComponentException {
        return _lib.getArchiveLocations();
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getLibraryDirsDetail()
     */
    @Override
    public SoftwareLibraryDirDetails[] getLibraryDirsDetail()
            throws ComponentException {
        return _lib.getArchiveLocationsDetails();
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#refreshArchiveSpaceUsage
     *      (String,Locale)
     */
    @Override
    public SoftwareLibDirSpaceUsageDetails refreshArchiveSpaceUsage(String location, Locale locale)
            throws ComponentException {
        return _lib.refreshArchiveSpaceUsage(location, locale);
    }
    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#setLibraryContentDirectories(
     *      String[])
     */
    @Override
    public void setLibraryContentDirectories(String[] paths)
            throws ComponentException {
        // The maturity levels are set straight after the archive locations change, so they are
        // computed against the new directory set. If setArchiveLocations throws, setMaturityLevels
        // is never reached.
        _lib.setArchiveLocations(paths);
        _lib.setMaturityLevels();
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getRootCategory()
     */
    @Override
    public ComponentCategory getRootCategory() throws ComponentException {
        return _lib.getRootCategory();
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.sysman.emgc.provision.component.ComponentManager#
     * getURNForPath(java.lang.String)
     */
    @Override
    public URN getURNForPath(final String p) throws ComponentException {
        // Uses a null version, which getChildByDisplayName treats as "take the first child with
        // that display name", whatever its version.
        return getURNForPath(p, null);
    }

    @Override
    public URN getURNForPath(final String p, final String ver)
            throws ComponentException {
        // A null or empty path resolves to null instead of raising an error.
        if (p == null || p.length() == 0)
            return null;

        // For a path such as "TypeName/Folder/Item", the first node must equal a localized plural
        // type name, "Folder" must be a category under it, and "Item" is the target. A path with a
        // single node stops at the top-level category for that type.
        final String[] nodes = p.split("/");

        final ComponentCategory rootCategory = this.getRootCategory();

        // Without a root category there is nothing to walk, so the lookup yields null rather than
        // an exception.
        if (rootCategory == null) {
            return null;
        }

        final ComponentType[] topLevelTypes = ComponentType.getAllTypes();

        AbstractComponent category = null;
        Describeable[] children = rootCategory.getChildren();

        // The first node is matched against each type's localized plural name, so the path has to
        // be written in the language that localize() produces. If no type matches, category stays
        // null and the loop below keeps it null.
        for (int i = 0; i < topLevelTypes.length; i++) {
            final ComponentType type = topLevelTypes[i];
            final String name = type.getPluralNameResourceKey().localize();

            if (nodes[0].equals(name)) {
                category = getCategory(children, type);
                break;
            }
        }

        // Each remaining node descends one level, and only the last one may match a non-category
        // or be checked against the version. Once a step returns null, every later step also
        // returns null, because getChildByDisplayName returns null for a null parent.
        for (int i = 1; i < nodes.length; i++) {
            category = getChildByDisplayName(category, nodes[i], ver,
                    i == (nodes.length - 1));
        }

        return category == null ? null : category.getUrn();
    }

    /**
     * Picks the root child whose display name maps back to the requested type through
     * ComponentType.fromPluralKey. The first such child is cast to CategoryImpl, and null is
     * returned when no child matches.
     */
    private CategoryImpl getCategory(final Describeable[] children,
            final ComponentType topLevelType) {
        for (int i = 0; i < children.length; i++) {
            final String displayName = children[i].getDisplayName();

            if (topLevelType.equals(ComponentType.fromPluralKey(displayName))) {
                return (CategoryImpl) children[i];
            }
        }

        return null;
    }

    /**
     * Looks up one path step under cat. The step must be a category unless it is the last node,
     * and the last node must also have a matching version when ver is not null.
     */
    private AbstractComponent getChildByDisplayName(final AbstractComponent cat,
            final String nodeName, final String ver, final boolean lastItem)
            throws ComponentException {
        if (cat == null)
            return null;

        AbstractComponent child = null;
        final Describeable[] children = ((ComponentCategory) cat).getChildren();

        // Children are scanned in array order and the first one that qualifies wins, so duplicate
        // display names resolve to the earliest qualifying entry.
        for (int i = 0; i < children.length; i++) {
            if (nodeName.equals(children[i].getDisplayName())) {
                if (lastItem) {
                    // With no version requested, the first child with that name is taken, whether
                    // it is a component or a category.
                    if (ver == null) {
                        child = (AbstractComponent) children[i];
                        break;
                    } else {
                        // With a version, only children whose URN is a ComponentURN carrying an
                        // equal version qualify. For example, with two children named "X" at
                        // versions "1" and "2" and ver "2", the loop skips the first and returns
                        // the second.
                        if ((children[i].getUrn() instanceof ComponentURN)
                                && ver
                                        .equals(((ComponentURN) children[i]
                                                .getUrn()).getVersion())) {
                            child = (AbstractComponent) children[i];
                            break;
                        }
                    }
                } else {
                    // Intermediate nodes must be categories, so a same-named component that
                    // appears earlier in the list is skipped instead of ending the descent.
                    if (children[i] instanceof ComponentCategory) {
                        child = (AbstractComponent) children[i];
                        break;
                    }
                }
            }
        }

        return child;
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#newCategory(
     *      ComponentDescriptionState)
     */
    @Override
    public ComponentCategory newCategory(ComponentDescriptionState state)
            throws ComponentException {
        // A null state is a programming error, while a missing parent is reported below as a
        // ComponentException naming the category.
        if (null == state) {
            throw new NullPointerException("state");
        }

        URN parentUrn = state.getParentUrn();
        if (null == parentUrn) {
            throw new ComponentException(
                    CompImplRsrc.ERR_ENTITY_MUST_HAVE_PARENT,
                    new Object[] { state.getDisplayName() });
        }

        String parentId = parentUrn.getGuid();
        String name = state.getDisplayName();
        String desc = state.getDescription();

        // The new category is placed under the parent's GUID. Only the state's name, description
        // and parent are read; its own URN is not used here.
        return _lib.getCategory(parentId, name, desc);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getCategory
     *      (URN)
     */
    @Override
    public ComponentCategory getCategory(URN urn) throws ComponentException {
        return _lib.getCategory(urn);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#updateCategory
     *      (ComponentDescriptionState)
     */
    @Override
    public ComponentCategory updateCategory(ComponentDescriptionState state)
            throws ComponentException {
        if (null == state) {
            throw new NullPointerException("state");
        }

        URN parentUrn = state.getParentUrn();
        // As with creation, an update must name a parent, and the error message carries the
        // display name from the state.
        if (null == parentUrn) {
            throw new ComponentException(
                    CompImplRsrc.ERR_ENTITY_MUST_HAVE_PARENT,
                    new Object[] { state.getDisplayName() });
        }

        // The state's URN selects the category to update, while the name, description and parent
        // GUID are passed as its new values.
        URN urn = state.getUrn();
        return _lib.updateCategory(urn, state.getDisplayName(),
                state.getDescription(), parentUrn.getGuid());
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getCategoryState
     *      (URN)
     */
    @Override
    public ComponentDescriptionState getCategoryState(URN urn)
            throws ComponentException {
        ComponentCategory category = getCategory(urn);
        // Wraps the fetched category in a ComponentDescriptionState, the same type that
        // newCategory and updateCategory accept.
        return new ComponentDescriptionState(category);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#deleteCategory
     *      (URN)
     */
    @Override
    public void deleteCategory(URN urn) throws ComponentException {
        ComponentCategory category = getCategory(urn);
        // Only empty folders may be deleted. A null or zero-length child array passes, while any
        // child raises ERR_FOLDER_NOT_EMPTY and nothing is removed.
        Describeable[] children = category.getChildren();
        if (null != children && children.length > 0) {
            throw new ComponentException(CompImplRsrc.ERR_FOLDER_NOT_EMPTY,
                    new Object[] { category.getDisplayName() });
        }

        _lib.deleteDirectory(urn);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#newComponent(
     *      ComponentState)
     */
    @Override
    public Component newComponent(ComponentState state)
            throws ComponentException {
        // Null is rejected before the delegate is reached. Every other check on the state is left
        // to the library.
        if (null == state) {
            throw new NullPointerException("state");
        }

        return _lib.newComponent(state);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#deleteComponent
     *      (URN)
     */
    @Override
    public void deleteComponent(URN urn) throws ComponentException {
        _lib.deleteEntity(urn);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getComponentState
     *      (URN)
     */
    @Override
    public ComponentState getComponentState(URN urn) throws ComponentException {
        Component component = getComponent(urn);
        return new ComponentState(component);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getComponent
     *      (URN)
     */
    @Override
    public Component getComponent(URN urn) throws ComponentException {
        return _lib.getComponent(urn);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getAllRevisions
     *      (URN)
     */
    @Override
    public Component[] getAllRevisions(URN baseUrn) throws ComponentException {
        return _lib.getAllRevisions(baseUrn);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#updateComponent
     *      (ComponentState,boolean,boolean)
     */
    @Override
    public Component updateComponent(ComponentState state,
            boolean letRevisionUpgrade, boolean isUploadToBeDone)
            throws ComponentException {
        if (null == state) {
            throw new NullPointerException("state");
        }
        // Both flags are passed through unchanged. How they affect revisioning and upload is
        // decided by the delegate.
        return _lib.updateComponent(state, letRevisionUpgrade, isUploadToBeDone);

    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#clearBinaryData
     *      (ComponentState)
     */
    @Override
    public Component clearBinaryData(ComponentState state)
            throws ComponentException {
        return _lib.clearBinaryData(state);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#setState
     *      (ComponentState,StateType)
     */
    @Override
    public Component setState(ComponentState state, StateType stateType)
            throws ComponentException {
        // The null check protects the getUrn call below. Only the state's URN is read, so any
        // other field in the state has no effect on the change of state type.
        if (null == state) {
            throw new NullPointerException("state");
        }
        return _lib.setStateType(state.getUrn(), stateType);
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#findComponents
     *      (ComponentSearchCriteria)
     */
    @Override
    public ComponentSummary[] findComponents(
            ComponentSearchCriteria searchCriteria) throws ComponentException {
        // The single-argument form always runs a search that is not quick.
        return findComponents(false, searchCriteria);
    }

    @Override
    public ComponentSummary[] findComponents(boolean quick, ComponentSearchCriteria searchCriteria) throws ComponentException {

        ComponentSummary[] results;
        // With no criteria every filter is null and the status is -1, meaning no state filter.
        // This branch calls the selectComponents overload that takes neither the quick flag nor a
        // revision, so quick is not forwarded here.
        if (searchCriteria == null) {
            results = _lib.selectComponents(null /* namePattern */,
                    null /* productId */,
                    null /* componentTypeStr */, null /* productName */,
                    null /* version */, null /* vendor */, null /* author */,
                    null /* maturityValue */,
                    -1 /* statusValue; no state filter */,
                    null /* filterCategoryGuid */, null /* genericProperties */,
                    null /* searchableProperties */, null /* orderBy */,
                    null /* orderByDirection */);
        } else {

            // Put the searchable properties together
            java.util.Map properties = new java.util.HashMap();
            // Revision parameters seed the searchable-property map. The filename filter is added
            // afterwards under "filename", so it replaces a revision parameter that uses the same
            // key.
            Map revParams = searchCriteria.getCompRevParameters();
            if (!revParams.isEmpty()) {
                properties.putAll(revParams);
            }
            if (searchCriteria.getFileName() != null) {
                properties.put("filename", searchCriteria.getFileName());
            }

            // Convert maturity, if set

            String maturity =
                null != searchCriteria.getMaturity() ?
                searchCriteria.getMaturity().getKey().toString() :
                null;

            // Convert state, if set
            int status =
                null != searchCriteria.getState() ?
                SoftwareLibraryImpl
                        .getEntityStatusFromStateType(searchCriteria
                                .getState()) :
                -1;
            // A null maturity or state becomes null or -1, which selectComponents receives as "no
            // filter" for those fields.
            String type = searchCriteria.getType();
            URN parentCategoryURN = searchCriteria.getParentCategoryURN();
            String directoryGuid = null;
            // A parent category narrows the search to that directory, given by its GUID; without
            // one the directory filter stays null.
            if (parentCategoryURN != null) {
                directoryGuid = parentCategoryURN.getGuid();
            }

            // A non-empty subtype is folded into the type filter as "type:subtype". For example,
            // type "T" and subtype "S" give "T:S", while an empty subtype leaves "T" unchanged.
            if (searchCriteria.getSubType() != null && searchCriteria.getSubType().length() != 0) {
                type = type + ":" + searchCriteria.getSubType();
            }

            // Generic product fields travel in their own map, separate from the searchable
            // properties, and no ordering is requested.
            results = _lib.selectComponents(quick,
                    searchCriteria.getNamePattern(),
                    null /* productId */,
                    type,
                    searchCriteria.getProductName(),
                    searchCriteria.getProductVersion(),
                    searchCriteria.getVendor(), searchCriteria.getAuthor(),
                    maturity, status, directoryGuid,
                    getGenericProperties(searchCriteria), properties,
                    null /* orderBy, no order */,
                    null /* orderByDirection, no order */,
                    searchCriteria.getRevision());
        }

        return results;
    }

    /**
     * Get generic searchable properties
     * @param searchCriteria The search criteria.
     * @return map
     */
    private java.util.Map getGenericProperties(ComponentSearchCriteria searchCriteria) {
        // Starts from the criteria's component parameters and then overlays each named field that
        // is not null. For example, if the parameters hold "Platform" mapped to "a" and
        // getPlatform() returns "b", the map ends up holding "b". A null named field leaves any
        // existing entry untouched.
        java.util.Map genericSearchableProperties = new HashMap();

    	genericSearchableProperties.putAll(searchCriteria.getCompParameters());

        String genericProp = searchCriteria.getProductType();

        if (genericProp != null) {
            genericSearchableProperties.put("ProductType", genericProp);
        }

        genericProp = searchCriteria.getProductFamily();
        if (genericProp != null) {
            genericSearchableProperties.put("ProductFamily", genericProp);
        }

        genericProp = searchCriteria.getRelease();
        if (genericProp != null) {
            genericSearchableProperties.put("Release", genericProp);
        }

        genericProp = searchCriteria.getPlatform();
        if (genericProp != null) {
            genericSearchableProperties.put("Platform", genericProp);
        }

        genericProp = searchCriteria.getLanguage();
        if (genericProp != null) {
            genericSearchableProperties.put("Language", genericProp);
        }

        genericProp = searchCriteria.getProductId();
        if (genericProp != null) {
            genericSearchableProperties.put("ProductId", genericProp);
        }

        return genericSearchableProperties;
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#getComponentPath
     *      (URN)
     */
    @Override
    public String getComponentPath(URN urn) throws ComponentException {
        // A null locale is passed here, leaving the choice of language for the path to the
        // delegate.
        return _lib.getComponentPath(urn, null);
    }

    @Override
    public String getComponentPath(URN urn, Locale locale)
            throws ComponentException {
        return _lib.getComponentPath(urn, locale);
    }

    @Override
    public String getCategoryPath(URN urn, Locale lc)
            throws ComponentException {
        return _lib.getCategoryPath(urn, lc);
    }

    public String getValue(byte[] encryptedVal) throws ComponentException {
        // A null value is reported as a ComponentException rather than a NullPointerException.
        // Turning the bytes into a string is done entirely by the delegate.
        if (null == encryptedVal) {
            throw new ComponentException(CompImplRsrc.ERR_ENCRYPTED_VAL_NULL, new Object[0]);
        }
        return _lib.getValue(encryptedVal);
    }

    @Override
    public void purgeComponents() throws ComponentException {
        _lib.purgeComponents();
    }

    /**
     * @see oracle.sysman.emgc.provision.component.ComponentManager#exportEntities(String,
     *      String, URN[], boolean)
     */
    @Override
    public void exportEntities(String dirPath, String passwd,
            URN[] componentUrns, boolean metadataOnly) throws ComponentException {
        // The directory, password, URN array and metadata flag all pass to the delegate without
        // any check in this class.
        _lib.exportEntities(dirPath, passwd, componentUrns, metadataOnly);
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.component.ComponentManager#
     * getFreeSpaceInKB(java.lang.String)
     */
    @Override
    public long getFreeSpaceInKB(String locn) throws NullPointerException,
            ComponentException {
        return _lib.getFreeSpaceInKB(locn);
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emgc.provision.component.ComponentManager#
     * hasEntityFiles(java.lang.String)
     */
    @Override
    public boolean hasEntityFiles(String src) throws ComponentException {
        return _lib.hasEntityFiles(src);
    }
}
