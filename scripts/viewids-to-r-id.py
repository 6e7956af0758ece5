#!/usr/bin/env python3
# R.ViewIds is R.id: point every use at R.id. Run from the repo root, after the merges.
import re, subprocess
files = subprocess.run(['grep', '-rlE', r'\bViewIds\b', 'src/main/java'], capture_output=True, text=True).stdout.split()
for p in files:
    s = open(p, encoding='utf-8').read(); o = s
    m = re.search(r'^import ([\w.]+)\.R\.ViewIds;\n', s, re.M)
    if m:
        pkg = m.group(1)
        other = re.search(r'^import ([\w.]+)\.R;', s, re.M)
        if other and other.group(1) == pkg:
            s = s.replace(m.group(0), '')
            ref = 'R.id.'
        elif other:
            # Another package's R is imported; keep it and name this one in full.
            s = s.replace(m.group(0), '')
            ref = pkg + '.R.id.'
        else:
            s = s.replace(m.group(0), 'import ' + pkg + '.R;\n')
            ref = 'R.id.'
        s = re.sub(r'(^|[^.\w])ViewIds\.', lambda mm: mm.group(1) + ref, s, flags=re.M)
    s = re.sub(r'\bR\.ViewIds\b', 'R.id', s)
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)
