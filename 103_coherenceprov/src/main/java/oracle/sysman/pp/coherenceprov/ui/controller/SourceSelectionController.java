/*
 * Runs the wizard page where the user lists software-library components to provision and gives
 * each one a destination directory. Components chosen on a separate selection page arrive as an
 * inter-page message on the "returnFromCompSelect" event and are appended to the runtime data
 * bean's component list with a default destination. Each table row carries a remove link that
 * posts "REMOVE_SW_COMPONENT" with the component's library path. prepareData rebuilds the display
 * table from the bean's list on every render, and validateData copies the edited destination
 * directories back from the "swlibTable" rows before rejecting any component whose directory is
 * still empty.
 */
package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceComponentInfo;

import org.apache.log4j.Category;

/**
 * This class handles the requests from the source selection page. It controls
 * the entire flow of this page. Events handled by this page are,
 * <ul>
 * <li>returnFromCompSelect</li>
 * <li>REMOVE_SW_COMPONENT</li>
 * </ul>
 */
public class SourceSelectionController
  extends CoherenceProvBasePageHandler {

  private static final Category LOGGER = Category.getInstance(SourceSelectionController.class);
    /**
     * Page path used as the base of each row's remove link, so clicking the trash icon posts back
     * to this same page.
     */
    private static String SOURCE_SELECTION_PAGE_PATH = "coherenceProvSourceSel";
    private static String DEST_DIR_PREFIX = "swlibTable:destinationDirectoryName-";
    /**
     * Default destination directory given to every component added from the selection page; the
     * user can overwrite it in the table before validation.
     */
    private static String DEST_DIR ="${INSTALL_DIR}";

  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
  throws IOException, ServletException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String eventForPopUp = request.getParameter("event");
    String event = request.getParameter("event");
    LOGGER.debug("Processing event: " + event);
    try {
      // Both variables hold the same "event" parameter, so at most one of the two branches runs
      // per request.
      if (eventForPopUp != null &&
          eventForPopUp.equals("returnFromCompSelect")) {
        handleReturnFromSelComp(pageInfo);
      } else if (event != null && event.equals("REMOVE_SW_COMPONENT")) {
        handleRemoveComponent(pageInfo);
      }
      // The local event has already updated the component list, so the parent sees the changed
      // state when it handles the request.
      return super.handleEvent(pageInfo);
    } catch (Exception ex) {
      // Unexpected error occured. Display the error message and continue
      Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
      // The root cause's message becomes the message header and the outer exception's message the
      // detail, so a wrapped failure shows both texts.
      this.addErrorMessageElement(pageInfo, cause.getMessage(),
                                  ex.getMessage());
      LOGGER.error("Unexcepted Error Occured:", cause);
    }
    // Reached only after an exception, so no forward is returned and the error message added above
    // is the only outcome.
    return null;
  }

  @Override
  protected PageForward prepareData(PageInfo pageInfo)
  throws IOException, ServletException {
    LOGGER.debug("Preparing data ...");
    HttpServletRequest request = pageInfo.getServletRequest();

    try {
      prepareComponentTable(pageInfo);

      // Keeps an index already set by this request, such as the "0" set by handleRemoveComponent,
      // and otherwise defaults to the first row.
      if (request.getAttribute("selectedIndex") == null) {
        request.setAttribute("selectedIndex", "0");
      }
    } catch (Exception e) {
      LOGGER.error("Error in prepareData for SourceSelctionController", e);
      // A failure building the table is shown under the source header, but the parent's
      // prepareData still runs below.
      addErrorMessageElement(pageInfo, getCoherenceProvRB(pageInfo).getString("SOURCE_SUB_HEADER"), e.getMessage());
    }

    return super.prepareData(pageInfo);
  }

  @Override
  protected boolean validateData(PageInfo pageInfo) {
    LOGGER.debug("Validating ...");
    boolean retValue = true;
    CoherenceProvRuntimeDataBean dataBean = getRuntimeDataBean(pageInfo);
    List componentList = dataBean.getCoherenceComponentList();
    int componentSize = componentList.size();
    LOGGER.debug("COMPONENT SIZE:" + componentSize);
    ServletRequestDataSet dataSet =
        new ServletRequestDataSet(pageInfo.getServletRequest(), "swlibTable");
    // Writes each submitted row's destination back into the bean; rows whose hidden name matches
    // no component are skipped, and components with no submitted row keep their earlier directory.
    for (int i = 0; i < dataSet.getLength(); i++) {
      DataObject row = dataSet.getItem(i);
      String compName = (String)row.selectValue(null, "hiddenComponentName");
      String destDir = (String)row.selectValue(null, "destinationDirectoryName");
      CoherenceComponentInfo info = dataBean.getComponent(compName);
      if (info != null)
        info.setDestinationDirectory(destDir);
    }
    // Only a null or zero-length directory counts as missing; a blank string of spaces passes.
    List compNames = new ArrayList();
    Iterator iter = componentList.iterator();
    while (iter.hasNext()) {
      CoherenceComponentInfo info = (CoherenceComponentInfo)iter.next();
      String destDir = info.getDestinationDirectory();
      if (destDir == null || destDir.length() == 0) {
        compNames.add(info.getComponentName());
      }
    }
    if (compNames.size() > 0) {
      ResourceBundle bundle = getCoherenceProvRB(pageInfo);
      String errorHeader =
          this.getCoherenceProvRB(pageInfo).getString("SOURCE_SUB_HEADER");
      // Joins the names with ", ", so components A and B give "A, B", which is passed as the
      // single argument to the NEED_DEST_DIR_INFO pattern.
      StringBuffer buf = new StringBuffer();
      iter = compNames.iterator();
      String compName = null;
      while (iter.hasNext()) {
        compName = (String)iter.next();
        buf.append(compName);
        if (iter.hasNext())
          buf.append(", ");
      }
      String error = buf.toString();
      String errorMsg =
          MessageFormat.format(bundle.getString("NEED_DEST_DIR_INFO"),
                               (Object[]) new String[] { error });
      addErrorMessageElement(pageInfo, errorHeader, errorMsg);
      retValue = false;
    }
    return retValue;
  }

  /**
   * Prepares the table that lists all the components that have been selected by
   * the user.
   *
   * @param pageInfo
   */
  private void prepareComponentTable(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    GenDataObjectList componentList = new GenDataObjectList(false, 10);
    DictionaryData swLibComponentNode = null;
    Iterator iter = null;
    String targetName = null;
    CoherenceProvRuntimeDataBean cpBean =
      getRuntimeDataBean(pageInfo);
    List componentDataList = cpBean.getCoherenceComponentList();

    String url = null;
    Map params = new HashMap();
    // One parameter map is reused for every row; "selCompPath" is overwritten before each URL is
    // built, so each link carries its own row's library path.
    params.put("event", "REMOVE_SW_COMPONENT");
    // Rows follow the bean list's order, which matches the order components were added.
    for (int i = 0; i < componentDataList.size(); i++) {
      CoherenceComponentInfo info =
        (CoherenceComponentInfo)componentDataList.get(i);
      swLibComponentNode = new DictionaryData();
      componentList.addItem(swLibComponentNode);
      swLibComponentNode.put("componentName", info.getComponentName());
      swLibComponentNode.put("componentRevision", info.getRevision());
      swLibComponentNode.put("destinationDirectory", info.getDestinationDirectory());
      swLibComponentNode.put("componentLibPath", info.getLibraryPath());
      swLibComponentNode.put("fileName", info.getFileName());
      // Only keys put here are available to the table's columns; "removeUrl" drives the trash
      // link.
      swLibComponentNode.put("trashIcon", "/em/images/deleteicon_enabled.gif");
      params.put("selCompPath", info.getLibraryPath());
      url = URLUtil.getURL(SOURCE_SELECTION_PAGE_PATH, params);
      swLibComponentNode.put("removeUrl", url);
    }

    request.setAttribute("componentTable", componentList);

  }

  @Override
  protected String getPageWizardHeader(PageInfo pageInfo) {
    return getCoherenceProvRB(pageInfo).getString("SOURCE_SELECTION_HEADER");
  }

  /**
   * Remove a selected component from the component list. The component path
   * is passed in as a URL parameter.
   *
   * @param pageInfo
   */
  private void handleRemoveComponent(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    CoherenceComponentInfo info = null;
    CoherenceProvRuntimeDataBean bean =
      getRuntimeDataBean(pageInfo);
    List componentDataList = bean.getCoherenceComponentList();
    int componentCount = componentDataList.size();
    String componentLocation = request.getParameter("selCompPath");
    // A missing path or an empty list leaves the list unchanged.
    if (componentLocation != null && componentCount > 0) {
      LOGGER.debug("Removing component: " + componentLocation);
      for (int i = 0; i < componentCount; i ++) {
        info = (CoherenceComponentInfo)componentDataList.get(i);
        // Removes only the first component with a matching library path and returns at once, so
        // the loop never reads past the shortened list; a duplicate path needs a second remove
        // request.
        if (info.getLibraryPath().equals(componentLocation)) {
          componentDataList.remove(info);
          request.setAttribute("selectedIndex", "0");
          return;
        }
      }
    }
  }

  /**
   * Collects the components chosen on the component selection page and adds
   * them to the internal list of components.
   *
   * @param pageInfo
   */
  private void handleReturnFromSelComp(PageInfo pageInfo) throws Exception {
    HttpServletRequest request = pageInfo.getServletRequest();
    CoherenceProvRuntimeDataBean dataBean = null;
    List compDataList = null;
    ComponentData compData = null;
    // Null when no message or body was found, in which case nothing is added.
    compDataList = getComponentData(request);
    dataBean = getRuntimeDataBean(pageInfo);
    CoherenceComponentInfo compInfo = null;
    String[] processInfo = null;
    String fileName = null;
    String errorHeader = null;
    if (compDataList != null) {
      for (int i = 0; i < compDataList.size(); i++) {
        // Each component is added inside its own try block, so one failure adds an error message
        // but later components are still processed; the header is looked up once, on the first
        // failure.
        try { // for errors while adding a component
          compData = (ComponentData)compDataList.get(i);
          if (compData != null) {
            compInfo = new CoherenceComponentInfo();
            compInfo.setComponentName(compData.getName());
            compInfo.setRevision(compData.getVersion());
            compInfo.setLibraryPath(compData.getComponentLocation());
            compInfo.setFileName(compData.getFileName());
            compInfo.setProductName(compData.getProductName());
            compInfo.setProductVersion(compData.getProductVersion());
            // Falls back to the last path segment: a library path "a/b/coh.zip" gives "coh.zip",
            // and a path with no '/' gives lastIndexOf -1 plus 1, which is 0, so the whole path is
            // used.
            if (compInfo.getFileName() == null) {
              String compPath = compInfo.getLibraryPath();
              compInfo.setFileName(compPath.substring(compPath.
                  lastIndexOf('/') + 1));
            }
            // Every added component starts with the placeholder directory, so validateData finds
            // it empty only if the user clears the field.
            compInfo.setDestinationDirectory(DEST_DIR);
            dataBean.addCoherenceComponent(compInfo);
          }
        } catch (Exception e) {
          if (errorHeader == null)
            errorHeader =
                this.getCoherenceProvRB(pageInfo).getString("SOURCE_SUB_HEADER");
          addErrorMessageElement(pageInfo, errorHeader, e.getMessage());
        }
        if (compData != null) {
          LOGGER.debug(compData.getComponentLocation());
          LOGGER.debug(compData.getFileName());
        }
      }
    }
  }

  /**
   * Consume the inter page message from the component selection page and
   * return the data collected.
   *
   * @param request
   * @return  The component data collected from the component selection page.
   */
  private List getComponentData(HttpServletRequest request) {
    // The message body is expected to be a Map whose "cmpDataBean" entry is the list of
    // ComponentData objects.
    InterPageMessage interPageMsg = MessageManager.consumeMessage(request);
    // Parsing component data
    if (interPageMsg == null) {
      LOGGER.debug("InterPageMessage is null");
      return null;
    }
    Map map = (Map)interPageMsg.getBody();
    if (map == null) {
      LOGGER.debug("Message body is null");
      return null;
    }
    // Returns null as well when the map has no "cmpDataBean" entry, which the caller treats like
    // no message.
    List cmpData = (List)map.get("cmpDataBean");

    return cmpData;
  }

  @Override
  protected void initializeHelpTopicLink(HttpServletRequest request) {

    // Topic key for this page's help link, distinct from the schedule page's topic.
    setHelpTopic(request,"paf_cs_coherence_source_page");

  }
}
