#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that Maven copied to target/aar/{main,test}: their classes go to target/classes or
target/test-classes, their res/ is copied with the three rewrites old aapt needs. Debian's aapt then makes
the app's R and target/resources.ap_; each library package gets its own R class with the same ids.
Last it writes the properties through which Robolectric finds the resources and the manifest."""
import glob, os, re, shutil, sys, zipfile
import xml.etree.ElementTree as ET

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
framework = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
app_package = ET.parse(manifest).getroot().get("package")


def aar_order():
    """The AARs in the order the pom names them: the first one's resources win."""
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    order = []
    for dep in ET.parse(os.path.join(root, "pom.xml")).getroot().findall("m:dependencies/m:dependency", ns):
        if dep.findtext("m:type", "", ns) == "aar":
            order.append(dep.findtext("m:artifactId", "", ns) + "-" + dep.findtext("m:version", "", ns))
    return order


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar-x", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out + ".tmp")
        rewrite_res(os.path.join(out + ".tmp", "res"))
        os.rename(out + ".tmp", out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
    return out


def rewrite_res(res):
    """AAPT2-only syntax that Debian's aapt rejects."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def symbols(path):
    """R.txt lines: (type, name) -> (java type, value)."""
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, entries, final):
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    modifier = "public static final" if final else "public static"
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted({k for k, _ in entries}):
        lines.append("  public static final class %s {" % kind)
        for (k, name), (jtype, value) in sorted(entries.items()):
            if k == kind:
                lines.append("    %s %s %s = %s;" % (modifier, jtype, name, value))
        lines.append("  }")
    lines.append("}")
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    main_aars = {os.path.basename(p)[:-4]: p for p in glob.glob(os.path.join(target, "aar", "main", "*.aar"))}
    libs = [unpack(main_aars[n], os.path.join(target, "classes")) for n in aar_order() if n in main_aars]
    for aar in glob.glob(os.path.join(target, "aar", "test", "*.aar")):
        unpack(aar, os.path.join(target, "test-classes"))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework, "-J", gen,
           "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", target]
    if os.path.isdir(os.path.join(root, "src", "main", "res")):
        cmd += ["-S", os.path.join(root, "src", "main", "res")]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    if os.system(" ".join("'%s'" % c for c in cmd)) != 0:
        sys.exit("aapt failed")
    ids = symbols(os.path.join(target, "R.txt"))
    for lib in libs:
        lib_manifest = os.path.join(lib, "AndroidManifest.xml")
        r_txt = os.path.join(lib, "R.txt")
        if os.path.exists(lib_manifest) and os.path.exists(r_txt):
            package = ET.parse(lib_manifest).getroot().get("package")
            if package != app_package:
                write_r(package, {k: ids[k] for k in symbols(r_txt) if k in ids}, False)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % app_package)


main()
