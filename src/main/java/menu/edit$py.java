/*
 * Builds the Edit cascade. It takes the menu wrapper from the global med, adds a cascade whose
 * label goes through the global _, and then imports five sibling scripts, each of which registers
 * its own push item while its module body runs. The cascade is added before the imports, so their
 * push items are added after it on the same wrapper.
 */
package menu;

import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class edit$py extends PyFunctionTable implements PyRunnable {
    static final edit$py self = new edit$py();
    static final PyString cascadeLabel = Py.newString("&Edit");
    static final PyString fileName = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\edit.py");
    static final PyCode moduleCode = Py.newCode(0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\edit.py", "?", 0, false, false, self, 0, null, null, 0, 0);

    public PyCode getMain() {
        return moduleCode;
    }

    public PyObject call_function(int i, PyFrame pyFrame) {
        // This script defines no functions, so only id 0 has a body and any other id yields null.
        if (i != 0) {
            return null;
        }
        return f$0(pyFrame);
    }

    public PyObject f$0(PyFrame pyFrame) {
        pyFrame.setglobal("__file__", fileName);
        pyFrame.setline(1);
        pyFrame.setlocal("mw", pyFrame.getname("med").invoke("getMenuWrapper"));
        pyFrame.setline(2);
        pyFrame.getname("mw").invoke("addCascade", pyFrame.getname("_").__call__(cascadeLabel));
        pyFrame.setline(4);
        // The import order sets the order in which the items are added, and a module already
        // imported is not run again, so a second import adds no duplicate item.
        pyFrame.setlocal("blodenSelection", imp.importOne("blodenSelection", pyFrame));
        pyFrame.setline(5);
        pyFrame.setlocal("selectWithCaption", imp.importOne("selectWithCaption", pyFrame));
        pyFrame.setline(6);
        pyFrame.setlocal("s_v_disanchored", imp.importOne("s_v_disanchored", pyFrame));
        pyFrame.setline(7);
        pyFrame.setlocal("s_e_directed", imp.importOne("s_e_directed", pyFrame));
        pyFrame.setline(8);
        pyFrame.setlocal("s_e_undirected", imp.importOne("s_e_undirected", pyFrame));
        return Py.None;
    }
}
