/*
 * Checks that PathDataNode replays SVG-style path commands into an android.graphics.Path. Absolute
 * and relative forms of one drawing must approximate to the same points as a hand-built path, and
 * its arcTo must trace the expected circle.
 */
package app.pathparser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric build and approximate real path geometry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathDataNodeTest {
    static PathDataNode node(char type, float... params) {
        PathDataNode node = new PathDataNode();
        node.type = type;
        node.params = params;
        return node;
    }

    static Path replay(PathDataNode... nodes) {
        Path path = new Path();
        PathDataNode.addNodesToPath(nodes, path);
        return path;
    }

    @Test
    public void replaysAbsoluteAndRelativeCommandsAlike() {
        // The relative nodes trace the same points: l 20,0 from (10,10) ends at (30,10), and t
        // 20,0 from (70,10) ends at (90,10).
        Path absolute = replay(node('M', 10, 10), node('L', 30, 10), node('C', 30, 20, 40, 20, 40, 10), node('S', 50, 0, 50, 10),
                node('Q', 60, 20, 70, 10), node('T', 90, 10), node('A', 10, 10, 0, 0, 1, 110, 10), node('Z'), node('l', 0, 5));
        Path relative = replay(node('m', 10, 10), node('l', 20, 0), node('c', 0, 10, 10, 10, 10, 0), node('s', 10, -10, 10, 0),
                node('q', 10, 10, 20, 0), node('t', 20, 0), node('a', 10, 10, 0, 0, 1, 20, 0), node('z'), node('l', 0, 5));

        // S and T reflect the previous control points (40,20) and (60,20) about the current point;
        // after Z the next relative line starts from the subpath's start.
        Path expected = new Path();
        expected.moveTo(10, 10);
        expected.lineTo(30, 10);
        expected.cubicTo(30, 20, 40, 20, 40, 10);
        // Reflecting (40,20) about the current point (40,10) gives the first control point (40,0);
        // likewise (60,20) about (70,10) gives (80,0).
        expected.cubicTo(40, 0, 50, 0, 50, 10);
        expected.quadTo(60, 20, 70, 10);
        expected.quadTo(80, 0, 90, 10);
        PathDataNode.arcTo(expected, 90, 10, 110, 10, 10, 10, 0, false, true);
        expected.close();
        // After close, Android's Path starts the next contour at the last moveTo point, here
        // (10,10), so the hand-built path moves there explicitly.
        expected.moveTo(10, 10);
        expected.lineTo(10, 15);

        // approximate yields (fraction, x, y) triples, compared within 0.001.
        assertArrayEquals(expected.approximate(0.1f), absolute.approximate(0.1f), 1e-3f);
        assertArrayEquals(expected.approximate(0.1f), relative.approximate(0.1f), 1e-3f);
    }

    @Test
    public void arcFollowsTheEllipseOnTheSweepSide() {
        Path arc = new Path();
        arc.moveTo(90, 10);
        PathDataNode.arcTo(arc, 90, 10, 110, 10, 10, 10, 0, false, true);
        float[] points = arc.approximate(0.05f);
        float top = 10;
        for (int i = 0; i < points.length; i += 3) {
            // Every sampled point must lie at distance 10 from (100,10), the chord's midpoint;
            // with radius 10 the arc is a half circle.
            float dx = points[i + 1] - 100, dy = points[i + 2] - 10;
            assertEquals(10, Math.sqrt(dx * dx + dy * dy), 0.1);
            top = Math.min(top, points[i + 2]);
        }
        // A positive sweep from (90,10) to (110,10) passes over the top of the circle.
        assertEquals(0, top, 0.1);
    }
}
