/*
 * Declares the menu metadata operations: loading a RootMenu for a path, loc and user role,
 * processing MenuDetails lists and external references against the current request, and reading
 * config, history and plugin versions.
 */
package oracle.sysman.platform.emuishell.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.emuishell.rest.model.MenuDetails;
import oracle.sysman.platform.emuishell.rest.model.RootMenu;

public interface MetadataService {

    public String getTargetDisplayName(String targetName) throws Exception;

    public RootMenu getMetadata(String path, String loc, String userRole, HttpServletRequest request) throws Exception;

    public Map<String, Object> getConfig(HttpServletRequest request);

    public ArrayList<MenuDetails> processJSONObject(ArrayList<MenuDetails> menuDetails, String path, String loc, HttpServletRequest request) throws Exception;

    public void processExtRef(MenuDetails child, ArrayList<MenuDetails> extMenuContentDetails, String curPath, String curHost, HttpServletRequest request);

    public List<Map<String, String>> getHistory(HttpServletRequest request);

    public Map<String, String> getPluginVersions() throws Exception;

}
