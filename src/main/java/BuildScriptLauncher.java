/*
 * Builds a Gradle project for a directory, runs the build script against it through configure, and
 * prints what the project holds afterwards. The printed output covers the origin details of the
 * script and four closure objects, whether two plugins are applied, the repository URLs, each
 * declared dependency, the application main class, and the task the script returned. configure is
 * the one entry point that also serves the tests: init must come before run.
 */
import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.UrlArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaApplication;
import org.gradle.api.tasks.testing.Test;
import org.gradle.internal.scripts.ScriptOrigin;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the compiled build script: makes the Project for a directory, creates
 * BuildScript, calls init and run, then prints what the build now holds.
 */
public class BuildScriptLauncher {
    public static void main(String[] args) {
        // The first argument picks the project directory, or the working directory when no
        // argument is given.
        Project project = ProjectBuilder.builder().withProjectDir(new File(args.length > 0 ? args[0] : ".")).build();
        BuildScript script = new BuildScript();
        Object result = configure(project, script);
        // The script and each closure object are passed as ScriptOrigin, so each prints its
        // original class name and content hash.
        for (ScriptOrigin origin : new ScriptOrigin[]{script, new BuildScriptRunClosure1(script, script),
                new BuildScriptRunClosure2(script, script), new BuildScriptRunClosure3(script, script),
                new BuildScriptRunClosure4(script, script)}) {
            System.out.println("origin " + origin.getOriginalClassName() + " " + origin.getContentHash());
        }
        for (String plugin : new String[]{"java", "application"}) {
            System.out.println("plugin " + plugin + " " + project.getPluginManager().hasPlugin(plugin));
        }
        for (ArtifactRepository repository : project.getRepositories()) {
            // The cast assumes every repository the script added has a URL; any other kind would
            // throw ClassCastException.
            System.out.println("repository " + repository.getName() + " " + ((UrlArtifactRepository) repository).getUrl());
        }
        // Configurations with no declared dependencies print nothing, so only the ones the script
        // filled appear.
        for (Configuration configuration : project.getConfigurations()) {
            for (Dependency dependency : configuration.getDependencies()) {
                System.out.println("dependency " + configuration.getName() + " " + dependency.getGroup() + ":"
                        + dependency.getName() + ":" + dependency.getVersion());
            }
        }
        // Property.get throws if the script left the main class unset.
        System.out.println("mainClass " + project.getExtensions().getByType(JavaApplication.class).getMainClass().get());
        // The script's result is expected to be a Test task; anything else fails this cast.
        Test test = (Test) result;
        System.out.println("result " + test.getPath() + " " + test.getTestFramework().getClass().getSimpleName());
        // Gradle's global services leave a non-daemon thread running.
        System.exit(0);
    }

    /** Runs the script on the project as Gradle does, and returns the script's result. */
    static Object configure(Project project, BuildScript script) {
        // The project's own service registry is handed to the script through the ProjectInternal
        // cast, so init must run before run.
        script.init(project, ((ProjectInternal) project).getServices());
        return script.run();
    }
}
