/*
 * Request-status list view that supplies its rows through the programmatic base class by
 * overriding populateData. It reads the session locale inside a try block. Any exception is
 * logged, and the result set is still returned.
 */
package oracle.sysman.ssa.console.model.view;

import java.util.Locale;

import oracle.jbo.Session;
import oracle.jbo.server.DBTransaction;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaRequestStatusListVOImpl  extends SsaAbstractProgrammaticVO {

	private static Logger logger = Logger.getLogger(SsaRequestStatusListVOImpl.class);
	
		protected SSAProgrammaticResultSet populateData(Object qc, Object[] paramsArr) {
			
		
			SSAProgrammaticResultSet ssaRS = new SSAProgrammaticResultSet();
			
			int rowCount = 0;		
			try {
				DBTransaction tx = getDBTransaction();
				Session session = tx.getSession();
				Locale locale = session.getLocale();
								
			} catch (Exception e) {
				logger.severe("populateData: error while loading request status in SSA", e);
			}

			return ssaRS;

		}
		
		
	}
