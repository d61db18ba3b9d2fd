/*
 * Converts patch data between two patch models and reads patch recommendation details for the
 * patching UI. convertToResultPatch copies a common Patch into the ARU search-result Patch,
 * parsing each numeric id string into a BigInteger. The two query methods each build a common
 * Patch from one result row and wrap it in an AvailablePatch, returning null when no row matches.
 * Callers supply the Connection and keep it open, while the statement and result set are closed
 * here in finally blocks. fetchPatchDownloadDate looks the patch up in the software library and
 * formats when its first matching component was created.
 */
package oracle.sysman.mos.patchauto.ui.view.database;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Bug;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.LanguageType;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.ReleaseWithPsu;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.StringWithId;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Type;
import oracle.sysman.core.patch.swlib.ComponentUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;

public class DatabasePatchUIUtil 
{
	/**
	 * Every id getter (patch, classification, release, product, platform, language) must return a
	 * decimal digit string: new BigInteger throws NumberFormatException on a non-numeric or empty
	 * value and NullPointerException on null, so one bad id aborts the whole conversion.
	 */
	public static Patch convertToResultPatch(oracle.sysman.emInternalSDK.core.patch.common.Patch patch)
	{
        //Prepare result object for return.
        Patch resultPatch = new Patch();            
        
        //Populate result object properties
        resultPatch.setName(patch.getPatchName());
        
        Bug bug = new Bug();
        bug.setNumber(new BigInteger(patch.getPatchID()));
        bug.setAbstract(patch.getDescription());
      
        resultPatch.setBug(bug);
        
        String patchType = patch.getType();
        // The type string is upper-cased before the lookup by constant name, so its case in the
        // source does not matter; a null type throws NullPointerException here.
        resultPatch.setType(Type.valueOf(patchType.toUpperCase()));
    
        StringWithId val = new StringWithId();
        val.setId(new BigInteger(patch.getClassificationID()));
        val.setValue(patch.getClassification());
        resultPatch.setClassification(val);
        
        ReleaseWithPsu rel = new ReleaseWithPsu();
        // The release string fills both the psu and the value of the release element.
        rel.setPsu(patch.getRelease());
        rel.setId(new BigInteger(patch.getReleaseID()));
        rel.setValue(patch.getRelease());
        resultPatch.setRelease(rel);
        
        BugdbField prod = new BugdbField();
        // The product id serves both as the element id and as its bugdb id; the platform below
        // follows the same rule.
        prod.setId(new BigInteger(patch.getProductID()));
        prod.setBugdbId(new BigInteger(patch.getProductID()));
        prod.setValue(patch.getProduct());
        resultPatch.setProduct(prod);
        
        BugdbField platform = new BugdbField();
        platform.setId(new BigInteger(patch.getPlatformID()));
        platform.setBugdbId(new BigInteger(patch.getPlatformID()));
        platform.setValue(patch.getPlatform());
        resultPatch.setPlatform(platform);
        
        LanguageType lang = new LanguageType();
        lang.setId(new BigInteger(patch.getLanguageID()));
        lang.setValue(patch.getLanguage());
        resultPatch.setLanguage(lang);
        
        return resultPatch;
        
	}
	
	/**
	 * Runs the recommendation query for one target and builds an AvailablePatch from the row. Each
	 * row replaces ap, so with several rows the one read last is returned, and the query has no
	 * ORDER BY fixing which row that is; with no rows, null is returned.
	 */
	public static AvailablePatch getRecommendedQFSP(String targetGuid, Connection conn)
			throws SQLException {
		AvailablePatch ap = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn
					.prepareStatement("select md.PATCH_ID, md.PATCH_NAME, md.ABSTRACT, md.PLATFORM_ID, md.PLATFORM, md.PRODUCT_ID, md.PRODUCT, md.RELEASE_ID, md.RELEASE, \n"
							+ "        md.PATCH_TYPE, md.LANGUAGE_ID, md.LANGUAGE, md.CLASSIFICATION_ID, md.CLASSIFICATION, md.REQUEST_ID,  fr.LAST_EVALUATED,\n"
							+ "        ExtractValue(XMLType(TEXT_CONTENT), '/patch/url/patch_readme/@host'), ExtractValue(XMLType(TEXT_CONTENT), '/patch/url/patch_readme/text()'), \n"
							+ "        ExtractValue(XMLType(TEXT_CONTENT), '/patch/size/text()') , 'Y' as IS_RECOMMENDED\n"
							+ "        from MOS_PA_FINAL_RECOM fr, MGMT$ARU_PATCH_RECOM_MD md \n"
							+ "        where md.PATCH_UID = fr.PATCH_UID  \n"
							+ "        and fr.TARGET_GUID = ?");

			stmt.setString(1, targetGuid);
			rs = stmt.executeQuery();

			while (rs.next()) {
				// Column 1 (PATCH_ID) is passed twice, filling the first two constructor
				// arguments; the empty strings fill slots this query has no column for.
				oracle.sysman.emInternalSDK.core.patch.common.Patch patch = new oracle.sysman.emInternalSDK.core.patch.common.Patch(
						rs.getString(1),
						rs.getString(1), 
						rs.getString(2),
						rs.getString(3),
						rs.getString(4),
						rs.getString(5), "", "", rs.getString(6),
						rs.getString(7), rs.getString(8), rs.getString(9), "",
						"", rs.getString(10), rs.getString(11),
						rs.getString(12), rs.getString(13), rs.getString(14),
						oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchSource.MY_ORACLE_SUPPORT,
						oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.RECOMMENDED);
				// LAST_EVALUATED from the recommendation table serves as the creation date, and
				// column 19 is the size text read from the XML content.
				patch.setCreationDate(rs.getString(16));
				patch.setPatchSize(rs.getString(19));
				
				ap = new AvailablePatch(patch);
				ap.setRequestId(rs.getString(15));
				ap.setHost(rs.getString(17));
				ap.setUrl(rs.getString(18));
				// The readme URL is the host attribute and the readme path from the XML content
				// joined with no separator between them.
				ap.setReadmeUrl(ap.getHost()+ap.getUrl());
				// IS_RECOMMENDED is the literal 'Y' in the select list, so for rows of this query
				// the flag is always set.
				if(rs.getString("IS_RECOMMENDED").equals("Y")) {
					ap.setRecommended(true);
				}
			}
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return ap;
	}
	 
	/**
	 * Returns the applied patch most recently updated across all the given targets, or null when
	 * none of them has an applied patch. Only the first row of the descending order by
	 * last_updated_date is read.
	 */
	public static AvailablePatch fetchLatestQFSPApplied(List<String> targetGuids, Connection conn) throws SQLException {
		AvailablePatch ap = null;
		PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
        	// The target list is spliced into the IN clause as text built by getTargetListStr, so
        	// the statement has no bind parameters. LAST_EVALUATED is sysdate, the database's time
        	// when the query runs.
        	String FETCH_LATEST_QFSP =	"    select md.PATCH_ID,md.PATCH_UPI, md.PATCH_NAME, md.ABSTRACT, md.PLATFORM_ID,  md.PRODUCT_ID, md.RELEASE_ID,  \n" +   
            "                    md.PATCH_TYPE, md.LANGUAGE_ID,  md.CLASSIFICATION_ID,  sysdate as LAST_EVALUATED \n" +
            "                    from em_pc_target_selected_patches md  \n" +          
            "                     where md.target_guid in ("+DatabasePatchCommonUtil.getTargetListStr(targetGuids)+") and md.is_patch_applied='Y'  order by last_updated_date desc";
     
         	stmt = conn.prepareStatement(FETCH_LATEST_QFSP);
            rs = stmt.executeQuery();
            if (rs.next()) {
            	 // The name slots for platform, product, release, language and classification are
            	 // left empty because the query selects only their ids.
            	 oracle.sysman.emInternalSDK.core.patch.common.Patch patch = new oracle.sysman.emInternalSDK.core.patch.common.Patch(
                         rs.getString("PATCH_ID"),
                         rs.getString("PATCH_UPI"),
                         rs.getString("PATCH_NAME"),
                         rs.getString("ABSTRACT"),
                         rs.getString("PLATFORM_ID"),
                         "",
                         "",
                         "",
                         rs.getString("PRODUCT_ID"),
                         "", 
                         rs.getString("RELEASE_ID"),
                         "",
                         "", "",
                         rs.getString("PATCH_TYPE"),
                         rs.getString("LANGUAGE_ID"), 
                         "",
                         rs.getString("CLASSIFICATION_ID"),
                         "",
                         oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchSource.MY_ORACLE_SUPPORT,
                         oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.RECOMMENDED);
                 
                 patch.setCreationDate(rs.getString("LAST_EVALUATED"));
                 patch.setPatchSize("0");
                 ap = new AvailablePatch(patch);
                 // The readme link is built from the patch UPI, not the patch id.
                 ap.setReadmeUrl("https://updates.oracle.com/Orion/Services/download?type=readme&aru="+rs.getString("PATCH_UPI"));
            }
            
        } finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return ap;
	}
	
	/**
	 * Finds software library components matching the patch's id, type, product, release, platform
	 * and language, and formats the creation time of the first one. Returns an empty string when
	 * no component is found, when the first entry is null, or when it has no creation time.
	 */
	public static String fetchPatchDownloadDate(EMExecutionContext context,
			AvailablePatch aPatch) throws SQLException,
			EntitySearchException, ComponentException {
		String dateStr = "";
		ComponentUtil compUtil = new ComponentUtil(context.getConnection(),
				context.getEMUser());
		oracle.sysman.emInternalSDK.core.patch.common.Patch patch = aPatch
				.getPatch();

		Component[] compList = compUtil.findPatchComponents(
				patch.getPatchID(), patch.getType(), patch.getProductID(),
				patch.getReleaseID(), patch.getPlatformID(),
				patch.getLanguageID());

		if (compList != null && compList.length > 0) {
			Component comp = compList[0]; // Considering only the first component.
			if (comp != null) {
				java.util.Date date = comp.getCreatedTime();
				if (date != null) {
					// The pattern gives month abbreviation, day, 12-hour time with AM/PM marker
					// and time-zone name, with no year; a SimpleDateFormat built this way uses the
					// JVM default locale and time zone.
					DateFormat df = new SimpleDateFormat("MMM dd h:mm a z");
					dateStr = df.format(date);
				}
			}
		}
		return dateStr;
	}
}
