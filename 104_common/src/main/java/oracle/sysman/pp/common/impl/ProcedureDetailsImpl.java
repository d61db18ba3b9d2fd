/*
 * Looks up deployment procedures for an application type and keeps those whose procType header
 * equals the requested one and whose platformType and subType headers fit the filter.
 * getProcedureList hands this object's connection and repository user to the shared
 * ProcedureManager, lists the procedures of the type, re-fetches each one by GUID and filters the
 * re-fetched objects. A failure is logged and the list built so far is returned, with no exception
 * thrown.
 */
package oracle.sysman.pp.common.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emInternalSDK.core.provcommon.api.ProcedureDetails;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvDPFilter;
import oracle.sysman.emSDK.core.paf.PAFContext;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.svc.cache.CacheManager;

import org.apache.log4j.Category;

public class ProcedureDetailsImpl implements ProcedureDetails {

	public static final Category LOGGER = Category.getInstance(ProcedureDetailsImpl.class);
	private Connection conn = null;
	private String reposUser = null;
	/**
	 * Header names read from each procedure. They are the same strings as the filter keys for
	 * procType, platformType and subType.
	 */
	private static final String HEADER_NAME_PROC_TYPE="procType";
	private static final String HEADER_NAME_PLATFORM_TYPE="platformType";
	private static final String HEADER_NAME_DP_SUB_TYPE="subType";

	public ProcedureDetailsImpl(Connection conn, String reposUser) {
		this.conn = conn;
		this.reposUser = reposUser;
	}


	/**
	 *  
	 * Procedure list has to be obtained using the application type, then it is filtered by procedure type, platform type and sub type
	 */
	public List getProcedureList(ProvDPFilter filter) {
		
		String appType = null;
		String dpType=null;
		String platformType = null;
		String dpSubType = null;
		
		//read the filter values
		if (filter != null) {
			appType= filter.getFilter("applicationType");
			dpType= filter.getFilter("procType");
			platformType=filter.getFilter("platformType");
			dpSubType=filter.getFilter("subType");
		}
		
		List procedureList = new ArrayList();

		// A null filter, or one without applicationType, skips the lookup and returns the empty
		// list.
		if (appType != null) {
			List procList = null;
			ProcedureManager procMgrInst = ProcedureManager.instance();
			 try {
					// The context is set on the shared manager before the lookups below. It
					// returns this object's connection and user, and a null cache manager.
					procMgrInst.setPAFContext(new PAFContext() {
						public java.sql.Connection getRepositoryConnection() {
							return conn;
						}

						public String getUserName() {
							return reposUser;
						}

						public CacheManager getCacheManager() {
							return null;
						}
					});
				
				 Vector procedures = procMgrInst.getProcedureInfoList(procMgrInst.getProcedureType(appType),null, null, null, null);
				 
				 if (procedures != null) {
					 procList = (List) new ArrayList(procedures.size());
					 for (int i = 0 ; i < procedures.size() ;i ++) {
						 String procGuid = ((Procedure) procedures.get(i)).getGUID();
						 procList.add(procMgrInst.getProcedure(procGuid));
					 }
				 }
				 if (procList != null) {
					 for (int i=0; i< procList.size() ;i++) {
						 Procedure proc = (Procedure)procList.get(i);
						 
							// procType is required: when the filter has none, nothing matches and
							// the result is empty.
							if (dpType!=null && (dpType.equals(proc.getHeader(HEADER_NAME_PROC_TYPE)))) {
								String platformHeader=proc.getHeader(HEADER_NAME_PLATFORM_TYPE);
								String dpSubTypeHeader=proc.getHeader(HEADER_NAME_DP_SUB_TYPE);						
								LOGGER.debug("platformHeader, subtypeHeader " + platformHeader + "," + dpSubTypeHeader);
								// A missing platformType header matches any platform, but a
								// missing subType header fails when a subType is requested. For
								// example, with platformType=linux and subType=x, headers (null,
								// x) are kept and headers (linux, null) are dropped.
								if (((platformType ==null) || (platformHeader==null) || (platformType.equals(platformHeader)))  && ((dpSubType==null) || (dpSubType.equals(dpSubTypeHeader)))) {
									procedureList.add(proc);
								}
							}						
					 }
				 }
			 } catch (SQLException e) {
				// The error is logged and not thrown, so the caller gets the procedures matched
				// before the failure.
				LOGGER.error("SQLException while fetching the procedure list on the application type "+appType, e);
			 }
		}
		

		return procedureList;
	}

}
