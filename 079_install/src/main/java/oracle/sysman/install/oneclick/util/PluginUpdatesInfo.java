/*
 * Holds a list of one-off entries together with the home path they belong to. The constructor sets
 * both, and the setters replace them. The list is stored as the same reference that was passed in.
 */
package oracle.sysman.install.oneclick.util;

import java.util.ArrayList;

public class PluginUpdatesInfo
{
    ArrayList   oneoffs;
    String      oracleHomePath;

    public PluginUpdatesInfo(ArrayList oneoffs, String oraHomePath)
    {
        this.oneoffs = oneoffs;
        this.oracleHomePath=oraHomePath;
    }
    public void setOneoffs(ArrayList oneoffs)
    {
        this.oneoffs = oneoffs;
    }

    public ArrayList getOneoffs()
    {
        return oneoffs;
    }

    public void setOracleHomePath(String oraHomePath)
    {
        this.oracleHomePath = oraHomePath;
    }

    public String getOracleHomePath()
    {
        return oracleHomePath;
    }
}
