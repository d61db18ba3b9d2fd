/*
 * Keeps the display settings of one target's schematic hardware view: the active master view, the
 * zoom option, the label tag, the temperature, empty-slot and highlight toggles, and two optional
 * custom checkboxes. The constructor seeds these from the multi-layer bean that ResourceUtil
 * returns. Most setters also store the value in session data under targetName + '_' + a key
 * constant, and emRefresh reads those entries back. Switching views hands the empty-slot and
 * highlight flags through the old* fields, so each view gets its own values back. Setters that
 * change the drawing call refreshDiagram, and some of them also call softResetCache.
 */
package oracle.sysman.sdkImpl.core.schematic.ui;

import java.io.Serializable;

import oracle.sysman.emInternalSDK.core.hwview.model.service.HwViewTargetMetadataService;
import oracle.sysman.emInternalSDK.core.schematic.uimodel.CheckboxInfo;
import oracle.sysman.emInternalSDK.core.schematic.uimodel.nodeInfo.MasterViewType;
import oracle.sysman.emSDK.core.uifwk.view.util.AccessibilityUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * <pre>
 * Title: 	    Schematic View
 * Description: The ViewState class stores runtime properties. Properties can effect the behavior and
 * 		        appearance of the schematic view.
 *</pre>
 */

public class ViewState implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = Logger.getLogger(
      ViewState.class);
  /**
   * Session key suffixes. Each one is prefixed with the target name, so for a target T the zoom is
   * stored as T_ZOOM_LEVEL and targets sharing a session do not overwrite each other.
   */
  private static final String CURRENT_VIEW = "CURRENT_VIEW";
  private static final String ZOOM_LEVEL = "ZOOM_LEVEL";
  private static final String ZOOM_OVERRIDE_CHECKED = "ZOOM_OVERRIDE_CHECKED";
  private static final String LABEL_TAG = "LABEL_TAG";
  private static final String TEMPERATURE = "TEMPERATURE";
  private static final String SHOW_EMPTY = "SHOW_EMPTY";
  private static final String SHOW_HIGHLIGHT = "SHOW_HIGHLIGHT";
  private static final String SHOW_CUSTOM = "SHOW_CUSTOM";
  private static final String SHOW_CUSTOM_HIGHLIGHT = "SHOW_CUSTOM_HIGHLIGHT";

  private String currentView = MasterViewType.SCHEMATIC_VIEW.toString();
  private String currentZoom = "DEFAULT_LARGE";
  private boolean zoomOverrideChecked = false;
  private boolean showTemperature = false;
  private boolean showEmptySlot = false;
  /**
   * Empty-slot choice kept aside while the photo-realistic view forces empty slots on; returning
   * to the schematic view restores it.
   */
  private boolean oldShowEmptySlot=false;
  private boolean showHighlight = false;
  /**
   * Highlight choice kept aside while the schematic view forces highlighting off; entering the
   * photo-realistic view restores it.
   */
  private boolean oldShowHighlight=false;
  private CheckboxInfo showCheckbox;
  private CheckboxInfo highlightCheckbox;
  private String currentDisplayLabelTag = "default";
  /**
   * Set only at the end of init; emRefresh does nothing before then.
   */
  private boolean initilized = false;
  private String targetName;

  public ViewState() {
    init();
  }

  private void init() {
    // The target name has to be set first: getInitialZoom calls setZoomOverrideChecked, which
    // builds its session key from targetName.
    targetName = ResourceUtil.getMultiLayerBean().getTargetName();
    currentView = MasterViewType.parseFrom(
        ResourceUtil.getMultiLayerBean().getPrimaryMasterView()).toString();
    currentZoom = getInitialZoom();


    // A screen reader overrides the bean's primary view and makes the table view the starting
    // view.
    if (AccessibilityUtil.getScreenReaderEnabled()) {
      currentView = MasterViewType.TABLE_VIEW.toString();
    }

    this.showEmptySlot = Boolean.valueOf(
        ResourceUtil.getMultiLayerBean().getInitialSchematicShowEmptySlot());
    // Copied before the photo-realistic override below, so a later switch to the schematic view
    // gets back the bean's configured value and not the forced true.
    this.oldShowEmptySlot = this.showEmptySlot;
    this.showCheckbox = ResourceUtil.getMultiLayerBean().getCustomFacadeVisitor().getCustomShowCheckboxInfo();
    this.highlightCheckbox = ResourceUtil.getMultiLayerBean().getCustomFacadeVisitor().getCustomHighlightCheckboxInfo();
    // Either checkbox may be null when the custom facade supplies none. Every later use in this
    // class checks for null except emRefresh.
    if (showCheckbox!=null) {
      showCheckbox.setInitialState(this.currentView);
    }
    if (highlightCheckbox!=null) {
      highlightCheckbox.setInitialState(this.currentView);
    }

    if (MasterViewType.PHOTO_REALISTIC_VIEW.toString().equals(this.currentView)) {
      this.showEmptySlot = true;
    }

    initilized = true;
  }

  private String getInitialZoom() {
    // A new instance starts with the flag false, so the template property lookup runs here.
    // Setting the flag to true also saves it to the session.
    if (!this.isZoomOverrideChecked()) {
      SchematicBeanMultiLayer bean = ResourceUtil.getMultiLayerBean();
      String zoomOptionsOverride = HwViewTargetMetadataService.getInstance()
          .getTemplatePropertyValue(bean.getTargetName(), bean.getTargetType(), "zoom-options");
      this.setZoomOverrideChecked(true);
      // A "zoom-options" template value for the target takes precedence over the bean's initial
      // zoom level.
      if (zoomOptionsOverride != null) {
        this.currentZoom = zoomOptionsOverride;
      } else {
        this.currentZoom = ResourceUtil.getMultiLayerBean().getInitialZoomLevel();
      }
    } else {
      this.currentZoom = ResourceUtil.getMultiLayerBean().getInitialZoomLevel();
    }
    return this.currentZoom;
  }

  /**
   * Reapplies the settings saved in the session on top of the current fields. A missing entry
   * (null) leaves the field as it is.
   */
  void emRefresh(){
    if (initilized) {
      String sessionCurrentView = (String)ResourceUtil.getSessionData(getClass(), targetName + '_'+ CURRENT_VIEW);
      if (sessionCurrentView!=null) this.currentView = sessionCurrentView;

      String sessionZoomLevel = (String)ResourceUtil.getSessionData(getClass(), targetName + '_'+ ZOOM_LEVEL);
      if (sessionZoomLevel!=null) this.currentZoom = sessionZoomLevel;

      Boolean sessionZoomOverrideChecked = (Boolean)ResourceUtil.getSessionData(getClass(), targetName + '_'+ ZOOM_OVERRIDE_CHECKED);
      if (sessionZoomOverrideChecked!=null) this.zoomOverrideChecked = sessionZoomOverrideChecked;

      String sessionLabelTag = (String)ResourceUtil.getSessionData(getClass(), targetName + '_'+ LABEL_TAG);
      if (sessionLabelTag!=null) this.currentDisplayLabelTag = sessionLabelTag;

      Boolean sessionShowTemp = (Boolean)ResourceUtil.getSessionData(getClass(), targetName + '_'+ TEMPERATURE);
      if (sessionShowTemp!=null) this.showTemperature = sessionShowTemp;

      Boolean sessionShowEmpty = (Boolean)ResourceUtil.getSessionData(getClass(), targetName + '_'+ SHOW_EMPTY);
      // With no stored choice, the view decides: photo-realistic shows empty slots, table hides
      // them, and schematic keeps the current value.
      if (sessionShowEmpty!=null) {
        this.showEmptySlot = sessionShowEmpty;
      } else {
        if (MasterViewType.PHOTO_REALISTIC_VIEW.toString().equals(this.currentView)) {
          this.showEmptySlot = true;
        }
        if (MasterViewType.TABLE_VIEW.toString().equals(this.currentView)) {
          this.showEmptySlot = false;
        }
      }

      Boolean sessionShowHighlight = (Boolean)ResourceUtil.getSessionData(getClass(), targetName + '_'+ SHOW_HIGHLIGHT);
      if (sessionShowHighlight!=null) this.showHighlight = sessionShowHighlight;

      Boolean sessionShowCustom = (Boolean)ResourceUtil.getSessionData(getClass(), targetName + '_'+ SHOW_CUSTOM);
      // Stored custom checkbox states are pushed into the checkbox objects, not into fields of
      // this class.
      if (sessionShowCustom!=null) this.showCheckbox.setIsChecked(Boolean.valueOf(sessionShowCustom));

      Boolean sessionShowCustomHighlight = (Boolean)ResourceUtil.getSessionData(getClass(), targetName + '_'+ SHOW_CUSTOM_HIGHLIGHT);
      if (sessionShowCustomHighlight!=null) this.highlightCheckbox.setIsChecked(Boolean.valueOf(sessionShowCustomHighlight));
    }
  }

  public CheckboxInfo getCustomShowCheckbox() {
    return showCheckbox;
  }

  public CheckboxInfo getCustomHighlightCheckbox() {
    return highlightCheckbox;
  }

  /**
   * Enabled only when the checkbox's master-view list contains the active view. Without a checkbox
   * it is false.
   */
  public boolean isCustomShowCheckboxEnabled() {
    if (showCheckbox!=null) {
      return showCheckbox.getMasterView().contains(currentView);
    } else {
      return false;
    }
  }

  public boolean isCustomHighlightCheckboxEnabled() {
    if (highlightCheckbox!=null) {
      return highlightCheckbox.getMasterView().contains(currentView);
    } else {
      return false;
    }
  }

  /**
   * Returns the checked state, or false when there is no checkbox.
   */
  public boolean getShowCustomCheckbox() {
    if (showCheckbox!=null) {
      return showCheckbox.isChecked();
    } else {
      return false;
    }
  }

  public boolean getHighlightCustomCheckbox() {
    if (highlightCheckbox!=null) {
      return highlightCheckbox.isChecked();
    } else {
      return false;
    }
  }

  /**
   * Does nothing without a checkbox: nothing is saved and nothing is redrawn. Otherwise the cache
   * is soft-reset before the diagram is redrawn.
   */
  public void setShowCustomCheckbox(boolean checked) {
    if (showCheckbox!=null) {
      this.showCheckbox.setIsChecked(checked);
      ResourceUtil.saveSessionData(getClass(), targetName + '_'+ SHOW_CUSTOM, checked);
      ResourceUtil.getMultiLayerBean().softResetCache();
      ResourceUtil.getMultiLayerBean().refreshDiagram();
    }
  }

  public void setHighlightCustomCheckbox(boolean checked) {
    if (highlightCheckbox!=null) {
      this.highlightCheckbox.setIsChecked(checked);
      ResourceUtil.saveSessionData(getClass(), targetName + '_'+ SHOW_CUSTOM_HIGHLIGHT, checked);
      ResourceUtil.getMultiLayerBean().softResetCache();
      ResourceUtil.getMultiLayerBean().refreshDiagram();
    }
  }

  public boolean getTemperatureState() {
    return this.showTemperature;
  }

  /**
   * Saved to the session only. The diagram is not refreshed here.
   */
  public void setTemperatureState(boolean temperature) {
    this.showTemperature = temperature;
    ResourceUtil.saveSessionData(getClass(), targetName + '_' + TEMPERATURE, temperature);
  }

  public boolean isShowEmptySlot() {
    return showEmptySlot;
  }

  /**
   * Unlike the temperature and highlight setters, this one redraws the diagram.
   */
  public void setShowEmptySlot(boolean showEmpty) {
    this.showEmptySlot = showEmpty;
    ResourceUtil.saveSessionData(getClass(), targetName + '_' + SHOW_EMPTY, showEmpty);
    ResourceUtil.getMultiLayerBean().refreshDiagram();
  }

  public boolean isShowHighlight() {
    return showHighlight;
  }

  public void setShowHighlight(boolean highlight) {
    this.showHighlight = highlight;
    ResourceUtil.saveSessionData(getClass(), targetName + '_' + SHOW_HIGHLIGHT, highlight);
  }

  /**
   * The branches compare the new view (the parameter) with the old one (the field). Example: in
   * the schematic view with empty slots hidden, switching to photo-realistic saves false to
   * oldShowEmptySlot, shows empty slots and restores the saved highlight. Switching back sets
   * empty slots to false again, saves the highlight and turns it off.
   */
  public void setCurrentView(String currentView) {
    if (showCheckbox!=null) {
      // The checkboxes get both the old and the new view, so this must run before the field is
      // overwritten.
      showCheckbox.changeState(this.currentView, currentView);
    }
    if (highlightCheckbox!=null) {
      highlightCheckbox.changeState(this.currentView, currentView);
    }


    if (MasterViewType.SCHEMATIC_VIEW.toString().equals(currentView)) {
      this.showEmptySlot = oldShowEmptySlot;
      this.oldShowHighlight=this.showHighlight;
      this.showHighlight = false;
    } else if (MasterViewType.PHOTO_REALISTIC_VIEW.toString().equals(currentView)) {
      this.oldShowEmptySlot = this.showEmptySlot;
      this.showEmptySlot = true;
      this.showHighlight = this.oldShowHighlight;

    } else {
      // Any other view, such as the table view: leaving the schematic view saves its empty-slot
      // flag. Leaving the photo-realistic view saves its highlight and undoes the forced empty
      // slots.
      if (MasterViewType.SCHEMATIC_VIEW.toString().equals(this.currentView)) {
        this.oldShowEmptySlot = this.showEmptySlot;
      }
      if (MasterViewType.PHOTO_REALISTIC_VIEW.toString().equals(this.currentView)) {
        this.oldShowHighlight=this.showHighlight;
        this.showEmptySlot=this.oldShowEmptySlot;
      }
    }

    // Assigned only after the branches above, because they read the previous view.
    this.currentView = currentView;

    ResourceUtil.saveSessionData(getClass(), targetName + '_'+ CURRENT_VIEW, currentView);
    // The cache is soft-reset only when at least one custom checkbox exists. The diagram is
    // redrawn every time.
    if (showCheckbox!=null || highlightCheckbox!=null) {
      ResourceUtil.getMultiLayerBean().softResetCache();
    }
    ResourceUtil.getMultiLayerBean().refreshDiagram();
  }

  public String getCurrentView() {
    return this.currentView;
  }

  public void setCurrentZoom(String zoom) {
    this.currentZoom = zoom;
    ResourceUtil.saveSessionData(getClass(), targetName + '_'+ ZOOM_LEVEL, zoom);
    ResourceUtil.getMultiLayerBean().refreshDiagram();
    ResourceUtil.getMultiLayerBean().softResetCache();
  }

  public String getCurrentZoom() {
    return this.currentZoom;
  }

  /**
   * The bean converts the zoom option string into a percentage.
   */
  public float getCurrentZoomPercentage() {
    return ResourceUtil.getMultiLayerBean().zoomOptionsToPercent(this.currentZoom);
  }

  /**
   * Also saved to the session, so emRefresh restores it.
   */
  public void setZoomOverrideChecked(boolean zoomOverrideChecked) {
    this.zoomOverrideChecked = zoomOverrideChecked;
    ResourceUtil.saveSessionData(getClass(), targetName + '_'+ ZOOM_OVERRIDE_CHECKED, zoomOverrideChecked);
  }

  public boolean isZoomOverrideChecked() {
    return zoomOverrideChecked;
  }

  /**
   * Stored and saved to the session only. This setter does not trigger a redraw.
   */
  public void setCurrentDisplayLabelTag(String labelTag) {
    this.currentDisplayLabelTag = labelTag;
    ResourceUtil.saveSessionData(getClass(), targetName + '_'+ LABEL_TAG, labelTag);
  }

  public String getCurrentDisplayLabelTag() {
    return this.currentDisplayLabelTag;
  }
}
