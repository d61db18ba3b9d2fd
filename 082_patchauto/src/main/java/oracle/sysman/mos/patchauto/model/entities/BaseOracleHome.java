/*
 * Describes an Oracle home by path and host, together with candidate homes that each wrap only a
 * path. The candidates are held both as one flat list and as lists grouped under a string key. The
 * constructor sets path and host only, so both candidate collections start null. isEmpty looks at
 * the flat list alone: null or zero size gives true, and the grouped map is never consulted.
 */
package oracle.sysman.mos.patchauto.model.entities;

import java.util.List;
import java.util.Map;

public class BaseOracleHome
{

    public static class CandidateHome
    {
        private String _path;

        public CandidateHome(String path)
        {
            this._path = path;
        }

        public void setPath(String path)
        {
            this._path = path;
        }

        public String getPath()
        {
            return this._path;
        }

    }

    private String _path;

    private String _host;

    /**
     * Held by reference and replaced whole by setCandidateHomes, so adding to the list returned by
     * getCandidateHomes changes what isEmpty reports.
     */
    private List<CandidateHome>                _candidateHomes;

    // Candidate homes, keyed by the RAC home path they belong to.
    private Map<String, List<CandidateHome>>   _candidateHomesFromRacHome;

    public BaseOracleHome(String path, String host)
    {
        this._path = path;
        this._host = host;
    }

    public void setPath(String path)
    {
        this._path = path;
    }

    public String getPath()
    {
        return this._path;
    }

    public void setHost(String host)
    {
        this._host = host;
    }

    public String getHost()
    {
        return this._host;
    }

    public boolean isEmpty()
    {
        return _candidateHomes == null || _candidateHomes.size() == 0;
    }

    public void setCandidateHomes(List<CandidateHome> candidateHomes)
    {
        this._candidateHomes = candidateHomes;
    }

    public List<CandidateHome> getCandidateHomes()
    {
        return this._candidateHomes;
    }

    public void setCandidateHomesFromRacHome(Map<String, List<CandidateHome>> _candidateHomesFromRacHome)
    {
        this._candidateHomesFromRacHome = _candidateHomesFromRacHome;
    }

    public Map<String, List<CandidateHome>> getCandidateHomesFromRacHome()
    {
        return _candidateHomesFromRacHome;
    }

}
