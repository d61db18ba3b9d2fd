/*
 * Backs an image selection region: it holds the region's display texts and selection state and
 * builds the list of images (templates, assemblies or ISOs) that can be deployed to a given
 * target. getAllAvaliableImages picks a type-specific loader, which lists the ovm manager's
 * elements and, when a software library is configured, merges in software library entries, marking
 * as imported those already present on the manager. The loaded list lives in the shared images
 * field, which setSelectedImageNames searches, so images must be loaded before names are selected.
 * getImageById runs the same loading on a separate instance and picks one entry by software
 * library URN or by element id.
 */
package oracle.sysman.vt.provisioning.ui.deployment.imageselector;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibIso;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibIsoManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplateManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmIso;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmIsoManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Apart from the image list and the selection, every property is only stored and returned; none of
 * the loading code reads the header, text, target or canceled values.
 */
public class ImageSelectorRegionUIBean {
    private boolean m_singleSelect = false;

    /**
     * Stays null until set from outside or until setSelectedImageNames finds its first matching
     * image; after that it only grows.
     */
    private List<ImageEntity> m_selectedImages = null;

    private String m_pageHeader = null;

    private String m_selectImagesButtonText;
    
    private String m_emptySearchText = null;
    
    private String m_instructionalText = null;

    
    private String m_target_type = null;
    
    private String m_target_name = null;

    List<String> selectedImageNames;

    /**
     * Row indexes into the images list for the rows shown as selected; the constructor gives it an
     * empty set so setSelectedImageNames can add to it without a null check.
     */
    private RowKeySet componentSelectionTableState;

    /**
     * Replaced by a fresh list at the start of every load and then filled in place, so a caller
     * holding the old reference does not see the new result.
     */
    private List<ImageEntity> images = null;
    
    private boolean canceled = false;

    private static final Logger _logger = Logger.getLogger(ImageSelectorRegionPageModel.class);
    
      public ImageSelectorRegionUIBean() {
	componentSelectionTableState = new RowKeySetImpl();
    }

    public void setSingleSelect(boolean m_singleSelect) {
	this.m_singleSelect = m_singleSelect;
    }

    public boolean isSingleSelect() {
	return m_singleSelect;
    }

    public void setSelectedImages(List<ImageEntity> m_selectedImages) {
	this.m_selectedImages = m_selectedImages;
    }

    public List<ImageEntity> getSelectedImages() {
	return m_selectedImages;
    }

    public void setPageHeader(String m_pageHeader) {
	this.m_pageHeader = m_pageHeader;
    }

    public String getPageHeader() {
	return m_pageHeader;
    }

    public void setSelectImagesButtonText(String m_selectImagesButtonText) {
	this.m_selectImagesButtonText = m_selectImagesButtonText;
    }

    public String getSelectImagesButtonText() {
	return m_selectImagesButtonText;
    }
    
    public void setEmptySearchText(String m_emptySearchText) {
	this.m_emptySearchText = m_emptySearchText;
    }

    public String getEmptySearchText() {
	return m_emptySearchText;
    }
    
    public void setInstructionalText(String m_instructionalText) {
	this.m_instructionalText = m_instructionalText;
    }

    public String getInstructionalText() {
	return m_instructionalText;
    }
    
    public void setTarget_type(String m_target_type) {
	this.m_target_type = m_target_type;
    }

    public String getTarget_type() {
	return m_target_type;
    }
    
    public void setComponentSelectionTableState(RowKeySet componentSelectionTableState) {
	this.componentSelectionTableState = componentSelectionTableState;
    }

    public RowKeySet getComponentSelectionTableState() {
	return componentSelectionTableState;
    }
    
    public void setTarget_name(String m_target_name) {
	this.m_target_name = m_target_name;
    }

    public String getTarget_name() {
	return m_target_name;
    }
    
    public void setCanceled(boolean canceled) {
	this.canceled = canceled;
    }

    public boolean isCanceled() {
	return canceled;
    }

    
    
    
    /**
     * For each given name, finds the first image in images with an equal name, adds that image's
     * index to the table state and appends the image to m_selectedImages. images must be loaded
     * first: if it is null the inner loop throws NullPointerException. Names with no match are
     * skipped, and nothing selected earlier is cleared. Example: images [a, b, c] and names [c, a]
     * give row keys 2 and 0 and selected list [c, a]. A name given twice adds the same image to
     * the list twice, while the key set keeps index 2 only once.
     */
    public void setSelectedImageNames(List<String> selectedImageNames) {
	for (String name : selectedImageNames) {
	    // i is reset for each name because it is the position of the image being checked, which
	    // becomes the row key.
	    int i = 0;
	    for (ImageEntity image : images) {
		if (image.getName() != null && image.getName().equals(name)) {
		    componentSelectionTableState.add(i);
		    // Created lazily so that a call whose names match nothing leaves the selection null.
		    if( m_selectedImages == null ){
			m_selectedImages = new ArrayList<ImageEntity>();
		    }
		    m_selectedImages.add(image);
		    break; // stop at the first match and move on to the next name
		}
		i++;
	    }
	}
    }
    
    public List<String> getSelectedImageNames() {
	return selectedImageNames;
    }

    /**
     * Stores the given list itself, not a copy; the loaders use this to publish their list before
     * filling it.
     */
    public  void setImages(List<ImageEntity> templates) {
	this.images = templates;
    }

    public  List<ImageEntity> getImages() {
	return images;
    }
    
    
    /**
     * Dispatches on imageType, compared with the names of ImageEntity.ImageType, to one loader,
     * which replaces images with its own list. A type matching none of the three leaves images as
     * the empty list created here. The ovm manager name is passed unchecked to the template and
     * ISO loaders. Errors are not thrown to the caller; the loaders log them, show an error
     * message and keep whatever entries they had already added.
     */
    public void getAllAvaliableImages(String depTargetName, String depTargetType, String ovmManagerName, String imageType, boolean inExalogicContext) {

        images = new ArrayList<ImageEntity>();
        List<ImageEntity> finalImageList = new ArrayList<ImageEntity>();

        // Read once here and passed on, so each loader decides between the ovm-only path and the
        // merged path with the same answer.
        boolean swlibConfigured = VtServiceUtil.isSwLibConfigured();

        if (ImageEntity.ImageType.TEMPLATE.getName().equals(imageType)) {
            getAllTemplateImages(depTargetName, depTargetType, ovmManagerName, swlibConfigured);
        } else if (ImageEntity.ImageType.ASSEMBLY.getName().equals(imageType)) {
            // If there is no ovm manager then no assemblies will be shown
            if (null != ovmManagerName && !ovmManagerName.equals("")) {
                getAllAssemblyImages(depTargetName, depTargetType, ovmManagerName, swlibConfigured);
            }
        } else if (ImageEntity.ImageType.ISO.getName().equals(imageType)) {
            getAllIsoImages(depTargetName, depTargetType, ovmManagerName, swlibConfigured);
        }

    }

    
    /**
     * Loads templates into a new list that becomes images before any work starts. Without a
     * software library each ovm template is listed as an imported, non-library entry. With one,
     * ovm templates traced back to a library URN are dropped from the ovm list and their URNs
     * collected, the rest are listed as plain imported entries, and then every library template is
     * added, flagged imported when its URN was collected. Failures are logged and shown but do not
     * stop the method; the list keeps what was added before the failure.
     */
    private void getAllTemplateImages(String depTargetName, String depTargetType, String ovmManagerName, boolean swlibConfigured) {
        List<ImageEntity> templates = new ArrayList<ImageEntity>();
        VtSwlibTemplateManager vtSwlibTemplateManager = null;
        VtOvmTemplateManager man = null;
        List<VtOvmTemplate> ovmTemplates = null;

        // Published first so that images already points at this list even when a later step fails
        // part way.
        setImages(templates);

        // A failure to set the context is only reported; loading still goes on with whatever
        // context is in place.
        try {
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                    "VT", AdfUtil.getClientLocale());
        } catch (SQLException e) {
            _logger.severe(e.getMessage(), e);
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        }

        try {
            man = VtOvmComponentsManagerFactory.getFactoryInstance().getVtTemplateManager();
            // If this throws, ovmTemplates stays null and only library templates can be listed on
            // the merged path.
            ovmTemplates = man.getTemplatesForTargetType(depTargetName, depTargetType, ovmManagerName);
        } catch (VirtualizationException e) {
            _logger.severe(e.getMessage(), e);
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        }

        if (!swlibConfigured) {
            if (ovmTemplates != null) {

                for (VtOvmTemplate ovmTemplate : ovmTemplates) {
                    ImageEntity template = new ImageEntity();
                    template.setImported(true);
                    template.setName(ovmTemplate.getName());
                    template.setDescription(ovmTemplate.getDescription());
                    template.setId(ovmTemplate.getId());
                    template.setSwlibComponent(false);
                    // Entries from the ovm manager carry a localized marker instead of a library
                    // version, and they keep their manager id so getImageById can find them by id.
                    template.setSwlibVersion(DeploymentUtil.getLocalizedString("NOT_A_SWLIB_ENTITY", null));
                    templates.add(template);
                }
            }
        } else {

            // initialize the swlib related components
            try {
                // If this fails the manager stays null, swlibTemplates stays null and the library
                // loop further down throws, which the catch below reports.
                vtSwlibTemplateManager = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtTemplateManager();
            } catch (Exception e) {
                _logger.severe(DeploymentUtil.getLocalizedString("TEMPLATE_GETTING_ERROR_MSG", null), e);
                DeploymentUtil.showErrorMessage(null, "TEMPLATE_GETTING_ERROR_MSG", "TEMPLATE_GETTING_ERROR_MSG");
            }

            try {
                List<VtSwlibTemplate> swlibTemplates = null;

                if (vtSwlibTemplateManager != null) {
                    swlibTemplates = vtSwlibTemplateManager.getTemplates();
                }

                EntityManager em = EntityManager.instance();

                // The manager is looked up by the entity type string and name to get its GUID,
                // which keys the DAO lookups below.
                ManageableEntity ovmManager = new ManageableEntity("oracle_vm_manager", ovmManagerName);

                String ovmManagerGuid = em.getEntityGuid(EMExecutionContext.getExecutionContext().getConnection(),
                        ovmManager);

                // Collects library URNs that already exist on the manager; the library loop below
                // uses it to tell imported library entries from new ones.
                HashSet<String> importedSwlibUrns = new HashSet<String>();

                if (ovmTemplates != null) {
                    for (Iterator itr = ovmTemplates.iterator(); itr.hasNext();) {
                        VtOvmTemplate ovmTemplate = (VtOvmTemplate) itr.next();
                        // First source of the URN: the DAO's record for this element id on this
                        // manager.
                        String swlibUrn = ImportedComponentsDAO.getSwlibUrnForRepElementOnRepository(ovmTemplate.getId(),
                                ovmManagerGuid);

                        if (swlibUrn == null) { // fall back to the swlib URN embedded in the name
                            String ovmTemplateName = ovmTemplate.getName();
                            if (ovmTemplateName != null && ovmTemplateName.trim().length() > 0) {
                                // The URN is taken as the text after the last "_URN_" in the
                                // trimmed name, and it is used only if the DAO confirms that
                                // library component still exists for this target and manager. A
                                // name such as "web_URN_x" yields "x"; a name without the marker
                                // splits into one part and is left alone.
                                String[] ovmTemplateNameSplitted = ovmTemplateName.trim().split("_URN_");
                                if (null != ovmTemplateNameSplitted && ovmTemplateNameSplitted.length > 1) {
                                    String urnOfSwlibComponentUsedForImport = ovmTemplateNameSplitted[ovmTemplateNameSplitted.length - 1];
                                    boolean swlibComponentUsedForImportStillExists = ImportedComponentsDAO
                                            .checkSwlibComponentExistence(urnOfSwlibComponentUsedForImport, depTargetName,
                                                    ovmManagerGuid);
                                    if (swlibComponentUsedForImportStillExists) {
                                        swlibUrn = urnOfSwlibComponentUsedForImport;
                                    }
                                }
                            }
                        }

                        // Elements traced to a library component are not listed here; they show up
                        // as imported copies of the library entry in the loop below.
                        if (swlibUrn != null) {
                            importedSwlibUrns.add(swlibUrn);
                            // This removes the element from the list returned by the template
                            // manager itself, not from a copy.
                            itr.remove(); // A repelement which is imported from
                                          // swlib.. no need to list as an
                                          // imported element
                            continue;
                        }

                        // it is an imported element.. can be shown as "Imported
                        // Template".
                        ImageEntity template = new ImageEntity();
                        template.setImported(true);
                        // When the ovm name is null no name is set on the entity.
                        if (null != ovmTemplate.getName()) {
                            // DB element names may be in this format "name" +
                            // "_URN_" + "urn of swlib entity". We
                            // need to sanitize this
                            String[] ovmTemplateNameSplitted = ovmTemplate.getName().trim()
                                    .split("_URN_");
                            if (null != ovmTemplateNameSplitted && ovmTemplateNameSplitted.length > 1) {
                                String templateNameWithoutUrn = "";
                                // Joins every part before the last one with no separator, dropping
                                // the "_URN_" markers too. Example: "web_URN_x_URN_y" splits into
                                // [web, x, y] and becomes "webx".
                                for (int i = 0; i < ovmTemplateNameSplitted.length - 1; i++) {
                                    templateNameWithoutUrn += ovmTemplateNameSplitted[i];
                                }
                                template.setName(templateNameWithoutUrn);
                            } else {
                                template.setName(ovmTemplate.getName());
                            }
                        }
                        template.setDescription(ovmTemplate.getDescription());
                        template.setId(ovmTemplate.getId());
                        template.setSwlibComponent(false);
                        template.setSwlibVersion(DeploymentUtil.getLocalizedString("NOT_A_SWLIB_ENTITY", null));
                        templates.add(template);
                    }

                }

                // swlibTemplates is null when the library manager could not be obtained; the loop
                // then throws NullPointerException and the catch below reports it, leaving the ovm
                // entries already in the list.
                for (VtSwlibTemplate swlibTemplate : swlibTemplates) {
                    ImageEntity template = new ImageEntity();

                    template.setName(swlibTemplate.getName());
                    template.setDescription(swlibTemplate.getDescription());
                    template.setSwlibEntiryUrn(swlibTemplate.getSwlibEntiryUrn());
                    template.setSwlibVersion(swlibTemplate.getSwLibEntityVersion());
                    template.setSwlibComponent(true);

                    // HashSet.add returns true only for a URN not seen before, so a template not
                    // on the manager is listed as not imported. It also records the URN, so a
                    // second library template with the same URN is marked imported.
                    if (importedSwlibUrns.add(swlibTemplate.getSwlibEntiryUrn())) {
                        template.setImported(false);
                    } else {
                        template.setImported(true);
                        // The full path rebuilds the name-plus-URN form that the fallback above
                        // parses out of ovm element names.
                        template.setFullPath(swlibTemplate.getName() + "_URN_"
                                + swlibTemplate.getSwlibEntiryUrn());
                    }
                    // Library templates for which isSaveAsTemplate is true are listed only once
                    // they are present on the manager; all others are listed either way.
                    if (oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isSaveAsTemplate(template.getSwlibEntiryUrn())) {
                        if (template.isImported()) {
                            templates.add(template);
                        }
                    } else {
                        templates.add(template);
                    }
                }

            } catch (Exception e) {
                _logger.severe(DeploymentUtil.getLocalizedString("TEMPLATE_GETTING_ERROR_MSG", null), e);
                DeploymentUtil.showErrorMessage(null, "TEMPLATE_GETTING_ERROR_MSG", "TEMPLATE_GETTING_ERROR_MSG");
            }
        }
    }

    /**
     * Same flow as getAllTemplateImages for assemblies, with three differences: the library list
     * is fetched outside the try, so an exception from getAssemblies leaves this method; the name
     * fallback is skipped only for a null name; and every library assembly is listed, with no
     * save-as-template filter. Errors in the merged step are shown with the target and manager
     * names as parameters.
     */
    private  void getAllAssemblyImages(String depTargetName, String depTargetType, String ovmManagerName, boolean swlibConfigured) {
        VtSwlibAssemblyManager vtSwlibAssemblyManager = null;
        VtOvmAssemblyManager man = null;
        List<VtOvmAssembly> ovmAssemblies = null;
        List<ImageEntity> assemblies = new ArrayList<ImageEntity>();
        // Published before loading, as for templates, so images points at this list even after a
        // failure.
        setImages(assemblies);

        try {
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                    "VT", AdfUtil.getClientLocale());
        } catch (SQLException e) {
            _logger.severe(e.getMessage(), e);
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        }

        try {
            man = VtOvmComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
            // On failure ovmAssemblies stays null and the merged path lists library assemblies
            // only.
            ovmAssemblies = man.getAssembliesForTargetType(depTargetName, depTargetType, ovmManagerName);
        } catch (VirtualizationException e) {
            _logger.severe(e.getMessage(), e);
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        }

        if (!swlibConfigured) {
            if (ovmAssemblies != null) {
                for (VtOvmAssembly ovmAssembly : ovmAssemblies) {
                    ImageEntity assembly = new ImageEntity();
                    assembly.setImported(true);
                    assembly.setName(ovmAssembly.getName());
                    assembly.setDescription(ovmAssembly.getDescription());
                    assembly.setId(ovmAssembly.getId());
                    assembly.setSwlibComponent(false);
                    assembly.setSwlibVersion(DeploymentUtil.getLocalizedString("NOT_A_SWLIB_ENTITY", null));
                    assemblies.add(assembly);
                }
            }
        } else {

            // initialize the swlib related components
            try {
                // A failure here leaves the manager null, so swlibAssemblies stays null and the
                // library loop below throws into the catch.
                vtSwlibAssemblyManager = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
            } catch (Exception ge) {
                _logger.severe(ge.getMessage(), ge);
                DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            }

            List<VtSwlibAssembly> swlibAssemblies = null;

            if (vtSwlibAssemblyManager != null) {
                swlibAssemblies = vtSwlibAssemblyManager.getAssemblies();
            }

            try {
                EntityManager em = EntityManager.instance();
                // The manager GUID from this lookup keys both DAO calls in the loop below.
                ManageableEntity ovmManager = new ManageableEntity("oracle_vm_manager", ovmManagerName);
                String ovmManagerGuid = em.getEntityGuid(EMExecutionContext.getExecutionContext().getConnection(),
                        ovmManager);

                HashSet<String> importedSwlibUrns = new HashSet<String>();

                if (ovmAssemblies != null) {
                    for (Iterator itr = ovmAssemblies.iterator(); itr.hasNext();) {
                        VtOvmAssembly ovmAssembly = (VtOvmAssembly) itr.next();
                        String swlibUrn = ImportedComponentsDAO.getSwlibUrnForRepElementOnRepository(ovmAssembly.getId(),
                                ovmManagerGuid);

                        // An empty name goes through the split but yields one part, so no URN is
                        // taken from it.
                        if (swlibUrn == null && ovmAssembly.getName() != null) {
                            String ovmAssemblyName = ovmAssembly.getName();
                            // The same "_URN_" fallback as for templates, skipped when the name is
                            // null.
                            String[] ovmAssemblyNameSplitted = ovmAssemblyName.trim().split("_URN_");
                            if (null != ovmAssemblyNameSplitted && ovmAssemblyNameSplitted.length > 1) {
                                String urnOfSwlibComponentUsedForImport = ovmAssemblyNameSplitted[ovmAssemblyNameSplitted.length - 1];
                                boolean swlibComponentUsedForImportStillExists = ImportedComponentsDAO
                                        .checkSwlibComponentExistence(urnOfSwlibComponentUsedForImport, depTargetName,
                                                ovmManagerGuid);
                                if (swlibComponentUsedForImportStillExists) {
                                    swlibUrn = urnOfSwlibComponentUsedForImport;
                                }
                            }
                        }

                        if (swlibUrn != null) {
                            importedSwlibUrns.add(swlibUrn);
                            // Removes the element from the list the assembly manager returned.
                            itr.remove(); // A repelement which is imported from
                                          // swlib.. no need to list as an
                                          // imported element
                            continue;
                        }
                        // it is an imported element.. can be shown as "Imported
                        // Assembly".
                        ImageEntity assembly = new ImageEntity();
                        assembly.setImported(true);
                        if (null != ovmAssembly.getName()) {
                            // DB element names may be in this format "name" +
                            // "_URN_" + "urn of swlib entity". We
                            // need to sanitize this
                            String[] ovmAssemblyNameSplitted = ovmAssembly.getName().trim()
                                    .split("_URN_");
                            if (null != ovmAssemblyNameSplitted && ovmAssemblyNameSplitted.length > 1) {
                                // Parts before the last are joined with no separator, as for
                                // templates: "db_URN_u" becomes "db".
                                String assemblyNameWithoutUrn = "";
                                for (int i = 0; i < ovmAssemblyNameSplitted.length - 1; i++) {
                                    assemblyNameWithoutUrn += ovmAssemblyNameSplitted[i];
                                }
                                assembly.setName(assemblyNameWithoutUrn);
                            } else {
                                assembly.setName(ovmAssembly.getName());
                            }
                        }
                        assembly.setDescription(ovmAssembly.getDescription());
                        assembly.setId(ovmAssembly.getId());
                        assembly.setSwlibComponent(false);
                        assembly.setSwlibVersion(DeploymentUtil.getLocalizedString("NOT_A_SWLIB_ENTITY", null));
                        assemblies.add(assembly);
                    }
                }

                // Throws NullPointerException when swlibAssemblies is null; the catch below
                // reports it and keeps the ovm assemblies already listed.
                for (VtSwlibAssembly swlibAssembly : swlibAssemblies) {
                    ImageEntity assembly = new ImageEntity();
                    assembly.setName(swlibAssembly.getName());
                    assembly.setDescription(swlibAssembly.getDescription());
                    assembly.setSwlibEntiryUrn(swlibAssembly.getSwlibEntiryUrn());
                    assembly.setSwlibVersion(swlibAssembly.getSwLibEntityVersion());
                    assembly.setSwlibComponent(true);

                    // A true result means the URN was not collected from the manager, so the
                    // assembly is new there; a repeated URN in the library list is flagged
                    // imported as well.
                    if (importedSwlibUrns.add(swlibAssembly.getSwlibEntiryUrn())) {
                        assembly.setImported(false);
                    } else {
                        assembly.setImported(true);
                        assembly.setFullPath(swlibAssembly.getName() + "_URN_"
                                + swlibAssembly.getSwlibEntiryUrn());
                    }
                    assemblies.add(assembly);
                }

            } catch (Exception e) {
                // The three lookup inputs fill the message parameters both in the message shown
                // and in the log.
                String[] params = { depTargetName, depTargetType, ovmManagerName };
                DeploymentUtil.showErrorMessage(null, "ERR_ACCESSING_ASSEMBLIES_IN_SETUP", params,
                        "ERR_ACCESSING_ASSEMBLIES_IN_SETUP", params);
                _logger.severe(DeploymentUtil.getLocalizedString("ERR_ACCESSING_ASSEMBLIES_IN_SETUP", params, null)
                        + e.getMessage(), e);
            }
        }
    }
    
    
    /**
     * Same flow as getAllTemplateImages for ISOs, except that an ISO whose name
     * DeploymentUtil.checkIfEmpty reports as empty is shown by its id, and every library ISO is
     * listed with no save-as-template filter.
     */
    private void getAllIsoImages(String depTargetName, String depTargetType, String ovmManagerName, boolean swlibConfigured) {
        List<ImageEntity> isoEntityList = new ArrayList<ImageEntity>();
        VtSwlibIsoManager vtSwlibIsoManager = null;
        VtOvmIsoManager man = null;
        List<VtOvmIso> ovmIsos = null;
        // Published first so images reflects whatever is added before any failure.
        setImages(isoEntityList);
        try {
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                    "VT", AdfUtil.getClientLocale());
        } catch (SQLException e) {
            _logger.severe(e.getMessage(), e);
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        }

        try {
            man = VtOvmComponentsManagerFactory.getFactoryInstance().getVtIsoManager();
            ovmIsos = man.getIsosForTargetType(depTargetName, depTargetType, ovmManagerName);
        } catch (VirtualizationException e) {
            _logger.severe(e.getMessage(), e);
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
        }

        if (!swlibConfigured) {
            if (ovmIsos != null) {

                for (VtOvmIso ovmIso : ovmIsos) {
                    ImageEntity iso = new ImageEntity();
                    iso.setImported(true);
                    // The id stands in as the display name when checkIfEmpty reports the name
                    // empty.
                    iso.setName(DeploymentUtil.checkIfEmpty(ovmIso.getName()) ? ovmIso.getId() : ovmIso.getName());
                    iso.setDescription(ovmIso.getDescription());
                    iso.setId(ovmIso.getId());
                    iso.setSwlibComponent(false);
                    iso.setSwlibVersion(DeploymentUtil.getLocalizedString("NOT_A_SWLIB_ENTITY", null));
                    isoEntityList.add(iso);
                }
            }
        } else {

            // initialize the swlib related components
            try {
                // If this fails swlibIsos stays null and the library loop below throws into the
                // catch.
                vtSwlibIsoManager = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtIsoManager();
            } catch (Exception e) {
                _logger.severe(DeploymentUtil.getLocalizedString("ISO_GETTING_ERROR_MSG", null), e);
                DeploymentUtil.showErrorMessage(null, "ISO_GETTING_ERROR_MSG", "ISO_GETTING_ERROR_MSG");
            }

            try {
                List<VtSwlibIso> swlibIsos = null;

                if (vtSwlibIsoManager != null) {
                    swlibIsos = vtSwlibIsoManager.getIsos();
                }

                EntityManager em = EntityManager.instance();

                ManageableEntity ovmManager = new ManageableEntity("oracle_vm_manager", ovmManagerName);

                String ovmManagerGuid = em.getEntityGuid(EMExecutionContext.getExecutionContext().getConnection(),
                        ovmManager);

                HashSet<String> importedSwlibUrns = new HashSet<String>();

                if (ovmIsos != null) {
                    for (Iterator itr = ovmIsos.iterator(); itr.hasNext();) {
                        VtOvmIso ovmIso = (VtOvmIso) itr.next();
                        String swlibUrn = ImportedComponentsDAO.getSwlibUrnForRepElementOnRepository(ovmIso.getId(),
                                ovmManagerGuid);

                        // The URN fallback reads only the raw name, never the id used for display.
                        if (swlibUrn == null && ovmIso.getName() != null) {
                            String ovmIsoName = ovmIso.getName();
                            String[] ovmIsoNameSplitted = ovmIsoName.trim().split("_URN_");
                            if (null != ovmIsoNameSplitted && ovmIsoNameSplitted.length > 1) {
                                String urnOfSwlibComponentUsedForImport = ovmIsoNameSplitted[ovmIsoNameSplitted.length - 1];
                                boolean swlibComponentUsedForImportStillExists = ImportedComponentsDAO
                                        .checkSwlibComponentExistence(urnOfSwlibComponentUsedForImport, depTargetName,
                                                ovmManagerGuid);
                                if (swlibComponentUsedForImportStillExists) {
                                    swlibUrn = urnOfSwlibComponentUsedForImport;
                                }
                            }
                        }

                        // ISOs traced to the library are dropped from the manager's list and
                        // appear later as imported library entries.
                        if (swlibUrn != null) {
                            importedSwlibUrns.add(swlibUrn);
                            itr.remove(); // A repelement which is imported from
                                          // swlib.. no need to list as an
                                          // imported element
                            continue;
                        }

                        // it is an imported element.. can be shown as "Imported
                        // ISO".
                        ImageEntity iso = new ImageEntity();
                        iso.setImported(true);
                        // The id is used when checkIfEmpty reports the name empty, so the "_URN_"
                        // stripping below can also apply to an id.
                        String isoName = DeploymentUtil.checkIfEmpty(ovmIso.getName()) ? ovmIso.getId() : ovmIso
                                .getName();
                        if (null != isoName) {
                            // DB element names may be in this format "name" +
                            // "_URN_" + "urn of swlib entity". We
                            // need to sanitize this
                            String[] ovmIsoNameSplitted = isoName.trim().split("_URN_");
                            if (null != ovmIsoNameSplitted && ovmIsoNameSplitted.length > 1) {
                                String isoNameWithoutUrn = "";
                                // Joins the parts before the last with no separator: "boot_URN_u"
                                // becomes "boot".
                                for (int i = 0; i < ovmIsoNameSplitted.length - 1; i++) {
                                    isoNameWithoutUrn += ovmIsoNameSplitted[i];
                                }
                                iso.setName(isoNameWithoutUrn);
                            } else {
                                iso.setName(isoName);
                            }
                        }
                        iso.setDescription(ovmIso.getDescription());
                        iso.setId(ovmIso.getId());
                        iso.setSwlibComponent(false);
                        iso.setSwlibVersion(DeploymentUtil.getLocalizedString("NOT_A_SWLIB_ENTITY", null));
                        isoEntityList.add(iso);
                    }

                }

                // A null swlibIsos makes this loop throw; the catch reports it and the ovm ISOs
                // already added stay in the list.
                for (VtSwlibIso swlibIso : swlibIsos) {
                    ImageEntity iso = new ImageEntity();

                    iso.setName(swlibIso.getName());
                    iso.setDescription(swlibIso.getDescription());
                    iso.setSwlibEntiryUrn(swlibIso.getSwlibEntiryUrn());
                    iso.setSwlibVersion(swlibIso.getSwLibEntityVersion());
                    iso.setSwlibComponent(true);

                    // true from add means the URN was not collected from the manager, so the ISO
                    // is listed as not imported.
                    if (importedSwlibUrns.add(swlibIso.getSwlibEntiryUrn())) {
                        iso.setImported(false);
                    } else {
                        iso.setImported(true);
                        iso.setFullPath(swlibIso.getName() + "_URN_" + swlibIso.getSwlibEntiryUrn());
                    }
                    isoEntityList.add(iso);
                }

            } catch (Exception e) {
                _logger.severe(DeploymentUtil.getLocalizedString("ISO_GETTING_ERROR_MSG", null), e);
                DeploymentUtil.showErrorMessage(null, "ISO_GETTING_ERROR_MSG", "ISO_GETTING_ERROR_MSG");
            }
        }
    }
    
    /**
     * Looks up one image of the given type by id. A fresh instance loads the list, so this bean's
     * images and selection are left untouched. With importType TYPE_SWLIB the id is compared with
     * the URN of library entries; with TYPE_IMPORTED it is compared with the manager id of
     * imported entries. Library entries never get an id here, so only ovm-derived entries can
     * match by id. The first match is returned; no match, a null id or type, or any other type
     * gives null.
     */
    public  ImageEntity getImageById(String depTargetName, String depTargetType, String ovmManagerName, String imageType, String imageID, oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type importType){
        try {
            // Uses the execution context's locale, unlike the loaders, which use the client
            // locale; each loader then sets the context again.
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT",
                    EMExecutionContext.getExecutionContext().getLocale());
            ImageSelectorRegionUIBean imageSelectorRegionUIBean = new ImageSelectorRegionUIBean();
             // Always loads with inExalogicContext false; an assembly lookup with no manager name
             // finds an empty list and takes the no-images branch.
             imageSelectorRegionUIBean.getAllAvaliableImages(depTargetName, depTargetType, ovmManagerName, imageType, false);
            if (imageSelectorRegionUIBean.getImages() !=null && imageSelectorRegionUIBean.getImages().size() > 0) {
                List<ImageEntity> imagesList = imageSelectorRegionUIBean.getImages();
                // A null id or type returns null before any search and shows no message.
                if (imageID == null || importType == null){
                    return null;
                } else {
                    for (ImageEntity img : imagesList) {
                            if (importType.equals(oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type.TYPE_SWLIB)){
                                if (img.isSwlibComponent() && img.getSwlibEntiryUrn() != null && img.getSwlibEntiryUrn().equals(imageID) ){
                                    return img;
                                }
                            } else if (importType.equals(oracle.sysman.emInternalSDK.vt.service.request.api.Request.SourceBinary.Type.TYPE_IMPORTED)){
                                if (img.isImported() && img.getId() !=  null && img.getId().equals(imageID) ){
                                    return img;
                                }
                            }
                        }
                        // Reached when nothing matches, including a type other than the two
                        // handled above.
                        return null; 
                    }
            } else {
                // Only an empty or null list is reported to the user; a list with no matching id
                // returns null silently.
                String[] errparams = {imageType};
                DeploymentUtil.showErrorMessage(null, "NO_IMAGES_FOUND_FOR_GIVEN_IMAGE_TYPE", errparams, "NO_IMAGES_FOUND_FOR_GIVEN_IMAGE_TYPE", errparams);
                _logger.severe(DeploymentUtil.getLocalizedString("NO_IMAGES_FOUND_FOR_GIVEN_IMAGE_TYPE", errparams, null));
                return null;
            }
            
        } catch (Exception rqe) {
            // Any exception from loading or matching is shown and logged with the id and type, and
            // the method falls through to return null.
            DeploymentUtil.showErrorMessage(null, "ERR_GETTING_IMAGEENTITY_FROM_ID", "ERR_GETTING_IMAGEENTITY_FROM_ID");
            _logger.severe(DeploymentUtil.getLocalizedString("ERR_GETTING_IMAGEENTITY_FROM_ID", null, null)+" IMAGE ID : "+imageID + " IMAGE TYPE : "+imageType + "  ERROR MESSAGE : "+rqe.getMessage(), rqe);
        }
        return null;
    }


}
