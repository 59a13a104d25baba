/*
 * Tests the Edit menu through its translated items on the one running program. Each test first
 * sets a fresh graph on the mediator, which also clears the selection. It then selects vertices
 * directly or through the search dialog, chooses items through Program and checks the selection,
 * anchors and edge directions the scripts leave.
 */
package org.nishiohirokazu.grinEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;
import org.nishiohirokazu.graph.Edge;
import org.nishiohirokazu.graph.RenderableGraph;
import org.nishiohirokazu.graph.Vertex;

/**
 * Each test chooses the real item of the running program's Edit menu on the path a-b-c-d, with a
 * second vertex labelled b and an unnamed one off the path.
 */
public class EditMenuTest {
    private Mediator med;
    private Vertex a, b, c, d, otherB, unnamed;
    private Edge ab, bc, cd;

    @Before
    public void loadPath() {
        med = Program.start();
        RenderableGraph g = new RenderableGraph();
        a = g.addVertex("a");
        b = g.addVertex("b");
        c = g.addVertex("c");
        d = g.addVertex("d");
        otherB = g.addVertex("b");
        unnamed = g.addVertex();
        ab = g.addEdge(a, b);
        bc = g.addEdge(b, c);
        cd = g.addEdge(c, d);
        med.setGraph(g);
    }

    private void select(Vertex... vs) {
        med.setSelection(new Vector<Vertex>(Arrays.asList(vs)));
    }

    /**
     * Each choice adds the neighbours of the selection: b gives a and c, and a second choice adds
     * d; the other b and the unnamed vertex share no edge and are never reached. The list is in
     * graph order.
     */
    @Test
    public void blodenSelectionAddsTheNeighbours() throws Exception {
        select(b);
        Program.choose("bloden selection");
        assertEquals(Arrays.asList(a, b, c), med.getSelectedVertex());
        Program.choose("bloden selection");
        assertEquals(Arrays.asList(a, b, c, d), med.getSelectedVertex());
    }

    /**
     * A null keyword types text and then presses the second button, which cancels the box;
     * otherwise the first is pressed. awaitClosed then waits until the action that opened the box
     * has finished.
     */
    private void search(String keyword) throws Exception {
        JDialog box = Program.chooseWithDialog("select vertex with its caption");
        assertEquals(Program.caption("Input keyword for search"), box.getTitle());
        JTextField field = Program.all(box.getContentPane(), JTextField.class).get(0);
        SwingUtilities.invokeAndWait(() -> {
            field.setText(keyword == null ? "typed, then cancelled" : keyword);
            Program.all(box.getContentPane(), JButton.class).get(keyword == null ? 1 : 0).doClick();
        });
        Program.awaitClosed(box);
    }

    /**
     * Labels must match in full: b selects both vertices labelled b, a cancel leaves nothing
     * selected, and the empty keyword selects only the unnamed vertex.
     */
    @Test
    public void selectWithCaptionSelectsTheVerticesLabelledWithTheKeyword() throws Exception {
        search("b");
        assertEquals(Arrays.asList(b, otherB), med.getSelectedVertex());
        search(null);
        assertEquals(Arrays.asList(), med.getSelectedVertex());
        search("");
        assertEquals(Arrays.asList(unnamed), med.getSelectedVertex());
    }

    /**
     * Sends press, drag and release straight to the view with no paint between them, so all three
     * use one unchanged fit.
     */
    private static void drag(GraphView view, int fromX, int fromY, int toX, int toY) {
        long now = System.currentTimeMillis();
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK,
                fromX, fromY, 1, false, MouseEvent.BUTTON1));
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, now, InputEvent.BUTTON1_DOWN_MASK,
                toX, toY, 0, false, MouseEvent.NOBUTTON));
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, now, 0, toX, toY, 1, false,
                MouseEvent.BUTTON1));
    }

    @Test
    public void aDraggedVertexStaysAnchoredUntilDisanchored() throws Exception {
        GraphView view = Program.all(med.getWindow().getContentPane(), GraphView.class).get(0);
        b.anchored = true;
        // Lets the timer lay out and paint this graph, so the stored fit belongs to it.
        Thread.sleep(200);
        double[] dropped = new double[2];
        SwingUtilities.invokeAndWait(() -> {
            // A press at (1, 1), inside the margin, is meant to hit no vertex; the anchor check
            // below shows that it anchored nothing.
            drag(view, 1, 1, 100, 100);
            int toX = view.getWidth() - 60, toY = view.getHeight() - 60;
            drag(view, view.screenX(a), view.screenY(a), toX, toY);
            // Truncation in screenX allows one pixel.
            assertEquals(toX, view.screenX(a), 1);
            assertEquals(toY, view.screenY(a), 1);
            dropped[0] = a.x;
            dropped[1] = a.y;
        });
        for (Vertex v : med.getGraph().vertices) {
            assertEquals(v == a || v == b, v.anchored);
        }
        // About seven ticks, during which the anchored vertex must not move.
        Thread.sleep(300);
        assertEquals(dropped[0], a.x, 0.0);
        assertEquals(dropped[1], a.y, 0.0);
        search("a");
        Program.choose("make selected vertex dis-anchored");
        assertFalse(a.anchored);
        assertTrue(b.anchored);
        Thread.sleep(300);
        assertTrue(a.x != dropped[0] || a.y != dropped[1]);
    }

    @Test
    public void edgesBetweenSelectedVerticesTurnDirectedAndBack() throws Exception {
        // cd is the only edge with exactly one selected end; the directed item changes only edges
        // with both ends selected.
        select(a, b, c);
        assertEquals(Arrays.asList(cd), med.getMarginalEdges());
        Program.choose("make selected edge directed");
        assertTrue(ab.isDirected());
        assertTrue(bc.isDirected());
        assertFalse(cd.isDirected());
        select(b, c);
        Program.choose("make selected edge undirected");
        assertTrue(ab.isDirected());
        assertFalse(bc.isDirected());
    }
}
