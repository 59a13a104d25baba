package org.nishiohirokazu.grinEdit;

import java.util.Arrays;
import java.util.List;

import org.python.core.Py;
import org.python.core.PyList;
import org.python.core.PyModule;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.imp;

/**
 * An importer for sys.meta_path that loads the script module a.b from the compiled class a.b$py
 * on the classpath. Other names fall through to Jython's own import.
 */
public class ScriptImporter {
    private static final List<String> PACKAGES = Arrays.asList("i18n", "menu");

    public ScriptImporter find_module(String name, PyObject path) {
        try {
            Class.forName(name + "$py", false, getClass().getClassLoader());
            return this;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public PyModule load_module(String name) throws Exception {
        PyRunnable script = (PyRunnable) Class.forName(name + "$py").newInstance();
        PyModule module = imp.addModule(name);
        if (PACKAGES.contains(name)) {
            module.__setattr__("__path__", new PyList());
        }
        Py.runCode(script.getMain(), module.__dict__, module.__dict__);
        return module;
    }
}
