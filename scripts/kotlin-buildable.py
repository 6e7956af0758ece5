#!/usr/bin/env python3
"""Finds the Kotlin files that compile with the current Java set: includes every .kt, compiles
with kotlin-maven-plugin, drops the files with errors, repeats. Writes target/kotlin-ok.txt."""
import os, re, subprocess, sys
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
kts = []
for dp, _, fn in os.walk('src/main/java'):
    kts += [os.path.join(dp, f) for f in fn if f.endswith('.kt')]
bad = set()
for it in range(12):
    ok = [k for k in kts if k not in bad]
    open('target/kotlin-ok.txt', 'w').write('\n'.join(ok) + '\n')
    subprocess.run(['python3', 'scripts/set-excludes.py', 'target/buildable.txt', '--kotlin', 'target/kotlin-ok.txt'], check=True)
    subprocess.run(['rm', '-rf', 'target/classes', 'target/aar-stamp.txt'], check=True)
    r = subprocess.run(['mvn', '-q', '-o', 'generate-sources', 'org.jetbrains.kotlin:kotlin-maven-plugin:compile@compile'], capture_output=True, text=True)
    errs = set()
    for m in re.finditer(r'(/[^\s:]+?\.kt)[:\]]', r.stdout + r.stderr):
        p = os.path.realpath(m.group(1))
        errs.add(os.path.relpath(p, os.getcwd()))
    print(f'round {it}: {len(ok)} kt files, {len(errs)} with errors', flush=True)
    if not errs:
        if r.returncode:
            print((r.stdout + r.stderr)[-3000:])
        break
    bad |= errs
print('\n'.join(sorted(ok)))
