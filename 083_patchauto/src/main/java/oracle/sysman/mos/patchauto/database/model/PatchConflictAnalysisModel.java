/*
 * Holds the state behind a patch conflict-check screen and talks to two remote services through
 * AruPatchDao. performARUConflictCheck turns the selected system patch and one-off patches into a
 * conflict_check_request XML string and posts it. It parses the reply into conflict-free patches,
 * conflict-set issues and messages, and then builds the two-level tree model that the issues table
 * shows. After the user picks a row into selectedIssue, onRequestPatch posts that issue's request
 * XML to the resolution service, and storeRequestResults writes the parsed requests, status and
 * messages back onto the same row. onReplacePatch then swaps the conflicting patches in the
 * selection for the returned merge patches, so it depends on those requests already being stored.
 */
package oracle.sysman.mos.patchauto.database.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.User;
import oracle.mos.patch.dao.AruPatchDao;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchValidationStatus;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Message;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Patch;
import oracle.mos.patch.model.entities.plans.AnalysisResults.PatchList;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanIssue;
import oracle.mos.patch.model.entities.plans.ResolutionRequest;
import oracle.mos.patch.model.utils.PatchUtils;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;
import oracle.sysman.mos.patchauto.exadata.database.bean.PatchConflictRow;
import oracle.sysman.mos.patchauto.util.CorePatchautoUiUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * One instance keeps the selection, the last conflict-check results and the selected issue row
 * across several UI actions, so calls on it are expected in the order conflict check, issue
 * selection, request, replace.
 */
public class PatchConflictAnalysisModel {

    private Map<String, String> inputMap = new HashMap<String,String>();
    /**
     * Only the first element is read, both when building the request and when checking for
     * replacement; onReplacePatch may clear this list and put a merge patch in its place.
     */
    private List<AvailablePatch> systemPatchSelected = new ArrayList<AvailablePatch>();
    /**
     * Every element is sent as a candidate patch; onReplacePatch removes the entries whose patch
     * id matches a conflicting row and appends merge patches here as recommended ones.
     */
    private List<AvailablePatch> oneOffPatches = new ArrayList<AvailablePatch>();
    /**
     * Raw XML of the most recent conflict-check reply; it is replaced on each successful post and
     * starts as an empty string.
     */
    private String conflictCheckResponse = "";
    private static Logger LOGGER = Logger.getLogger(PatchConflictAnalysisModel.class);
    
    /**
     * Both endpoints are passed as the path argument to AruPatchDao.performARUPost; this one
     * receives the request built by getAruRequest.
     */
    public static final String conflictCheckAPI = "/Orion/Services/conflict_checks";  // supports POST
    /**
     * Receives the request XML already stored on a PlanIssue; the reply is parsed by
     * storeRequestResults.
     */
    public static final String mergeRequestAPI = "/Orion/Services/conflict_resolution";  // supports POST
    /**
     * When a message with either of these ids appears anywhere in a resolution reply,
     * storeRequestResults returns before touching the selected issue.
     */
    protected static final String BUGDB_DOWNTIME = "20-009";
    protected static final String ARUDB_DOWNTIME ="20-021";

    /**
     * Compared case-insensitively with a message's type attribute, so "Error" or "WARNING" also
     * count as seen errors.
     */
    private static String ERROR_SEVERITY = "error";
    private static String WARNING_SEVERITY = "warning";
    private static String INFO_SEVERITY = "info";

    /**
     * These three lists are filled in place by parseConflictCheckResults after
     * performARUConflictCheck clears them, so anyone holding a reference from the getters sees the
     * new contents.
     */
    private ArrayList<PatchPlan> conflictFreePatches = new ArrayList<PatchPlan>();
    private ArrayList<PlanIssue> issues = new ArrayList<PlanIssue>();
    private ArrayList<Message> messages = new ArrayList<Message>();
    /**
     * Rebuilt by buildIssuesTreeModel only when at least one issue exists; after a check with no
     * issues it still holds the previous model.
     */
    private ChildPropertyTreeModel treeModel;
    /**
     * The issue row the user picked; onRequestPatch, onReplacePatch and storeRequestResults all
     * read or write it, so it must be set before any of them runs.
     */
    private PatchConflictRow selectedIssue;
    /**
     * Set to true before the post is attempted, so it stays true even when the post or the parse
     * throws.
     */
    private boolean submittedForConflictCheck;
    /**
     * Bound UI component that is added as a partial target after a request or replacement so the
     * table re-renders.
     */
    private RichTreeTable issuesTable;

    public PatchConflictAnalysisModel() {
        super();   
    }
    
    public void setSelectedIssue(PatchConflictRow selectedIssue) {
        this.selectedIssue = selectedIssue;
    }

    public PatchConflictRow getSelectedIssue() {
        return selectedIssue;
    }

    public void setTreeModel(ChildPropertyTreeModel treeModel) {
        this.treeModel = treeModel;
    }

    public ChildPropertyTreeModel getTreeModel() {
        return treeModel;
    }


    public void setSystemPatchSelected(List<AvailablePatch> systemPatchSelected) {
        this.systemPatchSelected = systemPatchSelected;
    }

    public List<AvailablePatch> getSystemPatchSelected() {
        return systemPatchSelected;
    }

    public void setOneOffPatches(List<AvailablePatch> oneOffPatches) {
        this.oneOffPatches = oneOffPatches;
    }

    public List<AvailablePatch> getOneOffPatches() {
        return oneOffPatches;
    }

    public void setSubmittedForConflictCheck(boolean submittedForConflictCheck) {
        this.submittedForConflictCheck = submittedForConflictCheck;
    }

    public boolean isSubmittedForConflictCheck() {
        return submittedForConflictCheck;
    }

    /**
     * Runs one conflict check end to end: builds the request, posts it, replaces the stored
     * results and rebuilds the tree. ServiceException, IOException and SAXException are all
     * wrapped in PatchBusinessException with the same message; on success the raw reply is also
     * returned.
     */
    public String performARUConflictCheck() throws PatchBusinessException {
        AruPatchDao aruDao = Maf.getInstance(AruPatchDao.class);
        // Built before the flag and the post, so the request reflects the selection as it stands
        // at this call.
        String aruRequest = getAruRequest();
        try {
            submittedForConflictCheck = true;
            // The last argument names the expected response type for the DAO; the reply is kept in
            // the field before parsing, so it is available even if the parse fails.
            conflictCheckResponse = aruDao.performARUPost(conflictCheckAPI, aruRequest, "conflict_check");
            // The lists held by this model are cleared first, and the parser then appends the new
            // results into them.
            conflictFreePatches.clear();
            issues.clear();
            messages.clear();
            // The boolean this returns is ignored here; callers read the issues and messages lists
            // instead.
            parseConflictCheckResults(conflictCheckResponse, conflictFreePatches, issues, messages);
            // Must follow the parse, because the tree is built from the issues list just filled.
            buildIssuesTreeModel();
        } catch (ServiceException e) {
            throw new PatchBusinessException("Error with performARUConflictCheck", e);
        } catch (IOException e) {
            throw new PatchBusinessException("Error with performARUConflictCheck", e);
        } catch (SAXException e) {
            throw new PatchBusinessException("Error with performARUConflictCheck", e);
        }
        return conflictCheckResponse;
    }

    /**
     * Needs at least one selected system patch or one one-off patch, since the platform id is read
     * from the first element of whichever list is used.
     */
    private String getAruRequest() {
        // Default platform value used only when no selected patch supplies one.
        String platformID = "226";
        // The system patch takes precedence: with both lists filled, the platform comes from
        // systemPatchSelected.get(0) and one-off platforms are not consulted.
        if (systemPatchSelected != null && systemPatchSelected.size() > 0) {
            platformID = systemPatchSelected.get(0).getPatch().getPlatformID();
        } else {
            platformID = oneOffPatches.get(0).getPatch().getPlatformID();
        }
        // A blank platform id on the chosen patch also falls back to the default, so the platform
        // element is never empty.
        if (DatabasePatchCommonUtil.isNullOrEmpty(platformID)){
            platformID = "226";
        } 

        StringBuffer request = new StringBuffer();
        request.append("<conflict_check_request>");
        request.append("<platform>");
        request.append(platformID);
        request.append("</platform>");
        request.append("<target_patch_list></target_patch_list>");   // Empty - only need candidate check
        request.append("<candidate_patch_list>");
        // Only the first system patch becomes a candidate; any further entries in the list are not
        // sent.
        if (systemPatchSelected.size() > 0) {
            request.append(getPatchTag(systemPatchSelected.get(0)));
        }

        // Each one-off patch adds its own patch_group in list order; with one system patch and two
        // one-offs the candidate list holds three patch_group elements.
        for (AvailablePatch patch: oneOffPatches) {

            request.append(getPatchTag(patch));
        }
        request.append("</candidate_patch_list>");
        request.append("</conflict_check_request>");
        return request.toString();
    }

    

    /**
     * Builds one candidate element from the patch's release id, language id and patch id. For
     * release "R", a blank language and patch id "P" the result is <patch_group rel_id="R"
     * language_id="0">P</patch_group>.
     */
    private String getPatchTag(AvailablePatch patch) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<patch_group rel_id=\"");
        buffer.append(patch.getPatch().getReleaseID());
        buffer.append("\" language_id=\"");
        String languageId = patch.getPatch().getLanguageID();
        // A null or empty language id is sent as "0", the same value the reply parser uses for an
        // empty language attribute.
        if (DatabasePatchCommonUtil.isNullOrEmpty(languageId)){
            languageId = "0";
        }
        buffer.append(languageId);
        buffer.append("\">");
        buffer.append(patch.getPatch().getPatchID());
        buffer.append("</patch_group>");
        return buffer.toString();
    }

    /**
     * Builds a progress dialog handler that invokes methodName for taskName, closes itself on
     * completion, shows the CONFLICT_CHECK_FAILED resource string on failure, shows no success
     * message and runs the given action on success.
     */
    private ProgressHandler getProgressHandler(String action, String methodName, String taskName) {
        ProgressHandler ph = new ProgressHandler();
        ph.setMethod(methodName);
        ph.setTaskName(taskName);
        ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
        ph.setFailureMessage(CorePatchautoUiUtil.getResourceString("CONFLICT_CHECK_FAILED"));
        ph.setSuccessMessage(null);

        ph.setSuccessAction(action);

        return ph;
    }
    /**
     * @param aruResponse     XML string returned from ARU
     * @param conflictFreePatches  list to return any conflict free patches
     * @param issues          list containing issues, i.e. patches with conflicts.
     * @param messages        list of messages (general errors, such as: patch does not exist or is not public).
     * @return                true if an error or warning message was found, else false.
     */
    protected boolean parseConflictCheckResults(String aruResponse,
                                                ArrayList<PatchPlan> conflictFreePatches,
                                                ArrayList<PlanIssue> issues,
                                                ArrayList<Message> messages) throws SAXException, IOException, PatchBusinessException {
        boolean errorSeen = false;     // return true if error or warning are found, else false
        String sql = null;

        // The reply string is read through a StringReader, so no character decoding is involved
        // here, unlike storeRequestResults, which parses bytes.
        DOMParser parser = new DOMParser();
        parser.parse(new InputSource(new StringReader(aruResponse)));
        XMLDocument doc = parser.getDocument();
        XMLElement aruResults = (XMLElement)doc.getDocumentElement();
        // The root element must be conflict_check, compared case-insensitively; anything else is
        // logged with the full reply and raised as IOException before any list is touched.
        if (! "conflict_check".equalsIgnoreCase(aruResults.getNodeName())) {
            LOGGER.log(Level.SEVERE, "Unexpected XML: No <conflict_check> in XML ("
                         + aruResponse + ")" , new Object[0]);
            throw new IOException("Unexpected XML: No <conflict_check>");
        }
        // The root's platform_id is stamped on every patch and issue built below, except
        // conflict-free patches with a non-zero language.
        String platformId = aruResults.getAttribute("platform_id");

        // Variables for iterating through DOM
        String releaseId=null, languageId=null, patchUpi=null, patchId=null, patchName=null, patchAbstract=null;
        String validationStatus=null, nodeName=null, patchFlag=null;
        ArrayList<String> mergeBugs = null;
        String mergePatchesXml=null, mergeBugsXml=null;
        String messageId = null, messageSeverity=null, messageText=null;
        String nApplyPatchId=null;    // not null if the molecule has an n-apply (not backport) patch.
        String moleculePatchId=null, moleculePatchAbstract=null;
        String installStep=null;

        NodeList rList = aruResults.getChildNodes();
        // Only direct children of the root are examined; children other than conflict_free_list,
        // conflict_sets and messages, including whitespace text nodes, match no branch and are
        // skipped.
        for(int i = 0 ; i < rList.getLength() ; i++){
            Node node = rList.item(i);
            nodeName = node.getNodeName();

            if (nodeName.equals("conflict_free_list")){
                // <conflict_free_list>... patches are conflict free...</conflict_free_list>
                NodeList pList = ((XMLElement)node).getChildrenByTagName("patch");
                for(int f1 = 0 ; f1 < pList.getLength() ; f1++) {
                    // Child nodes are keyed by node name, so if a name repeats, the last node with
                    // that name is the one kept.
                    HashMap hm = new HashMap();
                    XMLElement patchElement = (XMLElement)pList.item(f1);
                    releaseId = patchElement.getAttribute("release_id");
                    nApplyPatchId = patchElement.getAttribute("n-apply");
                    languageId = patchElement.getAttribute("language_id");
                    // An empty language_id attribute is treated as language "0", which later
                    // decides the platform passed to PatchPlan.
                    if (languageId != null && languageId.length() == 0) {
                        languageId = "0";
                    }
                    installStep = patchElement.getAttribute("install_step");
                    // An empty install_step becomes null so PatchPlan receives either a real step
                    // or nothing.
                    if (installStep != null && installStep.length() == 0) {
                        installStep = null;
                    }

                    NodeList cList = patchElement.getChildNodes();    // patch_name, bug, patch
                    for (int f2=0; f2<cList.getLength(); f2++){
                        Node childNode = cList.item(f2);
                        hm.put(childNode.getNodeName(), childNode);
                    }
                    // The patch id and abstract come from the <bug> child through
                    // PatchUtils.getPatchDetail, while the name comes from the patch_name child.
                    patchName = PatchUtils.getFieldValue(hm, "patch_name");
                    XMLElement bugNode = (XMLElement)hm.get("bug");
                    patchAbstract = PatchUtils.getPatchDetail(bugNode, "abstract");
                    patchId = PatchUtils.getPatchDetail(bugNode, "number");
                    // Example: a patch whose bug number is 111 with n-apply="222" is recorded as
                    // patch 222 named 222, with molecule 111 keeping 111's abstract, and status
                    // PARTIALCONFLICTFREE; without n-apply it stays patch 111 with status
                    // CONFLICTFREE.
                    if (nApplyPatchId == null || nApplyPatchId.length() == 0) {
                        // no n-apply patch.  The patchId returned is the patch/bug.
                        moleculePatchId = null;
                        moleculePatchAbstract = null;
                        validationStatus = PatchValidationStatus.CONFLICTFREE.getId();
                    } else {
                        // This molecule contains a backport for an n-apply patch.  Record the
                        // molecule along with the n-apply patch.
                        moleculePatchId = patchId;
                        moleculePatchAbstract = patchAbstract;
                        patchId = nApplyPatchId;
                        patchName = nApplyPatchId;
                        patchAbstract = null;    // there is no abstract in the ARU response for n-apply patches
                        validationStatus = PatchValidationStatus.PARTIALCONFLICTFREE.getId();
                    }

                    // Language "0" takes the root's platform id; any other language passes the
                    // fixed value "1234" as the platform instead.
                    PatchPlan patch = new PatchPlan(
                                                    null, // patch UPI
                                                    patchId, 
                                                    patchName,
                                                    "0".equals(languageId)?platformId:"1234", 
                                                    releaseId, 
                                                    languageId, 
                                                    patchAbstract,
                                                    validationStatus,
                                                    moleculePatchId,
                                                    moleculePatchAbstract,
                                                    installStep);

                    conflictFreePatches.add(patch);
                }

            } else if (nodeName.equals("conflict_sets")) {
                // Each <set> becomes exactly one PlanIssue of type CONFLICT_SET_ISSUE, holding the
                // patches from its merge_patches and the bug ids from its merge_bugs.
                NodeList sList = ((XMLElement)node).getChildrenByTagName("set");
                for(int s1 = 0 ; s1 < sList.getLength() ; s1++) {
                    // Reset for every set so that a set without merge_bugs or merge_patches gets
                    // null rather than the previous set's values.
                    ArrayList<PatchPlan> conflictingPatches = new ArrayList<PatchPlan>();
                    mergeBugs = null;
                    mergePatchesXml = null;
                    mergeBugsXml = null;

                    XMLElement setElement = (XMLElement)sList.item(s1);
                    nodeName = setElement.getNodeName();
                    NodeList mList = setElement.getChildNodes();
                    for(int s2 = 0; s2 < mList.getLength(); s2++) {
                        Node childNode = mList.item(s2);
                        nodeName = childNode.getNodeName();
                        // Each <patch> here becomes a PatchPlan with language fixed to "0" and no
                        // install step, using the same n-apply swap as the conflict-free branch
                        // but with the CONFLICTING or PARTIALLY_CONFLICTING status.
                        if (nodeName.equals("merge_patches")) {
                            NodeList pList = ((XMLElement)childNode).getChildrenByTagName("patch");
                            for(int j = 0 ; j < pList.getLength() ; j++) {
                                HashMap hm = new HashMap();
                                XMLElement patchNode = (XMLElement)pList.item(j);
                                releaseId = patchNode.getAttribute("release_id");
                                nApplyPatchId = patchNode.getAttribute("n-apply");

                                NodeList cList = patchNode.getChildNodes();    // patch_name, bug
                                for (int k=0; k<cList.getLength(); k++){
                                    Node child = cList.item(k);
                                    hm.put(child.getNodeName(), child);
                                }
                                patchName = PatchUtils.getFieldValue(hm, "patch_name");
                                XMLElement bugNode = (XMLElement)hm.get("bug");
                                patchAbstract = PatchUtils.getPatchDetail(bugNode, "abstract");
                                patchId = PatchUtils.getPatchDetail(bugNode, "number");
                                if (nApplyPatchId == null || nApplyPatchId.length() == 0) {
                                    // no n-apply patch.  The patchId returned is the patch/bug.
                                    moleculePatchId = null;
                                    moleculePatchAbstract = null;
                                    validationStatus = PatchValidationStatus.CONFLICTING.toString();
                                } else {
                                    // This molecule contains a backport for an n-apply patch.  Record the
                                    // molecule along with the n-apply patch.
                                    moleculePatchId = patchId;
                                    moleculePatchAbstract = patchAbstract;
                                    patchId = nApplyPatchId;
                                    patchName = nApplyPatchId;
                                    patchAbstract = null;    // there is no abstract in the ARU response for n-apply patches
                                    validationStatus = 
                                            PatchValidationStatus.PARTIALLY_CONFLICTING.toString();
                                }
                               
                                PatchPlan patch = new PatchPlan(
                                                   null, // patch UPI
                                                    patchId, 
                                                    patchName,
                                                    platformId, 
                                                    releaseId, 
                                                    "0", 
                                                    patchAbstract,
                                                    validationStatus,
                                                    moleculePatchId,
                                                    moleculePatchAbstract, 
                                                    null);
                                conflictingPatches.add(patch);
                            }  

                            // The whole merge_patches element, tags included, is printed to a
                            // string and kept on the issue beside the parsed patches.
                            ByteArrayOutputStream mergePatchesNodeStr = new ByteArrayOutputStream();
                            ((XMLNode)childNode).print(mergePatchesNodeStr);
                            mergePatchesXml = mergePatchesNodeStr.toString();

                        }

                        else if (nodeName.equals("merge_bugs")) {
                            XMLElement mergeBugsNode = (XMLElement)childNode;
                            mergeBugs = new ArrayList<String>();
                            String bugId = null;

                            NodeList bList = mergeBugsNode.getChildrenByTagName("bug");
                            for(int j = 0 ; j < bList.getLength() ; j++) {
                                bugId = null;
                                Node bugNode = bList.item(j);    // <bug> node
                                nodeName = bugNode.getNodeName();
                                // The bug id is the element's first child text node; an element
                                // with no child leaves bugId null and it is not added.
                                bugNode = bugNode.getFirstChild();     // #TEXT (bug is the value)
                                if (bugNode != null) {
                                    bugId = bugNode.getNodeValue().trim();
                                }
                                // add bug to array
                                if (bugId != null && bugId.length() > 0) {
                                    mergeBugs.add(bugId);
                                }
                            }

                            // Like merge_patches, the raw merge_bugs element is kept as an XML
                            // string alongside the parsed list.
                            ByteArrayOutputStream mergeBugsNodeStr = new ByteArrayOutputStream();
                            ((XMLNode)childNode).print(mergeBugsNodeStr);
                            mergeBugsXml = mergeBugsNodeStr.toString();
                        }

                    }

                    // <merge_bugs><merge_patches>,
                    PlanIssue set = new PlanIssue(PlanIssue.CONFLICT_SET_ISSUE,
                                                  platformId, 
                                                  releaseId, 
                                                  conflictingPatches, 
                                                  mergeBugs, 
                                                  mergePatchesXml, 
                                                  mergeBugsXml, null);
                    issues.add(set);
                }  // end of conflict set processing loop
            } 

            else if (nodeName.equals("messages")){
                // Each <message> becomes one Message carrying its id, type as severity, trimmed
                // text and any patches it lists.
                NodeList mList = ((XMLElement)node).getChildrenByTagName("message");

                for (int m1=0; m1<mList.getLength(); m1++) {
                    PatchList messagePatches = new PatchList();
                    XMLElement messageNode = (XMLElement)mList.item(m1);
                    messageId = messageNode.getAttribute("id");
                    messageSeverity = messageNode.getAttribute("type");
                    // Any single error or warning message makes the whole method return true; info
                    // messages do not change the result.
                    if (messageSeverity.equalsIgnoreCase(ERROR_SEVERITY) || messageSeverity.equalsIgnoreCase(WARNING_SEVERITY)) {
                        errorSeen = true;
                    }

                    // Cleared for each message so that one without a <text> child gets null text
                    // rather than the previous message's text.
                    messageText = null;
                    NodeList cList = messageNode.getChildNodes();
                    for (int c1=0; c1<cList.getLength(); c1++){
                        Node childNode = cList.item(c1);
                        nodeName = childNode.getNodeName();
                        if (nodeName.equals("text")){
                            //  <text>Patches 18388719 are not public....
                            Node textNode = childNode.getFirstChild();
                            if (textNode != null) {
                                messageText = textNode.getNodeValue().trim();
                            }
                        } else if (nodeName.equals("patch")) {
                            // <patch release_id="...">
                            HashMap hm = new HashMap();
                            XMLElement patchElement = (XMLElement)childNode;
                            releaseId = patchElement.getAttribute("release_id");
                            patchFlag = patchElement.getAttribute("flag");

                            NodeList cList2 = patchElement.getChildNodes();    // patch_name, bug
                            for (int f2=0; f2<cList2.getLength(); f2++){
                                Node childNode2 = cList2.item(f2);
                                hm.put(childNode2.getNodeName(), childNode2);
                            }
                            patchName = PatchUtils.getFieldValue(hm, "patch_name");
                            XMLElement bugNode = (XMLElement)hm.get("bug");
                            patchAbstract = PatchUtils.getPatchDetail(bugNode, "abstract");
                            patchId = PatchUtils.getPatchDetail(bugNode, "number");

                            Patch patch = new Patch();
                            // The bug number must be a decimal integer; otherwise Integer.valueOf
                            // throws NumberFormatException, which leaves this method unchecked.
                            patch.setPatchId(Integer.valueOf(patchId));
                            patch.setPatchName(patchName);
                            patch.setPlatformId(platformId);
                            patch.setReleaseId(releaseId);
                            patch.setAbstract(patchAbstract);
                            messagePatches.getPatch().add(patch);
                        }
                    }

                    // <message id="75">
                    Message message = new Message();
                    message.setMessageId(messageId);
                    message.setSeverity(messageSeverity);
                    message.setText(messageText);
                    message.setPatchList(messagePatches);
                    messages.add(message);
                }  // end of message processing loop
            }
        }
        // True when at least one message had type error or warning, in any letter case.
        return errorSeen;
    }

    public void setIssuesTable(RichTreeTable issuesTable) {
        this.issuesTable = issuesTable;
    }

    public RichTreeTable getIssuesTable() {
        return issuesTable;
    }

    /**
     * Posts the selected issue's stored request XML to the resolution service, stores the parsed
     * reply on that issue and refreshes the issues table. Any failure is logged and swallowed, and
     * the table is then not refreshed.
     */
    public void onRequestPatch() {
        
        User user = (User) MafThreadLocal.get(FwkModelConstants.CURRENT_USER);
        
        StringBuffer request = new StringBuffer(2000);
        user.getUserProfile().getEmail();
        request.append(selectedIssue.getIssue().getRequestXML());
        try {
            String resolutionResponse = performARUMergeRequest(request.toString());
            // The conflict-set type makes storeRequestResults expect a
            // conflict_resolution_response root with resolution_set and resolution elements.
            storeRequestResults(PlanIssue.CONFLICT_SET_ISSUE, resolutionResponse);
            AdfUtil.addPartialTarget(issuesTable);
        } catch (PatchBusinessException e) {
            LOGGER.severe(("Error while requesting merge patch." ), e);
        } catch (SQLException | IOException | SAXException e) {
            LOGGER.severe(("Error while requesting merge patch." ), e);
        }
    }

    /**
     * Replaces the patches of the selected conflict set with its merge patches. Matching one-offs
     * are removed, the system patch is cleared if it matched, and each stored ResolutionRequest is
     * added back as a recommended patch.
     */
    public void onReplacePatch() {
        // filter any oneOffPatches that are replaced
        boolean isSystemPatchConflict = false;
        // An explicit Iterator is used because removing from oneOffPatches inside a for-each loop
        // would raise ConcurrentModificationException.
        Iterator iter = oneOffPatches.iterator();
        while(iter.hasNext()){
            AvailablePatch patch = (AvailablePatch)iter.next();
            for (PatchConflictRow row : selectedIssue.getChildren()) {
                // A one-off is dropped when its patch id equals the patch id of any child row,
                // that is, any patch in the conflict set.
                if (patch.getPatch().getPatchID().equals(row.getPatch().getPatchId())) {
                    iter.remove();
                }
            }
        }

        // The system patch is checked against the same child rows; a match clears the list and
        // records that the system patch was part of the conflict.
        if (!systemPatchSelected.isEmpty()) {
            AvailablePatch patch = systemPatchSelected.get(0);
            // filter the system patch if it is replaced - otherwise add merge patches as recommended patches
            for (PatchConflictRow row : selectedIssue.getChildren()) {
                if (patch.getPatch().getPatchID().equals(row.getPatch().getPatchId())) {
                    systemPatchSelected.clear();
                    isSystemPatchConflict = true;
                }
            }
        }

        // add any merge patches
        List<ResolutionRequest> mergePatches = selectedIssue.getRequests();
        for (ResolutionRequest mergePatch : mergePatches) {    
            AvailablePatch availableMergePatch = convertToAvailablePatch(mergePatch);

            // Example: if the system patch conflicted and the issue has exactly one merge patch,
            // that patch becomes the new system patch; with two merge patches both go to the
            // one-offs and systemPatchSelected stays empty.
            if (isSystemPatchConflict && mergePatches.size() == 1) {
                // add merge patch to system patch since that was the only patch that conflicted
                systemPatchSelected.add(availableMergePatch);
            } else {
                // all other conflicting patches were merged - add patches as recommended
                oneOffPatches.add(availableMergePatch);
            }
        }

        AdfUtil.addPartialTarget(issuesTable);
    }

    /**
     * Builds an AvailablePatch flagged recommended from a ResolutionRequest; the patch UPI falls
     * back to the patch id when null, language is fixed to "0", and platform, product, release and
     * classification are each passed as both id and name.
     */
    private AvailablePatch convertToAvailablePatch(ResolutionRequest request) {
        String uid = request.getPatchUpi();
        if (uid == null) {
            uid = request.getPatchId();
        }

        String platform = request.getPlatformId();
        String product = request.getProductId();
        String release = request.getReleaseId();
        String language = "0";
        String classification = request.getClassificationId();
        oracle.sysman.emInternalSDK.core.patch.common.Patch patch =
            new oracle.sysman.emInternalSDK.core.patch.common.Patch(request.getPatchId(), uid, request.getPatchName(),
                                request.getAbstract(), platform, platform, "", "",
                                product, product, release, release, "", "", "", language, language,
                                classification, classification,
                                oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchSource.MY_ORACLE_SUPPORT,
                                oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.RECOMMENDED);
        AvailablePatch ap = new AvailablePatch();
        ap.setPatch(patch);
        // The request id is stored as a string on the AvailablePatch, which ties the added patch
        // back to the resolution request that produced it.
        ap.setRequestId(request.getRequestId().toString());
        ap.setRecommended(true);
        return ap;
    }

    /**
     * Parses a resolution or backport-request reply and, unless a downtime message appears,
     * overwrites the selected issue's request status, requests and messages. The issue type picks
     * the expected tag names; a reply whose root does not match raises IOException after logging.
     */
    public void storeRequestResults(String issueType, String aruResponse) throws SAXException, IOException, SQLException, PatchBusinessException {
        // Only the conflict-set type selects the resolution tag names; any other type, in any
        // letter case, is handled as a backport request.
        boolean isConflictResolutionResponse = PlanIssue.CONFLICT_SET_ISSUE.equalsIgnoreCase(issueType);
        ArrayList<ResolutionRequest> requests = new ArrayList<ResolutionRequest>();
        // Local list, separate from the messages field; only the selected issue receives these
        // messages.
        ArrayList<Message> messages = new ArrayList<Message>();        

        DOMParser parser = new DOMParser();
        // The reply is encoded with the platform default charset before parsing, so non-ASCII text
        // survives only if the parser decodes it with that same charset.
        ByteArrayInputStream theStream = new ByteArrayInputStream(aruResponse.getBytes(Charset.defaultCharset()));
        parser.parse(theStream);
        XMLDocument doc = parser.getDocument();

        String responseTag = null;
        String setTag = null;
        String elementTag = null;  // merge or backport

        if (isConflictResolutionResponse) {
            // merge request
            responseTag = "conflict_resolution_response";
            setTag = "resolution_set";
            elementTag = "resolution";
        } else {
            // backport request
            responseTag = "request_patches_response";
            setTag = "request_set";
            elementTag = "request";
        }

        XMLElement requestResults = (XMLElement)doc.getDocumentElement();
        // The root comparison ignores case, so the tag names chosen above must match only in
        // spelling.
        if (! responseTag.equalsIgnoreCase(requestResults.getNodeName())) {
            LOGGER.severe("Unexpected XML: No <" + responseTag + "> in XML ("
                        + aruResponse + ")", new Object[0]);
            throw new IOException("Unexpected XML: No <" + responseTag + ">");
        }
        String nodeName = null;
        String requestStatus = null;
        long requestedOn = 0;

        String messageId = null, messageSeverity = null, messageText = null;
        boolean downtimeErrorSeen = false;    // a downtime message leaves the selected issue unchanged

        // Only children of the root whose name equals setTag are walked; other top-level children
        // are skipped.
        NodeList mList = requestResults.getChildNodes();
        for (int i = 0; i < mList.getLength(); i++) {
            Node node = mList.item(i);
            nodeName = node.getNodeName();
            // <resolution_set> or <request_set>
            if (nodeName.equals(setTag)) {
                NodeList sList = node.getChildNodes();
                for (int s1=0; s1<sList.getLength(); s1++) {
                    Node setNode = sList.item(s1);
                    nodeName = setNode.getNodeName();
                    if (nodeName.equals(elementTag)) {
                        // Declared inside the element loop so each resolution or request starts
                        // with fresh values and nothing leaks from the previous one.
                        String backportRequestId = null, patchRequestId = null;
                        long patchRequestDate = 0;    // ms since epoch
                        String patchStatus = null, patchId = null, patchUpi = null, patchName = null;
                        String patchAbstract = null, platformId = null, releaseId = null, productId = null;
                        String classificationId = null;    // may or may not be available
                        // Every request built here is given the type "Patch".
                        String patchType = "Patch";    // ambiguous patch/bug

                        NodeList rList = setNode.getChildNodes();
                        for (int r1=0; r1<rList.getLength(); r1++) {
                            Node rNode = rList.item(r1);
                            nodeName = rNode.getNodeName();

                            // A backport request supplies a request id and a request date; the
                            // date also feeds the running earliest-date value.
                            if (nodeName.equals("backport_request")) {
                                //<backport_request source="11.2.0.3">
                                HashMap hm = new HashMap();

                                NodeList cList = rNode.getChildNodes();    // request_id
                                for (int c1=0; c1<cList.getLength(); c1++){
                                    Node childNode = cList.item(c1);
                                    hm.put(childNode.getNodeName(), childNode);
                                }
                                backportRequestId = PatchUtils.getFieldValue(hm, "request_id");
                                patchRequestDate = getPatchRequestDateValue(hm);
                                // The first non-zero date seeds requestedOn and later dates keep
                                // the smaller one, so dates 5000 then 3000 give 3000.
                                requestedOn = (requestedOn == 0) ? patchRequestDate : Math.min(requestedOn, patchRequestDate);
                            } else if (nodeName.equals("patch_request")) {
                                HashMap hm = new HashMap();

                                // <patch_request> (not backport)
                                NodeList cList = rNode.getChildNodes();    // request_id
                                for (int c1=0; c1<cList.getLength(); c1++){
                                    Node childNode = cList.item(c1);
                                    hm.put(childNode.getNodeName(), childNode);
                                }
                                patchRequestId = PatchUtils.getFieldValue(hm, "request_id");
                                patchRequestDate = getPatchRequestDateValue(hm);
                                requestedOn = (requestedOn == 0) ? patchRequestDate : Math.min(requestedOn, patchRequestDate);
                            } else if (nodeName.equals("patch_status")) {
                                // <patch_status>
                                Node patchStatusNode = rNode.getFirstChild();
                                if (patchStatusNode != null) {
                                    patchStatus = patchStatusNode.getNodeValue().trim();
                                }
                            } else if (nodeName.equals("patch_id")) {
                                // <patch_id upi="21268959">21268959</patch_id>
                                XMLElement patchElement = (XMLElement)rNode;
                                // An empty upi attribute is turned into null so later code can
                                // tell a missing UPI apart from a real one.
                                patchUpi = patchElement.getAttribute("upi");
                                if (patchUpi != null && patchUpi.length() == 0) {
                                    patchUpi = null;
                                }
                                Node patchIdNode = rNode.getFirstChild();    // #TEXT -  patch id
                                if (patchIdNode != null) {
                                    patchId = patchIdNode.getNodeValue().trim();
                                }
                            } else if (nodeName.equals("name")) {
                                // <name>
                                Node patchNameNode = rNode.getFirstChild();
                                if (patchNameNode != null) {
                                    patchName = patchNameNode.getNodeValue().trim();
                                }
                            } else if (nodeName.equals("patch_abstract")) {
                                // <patch_abstract>
                                Node patchAbstractNode = rNode.getFirstChild();
                                if (patchAbstractNode != null) {
                                    patchAbstract = patchAbstractNode.getNodeValue().trim();
                                }
                            } else if (nodeName.equals("release")) {
                                // <release id="12.1.0.1.0"/>
                                XMLElement releaseNode = (XMLElement)rNode;
                                releaseId = releaseNode.getAttribute("id");
                            }

                            // <patch> element
                            else if (nodeName.equals("patch")) {
                                XMLElement patchElement = (XMLElement)rNode;
                                patchUpi = patchElement.getAttribute("upi");
                                if (patchUpi != null && patchUpi.length() == 0) {
                                    patchUpi = null;
                                }
                                HashMap hm = new HashMap();
                                NodeList cList = patchElement.getChildNodes();
                                for (int f2=0; f2<cList.getLength(); f2++){
                                    Node childNode = cList.item(f2);
                                    hm.put(childNode.getNodeName(), childNode);
                                }
                                // The release comes from the id attribute of the <release> child,
                                // and the id and abstract come from the <bug> child, as in the
                                // conflict-check parser.
                                releaseId = PatchUtils.getAttributeValue(hm, "release", "id");
                                patchName = PatchUtils.getFieldValue(hm, "name");
                                patchStatus = PatchUtils.getFieldValue(hm, "status");
                                XMLElement bugNode = (XMLElement)hm.get("bug");
                                patchAbstract = PatchUtils.getPatchDetail(bugNode, "abstract");
                                patchId = PatchUtils.getPatchDetail(bugNode, "number");
                            }
                            else if (nodeName.equals("message")) {
                                // <message id="10">
                                XMLElement messageNode = (XMLElement)rNode;
                                messageText = null;
                                messageId = messageNode.getAttribute("id");
                                messageSeverity = messageNode.getAttribute("type");

                                NodeList cList = messageNode.getChildNodes();
                                for (int c1=0; c1<cList.getLength(); c1++){
                                    Node childNode = cList.item(c1);
                                    nodeName = childNode.getNodeName();
                                    if (childNode.getNodeName().equals("text")){
                                        // <text>Unsupported combination of release ID, flag and platform ID.  Release=13798005, Flag=a, Platform=22</text>
                                        Node textNode = childNode.getFirstChild();
                                        if (textNode != null) {
                                            messageText = textNode.getNodeValue().trim();
                                        }
                                    }
                                }
                                // A message whose id PatchUtils.isNull reports as absent is
                                // dropped entirely, text included.
                                if (!PatchUtils.isNull(messageId)){
                                    Message message = new Message();
                                    message.setMessageId(messageId);
                                    message.setSeverity(messageSeverity);
                                    message.setText(messageText);
                                    messages.add(message);

                                    // A downtime id here does not stop the parse; it only makes
                                    // the method return before the selected issue is updated.
                                    if (messageId.equals(BUGDB_DOWNTIME) || messageId.equals(ARUDB_DOWNTIME)){
                                        downtimeErrorSeen = true;
                                    }
                                }

                            }  // message

                        }       // children of <resolution> / <request>

                        // At least one of backportRequestId, patchRequestId, or patchId should be non-null.
                        if (!PatchUtils.isNull(backportRequestId) 
                                || !PatchUtils.isNull(patchRequestId) 
                                || !PatchUtils.isNull(patchId)) {
                            // When there is a patch id but no name, the id doubles as the name, so
                            // patch 21268959 without a <name> is shown as 21268959.
                            if (PatchUtils.isNull(patchName) && !PatchUtils.isNull(patchId)) {
                                patchName = patchId;
                            }
                            ResolutionRequest request = new ResolutionRequest(backportRequestId, 
                                                                              patchRequestId, 
                                                                              patchRequestDate, 
                                                                              patchStatus,
                                                                              patchUpi, 
                                                                              patchId, 
                                                                              patchName, 
                                                                              platformId, 
                                                                              releaseId,
                                                                              productId, 
                                                                              classificationId, 
                                                                              patchAbstract,
                                                                              patchType);
                            requests.add(request);
                        }   // Add request
                    } // <resolution> / <request>
                    // <status>
                    else if (nodeName.equals("status")) {
                        XMLElement statusNode = (XMLElement)setNode;
                        Node tempNode = statusNode.getFirstChild();    // #TEXT
                        if (tempNode != null) {
                            requestStatus = tempNode.getNodeValue().trim();
                        }
                    }    // <status>
                    else if (nodeName.equals("message")) {
                        // <message id="10">
                        XMLElement messageNode = (XMLElement)setNode;
                        messageText = null;
                        messageId = messageNode.getAttribute("id");
                        messageSeverity = messageNode.getAttribute("type");

                        NodeList cList = messageNode.getChildNodes();
                        for (int c1=0; c1<cList.getLength(); c1++){
                            Node childNode = cList.item(c1);
                            nodeName = childNode.getNodeName();
                            if (childNode.getNodeName().equals("text")){
                                // <text>Unsupported combination of release ID, flag and platform ID.  Release=13798005, Flag=a, Platform=22</text>
                                Node textNode = childNode.getFirstChild();
                                if (textNode != null) {
                                    messageText = textNode.getNodeValue().trim();
                                }
                            }
                        }
                        if (!PatchUtils.isNull(messageId)){
                            Message message = new Message();
                            message.setMessageId(messageId);
                            message.setSeverity(messageSeverity);
                            message.setText(messageText);
                            messages.add(message);

                            if (messageId.equals(BUGDB_DOWNTIME) || messageId.equals(ARUDB_DOWNTIME)){
                                downtimeErrorSeen = true;
                            }
                        }
                    }

                }  // child of the set element
            }   // set element
        }
        // The downtime check comes after the whole reply is read, so messages seen before and
        // after the downtime message are also discarded.
        if (downtimeErrorSeen) {
            // downtime reported - leave the selected issue unchanged
            return;
        }
        // All three values replace what the issue held before, so a reply with no resolution
        // elements leaves the issue with an empty request list.
        selectedIssue.setRequestStatus(requestStatus);
        selectedIssue.setRequests(requests);
        selectedIssue.setMessages(messages);
    }

    /**
     * Posts the given XML to the resolution endpoint and returns the raw reply; a ServiceException
     * from the DAO is wrapped in PatchBusinessException, and parsing is left to
     * storeRequestResults.
     */
    public String performARUMergeRequest(String createRequestXML) throws PatchBusinessException {
        AruPatchDao aruDao = 
            Maf.getInstance(AruPatchDao.class);
        try {
            String aruResponse =
                aruDao.performARUPost(mergeRequestAPI, createRequestXML, "conflict_resolution_response");
            return aruResponse;
        } catch (ServiceException e) {
            throw new PatchBusinessException("Error with performARUMergeRequest", e);
        }
    }

    /**
     * Builds a two-level tree: one row for each issue, with one child row for each patch in that
     * issue. The "children" property name tells ChildPropertyTreeModel where each row keeps its
     * child rows.
     */
    private void buildIssuesTreeModel() {
        // With no issues the method returns early and treeModel is left unchanged.
        if (issues == null || issues.size() == 0) {
            return;
        }

        List<PatchConflictRow> rows = new ArrayList<PatchConflictRow>();
        for (PlanIssue issue : issues) {
            PatchConflictRow issueRow = new PatchConflictRow();
            issueRow.setIssue(issue);
            for (PatchPlan patch : issue.getIssuePatches()) {
                PatchConflictRow patchRow = new PatchConflictRow();
                patchRow.setPatch(patch);
                issueRow.getChildren().add(patchRow);
            }
            rows.add(issueRow);
        }
        treeModel = new ChildPropertyTreeModel(rows, "children");
    }



    /**
     * Reads the in_epoch_ms attribute of the request_date child as milliseconds. A missing element
     * or a non-numeric value gives 0, so "1400000000000" yields that long and "abc" yields 0.
     */
    private long getPatchRequestDateValue(HashMap hm) {
        XMLElement patchrequestElement = (XMLElement)hm.get("request_date");
        if (patchrequestElement == null) {
            return 0;
        }
        long patchRequestDate = 0;
        String s_patchRequestDate = null;
        try {
            s_patchRequestDate = patchrequestElement.getAttribute("in_epoch_ms");
            if (s_patchRequestDate != null) {
                patchRequestDate = Long.parseLong(s_patchRequestDate);
            }
        }   // end try
        catch(NumberFormatException ex) {    // assume 0 value
            patchRequestDate = 0;
        }
        return patchRequestDate;
    }

    public void setInputMap(Map<String, String> inputMap) {
        this.inputMap = inputMap;
    }

    public Map<String, String> getInputMap() {
        return inputMap;
    }

    private String refreshFreqSelected = "3000";

    public void setRefreshFreqSelected(String refreshFreqSelected) {
        this.refreshFreqSelected = refreshFreqSelected;
    }

    public String getRefreshFreqSelected() {
        return refreshFreqSelected;
    }

    public void setConflictCheckResponse(String conflictCheckResponse) {
        this.conflictCheckResponse = conflictCheckResponse;
    }

    public String getConflictCheckResponse() {
        return conflictCheckResponse;
    }

    /**
     * Replacing this list means the next conflict check clears and refills the caller's list
     * instance instead of the original one.
     */
    public void setConflictFreePatches(ArrayList<PatchPlan> conflictFreePatches) {
        this.conflictFreePatches = conflictFreePatches;
    }

    public ArrayList<PatchPlan> getConflictFreePatches() {
        return conflictFreePatches;
    }

    /**
     * The supplied list is what buildIssuesTreeModel reads, and the next conflict check clears it
     * in place.
     */
    public void setIssues(ArrayList<PlanIssue> issues) {
        this.issues = issues;
    }

    public ArrayList<PlanIssue> getIssues() {
        return issues;
    }

    /**
     * Like the other result lists, the instance set here is cleared and refilled in place by the
     * next conflict check.
     */
    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

}
