/*
 * Creates, reads and updates provisioning assignments (image, cluster and suite) and keeps their
 * stored rows, target status, operations and history in step through DAO objects built from the
 * provisioning context. The public entry points getProvisioningAssignment,
 * newProvisioningAssignment and updateProvisioningAssignment each read the assignment type and
 * dispatch to a type-specific method. Suite creation and update call back into these entry points
 * once per child. Creating an assignment first checks that no target is held by a live assignment,
 * sets the status to READY or ASSIGNED from the configuration status, stores the row, and then
 * records one ASSIGN operation, history rows and the new status. Updates compare stored and input
 * last-modified times, so a stale copy cannot overwrite newer data. setProvisionContext must run
 * before any DAO-backed method, because every DAO field starts out null.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchResults;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.assignment.StaleDataException;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.properties.ConfigurationStatusType;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.context.ContextSensitive;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNodeStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionAssignmentDAO;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionCredentialDAO;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionHistoryDAO;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionOperationDAO;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionStatusDAO;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

/**
 * Creates, looks up and updates provisioning assignments of type IMAGE,
 * CLUSTER and SUITE.
 */
public class AssignmentManagerImpl implements AssignmentManager,
		ContextSensitive {

	/**
	 * Shared by every instance for the life of the class. Each method asks these factories for a
	 * manager at the point of use instead of keeping one in a field.
	 */
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory
			.getInstance();
	private static final HardwareManagerFactory HW_MGR_FACTORY = HardwareManagerFactory
			.getInstance();
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory
			.getInstance();
	/**
	 * Almost every info message in this class is wrapped in isInfoEnabled, directly or through
	 * debug, so no message strings are built when info logging is off.
	 */
	private static final Category s_log = Category.getInstance("em.linux_provision");
	/**
	 * The context and the five DAOs below stay null until setProvisionContext is called. Until
	 * then, any method that touches a DAO throws NullPointerException.
	 */
	private ProvisionContext _context = null;
	private ProvisionStatusDAO _statusdao = null;
	private ProvisionOperationDAO _operationdao = null;
	private ProvisionHistoryDAO _historydao = null;
	private ProvisionAssignmentDAO _assignmentdao = null;
	private ProvisionCredentialDAO _credentialdao = null;

	/**
	 * setCredentialEntries and getCredentialEntries both pass TARGETTYPE and SECURE_KEY to the
	 * credential DAO. A stored secret can only be read back while both methods use the same pair.
	 */
	private static final String TARGETTYPE = "host";
	private static final String SECURE_KEY = "COMP_SECRET_PROPERTY";
	private String SUBTYPE_COMPONENT_ORACLE_DB_KEY = "SUB_OracleDB";
	private String SUBTYPE_COMPONENT_ORACLE_AS_KEY = "SUB_OracleAS";
	private String SUBTYPE_COMPONENT_ORACLE_CRS_KEY = "SUB_OracleCRS";

	/**
	 * Sets the provisioning context to be used when accessing provisioning
	 * persistence
	 * 
	 * @param context
	 *            Activated provisioning context
	 */
	public void setProvisionContext(ProvisionContext context) {
		// Every call rebuilds all five DAOs, so they always share the context that was passed most
		// recently. Objects created from an earlier context keep their own copy.
		_context = context;
		_operationdao = new ProvisionOperationDAO(_context);
		_historydao = new ProvisionHistoryDAO(_context);
		_assignmentdao = new ProvisionAssignmentDAO(_context);
		_statusdao = new ProvisionStatusDAO(_context);
		_credentialdao = new ProvisionCredentialDAO(context);
	}

	/**
	 * Returns the provisioning context assigned to this manager
	 * 
	 * @return Provisioning context
	 */
	ProvisionContext getProvisionContext() {
		// Package-private, so only classes in this package can read the context back.
		return _context;
	}

	/**
	 * Returns a list of all the ProvisioningAssignmentStates that meet the
	 * search criteria.
	 * 
	 * @param searchCriteria
	 * @return a search result object containing the results of the search.
	 * @throws AssignmentException
	 */
	public ProvisioningAssignmentSearchResults getAssignments(
			ProvisioningAssignmentSearchCriteria searchCriteria)
			throws AssignmentException {
		// Only a null criteria object is rejected here. Filtering, paging and building the result
		// object are left entirely to the assignment DAO.
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside getAssignments:");
		}

		if (null == searchCriteria) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentSearchCriteria" });
		}
		
		return _assignmentdao.searchAssignments(searchCriteria);
	}

	/**
	 * Get an Assignment for the input URN. The assignment type can be IMAGE,
	 * CLUSTER or SUITE
	 * 
	 * @param assignmentUrn
	 * @return ProvisioningAssignment Assignment can be of any type
	 * @throws AssignmentException
	 */
	public ProvisioningAssignment getProvisioningAssignment(URN assignmentUrn)
			throws AssignmentException {
		// The type is read from storage by URN, so the caller does not need to know it in advance.
		// Any value other than IMAGE, CLUSTER or SUITE, including null, is logged and raised as
		// INVALID_ASSIGNMENT_TYPE.
		ProvisioningAssignmentType assignmentType = _assignmentdao
				.getAssignmentType(assignmentUrn);
		if (ProvisioningAssignmentType.IMAGE.equals(assignmentType)) {
			return getProvisioningImageAssignment(assignmentUrn);
		} else if (ProvisioningAssignmentType.CLUSTER.equals(assignmentType)) {
			return getProvisioningClusterAssignment(assignmentUrn);
		} else if (ProvisioningAssignmentType.SUITE.equals(assignmentType)) {
			return getProvisioningSuiteAssignment(assignmentUrn);
		} else {
			s_log
					.error("AssignmentManager: getProvisioningAssignment: Invalid assignment type");
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_ASSIGNMENT_TYPE);
		}

	}

	/**
	 * Get an Image Assignment for the input URN.
	 * 
	 * @param assignmentUrn
	 * @return ProvisioningImageAssignment
	 * @throws AssignmentException
	 */
	public ProvisioningImageAssignment getProvisioningImageAssignment(
			URN assignmentUrn) throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside getProvisioningImageAssignment:");
		}
		if (null == assignmentUrn) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "URN" });
		}
		
		// The URN's type string is compared with the localized assignment URN type. A URN for any
		// other kind of object, such as a target, is rejected before any database lookup.
		if (!UrnRsrc.URN_ASSIGNMENT_TYPE.localize().equals(assignmentUrn.getUrnType())) {
			throw new AssignmentException(
					ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] {
							UrnRsrc.URN_ASSIGNMENT_TYPE, assignmentUrn.getUrnType() });
		}

		String assignment_guid = assignmentUrn.getGuid();
		ProvisioningAssignmentState assignmentState = _assignmentdao
				.findAssignment(assignment_guid);
		// An unknown GUID gives null instead of an exception, so callers must check the result.
		if (null == assignmentState) {
			return null;
		}
		ProvisioningImageAssignment assignment = new ProvisioningImageAssignmentImpl(assignmentState,
				_context);
		return assignment;
	}

	/**
	 * Get a Cluster Assignment associated with the input ClusterUrn.
	 * 
	 * @param assignmentUrn
	 * @return ProvisioningClusterAssignment
	 * @throws AssignmentException
	 */
	private ProvisioningImageAssignment getProvisioningClusterAssignment(
			URN assignmentUrn) throws AssignmentException {
		// Runs the same validation as the image lookup but wraps the stored state in the cluster
		// implementation. The stored type is not checked again here, because the public dispatcher
		// has already read it.
		if (s_log.isInfoEnabled()) {
			s_log
					.info("AssignmentManager: inside getProvisioningClusterAssignment:");
		}
		if (null == assignmentUrn) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "URN" });
		}

		if (!UrnRsrc.URN_ASSIGNMENT_TYPE.localize().equals(assignmentUrn.getUrnType())) {
			throw new AssignmentException(
					ProvisionRsrc.ERR_UNEXPECTED_TYPE,
					new Object[] { UrnRsrc.URN_ASSIGNMENT_TYPE, assignmentUrn.getUrnType() });
		}
		String assignment_guid = assignmentUrn.getGuid();
		ProvisioningAssignmentState assignmentState = _assignmentdao
				.findAssignment(assignment_guid);
		if (null == assignmentState) {
			return null;
		}
		// The wrapper gets the manager's current context, so later calls on the assignment use the
		// same DAO connection settings.
		ProvisioningClusterAssignment assignment = new ProvisioningClusterAssignmentImpl(assignmentState,
				_context);
		return assignment;
	}

	/**
	 * Get a Suite Assignment associated with the input SuiteUrn.
	 * 
	 * @param assignmentUrn
	 * @return ProvisioningSuiteAssignment
	 * @throws AssignmentException
	 */
	public ProvisioningSuiteAssignment getProvisioningSuiteAssignment(
			URN assignmentUrn) throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("AssignmentManager: inside getProvisioningAssignment:");
		}
		if (null == assignmentUrn) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "URN" });
		}
		
		if (!UrnRsrc.URN_ASSIGNMENT_TYPE.localize().equals(assignmentUrn.getUrnType())) {
			throw new AssignmentException(
					ProvisionRsrc.ERR_UNEXPECTED_TYPE,
					new Object[] { UrnRsrc.URN_ASSIGNMENT_TYPE, assignmentUrn.getUrnType() });
		}

		String assignment_guid = assignmentUrn.getGuid();
		
		// A GUID with no stored assignment yields a null return, as in the image and cluster
		// lookups.
		ProvisioningAssignmentStateImpl suiteAssignmentState = _assignmentdao.findAssignment(assignment_guid);
		if (null == suiteAssignmentState) {
			return null;
		}
		// Without this check, a valid assignment GUID that belongs to an image or cluster row
		// would be built as a suite. Such a GUID is reported as an invalid URN parameter.
		if (ProvisioningAssignmentType.SUITE != suiteAssignmentState.getAssignmentType()) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "URN" });
		}

		// Children are loaded by the suite's GUID in a separate query. A stored suite with no
		// children is treated as an internal error, so every suite returned here has at least one
		// child.
		ProvisioningAssignmentStateImpl[] imageAssignmentStates = 
			_assignmentdao.getAllImageAssignmentsForSuite(assignment_guid);
		
		if (imageAssignmentStates == null || imageAssignmentStates.length == 0) {
			throw new AssignmentException(
					AssignmentImplRsrc.INTERNAL_ERROR );
		}
		
		// The child states are attached before the suite wrapper is built, so the wrapper sees
		// them from the moment it is created.
		suiteAssignmentState.setChildAssignmentStates(imageAssignmentStates);
		ProvisioningSuiteAssignmentImpl suiteAssignment = new ProvisioningSuiteAssignmentImpl(
				suiteAssignmentState, _context);

		// The array's runtime type is ProvisioningImageAssignmentImpl[]. Under Java array rules,
		// storing any other class into it throws ArrayStoreException.
		ProvisioningImageAssignment[] imageAssignments = 
			new ProvisioningImageAssignmentImpl[imageAssignmentStates.length];
		// Each child gets a link back to its suite's URN before it is wrapped.
		// newProvisioningAssignmentImpl then picks the wrapper class from the child's own type.
		for (int i = 0; i < imageAssignmentStates.length; i++) {
			imageAssignmentStates[i].setSuiteAssignmentUrn(suiteAssignmentState
					.getUrn());
			// return instance of child assignment
			imageAssignments[i] = (ProvisioningImageAssignment) 
					newProvisioningAssignmentImpl (imageAssignmentStates[i],
							_context);
		}
		// Child wrappers are attached after the suite wrapper is built. The suite's state already
		// holds the child states from the earlier step.
		suiteAssignment.setChildAssignments(imageAssignments);
		return suiteAssignment;
	}
	
	/**
	 * returns the ProvisioningAssignmentImpl instance based on the assignment type.
	 * @param assignmentState
	 * @param context
	 * @return ProvisioningAssignmentImpl
	 */
	public ProvisioningAssignmentImpl newProvisioningAssignmentImpl
		(ProvisioningAssignmentState assignmentState,
		 ProvisionContext context) 
		throws AssignmentException {
			
		// Only builds an in-memory wrapper around an existing state. Nothing is read from or
		// written to storage, unlike newProvisioningAssignment.
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newProvisioningAssignmentImpl:");
		}
		if (null == assignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}
		ProvisioningAssignmentType assignmentType = assignmentState
				.getAssignmentType();
		ProvisioningAssignmentImpl assignmentImpl = null;
		String guid = assignmentState.getUrn().getGuid();
		// The class is chosen from the state's type. For example, a CLUSTER state gets
		// ProvisioningClusterAssignmentImpl, and a state whose type is null is logged and rejected
		// as INVALID_ASSIGNMENT_TYPE.
		if (ProvisioningAssignmentType.IMAGE.equals(assignmentType)) {
			assignmentImpl = new ProvisioningImageAssignmentImpl (assignmentState,
					context);
		} else if (ProvisioningAssignmentType.CLUSTER.equals(assignmentType)) {
			assignmentImpl = new ProvisioningClusterAssignmentImpl (assignmentState,
					context);
		} else if (ProvisioningAssignmentType.SUITE.equals(assignmentType)) {
			assignmentImpl = new ProvisioningSuiteAssignmentImpl (assignmentState,
					context);
		} else {
			s_log
					.error("AssignmentManager: newProvisioningAssignmentImpl: Invalid assignment type");
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_ASSIGNMENT_TYPE);
		}
		
		return assignmentImpl;
	}

	/**
	 * Create a new Assignment for input Assignment State. The assignment type
	 * can be IMAGE, CLUSTER or SUITE
	 * 
	 * @param ProvisioningAssignmentState
	 * @return ProvisioningAssignment
	 * @throws AssignmentException
	 */
	public ProvisioningAssignment newProvisioningAssignment(
			ProvisioningAssignmentState assignmentState)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newProvisioningAssignment:");
		}
		if (null == assignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}
		ProvisioningAssignmentType assignmentType = assignmentState
				.getAssignmentType();
		// Unlike the get and update dispatchers, an unknown or null type returns null here instead
		// of throwing, so callers must check the result.
		if (ProvisioningAssignmentType.IMAGE.equals(assignmentType)) {
			return newImageAssignment(assignmentState);
		} else if (ProvisioningAssignmentType.CLUSTER.equals(assignmentType)) {
			return newClusterAssignment(assignmentState);
		} else if (ProvisioningAssignmentType.SUITE.equals(assignmentType)) {
			return newSuiteAssignment(assignmentState);
		} else {
			return null;
		}
	}

	private boolean isReady(ProvisioningAssignmentState assignmentState)
			throws AssignmentException {
		// Returns true only when the configuration status equals FULLY_CONFIGURED. Any other
		// status, including null, gives false. The state's configuration properties must not be
		// null, or the call fails.
		if(s_log.isInfoEnabled()) {
			s_log.info("AssignmentManagerImpl:inside isReady Method");
		}
		PropertyGetter assignmentProp=assignmentState.getConfigurationProperties();											
		if(ConfigurationStatusType.FULLY_CONFIGURED.equals(assignmentProp.getConfigurationStatus()))
			return true;
		return false;
	}

	/**
	 * Create a new Image Assignment for input Assignment State.
	 * 
	 * @param imageAssignmentState
	 * @return ProvisioningImageAssignment
	 * @throws AssignmentException
	 */
	public ProvisioningImageAssignment newImageAssignment(
			ProvisioningAssignmentState imageAssignmentState)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newImageAssignment:");
		}
		if (null == imageAssignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}

		// Every target passed in is checked below and gets a history row, so a missing or empty
		// array is rejected up front.
		URN[] targetUrns = imageAssignmentState.getProvisioningTargets();

		if (null == targetUrns || targetUrns.length == 0) {
			s_log.error("newImagessignment: No target found");
			throw new AssignmentException(
					AssignmentImplRsrc.NO_TARGET_FOUND_FOR_NEW_ASSIGNMENT);
		}

		// A target that is already tied to an assignment blocks creation unless its current status
		// is ERROR. For example, a target holding assignment G with status ERROR passes, while the
		// same target with any other status throws TARGETS_NOT_IN_VALID_STATE_FOR_NEW_ASSIGNMENT.
		// A target with no current assignment always passes.
		for (int i = 0; i < targetUrns.length; i++) {
			String status_guid = targetUrns[i].getGuid();
			String target_type = targetUrns[i].getUrnType();
			String current_assignment_guid = 
				_statusdao.findTargetAssignment(status_guid, target_type);
			ProvisionTargetStatusType tgtStatus = _statusdao.findTargetStatus(status_guid, target_type);
			if (null != current_assignment_guid && 
			    !ProvisionTargetStatusType.ERROR.equals(tgtStatus)) {
				s_log.error("AssignmentManagerImpl: newImageAssignment:Current ASN GUID is => "
						+ current_assignment_guid);
				throw new AssignmentException(
						AssignmentImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_NEW_ASSIGNMENT);
			}
		}

		ProvisioningAssignmentStateImpl passignmentState = null;
		// The status setter and the DAO need the implementation class. Any other implementation of
		// the state interface is reported with the CLASS_CAST_EXCEPTION message instead of
		// escaping as a runtime error.
		try {
			passignmentState=(ProvisioningAssignmentStateImpl)imageAssignmentState;
		} catch (java.lang.ClassCastException e) {
			throw new AssignmentException(
					AssignmentImplRsrc.CLASS_CAST_EXCEPTION,
					new Object[] { "ProvisioningAssignmentStateImpl" });
		}
		// The status is set before createAssignment so that the stored row already carries READY
		// or ASSIGNED. The same value is written to the target status table below.
		ProvisionStatusType provisionStatus = isReady(passignmentState) ? 
				      ProvisionStatusType.READY : ProvisionStatusType.ASSIGNED;
			passignmentState.setStatus(provisionStatus);
		// The wrapper is built from the state returned by the DAO, not from the input, so its URN
		// is the persisted one used for the history and status rows.
		ProvisioningAssignmentState tempAssignmentState = 
			_assignmentdao.createAssignment(passignmentState);

		ProvisioningImageAssignment assignment = new ProvisioningImageAssignmentImpl(tempAssignmentState,_context);
		// The cast assumes the persisted state's URN is an AssignmentURN.
		String assignment_guid = ((AssignmentURN) assignment.getUrn()).getGuid();
        
		try {

			// One ASSIGN operation is shared by every history row. Each target gets its own row
			// that links the target GUID, the operation and the new assignment.
			String op_guid = _operationdao.createOperation(
					OperationType.ASSIGN, null, null);

			for (int i = 0; i < targetUrns.length; i++) {
				String status_guid = targetUrns[i].getGuid();
				_historydao.createHistory(status_guid, op_guid, assignment_guid);
			}

			// Writes the chosen status against the assignment GUID after the history rows, so
			// target status and assignment row agree on READY or ASSIGNED.
			_statusdao.updateAssignmentAndStatus(assignment_guid,
					provisionStatus);

		} catch (java.lang.NullPointerException e) {
			// A NullPointerException from the operation, history or status writes is rewrapped as
			// an AssignmentException. The assignment row created above is not removed by this
			// catch.
			s_log.error("AssignmentManager:newAssignment ", e);

			throw new AssignmentException(e);
		}
		return assignment;
	}

	/**
	 * Create a new Cluster Assignment for input Assignment State.
	 * 
	 * @param assignmentState
	 * @return ProvisioningClusterAssignment
	 * @throws AssignmentException
	 */

	private ProvisioningClusterAssignment newClusterAssignment(
			ProvisioningAssignmentState assignmentState)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newClusterAssignment:");
		}
		if (null == assignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}
		// The subtype decides which cluster nodes join the targets. It is read before the hardware
		// lookups below.
		ProvisioningAssignmentSubtype subtype = assignmentState
				.getAssignmentSubtype();

		URN cluster_urn = null;
		// This call checks that targets exist and that the subtype is supported. Only its first
		// element, the cluster URN, is used below, where the node list is built again from the
		// cluster.
		URN[] targetUrns = getClusterTargetUrns(assignmentState);
		URN clusterUrn = targetUrns[0];
		Cluster cluster = null; 
		try {
			// A missing cluster raises NO_TARGET_FOUND. That AssignmentException passes straight
			// out, because this catch only handles HardwareException.
			HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
			cluster= (Cluster)hwMgr.getProvisionTarget(clusterUrn);
			if(cluster==null) {
				s_log.error("AssignmentManagerImpl: newClusterAssignment: Could not find cluster for the give urn");
				throw new AssignmentException(AssignmentImplRsrc.NO_TARGET_FOUND);
			}
		
		} catch (HardwareException e) {
			s_log.error("AssignmentManagerImpl: newClusterAssignment: Hardware Exception while getting cluster target");
			throw new AssignmentException(e);
		}
		try { 
		ClusterNode[] nodes = null;
			
		// CREATE and ADD_NODE take the nodes pending provisioning, and DELETE and REMOVE_NODE take
		// the nodes pending removal. Any other subtype, such as EDIT, is rejected before any
		// write.
		if (ProvisioningAssignmentSubtype.CREATE.equals(subtype) || 
			ProvisioningAssignmentSubtype.ADD_NODE.equals(subtype) ) {
			nodes = cluster.getClusterNodes(ClusterNodeStatusType.PENDING_PROVISION);
		} else if (ProvisioningAssignmentSubtype.DELETE.equals(subtype) || 
				ProvisioningAssignmentSubtype.REMOVE_NODE.equals(subtype) ) {
			nodes = cluster.getClusterNodes(ClusterNodeStatusType.PENDING_REMOVAL);
		}  else {
			s_log.error("AssignmentManager: newClusterAssignment: Invalid assignment subtype");
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_ASSIGNMENT_SUBTYPE);
		}  

		// The new target list is the cluster URN followed by one URN per selected node. For
		// example, cluster C with pending nodes N1 and N2 gives [C, N1, N2], and a null node array
		// gives just [C].
		int nodeLen = 0;
		if(null==nodes) {
			targetUrns=new URN[1];
			nodeLen=0;
		} else {
			targetUrns=new URN[nodes.length + 1];
			nodeLen= nodes.length;
		}

		targetUrns[0]= clusterUrn;
		for(int i=0;i<nodeLen;i++) {
			ClusterNode node = nodes[i];
			targetUrns[i+1]=node.getUrn();
		}
	}catch (HardwareException e) {
		s_log.error("AssignmentManagerImpl: newClusterAssignment: Hardware Exception while getting cluster nodes");
		throw new AssignmentException(e);
	}
		// Uses the same busy rule as image creation (only a held target whose status is ERROR may
		// be reassigned), applied here to the cluster and to each selected node.
		for (int i = 0; i < targetUrns.length; i++) {
			String status_guid = targetUrns[i].getGuid();
			String target_type = targetUrns[i].getUrnType();
			String current_assignment_guid = _statusdao.findTargetAssignment(
					status_guid, target_type);
			ProvisionTargetStatusType tgtStatus = _statusdao.findTargetStatus(status_guid, target_type);
			if (null != current_assignment_guid && 
			    !ProvisionTargetStatusType.ERROR.equals(tgtStatus) 
			) {
				s_log.error("AssignmentManagerImpl: newClusterAssignment:Current ASN GUID is => "
						+ current_assignment_guid);
				throw new AssignmentException(
						AssignmentImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_NEW_ASSIGNMENT);
			}
		}
		ProvisioningAssignmentStateImpl passignmentState = null;
		try {
			// The caller's target list is replaced by the rebuilt one. The stored assignment, the
			// history rows and the status update therefore cover the cluster and the selected
			// nodes, whatever else the caller passed after index 0.
			passignmentState = (ProvisioningAssignmentStateImpl) assignmentState;
			passignmentState.setProvisioningTargets(targetUrns);
		} catch (java.lang.ClassCastException e) {
			throw new AssignmentException(
					AssignmentImplRsrc.CLASS_CAST_EXCEPTION,
					new Object[] { "ProvisioningAssignmentStateImpl" });
		}
		
		// Readiness comes from the configuration status, exactly as for image assignments.
		ProvisionStatusType provisionStatus = isReady(passignmentState) ? 
			                  ProvisionStatusType.READY : ProvisionStatusType.ASSIGNED;
	    passignmentState.setStatus(provisionStatus);

		ProvisioningAssignmentState tempAssignmentState = 
			_assignmentdao.createAssignment(passignmentState);

		ProvisioningClusterAssignment assignment = new ProvisioningClusterAssignmentImpl(tempAssignmentState,
				_context);

		String assignment_guid = ((AssignmentURN) assignment.getUrn())
				.getGuid();
		try {

			String op_guid = _operationdao.createOperation(
					OperationType.ASSIGN, null, null);

			for (int i = 0; i < targetUrns.length; i++) {
				String status_guid = targetUrns[i].getGuid();
				_historydao.createHistory(status_guid, op_guid, assignment_guid);
			}

			_statusdao.updateAssignmentAndStatus(assignment_guid,provisionStatus);
			// The cluster's target image URN is written for every subtype. The cluster image URN
			// itself is written only for CREATE, so adding or removing nodes leaves it unchanged.
			_statusdao.updateTargetImageUrn(cluster,assignment.getImageUrn().toString());

			if (ProvisioningAssignmentSubtype.CREATE.equals(subtype)) {
				_statusdao.updateClusterImageUrn(cluster,assignment.getImageUrn().toString());
			}
		} catch (java.lang.NullPointerException e) {
			s_log.error("AssignmentManager:newClusterAssignment ", e);
			throw new AssignmentException(e);
		}
		return assignment;
	}

	/**
	 * Create a new Suite Assignment for input SuiteAssignment State.
	 * 
	 * @param suiteAssignmentState
	 * @return ProvisioningSuiteAssignment
	 * @throws AssignmentException
	 */
	public ProvisioningSuiteAssignment newSuiteAssignment(
			ProvisioningAssignmentState suiteAssignmentState)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newSuiteAssignment:");
		}
		if (null == suiteAssignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}

		
		// Only the first target is used, as the suite instance looked up below, but a missing or
		// empty array is rejected before anything is stored.
		URN[] suiteInstTgtUrn = suiteAssignmentState
				.getProvisioningTargets();
		if (null == suiteInstTgtUrn || suiteInstTgtUrn.length ==0) {
			throw new AssignmentException(
					AssignmentImplRsrc.NO_TARGET_FOUND_FOR_NEW_ASSIGNMENT);
		}
		
        // A suite with no child states cannot be created. The children are what get stored as the
        // real image and cluster assignments.
        ProvisioningAssignmentState[] assignmentStates = suiteAssignmentState
				.getChildAssignmentStates();
		if (null == assignmentStates || assignmentStates.length ==0) {
			throw new AssignmentException(
					AssignmentImplRsrc.NO_CHILD_ASSIGNMENT_FOUND_FOR_SUITE);
		}

		
		ProvisioningAssignmentSubtype assignmentSubtype = 
			suiteAssignmentState.getAssignmentSubtype();
		// True for EDIT, ADD_NODE and REMOVE_NODE. It switches on per-child filtering in the loop
		// and decides which child list the suite finally keeps.
		boolean isEditRemoveOrAddSubType = 
			ProvisioningAssignmentSubtype.EDIT.equals(assignmentSubtype) ||
			ProvisioningAssignmentSubtype.ADD_NODE.equals(assignmentSubtype) || 
			ProvisioningAssignmentSubtype.REMOVE_NODE.equals(assignmentSubtype) ;
		// For CREATE and the edit subtypes, at least one child must carry a non-empty target
		// array. For example, children with targets null and [] raise NO_TARGET_FOUND. DELETE and
		// other subtypes skip this check.
		if (ProvisioningAssignmentSubtype.CREATE.equals(assignmentSubtype) || 
		    isEditRemoveOrAddSubType) {
			boolean presentFlag = false;
			for (int i = 0; i < assignmentStates.length; i++) {
				ProvisioningAssignmentState passignmentState = assignmentStates[i];
				URN[] targetUrns = passignmentState.getProvisioningTargets();
				if (targetUrns == null || targetUrns.length == 0) {
					continue;
				} else {
					presentFlag = true;
					break;
				}
			}
			if (!presentFlag) {
				throw new AssignmentException(
						AssignmentImplRsrc.NO_TARGET_FOUND);
			}
		} 
		ProvisioningAssignmentStateImpl psuiteAssignmentState = null;

		try { 
			psuiteAssignmentState = (ProvisioningAssignmentStateImpl) suiteAssignmentState;
		} catch (java.lang.ClassCastException e) {
			throw new AssignmentException(AssignmentImplRsrc.CLASS_CAST_EXCEPTION,
				new Object[]{"ProvisioningAssignmentStateImpl"});			
		}
	
		// The suite row is stored before any child, because each child needs the suite's URN and
		// copies the label, start time and user from the stored state.
		ProvisionStatusType provisionStatus = isReady(psuiteAssignmentState) ? 
				ProvisionStatusType.READY : ProvisionStatusType.ASSIGNED;
		psuiteAssignmentState.setStatus(provisionStatus);
		ProvisioningAssignmentState assignmentState = 
			_assignmentdao.createAssignment(psuiteAssignmentState);
		ProvisioningSuiteAssignmentImpl suiteAssignment = new ProvisioningSuiteAssignmentImpl(assignmentState,
				_context);


		URN suiteAsnUrn = suiteAssignment.getUrn();
		// Sized for every child state. For CREATE, an entry stays null when its child is skipped.
		ProvisioningImageAssignment[] childAssignments = 
			new ProvisioningImageAssignmentImpl[assignmentStates.length];
		List newChildAssignmentStates = new ArrayList();
		SuiteInstance suiteInst = null;
		try {
			HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
			// The suite instance is taken from the first suite target. It is used later to add or
			// remove members and to record the suite URN on the instance.
			suiteInst = (SuiteInstance) hwMgr
					.getProvisionTarget(suiteInstTgtUrn[0]);
		} catch ( HardwareException e) {
			s_log.error("AssignmentManager:newSuiteAssignment "
					, e);
			throw new AssignmentException(e);
		}
								
		// Each created child depends on the previously created child, and the first one depends on
		// nothing. The counter numbers only created children. For example, suite label S with
		// children A created, B skipped and C created gives labels S_1 and S_2, and C depends on
		// A.
		URN last_assignment_urn = null;
		int childAsnCounter = 1;
		for (int i = 0; i < assignmentStates.length; i++) {
			boolean needToCreateAsn = true;
			ProvisioningAssignmentStateImpl passignmentState = null;
			try { 
				passignmentState = (ProvisioningAssignmentStateImpl) assignmentStates[i];
			} catch (java.lang.ClassCastException e) {
				throw new AssignmentException(AssignmentImplRsrc.CLASS_CAST_EXCEPTION,
					new Object[]{"ProvisioningAssignmentStateImpl"});			
			}
	
			URN[] targetUrns = 	passignmentState.getProvisioningTargets();
					

			// A child that deletes with no targets has nothing to act on, so no assignment is made
			// for it.
			if (ProvisioningAssignmentSubtype.DELETE.equals(passignmentState.getAssignmentSubtype()) && 
					targetUrns == null) {
					needToCreateAsn = false;
			} 
			// For the edit subtypes, a cluster child's targets are rebuilt from its pending nodes,
			// and the child is created only when at least one node follows the cluster URN (length
			// above 1). A cluster child with no targets, or whose own subtype is not CREATE,
			// ADD_NODE, DELETE or REMOVE_NODE, makes the rebuild throw. A non-cluster child is
			// created only when it has targets.
			if (isEditRemoveOrAddSubType) {
				if (ProvisioningAssignmentType.CLUSTER.equals(passignmentState.getAssignmentType())) {
					targetUrns = getClusterTargetUrns(passignmentState);
					if (targetUrns != null && targetUrns.length > 1) {
						needToCreateAsn = true;
					} else {
						needToCreateAsn = false;
					}
				} else if (targetUrns == null || targetUrns.length == 0 ) {
					needToCreateAsn = false;
				}
			}
			if (needToCreateAsn) {
				// These fields are copied from the stored suite state before the child is created,
				// so the child's row is stored already linked and labelled.
				passignmentState.setDependentOnAssignmentUrn(last_assignment_urn);	
				passignmentState.setSuiteAssignmentUrn(suiteAsnUrn);				
				passignmentState.setLabel(assignmentState.getLabel() + "_" + childAsnCounter++);
				passignmentState.setStartTime(assignmentState.getStartTime());
				passignmentState.setUsername(assignmentState.getUsername());

				// Now create assignment through existing manager
				childAssignments[i] = (ProvisioningImageAssignment) newProvisioningAssignment(passignmentState);
        
				// This URN becomes the dependency of the next child that is created.
				last_assignment_urn = passignmentState.getUrn();
 				// Despite its name, the list collects the created child assignments, not their
 				// states. Its size drives the final checks below.
 				newChildAssignmentStates.add(childAssignments[i]);
							
				// Membership changes only when the suite itself is not a DELETE and the child has
				// targets. A DELETE child removes its first target from the suite instance, and
				// any other child adds it with the child's image URN. For a rebuilt cluster child,
				// that first target is the cluster URN.
				if(!ProvisioningAssignmentSubtype.DELETE.equals(assignmentState.getAssignmentSubtype()) &&
							 targetUrns != null ){
					try {	
						// Add or remove suite instance members
					
						if(ProvisioningAssignmentSubtype.DELETE.equals(passignmentState.getAssignmentSubtype())){
							suiteInst.removeSuiteInstanceMember(targetUrns[0]);
						} else {
							suiteInst.addSuiteInstanceMember (targetUrns[0], passignmentState.getImageUrn());
						}
					} catch (HardwareException e) {
						s_log.error("AssignmentManager:newSuiteAssignment "
								, e);
						throw new AssignmentException(e);
					}
				}
			}
		}// end of for loop
	 
		// If no child was created and the suite is not a DELETE, creation fails, after the suite
		// row and the membership changes were already written. The edit subtypes keep only the
		// children created, in order. CREATE keeps the full array, including null gaps. DELETE
		// attaches no child list here.
		if(newChildAssignmentStates.size() == 0 && 
		   !ProvisioningAssignmentSubtype.DELETE.equals(assignmentState.getAssignmentSubtype()) ){
			throw new AssignmentException(AssignmentImplRsrc.NO_TARGET_FOUND_FOR_NEW_ASSIGNMENT);
		} else if (isEditRemoveOrAddSubType) {
			ProvisioningImageAssignment[] newAssignments = 
				new ProvisioningImageAssignmentImpl [newChildAssignmentStates.size()];
			// toArray fills an array of the implementation class, so every collected child must be
			// a ProvisioningImageAssignmentImpl or a subclass of it.
			newChildAssignmentStates.toArray(newAssignments);
			suiteAssignment.setChildAssignments(newAssignments);
		} else if ( (ProvisioningAssignmentSubtype.CREATE.equals(assignmentState.getAssignmentSubtype())) ) {
        	suiteAssignment.setChildAssignments(childAssignments);
        }

		String assignment_guid = ((AssignmentURN) suiteAssignment.getUrn())
				.getGuid();
		try {

			// Only the suite instance gets a history row under this operation. Each child already
			// got its own operation and history rows when newProvisioningAssignment created it.
			String op_guid = _operationdao.createOperation(
					OperationType.ASSIGN, null, null);
			String status_guid = suiteInstTgtUrn[0].getGuid();
			_historydao.createHistory(status_guid, op_guid, assignment_guid);

			_statusdao.updateAssignmentAndStatus(assignment_guid,
					provisionStatus);
			// Records the suite's URN as the image URN of the suite instance target.
			_statusdao.updateTargetImageUrn(suiteInst, suiteAssignment.getSuiteUrn().toString());
		} catch (java.lang.NullPointerException e) {
			s_log.error("AssignmentManager:newSuiteAssignment ", e);
			throw new AssignmentException(e);
		}
		return suiteAssignment;
	}

	/**
	 * Returns all the pending assignments.
	 * 
	 * @return ProvisioningAssignment[]
	 * @throws AssignmentException
	 */
	public ProvisioningAssignment[] getPendingAssignments()throws AssignmentException  {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("AssignmentManager: inside getPendingAssignments:");
		}
		// A null result from the DAO is passed on as null, while an empty array gives an empty
		// result.
		ProvisioningAssignmentState[] assignmentStates = _assignmentdao
		.findAllPendingAssignments();
		if (null == assignmentStates) {
			return null;
		}
		ProvisioningAssignment[] assignments = 
			new ProvisioningAssignment[assignmentStates.length];
		// Every pending state is wrapped as an image assignment, whatever its stored type.
		for (int i = 0; i < assignmentStates.length; i++) {
			String guid = assignmentStates[i].getUrn().getGuid();
			assignments[i] = 
				new ProvisioningImageAssignmentImpl (assignmentStates[i], _context);
		}
		return assignments;
	}
	
	/**
	 * delegates all the cluster and node related work/information to hardware.
	 * @param assignmentState
	 * @return URN[] the cluster URN followed by the URNs of the pending nodes
	 * @throws AssignmentException 
	 */
	
	private URN[] getClusterTargetUrns(
			ProvisioningAssignmentState assignmentState) throws AssignmentException {

		// Precondition: the first target must be a cluster URN, and the subtype must be one of
		// CREATE, ADD_NODE, DELETE or REMOVE_NODE. Any other subtype throws
		// INVALID_ASSIGNMENT_SUBTYPE.
		URN[] targetUrns = assignmentState.getProvisioningTargets();
		ProvisioningAssignmentSubtype subtype = assignmentState
				.getAssignmentSubtype();
				
		// A missing or empty target array raises NO_TARGET_FOUND_FOR_NEW_ASSIGNMENT, even when
		// this method is called during a suite edit.
		if (null == targetUrns || targetUrns.length ==0) {
			throw new AssignmentException(
					AssignmentImplRsrc.NO_TARGET_FOUND_FOR_NEW_ASSIGNMENT);
		}

		URN clusterUrn = targetUrns[0];
		Cluster cluster = null;
		try {
			HardwareManager hwMgr = HW_MGR_FACTORY.getHardwareManager();
			cluster = (Cluster) hwMgr.getProvisionTarget(clusterUrn);
			if (cluster == null) {
				s_log
						.error("AssignmentManagerImpl: newClusterAssignment: Could not find cluster for the give urn");
				throw new AssignmentException(AssignmentImplRsrc.NO_TARGET_FOUND);
			}

			ClusterNode[] nodes = null;

			if (ProvisioningAssignmentSubtype.CREATE.equals(subtype)
					|| ProvisioningAssignmentSubtype.ADD_NODE.equals(subtype)) {
				nodes = cluster
						.getClusterNodes(ClusterNodeStatusType.PENDING_PROVISION);
			} else if (ProvisioningAssignmentSubtype.DELETE.equals(subtype)
					|| ProvisioningAssignmentSubtype.REMOVE_NODE
							.equals(subtype)) {
				nodes = cluster
						.getClusterNodes(ClusterNodeStatusType.PENDING_REMOVAL);
			} else {
				s_log
						.error("AssignmentManager: newClusterAssignment: Invalid assignment subtype");
				throw new AssignmentException(
						AssignmentImplRsrc.INVALID_ASSIGNMENT_SUBTYPE);
			}

			// Builds [cluster, node1, ..., nodeN]. For example, a cluster with three nodes pending
			// removal and subtype REMOVE_NODE gives an array of length 4, and null nodes give a
			// single-element array.
			int nodeLen = 0;
			if (null == nodes) {
				targetUrns = new URN[1];
				nodeLen = 0;
			} else {
				targetUrns = new URN[nodes.length + 1];
				nodeLen = nodes.length;
			}

			targetUrns[0] = clusterUrn;
			for (int i = 0; i < nodeLen; i++) {
				ClusterNode node = nodes[i];
				targetUrns[i + 1] = node.getUrn();
			}

			// The input state is not changed. Callers decide whether to store this list on the
			// state.
			return targetUrns;
		} catch (HardwareException e) {
			s_log
					.error("AssignmentManagerImpl: newClusterAssignment: Hardware Exception while getting cluster nodes");
			throw new AssignmentException(e);
		}
	}
	
	/**
	 * Updates an assignment according to its type (IMAGE, CLUSTER or SUITE).
	 * 
	 * @param assignmentState
	 * @return the updated assignment
	 * @throws AssignmentException
	 * @throws StaleDataException
	 */
	public ProvisioningAssignment updateProvisioningAssignment(
			ProvisioningAssignmentState assignmentState)
			throws StaleDataException, AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("AssignmentManager: inside updateImageAssignment:");
		}
		if (null == assignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}
		
		// The type is taken from the input state, not from storage. Suite updates reach this
		// method again for every child, so each child is updated according to its own type.
		ProvisioningAssignmentType assignmentType = assignmentState.getAssignmentType();
		if ( ProvisioningAssignmentType.IMAGE.equals(assignmentType)) {
			return updateImageAssignment(assignmentState);
		} else if ( ProvisioningAssignmentType.CLUSTER.equals(assignmentType)) {
			return updateClusterAssignment(assignmentState);
		} else if ( ProvisioningAssignmentType.SUITE.equals(assignmentType)) {
			return updateSuiteAssignment(assignmentState);
		} else {
			s_log.error("AssignmentManager: updateProvisioningAssignment: Invalid assignment type");
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_ASSIGNMENT_TYPE);
		}
	}
	

	/**
	 * Updates an image assignment. Fails with a StaleDataException when the
	 * stored assignment was modified since the input state was read.
	 * 
	 * @param assignmentState
	 * @return the updated image assignment
	 * @throws AssignmentException
	 * @throws StaleDataException
	 */
	public ProvisioningImageAssignment updateImageAssignment(
			ProvisioningAssignmentState assignmentState)
			throws StaleDataException, AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("AssignmentManager: inside updateImageAssignment:");
		}
		if (null == assignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}
		// The state must carry a URN, and its GUID keys both the timestamp lookup and the history
		// rows.
		URN assignmentUrn = assignmentState.getUrn();
		String assignment_guid = assignmentUrn.getGuid();

		// This is the optimistic lock: the stored and input last-modified times must be equal. For
		// example, a state read at time t that someone else has since saved at t2 fails here, and
		// the exception carries t2 so the caller can reload.
		Date dbLastModifiedTime = _assignmentdao
				.getLastModifiedTime(assignment_guid);
		
		Date inputLastModifiedTime = assignmentState.getLastModifiedTime();

		// The input timestamp is checked before the stored one, so a state that was never loaded
		// reports the input as the bad parameter.
		if (null == inputLastModifiedTime) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "Input LastModifiedTime" });
		}

		if (null == dbLastModifiedTime) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "DB LastModifiedTime" });
		}

		if (s_log.isInfoEnabled()) {
			s_log.info("input lastmodified time is " + 
					inputLastModifiedTime);
			s_log.info("db lastmodified time is " + dbLastModifiedTime);
		}

		// Date.equals compares millisecond values, so even a difference of one millisecond counts
		// as stale.
		if (!dbLastModifiedTime.equals(inputLastModifiedTime)) {
			s_log
					.error("updateImageAssignment: StaleDataException=>  assignment already modified by some other user");
			throw new StaleDataException(
					AssignmentImplRsrc.ASSIGNMENT_ALREADY_MODIFIED_BY_OTHER_USER,
					dbLastModifiedTime);
		}

		// A null array is rejected, but an empty array passes. It then runs no status check and
		// writes no history rows.
		URN[] targetUrns = assignmentState.getProvisioningTargets();

		if (null == targetUrns) {
			throw new AssignmentException(
					AssignmentImplRsrc.NO_TARGET_FOUND_FOR_UPDATE_ASSIGNMENT);
		}
				
		String status_guid;

		// Every target must currently be ASSIGNED or READY. Any other status, including null from
		// the DAO, rejects the whole update before anything is written.
		for (int i = 0; i < targetUrns.length; i++) {
			status_guid = targetUrns[i].getGuid();
			ProvisionStatusType status = 
				_statusdao.findProvisionStatus(status_guid);
				if (s_log.isInfoEnabled()) {
					s_log.info("AssignmentManagerImpl: updateImageAssignment:Target Status is =>"
						+ status + " name=" + assignmentState.getLabel());
				}
				if(!ProvisionStatusType.ASSIGNED.equals(
						status)
						&& !(ProvisionStatusType.READY
								.equals(status)) ) {
					s_log
							.error("AssignmentManagerImpl: updateImageAssignment:Target in Invalid Status =>" + status);
					throw new AssignmentException(
							AssignmentImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_UPDATE_ASSIGNMENT);
				}
					
			}
		
		ProvisioningAssignmentStateImpl passignmentState = null;

		try { 
			passignmentState = (ProvisioningAssignmentStateImpl) assignmentState;
		} catch (java.lang.ClassCastException e) {
			throw new AssignmentException(AssignmentImplRsrc.CLASS_CAST_EXCEPTION,
				new Object[]{"ProvisioningAssignmentStateImpl"});			
		}
		// Readiness is worked out by a temporary wrapper over the input state, not by the private
		// isReady helper used during creation.
		ProvisioningImageAssignment tempAssignment = new ProvisioningImageAssignmentImpl (assignmentState, _context);
		ProvisionStatusType provisionStatus = tempAssignment.isReady() ? 
				ProvisionStatusType.READY : ProvisionStatusType.ASSIGNED;
		passignmentState.setStatus(provisionStatus);
		// The stored row is replaced from the input state, and the returned state is wrapped so
		// the caller gets the persisted values.
		ProvisioningAssignmentStateImpl updatedAssignmentState = 
			_assignmentdao.updateAssignment(passignmentState);
		ProvisioningImageAssignment assignment = new ProvisioningImageAssignmentImpl(updatedAssignmentState,
				_context);
		// Updates are logged as CONFIGURE operations, with one history row per target, as opposed
		// to the ASSIGN operation used on creation.
		String op_guid = _operationdao.createOperation(OperationType.CONFIGURE, null, null);
		for (int i = 0; i < targetUrns.length; i++) {
			status_guid = targetUrns[i].getGuid();
			_historydao.createHistory(status_guid, op_guid, assignment_guid);
		}
		return assignment;
	}
	
	private ProvisioningClusterAssignment updateClusterAssignment(
			ProvisioningAssignmentState assignmentState)
			throws StaleDataException, AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("AssignmentManager: inside updateClusterAssignment:");
		}
		if (null == assignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}
		// Follows the same optimistic-lock sequence as image updates: both timestamps must be
		// present and equal.
		URN assignmentUrn = assignmentState.getUrn();
		String assignment_guid = assignmentUrn.getGuid();

		Date dbLastModifiedTime = _assignmentdao
				.getLastModifiedTime(assignment_guid);

		Date inputLastModifiedTime = assignmentState.getLastModifiedTime();

		if (null == inputLastModifiedTime) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "Input LastModifiedTime" });
		}

		if (null == dbLastModifiedTime) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "DB LastModifiedTime" });
		}

		if (s_log.isInfoEnabled()) {
			s_log.info("input lastmodified time is " + 
					inputLastModifiedTime);
			s_log.info("db lastmodified time is " + dbLastModifiedTime);
		}

		if (!dbLastModifiedTime.equals(inputLastModifiedTime)) {
			s_log
					.error("updateClusterAssignment: StaleDataException=>  assignment already modified by some other user");
			throw new StaleDataException(
					AssignmentImplRsrc.ASSIGNMENT_ALREADY_MODIFIED_BY_OTHER_USER,
					dbLastModifiedTime);
		}

		
		URN[] targetUrns = assignmentState.getProvisioningTargets();
		ProvisioningAssignmentSubtype subType = assignmentState.getAssignmentSubtype();
		// Null targets are allowed only for DELETE. Unlike image updates, the targets' current
		// statuses are not checked here.
		if(null==targetUrns && !ProvisioningAssignmentSubtype.DELETE.equals(subType)) {
			throw new AssignmentException(
					AssignmentImplRsrc.NO_TARGET_FOUND_FOR_UPDATE_ASSIGNMENT);
		}


		ProvisioningAssignmentStateImpl passignmentState = null;

		try { 
			passignmentState = (ProvisioningAssignmentStateImpl) assignmentState;
		} catch (java.lang.ClassCastException e) {
			throw new AssignmentException(AssignmentImplRsrc.CLASS_CAST_EXCEPTION,
				new Object[]{"ProvisioningAssignmentStateImpl"});			
		}
		// Readiness is evaluated through an image assignment wrapper, even though the state is a
		// cluster.
		ProvisioningImageAssignment tempAssignment =  new ProvisioningImageAssignmentImpl (assignmentState, _context);
		ProvisionStatusType provisionStatus = tempAssignment.isReady() ? 
				ProvisionStatusType.READY : ProvisionStatusType.ASSIGNED;
		passignmentState.setStatus(provisionStatus);
		ProvisioningAssignmentStateImpl updatedAssignmentState = 
			_assignmentdao.updateAssignment(passignmentState);
		ProvisioningClusterAssignment assignment = new ProvisioningClusterAssignmentImpl(updatedAssignmentState,
				_context);

		String op_guid = _operationdao.createOperation(OperationType.CONFIGURE, null, null);
		// With no targets (a DELETE), the CONFIGURE operation is still created, but no history
		// rows are written.
		int tgtLen = 0;
		if(null==targetUrns) {
			tgtLen = 0; //if it was deletion allow empty targets
		}
		else {
			tgtLen = targetUrns.length;
		}
		for (int i = 0; i < tgtLen; i++) {
			String status_guid = targetUrns[i].getGuid();
			_historydao.createHistory(status_guid, op_guid, assignment_guid);
		}
		return assignment;
	}

	/**
	 * Updates a suite assignment together with all its child assignments.
	 * Fails with a StaleDataException when the stored assignment was modified
	 * since the input state was read.
	 * 
	 * @param assignmentState
	 * @return the updated suite assignment
	 * @throws AssignmentException
	 * @throws StaleDataException
	 */
	public ProvisioningSuiteAssignment updateSuiteAssignment(
			ProvisioningAssignmentState assignmentState)
			throws StaleDataException, AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("AssignmentManager: inside updateSuiteAssignment:");
		}
		if (null == assignmentState) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "ProvisioningAssignmentState" });
		}
		URN assignmentUrn = assignmentState.getUrn();
		String assignment_guid = assignmentUrn.getGuid();

		Date dbLastModifiedTime = _assignmentdao
				.getLastModifiedTime(assignment_guid);

		Date inputLastModifiedTime = assignmentState.getLastModifiedTime();

		if (null == inputLastModifiedTime) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "Input LastModifiedTime" });
		}

		if (null == dbLastModifiedTime) {
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_PARAMETER,
					new Object[] { "DB LastModifiedTime" });
		}

		if (s_log.isInfoEnabled()) {
			s_log.info("input lastmodified time is " + 
					inputLastModifiedTime);
			s_log.info("db lastmodified time is " + dbLastModifiedTime);
		}

		if (!dbLastModifiedTime.equals(inputLastModifiedTime)) {
			s_log
					.error("updateSuiteAssignment: StaleDataException=>  assignment already modified by some other user");
			throw new StaleDataException(
					AssignmentImplRsrc.ASSIGNMENT_ALREADY_MODIFIED_BY_OTHER_USER,
					dbLastModifiedTime);
		}

		ProvisioningAssignmentStateImpl passignmentState = null;

		try { 
			passignmentState = (ProvisioningAssignmentStateImpl) assignmentState;
		} catch (java.lang.ClassCastException e) {
			throw new AssignmentException(AssignmentImplRsrc.CLASS_CAST_EXCEPTION,
				new Object[]{"ProvisioningAssignmentStateImpl"});			
		}
		// Readiness is taken from a suite wrapper over the input state. The status is set in
		// memory only; it is written with the suite row after the children.
		ProvisioningAssignment tempAssignment = new ProvisioningSuiteAssignmentImpl (assignmentState, _context);
		ProvisionStatusType provisionStatus = tempAssignment.isReady() ? 
				ProvisionStatusType.READY : ProvisionStatusType.ASSIGNED;
		
				passignmentState.setStatus(provisionStatus);
	
		ProvisioningAssignmentState[] assignmentStates = assignmentState
				.getChildAssignmentStates();
		// A missing or empty child array is rejected before any write.
		if (null == assignmentStates || assignmentStates.length ==0) {
			throw new AssignmentException(
					AssignmentImplRsrc.NO_CHILD_ASSIGNMENT_FOUND_FOR_SUITE);
		}
		
		ProvisioningImageAssignment[] childAssignments = 
			new ProvisioningImageAssignmentImpl[assignmentStates.length];
		// update each child assignment
		for (int i = 0; i < assignmentStates.length; i++) {
			childAssignments[i] = (ProvisioningImageAssignment)updateProvisioningAssignment(assignmentStates[i]);
		}
			
		// The suite row is written only after every child update has succeeded.
		ProvisioningAssignmentStateImpl updateAssignmentState = 
				_assignmentdao.updateAssignment(passignmentState);
		
		ProvisioningSuiteAssignmentImpl suiteAssignment = new ProvisioningSuiteAssignmentImpl(
				updateAssignmentState, _context);


		suiteAssignment.setChildAssignments(childAssignments);

		return suiteAssignment;
	}
	/**
	 * gives new assignment state for image assignments
	 * @param imageUrn
	 * @param assignmentType 
	 * @return the new assignment state
	 * @throws AssignmentException
	 */
	private ProvisioningAssignmentState newImageAssignmentState(URN imageUrn,
			ProvisioningAssignmentType assignmentType) throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newAssignmentState:assignmentType");
		}

		// Builds a new in-memory state with the image URN, status ASSIGNED and the given type.
		// Nothing is stored until newProvisioningAssignment is called with it.
		ProvisioningAssignmentStateImpl imageAssignmentState = 
			new ProvisioningAssignmentStateImpl();
		imageAssignmentState.setImageUrn(imageUrn);
		imageAssignmentState.setStatus(ProvisionStatusType.ASSIGNED);
		imageAssignmentState.setAssignmentType(assignmentType);

		return imageAssignmentState;
	}
	
	/**
	 * returns the assignment state information for input type
	 * @param imageUrn
	 * @param assignmentType
	 * @return ProvisioningAssignmentState
	 * @throws AssignmentException
	 */
	public ProvisioningAssignmentState newProvisioningAssignmentState(
			URN imageUrn, ProvisioningAssignmentType assignmentType)
			throws AssignmentException {
		
		// Callers get a state ready to be filled in and passed to newProvisioningAssignment.
		// Unknown or null types are rejected.
		if (ProvisioningAssignmentType.IMAGE.equals(assignmentType)) {
			return newImageAssignmentState(imageUrn);
		} else if (ProvisioningAssignmentType.CLUSTER.equals(assignmentType)) {
			return newClusterAssignmentState(imageUrn);
		} else if (ProvisioningAssignmentType.SUITE.equals(assignmentType)) {
			return newSuiteAssignmentState(imageUrn);
		} else {
			s_log.error("AssignmentManager: newProvisioningAssignmentState: Invalid assignment type");
			throw new AssignmentException(
					AssignmentImplRsrc.INVALID_ASSIGNMENT_TYPE);
		}
	}
	
	/**
	 * Creates the assignment state for a new image assignment.
	 * 
	 * @param imageUrn
	 * @return image assignment state
	 * @throws AssignmentException
	 */
	public ProvisioningAssignmentState newImageAssignmentState(URN imageUrn)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newAssignmentState:");
		}

		// Always produces an IMAGE state through the two-argument builder above.
		return newImageAssignmentState(imageUrn, ProvisioningAssignmentType.IMAGE);

	}
	
	/**
	 * returns the assignment state for cluster assignments.
	 * @param imageClusterUrn
	 * @return ProvisioningAssignmentState
	 * @throws AssignmentException
	 */
	private ProvisioningAssignmentState newClusterAssignmentState(URN imageClusterUrn)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newClusterAssignmentState");
		}

		// Same shape as the image state, with the type fixed to CLUSTER. The caller adds the
		// cluster target later.
		ProvisioningAssignmentStateImpl clusterAssignmentState = 
			new ProvisioningAssignmentStateImpl();
		clusterAssignmentState.setImageUrn(imageClusterUrn);
		clusterAssignmentState.setStatus(ProvisionStatusType.ASSIGNED);
		clusterAssignmentState.setAssignmentType(ProvisioningAssignmentType.CLUSTER);

		return clusterAssignmentState;
	}
	
	/**
	 * Create Assignment State for a new Suite Assignment.
	 * 
	 * @param suiteUrn
	 * @return a suite assignment state
	 * @throws AssignmentException
	 */
	public ProvisioningAssignmentState newSuiteAssignmentState(URN suiteUrn)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("AssignmentManager: inside newSuiteAssignmentState:");
		}

		ProvisioningAssignmentStateImpl suiteAssignmentState = 
			new ProvisioningAssignmentStateImpl();
		suiteAssignmentState.setImageUrn(suiteUrn);
		suiteAssignmentState.setStatus(ProvisionStatusType.ASSIGNED);
		suiteAssignmentState.setAssignmentType(ProvisioningAssignmentType.SUITE);

		// The suite component's references decide which child states are created, so the suite URN
		// must resolve to a component.
		Component suiteComponent = getComponent(suiteUrn);
		ProvisioningAssignmentStateImpl imageAssignmentState;
		ArrayList imageAssignentStateList = new ArrayList();
		
		Reference[] referencedComponents = null;
		try {
			referencedComponents = suiteComponent.getReferences();
		} catch(ComponentException e) {
			s_log.error("AssignmentManager: newSuiteAssignmentState: Exception while Getting the image contained by the suite component",e);
			throw new AssignmentException(e);
		}

		// Only IMAGE references produce children. A reference whose subtype key is
		// NAME_ImageCluster becomes a CLUSTER child, and any other becomes an IMAGE child. For
		// example, references [plain image, component, cluster image] give two children, IMAGE
		// then CLUSTER, in reference order.
		for (int i = 0; i < referencedComponents.length; i++) {
			ComponentType compType = referencedComponents[i].getReferenceType();
			ComponentSubtype compSubtype = referencedComponents[i].getReferenceSubtype();
			if (ComponentType.IMAGE.equals(compType)) {
				URN referencedImageUrn = referencedComponents[i]
						.getReferencedItemUrn();
				if (s_log.isInfoEnabled()) {
					s_log
							.info("AssignmentManager: newSuiteAssignmentState => imageUrn is=>"
									+ referencedImageUrn);
				}
				
				imageAssignmentState=null;
				if(compSubtype!=null && "NAME_ImageCluster".equals(compSubtype.getKey().toString())) {
					imageAssignmentState = (ProvisioningAssignmentStateImpl) 
					newProvisioningAssignmentState(referencedImageUrn, ProvisioningAssignmentType.CLUSTER);
				} else {
					imageAssignmentState = (ProvisioningAssignmentStateImpl) 
						newProvisioningAssignmentState(referencedImageUrn, ProvisioningAssignmentType.IMAGE);
				}
				// Each child is linked to its parent suite state before it is collected.
				imageAssignmentState
						.setParentAssignmentState(suiteAssignmentState);
				imageAssignentStateList.add(imageAssignmentState);
			}
		}

		// When the suite references no images, no child array is set. newSuiteAssignment would
		// then reject the state if its child states are null or empty.
		if (imageAssignentStateList.size() != 0) {
			ProvisioningAssignmentState[] imageAssignentStates = 
				new ProvisioningAssignmentState[imageAssignentStateList.size()];
			imageAssignentStateList.toArray(imageAssignentStates);
			suiteAssignmentState
					.setChildAssignmentStates(imageAssignentStates);
		}
		return suiteAssignmentState;
	}

	/**
	 * Returns a deep copy of the configuration properties of the Component.
	 * 
	 * @param Component
	 * 
	 * @return PropertySetter
	 */
	private PropertySetter getComponentProperties(Component component)
			throws AssignmentException {
		// A ComponentException from reading the properties is logged and rewrapped as
		// AssignmentException.
		PropertyGetter propertyGetter = null;
		try {
			propertyGetter =  component
					.getConfigurationProperties();
		} catch (ComponentException e) {
			s_log.error(
					"AssignmentManager: getComponentProperties"
							+ " :ComponentException=>", e);
			throw new AssignmentException(e);
		}
		PropertySetter properties = null;
		// A component with no properties gives null. Otherwise the caller gets a copy, so editing
		// it leaves the component's own properties unchanged.
		if (null != propertyGetter) {

			try {
				properties = propertyGetter.getDeepCopy();
			} catch (PropertyException e) {
				s_log
						.error(
								"AssignmentManager: propertyGetter.getDeepCopy"
										+ " :PropertyException=>", e);
				throw new AssignmentException(e);
			}
		}
		return properties;
	}
	
	/**
	 * Looks up the component for the given URN.
	 * 
	 * @param compUrn
	 * 
	 * @return Component
	 */
	private Component getComponent(URN compUrn) throws AssignmentException {
		ComponentManager compManager = null;
		Component component = null;
		// Getting the manager and looking up the component are wrapped separately, so the log
		// shows which of the two steps failed. A null component is returned as is.
		try {
			compManager = COMP_FACTORY.getComponentManager();
		} catch (ComponentException e) {
			s_log
					.error(
							"AssignmentManager: getComponent :Exception: error is ",
							e);
			throw new AssignmentException(e);
		}
		try {
			component = compManager.getComponent(compUrn);
		} catch(ComponentException e) {
			s_log.error("AssignmentManager: getComponent: Exception while Getting the Component",e);
			throw new AssignmentException(e);
		}
		return component;
	}
	
	/**
	 * Collects the secret properties of every component referenced by the
	 * assignment's image, keyed by reference.
	 * 
	 * @param passignmentState
	 * @return Hashmap 
	 * @throws AssignmentException
	 */
	private HashMap constructSecureCompDataStructure(ProvisioningAssignmentState passignmentState) 
		throws AssignmentException {
		
		// Builds a map from each component reference to its secret properties (element name to
		// string value). It reads the element names stored in the assignment's properties under
		// NAME_Image.<referenceId>.
		PropertySetter properties = passignmentState.getConfigurationProperties();				
		HashMap propsDataStructureMap = new HashMap();
		debug("AssignmentManager: securing properties");
		try{
			URN imageUrn = passignmentState.getImageUrn();
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			Component imgComponent = compManager.getComponent(imageUrn);
			// Only references of type COMPONENT on the assignment's image are scanned, and
			// references without a referenced item URN are skipped.
			Reference[] compReferences = imgComponent.getReferences(ComponentType.COMPONENT);									
			for (int j = 0; j < compReferences.length; j++) {
				String secureKey;
				String value;				
				HashMap innerPropsKeyValueMap = new HashMap();
				if (compReferences[j].getReferencedItemUrn() != null) {
					Reference reference = compReferences[j];
					URN compUrn = reference.getReferencedItem().getUrn();
					Component refComp = compManager.getComponent(compUrn);			
					String subTypeStr = refComp.getSubtype().getKey().toString();			
					debug("AssignmentManager: Inside the secure Properties condition");					
					String refId = reference.getReferenceId();
					String keyPrefix = "NAME_Image." + refId;
					String mapElems[] = properties.getMapElementNames(keyPrefix);
					// Each element is looked up at NAME_Image.<refId>.<element>, and only secret
					// types are kept. For example, refId db1 with elements port and pwd, where
					// only pwd is secret, gives {reference -> {pwd -> value}}. A reference with no
					// secrets still gets an empty inner map.
					for (int i = 0; i < mapElems.length; i++) {
						secureKey = keyPrefix + "." + mapElems[i];						
						PropertyType propType = properties.getType(secureKey);
						if (propType.isSecret()) {
							value = properties.getAsString(secureKey);
							innerPropsKeyValueMap.put(mapElems[i], value);
						}
					} // end for loop
					propsDataStructureMap.put(reference, innerPropsKeyValueMap);
				}
			} // end for loop
		}catch (ComponentException e) {
			s_log.error("AssignmentManager: ComponetException while Getting the Component properties",e);
			throw new AssignmentException(e);
		} catch (Exception e) {
			s_log.error("AssignmentManager: getComponent: Exception while securing the Component properties",e);
			throw new AssignmentException(e);
		}
		return propsDataStructureMap;
	}
	
	/**
	 * Replaces the secret properties in the assignment state either by the
	 * component GUID (filterOut) or by the stored values.
	 * 
	 * @param propDs
	 * @param passignmentState
	 * @param filterOut
	 * @return the assignment state
	 * @throws AssignmentException
	 */	
	
	private  ProvisioningAssignmentStateImpl filterSecureCompProps (
		HashMap propDs,	ProvisioningAssignmentState passignmentState, boolean filterOut) 
		throws AssignmentException {
		
		// filterOut true overwrites each secret with the referenced component's GUID, so the real
		// value is not kept in the property set. false writes the saved values back and skips keys
		// whose saved value is null.
		PropertySetter propSetter = passignmentState.getConfigurationProperties();  
		try { 
			Set refUrns = propDs.keySet();
			debug("AssignmentManager: filterSecureCompProps:CompUrns are:"+refUrns);
			Iterator it = refUrns.iterator();
			while (it.hasNext()) {
				Object obj = it.next();		
				if (obj != null) {
					Reference reference = (Reference) obj;				
						Object innerObjMap = propDs.get(reference);
						if (innerObjMap != null) {
							HashMap innerMap = (HashMap)innerObjMap;
							Set securePropKeys = innerMap.keySet();
							Iterator iterator = securePropKeys.iterator(); 
							while (iterator.hasNext()) {
								Object propKey = iterator.next();		
								if (propKey != null) {									
									String keyPath = (String)propKey;									
									String refId = reference.getReferenceId();
									// The key path must be built exactly as in
									// constructSecureCompDataStructure, or values end up at
									// different property names.
									String fullKeyPath = "NAME_Image." + refId + "."+ keyPath;  
									debug("AssignmentManager: filterSecureCompProps:fullKeyPath:"+fullKeyPath);									
									if( filterOut ) {
										URN compUrn = 
											reference.getReferencedItem().getUrn();
										propSetter.setFromString(fullKeyPath, compUrn.getGuid());
									} else {
										Object propValue = innerMap.get(keyPath);
										if(propValue != null ) {
										    String value = (String)propValue;
											propSetter.setFromString(fullKeyPath, value);
										}
									}										
								}
							}
						}
					}
				}
			// The edited property set is stored on the state once, after all references are
			// processed. The same state object is returned.
			passignmentState.setConfigurationProperties(propSetter);
			}
		catch (Exception e) {
			s_log.error("AssignmentManager: filterSecureCompProps: Exception while securing the Component properties",e);
			throw new AssignmentException(e);
		}  
		  return (ProvisioningAssignmentStateImpl)passignmentState;
	}
	
	/**
	 * Stores the secret properties as credentials on the stage host.
	 * 
	 * @param propDs
	 * @param asnGuid
	 * @param passignmentState
	 * @param isOverwrite
	 * @throws AssignmentException
	 */
	
	private void setCredentialEntries(HashMap propDs, String asnGuid, 
			ProvisioningAssignmentState passignmentState, boolean isOverwrite) 
		throws AssignmentException {
						
		// Stores each non-null secret as a credential on the staging host, for target type host
		// and the assignment's user.
		try { 
				Set refUrns = propDs.keySet();
				Iterator it = refUrns.iterator(); 
				while (it.hasNext()) {
					Object obj = it.next();		
					if (obj != null) {
						Reference reference = (Reference) obj;	
						Object innerObjMap = propDs.get(reference);
						if (innerObjMap != null) {
							HashMap innerMap = (HashMap)innerObjMap;
							Set securePropKeys = innerMap.keySet();
							Iterator iterator = securePropKeys.iterator(); 
							while (iterator.hasNext()) {
								Object propKey = iterator.next();		
								if (propKey != null) {
									String key = (String)propKey;									
									
									debug("AssignmentManager: setCredentialEntries:key::"+key);
									Object propValue = innerMap.get(key);
									if(propValue != null ) {
										String value = (String)propValue;									
										URN stageUrn = passignmentState.getStagingStorageUrn();
										String targetName = getStageHostname(stageUrn);
										debug("AssignmentManager: setCredentialEntries:targetName::"+targetName);
										String userName = passignmentState.getUsername();									
										URN compUrn = 
											reference.getReferencedItem().getUrn();
										// The container id joins the assignment GUID, the
										// component GUID and the property key. For example, A, C
										// and pwd give A_C_pwd, which keeps entries separate per
										// assignment, component and key.
										String containerId = asnGuid +"_"+compUrn.getGuid()+ "_" + key;
										// The staging host name is looked up again for every
										// value, and isOverwrite is passed through unchanged to
										// the DAO.
										_credentialdao.setSecureProperties(targetName, TARGETTYPE,userName, SECURE_KEY, value, containerId, isOverwrite);
									}										
							}
						}
					}
				}
			}					
		}catch (Exception e) {
			s_log.error("AssignmentManager: filterSecureCompProps: Exception while securing the Component properties",e);
			throw new AssignmentException(e);
		}  
    }
	
	protected PropertySetter getCredentialEntries(HashMap propDs, String asnGuid, 
			ProvisioningAssignmentState passignmentState) 
		throws AssignmentException {
						
		// The reverse of setCredentialEntries: only the keys of the inner maps are used. Each
		// value is read from the credential store under the same container id and written to
		// NAME_Image.<refId>.<key>.
		PropertySetter propSetter = passignmentState.getConfigurationProperties();
		try { 
				String value;
				Set refUrns = propDs.keySet();
				debug("ProvisioningAssignmentImpl: getCredentialEntries: refUrns:"+refUrns); 
				Iterator it = refUrns.iterator(); 
				while (it.hasNext()) {
					Object obj = it.next();		
					if (obj != null) {
						Reference reference = (Reference) obj;	
						
						Object innerObjMap = propDs.get(reference);
						if (innerObjMap != null) {
							HashMap innerMap = (HashMap)innerObjMap;
							Set securePropKeys = innerMap.keySet();
							Iterator iterator = securePropKeys.iterator(); 
							while (iterator.hasNext()) {
								Object propKey = iterator.next();		
								if (propKey != null) {
									String key = (String)propKey;									
									
									debug("ProvisioningAssignmentImpl: getCredentialEntries:Key:"+key);
									URN stageUrn = passignmentState.getStagingStorageUrn();
									String targetName = getStageHostname(stageUrn);
									debug("ProvisioningAssignmentImpl: getCredentialEntries: targetName:"+targetName);
									String userName = passignmentState.getUsername();									
									URN compUrn = 
										reference.getReferencedItem().getUrn();
									// The container id must match the one built in
									// setCredentialEntries, or the lookup finds nothing for this
									// key.
									String containerId = asnGuid +"_"+compUrn.getGuid()+ "_" + key;
									value = _credentialdao.getSecureProperties(targetName, TARGETTYPE, userName, containerId, SECURE_KEY);										
									String refId = reference.getReferenceId();
									String fullKeyPath = "NAME_Image." + refId + "."+ key;  									
									// The value returned by the credential DAO is written as is,
									// and the same property set object is returned.
									propSetter.setFromString(fullKeyPath, value);									
							}
						}
					}
				}
			}					
		}catch (Exception e) {
			s_log.error("AssignmentManager: filterSecureCompProps: Exception while securing the Component properties",e);
			throw new AssignmentException(e);
		}  
        return propSetter;	
    }
	
	/**
	 * This method retrieves the Stage Hostname associated with the Assignment.
	 * 
	 * @return a String representing the Stage Hostname
	 */
	private String getStageHostname(URN stagingUrn) throws AssignmentException {
		
		String stageHostname = null;
		if (s_log.isInfoEnabled())
			s_log.info("ProvisioningAssignmentImpl:inside getStageHostname");

		StagingStorage stageStorage = null;
		try {
			// Resolves the staging URN to its storage, then to the host of that storage's staging
			// service.
			StagingManager stageManager = STAGE_FACTORY.getStagingManager();
			stageStorage = stageManager.getStorage(stagingUrn);
		} catch (StagingException e) {
			s_log.error("ProvisioningAssignment: getHostname: stageException is ",
					e);
			throw new AssignmentException(e);
		}

		// A staging URN that resolves to no storage is reported as ERROR_WHILE_GETTING_HOSTNAME
		// instead of failing later on a null.
		if (null == stageStorage) {
			throw new AssignmentException(AssignmentImplRsrc.ERROR_WHILE_GETTING_HOSTNAME);
		}

		stageHostname= stageStorage.getStagingService().getHostname();

		return stageHostname;
	}
	
	
	/**
	 * Logs at info level and only when info is enabled, like the guarded calls elsewhere in the
	 * class.
	 */
	private void debug(String message) {
		if (s_log.isInfoEnabled()) {
			s_log.info(message);
		}
	}	
	
}
