#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

1. Puts the classes of every AAR (target/aars, copied there by maven-dependency-plugin) into
   target/classes, or target/test-classes for androidx.test ones.
2. Copies each AAR's res/ into target/libres and patches the copy so that Debian's aapt (v1, API 29
   framework) accepts it, then runs aapt over src/main/res and those copies: R.java for the app and
   every library package into target/generated-sources/r, and target/app-res.apk for Robolectric.
3. Copies src/main/java and stubs/ (stand-ins for outside services) into target/generated-sources/app, less the files and folders that README.md
   lists between the "excluded" markers.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def extract_classes():
    libs = []
    # Start from an empty target/classes, so no class of a file now excluded is left from an earlier build.
    shutil.rmtree(f"{T}/classes", ignore_errors=True)
    for aar in sorted(glob.glob(f"{T}/aars/*.aar")):
        name = os.path.basename(aar)[:-4]
        dest = f"{T}/classes" if not name.startswith("androidx.test") else f"{T}/test-classes"
        os.makedirs(dest, exist_ok=True)
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or re.fullmatch(r"libs/[^/]+\.jar", n)]
            for j in jars:
                with zipfile.ZipFile(z.open(j)) as inner:
                    for n in inner.namelist():
                        if (n.endswith(".class") and not n.startswith("META-INF/")) or n.endswith(".kotlin_module"):
                            inner.extract(n, dest)
            if dest.endswith("test-classes"):
                continue
            names = z.namelist()
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            manifest = z.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = f"{T}/libres/{name}"
            shutil.rmtree(res, ignore_errors=True)
            for n in names:
                if n.startswith("res/") and not n.endswith("/"):
                    z.extract(n, f"{T}/libres/{name}.tmp")
            if os.path.isdir(f"{T}/libres/{name}.tmp/res"):
                shutil.move(f"{T}/libres/{name}.tmp/res", res)
                patch_res(res)
            shutil.rmtree(f"{T}/libres/{name}.tmp", ignore_errors=True)
            libs.append((package, res if os.path.isdir(res) else None, rtxt.strip() != ""))
    return libs


def patch_res(res):
    for d in list(os.listdir(res)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for f in glob.glob(f"{res}/values*/*.xml"):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    fractions = set()
    for f in glob.glob(f"{res}/values*/*.xml"):
        fractions.update(re.findall(r'<dimen name="([^"]+)">\d+(?:\.\d+)?%</dimen>', open(f, encoding="utf-8").read()))
    declared, referenced = set(), set()
    for f in glob.glob(f"{res}/*/*.xml"):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*android:lStar="[^"]*"', "", text)
        new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'<attr format="[^"]*" name="android:lStar"\s*/>', "", new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'<dimen name="([^"]+)">(\d+(\.\d+)?)%</dimen>', r'<item name="\1" type="fraction">\2%</item>', new)
        new = re.sub(r"@dimen/([A-Za-z0-9_]+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), new)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, new, flags=re.S)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", new)
            declared.update(re.findall(r'<item type="id" name="([^"]+)"', new))
            declared.update(re.findall(r'<item name="([^"]+)" type="id"', new))
        referenced.update(re.findall(r"@\+?id/([A-Za-z0-9_]+)", new))
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
    missing = sorted(referenced - declared)
    if missing:
        os.makedirs(f"{res}/values", exist_ok=True)
        with open(f"{res}/values/zz_predeclared_ids.xml", "w") as out:
            out.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in missing) + "</resources>\n")


def dedupe_styleable(m):
    seen, lines = set(), []
    for part in re.split(r"(<attr\b[^>]*?/>|<attr\b.*?</attr>)", m.group(0), flags=re.S):
        name = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
        if name:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
        lines.append(part)
    return "".join(lines)


def run_aapt(libs):
    rdir = f"{T}/generated-sources/r"
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    extra = ["com.rallevex.base"] + sorted({p for p, _, has_r in libs if has_r})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-S", "src/main/res"]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-J", rdir, "--extra-packages", ":".join(extra), "-F", f"{T}/app-res.apk"]
    subprocess.run(cmd, check=True)
    # androidx.core reads this attribute index; aapt v1 cannot declare android:lStar, so it points at app's lStar.
    for r in glob.glob(f"{rdir}/**/R.java", recursive=True):
        text = open(r).read()
        if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
            idx = re.search(r"int ColorStateListItem_lStar\s*=\s*(\d+);", text).group(1)
            text = text.replace("public static final int ColorStateListItem_lStar",
                                f"public static final int ColorStateListItem_android_lStar = {idx};\n"
                                "        public static final int ColorStateListItem_lStar", 1)
            open(r, "w").write(text)


def stage_sources():
    readme = open("README.md", encoding="utf-8").read()
    block = readme.split("<!-- excluded:start -->")[1].split("<!-- excluded:end -->")[0]
    excluded = re.findall(r"^- `src/main/java/([^`]+)`", block, flags=re.M)
    dest = f"{T}/generated-sources/app"
    shutil.rmtree(dest, ignore_errors=True)
    for top in ("src/main/java", "stubs"):
        for root, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), top)
                if any(rel == e or (e.endswith("/") and rel.startswith(e)) for e in excluded):
                    continue
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(root, f), os.path.join(dest, rel))


if __name__ == "__main__":
    run_aapt(extract_classes())
    stage_sources()
