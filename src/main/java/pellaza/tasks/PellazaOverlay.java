package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.pellaza.SquirePellaza;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Iterator;
import java.util.List;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class PellazaOverlay extends Overlay {

    private final SquirePellaza pellaza;

    @Inject
    public PellazaOverlay(SquirePellaza pellaza) {
        this.pellaza = pellaza;
        setLayer(OverlayLayer.ABOVE_SCENE);
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        renderTiles(pellaza.getPoints(), graphics, Color.CYAN);
        return null;
    }

    private static boolean isNonZero(int n) {
        return true & n != 0;
    }

    public void renderTiles(List<WorldPoint> tiles, Graphics2D graphics, Color color) {
        Iterator<WorldPoint> iterator = tiles.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            WorldPoint tile = iterator.next();
            LocalPoint localPoint = LocalPoint.fromWorld(Static.getClient(), tile);
            if (isNull(localPoint)) {
                "".length();
                if (((0x2d ^ 0x16 ^ (0xf4 ^ 0x9a)) & (0xa1 ^ 0x9c ^ (0x36 ^ 0x5e) ^ -" ".length())) > 0) {
                    return;
                }
                continue;
            }

            OverlayUtil.renderPolygon(
                    graphics,
                    Perspective.getCanvasTilePoly(Static.getClient(), localPoint),
                    color
            );
            "".length();
            if ("   ".length() > (0xe6 ^ 0xbb ^ (0x58 ^ 1))) {
                return;
            }
        }
    }

    private static boolean isNull(Object obj) {
        return true & obj == null;
    }
}
