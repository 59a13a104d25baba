/*
 * Runs the bundled Jython "test" module while its printed output is captured in memory, and checks
 * that the module's test functions finish without warnings. The main loop polls until enough test
 * functions have ended, at most for 30 seconds. While it waits it samples the mediator's graph
 * size and default spring strength, so each expected strength can be checked against a vertex
 * count.
 */
package org.nishiohirokazu.grinEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.nishiohirokazu.graph.Graph;
import org.python.core.Py;
import org.python.core.PyFile;
import org.python.core.PyObject;
import org.python.core.PySystemState;

public class SelfTestRunTest {
    @Test
    public void selfTestShowsTheSampleGraphsAndTheStar() throws Exception {
        Mediator med = Program.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PySystemState sys = Py.getSystemState();
        PyObject stdout = sys.stdout;
        // Jython prints through sys.stdout, so swapping it for a PyFile over the buffer collects
        // the module's output.
        sys.stdout = new PyFile(out);
        // Keeps the last strength seen for each vertex count; a count never sampled gives null,
        // and unboxing it in the asserts below throws.
        Map<Integer, Double> strengthBySize = new HashMap<Integer, Double>();
        try {
            Program.module("test");
            long end = System.currentTimeMillis() + 30000;
            // Splitting on "\nend " gives one more piece than there are markers, so the loop ends
            // once five end markers have text after them, or after the 30-second deadline.
            while (out.toString().split("\nend ").length < 6 && System.currentTimeMillis() < end) {
                Graph g = med.getGraph();
                strengthBySize.put(g.vertices.size(), med.getDefaultSpringStrength());
                Thread.sleep(5);
            }
        } finally {
            // Restores the real stdout even when polling throws, so later tests still print
            // normally.
            sys.stdout = stdout;
        }
        String printed = out.toString();
        assertTrue(printed, printed.startsWith("test\n"));
        for (String name : new String[] {"test_legacyLoader", "test_legacyLoader2", "test_legacyLoader3",
                "test_makeConcentratedGraph"}) {
            assertTrue(printed, printed.contains("start " + name + " \n"));
            assertTrue(printed, printed.contains("end " + name + "\n"));
        }
        assertFalse(printed, printed.contains("Warning"));
        // Worked pairs: 100 vertices expect 0.25, 10 expect 1/3, 41 expect 1/40, 1001 expect
        // 0.001.
        assertEquals(0.25, strengthBySize.get(100), 1e-9);
        assertEquals(1.0 / 3, strengthBySize.get(10), 1e-9);
        assertEquals(1.0 / 40, strengthBySize.get(41), 1e-9);
        assertEquals(0.001, strengthBySize.get(1001), 1e-9);
    }
}
