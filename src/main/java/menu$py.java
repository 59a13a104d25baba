/*
 * Runs a Python package body under Jython that only sets __file__ and binds no other name, so
 * importing it gives an otherwise empty module.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;

public class menu$py extends PyFunctionTable implements PyRunnable {
    static final menu$py INSTANCE = new menu$py();
    static final PyString __file__ = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\__init__.py");
    static final PyCode f$0 = Py.newCode (0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\GRINEdit-alpha0.10\\pythonScripts\\menu\\__init__.py", "?", 0, false, false, INSTANCE, 0, null, null, 0, 0);


    public PyCode getMain() { return f$0; }

    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0: return f$0(frame);
        }
        return null;
    }

    /**
     * call_function reaches this body only through index 0, and it returns None after setting
     * __file__.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setglobal("__file__", __file__);
        return Py.None;
    }
}
