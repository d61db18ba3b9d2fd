package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 *  RpmRepositoryData
 */

public class RpmRepositoryData implements DataObject, Cloneable {

    /**
     *  Constructor for the RpmRepositoryData object
     */
    public RpmRepositoryData() {
        _reposName = null;
        _reposDir = null;
    }

    /**
     *  Constructor for the RpmRepositoryData object
     *
     *@param  reposName  The repository name
     *@param  reposDir   The repository directory
     */
    public RpmRepositoryData(String reposName, String reposDir) {
        _reposName = reposName;
        _reposDir = reposDir;
    }

    /**
     *  Copy constructor for the RpmRepositoryData object
     *
     *@param  other  The object to copy
     */
    public RpmRepositoryData(RpmRepositoryData other) {
        // Copies through the getters, so a subclass overriding them controls what is copied.
        _reposName = other.getReposName();
        _reposDir = other.getReposDir();
    }

    @Override
    public Object clone() {
        return new RpmRepositoryData(this);
    }

    /**
     *  Gets the reposName attribute of the RpmRepositoryData object
     *
     *@return    The reposName value
     */
    public String getReposName() {
        return _reposName;
    }

    /**
     *  Gets the reposDir attribute of the RpmRepositoryData object
     *
     *@return    The reposDir value
     */
    public String getReposDir() {
        return _reposDir;
    }

    @Override
    public Object selectValue(RenderingContext rc, Object key) {
        Object result = null;
        // The locale is read but not used.
        rc.getLocaleContext().getLocale();

        try {
            // Keys match the "reposname" and "dirpath" keys used in RpmRepositoryContext; any
            // other key yields null.
            if (REPOS_NAME_KEY.equals(key)) {
                result = getReposName();
            } else if (REPOS_DIR_KEY.equals(key)) {
                result = getReposDir();
            }
        } catch (Exception err) {
            rc.getErrorLog().logError(err);
        }
        return result;

    }

    private static final String REPOS_NAME_KEY = "reposname";
    private static final String REPOS_DIR_KEY = "dirpath";

    private String _reposName;
    private String _reposDir;
}
