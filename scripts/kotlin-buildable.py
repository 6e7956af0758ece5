#!/usr/bin/env python3
"""Finds the Kotlin files that compile beside the Java files of target/buildable.txt (with --all:
beside every Java file of src/main/java): compiles them with kotlinc, drops the files with errors,
repeats. Writes target/kotlin-ok.txt and puts the classes of those files into target/classes (where
../shared/gaps finds them), in place of the ones that an earlier run put there.
Exit code 3 when the list differs from the one that was there before."""
import glob, os, re, shutil, subprocess, sys
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
V = '2.1.21'
kcp = [f'{M2}/kotlin/kotlin-compiler/{V}/kotlin-compiler-{V}.jar', f'{M2}/kotlin/kotlin-stdlib/{V}/kotlin-stdlib-{V}.jar',
       f'{M2}/kotlin/kotlin-script-runtime/{V}/kotlin-script-runtime-{V}.jar', f'{M2}/annotations/13.0/annotations-13.0.jar']
kcp += glob.glob(f'{M2}/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar')[:1] + glob.glob(f'{M2}/intellij/deps/trove4j/*/trove4j-*.jar')[:1] \
    + sorted(glob.glob(f'{M2}/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar'))[:1]
cp = open('target/classpath.txt').read().strip() + ':target/classes:' + kcp[1]

kts = sorted(os.path.join(dp, f) for dp, _, fn in os.walk('src/main/java') for f in fn if f.endswith('.kt'))
roots = ['stubs', 'target/generated-sources/r']
if '--all' in sys.argv:
    roots.insert(0, 'src/main/java')
else:
    shutil.rmtree('target/kt-java', ignore_errors=True)
    for p in (l.strip() for l in open('target/buildable.txt')):
        if p.endswith('.java'):
            d = os.path.join('target/kt-java', os.path.relpath(p, 'src/main/java'))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            os.symlink(os.path.abspath(p), d)
    roots.insert(0, 'target/kt-java')
    kts = [l.strip() for l in open('target/kotlin-ok.txt') if l.strip()] if os.path.exists('target/kotlin-ok.txt') else kts
before = set(l.strip() for l in open('target/kotlin-ok.txt')) if os.path.exists('target/kotlin-ok.txt') else set()

ok = list(kts)
for it in range(15):
    shutil.rmtree('target/kt-classes', ignore_errors=True)
    if not ok:
        break
    r = subprocess.run(['java', '-Xmx4g', '-cp', ':'.join(kcp), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                        '-no-reflect', '-nowarn', '-jvm-target', '17', '-cp', cp, '-Xjava-source-roots=' + ','.join(roots),
                        '-d', 'target/kt-classes'] + ok, capture_output=True, text=True)
    bad = {os.path.relpath(os.path.realpath(m.group(1))) for m in re.finditer(r'^(\S+?\.kt):\d+:\d+: error', r.stderr, re.M)}
    print(f'round {it}: {len(ok)} kt files, {len(bad)} with errors', flush=True)
    if not bad:
        if r.returncode:
            print(r.stderr[-3000:])
            ok = []
        break
    ok = [k for k in ok if k not in bad]

# swap the classes of the earlier run in target/classes for these
listing = 'target/kt-classes.list'
if os.path.exists(listing):
    for p in open(listing).read().split():
        if os.path.exists(os.path.join('target/classes', p)):
            os.remove(os.path.join('target/classes', p))
made = []
for dp, _, fn in os.walk('target/kt-classes'):
    for f in fn:
        rel = os.path.relpath(os.path.join(dp, f), 'target/kt-classes')
        os.makedirs(os.path.dirname(os.path.join('target/classes', rel)), exist_ok=True)
        shutil.copy(os.path.join(dp, f), os.path.join('target/classes', rel))
        made.append(rel)
open(listing, 'w').write('\n'.join(made) + '\n')
open('target/kotlin-ok.txt', 'w').write('\n'.join(ok) + '\n')
print(f'{len(ok)} Kotlin files compile')
sys.exit(3 if set(ok) != before else 0)
