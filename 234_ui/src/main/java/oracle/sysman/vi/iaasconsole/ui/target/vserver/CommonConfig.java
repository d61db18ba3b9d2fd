/*
 * Holds the state of a server configuration form: a shape choice, SSH key and host-credential
 * choices for the oracle and root users, uploaded key files with their streams, passwords, agent
 * options, agent-push networks and a separate group of SSH key fields used when no agent push is
 * done. Shape-related accessors all pass through to the ShapeSelection created in the constructor,
 * so that object is shared state behind every shape getter and setter. Selection fields hold text
 * returned by Utils.getResourceString, and the is* predicates test which option is chosen by
 * comparing against that text with case ignored. copyFrom fills this instance from another one,
 * sharing most objects by reference and turning empty strings into null for the fields that have a
 * has* check.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.common.ShapeSelection;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Setters do no validation; a has* method returns false for both null and empty strings, and each
 * is* predicate returns false when its selection is missing, so null and "" behave the same in
 * every check.
 */
public class CommonConfig {

    /**
     * Set to a new ShapeSelection in the constructor; the shape accessors below call into it
     * directly, so passing null to setShapeSelection makes each of them throw
     * NullPointerException.
     */
    private ShapeSelection shapeSelection;
    /**
     * Only stored, read and copied here; no method in this class checks it before the current
     * shape is changed.
     */
    private boolean currentShapeLocked = false;

    private String oracleSshKey;
    private String rootSshKey;
    private String oracleSshPrivateKey;
    private String rootSshPrivateKey;
    private String oracleSshPublicKey;
    private String rootSshPublicKey;
    /**
     * Each selection holds the text of a resource string, not a code; the matching is* predicates
     * decide the chosen option by comparing this text with Utils.getResourceString results,
     * ignoring case.
     */
    private String oracleSshKeySelection;
    private String rootSshKeySelection;
    private String oracleSshKeyValueSelctedInMyPref;
    private String rootSshKeyValueSelctedInMyPref;
    /**
     * Option list for a dropdown; stored and copied by reference, so configs filled by copyFrom
     * share the same list object.
     */
    private List<SelectItem> sshKeysInMyPref;
    private String oraclePrivateFileName;
    private String rootPrivateFileName;
    private String oraclePublicFileName;
    private String rootPublicFileName;
    
    /**
     * Component bindings for file upload inputs; copyFrom hands the same component instances to
     * the target config.
     */
    private RichInputFile oraclePrivateKeyInputFile;
    private RichInputFile rootPrivateKeyInputFile;
    private RichInputFile oraclePublicKeyInputFile;
    private RichInputFile rootPublicKeyInputFile;
    
    /**
     * Uploaded files and their streams are copied by reference in copyFrom, so two configs can
     * hold one stream; reading it through either consumes it for both.
     */
    private UploadedFile oraclePrivateFile;
    private UploadedFile rootPrivateFile;
    private UploadedFile oraclePublicFile;
    private UploadedFile rootPublicFile;
    private InputStream oracleinputstream;
    private InputStream rootinputstream;
    
    /**
     * Host-credential choices and their passwords; the confirm fields are only stored and copied,
     * no comparison with the password happens in this class.
     */
    private String oracleUserHostCredSelection;
    private String oracleUserPasswd;
    private String confirmOracleUserPasswd;
    private String oracleUserValueSelctedInMyPref;
    private String rootUserHostCredSelection;
    private String rootUserPasswd;
    private String confirmRootUserPasswd;
    private String rootUserValueSelctedInMyPref;
    private List<SelectItem> hostCredentialsInMyPref;
    
    /**
     * Fields for the no-agent-push path; the selection defaults in the constructor to the text for
     * the SSH_KEY_USE_SSH_KEY_FROM_ORACLE_COMPUTE resource key.
     */
    private String sshKeySelectionNoAgentPush;
    private String sshKeySelectedFromOracleCompute;
    private String sshPublicKeyNoAgentPush;
    private String rootSshPublicKeyName;
    private String oracleSshPublicKeyName;
    private RichInputFile sshKeyNoAgentPushInputFile;
    private InputStream sshKeyInputstreamNoAgentPush;
    private UploadedFile sshKeyNoAgentPushFile;
    private String sshKeyNoAgentPushFileName;
    
    /**
     * A mutable StringBuffer kept by reference, so appending to it through one config after
     * copyFrom also changes the other.
     */
    private StringBuffer nimbulaResourceProvider;

    private boolean configureEmAgent;
    private boolean accessOmsStorageNetwork;

    /**
     * Starts as an empty list so the getter returns a non-null list until setAgentPushNetworks or
     * copyFrom puts in another value, which may be null.
     */
    private List<NetworkInfo> agentPushNetworks = new ArrayList<NetworkInfo>();

    private boolean agentConfiguredForImage;

    /**
     * All four user selections start at the SSH_USE_MY_PREFERENCES text, so a new instance answers
     * true to isOracleSshKeyUseMyPreference and isRootSshKeyUseMyPreference as long as that
     * resource text is non-empty. For the host-credential selections the start value is the same
     * text, but their predicates compare against ORACLE_USER_HOST_CREDENTIAL_* keys instead.
     */
    public CommonConfig() {
        oracleSshKeySelection = Utils.getResourceString("SSH_USE_MY_PREFERENCES");
        rootSshKeySelection = Utils.getResourceString("SSH_USE_MY_PREFERENCES");
        oracleUserHostCredSelection = Utils.getResourceString("SSH_USE_MY_PREFERENCES");
        rootUserHostCredSelection = Utils.getResourceString("SSH_USE_MY_PREFERENCES");
        sshKeySelectionNoAgentPush = Utils.getResourceString("SSH_KEY_USE_SSH_KEY_FROM_ORACLE_COMPUTE");
        // These flags would be false by default anyway; setting them keeps every default of a
        // fresh config in one place.
        configureEmAgent = false;
        accessOmsStorageNetwork = false;
        agentConfiguredForImage = false;
        // Created last and never replaced by copyFrom, which copies shapes into this existing
        // object instead.
        shapeSelection = new ShapeSelection();
    }

    /**
     * Makes a shallow copy of cc into this instance and returns this, so a call can be chained, as
     * in new CommonConfig().copyFrom(other). cc must not be null, as its first use dereferences
     * it. Lists, files, streams, component bindings and the StringBuffer end up shared with cc,
     * not duplicated.
     */
    public CommonConfig copyFrom(CommonConfig cc) {

        // Runs before setCurrentShape below, so the current shape set there replaces whatever
        // current shape copyShapesFrom left in this ShapeSelection.
        copyShapesFrom(cc.getShapeSelection());

        // oracle/root authentication stuff
        oraclePrivateFileName = cc.getOraclePrivateFileName();
        // File names, component bindings, uploaded files, keys, streams and passwords in this
        // block are copied as they are, so an empty string stays empty here, unlike the fields
        // after the next comment.
        rootPrivateFileName = cc.getRootPrivateFileName();
        oraclePrivateKeyInputFile = cc.getOraclePrivateKeyInputFile();
        rootPrivateKeyInputFile = cc.getRootPrivateKeyInputFile();
        oraclePrivateFile = cc.getOraclePrivateFile();
        rootPrivateFile = cc.getRootPrivateFile();
        oracleSshPrivateKey = cc.getOracleSshPrivateKey();
        rootSshPrivateKey = cc.getRootSshPrivateKey();
        oraclePublicFileName = cc.getOraclePublicFileName();
        rootPublicFileName = cc.getRootPublicFileName();
        oraclePublicKeyInputFile = cc.getOraclePublicKeyInputFile();
        rootPublicKeyInputFile = cc.getRootPublicKeyInputFile();
        oraclePublicFile = cc.getOraclePublicFile();
        rootPublicFile = cc.getRootPublicFile();
        oracleSshPublicKey = cc.getOracleSshPublicKey();
        rootSshPublicKey = cc.getRootSshPublicKey();
        oracleinputstream = cc.getOracleinputstream();
        rootinputstream = cc.getRootinputstream();
        oracleUserPasswd = cc.getOracleUserPasswd();
        confirmOracleUserPasswd = cc.getConfirmOracleUserPasswd();
        rootUserPasswd = cc.getRootUserPasswd();
        confirmRootUserPasswd = cc.getConfirmRootUserPasswd();
        // The buffer is shared, not cloned.
        nimbulaResourceProvider = cc.getNimbulaResourceProvider();

        // empty strings are not copied; they become null
        setCurrentShape(cc.hasCurrentShape() ? cc.getCurrentShape() : null);
        // The lock flag is copied after the shape so the copy holds cc's shape and lock state
        // together; e.g. cc with current shape "" and locked true gives this config a null current
        // shape that is also locked.
        currentShapeLocked = cc.isCurrentShapeLocked();
        oracleSshKey = cc.hasOracleSshKey() ? cc.getOracleSshKey() : null;
        rootSshKey = cc.hasRootSshKey() ? cc.getRootSshKey() : null;
        // An empty selection in cc arrives here as null; either way isOracleSshKeyUseMyPreference,
        // isOracleSshKeyInFile and isOracleSshEnterKey all return false afterwards, rather than
        // falling back to the constructor default.
        oracleSshKeySelection = cc.hasOracleSshKeySelection() ? cc.getOracleSshKeySelection() : null;
        oracleSshKeyValueSelctedInMyPref =
            cc.hasOracleSshKeyValueSelctedInMyPref() ? cc.getOracleSshKeyValueSelctedInMyPref() : null;
        // Shared option list; a later setSshKeysInMyPref on either config replaces only that
        // config's reference.
        sshKeysInMyPref = cc.getSshKeysInMyPref();
        rootSshKeySelection = cc.hasRootSshKeySelection() ? cc.getRootSshKeySelection() : null;
        rootSshKeyValueSelctedInMyPref =
            cc.hasRootSshKeyValueSelctedInMyPref() ? cc.getRootSshKeyValueSelctedInMyPref() : null;
        oracleUserHostCredSelection = cc.hasOracleUserHostCredSelection() ? cc.getOracleUserHostCredSelection() : null;
        oracleUserValueSelctedInMyPref =
            cc.hasOracleUserValueSelctedInMyPref() ? cc.getOracleUserValueSelctedInMyPref() : null;
        // Shared by reference like sshKeysInMyPref.
        hostCredentialsInMyPref = cc.getHostCredentialsInMyPref();
        rootUserHostCredSelection = cc.hasRootUserHostCredSelection() ? cc.getRootUserHostCredSelection() : null;
        rootUserValueSelctedInMyPref =
            cc.hasRootUserValueSelctedInMyPref() ? cc.getRootUserValueSelctedInMyPref() : null;

        // Agent Configuration
        configureEmAgent = cc.isConfigureEmAgent();
        accessOmsStorageNetwork = cc.isAccessOmsStorageNetwork();
        // Same list instance as cc; adding a NetworkInfo through one config's getter shows up in
        // the other.
        agentPushNetworks = cc.getAgentPushNetworks();
        agentConfiguredForImage = cc.isAgentConfiguredForImage();

        // Stuff for non agent push images
        sshKeySelectionNoAgentPush = cc.getSshKeySelectionNoAgentPush();
        sshKeySelectedFromOracleCompute =
            cc.hasSshKeySelectedFromOracleCompute() ? cc.getSshKeySelectedFromOracleCompute() : null;
        sshPublicKeyNoAgentPush = cc.hasSshPublicKeyNoAgentPush() ? cc.getSshPublicKeyNoAgentPush() : null;
        rootSshPublicKeyName = cc.hasRootSshPublicKeyName() ? cc.getRootSshPublicKeyName() : null;
        oracleSshPublicKeyName = cc.hasOracleSshPublicKeyName() ? cc.getOracleSshPublicKeyName() : null;
        
        // The upload component, stream, file and file name for the no-agent-push key are shared
        // with cc, so both configs read from one stream.
        sshKeyNoAgentPushInputFile = cc.getSshKeyNoAgentPushInputFile();
        sshKeyInputstreamNoAgentPush = cc.getSshKeyInputstreamNoAgentPush();
        sshKeyNoAgentPushFile = cc.getSshKeyNoAgentPushFile(); 
        sshKeyNoAgentPushFileName = cc.getSshKeyNoAgentPushFileName(); 
        
        return this;
    }

    /**
     * Copies shapes into the existing ShapeSelection rather than swapping objects, and returns
     * what ShapeSelection.copyShapesFrom returns.
     */
    public ShapeSelection copyShapesFrom(ShapeSelection ss) {
        return this.shapeSelection.copyShapesFrom(ss);
    }

    public void setOracleSshKey(String oracleSshKey) {
        this.oracleSshKey = oracleSshKey;
    }

    public String getOracleSshKey() {
        return this.oracleSshKey;
    }

    public void setOracleSshPrivateKey(String oracleSshPrivateKey) {
        this.oracleSshPrivateKey = oracleSshPrivateKey;
    }

    public String getOracleSshPrivateKey() {
        return this.oracleSshPrivateKey;
    }

    public void setOracleSshPublicKey(String oracleSshPublicKey) {
        this.oracleSshPublicKey = oracleSshPublicKey;
    }

    public String getOracleSshPublicKey() {
        return this.oracleSshPublicKey;
    }

    /**
     * Null and "" both count as absent; copyFrom uses this to turn an empty key in the source into
     * null.
     */
    public boolean hasOracleSshKey() {
        return this.oracleSshKey != null && this.oracleSshKey.length() > 0;
    }

    public void setOracleSshKeySelection(String oracleSshKeySelection) {
        this.oracleSshKeySelection = oracleSshKeySelection;
    }

    /**
     * Guards each oracle-user is* predicate so a null selection gives false instead of a
     * NullPointerException.
     */
    public boolean hasOracleSshKeySelection() {
        return this.oracleSshKeySelection != null && this.oracleSshKeySelection.length() > 0;
    }

    public String getOracleSshKeySelection() {
        return this.oracleSshKeySelection;
    }

    public void setOracleSshKeyValueSelctedInMyPref(String oracleSshKeyValueSelctedInMyPref) {
        this.oracleSshKeyValueSelctedInMyPref = oracleSshKeyValueSelctedInMyPref;
    }

    public String getOracleSshKeyValueSelctedInMyPref() {
        return this.oracleSshKeyValueSelctedInMyPref;
    }

    /**
     * Used by copyFrom to normalize an empty preference value to null.
     */
    public boolean hasOracleSshKeyValueSelctedInMyPref() {
        return this.oracleSshKeyValueSelctedInMyPref != null && this.oracleSshKeyValueSelctedInMyPref.length() > 0;
    }

    public void setRootSshKey(String rootSshKey) {
        this.rootSshKey = rootSshKey;
    }

    public String getRootSshKey() {
        return this.rootSshKey;
    }

    public void setRootSshPrivateKey(String rootSshPrivateKey) {
        this.rootSshPrivateKey = rootSshPrivateKey;
    }

    public String getRootSshPrivateKey() {
        return this.rootSshPrivateKey;
    }

    public void setRootSshPublicKey(String rootSshPublicKey) {
        this.rootSshPublicKey = rootSshPublicKey;
    }

    public String getRootSshPublicKey() {
        return this.rootSshPublicKey;
    }

    /**
     * Same null-or-empty rule as hasOracleSshKey, for the root key.
     */
    public boolean hasRootSshKey() {
        return this.rootSshKey != null && this.rootSshKey.length() > 0;
    }


    public void setRootSshKeySelection(String rootSshKeySelection) {
        this.rootSshKeySelection = rootSshKeySelection;
    }

    /**
     * Guards each root is* predicate in the same way as hasOracleSshKeySelection.
     */
    public boolean hasRootSshKeySelection() {
        return this.rootSshKeySelection != null && this.rootSshKeySelection.length() > 0;
    }

    public String getRootSshKeySelection() {
        return this.rootSshKeySelection;
    }

    public void setRootSshKeyValueSelctedInMyPref(String rootSshKeyValueSelctedInMyPref) {
        this.rootSshKeyValueSelctedInMyPref = rootSshKeyValueSelctedInMyPref;
    }

    public String getRootSshKeyValueSelctedInMyPref() {
        return this.rootSshKeyValueSelctedInMyPref;
    }

    public boolean hasRootSshKeyValueSelctedInMyPref() {
        // Used by copyFrom to normalize an empty root preference value to null.
        return this.rootSshKeyValueSelctedInMyPref != null && this.rootSshKeyValueSelctedInMyPref.length() > 0;
    }

    public void setSshKeysInMyPref(List<SelectItem> sshKeysInMyPref) {
        this.sshKeysInMyPref = sshKeysInMyPref;
    }

    public List<SelectItem> getSshKeysInMyPref() {
        return this.sshKeysInMyPref;
    }

    public void setOraclePrivateFileName(String oraclePrivateFileName) {
        this.oraclePrivateFileName = oraclePrivateFileName;
    }

    public String getOraclePrivateFileName() {
        return this.oraclePrivateFileName;
    }

    public void setOraclePublicFileName(String oraclePublicFileName) {
        this.oraclePublicFileName = oraclePublicFileName;
    }

    public String getOraclePublicFileName() {
        return this.oraclePublicFileName;
    }

    public void setOraclePrivateKeyInputFile(RichInputFile oraclePrivateKeyInputFile) {
        this.oraclePrivateKeyInputFile = oraclePrivateKeyInputFile;
    }

    public RichInputFile getOraclePrivateKeyInputFile() {
        return oraclePrivateKeyInputFile;
    }

    public void setOraclePublicKeyInputFile(RichInputFile oraclePublicKeyInputFile) {
        this.oraclePublicKeyInputFile = oraclePublicKeyInputFile;
    }

    public RichInputFile getOraclePublicKeyInputFile() {
        return oraclePublicKeyInputFile;
    }
    
    public void setOraclePrivateFile(UploadedFile oraclePrivateFile) {
        this.oraclePrivateFile = oraclePrivateFile;
    }

    public UploadedFile getOraclePrivateFile() {
        return oraclePrivateFile;
    }

    public void setOraclePublicFile(UploadedFile oraclePublicFile) {
        this.oraclePublicFile = oraclePublicFile;
    }

    public UploadedFile getOraclePublicFile() {
        return oraclePublicFile;
    }

    public void setOracleinputstream(InputStream oracleinputstream) {
        this.oracleinputstream = oracleinputstream;
    }

    public InputStream getOracleinputstream() {
        return oracleinputstream;
    }

    /**
     * Returns true only when a selection is present and equals the SSH_USE_MY_PREFERENCES text
     * with case ignored; e.g. a selection of "use my preferences" matches a resource text of "Use
     * My Preferences". The three oracle-user SSH predicates can be true together only if their
     * resource texts are equal ignoring case.
     */
    public boolean isOracleSshKeyUseMyPreference() {
        return this.hasOracleSshKeySelection() ?
            getOracleSshKeySelection().equalsIgnoreCase(Utils.getResourceString("SSH_USE_MY_PREFERENCES")) : false;
    }

    /**
     * Same test against the SSH_KEY_IN_FILE text; true means the key should come from the uploaded
     * oracle-user file fields.
     */
    public boolean isOracleSshKeyInFile() {
        return this.hasOracleSshKeySelection() ?
            getOracleSshKeySelection().equalsIgnoreCase(Utils.getResourceString("SSH_KEY_IN_FILE")) : false;
    }

    /**
     * Same test against the SSH_ENTER_KEY text, for a key typed in directly.
     */
    public boolean isOracleSshEnterKey() {
        return this.hasOracleSshKeySelection() ?
            getOracleSshKeySelection().equalsIgnoreCase(Utils.getResourceString("SSH_ENTER_KEY")) : false;
    }

    public void setRootPrivateFileName(String rootPrivateFileName) {
        this.rootPrivateFileName = rootPrivateFileName;
    }

    public String getRootPrivateFileName() {
        return this.rootPrivateFileName;
    }

    public void setRootPublicFileName(String rootPublicFileName) {
        this.rootPublicFileName = rootPublicFileName;
    }

    public String getRootPublicFileName() {
        return this.rootPublicFileName;
    }

    public void setRootPrivateKeyInputFile(RichInputFile rootPrivateKeyInputFile) {
        this.rootPrivateKeyInputFile = rootPrivateKeyInputFile;
    }

    public RichInputFile getRootPrivateKeyInputFile() {
        return rootPrivateKeyInputFile;
    }

    public void setRootPublicKeyInputFile(RichInputFile rootPublicKeyInputFile) {
        this.rootPublicKeyInputFile = rootPublicKeyInputFile;
    }

    public RichInputFile getRootPublicKeyInputFile() {
        return rootPublicKeyInputFile;
    }

    
    public void setRootPrivateFile(UploadedFile rootPrivateFile) {
        this.rootPrivateFile = rootPrivateFile;
    }

    public UploadedFile getRootPrivateFile() {
        return rootPrivateFile;
    }

    public void setRootPublicFile(UploadedFile rootPublicFile) {
        this.rootPublicFile = rootPublicFile;
    }

    public UploadedFile getRootPublicFile() {
        return rootPublicFile;
    }

    public void setRootinputstream(InputStream rootinputstream) {
        this.rootinputstream = rootinputstream;
    }

    public InputStream getRootinputstream() {
        return this.rootinputstream;
    }

    /**
     * Root-user counterpart of isOracleSshKeyUseMyPreference, reading rootSshKeySelection and
     * comparing with the same resource key.
     */
    public boolean isRootSshKeyUseMyPreference() {
        return this.hasRootSshKeySelection() ?
            getRootSshKeySelection().equalsIgnoreCase(Utils.getResourceString("SSH_USE_MY_PREFERENCES")) : false;
    }

    /**
     * Root-user test against the SSH_KEY_IN_FILE text.
     */
    public boolean isRootSshKeyInFile() {
        return this.hasRootSshKeySelection() ?
            getRootSshKeySelection().equalsIgnoreCase(Utils.getResourceString("SSH_KEY_IN_FILE")) : false;
    }

    /**
     * Root-user test against the SSH_ENTER_KEY text.
     */
    public boolean isRootSshEnterKey() {
        return this.hasRootSshKeySelection() ?
            getRootSshKeySelection().equalsIgnoreCase(Utils.getResourceString("SSH_ENTER_KEY")) : false;
    }


    /**
     * Replaces the object that all shape accessors delegate to; a later copyShapesFrom writes into
     * the new object.
     */
    public void setShapeSelection(ShapeSelection shapeSelection) {
        this.shapeSelection = shapeSelection;
    }

    public ShapeSelection getShapeSelection() {
        return this.shapeSelection;
    }

    /**
     * Writes straight into the shared ShapeSelection; copyFrom calls this with null when the
     * source has no current shape.
     */
    public void setCurrentShape(String currentShape) {
        this.shapeSelection.setCurrentShape(currentShape);
    }

    public String getCurrentShape() {
        return this.shapeSelection.getCurrentShape();
    }

    /**
     * Reads through getCurrentShape, so it reports on whatever ShapeSelection holds; null and ""
     * both give false.
     */
    public boolean hasCurrentShape() {
        String currentShape = getCurrentShape();
        return currentShape != null && currentShape.length() > 0;
    }

    /**
     * Delegates to ShapeSelection; this class keeps no shape list of its own.
     */
    public void setShapes(List<SelectItem> shapes) {
        this.shapeSelection.setShapes(shapes);
    }

    public List<SelectItem> getShapes() {
        return this.shapeSelection.getShapes();
    }

    /**
     * Stores the caller's buffer itself, so later changes by the caller are seen here.
     */
    public void setNimbulaResourceProvider(StringBuffer nimbulaResourceProvider) {
        this.nimbulaResourceProvider = nimbulaResourceProvider;
    }

    public StringBuffer getNimbulaResourceProvider() {
        return this.nimbulaResourceProvider;
    }

    /**
     * Plain flag; setCurrentShape does not consult it.
     */
    public void setCurrentShapeLocked(boolean currentShapeLocked) {
        this.currentShapeLocked = currentShapeLocked;
    }

    public boolean isCurrentShapeLocked() {
        return this.currentShapeLocked;
    }

    public void setOracleUserPasswd(String oracleUserPasswd) {
        this.oracleUserPasswd = oracleUserPasswd;
    }

    public String getOracleUserPasswd() {
        return this.oracleUserPasswd;
    }

    public void setRootUserPasswd(String rootUserPasswd) {
        this.rootUserPasswd = rootUserPasswd;
    }

    public String getRootUserPasswd() {
        return this.rootUserPasswd;
    }


    public void setConfirmOracleUserPasswd(String confirmOracleUserPasswd) {
        this.confirmOracleUserPasswd = confirmOracleUserPasswd;
    }

    public String getConfirmOracleUserPasswd() {
        return this.confirmOracleUserPasswd;
    }

    public void setConfirmRootUserPasswd(String confirmRootUserPasswd) {
        this.confirmRootUserPasswd = confirmRootUserPasswd;
    }

    public String getConfirmRootUserPasswd() {
        return this.confirmRootUserPasswd;
    }

    public void setOracleUserHostCredSelection(String oracleUserHostCredSelection) {
        this.oracleUserHostCredSelection = oracleUserHostCredSelection;
    }

    public String getOracleUserHostCredSelection() {
        return this.oracleUserHostCredSelection;
    }

    /**
     * Guards the oracle-user host-credential predicates so a null selection gives false.
     */
    public boolean hasOracleUserHostCredSelection() {
        return this.oracleUserHostCredSelection != null && this.oracleUserHostCredSelection.length() > 0;
    }

    /**
     * Compares the selection, ignoring case, with the
     * ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES text. The constructor default comes from the
     * SSH_USE_MY_PREFERENCES key, so a new instance answers true here only if those two resource
     * texts match ignoring case.
     */
    public boolean isOracleUserHostCredUseMyPreference() {
        return this.hasOracleUserHostCredSelection() ?
            getOracleUserHostCredSelection().equalsIgnoreCase(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES")) :
            false;
    }

    /**
     * Same test against the ORACLE_USER_HOST_CREDENTIAL_ENTER_KEY text.
     */
    public boolean isOracleUserHostCredEnterKey() {
        return this.hasOracleUserHostCredSelection() ?
            getOracleUserHostCredSelection().equalsIgnoreCase(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_ENTER_KEY")) :
            false;
    }

    public void setRootUserHostCredSelection(String rootUserHostCredSelection) {
        this.rootUserHostCredSelection = rootUserHostCredSelection;
    }

    public String getRootUserHostCredSelection() {
        return this.rootUserHostCredSelection;
    }

    /**
     * Guards the root host-credential predicates against a null selection.
     */
    public boolean hasRootUserHostCredSelection() {
        return this.rootUserHostCredSelection != null && this.rootUserHostCredSelection.length() > 0;
    }

    /**
     * Reads rootUserHostCredSelection but compares against the same
     * ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES key as the oracle-user predicate.
     */
    public boolean isRootUserHostCredUseMyPreference() {
        return this.hasRootUserHostCredSelection() ?
            getRootUserHostCredSelection().equalsIgnoreCase(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES")) :
            false;
    }

    /**
     * Compares the root selection against the ORACLE_USER_HOST_CREDENTIAL_ENTER_KEY text, the same
     * key the oracle-user predicate uses.
     */
    public boolean isRootUserHostCredEnterKey() {
        return this.hasRootUserHostCredSelection() ?
            getRootUserHostCredSelection().equalsIgnoreCase(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_ENTER_KEY")) :
            false;
    }


    public void setOracleUserValueSelctedInMyPref(String oracleUserValueSelctedInMyPref) {
        this.oracleUserValueSelctedInMyPref = oracleUserValueSelctedInMyPref;
    }

    public String getOracleUserValueSelctedInMyPref() {
        return this.oracleUserValueSelctedInMyPref;
    }


    /**
     * Used by copyFrom to turn an empty oracle-user preference value into null.
     */
    public boolean hasOracleUserValueSelctedInMyPref() {
        return this.oracleUserValueSelctedInMyPref != null && this.oracleUserValueSelctedInMyPref.length() > 0;
    }

    public void setRootUserValueSelctedInMyPref(String rootUserValueSelctedInMyPref) {
        this.rootUserValueSelctedInMyPref = rootUserValueSelctedInMyPref;
    }

    public String getRootUserValueSelctedInMyPref() {
        return this.rootUserValueSelctedInMyPref;
    }

    /**
     * Used by copyFrom to turn an empty root preference value into null.
     */
    public boolean hasRootUserValueSelctedInMyPref() {
        return this.rootUserValueSelctedInMyPref != null && this.rootUserValueSelctedInMyPref.length() > 0;
    }


    public void setHostCredentialsInMyPref(List<SelectItem> hostCredentialsInMyPref) {
        this.hostCredentialsInMyPref = hostCredentialsInMyPref;
    }

    public List<SelectItem> getHostCredentialsInMyPref() {
        return this.hostCredentialsInMyPref;
    }

    public void setConfigureEmAgent(boolean configureEmAgent) {
        this.configureEmAgent = configureEmAgent;
    }

    public boolean isConfigureEmAgent() {
        return this.configureEmAgent;
    }

    public void setAccessOmsStorageNetwork(boolean accessOmsStorageNetwork) {
        this.accessOmsStorageNetwork = accessOmsStorageNetwork;
    }

    public boolean isAccessOmsStorageNetwork() {
        return this.accessOmsStorageNetwork;
    }

    /**
     * Stores the given list by reference, null included; after a null set, getAgentPushNetworks
     * returns null.
     */
    public void setAgentPushNetworks(List<NetworkInfo> agentPushNetworks) {
        this.agentPushNetworks = agentPushNetworks;
    }

    public List<NetworkInfo> getAgentPushNetworks() {
        return this.agentPushNetworks;
    }

    public void setSshKeySelectionNoAgentPush(String sshKeySelectionNoAgentPush) {
        this.sshKeySelectionNoAgentPush = sshKeySelectionNoAgentPush;
    }

    /**
     * Guards the three no-agent-push predicates so a null selection gives false.
     */
    public boolean hasSshKeySelectionNoAgentPush() {
        return this.sshKeySelectionNoAgentPush != null && this.sshKeySelectionNoAgentPush.length() > 0;
    }

    public String getSshKeySelectionNoAgentPush() {
        return this.sshKeySelectionNoAgentPush;
    }

    /**
     * True for a fresh instance, provided the SSH_KEY_USE_SSH_KEY_FROM_ORACLE_COMPUTE text is
     * non-empty, since the constructor sets the selection to that same text.
     */
    public boolean isSshKeyUseOracleCompute() {
        return this.hasSshKeySelectionNoAgentPush() ?
            getSshKeySelectionNoAgentPush().equalsIgnoreCase(Utils.getResourceString("SSH_KEY_USE_SSH_KEY_FROM_ORACLE_COMPUTE")) :
            false;
    }

    /**
     * No-agent-push test against the SSH_KEY_IN_FILE text, the same key the oracle and root
     * predicates use.
     */
    public boolean isSshKeyInFile() {
        return this.hasSshKeySelectionNoAgentPush() ?
            getSshKeySelectionNoAgentPush().equalsIgnoreCase(Utils.getResourceString("SSH_KEY_IN_FILE")) : false;
    }

    /**
     * No-agent-push test against the SSH_ENTER_KEY text.
     */
    public boolean isSshEnterKey() {
        return this.hasSshKeySelectionNoAgentPush() ?
            getSshKeySelectionNoAgentPush().equalsIgnoreCase(Utils.getResourceString("SSH_ENTER_KEY")) : false;
    }

    public void setSshKeySelectedFromOracleCompute(String sshKeySelectedFromOracleCompute) {
        this.sshKeySelectedFromOracleCompute = sshKeySelectedFromOracleCompute;
    }

    public String getSshKeySelectedFromOracleCompute() {
        return this.sshKeySelectedFromOracleCompute;
    }

    /**
     * Used by copyFrom to normalize an empty selected key to null.
     */
    public boolean hasSshKeySelectedFromOracleCompute() {
        return this.sshKeySelectedFromOracleCompute != null && this.sshKeySelectedFromOracleCompute.length() > 0;
    }

    public void setSshKeyNoAgentPushInputFile(RichInputFile sshKeyNoAgentPushInputFile) {
        this.sshKeyNoAgentPushInputFile = sshKeyNoAgentPushInputFile;
    }

    public RichInputFile getSshKeyNoAgentPushInputFile() {
        return sshKeyNoAgentPushInputFile;
    }

    public void setSshPublicKeyNoAgentPush(String sshPublicKeyNoAgentPush) {
        this.sshPublicKeyNoAgentPush = sshPublicKeyNoAgentPush;
    }

    /**
     * Used by copyFrom to normalize an empty public key to null.
     */
    public boolean hasSshPublicKeyNoAgentPush() {
        return this.sshPublicKeyNoAgentPush != null && this.sshPublicKeyNoAgentPush.length() > 0;
    }

    public String getSshPublicKeyNoAgentPush() {
        return this.sshPublicKeyNoAgentPush;
    }
    
    public void setRootSshPublicKeyName(String rootSshPublicKeyName) {
        this.rootSshPublicKeyName = rootSshPublicKeyName;
    }
    
    /**
     * Used by copyFrom to normalize an empty root key name to null.
     */
    public boolean hasRootSshPublicKeyName() {
        return this.rootSshPublicKeyName != null && this.rootSshPublicKeyName.length() > 0;
    }
    
    public String getRootSshPublicKeyName() {
        return this.rootSshPublicKeyName;
    }
    
    public void setOracleSshPublicKeyName(String oracleSshPublicKeyName) {
        this.oracleSshPublicKeyName = oracleSshPublicKeyName;
    }
    
    /**
     * Used by copyFrom to normalize an empty oracle-user key name to null.
     */
    public boolean hasOracleSshPublicKeyName() {
        return this.oracleSshPublicKeyName != null && this.oracleSshPublicKeyName.length() > 0;
    }
    
    public String getOracleSshPublicKeyName() {
        return this.oracleSshPublicKeyName;
    }
    
    /**
     * Kept by reference and shared through copyFrom; this class never reads or closes it.
     */
    public void setSshKeyInputstreamNoAgentPush(InputStream sshKeyInputstreamNoAgentPush) {
        this.sshKeyInputstreamNoAgentPush = sshKeyInputstreamNoAgentPush;
    }

    public InputStream getSshKeyInputstreamNoAgentPush() {
        return sshKeyInputstreamNoAgentPush;
    }
    
    public void setSshKeyNoAgentPushFile(UploadedFile sshKeyNoAgentPushFile) {
        this.sshKeyNoAgentPushFile = sshKeyNoAgentPushFile;
    }
    
    public UploadedFile getSshKeyNoAgentPushFile() {
        return this.sshKeyNoAgentPushFile;
    }

    public void setSshKeyNoAgentPushFileName(String sshKeyNoAgentPushFileName) {
        this.sshKeyNoAgentPushFileName = sshKeyNoAgentPushFileName;
    }

    public String getSshKeyNoAgentPushFileName() {
        return this.sshKeyNoAgentPushFileName;
    }
    
    /**
     * Writes the same field that isAgentConfiguredForImage reads; copyFrom assigns the field
     * directly instead of calling this method.
     */
    public void setAgentConfigedForImage(boolean agentConfiguredForImage) {
        this.agentConfiguredForImage = agentConfiguredForImage;
    }

    public boolean isAgentConfiguredForImage() {
        return this.agentConfiguredForImage;
    }

    /**
     * Delegates to ShapeSelection, so the map is stored there, next to the shapes list and current
     * shape.
     */
    public void setShapesMap(Map<String, Shape> shapesMap) {
        this.shapeSelection.setShapesMap(shapesMap);
    }

    /**
     * Returns whatever map ShapeSelection holds, which copyShapesFrom may have filled from another
     * config.
     */
    public Map<String, Shape> getShapesMap() {
        return this.shapeSelection.getShapesMap();
    }


}
