#!/usr/bin/env python3
"""The staged build's list: finds which first-commit Java files compile together (javac on all of
them, dropping each file it reports an error in, until none is left) and prints the rest.
With --write it puts that list into pom.xml between the EXCLUDES markers; Kotlin lines stay as they
are. Run `mvn generate-sources` first (R, the libraries' classes). Usage:
  python3 build/stage.py [--write] [--build-dir target]"""
import os, re, shutil, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, "src/main/java")
args = sys.argv[1:]
build = os.path.join(root, args[args.index("--build-dir") + 1] if "--build-dir" in args else "target")
pom = open(os.path.join(root, "pom.xml")).read()
block = re.search(r"<!-- EXCLUDES -->\n(.*?)\s*<!-- /EXCLUDES -->", pom, re.S)
kotlin_lines = [l.strip() for l in block.group(1).splitlines() if l.strip().endswith(".kt</exclude>")]

cp_file = os.path.join(build, "classpath.txt")
subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                "-DbuildDir=" + os.path.relpath(build, root)], cwd=root, check=True, stdout=subprocess.DEVNULL)
cp = open(cp_file).read().strip() + ":" + os.path.join(build, "aar-classes")

def java_under(d):
    return {os.path.join(dp, f) for dp, _, fn in os.walk(d) for f in fn if f.endswith(".java")}

every = {f for f in java_under(src) if not os.path.basename(f).startswith("R$")}
fixed = sorted(java_under(os.path.join(build, "generated-sources/r")) | java_under(os.path.join(root, "stubs")))
files = set(every)
out = tempfile.mkdtemp()
while True:
    shutil.rmtree(out); os.makedirs(out)
    argfile = os.path.join(out, "..", "stage-args")
    open(argfile, "w").write("\n".join(sorted(files) + fixed))
    r = subprocess.run(["javac", "-d", out, "-cp", cp, "-sourcepath", "", "-proc:none", "-nowarn",
                        "-encoding", "UTF-8", "-Xmaxerrs", "1000000", "--release", "17", "@" + argfile],
                       capture_output=True, text=True)
    bad = {m.group(1) for m in re.finditer(r"^(/[^:\n]+\.java):\d+: error:", r.stderr, re.M)}
    if r.returncode == 0:
        break
    if not bad & files:
        sys.exit("errors outside the first commit's files (R, stubs/):\n" + r.stderr[-4000:])
    files -= bad
shutil.rmtree(out, ignore_errors=True)
left = sorted(os.path.relpath(f, src) for f in every - files)
print("compiling %d, left out %d" % (len(files), len(left)))
if "--write" in args:
    lines = ["<exclude>%s</exclude>" % f for f in left] + kotlin_lines
    new = "<!-- EXCLUDES -->\n" + "".join("                    %s\n" % l for l in lines) + "                    <!-- /EXCLUDES -->"
    pom = pom[:block.start()] + new + pom[block.end():]
    open(os.path.join(root, "pom.xml"), "w").write(pom)
else:
    print("\n".join(left))
