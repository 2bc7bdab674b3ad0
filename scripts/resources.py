#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied
to target/aar, puts their classes where javac and surefire see them, and links the app's res/ together
with the libraries' res/ through Debian's aapt (v1) into R sources and the resource table that
Robolectric loads. aapt v1 knows API 29 and no macros, so the libraries' res/ are rewritten in a copy
first (see shared/BUILD-NOTES.md). Usage: resources.py FRAMEWORK_RES_APK"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aar")
WORK = os.path.join(TARGET, "aar-unpacked")
TEST_ONLY = ("monitor-",)
KEEP_SHORT = {"car", "land", "port", "night", "large", "small", "ldrtl", "xlarge", "normal", "round", "desk"}


def keep_folder(name):
    """Leaves out translations and folders for API 30 and up, which aapt v1 can't link."""
    quals = name.split("-")[1:]
    if quals and (quals[0].startswith("b+") or (re.fullmatch(r"[a-z]{2,3}", quals[0]) and quals[0] not in KEEP_SHORT)):
        return False
    return not any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in quals)


# Classes of the old support library that a library built before AndroidX names, and their AndroidX
# names (the registry serves SmartRefreshLayout's kernel, header and footer unconverted).
SUPPORT = {"android/support/annotation/": "androidx/annotation/",
           "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
           "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
           "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
           "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
           "android/support/v4/view/NestedScrolling": "androidx/core/view/NestedScrolling",
           "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
           "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
           "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
           "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
           "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView"}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def to_androidx(data):
    """Rewrites the class names in a class file's constant pool from the support library to AndroidX."""
    out, pos, i = bytearray(data[:10]), 10, 1
    count = int.from_bytes(data[8:10], "big")
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT.items():
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(WORK, name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
    classes = os.path.join(TARGET, "test-classes" if name.startswith(TEST_ONLY) else "classes")
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.startswith("META-INF/") or n.endswith("/"):
                        continue
                    data = z.read(n)
                    if n.endswith(".class") and b"android/support/" in data:
                        data = to_androidx(data)
                    os.makedirs(os.path.dirname(os.path.join(classes, n)), exist_ok=True)
                    with open(os.path.join(classes, n), "wb") as f:
                        f.write(data)
    return name, dest


def rewrite(text, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", text, flags=re.S)
    for _ in range(5):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<attr (?:format=\"[^\"]*\" )?name=\"(android:[^\"]+)\"(?: format=\"[^\"]*\")?", r'<attr name="\1"', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r"\s(?:android|app):lStar=\"[^\"]*\"", "", text)
    return text


def copy_res(name, src, macros):
    dest = os.path.join(TARGET, "res-libs", name)
    shutil.rmtree(dest, ignore_errors=True)
    for folder in os.listdir(src):
        if not keep_folder(folder):
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path, out = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if f.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                text = rewrite(text, macros)
                if folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                open(out, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(path, out)
    return dest


def main():
    framework = sys.argv[1]
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    libs = []
    for aar in sorted(os.listdir(AARS)):
        if aar.endswith(".aar"):
            name, dest = unpack(os.path.join(AARS, aar))
            res = os.path.join(dest, "res")
            if name.startswith(TEST_ONLY) or not os.path.isdir(res) or not os.listdir(res):
                continue
            package = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1)
            libs.append((name, package, res))
    macros = {}
    for _, _, res in libs:
        values = os.path.join(res, "values", "values.xml")
        if os.path.exists(values):
            for m in re.finditer(r"<macro name=\"([^\"]+)\">(.*?)</macro>", open(values, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2)
    dirs = [copy_res(name, res, macros) for name, _, res in libs]
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(sorted({p for _, p, _ in libs})),
           "-S", os.path.join(BASE, "src", "main", "res")]
    for d in dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package=com.app.main\n")


if __name__ == "__main__":
    main()
