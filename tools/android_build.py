#!/usr/bin/env python3
"""The Android half of the Maven build (called by pom.xml in generate-sources).

Maven puts no AAR on a class path and has no aapt, so this script:
1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), keeping every META-INF/*.kotlin_module under a unique name;
2. copies each AAR's res/ and rewrites the few constructs that Debian's aapt (v1, Android 10)
   does not read (see ../shared/BUILD-FACTS.md);
3. merges the libraries' manifests into src/main/AndroidManifest.xml;
4. runs aapt: R sources for the app and every library package, and the resource APK;
5. writes Robolectric's com/android/tools/test_config.properties.
Usage: tools/android_build.py <app package>   (run from the project root)
"""
import glob, os, re, shutil, subprocess, sys, zipfile
from xml.dom import minidom

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = sys.argv[1]
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"


def newest(paths):
    m = 0
    for p in paths:
        for dp, _, fs in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in fs:
                fp = os.path.join(dp, f)
                if os.path.exists(fp):
                    m = max(m, os.path.getmtime(fp))
    return m


def aar_name(path):
    return os.path.splitext(os.path.basename(path))[0]


def unpack_classes(aar, dest, explode):
    name = aar_name(aar)
    out = os.path.join(explode, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + sorted(glob.glob(os.path.join(out, "libs", "*.jar")))
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                n = info.filename
                if info.is_dir() or n.upper() == "META-INF/MANIFEST.MF":
                    continue
                if n.endswith(".kotlin_module"):
                    n = "META-INF/%s-%s" % (name, os.path.basename(n))
                target = os.path.join(dest, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with z.open(info) as src, open(target, "wb") as dst:
                    shutil.copyfileobj(src, dst)
    return out


def public_framework_attrs():
    cache = os.path.join(T, "framework-public-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = set()
        for line in dump.splitlines():
            m = re.search(r"spec resource 0x0101\w+ android:attr/(\w+): flags=0x(\w+)", line)
            if m and int(m.group(2), 16) & 0x40000000:
                names.add(m.group(1))
        with open(cache, "w") as f:
            f.write("\n".join(sorted(names)))
    return set(open(cache).read().split())


def rewrite_res(src, dst, public, new_attrs):
    """Copies one AAR's res/ into dst with the rewrites that aapt v1 needs."""
    shutil.copytree(src, dst)
    macros = {}
    for vf in glob.glob(os.path.join(dst, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(vf, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()

    def fix_attr_name(m):
        name = m.group(1)
        if name in public:
            return m.group(0)
        new_attrs.add("android_" + name)
        return m.group(0).replace("android:" + name, "android_" + name)

    for f in glob.glob(os.path.join(dst, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(f))
        text = open(f, encoding="utf-8").read()
        orig = text
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r"@android:color/system_\w+", "#FF808080", text)
        if folder.startswith("values"):
            text = re.sub(r"<macro [^>]*>[^<]*</macro>", "", text)
            text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
            text = re.sub(r"<id name=(\"[^\"]+\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

            def styleable(m):
                body = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', m.group(0))
                body = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r"\1", body)
                return re.sub(r'<attr name="android:(\w+)"', fix_attr_name, body)
            text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
            text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda m: m.group(0) if m.group(1) in public else "", text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in public else "", text)
            if "aapt:attr" in text:
                text = extract_inline(f, text)
        if text != orig:
            with open(f, "w", encoding="utf-8") as out:
                out.write(text)


def extract_inline(path, text):
    """<aapt:attr name="android:x"><child/></aapt:attr> -> own file, referenced from the parent."""
    doc = minidom.parseString(text.encode("utf-8"))
    base = os.path.splitext(os.path.basename(path))[0]
    count = [0]

    def walk(node):
        for child in list(node.childNodes):
            if child.nodeType == child.ELEMENT_NODE and child.tagName == "aapt:attr":
                inner = [c for c in child.childNodes if c.nodeType == c.ELEMENT_NODE][0]
                count[0] += 1
                kind = {"animated-vector": "drawable", "vector": "drawable", "objectAnimator": "animator",
                        "set": "animator", "animated-selector": "drawable", "selector": "drawable",
                        "pathInterpolator": "interpolator"}.get(inner.tagName, "drawable")
                name = "%s__inline_%d" % (base, count[0])
                inner.setAttribute("xmlns:android", ANDROID_NS)
                walk(inner)
                folder = os.path.join(os.path.dirname(os.path.dirname(path)), kind)
                os.makedirs(folder, exist_ok=True)
                with open(os.path.join(folder, name + ".xml"), "w", encoding="utf-8") as out:
                    out.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner.toxml())
                node.setAttribute(child.getAttribute("name"), "@%s/%s" % (kind, name))
                node.removeChild(child)
            elif child.nodeType == child.ELEMENT_NODE:
                walk(child)
    walk(doc.documentElement)
    doc.documentElement.removeAttribute("xmlns:aapt")
    return doc.toxml()


def write_library_r(gen, aar_dirs):
    """aapt's R of the app holds every id; each library gets an R of its own symbols (its R.txt)
    with the same values, as the Android Gradle plugin gives it, without aapt's comments."""
    app_r = os.path.join(gen, *APP_PKG.split("."), "R.java")
    text = re.sub(r"/\*.*?\*/", "", open(app_r, encoding="utf-8").read(), flags=re.S)
    fields = {}
    for cls in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        for f in re.finditer(r"public static final int(\[\])? (\w+)\s*=\s*(.*?);", cls.group(2), re.S):
            fields[(cls.group(1), f.group(2))] = "        public static final int%s %s = %s;\n" % (
                f.group(1) or "", f.group(2), " ".join(f.group(3).split()))

    def write(pkg, symbols):
        by_type = {}
        for t, n in symbols:
            if (t, n) in fields:
                by_type.setdefault(t, []).append(fields[(t, n)])
        out = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n" % pkg)
            for t in sorted(by_type):
                f.write("    public static final class %s {\n%s    }\n" % (t, "".join(by_type[t])))
            f.write("}\n")
    write(APP_PKG, sorted(fields))
    for d in aar_dirs:
        rtxt, lm = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(lm)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(lm, encoding="utf-8").read()).group(1)
        symbols = [tuple(line.split()[1:3]) for line in open(rtxt, encoding="utf-8") if line.strip()]
        if pkg != APP_PKG and symbols:
            write(pkg, symbols)


def merge_manifest(app_manifest, lib_manifests, out):
    doc = minidom.parse(app_manifest)
    man = doc.documentElement
    app = man.getElementsByTagName("application")[0]
    have = {}
    for node in app.childNodes:
        if node.nodeType == node.ELEMENT_NODE:
            have[(node.tagName, node.getAttribute("android:name"))] = node
    perms = {p.getAttribute("android:name") for p in man.getElementsByTagName("uses-permission")}
    removed = set()
    for lm in lib_manifests:
        text = open(lm, encoding="utf-8").read().replace("${applicationId}", APP_PKG)
        ldoc = minidom.parseString(text.encode("utf-8"))
        for p in ldoc.getElementsByTagName("uses-permission"):
            name = p.getAttribute("android:name")
            if name not in perms:
                perms.add(name)
                man.insertBefore(doc.importNode(p, True), app)
        for lapp in ldoc.getElementsByTagName("application"):
            for node in lapp.childNodes:
                if node.nodeType != node.ELEMENT_NODE:
                    continue
                key = (node.tagName, node.getAttribute("android:name"))
                if node.getAttribute("tools:node") == "remove":
                    removed.add(key)
                    continue
                if key in have:
                    for sub in node.childNodes:
                        if sub.nodeType == sub.ELEMENT_NODE:
                            have[key].appendChild(doc.importNode(sub, True))
                else:
                    have[key] = doc.importNode(node, True)
                    app.appendChild(have[key])
    for key in removed:
        if key in have and have[key].parentNode is app:
            app.removeChild(have[key])
    for el in man.getElementsByTagName("*"):
        for attr in list(el.attributes.keys()):
            if attr.startswith("tools:"):
                el.removeAttribute(attr)
    for child in list(app.getElementsByTagName("meta-data")):
        if child.getAttribute("tools:node") == "remove":
            child.parentNode.removeChild(child)
    with open(out, "w", encoding="utf-8") as f:
        f.write(doc.toxml())


def main():
    explode = os.path.join(T, "aar", "exploded")
    main_aars = sorted(glob.glob(os.path.join(T, "aar", "main", "*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, "aar", "test", "*.aar"))) if os.path.basename(a) not in names]
    stamp = os.path.join(T, "aar", "unpacked.stamp")
    inputs = main_aars + test_aars + [os.path.abspath(__file__)]
    listing = "\n".join(os.path.basename(a) for a in main_aars + test_aars)
    if not os.path.exists(stamp) or newest(inputs) > os.path.getmtime(stamp) or open(stamp).read() != listing:
        for a in main_aars:
            unpack_classes(a, os.path.join(T, "classes"), explode)
        for a in test_aars:
            unpack_classes(a, os.path.join(T, "test-classes"), explode)
        with open(stamp, "w") as f:
            f.write(listing)

    res_dir = os.path.join(ROOT, "src", "main", "res")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(ROOT, "src", "main", "assets")
    apk = os.path.join(T, "resources.ap_")
    gen = os.path.join(T, "generated-sources", "r")
    if not (os.path.exists(apk) and newest([res_dir, manifest, assets, stamp, os.path.abspath(__file__)]) < os.path.getmtime(apk)):
        public = public_framework_attrs()
        lib_res_root = os.path.join(T, "aar", "res")
        shutil.rmtree(lib_res_root, ignore_errors=True)
        new_attrs = set()
        packages, lib_res, lib_manifests = [], [], []
        for a in main_aars:
            d = os.path.join(explode, aar_name(a))
            lm = os.path.join(d, "AndroidManifest.xml")
            if os.path.exists(lm):
                lib_manifests.append(lm)
                pkg = re.search(r'package="([^"]+)"', open(lm, encoding="utf-8").read()).group(1)
                if pkg != APP_PKG and pkg not in packages:
                    packages.append(pkg)
            if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
                out = os.path.join(lib_res_root, aar_name(a))
                rewrite_res(os.path.join(d, "res"), out, public, new_attrs)
                lib_res.append(out)
        attrs_dir = os.path.join(lib_res_root, "_framework_attrs", "values")
        os.makedirs(attrs_dir)
        with open(os.path.join(attrs_dir, "attrs.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join(
                '  <attr name="%s" format="reference|color|float|dimension|string|integer|boolean"/>\n' % n for n in sorted(new_attrs)))
        lib_res.append(os.path.dirname(attrs_dir))
        merged = os.path.join(T, "AndroidManifest.xml")
        merge_manifest(manifest, lib_manifests, merged)
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", merged,
               "-S", res_dir] + sum([["-S", r] for r in lib_res], []) + \
              (["-A", assets] if os.path.isdir(assets) else []) + \
              ["-I", FRAMEWORK, "-J", gen, "-F", apk]
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            if os.path.exists(apk):
                os.remove(apk)
            sys.exit("aapt failed")
        write_library_r(gen, [os.path.join(explode, aar_name(a)) for a in main_aars])
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (os.path.join(T, "AndroidManifest.xml"), assets, apk, APP_PKG))


if __name__ == "__main__":
    main()
