/*
 * Adds a push item that sets the anchored attribute to False on every vertex that med's
 * getSelectedVertex returns. On import, f$0 builds func from funcCode, wraps it in PyMenuAction
 * and registers it with addPush. call_function dispatches id 0 to the module body and id 1 to
 * func$1, the ids recorded on the two code objects.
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

public class s_v_disanchored$py extends PyFunctionTable implements PyRunnable {
    static final s_v_disanchored$py self = new s_v_disanchored$py();
    static final PyString pushLabel = Py.newString("make selected vertex dis-anchored");
    static final PyString fileName = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\s_v_disanchored.py");
    static final PyCode moduleCode = Py.newCode(0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\s_v_disanchored.py", "?", 0, false, false, self, 0, null, null, 0, 0);
    /**
     * The single local v sits in slot 0, which func$1 uses by index.
     */
    static final PyCode funcCode = Py.newCode(0, new String[]{"v"}, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\s_v_disanchored.py", "func", 4, false, false, self, 1, null, null, 0, 1);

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
        // addPush receives the label after it passes through the global _, paired with the wrapped
        // action.
        pyFrame.getname("mw").invoke("addPush", pyFrame.getname("_").__call__(pushLabel), pyFrame.getname("m"));
        return Py.None;
    }

    public PyObject func$1(PyFrame pyFrame) {
        pyFrame.setline(5);
        PyObject selectedVertices = pyFrame.getglobal("med").invoke("getSelectedVertex");
        int i = 0;
        while (true) {
            pyFrame.setline(5);
            // Iteration goes by index until __finditem__ returns null, so an empty selection
            // leaves every vertex as it was.
            PyObject vertex = selectedVertices.__finditem__(i);
            if (vertex == null) {
                return Py.None;
            }
            pyFrame.setlocal(0, vertex);
            pyFrame.setline(6);
            // The flag is written as a plain attribute set rather than a method call, so each
            // selected vertex ends with anchored equal to False whatever it held before.
            pyFrame.getlocal(0).__setattr__("anchored", pyFrame.getglobal("False"));
            i++;
        }
    }
}
