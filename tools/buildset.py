#!/usr/bin/env python3
"""Works out which files of src/main/java compile, and writes the others into the pom's excludes.

  python3 tools/buildset.py           recompute the set and rewrite the pom's excludes
  python3 tools/buildset.py --check   print what would change, write nothing

Run `mvn -B generate-sources` first (the AARs' classes and R must be in target/). The set is a
fixpoint: every Java and Kotlin file is compiled together with the libraries' classes; the files
that have errors are left out and the rest compiled again, until what is left compiles.
"""
import glob, os, re, subprocess, sys, tempfile, zipfile

top = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip()
os.chdir(top)
SRC = "src/main/java"
BEGIN, END = "<!-- BEGIN out of the build -->", "<!-- END out of the build -->"
STUBS_BEGIN, STUBS_END = "<!-- BEGIN stubs out of the build -->", "<!-- END stubs out of the build -->"


def lib_classpath():
    """The libraries without the app's own classes: the jars, and the AARs' classes in one jar."""
    jar = "target/aar-classes.jar"
    listing = "target/aar-extracted-files.txt"
    if not os.path.exists(jar) or os.path.getmtime(jar) < os.path.getmtime(listing):
        with zipfile.ZipFile(jar, "w") as z:
            for f in sorted(set(open(listing).read().split("\n"))):
                if f.endswith(".class") and "/target/classes/" in f and os.path.exists(f):
                    z.write(f, os.path.relpath(f, "target/classes"))
    if not os.path.exists("target/compile-classpath.txt"):
        subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath",
                        "-Dmdep.outputFile=target/compile-classpath.txt"], check=True)
    return open("target/compile-classpath.txt").read().strip().split(":") + [jar]


def kotlin_compiler():
    home = os.path.expanduser("~/.m2/repository/org/jetbrains/kotlin")
    version = re.search(r"<kotlin.version>(.*?)</kotlin.version>", open("pom.xml").read()).group(1)
    jars = [f"{home}/kotlin-compiler-embeddable/{version}/kotlin-compiler-embeddable-{version}.jar",
            f"{home}/kotlin-stdlib/{version}/kotlin-stdlib-{version}.jar",
            f"{home}/kotlin-script-runtime/{version}/kotlin-script-runtime-{version}.jar",
            f"{home}/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
            f"{home}/kotlin-daemon-embeddable/{version}/kotlin-daemon-embeddable-{version}.jar"]
    jars += glob.glob(os.path.expanduser("~/.m2/repository/org/jetbrains/intellij/deps/trove4j/*/*.jar"))
    # code generation needs the annotations on the compiler's own class path
    jars += glob.glob(os.path.expanduser("~/.m2/repository/org/jetbrains/annotations/13.0/*.jar"))
    jars += glob.glob(os.path.expanduser("~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar"))[:1]
    return [j for j in jars if os.path.exists(j)]


def errors_by_file(output):
    bad = set()
    for line in output.splitlines():
        m = re.match(r"(?:e: (?:file://)?)?(\S+\.(?:java|kt)):\d+(?::\d+)?:? (?:error: )?", line)
        if m and ("error" in line or line.startswith("e: ")):
            bad.add(os.path.normpath(m.group(1)))
    return bad


def javac(files, cp, out):
    with open(os.path.join(out, "srcs"), "w") as f:
        f.write("\n".join(files))
    r = subprocess.run(["javac", "-J-Xmx8g", "-nowarn", "-proc:none", "-encoding", "UTF-8",
                        "-XDshould-stop.ifError=FLOW", "-Xmaxerrs", "100000000", "-implicit:none",
                        "-sourcepath", "", "-d", os.path.join(out, "classes"), "-cp", ":".join(cp),
                        "@" + os.path.join(out, "srcs")], capture_output=True, text=True)
    return r.returncode, r.stderr


def kotlinc(kt, java, cp, out):
    if not kt:
        return 0, ""
    comp = kotlin_compiler()
    r = subprocess.run(["java", "-Xmx6g", "-cp", ":".join(comp), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                        "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn",
                        "-Xnullability-annotations=@android.annotation:warn",
                        "-cp", ":".join(cp), "-d", os.path.join(out, "kclasses")] + kt + java,
                       capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr


def compute():
    cp = lib_classpath()
    stubs = [os.path.join(d, f) for d, _, fs in os.walk("stubs") for f in fs if f.endswith(".java")]
    gen = [os.path.join(d, f) for d, _, fs in os.walk("target/generated-sources") for f in fs if f.endswith(".java")]
    # A.2.java holds the rest of class A (or a repeat of it) and is never compiled as it stands
    java = sorted(os.path.join(d, f) for d, _, fs in os.walk(SRC) for f in fs
                  if f.endswith(".java") and not re.search(r"\.\d+\.java$", f)) + stubs
    kt = sorted(os.path.join(d, f) for d, _, fs in os.walk(SRC) for f in fs if f.endswith(".kt"))
    out = tempfile.mkdtemp()
    for it in range(100):
        krc, kout = kotlinc(kt, java + gen, cp, out)
        kbad = {f for f in errors_by_file(kout) if f.endswith(".kt")}
        if krc != 0 and not kbad:
            sys.exit("kotlinc failed:\n" + kout[:5000])
        if kbad:
            kt = [f for f in kt if os.path.normpath(f) not in kbad]
            print(f"round {it}: {len(kbad)} Kotlin files with errors", file=sys.stderr)
            continue
        rc, err = javac(java + gen, cp + [os.path.join(out, "kclasses")], out)
        bad = errors_by_file(err)
        hard = [f for f in bad if not f.startswith((SRC, "stubs"))]
        if hard:
            sys.exit("errors outside src/main/java: " + " ".join(sorted(hard)) + "\n" + "\n".join(l for l in err.splitlines() if any(l.startswith(h) for h in hard))[:5000])
        print(f"round {it}: {len(java)} Java, {len(kt)} Kotlin files; {len(bad)} with errors", file=sys.stderr)
        if not bad:
            if rc != 0:
                sys.exit(err[:5000])
            return set(java) | set(kt)
        java = [f for f in java if os.path.normpath(f) not in bad]
        # Kotlin files are recompiled against the smaller Java set in the next round
    sys.exit("no fixpoint")


def patterns(inside, root=SRC):
    """The excludes of one source root: a folder whose files are all out is named as folder/**."""
    every = sorted(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs
                   if f.endswith((".java", ".kt")))
    ins = {os.path.relpath(f, root) for f in inside if f.startswith(root + "/")}
    out = [f for f in every if f not in ins]
    dirs_with_in = set()
    for f in ins:
        d = os.path.dirname(f)
        while d:
            dirs_with_in.add(d)
            d = os.path.dirname(d)
    result, done = [], set()
    for f in out:
        d, best = os.path.dirname(f), None
        while d:
            if d not in dirs_with_in:
                best = d
            d = os.path.dirname(d)
        if best:
            if best not in done:
                done.add(best)
                result.append(best + "/**")
        else:
            result.append(f)
    return result


def write_block(pom, begin, end, excl):
    i, j = pom.index(begin) + len(begin), pom.index(end)
    indent = " " * 20
    # Maven reads "$$" in the pom as "$": "??" matches the two characters instead
    body = "".join(f"\n{indent}<exclude>{p.replace('$$', '??')}</exclude>" for p in excl) + "\n" + indent
    return pom[:i] + body + pom[j:]


def main():
    inside = compute()
    excl = patterns(inside)
    stub_excl = patterns(inside, "stubs")
    total = sum(1 for d, _, fs in os.walk(SRC) for f in fs if f.endswith((".java", ".kt")))
    print(f"{len([f for f in inside if f.startswith(SRC)])} of {total} files in the build; "
          f"{len(excl)} exclude patterns; stubs out: {' '.join(stub_excl) or 'none'}")
    if "--check" in sys.argv:
        return
    pom = write_block(open("pom.xml").read(), BEGIN, END, excl)
    pom = write_block(pom, STUBS_BEGIN, STUBS_END, stub_excl)
    open("pom.xml", "w").write(pom)


main()
