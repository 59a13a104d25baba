/*
 * Loads files in the two text formats, through the File menu items or by calling the loader
 * modules directly. Checks the graph and spring strength left on the mediator, the warnings
 * printed and the errors raised.
 */
package org.nishiohirokazu.grinEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.nishiohirokazu.graph.Edge;
import org.nishiohirokazu.graph.Graph;
import org.nishiohirokazu.graph.Vertex;
import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyFile;
import org.python.core.PyObject;
import org.python.core.PyString;
import org.python.core.PySystemState;

public class LoadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One program for the class; every test reads the graph the last load set on it.
     */
    private static Mediator med;

    @BeforeClass
    public static void startProgram() {
        med = Program.start();
    }

    private File write(String text) throws Exception {
        File f = folder.newFile();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Picks the file in the chooser opened by the menu item and waits until it has closed and the
     * load is over, so the mediator already holds the new graph.
     */
    private Graph loadFromMenu(String key, File f) throws Exception {
        JDialog dialog = Program.chooseWithDialog(key);
        JFileChooser chooser = Program.all(dialog.getContentPane(), JFileChooser.class).get(0);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(f);
            chooser.approveSelection();
        });
        Program.awaitClosed(dialog);
        return med.getGraph();
    }

    @Test
    public void legacyFileLoadsWithItsColoursAndSpringStrength() throws Exception {
        File f = write("# comment\n\nVERTEX\n4\n1 alice ff8000\n2 bob\nnot a vertex line\n"
                + "EDGE\n1\t2\t+\n2\t3\t-\n3\t4\t0000ff\n4\t1\n1\t3\nlonely\n");
        // Python's stdout is swapped for a buffer to catch the loader's messages, and it is
        // restored in finally so a failing load leaves later output intact.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PySystemState sys = Py.getSystemState();
        PyObject stdout = sys.stdout;
        sys.stdout = new PyFile(out);
        Graph g;
        try {
            g = loadFromMenu("Load LegacyFormat Data", f);
        } finally {
            sys.stdout = stdout;
        }
        assertEquals("load legacy data\nWarning: unrecognizable line 'not a vertex line'\n"
                + "Warning: unrecognizable line 'lonely'\n", out.toString());
        // The header asks for four vertices though only two lines follow: the third has an empty
        // label, and the second, with no colour field, gets the default colour. Edge colours come
        // from the third field: + red, - green, a hex field, or none for the default.
        assertEquals(4, g.vertices.size());
        Vertex alice = g.vertices.get(0);
        assertEquals("alice", alice.label);
        assertEquals(new Color(255, 128, 0), alice.color);
        assertEquals(Graph.DEFAULT_VERTEX_COLOR, g.vertices.get(1).color);
        assertEquals("", g.vertices.get(2).label);
        Color[] colors = {Color.RED, Color.GREEN, Color.BLUE, Graph.DEFAULT_EDGE_COLOR, Graph.DEFAULT_EDGE_COLOR};
        assertEquals(colors.length, g.edges.size());
        for (int i = 0; i < colors.length; i++) {
            assertEquals(colors[i], g.edges.get(i).color);
        }
        Edge e = g.edges.get(0);
        assertSame(alice, e.v1);
        assertEquals(1.0 / 3, med.getDefaultSpringStrength(), 1e-9);
    }

    @Test
    public void legacyFileWithNoEdgeLinesLoadsItsVertices() throws Exception {
        Program.module("legacyLoader").invoke("load", new PyString(write("VERTEX\n2\n1 a\n2 b\n").getPath()));
        assertEquals(2, med.getGraph().vertices.size());
        // This load must leave strength 1.0, since a test run earlier may have left one third.
        assertEquals(1.0, med.getDefaultSpringStrength(), 1e-9);
    }

    @Test
    public void misplacedHeaderIsASyntaxErrorNamingTheFile() throws Exception {
        // Covers a second VERTEX header and a vertex line before any header; each must raise an
        // exception whose type reads as the path followed by " - syntax error".
        for (String text : new String[] {"VERTEX\n1\n1 a\nVERTEX\n", "1 a\n"}) {
            String path = write(text).getPath();
            try {
                Program.module("legacyLoader").invoke("load", new PyString(path));
                fail("no syntax error for " + text);
            } catch (PyException e) {
                assertEquals(path + " - syntax error", e.type.toString());
            }
        }
    }

    @Test
    public void pairedFileGivesOneVertexANameAndOneEdgeAPair() throws Exception {
        // A pair gives one edge in either order, so "b a" adds nothing and "c b extra" adds no
        // third edge; "a a" sets a's self link instead of adding an edge.
        Graph g = loadFromMenu("Load PairedFormat Data", write("a b\nb a\na a\nb c\nc b extra\n"));
        assertEquals(3, g.vertices.size());
        assertEquals(2, g.edges.size());
        Vertex a = g.vertices.get(0);
        assertEquals("a", a.label);
        assertTrue(a.hasSelfLink());
        assertFalse(g.vertices.get(1).hasSelfLink());
        assertEquals("b", g.edges.get(1).v1.label);
        assertEquals("c", g.edges.get(1).v2.label);
    }
}
