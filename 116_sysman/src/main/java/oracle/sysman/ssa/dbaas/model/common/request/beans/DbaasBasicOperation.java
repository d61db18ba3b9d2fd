/*
 * Carries the settings of one operation on a database target: the target, an optional schedule,
 * the source target it acts on, an optional request context, PDB upgrade options, a workload name
 * and primary database details. The shorter constructors fill the missing arguments with null and
 * delegate to the fuller ones, which run the private setters. The target and source name and type
 * must be non-empty, or construction fails with IllegalArgumentException. A non-null request
 * context turns on the parameters-only flag. Only the primary database name and type have public
 * setters; other fields change only through construction or subclasses.
 */
package oracle.sysman.ssa.dbaas.model.common.request.beans;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emSDK.sch.Schedule;

/**
 * Class representing all DBaas operations common attributes
 *
 */
public class DbaasBasicOperation {
	
	protected String targetName;
	protected String targetType;
	
	protected String sourceTargetName;
	protected String sourceTargetType;
	
	protected Schedule operationSchedule;
	
	/**
	 * False unless a constructor receives a non-null request context.
	 */
	protected boolean setParametersOnly;
	
	protected RequestContext requestContext;
	
	/**
	 * Set to true only when the full upgrade constructor, called directly or through its shorter
	 * form, gets isUpgradePdb as true.
	 */
	protected boolean upgradePdb = false;
	protected String destinationCdb = null;
	protected boolean useSameStorageLocation = false;
	
	protected String workloadName = null;
	
	protected String primaryDBName;
	protected String primaryDBType;
	
	public DbaasBasicOperation(String targetName, String targetType, Schedule operationSchedule, String sourceTargetName, String sourceTargetType,boolean isUpgradePdb, String destinationCdb, boolean useSameStorageLocation, String workloadName) {
		// Passes a null request context to the full upgrade constructor, so setParametersOnly
		// stays false.
		this(targetName,  targetType,  operationSchedule,  sourceTargetName,  sourceTargetType,null , isUpgradePdb,  destinationCdb,  useSameStorageLocation,  workloadName);
	}
	
	public DbaasBasicOperation(String targetName, String targetType, Schedule operationSchedule, String sourceTargetName, String sourceTargetType) {
		// Delegates with a null request context, so there is no parameters-only flag and there are
		// no upgrade settings.
		this(targetName,  targetType,  operationSchedule,  sourceTargetName,  sourceTargetType,null );
	}
	
	
	
	public DbaasBasicOperation(String targetName, String targetType, Schedule operationSchedule, String sourceTargetName, String sourceTargetType, String prmDBname, String prmDbType) {
		
		// Like the five-argument form, but also records the primary database name and type, again
		// with a null context.
		this(targetName,  targetType,  operationSchedule,  sourceTargetName,  sourceTargetType,null ,prmDBname,prmDbType);

	}
	
	  /**
	   * Used for operations named by workload; the upgrade flag and the request context keep their
	   * defaults, false and null.
	   */
	  public DbaasBasicOperation(String targetName, String targetType, Schedule operationSchedule, String workloadName){
		setTargetName(targetName);
		setTargetType(targetType);
		setOperationSchedule(operationSchedule);
		setWorkloadName(workloadName);
		
		// the source target is the target itself
		setSourceTargetName(targetName);
		setSourceTargetType(targetType);
	}
	
	public DbaasBasicOperation(String targetName, String targetType, Schedule operationSchedule, String sourceTargetName, String sourceTargetType, RequestContext requestContext) {
		
		setTargetName(targetName);
		setTargetType(targetType);
		setOperationSchedule(operationSchedule);
		setSourceTargetName(sourceTargetName);
		setSourceTargetType(sourceTargetType);
		this.requestContext = requestContext;
		if(requestContext != null) {
			this.setParametersOnly = true;
		}
		// Repeats the field default of false, so objects built here never report a PDB upgrade.
		upgradePdb = false;
	}
	
	public DbaasBasicOperation(String targetName, String targetType, Schedule operationSchedule, String sourceTargetName, String sourceTargetType, RequestContext requestContext,String prmDbName, String prmDbTgtType) {
		
		setTargetName(targetName);
		setTargetType(targetType);
		// Primary database values are stored without checks and may be null.
		this.setPrimaryDBName(prmDbName);
		this.setPrimaryDBTargetType(prmDbTgtType);
		setOperationSchedule(operationSchedule);
		setSourceTargetName(sourceTargetName);
		setSourceTargetType(sourceTargetType);
		this.requestContext = requestContext;
		if(requestContext != null) {
			this.setParametersOnly = true;
		}
		upgradePdb = false;
	}

	
    public DbaasBasicOperation(String targetName, String targetType, Schedule operationSchedule, String sourceTargetName, String sourceTargetType, RequestContext requestContext,boolean isUpgradePdb, String destinationCdb, boolean useSameStorageLocation, String workloadName) { 

        setTargetName(targetName);
        setTargetType(targetType);
        setOperationSchedule(operationSchedule);
        setSourceTargetName(sourceTargetName);
        setSourceTargetType(sourceTargetType);
        this.requestContext = requestContext;
        if(requestContext != null) {
            this.setParametersOnly = true;
        }
        // the upgrade settings only apply to a PDB upgrade
        if (isUpgradePdb) {
            upgradePdb = true;
            // A null destination leaves the field at its null default rather than overwriting it;
            // the same holds for workloadName below.
            if (destinationCdb != null ) {
                this.setDestinationCdb(destinationCdb);
            }
            if(useSameStorageLocation){ 
                this.useSameStorageLocation = true;
            }
            
            // Because this sits inside the upgrade branch, a workload name passed with
            // isUpgradePdb false is dropped and getWorkloadName returns null.
            if(workloadName != null){
            	 this.setWorkloadName(workloadName);
            }

        }

    }
	
	
    private void setTargetName(String targetName) {
		
		// Null or empty names throw IllegalArgumentException; because the constructors call this
		// first, a bad name stops construction before later fields are set.
		if(null == targetName || targetName.isEmpty()) {
			throw new IllegalArgumentException("The target name cannot be empty");
		}
		this.targetName = targetName;
	}
	public String getTargetName() {
		return this.targetName;
	}
	
	private void setTargetType(String targetType) {
		if(null == targetType || targetType.isEmpty()) {
			throw new IllegalArgumentException("The target type cannot be empty");
		}
		this.targetType = targetType;
	}
	public String getTargetType() {
		return this.targetType;
	}
	
	/**
	 * No default is made for a null schedule, unlike ServiceRequestBean, which substitutes a new
	 * Schedule.
	 */
	private void setOperationSchedule(Schedule operationSchedule) {
		this.operationSchedule = operationSchedule;
	}
	public Schedule getOperationSchedule() {
		return this.operationSchedule;
	}

	private void setSourceTargetName(String sourceTargetName) {
		if(null == sourceTargetName || sourceTargetName.isEmpty()) {
			throw new IllegalArgumentException("The source target name cannot be empty");
		}
		this.sourceTargetName = sourceTargetName;
	}
	public String getSourceTargetName() {
		return this.sourceTargetName;
	}

	private void setSourceTargetType(String sourceTargetType) {
		if(null == sourceTargetType || sourceTargetType.isEmpty()) {
			throw new IllegalArgumentException("The source target type cannot be empty");
		}
		this.sourceTargetType = sourceTargetType;
	}
	public String getSourceTargetType() {
		return this.sourceTargetType;
	}
	
	public boolean isSetParametersOnly(){
		return this.setParametersOnly;
	}
	
	public boolean isUpgradePdb(){
		return this.upgradePdb;
	}
	
	public RequestContext getRequestContext() {
		return this.requestContext;
	}

    private void setDestinationCdb(String destinationCdb) {
        this.destinationCdb = destinationCdb;
    }

    public String getDestinationCdb() {
        return destinationCdb;
    }

    public boolean isUseSameStorageLocation() {
        return useSameStorageLocation;
    }
    
    private void setWorkloadName(String workloadName) {
		this.workloadName = workloadName;
	}
	public String getWorkloadName() {
		return this.workloadName;
	}
	
	/**
	 * Public, so the primary database details can be changed after construction, unlike the other
	 * fields.
	 */
	public void setPrimaryDBName(String primaryDBName){
		this.primaryDBName = primaryDBName;
	}
	
	public String getPrimaryDBName(){
		return this.primaryDBName;
	}
	
	public void setPrimaryDBTargetType(String prmDBTargetType){
		this.primaryDBType = prmDBTargetType;
	}
	
	public String getPrimaryDBTargetType(){
		return this.primaryDBType;
	}
	
}
