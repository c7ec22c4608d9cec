// Copies src/main/java, less the files that build/excluded-sources.txt names (one path relative to
// src/main/java per line, then its reason), to target/main-sources, the build's source directory.
// Adds stubs/src to the main sources and stubs/server to the test sources.
import java.nio.file.Files
import java.nio.file.StandardCopyOption

def base = project.basedir
def src = new File(base, 'src/main/java')
def out = new File(project.build.directory, 'main-sources')
def excluded = new File(session.userProperties['excluded.sources'] ?: project.properties['excluded.sources']).readLines()
        .collect { it.trim() }
        .findAll { it && !it.startsWith('#') }
        .collect { it.split(/\s+/, 2)[0] } as Set
excluded.each { if (!new File(src, it).exists()) log.warn("excluded-sources.txt names a missing file: ${it}") }
out.deleteDir()
def count = 0
src.eachFileRecurse { f ->
    if (!f.isFile()) return
    def rel = src.toPath().relativize(f.toPath()).toString()
    if (rel in excluded) return
    def dest = new File(out, rel)
    dest.parentFile.mkdirs()
    Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.COPY_ATTRIBUTES)
    count++
}
project.addCompileSourceRoot(new File(base, 'stubs/src').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)
log.info("sources: ${count} files in the build, ${excluded.size()} left out")
