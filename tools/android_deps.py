#!/usr/bin/env python3
"""Flatten Android (Gradle-published) dependencies into a pinned Maven list.

Maven cannot follow androidx/Kotlin-Multiplatform POMs: they name KMP root
artifacts (metadata only), name AARs without <type>aar</type>, and pin
siblings with strict ranges.  Gradle follows the .module files instead.
This script does the same for the roots in android-deps.txt and rewrites the
block between the android-deps markers in pom.xml: one dependency per line,
exact version, type aar or jar, no transitive dependencies (*:* excluded).

Downloads go through Maven only (mvn dependency:resolve on a throwaway pom).
Run it again after editing android-deps.txt:  python3 tools/android_deps.py
"""
import json, os, re, subprocess, sys, tempfile

HERE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
BEGIN, END = "<!-- android-deps:begin", "<!-- android-deps:end -->"


def vkey(v):
    m = re.match(r"^(\d+(?:\.\d+)*)(.*)$", v)
    if not m:
        return ((0,) * 6, 0, 0)
    nums = (tuple(int(x) for x in m.group(1).split(".")) + (0,) * 6)[:6]
    q = m.group(2).lstrip("-.").lower()
    if not q:
        return (nums, 9, 0)
    rank = {"alpha": 1, "beta": 2, "rc": 3}.get(re.sub(r"[\d.\-]+$", "", q), 0)
    n = re.findall(r"\d+", q)
    return (nums, rank, int(n[-1]) if n else 0)


def vmax(vs):
    return max(vs, key=vkey)


def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(coords):
    """Download .pom (and .module when published) of each (g, a, v) via Maven."""
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>module</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>\n" for g, a, v in sorted(coords))
    with tempfile.TemporaryDirectory() as d:
        with open(f"{d}/pom.xml", "w") as f:
            f.write("<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>"
                    "<artifactId>fetch</artifactId><version>1</version><dependencies>\n"
                    f"{deps}</dependencies></project>\n")
        # Fails for artifacts without a .module file; their POM still arrives.
        subprocess.run(["mvn", "-q", "-B", "-f", f"{d}/pom.xml", f"-Dmaven.repo.local={M2}", "dependency:resolve"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


class Meta:
    def __init__(self):
        self.deps, self.constraints, self.files = [], [], []
        self.redirect = self.owner = None


def pick_version(spec):
    v = spec.get("strictly") or spec.get("requires") or spec.get("prefers")
    if v and v[0] in "[(":  # a range: take its lower bound (androidx pins siblings as [x])
        v = v.strip("[]()").split(",")[0].strip() or None
    return v


def variant_score(attrs, platform):
    cat = attrs.get("org.gradle.category", "library")
    if cat != ("platform" if platform else "library"):
        return -1
    if attrs.get("org.gradle.usage") not in ("java-runtime", "java-runtime-jars"):
        return -1
    if attrs.get("com.android.build.api.attributes.BuildTypeAttr", "release") != "release":
        return -1
    plat = attrs.get("org.jetbrains.kotlin.platform.type")
    s = {"androidJvm": 30, "jvm": 20, None: 10}.get(plat, -100)
    env = attrs.get("org.gradle.jvm.environment")
    s += {"android": 2, "standard-jvm": 1, None: 1}.get(env, -100)
    return s


JVM_ONLY = set()  # "jvm group:artifact" lines: KMP libraries whose Android variant is not served


def read_meta(g, a, v, platform=False):
    pom = path(g, a, v, "pom")
    if not os.path.exists(pom):
        return None
    text = open(pom, encoding="utf-8").read()
    m = Meta()
    if "published-with-gradle-metadata" in text:
        mod = path(g, a, v, "module")
        if not os.path.exists(mod):
            return None
        d = json.load(open(mod, encoding="utf-8"))
        comp = d.get("component", {})
        if "url" in comp and (comp["group"], comp["module"]) != (g, a):
            m.owner = (comp["group"], comp["module"], comp["version"])
        vs = [x for x in d.get("variants", []) if variant_score(x.get("attributes", {}), platform) >= 0]
        if (g, a) in JVM_ONLY or a.endswith("-jvm"):
            m.owner = None
            vs = [x for x in vs if x.get("attributes", {}).get("org.jetbrains.kotlin.platform.type") != "androidJvm"] or vs
        if not vs:
            return m
        best = max(vs, key=lambda x: variant_score(x.get("attributes", {}), platform))
        if "available-at" in best:
            aa = best["available-at"]
            m.redirect = (aa["group"], aa["module"], aa["version"])
            return m
        for dep in best.get("dependencies", []):
            ver = pick_version(dep.get("version", {}))
            if not ver:
                continue
            cat = dep.get("attributes", {}).get("org.gradle.category")
            if cat in ("platform", "enforced-platform"):
                m.deps.append((dep["group"], dep["module"], ver, True))
            else:
                m.deps.append((dep["group"], dep["module"], ver, False))
        for c in best.get("dependencyConstraints", []):
            ver = pick_version(c.get("version", {}))
            if ver:
                m.constraints.append((c["group"], c["module"], ver))
        for f in best.get("files", []):
            m.files.append(f["url"].rsplit(".", 1)[-1])
        return m
    # Plain POM (older artifacts): compile/runtime dependencies, packaging = file type.
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    body = re.sub(r"<(dependencyManagement|build|profiles|parent)>.*?</\1>", "", text, flags=re.S)
    pk = re.search(r"<packaging>\s*([^<\s]+)", body)
    pk = pk.group(1) if pk else "jar"
    if pk != "pom":
        m.files.append("aar" if pk == "aar" else "jar")
    props = dict(re.findall(r"<([\w.\-]+)>([^<]*)</\1>", (re.search(r"<properties>(.*?)</properties>", body, re.S) or [None, ""])[1]))
    props["project.version"] = v
    for dep in re.findall(r"<dependency>(.*?)</dependency>", body, re.S):
        t = lambda k: (re.search(rf"<{k}>\s*([^<]*?)\s*</{k}>", dep) or [None, None])[1]
        if t("scope") in ("test", "provided", "system") or t("optional") == "true":
            continue
        ver = t("version")
        if ver:
            ver = re.sub(r"\$\{([^}]+)\}", lambda x: props.get(x.group(1), x.group(0)), ver).strip("[]")
        if not ver or "$" in ver or "," in ver:
            print(f"warning: {g}:{a}:{v} -> {t('groupId')}:{t('artifactId')} has no usable version, skipped",
                  file=sys.stderr)
            continue
        m.deps.append((t("groupId"), t("artifactId"), ver, False))
    return m


def resolve(roots):
    """Gradle-like: highest requested version wins, constraints raise, redirects followed."""
    sel, metas = {}, {}
    for _ in range(100):
        req, cons, plat, visited, unknown = {}, {}, set(), [], set()
        for g, a, v in roots:
            req.setdefault((g, a), set()).add(v)
        queue = [(g, a) for g, a, _ in roots]
        seen = set()
        while queue:
            k = queue.pop(0)
            if k in seen:
                continue
            seen.add(k)
            v = sel.get(k) or vmax(req[k])
            key = (k[0], k[1], v, k in plat)
            if key not in metas:
                metas[key] = read_meta(*key)
            m = metas[key]
            if m is None:
                unknown.add((k[0], k[1], v))
                del metas[key]
                continue
            visited.append(k)
            edges = [(g, a, ver, p) for g, a, ver, p in m.deps]
            if m.redirect:
                edges.append(m.redirect + (False,))
            if m.owner:
                edges.append(m.owner + (False,))
            for g, a, ver, p in edges:
                req.setdefault((g, a), set()).add(ver)
                if p:
                    plat.add((g, a))
                queue.append((g, a))
            for g, a, ver in m.constraints:
                cons.setdefault((g, a), set()).add(ver)
        if unknown:
            print(f"fetching {len(unknown)} descriptors ...", file=sys.stderr)
            before = len(unknown)
            fetch(unknown)
            still = [c for c in unknown if not os.path.exists(path(*c, "pom"))]
            if len(still) == before:
                sys.exit(f"cannot fetch: {still}")
            continue
        new = {k: vmax(req[k] | cons.get(k, set())) for k in visited}
        if new == sel:
            return [(k[0], k[1], sel[k], metas[(k[0], k[1], sel[k], k in plat)]) for k in visited]
        sel = new
    sys.exit("no stable resolution")


def main():
    roots = {"main": [], "test": []}
    for line in open(f"{HERE}/android-deps.txt", encoding="utf-8"):
        line = line.split("#")[0].split()
        if line and line[0] == "jvm":
            JVM_ONLY.add(tuple(line[1].split(":")))
        elif line:
            roots[line[0]].append(tuple(line[1].split(":")))
    main_set = {(g, a) for g, a, _, _ in resolve(roots["main"])}
    pom = open(f"{HERE}/pom.xml", encoding="utf-8").read()
    i, j = pom.index(BEGIN), pom.index(END)
    i = pom.index("\n", i) + 1
    # artifacts the pom declares itself (e.g. junit) are left to it
    own = set(re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>", pom[:i] + pom[j:]))
    out = []
    for g, a, v, m in sorted(resolve(roots["main"] + roots["test"]), key=lambda x: x[:2]):
        if (g, a) in own:
            continue
        for ext in m.files:
            scope = "" if (g, a) in main_set else "<scope>test</scope>"
            typ = "<type>aar</type>" if ext == "aar" else ""
            out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                       f"<version>{v}</version>{typ}{scope}<exclusions><exclusion><groupId>*</groupId>"
                       f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = pom[:i] + "\n".join(out) + "\n    " + pom[j:]
    open(f"{HERE}/pom.xml", "w", encoding="utf-8").write(pom)
    print(f"{len(out)} dependencies written to pom.xml", file=sys.stderr)


if __name__ == "__main__":
    main()
