/*
 * Grants or revokes one privilege for one user on a list of targets, as an EMWork unit that
 * callers hand to doWorkAsUser, which invokes doWork. doWork chooses the grant or revoke path from
 * updateType. Both paths build the same array of MGMT_USER_PRIVILEGE records, one per target, and
 * pass it with the user to GC_USER.GRANT_PRIVS or GC_USER.REVOKE_PRIVS in a PL/SQL block; only the
 * procedure differs.
 */
package oracle.sysman.vi.iaasjob.pojo.command.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.util.logging.Logger;

public class UpdatePrivilege implements EMWork{
	final String TARGET_SECURITY_CLASS = "TARGET";
	List<ManageableEntity> targets = null;
	String user;
	UpdateType updateType;
	Logger logger;
	/**
	 * The initial value is always replaced by the constructor argument, even when that argument is
	 * null.
	 */
	String privilege = "FULL_TARGET";

	public enum UpdateType {
		GRANT, REVOKE
	}

	/**
	 * Stores the caller's list reference, so changes made to that list before doWork runs are seen
	 * by the update.
	 */
	public UpdatePrivilege(List<ManageableEntity> targets, String user, String privilege, UpdateType updateType, Logger logger) {
		this.targets = targets;
		this.user = user;
		this.privilege = privilege;
		this.updateType = updateType;
		this.logger = logger;
	}
	
  private void grantFullPrivilegeOnTargets() throws SQLException {
	  Connection conn = null;
	  OraclePreparedStatement ps = null;
	  try {
		  // Uses the connection of the current execution context; the finally block closes only
		  // the statement and leaves this connection open.
		  conn = EMExecutionContext.getExecutionContext().getConnection();
		  
		  // One record per target in list order; an empty list yields a zero-length array, and the
		  // procedure is still called.
		  STRUCT itemObjects[] = new STRUCT[targets.size()];
		  int i=0;
		  
		  for (ManageableEntity target: targets) {
			  
			  StructDescriptor itemDescriptor = StructDescriptor.createDescriptor("MGMT_USER_PRIVILEGE", conn);
		      // The nine values must follow the attribute order of MGMT_USER_PRIVILEGE; only the
		      // privilege, target name and target type vary per target.
		      Object [] itemAttributes = new Object[9];
		      itemAttributes[0] = privilege;
		      itemAttributes[1]=new Integer(1);
		      itemAttributes[2]=null;
		      itemAttributes[3]=target.getName();
		      itemAttributes[4]=target.getType();
		      itemAttributes[5]=new Integer(0);
		      itemAttributes[6]=null;
		      itemAttributes[7]=new Integer(1);
		      itemAttributes[8]="DEFAULT";
		      STRUCT itemObject = new STRUCT(itemDescriptor, conn, itemAttributes);
		      itemObjects[i] = itemObject;
		      i++;
		  }
		  
		  // Wraps the records in the MGMT_USER_PRIVILEGES collection type, which is the
		  // procedure's second argument.
		  ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("MGMT_USER_PRIVILEGES", conn);
		  ARRAY arrayToPass = new ARRAY(arrayDescriptor, conn, itemObjects);
		  
	      // Binds the grantee as the first argument and the record array as the second.
	      ps = (OraclePreparedStatement) conn.prepareStatement("begin GC_USER.GRANT_PRIVS(?, ?); end;");
	      ps.setString(1, user);
	      ps.setARRAY(2, arrayToPass);
	      ps.execute();
	  } finally {
	      JDBCUtil.close(ps);
	  }
	    
  }
  /**
   * Builds the same records as the grant path for the configured privilege, so the revoke removes
   * exactly the privilege named by the caller.
   */
  private void revokeAllPrivilegesFromTargets() throws SQLException {	  
	  Connection conn = null;
	  OraclePreparedStatement ps = null;
	  try {
		  conn = EMExecutionContext.getExecutionContext().getConnection();
		  
		  STRUCT itemObjects[] = new STRUCT[targets.size()];
		  int i=0;
		  
		  for (ManageableEntity target: targets) {
			  
			  StructDescriptor itemDescriptor = StructDescriptor.createDescriptor("MGMT_USER_PRIVILEGE", conn);
		      Object [] itemAttributes = new Object[9];
		      itemAttributes[0] = privilege;
		      itemAttributes[1]=new Integer(1);
		      itemAttributes[2]=null;
		      itemAttributes[3]=target.getName();
		      itemAttributes[4]=target.getType();
		      itemAttributes[5]=new Integer(0);
		      itemAttributes[6]=null;
		      itemAttributes[7]=new Integer(1);
		      itemAttributes[8]="DEFAULT";
		      STRUCT itemObject = new STRUCT(itemDescriptor, conn, itemAttributes);
		      itemObjects[i] = itemObject;
		      i++;
		  }
		  
		  ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("MGMT_USER_PRIVILEGES", conn);
		  ARRAY arrayToPass = new ARRAY(arrayDescriptor, conn, itemObjects);
		  
	      ps = (OraclePreparedStatement) conn.prepareStatement("begin GC_USER.REVOKE_PRIVS(?, ?); end;");
	      ps.setString(1, user);
	      ps.setARRAY(2, arrayToPass);
	      ps.execute();
	  } finally {
	      JDBCUtil.close(ps);
	  }
	    
  }

	public void doWork() throws Exception {
		// Switching on a null updateType throws NullPointerException before either database call.
		switch (updateType) {
		case GRANT:
			grantFullPrivilegeOnTargets();
			break;
		case REVOKE:
			revokeAllPrivilegesFromTargets();
			break;
		}
	}
}
