/*
 * Builds a tree of nodes that a heat map renderer reads. Each node carries a label, a level, a
 * usage percentage, an optional color from the shared slider utility, and two sizes: one for
 * drawing and one for display. Children are added through addChild or setChildren and exposed
 * under the property name in S_CHILD_PROPERTY. Labels and tooltips are built on each call from the
 * current fields and localized resource strings, so setters called after construction change what
 * is shown.
 */
package oracle.sysman.vi.iaasconsole.ui.home.region;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.uifwk.view.util.HeatmapSliderUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

/* Custom Heat Map Node class to provide
 * data to the Heat Map renderer
 */
public class HeatMapNode {
	/**
	 * The renderer sizes tiles by mapSize, while tooltips show actualSize; both stay 2.0 until
	 * setSize or their setters replace them.
	 */
	private Double mapSize = 2.0;
	private String label;
	private List<HeatMapNode> children = null;
	private Color color=null;
	private int usage=0;
	private int level = 0;
	private String levelLabel = "";
	
	private String hint = "";
	
	private Double actualSize = 2.0;
	private boolean memMB = false;
	public static final String S_CHILD_PROPERTY = "children";
		
	public HeatMapNode(String label, int level, double use, String levelLabel, String hint){
		this.label = label;
		this.level = level;
	    // The usage is truncated, so 73.9 becomes 73. A use of -1 leaves color null and makes
	    // getLocalizedUsage return the HM_NA text.
	    this.usage = new Double(use).intValue();
	    this.levelLabel = levelLabel;
	    this.hint = hint;
	    if (use >= 0) {
	    	HeatmapSliderUtil util = HeatmapSliderUtil.getInstance();
	    	color = util.getColor(use);  
	    }

	    // Defaults apply only when levelLabel is null, and they overwrite the given hint too.
	    // Levels outside 1 to 3 leave levelLabel null.
	    if (this.levelLabel == null) {
	    	switch (level) {
            case 1: {
                this.levelLabel = Utils.getResourceString("HM_Cluster_Name");
                this.hint = Utils.getResourceString("HM_Cluster");
                break;
            }
            case 2: {
                this.levelLabel = Utils.getResourceString("HM_VirtualPlatform");
                this.hint = Utils.getResourceString("HM_VPlatform_Hint");
                break;
            }
            case 3: {
                this.levelLabel = Utils.getResourceString("HM_VirtualServer");
                this.hint = Utils.getResourceString("HM_VServer_Hint");
                break;
            }
	    	}
	    }
	}

	public void addChild(HeatMapNode child){
		// The list is created on the first add, so a leaf node returns null from getChildren
		// rather than an empty list.
		if(children == null)children = new ArrayList<HeatMapNode>();		
		children.add(child);		
	}
	
	public void setLabel(String label){this.label = label;}
	public String getLabel(){
		// A node at level 0 or with a null hint shows the bare label; otherwise "host1" with hint
		// "h" becomes "host1[h]".
		if (level == 0 || hint == null)return label;
		return label + "[" + hint + "]";
	}

	public String getCpuTooltip() {
		// The CPU count is actualSize truncated to an int, so 3.7 prints as 3.
		return levelLabel + ": " + label+ "<br>" + 
				Utils.getResourceString("HM_CpuCount") + ": " + new Double(actualSize.doubleValue()).intValue()+ "<br>" + 
				Utils.getResourceString("HM_CpuUsage") + ": " + getLocalizedUsage();
	}

	public String getMemTooltip() {
		return levelLabel + ": " + label+ "<br>" + Utils.getResourceString("HM_MemSize") + ": " + getLocalizedSize()+ " " + getMemUnits() + "<br>" + 
				Utils.getResourceString("HM_MemUsage") + ": " + getLocalizedUsage();
	}

	/**
	 * Get the current locale specific string for actual size
	 * @return
	 */
	public String getLocalizedSize() {
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), actualSize, 2, 0);
	}

	/**
	 * Get the current locale specific string for usage
	 * @return
	 */
	public String getLocalizedUsage() {
		return usage < 0 ? Utils.getResourceString("HM_NA") : NLSUtil.formatNumber(NLSUtil.getClientLocale(), usage, 2, 0)+"%";
	}
	
	private String getMemUnits() {
		// memMB picks only the unit word; actualSize is not converted between MB and GB.
		return memMB ? Utils.getResourceString("MB") : Utils.getResourceString("GB");
	}
	
	public void setChildren(List<HeatMapNode> children) {this.children = children;}
	public List<HeatMapNode> getChildren(){return children;}
	
	public void setColor(Color color) {this.color = color;}
	public Color getColor(){return color;}
	
	public void setUsage(int usage){this.usage = usage;}
	public int getUsage(){return usage;}
	
	public void setLevel(int level){this.level = level;}
	public int getLevel(){return level;}
	
	public void setSize(Double actualSize, boolean useUniformSize) {
		this.actualSize = actualSize;
		// Uniform sizing gives every node a mapSize of 10.0, so tiles draw equal while tooltips
		// still report the real actualSize.
		if (useUniformSize) {
			// means all will be equal in size:
			mapSize = 10.0;
		} else {
			mapSize = actualSize;
		}
	}
	
	public void setActualSize(Double actualSize) { this.actualSize = actualSize;}
	public Double getActualSize() {return actualSize;}
	
	public void setMapSize(Double mapSize) { this.mapSize = mapSize;}
	public Double getMapSize(){return mapSize;}
	
	public void setMemMB(boolean memMB) { this.memMB = memMB;}
	public boolean isMemMB(){return memMB;}
}
