/*
 * Runs a Gradle project build script. run applies the java and application plugins, then passes
 * four closures to repositories, dependencies, application and test, each dispatched dynamically
 * through a Groovy call site. Each call site is picked by index into the names set in
 * $createCallSiteArray_1. The call-site array is static state shared by all instances, cached
 * behind a soft reference.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";

    private static final String contentHash = "685088488a1b52f3df37e6b9e07e1b97";

    private static ClassInfo $staticClassInfo;

    public static transient boolean __$stMC;

    private static SoftReference $callSiteArray;

    @Override
    public String getContentHash() {
        return contentHash;
    }

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    /**
     * Fills the static call-site cache before the ProjectScript constructor runs.
     */
    public BuildScript() {
        $getCallSiteArray();
        super();
    }

    @Override
    public Object run() {
        try {
            CallSite[] callSites = $getCallSiteArray();
            // Index 0 resolves to "apply", called with the map {plugin: java}.
            callSites[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "java"}));
            callSites[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "application"}));
            callSites[2].callCurrent(this, new BuildScriptRunClosure1(this, this));
            callSites[3].callCurrent(this, new BuildScriptRunClosure2(this, this));
            callSites[4].callCurrent(this, new BuildScriptRunClosure3(this, this));
            // Whatever the test call returns becomes the result of run.
            return callSites[5].callCurrent(this, new BuildScriptRunClosure4(this, this));
        } catch (Throwable t) {
            // Any Throwable, checked ones included, is rethrown through UncheckedException, so run
            // declares no checked exceptions.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    /**
     * Index i here names the method invoked by callSites[i] in run. A new call needs its name here
     * and a larger array in $createCallSiteArray.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "apply";
        names[1] = "apply";
        names[2] = "repositories";
        names[3] = "dependencies";
        names[4] = "application";
        names[5] = "test";
    }

    protected MetaClass $getStaticMetaClass() {
        // Only an exact BuildScript instance caches its ClassInfo in the static field; subclasses
        // initialise their own metaclass each call.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[6];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    // Call sites are cached behind a soft reference and rebuilt once collected.
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The referent is read once into array, so a collection between the check and the return
        // cannot yield null.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Every array passes through Instrumented.groovyCallSites before it is cached.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
