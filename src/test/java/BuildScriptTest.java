/*
 * Checks what the build script does to a project, running it through the launcher's configure.
 * Each check builds a fresh project in a JUnit temporary directory and stores it in the project
 * field. It then asserts one effect: the applied plugins, the single repository, the dependencies
 * in each configuration, the main class, and the Test task returned as the result. The failure
 * check builds its own project with a conflicting task already registered. It asserts that the
 * script's exception reaches the caller as it was thrown.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URI;
import java.util.Set;
import java.util.stream.Collectors;

import org.gradle.api.Project;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.plugins.PluginApplicationException;
import org.gradle.api.internal.tasks.testing.junitplatform.JUnitPlatformTestFramework;
import org.gradle.api.plugins.JavaApplication;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildScriptTest {
    /**
     * A new directory per test keeps the projects from sharing files.
     */
    @TempDir
    File dir;

    /**
     * Null until configure runs, so declared and the assertions must follow a configure call.
     */
    private Project project;

    private Object configure() {
        project = ProjectBuilder.builder().withProjectDir(dir).build();
        return BuildScriptLauncher.configure(project, new BuildScript());
    }

    @Test
    void appliesJavaAndApplicationPlugins() {
        configure();
        assertTrue(project.getPluginManager().hasPlugin("java"));
        assertTrue(project.getPluginManager().hasPlugin("application"));
    }

    @Test
    void usesMavenCentral() {
        configure();
        // Exactly one repository, so the script adds nothing besides the one checked below.
        assertEquals(1, project.getRepositories().size());
        MavenArtifactRepository repository = (MavenArtifactRepository) project.getRepositories().get(0);
        assertEquals(URI.create("https://repo.maven.apache.org/maven2/"), repository.getUrl());
    }

    @Test
    void declaresDependencies() {
        configure();
        // Comparing sets ignores order but requires each configuration to hold exactly these
        // coordinates and no extras.
        assertEquals(Set.of("org.junit.jupiter:junit-jupiter-api:5.9.2"), declared("testImplementation"));
        assertEquals(Set.of("org.junit.jupiter:junit-jupiter-engine:5.9.2"), declared("testRuntimeOnly"));
        assertEquals(Set.of("args4j:args4j:2.33", "args4j:args4j-site:2.33"), declared("implementation"));
    }

    @Test
    void setsMainClass() {
        configure();
        assertEquals("task.Ciphxor", project.getExtensions().getByType(JavaApplication.class).getMainClass().get());
    }

    @Test
    void testTaskUsesJUnitPlatformAndIsTheResult() {
        Object result = configure();
        // Fully qualified because the simple name Test already refers to the JUnit annotation.
        org.gradle.api.tasks.testing.Test test = (org.gradle.api.tasks.testing.Test) project.getTasks().getByName("test");
        // assertSame proves the script returns the registered task object itself, not an equal
        // one.
        assertSame(test, result);
        assertInstanceOf(JUnitPlatformTestFramework.class, test.getTestFramework());
    }

    @Test
    void failureReachesTheCallerUnwrapped() {
        Project taken = ProjectBuilder.builder().withProjectDir(dir).build();
        // A task named run already exists, so the application plugin cannot add its own run task,
        // and applying it fails.
        taken.getTasks().register("run");
        assertThrows(PluginApplicationException.class, () -> BuildScriptLauncher.configure(taken, new BuildScript()));
    }

    private Set<String> declared(String configuration) {
        // Each dependency becomes group:name:version; a null part shows as the text null.
        return project.getConfigurations().getByName(configuration).getDependencies().stream()
                .map(d -> d.getGroup() + ":" + d.getName() + ":" + d.getVersion()).collect(Collectors.toSet());
    }
}
