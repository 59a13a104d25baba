/*
 * Adds a push item that marks every selected edge as directed by calling setDirected with True on
 * each edge returned by med's getSelectedEdges. f$0 runs once on import: it creates func from
 * funcCode, wraps it with PyMenuAction and registers it through addPush. call_function maps id 0
 * to the module body and id 1 to func$1, matching the ids given to the two code objects.
 */
package menu;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class s_e_directed$py extends PyFunctionTable implements PyRunnable {
    static final s_e_directed$py self = new s_e_directed$py();
    static final PyString pushLabel = Py.newString("make selected edge directed");
    static final PyString fileName = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\s_e_directed.py");
    static final PyCode moduleCode = Py.newCode(0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\s_e_directed.py", "?", 0, false, false, self, 0, null, null, 0, 0);
    /**
     * The single name e is local slot 0, which func$1 writes and reads by that index.
     */
    static final PyCode funcCode = Py.newCode(0, new String[]{"e"}, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\s_e_directed.py", "func", 4, false, false, self, 1, null, null, 0, 1);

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
        pyFrame.setlocal("func", new PyFunction(pyFrame.f_globals, Py.EmptyObjects, funcCode, (PyObject) null));
        pyFrame.setline(8);
        pyFrame.setlocal("m", pyFrame.getname("ma").invoke("PyMenuAction", pyFrame.getname("func")));
        pyFrame.setline(9);
        // The label goes through the global _ before addPush receives it together with the wrapped
        // action.
        pyFrame.getname("mw").invoke("addPush", pyFrame.getname("_").__call__(pushLabel), pyFrame.getname("m"));
        return Py.None;
    }

    public PyObject func$1(PyFrame pyFrame) {
        pyFrame.setline(5);
        PyObject selectedEdges = pyFrame.getglobal("med").invoke("getSelectedEdges");
        int i = 0;
        while (true) {
            pyFrame.setline(5);
            // The loop stops when __finditem__ returns null past the last edge; with no selected
            // edges nothing is changed and None is returned.
            PyObject edge = selectedEdges.__finditem__(i);
            if (edge == null) {
                return Py.None;
            }
            pyFrame.setlocal(0, edge);
            pyFrame.setline(6);
            // True is fetched by global name on each pass, so every selected edge gets the same
            // flag regardless of its current state.
            pyFrame.getlocal(0).invoke("setDirected", pyFrame.getglobal("True"));
            i++;
        }
    }
}
