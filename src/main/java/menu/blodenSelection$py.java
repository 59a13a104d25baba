/*
 * Registers a menu push item that grows the editor's selection. When chosen, it copies the
 * selected vertices into a Python list. It then appends each endpoint v1 and v2 of every marginal
 * edge that the list does not already hold. Finally it passes the list through the global
 * list2vector into setSelection. f$0 is the module body that runs on import: it builds func from
 * funcCode, wraps it with PyMenuAction and hands it to addPush. call_function routes id 0 to f$0
 * and id 1 to func$1. Both bodies look up the global med, so med must exist before the module
 * loads.
 */
package menu;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class blodenSelection$py extends PyFunctionTable implements PyRunnable {
    static final blodenSelection$py self = new blodenSelection$py();
    static final PyString fileName = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\blodenSelection.py");
    static final PyString pushLabel = Py.newString("bloden selection");
    /**
     * The integer passed after self (0 here, 1 for funcCode) is the case that call_function
     * switches on, so changing one without the other runs the wrong body.
     */
    static final PyCode moduleCode = Py.newCode(0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\blodenSelection.py", "?", 0, false, false, self, 0, null, null, 0, 0);
    /**
     * The order of this name array fixes the local slots func$1 uses by index: result is 0, Vector
     * is 1, v is 2 and e is 3.
     */
    static final PyCode funcCode = Py.newCode(0, new String[]{"result", "Vector", "v", "e"}, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\blodenSelection.py", "func", 4, false, false, self, 1, null, null, 0, 1);

    public PyCode getMain() {
        return moduleCode;
    }

    public PyObject call_function(int i, PyFrame pyFrame) {
        switch (i) {
            case 0:
                return f$0(pyFrame);
            case 1:
                return func$1(pyFrame);
            default:
                return null;
        }
    }

    public PyObject f$0(PyFrame pyFrame) {
        pyFrame.setglobal("__file__", fileName);
        pyFrame.setline(1);
        pyFrame.setlocal("ma", imp.importOneAs("org.nishiohirokazu.grinEdit.menuAction", pyFrame));
        pyFrame.setline(2);
        pyFrame.setlocal("mw", pyFrame.getname("med").invoke("getMenuWrapper"));
        pyFrame.setline(4);
        // func gets no default arguments and shares this module's globals, which is why func$1
        // finds med and list2vector through getglobal.
        pyFrame.setlocal("func", new PyFunction(pyFrame.f_globals, Py.EmptyObjects, funcCode, (PyObject) null));
        pyFrame.setline(18);
        pyFrame.setlocal("m", pyFrame.getname("ma").invoke("PyMenuAction", pyFrame.getname("func")));
        pyFrame.setline(19);
        pyFrame.getname("mw").invoke("addPush", pyFrame.getname("_").__call__(pushLabel), pyFrame.getname("m"));
        return Py.None;
    }

    // Extends the selected vertices with both endpoints of every marginal edge.
    public PyObject func$1(PyFrame pyFrame) {
        pyFrame.setline(5);
        pyFrame.setlocal(1, imp.importOneAs("java.util.Vector", pyFrame));
        pyFrame.setline(6);
        pyFrame.setlocal(0, new PyList(Py.EmptyObjects));
        pyFrame.setline(7);
        PyObject selectedVertices = pyFrame.getglobal("med").invoke("getSelectedVertex");
        int i2 = 0;
        while (true) {
            pyFrame.setline(7);
            // __finditem__ returns null once the index passes the last element, and that null is
            // the only way out of this loop; with no selected vertices result stays empty.
            PyObject vertex = selectedVertices.__finditem__(i2);
            if (vertex == null) {
                break;
            }
            pyFrame.setlocal(2, vertex);
            pyFrame.setline(8);
            pyFrame.getlocal(0).invoke("append", pyFrame.getlocal(2));
            i2++;
        }
        pyFrame.setline(10);
        PyObject marginalEdges = pyFrame.getglobal("med").invoke("getMarginalEdges");
        int i3 = 0;
        while (true) {
            pyFrame.setline(10);
            PyObject edge = marginalEdges.__finditem__(i3);
            if (edge == null) {
                pyFrame.setline(16);
                // setSelection runs once, after the last edge, with the complete list: for
                // selected [a] and marginal edges (a,b) and (b,c) it receives [a, b, c].
                pyFrame.getglobal("med").invoke("setSelection", pyFrame.getglobal("list2vector").__call__(pyFrame.getlocal(0)));
                return Py.None;
            }
            pyFrame.setlocal(3, edge);
            pyFrame.setline(11);
            // The in test on the list skips a vertex that was already selected or was added by an
            // earlier edge, so no vertex appears twice; an edge with both ends already present
            // adds nothing.
            PyObject notContained = pyFrame.getlocal(3).__getattr__("v1")._in(pyFrame.getlocal(0)).__not__();
            if (notContained.__nonzero__()) {
                pyFrame.setline(12);
                pyFrame.getlocal(0).invoke("append", pyFrame.getlocal(3).__getattr__("v1"));
            }
            pyFrame.setline(13);
            notContained = pyFrame.getlocal(3).__getattr__("v2")._in(pyFrame.getlocal(0)).__not__();
            if (notContained.__nonzero__()) {
                pyFrame.setline(14);
                pyFrame.getlocal(0).invoke("append", pyFrame.getlocal(3).__getattr__("v2"));
            }
            i3++;
        }
    }
}
