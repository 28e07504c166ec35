#!/usr/bin/env python3
"""The staged build's list: finds which first-commit Java and Kotlin files compile together and
prints the rest. Kotlin: kotlinc (the kotlin-compiler jar of the local Maven repository) over the
Kotlin files with the Java files as sources, dropping each Kotlin file it reports an error in, until
none is left; Java: javac on the Java files with those Kotlin classes, dropping each file it reports
an error in, until none is left; the two repeat until neither drops a file.
With --write it puts that list into pom.xml between the EXCLUDES markers. Run `mvn generate-sources`
first (R, the libraries' classes). Usage:
  python3 build/stage.py [--write] [--build-dir target]"""
import glob, os, re, shutil, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, "src/main/java")
args = sys.argv[1:]
build = os.path.join(root, args[args.index("--build-dir") + 1] if "--build-dir" in args else "target")
pom = open(os.path.join(root, "pom.xml")).read()
block = re.search(r"<!-- EXCLUDES -->\n(.*?)\s*<!-- /EXCLUDES -->", pom, re.S)
excluded_now = set(re.findall(r"<exclude>(.*?)</exclude>", block.group(1)))

cp_file = os.path.join(build, "classpath.txt")
subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file, "-DincludeScope=compile",
                "-DbuildDir=" + os.path.relpath(build, root)], cwd=root, check=True, stdout=subprocess.DEVNULL)
cp = open(cp_file).read().strip() + ":" + os.path.join(build, "aar-classes")
kotlin_repo = os.path.expanduser("~/.m2/repository/org/jetbrains/kotlin/")
version = re.search(r"<kotlin.version>(.*?)</kotlin.version>", pom).group(1)
kotlinc = ":".join(glob.glob(kotlin_repo + "kotlin-compiler/%s/*.jar" % version) +
                   glob.glob(kotlin_repo + "kotlin-stdlib/%s/kotlin-stdlib-%s.jar" % (version, version)) +
                   glob.glob(kotlin_repo + "kotlin-script-runtime/%s/*.jar" % version) +
                   glob.glob(kotlin_repo + "kotlin-reflect/*/*.jar")[:1] +
                   glob.glob(os.path.expanduser("~/.m2/repository/org/jetbrains/intellij/deps/trove4j/*/*.jar"))[:1] +
                   glob.glob(os.path.expanduser("~/.m2/repository/org/jetbrains/annotations/13.0/*.jar")))

def under(d, ext):
    return {os.path.join(dp, f) for dp, _, fn in os.walk(d) for f in fn if f.endswith(ext)}

every = {f for f in under(src, ".java") if not os.path.basename(f).startswith("R$")}
every_kt = under(src, ".kt")
fixed = sorted(under(os.path.join(build, "generated-sources/r"), ".java") | under(os.path.join(root, "stubs"), ".java"))
fixed_kt = sorted(under(os.path.join(root, "stubs"), ".kt"))
files, kts = set(every), set(every_kt)
work = tempfile.mkdtemp()
kt_out, java_out = os.path.join(work, "kt"), os.path.join(work, "java")

def drop_until_clean(cmd, names, pattern):
    """Runs cmd over names until it passes, dropping the files it names in errors."""
    while names:
        argfile = os.path.join(work, "args")
        open(argfile, "w").write("\n".join(cmd[1](names)))
        r = subprocess.run(cmd[0] + ["@" + argfile], capture_output=True, text=True, cwd=root)
        bad = {os.path.join(root, m.group(1)) for m in re.finditer(pattern, r.stderr + r.stdout, re.M)}
        if r.returncode == 0:
            return names
        if not bad & names:
            sys.exit("errors outside the first commit's files (R, stubs/):\n" + (r.stderr + r.stdout)[-4000:])
        names = names - bad
    return names

while True:
    before = (len(files), len(kts))
    shutil.rmtree(kt_out, ignore_errors=True)
    kts = drop_until_clean(
        (["java", "-cp", kotlinc, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-reflect", "-no-stdlib",
          "-nowarn", "-jvm-target", "17", "-Xjvm-default=all-compatibility", "-Xuse-old-class-files-reading", "-cp", cp, "-d", kt_out],
         lambda ks: sorted(ks) + fixed_kt + sorted(files) + fixed),
        kts, r"^(?:e: )?(?:file://)?([^:\s]+\.kt):\d+:\d+: error:")
    os.makedirs(kt_out, exist_ok=True)
    shutil.rmtree(java_out, ignore_errors=True); os.makedirs(java_out)
    files = drop_until_clean(
        (["javac", "-d", java_out, "-cp", cp + ":" + kt_out, "-sourcepath", "", "-proc:none", "-nowarn",
          "-encoding", "UTF-8", "-Xmaxerrs", "1000000", "--release", "17"],
         lambda fs: sorted(fs) + fixed),
        files, r"^([^:\s]+\.java):\d+: error:")
    if (len(files), len(kts)) == before:
        break
shutil.rmtree(work, ignore_errors=True)
left = sorted(os.path.relpath(f, src) for f in (every - files) | (every_kt - kts))
print("compiling %d Java and %d Kotlin files, left out %d" % (len(files), len(kts), len(left)))
if "--write" in args:
    new = "<!-- EXCLUDES -->\n" + "".join("                    <exclude>%s</exclude>\n" % f for f in left) + "                    <!-- /EXCLUDES -->"
    pom = pom[:block.start()] + new + pom[block.end():]
    open(os.path.join(root, "pom.xml"), "w").write(pom)
else:
    print("\n".join(left))
