/*
 * Holds a deployment count for one image and version, built from an Oracle STRUCT whose attributes
 * are read by position.
 */
package oracle.sysman.ssa.dbaas.model.gis.types;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.sql.STRUCT;

public class GIDeploymentsObject
{
  private String mImageId;
  private String mVersionId;
  private int mDeployments;

  public GIDeploymentsObject(String imageId, String versionId, int deployments){
    mImageId = imageId;
    mVersionId = versionId;
    mDeployments = deployments;
  }

  /**
   * Java evaluates arguments left to right, so j walks attributes 0, 1 and 2 in constructor order.
   * The count arrives as a BigDecimal: 3 becomes "3" and then 3, while a fractional value such as
   * 2.5, a value beyond int range, or a null attribute throws.
   */
  public static GIDeploymentsObject toObject(STRUCT s) throws SQLException
  {
    int j = 0;
    Object[] cols = s.getAttributes();
    GIDeploymentsObject obj = new GIDeploymentsObject(
      (String) cols[j++],
      (String) cols[j++],
      Integer.parseInt(((BigDecimal) cols[j++]).toString())
      );
    return obj;
  }

  public String getmImageId(){
    return mImageId;
  }

  public void setmImageId(String mImageId){
    this.mImageId = mImageId;
  }

  public String getmVersionId(){
    return mVersionId;
  }

  public void setmVersionId(String mVersionId){
    this.mVersionId = mVersionId;
  }

  public int getmDeployments(){
    return mDeployments;
  }

  public void setmDeployments(int mDeployments){
    this.mDeployments = mDeployments;
  }
}
