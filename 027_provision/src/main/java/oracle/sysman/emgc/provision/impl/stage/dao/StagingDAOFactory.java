/*
 * Hands out stage and staged-component DAOs from one shared factory instance. Each getter loads
 * its implementation class by name, creates a fresh object through the no-argument constructor,
 * and calls init with the given context before returning it.
 */
package oracle.sysman.emgc.provision.impl.stage.dao;

import oracle.sysman.emgc.provision.context.ProvisionContext;

public class StagingDAOFactory {
	private static final String STAGE_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.stage.dao.StageDatabaseDAO";
	private static final String STAGED_COMP_DAO_CLASSNAME = "oracle.sysman.emgc.provision.impl.stage.dao.StagedComponentDatabaseDAO";

	private static final StagingDAOFactory INSTANCE = new StagingDAOFactory();

	
	public static final StagingDAOFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns null instead of throwing when loading, casting or init fails, so callers must check
	 * the result.
	 */
	public final synchronized StageBaseDAO getStageDAO(ProvisionContext context) {
		StageBaseDAO stageDao = null;

		try {
			
			stageDao = (StageBaseDAO) Class.forName(STAGE_DAO_CLASSNAME).newInstance();
			stageDao.init(context);

		} catch (Exception e) {
			return null;
		}
		return stageDao;
	}

	
	public final synchronized StagedComponentBaseDAO getStagedComponentDAO(
			ProvisionContext context) {
		StagedComponentBaseDAO stageCompDao = null;

		try {
			
			stageCompDao = (StagedComponentBaseDAO) Class.forName(
					STAGED_COMP_DAO_CLASSNAME).newInstance();
			stageCompDao.init(context);

		} catch (Exception e) {
			return null;
		}
		return stageCompDao;
	}

	private StagingDAOFactory() {
	}
}
