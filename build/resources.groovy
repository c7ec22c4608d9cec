// Runs Debian's aapt over src/main/res and the resources of every AAR that build/deps.groovy
// listed: R.java for the app and the project's own packages goes to target/generated-sources/r,
// with an R.java for each library package that holds just the symbols of the library's R.txt,
// the resource table to target/resources.ap_, and Robolectric's test_config.properties to the
// generated test resources. aapt v1 cannot read some newer library resources, so each AAR's res is
// first copied with the rewrites below. Skipped when nothing that it reads has changed.
import java.security.MessageDigest

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.melvonex.android.tv'
// Packages of the project whose R aapt makes from src/main/res. The R.java files of
// com.melvonex.commonuiresources and com.melvonex.compose.base are built as they are; their ids are
// pinned in src/main/res/values/public.xml.
def ownPackages = ['com.melvonex.android.core', 'com.melvonex.listrowfactory', 'com.melvonex.commonuicompose',
                   'com.melvonex.shared.features', 'com.garrinix.android.leanbacktrackselector']
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def genDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def libs = new File(target, 'aars/res-packages.txt').readLines().findAll { it.trim() }.collect {
    def (pkg, dir) = it.split(' ', 2); [pkg: pkg, aar: new File(dir), dir: new File(dir, 'res')]
}

def digest = MessageDigest.getInstance('SHA-256')
digest.update(new File(base, 'build/resources.groovy').bytes)
digest.update(manifest.bytes)
appRes.eachFileRecurse { f -> if (f.isFile()) { digest.update(f.path.bytes); digest.update(f.bytes) } }
libs.each { digest.update(it.aar.path.bytes) }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) assets.eachFileRecurse { f -> if (f.isFile()) { digest.update(f.path.bytes); digest.update(f.bytes) } }
def fingerprint = digest.digest().encodeHex().toString()
def stamp = new File(target, 'resources.fingerprint')

project.addCompileSourceRoot(genDir.path)
if (apk.exists() && System.getProperty('resources.keep') != null) {
    log.info('aapt: resources kept as built (-Dresources.keep)')
    return
}
if (stamp.exists() && stamp.text == fingerprint && apk.exists()) {
    log.info('aapt: resources unchanged')
    return
}

def maxApi = 29
def filtered = new File(target, 'aars-res')
filtered.deleteDir()
def macroPattern = /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
def inlineMacros = { String text, Map macros ->
    for (int i = 0; i < 5 && text.contains('@macro/'); i++) {
        text = text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
    }
    text
}
def filterValues = { String text ->
    text = text.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
    text = text.replaceAll(/\s*<item name="android:lStar">[^<]*<\/item>/, '')
    text = text.replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
    text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]+"/, '$1')
    text = text.replaceAll(/<attr\s+format="[^"]+"\s+(name="android:[^"]+")/, '<attr $1')
    text
}
def libDirs = libs.findAll { it.dir.isDirectory() }.collect { lib ->
    def out = new File(filtered, "${lib.aar.parentFile.name}/${lib.aar.name}")
    def macros = [:]
    lib.dir.eachDir { dir ->
        if (dir.name.startsWith('values')) dir.eachFile { f ->
            (f.getText('UTF-8') =~ macroPattern).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
    lib.dir.eachDir { dir ->
        def v = (dir.name =~ /-v(\d+)(?:-|$)/)
        if (v.find() && (v.group(1) as int) > maxApi) return
        dir.eachFile { f ->
            def dest = new File(out, "${dir.name}/${f.name}")
            dest.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def text = inlineMacros(f.getText('UTF-8'), macros)
                if (dir.name.startsWith('values')) {
                    text = filterValues(text)
                } else {
                    text = text.replace('"@id/', '"@+id/').replaceAll(/\s+android:lStar="[^"]*"/, '')
                }
                dest.setText(text, 'UTF-8')
            } else {
                dest.bytes = f.bytes
            }
        }
    }
    out
}

genDir.deleteDir()
genDir.mkdirs()
def symbolsDir = new File(target, 'r-symbols')
symbolsDir.mkdirs()
def extra = ownPackages
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--output-text-symbols',
           symbolsDir.path, '-J', genDir.path, '-M', manifest.path, '-S', appRes.path]
libDirs.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['--extra-packages', extra.join(':'), '-I', frameworkRes, '-F', apk.path, '--custom-package', appPackage]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n${err}")
}

// Each library's R holds the symbols of its R.txt with the app's values. The filtered styleables
// lack android:lStar, which core's classes read as <Styleable>_android_lStar: it takes the index of
// <Styleable>_lStar.
def values = [:]
new File(symbolsDir, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.find()) values["${m.group(2)}/${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
def missing = 0
libs.groupBy { it.pkg }.findAll { pkg, l -> pkg != appPackage && !(pkg in ownPackages) }.each { pkg, group ->
    def classes = new TreeMap<String, TreeMap<String, String>>()
    group.each { lib ->
        new File(lib.aar, 'R.txt').eachLine { line ->
            def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
            if (!m.find()) return
            def (type, name) = [m.group(1), m.group(2)]
            def v = values["${type}/${name}".toString()]
            if (v == null && name.endsWith('_android_lStar')) {
                v = values["${type}/${name - '_android_lStar'}_lStar".toString()]
            }
            if (v == null) { missing++; return }
            def decl = v[0] == 'int[]' ? "public static final int[] ${name} = ${v[1]};" : "public static final int ${name} = ${v[1]};"
            classes.computeIfAbsent(type) { new TreeMap() }[name] = decl
        }
    }
    def out = new File(genDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.withWriter('UTF-8') { w ->
        w << "package ${pkg};\n\npublic final class R {\n"
        classes.each { type, decls ->
            w << "    public static final class ${type} {\n"
            decls.values().each { w << "        ${it}\n" }
            w << "    }\n"
        }
        w << "}\n"
    }
}
if (missing) log.info("aapt: ${missing} library symbols have no resource (left out of their R)")

def testRes = new File(target, 'generated-test-resources/robolectric/com/android/tools')
testRes.mkdirs()
new File(testRes, 'test_config.properties').text = """\
android_merged_manifest=${manifest.absolutePath}
android_merged_resources=${appRes.absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
stamp.text = fingerprint
log.info("aapt: R for ${libs*.pkg.unique().size() + extra.size() + 1} packages")
