/*
 * A backing bean for an instance home page that offers five info tiles (summary, members,
 * availability status, patches, compliance) and tracks which one is selected. The first
 * getInfoTiles call builds the tile list and selects the summary tile at index 0. infoTileSelect
 * then updates the selection from the client event's index. For the patches or compliance tile, it
 * also gives the view-scoped InstanceHomeModel the task-flow path for that tile's region.
 */
package oracle.sysman.emfa.view.fa;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.core.uifwk.view.infotile.InfoTile;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.fa.InstanceHomeModel;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

public class InstanceHomeView {

    /**
     * These type strings identify each tile and become its row key. SUMMARY also serves as the
     * resource key for its own label.
     */
    private static final String TILE_SUMMARY = "SUMMARY";
    private static final String TILE_MEMBERS = "MEMBERS";
    private static final String TILE_STATUS = "STATUS";
    private static final String TILE_PATCHES = "PATCHES";
    private static final String TILE_COMPLIANCE = "COMPLIANCE";

    
    /**
     * This model receives the region paths for the patches and compliance tiles.
     */
    private InstanceHomeModel m_model;

    /**
     * Stays null until the first getInfoTiles call, and is then reused for the life of the bean.
     */
    private CollectionModel m_infoTiles;

    private InfoTile m_selectedTile;

    /**
     * The position in m_infoTiles of m_selectedTile. The two are always updated together.
     */
    private int m_selectedTileIndex;
    
    

    @PostConstruct
    public void initializeData() {
        // If this name resolves to nothing, m_model stays null. Selecting the patches or
        // compliance tile then fails, because updateCurrentTile calls the model without a check.
        m_model = (InstanceHomeModel) AdfUtil.resolveVariable("viewScope.emfa_model_fa_InstanceHomeModel");
    }

    /**
     * Returns the collection model for the list of infoTiles
     * @return CollectionModel
     */
    public CollectionModel getInfoTiles() {
        if (m_infoTiles == null) {
            createInfoTileList();
        }
        return m_infoTiles;
    }

    private void createInfoTileList() {
        List<InfoTile> infoTileItemList = new ArrayList<>();
        // Labels come from two bundles in the client locale, and only the members label uses the
        // framework bundle.
        final ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emfa.view.rsc.EMFAViewMsg", NLSUtil.getClientLocale());
        final ResourceBundle fwkBundle = ResourceBundle.getBundle("oracle.sysman.emas.fwk.rsc.FwkMsg", NLSUtil.getClientLocale());
        InfoTile infoTile = new InfoTile(bundle.getString(TILE_SUMMARY), TILE_SUMMARY);

        infoTileItemList.add(infoTile);
        // The summary tile is preselected so the first render has a selection at index 0.
        m_selectedTile = infoTile;
        m_selectedTileIndex = 0;

        infoTile = new InfoTile(fwkBundle.getString("MEMBERS"), TILE_MEMBERS);
        infoTileItemList.add(infoTile);

        infoTile = new InfoTile(bundle.getString("AVAILABILITY_STATUS"), TILE_STATUS);
        infoTileItemList.add(infoTile);
        
        infoTile = new InfoTile(bundle.getString("PATCHES"), TILE_PATCHES);
        infoTileItemList.add(infoTile);
        
        infoTile = new InfoTile(bundle.getString("COMPLIANCE"), TILE_COMPLIANCE);
        infoTileItemList.add(infoTile);
        
        // Keying on the "type" property makes the row keys the tile type strings.
        // getRowData(index) still picks a tile by its position in the list.
        m_infoTiles = new RowKeyPropertyModel(infoTileItemList, "type");
    }
    
    public int getSelectedTileIndex() {
        return m_selectedTileIndex;
    }

    private void updateCurrentTile() {
        if (m_selectedTile != null) {
            String tileType = m_selectedTile.getType();

            // Only these two tiles bind a region, and only when selected. Selecting any other tile
            // leaves the model unchanged.
            if (TILE_PATCHES.equals(tileType)) {
                m_model.setPatchesRegionBound("WEB-INF/sdk/core/regions/mos/patch/target-patch-recommendation-task-flow.xml#target-patch-recommendation-task-flow");
            } else if (TILE_COMPLIANCE.equals(tileType)) {
                m_model.setComplianceRegionBound("WEB-INF/sdk/core/regions/gccompliance/target/compliance-overview-task-flow.xml#compliance-overview-task-flow");
            }
        }
    }
    

    
    /**
     * This is the hook for tileSelected event coming from the infoTileList component.
     * @param clientEvent
     */
    public void infoTileSelect(ClientEvent clientEvent) {
        // Events of any other type are ignored.
        if ("tileSelected".equals(clientEvent.getType())) {
            // Reading the index as a Number accepts either an integer or a floating value from the
            // client. m_infoTiles must already be built, which happens when the tiles are rendered
            // through getInfoTiles.
            int index = ((Number) clientEvent.getParameters().get("index")).intValue();
            m_selectedTileIndex = index;
            // Unlike tabSelected the index will be the index of the tile in the array
            // Use the index to get the tile type.
            m_selectedTile = (InfoTile) m_infoTiles.getRowData(index);
            // After tile selection, update the display with the correct region bound to the
            // empty placeholder panelBox
            updateCurrentTile();
        }
    }

    public InfoTile getSelectedInfoTile() {
        return m_selectedTile;
    }

}
