#!/usr/bin/env python3
"""Build step for the Android parts that Maven does not know (run by pom.xml in generate-sources).

- Opens every .aar of the classpath, tests' included (target/classpath.txt): its classes.jar and libs/*.jar
  are unpacked into target/classes, its res/ is tidied for Debian's aapt 1 into target/lib-res/.
- Runs aapt on src/main/AndroidManifest.xml, src/main/res and the libraries' res: writes R.java for
  the app's package, each library's package and each R package that the code names, and the
  resource APK that Robolectric reads (target/app-resources.apk).
- Lays target/build-src, the build's source folder: links to the Kotlin and Java files that pom.xml
  does not exclude (kotlin-maven-plugin has no exclude list of its own), and target/generated-sources/stubs,
  links to the stand-ins of stubs/ (there ../shared/gaps finds them too).
"""
import os, re, shutil, subprocess, sys, zipfile

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "photoeditor.photocut.background.eraser.collagemaker.cutout"
# R packages that the code imports besides the app's own (aapt writes the same R into each).
EXTRA_R = ["com.applovin.mediation", "com.applovin.mediation.adapters.facebook", "com.elvalia.croppylib",
           "com.facebook.stetho", "com.fyber.inneractive.sdk", "com.ironsource.sdk.mediation", "net.pubnative.lite.sdk"]


def libraries():
    cp = open(os.path.join(T, "classpath.txt")).read().strip().split(os.pathsep)
    return [e for e in cp if e.endswith(".aar")]


def unpack(aars):
    stamp = os.path.join(T, "aar-stamp.txt")
    key = "\n".join(aars)
    fresh = not (os.path.exists(stamp) and open(stamp).read() == key)
    res_dirs, packages = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "lib-res", name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
            if m:
                packages.append(m.group(1).decode())
            if fresh:
                for n in names:
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        with zipfile.ZipFile(z.open(n)) as jar:
                            for c in jar.namelist():
                                if c.endswith(".class") and not c.startswith("META-INF/"):
                                    jar.extract(c, os.path.join(T, "classes"))
                shutil.rmtree(out, ignore_errors=True)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, out)
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    if fresh:
        tidy(res_dirs)
        open(stamp, "w").write(key)
    return res_dirs, packages


API = re.compile(r"-v(\d+)$")


def tidy(res_dirs):
    """Makes the libraries' resources readable by aapt 1 (Android 10): resource folders for API 30 and
    later go, <id> becomes <item type="id">, <macro> values are put in place of their @macro/ references, attributes that Android 10
    does not know go, a declare-styleable names each attribute once and gives android: ones no format, a fraction dimen is written as an item, and @id/ becomes @+id/."""
    macros = {}
    for d in res_dirs:
        for sub in os.listdir(d):
            m = API.search(sub)
            if m and int(m.group(1)) >= 30:
                shutil.rmtree(os.path.join(d, sub))
        for dp, _, fn in os.walk(d):
            for f in fn:
                if f.endswith(".xml") and os.path.basename(dp).startswith("values"):
                    s = open(os.path.join(dp, f), encoding="utf-8").read()
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for d in res_dirs:
        for dp, _, fn in os.walk(d):
            for f in fn:
                if not f.endswith(".xml"):
                    continue
                p = os.path.join(dp, f)
                s = open(p, encoding="utf-8").read()
                t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", s, flags=re.S)
                for _ in range(3):
                    t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
                t = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', "", t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", t)
                t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
                if not os.path.basename(dp).startswith("values"):
                    t = re.sub(r'"@id/', '"@+id/', t)
                else:
                    t = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, t, flags=re.S)
                    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
                    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                if t != s:
                    open(p, "w", encoding="utf-8").write(t)


def dedupe(m):
    seen, out = set(), []
    for part in re.split(r"(?=<attr )", m.group(0)):
        a = re.match(r'<attr name="([^"]+)"', part)
        if a and a.group(1) in seen:
            # drop the repeated <attr .../> or <attr ...>...</attr>, keep what follows it
            if re.match(r"<attr [^>]*/>", part):
                part = re.sub(r"<attr [^>]*/>", "", part, count=1)
            else:
                part = re.sub(r"<attr .*?</attr>", "", part, count=1, flags=re.S)
        elif a:
            seen.add(a.group(1))
        out.append(part)
    return "".join(out)


def aapt(res_dirs, packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(packages + EXTRA_R) - {APP_PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", gen,
           "-F", os.path.join(T, "app-resources.apk"), "--extra-packages", ":".join(extra),
           "-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-20000:])
    for dp, _, fn in os.walk(gen):
        for f in fn:
            lstar(os.path.join(dp, f))


LSTAR = 0x01010647  # android:lStar (API 31), which aapt 1 does not know


def lstar(p):
    """Puts android:lStar back into an R's ColorStateListItem, whose index androidx.core reads on API 31 and
    later (Robolectric's SDK): the attribute goes in its sorted place and the indices after it move up one."""
    s = open(p, encoding="utf-8").read()
    m = re.search(r"int\[\] ColorStateListItem = \{\s*([^}]*?)\s*\};", s)
    if not m or "ColorStateListItem_android_lStar" in s:
        return
    ids = [int(x, 16) for x in m.group(1).split(",")]
    pos = sum(1 for x in ids if x < LSTAR)
    ids.insert(pos, LSTAR)
    s = s[:m.start(1)] + ", ".join("0x%08x" % x for x in ids) + s[m.end(1):]
    s = re.sub(r"(int ColorStateListItem_\w+ = )(\d+);", lambda k: k.group(1) + str(int(k.group(2)) + (int(k.group(2)) >= pos)) + ";", s)
    s = s.replace("int[] ColorStateListItem = {", "int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {" % pos, 1)
    open(p, "w", encoding="utf-8").write(s)


def kotlin_sources():
    pom = open("pom.xml").read()
    excluded = set(re.findall(r"<exclude>([^<]+)</exclude>", pom))
    out = os.path.join(T, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    stubs = os.path.join(T, "generated-sources", "stubs")
    shutil.rmtree(stubs, ignore_errors=True)
    for base, dest in [(os.path.join("src", "main", "java"), out), ("stubs", stubs)]:
        for dp, _, fn in os.walk(base):
            for f in fn:
                rel = os.path.relpath(os.path.join(dp, f), base)
                if (f.endswith(".kt") or f.endswith(".java")) and rel not in excluded:
                    link = os.path.join(dest, rel)
                    os.makedirs(os.path.dirname(link), exist_ok=True)
                    os.symlink(os.path.abspath(os.path.join(dp, f)), link)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    a = os.path.abspath
    open(os.path.join(d, "test_config.properties"), "w").write(
        f"android_merged_manifest={a('src/main/AndroidManifest.xml')}\n"
        f"android_merged_resources={a('src/main/res')}\n"
        f"android_merged_assets={a('src/main/assets')}\n"
        f"android_resource_apk={a(os.path.join(T, 'app-resources.apk'))}\n"
        f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    res_dirs, packages = unpack(libraries())
    aapt(res_dirs, packages)
    kotlin_sources()
    test_config()
