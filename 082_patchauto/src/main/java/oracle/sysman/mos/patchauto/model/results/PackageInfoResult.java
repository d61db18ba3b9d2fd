/*
 * Wraps a list of package data as a result object; the list starts empty unless one is passed in
 * or set.
 */
package oracle.sysman.mos.patchauto.model.results;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.mos.patchauto.model.entities.PackageData;

public class PackageInfoResult {
    private List<PackageData> packages = new ArrayList<PackageData>();

    public PackageInfoResult() {
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later changes to that list
     * show here.
     */
    public PackageInfoResult(List<PackageData> packages) {
        this.packages = packages;
    }

    public void setPackages(List<PackageData> packages) {
        this.packages = packages;
    }

    public List<PackageData> getPackages() {
        return packages;
    }
}
