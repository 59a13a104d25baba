/*
 * Checks the spring layout twice: once through the running view's timer, and once by calling step
 * directly on a graph that the view never sees.
 */
package org.nishiohirokazu.grinEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.nishiohirokazu.graph.RenderableGraph;
import org.nishiohirokazu.graph.Vertex;

public class LayoutTest {
    private static Vertex at(RenderableGraph g, double x, double y) {
        Vertex v = g.addVertex();
        v.x = x;
        v.y = y;
        return v;
    }

    private static double distance(Vertex a, Vertex b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    @Test
    public void layoutMovesFreeVerticesAndLeavesAnAnchoredOne() throws Exception {
        Mediator med = Program.start();
        RenderableGraph g = new RenderableGraph();
        Vertex anchored = at(g, 0, 0);
        anchored.anchored = true;
        Vertex pulled = at(g, 10, 0);
        Vertex pushed = at(g, 0.01, 0.01);
        g.addEdge(anchored, pulled);
        med.setGraph(g);
        med.setDefaultSpringStrength(1.0);
        // About twelve ticks: the spring force on pulled is 9, so each tick moves it the capped
        // 0.1; pushed starts about 0.014 away under capped repulsion and needs about five ticks to
        // pass 0.5.
        Thread.sleep(500);
        assertEquals(0.0, anchored.x, 0.0);
        assertEquals(0.0, anchored.y, 0.0);
        assertTrue(distance(anchored, pulled) < 9);
        assertTrue(distance(anchored, pushed) > 0.5);
    }

    @Test
    public void springSettlesNearTheNaturalLength() {
        RenderableGraph g = new RenderableGraph();
        Vertex a = at(g, 0, 0);
        Vertex b = at(g, 5, 0);
        g.addEdge(a, b);
        for (int i = 0; i < 1000; i++) {
            GraphView.step(g, 1.0);
        }
        assertEquals(GraphView.NATURAL_LENGTH, distance(a, b), 0.2);
        // Repulsion keeps the rest length above NATURAL_LENGTH, with balance where d − 1 = 0.1 /
        // d², about 1.09; with strength 0 only repulsion acts.
        assertTrue(distance(a, b) > GraphView.NATURAL_LENGTH);
        GraphView.step(g, 0.0);
        assertTrue(distance(a, b) > GraphView.NATURAL_LENGTH);
    }
}
