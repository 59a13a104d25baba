/*
 * Defines tests that load sample graph files or build a star graph, plus a runner that finds and
 * calls them on a background thread. The module body prints a marker, imports thread and time, and
 * binds each test function. It then waits one second, starts testAll on a new thread and returns
 * without waiting for it. testAll picks the global names starting with test_ and prints start and
 * end lines around each call. Each test sleeps one or two seconds after its work.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PyTuple;
import org.python.core.imp;

public class test$py extends PyFunctionTable
    implements PyRunnable
{

    public PyObject f$0(PyFrame frame)
    {
        frame.setglobal("__file__", FILE_NAME);
        frame.setline(1);
        PyObject pyobj = TEST;
        Py.println(pyobj);
        frame.setline(3);
        pyobj = imp.importOne("thread", frame);
        frame.setlocal("thread", pyobj);
        frame.setline(4);
        pyobj = imp.importOne("time", frame);
        frame.setlocal("time", pyobj);
        frame.setline(7);
        // Every function is made with no defaults and shares this module's globals, which is where
        // testAll later finds them.
        PyFunction pyfunction = new PyFunction(frame.f_globals, Py.EmptyObjects, test_legacyLoader$1, (PyObject) null);
        frame.setlocal("test_legacyLoader", pyfunction);
        frame.setline(12);
        pyfunction = new PyFunction(frame.f_globals, Py.EmptyObjects, test_legacyLoader2$2, (PyObject) null);
        frame.setlocal("test_legacyLoader2", pyfunction);
        frame.setline(17);
        pyfunction = new PyFunction(frame.f_globals, Py.EmptyObjects, test_legacyLoader3$3, (PyObject) null);
        frame.setlocal("test_legacyLoader3", pyfunction);
        frame.setline(22);
        pyfunction = new PyFunction(frame.f_globals, Py.EmptyObjects, test_legacyLoader4$4, (PyObject) null);
        frame.setlocal("test_legacyLoader4", pyfunction);
        // This rebinding replaces the first test_legacyLoader; both load sqr10.
        frame.setline(27);
        pyfunction = new PyFunction(frame.f_globals, Py.EmptyObjects, test_legacyLoader$5, (PyObject) null);
        frame.setlocal("test_legacyLoader", pyfunction);
        frame.setline(32);
        pyfunction = new PyFunction(frame.f_globals, Py.EmptyObjects, test_makeConcentratedGraph$6, (PyObject) null);
        frame.setlocal("test_makeConcentratedGraph", pyfunction);
        frame.setline(46);
        pyfunction = new PyFunction(frame.f_globals, Py.EmptyObjects, testAll$7, (PyObject) null);
        frame.setlocal("testAll", pyfunction);
        frame.setline(55);
        pyobj = frame.getname("time");
        PyObject pyobj1 = pyobj.__getattr__("sleep");
        PyObject pyobj2 = ONE;
        pyobj1.__call__(pyobj2);
        frame.setline(56);
        pyobj = new PyTuple(Py.EmptyObjects);
        frame.setlocal("args", pyobj);
        frame.setline(57);
        pyobj = frame.getname("thread");
        pyobj1 = pyobj.__getattr__("start_new_thread");
        pyobj2 = frame.getname("testAll");
        PyObject pyobj3 = frame.getname("args");
        // start_new_thread takes the arguments as a tuple, hence the empty args tuple. The thread
        // calls testAll(), and the module body returns at once without joining it.
        pyobj = pyobj1.__call__(pyobj2, pyobj3);
        return Py.None;
    }

    /**
     * Imports legacyLoader at call time into local slot 0. Later tests reuse the already imported
     * module.
     */
    public PyObject test_legacyLoader$1(PyFrame frame)
    {
        frame.setline(8);
        PyObject pyobj = imp.importOne("legacyLoader", frame);
        frame.setlocal(0, pyobj);
        frame.setline(9);
        pyobj = frame.getlocal(0);
        PyObject pyobj1 = pyobj.__getattr__("load");
        PyObject pyobj2 = LEGACY_SQR10;
        pyobj1.__call__(pyobj2);
        frame.setline(10);
        pyobj = frame.getglobal("time");
        pyobj1 = pyobj.__getattr__("sleep");
        pyobj2 = ONE;
        // time is read from the globals, where the module body bound it.
        pyobj = pyobj1.__call__(pyobj2);
        return Py.None;
    }

    /**
     * Same steps as the other legacy loader tests, using the colored Petersen sample file.
     */
    public PyObject test_legacyLoader2$2(PyFrame frame)
    {
        frame.setline(13);
        PyObject pyobj = imp.importOne("legacyLoader", frame);
        frame.setlocal(0, pyobj);
        frame.setline(14);
        pyobj = frame.getlocal(0);
        PyObject pyobj1 = pyobj.__getattr__("load");
        PyObject pyobj2 = LEGACY_PETERSEN_COLORED;
        pyobj = pyobj1.__call__(pyobj2);
        frame.setline(15);
        pyobj = frame.getglobal("time");
        pyobj1 = pyobj.__getattr__("sleep");
        pyobj2 = ONE;
        pyobj = pyobj1.__call__(pyobj2);
        return Py.None;
    }

    public PyObject test_legacyLoader3$3(PyFrame frame)
    {
        frame.setline(18);
        PyObject pyobj = imp.importOne("legacyLoader", frame);
        frame.setlocal(0, pyobj);
        frame.setline(19);
        pyobj = frame.getlocal(0);
        PyObject pyobj1 = pyobj.__getattr__("load");
        PyObject pyobj2 = LEGACY_PETERSEN_NEGAPOSI;
        pyobj = pyobj1.__call__(pyobj2);
        frame.setline(20);
        pyobj = frame.getglobal("time");
        pyobj1 = pyobj.__getattr__("sleep");
        pyobj2 = ONE;
        pyobj = pyobj1.__call__(pyobj2);
        return Py.None;
    }

    /**
     * Same steps as the other legacy loader tests, using the concentrate sample file.
     */
    public PyObject test_legacyLoader4$4(PyFrame frame)
    {
        frame.setline(23);
        PyObject pyobj = imp.importOne("legacyLoader", frame);
        frame.setlocal(0, pyobj);
        frame.setline(24);
        pyobj = frame.getlocal(0);
        PyObject pyobj1 = pyobj.__getattr__("load");
        PyObject pyobj2 = LEGACY_CONCENTRATE;
        pyobj = pyobj1.__call__(pyobj2);
        frame.setline(25);
        pyobj = frame.getglobal("time");
        pyobj1 = pyobj.__getattr__("sleep");
        pyobj2 = ONE;
        pyobj = pyobj1.__call__(pyobj2);
        return Py.None;
    }

    public PyObject test_legacyLoader$5(PyFrame frame)
    {
        frame.setline(28);
        PyObject pyobj = imp.importOne("legacyLoader", frame);
        frame.setlocal(0, pyobj);
        frame.setline(29);
        pyobj = frame.getlocal(0);
        PyObject pyobj1 = pyobj.__getattr__("load");
        PyObject pyobj2 = LEGACY_SQR10;
        pyobj = pyobj1.__call__(pyobj2);
        frame.setline(30);
        pyobj = frame.getglobal("time");
        pyobj1 = pyobj.__getattr__("sleep");
        pyobj2 = ONE;
        pyobj = pyobj1.__call__(pyobj2);
        return Py.None;
    }

    /**
     * Builds a star of one center vertex plus DEGREE (1000) leaves, giving 1001 vertices and 1000
     * edges. Slots: 0 center, 1 RenderableGraph, 2 i, 3 g, 4 v, 5 DEGREE.
     */
    public PyObject test_makeConcentratedGraph$6(PyFrame frame)
    {
        frame.setline(33);
        frame.setlocal(1, imp.importFrom("org.nishiohirokazu.graph", new String[] {"RenderableGraph"}, frame)[0]);
        frame.setline(35);
        PyObject pyobj = frame.getlocal(1);
        PyObject pyobj2 = pyobj.__call__();
        frame.setlocal(3, pyobj2);
        frame.setline(36);
        pyobj2 = frame.getlocal(3);
        PyObject pyobj1 = pyobj2.__getattr__("addVertex");
        pyobj2 = pyobj1.__call__();
        frame.setlocal(0, pyobj2);
        frame.setline(37);
        pyobj2 = THOUSAND;
        frame.setlocal(5, pyobj2);
        frame.setline(38);
        pyobj2 = frame.getglobal("range");
        pyobj1 = frame.getlocal(5);
        pyobj2 = pyobj2.__call__(pyobj1);
        // the range is walked by index until __finditem__ runs past the end
        for(int i = 0; ; i++)
        {
            frame.setline(38);
            PyObject pyobj3 = pyobj2.__finditem__(i);
            if(pyobj3 == null)
                break;
            frame.setlocal(2, pyobj3);
            frame.setline(39);
            pyobj3 = frame.getlocal(3);
            PyObject pyobj5 = pyobj3.__getattr__("addVertex");
            pyobj3 = pyobj5.__call__();
            frame.setlocal(4, pyobj3);
            frame.setline(40);
            pyobj5 = frame.getlocal(3);
            PyObject pyobj4 = pyobj5.__getattr__("addEdge");
            PyObject pyobj6 = frame.getlocal(0);
            PyObject pyobj7 = frame.getlocal(4);
            // Each edge runs from center to the new vertex, so center ends with degree 1000 and
            // each leaf with degree 1.
            pyobj5 = pyobj4.__call__(pyobj6, pyobj7);
        }
        frame.setline(41);
        // med is looked up in the globals at call time, so it must be bound there before this test
        // runs or a NameError is raised.
        pyobj2 = frame.getglobal("med");
        pyobj1 = pyobj2.__getattr__("setGraph");
        pyobj2 = frame.getlocal(3);
        pyobj1.__call__(pyobj2);
        frame.setline(42);
        pyobj1 = frame.getglobal("med");
        pyobj2 = pyobj1.__getattr__("setDefaultSpringStrength");
        pyobj1 = ONE_FLOAT;
        pyobj = frame.getlocal(5);
        // Dividing the float 1.0 by DEGREE gives a spring strength of 0.001.
        pyobj1 = pyobj1._div(pyobj);
        pyobj2 = pyobj2.__call__(pyobj1);
        frame.setline(43);
        pyobj1 = frame.getglobal("time");
        pyobj2 = pyobj1.__getattr__("sleep");
        pyobj1 = TWO;
        pyobj = pyobj2.__call__(pyobj1);
        return Py.None;
    }

    /**
     * Slot 0 holds each global name (g) and slot 1 the object bound to it (f).
     */
    public PyObject testAll$7(PyFrame frame)
    {
        frame.setline(47);
        PyObject pyobj = frame.getglobal("globals");
        PyObject pyobj1 = pyobj.__call__();
        pyobj = pyobj1.__getattr__("keys");
        pyobj1 = pyobj.__call__();
        for(int i = 0; ; i++)
        {
            frame.setline(47);
            PyObject pyobj2 = pyobj1.__finditem__(i);
            if(pyobj2 == null)
                break;
            frame.setlocal(0, pyobj2);
            frame.setline(48);
            pyobj2 = frame.getglobal("len");
            PyObject pyobj3 = frame.getlocal(0);
            pyobj2 = pyobj2.__call__(pyobj3);
            pyobj3 = FIVE;
            // The test is len(g) > 5 and g[:5] == 'test_'. When the length check fails, pyobj2
            // keeps that false result and the slice is skipped. Example: 'test_' has length 5 and
            // is skipped, while 'testAll' gives the prefix 'testA', so the runner never calls
            // itself.
            pyobj2 = pyobj2._gt(pyobj3);
            if((pyobj2).__nonzero__())
            {
                pyobj3 = frame.getlocal(0);
                PyObject pyobj4 = FIVE;
                pyobj3 = pyobj3.__getslice__(null, pyobj4, null);
                pyobj4 = TEST_PREFIX;
                pyobj2 = pyobj3._eq(pyobj4);
            }
            if(!(pyobj2).__nonzero__())
                continue;
            frame.setline(49);
            // globals() is called again, so f is whatever the name is bound to at this moment.
            pyobj2 = frame.getglobal("globals").__call__();
            PyObject pyobj5 = pyobj2.__getitem__(frame.getlocal(0));
            frame.setlocal(1, pyobj5);
            frame.setline(50);
            pyobj5 = START;
            Py.printComma(pyobj5);
            pyobj5 = frame.getlocal(0);
            Py.printComma(pyobj5);
            pyobj5 = frame.getlocal(1);
            PyObject pyobj6 = pyobj5.__getattr__("__doc__");
            // A function without a docstring has __doc__ None, which is false, so an empty string
            // is printed after the name.
            if(!(pyobj6).__nonzero__())
                pyobj6 = EMPTY;
            Py.println(pyobj6);
            frame.setline(51);
            pyobj6 = frame.getlocal(1);
            // The call has no handler, so an exception from a test ends testAll, and later tests
            // don't run.
            pyobj6 = pyobj6.__call__();
            frame.setline(52);
            pyobj6 = END;
            Py.printComma(pyobj6);
            pyobj6 = frame.getlocal(0);
            Py.println(pyobj6);
        }
        return Py.None;
    }

    public PyCode getMain()
    {
        return f$0;
    }

    /**
     * Dispatches on the id given to each PyCode below. Ids outside 0 to 7 yield null.
     */
    public PyObject call_function(int i, PyFrame pyframe)
    {
        switch(i)
        {
        case 0:
            return f$0(pyframe);

        case 1:
            return test_legacyLoader$1(pyframe);

        case 2:
            return test_legacyLoader2$2(pyframe);

        case 3:
            return test_legacyLoader3$3(pyframe);

        case 4:
            return test_legacyLoader4$4(pyframe);

        case 5:
            return test_legacyLoader$5(pyframe);

        case 6:
            return test_makeConcentratedGraph$6(pyframe);

        case 7:
            return testAll$7(pyframe);
        }
        return null;
    }

    static final test$py self = new test$py();
    static final PyString LEGACY_SQR10 = Py.newString("GRINEditAlpha/sampleData/legacy/sqr10.txt");
    static final PyString TEST_PREFIX = Py.newString("test_");
    static final PyString START = Py.newString("start");
    static final PyString LEGACY_CONCENTRATE = Py.newString("GRINEditAlpha/sampleData/legacy/concentrate.txt");
    static final PyString END = Py.newString("end");
    /**
     * THOUSAND becomes DEGREE in the star test, serving as both the range bound and the
     * spring-strength divisor.
     */
    static final PyInteger THOUSAND = Py.newInteger(1000);
    static final PyString LEGACY_PETERSEN_NEGAPOSI = Py.newString("GRINEditAlpha/sampleData/legacy/petersen_colored_negaposi.txt");
    static final PyString TEST = Py.newString("test");
    /**
     * FIVE serves as both the length bound and the slice end when names are compared with
     * TEST_PREFIX.
     */
    static final PyInteger FIVE = Py.newInteger(5);
    static final PyString LEGACY_PETERSEN_COLORED = Py.newString("GRINEditAlpha/sampleData/legacy/petersen_colored.txt");
    static final PyString FILE_NAME = Py.newString("C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py");
    static final PyInteger TWO = Py.newInteger(2);
    static final PyFloat ONE_FLOAT = Py.newFloat(1.0D);
    static final PyInteger ONE = Py.newInteger(1);
    static final PyString EMPTY = Py.newString("");
    static final PyCode f$0 = Py.newCode(0, new String[0], "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py", "?", 0, false, false, self, 0, null, null, 0, 0);
    /**
     * All the test code objects take no arguments. Their trailing ids 1 to 7 match the cases in
     * call_function.
     */
    static final PyCode test_legacyLoader$1 = Py.newCode(0, new String[] {
            "legacyLoader"
        }, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py", "test_legacyLoader", 7, false, false, self, 1, null, null, 0, 1);
    static final PyCode test_legacyLoader2$2 = Py.newCode(0, new String[] {
            "legacyLoader"
        }, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py", "test_legacyLoader2", 12, false, false, self, 2, null, null, 0, 1);
    static final PyCode test_legacyLoader3$3 = Py.newCode(0, new String[] {
            "legacyLoader"
        }, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py", "test_legacyLoader3", 17, false, false, self, 3, null, null, 0, 1);
    static final PyCode test_legacyLoader4$4 = Py.newCode(0, new String[] {
            "legacyLoader"
        }, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py", "test_legacyLoader4", 22, false, false, self, 4, null, null, 0, 1);
    /**
     * Shares the name test_legacyLoader with id 1 but has its own id 5.
     */
    static final PyCode test_legacyLoader$5 = Py.newCode(0, new String[] {
            "legacyLoader"
        }, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py", "test_legacyLoader", 27, false, false, self, 5, null, null, 0, 1);
    static final PyCode test_makeConcentratedGraph$6 = Py.newCode(0, new String[] {
            "center", "RenderableGraph", "i", "g", "v", "DEGREE"
        }, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py", "test_makeConcentratedGraph", 32, false, false, self, 6, null, null, 0, 1);
    static final PyCode testAll$7 = Py.newCode(0, new String[] {
            "g", "f"
        }, "C:\\Home\\workspace\\rel-visualizer\\GRINEditAlpha\\pythonScripts\\test\\__init__.py", "testAll", 46, false, false, self, 7, null, null, 0, 1);
}
