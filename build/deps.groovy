// Puts the Android libraries of the pom properties android.deps (compile) and android.test.deps
// (test) on Maven's class paths. Maven cannot do this itself: many POMs name AARs without a type.
// The graph is collected through Maven's own resolver with the strict pins of android.pins applied
// at every depth, the highest version of each group:artifact wins, each AAR is unpacked once under
// target/aars and stands on the class path as its classes.jar (plus its libs/*.jar). The AARs with
// resources (a non-empty R.txt) are listed in target/aars/res-packages.txt with their package for
// build/resources.groovy.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyCollectionContext
import org.eclipse.aether.collection.DependencyManagement
import org.eclipse.aether.collection.DependencyManager
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion

class Pins implements DependencyManager {
    Map<String, String> pins

    DependencyManagement manageDependency(Dependency dependency) {
        def a = dependency.artifact
        def v = pins["${a.groupId}:${a.artifactId}".toString()] ?: pins["${a.groupId}:*".toString()]
        if (v == null || v == a.version) return null
        def m = new DependencyManagement()
        m.setVersion(v)
        return m
    }

    DependencyManager deriveChildManager(DependencyCollectionContext context) { this }
}

def out = new File(project.build.directory, 'aars')
out.mkdirs()
def system = session.container.lookup(RepositorySystem)
def repoSession = new DefaultRepositorySystemSession(session.repositorySession)
repoSession.setDependencyGraphTransformer(null)
repoSession.setIgnoreArtifactDescriptorRepositories(true)
def parse = { String text -> text.split(/\s+/).findAll { it.trim() } }
def pins = parse(project.properties['android.pins']).collectEntries { String s ->
    def p = s.split(':'); [("${p[0]}:${p[1]}".toString()): p[2]]
}
repoSession.setDependencyManager(new Pins(pins: pins))
def repos = project.remoteProjectRepositories
// Maven puts an artifact on a class path only when its handler says so; AARs' handlers don't.
def classpathHandler = { String type ->
    def handler = new DefaultArtifactHandler(type)
    handler.setAddedToClasspath(true)
    handler.setLanguage('java')
    handler
}

def collect = { List<String> coords ->
    def request = new CollectRequest()
    coords.each { request.addDependency(new Dependency(new DefaultArtifact(it), 'compile')) }
    request.setRepositories(repos)
    def root = system.collectDependencies(repoSession, request).root
    def best = [:]
    def seen = new HashSet()
    def walk
    walk = { DependencyNode node ->
        node.children.each { DependencyNode child ->
            def a = child.artifact
            def key = "${a.groupId}:${a.artifactId}:${a.version}".toString()
            if (!seen.add(key)) return
            if (child.dependency.optional) return
            // The old support library is not served; its androidx successors are on the path.
            if (a.groupId == 'com.android.support') return
            def ga = "${a.groupId}:${a.artifactId}".toString()
            def old = best[ga]
            if (old == null || new ComparableVersion(a.version) > new ComparableVersion(old)) best[ga] = a.version
            walk(child)
        }
    }
    walk(root)
    best
}

def compileDeps = collect(parse(project.properties['android.deps']))
def testDeps = collect(parse(project.properties['android.test.deps']))
testDeps.keySet().removeAll(compileDeps.keySet())

// Artifacts Maven resolved itself from <dependencies> win for their group:artifact; an AAR among
// them is unpacked like the others and stands on the class path as its classes.jar.
def own = project.artifacts.collectEntries { [("${it.groupId}:${it.artifactId}".toString()): it] }
def unpack = { File file, File dir ->
    if (!new File(dir, '.unpacked').exists()) {
        dir.deleteDir()
        dir.mkdirs()
        new java.util.zip.ZipFile(file).withCloseable { zip ->
            zip.entries().each { entry ->
                def target = new File(dir, entry.name)
                if (entry.isDirectory()) { target.mkdirs(); return }
                target.parentFile.mkdirs()
                target.withOutputStream { it << zip.getInputStream(entry) }
            }
        }
        new File(dir, '.unpacked').text = ''
    }
}
own.values().findAll { it.file?.name?.endsWith('.aar') }.each { a ->
    def dir = new File(out, "${a.groupId}/${a.artifactId}-${a.version}")
    unpack(a.file, dir)
    a.setFile(new File(dir, 'classes.jar'))
    a.setArtifactHandler(classpathHandler('aar'))
}
def result = new LinkedHashSet(project.artifacts)
def resPackages = []
def fetch = { String ga, String version, String scope ->
    if (own.containsKey(ga)) {
        if (scope == 'compile' && own[ga].scope == 'test') own[ga].setScope('compile')
        return
    }
    def (g, a) = ga.split(':')
    def pom = system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, 'pom', version), repos, null)).artifact.file
    def packaging = (pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }
    if (packaging == 'pom') return
    def ext = packaging == 'aar' ? 'aar' : 'jar'
    def file
    try {
        file = system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, ext, version), repos, null)).artifact.file
    } catch (e) {
        if (ext == 'jar') return // POMs without packaging but without a jar either (platform POMs)
        throw e
    }
    def handler = classpathHandler(ext)
    def make = { String artifactId, File f ->
        def art = new org.apache.maven.artifact.DefaultArtifact(g, artifactId, version, scope, 'jar', null, handler)
        art.setFile(f)
        result << art
    }
    if (ext == 'jar') {
        make(a, file)
        return
    }
    def dir = new File(out, "${g}/${a}-${version}")
    unpack(file, dir)
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) make(a, classes)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { make("${a}-${it.name - '.jar'}", it) }
    def symbols = new File(dir, 'R.txt')
    if (symbols.exists() && symbols.length() > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        resPackages << "${pkg} ${dir.absolutePath}"
    }
}
// A library that a dependency names but no registry here serves is left out with a warning.
def fetchOrWarn = { String ga, String v, String scope ->
    try {
        fetch(ga, v, scope)
    } catch (org.eclipse.aether.resolution.ArtifactResolutionException e) {
        log.warn("not served, left out: ${ga}:${v}")
    }
}
compileDeps.each { ga, v -> fetchOrWarn(ga, v, 'compile') }
testDeps.each { ga, v -> fetchOrWarn(ga, v, 'test') }
project.setResolvedArtifacts(result)
new File(out, 'classpath.txt').text = result.collect { "${it.groupId}:${it.artifactId}:${it.version}:${it.scope} ${it.file}" }.sort().join('\n') + '\n'
new File(out, 'res-packages.txt').text = resPackages.sort().join('\n') + '\n'
log.info("Android libraries: ${compileDeps.size()} compile, ${testDeps.size()} test, ${resPackages.size()} with resources")
