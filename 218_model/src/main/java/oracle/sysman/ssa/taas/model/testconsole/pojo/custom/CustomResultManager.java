/*
 * Saves and reads binary content tied to a trial under a property name, passing each call straight
 * to TestConsoleDAO; getBlobforTrial looks content up by the same trial ID and property name pair
 * that saveBlobtoTrial writes under.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.custom;

import java.io.InputStream;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.testconsole.dao.TestConsoleDAO;

/**
 * Manages files for Custom Assets
 *
 */
public class CustomResultManager {

	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(CustomResultManager.class);
	
	public CustomResultManager()
	{
		
	}
	
	public boolean saveBlobtoTrial(long trialID,  InputStream blob, String propName) throws Exception
	{
		// A new DAO is created on every call, so nothing is kept between a save and a later read.
		TestConsoleDAO tdao = new TestConsoleDAO();
		return tdao.saveBlob(trialID, blob, propName);
	}
	
	public InputStream getBlobforTrial(long trialID,String propName) throws Exception
	{
		TestConsoleDAO tdao = new TestConsoleDAO();
		return tdao.getBlob(trialID, propName);
	}

}
