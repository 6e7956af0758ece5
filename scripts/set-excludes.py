#!/usr/bin/env python3
"""Rewrites pom.xml's list of files that stay out of the build: every Java and Kotlin file of
src/main/java that is not in the given buildable list (../shared/gaps --buildable FILE), less the
Kotlin files named with --kotlin FILE (a list of .kt paths that compile)."""
import os, re, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
buildable = {l.strip() for l in open(sys.argv[1]) if l.strip()}
if "--kotlin" in sys.argv:
    buildable |= {l.strip() for l in open(sys.argv[sys.argv.index("--kotlin") + 1]) if l.strip()}
base = "src/main/java/"
out = []
for dp, _, fn in os.walk(base):
    for f in fn:
        p = os.path.join(dp, f)
        if f.endswith((".java", ".kt")) and p not in buildable:
            out.append(p[len(base):])
pom = open("pom.xml").read()
lines = "".join(f"            <exclude>{p}</exclude>\n" for p in sorted(out))
pom = re.sub(r"(<excludes>\n).*?(\s*</excludes>)", lambda m: m.group(1) + lines.rstrip("\n") + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(out)} files stay out")
