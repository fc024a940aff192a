#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven resolved, puts their classes on the class path,
makes their res/ readable by Debian's aapt (Android 10), and runs aapt once on the app's and
the libraries' resources to write R.java, the resource package and Robolectric's test config.

    python3 build/resources.py <aar list file> <target dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
VERSIONED = re.compile(r"-v(\d+)(?:-|$)")


def framework_names():
    """type/name of every public resource that API 29's framework has."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:(\w+/\w+):", out))


def missing_refs(text, known):
    """The framework references in text (@android:type/x, ?android:attr/x, android:x attrs) API 29 lacks."""
    refs = re.findall(r"[@?]android:(\w+)/([\w.]+)", text)
    return [t + "/" + n for t, n in refs if t + "/" + n.replace(".", "_") not in known and t + "/" + n not in known]


def fix_values(text, known, loose_attrs):
    text = re.sub(r"<macro name=\"[^\"]*\">.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([-\d.]+%p?)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, parts = set(), []
        for a in re.finditer(r"<attr\b([^>]*?)(?:/>|>.*?</attr>)", m.group(2), re.S):
            name = re.search(r"name=\"([^\"]+)\"", a.group(1)).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                if "attr/" + name[8:] in known:
                    parts.append('<attr name="%s"/>' % name)
                else:
                    loose_attrs.add("android_" + name[8:])
                    parts.append('<attr name="android_%s"/>' % name[8:])
            else:
                parts.append(a.group(0))
        return m.group(1) + "\n".join(parts) + "</declare-styleable>"

    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)

    def item(m):
        whole = m.group(0)
        name = re.match(r"<item\s+name=\"([^\"]+)\"", whole)
        if name and name.group(1).startswith("android:") and "attr/" + name.group(1)[8:] not in known:
            return ""
        return "" if missing_refs(whole, known) else whole

    text = re.sub(r"<item\s+name=\"[^\"]+\"[^>]*(?<!/)>.*?</item>", item, text, flags=re.S)
    # whole resources (colors, styles...) that point at framework resources API 29 lacks
    text = re.sub(r"<(color|dimen|integer|bool|string|drawable|item)\s+name=\"[^\"]+\"[^>]*>[^<]*</\1>",
                  lambda m: "" if missing_refs(m.group(0), known) else m.group(0), text)
    text = re.sub(r"(<style\s+name=\"[^\"]+\"\s+parent=\")([@?]android:[^\"]+)(\")",
                  lambda m: m.group(1) + m.group(3) if missing_refs(m.group(2), known) else m.group(0), text)
    return text


def fix_xml(text, known):
    """Layouts, drawables, colours...: drop android: attributes and references API 29 lacks."""
    def attr(m):
        if "attr/" + m.group(1) not in known or missing_refs(m.group(2), known):
            return ""
        return m.group(0)
    return re.sub(r"\s+android:(\w+)=\"([^\"]*)\"", attr, text)


def rewrite(res, out, known, macros, extra_ids, loose_attrs):
    for folder in sorted(os.listdir(res)):
        v = VERSIONED.search(folder)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for name in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, name), os.path.join(out, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(src, dst)
                continue
            with open(src, encoding="utf-8") as f:
                text = f.read()
            while "@macro/" in text:
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)].strip(), text)
            if folder.startswith("values"):
                text = fix_values(text, known, loose_attrs)
            else:
                extra_ids.update(re.findall(r"@\+id/([\w.]+)", text))
                text = fix_xml(text, known)
            with open(dst, "w", encoding="utf-8") as f:
                f.write(text)


def main():
    aar_list, target = sys.argv[1], sys.argv[2]
    with open(aar_list) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]
    known = framework_names()
    classes = os.path.join(target, "classes")
    work = os.path.join(target, "aar")
    shutil.rmtree(work, ignore_errors=True)
    unpacked = []
    for path in aars:
        d = os.path.join(work, os.path.basename(path)[:-4])
        with zipfile.ZipFile(path) as z:
            z.extractall(d)
        libs = os.path.join(d, "libs")
        for jar in ["classes.jar"] + (["libs/" + n for n in sorted(os.listdir(libs))] if os.path.isdir(libs) else []):
            if os.path.exists(os.path.join(d, jar)):
                with zipfile.ZipFile(os.path.join(d, jar)) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        with open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
        unpacked.append((d, package))
    macros = {}
    for d, _ in unpacked:
        values = os.path.join(d, "res", "values")
        for name in os.listdir(values) if os.path.isdir(values) else []:
            with open(os.path.join(values, name), encoding="utf-8") as f:
                macros.update(re.findall(r"<macro name=\"([^\"]+)\">(.*?)</macro>", f.read(), re.S))
    res_dirs, packages, loose_attrs = [], [], set()
    for d, package in unpacked:
        packages.append(package)
        if not os.path.isdir(os.path.join(d, "res")) or not os.listdir(os.path.join(d, "res")):
            continue
        out, extra_ids = os.path.join(d, "res-aapt"), set()
        rewrite(os.path.join(d, "res"), out, known, macros, extra_ids, loose_attrs)
        os.makedirs(os.path.join(out, "values"), exist_ok=True)
        with open(os.path.join(out, "values", "aapt-extra.xml"), "w") as f:
            f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(extra_ids)) + "</resources>\n")
        res_dirs.append(out)
    with open(os.path.join(res_dirs[-1], "values", "aapt-attrs.xml"), "w") as f:
        f.write("<resources>\n" + "".join('<attr name="%s" format="reference|color|float|dimension|boolean|integer|string"/>\n' % a
                                       for a in sorted(loose_attrs)) + "</resources>\n")
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", "src/main/AndroidManifest.xml",
           "-S", "src/main/res"]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    props = os.path.join(classes, "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=rp.unirpdemo\n"
                % (os.path.abspath("src/main/AndroidManifest.xml"), os.path.abspath(apk)))


if __name__ == "__main__":
    main()
